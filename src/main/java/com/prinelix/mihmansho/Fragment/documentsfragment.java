/*
 * Shows the user's uploaded documents with four verification marks, lets them pick a document type
 * and an image to upload, and deletes or downloads single documents on request. On view creation
 * it fetches the document list, then chains to fetch the document types, and only when both
 * succeed does it fill the main RecyclerView. Delete and download requests arrive as checkdelet
 * events through EventBus. A download streams the response body into a file on an AsyncTask and
 * then hands that file to a viewer app. Uploads go through savedocuments, which refreshes the list
 * on success. deletdocuments, document and savedocuments dismiss the shared nDialog field, which
 * the event and picker paths create and show before calling them.
 */
package com.prinelix.mihmansho.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Adapter.listdetailsdocument;
import com.prinelix.mihmansho.Adapter.listtaeed;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Doclist;
import com.prinelix.mihmansho.Model.DocumentTypeList;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.Getdocuments;
import com.prinelix.mihmansho.Model.Getdocumenttypes;
import com.prinelix.mihmansho.Model.SaveDocuments;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.ImagePicker;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checkdelet;
import com.joooonho.SelectableRoundedImageView;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * The hosting Activity's Application must be the app's Application class, because onCreateView
 * casts getApplication() to it and injects retrofit through its getNetComponentjadid component.
 */
public class documentsfragment extends Fragment {
    View rootView;

    TextView headerText ;
    RelativeLayout backArrow ;
    /**
     * Set from the getdocuments response and handed to a listdetailsdocument adapter only after
     * getdocumenttypes also succeeds.
     */
    List<Doclist> documents;
    /**
     * Filled only by getdocumenttypes; the type picker dialog builds its list from it and maps a
     * tapped row back to a type by position.
     */
    List<DocumentTypeList> documentTypes;
    LinearLayout mojavezLayout;
    EditText mojavezInput;
    /**
     * Each download() call assigns a new receiver here, so this field holds only the most recently
     * registered one.
     */
    private BroadcastReceiver mDLCompleteReceiver;
    PrefManager prefManager;
    RelativeLayout documentTypeButton ;
    listtaeed documentTypeAdapter;
    TextView documentTypeText;
    ImageView meliVerifyImage , addressVerifyImage , emailVerifyImage , mobileVerifyImage;
    RelativeLayout statusLayout;
    /**
     * Zero means no type chosen yet and blocks image picking. It is set from the tapped
     * DocumentTypeList id, and the value 3 shows the mojavez input, whose text the upload button
     * sends as the name.
     */
    int documentTypeId;
    SelectableRoundedImageView imagePreview;
    /**
     * Holds the Utilty.convertImageToStringForServer encoding of the last picked image; the empty
     * string is how the upload button tells that nothing has been picked.
     */
    String imageData = "";
    Bitmap selectedBitmap;
    AppCompatButton getImageButton;
    AppCompatButton uploadButton;
    /**
     * Request code that startCameraActivity passes to startActivityForResult and onActivityResult
     * matches to route the camera result.
     */
    public static final int PICK_USER_PROFILE_IMAGE = 1000;

    RecyclerView recyclerView;
    /**
     * Filled by the injection in onCreateView; every network method builds its service interface
     * from it, so none of them may run before that inject call.
     */
    @Inject
    Retrofit retrofit;

    /**
     * One dialog shared by the delete, download and upload paths: the caller creates and shows it,
     * and the network callback or download task dismisses it.
     */
    private ProgressDialog nDialog;

    public static final int MY_PERMISSIONS_REQUEST = 1;
    /**
     * These two fields feed only the percentage computed in download()'s completion receiver.
     */
    int totalCount;
    int downloadPercent;

    private long refid;
    /**
     * Static, so it is shared by every instance of this fragment and keeps the DownloadManager id
     * of the latest download() request.
     */
    public static Long downloadId;

    private DownloadManager downloadManager;

    private Uri Download_Uri;

    /**
     * downloadCompleteReceiver removes each finished id from this list and posts its notification
     * once the list is empty.
     */
    ArrayList<Long> downloadIds = new ArrayList<>();
    int downloadedCount = 1;
    private static final String TAG = "download";

    /**
     * Written by document's callback before the download task starts and read by
     * getOutputMediaFile2 to pick the extension; any value other than "pdf" gives ".jpg".
     */
    String fileType= "image";

