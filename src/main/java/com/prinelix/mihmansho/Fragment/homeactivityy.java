/*
 * Shows the detail page of one lodging listing. onCreate reads the listing id from a link or from
 * intent extras and shows a quick preview from those extras behind skeleton placeholders. It then
 * calls requestcode, whose Retrofit callback fills the slider and id fields and hands the whole
 * response to load, which fills every section. User actions (message, comment, favorite, rating,
 * buy, share, report) go through small Retrofit calls whose callbacks record pendingAction, so
 * callbacksuccses can repeat the last action. The comments and questions dialogs share
 * commentRecycler, commentAdapter and mLRecyclerViewAdapter and fetch further pages through
 * requestgetcomment, while EventBus events received between onStart and onStop open dialogs,
 * change the shown price or move on to a city search.
 */
package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonLinearLayout;
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import aglibs.loading.skeleton.view.SkeletonTextView;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimationnodes;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.prinelix.mihmansho.Adapter.DataAdapterComment;
import com.prinelix.mihmansho.Adapter.Mainlist;
import com.prinelix.mihmansho.Adapter.basefeaturelist;
import com.prinelix.mihmansho.Adapter.citylist;
import com.prinelix.mihmansho.Adapter.emkanatdetailslist;
import com.prinelix.mihmansho.Adapter.featurehomelist;
import com.prinelix.mihmansho.Adapter.lawslist;
import com.prinelix.mihmansho.Adapter.listboldfeatures;
import com.prinelix.mihmansho.Adapter.listcmhorizontal;
import com.prinelix.mihmansho.Adapter.listmainslider2;
import com.prinelix.mihmansho.Adapter.listprice;
import com.prinelix.mihmansho.Adapter.listquestionhorizontal;
import com.prinelix.mihmansho.Adapter.listsleep;
import com.prinelix.mihmansho.Adapter.rateslist;
import com.prinelix.mihmansho.Adapter.rateslisthorizontal;
import com.prinelix.mihmansho.Adapter.topbadgelist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.Featurehome;
import com.prinelix.mihmansho.Model.Gallery;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.Generalmessage;
import com.prinelix.mihmansho.Model.Homedetail;
import com.prinelix.mihmansho.Model.ItemRates;
import com.prinelix.mihmansho.Model.MainFeature;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Responsegetcomment;
import com.prinelix.mihmansho.Model.Sub;
import com.prinelix.mihmansho.Model.TreeComment;
import com.prinelix.mihmansho.Model.listresult;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.SampleFooter;
import com.prinelix.mihmansho.Util.TextViewEx;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.calopencomment;
import com.prinelix.mihmansho.event.cityposition;
import com.prinelix.mihmansho.event.senddescription;
import com.prinelix.mihmansho.event.sendlistgallery;
import com.prinelix.mihmansho.event.showlist;
import com.prinelix.mihmansho.event.updateprice;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hedgehog.ratingbar.RatingBar;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import io.appmetrica.analytics.AppMetrica;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds the whole page state in fields that onCreate, load and the network callbacks share. The
 * interfaces route slider taps to onSliderClick, slider page changes to onPageSelected, scroll
 * movement to onScrollChanged and onUpOrCancelMotionEvent, and the MyListener callbacks to
 * callbackinvalid and callbacksuccses.
 */
public class homeactivityy extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, ObservableScrollViewCallbacks, MyListener {
    /**
     * Filled by the Application's network component during onCreate, before requestcode runs.
     * Every request method builds its endpoint with retrofit.create, so a request made before
     * injection would reach a null reference.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Receives one TextSliderView per gallery image in requestcode's success callback. Page
     * changes on it reach onPageSelected, which keeps currentPage and the counter text in step.
     */
    private SliderLayout mDemoSlider;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Wraps commentAdapter so LRecyclerView can add a header and a load-more footer. Both dialog
     * builders replace it, so it always belongs to the comments or questions dialog opened most
     * recently.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Source of the login and device values sent as headers on every request. The user counts as
     * logged in only when both Ucode and Token are non-empty.
     */
    PrefManager prefManager;

    TextView nameText, cityText, hostNameText, codeText;
    TextViewEx shortDescriptionText, nokatText;
    CircleImageView hostImage, commentUserImage, hostVerifyImage;
    TextView commentUserName, registerDateText, responseTimeText, responseRateText;
    RelativeLayout storyLayout, statusLayout, retryLayout, primaryDefineLayout, againLayout;
    RelativeLayout whiteHeaderLayout, blackHeaderLayout, appBarLayout;
    TextView priceText, prePriceLabel, discountPriceText, priceTotalText, priceTotalLabel;
    LinearLayout totalPriceLayout, priceLayout, hostInfoLayout, hostInfoSecondLayout;
    RecyclerView mainFeatureRecycler, baseDetailsRecycler, lawsRecycler, boldFeaturesRecycler;
    TextView checkInText, checkOutText;
    WebView mapWebView;
    GridLayoutManager mainFeatureLayoutManager;
    Mainlist mainFeatureAdapter;
    RelativeLayout fiveFeaturesLayout;
    featurehomelist dialogFeatureAdapter;
    featurehomelist featureAdapter;
    ObservableScrollView scrollView;
    lawslist lawsAdapter;
    /**
     * Last offset reported to onScrollChanged. onUpOrCancelMotionEvent gets no offset of its own,
     * so it compares this value with the header threshold.
     */
    int scrollY;
    /**
     * One third of the screen height in pixels, set in onCreate from Utilty.screensize. It sizes
     * storyLayout, places stripText and is the scroll point where the header switches; a 1920 px
     * tall screen gives 640.
     */
    int screenThirdHeight;
    /**
     * Added to screenThirdHeight in every threshold check. No code here assigns it, so it keeps
     * Java's default of 0.
     */
    int scrollOffset;
    AppCompatButton messageButton, sendCommentButton, buyButton, profileButton, chatButton;
    /**
     * Copied from the detail response in load. The buy button may rewrite it in place when it
     * holds a sum such as "2+1".
     */
    String maxGuestCount;
    /**
     * Host id from the detail response, sent to the profile screen. It stays 0 until requestcode
     * succeeds.
     */
    int hostId;
    AlertDialog messageDialog;
    AlertDialog cityDialog;
    RelativeLayout messageStatusLayout;
    /**
     * Recipient used by both message dialogs and by callbacksuccses. The success callback of
     * requestcode sets it to the host id; it is 0 before that.
     */
    int receiverId;
    /**
     * Listing id from the detail response, used as the target of comments, favorites, ratings and
     * messages. homeId comes from the intent and this one from the response, so until the response
     * arrives it is 0.
     */
    int productId;
    ImageView likeBlackIcon, likeWhiteIcon, backIcon, backWhiteIcon, shareIcon, shareWhiteIcon, firstImage;
    /**
     * Null until load copies it from the response. Both like icons ignore taps while it is null,
     * and each later tap flips it.
     */
    Boolean isFavorite;
    /**
     * Rating parsed in load. sendrate puts it back on both rating bars when the server rejects a
     * new rating.
     */
    Float ratingValue;
    /**
     * Taken from the "cm" extra; links always set it false. When true, load ends by clicking
     * sendCommentButton, so the comment dialog (or the login screen) opens as soon as the data is
     * shown.
     */
    boolean openCommentFlag;
    MaterialEditText messageInput;
    /**
     * Code of the action whose response arrived last: 1 message, 2 comment, 3 favorite, 4 rating.
     * Each request callback sets it before any re-login starts, and callbacksuccses reads it to
     * repeat that action.
     */
    int pendingAction;
    /**
     * Rounded with Math.round when callbacksuccses repeats a rating, so 3.5 becomes 4 and 3.4
     * becomes 3. No code here assigns it, so it keeps its default of 0.
     */
    float selectedRating;
    RelativeLayout viewFeaturesLayout, servicesLayout, priceListLayout;
    RelativeLayout nokatLayout, apiStatusLayout, apiContentLayout, playVideoLayout;
    TextView emkanatmain, senbana, totalAreaText, vaGozariText, maxCapacityText, singleBedText, twoBedText;
    RecyclerView priceRecycler, ratesRecycler;
    TextView galleryCountText;
    listprice priceAdapter;
    /**
     * Null until the detail response arrives. The buy button does nothing while it is null, so
     * purchase cannot start before the page has loaded.
     */
    String paymentNote;
    /**
     * Share link from the response. All four share controls send it as plain text, so before
     * loading they send a null text extra.
     */
    String shareUrl;
    RatingBar ratingBar;
    TextView prePriceText, featureCountText;
    String latitude, longitude, imageUrl;
    WebView middleWebView, bottomWebView;
    RecyclerView mainRecycler, commentHorizontalRecycler, sleepRecycler;
    /**
     * Starts as an empty City and is replaced by the body of a successful city request. The
     * cityposition handler searches its cities for the id carried by the event.
     */
    City cityList = new City();
    citylist cityAdapter;
    String homeIdText;
    int homeId;
    LinearLayout scrollTargetLayout;
    TextView floorText;
    TextView stripText;
    String codeString, picUrl, detailName;
    DataAdapterComment commentAdapter;
    /**
     * Last comment page the dialog holds. The comments dialog resets it to 1 because commentList
     * already holds the first page; requestDatamore asks for commentPage + 1, and each successful
     * reply increments it.
     */
    int commentPage;
    /**
     * Same paging counter for the questions dialog. It is reset to 1 when that dialog opens and
     * advanced by requestgetcomment when type is not 1.
     */
    int questionPage;
    LinearLayout commentTitleLayout, moreDescriptionLayout, moreNokatLayout, starLayout;
    /**
     * Green color set in the constructor and applied to every price text this activity fills.
     */
    int priceColor;
    AlertDialog descriptionDialog;
    basefeaturelist baseFeatureAdapter;
    rateslist ratesAdapter;
    rateslisthorizontal ratesHorizontalAdapter;
    /**
     * Shared by the comments, questions, report and all-features dialogs. Each opening overwrites
     * it, so close handlers that read it dismiss whichever of these dialogs was opened last.
     */
    Dialog currentDialog;
    /**
     * True from the constructor but set false in onCreate before the first requestcode. As a
     * result the blocking status layout is not shown, and the skeleton placeholders act as the
     * loading state.
     */
    boolean showLoading;
    boolean hasVideo;
    List<MainFeature> mainFeatureList;
    /**
     * Index of the slider page selected last. It is passed to the gallery screen so that screen
     * can open at the same image.
     */
    int currentPage;
    /**
     * Gallery entries from the detail response; onSliderClick reads image paths and descriptions
     * from it.
     */
    public List<Gallery> sliderlist;
    /**
     * Check-in date sent with the detail request and passed to the purchase screen, like the
     * check-out date below. Both stay empty until intent extras or an updateprice event fill them.
     */
    String checkInDate;
    String checkOutDate;
    String propertyName;
    /**
     * Guest count for the detail request and the purchase screen. It is 1 unless the intent or an
     * updateprice event supplies another value.
     */
    int guestCount;
    String videoUrl;
    String videoThumbnailUrl;
    TextView topTextOne, topTextTwo, topFeaturesText, videoTitleText, moreFeaturesText, sleeptitlemain;
    SkeletonTextView regionSkeleton, rateSkeleton, commentCountSkeleton;
    ShapeableImageView videoThumbnailImage;
    RelativeLayout littlePlayLayout;
    RecyclerView topBadgeRecycler, extraFeatureRecycler;
    String specificMessage;
    /**
     * Number of gallery images, set just before load runs. It is the total in the image counter
     * text.
     */
    int galleryTotal;
    SkeletonRelativeLayout rightSkeletonLayout, videoSkeletonLayout;
    SkeletonLinearLayout leftSkeletonLayout, fakeRecyclerSkeleton, fakeLeftSkeleton, fakeLeftSkeleton2;
    RelativeLayout backLayout, shareLayout, backBlackLayout, shareBlackLayout;
    /**
     * Action code sent with the favorite request: a tap that makes the listing a favorite uses 1,
     * and a tap that removes it uses 2. sendfavorite shows list message 5 for 1 and 55 otherwise.
     */
    int favoriteAction;
    RelativeLayout commentAllLayout;
    LRecyclerView commentRecycler;
    List<TreeComment> treeComments;
    List<ItemRates> itemRates;
    /**
     * Comments behind the comments dialog. load replaces it with the first page from the detail
     * response, and enddialogcomment hands it to a new adapter each time the dialog opens.
     */
    List<TreeComment> commentList;
    /**
     * Questions behind the questions dialog, replaced in load when the question count is above
     * zero.
     */
    List<TreeComment> questionList;
    /**
     * Whether the open comments dialog may ask for another page. It is reset from
     * hasMoreCommentPages on each opening and updated from every page reply.
     */
    boolean hasMoreComments;
    /**
     * The first page's next-page flag from the detail response. It is kept unchanged so that
     * reopening the comments dialog starts from it.
     */
    boolean hasMoreCommentPages;
    /**
     * Page size for comment requests, 5 by default. load replaces it with the size the server used
     * for the first page, so a request for page 2 continues where that first page stopped.
     */
    int pageSize;
    /**
     * Whether the questions dialog may request another page. load sets it only inside the
     * non-empty comments branch, and each question page reply updates it.
     */
    boolean hasMoreQuestions;
    String ratingText;
    String commentCountText;
    TextView commentTitleText, allCommentsText;
    LinearLayout questionTitleLayout;
    TextView questionTextall;
    RecyclerView questionRecycler;
    RelativeLayout questionAllLayout, reportLayout;
    String questionCountText;
    /**
     * Long description text from the response. The "more" link under the description section shows
     * it full screen in ShowDialog.
     */
    public String homedetails;
    /**
     * Define text from the response. The "more" link under the short description section shows it
     * full screen in ShowDialog.
     */
    public String nokatstring;
    com.prinelix.mihmansho.Util.RatingBar newRatingBar;

