/*
 * Host activity that reads the integer extra "id" and shows one of several fragments in
 * contentContainer. Ids 1, 2, 3 and 5 each pick a fixed fragment, while 4 and 6 open the calendar
 * fragment and first copy the "idd" and "type" extras into static fields of DataAdaptermanagement.
 * It also owns an on-demand calendar Dialog and a global-layout listener that turns window height
 * changes into local "KeyboardWillShow"/"KeyboardWillHide" broadcasts. onDestroy tears these down:
 * the keyboard watcher, the dialog, and the layout listener when its flag is set.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.azimolabs.keyboardwatcher.KeyboardWatcher;
import com.prinelix.mihmansho.Adapter.DataAdaptermanagement;
import com.prinelix.mihmansho.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class fragactivity extends AppCompatActivity implements KeyboardWatcher.OnKeyboardToggleListener {


    /**
     * screenId comes from the "id" extra; calendarId and calendarType are filled only for ids 4
     * and 6.
     */
    int screenId, calendarId, calendarType;
    Fragment currentFragment;
    private KeyboardWatcher keyboardWatcher;
    private ViewGroup rootLayout;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes every view this activity inflates through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragactivity);

        keyboardWatcher = new KeyboardWatcher(this);
        keyboardWatcher.setListener(this);
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        screenId = intent.getExtras().getInt("id");
        if (screenId == 3) {
            currentFragment = new tourfragment3();
        }
        if (screenId == 2) {
            currentFragment = new exprifragment3();
        }
        if (screenId == 1) {
            currentFragment = new homefragment3();
        }
        if (screenId == 4) {
            calendarId = intent.getExtras().getInt("idd");
            calendarType = intent.getExtras().getInt("type");
            currentFragment = new custom_calender3();
            // These statics are process-wide and outlive this activity, so whichever calendar
            // screen was opened last leaves its id and type there.
            DataAdaptermanagement.checkintent = 1;
            DataAdaptermanagement.idd = calendarId;
            DataAdaptermanagement.type = calendarType;

        }
        if (screenId == 5) {

            currentFragment = new listrequestfragmenthost();
        }

        if (screenId == 6) {
            calendarId = intent.getExtras().getInt("idd");
            calendarType = intent.getExtras().getInt("type");
            currentFragment = new custom_calender3();
            DataAdaptermanagement.checkintent = 1;
            DataAdaptermanagement.idd = calendarId;
            DataAdaptermanagement.type = calendarType;

        }

        // On recreation the fragment manager has already restored the old fragment, so it is
        // looked up instead of replaced; replacing it would discard the restored state. The
        // fragment built above is then never attached. commitAllowingStateLoss avoids an exception
        // if state was already saved, at the risk of the transaction not surviving a later
        // restore.
        if (savedInstanceState == null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.contentContainer, currentFragment);
            trans.commitAllowingStateLoss();
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        }


        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardWatcher.destroy();
        // Dismissing here stops a still-showing dialog from outliving its window.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (keyboardListenersAttached) {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
    }

    @Override
    public void onKeyboardShown(int keyboardSize) {

    }

    @Override
    public void onKeyboardClosed() {
    }


    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // Worked case: a root view of 1920 px, a rootLayout of 1100 px and a content top of 72 px
        // give heightDiff 820. That is above 72, so the keyboard height is 748 and that value is
        // broadcast with "KeyboardWillShow".
        public void onGlobalLayout() {

            // A height difference beyond the content top means the soft keyboard is open
            int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight();

            int contentViewTop =
                    getWindow().findViewById(android.R.id.content).getTop();

            // LocalBroadcastManager delivers only inside this process, to receivers registered for
            // these action strings.
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(fragactivity.this);

            if (heightDiff <= contentViewTop) {
                onKeyboardHidden();

                Intent intent = new Intent("KeyboardWillHide");
                broadcastManager.sendBroadcast(intent);


            } else {
                int keyboardHeight = heightDiff - contentViewTop;
                onKeyboardShowing(keyboardHeight);

                Intent intent = new Intent("KeyboardWillShow");
                intent.putExtra("KeyboardHeight", keyboardHeight);
                broadcastManager.sendBroadcast(intent);
            }
        }
    };
    private boolean keyboardListenersAttached = false;

    protected void onKeyboardShowing(int keyboardSize) {

    }

    protected void onKeyboardHidden() {

    }

    /**
     * The first call builds the dialog, swaps custom_calender2 into contentContainer and shows it.
     * Later calls reuse the same dialog and only re-show it if it was hidden. Because back hides
     * rather than dismisses, the dialog is kept for reuse. A new key listener is set on every
     * call.
     */
    public void showdialog() {

        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            dialog.setContentView(R.layout.calendar_dialog);
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.contentContainer, new custom_calender2());
            trans.commitAllowingStateLoss();
            dialog.show();

        } else {
            if (!dialog.isShowing()) {

                dialog.show();
            }
        }

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.hide();
                }

                // Returning true consumes every key event the dialog gets, not only back.
                return true;
            }
        });

    }

}