    /**
     * When Helper.checkPermissionForExternalStorage returns true on API 23+, requests the media
     * read permission for the running API level (READ_MEDIA_IMAGES from 33, READ_EXTERNAL_STORAGE
     * below), CAMERA, and WRITE_EXTERNAL_STORAGE up to API 28. Otherwise it opens the picker
     * directly. After a request, picking starts only on the next tap, because
     * onRequestPermissionsResult just passes the result to super.
     */
    private void checkPermission() {
        if (Helper.checkPermissionForExternalStorage(getActivity())) {
            if (Build.VERSION.SDK_INT >= 23) {
                List<String> permissions = new ArrayList<String>();
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                permissions.add(Manifest.permission.CAMERA);
                if (Build.VERSION.SDK_INT <= 28) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                requestPermissions(permissions.toArray(new String[permissions.size()]), MY_PERMISSIONS_REQUEST);
            }
        } else {
            pickimage(getActivity(), MainActivity.class.getSimpleName());
        }
    }

    /**
     * Same permission gate as checkPermission, for the download path. When no request is needed it
     * creates and shows nDialog before calling document(i), so the dialog exists when the callback
     * or the download task dismisses it.
     */
    private void checkPermission2(int i) {
        if (Helper.checkPermissionForExternalStorage(getActivity())) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Both branches ask for WRITE_EXTERNAL_STORAGE and CAMERA; only the read
                // permission changes with the API level.
                if (Build.VERSION.SDK_INT >= 33) {
                    requestPermissions(
                            new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            },
                            MY_PERMISSIONS_REQUEST);
                } else {
                    requestPermissions(
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            },
                            MY_PERMISSIONS_REQUEST);
                }
            }
        } else {
            nDialog = new ProgressDialog(getActivity());
            nDialog.setMessage("لطفا منتظر بمانید ");
            nDialog.setIndeterminate(false);
            nDialog.setCancelable(true);
            nDialog.show();
            document(i) ;
        }
    }

    /**
     * Builds a path in the app-specific Pictures directory under MyImages and returns null if that
     * directory cannot be created, which pickimage checks. The stamp has minute resolution, so two
     * calls within the same minute return the same path.
     */
    private File getOutputMediaFile() {
        // Create a media file name
        File mediaStorageDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyImages");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        File mediaFile;
        String mImageName = "MI_"+ timeStamp +".jpg";
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
        return mediaFile;
    }

    /**
     * Builds a download target under the external storage root in the app's Android/data folder
     * and returns null if the directory cannot be made. The name is MI_ plus a minute-resolution
     * stamp, so a second download in the same minute gets the same path and overwrites the first.
     */
    private File getOutputMediaFile2() {
        // Create a media file name
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.prinelix.mihmansho" + "/Files");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        File mediaFile;
        String mImageName;

        // Example: after a response typed application/pdf, fileType is "pdf" and the name ends in
        // ".pdf"; for image/jpeg or no content type it ends in ".jpg".
        if(fileType.equals("pdf")){
            mImageName = "MI_"+ timeStamp +".pdf";
        }
        else {
            mImageName = "MI_"+ timeStamp +".jpg";
        }
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
        return mediaFile;
    }

    /**
     * Wraps the path in a content Uri through FileProvider with the provider authority declared
     * for the app. getUriForFile throws IllegalArgumentException if the file lies outside that
     * provider's configured paths, and the download task catches this and shows a toast. The MIME
     * type comes from the content resolver, the read grant lets the viewer app open the Uri, and
     * NEW_TASK lets the call start from a non-Activity context.
     */
    private void openFile(Context context, String url)
    {
        File file = new File(url);
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.prinelix.mihmansho.provider", file);
        String mime = context.getContentResolver().getType(uri);
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs for every checkdelet posted on the default EventBus while this fragment is registered,
     * which is from onStart until onDestroy. A getyes flag shows the dialog and deletes the given
     * id; a getdownload flag fetches it. If both flags are set, both actions start.
     */
    @Subscribe public void OnCustomEvent(checkdelet event) {
        if(event.getyes()){
            nDialog = new ProgressDialog(getActivity());
            nDialog.setMessage("لطفا منتظر بمانید ");
            nDialog.setIndeterminate(false);
            nDialog.setCancelable(true);
            nDialog.show();
            deletdocuments(event.getid());
        }
        if(event.getdownload()){

            // On API 23+ the download goes through checkPermission2, which shows the dialog
            // itself. Older versions grant permissions at install time, so the dialog and the
            // fetch start at once.
            if(Build.VERSION.SDK_INT >= 23){
                checkPermission2(event.getid());
                 }
             else {
                nDialog = new ProgressDialog(getActivity());
                nDialog.setMessage("لطفا منتظر بمانید ");
                nDialog.setIndeterminate(false);
                nDialog.setCancelable(true);
                nDialog.show();
               document(event.getid()) ;
            }

        }
    }

    /**
     * Runs only when Utilty.showstatusnet reports a connection. It POSTs removedocument with the
     * id as a query parameter and the seven credential headers read from prefManager. On error
     * code "0" it shows the server message, closes the dialog and reloads the list; any other code
     * shows the message only.
     */
    public void deletdocuments(int i) {
        if(Utilty.showstatusnet(getActivity())){
            try {
                retrofit.create(removedocumentservice.class).removedocument(
                        prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),
                        i)
                        .enqueue(new Callback<General>() {
                            @Override public void onResponse(Call<General> call, Response<General> response) {
                                // A missing body, for example on a non-2xx response, only closes
                                // the dialog and shows nothing.
                                if(response.body() == null) {
                                    nDialog.dismiss();
                                    return;
                                }
                                if(response.body().getErrorCode().toString().equals("0")) {
                                    Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    nDialog.dismiss();
                                    // Reloading runs getdocuments and then getdocumenttypes, which
                                    // rebuilds the adapter so the removed item disappears.
                                    getdocuments();

                                }
                                else {
                                    Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    nDialog.dismiss();

                                }

                            }

                            @Override public void onFailure(Call<General> call, Throwable t) {
                                // something went completely south (like no internet connection)
                                nDialog.dismiss();
                            }
                        });
            }
            catch (Exception e){
                nDialog.dismiss();
            }

        }

    }

    /**
     * GETs the stored file for the given id as a raw streamed body. The content subtype decides
     * fileType, which must be set before execute because the task reads it on its background
     * thread when naming the output file. A null body only closes the dialog.
     */
    public void document(int i) {
        if(Utilty.showstatusnet(getActivity())){
            try {
                retrofit.create(documentservice.class).document(
                        prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),
                        i)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                              if(response.body() == null) {
                                  nDialog.dismiss();
                                  return;
                              }
                              // Building the task first is harmless: its field initializer calls
                              // getOutputMediaFile, which does not read fileType.
                              AsyncTask task = new DownloadFileAsyncTask();
                              if(response.body().contentType() != null && response.body().contentType().subtype().equals("pdf")) {
                                  fileType = "pdf";
                              }
                              else {
                                  fileType = "image";
                              }
                              // The body's byte stream is read inside the AsyncTask because a
                              // @Streaming body is still pulled from the network as it is read,
                              // and that read must stay off the main thread.
                              task.execute(new InputStream[]{response.body().byteStream()});

                            }

                            @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // something went completely south (like no internet connection)

                            }
                        });
            }
            catch (Exception e){

            }

        }

    }
     /**
      * Enqueues a DownloadManager request that saves the URL under a subfolder of the public DCIM
      * directory as name plus ".jpg", whatever the URL's extension. Any existing file at that path
      * is deleted first. The request is allowed on Wi-Fi and mobile networks and shows a progress
      * notification.
      */
     public void download( String url , String name)  {

         DownloadManager.Request request = null;

         try {
             request =   new  DownloadManager.Request(Uri.parse(url));
         }
         catch (IllegalArgumentException e){
             request =   new  DownloadManager.Request(Uri.parse(url));
         }

         request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |DownloadManager.Request.NETWORK_MOBILE);
         request.setTitle("mihmanshoo");
         request.setDescription("در حال دانلود") ;
         request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
         // Takes the text after the last dot and lowercases it, e.g. ".../scan.PDF" gives "pdf";
         // with no dot, lastIndexOf returns -1 and the whole URL is taken. This local shadows the
         // fileType field, so getOutputMediaFile2 is not affected.
         final String fileType = url.substring(url.lastIndexOf(".") + 1).toLowerCase();

         File file = new File(Environment.getExternalStorageDirectory()+ File.separator + Environment.DIRECTORY_DCIM + File.separator +"mihmansho", name+".jpg");
         if (file.exists ())
             file.delete ();

         request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM + File.separator + "mihmansho", name + ".jpg");
         request.allowScanningByMediaScanner();
         final DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
         // requestId is captured by the receiver below so that it ignores completion broadcasts
         // for other downloads.
         long requestId = manager.enqueue(request);
         downloadId = requestId ;

         // On each completion broadcast, reads the status of this request through a
         // DownloadManager query cursor and, on success, sets downloadPercent. Example:
         // downloadedCount 1 and totalCount 4 give (int)(0.25 * 100) = 25; a totalCount of 0 makes
         // the double division infinite, and the int cast gives Integer.MAX_VALUE.
         mDLCompleteReceiver = new BroadcastReceiver() {
             @Override
             public void onReceive(Context context, Intent intent) {
                 long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                 if (requestId == downloadId) {
                     DownloadManager.Query q = new DownloadManager.Query();
                     q.setFilterById(requestId);
                     Cursor c = manager.query(q);
                     if (c.moveToFirst()) {
                         int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                         if (status == DownloadManager.STATUS_SUCCESSFUL) {
                             String downloadedFileLocation = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                             downloadPercent = (int)((downloadedCount / (double) totalCount) * 100);
                           }
                     }
                 }
             }
         };
         // Every call registers one more receiver on the activity, and mDLCompleteReceiver points
         // only at the newest one.
         getActivity().registerReceiver(mDLCompleteReceiver , new IntentFilter(
                 DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }
    /**
     * Scales so that the longer side equals maxSize and keeps the aspect ratio; smaller images are
     * scaled up as well. Examples with maxSize 1600: 4000x3000 has ratio 1.333, giving 1600x1200;
     * 3000x4000 has ratio 0.75, giving 1200x1600; a square falls into the else branch and becomes
     * 1600x1600.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
    /**
     * we are Retrofit understands what it has to do and call it asynchronously
     * */
    public void getdocuments() {
        // Runs only when connected. A null body, a failure or an exception ends the load silently,
        // without a message, and leaves the list and the marks unchanged.
        if(Utilty.showstatusnet(getActivity())){
            try {
                retrofit.create(getdocumentssservice.class).getdocuments(
                        prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion())
                        .enqueue(new Callback<Getdocuments>() {
                            @Override public void onResponse(Call<Getdocuments> call, Response<Getdocuments> response) {
                                if(response.body() == null)
                                    return;
                                // in this point we are ready to fill our listView
                                if(response.body().getErrorCode().toString().equals("0")) {
                                    // All four marks are reset to cancelrequest first, so a flag
                                    // that became false since the previous load no longer shows a
                                    // check.
                                    meliVerifyImage.setImageResource(R.drawable.cancelrequest);
                                    addressVerifyImage.setImageResource(R.drawable.cancelrequest);
                                    emailVerifyImage.setImageResource(R.drawable.cancelrequest);
                                    mobileVerifyImage.setImageResource(R.drawable.cancelrequest);
                                    if(response.body().getVerifyCodeMeli()){
                                        meliVerifyImage.setImageResource(R.drawable.check);
                                     }
                                    if(response.body().getVerifyAddress()){
                                        addressVerifyImage.setImageResource(R.drawable.check);
                                    }
                                    if(response.body().getVerifyEmail()){
                                        emailVerifyImage.setImageResource(R.drawable.check);
                                     }
                                    if(response.body().getVerifyMobile()){
                                        mobileVerifyImage.setImageResource(R.drawable.check);
                                     }
                                    // The list must be stored before getdocumenttypes runs,
                                    // because that callback binds the adapter to this field.
                                    documents = response.body().getDocumentList();
                                    getdocumenttypes();
                                }
                                else {
                                    Utilty.showmessage(getActivity(), response.body().getErrorDescription());

                                }

                            }

                            @Override public void onFailure(Call<Getdocuments> call, Throwable t) {
                                // something went completely south (like no internet connection)

                            }
                        });
            }
            catch (Exception e){

            }

        }

    }
    /**
     * we are Retrofit understands what it has to do and call it asynchronously
     * */
    public void getdocumenttypes() {
        // On success stores the type list, binds a new listdetailsdocument adapter and layout
        // manager over documents on every call, and hides statusLayout, so the status area goes
        // away only after both requests have succeeded. Failures and non-zero codes leave the
        // previous adapter in place.
        if(Utilty.showstatusnet(getActivity())){
            try {
                retrofit.create(getdocumenttypesservice.class).getdocumenttypes(
                        prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion())
                        .enqueue(new Callback<Getdocumenttypes>() {
                            @Override public void onResponse(Call<Getdocumenttypes> call, Response<Getdocumenttypes> response) {
                                if(response.body() == null)
                                    return;
                                // in this point we are ready to fill our listView
                                if(response.body().getErrorCode().toString().equals("0")) {
                                    documentTypes = response.body().getDocumentTypeList();

                                    recyclerView.setHasFixedSize(true);
                                    RecyclerView.Adapter mAdapter = new listdetailsdocument(documents, getActivity());
                                    RecyclerView.LayoutManager mLayoutManager = new  LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setAdapter(mAdapter);
                                    statusLayout.setVisibility(View.GONE);
                                }
                                else {
                                    Utilty.showmessage(getActivity(), response.body().getErrorDescription());

                                }

                            }

                            @Override public void onFailure(Call<Getdocumenttypes> call, Throwable t) {
                                // something went completely south (like no internet connection)

                            }
                        });
            }
            catch (Exception e){

            }

        }

    }

    /**
     * Returns true on API 23+ when WRITE_EXTERNAL_STORAGE is already granted and always on older
     * versions. Otherwise it starts the permission request through the activity and returns false,
     * so the caller has to try again after the user answers.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Starts the crop activity with this fragment as the target, so the result comes back to this
     * fragment's onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void newpickimage(){
        CropImage.activity()
                .start(getContext(), this);
    }
    /**
     * Crop results are handled only while editprofile2.page is 2, which the image button sets. A
     * successful crop decodes the cropped file, encodes it, shows the preview and uploads at once
     * with an empty name, so the mojavez text is not sent on this path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data ){
        super.onActivityResult(requestCode, resultCode, data);
        if(editprofile2.page == 2){
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    File file = new File(resultUri.getPath());
                      selectedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    imageData = Utilty.convertImageToStringForServer(selectedBitmap);
                    imagePreview.setVisibility(View.VISIBLE);
                    imagePreview.setImageBitmap(selectedBitmap);
                    nDialog = new ProgressDialog(getActivity());
                    nDialog.setMessage("لطفا منتظر بمانید ");
                    nDialog.setIndeterminate(false);
                    nDialog.setCancelable(true);
                    nDialog.show();
                    savedocuments(documentTypeId, Utilty.convertImageToStringForServer(selectedBitmap), "");


                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                   }
            }
        }
        // Camera results from startCameraActivity are handled without the page check;
        // ImagePicker.getImageFromResult turns the returned intent into a bitmap, which goes
        // through the same preview-and-upload steps.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_USER_PROFILE_IMAGE ) {

            if (resultCode == Activity.RESULT_OK) {

                    Bitmap bitmap  =  ImagePicker.getImageFromResult(getActivity(),resultCode,data);
                    imageData = Utilty.convertImageToStringForServer(bitmap);
                    imagePreview.setVisibility(View.VISIBLE);
                    imagePreview.setImageBitmap(bitmap);
                    nDialog = new ProgressDialog(getActivity());
                    nDialog.setMessage("لطفا منتظر بمانید ");
                    nDialog.setIndeterminate(false);
                    nDialog.setCancelable(true);
                    nDialog.show();
                    savedocuments(documentTypeId, Utilty.convertImageToStringForServer(bitmap), "");

            }
        }

    }
    /**
     * The order matters: views are bound and prefManager is created and retrofit injected before
     * getdocuments runs, because every request builds its service from retrofit and its headers
     * from prefManager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootView =inflater.inflate(R.layout.documents,container,false);
         headerText = (TextView) rootView.findViewById(R.id.headername);
         backArrow = (RelativeLayout)rootView.findViewById(R.id.backArrow) ;
          TextView tozih = (TextView) rootView.findViewById(R.id.tozih) ;
          TextView statusname = (TextView) rootView.findViewById(R.id.statusname) ;
          TextView statusname2 = (TextView) rootView.findViewById(R.id.statusname2) ;
          TextView statusname3 = (TextView) rootView.findViewById(R.id.statusname3) ;
          TextView statusname4 = (TextView) rootView.findViewById(R.id.statusname4) ;
         meliVerifyImage = (ImageView) rootView.findViewById(R.id.pic) ;
         addressVerifyImage = (ImageView) rootView.findViewById(R.id.pic2) ;
         emailVerifyImage = (ImageView) rootView.findViewById(R.id.pic3) ;
         mobileVerifyImage = (ImageView) rootView.findViewById(R.id.pic4) ;
          documentTypeText = (TextView) rootView.findViewById(R.id.txtcity);
          documentTypeButton = (RelativeLayout) rootView.findViewById(R.id.doo) ;
          mojavezLayout = (LinearLayout) rootView.findViewById(R.id.linmojavez) ;
          mojavezInput = (EditText) rootView.findViewById(R.id.mojavez) ;
        imagePreview = (SelectableRoundedImageView) rootView.findViewById(R.id.image);
        getImageButton = (AppCompatButton) rootView.findViewById(R.id.getimage) ;
        statusLayout = (RelativeLayout) rootView.findViewById(R.id.rellstatus) ;
        uploadButton = (AppCompatButton) rootView.findViewById(R.id.upload) ;
        recyclerView= (RecyclerView)rootView.findViewById(R.id.mainrecycler) ;
        // Type 0 with the placeholder text marks that no document type has been chosen; the image
        // button refuses to pick until this changes.
        documentTypeId = 0 ;
        documentTypeText.setText("مدرک را انتخاب کنید ");
        // Every request reads its credential headers from this PrefManager, and the following line
        // injects retrofit, so both must be in place before getdocuments.
        prefManager = new PrefManager(getActivity());
        ((Application) getActivity().getApplication()).getNetComponentjadid("sample_user").inject(this);


        downloadManager= (DownloadManager) getActivity().getSystemService(getActivity().DOWNLOAD_SERVICE);
        // From Android 14, a receiver registered at runtime must carry an exported or not-exported
        // flag, so the flag is passed only there. The matching unregister is in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getActivity().registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }


        headerText.setText("مدیریت مدارک");
        // Starts the chain in which getdocuments loads the list and the verification marks and
        // then calls getdocumenttypes, which binds the list.
        getdocuments();
        prefManager.userid();
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Opens a dialog listing documentTypes through a listtaeed adapter on a transparent
        // background. A tap stores the type's name and id, shows the mojavez input only for id 3,
        // and closes the dialog.
        documentTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.citydialog, null);
                dialogBuilder.setView(dialogView);
                RecyclerView documentTypeRecycler = (RecyclerView) dialogView.findViewById(R.id.recycler_city);
                documentTypeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                documentTypeAdapter = new listtaeed(documentTypes, getActivity());
                documentTypeRecycler.setAdapter(documentTypeAdapter);
                final android.app.AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                // The tapped position indexes documentTypes directly, so the adapter has to show
                // the types in the same order as that list.
                documentTypeRecycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), documentTypeRecycler, new toursfragment.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        documentTypeText.setText( documentTypes.get(position).getName());
                        documentTypeId =  documentTypes.get(position).getId() ;
                        if(documentTypeId == 3){
                            mojavezLayout.setVisibility(View.VISIBLE);
                        }
                        else {
                            mojavezLayout.setVisibility(View.GONE);
                        }
                        alertDialog.dismiss();

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

            }

        });
        // Setting editprofile2.page to 2 is what lets pickimage and onActivityResult accept the
        // chosen image. Picking is refused until a type other than 0 is selected, and on API 23+
        // it goes through checkPermission.
        getImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editprofile2.page = 2 ;
                if(documentTypeId == 0){
                    Utilty.showmessage(getActivity(),"لطفا نوع مدرک را انتخاب کنید " );
                }
                else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermission();

                    } else {
                        pickimage(getActivity(), MainActivity.class.getSimpleName());
                   }
                }



            }
        });
        // Sends the last encoded image again for the chosen type, with the mojavez text as the
        // name only when the type is 3. It does nothing but show a message while imageData is
        // still empty.
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(documentTypeId ==3){
                    if(imageData.equals(""))
                        Utilty.showmessage(getActivity(),"لطفا تصویر مدرک را انتخاب کنید" );
                    else {
                        savedocuments(documentTypeId ,imageData ,  mojavezInput.getText().toString() );

                    }

                }
                else {
                    if(imageData.equals(""))
                        Utilty.showmessage(getActivity(),"لطفا تصویر مدرک را انتخاب کنید" );
                    else {
                        savedocuments(documentTypeId ,imageData ,"" );

                    }
                }
            }
        });
        // Clearing the RecyclerView's focus stops it from holding focus when the view is first
        // shown.
        recyclerView.clearFocus();
        return rootView;
    }

    /**
     * Undoes the EventBus registration from onStart and the downloadCompleteReceiver registration
     * from onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(downloadCompleteReceiver);

    }

    /**
     * Only forwards to super, so a granted permission does not start picking or downloading on its
     * own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    /**
     * The isRegistered check matters because EventBus throws if a subscriber that is already
     * registered is registered again, which would happen on each return to the started state.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
    /**
     * Opens the single-image picker. When the first returned item arrives while editprofile2.page
     * is 2, it decodes that item's path, resizes it so the longer side is 1600 pixels, shows the
     * upload dialog and uploads it with an empty name. If getOutputMediaFile returns null it logs
     * and stops without uploading.
     */
    public void pickimage(final Activity activity , final String tag){
        AndroidImagePicker.getInstance().pickSingle(activity,  true, new AndroidImagePicker.OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(List<ImageItem> items) {

                if (items != null && items.size() > 0) {
                    if(editprofile2.page ==2 ){
                    File file = new File(items.get(0).path);
                    selectedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    selectedBitmap = getResizedBitmap(selectedBitmap, 1600);
                    File imageFile = getOutputMediaFile();
                    if (imageFile == null) {
                        Log.d(tag,
                                "Error creating media file, check storage permissions: ");
                        return;
                    } else {
                        // Opening and closing a FileOutputStream here creates or truncates the
                        // target file; no bitmap bytes are written to it.
                        try {
                            FileOutputStream fos = new FileOutputStream(imageFile);
                            fos.close();
                        } catch (FileNotFoundException e) {
                            Log.d(tag, "File not found: " + e.getMessage());
                        } catch (IOException e) {
                            Log.d(tag, "Error accessing file: " + e.getMessage());
                        }

                        // The dialog is shown only while the fragment is still attached, but it is
                        // built on the activity passed in by the caller.
                        if (getActivity() != null) {
                            nDialog = new ProgressDialog(activity);
                            nDialog.setMessage("در حال آپلود...");
                            nDialog.setIndeterminate(false);
                            nDialog.setCancelable(false);
                            nDialog.show();
                        }
                     imageData =  Utilty.convertImageToStringForServer(selectedBitmap);
                        savedocuments(documentTypeId, Utilty.convertImageToStringForServer(selectedBitmap), "");


                    }
                }
               }
            }
        });

    }
    /**
     * we are Retrofit understands what it has to do and call it asynchronously
     * */
    public void savedocuments(int id , String  image , String name   ) {
        // Runs only when connected. It sends the encoded image as the Document form field, with
        // the type id and the name as query parameters. On error code "0" it shows message 7 from
        // Utilty.showmessagelist, closes the dialog and reloads the list. When offline it closes
        // nDialog if one exists.
        if(Utilty.showstatusnet(getActivity())){
            try {
                retrofit.create(savedocumentsservice.class).savedocuments(
                        prefManager.Ucode(), prefManager.Token(),  prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(),
                        prefManager.getVersion(), id ,image  ,name  )
                        .enqueue(new Callback<SaveDocuments>() {
                            @Override public void onResponse(Call<SaveDocuments> call, Response<SaveDocuments> response) {
                                if(response.body() != null){
                                    if(response.body().getErrorCode().toString().equals("0")) {
                                        Utilty.showmessagelist(getActivity() , 7 );
                                        nDialog.dismiss();
                                        getdocuments();

                                    }
                                    else {
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                        nDialog.dismiss();
                                    }
                                }
                                else
                                    nDialog.dismiss();


                            }

                            @Override public void onFailure(Call<SaveDocuments> call, Throwable t) {
                                // something went completely south (like no internet connection)
                                nDialog.dismiss();
                            }
                        });
            }
            catch (Exception e){
                nDialog.dismiss();
            }

        }
        else if(nDialog != null)
            nDialog.dismiss();

    }

    /**
     * The resolveActivity check skips the launch when no app can handle ACTION_IMAGE_CAPTURE,
     * which would otherwise raise ActivityNotFoundException.
     */
    public void startCameraActivity() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(cameraIntent, PICK_USER_PROFILE_IMAGE);
        }
    }

    /**
     * Each service below sends the same seven headers (ucode, Token, IMEI, username, password,
     * city, version), and the callers fill them from prefManager in that order.
     */
    private interface getdocumenttypesservice {
        @GET("getdocumenttypes")
        Call<Getdocumenttypes> getdocumenttypes(@Header("ucode") String ucode, @Header("Token") String token , @Header("IMEI") String IMEI,
                                         @Header("username") String username,
                                         @Header("password") String password,
                                         @Header("city") int city ,
                                         @Header("version") String version
        );
    }

    private interface documentservice {
        @GET("document")
        @Streaming
        Call<ResponseBody> document(@Header("ucode") String ucode, @Header("Token") String token , @Header("IMEI") String IMEI,
                                         @Header("username") String username,
                                         @Header("password") String password,
                                         @Header("city") int city ,
                                         @Header("version") String version  , @Query(value = "id") int id
        );
    }


    private interface getdocumentssservice {
        @GET("getdocuments")
        Call<Getdocuments> getdocuments(@Header("ucode") String ucode, @Header("Token") String token , @Header("IMEI") String IMEI,
                                     @Header("username") String username,
                                     @Header("password") String password,
                                     @Header("city") int city ,
                                     @Header("version") String version
        );
    }

    /**
     * POST with the id only as a query parameter and no request body.
     */
    private interface removedocumentservice {
        @POST("removedocument")
        Call<General> removedocument(@Header("ucode") String ucode, @Header("Token") String token ,
                                   @Header("IMEI") String IMEI,
                                   @Header("username") String username,
                                   @Header("password") String password,
                                   @Header("city") int city ,
                                   @Header("version") String version , @Query(value = "id") int id
        );
    }
    private interface savedocumentsservice {
        @POST("savedocuments")
        @FormUrlEncoded
        Call<SaveDocuments> savedocuments(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI,
                                   @Header("username") String username,
                                   @Header("password") String password,
                                   @Header("city") int city ,
                                   @Header("version") String version , @Query(value = "DocumentType") int id,
                                   @Field(value = "Document")String image , @Query(value = "name") String name
        );

    }

    /**
     * Enqueues a DownloadManager request for the URL with a notification description and a fixed
     * destination Uri, without keeping the returned id.
     */
    public void startDownload(String url) {

        DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setDescription("در حال دانلود ");   //title for notification
        request.setDestinationUri(Uri.parse("give your local path"));

        manager.enqueue(request);
    }
    /**
     * Receives every DownloadManager completion broadcast while registered. The long id is boxed
     * to a Long, so ArrayList.remove(Object) removes by value rather than by index. Whenever the
     * list is then empty, it posts notification id 455, and later completions replace that same
     * notification.
     */
    BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Log.e("IN", "" + id);
            downloadIds.remove(id);
            if (downloadIds.isEmpty()) {
                Log.e("INSIDE", "" + id);
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(getActivity())
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle("GadgetSaint")
                                .setContentText("All Download completed");
                NotificationManager notificationManager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(455, mBuilder.build());
            }
        }
    };
    /**
     * Copies the response stream into the file from getOutputMediaFile2 in 1 KB chunks on a
     * background thread. It returns true when the copy finishes and false on an IOException. Its
     * finally block closes the file, dismisses the dialog and asks a viewer app to open the file.
     */
    private class DownloadFileAsyncTask extends AsyncTask<InputStream, Void, Boolean>{
        /**
         * This initializer runs on the main thread when document's callback builds the task; the
         * value appears only in a log message.
         */
        final File outputDir = getOutputMediaFile();
        protected Boolean doInBackground(InputStream... streams) {

            OutputStream outputStream1 = null;
            InputStream inf = streams[0];
            // The path is chosen here, on the background thread, so the fileType set by document's
            // callback before execute is already in place.
            File outputFile = getOutputMediaFile2();

            try {
                outputStream1 = new FileOutputStream(outputFile);
                byte[] buffer = new byte[1024];
                int len;


                Log.d(TAG, "Attempting to write to: " + outputDir + "/image.jpg");
                // read returns -1 at the end of the stream, and each pass writes only the len
                // bytes actually read. Example: a 2500-byte body is written as 1024, 1024 and then
                // 452 bytes.
                while ((len = inf.read(buffer)) != -1) {
                    outputStream1.write(buffer, 0, len);
                    Log.v(TAG, "Writing to buffer to output stream.");
                }
                // Close the output stream
                Log.d(TAG, "Flushing output stream.");
                outputStream1.flush();
                Log.d(TAG, "Output flushed.");
                // The finally block still runs after this return; if closing the stream fails, its
                // return false replaces this true.
                return true;
            }catch(IOException e) {
                Log.e(TAG, "IO Exception: " + e.getMessage());
                e.printStackTrace();
                return false;
            }finally {
                // Close the output stream and open the written file
                if (outputStream1 != null){
                    try{
                        outputStream1.close();
                        // The dialog shown by checkPermission2 or OnCustomEvent is dismissed here
                        // only when the output stream was opened. On any earlier failure in this
                        // task it stays on screen.
                        nDialog.dismiss();

                        try {
                            // A failure to open the file, such as no app for the MIME type or a
                            // path outside the provider's configured paths, is caught below.
                            openFile(getActivity() , outputFile.getPath());


                        }
                        catch (Exception e){


                            // A Toast must be created on the main thread, so the message is posted
                            // there from this background thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), "Cannot open the file",   Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        Log.d(TAG, "Output stream closed sucessfully.");
                    } catch (IOException e){
                        Log.e(TAG, "Couldn't close output stream: " + e.getMessage());
                        e.printStackTrace();
                        return false;
                    }
                } else {
                    Log.d(TAG, "Output stream is null");
                }
            }
        }

        /**
         * The Boolean result has no further effect here; the file is opened from doInBackground's
         * finally block instead.
         */
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }



}
