/*
 * Full-screen image pager with a caption line and an "n / total" counter. Nothing is shown until a
 * sendlistgallery event arrives on the main thread. onEvent swaps in the event's photo and caption
 * lists, builds a new GalleryAdapter over them, jumps to the requested page and fills the caption.
 * After that, page changes go through showCaption, which reads the same list and listDescription
 * fields the adapter reads, so both are replaced together.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.sendlistgallery;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen photo gallery of a home. homeactivityy posts the photos, their captions and the
 * tapped position as sendlistgallery shortly after starting it.
 */
public class GalleryHome extends AppCompatActivity {
    ViewPager viewPager;
    TextView descriptionText, countText;
    /**
     * Starts empty so the adapter and showCaption work before any event: the count is 0 and every
     * position is out of range.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Captions by photo index. This list may be shorter than the photo list, and missing entries
     * show as blank.
     */
    ArrayList<String> listDescription = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galleryhome);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        viewPager = findViewById(R.id.pager);
        descriptionText = findViewById(R.id.description);
        countText = findViewById(R.id.count);
        RelativeLayout backArrowLayout = findViewById(R.id.backArrow);
        backArrowLayout.setOnClickListener(v -> finish());
        // Selecting the page that is already current, such as position 0 right after a new
        // adapter, reports no change. That is why onEvent also calls showCaption itself.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCaption(position);
            }
        });
        // The subscription lasts from onCreate to the unregister in onDestroy, so an event posted
        // soon after launch finds the activity registered.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(sendlistgallery event) {
        list = event.getlist();
        listDescription = event.getListdes();
        // A new adapter makes the pager drop its old pages and build new ones from the replaced
        // list.
        viewPager.setAdapter(new GalleryAdapter());
        viewPager.setCurrentItem(event.getPosition(), false);
        showCaption(viewPager.getCurrentItem());
    }

    void showCaption(int position) {
        // Guards against an empty list and a requested page past the end, either of which would
        // make list.get throw.
        if (position < 0 || position >= list.size()) return;
        // Example: position 2 with 5 photos gives "3 / 5", whose digits are then turned into
        // Persian digits.
        countText.setText(FormatHelper.toPersianNumber2((position + 1) + " / " + list.size()));
        descriptionText.setText(position < listDescription.size() ? listDescription.get(position) : "");
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no further event reaches this activity once
        // it is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each page is a plain ImageView created for its position. The view itself is the page key,
     * which is why isViewFromObject compares identity.
     */
    private class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide loads the image asynchronously, so the page is added empty and filled in when
            // the load completes.
            Glide.with(container.getContext()).load(Utilty.addresshelp(list.get(position))).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes exactly the view returned by instantiateItem, keeping the container in step
            // with the pages the pager tracks.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
