/*
 * A screen where the user views, uploads and deletes their documents through a remote API.
 * onCreate binds the views, injects retrofit and calls getdocuments. On success, getdocuments sets
 * the four verification icons and chains to getdocumenttypes, which fills documentTypes and builds
 * the document list. Choosing a type and then taking a photo leads through onActivityResult to
 * savedocuments, and a checkdelet event from EventBus leads to deletdocuments or download. A
 * successful save or delete calls getdocuments again so the list and icons refresh, and every
 * request sends the same credential headers read from PrefManager.
 */
package com.prinelix.mihmansho.Fragment;

import android.Manifest;
import android.app.AlertDialog;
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
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Adapter.listdetailsdocument;
import com.prinelix.mihmansho.Adapter.listtaeed;
import com.prinelix.mihmansho.Application;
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

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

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

public class documents extends AppCompatActivity
{
    RelativeLayout statusLayout;
    RelativeLayout backArrow;
    TextView headerName;
    TextView documentTypeText;
    RelativeLayout documentTypeLayout;
    RecyclerView recyclerView;
    LinearLayout mojavezLayout;
    EditText mojavezEdit;
    SelectableRoundedImageView documentImage;
    AppCompatButton getImageButton;
    AppCompatButton uploadButton;
    /**
     * Holds the image encoded by Utilty.convertImageToStringForServer. The empty string means no
     * image has been captured yet, and uploadButton checks for that before sending.
     */
    String documentImageData="";
    /**
     * Request code that startCameraActivity passes to startActivityForResult and that
     * onActivityResult matches.
     */
    public static final int PICK_USER_PROFILE_IMAGE = 1000;
    /**
     * Id of the chosen document type. 0 means none is chosen, and getImageButton will not open the
     * camera until it changes.
     */
    int selectedTypeId;
    PrefManager prefManager;
    @Inject
    Retrofit retrofit;
    /**
     * documentList is filled by getdocuments and feeds the listdetailsdocument adapter;
     * documentTypes is filled by getdocumenttypes and feeds the type-picker dialog.
     */
    List<Doclist> documentList;
    List<DocumentTypeList> documentTypes;
    listtaeed documentTypeAdapter;
    /**
     * These are the inputs and output of the percentage worked out in a download's completion
     * receiver; downloadedCount starts at 1 in the constructor.
     */
    int totalDownloadSize;
    int downloadedCount;
    int downloadPercent;
    /**
     * Progress dialog shared by the delete and save flows. OnCustomEvent and onActivityResult
     * assign it before a request, and every callback outcome of deletdocuments and savedocuments
     * dismisses it.
     */
    private ProgressDialog nDialog;

    /**
     * These are the four verification indicators. getdocuments sets each one to cancelrequest or
     * to check from the matching flag in the response.
     */
    ImageView meliVerifyImage;
    ImageView addressVerifyImage;
    ImageView emailVerifyImage;
    ImageView mobileVerifyImage;

    public documents()
    {
        downloadedCount=1;
    }

