/*
 * Shows the details of one tour, fetched by its id, and lets the user message the host, comment,
 * favorite, rate, share and pick a date to buy. onCreate binds the views, wires every button, then
 * calls requestcode, which fetches the tour through the injected Retrofit instance; on success
 * load fills the screen, starts the gallery progress bar, and fills the comments list with its
 * footer. The message, comment, favorite and rate calls each record their kind in pendingAction
 * when an answer arrives, and callbacksuccses replays the recorded call. The message and comment
 * dialogs share the dialog, messageEdit and dialogStatusLayout fields, so whichever dialog was
 * opened last is the one that responses close or update.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.prinelix.mihmansho.Adapter.planlist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.DatesAvailable;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.Generalmessage;
import com.prinelix.mihmansho.Model.Responsegetcomment;
import com.prinelix.mihmansho.Model.Tourdetail;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.RatingBar;
import com.prinelix.mihmansho.Util.SampleFooter;
import com.prinelix.mihmansho.Util.SuperSwipeRefreshLayout;
import com.prinelix.mihmansho.Util.TextViewEx;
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

import javax.inject.Inject;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Acts as its own listener three ways: StoriesProgressView drives onNext, onPrev and onComplete to
 * page the gallery; the observable scroll view drives onScrollChanged and onUpOrCancelMotionEvent
 * to swap headers; and MyListener supplies callbackinvalid, callbacksuccses and version.
 */
public class touractivity extends AppCompatActivity implements StoriesProgressView.StoriesListener, ObservableScrollViewCallbacks , MyListener {
    RelativeLayout featureLayout;
    @Inject
    Retrofit retrofit;
    TextView nameText;
    TextView destinationCityLabel;
    /**
     * Tour id read from the "id" intent extra; used for the details request, the retry button, and
     * the comment footer's TypeId.
     */
    int tourId;
    TextView originRegionText;
    TextView destinationCityText;
    TextView durationText;
    RecyclerView dateRecyclerView;
    RelativeLayout statusLayout;
    RelativeLayout statusRetryLayout;
    RelativeLayout dialogStatusLayout;
    ImageView shareIcon;
    RatingBar rateBar;
    RelativeLayout storyLayout;
    TextView statusDateText;
    /**
     * Read from the "cm" intent extra; when true, load clicks commentButton itself so the comment
     * dialog opens as soon as the details are shown.
     */
    boolean openComment;
    TextView workPlanText;
    /**
     * Stays null until load sets it from the server, and both like icons return early while it is
     * null, so a like tap before the details arrive does nothing.
     */
    Boolean isFavorite;
    CircleImageView hostImage;
    TextView originCityText;
    RelativeLayout retryLayout;
    /**
     * Created in load only when the first comment page has entries; requestgetcomment appends
     * later pages to it.
     */
    DataAdapterComment commentAdapter;
    RelativeLayout appBar;
    ImageView whiteLikeIcon;
    TextView noteText;
    RecyclerView workPlanList;
    datelist dateAdapter;
    /**
     * Dates list from the details response; buyButton returns early while this is still null, and
     * the date taps index into it by adapter position.
     */
    List<DatesAvailable> datesAvailable;
    TextView codeText;
    TextView price;
    TextView typeText;
    String tourName;
    planlist planAdapter;
    TextView originStateText;
    String picUrl;
    AppCompatButton messageButton;
    PrefManager prefManager;
    RelativeLayout blackHeader;
    AppCompatButton commentButton;
    /**
     * Same value as hostId, kept separately for the host name tap that opens wall.
     */
    int wallHostId;
    ImageView blackLikeIcon;
    RelativeLayout whiteHeader;
    RelativeLayout sevenLayout;
    ImageView backIcon;
    String idText;
    String shareUrl;
    ImageView whiteBackIcon;
    TextView hostNameText;
    LRecyclerView commentRecycler;
    RelativeLayout blackOverlay;
    TextViewEx shortDescription;
    SuperSwipeRefreshLayout swipeRefresh;
    /**
     * Number of the last comment page already shown; the footer asks for commentPage + 1 and
     * requestgetcomment moves it forward only when the server says a further page exists.
     */
    int commentPage;
    /**
     * Added to headerHeight in every scroll threshold; as a field it starts at 0.
     */
    int headerOffset;
    LinearLayout commentsLayout;
    /**
     * Records which request answered last: 1 message, 2 comment, 3 favorite, 4 rate.
     * callbacksuccses uses it to send that request again with the same arguments.
     */
    int pendingAction;
    MaterialEditText messageEdit;
    /**
     * Raw star value from the rating bar, rounded with Math.round before sending; 3.5 becomes 4
     * and 3.4 becomes 3.
     */
    float pendingRating;
    /**
     * Rating parsed from the tour details; the rating bars go back to it when the user may not
     * rate or the server rejects a rating.
     */
    Float rate;
    TextView destinationStateText;
    /**
     * Tour id as returned by the server, set after load runs; the message, comment, favorite and
     * rate calls all send this one rather than tourId.
     */
    int detailId;
    ImageView whiteShareIcon;
    /**
     * Last scroll offset from onScrollChanged, kept so onUpOrCancelMotionEvent can compare it with
     * the header threshold.
     */
    int scrollY;
    TextView destinationRegionText;
    /**
     * Index in galleryUrls of the image now shown; onNext, onPrev and onComplete move it together
     * with the progress bar.
     */
    private int storyIndex = 0;
    private ImageView storyImage;
    private int mParallaxImageHeight;
    /**
     * Gallery image addresses built in load, one per gallery entry, each passed through
     * Utilty.sizepic with "310"; its size is the number of progress segments.
     */
    ArrayList<String> galleryUrls = new ArrayList<>();
    private static final int PROGRESS_COUNT = 6;
    private final long[] durations = new long[]{
            500L, 1000L, 1500L, 4000L, 5000L, 1000L
    };
    private StoriesProgressView storiesProgressView;
    /**
     * Returns false for every event, so the reverse and skip views still get their click listeners
     * after a touch.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    return false;
            }
            return false;
        }
    };
    com.hedgehog.ratingbar.RatingBar ratingBar;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    int hostId;
    AppCompatButton buyButton;
    featurelist featureAdapter;
    ObservableScrollView scrollView;
    String statusDate;
    AlertDialog datesDialog;
    /**
     * Height given to the story area in onCreate and the scroll offset where the black header
     * takes over from the white one.
     */
    int headerHeight;

