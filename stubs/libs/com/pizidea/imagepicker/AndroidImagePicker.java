// Stand-in for library AndroidImagePicker (com.pizidea.imagepicker): not served by any reachable registry.
// Picking goes through ImagePickActivity; the listener hears back only when images were chosen.
package com.pizidea.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.pizidea.imagepicker.bean.ImageItem;

import java.util.List;

public class AndroidImagePicker {
    private static final AndroidImagePicker INSTANCE = new AndroidImagePicker();
    OnImagePickCompleteListener pickListener;
    OnImageCropCompleteListener cropListener;

    public static AndroidImagePicker getInstance() {
        return INSTANCE;
    }

    // The system picker offers the camera where it can; showCamera is not needed for that.
    public void pickMulti(Activity activity, boolean showCamera, OnImagePickCompleteListener listener) {
        pickListener = listener;
        activity.startActivity(new Intent(activity, ImagePickActivity.class));
    }

    public void pickSingle(Activity activity, boolean showCamera, OnImagePickCompleteListener listener) {
        pickListener = listener;
        activity.startActivity(new Intent(activity, ImagePickActivity.class).putExtra(ImagePickActivity.EXTRA_MAX, 1));
    }

    public void pickAndCrop(Activity activity, boolean showCamera, int cropSize, OnImageCropCompleteListener listener) {
        cropListener = listener;
        activity.startActivity(new Intent(activity, ImagePickActivity.class).putExtra(ImagePickActivity.EXTRA_CROP_SIZE, cropSize));
    }

    public interface OnImagePickCompleteListener {
        void onImagePickComplete(List<ImageItem> items);
    }

    public interface OnImageCropCompleteListener {
        void onImageCropComplete(Bitmap bmp, float ratio);
    }
}
