/*
 * Shows the detail screen for one experience listing. onCreate binds the views and wires the
 * buttons, then requestcode fetches the details over Retrofit; on error code "0", load fills the
 * views and requestcode stores the fields that later clicks read, such as experienceId, hostId,
 * datesAvailable, shareUrl and statusDate. The top of the page is a story-style gallery whose
 * progress view drives onNext, onPrev and onComplete, which all move the shared counter through
 * imageUrls. Messages, comments, favorites and ratings each use their own Retrofit interface, and
 * each response records a pendingAction code so callbacksuccses can repeat that request. Scroll
 * callbacks swap the two header variants and hide or show the app bar once the page has scrolled
 * past the gallery.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Adapter.DataAdapterComment;
import com.prinelix.mihmansho.Adapter.datelist;
import com.prinelix.mihmansho.Adapter.featurelist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.DatesAvailable;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.Generalmessage;
import com.prinelix.mihmansho.Model.experiencedetail;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.RatingBar;
import com.prinelix.mihmansho.Util.SampleFooter;
import com.prinelix.mihmansho.Util.SuperSwipeRefreshLayout;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Header;

/**
 * Serves as the stories listener, the scroll view callbacks and the MyListener for login results,
 * so all three kinds of callback land on the fields declared below.
 */
public class experiactivity  extends AppCompatActivity implements StoriesProgressView.StoriesListener,
        ObservableScrollViewCallbacks, MyListener {

    private ImageView image;
    /**
     * Supplies the ucode, token, device and login values sent as headers on every request. The
     * click handlers that check login treat an empty ucode or an empty token as logged out.
     */
    PrefManager prefManager;
    /**
     * Filled by the injection call in onCreate. All five Retrofit interfaces are created from it,
     * so injection has to happen before requestcode runs.
     */
    @Inject
    Retrofit retrofit;
    AlertDialog dialog;
    /**
     * Holds whichever dialog was opened last, message or comment. The send responses dismiss it.
     */
    AlertDialog commentDialog;
    /**
     * Taken from the launching intent's "id" extra and sent as the id query of the details
     * request. The later send calls use experienceId from the response instead.
     */
    int detailId;
    RecyclerView dateRecyclerView;
    datelist dateAdapter;
    RelativeLayout featureLayout;
    /**
     * starRatingBar is the interactive star bar set up by initrate. ratingBar is only reset, in
     * sendrate, when the server rejects a rating.
     */
    com.hedgehog.ratingbar.RatingBar starRatingBar;
    RatingBar ratingBar;
    RelativeLayout dialogStatusLayout;
    RelativeLayout statusLayout;
    featurelist featureAdapter;
    /**
     * Null until a details response with error code 0 arrives. The buy button returns early while
     * it is null, and the date-list taps index into it by row position.
     */
    List<DatesAvailable> datesAvailable;
    /**
     * Index into imageUrls of the image on screen. The story callbacks move it, then load the
     * image at the new index.
     */
    private int counter = 0;
    private int mParallaxImageHeight;

    /**
     * Filled once by load. cityText and destinationCityText both show the destination city name
     * from the response.
     */
    TextView nameText, cityText, shortDescriptionText, hostNameText, durationText, typeText, workPlanText, noteText, stateText, cityNameText, regionText, destinationStateText, destinationCityText, destinationRegionText, priceText, statusDateText;
    CircleImageView hostImage;
    LRecyclerView commentRecyclerView;
    /**
     * blackLayout and blackLayout2 are the two header variants that onScrollChanged switches
     * between. storyLayout is resized to storyHeight in onCreate.
     */
    RelativeLayout appBarLayout, storyLayout, hiddenLayout, blackLayout, blackLayout2, blackContainer;
    /**
     * Each action appears twice, once per header variant. Both like icons are always updated
     * together, so they stay in step.
     */
    ImageView backButton, backWhiteButton, shareButton, shareWhiteButton, likeBlackButton, likeWhiteButton;
    AppCompatButton messageButton, commentButton, buyButton;
    SuperSwipeRefreshLayout swipeRefresh;
    ObservableScrollView scrollView;
    /**
     * Read from the "cm" extra. When true, load clicks the comment button once details arrive,
     * which opens the comment dialog, or the login screen if the user is logged out.
     */
    boolean openCommentDialog;
    /**
     * Stays null until load sets it from the response, so the like buttons ignore taps made before
     * the details arrive.
     */
    Boolean isFavorite;
    /**
     * Rebound to the text field of whichever dialog was opened last. callbacksuccses reads it when
     * it repeats a message or comment send.
     */
    MaterialEditText messageInput;
    String shareUrl;
    /**
     * experienceId is the id every send call posts about. wallHostId is passed to the wall screen
     * as its id extra and stays 0 until details load.
     */
    int experienceId, wallHostId;
    /**
     * Last scroll offset reported by onScrollChanged. onUpOrCancelMotionEvent reads it to decide
     * whether to hide the app bar.
     */
    int scrollY;
    /**
     * storyHeight is the gallery height computed in onCreate. storyHeight + headerOffset is the
     * scroll offset past which the header changes variant and the app bar may hide.
     */
    int storyHeight, headerOffset;
    /**
     * Rate parsed from the response. Both rating views are reset to it when the server rejects a
     * new rating.
     */
    Float originalRate;
    /**
     * Last value chosen on the star bar, rounded to an int when sent. For example, 3.5 rounds to 4
     * and 3.4 rounds to 3.
     */
    float newRating;
    String experienceIdText, statusDate;
    private final long[] durations = new long[]{
            500L, 1000L, 1500L, 4000L, 5000L, 1000L
    };
    /**
     * Resized gallery URLs in gallery order. Its size sets the number of story segments, and load
     * appends to it.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();
    private static final int PROGRESS_COUNT = 6;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void version() {

    }

    /**
     * Shows the given message, then opens the login screen on top of this one without finishing
     * it.
     */
    @Override
    public void callbackinvalid(String message) {
        Utilty.showmessage(experiactivity.this, message);
        Intent i = new Intent(experiactivity.this, loginactivity.class);
        startActivity(i);
    }

    /**
     * Repeats the request named by pendingAction, which each send response records: 1 message, 2
     * comment, 3 favorite, 4 rating. Message and comment resend the current text of messageInput,
     * so that field must still be bound. Rating resends the rounded newRating. Any other value,
     * including the initial 0, does nothing.
     */
    @Override
    public void callbacksuccses() {
        if (pendingAction == 1) {
            sendmessage(hostId, messageInput.getText().toString(), experienceId, 1);
        }
        if (pendingAction == 2) {
            requestsendcm(1, experienceId, messageInput.getText().toString(), 0);
        }
        if (pendingAction == 3) {
            // The favorite endpoint takes no on/off value, so a repeat sends the same request as
            // the original tap and leaves isFavorite unchanged.
            sendfavorite(experienceId, 1);
        }
        if (pendingAction == 4) {
            sendrate(Math.round(newRating), experienceId, 1);

        }
    }

    /**
     * Sets up the five-star bar with the given value and installs a change listener. With fromUser
     * true, each change is sent at once through sendrate. With false, the bar snaps back to
     * originalRate, so the user cannot change it.
     */
    public void initrate(final Float rate, final Boolean fromUser) {
        starRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.starempty));
        starRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.star));
        starRatingBar.setStarCount(5);
        starRatingBar.setStar(rate);
        starRatingBar.setmClickable(true);
        starRatingBar.setOnRatingChangeListener(new com.hedgehog.ratingbar.RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                newRating = ratingCount;
                // fromUser is captured when the listener is created, not when the change happens,
                // so it fixes the behavior of every later change.
                if (fromUser) {
                    sendrate(Math.round(newRating), experienceId, 1);
                } else {
                    starRatingBar.setStar(originalRate);
                }
            }
        });
    }

    /**
     * Fills the screen from a details response. requestcode calls it on error code 0 before
     * storing experienceId, hostId, datesAvailable and the other fields. Anything in this method
     * that needs those fields must therefore read them later, inside click handlers, as the ones
     * below do.
     */
    public void load(final experiencedetail result) {
        Map<String, String> customDist = new HashMap<>();
        // Each gallery path goes through Utilty.sizepic with "310" before being queued as a story
        // image.
        for (int i = 0; i < result.getDetails().getGallery().size(); i++) {
            imageUrls.add(Utilty.sizepic(result.getDetails().getGallery().get(i).getImagePath(), "310"));
        }

        // The feature dialog is rebuilt on every tap from the features captured in this response,
        // and a fresh featurelist adapter replaces the field each time.
        featureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder build = new AlertDialog.Builder(experiactivity.this);
                final View view = getLayoutInflater().inflate(R.layout.featurelist, null);
                build.setView(view);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.extrarecycler_view);
                TextView tozih = (TextView) view.findViewById(R.id.tozih);
                featureAdapter = new featurelist(result.getDetails().getFeatures(), experiactivity.this);
                AlertDialog al = build.create();
                al.show();
                RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(experiactivity.this);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setLayoutManager(mLayoutManager2);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(featureAdapter);
                // An empty feature list makes the hidden notice view visible with a fixed text, in
                // place of an empty list.
                if (result.getDetails().getFeatures().size() == 0) {
                    tozih.setVisibility(View.VISIBLE);
                    tozih.setText("متاسفانه این قسمت توسط میزبان تکمیل نشده .");
                }

            }
        });
        nameText.setText(result.getDetails().getName());
        cityText.setText(result.getDetails().getDestinationCiryName());
        shortDescriptionText.setText(result.getDetails().getShortDescription());
        hostNameText.setText(result.getDetails().getHostName());
        // The host image path goes through Utilty.addresshelp before Glide loads it into the round
        // image view.
        Glide.with(this)
                .load(Utilty.addresshelp(result.getDetails().getHostImage()))
                .into(hostImage);
        durationText.setText(result.getDetails().getDurationTravel());
        typeText.setText(result.getDetails().getTypeHuman());
        workPlanText.setText(result.getDetails().getWorkPlan());
        noteText.setText(result.getDetails().getNote());
        stateText.setText(result.getDetails().getStateName());
        cityNameText.setText(result.getDetails().getCityName());
        regionText.setText(result.getDetails().getRegionName());
        destinationStateText.setText(result.getDetails().getDestinationStateName());
        destinationCityText.setText(result.getDetails().getDestinationCiryName());
        destinationRegionText.setText(result.getDetails().getDestinationRegionName());
        // With dates present, the inline list gets an adapter. Without them, the status date text
        // from the response is shown instead.
        if (result.getDetails().getDatesAvailable().size() > 0) {
            final RecyclerView.LayoutManager dateLayoutManager = new LinearLayoutManager(this);
            dateRecyclerView.setLayoutManager(dateLayoutManager);
            dateAdapter = new datelist(result.getDetails().getDatesAvailable(), this);
            dateRecyclerView.setAdapter(dateAdapter);
        } else {
            statusDateText.setText(result.getDetails().getStatusDate());
        }
        // The touch listener is added even when the list is empty. A row tap opens login when
        // logged out; otherwise it opens the purchase screen with that date's id. It reads the
        // datesAvailable field, which requestcode sets right after load returns.
        dateRecyclerView.addOnItemTouchListener(new RecyclerTouchListener2(experiactivity.this, dateRecyclerView, new touractivity.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent i;
                if ("".equals(prefManager.Ucode()) || "".equals(prefManager.Token())) {
                    i = new Intent(experiactivity.this, loginactivity.class);

                } else {
                    i = new Intent(experiactivity.this, kharidexperience.class);
                    i.putExtra("id", datesAvailable.get(position).getId());
                }
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Expired listings show the expired text in place of the price. Both pass through
        // FormatHelper, and the price is turned into a string first.
        if (result.getDetails().getExpired()) {
            priceText.setText(FormatHelper.toPersianNumber2(result.getDetails().getExpiredText()));
        } else {
            priceText.setText(FormatHelper.toPersianNumber(result.getDetails().getPrice().toString()));

        }
        // Comments are bound only when the comment list and its tree are both non-null and
        // non-empty. Otherwise the comment view gets no adapter.
        if (result.getDetails().getCommentList() != null && result.getDetails().getCommentList().getTreeComments()!=null && result.getDetails().getCommentList().getTreeComments().size() != 0) {
            commentAdapter = new DataAdapterComment(this, true, "");
            commentAdapter.setDataList(result.getDetails().getCommentList().getTreeComments());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
            commentRecyclerView.setAdapter(mLRecyclerViewAdapter);
            DividerDecoration divider = new DividerDecoration.Builder(this)
                    .setHeight(R.dimen.default_divider_height)
                    .setPadding(R.dimen.default_divider_padding)
                    .setColorResource(R.color.split)
                    .build();
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Pull-to-refresh and load-more are both switched off, so only the comments in this
            // response are listed.
            commentRecyclerView.setPullRefreshEnabled(false);
            commentRecyclerView.setLoadMoreEnabled(false);

            final RelativeLayout footer = new SampleFooter(this);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The footer is added only when the response reports another page. Its click handler
            // does nothing.
            if (result.getDetails().getCommentList().getHasPageNext()) {
                mLRecyclerViewAdapter.addFooterView(footer);
            }

        }

        // The rate must be a numeric string. parseFloat throws on null or on other text, and this
        // runs inside the response callback, outside the try block around the request.
        originalRate = Float.parseFloat(result.getDetails().getRate());

        // Passing true means every later star change is sent to the server.
        initrate(Float.parseFloat(result.getDetails().getRate()), true);
        storiesProgressView = (StoriesProgressView) findViewById(R.id.stories);

        // Creates one segment per gallery image, each 8 seconds long. With no images, neither the
        // progress nor the first image is started.
        storiesProgressView.setStoriesCount(imageUrls.size()); // <- set stories
        storiesProgressView.setStoryDuration(8000L); // <- set a story duration
        storiesProgressView.setStoriesListener(this); // <- set listener
        // Resets to the first image each time details are loaded.
        counter = 0;
        if (!imageUrls.isEmpty()) {
            storiesProgressView.startStories(counter); // <- start progress
        }

        image = (ImageView) findViewById(R.id.image);
        if (!imageUrls.isEmpty()) {
            Glide.with(this)
                    .load(imageUrls.get(counter))
                    .into(image);
        }

        // bind reverse view
        View reverse = findViewById(R.id.reverse);
        // Tapping the reverse area steps the progress back a segment, and tapping skip steps it
        // forward. The progress view then calls onPrev or onNext, which change the image.
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.reverse();
            }
        });
        // The shared touch listener returns false, so the click listener above still fires.
        reverse.setOnTouchListener(onTouchListener);

        // bind skip view
        View skip = findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.skip();
            }
        });
        skip.setOnTouchListener(onTouchListener);

        // All three are hidden after each load. blackLayout2 comes back through onScrollChanged
        // once the page scrolls past the gallery.
        hiddenLayout.setVisibility(View.GONE);
        blackLayout2.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);

        // The favorite flag and both like icons start from the server's value. From here on, the
        // like handlers flip them locally.
        if (result.getDetails().getIsFavorite()) {
            isFavorite = true;
            likeWhiteButton.setImageResource(R.drawable.likeporsefid);
            likeBlackButton.setImageResource(R.drawable.likeporsiah);
        } else {
            isFavorite = false;
            likeWhiteButton.setImageResource(R.drawable.likesefid);
            likeBlackButton.setImageResource(R.drawable.likeblack);
        }
        // performClick runs the comment button's handler, including its login check, exactly as a
        // tap would.
        if (openCommentDialog) {
            commentButton.performClick();
        }
        // The message button is shown only when the response allows private messages.
        if (result.getDetails().getPrivateMessgae()) {
            messageButton.setVisibility(View.VISIBLE);
        } else {
            messageButton.setVisibility(View.GONE);
        }
    }

    private StoriesProgressView storiesProgressView;

    /**
     * Called by the progress view when it moves to the next segment. It pre-increments counter and
     * loads the image at that index; for example, from index 2 it moves to 3 and shows
     * imageUrls[3].
     */
    @Override
    public void onNext() {
        Glide.with(this)
                .load(imageUrls.get(++counter))
                .into(image);
    }

    /**
     * At the first image it does nothing, so counter never drops below 0. Otherwise it steps back
     * one and loads that image.
     */
    @Override
    public void onPrev() {
        if ((counter - 1) < 0) return;
        Glide.with(this)
                .load(imageUrls.get(--counter))
                .into(image);
    }

    /**
     * Loops the gallery: restarts the progress from the first segment and shows the first image
     * again.
     */
    @Override
    public void onComplete() {

        counter = 0;

        storiesProgressView.startStories(counter); // <- start progress

        Glide.with(this)
                .load(imageUrls.get(counter))
                .into(image);

    }

    @Override
    protected void onDestroy() {

        // the story view only exists once the details have been loaded
        if (storiesProgressView != null) {
            storiesProgressView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Matches down and up events but takes no action for either. Returning false leaves each event
     * unconsumed, so the views' click listeners still run.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return false;
        }
    };
    /**
     * Created in load, only when the response has comments.
     */
    DataAdapterComment commentAdapter;


    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    /**
     * Binds views and handlers, then starts the details request. Both extras are read through
     * getExtras(), so the intent must carry a bundle; missing keys read as 0 and false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touractivity);
        prefManager = new PrefManager(this);

        final Intent intent = getIntent();
        detailId = intent.getExtras().getInt("id");
        // The Retrofit field is injected right after these reads, before any request is made.
        openCommentDialog = intent.getExtras().getBoolean("cm");


        ((Application) getApplication()).getNetComponentjadid("sample_user").inject(this);

        nameText = (TextView) findViewById(R.id.name);
        ratingBar = (RatingBar) findViewById(R.id.newrate);
        cityText = (TextView) findViewById(R.id.city);
        shortDescriptionText = (TextView) findViewById(R.id.ShortDescription);
        hostNameText = (TextView) findViewById(R.id.hostname);
        hostImage = (CircleImageView) findViewById(R.id.hostimage);
        durationText = (TextView) findViewById(R.id.time);
        typeText = (TextView) findViewById(R.id.TypeHuman);
        workPlanText = (TextView) findViewById(R.id.WorkPlan);
        featureLayout = (RelativeLayout) findViewById(R.id.rellfive);
        noteText = (TextView) findViewById(R.id.Note);
        stateText = (TextView) findViewById(R.id.statem);
        cityNameText = (TextView) findViewById(R.id.citym);
        regionText = (TextView) findViewById(R.id.regionm);
        destinationStateText = (TextView) findViewById(R.id.statedes);
        destinationCityText = (TextView) findViewById(R.id.citydes);
        destinationRegionText = (TextView) findViewById(R.id.regiondes);
        TextView dateTitleText = (TextView) findViewById(R.id.date);
        priceText = (TextView) findViewById(R.id.price);
        commentRecyclerView = (LRecyclerView) findViewById(R.id.cmrecycler_view);
        statusLayout = (RelativeLayout) findViewById(R.id.rellstatus);
        appBarLayout = (RelativeLayout) findViewById(R.id.appbar);
        storyLayout = (RelativeLayout) findViewById(R.id.rellstory);
        hiddenLayout = (RelativeLayout) findViewById(R.id.rellseven);
        blackLayout2 = (RelativeLayout) findViewById(R.id.siah);
        blackLayout = (RelativeLayout) findViewById(R.id.sefid);
        blackContainer = (RelativeLayout) findViewById(R.id.black);
        backButton = (ImageView) findViewById(R.id.back);
        backWhiteButton = (ImageView) findViewById(R.id.backsefid);
        shareButton = (ImageView) findViewById(R.id.share);
        shareWhiteButton = (ImageView) findViewById(R.id.sharesefid);
        statusDateText = (TextView) findViewById(R.id.statusdate);
        likeBlackButton = (ImageView) findViewById(R.id.likesiah);
        likeWhiteButton = (ImageView) findViewById(R.id.likesefid);
        messageButton = (AppCompatButton) findViewById(R.id.message);
        commentButton = (AppCompatButton) findViewById(R.id.sendcm);
        buyButton = (AppCompatButton) findViewById(R.id.buy);
        dateRecyclerView = (RecyclerView) findViewById(R.id.daterecyclerview);
        starRatingBar = (com.hedgehog.ratingbar.RatingBar) findViewById(R.id.ratingbar);
        prefManager = new PrefManager(this);
        Utilty utility = new Utilty(this);
        // The request is asynchronous, and its callback runs on the main thread, so all the wiring
        // below finishes before load can run on the response.
        requestcode(detailId);
        // Gallery height is the screen height minus a fifth, using integer division. A 2000 px
        // screen gives 2000 - 400 = 1600, and 1919 gives 1919 - 383 = 1536.
        storyHeight = Utilty.screensize(this).y - Utilty.screensize(this).y / 5;

        ViewGroup.LayoutParams layoutParams = storyLayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = blackContainer.getLayoutParams();
        // The height is set on the view's own layout params during onCreate, so it applies when
        // the screen is first laid out.
        layoutParams.height = storyHeight;
        scrollView = (ObservableScrollView) findViewById(R.id.scroll);
        scrollView.setScrollViewCallbacks(this);
        swipeRefresh = (SuperSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // Refreshing is switched off as soon as it starts, so a pull only shows the gesture and
        // reloads nothing.
        swipeRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        // Both back buttons, one per header variant, just finish the activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backWhiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Logged-out users are sent to login. Otherwise a message dialog is built, and its field,
        // status layout and dialog are stored in the shared fields that sendmessage's callbacks
        // later hide and dismiss.
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(prefManager.Ucode()) || "".equals(prefManager.Token())) {
                    Intent intent = new Intent(experiactivity.this, loginactivity.class);
                    startActivity(intent);
                } else {
                    final AlertDialog.Builder build = new AlertDialog.Builder(experiactivity.this);
                    final View dialogview = getLayoutInflater().inflate(R.layout.messagedialog, null);
                    build.setView(dialogview);
                    messageInput = (MaterialEditText) dialogview.findViewById(R.id.message);
                    RelativeLayout sendButton = (RelativeLayout) dialogview.findViewById(R.id.pnj);
                    dialogStatusLayout = (RelativeLayout) dialogview.findViewById(R.id.rellstatus);
                    commentDialog = build.create();
                    commentDialog.show();
                    sendButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends to hostId about experienceId with type 1. The status layout is
                            // then shown until a null body or a failure hides it, or a response
                            // dismisses the dialog.
                            sendmessage(hostId, messageInput.getText().toString(), experienceId, 1);
                            dialogStatusLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
        // Same flow as the message button, with the comment layout and requestsendcm. The two
        // dialogs share messageInput, dialogStatusLayout and commentDialog.
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(prefManager.Ucode()) || "".equals(prefManager.Token())) {
                    Intent intent = new Intent(experiactivity.this, loginactivity.class);
                    startActivity(intent);
                } else {
                    final AlertDialog.Builder build = new AlertDialog.Builder(experiactivity.this);
                    final View dialogview = getLayoutInflater().inflate(R.layout.commentdialog, null);
                    build.setView(dialogview);
                    messageInput = (MaterialEditText) dialogview.findViewById(R.id.message);
                    RelativeLayout sendButton = (RelativeLayout) dialogview.findViewById(R.id.pnj);
                    dialogStatusLayout = (RelativeLayout) dialogview.findViewById(R.id.rellstatus);
                    commentDialog = build.create();
                    commentDialog.show();
                    sendButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts a comment of type 1 on this experience with parent id 0.
                            requestsendcm(1, experienceId, messageInput.getText().toString(), 0);
                            dialogStatusLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
        // Flips isFavorite and both icons immediately, before the server answers. The icons follow
        // the local flag regardless of what the response says.
        likeBlackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(prefManager.Ucode()) || "".equals(prefManager.Token())) {
                    Intent intent = new Intent(experiactivity.this, loginactivity.class);
                    startActivity(intent);
                } else {
                    // The null check drops taps made before load has set the flag.
                    if (isFavorite == null) return;
                    isFavorite = !isFavorite;
                    sendfavorite(experienceId, 1);
                    if (isFavorite) {
                        likeBlackButton.setImageResource(R.drawable.likeporsiah);
                        likeWhiteButton.setImageResource(R.drawable.likeporsefid);
                    } else {
                        likeBlackButton.setImageResource(R.drawable.likeblack);
                        likeWhiteButton.setImageResource(R.drawable.likesefid);

                    }
                }
            }
        });

        // Same toggle as the other like button, so either one changes both icons.
        likeWhiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(prefManager.Ucode()) || "".equals(prefManager.Token())) {
                    Intent intent = new Intent(experiactivity.this, loginactivity.class);
                    startActivity(intent);
                } else {
                    if (isFavorite == null) return;
                    isFavorite = !isFavorite;
                    sendfavorite(experienceId, 1);
                    if (isFavorite) {
                        likeBlackButton.setImageResource(R.drawable.likeporsiah);
                        likeWhiteButton.setImageResource(R.drawable.likeporsefid);
                    } else {
                        likeBlackButton.setImageResource(R.drawable.likeblack);
                        likeWhiteButton.setImageResource(R.drawable.likesefid);

                    }
                }
            }
        });
        // Does nothing until details load. It builds a dialog listing the dates, or showing the
        // status date when the list is empty, with a transparent window background. Date taps
        // follow the same login check as the inline list.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datesAvailable == null) return;

                AlertDialog.Builder build = new AlertDialog.Builder(experiactivity.this);
                final View view = getLayoutInflater().inflate(R.layout.dialogdates, null);
                build.setView(view);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.daterecyclerview);
                TextView statusTextDate = (TextView) view.findViewById(R.id.statusdate);
                if (datesAvailable.size() > 0) {
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(experiactivity.this);
                    recyclerView.setLayoutManager(mLayoutManager);
                    // Replaces the dateAdapter field with an adapter for this dialog's list.
                    dateAdapter = new datelist(datesAvailable, experiactivity.this);
                    recyclerView.setAdapter(dateAdapter);
                }else{
                    statusTextDate.setText(statusDate);
                }

                dialog = build.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog. show();
                recyclerView.addOnItemTouchListener(new RecyclerTouchListener2(experiactivity.this, recyclerView, new touractivity.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Intent i;
                        if("".equals(prefManager.Ucode()) || "".equals(prefManager.Token())){
                            i = new Intent(experiactivity.this, loginactivity.class);

                        }else{
                            i = new Intent(experiactivity.this, kharidexperience.class);
                            i.putExtra("id",datesAvailable.get(position).getId());
                        }
                        startActivity(i);
                    }
                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));
            }
        });
        // Opens the host's wall with wallHostId, which stays 0 if tapped before details load.
        hostNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(experiactivity.this, wall.class);
                intent.putExtra("id", wallHostId);
                startActivity(intent);
            }
        });
        // Shares shareUrl as plain text through the system chooser, using the same fixed subject
        // and chooser title as the other share button. shareUrl is set from the details response.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک لینک تجربه");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(sendIntent, "اشتراک لینک تجربه"));
            }
        });
        shareWhiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک لینک تجربه");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(sendIntent, "اشتراک لینک تجربه"));
            }
        });
    }

    /**
     * An offset above storyHeight + headerOffset shows blackLayout2 and hides blackLayout; an
     * offset below it does the reverse; at exactly the threshold neither changes. With storyHeight
     * 1600 and headerOffset 0, y 1700 shows blackLayout2 and y 1500 shows blackLayout.
     */
    @Override
    public void onScrollChanged(int y, boolean firstScroll, boolean dragging) {
        scrollY = y;
        if (y > storyHeight + headerOffset) {
            blackLayout2.setVisibility(View.VISIBLE);
            blackLayout.setVisibility(View.GONE);
        }
        if (y < storyHeight + headerOffset) {
            blackLayout2.setVisibility(View.GONE);
            blackLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    /**
     * Runs when a drag ends. An upward scroll hides the app bar only once scrollY is past the
     * threshold; a downward scroll always shows it again.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        if (appBarLayout == null)
            return;
        if (scrollState == ScrollState.UP) {
            if (scrollY > storyHeight + headerOffset && appBarLayout.getVisibility() == View.VISIBLE) {
                appBarLayout.setVisibility(View.GONE);
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (appBarLayout.getVisibility() == View.GONE) {
                appBarLayout.setVisibility(View.VISIBLE);
            }


        }

    }

    /**
     * GET experienceDetails. The seven headers carry the stored session and device values, id
     * selects the experience, and KeyId carries prefManager.userid().
     */
    private interface postservice {

        @retrofit2.http.GET("experienceDetails")
        Call<experiencedetail> experienceDetails(
                @Header("ucode") String ucode,
                @Header("Token") String Token,
                @Header("IMEI") String deviceid,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @retrofit2.http.Query("id") int idinterest,
                @retrofit2.http.Query("KeyId") int idwall
        );

    }

    /**
     * POST insertmessage with the recipient, text, product id and type as query parameters under
     * the same seven headers.
     */
    private interface postmessage {

        @retrofit2.http.POST("insertmessage")
        Call<Generalmessage> insertmessage(
                @Header("ucode") String ucode,
                @Header("Token") String Token,
                @Header("IMEI") String deviceid,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @retrofit2.http.Query("receiveuser") int receiveuser,
                @retrofit2.http.Query("message") String message,
                @retrofit2.http.Query("productid") int productid,
                @retrofit2.http.Query("type") int type
        );
    }

    /**
     * POST sendcomment, with the target type and id, the body text and the parent id as query
     * parameters.
     */
    private interface postsendcm {

        @retrofit2.http.POST("sendcomment")
        Call<General> sendcomment(
                @Header("ucode") String ucode,
                @Header("Token") String Token,
                @Header("IMEI") String deviceid,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @retrofit2.http.Query("type") int type,
                @retrofit2.http.Query("typeid") int typeid,
                @retrofit2.http.Query("body") String body,
                @retrofit2.http.Query("parenid") int parenid
        );

    }
    /**
     * POST sendrating, with the integer rating and the target id and type as query parameters.
     */
    private interface postrate {

        @retrofit2.http.POST("sendrating")
        Call<General> sendrating(
                @Header("ucode") String ucode,
                @Header("Token") String Token,
                @Header("IMEI") String deviceid,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @retrofit2.http.Query("rating") int rating,
                @retrofit2.http.Query("typeid") int typeid,
                @retrofit2.http.Query("type") int type
        );

    }

    /**
     * POST addtofavorite, with only the target id and type; the request carries no on/off value.
     */
    private interface postfavorite {

        @retrofit2.http.POST("addtofavorite")
        Call<General> addtofavorite(
                @Header("ucode") String ucode,
                @Header("Token") String Token,
                @Header("IMEI") String deviceid,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @retrofit2.http.Query("typeid") int typeid,
                @retrofit2.http.Query("type") int type
        );

    }

    /**
     * hostId comes from the response and is the message recipient. pendingAction stays 0 until the
     * first send response, then names the last send for callbacksuccses to repeat.
     */
    int hostId, pendingAction;

    /**
     * Fetches details only when Utilty.showstatusnet returns true. The first call's result is
     * discarded, and only the second one gates the request. A null body, a non-zero code or a
     * network failure leaves the screen as onCreate laid it out.
     */
    public void requestcode(int id) {

        Utilty.showstatusnet(experiactivity.this);
        boolean status = Utilty.showstatusnet(experiactivity.this);
        if (status) {
            // The try covers only creating and enqueuing the call. Exceptions thrown later inside
            // the callbacks fall outside it.
            try {
                postservice apiservice = retrofit.create(postservice.class);
                Call<experiencedetail> call = apiservice.experienceDetails(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(), prefManager.getVersion(), id, prefManager.userid());
                call.enqueue(new Callback<experiencedetail>() {
                    @Override

                    public void onResponse(Call<experiencedetail> call, Response<experiencedetail> response) {
                        if (response.body() == null) return;


                        // errorCode is compared through toString, so the response must carry a
                        // non-null code.
                        if (response.body().getErrorCode().toString().equals("0")) {
                            // load runs first and the fields are stored afterwards. load's click
                            // handlers read those fields only when tapped.
                            load(response.body());
                            hostId = response.body().getDetails().getHostId();

                            experienceId = response.body().getDetails().getId();
                            datesAvailable = response.body().getDetails().getDatesAvailable();
                            wallHostId = response.body().getDetails().getHostId();
                            shareUrl = response.body().getDetails().getShareUrl();
                            statusDate=response.body().getDetails().getStatusDate();
                            experienceIdText = response.body().getDetails().getId().toString();
                        }
                    }

                    @Override
                    public void onFailure(Call<experiencedetail> call, Throwable t) {
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Posts a comment. The response handler first records pendingAction 2. On a 1001 error with a
     * stored username or password, it calls Utilty.Login. It then dismisses the dialog whatever
     * the code, showing success item 4 for code 0 or the server's error text otherwise.
     */
    public void requestsendcm(final int type, final int typeid, final String body, final int perentid) {

        Utilty.showstatusnet(experiactivity.this);
        boolean status = Utilty.showstatusnet(experiactivity.this);
        if (status) {
            try {
                postsendcm apiservice = retrofit.create(postsendcm.class);
                Call<General> call = apiservice.sendcomment(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(), prefManager.getVersion(), type, typeid, body, perentid);
                call.enqueue(new Callback<General>() {
                    @Override

                    public void onResponse(Call<General> call, Response<General> response) {
                        pendingAction = 2;
                        // A null body hides the status layout but keeps the dialog open, so the
                        // same text can be sent again.
                        if (response.body() == null) {
                            dialogStatusLayout.setVisibility(View.GONE);
                            return;
                        }
                        // Login is attempted only for code 1001 when at least one of username or
                        // password is stored. The error text below still shows either way.
                        if (response.body().getErrorCode().toString().equals("1001") && (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {
                            Utilty.Login(experiactivity.this, retrofit, prefManager);
                        }
                        commentDialog.dismiss();

                        if (response.body().getErrorCode().toString().equals("0")) {
                            Utilty.showmessagelist(experiactivity.this, 4);

                        } else {
                            Utilty.showmessage(experiactivity.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        // A network failure hides the status layout, keeps the dialog open and
                        // shows a fixed connection-error message.
                        dialogStatusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(experiactivity.this, "خطا در ارتباط با سرور");
                    }
                });
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Follows the requestsendcm pattern with pendingAction 3 and success item 5. A null body or a
     * network failure passes silently, since no dialog or status layout is involved.
     */
    public void sendfavorite(final int typeid, final int type) {

        Utilty.showstatusnet(experiactivity.this);
        boolean status = Utilty.showstatusnet(experiactivity.this);
        if (status) {
            try {
                postfavorite apiservice = retrofit.create(postfavorite.class);
                Call<General> call = apiservice.addtofavorite(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(), prefManager.getVersion(), typeid, type);
                call.enqueue(new Callback<General>() {
                    @Override

                    public void onResponse(Call<General> call, Response<General> response) {
                        pendingAction = 3;
                        if (response.body() == null) return;
                        if (response.body().getErrorCode().toString().equals("1001") && (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {
                            Utilty.Login(experiactivity.this, retrofit, prefManager);
                        }
                        if (response.body().getErrorCode().toString().equals("0")) {
                            Utilty.showmessagelist(experiactivity.this, 5);

                        } else {
                            Utilty.showmessage(experiactivity.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Follows the same pattern with pendingAction 4 and success item 6. Any non-zero code, 1001
     * included, resets both rating views to originalRate and calls initrate again, which
     * re-registers the listener with sending turned on.
     */
    public void sendrate(final int rate,final int typeid, final int type) {

        Utilty.showstatusnet(experiactivity.this);
        boolean status = Utilty.showstatusnet(experiactivity.this);
        if (status) {
            try {
                postrate apiservice = retrofit.create(postrate.class);
                Call<General> call = apiservice.sendrating(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(), prefManager.getVersion(), rate,typeid, type);
                call.enqueue(new Callback<General>() {
                    @Override

                    public void onResponse(Call<General> call, Response<General> response) {
                        pendingAction = 4;
                        if (response.body() == null) return;
                        if (response.body().getErrorCode().toString().equals("1001") && (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {
                            Utilty.Login(experiactivity.this, retrofit, prefManager);
                        }
                        if (response.body().getErrorCode().toString().equals("0")) {
                            Utilty.showmessagelist(experiactivity.this, 6);

                        } else {
                            Utilty.showmessage(experiactivity.this, response.body().getErrorDescription());
                            ratingBar.setRating(originalRate);
                            starRatingBar.setStar(originalRate);
                            initrate(originalRate,true);
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Follows the same pattern with pendingAction 1. On code 0 it shows success item 3 and opens
     * TestActivity2 with the response link, passed through Utilty.addresshelp, in the
     * URL_EXTRA_NAME_STR extra.
     */
    public void sendmessage(final int receiveuser, final String message, final int productid, final int typee) {

        Utilty.showstatusnet(experiactivity.this);
        boolean status = Utilty.showstatusnet(experiactivity.this);
        if (status) {
            try {
                postmessage apiservice = retrofit.create(postmessage.class);
                Call<Generalmessage> call = apiservice.insertmessage(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(), prefManager.getVersion(), receiveuser, message, productid, typee);
                call.enqueue(new Callback<Generalmessage>() {
                    @Override

                    public void onResponse(Call<Generalmessage> call, Response<Generalmessage> response) {
                        pendingAction = 1;
                        if (response.body() == null) {
                            dialogStatusLayout.setVisibility(View.GONE);
                            return;
                        }
                        if (response.body().getErrorCode().toString().equals("1001") && (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {
                            Utilty.Login(experiactivity.this, retrofit, prefManager);
                        }
                        // Dismissed for every non-null body, error codes included, after any
                        // re-login attempt.
                        commentDialog.dismiss();
                        if (response.body().getErrorCode().toString().equals("0")) {
                            Utilty.showmessagelist(experiactivity.this, 3);
                            Intent intent = new Intent(experiactivity.this, TestActivity2.class);
                            intent.putExtra("URL_EXTRA_NAME_STR", Utilty.addresshelp(response.body().getLink()));
                            startActivity(intent);

                        } else {
                            Utilty.showmessage(experiactivity.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<Generalmessage> call, Throwable t) {
                        dialogStatusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(experiactivity.this, "خطا در ارتباط با سرور");
                    }
                });
            } catch (Exception ex) {
            }
        }
    }
}
