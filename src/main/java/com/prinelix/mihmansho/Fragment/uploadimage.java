/*
 * Lets a host manage the photo gallery of one product, chosen by the "productid" extra. It lists
 * the gallery from the server in a three-column grid and deletes a photo when its item is tapped.
 * It also uploads new photos: paths picked by the user fill imagePaths, showprogressupload opens a
 * progress dialog, and after a delay filesupload rotates, resizes and re-encodes each picture into
 * a temporary JPEG. filesupload then posts them all in one multipart request and refreshes the
 * grid. The alertDialog field is shared by the VPN notice and the progress dialog, and whichever
 * was created last is the one the upload callbacks dismiss.
 */
package com.prinelix.mihmansho.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Adapter.gallerylist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Gallery2;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.ResponseGallery;
import com.prinelix.mihmansho.Model.ResponseUploadImage;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.sendimagegallery;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaiky.imagespickers.ImageSelectorActivity;
import com.joooonho.SelectableRoundedImageView;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import io.appmetrica.analytics.AppMetrica;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Besides its lifecycle methods, the activity only reacts to sendimagegallery events on the
 * EventBus and to result code 6969 in onActivityResult; the Picker.PickListener callbacks do
 * nothing.
 */
public class uploadimage  extends AppCompatActivity implements Picker.PickListener {
    /**
     * Filled by the Dagger component in onCreate, so every call to getgallery, removeImage or
     * filesupload must come after that injection.
     */
    @Inject
   Retrofit retrofit;

    /**
     * Rebuilt on every gallery load; removeImage calls notifyDataSetChanged on it after dropping
     * an item from galleryItems.
     */
    gallerylist galleryAdapter;
    /**
     * Read from the "productid" intent extra; it stays 0 when the activity was started without
     * extras.
     */
    int productId;
    String productName;
    TextView headerName;
    RecyclerView imageRecycler;
    RelativeLayout backArrow,statusLayout;
    LinearLayout helpLayout;
    public final static int MY_PERMISSIONS_REQUEST = 1;
    private ProgressInfo mLastUploadingingInfo;
    private FirebaseAnalytics mFirebaseAnalytics;
    Intent intent;
    PrefManager prefManager;
    /**
     * Set to 1 in onCreate and sent to the gallery endpoint as its "type" query value.
     */
    int page;
    Bitmap resizedBitmap;
    /**
     * Taken once in onCreate; its epoch milliseconds are appended to every LogUpload analytics
     * event so events from one screen session can be grouped.
     */
    Date startTime;
    /**
     * Holds whichever dialog was shown last, the VPN notice or the upload progress dialog; upload
     * callbacks dismiss this reference.
     */
    AlertDialog alertDialog;
    /**
     * Set to true when the status dialog opens and never reset in this class.
     */
    boolean statusDialogOpen=false;
    /**
     * Shared with the adapter until getgallery swaps in the server's list; removeImage deletes
     * from it by position.
     */
    List<Gallery2> galleryItems = new ArrayList<>();
    /**
     * Bound fresh in each showprogressupload call; the upload listener writes to them, so that
     * dialog must exist before any progress arrives.
     */
    private ProgressBar mUploadProgress, mUploadProgress2;
    TextView progressText, laghvText,statusText;
    RelativeLayout laghvLayout;
    /**
     * Set after a successful upload so the next gallery load scrolls to the newest (last) image.
     */
    boolean uploadSucceeded = false;
    int tintColor = Color.parseColor("#ffffff");
    ProgressBar indeterminateProgress;
    AlertDialog verificationDialog;
    /**
     * Local file paths chosen by the user; each pick replaces the whole list before filesupload
     * reads it.
     */
    List<String> imagePaths = new ArrayList<String>();

