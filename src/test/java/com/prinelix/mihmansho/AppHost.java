/*
 * Boots the test server through Jobs.server, reads the launcher component from the package
 * manager's launch intent and builds that activity with Robolectric. It then waits until the
 * splash view is no longer visible and prints the texts Jobs.texts finds on the decor view.
 * Finally it draws the decor view into a bitmap and writes it as a PNG. GraphicsMode NATIVE makes
 * Robolectric render real pixels, so the saved image shows the screen rather than a blank bitmap.
 */
package com.prinelix.mihmansho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's host here (the README's start command): starts the stand-in server, launches the manifest's
 * launcher activity under Robolectric as a device would, prints the screen's texts and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        Jobs.server();
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher component, so the activity class is loaded from its
        // class name by reflection and the test follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        Jobs.waitFor(() -> activity.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        Jobs.waitFor(() -> true);
        System.out.println("[host] " + launcher.getSimpleName() + " shows: " + Jobs.texts(screen));
        // The bitmap takes the decor view's laid-out size; a view with zero width or height would
        // make createBitmap throw here.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target directory must already
        // exist. The quality value 100 does not matter for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] screenshot: target/screen.png");
    }
}
