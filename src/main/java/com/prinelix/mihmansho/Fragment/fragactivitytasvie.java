/*
 * Activity that hosts tasviefragment below a header with a back arrow and a fixed title. It draws
 * edge to edge and pads its root layout by the system bar insets. Like the other hosts, it builds
 * the fragment only on first creation and reuses the restored one after recreation.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.azimolabs.keyboardwatcher.KeyboardWatcher;
import com.prinelix.mihmansho.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class fragactivitytasvie extends AppCompatActivity implements KeyboardWatcher.OnKeyboardToggleListener {


    Fragment currentFragment;
    private ViewGroup rootLayout;
    RelativeLayout backArrow;
    TextView headerName;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes this activity's inflated views through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragactivitytasvie);


        getIntent();

        backArrow = findViewById(R.id.backArrow);
        headerName = findViewById(R.id.headername);

        // With decor fitting switched off, content draws behind the status and navigation bars.
        // The insets listener then pads rootLayout by the bar sizes so nothing sits under them.
        // Returning the insets unconsumed lets child views still receive them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootLayout), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        // After recreation the fragment manager has already restored tasviefragment, so it is
        // fetched rather than replaced.
        if (savedInstanceState == null) {
        currentFragment = new tasviefragment();


        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.contentContainer, currentFragment);
        trans.commitAllowingStateLoss();
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        }

        // The back arrow finishes the activity, which returns to whatever launched it.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header text is set in code, not from the layout.
        headerName.setText("تسویه ها");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onKeyboardShown(int keyboardSize) {

    }

    @Override
    public void onKeyboardClosed() {
    }

    private boolean keyboardListenersAttached = false;


}
