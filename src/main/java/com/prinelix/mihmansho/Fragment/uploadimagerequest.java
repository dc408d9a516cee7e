/*
 * An activity that shows the images attached to a booking request in a three-column grid and lets
 * the user pick more images, shrink and rotate them, and upload them in one multipart request
 * while a dialog shows progress. On creation it reads the product and request ids from the intent
 * extras, injects Retrofit and loads the gallery. The help layout opens a dialog whose pick option
 * leads to a multi-image picker, through a permission check on API 23 and above. Picked paths land
 * in imagePaths, and showprogressupload opens the progress dialog and schedules filesupload, which
 * writes temporary JPEGs, sends them, deletes them and reloads the gallery. The dialog field is
 * reassigned by several dialogs, so later dismissals close whichever one was created last.
 */
package com.prinelix.mihmansho.Fragment;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.joooonho.SelectableRoundedImageView;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class uploadimagerequest extends AppCompatActivity {


    /**
     * Grid that displays galleryImages through galleryAdapter; it is rebuilt on every successful
     * gallery load.
     */
    RecyclerView imageRecycler;
    @Inject
    Retrofit retrofit;
    /**
     * Indeterminate spinner inside the pick-images dialog, tinted with filterColor when that
     * dialog is built.
     */
    ProgressBar verificationProgress;

    PrefManager prefManager;
    /**
     * dialog is shared: showalertvpn and showprogressupload both assign it, and the upload
     * callbacks dismiss whatever it holds at that moment.
     */
    AlertDialog verificationDialog, dialog;
    LinearLayout helpLayout;
    RelativeLayout backArrow,cancelLayout,statusLayout;
    TextView headerText, sendImagesText, statusText, closeText, progressText;
    /**
     * Holds the last resized and rotated image produced by filesupload; each loop pass overwrites
     * it.
     */
    Bitmap bitmap;
    /**
     * File paths of the images chosen in the current pick; every pick clears and refills it, and
     * filesupload reads it.
     */
    List<String> imagePaths = new ArrayList<>();
    String productName;
    gallerylist galleryAdapter;
    /**
     * galleryType is fixed to 4 in onCreate and sent as the gallery type query on every reload.
     */
    int productId, requestId, galleryType;
    Intent intent;
    /**
     * Set to true only when the single-image dialog opens; nothing here reads it back.
     */
    boolean statusChanged = false;
    /**
     * Images currently shown; getgallery replaces the list and ChangeStatusImage removes entries
     * from it by position.
     */
    List<Gallery2> galleryImages = new ArrayList<>();
    String specificMessage;
    /**
     * Most recent progress report seen by the upload listener, kept across reports so older
     * request ids can be told apart from newer ones.
     */
    private ProgressInfo mLastUploadingingInfo;
    /**
     * mUploadProgress shows the determinate percentage while bytes are sent; mUploadProgress2
     * replaces it once sending finishes.
     */
    private ProgressBar mUploadProgress, mUploadProgress2;
    /**
     * White, used to tint the spinner in the pick-images dialog.
     */
    int filterColor = Color.parseColor("#ffffff");

    /**
     * Request code passed with every runtime permission request made here.
     */
    public static final int MY_PERMISSIONS_REQUEST = 1;

    /**
     * Either asks for storage and camera permissions or, when
     * Helper.checkPermissionForExternalStorage returns false, opens the multi-image picker
     * directly. In the first case no picker is opened by this call.
     */
    private void checkPermission(int requestId) {

        if (Helper.checkPermissionForExternalStorage(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 33 (TIRAMISU) image reading is requested through READ_MEDIA_IMAGES
                // instead of READ_EXTERNAL_STORAGE; the other two permissions are the same in both
                // branches.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
                            CAMERA,}, MY_PERMISSIONS_REQUEST);
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                                    WRITE_EXTERNAL_STORAGE,
                                    CAMERA,},
                            MY_PERMISSIONS_REQUEST);
                }

            }
        } else {
            // The second argument asks the picker for multiple selection; the listener receives
            // all chosen items at once.
            AndroidImagePicker.getInstance().pickMulti(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(List<ImageItem> items) {
                    if (items != null && items.size() > 0) {

                    }
                    // Clearing first means a new pick replaces the previous selection instead of
                    // adding to it, so images already uploaded are not sent again.
                    imagePaths.clear();
                    for (int i = 0; i < items.size(); i++) {
                        //this is an image uri path
                        imagePaths.add(items.get(i).path);
                    }

                    // Upload starts right after picking, using the ids read from the intent
                    // extras.
                    showprogressupload(requestId, productId);

                }
            });


        }

    }


    /**
     * Retrofit endpoint that removes one gallery image by its Id; it carries the same seven
     * identity headers as the other two endpoints.
     */
    private interface changeservise {
        @GET("RemoveImageGallery")
        Call<General> removeImageGallery(@Header("ucode") String userId, @Header("Token") String token, @Header("IMEI") String IMEI,
                                @Header("username") String username, @Header("password") String password, @Header("city") int city
                , @Header("version") String version

                , @Query("Id") int Id);
    }

    /**
     * Retrofit endpoint that lists gallery images for a source id and a type; getgallery passes
     * requestId as Sourceid and galleryType as type.
     */
    private interface Galleryservise {
        @GET("getgallery")
        Call<ResponseGallery> getgallery(@Header("ucode") String userId, @Header("Token") String token, @Header("IMEI") String IMEI,
                                        @Header("username") String username, @Header("password") String password, @Header("city") int city
                , @Header("version") String version

                , @Query("Sourceid") int productId
                , @Query("type") int type);
    }

    @Subscribe
    public void OnCustomEvent(sendimagegallery sendimagegallery) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for every layout this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadimage);
        // Gallery type 4 is used for every gallery request this screen makes.
        galleryType = 4;
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });
        Application myapp = (Application) this.getApplication();
        // Injection fills the retrofit field and must run before getgallery or filesupload call
        // retrofit.create.
        myapp.getNetComponentjadid("sample_user").inject(this);
        intent = getIntent();
        // Without extras the ids stay 0 and productName stays null.
        if (intent.getExtras() != null) {
            productId = intent.getExtras().getInt("productid");
            requestId = intent.getExtras().getInt("requestid");
            productName = intent.getExtras().getString("name");
            specificMessage = intent.getExtras().getString("specificmessage");
        }
        // init must run before the listeners below, because it assigns the views they are set on.
        init();


        // Created before getgallery, which reads the identity headers from it.
        prefManager = new PrefManager(this);


        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });


        // The header is shown only for a non-empty name; a successful gallery load later replaces
        // it with the server title.
        if (!productName.equals("")) {
            headerText.setText("ارسال تصاویر رزرو" + " ( " + productName + " )");
            headerText.setTextSize(13);
        }
        // Shows the product id converted to Persian digits, for example 125 becomes its
        // Persian-digit form.
        sendImagesText.setText("تصاویر رزرو" + " ( " + "کد:" + FormatHelper.toPersianNumber2(Integer.toString(productId)) + " )");


        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verificationmodule();

            }
        });


        // The initial load uses requestId as the gallery source id, the same id the upload
        // callback reloads with.
        getgallery(requestId, galleryType);




        if (specificMessage != null) {
            Utilty.showSpecificMessage(this, specificMessage);
        }
        // This dialog appears on every creation of the activity.
        showalertvpn();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the activity is visible; onStop unregisters it, so events posted
        // while stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a non-cancelable notice dialog that closes only through its relllaghv button.
     */
    public void showalertvpn() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alertvpn, null);
        dialogBuilder.setView(dialogView);
        RelativeLayout laghv = (RelativeLayout) dialogView.findViewById(R.id.relllaghv);
        laghv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Assigns the shared dialog field, which the button listener above reads when clicked, so
        // it dismisses this dialog unless another has replaced it.
        dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Builds the non-cancelable progress dialog, stores its views in fields for the upload
     * listener, and starts filesupload after a delay.
     */
    public void showprogressupload(int requestId, int productId) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.showprogressupload, null);
        dialogBuilder.setView(dialogView);
        // These fields must be set before any progress report arrives, because the upload listener
        // writes to them without null checks.
        mUploadProgress = (ProgressBar) dialogView.findViewById(R.id.upload_progress);
        mUploadProgress2 = (ProgressBar) dialogView.findViewById(R.id.upload_progress2);
        progressText = (TextView) dialogView.findViewById(R.id.textprogress);
        closeText = (TextView) dialogView.findViewById(R.id.textlaghv);
        cancelLayout = (RelativeLayout) dialogView.findViewById(R.id.laghv);
        statusText = (TextView) dialogView.findViewById(R.id.textstatus);



        // Closes only the dialog; it does not cancel a request that is already running.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // A Handler created without a looper argument posts to the looper of the calling thread.
        Handler handler = new Handler();

        // The 2200 ms delay gives the dialog time to appear. The dialog field is assigned below,
        // before the delay ends, so filesupload dismisses this dialog and not an earlier one.
        handler.postDelayed(new Runnable() {
            public void run() {

                filesupload(requestId, productId);

            }
        }, 2200);


        dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // An exception from show is swallowed; the delayed upload is already scheduled and runs
        // regardless.
        try {

            dialog.show();

        } catch (Exception ex) {

        }


    }

    /**
     * Opens the pick-images dialog; its pnj option starts image selection and pnjcancel only
     * closes it.
     */
    public void verificationmodule() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.verificationupload, null);
        dialogBuilder.setView(dialogView);
        AppCompatButton ok = (AppCompatButton) dialogView.findViewById(R.id.yes);
        AppCompatButton cancel = (AppCompatButton) dialogView.findViewById(R.id.no);

        RelativeLayout pnj = (RelativeLayout) dialogView.findViewById(R.id.pnj);
        TextView txyek = (TextView) dialogView.findViewById(R.id.txyek);
        verificationProgress = (ProgressBar) dialogView.findViewById(R.id.progress);
        RelativeLayout pnjcancel = (RelativeLayout) dialogView.findViewById(R.id.pnjcancel);
        TextView filterdone = (TextView) dialogView.findViewById(R.id.filterdone);
        // SRC_IN tints the spinner drawable entirely with filterColor, keeping only its shape.
        verificationProgress.getIndeterminateDrawable().setColorFilter(filterColor, android.graphics.PorterDuff.Mode.SRC_IN);
        verificationDialog = dialogBuilder.create();
        verificationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        verificationDialog.show();


        pnj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // On API 23 and above runtime permissions apply, so selection goes through
                // checkPermission; older versions open the picker directly.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                    checkPermission(requestId);
                } else {
                    AndroidImagePicker.getInstance().pickMulti(uploadimagerequest.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                            }
                            imagePaths.clear();
                            for (int i = 0; i < items.size(); i++) {
                                //this is an image uri path
                                imagePaths.add(items.get(i).path);
                            }

                            showprogressupload(requestId, productId);

                        }
                    });
                }

                // The dialog is dismissed right after selection starts, without waiting for the
                // picker result.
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
     * Shows one gallery image with a switch set from its status; the linhazv button sends a
     * removal request for that image and lincancell closes the dialog.
     */
    private void showverification(int position) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.changestatus, null);
        dialogBuilder.setView(dialogView);
        SelectableRoundedImageView pic = (SelectableRoundedImageView) dialogView.findViewById(R.id.homepic);
        Switch statusSwitch = (Switch) dialogView.findViewById(R.id.switchlast);
        AppCompatButton ok = (AppCompatButton) dialogView.findViewById(R.id.yes);
        AppCompatButton cancel = (AppCompatButton) dialogView.findViewById(R.id.no);
        LinearLayout linhazv = (LinearLayout) dialogView.findViewById(R.id.linhazv);
        LinearLayout lincancell = (LinearLayout) dialogView.findViewById(R.id.lincancell);


        // Utilty.sizepic is given the image URL and 310, and Glide loads the address it returns
        // into the dialog image.
        Glide
                .with(this)
                .load(Utilty.sizepic(galleryImages.get(position).getImageUrl(), "310"))
                .into(pic);


        statusChanged = true;
        // The switch is set before the listener is attached, so this initial value does not
        // trigger onCheckedChanged.
        statusSwitch.setChecked(galleryImages.get(position).getStatus());
        statusSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        linhazv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is the one captured when the dialog opened; ChangeStatusImage
                // removes that index from galleryImages on success.
                ChangeStatusImage(galleryImages.get(position).getId(), position, alertDialog);


            }
        });


        lincancell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


    }

    /**
     * Looks up the activity's own views; the dialog views are looked up separately when each
     * dialog is built.
     */
    public void init() {
        backArrow = (RelativeLayout) findViewById(R.id.backArrow);
        headerText = (TextView) findViewById(R.id.headername);
        helpLayout = (LinearLayout) findViewById(R.id.rellhelp);
        imageRecycler = (RecyclerView) findViewById(R.id.imagerecycler);
        statusLayout = (RelativeLayout) findViewById(R.id.rellstatus);
        sendImagesText = (TextView) findViewById(R.id.sendimages);
    }

    /**
     * Returns a new, not yet created file under the app data directory's Files folder, or null
     * when that folder cannot be created.
     */
    private File getOutputMediaFile() throws PackageManager.NameNotFoundException {


        // getDataDir throws PackageManager.NameNotFoundException if the package lookup fails; this
        // method passes it on to filesupload.
        File Imagedir = new File(getDataDir(getApplicationContext()) + "/Files");


        if (!Imagedir.exists()) {
            if (!Imagedir.mkdirs()) {
                return null;
            }
        }

        // The timestamp includes milliseconds, for example MI_05032024_142530123.jpg, so files
        // made in separate loop passes get distinct names.
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmssSSS").format(new Date());

        String imageFileName = "MI_" + timeStamp + ".jpg";


        File imageFile = new File(Imagedir.getPath() + File.separator + imageFileName);
        return imageFile;
    }

    /**
     * Reads the application's private data directory path from its own PackageInfo.
     */
    public String getDataDir(Context ctx) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
                ctx.getPackageName(),
                0
        );
        return packageInfo.applicationInfo.dataDir;
    }

    /**
     * Handles only request code 6969, whose result carries the chosen image paths in the list
     * extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6969:
                if (data != null) {

                    imagePaths.clear();
                    ArrayList<String> list = data.getStringArrayListExtra("list");
                    // Throws NullPointerException when the result has no list extra, before
                    // imagePaths is refilled.
                    Objects.requireNonNull(list);
                    imagePaths.addAll(list);
                    showprogressupload(requestId, productId);
                }
        }
    }


    /**
     * Does nothing unless Utilty.showstatusnet(this) returns true. Otherwise it re-encodes each
     * chosen image into a temporary JPEG, sends them all in one multipart request, and deletes the
     * temporaries whatever the outcome.
     */
    public void filesupload(int requestId, int productId) {


        if (Utilty.showstatusnet(this)) {

            // Every temporary file is tracked here so each exit path (server response, network
            // failure, size rejection or exception) can delete them.
            final List<File> tempFiles = new ArrayList<>();

            try {

                FileUploadService fileUploadService = retrofit.create(FileUploadService.class);
                // requestId and productId are sent as plain form parts, for example 125 becomes
                // the text part "125".
                RequestBody RequestId =
                        RequestBody.create(
                                MultipartBody.FORM, Integer.toString(requestId));

                RequestBody ProductId =
                        RequestBody.create(
                                MultipartBody.FORM, Integer.toString(productId));



                // stays true unless one of the files is too large
                boolean filesSizeOk = true;

                List<MultipartBody.Part> images = new ArrayList<>();
                // An empty imagePaths produces an empty images list, and the request is still sent
                // with the two id parts.
                for (int i = 0; i < imagePaths.size(); i++) {

                    // EXIF orientation is read from the original file, because a decoded Bitmap
                    // does not keep it.
                    int rotation = getImageRotation(new File(imagePaths.get(i)));
                    Bitmap converetdImage = BitmapFactory.decodeFile(imagePaths.get(i));
                    // Limits the longer side to 2000 pixels and applies the EXIF rotation, so the
                    // server receives an upright image.
                    bitmap = getResizedBitmap(converetdImage, 2000, rotation);
                    File file = getOutputMediaFile();
                    // The file is tracked before writing, so it is deleted even when writing
                    // fails.
                    tempFiles.add(file);


                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {

                        // Quality 100 keeps the most JPEG detail and gives the largest file size.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    } catch (FileNotFoundException e) {
                        Log.d("ar", "File not found: " + e.getMessage());
                        // A write failure skips only this image; the others are still uploaded.
                        continue;
                    } catch (IOException e) {
                        Log.d("ar", "Error accessing file: " + e.getMessage());
                        continue;
                    }


                    // The size limit is 50,000,000 bytes: a 49,999,999-byte file passes and a
                    // 50,000,000-byte file is rejected.
                    if (!isFileAtLeast50MB(file)) {


                        RequestBody ImageFiles =
                                RequestBody.create(
                                        MediaType.parse("multipart/form-data"),
                                        file);


                        // Every image goes in a part named Image with its temporary file name, so
                        // the server receives them as repeated parts.
                        images.add(MultipartBody.Part.createFormData("Image", file.getName(), ImageFiles));

                    } else {
                        // One oversized file cancels the whole upload; no images are sent.
                        filesSizeOk = false;
                        break;
                    }

                }



                if (filesSizeOk) {


                    // The listener is registered under the request URL, and ProgressManager
                    // reports progress for requests sent to that address.
                    ProgressManager.getInstance().addRequestListener("https://www.booking.example/myapi/v1/SaveImageRequest",
                            getUploadListener());


                    fileUploadService.saveImageRequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(),
                            prefManager.getVersion(), RequestId, ProductId, images).enqueue(new Callback<ResponseUploadImage>() {

                        @Override
                        public void onResponse(Call<ResponseUploadImage> call, Response<ResponseUploadImage> response) {

                            // The temporary files are deleted as soon as a response arrives,
                            // because the request body has already been read from them.
                            deleteFiles(tempFiles);
                            ResponseUploadImage res = response.body();
                            // An unsuccessful HTTP response usually has a null body, so the
                            // generic error text is shown; a body with a non-zero error code shows
                            // the server's own description.
                            if (!response.isSuccessful() || res == null || res.getErrorCode() != 0) {
                                dialog.dismiss();
                                Utilty.showmessage(uploadimagerequest.this, res != null ? res.getErrorDescription() : "ارسال تصاویر با خطا مواجه شد !");
                                return;
                            }
                            statusText.setText("تصاویر با موفقیت ارسال شد !");
                            dialog.dismiss();
                            // Reloads the gallery so the grid shows the newly stored images.
                            getgallery(requestId, galleryType);

                        }

                        @Override
                        public void onFailure(Call<ResponseUploadImage> call, Throwable t) {
                            // A network failure deletes the temporaries and closes the progress
                            // dialog, the same as an error response.
                            deleteFiles(tempFiles);
                            dialog.dismiss();
                            Utilty.showmessage(uploadimagerequest.this, "ارسال تصاویر با خطا مواجه شد !");
                        }

                    });


                } else {

                    // Rejected by size: the files written so far are deleted and the size error is
                    // shown.
                    deleteFiles(tempFiles);
                    Utilty.showmessage(this, "حجم یکی از فایل ها بیشتر از 50 مگابایت است !");
                    dialog.dismiss();

                }


            } catch (Exception e) {
                // Catches any exception from decoding, resizing, file creation or request setup,
                // including a null file or bitmap, and cleans up the same way.
                deleteFiles(tempFiles);
                dialog.dismiss();
                Utilty.showmessage(this, "ارسال تصاویر با خطا مواجه شد !");
            }
        }





    }

    /**
     * Deletes each non-null file and empties the list; a failed delete is ignored.
     */
    private void deleteFiles(List<File> files) {
        for (File f : files) {
            if (f != null) {
                f.delete();
            }
        }
        // Emptying the list leaves nothing to delete if it is called again on the same list.
        files.clear();
    }

    /**
     * The length goes through its decimal text and back to an int before being compared with
     * 50,000,000 bytes.
     */
    private boolean isFileAtLeast50MB(File file) {
        String fileLength = Long.valueOf(file.length()).toString();
        Integer justNumbers = Integer.parseInt(fileLength);

        return justNumbers >= 50000000;
    }

    /**
     * Scales so the longer side equals maxSize while keeping the aspect ratio, then rotates by
     * degree. Smaller images are scaled up as well.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int maxSize, int degree) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float ratio = (float) width / (float) height;
        Matrix matrix;
        Bitmap resizedBitmap;

        // Only a ratio above 1 counts as landscape; square images take the else branch and become
        // maxSize by maxSize.
        if (ratio > 1) {
            // Image is landscape
            width = maxSize;
            // Example: 4000x3000 gives ratio 1.333, so the width becomes 2000 and the height 2000
            // / 1.333 = 1500.
            height = (int) ((float) width / ratio);
            matrix = new Matrix();
            matrix.postRotate(degree);

            resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        } else {
            // Image is portrait or square
            height = maxSize;
            // Example: 3000x4000 gives ratio 0.75, so the height becomes 2000 and the width 2000 *
            // 0.75 = 1500.
            width = (int) ((float) height * ratio);
            matrix = new Matrix();
            matrix.postRotate(degree);
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        int newNewWidth = resizedBitmap.getWidth();
        int newNewHeight = resizedBitmap.getHeight();
        // Rotation is applied after scaling, so a 90-degree turn of 2000x1500 produces 1500x2000;
        // with degree 0 the matrix leaves the image unchanged.
        resizedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, newNewWidth, newNewHeight, matrix, true);
        return resizedBitmap;


    }

    /**
     * Maps the three EXIF rotation values to degrees; every other orientation, including normal,
     * undefined and mirrored ones, gives 0.
     */
    private static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * Multipart POST that carries the identity headers, the two id parts and all image parts in
     * one request.
     */
    private interface FileUploadService {

        @Multipart
        @POST("SaveImageRequest")
        Call<ResponseUploadImage> saveImageRequest(@Header("ucode") String userId, @Header("Token") String token, @Header("IMEI") String IMEI,
                                            @Header("username") String username,
                                            @Header("password") String password,
                                            @Header("city") int city
                , @Header("version") String version,


                                            @Part("RequestId") RequestBody RequestId,
                                            @Part("ProductId") RequestBody ProductId,

                                            @Part List<MultipartBody.Part> images
        );


    }

    /**
     * Returns the clockwise rotation stored in the file's EXIF data, and 0 when the tag is missing
     * or the file cannot be read.
     */
    private static int getImageRotation(File imageFile) {
        int exifRotation = 0;
        try {
            ExifInterface exif = new ExifInterface(imageFile.getPath());
            int exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            exifRotation = exifToDegrees(exifOrientation);
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file gives 0, so the image is uploaded without rotation instead of
            // aborting the upload.
            return exifRotation;
        }
        return exifRotation;
    }

    /**
     * Scales to exactly newWidth by newHeight without keeping the aspect ratio; note the parameter
     * order is height, then width.
     */
    public Bitmap getResizedBitmap2(Bitmap bmp, int newHeight, int newWidth) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bmp, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /**
     * Does nothing unless Utilty.statusnet(this) returns true. On success it replaces
     * galleryImages, rebuilds the adapter and layout manager, and hides statusLayout.
     */
    public void getgallery(int sourceId, int type) {


        if (Utilty.statusnet(this)) {

            try {
                uploadimagerequest.Galleryservise Servise = retrofit.create(uploadimagerequest.Galleryservise.class);
                prefManager.Ucode();
                prefManager.Token();

                Servise.getgallery(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), sourceId, type).enqueue(new Callback<ResponseGallery>() {
                    @Override
                    public void onResponse(Call<ResponseGallery> call, Response<ResponseGallery> response) {

                        // An unsuccessful response or an empty body leaves the current grid
                        // unchanged and shows an error message.
                        if (!response.isSuccessful() || response.body() == null) {
                            Utilty.showmessage(uploadimagerequest.this, "دریافت تصاویر با خطا مواجه شد !");
                            return;
                        }
                        // The old list is cleared before the field points to the new one, so
                        // anything still holding the old list sees it empty.
                        galleryImages.clear();
                        galleryImages = response.body().getGallery();
                        headerText.setText("ارسال تصاویر رزرو" + " ( " + response.body().getTitle() + " )");
                        headerText.setTextSize(13);
                        // A new three-column layout manager and adapter are created on each load
                        // instead of updating the existing adapter.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(uploadimagerequest.this, 3);
                        galleryAdapter = new gallerylist(galleryImages, uploadimagerequest.this, true);
                        imageRecycler.setItemAnimator(new DefaultItemAnimator());
                        imageRecycler.setLayoutManager(gridLayoutManager);
                        imageRecycler.setNestedScrollingEnabled(false);
                        imageRecycler.setAdapter(galleryAdapter);

                        // statusLayout is hidden only after a successful load; failures leave it
                        // as it was.
                        statusLayout.setVisibility(View.GONE);




                    }

                    @Override
                    public void onFailure(Call<ResponseGallery> call, Throwable t) {

                        Utilty.showmessage(uploadimagerequest.this, "دریافت تصاویر با خطا مواجه شد !");

                    }

                });

            } catch (Exception ex) {
                Utilty.showmessage(this, "دریافت تصاویر با خطا مواجه شد !");
            }
        }


    }

    /**
     * Sends a removal request for image id; on error code 0 it removes position from
     * galleryImages, refreshes the adapter and closes the given dialog.
     */
    public void ChangeStatusImage(int id, int position, AlertDialog dialog) {


        if (Utilty.statusnet(this)) {

            try {

                changeservise Servise = retrofit.create(changeservise.class);
                prefManager.Ucode();
                prefManager.Token();
                Servise.removeImageGallery(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id).enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            Utilty.showmessage(uploadimagerequest.this, "حذف تصویر با خطا مواجه شد !");
                        } else if (response.body().getErrorCode() == 0) {

                            // Removal is by index, so the position must still point to the same
                            // image; a gallery reload between opening the dialog and this response
                            // could shift it.
                            galleryImages.remove(position);
                            galleryAdapter.notifyDataSetChanged();
                            dialog.dismiss();

                        } else {
                            // A non-zero error code shows the server's description and leaves the
                            // dialog open.
                            Utilty.showmessage(uploadimagerequest.this, response.body().getErrorDescription());
                        }

                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        Utilty.showmessage(uploadimagerequest.this, "حذف تصویر با خطا مواجه شد !");
                    }

                });

            } catch (Exception ex) {
                Utilty.showmessage(this, "حذف تصویر با خطا مواجه شد !");
            }
        }


    }

    /**
     * @return 返回监听器用于监听上传请求的进度, 这就是获得一个上传请求的监听器
     */
    @NonNull
    private me.jessyan.progressmanager.ProgressListener getUploadListener() {
        // Tracks progress for the upload: reports from an older request are ignored, and a newer
        // request replaces the stored one.
        return new me.jessyan.progressmanager.ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {

                // The first report becomes the reference, so the comparisons below treat it as the
                // current request.
                if (mLastUploadingingInfo == null) {
                    mLastUploadingingInfo = progressInfo;
                }

                // A lower id means an earlier request, so its report is dropped and does not move
                // the bar backwards.
                if (progressInfo.getId() < mLastUploadingingInfo.getId()) {
                    return;
                }

                if (progressInfo.getId() > mLastUploadingingInfo.getId()) {
                    mLastUploadingingInfo = progressInfo;
                }


                // The percentage is read from the stored info, which is the current report
                // whenever it passed the checks above.
                int percent = mLastUploadingingInfo.getPercent();

                mUploadProgress.setProgress(percent);
                // The percentage is shown in Persian digits, for example 45 appears as the Persian
                // form of "45 %".
                progressText.setText(FormatHelper.toPersianNumber2(percent + " % "));


                Log.d("sample", "--Upload-- " + percent + " %  " + mLastUploadingingInfo.getSpeed() + " byte/s  " + mLastUploadingingInfo.toString());


                // Once every byte is sent, the determinate bar is swapped for the second bar while
                // the server finishes, and the cancel button label changes.
                if (mLastUploadingingInfo.isFinish()) {

                    statusText.setText("مرحله پایانی , لطفا صبر کنید...");
                    mUploadProgress.setVisibility(View.GONE);
                    mUploadProgress2.setVisibility(View.VISIBLE);
                    closeText.setText("بستن");

                    Log.d("sample", "--Upload-- finish");
                }


            }

            @Override
            public void onError(long id, Exception e) {

            }
        };
    }





}
