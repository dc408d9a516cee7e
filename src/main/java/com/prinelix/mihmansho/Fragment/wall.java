/*
 * Shows a host's profile page. onCreate reads the profile id from the intent, binds the views and
 * posts a getwall request, and load() renders the returned Wall. The response's comment style
 * picks how guest comments appear. Style 2 shows a horizontal strip plus a full-screen dialog with
 * endless scrolling; any other style shows an inline list with a tap-to-load footer. Both paths
 * fetch further pages through requestgetcomment, which shares pageNumber, pageSize, hasMorePages
 * and the adapter fields with load() and the dialog, so load() must run before any paging.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Adapter.DataAdapterComment;
import com.prinelix.mihmansho.Adapter.DataAdapterCommentWall;
import com.prinelix.mihmansho.Adapter.cmlist;
import com.prinelix.mihmansho.Adapter.listcmhorizontal;
import com.prinelix.mihmansho.Adapter.listlastproduct;
import com.prinelix.mihmansho.Adapter.listtravel;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Model.Responsegetcomment;
import com.prinelix.mihmansho.Model.TreeComment;
import com.prinelix.mihmansho.Model.Wall;
import com.prinelix.mihmansho.Util.HeaderView;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.SampleFooter;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.calopencomment;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Implements the app bar offset listener so that collapsing and expanding the header drives which
 * HeaderView is visible.
 */
public class wall extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {


    protected HeaderView toolbarHeader;
    protected HeaderView floatHeader;
    protected AppBarLayout appBar;
    protected Toolbar toolbar;
    /**
     * True while toolbarHeader is hidden; onOffsetChanged flips it on each transition so
     * visibility changes only once per crossing of the fully collapsed point.
     */
    private boolean isHideToolbarView = false;
    /**
     * Copied from the Wall in load() and shown in the dialog header; null until the first
     * successful load.
     */
    String rateCount;
    String commentsCount;
    TextView allCommentsText;
    RelativeLayout allCommentsLayout;
    DataAdapterComment commentAdapter;
    /**
     * Last comment page already loaded. It is seeded from the response for the inline style, reset
     * to 1 when the dialog opens, and advanced by requestgetcomment callbacks.
     */
    int pageNumber;
    /**
     * Taken from the intent extra "id"; Bundle.getInt yields 0 when the key is absent.
     */
    int wallId;
    LRecyclerView dialogCommentRecycler;
    List<TreeComment> treeComments;
    LRecyclerView commentsRecycler2;
    TextView hostNameText;
    TextView registerDateText;
    TextView responseTimeText;
    TextView responseRateText;
    CircleImageView hostAvatar;
    CircleImageView verifyBadge;
    /**
     * Filled by the Dagger component in onCreate; every request method depends on it, so injection
     * must come before sendgetwall.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Optional intent extra, shown once after load() only in comment style 2.
     */
    String specificMessage;
    ImageView wallImage;
    ImageView addButton;
    ProgressBar progressBar;
    TextView headerNameText;
    RelativeLayout backArrowLayout;
    RecyclerView horizontalCommentsRecycler;
    Dialog commentDialog;
    CircleImageView hostImage;
    TextView marriedText;
    TextView aboutMeText;
    TextView noGuestCommentsText;
    TextView noHostCommentsText;
    TextView travelTitleText;
    TextView commentCountText;
    TextView productCountText;
    listlastproduct lastProductsAdapter;
    RecyclerView lastProductsRecycler;
    LinearLayout aboutLayout;
    LinearLayout userCommentsLayout;
    LinearLayout hostCommentsLayout;
    LinearLayout hostInfoLayout;
    listtravel travelAdapter;
    RecyclerView travelRecycler;
    RecyclerView hostCommentsRecycler;
    cmlist hostCommentsAdapter;
    RelativeLayout statusLayout;
    PrefManager prefManager;
    RatingBar ratingBar;
    /**
     * Shared wrapper, holding the inline list's adapter in the non-2 style or the dialog's adapter
     * in style 2. requestgetcomment removes the footer from whichever one was assigned last.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * load() replaces this with the first page of comments from the Wall, so each newly built
     * dialog starts from that list.
     */
    List<TreeComment> dialogComments = new ArrayList<>();
    /**
     * Live "another page exists" flag, read by the dialog's load-more listener and updated after
     * each fetched page.
     */
    boolean hasMorePages = false;
    /**
     * Keeps the first response's hasPageNext so that reopening the dialog restores paging from the
     * first-page state instead of the last state reached.
     */
    boolean initialHasMorePages = false;
    /**
     * Default page size; style 2 replaces it with the server's page size in load(), and
     * requestDatamore uses it.
     */
    int pageSize = 5;
    DataAdapterCommentWall wallCommentAdapter;
    /**
     * Defaults to 2 and is overwritten from the Wall response before load() runs; both load() and
     * the comment callbacks branch on it.
     */
    int commentStyle = 2;
    String commentPreProduct="";


