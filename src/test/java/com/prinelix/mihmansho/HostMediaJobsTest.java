/*
 * Robolectric tests that drive the host's photo gallery, web listing form, settlements list and
 * identity documents screens against the test server, after Jobs.login(2) signs in user 2. Each
 * test clicks views and returns activity results to the screen, such as picked file paths or a
 * camera bitmap. It then runs the main looper with Jobs.waitFor or Jobs.settle until the answers
 * land. The failure tests wrap steps in Jobs.down, which swaps an endpoint's handler for one
 * answering 500 and puts the real one back afterwards. A HostJobsTest instance supplies cleanUp,
 * which runs after every test.
 */
package com.prinelix.mihmansho;

import static com.prinelix.mihmansho.HostJobsTest.data;
import static com.prinelix.mihmansho.HostJobsTest.open;
import static com.prinelix.mihmansho.HostJobsTest.started;
import static com.prinelix.mihmansho.HostJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Fragment.TestActivity;
import com.prinelix.mihmansho.Fragment.documents;
import com.prinelix.mihmansho.Fragment.documentsfragment;
import com.prinelix.mihmansho.Fragment.editprofile2;
import com.prinelix.mihmansho.Fragment.fragactivitytasvie;
import com.prinelix.mihmansho.Fragment.managementfragment;
import com.prinelix.mihmansho.Fragment.requestviewactivity2;
import com.prinelix.mihmansho.Fragment.uploadimage;
import com.prinelix.mihmansho.server.J;
import com.pizidea.imagepicker.ImagePickActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The 3000dp-tall screen gives each RecyclerView room to lay out its rows as children, which
 * getChildAt and row lookups by id depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class HostMediaJobsTest {
    /**
     * Used only for its cleanUp; the other HostJobsTest helpers are imported statically.
     */
    private final HostJobsTest host = new HostJobsTest();

    @After
    public void cleanUp() throws Exception {
        host.cleanUp();
    }

    /**
     * Gives -1 while no adapter is set, so a wait for 0 does not pass before the list is bound; an
     * empty adapter gives 0.
     */
    static int items(View recycler) {
        return ((RecyclerView) recycler).getAdapter() == null ? -1 : ((RecyclerView) recycler).getAdapter().getItemCount();
    }

    /** A finger tap on a list row (the lists that listen through RecyclerTouchListener). */
    static void tap(RecyclerView list, int row) {
        // getChildAt indexes laid-out children, not adapter positions, so row must be on screen.
        View v = list.getChildAt(row);
        // The child's centre in the list's coordinates, e.g. a row at y=120 with height 60 gives
        // y=150.
        float x = v.getX() + v.getWidth() / 2f, y = v.getY() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, delivered to the list so its touch
        // listener sees a short tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Sends a GET when form is null; otherwise setDoOutput switches HttpURLConnection to a POST
     * with the form as a URL-encoded body.
     */
    static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            // getURL is read after the response opens, so it reflects any redirect followed;
            // callers take this first line as the page's address.
            return c.getURL() + "\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void listingPhotoGallery() throws Exception {
        // Every test acts as seeded user 2.
        Jobs.login(2);
        JsonObject x = HostJobsTest.fresh(101, "ویلای گالری");
        uploadimage screen = open(uploadimage.class, "productid", J.i(x, "Id"), "name", "ویلای گالری");
        View grid = screen.findViewById(R.id.imagerecycler);
        // Waits for the adapter to bind with no photos before any upload.
        Jobs.waitFor(() -> items(grid) == 0);
        List<String> photos = new ArrayList<>();
        // Writes two 40x30 JPEGs into the cache directory for the picker result to point at.
        for (int k = 0; k < 2; k++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + k + ".jpg");
            try (OutputStream o = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
            photos.add(f.getPath());
        }
        // Grants both the newer and the older image-read permissions, so the screen's permission
        // check passes on either API level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.rellhelp).performClick();
        // Confirms in the dialog that the help button opens, which is expected to start the image
        // picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.pnj).performClick();
        // Starts the picker with the intent the screen launched, so its result travels back to the
        // screen.
        ImagePickActivity pick = HostJobsTest.start(ImagePickActivity.class, started(screen, ImagePickActivity.class));
        Intent chooser = shadowOf(pick).getNextStartedActivityForResult().intent;
        // Answers the picker's own chooser with the two paths under the "list" extra.
        shadowOf(pick).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", new ArrayList<>(photos)));
        // Advances the main looper clock 2.5 s so delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Jobs.waitFor(() -> items(grid) == 2);
        assertTrue(Jobs.texts(grid).contains("در حال بررسی"));
        assertEquals("2 تصویر ارسال شد و پس از بررسی نمایش داده می شود", toast());
        com.prinelix.mihmansho.server.Data d = data();
        // The upload is logged once the latest UploadLogs entry counts 2 files.
        Jobs.waitFor(() -> !d.list("UploadLogs").isEmpty() && J.i(d.list("UploadLogs").get(d.list("UploadLogs").size() - 1), "Number") == 2);

        ((RecyclerView) grid).getChildAt(0).findViewById(R.id.rellimage).performClick();
        // Confirms removal of the first photo; the grid then drops to one row.
        ShadowDialog.getLatestDialog().findViewById(R.id.linhazv).performClick();
        Jobs.waitFor(() -> items(grid) == 1);
    }

    @Test
    public void addANewListingThroughTheWebForm() throws Exception {
        Jobs.login(2);
        MainActivity main = open(MainActivity.class);
        View content = main.findViewById(R.id.contentContainermain);
        // The seeded listing appearing shows the management list has loaded.
        Jobs.waitFor(() -> Jobs.texts(content).contains("ویلای ساحلی استخردار رامسر"));
        content.findViewById(R.id.linadd).performClick();
        // The add button starts TestActivity with the form address in its URL extra; the page is
        // fetched directly.
        String page = http(started(main, TestActivity.class).getStringExtra("URL_EXTRA_NAME_STR"), null);
        assertTrue(page.contains("name=\"Name\""));
        String form = page.substring(0, page.indexOf('\n'));
        // A form without price and capacity is refused with a validation message.
        assertTrue(http(form, "Name=x&CityId=2&CategoryId=2").contains("قیمت و ظرفیت را وارد کنید"));
        assertTrue(http(form, "Name=" + java.net.URLEncoder.encode("ویلای تازه", "UTF-8") + "&CityId=2&CategoryId=2&Price=2000000&Capacity=5&Address=x&Description=y")
                .contains("ثبت شد"));
        // Adds the created product to HostJobsTest.made.
        for (JsonObject x : data().list("Products")) if (J.s(x, "Name").equals("ویلای تازه")) HostJobsTest.made.add(new Object[]{"Products", x});
        ((managementfragment) main.getSupportFragmentManager().findFragmentById(R.id.contentContainermain)).onRefresh();
        // The refresh is expected to reload the list with the new listing.
        Jobs.waitFor(() -> Jobs.texts(content).contains("ویلای تازه"));
        // The new listing's card shows the pending-approval status.
        assertTrue(Jobs.texts(HostJobsTest.card(content.findViewById(R.id.recyclerpayment), "ویلای تازه")).contains("در انتظار تایید"));
    }

    @Test
    public void settlements() throws Exception {
        Jobs.login(2);
        fragactivitytasvie screen = open(fragactivitytasvie.class);
        View list = screen.findViewById(R.id.recyclerpayment);
        // The expected amount is written with Persian digits by FormatHelper.toPersianNumber2, as
        // the list shows it.
        Jobs.waitFor(() -> Jobs.texts(list).contains(FormatHelper.toPersianNumber2("3,240,000") + " تومان"));
        // findViewById returns the first match, so this is the first row's button.
        list.findViewById(R.id.rellbutton).performClick();
        assertTrue(started(screen, requestviewactivity2.class).getStringExtra("url").contains("web/request"));
    }

    @Test
    public void identityDocuments() throws Exception {
        Jobs.login(2);
        // Registers a camera activity for ACTION_IMAGE_CAPTURE so the capture intent resolves in
        // the shadow package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        documents screen = open(documents.class);
        // The status overlay hiding marks the documents load as done.
        Jobs.waitFor(() -> screen.findViewById(R.id.rellstatus).getVisibility() == View.GONE);
        // Icons are checked by the drawable resource each was created from.
        assertEquals(R.drawable.check, shadowOf(((ImageView) screen.findViewById(R.id.pic4)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.cancelrequest, shadowOf(((ImageView) screen.findViewById(R.id.pic)).getDrawable()).getCreatedFromResId());
        // Asking for an image before choosing a document type only shows a toast.
        screen.findViewById(R.id.getimage).performClick();
        assertEquals("لطفا نوع مدرک را انتخاب کنید ", toast());
        screen.findViewById(R.id.doo).performClick();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_city);
        // Waits for the type dialog to lay out four rows, then taps the first.
        Jobs.waitFor(() -> types.getChildCount() == 4);
        tap(types, 0);
        screen.findViewById(R.id.getimage).performClick();
        Intent shot = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Returns a bitmap under "data", the extra that ACTION_IMAGE_CAPTURE uses for its
        // thumbnail.
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)));
        View list = screen.findViewById(R.id.mainrecycler);
        Jobs.waitFor(() -> Jobs.texts(list).contains("کارت ملی"));

        list.findViewById(R.id.recyclebin).performClick();
        // Confirms deletion in the dialog; the list then empties.
        ShadowDialog.getLatestDialog().findViewById(R.id.pnj).performClick();
        Jobs.waitFor(() -> items(list) == 0);
        assertEquals("مدرک حذف شد", toast());
    }

    /** A document picked in the profile's documents tab and refused by the server (an error status) closes the upload dialog. */
    @Test
    public void documentUploadTheServerRefuses() throws Exception {
        Jobs.login(2);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "document.jpg");
        try (OutputStream o = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        editprofile2 screen = open(editprofile2.class);
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        // The documents tab's fragment is found by type among the activity's fragments.
        View page = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof documentsfragment).findFirst().get().getView();
        Jobs.waitFor(() -> page.findViewById(R.id.rellstatus).getVisibility() == View.GONE);
        page.findViewById(R.id.doo).performClick();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_city);
        Jobs.waitFor(() -> types.getChildCount() == 4);
        tap(types, 0);
        // savedocuments answers 500 throughout this block.
        Jobs.down("savedocuments", () -> {
            page.findViewById(R.id.getimage).performClick();
            ImagePickActivity pick = HostJobsTest.start(ImagePickActivity.class, started(screen, ImagePickActivity.class));
            shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("list", new ArrayList<>(List.of(photo.getPath()))));
            // The latest dialog is the upload progress dialog, which must show before the answer
            // arrives.
            ProgressDialog uploading = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("در حال آپلود...", shadowOf(uploading).getMessage().toString());
            assertTrue(uploading.isShowing());
            // settle returns only after the refused call's answer has been handled.
            Jobs.settle();
            assertFalse("the upload dialog stays after the server's error", uploading.isShowing());
        });
        ConnectivityManager net = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network the screen is tested offline; the network is restored in finally
        // so later steps and tests see it.
        shadowOf(net).setActiveNetworkInfo(null);
        try {
            page.findViewById(R.id.getimage).performClick();
            ImagePickActivity pick = HostJobsTest.start(ImagePickActivity.class, started(screen, ImagePickActivity.class));
            shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("list", new ArrayList<>(List.of(photo.getPath()))));
            ProgressDialog uploading = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("در حال آپلود...", shadowOf(uploading).getMessage().toString());
            // Checked with no looper run, so the dialog must already be closed.
            assertFalse("the upload dialog stays while offline", uploading.isShowing());
        } finally {
            shadowOf(net).setActiveNetworkInfo(online);
        }
    }

    /** In the profile's documents tab, a remove, a download or a list load that the server answers with an error status leaves no crash and no wait dialog. */
    @Test
    public void documentsTheServerFailsToRemoveOrSend() throws Exception {
        Jobs.login(2);
        // Locks the server data around the write, as Jobs.login does.
        synchronized (data()) {
            // Seeds one document for user 2 and adds it to HostJobsTest.made.
            HostJobsTest.made.add(new Object[]{"Documents", data().add("Documents", J.o("UserId", J.i(data().user(2), "Id"), "Type", 1, "Name", "",
                    "Path", "files/none.jpg", "Date", data().today().toString()))});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        editprofile2 screen = open(editprofile2.class);
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        View list = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof documentsfragment).findFirst().get().getView().findViewById(R.id.mainrecycler);
        // The seeded document is the only row.
        Jobs.waitFor(() -> items(list) == 1);
        refusedClosesItsDialog("removedocument", () -> {
            list.findViewById(R.id.recyclebin).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.pnj).performClick();
        });
        // The download button's call to "document" is refused as well.
        refusedClosesItsDialog("document", () -> list.findViewById(R.id.download).performClick());
        // With the types endpoint failing, the removal must still let settle finish.
        Jobs.down("getdocumenttypes", () -> {
            list.findViewById(R.id.recyclebin).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.pnj).performClick();
            Jobs.settle();
        });
        // A fresh profile screen whose documents load fails must also settle.
        Jobs.down("getdocuments", () -> {
            ((TabLayout) open(editprofile2.class).findViewById(R.id.tabs)).getTabAt(1).view.performClick();
            Jobs.settle();
        });
    }

    /** A tap with the endpoint answering 500: the wait dialog the tap shows closes once the answer lands. */
    private static void refusedClosesItsDialog(String endpoint, Runnable tap) throws Exception {
        // Inside Jobs.down the endpoint answers 500 until the block ends.
        Jobs.down(endpoint, () -> {
            tap.run();
            // The tap must have shown a progress dialog before the answer lands.
            ProgressDialog waiting = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(waiting.isShowing());
            // settle waits until the refused call's answer has been handled on the main looper.
            Jobs.settle();
            assertFalse("the wait dialog stays after a refused " + endpoint, waiting.isShowing());
        });
    }
}