    /**
     * Wraps the base context with ViewPump so views inflated by this activity pass through
     * ViewPump's interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * MyListener callback: shows the given message and opens loginactivity, leaving this screen on
     * the back stack.
     */
    @Override
    public void callbackinvalid(String message) {
        Utilty.showmessage(this, message);
        Intent intent = new Intent(this, loginactivity.class);
        startActivity(intent);
    }

    /**
     * MyListener callback: sends again whatever pendingAction names, reading the text still in
     * messageEdit for a message or comment and pendingRating for a rate. The checks are separate
     * ifs, but pendingAction holds one value, so at most one request goes out.
     */
    @Override
    public void callbacksuccses() {
        if (pendingAction == 1) {
            sendmessage(hostId, messageEdit.getText().toString(), detailId, 1);
        }

        if (pendingAction == 2) {
            String boydtext = messageEdit.getText().toString();
            requestsendcm(1, detailId, messageEdit.getText().toString(), 0);
        }

        if (pendingAction == 3) {
            sendfavorite(detailId, 1);
        }

        if (pendingAction == 4) {
            sendrate(Math.round(pendingRating), detailId, 1);
        }
    }

    /**
     * Sets up the five-star bar at the given value and decides what a star change does: with agree
     * true the new rating goes straight to sendrate; with agree false the bar snaps back to the
     * stored rate and nothing is sent.
     */
    public void initrate(Float rate, Boolean agree) {
        ratingBar.setStarCount(5);
        ratingBar.setStar(rate);
        ratingBar.setmClickable(true);
        ratingBar.setOnRatingChangeListener(new com.hedgehog.ratingbar.RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                pendingRating = ratingCount;
                if (agree) {
                    sendrate(Math.round(pendingRating), detailId, 1);
                } else {
                    ratingBar.setStar(touractivity.this.rate);
                }
            }
        });
    }

    /**
     * Fills every view from one successful details response and wires the handlers that need its
     * data. requestcode calls it before it stores hostId, detailId, datesAvailable, wallHostId and
     * statusDate, so the handlers set here read those fields only when tapped, after they are
     * assigned.
     */
    public void load(Tourdetail detail) {
        new HashMap<String, String>();
        // Appends one resized address per gallery item; the list is a field, so a second call adds
        // to what is already there.
        for (int i = 0; i < detail.getDetails().getGallery().size(); i++) {
            galleryUrls.add(Utilty.sizepic(detail.getDetails().getGallery().get(i).getImagePath(), "310"));
        }
        // The features dialog is built fresh on each tap from this response's feature list, with
        // its own adapter and a vertical layout.
        featureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(touractivity.this);
                LayoutInflater inflater = getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.featurelist, null);
                dialogBuilder.setView(dialogView);
                RecyclerView featureRecycler = (RecyclerView) dialogView.findViewById(R.id.extrarecycler_view);
                featureAdapter = new featurelist(detail.getDetails().getFeatures(), touractivity.this);
                final AlertDialog featureDialog = dialogBuilder.create();
                featureDialog.show();
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(touractivity.this);
                featureRecycler.setItemAnimator(new DefaultItemAnimator());
                featureRecycler.setLayoutManager(layoutManager);
                // Nested scrolling is off so the list inside the dialog does not take scroll
                // gestures away from its container.
                featureRecycler.setNestedScrollingEnabled(false);
                featureRecycler.setAdapter(featureAdapter);
            }
        });
        nameText.setText(detail.getDetails().getName());
        destinationCityText.setText(detail.getDetails().getDestinationCiryName());
        shortDescription.setText(detail.getDetails().getShortDescription());
        hostNameText.setText(detail.getDetails().getHostName());

        Glide.with(getApplicationContext()).load(Utilty.sizepic(detail.getDetails().getHostImage(), "150")).into(hostImage);
        durationText.setText(detail.getDetails().getDurationTravel());
        typeText.setText(detail.getDetails().getTypeHuman());
        noteText.setText(detail.getDetails().getNote());
        originStateText.setText(detail.getDetails().getStateName());
        originCityText.setText(detail.getDetails().getCityName());
        originRegionText.setText(detail.getDetails().getRegionName());
        destinationStateText.setText(detail.getDetails().getDestinationStateName());

        destinationCityLabel.setText(detail.getDetails().getDestinationCiryName());
        destinationRegionText.setText(detail.getDetails().getDestinationRegionName());
        // With dates on offer they fill the inline list; with none, the server's status text is
        // shown in their place.
        if (detail.getDetails().getDatesAvailable().size() > 0) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(touractivity.this);
            dateRecyclerView.setLayoutManager(layoutManager);
            dateAdapter = new datelist(detail.getDetails().getDatesAvailable(), touractivity.this);
            dateRecyclerView.setAdapter(dateAdapter);
        } else {
            statusDateText.setText(detail.getDetails().getStatusDate());
        }

        // A date tap opens kharidactivity with that date's id and name plus the tour name and
        // first picture, but only when both ucode and token are stored; otherwise it opens
        // loginactivity.
        dateRecyclerView.addOnItemTouchListener(new RecyclerTouchListener2(touractivity.this, dateRecyclerView, new touractivity.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                String u = prefManager.Ucode();
                String t = prefManager.Token();
                Intent intent;
                if (!"".equals(u) && !"".equals(t)) {
                    intent = new Intent(touractivity.this, kharidactivity.class);
                    // The position comes from the list on screen and is looked up in
                    // datesAvailable, which holds the same response's dates once requestcode has
                    // stored them.
                    intent.putExtra("id", datesAvailable.get(position).getId());
                    intent.putExtra("name", tourName);
                    intent.putExtra("date", datesAvailable.get(position).getName());
                    intent.putExtra("pic", picUrl);
                } else {
                    intent = new Intent(touractivity.this, loginactivity.class);
                }
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        // An expired tour shows the server's expiry text in place of a price; either way the text
        // is turned into Persian digits by FormatHelper.
        if (detail.getDetails().getExpired()) {
            price.setText(FormatHelper.toPersianNumber2(detail.getDetails().getExpiredText()));
        } else {
            price.setText(FormatHelper.toPersianNumber(detail.getDetails().getPrice().toString()));
        }

        // The comment block is hidden when the list is null, its tree is null, or the tree is
        // empty; the three else branches do the same thing.
        if (detail.getDetails().getCommentList() != null) {
            if (detail.getDetails().getCommentList().getTreeComments() != null) {
                if (detail.getDetails().getCommentList().getTreeComments().size() != 0) {
                    commentAdapter = new DataAdapterComment(touractivity.this, true, "");
                    commentAdapter.setDataList(detail.getDetails().getCommentList().getTreeComments());
                    mLRecyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
                    commentRecycler.setAdapter(mLRecyclerViewAdapter);
                    DividerDecoration divider = new DividerDecoration.Builder(this)
                            .setHeight(R.dimen.default_divider_height)
                            .setPadding(R.dimen.default_divider_padding)
                            .setColorResource(R.color.split)
                            .build();
                    commentRecycler.setLayoutManager(new LinearLayoutManager(touractivity.this));
                    // Starts paging from the page number the details response gave, so the first
                    // footer tap asks for the page after it.
                    commentPage = detail.getDetails().getCommentList().getPageNumber();
                    // The list's own pull and load-more are off; paging runs only through the
                    // tappable footer added by addcommentfooter.
                    commentRecycler.setPullRefreshEnabled(false);
                    commentRecycler.setLoadMoreEnabled(false);
                    // The footer goes on only when the server says another page exists, with type
                    // 1 and tourId as the comment target.
                    if (detail.getDetails().getCommentList().getHasPageNext()) {
                        addcommentfooter(detail.getDetails().getCommentList().getPageSize(), 1, tourId);
                    }
                } else {
                    commentsLayout.setVisibility(View.GONE);
                }
            } else {
                commentsLayout.setVisibility(View.GONE);
            }
        } else {
            commentsLayout.setVisibility(View.GONE);
        }


        // An empty plan list shows the plain work plan text instead of the list, and the
        // visibility of both is set so only one of them shows.
        if (detail.getDetails().getWorkPlanList().size() != 0) {
            workPlanList.setVisibility(View.VISIBLE);
            workPlanText.setVisibility(View.GONE);
            planAdapter = new planlist(detail.getDetails().getWorkPlanList(), touractivity.this);
            RecyclerView.LayoutManager layoutManager3 = new LinearLayoutManager(touractivity.this);
            workPlanList.setItemAnimator(new DefaultItemAnimator());
            workPlanList.setLayoutManager(layoutManager3);
            workPlanList.setNestedScrollingEnabled(false);
            workPlanList.setAdapter(planAdapter);
        } else {
            workPlanList.setVisibility(View.GONE);
            workPlanText.setVisibility(View.VISIBLE);
            workPlanText.setText(detail.getDetails().getWorkPlan());
        }
        // Float.parseFloat throws NumberFormatException on a rate string that is not a number,
        // which would end load here.
        rate = Float.parseFloat(detail.getDetails().getRate());
        // Passing true means any star change the user makes is sent at once through sendrate.
        initrate(Float.parseFloat(detail.getDetails().getRate()), true);

        storiesProgressView = (StoriesProgressView) findViewById(R.id.stories);
        // One progress segment per gallery image, each lasting 8000 ms; the list is started only
        // when there is at least one image, since a progress bar over zero stories has nothing to
        // run.
        storiesProgressView.setStoriesCount(galleryUrls.size());
        storiesProgressView.setStoryDuration(8000L);
        storiesProgressView.setStoriesListener(this);
        storyIndex = 0;
        if (!galleryUrls.isEmpty()) {
            storiesProgressView.startStories(storyIndex);
        }

        // Shows the first image right away so the picture matches segment 0 before onNext first
        // fires.
        storyImage = (ImageView) findViewById(R.id.image);
        if (!galleryUrls.isEmpty()) {
            Glide.with(getApplicationContext()).load(galleryUrls.get(storyIndex)).into(storyImage);
        }

        // bind reverse view
        RelativeLayout reverse = (RelativeLayout) findViewById(R.id.reverse);
        // Tapping the left area moves the progress bar back one segment, which in turn calls
        // onPrev.
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.reverse();
            }
        });
        reverse.setOnTouchListener(onTouchListener);
        // bind skip view
        RelativeLayout skip = (RelativeLayout) findViewById(R.id.skip);
        // Tapping the right area ends the current segment early, which in turn calls onNext.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.skip();
            }
        });
        skip.setOnTouchListener(onTouchListener);

        // Hiding the loading status layout here marks the end of the fetch that requestcode
        // started.
        sevenLayout.setVisibility(View.GONE);
        blackHeader.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);

        // Both like icons are set together so the white and black headers agree on the favorite
        // state.
        if (detail.getDetails().getIsFavorite()) {
            isFavorite = true;
            whiteLikeIcon.setImageResource(R.drawable.likeporsefid);
            blackLikeIcon.setImageResource(R.drawable.likeporsiah);
        } else {
            isFavorite = false;
            whiteLikeIcon.setImageResource(R.drawable.likesefid);
            blackLikeIcon.setImageResource(R.drawable.likeblack);
        }
        // The message button shows only when the server allows private messages for this tour.
        if (detail.getDetails().getPrivateMessgae()) {
            messageButton.setVisibility(View.VISIBLE);
        } else {
            messageButton.setVisibility(View.GONE);
        }

        if (openComment) {
            commentButton.performClick();
        }
        // Prefixes the tour's server id, in Persian digits, with a Persian label for the tour
        // code.
        codeText.setText("کد تور  " + FormatHelper.toPersianNumber2(detail.getDetails().getId().toString()));



    }

    /**
     * Called by the progress bar when a segment ends and another begins; moves to the next gallery
     * image.
     */
    @Override
    public void onNext() {
        Glide.with(this).load(galleryUrls.get(++storyIndex)).into(storyImage);
    }

    /**
     * Called when the user steps back; at index 0 there is no earlier image, so the picture stays
     * and the index is not allowed to go negative.
     */
    @Override
    public void onPrev() {
        if ((storyIndex - 1) < 0) return;
        Glide.with(this).load(galleryUrls.get(--storyIndex)).into(storyImage);
    }


    /**
     * After the last segment the progress bar is destroyed and rebuilt with the same count and
     * duration, so the gallery loops from the first image.
     */
    @Override
    public void onComplete() {
        storiesProgressView.destroy();
        storiesProgressView.setStoriesCount(galleryUrls.size());
        storiesProgressView.setStoryDuration(8000L);
        storiesProgressView.setStoriesListener(this);
        storyIndex = 0;
        storiesProgressView.startStories(storyIndex);
        Glide.with(getApplicationContext()).load(galleryUrls.get(storyIndex)).into(storyImage);


    }

    /**
     * Binds the views, injects Retrofit, starts the details fetch, sizes the header, and attaches
     * every click handler; the handlers work on whatever the fetch has stored by the time they are
     * tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touractivity);
        Intent in = getIntent();
        // getExtras must be non-null here; the caller has to pass at least the "id" extra or this
        // line throws.
        tourId = in.getExtras().getInt("id");
        openComment = in.getExtras().getBoolean("cm");


        Application app = (Application) getApplication();
        // Retrofit is injected here, before requestcode runs, because every request method builds
        // its service from this field.
        app.getNetComponentjadid("armin_tounchi")
                .inject(this);

        nameText = findViewById(R.id.name);
        rateBar = findViewById(R.id.newrate);
        destinationCityText = findViewById(R.id.city);
        shortDescription = findViewById(R.id.ShortDescription2);
        hostNameText = findViewById(R.id.hostname);
        hostImage = findViewById(R.id.hostimage);
        durationText = findViewById(R.id.time);
        typeText = findViewById(R.id.TypeHuman);
        workPlanText = findViewById(R.id.WorkPlan);
        codeText = findViewById(R.id.code);

        featureLayout = findViewById(R.id.rellfive);
        noteText = findViewById(R.id.Note);

        originStateText = findViewById(R.id.statem);
        RelativeLayout rellm = findViewById(R.id.rellmainmain);
        originCityText = findViewById(R.id.citym);
        originRegionText = findViewById(R.id.regionm);

        destinationStateText = findViewById(R.id.statedes);
        destinationCityLabel = findViewById(R.id.citydes);
        destinationRegionText = findViewById(R.id.regiondes);
        dateRecyclerView = findViewById(R.id.daterecyclerview);
        price = findViewById(R.id.price);
        commentRecycler = findViewById(R.id.cmrecycler_view);
        workPlanList = findViewById(R.id.WorkPlanlist);


        statusLayout = findViewById(R.id.rellstatus);
        storyLayout = findViewById(R.id.rellstory);
        sevenLayout = findViewById(R.id.rellseven);
        LinearLayout linswip = findViewById(R.id.linswip);
        appBar = findViewById(R.id.appbar);
        blackHeader = findViewById(R.id.siah);
        whiteHeader = findViewById(R.id.sefid);
        blackOverlay = findViewById(R.id.black);
        backIcon = findViewById(R.id.back);
        whiteBackIcon = findViewById(R.id.backsefid);
        shareIcon = findViewById(R.id.share);
        whiteShareIcon = findViewById(R.id.sharesefid);
        commentsLayout = findViewById(R.id.relltxcm);
        blackLikeIcon = findViewById(R.id.likesiah);
        whiteLikeIcon = findViewById(R.id.likesefid);
        messageButton = findViewById(R.id.message);
        commentButton = findViewById(R.id.sendcm);
        buyButton = findViewById(R.id.buy);
        statusRetryLayout = findViewById(R.id.rellstatusagain);
        retryLayout = findViewById(R.id.again);
        statusDateText = findViewById(R.id.statusdate);
        ratingBar = findViewById(R.id.ratingbar);


        // prefManager has to exist before requestcode, which reads all the request headers from
        // it.
        prefManager = new PrefManager(this);

        Utilty utilty = new Utilty(this);
        requestcode(tourId);
        // Header height is the screen height less a fifth of it; on a 2000 px tall screen that is
        // 2000 - 400 = 1600 px.
        headerHeight = Utilty.screensize(touractivity.this).y - (Utilty.screensize(touractivity.this).y / 5);
        ViewGroup.LayoutParams params = storyLayout.getLayoutParams();
        ViewGroup.LayoutParams params1 = blackOverlay.getLayoutParams();
        // Writes the computed height into the story area's layout params.
        params.height = headerHeight;


        scrollView = findViewById(R.id.scroll);
        scrollView.setScrollViewCallbacks(this);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        // Pulling to refresh only turns the spinner off at once; it does not fetch the tour again.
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


        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        whiteBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens the message dialog only when both ucode and token are stored; the dialog's send
        // view sends its text to the host of this tour.
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String u = prefManager.Ucode();
                String t = prefManager.Token();
                if (!"".equals(u) && !"".equals(t)) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(touractivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    final View dialogView = inflater.inflate(R.layout.messagedialog, null);
                    builder1.setView(dialogView);
                    // messageEdit, dialog and dialogStatusLayout are fields, so the response
                    // handlers in sendmessage and callbacksuccses act on this dialog.
                    messageEdit = (MaterialEditText) dialogView.findViewById(R.id.message);
                    RelativeLayout pnj = (RelativeLayout) dialogView.findViewById(R.id.pnj);
                    dialogStatusLayout = (RelativeLayout) dialogView.findViewById(R.id.rellstatus);
                    dialog = builder1.create();
                    dialog.show();
                    pnj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendmessage(hostId, messageEdit.getText().toString(), detailId, 1);
                            // The dialog's status layout is shown while the request runs;
                            // sendmessage hides it again when the answer is empty or the call
                            // fails.
                            dialogStatusLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    Intent in = new Intent(touractivity.this, loginactivity.class);
                    startActivity(in);
                }

            }
        });


        // Same shape as the message dialog but with the comment layout; the send view posts a
        // top-level comment (parent 0, type 1) on detailId.
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String u = prefManager.Ucode();
                String t = prefManager.Token();
                if (!"".equals(u) && !"".equals(t)) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(touractivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    final View dialogView = inflater.inflate(R.layout.commentdialog, null);
                    builder1.setView(dialogView);
                    messageEdit = (MaterialEditText) dialogView.findViewById(R.id.message);
                    RelativeLayout pnj = (RelativeLayout) dialogView.findViewById(R.id.pnj);
                    dialogStatusLayout = (RelativeLayout) dialogView.findViewById(R.id.rellstatus);
                    dialog = builder1.create();
                    dialog.show();

                    pnj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestsendcm(1, detailId, messageEdit.getText().toString(), 0);
                            dialogStatusLayout.setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    Intent in = new Intent(touractivity.this, loginactivity.class);
                    startActivity(in);
                }
            }
        });


        // Flips the favorite state and both icons at once, without waiting for the server, then
        // sends the change; a failed call leaves the icons flipped.
        blackLikeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String u = prefManager.Ucode();
                String t = prefManager.Token();
                if (!"".equals(u) && !"".equals(t)) {
                    if (isFavorite == null) return;
                    isFavorite = !isFavorite;
                    sendfavorite(detailId, 1);
                    if (isFavorite) {
                        blackLikeIcon.setImageResource(R.drawable.likeporsiah);
                        whiteLikeIcon.setImageResource(R.drawable.likeporsefid);
                    } else {
                        blackLikeIcon.setImageResource(R.drawable.likeblack);
                        whiteLikeIcon.setImageResource(R.drawable.likesefid);
                    }
                } else {
                    Intent in = new Intent(touractivity.this, loginactivity.class);
                    startActivity(in);
                }
            }
        });
        // Same behavior as the black like icon, so either header can change the favorite state.
        whiteLikeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String u = prefManager.Ucode();
                String t = prefManager.Token();
                if (!"".equals(u) && !"".equals(t)) {
                    if (isFavorite == null) return;
                    isFavorite = !isFavorite;
                    sendfavorite(detailId, 1);
                    if (isFavorite) {
                        blackLikeIcon.setImageResource(R.drawable.likeporsiah);
                        whiteLikeIcon.setImageResource(R.drawable.likeporsefid);
                    } else {
                        blackLikeIcon.setImageResource(R.drawable.likeblack);
                        whiteLikeIcon.setImageResource(R.drawable.likesefid);
                    }
                } else {
                    Intent in = new Intent(touractivity.this, loginactivity.class);
                    startActivity(in);
                }
            }
        });


        // Opens a dialog listing the dates, built from datesAvailable; it does nothing until the
        // details have loaded. The date list and status text found here are locals of the dialog,
        // not the inline views in the page.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datesAvailable == null) return;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(touractivity.this);
                LayoutInflater inflater = getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.dialogdates, null);
                dialogBuilder.setView(dialogView);
                RecyclerView dateRecyclerView = (RecyclerView) dialogView.findViewById(R.id.daterecyclerview);
                TextView statusDateText = (TextView) dialogView.findViewById(R.id.statusdate);
                if (datesAvailable.size() > 0) {
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(touractivity.this);
                    dateRecyclerView.setLayoutManager(layoutManager);
                    // Replaces the dateAdapter field with one bound to this dialog's list.
                    dateAdapter = new datelist(datesAvailable, touractivity.this);
                    dateRecyclerView.setAdapter(dateAdapter);
                } else {
                    statusDateText.setText(statusDate);
                }
                datesDialog = dialogBuilder.create();
                // A transparent window background lets the dialog layout's own shape show instead
                // of the default frame.
                datesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                datesDialog.show();
                // A date tap here does the same as on the inline list: kharidactivity with the
                // date's id when ucode and token are stored, loginactivity otherwise.
                dateRecyclerView.addOnItemTouchListener(new RecyclerTouchListener2(touractivity.this, dateRecyclerView, new touractivity.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        String u = prefManager.Ucode();
                        String t = prefManager.Token();
                        Intent intent;
                        if (!"".equals(u) && !"".equals(t)) {
                            intent = new Intent(touractivity.this, kharidactivity.class);
                            intent.putExtra("id", datesAvailable.get(position).getId());
                            intent.putExtra("name", tourName);
                            intent.putExtra("date", datesAvailable.get(position).getName());
                            intent.putExtra("pic", picUrl);
                        } else {
                            intent = new Intent(touractivity.this, loginactivity.class);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


            }
        });


        hostNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens wall for the tour's host; wallHostId is 0 until the details load.
                Intent in = new Intent(touractivity.this, wall.class);
                in.putExtra("id", wallHostId);
                startActivity(in);
            }
        });

        // Shares shareUrl as plain text through the system chooser, with a Persian subject; the
        // white share icon below does the same.
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک لینک تور");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(sendIntent, "اشتراک لینک تور"));
            }
        });
        whiteShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک لینک تور");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(sendIntent, "اشتراک لینک تور"));
            }
        });
        // Retries the details fetch after a failure; requestcode hides the retry layout and shows
        // the loading status again.
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                requestcode(tourId);

            }
        });
    }


    @Override
    public void onDownMotionEvent() {

    }

    /**
     * Shows the black header once scrolling passes the story area and the white one above it; at
     * exactly headerHeight + headerOffset neither branch runs and the current header stays.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        this.scrollY = scrollY;
        if (scrollY > headerHeight + headerOffset) {
            blackHeader.setVisibility(View.VISIBLE);
            whiteHeader.setVisibility(View.GONE);
        }
        if (scrollY < headerHeight + headerOffset) {
            blackHeader.setVisibility(View.GONE);
            whiteHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the app bar when a gesture ends scrolling up past the story area, and shows it again
     * on any downward gesture.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        if (appBar == null) {
            return;
        }
        if (scrollState == ScrollState.UP) {
            if (scrollY > headerHeight + headerOffset && appBar.getVisibility() == View.VISIBLE) {
                appBar.setVisibility(View.GONE);

            }
        } else if (scrollState == ScrollState.DOWN) {
            if (appBar.getVisibility() == View.GONE) {
                appBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stops the progress bar if load created it, so its timers do not call back into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (storiesProgressView != null) {
            storiesProgressView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Message or comment dialog that is open now; sendmessage and requestsendcm dismiss it when
     * the server answers.
     */
    AlertDialog dialog;

    /**
     * Callbacks for a tap or long press on a list row by adapter position; handed to
     * RecyclerTouchListener2 for the date lists.
     */
    public interface ClickListener {

        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Fetches the tour details and shows the loading layout while waiting. On a response with
     * error code "0" it stores the name, first picture, share link and ids and calls load; a null
     * body, another code, a failure, no network or an exception while building the call all end on
     * the retry layout.
     */
    public void requestcode(int id) {


        statusRetryLayout.setVisibility(View.GONE);
        statusLayout.setVisibility(View.VISIBLE);


        Utilty.showstatusnet(touractivity.this);
        if (Utilty.showstatusnet(touractivity.this)) {
            try {

                postservice api = retrofit.create(postservice.class);
                // Every request sends the same seven headers from prefManager; this one adds the
                // tour id and the stored user id as KeyId.
                Call<Tourdetail> call = api.tourDetails(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id, prefManager.userid());
                call.enqueue(new retrofit2.Callback<Tourdetail>() {
                    @Override
                    public void onResponse(Call<Tourdetail> call, Response<Tourdetail> response) {
                        if (response.body() != null) {

                            if (response.body().getErrorCode().toString().equals("0")) {
                                tourName = response.body().getDetails().getName();
                                // The first gallery image becomes the picture passed on when
                                // buying; with an empty gallery picUrl keeps its previous value.
                                if (!response.body().getDetails().getGallery().isEmpty())
                                    picUrl = response.body().getDetails().getGallery().get(0).getImagePath();
                                idText = response.body().getDetails().getId().toString();
                                shareUrl = response.body().getDetails().getShareUrl();
                                load(response.body());

                                hostId = response.body().getDetails().getHostId();
                                detailId = response.body().getDetails().getId();
                                datesAvailable = response.body().getDetails().getDatesAvailable();
                                wallHostId = response.body().getDetails().getHostId();
                                statusDate = response.body().getDetails().getStatusDate();

                            } else {
                                statusRetryLayout.setVisibility(View.VISIBLE);
                                statusLayout.setVisibility(View.GONE);
                            }
                        } else {
                            statusRetryLayout.setVisibility(View.VISIBLE);
                            statusLayout.setVisibility(View.GONE);

                        }


                    }

                    @Override
                    public void onFailure(Call<Tourdetail> call, Throwable t) {
                        statusRetryLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.GONE);
                    }
                });
                // Returning after the call is queued skips the retry layout below, which is
                // reached only with no network or an exception.
                return;

            } catch (Exception e) {
            }
        }
        statusRetryLayout.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.GONE);


    }


    /**
     * Retrofit description of the details request: a GET to TourDetails with the shared headers
     * and the id and KeyId query values.
     */
    private interface postservice {
        @GET("TourDetails")
        Call<Tourdetail> tourDetails(@Header("ucode") String ucode,
                                   @Header("Token") String token,
                                   @Header("IMEI") String imei,
                                   @Header("username") String username,
                                   @Header("password") String password,
                                   @Header("city") int city,
                                   @Header("version") String version,
                                   @Query("id") int id,
                                   @Query("KeyId") int keyid
        );
    }

    /**
     * Loads one more page of comments and appends it. The footer is put back whenever the page
     * could not be fetched, so the user can tap again for the same page; when the server reports
     * no further page the footer is removed for good.
     */
    public void requestgetcomment(int pagenumber, int pageSize, int type, int typeid) {

        Utilty.showstatusnet(touractivity.this);
        if (Utilty.showstatusnet(touractivity.this)) {
            try {

                postgetcomment api = retrofit.create(postgetcomment.class);
                Call<Responsegetcomment> call = api.getComment(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), pagenumber, pageSize, type, typeid);
                call.enqueue(new retrofit2.Callback<Responsegetcomment>() {
                    @Override
                    public void onResponse(Call<Responsegetcomment> call, Response<Responsegetcomment> response) {
                        if (response.body() == null) {
                            addcommentfooter(pageSize, type, typeid);
                            return;
                        }
                        // With more pages, commentPage moves to the page just received; e.g. after
                        // page 1, a tap asks for 2, and if page 2 says more exist commentPage
                        // becomes 2 and the next tap asks for 3.
                        if (response.body().getHasPageNext()) {
                            commentPage = pagenumber;
                            addcommentfooter(pageSize, type, typeid);

                        } else {
                            mLRecyclerViewAdapter.removeFooterView();
                        }
                        // The new comments are appended after the footer is handled in both
                        // branches, so the last page also gets added.
                        commentAdapter.addAll(response.body().getTreeComments());
                    }

                    @Override
                    public void onFailure(Call<Responsegetcomment> call, Throwable t) {
                        addcommentfooter(pageSize, type, typeid);
                    }
                });


            } catch (Exception e) {

                addcommentfooter(pageSize, type, typeid);
            }
        } else {

            addcommentfooter(pageSize, type, typeid);
        }

    }

    // The footer under the comments that asks for their next page; a tap takes it away until the answer comes.
    private void addcommentfooter(int pageSize, int type, int typeid) {
        // A new footer view is built on every call; the tap handler removes it first, so only one
        // footer is on the list while a page is loading.
        SampleFooter footer = new SampleFooter(touractivity.this);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLRecyclerViewAdapter.removeFooterView();
                requestgetcomment(commentPage + 1, pageSize, type, typeid);
            }
        });
        mLRecyclerViewAdapter.addFooterView(footer);
    }


    /**
     * Retrofit description of the comment page request: a POST to GetComment with the shared
     * headers and page number, page size, type and target id as query values.
     */
    private interface postgetcomment {
        @POST("GetComment")
        Call<Responsegetcomment> getComment(@Header("ucode") String ucode,
                                           @Header("Token") String token,
                                           @Header("IMEI") String imei,
                                           @Header("username") String username,
                                           @Header("password") String password,
                                           @Header("city") int city,
                                           @Header("version") String version,
                                           @Query("PageNumber") int PageNumber,
                                           @Query("PageSize") int PageSize,
                                           @Query("Type") int Type,
                                           @Query("TypeId") int TypeId

        );
    }

    /**
     * Posts a comment with the text as a query value. Any response records pendingAction 2; with
     * error code "1001" and a stored username or password it calls Utilty.Login, and with a body
     * it closes the dialog and shows a list message on code "0" or the server's error text
     * otherwise.
     */
    public void requestsendcm(int type, int typeid, String body, int paretid) {

        Utilty.showstatusnet(touractivity.this);
        if (Utilty.showstatusnet(touractivity.this)) {
            try {

                postsendcm api = retrofit.create(postsendcm.class);
                Call<General> call = api.sendcomment(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), type, typeid, body, paretid);
                call.enqueue(new retrofit2.Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        pendingAction = 2;
                        // With no body the dialog stays open and only its status layout is hidden,
                        // so the user can send again.
                        if (response.body() == null) {
                            dialogStatusLayout.setVisibility(View.GONE);
                            return;
                        }
                        if (response.body().getErrorCode().toString().equals("1001") && (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {
                            Utilty.Login(touractivity.this, retrofit, prefManager);
                        }
                        dialog.dismiss();
                        if (response.body().getErrorCode().toString().equals("0")) {
                            Utilty.showmessagelist(touractivity.this, 4);
                        } else {
                            Utilty.showmessage(touractivity.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        dialogStatusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(touractivity.this, "خطا در ارتباط با سرور");
                    }
                });


            } catch (Exception e) {
            }
        }

    }


    /**
     * Retrofit description of the send-comment request: a POST to sendcomment with type, target
     * id, text and parent id as query values.
     */
    private interface postsendcm {
        @POST("sendcomment")
        Call<General> sendcomment(@Header("ucode") String ucode,
                                @Header("Token") String token,
                                @Header("IMEI") String imei,
                                @Header("username") String username,
                                @Header("password") String password,
                                @Header("city") int city,
                                @Header("version") String version,
                                @Query("type") int type,
                                @Query("typeid") int typeid,
                                @Query("body") String body,
                                @Query("parenid") int paretid
        );
    }


    /**
     * Sends the favorite change for the tour. The answer records pendingAction 3, may call
     * Utilty.Login on code "1001" with stored credentials, and shows list message 5 on code "0" or
     * the server's error text otherwise; a failed call is ignored.
     */
    public void sendfavorite(int typeid, int type) {

        Utilty.showstatusnet(touractivity.this);
        if (Utilty.showstatusnet(touractivity.this)) {
            try {

                postfavorite api = retrofit.create(postfavorite.class);
                Call<General> call = api.addtofavorite(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), typeid, type);
                call.enqueue(new retrofit2.Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        pendingAction = 3;
                        if (response.body() == null) return;
                        if (response.body().getErrorCode().toString().equals("1001") && (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {
                            Utilty.Login(touractivity.this, retrofit, prefManager);
                        }
                        if (response.body().getErrorCode().toString().equals("0")) {
                            Utilty.showmessagelist(touractivity.this, 5);
                        } else {
                            Utilty.showmessage(touractivity.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {

                    }
                });


            } catch (Exception e) {
            }
        }

    }


    /**
     * Retrofit description of the favorite request: a POST to addtofavorite with target id and
     * type as query values.
     */
    private interface postfavorite {
        @POST("addtofavorite")
        Call<General> addtofavorite(@Header("ucode") String ucode,
                                @Header("Token") String token,
                                @Header("IMEI") String imei,
                                @Header("username") String username,
                                @Header("password") String password,
                                @Header("city") int city,
                                @Header("version") String version,
                                @Query("typeid") int typeid,
                                @Query("type") int type

        );
    }


    /**
     * Sends a private message to the given user about the given product. The answer records
     * pendingAction 1, may call Utilty.Login on code "1001" with stored credentials, and on code
     * "0" shows list message 3 and opens TestActivity2 with the link from the response passed
     * through Utilty.addresshelp.
     */
    public void sendmessage(int retiveuser, String body, int productid, int type) {

        Utilty.showstatusnet(touractivity.this);
        if (Utilty.showstatusnet(touractivity.this)) {
            try {

                postmessage api = retrofit.create(postmessage.class);

                Call<Generalmessage> call = api.insertmessage(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), retiveuser, body, productid, type);
                call.enqueue(new retrofit2.Callback<Generalmessage>() {
                    @Override
                    public void onResponse(Call<Generalmessage> call, Response<Generalmessage> response) {
                        pendingAction = 1;
                        // With no body the dialog stays open and only its status layout is hidden,
                        // as in requestsendcm.
                        if (response.body() == null) {
                            dialogStatusLayout.setVisibility(View.GONE);
                            return;
                        }
                        if (response.body().getErrorCode().toString().equals("1001") && (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {
                            Utilty.Login(touractivity.this, retrofit, prefManager);
                        }
                        dialog.dismiss();
                        if (response.body().getErrorCode().toString().equals("0")) {
                            Utilty.showmessagelist(touractivity.this, 3);
                            Intent i = new Intent(touractivity.this, TestActivity2.class);
                            i.putExtra("URL_EXTRA_NAME_STR", Utilty.addresshelp(response.body().getLink()));
                            startActivity(i);
                        } else {
                            Utilty.showmessage(touractivity.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<Generalmessage> call, Throwable t) {
                        dialogStatusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(touractivity.this, "خطا در ارتباط با سرور");
                    }
                });


            } catch (Exception e) {
            }
        }

    }


    /**
     * Retrofit description of the message request: a POST to insertmessage with receiver, text,
     * product id and type as query values.
     */
    private interface postmessage {
        @POST("insertmessage")
        Call<Generalmessage> insertmessage(@Header("ucode") String ucode,
                                       @Header("Token") String token,
                                       @Header("IMEI") String imei,
                                       @Header("username") String username,
                                       @Header("password") String password,
                                       @Header("city") int city,
                                       @Header("version") String version,
                                       @Query("receiveuser") int receiveuser,
                                       @Query("message") String message,
                                       @Query("productid") int productid,
                                       @Query("type") int type

        );
    }


    /**
     * Sends the user's rating for the tour. The answer records pendingAction 4 and may call
     * Utilty.Login on code "1001" with stored credentials; on code "0" it shows list message 6,
     * and on any other code both rating views go back to the tour's stored rate.
     */
    public void sendrate(int rate, int typeid, int type) {

        Utilty.showstatusnet(touractivity.this);
        if (Utilty.showstatusnet(touractivity.this)) {
            try {

                postrate api = retrofit.create(postrate.class);

                Call<General> call = api.sendrating(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), rate, typeid, type);
                call.enqueue(new retrofit2.Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        pendingAction = 4;
                        if (response.body() == null) return;
                        if (response.body().getErrorCode().toString().equals("1001") && (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {
                            Utilty.Login(touractivity.this, retrofit, prefManager);
                        }
                        if (response.body().getErrorCode().toString().equals("0")) {
                            Utilty.showmessagelist(touractivity.this, 6);
                        } else {
                            Utilty.showmessage(touractivity.this, response.body().getErrorDescription());
                            rateBar.setRating(touractivity.this.rate);
                            ratingBar.setStar(touractivity.this.rate);
                            // Rebuilding the listener with agree true keeps later star changes
                            // sending straight to the server.
                            initrate(touractivity.this.rate, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {

                    }
                });


            } catch (Exception e) {
            }
        }

    }


    /**
     * Retrofit description of the rating request: a POST to sendrating with the rounded rating,
     * target id and type as query values.
     */
    private interface postrate {
        @POST("sendrating")
        Call<General> sendrating(@Header("ucode") String ucode,
                                @Header("Token") String token,
                                @Header("IMEI") String imei,
                                @Header("username") String username,
                                @Header("password") String password,
                                @Header("city") int city,
                                @Header("version") String version,
                                @Query("rating") int rating,
                                @Query("typeid") int typeid,
                                @Query("type") int type

        );
    }

    /**
     * MyListener callback with nothing to do on this screen.
     */
    @Override
    public void version() {

    }
}
