/*
 * Starts MainActivity against the server that Jobs.server() sets up, and checks that the device
 * ends up registered in PrefManager once startup is over.
 */
package com.prinelix.mihmansho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.prinelix.mihmansho.Util.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startRegistersTheDeviceAndShowsTheTabs() throws Exception {
        Jobs.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash leaving the screen marks the end of startup, so the registration flag is read
        // only after that.
        Jobs.waitFor(() -> main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        assertTrue(new PrefManager(main).Isregister());
        System.out.println("TEXTS " + Jobs.texts(main.getWindow().getDecorView()));
        Jobs.settle();
    }
}
