/*
 * An activity that edits a profile across three tabs. The tabs and a paging view stay in sync both
 * ways: a swipe selects the matching tab, and a tab tap moves the pager. It draws edge to edge,
 * padding its root by the system bar insets, and sets a font from the assets on every tab label.
 * The back arrow closes the screen, and the tick posts a `startmethode(true)` event on the default
 * EventBus for whatever subscribers are registered. The static `page` is reset to 1 on every start
 * and on destroy.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.startmethode;
import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class editprofile2 extends AppCompatActivity {
    ////////////////injects////////////////
    @Inject
    Retrofit retrofit;
    //////////////views///////////////////
    private TabLayout tabLayout;
    /**
     * Static, so one value is shared by every instance and by any code reading
     * `editprofile2.page`.
     */
    public static int page=1;
    RelativeLayout backArrow;
    ImageView tickView;

@Override
protected void attachBaseContext(Context newBase) {
    // Wrapping the base context here, before any view is inflated, sends this activity's inflation
    // through ViewPump.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newedit3);
        // Lets content draw behind the status and navigation bars, so the inset listener below
        // must pad the root or content would sit under them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Padding equals the bar sizes: for example, a 63px status bar and a 126px
                // navigation bar give top padding 63 and bottom padding 126.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            }
        });
        ////////////find views
        tabLayout = findViewById(R.id.tabs);
         backArrow=findViewById(R.id.backArrow);
        tickView=findViewById(R.id.tick);
        //////////tablayout
        tabLayout.addTab(tabLayout.newTab().setText("اطلاعات کاربری"));
        tabLayout.addTab(tabLayout.newTab().setText("مدیریت مدارک"));
        tabLayout.addTab(tabLayout.newTab().setText("مدیریت حساب"));
        Typeface typeface=Typeface.createFromAsset(getAssets(),"iranian_sans.ttf");

        // apply the custom font to every tab's text view
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                }
            }
        }
        final RtlViewPager viewPager = findViewById(R.id.pager);
        // The adapter receives the tab count, 3 here, so pages and tabs match one to one.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 puts every page within range of whichever page is
        // current.
        viewPager.setOffscreenPageLimit(2);
        // This handles the pager-to-tab direction; the tab listener below handles tab-to-pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's position is used directly as the pager index.
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
            backArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the screen without posting any event.
                    editprofile2.this.finish();
                }
            });
         tickView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Only posts the event and leaves the activity open; what happens next depends on
                 // the registered subscribers.
                 EventBus.getDefault().post(new startmethode(true));

             }
         });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        editprofile2.page=1;
    }
@Override
public void onStart() {
    super.onStart();
    // Runs on every start, including a return from another activity, so `page` is 1 whenever the
    // screen becomes visible.
    page= 1;
}
}