    /**
     * Receives checkdelet events posted on EventBus while this activity is registered, from
     * onStart until onDestroy. The two flags are checked independently, so one event with both set
     * triggers a delete and a download. The dialog is created before deletdocuments runs because
     * that method's callbacks dismiss nDialog.
     */
    @Subscribe
    public void OnCustomEvent(checkdelet event)
    {
        if(event.getyes())
        {
            nDialog=new ProgressDialog(this);
            nDialog.setMessage("لطفا منتظر بمانید ");
            nDialog.setIndeterminate(false);
            nDialog.setCancelable(true);
            nDialog.show();
            deletdocuments(event.getid());
        }
        if(event.getdownload())
        {
            // The name is always "as", so each download from here targets DCIM/mihmansho/as.jpg
            // and replaces the previous one.
            download(Utilty.addresshelp(event.getFileurl()),"as");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wraps the base context with ViewPump so its interceptors apply to views inflated by this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Sends a removedocument POST for the given id. On error code "0" it shows the server's
     * message and reloads through getdocuments; otherwise it only shows the message. Nothing is
     * sent when Utilty.showstatusnet reports no connection.
     */
    public void deletdocuments(int id)
    {
        if (Utilty.showstatusnet(documents.this))
        {
            try
            {
                retrofit.create(removedocumentservice.class)
                        .removedocument(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                                prefManager.Username(), prefManager.Password(), prefManager.getcity(),prefManager.getVersion(),id)
                        .enqueue(new Callback<General>()
                        {
                            @Override
                            public void onResponse(@NonNull Call<General> call, @NonNull Response<General> response)
                            {
                                // Retrofit gives a null body for a non-2xx response or one it
                                // could not convert, and that case is reported as a generic server
                                // error.
                                if(response.body()==null)
                                {
                                    Utilty.showmessage(documents.this,"خطا در ارتباط با سرور");
                                    nDialog.dismiss();
                                    return;
                                }
                                // The error code is compared as text, so success is only the value
                                // whose string form is exactly "0".
                                if(response.body().getErrorCode().toString().equals("0"))
                                {
                                    Utilty.showmessage(documents.this,response.body().getErrorDescription());
                                    nDialog.dismiss();
                                    getdocuments();

                                }
                                else
                                   {
                                       Utilty.showmessage(documents.this,response.body().getErrorDescription());
                                       nDialog.dismiss();
                                   }
                            }
                            @Override
                            public void onFailure(@NonNull Call<General> call, @NonNull Throwable t)
                            {
                                nDialog.dismiss();
                            }
                        });

            }
            catch (Exception ex)
            {
                nDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        // Undoes the EventBus registration made in onStart and the receiver registration made in
        // onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(downloadIdReceiver);
    }

    /**
     * Retrofit service for deletion. Every header carries a PrefManager value, and the document id
     * goes in the query string.
     */
    private interface removedocumentservice
    {
        @POST("removedocument")
        Call<General> removedocument(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI")String uniqid,@Header("username")String username,@Header("password")String password,@Header("city") int city,@Header("version") String version,@Query("id")int id);
    }

    // Posts a notification once every tracked download has finished.
    BroadcastReceiver downloadIdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the broadcast carries no id.
            long downloadingId = intent.getLongExtra(DownloadManager
                    .EXTRA_DOWNLOAD_ID, -1);
            Log.e("IN", "" + downloadingId);
            // downloadingId is boxed to Long, so ArrayList.remove(Object) removes it by value
            // rather than treating it as an index, and an id not in the list leaves the list
            // unchanged. Example: after downloads 10 and 11 are queued, the broadcast for 10
            // leaves [11] and posts nothing; the broadcast for 11 empties the list and posts the
            // notice.
            pendingDownloadIds.remove(downloadingId);
            if (pendingDownloadIds.isEmpty()) {
                Log.e("INSIDE", "" + downloadingId);
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(documents.this)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle("GadgetSaint")
                                .setContentText("All Download completed");
                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Because the notification id is fixed at 455, a later completion notice replaces
                // an earlier one instead of stacking.
                mNotificationManager.notify(455, mBuilder.build());
            }
        }
    };

    private DownloadManager downloadManager;
    private long refid;
    private Uri Download_Uri;
    ArrayList<Long> pendingDownloadIds = new ArrayList<>();
    /**
     * Holds only the receiver from the latest download call. Each call overwrites it, and each
     * receiver unregisters itself.
     */
    private BroadcastReceiver mDLCompleteReceiver;
    public static Long lastDownloadId;

    /**
     * Queues newurl with the system DownloadManager, to be saved at DCIM/mihmansho/<name>.jpg over
     * mobile or Wi-Fi with a visible notification. It then registers a one-shot receiver for that
     * download and adds its id to pendingDownloadIds for downloadIdReceiver.
     */
    public void download(String newurl,String name)
    {
        DownloadManager.Request request = null;
        try
        {
            request = new DownloadManager.Request(Uri.parse(newurl));
        }
        catch (IllegalArgumentException e)
        {
            request = new DownloadManager.Request(Uri.parse(newurl));
        }

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setTitle("اینستا مگا");
        request.setDescription("در حال دانلود");

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        String newfilemane = newurl.substring(newurl.lastIndexOf(".") + 1);
        String newfilemane0 = newfilemane.toLowerCase();
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "mihmansho", name + ".jpg");

            // Any existing file at that path is deleted first, so the destination is free when the
            // download is written.
            if (file.exists()) {
                file.delete();
            }

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM + File.separator + "mihmansho", name + ".jpg");

        // Lets the media scanner index the finished file.
        request.allowScanningByMediaScanner();

        final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        final long downloadId = manager.enqueue(request);
        // Only the most recent id is kept in lastDownloadId. Every id is also tracked in
        // pendingDownloadIds.
        lastDownloadId = downloadId;
        pendingDownloadIds.add(downloadId);

        // Every ACTION_DOWNLOAD_COMPLETE broadcast reaches this receiver, so it compares the
        // broadcast's id with the one captured from this call and ignores other downloads.
        mDLCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                if (downloadId == referenceId) {
                    // Unregistering on the first matching broadcast makes the receiver one-shot.
                    // Using this targets this exact instance, even after mDLCompleteReceiver has
                    // been replaced by a later call.
                    documents.this.unregisterReceiver(this);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = manager.query(query);
                    // moveToFirst is false when the download row no longer exists; in that case
                    // only the cursor is closed.
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            String downloadFilePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            // Example: downloadedCount 1 and totalDownloadSize 4 give 1.0/4*100 =
                            // 25. The double cast keeps the division from truncating to 0.
                            downloadPercent = (int) ((double) downloadedCount / (totalDownloadSize) * 100);
                        }
                    }
                    c.close();
                }
            }
        };

        registerReceiver(mDLCompleteReceiver, new IntentFilter(DownloadManager
                .ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Loads the user's documents and verification flags. On success it sets the icons, stores
     * documentList and chains to getdocumenttypes, which draws the list. statusLayout is hidden
     * only at the end of that chain or when this request fails.
     */
    public void getdocuments()
    {
        if (Utilty.showstatusnet(documents.this))
        {
            try
            {
                retrofit.create(getdocumentssservice.class)
                        .getdocuments(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                                prefManager.Username(), prefManager.Password(), prefManager.getcity(),prefManager.getVersion())
                        .enqueue(new Callback<Getdocuments>()
                        {
                            @Override
                            public void onResponse(@NonNull Call<Getdocuments> call, @NonNull Response<Getdocuments> response)
                            {
                                if(response.body()==null)
                                {
                                    Utilty.showmessage(documents.this,"خطا در ارتباط با سرور");
                                    return;
                                }
                                if(response.body().getErrorCode().toString().equals("0"))
                                {
                                    // All icons are reset first because this method runs again
                                    // after each save or delete. Without the reset, a flag that
                                    // became false would keep its old check.
                                    meliVerifyImage.setImageResource(R.drawable.cancelrequest);
                                    addressVerifyImage.setImageResource(R.drawable.cancelrequest);
                                    emailVerifyImage.setImageResource(R.drawable.cancelrequest);
                                    mobileVerifyImage.setImageResource(R.drawable.cancelrequest);

                                    if(response.body().getVerifyCodeMeli())
                                       meliVerifyImage.setImageResource(R.drawable.check);
                                    if(response.body().getVerifyAddress())
                                        addressVerifyImage.setImageResource(R.drawable.check);
                                    if(response.body().getVerifyEmail())
                                        emailVerifyImage.setImageResource(R.drawable.check);
                                    if(response.body().getVerifyMobile())
                                        mobileVerifyImage.setImageResource(R.drawable.check);

                                    // documentList must be stored before getdocumenttypes runs,
                                    // because that method's callback builds the adapter from it.
                                    documentList=response.body().getDocumentList();
                                    getdocumenttypes();

                                }
                                else
                                    Utilty.showmessage(documents.this,response.body().getErrorDescription());
                            }
                            @Override
                            public void onFailure(@NonNull Call<Getdocuments> call, @NonNull Throwable t)
                            {
                                statusLayout.setVisibility(View.GONE);
                                Utilty.showmessage(documents.this,"خطا در ارتباط با سرور");
                            }
                        });

            }
            catch (Exception ex)
            {
            }
        }
    }

    private interface getdocumentssservice
    {
        @GET("getdocuments")
        Call<Getdocuments> getdocuments(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI")String uniqid,@Header("username")String username,@Header("password")String password,@Header("city") int city,@Header("version") String version);
    }

    /**
     * Loads the document types into documentTypes, then builds a new listdetailsdocument adapter
     * over documentList and hides statusLayout. It depends on getdocuments having filled
     * documentList first, and getdocuments is the only caller here.
     */
    public void getdocumenttypes()
    {
        if (Utilty.showstatusnet(documents.this))
        {
            try
            {
                retrofit.create(getdocumenttypesservice.class)
                        .getdocumenttypes(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                                prefManager.Username(), prefManager.Password(), prefManager.getcity(),prefManager.getVersion())
                        .enqueue(new Callback<Getdocumenttypes>()
                        {
                            @Override
                            public void onResponse(@NonNull Call<Getdocumenttypes> call, @NonNull Response<Getdocumenttypes> response)
                            {
                                if(response.body()==null)
                                {
                                    Utilty.showmessage(documents.this,"خطا در ارتباط با سرور");
                                    return;
                                }
                                if(response.body().getErrorCode().toString().equals("0"))
                                {
                                    documentTypes=response.body().getDocumentTypeList();

                                    recyclerView.setHasFixedSize(true);

                                    // A fresh adapter and layout manager are attached on each
                                    // reload, so the list shows the latest documentList.
                                    listdetailsdocument adapter=new listdetailsdocument(documentList, documents.this);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(documents.this,LinearLayoutManager.VERTICAL, false));
                                    recyclerView.setAdapter(adapter);

                                    statusLayout.setVisibility(View.GONE);
                                }
                                else
                                    Utilty.showmessage(documents.this,response.body().getErrorDescription());
                            }
                            @Override
                            public void onFailure(@NonNull Call<Getdocumenttypes> call, @NonNull Throwable t)
                            {
                                Utilty.showmessage(documents.this,"خطا در ارتباط با سرور");
                            }
                        });

            }
            catch (Exception ex)
            {
            }
        }

    }

    private interface getdocumenttypesservice
    {
        @GET("getdocumenttypes")
        Call<Getdocumenttypes> getdocumenttypes(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI")String uniqid,@Header("username")String username,@Header("password")String password,@Header("city") int city,@Header("version") String version);
    }

    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is already granted or the SDK is below 23.
     * Otherwise it starts a permission request with code 1 and returns false, and the user's
     * answer arrives later in onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int firstResult = grantResults[0];

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK camera result for PICK_USER_PROFILE_IMAGE is handled. A cancelled
        // capture leaves documentImageData and the preview unchanged.
        if (resultCode == RESULT_OK  && PICK_USER_PROFILE_IMAGE == requestCode && resultCode==RESULT_OK)
        {
            Bitmap _bitmap = ImagePicker.getImageFromResult(this, resultCode, data);
            // The encoded image is kept so uploadButton can send it again later.
            documentImageData=Utilty.convertImageToStringForServer(_bitmap);
            documentImage.setVisibility(View.VISIBLE);

            documentImage.setImageBitmap(_bitmap);

            nDialog=new ProgressDialog(documents.this);
            nDialog.setMessage("لطفا منتظر بمانید ");
            nDialog.setIndeterminate(false);
            nDialog.setCancelable(true);
            nDialog.show();
            // The capture is uploaded at once with an empty name, so a mojavezEdit value for type
            // 3 is only sent through uploadButton.
            savedocuments(selectedTypeId,Utilty.convertImageToStringForServer(_bitmap),"");

        }
    }

    /**
     * Binds the views and injects retrofit before getdocuments runs, because every request goes
     * through the injected Retrofit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.documents);
        headerName=findViewById(R.id.headername);
        backArrow=findViewById(R.id.backArrow);

        TextView doorName=findViewById(R.id.tozih);

        TextView statusName=findViewById(R.id.statusname);
        TextView statusName2=findViewById(R.id.statusname2);
        TextView statusName3=findViewById(R.id.statusname3);
        TextView statusName4=findViewById(R.id.statusname4);

        meliVerifyImage=findViewById(R.id.pic);
        addressVerifyImage=findViewById(R.id.pic2);
        emailVerifyImage=findViewById(R.id.pic3);
        mobileVerifyImage=findViewById(R.id.pic4);

        documentTypeText=findViewById(R.id.txtcity);
        documentTypeLayout=findViewById(R.id.doo);

        mojavezLayout=findViewById(R.id.linmojavez);
        mojavezEdit=findViewById(R.id.mojavez);

        documentImage=findViewById(R.id.image);

        getImageButton=findViewById(R.id.getimage);

        statusLayout=findViewById(R.id.rellstatus);

        uploadButton=findViewById(R.id.upload);

        recyclerView=findViewById(R.id.mainrecycler);

        // 0 marks that no document type is chosen yet.
        selectedTypeId=0;

        documentTypeText.setText("مدرک را انتخاب کنید ");
        prefManager=new PrefManager(documents.this);

        ((Application)getApplication()).getNetComponentjadid("sample_user").inject(documents.this);

        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // downloadIdReceiver stays registered for the activity's lifetime and is unregistered in
        // onDestroy.
        registerReceiver(downloadIdReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        headerName.setText("مدیریت مدارک");

        // The first load can start here because retrofit was injected above and the views it
        // updates are already bound.
        getdocuments();

        backArrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        documentTypeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens a dialog that lists documentTypes through listtaeed. A tapped position
                // indexes documentTypes directly because the adapter is built over that same list.
                AlertDialog.Builder builder = new AlertDialog.Builder(documents.this);
                View view = getLayoutInflater().inflate(R.layout.citydialog,null);
                builder.setView(view);
                RecyclerView documentTypeRecycler=view.findViewById(R.id.recycler_city);
                documentTypeRecycler.setLayoutManager(new LinearLayoutManager(documents.this));
                documentTypeAdapter=new listtaeed(documentTypes,documents.this);
                documentTypeRecycler.setAdapter(documentTypeAdapter);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();
                documentTypeRecycler.addOnItemTouchListener(new RecyclerTouchListener(documents.this, documentTypeRecycler, new toursfragment.ClickListener()
                {
                    @Override
                    public void onClick(View view, int position)
                    {
                        documentTypeText.setText(documentTypes.get(position).getName());
                        selectedTypeId=documentTypes.get(position).getId();

                        // Type id 3 shows mojavezLayout and any other id hides it. uploadButton
                        // uses the same test to decide whether to send mojavezEdit's text.
                        if(selectedTypeId==3)
                          mojavezLayout.setVisibility(View.VISIBLE);
                        else
                            mojavezLayout.setVisibility(View.GONE);

                        dialog.dismiss();
                    }

                    @Override
                    public void onLongClick(View view, int position)
                    {
                    }
                }));


            }
        });

        getImageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The camera opens only after a type is chosen, because onActivityResult uploads
                // under selectedTypeId straight away.
                if(selectedTypeId==0)
                    Utilty.showmessage(documents.this,"لطفا نوع مدرک را انتخاب کنید ");
                else
                    startCameraActivity();
            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both branches need a captured image. They differ only in the name argument,
                // which carries mojavezEdit's text for type 3 and is empty otherwise.
                if(selectedTypeId==3)
                {
                    if(documentImageData.equals(""))
                       Utilty.showmessage(documents.this,"لطفا تصویر مدرک را انتخاب کنید");
                    else
                      savedocuments(selectedTypeId,documentImageData,mojavezEdit.getText().toString());
                }
                else
                    {
                        if(documentImageData.equals(""))
                            Utilty.showmessage(documents.this,"لطفا تصویر مدرک را انتخاب کنید");
                        else
                            savedocuments(selectedTypeId,documentImageData,"");
                    }
            }
        });

    }



    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so this check avoids a second
        // register call, which EventBus rejects with an exception.
        if (EventBus.getDefault().isRegistered(this)) {

        } else {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Posts the encoded image as the form field Document, with docid and name as query parameters.
     * On error code "0" it shows message 7 through Utilty.showmessagelist and reloads through
     * getdocuments.
     */
    public void savedocuments(int docid,String doc,String name)
    {
        if (Utilty.showstatusnet(documents.this))
        {
            try
            {
                retrofit.create(savedocumentsservice.class)
                        .savedocuments(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                                prefManager.Username(), prefManager.Password(), prefManager.getcity(),prefManager.getVersion(),docid,doc,name)
                        .enqueue(new Callback<SaveDocuments>()
                        {
                            @Override
                            public void onResponse(@NonNull Call<SaveDocuments> call, @NonNull Response<SaveDocuments> response)
                            {
                                if(response.body()==null)
                                {
                                    Utilty.showmessage(documents.this,"خطا در ارتباط با سرور");
                                    nDialog.dismiss();
                                    return;
                                }
                                if(response.body().getErrorCode().toString().equals("0"))
                                {
                                    Utilty.showmessagelist(documents.this,7);
                                    nDialog.dismiss();
                                    getdocuments();

                                }
                                else
                                {
                                    Utilty.showmessage(documents.this,response.body().getErrorDescription());
                                    nDialog.dismiss();
                                }
                            }
                            @Override
                            public void onFailure(@NonNull Call<SaveDocuments> call, @NonNull Throwable t)
                            {
                                nDialog.dismiss();
                            }
                        });

            }
            catch (Exception ex)
            {
                nDialog.dismiss();
            }
        }
    }

    private interface savedocumentsservice
    {
        @FormUrlEncoded
        @POST("savedocuments")
        Call<SaveDocuments> savedocuments(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI")String uniqid,@Header("username")String username,@Header("password")String password,@Header("city") int city,@Header("version") String version,@Query("DocumentType") int doccode, @Field("Document")String docdata,@Query("name") String name);
    }

    /**
     * If no app can handle ACTION_IMAGE_CAPTURE, resolveActivity returns null and nothing starts,
     * with no message to the user.
     */
    public void startCameraActivity() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, PICK_USER_PROFILE_IMAGE);
        }
    }

    /**
     * Queues url with DownloadManager without registering a receiver, and the returned id is not
     * added to pendingDownloadIds.
     */
    public void startDownload(String url) {
        DownloadManager downloadManager = (DownloadManager) this.getSystemService(this.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription("در حال دانلود " );
        request.setDestinationUri(Uri.parse("give your local path"));
        long refid = downloadManager.enqueue(request);
    }

}