    /**
     * Decides between asking for runtime permissions and opening the multi-image picker, based on
     * Helper.checkPermissionForExternalStorage. When that check returns true on Android 6 or
     * later, the permission set is requested under MY_PERMISSIONS_REQUEST. When it returns false,
     * the picker opens straight away.
     */
    private void  checkPermission(int productId){
        if (Helper.checkPermissionForExternalStorage(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // اگر اندروید 13 یا بالاتر است
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 asks for READ_MEDIA_IMAGES, while older releases ask for
                    // READ_EXTERNAL_STORAGE; both sets also include WRITE_EXTERNAL_STORAGE and
                    // CAMERA.
                    String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                    requestPermissions( PERMISSIONS, MY_PERMISSIONS_REQUEST);
                }  else {
                    // برای اندروید زیر 13
                    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                    requestPermissions(PERMISSIONS, MY_PERMISSIONS_REQUEST);
                }
            }
        } else {

            // pickMulti is called with true. On completion the old paths are cleared and each
            // ImageItem path is copied in order, after which the upload dialog starts the delayed
            // upload.
            AndroidImagePicker.getInstance().pickMulti(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(List<ImageItem> items) {
                    int countImage = 0;
                    if (items != null)
                        countImage = items.size();
                    imagePaths.clear();
                    for (int i = 0; i < items.size(); i++) {
                        imagePaths.add(items.get(i).path);
                    }
                    showprogressupload(productId);
                }
            });
        }

    }

    /**
     * Maps an EXIF orientation tag to clockwise degrees. Only the three pure rotations are
     * recognised; every other value, mirrored ones included, gives 0.
     */
    private static int exifToDegrees(int exifOrientetion) {

        if (exifOrientetion == ExifInterface.ORIENTATION_ROTATE_90) { return 90; }

        else if (exifOrientetion == ExifInterface.ORIENTATION_ROTATE_180) { return 180; }

        else if (exifOrientetion == ExifInterface.ORIENTATION_ROTATE_270) { return 270; }

        return 0;

    }

    /**
     * Reads the EXIF orientation from the file on disk and converts it to degrees. A file with no
     * tag falls back to ORIENTATION_NORMAL and gives 0, and an IOException while reading also
     * returns 0, so the image is then left unrotated.
     */
    private static int getImageRotation(File imageFile) {

        int exifRotation = 0;

        try {

            ExifInterface exif = new ExifInterface(imageFile.getPath());

            exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        } catch (IOException e) { e.printStackTrace(); return 0; }

        return exifToDegrees(exifRotation);

    }
    /**
     * Asks the content resolver for the MediaStore ORIENTATION column of one photo URI. It returns
     * -1 unless the query yields exactly one row, and closes the cursor on both paths.
     */
    private int getOrientation(Context context, Uri photoUri) {
        Cursor cursor = context.getContentResolver().query(photoUri,
                new String[] {MediaStore.Images.ImageColumns.ORIENTATION }, null, null, null);

        if (cursor.getCount() != 1) {
            cursor.close();
            return -1;
        }

        cursor.moveToFirst();
        int orientation = cursor.getInt(0);
        cursor.close();
        return orientation;
    }
    /**
     * Builds the path of a new temporary JPEG under the app's private data directory in a "Files"
     * subfolder, creating the folder if needed, and returns null if mkdirs fails. The file itself
     * is not created here; filesupload opens it for writing. Analytics events mark entry, the
     * failure branch and the success branch with distinct prefixes.
     */
    private  File getOutputMediaFile() throws PackageManager.NameNotFoundException {

        File mediaStorageDir=new File(getDataDir(getApplicationContext())+"/Files");
        Map<String, Object> params4 = new HashMap<String, Object>();
        params4.put(prefManager.Username(), "3-"+Long.toString(startTime.getTime()));
        AppMetrica.reportEvent("LogUpload", params4);
        if (! mediaStorageDir.exists()){

            if (! mediaStorageDir.mkdirs()){
                Map<String, Object> params3 = new HashMap<String, Object>();
                params3.put(prefManager.Username(), "4-e"+Long.toString(startTime.getTime()));
                AppMetrica.reportEvent("LogUpload", params3);
                return null;
            }
        }
        Map<String, Object> params3 = new HashMap<String, Object>();
        params3.put(prefManager.Username(), "5-"+Long.toString(startTime.getTime()));
        AppMetrica.reportEvent("LogUpload", params3);
        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmssSSS").format(new Date());
        // The name is MI_ plus a day-month-year, hour-minute-second-millisecond stamp, so calls
        // made during one loop in filesupload normally get distinct names.
        String mImageName="MI_"+ timeStamp +".jpg";
        return new File(mediaStorageDir.getPath() + File.separator + mImageName);
    }
    @NonNull
    private ProgressListener getUploadListener() {
        // Progress can arrive for several request ids on the same URL, so the listener keeps the
        // info with the highest id seen and ignores reports from lower ids. For example, after id
        // 7 has been stored, a report for id 5 returns early and a report for id 9 replaces it.
        return new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                if (mLastUploadingingInfo == null) {
                    mLastUploadingingInfo = progressInfo;
                }
                if (progressInfo.getId() < mLastUploadingingInfo.getId()) {
                    return;
                } else if (progressInfo.getId() > mLastUploadingingInfo.getId()) {
                    mLastUploadingingInfo = progressInfo;
                }

                // The percentage drives the determinate bar and is shown with Persian digits via
                // FormatHelper.toPersianNumber2.
                int percent = mLastUploadingingInfo.getPercent();
                mUploadProgress.setProgress(percent);
                progressText.setText(FormatHelper.toPersianNumber2( percent + " % "));
                Log.d("kaveh", "--Upload-- "+percent+" %  " + mLastUploadingingInfo.getSpeed() + " byte/s  "+mLastUploadingingInfo.toString());

                // Once the request body is fully sent, the dialog swaps to the indeterminate bar
                // and relabels the close button while the server finishes; the dialog itself is
                // dismissed later by the Retrofit callback.
                if (mLastUploadingingInfo.isFinish()) {
                    statusText.setText("مرحله پایانی , لطفا صبر کنید...");
                    mUploadProgress.setVisibility(View.GONE);
                    mUploadProgress2.setVisibility(View.VISIBLE);
                    laghvText.setText("بستن");
                    Log.d("kaveh", "--Upload-- finish");
                }
            }
            @Override
            public void onError(long id, Exception e) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("username",prefManager.Username());
                    bundle.putString("reason",e.getMessage());
                    mFirebaseAnalytics.logEvent("uploadimageprogress", bundle);
                } catch (Exception ignored) {

                }
            }
        };
    }
    // Returns true when the file is 50,000,000 bytes or larger.
    private boolean isFileAtLeast50MB(File file) {
        // The long length is passed through a String into an int, and the limit is decimal: a
        // 49,999,999-byte file passes and a 50,000,000-byte file does not.
        int fileSizeInBytes=Integer.parseInt(Long.valueOf( file.length()).toString());
        if(fileSizeInBytes>=50000000)
            return true;
        else
            return false;
    }
    /**
     * Opens the status dialog for the gallery item at position. It loads a thumbnail through
     * Utilty.sizepic with "310", sets the switch and label from the item's status, and wires the
     * delete and cancel actions. The position is captured when the dialog opens and is later
     * passed to removeImage.
     */
    private void showverification(int position) {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.changestatus, null);
        builder.setView(dialogView);
        SelectableRoundedImageView homepic=(SelectableRoundedImageView) dialogView.findViewById(R.id.homepic);
        Switch statusSwitch=(Switch)dialogView.findViewById(R.id.switchlast);
         AppCompatButton yes=(AppCompatButton)dialogView.findViewById(R.id.yes);
         AppCompatButton no=(AppCompatButton)dialogView.findViewById(R.id.no);
         LinearLayout linhazv=(LinearLayout)dialogView.findViewById(R.id.linhazv);
         LinearLayout lincancell=(LinearLayout)dialogView.findViewById(R.id.lincancell);
         RelativeLayout rellstatus=(RelativeLayout)dialogView.findViewById(R.id.rellstatus);
        TextView texthostdiscount=(TextView)dialogView.findViewById(R.id.texthostdiscount);
        Glide.with(this).load(Utilty.sizepic(galleryItems.get(position).getImageUrl(),"310")).into(homepic);
        statusDialogOpen = true;
        statusSwitch.setChecked(galleryItems.get(position).getStatus());
        // true shows the approved label, false shows the under-review label.
        texthostdiscount.setText(galleryItems.get(position).getStatus()?"تایید شده" :"در حال بررسی ");
        statusSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (statusDialogOpen == true) {
                }
            }
        });
        AlertDialog alertDialog2 = builder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog2.show();

        linhazv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the in-dialog loading overlay so removeImage can show it while the
                // request runs and hide it on every outcome.
                removeImage(galleryItems.get(position).getId(),position, alertDialog2,rellstatus);
            }
        });
        lincancell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
    }
    /**
     * Launches ImageSelectorActivity for result with request code 66, passing the maximum
     * selection count and the mode, camera, preview and crop flags as extras.
     */
    public static void start(Activity context, int column, final int mode, final boolean showCamera,
                             final boolean enablePreview,final boolean enableCrop) {
        Intent intent = new Intent(context, ImageSelectorActivity.class);
        intent.putExtra("maxSelectNum", column);
        intent.putExtra("SelectMode", mode);
        intent.putExtra("ShowCamera", showCamera);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);
        context.startActivityForResult(intent, 66);
    }
    /**
     * Deletes one gallery image on the server by its id, but only when Utilty.statusnet reports a
     * connection. The overlay in the status dialog is visible while the request runs. Only
     * errorCode 0 removes the local item at position and closes the dialog. A null body just hides
     * the overlay, and any other code shows the server's error description.
     */
    public void removeImage(int GalleryId, int position, AlertDialog alertDialog, RelativeLayout rellstatus) {
        if (Utilty.statusnet(this)) {
            try {
                rellstatus.setVisibility(View.VISIBLE);
                // Credentials and device details from PrefManager travel as request headers and
                // the gallery id as the Id query value; the same header set is used for every
                // gallery endpoint here.
                changeservise apiService = this.retrofit.create(changeservise.class);

                String ucode = prefManager.Ucode();
                String token = prefManager.Token();
                String IMEI=prefManager.getIMEI();
                String Username=prefManager.Username();
                String passwordI=prefManager.Password();
                int cityId=prefManager.getcity();
                String version=prefManager.getVersion();
                Call<General> call2 = apiService.removeImageGallery(ucode,
                        token,
                        IMEI,
                        Username,
                        passwordI,
                        cityId,
                        version,GalleryId);

                call2.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, retrofit2.Response<General> response) {

                        if (response.body() == null) {
                            rellstatus.setVisibility(View.GONE);
                            return;
                        }
                        if(response.body().getErrorCode()==0) {
                            rellstatus.setVisibility(View.GONE);
                            // Removal is by index, so it relies on galleryItems not having been
                            // replaced by a reload since the dialog captured this position.
                            galleryItems.remove(position);
                            galleryAdapter.notifyDataSetChanged();
                            alertDialog.dismiss();
                        }
                         else
                        {
                            rellstatus.setVisibility(View.GONE);
                            Utilty.showmessage(uploadimage.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        rellstatus.setVisibility(View.GONE);
                        Utilty.showmessage(uploadimage.this, "حذف تصویر با خطا مواجه شد !");
                    }
                });
            } catch (Exception e) {
                rellstatus.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Subscribed only between onStart and onStop, so taps on gallery items open the status dialog
     * only while the activity is visible.
     */
    @Subscribe
    public void OnCustomEvent(sendimagegallery event){
        showverification(event.getPosition());
    }

    /**
     * Wrapping the base context lets ViewPump intercept view inflation for every layout this
     * activity and its dialogs inflate.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Runs when the 2200 ms delay in showprogressupload ends. For each path it reads the EXIF
     * rotation, decodes the file, and scales it so the longer side is 2000 px, then rotates it. It
     * writes the result as a quality-100 JPEG into a temp file and adds every file under
     * 50,000,000 bytes as an "Image" multipart part. The batch is sent in one SaveImageGallery
     * request. Any exception in this block dismisses the dialog, shows an error and reloads the
     * gallery.
     */
    public void filesupload(int productId) {
        if (Utilty.showstatusnet(this)) {
            try {
                FileUploadService apiService = this.retrofit.create(FileUploadService.class);
                RequestBody productIdBody = RequestBody.create(MultipartBody.FORM, Integer.toString(productId));

                List<MultipartBody.Part> files = new ArrayList<>();
                // Every temp file is recorded before it is written, so both Retrofit callbacks can
                // delete all of them, including ones that failed to write.
                final List<File> tempFiles = new ArrayList<>();
                boolean fileSize=false;
                for(int i=0;i< imagePaths.size();i++) {
                    // Rotation comes from the original file, because the re-encoded JPEG carries
                    // no EXIF orientation and must already be upright.
                    int rotate=getImageRotation(new  File(imagePaths.get(i)));
                    resizedBitmap = null;
                    Bitmap     bitmap = BitmapFactory.decodeFile(imagePaths.get(i));
                    resizedBitmap = getResizedBitmap(bitmap, 2000,rotate);
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put(prefManager.Username(), "1-"+Long.toString(startTime.getTime()));
                    AppMetrica.reportEvent("LogUpload", params);
                    File file = getOutputMediaFile();
                    tempFiles.add(file);
                    try {
                        OutputStream fOut = new BufferedOutputStream(new FileOutputStream(file));
                        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.close();


                        Map<String, Object> params2 = new HashMap<String, Object>();
                        params2.put(prefManager.Username(), "6-"+Long.toString(startTime.getTime()));
                        AppMetrica.reportEvent("LogUpload", params2);
                    } catch (FileNotFoundException e) {


                        Log.d("ar","File not found: " + e.getMessage());
                        Map<String, Object> params2 = new HashMap<String, Object>();
                        params2.put(prefManager.Username(), "7e-"+Long.toString(startTime.getTime())+e.getMessage());
                        AppMetrica.reportEvent("LogUpload", params2);
                        // A write failure skips this image but keeps the loop going, so the
                        // request can still carry the remaining images.
                        continue;
                    } catch (IOException e) {

                        Log.d("ar","Error accessing file: " + e.getMessage());
                        Map<String, Object> params2 = new HashMap<String, Object>();
                        params2.put(prefManager.Username(), "8e-"+Long.toString(startTime.getTime())+e.getMessage());
                        AppMetrica.reportEvent("LogUpload", params2);
                        continue;
                    }

                    if (!isFileAtLeast50MB(file)) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        final MultipartBody.Part coverImageData = MultipartBody.Part.createFormData("Image", file.getName(), requestBody);
                        files.add(coverImageData);
                        fileSize=false;
                    } else {
                        Map<String, Object> params2 = new HashMap<String, Object>();
                        params2.put(prefManager.Username(), "9e-"+Long.toString(startTime.getTime()));
                        AppMetrica.reportEvent("LogUpload", params2);
                        fileSize=true;

                    }


                }

                if(!fileSize) {
                    // The listener is attached by URL, so ProgressManager can report progress for
                    // this exact endpoint; it must be registered before enqueue so the first bytes
                    // are seen.
                    ProgressManager.getInstance().addRequestListener(APIClient.baseUrl + "SaveImageGallery", getUploadListener());
                    String ucode = prefManager.Ucode();
                    String token = prefManager.Token();
                    String IMEI = prefManager.getIMEI();
                    String Username = prefManager.Username();
                    String passwordI = prefManager.Password();
                    int cityId = prefManager.getcity();
                    String version = prefManager.getVersion();
                    Call<ResponseUploadImage> call2 = apiService.saveImageGallery(ucode, token, IMEI, Username, passwordI, cityId, version, productIdBody, files);
                    call2.enqueue(new Callback<ResponseUploadImage>() {
                        @Override
                        public void onResponse(Call<ResponseUploadImage> call, retrofit2.Response<ResponseUploadImage> response) {
                            // Temp files are deleted before the body is inspected, so they are
                            // removed on success, on server error and on a null body alike.
                            for (File f : tempFiles) if (f != null) f.delete();
                            if (response.body() != null) {
                                if (response.body().getErrorCode() == 0) {
                                    // Counts the parts actually sent, which can be fewer than the
                                    // picked paths when some writes were skipped.
                                    int successCount = files.size();
                                    uploadSucceeded = true;
                                    statusText.setText("تصاویر با موفقیت ارسال شد !");
                                    alertDialog.dismiss();
                                    // Reloads page 1; with uploadSucceeded now true, that load
                                    // scrolls the grid to its last item.
                                    getgallery(productId, 1);
                                    Utilty.showmessage(uploadimage.this, response.body().getErrorDescription());
                                    savelogm(prefManager.Username(), response.body().getErrorDescription(), true, successCount);
                                    response.body();
                                    Map<String, Object> params2 = new HashMap<String, Object>();
                                    params2.put(prefManager.Username(), "10-"+Long.toString(startTime.getTime()));
                                    AppMetrica.reportEvent("LogUpload", params2);

                                } else {
                                    Utilty.showmessage(uploadimage.this, response.body().getErrorDescription());
                                    savelogm(prefManager.Username(), response.body().getErrorDescription(), false, 0);
                                    alertDialog.dismiss();
                                }
                            } else {
                                // A null body means Retrofit did not parse a successful response,
                                // so only the HTTP status code is logged.
                                String err = Integer.toString(response.code());
                                savelogm(prefManager.Username(), err, false, 0);
                                alertDialog.dismiss();
                                Utilty.showmessage(uploadimage.this, "ارسال تصاویر با خطا مواجه شد !");

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseUploadImage> call, Throwable t) {
                            for (File f : tempFiles) if (f != null) f.delete();
                            alertDialog.dismiss();
                            Utilty.showmessage(uploadimage.this, "ارسال تصاویر با خطا مواجه شد !");
                            savelogm(prefManager.Username(), t.getMessage(), false, 0);
                            getgallery(productId, 1);
                        }
                    });
                }
                else
                {

                    // No request is sent; the user sees a message and the failure is logged
                    // through savelogm.
                    Utilty.showmessage(this, "حجم یکی از فایل ها بیشتر از 50 مگابایت است !");
                    savelogm(prefManager.Username(), "حجم یکی از فایل ها بیشتر از 50 مگابایت است !", false, 0);
                    alertDialog.dismiss();
                }
            } catch (Exception e) {
                alertDialog.dismiss();
                Utilty.showmessage(this, "ارسال تصاویر با خطا مواجه شد !");
                getgallery(productId, 1);
            }
        }
    }
    /**
     * Reads the app's private data directory from its own PackageInfo; used as the parent of the
     * temporary upload folder.
     */
    public String getDataDir(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.dataDir;
    }
    /**
     * Scales the bitmap so its longer side equals newSize while keeping the aspect ratio, then
     * rotates by the given degrees. For example, 4000x3000 gives ratio 1.333, width 2000 and
     * height (int)(2000/1.333)=1500. A 90-degree rotation then turns that into 1500x2000. Smaller
     * images are enlarged by the same rule.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int newSize,int rotation) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float aspectRatio = (float) width / height;

        // Determine the new dimensions while maintaining the aspect ratio
        int newWidth, newHeight;
        if (aspectRatio > 1) { // landscape orientation
            newWidth = newSize;
            newHeight = (int) (newWidth / aspectRatio);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            // Create the rotated bitmap
            Bitmap rotatedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), matrix, true);

            return  rotatedBitmap;
        } else { // portrait orientation
            newHeight = newSize;
            newWidth = (int) (newHeight * aspectRatio);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            // Create the rotated bitmap
            Bitmap rotatedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), matrix, true);

            return  rotatedBitmap;

        }
    }
    /**
     * Stretches the bitmap to exactly newWidth by newHeight without keeping the aspect ratio. Note
     * the parameter order, height before width.
     */
    public Bitmap getResizedBitmap2(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }
    /**
     * Loads the product's gallery, but only when Utilty.statusnet reports a connection. On success
     * it replaces galleryItems with the server's list and builds a new adapter and three-column
     * grid. It then hides the loading layout. A null body leaves the current grid untouched, and
     * failures only show a message.
     */
    public void getgallery(int productId, int page) {
        if (Utilty.statusnet(this)) {
            try {
                Galleryservise apiService = this.retrofit.create(Galleryservise.class);
                String ucode = prefManager.Ucode();
                String token = prefManager.Token();
                String IMEI = prefManager.getIMEI();
                String Username = prefManager.Username();
                String passwordI = prefManager.Password();
                int cityId = prefManager.getcity();
                String version = prefManager.getVersion();
                Call<ResponseGallery> call2 = apiService.getgallery(ucode, token, IMEI, Username, passwordI, cityId, version, productId, page);
                call2.enqueue(new Callback<ResponseGallery>() {
                    @Override
                    public void onResponse(Call<ResponseGallery> call, retrofit2.Response<ResponseGallery> response) {
                        if (response.body() == null)
                            return;
                        galleryItems.clear();
                        // The field now points to the server's list object, and the new adapter
                        // below is given that same list so later removals stay in sync.
                        galleryItems = response.body().getGallery();

                        GridLayoutManager layoutManager = new GridLayoutManager(uploadimage.this, 3);
                        galleryAdapter = new gallerylist(galleryItems, uploadimage.this, false);
                        imageRecycler.setItemAnimator(new DefaultItemAnimator());
                        imageRecycler.setLayoutManager(layoutManager);
                        imageRecycler.setNestedScrollingEnabled(false);

                        imageRecycler.setAdapter(galleryAdapter);
                        statusLayout.setVisibility(View.GONE);
                        if (uploadSucceeded)
                            imageRecycler.scrollToPosition(galleryItems.size() - 1);
                    }

                    @Override
                    public void onFailure(Call<ResponseGallery> call, Throwable t) {
                        Utilty.showmessage(uploadimage.this, "دریافت تصاویر با خطا مواجه شد !");
                    }
                });
            } catch (Exception e) {

            }
        }

    }
    /**
     * Binds the activity's fixed views; it must run before any listener is attached to them in
     * onCreate.
     */
    public void init() {
        backArrow = (RelativeLayout) findViewById(R.id.backArrow);
        headerName = (TextView) findViewById(R.id.headername);
        helpLayout=(LinearLayout)findViewById(R.id.rellhelp);
        imageRecycler = (RecyclerView) findViewById(R.id.imagerecycler);
        statusLayout=(RelativeLayout)findViewById(R.id.rellstatus);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<ImageEntry> imageEntryList = null;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 66) {
            imageEntryList = (ArrayList<ImageEntry>) data.getSerializableExtra("outputList");
        }
        switch (requestCode) {
            case 6969:
                if (data != null) {
                    ArrayList<String> result=data.getStringArrayListExtra("list");
                    imagePaths.clear();
                    imagePaths.addAll(result);
                    showprogressupload(productId);

                }
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadimage);
        // With decor fitting disabled, content draws under the system bars, so the insets listener
        // below pads the root by their sizes to keep views clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Pad the root view by the system bar insets
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
                return insets;
            }
        });
        page=1;
        startTime = new Date();
        ((Application) getApplication()).getNetComponentjadid("kaveh_rostami").inject(this);
        intent = getIntent();
        if (intent.getExtras() != null) {
            productId = intent.getExtras().getInt("productid");
            productName = intent.getExtras().getString("name");
        }
        init();
        prefManager = new PrefManager(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerName.setText("مدیریت و ارسال تصاویر برای "+productName);
        headerName.setTextSize(13);
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verificationmodule();
            }
        });
        getgallery(productId, page);
        showalertvpn();

    }

    @Override
    public void onPickedSuccessfully(ArrayList<ImageEntry> images) {

    }
    @Override
    public void onCancel() {

    }
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sends an upload outcome (username, message, success flag, image count) as multipart form
     * fields to savelogm, only when Utilty.statusnet reports a connection. The client comes from
     * APIClient.getClient() rather than the injected Retrofit. The main loading layout is shown
     * while the call runs and hidden on either outcome.
     */
    public void savelogm(String Username, String error, boolean success, int number) {
        if (Utilty.statusnet(this)) {
            try {
                    statusLayout.setVisibility(View.VISIBLE);
                logmservice apiService = APIClient.getClient().create(logmservice.class);
                String ucode = prefManager.Ucode();
                String token = prefManager.Token();

                Call<General> call2 = apiService.savelogm(
                        RequestBody.create(MultipartBody.FORM, Username),
                        RequestBody.create(MultipartBody.FORM, error),

                        RequestBody.create(MultipartBody.FORM, Boolean.toString(success)),
                        RequestBody.create(MultipartBody.FORM, Integer.toString(number)));
                call2.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, retrofit2.Response<General> response) {
                        statusLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                    }


                });
            } catch (Exception e) {

            }
        }
    }
    private interface logmservice {
        @Multipart
        @POST("savelogm")
        Call<General> savelogm(@Part("Username") RequestBody Username, @Part("Error") RequestBody error,@Part("Success") RequestBody success, @Part("Number") RequestBody number);
    }
    /**
     * Shows a non-cancelable notice dialog stored in alertDialog; only its relllaghv button closes
     * it. show is wrapped in try so a failure to attach the window is ignored.
     */
    public void  showalertvpn() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.alertvpn, null);
        builder.setView(dialogView);
        RelativeLayout laghv = (RelativeLayout) dialogView.findViewById(R.id.relllaghv);
        laghv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        try {
            alertDialog.show();
        } catch (Exception e) {
        }
    }
    /**
     * Builds the non-cancelable progress dialog and rebinds the progress views the upload listener
     * writes to, then schedules filesupload after 2200 ms on the calling thread's looper. Because
     * the dialog replaces alertDialog, the upload callbacks close this dialog. The cancel button
     * only dismisses it and does not stop a request already scheduled or sent.
     */
    public void showprogressupload(int productId) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.showprogressupload, null);
        builder.setView(dialogView);
        mUploadProgress = (ProgressBar) dialogView.findViewById(R.id.upload_progress);
        mUploadProgress2 = (ProgressBar) dialogView.findViewById(R.id.upload_progress2);
        progressText = (TextView) dialogView.findViewById(R.id.textprogress);
        laghvText = (TextView) dialogView.findViewById(R.id.textlaghv);
        laghvLayout = (RelativeLayout) dialogView.findViewById(R.id.laghv);
        statusText = (TextView) dialogView.findViewById(R.id.textstatus);
        laghvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                filesupload(productId);
            }
        }, 2200L);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();

    }
    /**
     * Opens the upload help dialog with a white-tinted spinner. Its confirm action starts image
     * selection: on Android 6 or later it goes through checkPermission, and on older releases it
     * opens the multi-picker directly. Either way the help dialog then closes.
     */
    public void verificationmodule() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.verificationupload, null);
        builder.setView(dialogView);
         AppCompatButton yes = (AppCompatButton) dialogView.findViewById(R.id.yes);
         AppCompatButton no = (AppCompatButton) dialogView.findViewById(R.id.no);
         RelativeLayout pnj = (RelativeLayout) dialogView.findViewById(R.id.pnj);
         TextView txyek = (TextView) dialogView.findViewById(R.id.txyek);
        indeterminateProgress=(ProgressBar)  dialogView.findViewById(R.id.progress);
         RelativeLayout pnjcancel = (RelativeLayout) dialogView.findViewById(R.id.pnjcancel);
         TextView filterdone = (TextView) dialogView.findViewById(R.id.filterdone);
        indeterminateProgress.getIndeterminateDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);

        verificationDialog = builder.create();
        verificationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        verificationDialog.show();
        pnj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermission(productId);
                }else
                {
                    AndroidImagePicker.getInstance().pickMulti(uploadimage.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items)
                        {
                            int countImage=0;
                            if(items != null)
                                countImage=items.size();
                            imagePaths.clear();
                            for(int i=0;i<items.size();i++)
                            {
                                imagePaths.add(items.get(i).path);
                            }
                            showprogressupload(productId);
                        }
                    });
                }
                verificationDialog.dismiss();
            }
        });
        pnjcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verificationDialog.dismiss();
            }
        });

    }
    /**
     * GET getgallery with the shared credential headers; Sourceid carries the product id and type
     * carries the page number.
     */
    private interface Galleryservise {

        @GET("getgallery")
        Call<ResponseGallery> getgallery(@Header("ucode") String ucode,
                                        @Header("Token") String token,
                                        @Header("IMEI") String IMEI,
                                        @Header("username") String Username,
                                        @Header("password") String passwordI,
                                        @Header("city") int cityId,
                                        @Header("version") String version,
                                        @Query("Sourceid") int Sourceid,
                                        @Query("type") int type
        );
    }
    /**
     * Multipart POST to SaveImageGallery: ProductId as a form part plus a list of prebuilt file
     * parts, each named "Image".
     */
    private interface FileUploadService {
        @Multipart
        @POST("SaveImageGallery")
        Call<ResponseUploadImage> saveImageGallery(@Header("ucode") String ucode,
                                            @Header("Token") String token,
                                            @Header("IMEI") String IMEI,
                                            @Header("username") String Username,
                                            @Header("password") String passwordI,
                                            @Header("city") int cityId,
                                            @Header("version") String version,
                                            @Part("ProductId") RequestBody ProductId,
                                            @Part List<MultipartBody.Part> imageFiles
        );
    }
    /**
     * GET RemoveImageGallery that takes the gallery item's id as the Id query value and returns a
     * General result whose errorCode 0 means the item was removed.
     */
    private interface changeservise {
        @GET("RemoveImageGallery")
        Call<General> removeImageGallery(@Header("ucode") String ucode,
                                @Header("Token") String token,
                                @Header("IMEI") String IMEI,
                                @Header("username") String Username,
                                @Header("password") String passwordI,
                                @Header("city") int cityId,
                                @Header("version") String version,
                                @Query("Id") int galleryId
        );
    }

}
