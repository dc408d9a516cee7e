/*
 * Shows one travelogue. onCreate injects retrofit, pads the root for the system bars, binds the
 * text views, gallery list and writer image, and sets the header title. Data arrives only through
 * the sticky checktravel event: registering with EventBus in onStart delivers the last posted
 * event at once on the main thread, and onEvent fills the views. Unregistering in onStop stops
 * deliveries while hidden; the sticky event stays on the bus, so coming back redelivers it.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Adapter.listgallerytravel;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Travelogue;
import com.prinelix.mihmansho.Model.UserInfo;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checktravel;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

/**
 * One travelogue from a wall: its text, gallery and writer, received as the sticky checktravel event.
 */
public class travelinfo extends AppCompatActivity {
    @Inject
    Retrofit retrofit;
    /**
     * Bound in onCreate and written by onEvent, which works because registration in onStart comes
     * after onCreate.
     */
    TextView headerNameText, titleText, dateText, bodyText, descriptionText, userText;
    ImageView userImage;
    RecyclerView galleryRecycler;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travelinfo);
        ((Application) getApplication()).getNetComponentjadid("sample_user").inject(this);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        headerNameText = findViewById(R.id.headername);
        titleText = findViewById(R.id.name);
        dateText = findViewById(R.id.date);
        bodyText = findViewById(R.id.body);
        descriptionText = findViewById(R.id.description);
        userText = findViewById(R.id.user);
        userImage = findViewById(R.id.hostimage);
        galleryRecycler = findViewById(R.id.recyclergallery);
        // Horizontal layout, so the gallery images scroll sideways.
        galleryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RelativeLayout backArrowLayout = findViewById(R.id.backArrow);
        backArrowLayout.setOnClickListener(v -> finish());
        headerNameText.setText("سفرنامه");
    }

    /**
     * sticky = true hands over the most recent checktravel posted before registration, which is
     * how a newly opened screen gets its data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(checktravel event) {
        Travelogue travelogue = event.getcheck();
        UserInfo userInfo = event.getuserinfo();
        titleText.setText(travelogue.getTitle());
        // The date passes through FormatHelper.toPersianNumber2 before display.
        dateText.setText(FormatHelper.toPersianNumber2(travelogue.getDate()));
        bodyText.setText(travelogue.getBody());
        descriptionText.setText(travelogue.getDescription());
        // With no gallery the list gets no adapter and shows nothing.
        if (travelogue.getGallery() != null) {
            galleryRecycler.setAdapter(new listgallerytravel(this, travelogue.getGallery()));
        }
        if (userInfo != null) {
            // Name and family are joined by a space, with only the name when family is null: name
            // "A" and family "B" give "A B"; name "A" and family null give "A".
            userText.setText(userInfo.getFamily() == null ? userInfo.getName() : userInfo.getName() + " " + userInfo.getFamily());
            if (userInfo.getImageProfile() != null) {
                // The picture is requested through Utilty.sizepic with size "310"; loading with
                // the application context ties the Glide request to the application rather than
                // this activity.
                Glide.with(getApplicationContext()).load(Utilty.sizepic(userInfo.getImageProfile(), "310")).into(userImage);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here, after onCreate, means the views exist when the sticky event arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, so no events reach the activity after it stops.
        EventBus.getDefault().unregister(this);
    }
}
