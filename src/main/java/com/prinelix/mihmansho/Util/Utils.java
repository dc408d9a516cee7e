/*
 * Static view helpers: one hides the soft keyboard for the window an EditText belongs to, and one
 * blocks repeated taps.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Utils {
    private static final long CLICK_GUARD_MS = 1000;

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and in that case the keyboard is left as it is without
        // any error.
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // Disables the view for a second so a fast second tap is ignored.
    public static void preventTwoClick(final View view) {
        // The view is re-enabled after the delay without any check, so a view that other code
        // disabled in the meantime becomes enabled again.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_GUARD_MS);
    }
}