    /**
     * Sets defaults before Android calls onCreate: green price color, empty dates, one guest,
     * favorite action 1, a comment page size of 5, and empty rate, comment and question lists.
     */
    public homeactivityy() {
        Color.parseColor("#008489");
        priceColor = Color.parseColor("#0ea960");
        showLoading = true;
        hasVideo = false;
        currentPage = 0;
        sliderlist = new ArrayList<>();
        checkInDate = "";
        checkOutDate = "";
        guestCount = 1;
        galleryTotal = 0;
        favoriteAction = 1;
        new ArrayList<>();
        itemRates = new ArrayList<>();
        commentList = new ArrayList<>();
        questionList = new ArrayList<>();
        hasMoreComments = false;
        hasMoreCommentPages = false;
        pageSize = 5;
        hasMoreQuestions = false;
        questionCountText = "";
    }

    /**
     * The new thread does only the connectivity check. requestgetcomment then enqueues the call,
     * and Retrofit on Android delivers the callback on the main thread, where the adapter is
     * updated. With commentPage 1 and pageSize 5 it asks for page 2 of size 5, type 1.
     */
    private void requestDatamore() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (Utilty.isOnlinefrag(homeactivityy.this)) {
                    requestgetcomment(commentPage + 1, pageSize, 1, homeId);
                }
            }
        }.start();
    }

    /**
     * Question counterpart of requestDatamore. It always asks for pages of 10 with type 10, so
     * with questionPage 1 it requests page 2 of 10 items.
     */
    private void requestDatamoreQuestion() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (Utilty.isOnlinefrag(homeactivityy.this)) {
                    requestgetcomment(questionPage + 1, 10, 10, homeId);
                }
            }
        }.start();
    }

    /**
     * Scrolls only when getLocalVisibleRect returns false, meaning no part of the view is on
     * screen. The scroll is posted so it runs after the current layout pass, and it targets 200 px
     * below the view's bottom edge.
     */
    public static void scrollToView(final ScrollView scrollView, final View view) {
        view.requestFocus();
        Rect bounds = new Rect();
        scrollView.getHitRect(bounds);
        if (!view.getLocalVisibleRect(bounds)) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, view.getBottom() + 200);
                }
            });
        }
    }

    /**
     * Opens the comments dialog when the event carries true and the questions dialog otherwise.
     */
    @Subscribe
    public void OnCustomEvent(calopencomment event) {
        if (event.getcalopencomment()) {
            enddialogcomment();
        } else {
            enddialogquestion();
        }
    }

    /**
     * The event's position is compared with each city id, not with a list index. For a match the
     * city dialog closes, and one second later MainActivity opens with type "30" and a JSON filter
     * holding the defaults from fillinput plus that city and its state.
     */
    @Subscribe
    public void OnCustomEvent(cityposition event) {
        // The loop does not stop at the first match, so duplicate ids in the list would open
        // MainActivity more than once.
        for (int i = 0; i < cityList.getCities().size(); i++) {
            if (cityList.getCities().get(i).getCityId().intValue() == event.getposition()) {
                int cityId = cityList.getCities().get(i).getCityId();
                int mystate = cityList.getCities().get(i).getStateId();
                cityDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Modelinputfilterhome modelinputfilterhome = new Modelinputfilterhome();
                        fillinput(modelinputfilterhome);
                        modelinputfilterhome.setCity(cityId);
                        modelinputfilterhome.setState(mystate);
                        // Gson turns the filter model into JSON, which MainActivity receives under
                        // the "jsonhome" key.
                        String myJson = new Gson().toJson(modelinputfilterhome);
                        Intent intent = new Intent(homeactivityy.this, MainActivity.class);
                        intent.putExtra("type", "30");
                        intent.putExtra("jsonhome", myJson);
                        startActivity(intent);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Shows plain text when the event has no sub-items (a null or empty list). Otherwise it shows
     * a list dialog titled with the event's name.
     */
    @Subscribe
    public void OnCustomEvent(senddescription event) {
        if ((event.getSub() == null) || (event.getSub().size() == 0)) {
            showdescription(event.getsenddescription());
        } else {
            showdescriptionlist(event.getSub(), event.getname());
        }
    }

    /**
     * Only a true flag triggers the city request with product type 1. On success, requestcodecity
     * opens the searchable city dialog.
     */
    @Subscribe
    public void OnCustomEvent(showlist event) {
        if (event.getcheck()) {
            requestcodecity(1);
        }
    }

    /**
     * Updates the dates, guest count and shown price when an updateprice event arrives. Dates are
     * stored with '-' separators, so "a/b/c" becomes "a-b-c", and that form is what later goes
     * with the detail request and to the purchase screen.
     */
    @Subscribe
    public void OnCustomEvent(updateprice temp) {
        checkInDate = temp.getCheckIn().replace('/', '-');
        checkOutDate = temp.getCheckOut().replace('/', '-');
        guestCount = temp.getCountGuest();

        // A null or empty price brings back the base price row. Any other value replaces it with
        // the total row, which gets a fixed label and priceColor.
        if (temp.getprice() == null || temp.getprice().equals("")) {
            totalPriceLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);
        } else {
            totalPriceLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            priceTotalLabel.setText("قیمت کل");
            priceTotalText.setText(temp.getprice());
            priceTotalText.setTextColor(priceColor);
        }
    }

    /**
     * ViewPump wraps the base context so its interceptors apply to every view this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Called through MyListener when the login is rejected. It shows the message and opens
     * Mini_login.
     */
    @Override
    public void callbackinvalid(String msg) {
        Utilty.showmessage(this, msg);
        Intent intent = new Intent(this, Mini_login.class);
        startActivity(intent);
    }

    /**
     * Repeats the action named by pendingAction once MyListener reports success. Message and
     * comment repeats read the text from messageInput, and a rating repeat uses selectedRating.
     */
    @Override
    public void callbacksuccses() {
        // The four checks are separate ifs, but pendingAction holds one value, so at most one
        // branch runs.
        if (pendingAction == 1) {
            sendmessage(receiverId, messageInput.getText().toString(), productId, 1);
        }
        if (pendingAction == 2) {
            messageInput.getText().toString();
            requestsendcm(1, productId, messageInput.getText().toString(), 0);
        }
        if (pendingAction == 3) {
            sendfavorite(productId, favoriteAction);
        }
        if (pendingAction == 4) {
            sendrate(Math.round(selectedRating), productId, 1);
        }
    }

    /**
     * Opens a full-screen comments dialog: a rating grid header above the comments already loaded,
     * with a load-more footer that fetches pages until the server reports none are left. It
     * replaces currentDialog, commentRecycler, commentAdapter and mLRecyclerViewAdapter, which
     * requestgetcomment later writes into.
     */
    public void enddialogcomment() {
        currentDialog = new Dialog(this, R.style.Theme_Transparent);
        currentDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        currentDialog.setContentView(R.layout.dialog_comment);

        // The activity window, not the dialog's, is told not to fit system windows. The listener
        // below pads the dialog root by the system bar insets so its content stays clear of the
        // status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(currentDialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        ImageView close = (ImageView) currentDialog.findViewById(R.id.close);
        RelativeLayout rell = (RelativeLayout) currentDialog.findViewById(R.id.rellclose);
        commentRecycler = (LRecyclerView) currentDialog.findViewById(R.id.cmrecycler_view);
        TextView rateTextView = (TextView) currentDialog.findViewById(R.id.ratetext);
        TextView commentCountView = (TextView) currentDialog.findViewById(R.id.cmcount);
        // Must run after commentRecycler points at this dialog's list, because it configures
        // whatever commentRecycler holds.
        loadrecyclerview();

        commentAdapter = new DataAdapterComment(this, true, "");
        commentAdapter.setDataList(commentList);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
        commentRecycler.setAdapter(mLRecyclerViewAdapter);
        commentRecycler.setPullRefreshEnabled(false);
        // Sets a new LinearLayoutManager after loadrecyclerview already set one; the later call is
        // the one that stays.
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        //add a HeaderView
        View header = LayoutInflater.from(this).inflate(R.layout.headertop, (ViewGroup) null);

        // Header grid that shows itemRates two per row. itemRates comes from load, so the grid is
        // empty when the listing had no rates.
        RecyclerView mainrecyclerview = (RecyclerView) header.findViewById(R.id.recyclerviewrates);

        ratesHorizontalAdapter = new rateslisthorizontal(itemRates, this);
        mainrecyclerview.setItemAnimator(new DefaultItemAnimator());
        mainrecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mainrecyclerview.setNestedScrollingEnabled(false);
        mainrecyclerview.setAdapter(ratesHorizontalAdapter);

        // Each opening restarts paging from the first-page flag of the detail response, not from
        // where a previous dialog stopped.
        if (hasMoreCommentPages) {
            hasMoreComments = true;
        } else {
            hasMoreComments = false;
        }
        mLRecyclerViewAdapter.addHeaderView(header);
        // Page 1 is the page commentList already holds, so the first load-more asks for page 2.
        commentPage = 1;
        commentRecycler.setLoadMoreEnabled(true);
        // ratingText and commentCountText come from the rates branch of load.
        rateTextView.setText(FormatHelper.toPersianNumber2(ratingText));
        commentCountView.setText(FormatHelper.toPersianNumber2("(" + commentCountText + " دیدگاه )"));
        // At the end of the list, the next page is requested while more remain. Otherwise the
        // footer switches to its no-more state and is then removed.
        commentRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMoreComments) {
                    requestDatamore();
                } else {
                    commentRecycler.setNoMore(true);
                    commentRecycler.setFooterViewHint(".", ".", ".");
                    mLRecyclerViewAdapter.removeFooterView();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentDialog.dismiss();
            }
        });
        rell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentDialog.dismiss();
            }
        });
        currentDialog.show();
    }

    /**
     * Questions counterpart of enddialogcomment. It uses the same shared fields, is built over
     * questionList, shows a fixed title instead of the rating and count, and pages through
     * requestDatamoreQuestion.
     */
    public void enddialogquestion() {
        currentDialog = new Dialog(this, R.style.Theme_Transparent);
        currentDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        currentDialog.setContentView(R.layout.dialog_question);

        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(currentDialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        ImageView close = (ImageView) currentDialog.findViewById(R.id.close);
        commentRecycler = (LRecyclerView) currentDialog.findViewById(R.id.cmrecycler_view);
        TextView rateTextView = (TextView) currentDialog.findViewById(R.id.ratetext);
        loadrecyclerview();

        commentAdapter = new DataAdapterComment(this, true, "");
        commentAdapter.setDataList(questionList);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
        commentRecycler.setAdapter(mLRecyclerViewAdapter);
        commentRecycler.setPullRefreshEnabled(false);
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The header is prepared but not attached to the question list
        RecyclerView mainrecyclerview = (RecyclerView) LayoutInflater.from(this)
                .inflate(R.layout.headertop, (ViewGroup) null)
                .findViewById(R.id.recyclerviewrates);

        ratesHorizontalAdapter = new rateslisthorizontal(itemRates, this);
        mainrecyclerview.setItemAnimator(new DefaultItemAnimator());
        mainrecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mainrecyclerview.setNestedScrollingEnabled(false);
        mainrecyclerview.setAdapter(ratesHorizontalAdapter);

        // Starts at 1 because questionList already holds the first page, so the first load-more
        // asks for page 2.
        questionPage = 1;
        commentRecycler.setLoadMoreEnabled(true);
        rateTextView.setText("پرسش ها و پاسخ ها");
        // Same end-of-list rule as the comments dialog, driven by hasMoreQuestions.
        commentRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMoreQuestions) {
                    requestDatamoreQuestion();
                } else {
                    commentRecycler.setNoMore(true);
                    commentRecycler.setFooterViewHint(".", ".", ".");
                    mLRecyclerViewAdapter.removeFooterView();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentDialog.dismiss();
            }
        });

        currentDialog.show();
    }

    /**
     * Opens the report dialog. Saving only swaps the button text for a progress view, then after
     * one second closes the dialog and shows a success message; this method sends nothing over the
     * network.
     */
    public void enddialogreport() {
        currentDialog = new Dialog(this, R.style.Theme_Transparent);
        currentDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        currentDialog.setContentView(R.layout.dialog_report);

        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(currentDialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        ImageView close = (ImageView) currentDialog.findViewById(R.id.close);
        RelativeLayout rellstatus = (RelativeLayout) currentDialog.findViewById(R.id.rellstatus);
        RelativeLayout saveLayout = (RelativeLayout) currentDialog.findViewById(R.id.rellsave);
        TextView filterdone = (TextView) currentDialog.findViewById(R.id.filterdone);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentDialog.dismiss();
            }
        });

        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterdone.setVisibility(View.GONE);
                rellstatus.setVisibility(View.VISIBLE);
                // The success text is fixed in the code, not read from any reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentDialog.dismiss();
                        Utilty.showmessage(homeactivityy.this, "با موفقیت ارسال شد ");
                    }
                }, 1000);
            }
        });

        currentDialog.show();
    }

    /**
     * Fills a search filter with defaults: page 1 of size 10, category 1, result type 1, sort 2,
     * prices from 0 to 100000000, price class 0, one guest, room count -1, no attributes or tags,
     * lastSecond false and specific 0. The caller sets city and state afterwards.
     */
    public void fillinput(Modelinputfilterhome model) {
        model.setPageNumber(Integer.valueOf(1));
        model.setPageSize(Integer.valueOf(10));
        model.setCategoryId(Integer.valueOf(1));
        model.setTypeResult(Integer.valueOf(1));
        model.setTypeSort(Integer.valueOf(2));
        model.setMinPrice(Integer.valueOf(0));
        model.setMaxPrice(Integer.valueOf(100000000));
        model.setPriceclass(Integer.valueOf(0));
        model.setCountguest(Integer.valueOf(1));
        model.setCountRoom(Integer.valueOf(-1));
        model.setFilterAttribute(new ArrayList<>());
        model.setTag(new ArrayList<>());
        model.setLastSecond(false);
        model.setSpecific(0);
    }

    /**
     * Shows the rating as a single full star, with the number as text in rateSkeleton.
     * String.valueOf turns 4.5f into "4.5" before it passes through FormatHelper.toPersianNumber2,
     * and the listener below ignores rating changes.
     */
    public void initrate(Float rating, Boolean enable) {
        ratingBar.setStarCount(1);
        ratingBar.setStar((float) 1);
        ratingBar.setmClickable(true);
        ratingBar.setClickable(false);
        ratingBar.setmClickable(false);

        rateSkeleton.setText(FormatHelper.toPersianNumber2(String.valueOf(rating)));

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
            }
        });
    }

    /**
     * Fills every section of the page from a successful detail response, then stops the skeletons
     * and shows the content. requestcode calls it after setting the slider and id fields, so
     * productId and galleryTotal are already in place. Sections missing from the response are
     * hidden or left as the layout defines them.
     */
    public void load(Homedetail homeDetail) {
        // Joins region, city and state with " | "; region R, city C and state S give "R | C | S".
        regionSkeleton.setText(homeDetail.getDetails().getRegion() + " | " + homeDetail.getDetails().getCityName() + " | " + homeDetail.getDetails().getStateName());

        videoUrl = homeDetail.getDetails().getVideo();
        videoThumbnailUrl = homeDetail.getDetails().getVideoThumbnail();
        // Kept as text and parsed back to an int when the question preview is built further down.
        questionCountText = homeDetail.getDetails().getQuestionCount().toString();

        // The large play layout is hidden in both branches; only the small thumbnail row depends
        // on the video flag.
        if (homeDetail.getDetails().getHasVideo()) {
            playVideoLayout.setVisibility(View.GONE);
            littlePlayLayout.setVisibility(View.VISIBLE);

            // The category name falls back to an empty string, so the video title never contains
            // "null".
            String typeName = "";
            if (homeDetail.getDetails().getCategoryName() != null) {
                typeName = homeDetail.getDetails().getCategoryName();
            }

            videoTitleText.setText("پخش فیلم این " + typeName);

            Glide.with(getApplicationContext()).load(videoThumbnailUrl).into(videoThumbnailImage);
        } else {
            playVideoLayout.setVisibility(View.GONE);
            littlePlayLayout.setVisibility(View.GONE);
        }

        propertyName = FormatHelper.toPersianNumber2(homeDetail.getDetails().getName());
        nameText.setText(FormatHelper.toPersianNumber2(homeDetail.getDetails().getName()));
        cityText.setText(homeDetail.getDetails().getCityName());

        // Badges are bound only when the list is non-null and non-empty; otherwise the recycler
        // keeps what it had.
        if ((homeDetail.getDetails().getTopBadge() != null) && (!(homeDetail.getDetails().getTopBadge().size() == 0))) {
            topBadgeRecycler.setHasFixedSize(true);
            topbadgelist Adapter = new topbadgelist(homeDetail.getDetails().getTopBadge(), this);
            topBadgeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            topBadgeRecycler.setAdapter(Adapter);
        }
        // Joins top features with commas and no trailing comma. For ["a","b","c"], i=0 gives "a,",
        // i=1 gives "a,b," and i=2, the last, gives "a,b,c". A single item meets the last-item
        // test first, so ["a"] gives "a", and a null or empty list gives "".
        String toptitle = "";
        if (homeDetail.getDetails().getTopFeatures() != null) {
            for (int i = 0; i < homeDetail.getDetails().getTopFeatures().size(); i++) {
                String myval = homeDetail.getDetails().getTopFeatures().get(i);
                if (i + 1 == homeDetail.getDetails().getTopFeatures().size()) {
                    toptitle = toptitle + myval;
                } else if (i == 0) {
                    toptitle = myval + ",";
                } else {
                    toptitle = toptitle + myval + ",";
                }
            }
        }
        topFeaturesText.setText(toptitle);

        if (homeDetail.getDetails().getBoldFeatures() != null) {
            listboldfeatures boldFeatureListAdapter = new listboldfeatures(homeDetail.getDetails().getBoldFeatures(), this);
            boldFeaturesRecycler.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            boldFeaturesRecycler.setLayoutManager(layoutManager);
            boldFeaturesRecycler.setAdapter(boldFeatureListAdapter);
        }

        // Long text is cut to its first 200 characters plus " ..." and the "more" link shows. A
        // 250-character text shows 200 characters, while one of exactly 200 shows whole with the
        // link hidden; the full text stays in homedetails.
        if ((!(homeDetail.getDetails().getDescription() == null)) && (!homeDetail.getDetails().getDescription().equals(""))) {
            nokatLayout.setVisibility(View.VISIBLE);
            String NokatTemp = homeDetail.getDetails().getDescription();

            int NokatCount = NokatTemp.length();
            if (NokatCount > 200) {
                int NokatCountNumber = 200;
                String showNokat = NokatTemp.substring(0, NokatCountNumber) + " ...";
                nokatText.setText(showNokat);
                moreNokatLayout.setVisibility(View.VISIBLE);
            } else {
                nokatText.setText(NokatTemp);
                moreNokatLayout.setVisibility(View.GONE);
            }
        }

        // Same 200-character rule for the short description, and the whole section hides when the
        // text is null or empty. The full text stays in nokatstring.
        if ((homeDetail.getDetails().getDefine() == null) || (homeDetail.getDetails().getDefine().equals(""))) {
            primaryDefineLayout.setVisibility(View.GONE);
        } else {
            primaryDefineLayout.setVisibility(View.VISIBLE);

            String DefineTemp = homeDetail.getDetails().getDefine();
            int DefineCount = DefineTemp.length();

            if (DefineCount > 200) {
                int DefineCountNumber = 200;
                String showDefine = DefineTemp.substring(0, DefineCountNumber) + " ...";
                shortDescriptionText.setText(showDefine);
                moreDescriptionLayout.setVisibility(View.VISIBLE);
            } else {
                shortDescriptionText.setText(DefineTemp);
                moreDescriptionLayout.setVisibility(View.GONE);
            }
        }
        // The host card shows only when host info exists. Image and name come from the details
        // object; dates, response figures, button labels and the verified mark come from the host
        // info.
        if (homeDetail.getDetails().getHostInfo() != null) {
            hostInfoLayout.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(Utilty.addresshelp(homeDetail.getDetails().getHostImage())).into(commentUserImage);
            commentUserName.setText(homeDetail.getDetails().getHostName());
            registerDateText.setText(homeDetail.getDetails().getHostInfo().getRegisterDateText() + " : " + homeDetail.getDetails().getHostInfo().getRegisterDate());

            // The response-time and response-rate rows hide when their value is null or empty;
            // otherwise each reads "label : value".
            if (homeDetail.getDetails().getHostInfo().getResponseTime() == null || homeDetail.getDetails().getHostInfo().getResponseTime().equals("")) {
                responseTimeText.setVisibility(View.GONE);
            } else {
                responseTimeText.setText(homeDetail.getDetails().getHostInfo().getResponseTimeText() + " : " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getHostInfo().getResponseTime()));
            }
            if (homeDetail.getDetails().getHostInfo().getResponseRate() == null || homeDetail.getDetails().getHostInfo().getResponseRate().equals("")) {
                responseRateText.setVisibility(View.GONE);
            } else {
                responseRateText.setText(homeDetail.getDetails().getHostInfo().getResponseRateText() + " : " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getHostInfo().getResponseRate()));
            }
            profileButton.setText(homeDetail.getDetails().getHostInfo().getButtonTextProfileView());
            // An empty chat label hides the chat button.
            if (homeDetail.getDetails().getHostInfo().getButtonTextChat().equals("")) {
                chatButton.setVisibility(View.GONE);
            } else {
                chatButton.setVisibility(View.VISIBLE);
                chatButton.setText(homeDetail.getDetails().getHostInfo().getButtonTextChat());
            }
            if (homeDetail.getDetails().getHostInfo().getVerify()) {
                hostVerifyImage.setVisibility(View.VISIBLE);
            } else {
                hostVerifyImage.setVisibility(View.GONE);
            }
        } else {
            hostInfoLayout.setVisibility(View.GONE);
        }

        // The header host name and image are filled whether or not the host card shows.
        hostNameText.setText(homeDetail.getDetails().getHostName());
        Glide.with(getApplicationContext()).load(Utilty.addresshelp(homeDetail.getDetails().getHostImage())).into(hostImage);
        // The price is set here and again further down; a discount later replaces it with the
        // discounted price.
        priceText.setText(FormatHelper.toPersianNumber(homeDetail.getDetails().getPrice().toString()));
        priceText.setTextColor(priceColor);

        // Rebuilds the three-column main feature grid from the response, replacing any grid built
        // from intent extras in onCreate.
        mainFeatureLayoutManager = new GridLayoutManager(this, 3);
        mainFeatureAdapter = new Mainlist(homeDetail.getDetails().getMainFeatures(), this);
        mainFeatureRecycler.setItemAnimator(new DefaultItemAnimator());
        mainFeatureRecycler.setLayoutManager(mainFeatureLayoutManager);
        mainFeatureRecycler.setNestedScrollingEnabled(false);
        mainFeatureRecycler.setAdapter(mainFeatureAdapter);

        // These two sections are only made visible here, never hidden, so an empty list leaves
        // them as the layout defines them.
        if (homeDetail.getDetails().getView().size() != 0) {
            viewFeaturesLayout.setVisibility(View.VISIBLE);
        }

        if (homeDetail.getDetails().getServices().size() != 0) {
            servicesLayout.setVisibility(View.VISIBLE);
        }

        // Shows the past price when the pre-price label from the response is non-empty.
        if (!homeDetail.getDetails().getPrePrice().equals("")) {
            prePriceText.setText(homeDetail.getDetails().getPastPrice());
        }

        baseFeatureAdapter = new basefeaturelist(homeDetail.getDetails().getBaseInformation(), this);

        // Two-column grid; a GridLayoutManager is a LinearLayoutManager, so the declared type
        // accepts it.
        LinearLayoutManager basefeatureLayoutManager = new GridLayoutManager(this, 2);
        baseDetailsRecycler.setItemAnimator(new DefaultItemAnimator());
        baseDetailsRecycler.setLayoutManager(basefeatureLayoutManager);
        baseDetailsRecycler.setNestedScrollingEnabled(false);
        baseDetailsRecycler.setAdapter(baseFeatureAdapter);

        // Writes the total feature count next to the section title, only when there is at least
        // one feature.
        if (homeDetail.getDetails().getFeatures().size() > 0) {
            String feature = " ( " + FormatHelper.toPersianNumber2(Integer.toString(homeDetail.getDetails().getFeatures().size())) + " مورد )";
            featureCountText.setText(feature);
        }

        // Preview shows at most the first six features
        List<Featurehome> subfeature = new ArrayList<>();
        // The empty catch absorbs the index error for missing items. With 4 features, indices 4
        // and 5 are skipped and the preview holds 4.
        for (int i = 0; i < 6; i++) {
            try {
                subfeature.add(homeDetail.getDetails().getFeatures().get(i));
            } catch (Exception e) {
            }
        }

        // The "see all" text uses the full count, not the six-item preview.
        int featureCount = homeDetail.getDetails().getFeatures().size();

        moreFeaturesText.setText("مشاهده همه " + FormatHelper.toPersianNumber2(Integer.toString(featureCount)) + " امکانات رفاهی ");
        featureAdapter = new featurehomelist(subfeature, this);
        LinearLayoutManager featureLayoutManager = new LinearLayoutManager(this);
        extraFeatureRecycler.setItemAnimator(new DefaultItemAnimator());
        extraFeatureRecycler.setLayoutManager(featureLayoutManager);
        extraFeatureRecycler.setNestedScrollingEnabled(false);
        extraFeatureRecycler.setAdapter(featureAdapter);

        // Tapping the feature block opens the full list in a dialog stored in currentDialog.
        // Tapping anywhere on its root closes it.
        fiveFeaturesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentDialog = new Dialog(homeactivityy.this, R.style.Theme_Transparent);
                currentDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
                currentDialog.setContentView(R.layout.featurelist);
                WindowCompat.setDecorFitsSystemWindows(homeactivityy.this.getWindow(), false);
                ViewCompat.setOnApplyWindowInsetsListener(currentDialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                        return insets;
                    }
                });
                RecyclerView extraFeatureRecycler = (RecyclerView) currentDialog.findViewById(R.id.extrarecycler_view);
                TextView title = (TextView) currentDialog.findViewById(R.id.emkanattx);
                ViewGroup main = (ConstraintLayout) currentDialog.findViewById(R.id.main);
                dialogFeatureAdapter = new featurehomelist(homeDetail.getDetails().getFeatures(), homeactivityy.this);

                // The dialog is shown before its list is wired. Its views already exist from
                // setContentView, so the adapter can be attached right after.
                currentDialog.show();

                main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentDialog.dismiss();
                    }
                });

                LinearLayoutManager featureLayoutManager = new LinearLayoutManager(homeactivityy.this);
                extraFeatureRecycler.setItemAnimator(new DefaultItemAnimator());
                extraFeatureRecycler.setLayoutManager(featureLayoutManager);
                extraFeatureRecycler.setNestedScrollingEnabled(false);
                extraFeatureRecycler.setAdapter(dialogFeatureAdapter);
            }
        });

        // Same dialog pattern as the full feature list, but built from the view list with its own
        // title. It uses a local dialog, so currentDialog is left alone.
        viewFeaturesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(homeactivityy.this, R.style.Theme_Transparent);
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
                dialog.setContentView(R.layout.featurelist);
                WindowCompat.setDecorFitsSystemWindows(homeactivityy.this.getWindow(), false);
                ViewCompat.setOnApplyWindowInsetsListener(dialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                        return insets;
                    }
                });
                RecyclerView extraFeatureRecycler = (RecyclerView) dialog.findViewById(R.id.extrarecycler_view);
                TextView title = (TextView) dialog.findViewById(R.id.emkanattx);
                ViewGroup main = (ConstraintLayout) dialog.findViewById(R.id.main);
                dialogFeatureAdapter = new featurehomelist(homeDetail.getDetails().getView(), homeactivityy.this);
                dialog.show();
                main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                title.setText("چشم انداز");
                LinearLayoutManager featureLayoutManager = new LinearLayoutManager(homeactivityy.this);
                extraFeatureRecycler.setItemAnimator(new DefaultItemAnimator());
                extraFeatureRecycler.setLayoutManager(featureLayoutManager);
                extraFeatureRecycler.setNestedScrollingEnabled(false);
                extraFeatureRecycler.setAdapter(dialogFeatureAdapter);
            }
        });

        // Same dialog pattern for the services list.
        servicesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(homeactivityy.this, R.style.Theme_Transparent);
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
                dialog.setContentView(R.layout.featurelist);
                WindowCompat.setDecorFitsSystemWindows(homeactivityy.this.getWindow(), false);
                ViewCompat.setOnApplyWindowInsetsListener(dialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                        return insets;
                    }
                });
                RecyclerView extraFeatureRecycler = (RecyclerView) dialog.findViewById(R.id.extrarecycler_view);
                TextView title = (TextView) dialog.findViewById(R.id.emkanattx);
                ViewGroup main = (ConstraintLayout) dialog.findViewById(R.id.main);
                dialogFeatureAdapter = new featurehomelist(homeDetail.getDetails().getServices(), homeactivityy.this);
                dialog.show();
                main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                title.setText("سرویس ها");
                LinearLayoutManager featureLayoutManager = new LinearLayoutManager(homeactivityy.this);
                extraFeatureRecycler.setItemAnimator(new DefaultItemAnimator());
                extraFeatureRecycler.setLayoutManager(featureLayoutManager);
                extraFeatureRecycler.setNestedScrollingEnabled(false);
                extraFeatureRecycler.setAdapter(dialogFeatureAdapter);
            }
        });

        // Laws list in a vertical layout with nested scrolling off, so the outer scroll view does
        // all the scrolling.
        LinearLayoutManager lawsLayoutManager = new LinearLayoutManager(this);
        lawsRecycler.setItemAnimator(new DefaultItemAnimator());
        lawsRecycler.setLayoutManager(lawsLayoutManager);
        lawsRecycler.setNestedScrollingEnabled(false);
        lawsAdapter = new lawslist(homeDetail.getDetails().getOwnerLaws(), this);
        lawsRecycler.setAdapter(lawsAdapter);
        // The floor row is filled only for a non-empty value.
        if (homeDetail.getDetails().getFloor() != null && !homeDetail.getDetails().getFloor().equals("")) {
            floorText.setText("طبقه : " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getFloor()));
        }

        // A null price list hides the whole price list section.
        if (homeDetail.getDetails().getPricesList() == null) {
            priceListLayout.setVisibility(View.GONE);
        } else {
            LinearLayoutManager priceLayoutManager = new LinearLayoutManager(this);
            priceRecycler.setItemAnimator(new DefaultItemAnimator());
            priceRecycler.setLayoutManager(priceLayoutManager);
            priceRecycler.setNestedScrollingEnabled(false);
            priceAdapter = new listprice(homeDetail.getDetails().getPricesList(), this);
            priceRecycler.setAdapter(priceAdapter);
        }

        // Check-in and check-out times pass through FormatHelper.toPersianNumber2 before display.
        checkInText.setText(FormatHelper.toPersianNumber2(homeDetail.getDetails().getCheckInTime()));
        checkOutText.setText(FormatHelper.toPersianNumber2(homeDetail.getDetails().getCheckOutTime()));
        priceText.setText(FormatHelper.toPersianNumber(homeDetail.getDetails().getPrice().toString()));
        if (homeDetail.getDetails().getCategoryName() != null) {
            emkanatmain.setText("نوع اقامتگاه : " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getCategoryName()));
        }

        // Each labelled row here is filled only when its value is present; a missing value leaves
        // the row's layout text.
        if (homeDetail.getDetails().getBuildingAge() != null) {
            senbana.setText("سن بنا : " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getBuildingAge().toString()));
        }

        if (homeDetail.getDetails().getTotalArea() != null) {
            totalAreaText.setText("متراژ کل : " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getTotalArea()));
        }
        if (homeDetail.getDetails().getTypeAssignment() != null) {
            vaGozariText.setText("نوع واگذاری : " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getTypeAssignment()));
        }

        if (homeDetail.getDetails().getMaximumCapacity() != null) {
            maxCapacityText.setText("حداکثر ظرفیت : " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getMaximumCapacity().toString()));
        }
        // Bed rows are filled only for non-zero counts.
        if (homeDetail.getDetails().getCountSingleBed().intValue() != 0) {
            singleBedText.setText("تخت ۱ نفره : " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getCountSingleBed().toString() + "عدد "));
        }
        if (homeDetail.getDetails().getCountTwoBed().intValue() != 0) {
            twoBedText.setText("تخت ۲ نفره : " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getCountTwoBed().toString() + "عدد "));
        }
        // The rate text is parsed before the check, so it must be numeric. Only the exact string
        // "0" hides the rating; "0.0" would still show it through initrate.
        ratingValue = Float.parseFloat(homeDetail.getDetails().getRate());
        if (!homeDetail.getDetails().getRate().equals("0")) {
            initrate(Float.parseFloat(homeDetail.getDetails().getRate()), Boolean.TRUE);
        } else {
            rateSkeleton.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
        }

        // Tapping the comment count animates the scroll over 500 ms, from the current offset to
        // 200 px below the top of scrollTargetLayout. The SDK check keeps a plain smoothScrollTo
        // for systems older than Honeycomb.
        commentCountSkeleton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ValueAnimator animator = ValueAnimator.ofInt(scrollView.getScrollY(), scrollTargetLayout.getTop() + 200);
                    animator.setDuration(500);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int y = (Integer) animation.getAnimatedValue();
                            scrollView.scrollTo(0, y);
                        }
                    });
                    animator.start();
                } else {
                    scrollView.smoothScrollTo(0, scrollTargetLayout.getTop() + 200);
                }
            }
        });

        // With rates present, the rates list and comment title show, and itemRates feeds the
        // comments dialog header. ratingText and commentCountText are kept for that dialog.
        if ((homeDetail.getDetails().getRates() == null) || (homeDetail.getDetails().getRates() == null) || (homeDetail.getDetails().getRates().size() == 0)) {
            starLayout.setVisibility(View.GONE);
            ratesRecycler.setVisibility(View.GONE);
            commentTitleLayout.setVisibility(View.GONE);
        } else {
            starLayout.setVisibility(View.VISIBLE);
            commentTitleLayout.setVisibility(View.VISIBLE);
            ratesRecycler.setVisibility(View.VISIBLE);
            itemRates = homeDetail.getDetails().getRates();
            ratesAdapter = new rateslist(homeDetail.getDetails().getRates(), this);
            LinearLayoutManager myRateLayoutManager = new LinearLayoutManager(this);
            ratesRecycler.setItemAnimator(new DefaultItemAnimator());
            ratesRecycler.setLayoutManager(myRateLayoutManager);
            ratesRecycler.setNestedScrollingEnabled(false);
            ratesRecycler.setAdapter(ratesAdapter);
            ratingText = homeDetail.getDetails().getRate();
            commentCountText = homeDetail.getDetails().getCommentCount().toString();
            String commentTitle = "دیدگاه میهمانان (" + FormatHelper.toPersianNumber2(commentCountText) + ")";
            commentTitleText.setText(commentTitle);
        }
        // Runs after both branches, so the star layout always ends hidden.
        starLayout.setVisibility(View.GONE);

        // A non-empty first comment page sets the paging state both dialogs start from and keeps
        // the page in commentList. pageSize takes the server's value.
        if ((!(homeDetail.getDetails().getCommentList() == null)) && (!(homeDetail.getDetails().getCommentList().getTreeComments() == null)) && (!(homeDetail.getDetails().getCommentList().getTreeComments().size() == 0))) {
            hasMoreComments = homeDetail.getDetails().getCommentList().getHasPageNext();
            hasMoreCommentPages = homeDetail.getDetails().getCommentList().getHasPageNext();
            // Question paging is set only inside this branch, so without comments it keeps its
            // earlier value.
            hasMoreQuestions = homeDetail.getDetails().getQuestionlist() != null && homeDetail.getDetails().getQuestionlist().getHasPageNext();
            pageSize = homeDetail.getDetails().getCommentList().getPageSize();
            treeComments = homeDetail.getDetails().getCommentList().getTreeComments();
            commentList = homeDetail.getDetails().getCommentList().getTreeComments();
            listcmhorizontal commentHorizontalAdapter;
            // The horizontal preview shows at most 10 comments. subList(0, 10) is a view of the
            // first ten, so 14 comments show 10.
            if (homeDetail.getDetails().getCommentList().getTreeComments().size() > 10) {
                homeDetail.getDetails().getCommentList().getTreeComments().size();
                commentHorizontalRecycler.setHasFixedSize(true);
                commentHorizontalAdapter = new listcmhorizontal(homeDetail.getDetails().getCommentList().getTreeComments().subList(0, 10), this, homeDetail.getDetails().getCommentCount().intValue(), true, "");
            } else {
                commentHorizontalRecycler.setHasFixedSize(true);
                commentHorizontalAdapter = new listcmhorizontal(homeDetail.getDetails().getCommentList().getTreeComments(), this, homeDetail.getDetails().getCommentCount().intValue(), true, "");
            }
            commentHorizontalRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            commentHorizontalRecycler.setAdapter(commentHorizontalAdapter);
        } else {
            commentTitleLayout.setVisibility(View.GONE);
            commentAllLayout.setVisibility(View.GONE);
        }

        // A positive comment count fills the count label and the "see all" row; zero hides both.
        if (homeDetail.getDetails().getCommentCount().intValue() > 0) {
            commentCountSkeleton.setText("(" + FormatHelper.toPersianNumber2(Integer.toString(homeDetail.getDetails().getCommentCount().intValue())) + " دیدگاه)");
            allCommentsText.setText("مشاهده همه دیدگاه ها (" + FormatHelper.toPersianNumber2(Integer.toString(homeDetail.getDetails().getCommentCount().intValue())) + " دیدگاه)");
            commentAllLayout.setVisibility(View.VISIBLE);
        } else {
            commentCountSkeleton.setVisibility(View.GONE);
            commentAllLayout.setVisibility(View.GONE);
        }

        // When a question list exists, a positive count shows the question preview and sets
        // questionList for the dialog, and zero hides the title, "see all" row and list. A null
        // list leaves the section untouched.
        if (homeDetail.getDetails().getQuestionlist() != null) {
            if (homeDetail.getDetails().getQuestionCount().intValue() > 0) {
                questionTitleLayout.setVisibility(View.VISIBLE);
                questionTextall.setText("مشاهده همه پرسش و پاسخ ها (" + FormatHelper.toPersianNumber2(Integer.toString(homeDetail.getDetails().getQuestionCount().intValue())) + ")");
                questionList = homeDetail.getDetails().getQuestionlist().getTreeComments();

                questionRecycler.setHasFixedSize(true);

                listquestionhorizontal questionAdapter = new listquestionhorizontal(homeDetail.getDetails().getQuestionlist().getTreeComments(), this, Integer.parseInt(questionCountText));
                questionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                questionRecycler.setAdapter(questionAdapter);
            } else {
                questionTitleLayout.setVisibility(View.GONE);
                questionAllLayout.setVisibility(View.GONE);
                questionRecycler.setVisibility(View.GONE);
            }
        }
        // Runs after the count check above, so an empty comment list hides the title and "see all"
        // row even when the count is positive.
        if ((homeDetail.getDetails().getCommentList() == null) || (homeDetail.getDetails().getCommentList().getTreeComments() == null) || (homeDetail.getDetails().getCommentList().getTreeComments().size() == 0)) {
            commentTitleLayout.setVisibility(View.GONE);
            commentAllLayout.setVisibility(View.GONE);
        }

        // Picks the filled or outline icon pair; the like click handlers use the same pairs when
        // toggling.
        isFavorite = homeDetail.getDetails().getIsFavorite();
        if (isFavorite) {
            likeWhiteIcon.setImageResource(R.drawable.likeporsefid);
            likeBlackIcon.setImageResource(R.drawable.likeporsiah);
        } else {
            likeWhiteIcon.setImageResource(R.drawable.likesefid);
            likeBlackIcon.setImageResource(R.drawable.likeblack);
        }

        statusLayout.setVisibility(View.GONE);

        // Kept as text because it may hold a sum such as "2+1", which the buy button resolves.
        maxGuestCount = homeDetail.getDetails().getMaxCountGuest();
        mapWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });

        // With the map enabled, the web view loads the map URL with JavaScript on and takes its
        // height in pixels from the response. Otherwise the map is hidden.
        if (homeDetail.getDetails().getMapShow()) {
            mapWebView.getSettings().setJavaScriptEnabled(true);
            mapWebView.setWebViewClient(new WebViewClient());
            mapWebView.loadUrl(homeDetail.getDetails().getMapUrl());
            mapWebView.getLayoutParams().height = homeDetail.getDetails().getMapHeight();
        } else {
            mapWebView.setVisibility(View.GONE);
        }
        // Shows the message button only when the response allows private messages.
        if (homeDetail.getDetails().getPrivateMessgae()) {
            messageButton.setVisibility(View.VISIBLE);
        } else {
            messageButton.setVisibility(View.GONE);
        }

        // Runs after the content is filled, so the comment dialog opens over a full page. A user
        // who is not logged in gets the login screen instead.
        if (openCommentFlag) {
            sendCommentButton.performClick();
        }

        // When the type is 1 the value is loaded as a URL; otherwise it is loaded as markup with
        // an empty base URL. Either way JavaScript is on and a WebAppInterface is exposed to page
        // scripts under the name "Android".
        if (!((homeDetail.getDetails().getMiddleHtml() == null) || (homeDetail.getDetails().getMiddleHtml().equals("")))) {
            if (homeDetail.getDetails().getTypeMiddleHtml().intValue() == 1) {
                middleWebView.getSettings().setJavaScriptEnabled(true);
                middleWebView.loadUrl(homeDetail.getDetails().getMiddleHtml());
                middleWebView.addJavascriptInterface(new WebAppInterface(this, this), "Android");
            } else {
                middleWebView.getSettings().setJavaScriptEnabled(true);
                middleWebView.setWebChromeClient(new WebChromeClient());
                middleWebView.loadDataWithBaseURL("", homeDetail.getDetails().getMiddleHtml(), "text/html", "UTF-8", "");
                middleWebView.addJavascriptInterface(new WebAppInterface(this, this), "Android");
            }
        }

        // Same handling for the bottom content.
        if (!((homeDetail.getDetails().getBottomHtml() == null) || (homeDetail.getDetails().getBottomHtml().equals("")))) {
            if (homeDetail.getDetails().getTypeBottomHtml().intValue() == 1) {
                bottomWebView.getSettings().setJavaScriptEnabled(true);
                bottomWebView.loadUrl(homeDetail.getDetails().getBottomHtml());
                bottomWebView.addJavascriptInterface(new WebAppInterface(this, this), "Android");
            } else {
                bottomWebView.getSettings().setJavaScriptEnabled(true);
                bottomWebView.setWebChromeClient(new WebChromeClient());
                bottomWebView.loadDataWithBaseURL("", homeDetail.getDetails().getBottomHtml(), "text/html", "UTF-8", "");
                bottomWebView.addJavascriptInterface(new WebAppInterface(this, this), "Android");
            }
        }

        // The similar-listings data is wrapped in a single listresult so listmainslider2 can show
        // it as one row.
        if ((homeDetail.getDetails().getSliderProductData() != null) && (homeDetail.getDetails().getSliderProductData().getListProduct().size() != 0)) {
            listresult listresult = new listresult();
            listresult.setSliderProductData(homeDetail.getDetails().getSliderProductData());

            List<listresult> sliderList = new ArrayList<>();
            sliderList.add(listresult);
            mainRecycler.setHasFixedSize(true);
            listmainslider2 sliderAdapter = new listmainslider2(this, sliderList, prefManager);
            mainRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mainRecycler.setAdapter(sliderAdapter);
            statusLayout.setVisibility(View.GONE);
        }

        // Room cards show only when the room data carries items, while its title is set whenever
        // room data exists.
        if (homeDetail.getDetails().getRoomData() != null) {
            if (homeDetail.getDetails().getRoomData().getData() != null) {
                sleepRecycler.setHasFixedSize(true);
                listsleep sleepAdapter = new listsleep(homeDetail.getDetails().getRoomData().getData(), this);
                sleepRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                sleepRecycler.setAdapter(sleepAdapter);
            }
            sleeptitlemain.setText(homeDetail.getDetails().getRoomData().getTitle());
        }
        // Shows the listing code built from the response id.
        codeText.setText("کد اقامتگاه " + FormatHelper.toPersianNumber2(homeDetail.getDetails().getId().toString()));

        // The counter starts at image 1. galleryTotal is already set, because requestcode assigns
        // it before calling load.
        galleryCountText.setText("تصویر " + FormatHelper.toPersianNumber2(Integer.toString(1)) + " از " + FormatHelper.toPersianNumber2(Integer.toString(galleryTotal)));
        // Places stripText 100 px above the bottom of the story area; a screenThirdHeight of 640
        // gives a top margin of 540. The params object is changed in place.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) stripText.getLayoutParams();
        params.topMargin = screenThirdHeight - 100;

        // The label beside the price comes straight from the response.
        prePriceLabel.setText(homeDetail.getDetails().getPrePrice());

        // With a discount, the original price moves to discountPriceText and the main price shows
        // the discounted one.
        if (homeDetail.getDetails().getIsDiscount()) {
            discountPriceText.setVisibility(View.VISIBLE);
            discountPriceText.setText(FormatHelper.toPersianNumber(homeDetail.getDetails().getPrice().toString()));
            priceText.setText(FormatHelper.toPersianNumber(homeDetail.getDetails().getPriceWithDiscount().toString()));
        }

        // A positive total replaces the base price row with the total row; otherwise the base row
        // shows.
        if (homeDetail.getDetails().getPriceTotal().intValue() > 0) {
            totalPriceLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            priceTotalLabel.setText(homeDetail.getDetails().getPrePriceTotal());
            priceTotalText.setText(FormatHelper.toPersianNumber(homeDetail.getDetails().getPriceTotal().toString()));
            priceTotalText.setTextColor(priceColor);
        } else {
            totalPriceLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);
        }

        // The preview image from the list screen stays 700 ms longer and then hides, so the slider
        // shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                firstImage.setVisibility(View.GONE);
            }
        }, 700);

        // Swaps the status view for the content and stops the skeleton placeholders started in
        // onCreate.
        apiStatusLayout.setVisibility(View.GONE);
        apiContentLayout.setVisibility(View.VISIBLE);
        rightSkeletonLayout.stopLoading();
        leftSkeletonLayout.stopLoading();
        fakeRecyclerSkeleton.stopLoading();
        regionSkeleton.stopLoading();
        rateSkeleton.stopLoading();
        commentCountSkeleton.stopLoading();
        videoSkeletonLayout.stopLoading();
        fakeRecyclerSkeleton.setVisibility(View.GONE);
        boldFeaturesRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Prepares commentRecycler for the dialog that just assigned it: vertical layout, header and
     * footer colors, blank footer hints and no pull-to-refresh.
     */
    public void loadrecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentRecycler.setLayoutManager(layoutManager);
        commentRecycler.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        commentRecycler.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        commentRecycler.setFooterViewHint("  ", "  ", "");
        commentRecycler.setHasFixedSize(true);
        commentRecycler.setPullRefreshEnabled(false);
    }

    /**
     * Sets up the page in this order: layout and insets, the listing id from a link or extras,
     * injection, view lookups, a preview from extras, the detail request, click handlers, the
     * optional message and the skeleton placeholders.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeactivityy);
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        Intent intent = getIntent();
        // A VIEW intent comes from a link. The listing id is its "id" query parameter, and
        // Integer.parseInt throws if that is missing or not a number.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            homeId = Integer.parseInt(uri.getQueryParameter("id"));
            openCommentFlag = false;
            // An optional "html" parameter holds JSON with "data" and "type". The text opens in
            // activitydialog with type "1" only when the JSON says "1", and with "2" in every
            // other case, including JSON that fails to parse.
            if (uri.getQueryParameter("html") != null && !uri.getQueryParameter("html").equals("")) {
                String type = "2";
                String data = "";

                // If "data" is missing the text stays empty. If only "type" is missing, the data
                // read before it is kept and type falls back to "2".
                try {
                    JSONObject jsonObj = new JSONObject(uri.getQueryParameter("html"));
                    data = jsonObj.getString("data");
                    type = jsonObj.getString("type");
                } catch (JSONException e) {
                    e.printStackTrace();
                    type = "2";
                }

                Intent intenta = new Intent(homeactivityy.this, activitydialog.class);
                intenta.putExtra("message", data);

                if (type.equals("1")) {
                    intenta.putExtra("type", "1");
                } else {
                    intenta.putExtra("type", "2");
                }

                intenta.putExtra("orderid", "");
                intenta.putExtra("userid", "");
                intenta.putExtra("checkweb", true);
                startActivity(intenta);
            }
        } else {
            // Normal launches read the id, the open-comment flag and an optional message from the
            // extras; a launch with no extras fails here.
            homeId = intent.getExtras().getInt("id");
            openCommentFlag = intent.getExtras().getBoolean("cm");
            specificMessage = intent.getExtras().getString("specificmessage");
        }
        ((Application) getApplication())
                .getNetComponentjadid("sample_user")
                .inject(this);
        // Created here so the notification check below can use it; another instance replaces it
        // further down.
        prefManager = new PrefManager(this);
        // Marks the notification read when the page was opened from one; requestcoderead ignores
        // the reply.
        if (intent.getExtras() != null && intent.getExtras().getBoolean("NotiClick")) {
            requestcoderead(intent.getExtras().getString("NotifId"));
        }
        mDemoSlider = (SliderLayout) findViewById(R.id.slider);
        nameText = (TextView) findViewById(R.id.name);
        cityText = (TextView) findViewById(R.id.city);
        shortDescriptionText = (TextViewEx) findViewById(R.id.ShortDescription2);
        nokatText = (TextViewEx) findViewById(R.id.nokat);
        hostNameText = (TextView) findViewById(R.id.hostname);
        codeText = (TextView) findViewById(R.id.code);
        scrollTargetLayout = (LinearLayout) findViewById(R.id.rellten);
        hostImage = (CircleImageView) findViewById(R.id.hostimage);
        commentUserImage = (CircleImageView) findViewById(R.id.cmimage);
        hostVerifyImage = (CircleImageView) findViewById(R.id.cmimageverify);
        commentUserName = (TextView) findViewById(R.id.cmname);
        registerDateText = (TextView) findViewById(R.id.timepast);
        responseTimeText = (TextView) findViewById(R.id.timeresponse);
        responseRateText = (TextView) findViewById(R.id.qualityresponse);
        fiveFeaturesLayout = (RelativeLayout) findViewById(R.id.rellfive);
        mainFeatureRecycler = (RecyclerView) findViewById(R.id.mainfeature);
        baseDetailsRecycler = (RecyclerView) findViewById(R.id.basedetails_view);
        lawsRecycler = (RecyclerView) findViewById(R.id.recyclerlaws);
        RecyclerView topFeaturesRecycler = (RecyclerView) findViewById(R.id.recyclertopfeatures);
        boldFeaturesRecycler = (RecyclerView) findViewById(R.id.recyclerboldfeatures);
        priceRecycler = (RecyclerView) findViewById(R.id.recyclerprice);
        ratesRecycler = (RecyclerView) findViewById(R.id.recyclerviewrates);
        checkInText = (TextView) findViewById(R.id.vorod);
        checkOutText = (TextView) findViewById(R.id.khoroj);
        TextView rateTextView = (TextView) findViewById(R.id.ratetext);
        TextView commentCountView = (TextView) findViewById(R.id.cmcount);
        mapWebView = (WebView) findViewById(R.id.webview);
        priceText = (TextView) findViewById(R.id.price);
        prePriceLabel = (TextView) findViewById(R.id.az);
        totalPriceLayout = (LinearLayout) findViewById(R.id.pricelintotal);
        priceLayout = (LinearLayout) findViewById(R.id.pricelin);
        hostInfoLayout = (LinearLayout) findViewById(R.id.linhostinfo);
        hostInfoSecondLayout = (LinearLayout) findViewById(R.id.linhostinfo0);
        LinearLayout similarLayout = (LinearLayout) findViewById(R.id.linsimilar);
        priceTotalText = (TextView) findViewById(R.id.pricetotal);
        priceTotalLabel = (TextView) findViewById(R.id.aztotal);
        discountPriceText = (TextView) findViewById(R.id.discontprice);
        storyLayout = (RelativeLayout) findViewById(R.id.rellstory);
        statusLayout = (RelativeLayout) findViewById(R.id.rellstatus);
        priceListLayout = (RelativeLayout) findViewById(R.id.rellllistprice);
        LRecyclerView commentRecyclerView = (LRecyclerView) findViewById(R.id.cmrecycler_view);
        appBarLayout = (RelativeLayout) findViewById(R.id.appbar);
        blackHeaderLayout = (RelativeLayout) findViewById(R.id.siah);
        whiteHeaderLayout = (RelativeLayout) findViewById(R.id.sefid);
        TextView featureTitleText = (TextView) findViewById(R.id.txfeature);
        featureCountText = (TextView) findViewById(R.id.featurenumber);
        likeBlackIcon = (ImageView) findViewById(R.id.likesiah);
        likeWhiteIcon = (ImageView) findViewById(R.id.likesefid);
        RelativeLayout blackLayout = (RelativeLayout) findViewById(R.id.black);
        backIcon = (ImageView) findViewById(R.id.back);
        backWhiteIcon = (ImageView) findViewById(R.id.backsefid);
        shareIcon = (ImageView) findViewById(R.id.share);
        backLayout = (RelativeLayout) findViewById(R.id.backrell);
        backBlackLayout = (RelativeLayout) findViewById(R.id.backrellblack);
        shareLayout = (RelativeLayout) findViewById(R.id.sharerell);
        shareBlackLayout = (RelativeLayout) findViewById(R.id.sharerellblack);
        commentAllLayout = (RelativeLayout) findViewById(R.id.rellcmtextall);
        questionTitleLayout = (LinearLayout) findViewById(R.id.relltxquestion);
        TextView questionTitleTextView = (TextView) findViewById(R.id.txquestion);
        questionTextall = (TextView) findViewById(R.id.questiontextall);
        questionRecycler = (RecyclerView) findViewById(R.id.questionrecyclerhorizontal);
        questionAllLayout = (RelativeLayout) findViewById(R.id.rellquestiontextall);
        reportLayout = (RelativeLayout) findViewById(R.id.rellreport);
        nokatLayout = (RelativeLayout) findViewById(R.id.rellnokat);
        playVideoLayout = (RelativeLayout) findViewById(R.id.rellplayvideo);
        apiStatusLayout = (RelativeLayout) findViewById(R.id.rellstatusapi);
        apiContentLayout = (RelativeLayout) findViewById(R.id.rellshowapi);
        shareWhiteIcon = (ImageView) findViewById(R.id.sharesefid);
        firstImage = (ImageView) findViewById(R.id.firstimage);
        messageButton = (AppCompatButton) findViewById(R.id.message);
        sendCommentButton = (AppCompatButton) findViewById(R.id.sendcm);
        buyButton = (AppCompatButton) findViewById(R.id.buy);
        profileButton = (AppCompatButton) findViewById(R.id.profileviwbutton);
        chatButton = (AppCompatButton) findViewById(R.id.chatbutton);
        commentTitleLayout = (LinearLayout) findViewById(R.id.relltxcm);
        commentTitleText = (TextView) findViewById(R.id.txcm);
        allCommentsText = (TextView) findViewById(R.id.cmtextall);
        moreDescriptionLayout = (LinearLayout) findViewById(R.id.linmoredescription);
        moreNokatLayout = (LinearLayout) findViewById(R.id.linmorenokat);
        starLayout = (LinearLayout) findViewById(R.id.linstar);
        stripText = (TextView) findViewById(R.id.textstrip);
        TextViewEx defineText = (TextViewEx) findViewById(R.id.Define);
        retryLayout = (RelativeLayout) findViewById(R.id.rellstatusagain);
        primaryDefineLayout = (RelativeLayout) findViewById(R.id.rellyekprim);
        againLayout = (RelativeLayout) findViewById(R.id.again);
        commentCountSkeleton = (SkeletonTextView) findViewById(R.id.maincmcount);
        videoThumbnailImage = (ShapeableImageView) findViewById(R.id.littleimage);
        videoTitleText = (TextView) findViewById(R.id.nameplaylittle);
        regionSkeleton = (SkeletonTextView) findViewById(R.id.region);
        moreFeaturesText = (TextView) findViewById(R.id.emkanatmore);
        sleeptitlemain = (TextView) findViewById(R.id.sleeptitlemain);
        littlePlayLayout = (RelativeLayout) findViewById(R.id.relllittleplay);
        topBadgeRecycler = (RecyclerView) findViewById(R.id.recycler_view_list);
        extraFeatureRecycler = (RecyclerView) findViewById(R.id.extrarecycler_view);
        galleryCountText = (TextView) findViewById(R.id.gallerycounttext);
        floorText = (TextView) findViewById(R.id.floor);
        // Replaces the PrefManager created earlier in onCreate with a new instance.
        prefManager = new PrefManager(this);
        new Utilty(this);
        newRatingBar = (com.prinelix.mihmansho.Util.RatingBar) findViewById(R.id.newrate);
        viewFeaturesLayout = (RelativeLayout) findViewById(R.id.rellfiveview);
        servicesLayout = (RelativeLayout) findViewById(R.id.rellfiveservice);
        emkanatmain = (TextView) findViewById(R.id.noemelk);
        senbana = (TextView) findViewById(R.id.senbana);
        totalAreaText = (TextView) findViewById(R.id.metrzhkol);
        vaGozariText = (TextView) findViewById(R.id.vagozari);
        maxCapacityText = (TextView) findViewById(R.id.maxcapacity);
        twoBedText = (TextView) findViewById(R.id.donafare);
        singleBedText = (TextView) findViewById(R.id.yeknafare);
        ratingBar = (RatingBar) findViewById(R.id.ratingbar);
        prePriceText = (TextView) findViewById(R.id.preprice);
        middleWebView = (WebView) findViewById(R.id.Middlewebview);
        mainRecycler = (RecyclerView) findViewById(R.id.mainrecycler);
        commentHorizontalRecycler = (RecyclerView) findViewById(R.id.cmrecyclerhorizontal);
        sleepRecycler = (RecyclerView) findViewById(R.id.sleeprecycler);
        bottomWebView = (WebView) findViewById(R.id.Bottomwebview);
        topTextOne = (TextView) findViewById(R.id.texttop1);
        topTextTwo = (TextView) findViewById(R.id.texttop2);
        topFeaturesText = (TextView) findViewById(R.id.bodytop);
        rateSkeleton = (SkeletonTextView) findViewById(R.id.ratenew);
        // Slide animations for the activity window.
        getWindow().setWindowAnimations(R.style.AppTheme_Slide);

        // Both play controls open the full-screen video screen with the name, id, video URL and
        // thumbnail URL. Before load runs, those values are null.
        playVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(homeactivityy.this, FullScreenVideoNew.class);
                intent.putExtra("name", propertyName);
                intent.putExtra("id", homeId);
                intent.putExtra("url", videoUrl);
                intent.putExtra("urlthumbnail", videoThumbnailUrl);
                startActivity(intent);
            }
        });
        littlePlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(homeactivityy.this, FullScreenVideoNew.class);
                intent.putExtra("name", propertyName);
                intent.putExtra("id", homeId);
                intent.putExtra("url", videoUrl);
                intent.putExtra("urlthumbnail", videoThumbnailUrl);
                startActivity(intent);
            }
        });

        // Set false before requestcode so the status layout stays hidden and the skeletons act as
        // the loading state.
        showLoading = false;
        // When the list screen passed preview data, the image, code, host name, video flag and
        // price show at once. They stay until load overwrites them.
        if (intent.getExtras() != null && intent.getExtras().getString("Urlimage") != null) {
            showLoading = false;
            imageUrl = intent.getExtras().getString("Urlimage");
            // The preview image is requested at size "310" through Utilty.sizepic, the same size
            // the slider uses.
            Glide.with(getApplicationContext()).load(Utilty.sizepic(imageUrl, "310")).into(firstImage);
            codeText.setText("کد اقامتگاه " + FormatHelper.toPersianNumber2(Integer.toString(intent.getExtras().getInt("id"))));
            hostNameText.setText(intent.getExtras().getString("HostName"));
            try {
                hasVideo = intent.getExtras().getBoolean("HasVideo");
            } catch (Exception e) {
            }
            priceText.setText(FormatHelper.toPersianNumber(Integer.toString(intent.getExtras().getInt("price"))));
            priceText.setTextColor(priceColor);
        }
        if (intent.getExtras() != null && intent.getExtras().getString("name") != null) {
            nameText.setText(FormatHelper.toPersianNumber2(intent.getExtras().getString("name")));
        }
        // "0" marks no main features. Otherwise the JSON list is parsed with a TypeToken so Gson
        // keeps the element type, and the grid shows before the request returns.
        if (intent.getExtras() != null && intent.getExtras().getString("mainfeatures") != null
                && !intent.getExtras().getString("mainfeatures").equals("0")) {
            String mainFeaturesJson = intent.getExtras().getString("mainfeatures");
            Type featureListType = new TypeToken<List<MainFeature>>() {
            }.getType();
            mainFeatureList = new Gson().fromJson(mainFeaturesJson, featureListType);
            mainFeatureLayoutManager = new GridLayoutManager(this, 3);
            mainFeatureAdapter = new Mainlist(mainFeatureList, this);
            mainFeatureRecycler.setItemAnimator(new DefaultItemAnimator());
            mainFeatureRecycler.setLayoutManager(mainFeatureLayoutManager);
            mainFeatureRecycler.setNestedScrollingEnabled(false);
            mainFeatureRecycler.setAdapter(mainFeatureAdapter);
        }
        // Dates and guest count come from extras only when a non-empty check-in is given;
        // otherwise the constructor defaults stay.
        if (intent.getExtras() != null && intent.getExtras().getString("CheckIn") != null
                && !intent.getExtras().getString("CheckIn").equals("")) {
            checkInDate = intent.getExtras().getString("CheckIn");
            checkOutDate = intent.getExtras().getString("CheckOut");
            guestCount = intent.getExtras().getInt("CountGuest");
        }
        // Starts with the light header; onScrollChanged switches headers as the page scrolls.
        blackHeaderLayout.setVisibility(View.GONE);
        whiteHeaderLayout.setVisibility(View.VISIBLE);
        // Enqueued before scrollView is assigned. The response is delivered later on the main
        // thread, after onCreate has finished, so load finds every field set; a 2400 px tall
        // screen then gives screenThirdHeight 800.
        requestcode(homeId, checkInDate, checkOutDate, guestCount);
        screenThirdHeight = Utilty.screensize(this).y / 3;
        storyLayout.getLayoutParams().height = screenThirdHeight;
        scrollView = (ObservableScrollView) findViewById(R.id.scroll);
        scrollView.setScrollViewCallbacks(this);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        backWhiteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the host's page; hostId is 0 until the detail response arrives.
        profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(homeactivityy.this, wall.class);
                intent.putExtra("id", hostId);
                startActivity(intent);
            }
        });
        // Logged-in users (non-empty ucode and token) get a message dialog, and others go to
        // Mini_login. The dialog's status view is kept in messageStatusLayout so a failed send can
        // hide it again.
        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(homeactivityy.this);
                    final View customLayout = getLayoutInflater().inflate(R.layout.messagedialog, null);
                    builder.setView(customLayout);
                    MaterialEditText messageEditText = (MaterialEditText) customLayout.findViewById(R.id.message);
                    RelativeLayout sendLayout = (RelativeLayout) customLayout.findViewById(R.id.pnj);
                    messageStatusLayout = (RelativeLayout) customLayout.findViewById(R.id.rellstatus);
                    messageDialog = builder.create();
                    messageDialog.show();
                    sendLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends to the host with type 1 and shows the progress view;
                            // sendmessage's callback dismisses messageDialog.
                            sendmessage(receiverId, messageEditText.getText().toString(), productId, 1);
                            messageStatusLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    Intent intent = new Intent(homeactivityy.this, Mini_login.class);
                    startActivity(intent);
                }
            }
        });
        // Works only once paymentNote has arrived. Logged-in users go to the purchase screen with
        // the listing id, image, name, code, dates and guest count; others go to Mini_login.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paymentNote != null) {
                    Intent intent;
                    if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                        // The maximum guest count may come as "a+b"; use the sum
                        if (maxGuestCount.contains("+")) {
                            // A "2+1" value is split into two counts and replaced by their sum,
                            // "3". Storing the sum back means later taps skip the split.
                            String[] parts = maxGuestCount.split("\\+", 2);
                            int firstCount = Integer.parseInt(parts[0]);
                            int secondCount = Integer.parseInt(parts[1]);
                            maxGuestCount = Integer.toString(firstCount + secondCount);
                        }
                        intent = new Intent(homeactivityy.this, kharidhome2.class);
                        intent.putExtra("PaymentNote", paymentNote);
                        intent.putExtra("guestmax", maxGuestCount);
                        intent.putExtra("productid", homeId);
                        intent.putExtra("pic", picUrl);
                        intent.putExtra("name", detailName);
                        intent.putExtra("code", codeString);
                        intent.putExtra("startdate", checkInDate);
                        intent.putExtra("enddate", checkOutDate);
                        intent.putExtra("countguest", guestCount);
                    } else {
                        intent = new Intent(homeactivityy.this, Mini_login.class);
                    }
                    startActivity(intent);
                }
            }
        });
        // Same flow as the chat button; both dialogs send through sendmessage with the same
        // receiver and listing.
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(homeactivityy.this);
                    final View customLayout = getLayoutInflater().inflate(R.layout.messagedialog, null);
                    builder.setView(customLayout);
                    MaterialEditText messageEditText = (MaterialEditText) customLayout.findViewById(R.id.message);
                    RelativeLayout sendLayout = (RelativeLayout) customLayout.findViewById(R.id.pnj);
                    messageStatusLayout = (RelativeLayout) customLayout.findViewById(R.id.rellstatus);
                    messageDialog = builder.create();
                    messageDialog.show();
                    sendLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendmessage(receiverId, messageEditText.getText().toString(), productId, 1);
                            messageStatusLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    Intent intent = new Intent(homeactivityy.this, Mini_login.class);
                    startActivity(intent);
                }
            }
        });
        // Opens the comment dialog for logged-in users. Sending posts a comment of type 1 on this
        // listing with parent id 0.
        sendCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(homeactivityy.this);
                    final View customLayout = getLayoutInflater().inflate(R.layout.commentdialog, null);
                    builder.setView(customLayout);
                    MaterialEditText messageEditText = (MaterialEditText) customLayout.findViewById(R.id.message);
                    RelativeLayout sendLayout = (RelativeLayout) customLayout.findViewById(R.id.pnj);
                    messageStatusLayout = (RelativeLayout) customLayout.findViewById(R.id.rellstatus);
                    messageDialog = builder.create();
                    messageDialog.show();
                    sendLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestsendcm(1, productId, messageEditText.getText().toString(), 0);
                            messageStatusLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    Intent intent = new Intent(homeactivityy.this, Mini_login.class);
                    startActivity(intent);
                }
            }
        });
        // Flips the favorite flag and picks the action code first. Only for a logged-in user is
        // the request sent and the icon pair switched to match; otherwise the login screen opens.
        // Taps before load are ignored because the flag is still null.
        likeBlackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean current = isFavorite;
                if (current != null) {
                    if (current) {
                        isFavorite = Boolean.FALSE;
                        favoriteAction = 2;
                    } else {
                        isFavorite = Boolean.TRUE;
                        favoriteAction = 1;
                    }
                    if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                        sendfavorite(productId, favoriteAction);
                        if (isFavorite) {
                            likeBlackIcon.setImageResource(R.drawable.likeporsiah);
                            likeWhiteIcon.setImageResource(R.drawable.likeporsefid);
                        } else {
                            likeBlackIcon.setImageResource(R.drawable.likeblack);
                            likeWhiteIcon.setImageResource(R.drawable.likesefid);
                        }
                    } else {
                        Intent intent = new Intent(homeactivityy.this, Mini_login.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // Same toggle as the dark icon, so both headers stay in step.
        likeWhiteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean current = isFavorite;
                if (current != null) {
                    if (current) {
                        isFavorite = Boolean.FALSE;
                        favoriteAction = 2;
                    } else {
                        isFavorite = Boolean.TRUE;
                        favoriteAction = 1;
                    }
                    if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                        sendfavorite(productId, favoriteAction);
                        if (isFavorite) {
                            likeBlackIcon.setImageResource(R.drawable.likeporsiah);
                            likeWhiteIcon.setImageResource(R.drawable.likeporsefid);
                        } else {
                            likeBlackIcon.setImageResource(R.drawable.likeblack);
                            likeWhiteIcon.setImageResource(R.drawable.likesefid);
                        }
                    } else {
                        Intent intent = new Intent(homeactivityy.this, Mini_login.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // Tapping the host name or image animates the scroll over 500 ms to the bottom of the
        // second host info block.
        hostNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ValueAnimator animator = ValueAnimator.ofInt(scrollView.getScrollY(), hostInfoSecondLayout.getBottom());
                    animator.setDuration(500);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int y = (Integer) animation.getAnimatedValue();
                            scrollView.scrollTo(0, y);
                        }
                    });
                    animator.start();
                } else {
                    scrollView.smoothScrollTo(0, hostInfoSecondLayout.getBottom());
                }
            }
        });
        hostImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ValueAnimator animator = ValueAnimator.ofInt(scrollView.getScrollY(), hostInfoSecondLayout.getBottom());
                    animator.setDuration(500);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int y = (Integer) animation.getAnimatedValue();
                            scrollView.scrollTo(0, y);
                        }
                    });
                    animator.start();
                } else {
                    scrollView.smoothScrollTo(0, hostInfoSecondLayout.getBottom());
                }
            }
        });
        // All four share controls send shareUrl as plain text through the system chooser.
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک لینک اقامتگاه");
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(intent, "Share URL"));
            }
        });
        shareWhiteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک لینک اقامتگاه");
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(intent, "Share URL"));
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک لینک اقامتگاه");
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(intent, "Share URL"));
            }
        });
        shareBlackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک لینک اقامتگاه");
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(intent, "Share URL"));
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        backBlackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Replaced further down by the handler that opens the comments dialog, since a view keeps
        // only its last click listener.
        commentAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Opens the full short description text (nokatstring) full screen.
        moreDescriptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDialog.display(getSupportFragmentManager(), nokatstring);
            }
        });
        // Opens the full long description text (homedetails) full screen.
        moreNokatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDialog.display(getSupportFragmentManager(), homedetails);
            }
        });
        // Retries the detail request with the current dates and guest count.
        againLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestcode(homeId, checkInDate, checkOutDate, guestCount);
            }
        });
        // Shows the optional message passed in the extras.
        String message = specificMessage;
        if (message != null) {
            Utilty.showSpecificMessage(this, message);
        }
        // The placeholders start after the request is enqueued but before its reply can arrive on
        // the main thread, so load finds them running.
        rightSkeletonLayout = (SkeletonRelativeLayout) findViewById(R.id.skeletonLayoutR);
        rightSkeletonLayout.startLoading();
        leftSkeletonLayout = (SkeletonLinearLayout) findViewById(R.id.skeletonLayoutL);
        leftSkeletonLayout.startLoading();
        fakeRecyclerSkeleton = (SkeletonLinearLayout) findViewById(R.id.fakerecycler);
        fakeRecyclerSkeleton.startLoading();
        regionSkeleton.startLoading();
        rateSkeleton.startLoading();
        commentCountSkeleton.startLoading();
        fakeLeftSkeleton = (SkeletonLinearLayout) findViewById(R.id.skeletonLayoutLfake);
        fakeLeftSkeleton.startLoading();
        fakeLeftSkeleton2 = (SkeletonLinearLayout) findViewById(R.id.skeletonLayoutLfake2);
        fakeLeftSkeleton2.startLoading();
        videoSkeletonLayout = (SkeletonRelativeLayout) findViewById(R.id.skeltonevideo);
        videoSkeletonLayout.startLoading();
        // Preview video flag from the extras; as in load, only the small play row can show.
        if (hasVideo) {
            playVideoLayout.setVisibility(View.GONE);
            littlePlayLayout.setVisibility(View.VISIBLE);
        } else {
            playVideoLayout.setVisibility(View.GONE);
            littlePlayLayout.setVisibility(View.GONE);
        }
        commentAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enddialogcomment();
            }
        });
        questionAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enddialogquestion();
            }
        });
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enddialogreport();
            }
        });
        // Reports a "homedetails" event to AppMetrica. Any exception is swallowed, so analytics
        // cannot stop the page from opening.
        try {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("user", "user");
            AppMetrica.reportEvent("homedetails", eventValue);
        } catch (Exception e) {
        }
    }

    /**
     * Required by ObservableScrollViewCallbacks; nothing happens on touch down.
     */
    @Override
    public void onDownMotionEvent() {
    }

    /**
     * Slider scroll-state changes need no handling.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Converts the 0-based page to a 1-based counter: page index 2 of 7 images shows image 3 of 7.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        galleryCountText.setText("تصویر " + FormatHelper.toPersianNumber2(Integer.toString(position + 1)) + " از " + FormatHelper.toPersianNumber2(Integer.toString(galleryTotal)));
    }

    /**
     * Shows the dark header once the scroll passes the threshold and the light header below it.
     * With a threshold of 640, 641 shows dark, 639 shows light, and exactly 640 leaves the current
     * header unchanged.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        this.scrollY = scrollY;

        if (scrollY > screenThirdHeight + scrollOffset) {
            blackHeaderLayout.setVisibility(View.VISIBLE);
            whiteHeaderLayout.setVisibility(View.GONE);
        }

        if (scrollY < screenThirdHeight + scrollOffset) {
            blackHeaderLayout.setVisibility(View.GONE);
            whiteHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds parallel lists of image paths and descriptions, with null descriptions turned into
     * "". It then starts GalleryHome and posts the lists with the current page after 500 ms.
     */
    @Override
    public void onSliderClick(BaseSliderView slider, int position) {
        ArrayList listId = new ArrayList();
        ArrayList listTitle = new ArrayList();
        for (int i = 0; i < sliderlist.size(); i++) {
            listId.add(sliderlist.get(i).getImagePath());
            String imageDesc;
            if (sliderlist.get(i).getImageDesc() == null) {
                imageDesc = "";
            } else {
                imageDesc = sliderlist.get(i).getImageDesc();
            }
            listTitle.add(imageDesc);
        }

        startActivity(new Intent(this, GalleryHome.class));

        // EventBus delivers only to subscribers registered at post time. The 500 ms delay on the
        // main looper gives the gallery screen time to start and register.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendlistgallery sendlistgallery = new sendlistgallery(listId, listTitle, currentPage);
                EventBus.getDefault().post(sendlistgallery);
            }
        }, 500);
    }

    /**
     * Registered only while started, so events posted while this page is stopped are not delivered
     * to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * When an upward swipe ends past the threshold the app bar hides, and when a downward one ends
     * it shows again. Other states leave it unchanged.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        if (appBarLayout == null) {
            return;
        }

        if (scrollState == ScrollState.UP) {
            if (scrollY > (screenThirdHeight + scrollOffset)) {
                if (appBarLayout.getVisibility() == View.VISIBLE) {
                    appBarLayout.setVisibility(View.GONE);
                }
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (appBarLayout.getVisibility() == View.GONE) {
                appBarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the listing details. Offline, or on any failure, the retry view shows. On success
     * the slider and id fields are filled, load fills the page, and the payment note and report
     * button are set.
     */
    public void requestcode(int id, String checkIn, String checkOut, int guestCount) {
        prefManager.Token();
        prefManager.Ucode();
        retryLayout.setVisibility(View.GONE);
        // No code after onCreate sets showLoading back to true, so after launch only the retry
        // view toggles here.
        if (showLoading) {
            statusLayout.setVisibility(View.VISIBLE);
        }
        if (!Utilty.showstatusnet(this)) {
            retryLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        } else {
            try {
                postservice myApi = retrofit.create(postservice.class);
                Call<Homedetail> call = myApi.homeDetails
                        (prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id, checkIn, checkOut, guestCount, prefManager.userid());
                call.enqueue(new Callback<Homedetail>() {
                    @Override
                    public void onResponse(Call<Homedetail> call, Response<Homedetail> response) {
                        // Success needs a body and error code "0"; a null body or any other code
                        // shows the retry view.
                        if ((!(response.body() == null)) && (response.body().getErrorCode().toString().equals("0"))) {
                            sliderlist = response.body().getDetails().getGallery();
                            galleryTotal = response.body().getDetails().getGallery().size();
                            for (int i = 0; i < response.body().getDetails().getGallery().size(); i++) {
                                // Each image is requested at size "310" through Utilty.sizepic and
                                // reports taps to onSliderClick.
                                TextSliderView textSliderView = new TextSliderView(homeactivityy.this);
                                textSliderView
                                        .image(Utilty.sizepic(response.body().getDetails().getGallery().get(i).getImagePath(), "310"))
                                        .setScaleType(BaseSliderView.ScaleType.Fit)
                                        .setOnSliderClickListener(homeactivityy.this, 0);
                                mDemoSlider.addSlider(textSliderView);
                            }
                            // Default transform, hidden indicator, 6000 ms per slide, and this
                            // activity as page listener so the counter follows the slider.
                            mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                            mDemoSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                            mDemoSlider.setCustomAnimation(new DescriptionAnimationnodes());
                            mDemoSlider.setDuration(6000);
                            mDemoSlider.addOnPageChangeListener(homeactivityy.this);

                            // Name and code strings passed to the purchase screen.
                            detailName = response.body().getDetails().getName() + "-" + response.body().getDetails().getCityName();
                            codeString = "کد اقامتگاه" + response.body().getDetails().getId().toString();

                            // The first gallery image becomes the picture passed to purchase; an
                            // empty gallery leaves it null.
                            if (response.body().getDetails().getGallery().size() != 0) {
                                picUrl = response.body().getDetails().getGallery().get(0).getImagePath();
                            }

                            // Messages go to the host, so receiverId and hostId get the same
                            // value.
                            receiverId = response.body().getDetails().getHostId();
                            productId = response.body().getDetails().getId();
                            hostId = response.body().getDetails().getHostId();
                            latitude = response.body().getDetails().getLat();
                            longitude = response.body().getDetails().getLng();
                            homeIdText = response.body().getDetails().getId().toString();

                            topTextOne.setText(response.body().getDetails().getTopText1());
                            topTextTwo.setText(response.body().getDetails().getTopText2());
                            homedetails = response.body().getDetails().getDescription();
                            nokatstring = response.body().getDetails().getDefine();
                            shareUrl = response.body().getDetails().getShareUrl();
                            // Called after the fields above are set because load and the handlers
                            // it wires read them. paymentNote is set afterwards, so buy stays
                            // inactive until load has finished.
                            load(response.body());
                            paymentNote = response.body().getDetails().getPaymentNote();
                            // The report entry shows only when the response enables it.
                            if (response.body().getDetails().getShowReportButton()) {
                                reportLayout.setVisibility(View.VISIBLE);
                            } else {
                                reportLayout.setVisibility(View.GONE);
                            }
                        } else {
                            retryLayout.setVisibility(View.VISIBLE);
                            statusLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Homedetail> call, Throwable t) {
                        // A network failure and an exception while building the call both show the
                        // retry view.
                        retryLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                retryLayout.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the city list for the given product type and opens the city dialog on error code
     * "0"; failures do nothing.
     */
    public void requestcodecity(int type) {
        if (Utilty.showstatusnet(this)) {
            try {
                postcities myApi = retrofit.create(postcities.class);
                Call<City> call = myApi.getcitiesproduct(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), type);
                call.enqueue(new Callback<City>() {
                    @Override
                    public void onResponse(Call<City> call, Response<City> response) {
                        if ((!(response.body() == null)) && (response.body().getErrorCode().toString().equals("0"))) {
                            cityList = response.body();
                            showcitydialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<City> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Tells the server a notification was read. The id must parse as a long, and any exception,
     * including a parse error, is swallowed.
     */
    public void requestcoderead(String id) {
        try {
            postserviceread myApi = retrofit.create(postserviceread.class);
            Call<Object> call = myApi.notificationRead
                    (prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), Long.parseLong(id));
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches one page of comments (type 1) or questions (any other type) for listing typeId and
     * appends it to the adapter of the dialog opened last. The reply's next-page flag updates the
     * matching paging flag, refreshComplete ends the footer's loading state, and the page counter
     * advances.
     */
    public void requestgetcomment(int pageNumber, int pageSize, int type, int typeId) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                postgetcomment myApi = retrofit.create(postgetcomment.class);
                Call<Responsegetcomment> call = myApi.getComment
                        (prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), pageNumber, pageSize, type, typeId);
                call.enqueue(new Callback<Responsegetcomment>() {
                    @Override
                    public void onResponse(Call<Responsegetcomment> call, Response<Responsegetcomment> response) {
                        if (!(response.body() == null)) {
                            response.body().getHasPageNext().booleanValue();

                            if (type == 1) {
                                hasMoreComments = response.body().getHasPageNext();
                                commentAdapter.addAll(response.body().getTreeComments());
                                // refreshComplete gets 10 for both lists, whatever page size was
                                // requested.
                                commentRecycler.refreshComplete(10);
                                commentPage++;
                            } else {
                                hasMoreQuestions = response.body().getHasPageNext();
                                commentAdapter.addAll(response.body().getTreeComments());
                                commentRecycler.refreshComplete(10);
                                questionPage++;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Responsegetcomment> call, Throwable t) {
                        // On failure the footer's loading state is ended so the list does not stay
                        // in loading mode.
                        new SampleFooter(homeactivityy.this);
                        commentRecycler.refreshComplete(10);
                    }
                });
            } catch (Exception e) {
                new SampleFooter(homeactivityy.this);
            }
        } else {
            new SampleFooter(homeactivityy.this);
        }
    }

    /**
     * Posts a comment on the listing; the comment dialog and callbacksuccses both pass 0 as parent
     * id.
     */
    public void requestsendcm(int type, int typeId, String Body, int parentId) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                postsendcm myApi = retrofit.create(postsendcm.class);
                Call<General> call = myApi.sendcomment(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), type, typeId, Body, parentId);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (!(response.body() == null)) {
                            // Recorded as 2 so callbacksuccses can send the comment again after a
                            // re-login.
                            pendingAction = 2;

                            // Error code "1001" with a stored username or password starts
                            // Utilty.Login. The dialog still closes and the server's error text is
                            // shown.
                            if ((response.body().getErrorCode().toString().equals("1001")) && (!(prefManager.Username().equals("") && prefManager.Password().equals("")))) {
                                Utilty.Login(homeactivityy.this, retrofit, prefManager);
                            }
                            messageDialog.dismiss();
                            if (response.body().getErrorCode().toString().equals("0")) {
                                Utilty.showmessagelist(homeactivityy.this, 4);
                            } else {
                                Utilty.showmessage(homeactivityy.this, response.body().getErrorDescription());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        // On network failure the dialog stays open, with its progress view hidden
                        // again.
                        messageStatusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(homeactivityy.this, "خطا در برقراری ارتباط");
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Adds or removes the favorite, with type 1 or 2 taken from favoriteAction. Success shows list
     * message 5 for type 1 and 55 otherwise, and error codes show the server's text. A network
     * failure does nothing, so the icon keeps its new state.
     */
    public void sendfavorite(int typeId, int type) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                postfavorite myApi = retrofit.create(postfavorite.class);
                Call<General> call = myApi.addtofavorite
                        (prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), typeId, type);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (!(response.body() == null)) {
                            pendingAction = 3;

                            if ((response.body().getErrorCode().toString().equals("1001")) && (!(prefManager.Username().equals("") && prefManager.Password().equals("")))) {
                                Utilty.Login(homeactivityy.this, retrofit, prefManager);
                            }

                            if (response.body().getErrorCode().toString().equals("0")) {
                                if (type == 1) {
                                    Utilty.showmessagelist(homeactivityy.this, 5);
                                } else {
                                    Utilty.showmessagelist(homeactivityy.this, 55);
                                }
                            } else {
                                Utilty.showmessage(homeactivityy.this, response.body().getErrorDescription());
                            }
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
     * Sends a message about the listing; pendingAction is set even for a null body. On error code
     * "0" it shows list message 3 and opens TestActivity2 at the returned link.
     */
    public void sendmessage(int receivirId, String body, int productId, int type) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                postmessage myApi = retrofit.create(postmessage.class);
                Call<Generalmessage> call = myApi.insertmessage(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), receivirId, body, productId, type);
                call.enqueue(new Callback<Generalmessage>() {
                    @Override
                    public void onResponse(Call<Generalmessage> call, Response<Generalmessage> response) {
                        pendingAction = 1;
                        if (response.body() == null) {
                            return;
                        }

                        if ((response.body().getErrorCode().toString().equals("1001")) && (!(prefManager.Username().equals("") && prefManager.Password().equals("")))) {
                            Utilty.Login(homeactivityy.this, retrofit, prefManager);
                        }
                        messageDialog.dismiss();

                        if (response.body().getErrorCode().toString().equals("0")) {
                            Utilty.showmessagelist(homeactivityy.this, 3);
                            Intent intent = new Intent(homeactivityy.this, TestActivity2.class);
                            intent.putExtra("URL_EXTRA_NAME_STR", Utilty.addresshelp(response.body().getLink()));
                            startActivity(intent);
                        } else {
                            Utilty.showmessage(homeactivityy.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<Generalmessage> call, Throwable t) {
                        messageStatusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(homeactivityy.this, "خطا در برقراری ارتباط");
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends a star rating. When the server rejects it, both rating bars and the rate label go back
     * to ratingValue.
     */
    public void sendrate(int rate, int typeid, int type) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                postrate myApi = retrofit.create(postrate.class);
                Call<General> call = myApi.sendrating(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), rate, typeid, type);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (!(response.body() == null)) {
                            pendingAction = 4;

                            if ((response.body().getErrorCode().toString().equals("1001")) && (!(prefManager.Username().equals("") && prefManager.Password().equals("")))) {
                                Utilty.Login(homeactivityy.this, retrofit, prefManager);
                            }

                            if (response.body().getErrorCode().toString().equals("0")) {
                                Utilty.showmessagelist(homeactivityy.this, 6);
                            } else {
                                Utilty.showmessage(homeactivityy.this, response.body().getErrorDescription());
                                newRatingBar.setRating(ratingValue);
                                ratingBar.setStar(ratingValue);
                                initrate(ratingValue, Boolean.FALSE);
                            }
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
     * Shows the city list in a dialog with a search box; each text change filters the adapter.
     */
    public void showcitydialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View customLayout = getLayoutInflater().inflate(R.layout.citydialog, null);
        builder.setView(customLayout);
        RecyclerView mMenuRecyclerView = (RecyclerView) customLayout.findViewById(R.id.recycler_city);
        EditText editText = (EditText) customLayout.findViewById(R.id.searchtextview);
        RelativeLayout rell = (RelativeLayout) customLayout.findViewById(R.id.rellsearch);
        rell.setVisibility(View.VISIBLE);

        mMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // cityList holds the latest successful response, so the adapter starts with all its
        // cities.
        cityAdapter = new citylist(cityList.getCities(), this);
        mMenuRecyclerView.setAdapter(cityAdapter);

        cityDialog = builder.create();
        cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cityDialog.show();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (cityAdapter != null) {
                    cityAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Single text dialog. descriptionDialog is assigned before the dialog is shown, so the close
     * handler finds it.
     */
    public void showdescription(String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View customLayout = getLayoutInflater().inflate(R.layout.dialogdescriptionhome, null);
        builder.setView(customLayout);

        TextView closeText = (TextView) customLayout.findViewById(R.id.textlaghv);
        TextView statusText = (TextView) customLayout.findViewById(R.id.textstatus);
        RelativeLayout closeLayout = (RelativeLayout) customLayout.findViewById(R.id.laghv);
        closeText.setText("بستن");
        statusText.setText(description);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                descriptionDialog.dismiss();
            }
        });

        descriptionDialog = builder.create();
        descriptionDialog.setCancelable(true);
        descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        descriptionDialog.show();
    }

    /**
     * Same dialog, but with a list of sub-items and the given title instead of the text.
     */
    public void showdescriptionlist(List<Sub> emkana, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View customLayout = getLayoutInflater().inflate(R.layout.dialogdescriptionhome, null);
        builder.setView(customLayout);

        TextView closeText = (TextView) customLayout.findViewById(R.id.textlaghv);
        TextView statusText = (TextView) customLayout.findViewById(R.id.textstatus);
        TextView centerText = (TextView) customLayout.findViewById(R.id.centertext);
        RelativeLayout closeLayout = (RelativeLayout) customLayout.findViewById(R.id.laghv);
        RecyclerView mainrecycler = (RecyclerView) customLayout.findViewById(R.id.mainrecycler);
        LinearLayout centerTextLayout = (LinearLayout) customLayout.findViewById(R.id.lincentertext);
        mainrecycler.setVisibility(View.VISIBLE);
        centerTextLayout.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.GONE);
        mainrecycler.setHasFixedSize(true);
        emkanatdetailslist adapter = new emkanatdetailslist(emkana, this);
        mainrecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mainrecycler.setAdapter(adapter);
        closeText.setText("بستن");
        centerText.setText(title);
        statusText.setVisibility(View.GONE);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                descriptionDialog.dismiss();
            }
        });

        descriptionDialog = builder.create();
        descriptionDialog.setCancelable(true);
        descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        descriptionDialog.show();
    }

    /**
     * Required by MyListener; nothing to do here.
     */
    @Override
    public void version() {
    }

    /**
     * Retrofit endpoint for one page of comments or questions. Like every interface here, it sends
     * ucode, Token, IMEI, username, password, city and version as headers.
     */
    private interface postgetcomment {
        @POST("GetComment")
        Call<Responsegetcomment> getComment(@Header("ucode") String ucode,
                                           @Header("Token") String token,
                                           @Header("IMEI") String IMEI,
                                           @Header("username") String username,
                                           @Header("password") String password,
                                           @Header("city") int cityId,
                                           @Header("version") String version,
                                           @Query("PageNumber") int PageNumber,
                                           @Query("PageSize") int PageSize,
                                           @Query("Type") int Type,
                                           @Query("TypeId") int TypeId
        );
    }

    /**
     * City list endpoint, filtered by product type.
     */
    private interface postcities {
        @GET("getcitiesproduct")
        Call<City> getcitiesproduct(@Header("ucode") String ucode,
                             @Header("Token") String token,
                             @Header("IMEI") String IMEI,
                             @Header("username") String username,
                             @Header("password") String password,
                             @Header("city") int cityId,
                             @Header("version") String version,
                             @Query("typeproduct") int type
        );
    }

    /**
     * Comment endpoint; the parent id goes out as query parameter "parenid".
     */
    private interface postsendcm {
        @POST("sendcomment")
        Call<General> sendcomment(@Header("ucode") String ucode,
                                @Header("Token") String token,
                                @Header("IMEI") String IMEI,
                                @Header("username") String username,
                                @Header("password") String password,
                                @Header("city") int cityId,
                                @Header("version") String version,
                                @Query("type") int type,
                                @Query("typeid") int typeid,
                                @Query("body") String Body,
                                @Query("parenid") int parentId
        );
    }

    /**
     * Favorite endpoint; typeid is the listing and type the add or remove code.
     */
    private interface postfavorite {
        @POST("addtofavorite")
        Call<General> addtofavorite(@Header("ucode") String ucode,
                                @Header("Token") String token,
                                @Header("IMEI") String IMEI,
                                @Header("username") String username,
                                @Header("password") String password,
                                @Header("city") int cityId,
                                @Header("version") String version,
                                @Query("typeid") int typeId,
                                @Query("type") int type
        );
    }

    /**
     * Rating endpoint; the rating is a whole number, so callbacksuccses rounds before calling it.
     */
    private interface postrate {
        @POST("sendrating")
        Call<General> sendrating(@Header("ucode") String ucode,
                                @Header("Token") String token,
                                @Header("IMEI") String IMEI,
                                @Header("username") String username,
                                @Header("password") String password,
                                @Header("city") int cityId,
                                @Header("version") String version,
                                @Query("rating") int rating,
                                @Query("typeid") int typeId,
                                @Query("type") int type
        );
    }

    /**
     * Message endpoint, carrying the receiver, text, listing and type as query parameters.
     */
    private interface postmessage {
        @POST("insertmessage")
        Call<Generalmessage> insertmessage(@Header("ucode") String ucode,
                                       @Header("Token") String token,
                                       @Header("IMEI") String IMEI,
                                       @Header("username") String username,
                                       @Header("password") String password,
                                       @Header("city") int cityId,
                                       @Header("version") String version,
                                       @Query("receiveuser") int receiveuser,
                                       @Query("message") String message,
                                       @Query("productid") int productid,
                                       @Query("type") int type
        );
    }

    /**
     * Detail endpoint; KeyId is filled from prefManager.userid().
     */
    private interface postservice {
        @GET("homeDetails")
        Call<Homedetail> homeDetails(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int cityId,
                @Header("version") String version,
                @Query("id") int id,
                @Query("CheckIn") String CheckIn,
                @Query("CheckOut") String CheckOut,
                @Query("CountGuest") int CountGuest,
                @Query("KeyId") int KeyId
        );
    }

    /**
     * Full-screen dialog for long text. The text and instance are static, so only one text is held
     * at a time, and a dialog the system recreates shows the last text passed to display.
     */
    public static class ShowDialog extends DialogFragment {
        public static final String TAG = "example_dialog";

        /**
         * Last created instance; the back arrow dismisses this one.
         */
        static ShowDialog instance;
        static String Description;

        RelativeLayout backArrow;
        TextView textHeaderName;
        TextView textDescription;

        /**
         * Stores the text before showing, because onCreateView reads it from the static field
         * rather than from arguments.
         */
        static public ShowDialog display(FragmentManager fragmentManager, String textdescription) {
            ShowDialog dialog = instance = new ShowDialog();
            Description = textdescription;
            dialog.show(fragmentManager, TAG);
            return instance;
        }

        /**
         * Has no effect.
         */
        static public void dissmiiss() {
        }

        /**
         * The full-screen style must be set in onCreate, before the dialog and its window are
         * created.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.dialog_description, container, false);
            backArrow = (RelativeLayout) view.findViewById(R.id.backArrow);
            textHeaderName = (TextView) view.findViewById(R.id.headername);
            textDescription = (TextView) view.findViewById(R.id.description);

            new homeactivityy();

            textHeaderName.setText("درباره اقامتگاه");
            // The header always shows the same fixed title, whichever text was passed.
            textDescription.setText(Description);

            backArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogFragment current = instance;
                    if (current != null) {
                        current.dismiss();
                    }
                }
            });
            return view;
        }

        /**
         * By onStart the dialog's window exists, so it can be stretched to the full screen here
         * and given the slide animation.
         */
        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            }
        }
    }

    /**
     * Notification-read endpoint; the id is sent as a Long query value.
     */
    private interface postserviceread {
        @POST("NotificationRead")
        Call<Object> notificationRead(@Header("ucode") String ucode,
                               @Header("Token") String token,
                               @Header("IMEI") String IMEI,
                               @Header("username") String username,
                               @Header("password") String password,
                               @Header("city") int cityId,
                               @Header("version") String version,
                               @Query("id") Long notificationId);
    }
}
