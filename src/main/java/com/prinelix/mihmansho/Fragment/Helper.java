package com.prinelix.mihmansho.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Storage-permission check for the image pickers.
 */
public class Helper {
    /**
     * True when reading images is not yet allowed (READ_MEDIA_IMAGES from API 33, else
     * READ_EXTERNAL_STORAGE); callers then request the permissions themselves.
     */
    public static boolean checkPermissionForExternalStorage(Activity activity) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
