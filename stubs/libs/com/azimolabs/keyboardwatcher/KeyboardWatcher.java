// Stand-in for library KeyboardWatcher (com.azimolabs.keyboardwatcher): not served by any reachable registry.
// Watches the activity's layout and compares the visible frame with the root view's height.
package com.azimolabs.keyboardwatcher;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher {
    private final View root;
    private OnKeyboardToggleListener listener;
    private boolean shown;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getHeight();
            int size = height - visible.bottom;
            boolean now = size > height / 5;
            if (now == shown) return;
            shown = now;
            if (listener == null) return;
            if (now) listener.onKeyboardShown(size);
            else listener.onKeyboardClosed();
        }
    };

    public KeyboardWatcher(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(OnKeyboardToggleListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener = null;
    }

    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int keyboardSize);

        void onKeyboardClosed();
    }
}