    /**
     * Called by the dialog's load-more listener to fetch page pageNumber + 1. The connectivity
     * check runs on a new thread; Retrofit's enqueue is asynchronous, and on Android its callbacks
     * return on the main thread. If the check fails, no request is made.
     */
    private void requestDatamore() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                if (Utilty.isOnlinefrag(wall.this)) {

                    requestgetcomment(pageNumber + 1, pageSize, wallId);

                }

            }


        }.start();


    }

    /**
     * EventBus subscriber, delivered only while registered between onStart and onStop; a true flag
     * in the event opens the full comment dialog.
     */
    @Subscribe
    public void OnCustomEvent(calopencomment mMessage) {
        if (mMessage.getcalopencomment()) {

            enddialogcomment();

        }


    }

    /**
     * Wraps the base context with ViewPump so that views inflated by this activity pass through
     * its inflation interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds a new comment dialog on each call. loadrecyclerview needs dialogCommentRecycler, so
     * the view lookup comes first. The adapter is filled from dialogComments, which already holds
     * page 1, and paging state is then reset to match that page.
     */
    public void enddialogcomment() {
        commentDialog = new Dialog(this, R.style.Theme_Transparent);
        commentDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        commentDialog.setContentView(R.layout.dialog_comment);

        // The activity window is set to draw edge to edge, and the dialog's root is padded by the
        // system bar insets so its content stays clear of the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(commentDialog.findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        ImageView close = (ImageView) commentDialog.findViewById(R.id.close);
        ImageView star = (ImageView) commentDialog.findViewById(R.id.star);
        RelativeLayout rellclose = (RelativeLayout) commentDialog.findViewById(R.id.rellclose);

        dialogCommentRecycler = (LRecyclerView) commentDialog.findViewById(R.id.cmrecycler_view);

        TextView Ratetext = (TextView) commentDialog.findViewById(R.id.ratetext);
        TextView countcomment = (TextView) commentDialog.findViewById(R.id.cmcount);

        // Applies colours, hints and fixed size to the recycler before the adapter is attached.
        loadrecyclerview();
        commentAdapter = new DataAdapterComment(wall.this, false, commentPreProduct);
        commentAdapter.setDataList(dialogComments);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
        dialogCommentRecycler.setAdapter(mLRecyclerViewAdapter);

        dialogCommentRecycler.setPullRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(wall.this);
        dialogCommentRecycler.setLayoutManager(layoutManager);


        // Restores the flag from the first page. Without this, a dialog reopened after paging to
        // the end would start with load-more already off.
        if (initialHasMorePages) {
            hasMorePages = true;
        } else {
            hasMorePages = false;
        }

        star.setVisibility(View.GONE);

        // The list holds page 1, so the first load-more asks for page 2.
        pageNumber = 1;
        dialogCommentRecycler.setLoadMoreEnabled(true);
        // rateCount and commentsCount are set in load(); opening the dialog before the wall has
        // loaded would show null values.
        Ratetext.setText(FormatHelper.toPersianNumber2(rateCount));
        countcomment.setText(FormatHelper.toPersianNumber2("دیدگاه میهمانان" + " (" + commentsCount + " " + "دیدگاه" + " )"));

        // When more pages exist, the next page is fetched. Otherwise the recycler is marked as
        // finished and the loading footer is removed, so scrolling to the end no longer triggers
        // requests.
        dialogCommentRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (hasMorePages) {
                    requestDatamore();
                } else {
                    dialogCommentRecycler.setNoMore(true);
                    dialogCommentRecycler.setFooterViewHint(".", ".", ".");
                    mLRecyclerViewAdapter.removeFooterView();


                }


            }


        });




        // The close icon and the close area both dismiss the dialog; paging state stays in the
        // fields for the next opening.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                commentDialog.dismiss();
            }
        });
        rellclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentDialog.dismiss();
            }
        });
        commentDialog.show();

    }

    /**
     * Renders a successful Wall response into the views bound in onCreate. The order matters:
     * commentsCount and rateCount are stored before the comment branch uses them, and commentStyle
     * must already be set by sendgetwall.
     */
    public void load(Wall wall) {
        Glide.with(getApplicationContext()).load(Utilty.sizepic(wall.getUserInfo().getImageWall(), "310")).into(wallImage);
        Glide.with(getApplicationContext()).load(Utilty.sizepic(wall.getUserInfo().getImageProfile(), "310")).into(hostImage);

        // With a null family name, both headers show the prefixed first name and an empty
        // subtitle; otherwise they show the full name with the city as subtitle.
        if (wall.getUserInfo().getFamily() == null) {
            toolbarHeader.bindTo("میزبان " + wall.getUserInfo().getName(), "");
            floatHeader.bindTo("میزبان " + wall.getUserInfo().getName(), "");
        } else {
            toolbarHeader.bindTo("میزبان " + wall.getUserInfo().getName() + " " + wall.getUserInfo().getFamily(), wall.getUserInfo().getCityName());
            floatHeader.bindTo("میزبان " + wall.getUserInfo().getName() + " " + wall.getUserInfo().getFamily(), wall.getUserInfo().getCityName());
        }
        // isMarried is a nullable Boolean, so null leaves the layout's default text and only true
        // or false set a label.
        if (wall.getUserInfo().getIsMarried() != null) {
            if (wall.getUserInfo().getIsMarried())
                marriedText.setText("متاهل");
            else

                marriedText.setText("مجرد");
        }
        // The about section is made visible only for non-null, non-empty text; otherwise it keeps
        // its layout visibility.
        if (wall.getUserInfo().getAboutMe() != null && !wall.getUserInfo().getAboutMe().equals("")) {
            aboutLayout.setVisibility(View.VISIBLE);
            aboutMeText.setText(wall.getUserInfo().getAboutMe());
        }

        headerNameText.setText("صفحه پروفایل");
        // Horizontal list of the host's last listings, drawn from wall.getLastProducts().
        LinearLayoutManager layoutManager2
                = new LinearLayoutManager(wall.this, LinearLayoutManager.HORIZONTAL, false);


        lastProductsRecycler.setLayoutManager(layoutManager2);
        lastProductsAdapter = new listlastproduct(wall.this, wall.getLastProducts());
        lastProductsRecycler.setAdapter(lastProductsAdapter);
        // The travelogue list and its title appear only when at least one travelogue exists.
        if (wall.getTravelogues().size() > 0) {
            LinearLayoutManager layoutManager3
                    = new LinearLayoutManager(wall.this);
            travelRecycler.setLayoutManager(layoutManager3);
            travelAdapter = new listtravel(wall.this, wall.getTravelogues(), wall.getUserInfo());
            travelRecycler.setAdapter(travelAdapter);
            travelTitleText.setVisibility(View.VISIBLE);
        }

        // A non-null host comment list hides the "no host comments" text and fills the host
        // comment recycler; a null list hides the whole host comment section.
        if (wall.getTreehostComments() != null) {
            noHostCommentsText.setVisibility(View.GONE);
        }

        if (wall.getTreehostComments() != null) {
            LinearLayoutManager layoutManager5
                    = new LinearLayoutManager(wall.this);
            hostCommentsRecycler.setLayoutManager(layoutManager5);
            hostCommentsAdapter = new cmlist(wall.getTreehostComments(), wall.this);
            hostCommentsRecycler.setAdapter(hostCommentsAdapter);
        } else {
            hostCommentsLayout.setVisibility(View.GONE);
        }

        // Stored as a string because the dialog header and the count labels concatenate it;
        // Integer.parseInt reads it back where an int is needed.
        commentsCount = wall.getCommentsCount().toString();
        rateCount = wall.getUserInfo().getRateProducts();

        //دیدگاه

        if (commentStyle != 2) {
            allCommentsLayout.setVisibility(View.GONE);
            if (wall.getCommentListmore().getTreeComments() != null && wall.getCommentListmore().getTreeComments().size() > 0) {
                noGuestCommentsText.setVisibility(View.GONE);
                wallCommentAdapter = new DataAdapterCommentWall(wall.this);
                wallCommentAdapter.setDataList(wall.getCommentListmore().getTreeComments());
                mLRecyclerViewAdapter = new LRecyclerViewAdapter(wallCommentAdapter);
                commentsRecycler2.setAdapter(mLRecyclerViewAdapter);
                commentsRecycler2.setLayoutManager(new LinearLayoutManager(wall.this));
                // Seeds paging from the server, so a footer tap requests the page after the one
                // the response says it returned.
                pageNumber = wall.getCommentListmore().getPageNumber();
                commentsRecycler2.setPullRefreshEnabled(false);
                commentsRecycler2.setLoadMoreEnabled(false);
                RelativeLayout footerview = new SampleFooter(wall.this);
                addButton = (ImageView) footerview.findViewById(R.id.add);
                progressBar = (ProgressBar) footerview.findViewById(R.id.progress);


                // Each tap swaps the add icon for the progress bar and requests the next page with
                // the server's page size; requestgetcomment's callbacks swap them back.
                footerview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        requestgetcomment(pageNumber + 1, wall.getCommentListmore().getPageSize(), wallId);
                    }
                });

                // The footer is attached only when the server reports another page, so a
                // single-page list shows no load control.
                if (wall.getCommentListmore().getHasPageNext()) {
                    mLRecyclerViewAdapter.addFooterView(footerview);
                }

            }
            if (wall.getCommentsCount() > 0) {
                commentCountText.setVisibility(View.VISIBLE);
                userCommentsLayout.setVisibility(View.VISIBLE);
                commentCountText.setText(FormatHelper.toPersianNumber2(wall.getCommentsCount().toString()) + " " + "دیدگاه");
                allCommentsText.setText("مشاهده همه دیدگاه ها" + " " + "(" + FormatHelper.toPersianNumber2(Integer.toString(Integer.parseInt(commentsCount))) + " " + "دیدگاه" + ")");
            } else {
                commentCountText.setVisibility(View.GONE);
                userCommentsLayout.setVisibility(View.GONE);
            }
            userCommentsLayout.setVisibility(View.VISIBLE);


        } else {
            userCommentsLayout.setVisibility(View.GONE);

            if (wall.getCommentsCount() > 0) {
                commentCountText.setVisibility(View.VISIBLE);
                userCommentsLayout.setVisibility(View.VISIBLE);
                commentCountText.setText(FormatHelper.toPersianNumber2(wall.getCommentsCount().toString()) + " " + "دیدگاه");
                allCommentsText.setText("مشاهده همه دیدگاه ها" + " " + "(" + FormatHelper.toPersianNumber2(Integer.toString(Integer.parseInt(commentsCount))) + " " + "دیدگاه" + ")");
            } else {
                commentCountText.setVisibility(View.GONE);
                userCommentsLayout.setVisibility(View.GONE);
            }

            if (wall.getCommentListmore().getTreeComments() != null && wall.getCommentListmore().getTreeComments().size() > 0) {

                // Both flags take the first page's value; only hasMorePages changes as the dialog
                // pages further.
                hasMorePages = wall.getCommentListmore().getHasPageNext();
                initialHasMorePages = wall.getCommentListmore().getHasPageNext();
                pageSize = wall.getCommentListmore().getPageSize();
                treeComments = wall.getCommentListmore().getTreeComments();
                dialogComments = wall.getCommentListmore().getTreeComments();

                // Caps the preview at ten. With 15 comments, subList(0, 10) passes a view of the
                // first ten while the full count is passed separately. With ten or fewer, the
                // whole list is used.
                if (wall.getCommentListmore().getTreeComments().size() > 10) {
                    horizontalCommentsRecycler.setHasFixedSize(true);
                    listcmhorizontal cmhAdapter = new listcmhorizontal(wall.getCommentListmore().getTreeComments().subList(0, 10), wall.this, Integer.parseInt(commentsCount), false, commentPreProduct);
                    horizontalCommentsRecycler.setLayoutManager(new LinearLayoutManager(wall.this, LinearLayoutManager.HORIZONTAL, false));
                    horizontalCommentsRecycler.setAdapter(cmhAdapter);


                } else {
                    horizontalCommentsRecycler.setHasFixedSize(true);
                    listcmhorizontal cmhAdapter = new listcmhorizontal(wall.getCommentListmore().getTreeComments(), wall.this, Integer.parseInt(commentsCount), false, commentPreProduct);
                    horizontalCommentsRecycler.setLayoutManager(new LinearLayoutManager(wall.this, LinearLayoutManager.HORIZONTAL, false));
                    horizontalCommentsRecycler.setAdapter(cmhAdapter);
                }

            } else {
                // No comments in the first page means nothing can open the dialog, so the
                // all-comments link is hidden.
                allCommentsLayout.setVisibility(View.GONE);
            }
            // Shown after the page has been filled, and only in this branch.
            if (specificMessage != null) {
                Utilty.showSpecificMessage(wall.this, specificMessage);
            }
        }


        // The rating is a string; null or "0" hides the bar. For example, "3.5" is parsed to 3.5f
        // and, with half stars on, shows three and a half of five stars. The bar is made
        // read-only.
        if (wall.getUserInfo().getRateProducts() != null && !wall.getUserInfo().getRateProducts().equals("0")) {
            ratingBar.setVisibility(View.VISIBLE);

            ratingBar.setStarCount(5);
            ratingBar.setStar(Float.parseFloat(wall.getUserInfo().getRateProducts()));
            ratingBar.halfStar(true);
            ratingBar.setmClickable(false);

        } else {
            ratingBar.setVisibility(View.GONE);
        }
        //اطلاعات میزبان
        if (wall.getHostInfo() != null && !wall.getHostInfo().equals("")) {
            hostInfoLayout.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(Utilty.sizepic(wall.getUserInfo().getImageProfile(), "310")).into(hostAvatar);
            hostNameText.setText(wall.getUserInfo().getName() + " " + wall.getUserInfo().getFamily());
            registerDateText.setText(wall.getHostInfo().getRegisterDateText() + " : " + wall.getHostInfo().getRegisterDate());
            if (wall.getHostInfo().getResponseTime() != null && !wall.getHostInfo().getResponseTime().equals(""))
                responseTimeText.setText(wall.getHostInfo().getResponseTimeText() + " : " + FormatHelper.toPersianNumber2(wall.getHostInfo().getResponseTime()));
            if (wall.getHostInfo().getResponseRate() != null && !wall.getHostInfo().getResponseRate().equals(""))
                responseRateText.setText(wall.getHostInfo().getResponseRateText() + " : " + FormatHelper.toPersianNumber2(wall.getHostInfo().getResponseRate()));
            if (wall.getHostInfo().getVerify()) {
                verifyBadge.setVisibility(View.VISIBLE);
            } else {
                verifyBadge.setVisibility(View.GONE);
            }
        } else {
            hostInfoLayout.setVisibility(View.GONE);
        }

        // For three listings the label becomes the digit 3 converted by FormatHelper followed by
        // the unit word; with no listings the count label is hidden.
        if (wall.getLastProducts() != null && !wall.getLastProducts().equals("") && wall.getLastProducts().size() > 0) {
            productCountText.setText(FormatHelper.toPersianNumber2(Integer.toString(wall.getLastProducts().size())) + " " + "اقامتگاه");
        } else {
            productCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the dialog's recycler: loading colours for header and footer, blank footer hints, a
     * fixed size and no pull-to-refresh. It must be called after dialogCommentRecycler is bound
     * and before its adapter is attached.
     */
    public void loadrecyclerview() {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(wall.this);
        dialogCommentRecycler.setLayoutManager(layoutManager);

        dialogCommentRecycler.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);// 设置头部加载颜色
        dialogCommentRecycler.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);// 设置底部加载颜色
        dialogCommentRecycler.setFooterViewHint("  ", "  ", "");// 设置底部加载文字提示
        dialogCommentRecycler.setHasFixedSize(true);

        dialogCommentRecycler.setPullRefreshEnabled(false);


    }

    /**
     * Sets up the page. The layout is inflated and Retrofit injected first, and the extras are
     * read before sendgetwall needs wallId. All views are bound before the request, because its
     * callback calls load(), which writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall2);
        ((Application) getApplication()).getNetComponentjadid("dana_example").inject(wall.this);
        prefManager = new PrefManager(wall.this);

        Intent mIntent = getIntent();

        // Without extras, wallId stays 0 and specificMessage stays null.
        if (getIntent().getExtras() != null) {
            wallId = mIntent.getExtras().getInt("id");
            specificMessage = mIntent.getExtras().getString("specificmessage");

        }
        // Opening from a notification reports that notification as read; the result is ignored.
        if (mIntent.getExtras() != null && mIntent.getExtras().getBoolean("NotiClick")) {
            requestcoderead(mIntent.getExtras().getString("NotifId"));
        }

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        toolbarHeader = (HeaderView) findViewById(R.id.toolbar_header_view);
        floatHeader = (HeaderView) findViewById(R.id.float_header_view);
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);


        // The toolbar must be installed as the action bar before getSupportActionBar() returns it.
        // The home arrow is handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");

        // Registers this activity so that onOffsetChanged receives collapse offsets.
        appBar.addOnOffsetChangedListener(this);


        hostAvatar = (CircleImageView) findViewById(R.id.cmimage);
        verifyBadge = (CircleImageView) findViewById(R.id.cmimageverify);

        hostNameText = (TextView) findViewById(R.id.cmname);
        registerDateText = (TextView) findViewById(R.id.timepast);
        responseTimeText = (TextView) findViewById(R.id.timeresponse);
        responseRateText = (TextView) findViewById(R.id.qualityresponse);
        hostInfoLayout = (LinearLayout) findViewById(R.id.linhostinfo);
        AppCompatButton profileviwbutton = (AppCompatButton) findViewById(R.id.profileviwbutton);
        AppCompatButton chatbutton = (AppCompatButton) findViewById(R.id.chatbutton);

        commentsRecycler2 = (LRecyclerView) findViewById(R.id.cmrecycler_view2);
        ratingBar = (RatingBar) findViewById(R.id.newrate);
        travelTitleText = (TextView) findViewById(R.id.safrnamehtext);
        hostCommentsLayout = (LinearLayout) findViewById(R.id.lincommentmizban);
        userCommentsLayout = (LinearLayout) findViewById(R.id.lincommentuser);
        headerNameText = (TextView) findViewById(R.id.headername);
        backArrowLayout = (RelativeLayout) findViewById(R.id.backArrow);
        aboutLayout = (LinearLayout) findViewById(R.id.aboutlin);
        wallImage = (ImageView) findViewById(R.id.imagewall);
        hostImage = (CircleImageView) findViewById(R.id.hostimage);
        TextView hostNameText = (TextView) findViewById(R.id.name);
        aboutMeText = (TextView) findViewById(R.id.aboutme);
        marriedText = (TextView) findViewById(R.id.married);
        TextView cityText = (TextView) findViewById(R.id.city);
        statusLayout = (RelativeLayout) findViewById(R.id.rellstatus);
        noGuestCommentsText = (TextView) findViewById(R.id.nomihman);
        noHostCommentsText = (TextView) findViewById(R.id.nomizban);
        lastProductsRecycler = (RecyclerView) findViewById(R.id.recyclerViewlast);
        travelRecycler = (RecyclerView) findViewById(R.id.recyclerViewtravel);
        RecyclerView guestCommentsRecycler = (RecyclerView) findViewById(R.id.recyclermihman);
        hostCommentsRecycler = (RecyclerView) findViewById(R.id.recyclermizban);
        ImageView zirTravel = (ImageView) findViewById(R.id.zirtravel);
        commentCountText = (TextView) findViewById(R.id.countcomment);
        productCountText = (TextView) findViewById(R.id.counthome);
        horizontalCommentsRecycler = (RecyclerView) findViewById(R.id.cmrecyclerhorizontal);
        allCommentsText = (TextView) findViewById(R.id.cmtextall);
        allCommentsLayout = (RelativeLayout) findViewById(R.id.rellcmtextall);

        // Starts the single profile request; everything else on the page waits for its callback.
        sendgetwall(wallId);

        backArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                wall.this.finish();
            }
        });
        // Tapping "all comments" opens the paging dialog built from the first page kept by load().
        allCommentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wall.this.enddialogcomment();

            }
        });

    }

    /**
     * Converts the offset to a collapse fraction. With a range of 400 px, an offset of -400 gives
     * 1, so the toolbar header is shown; any smaller fraction hides it. The flag limits each
     * change to one per transition.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        if (percentage == 1f && isHideToolbarView) {
            toolbarHeader.setVisibility(View.VISIBLE);

            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeader.setVisibility(View.GONE);

            isHideToolbarView = !isHideToolbarView;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar home arrow closes the page, matching the custom back arrow.
        if (id == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so dialog-opening events
        // arrive only while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fire-and-forget POST that marks a notification as read. Both callbacks ignore the result,
     * and any exception thrown while building the call is swallowed, including a
     * NumberFormatException from parsing a null or non-numeric id.
     */
    public void requestcoderead(final String idnoti) {

        try {
            Call<Object> call = retrofit.create(postserviceread.class).notificationRead(prefManager.Ucode(), prefManager.Token()
                    , prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), Long.parseLong(idnoti));

            call.enqueue(new Callback<Object>() {
                @Override
                public void onFailure(Call<Object> call, Throwable t) {


                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {


                }
            });
        } catch (Exception ex) {


        }
    }

    /**
     * Fetches one page of guest comments. The pageNumber parameter shadows the field, so
     * wall.this.pageNumber refers to the shared counter. The callbacks follow commentStyle: style
     * 2 appends to the dialog, while the other style appends inline and resets the footer.
     */
    public void requestgetcomment(final int pageNumber, int pageSize, int userId) {

        Utilty.showstatusnet(wall.this);
        // The connectivity check guards the request; when it fails, no call is made and the UI
        // state is left as it was.
        if (Utilty.showstatusnet(wall.this)) {

            try {

                retrofit.create(postgetcomment.class).getCommentWall(prefManager.Ucode(), prefManager.Token()
                        , prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), pageNumber, pageSize, userId).enqueue(new Callback<Responsegetcomment>() {
                    @Override
                    public void onFailure(Call<Responsegetcomment> call, Throwable t) {
                        // On failure, the inline style brings back the add icon so the user can
                        // tap again, and style 2 ends the recycler's loading state.
                        SampleFooter simple = new SampleFooter(wall.this);
                        if (commentStyle != 2) {
                            addButton.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        } else {
                            dialogCommentRecycler.refreshComplete(10);
                        }

                    }

                    @Override
                    public void onResponse(Call<Responsegetcomment> call, Response<Responsegetcomment> response) {


                        if (response.body() != null) {
                            if (commentStyle == 2) {
                                // Style 2 appends the page, ends the loading footer and advances
                                // the counter by one. A null list marks the end of the comments
                                // instead.
                                if (response.body().getTreeComments() != null) {
                                    hasMorePages = response.body().getHasPageNext();
                                    commentAdapter.addAll(response.body().getTreeComments());

                                    dialogCommentRecycler.refreshComplete(10);
                                    wall.this.pageNumber = wall.this.pageNumber + 1;


                                } else {
                                    dialogCommentRecycler.setNoMore(true);
                                }

                            } else {
                                // Inline style: when another page exists, the counter moves to the
                                // page just fetched, so the next tap asks for the one after.
                                // Otherwise the footer is removed. The add icon and spinner are
                                // reset either way.
                                if (response.body().getHasPageNext()) {
                                    wall.this.pageNumber = pageNumber;

                                } else {
                                    mLRecyclerViewAdapter.removeFooterView();

                                }
                                if (response.body().getTreeComments() != null) {
                                    wallCommentAdapter.addAll(response.body().getTreeComments());
                                }

                                addButton.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);

                            }

                        }

                    }
                });
            } catch (Exception ex) {
                SampleFooter simple = new SampleFooter(wall.this);


            }
        } else {
            SampleFooter simple = new SampleFooter(wall.this);

        }
    }

    /**
     * Loads the profile for the given id. Only errorCode 0 is rendered, and commentStyle and
     * commentPreProduct are set before load() because it branches on them. A network failure hides
     * the status overlay and shows a connection error message.
     */
    public void sendgetwall(int id) {

        Utilty.showstatusnet(wall.this);
        if (Utilty.showstatusnet(wall.this)) {

            try {

                Call<Wall> call = retrofit.create(getwallservise.class).getwall(prefManager.Ucode(), prefManager.Token()
                        , prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id);

                call.enqueue(new Callback<Wall>() {
                    @Override
                    public void onFailure(Call<Wall> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(wall.this, "خطا در برقراری ارتباط");


                    }

                    @Override
                    public void onResponse(Call<Wall> call, Response<Wall> response) {

                        if (response.body() != null) {
                            if (response.body().getErrorCode() == 0) {
                                commentStyle = response.body().getCommentstyle();
                                commentPreProduct = response.body().getCommentPreProduct();
                                load(response.body());
                                statusLayout.setVisibility(View.GONE);
                            } else {
                                // A server-side error shows its description; the status overlay is
                                // not hidden here.
                                Utilty.showmessage(wall.this, response.body().getErrorDescription());

                            }

                        }


                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Retrofit endpoint for marking a notification read. The session values from PrefManager go in
     * headers, and the notification id goes in the query.
     */
    private interface postserviceread {
        @POST("NotificationRead")
        Call<Object> notificationRead(@Header("ucode") String ucode,
                               @Header("Token") String token,
                               @Header("IMEI") String imei,
                               @Header("username") String username,
                               @Header("password") String password,
                               @Header("city") int city,
                               @Header("version") String version,
                               @Query("id") Long id
        );


    }

    /**
     * Retrofit endpoint for one page of a wall's guest comments, paged by PageNumber and PageSize
     * for the given UserId.
     */
    private interface postgetcomment {
        @POST("GetCommentWall")
        Call<Responsegetcomment> getCommentWall(@Header("ucode") String ucode,
                                           @Header("Token") String token,
                                           @Header("IMEI") String imei,
                                           @Header("username") String username,
                                           @Header("password") String password,
                                           @Header("city") int city,
                                           @Header("version") String version,
                                           @Query("PageNumber") final int PageNumber,
                                           @Query("PageSize") final int PageSize,
                                           @Query("UserId") int id


        );


    }

    /**
     * Retrofit endpoint returning the whole Wall: user info, host info, listings, travelogues,
     * comments and comment style.
     */
    private interface getwallservise {
        @POST("getwall")
        Call<Wall> getwall(@Header("ucode") String ucode,
                             @Header("Token") String token,
                             @Header("IMEI") String imei,
                             @Header("username") String username,
                             @Header("password") String password,
                             @Header("city") int city,
                             @Header("version") String version,
                             @Query("id") int id


        );


    }


}
