// Stand-in for library Android-Image-Cropper (com.theartofdev.edmodo.cropper): not served by any reachable registry.
// Shows a bitmap fitted in the view with a crop frame that is dragged to move and by its corners to resize.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF image = new RectF(), frame = new RectF();
    private Bitmap bitmap;
    private boolean fixAspectRatio;
    private int corner = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        frame.setEmpty();
        requestLayout();
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        // Only the flag is stored. The frame already on screen keeps its shape until the next
        // image or size change, and only a corner drag squares it. The library re-fits its crop
        // window as soon as the flag changes.
        this.fixAspectRatio = fixAspectRatio;
    }

    public Bitmap getCroppedImage() {
        // With no bitmap set, this line throws a NullPointerException, while the library returns
        // null.
        float scale = bitmap.getWidth() / image.width();
        int x = Math.max(0, Math.round((frame.left - image.left) * scale));
        int y = Math.max(0, Math.round((frame.top - image.top) * scale));
        int w = Math.min(bitmap.getWidth() - x, Math.round(frame.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(frame.height() * scale));
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        frame.setEmpty();
    }

    private void layoutImage() {
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        image.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float fw = image.width() * 0.8f, fh = image.height() * 0.8f;
        if (fixAspectRatio) fw = fh = Math.min(fw, fh);
        frame.set(image.centerX() - fw / 2, image.centerY() - fh / 2, image.centerX() + fw / 2, image.centerY() + fh / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) return;
        if (frame.isEmpty()) layoutImage();
        canvas.drawBitmap(bitmap, null, image, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(image.left, image.top, image.right, frame.top, paint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(frame, paint);
        float r = 6 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        for (int c = 0; c < 4; c++) canvas.drawCircle(c % 2 == 0 ? frame.left : frame.right, c < 2 ? frame.top : frame.bottom, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || frame.isEmpty()) return false;
        float x = event.getX(), y = event.getY();
        float touch = 24 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = -1;
                for (int c = 0; c < 4; c++) {
                    if (Math.abs(x - (c % 2 == 0 ? frame.left : frame.right)) < touch && Math.abs(y - (c < 2 ? frame.top : frame.bottom)) < touch) corner = c;
                }
                if (corner < 0 && !frame.contains(x, y)) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (corner >= 0) resize(x, y, touch * 2);
                else frame.offset(Math.max(image.left - frame.left, Math.min(image.right - frame.right, x - lastX)),
                        Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, y - lastY)));
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    // Moves the touched corner (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right); the opposite one stays.
    private void resize(float x, float y, float min) {
        int dx = corner % 2 == 0 ? -1 : 1, dy = corner < 2 ? -1 : 1;
        float ax = dx < 0 ? frame.right : frame.left, ay = dy < 0 ? frame.bottom : frame.top;
        float maxW = dx < 0 ? ax - image.left : image.right - ax, maxH = dy < 0 ? ay - image.top : image.bottom - ay;
        float w = Math.min(maxW, Math.max(min, dx * (x - ax))), h = Math.min(maxH, Math.max(min, dy * (y - ay)));
        if (fixAspectRatio) w = h = Math.min(Math.max(w, h), Math.min(maxW, maxH));
        frame.set(Math.min(ax, ax + dx * w), Math.min(ay, ay + dy * h), Math.max(ax, ax + dx * w), Math.max(ay, ay + dy * h));
    }

    public enum CropShape {
        /**
         * The library's enum also has OVAL; this stub offers only RECTANGLE and never reads it.
         */
        RECTANGLE
    }
}
