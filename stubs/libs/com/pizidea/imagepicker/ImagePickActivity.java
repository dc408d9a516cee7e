// Stand-in for library AndroidImagePicker (com.pizidea.imagepicker): not served by any reachable registry.
// A window-less go-between: images through ImageSelectorActivity, or one cropped square through CropImageActivity.
package com.pizidea.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.jaiky.imagespickers.ImageSelectorActivity;
import com.pizidea.imagepicker.bean.ImageItem;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;
import java.util.List;

public class ImagePickActivity extends Activity {
    static final String EXTRA_CROP_SIZE = "cropSize", EXTRA_MAX = "maxSelectNum";
    private static final int PICK = 1, CROP = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        if (getIntent().getIntExtra(EXTRA_CROP_SIZE, 0) > 0) startActivityForResult(CropImage.activity().setFixAspectRatio(true).getIntent(this), CROP);
        else startActivityForResult(new Intent(this, ImageSelectorActivity.class).putExtra(EXTRA_MAX, getIntent().getIntExtra(EXTRA_MAX, Integer.MAX_VALUE)), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
        if (resultCode != RESULT_OK || data == null) return;
        AndroidImagePicker picker = AndroidImagePicker.getInstance();
        if (requestCode == PICK) {
            List<ImageItem> items = new ArrayList<>();
            for (String path : data.getStringArrayListExtra("list")) {
                ImageItem item = new ImageItem();
                item.path = path;
                items.add(item);
            }
            picker.pickListener.onImagePickComplete(items);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(CropImage.getActivityResult(data).getUri().getPath());
            if (bitmap == null) return;
            float scale = Math.min(1f, getIntent().getIntExtra(EXTRA_CROP_SIZE, 0) / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            picker.cropListener.onImageCropComplete(bitmap, bitmap.getWidth() / (float) bitmap.getHeight());
        }
    }
}
