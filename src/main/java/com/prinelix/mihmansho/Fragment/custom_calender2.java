/*
 * Lets the user edit one product's calendar for the current Persian month and the two after it,
 * either by marking days reserved or free or by setting prices for a chosen set of dates. On
 * creation it asks the server for the three months one after another and stores each answer in
 * responsedata. Only after the third arrives does it build a three-page ViewPager: page 2 is the
 * current month, page 1 the next and page 0 the one after. Each page is a seven-column grid run by
 * a calenderlist_custom adapter held in a static field, and the fragment shares static state with
 * those adapters: reserve, tak, prices, reservelist and the selection bounds on
 * calenderlist_custom. custom_price and custom_reserve events from EventBus open dialogs or call
 * the reserve and price endpoints, and a resetcalendar event reloads all three months into the
 * existing day lists.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.prinelix.mihmansho.Adapter.DataAdaptermanagement;
import com.prinelix.mihmansho.Adapter.calenderlist_custom;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.CalendarDatum;
import com.prinelix.mihmansho.Model.Dates;
import com.prinelix.mihmansho.Model.Datescalendar;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.GetHelp;
import com.prinelix.mihmansho.Model.Getcalendar;
import com.prinelix.mihmansho.Model.ResponseDefault;
import com.prinelix.mihmansho.Model.reserve2d;
import com.prinelix.mihmansho.Model.utilitycalender;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PersianCalendar;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.Util.YourScrollableViewPager;
import com.prinelix.mihmansho.Util.calender_listener2;
import com.prinelix.mihmansho.event.custom_price;
import com.prinelix.mihmansho.event.custom_reserve;
import com.prinelix.mihmansho.event.resetcalendar;
import com.google.gson.Gson;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * EventBus registration happens in onStart and removal only in onDestroy, so the three subscriber
 * methods keep receiving events while the fragment is stopped.
 */
public class custom_calender2 extends Fragment {


    /**
     * Counts loaded months plus one. It starts at 1, each calendar response with a body adds 1,
     * and a value above 3 means responsedata holds all three months. resetcalendar sets it back to
     * 1 before reloading.
     */
    public int monthposition = 1;
    /**
     * ARGB constants for the toggle text: white on the selected toggle, black on the unselected
     * one.
     */
    int blackcolor = 0xff000000;
    int whitecolor = 0xffffffff;
    /**
     * Set true just before the adapters' setprice calls, and set back to false 2000 ms after an
     * EditPricesCalendar answer, failure or exception.
     */
    public static boolean change;
    public static String helpbaze = "";
    /**
     * Holds the value last typed into credittext, parsed on each non-empty change; a completed
     * reset reload puts it back to 0.
     */
    public static long price;
    /**
     * True means reserve mode, false means price mode. The submit button unboxes it, so it must
     * hold a value before any click, which onCreateView sets.
     */
    public static Boolean reserve;
    /**
     * Set by the tak and baze toggles; every switch also clears the selection bounds on
     * calenderlist_custom.
     */
    public static boolean tak = true;
    /**
     * Dates queued for one bulk price change, sent as the Dates form field by
     * Editpricecalendarnew. Cleared on switching to reserve mode, 2000 ms after a price request
     * ends, during a reset reload and in onDestroy.
     */
    public static ArrayList<String> prices = new ArrayList<String>();
    /**
     * Read by the submit button in reserve mode: each entry's date goes through Utilty.georgtodate
     * and then PersianCalendar.getPersianDate before it is sent.
     */
    public static ArrayList<reserve2d> reservelist = new ArrayList<reserve2d>();
    /**
     * One utilitycalender per calendar request, built from the year and month halves of the
     * requested "yyyy/MM" string in request order; pages read indexes 0 to 2.
     */
    public List<utilitycalender> listmonth = new ArrayList<utilitycalender>();
    /**
     * Calendar responses in arrival order: index 0 is the current month, 1 the next and 2 the one
     * after, which pager positions 2, 1 and 0 show.
     */
    List<Getcalendar> responsedata = new ArrayList<Getcalendar>();
    public static int page;
    RelativeLayout nextrell;
    RelativeLayout previousrell;

    /**
     * False on first load, so the final calendar response builds the pager. A resetcalendar event
     * sets it true, so the final response refreshes the existing day lists in place.
     */
    public static boolean jadid = false;

    /**
     * When false, the next radiogroup check change is skipped and the flag goes back to true;
     * sendrequestcalendar clears it when it forces price mode.
     */
    boolean radiostatus;
    RadioGroup radiogroup;
    RadioGroup radiogroup1;
    YourScrollableViewPager mPager;
    ScrollView scrollView;
    RelativeLayout rellperdisional;
    RelativeLayout pricerll;
    RelativeLayout reserverell;
    RelativeLayout takrell;
    RelativeLayout bazerell;
    RelativeLayout addedrell;
    RelativeLayout jadidpricerell;
    RelativeLayout btnsubmit;
    TextView submitText;
    TextView pricetext;
    TextView reservetext;
    TextView taktext;
    TextView bazetext;
    TextView monthname;
    ProgressBar progressbar;

    /**
     * urleditprice is handed to TestActivity2 by the rellchange button. takanduriafasle holds the
     * third response's TypeOrder, where 1 forces price mode.
     */
    String urleditprice, urlhhelp;
    int takanduriafasle;

    AlertDialog dialog;

    /**
     * Adapters for pager positions 0, 1 and 2: the month after next, the next month and the
     * current month. They are static and are recreated in instantiateItem, and most mode switches
     * call the same method on all three.
     */
    public static calenderlist_custom calenderlist0;
    public static calenderlist_custom calenderlist1;
    public static calenderlist_custom calenderlist2;
    RelativeLayout rellchange, rellhelp;

    CustomViewPagerAdapter customViewPagerAdapter;
    EditText credittext;
    EditText credittextadded;
    @Inject
    Retrofit retrofit;
    /**
     * Taken from the latest calendar response. It decides whether the added-guest-price row is
     * shown and whether submit needs both price fields filled.
     */
    boolean showaddedprice;
    PrefManager pref;
    int year, month, day;
    View v;
    public calender_listener2 myListener;
    RelativeLayout statusw, statusw0;

    /**
     * Written false when price mode is picked through pricerll and true on any focus change of
     * either price field.
     */
    boolean scrollEnabled = true;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // After inflating and injecting retrofit, the static selection bounds on
        // calenderlist_custom are reset, because static fields keep whatever an earlier instance
        // left in them.
        v = layoutInflater.inflate(R.layout.custom_calender, viewGroup, false);
        ((Application) getActivity().getApplication()).getNetComponentjadid("sample_owner").inject(this);
        getActivity().getIntent();
        pref = new PrefManager(getActivity());
        // year, month and day must be set before calendar97 builds the first request string at the
        // end of this method.
        initcalendar();
        tak = true;
        calenderlist_custom.endbaze = "";
        calenderlist_custom.startbaze = "";
        calenderlist_custom.startpos = 0;
        calenderlist_custom.endpos = 0;
        mPager = (YourScrollableViewPager) v.findViewById(R.id.images_pager);
        nextrell = (RelativeLayout) v.findViewById(R.id.img_next);
        previousrell = (RelativeLayout) v.findViewById(R.id.img_previous);
        rellperdisional = (RelativeLayout) v.findViewById(R.id.rellperfisional);
        radiogroup = (RadioGroup) v.findViewById(R.id.radiogroup);
        radiogroup1 = (RadioGroup) v.findViewById(R.id.radiogroup1);
        statusw = (RelativeLayout) v.findViewById(R.id.rellstatus);
        statusw0 = (RelativeLayout) v.findViewById(R.id.rellstatus0);
        credittext = (EditText) v.findViewById(R.id.priceedittext);
        credittextadded = (EditText) v.findViewById(R.id.addedpriceedittext);
        RadioButton rbReserve = (RadioButton) v.findViewById(R.id.reserve);
        RadioButton rbPrice = (RadioButton) v.findViewById(R.id.price);
        LinearLayout linphotman = (LinearLayout) v.findViewById(R.id.linadd);
        pricerll = (RelativeLayout) v.findViewById(R.id.pricerell);
        reserverell = (RelativeLayout) v.findViewById(R.id.reserverell);
        takrell = (RelativeLayout) v.findViewById(R.id.takrell);
        bazerell = (RelativeLayout) v.findViewById(R.id.bazerell);
        scrollView = (ScrollView) v.findViewById(R.id.scrollview);
        RelativeLayout parent = (RelativeLayout) v.findViewById(R.id.parent);
        pricetext = (TextView) v.findViewById(R.id.pricetext);

        reservetext = (TextView) v.findViewById(R.id.reservetext);
        taktext = (TextView) v.findViewById(R.id.taktext);
        bazetext = (TextView) v.findViewById(R.id.bazetext);
        addedrell = (RelativeLayout) v.findViewById(R.id.addedrell);
        jadidpricerell = (RelativeLayout) v.findViewById(R.id.jadidpricerell);
        btnsubmit = (RelativeLayout) v.findViewById(R.id.requestrell);
        rellchange = (RelativeLayout) v.findViewById(R.id.rellchange);
        rellhelp = (RelativeLayout) v.findViewById(R.id.rellhelp);
        progressbar = (ProgressBar) v.findViewById(R.id.progressbar);

        ProgressBar progress = (ProgressBar) v.findViewById(R.id.progress);
        monthname = (TextView) v.findViewById(R.id.monthnamee);
        submitText = (TextView) v.findViewById(R.id.textbutton);
        // Hides the label and shows the progress bar. Each path below either starts a request
        // whose callbacks restore both, or restores them at once when a needed field is empty.
        btnsubmit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        submitText.setVisibility(View.GONE);
                        progressbar.setVisibility(View.VISIBLE);
                        // In reserve mode the three adapters' getreserve calls run first. Each
                        // reservelist entry then becomes a Datescalendar with its Persian date,
                        // its reserve flag and request id 0, and the whole Dates object goes out
                        // as one JSON string.
                        if (reserve) {
                            calenderlist0.getreserve();
                            calenderlist1.getreserve();
                            calenderlist2.getreserve();
                            Long requesrid = Long.valueOf("0");
                            Dates dates = new Dates();
                            dates.setProductId(DataAdaptermanagement.idd);

                            List<Datescalendar> datescalendar = new ArrayList<>();
                            for (int i = 0; i < reservelist.size(); i++) {
                                Date date = new Date();
                                date = Utilty.georgtodate(reservelist.get(i).date);
                                Datescalendar datescalendar1 = new Datescalendar();
                                datescalendar1.setDate(PersianCalendar.getPersianDate(date));
                                datescalendar1.setReserve(reservelist.get(i).reserve);
                                datescalendar1.setRequestId(requesrid);
                                datescalendar.add(datescalendar1);
                            }

                            dates.setDates(datescalendar);
                            Gson gson = new Gson();
                            // Gson writes Dates with its product id and dates list; ReserveDates
                            // wraps this string as a text/plain multipart part.
                            String datessend = gson.toJson(dates);
                            ReserveDates(datessend);
                        } else {

                            // Without an added-guest price only credittext must be non-empty, and
                            // 0 is sent as the added price; with it, both fields must be filled.
                            // The text goes through FormatHelper.ToEnglishNumber before parsing
                            // because the watchers rewrite both fields with Utilty.numE2P.
                            if (!showaddedprice) {
                                if (!credittext.getText().toString().equals("")) {
                                    Editpricecalendarnew(
                                            custom_calender2.prices,
                                            DataAdaptermanagement.idd, new BigInteger(FormatHelper.ToEnglishNumber(credittext.getText().toString())),
                                            new BigInteger("0"));


                                } else {
                                    // There is nothing to send, so the label comes back and the
                                    // progress bar hides, leaving the button usable again.
                                    submitText.setVisibility(View.VISIBLE);
                                    progressbar.setVisibility(View.GONE);
                                }

                            } else if (!credittext.getText().toString().equals("") && !credittextadded.getText().toString().equals("")) {
                                Editpricecalendarnew(custom_calender2.prices,
                                        DataAdaptermanagement.idd, new BigInteger(FormatHelper.ToEnglishNumber(credittext.getText().toString())),
                                        new BigInteger(FormatHelper.ToEnglishNumber(credittextadded.getText().toString())));

                            } else {
                                submitText.setVisibility(View.VISIBLE);
                                progressbar.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        // Both start true, so the first radiogroup change is handled and the screen opens in
        // reserve mode; sendrequestcalendar may switch to price mode once the months load.
        radiostatus = true;
        reserve = true;
        rellhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // managementfragment.hidedialog is cleared before leaving for the help page here
                // and for the edit page below.
                managementfragment.hidedialog = false;
                // getHelp opens TestActivity2help with the returned HTML only when the request
                // succeeds with error code 0.
                getHelp("HelpCalendar");

            }
        });
        rellchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managementfragment.hidedialog = false;
                // Passes the EditBasePriceUrl of the latest calendar response; it stays null until
                // a response with a body has arrived.
                Intent i = new Intent(getActivity(), TestActivity2.class);
                i.putExtra("URL_EXTRA_NAME_STR", urleditprice);
                getActivity().startActivity(i);


            }
        });

        nextrell.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Moves the pager one index up with smooth scrolling; the arrows inside
                        // each page make the same moves through next() and pervious().
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
                    }

                });
        previousrell.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);
                    }

                });

        rellperdisional.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // change goes true before each adapter's setprice runs.
                        change = true;
                        calenderlist0.setprice();
                        calenderlist1.setprice();
                        calenderlist2.setprice();
                    }
                });
        radiogroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // A false radiostatus skips this one change; the flag returns to true
                        // below either way.
                        if (radiostatus) {
                            // Reserve mode: clear the selection bounds, set reserve, restyle both
                            // toggles, then run the adapters' reserve and price cleanup and empty
                            // prices so no queued price date carries over.
                            if (checkedId == R.id.reserve) {
                                jadidpricerell.setVisibility(View.GONE);
                                addedrell.setVisibility(View.GONE);
                               submitText.setText("ثبت تغییرات رزرو");
                                calenderlist_custom.endbaze = "";
                                calenderlist_custom.startbaze = "";
                                calenderlist_custom.startpos = 0;
                                calenderlist_custom.endpos = 0;
                                reserve = true;
                                custom_calender2.calenderlist2.removereserves();
                                custom_calender2.calenderlist1.removereserves();
                                custom_calender2.calenderlist0.removereserves();
                                reserverell.setBackgroundResource(R.drawable.rel_shape_select);
                                reservetext.setTextColor(whitecolor);
                                pricerll.setBackgroundResource(R.drawable.rel_shape);
                                pricetext.setTextColor(blackcolor);
                                custom_calender2.calenderlist2.deletereserve();
                                custom_calender2.calenderlist1.deletereserve();
                                custom_calender2.calenderlist0.deletereserve();
                                custom_calender2.calenderlist2.updateprice();
                                custom_calender2.calenderlist1.updateprice();
                                custom_calender2.calenderlist0.updateprice();
                                custom_calender2.calenderlist2.deleteprice();
                                custom_calender2.calenderlist1.deleteprice();
                                custom_calender2.calenderlist0.deleteprice();
                                prices.clear();
                            } else {
                                jadidpricerell.setVisibility(View.VISIBLE);

                                submitText.setText("ثبت تغییرات قیمت");
                                if (showaddedprice) {
                                    addedrell.setVisibility(View.VISIBLE);
                                } else {
                                    addedrell.setVisibility(View.GONE);
                                }
                                calenderlist_custom.endbaze = "";
                                calenderlist_custom.startbaze = "";
                                calenderlist_custom.startpos = 0;
                                calenderlist_custom.endpos = 0;
                                reserve = false;
                                custom_calender2.calenderlist2.removereserves();
                                custom_calender2.calenderlist1.removereserves();
                                custom_calender2.calenderlist0.removereserves();
                                reserverell.setBackgroundResource(R.drawable.rel_shape);
                                pricerll.setBackgroundResource(R.drawable.rel_shape_select);
                                reservetext.setTextColor(blackcolor);
                                pricetext.setTextColor(whitecolor);
                                custom_calender2.calenderlist2.deletereserve();
                                custom_calender2.calenderlist1.deletereserve();
                                custom_calender2.calenderlist0.deletereserve();
                            }
                        }
                        radiostatus = true;
                    }

                }
        );
        radiogroup1.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Either choice clears the selection bounds, so a range started under one
                        // setting is not finished under the other.
                        if (checkedId == R.id.tak) {
                            tak = true;
                            calenderlist_custom.endbaze = "";
                            calenderlist_custom.startbaze = "";
                            calenderlist_custom.startpos = 0;
                            calenderlist_custom.endpos = 0;
                            takrell.setBackgroundResource(R.drawable.rel_shape_select);
                            bazerell.setBackgroundResource(R.drawable.rel_shape);
                            taktext.setTextColor(whitecolor);
                            bazetext.setTextColor(blackcolor);
                        } else {
                            tak = false;
                            calenderlist_custom.endbaze = "";
                            calenderlist_custom.startbaze = "";
                            calenderlist_custom.startpos = 0;
                            calenderlist_custom.endpos = 0;
                            takrell.setBackgroundResource(R.drawable.rel_shape);
                            bazerell.setBackgroundResource(R.drawable.rel_shape_select);
                            taktext.setTextColor(blackcolor);
                            bazetext.setTextColor(whitecolor);
                        }

                    }

                }
        );


        addedrell.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // scroll to the bottom of the content
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Distance from the bottom of the visible area to the end of the
                                // content. For a child bottom of 2000 plus padding 20, with
                                // scrollY 800 and height 1000, delta is 220 and the view scrolls
                                // down 220 px; a negative delta scrolls up.
                                int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                                int sy = scrollView.getScrollY();
                                int sh = scrollView.getHeight();
                                int delta = bottom - (sy + sh);

                                scrollView.smoothScrollBy(0, delta);
                            }
                        }, 10);


                    }
                });

        credittextadded.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The same scroll-to-end as the other field handlers, posted 10 ms later
                        // so it runs after the current input event is handled.
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                                int sy = scrollView.getScrollY();
                                int sh = scrollView.getHeight();
                                int delta = bottom - (sy + sh);

                                scrollView.smoothScrollBy(0, delta);
                            }
                        }, 10);


                    }
                });

        credittextadded.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        // Any focus change, gained or lost, sets scrollEnabled back to true.
                        scrollEnabled = true;
                    }
                });

        jadidpricerell.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                                int sy = scrollView.getScrollY();
                                int sh = scrollView.getHeight();
                                int delta = bottom - (sy + sh);

                                scrollView.smoothScrollBy(0, delta);
                            }
                        }, 10);


                    }
                });

        credittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                        int sy = scrollView.getScrollY();
                        int sh = scrollView.getHeight();
                        int delta = bottom - (sy + sh);

                        scrollView.smoothScrollBy(0, delta);
                    }
                }, 10);


            }
        });

        credittext.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        scrollEnabled = true;
                    }
                });

        credittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Non-empty text is stored in price. Long.parseLong also accepts Unicode decimal
                // digits such as Persian ones, but the text must stay a valid long or it throws.
                if (!s.toString().equals("")) {
                    custom_calender2.price = Long.parseLong(s.toString());
                    // show the entered digits as Persian digits
                    String numbers[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
                    // For each ASCII digit found, the text is rewritten through Utilty.numE2P and
                    // the cursor moves to the end. setText re-enters this watcher, and the
                    // rewriting stops once the text holds none of the digits 0 to 9.
                    for (int i = 0; i < 10; i++) {
                        String act = numbers[i];
                        if (s.toString().contains(act + "")) {
                            credittext.setText(Utilty.numE2P(credittext.getText().toString()));
                            credittext.setSelection(credittext.getText().length());
                        }

                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        credittext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                        int sy = scrollView.getScrollY();
                        int sh = scrollView.getHeight();
                        int delta = bottom - (sy + sh);

                        scrollView.smoothScrollBy(0, delta);
                    }
                }, 10);
                // Returning false lets the EditText handle the touch itself, so focus and cursor
                // placement still happen.
                return false;
            }
        });

        credittextadded.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                        int sy = scrollView.getScrollY();
                        int sh = scrollView.getHeight();
                        int delta = bottom - (sy + sh);

                        scrollView.smoothScrollBy(0, delta);
                    }
                }, 10);
                return false;
            }
        });

        credittextadded.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals("")) {
                    String numbers[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
                    for (int i = 0; i < 10; i++) {
                        String act = numbers[i];
                        if (s.toString().contains(act + "")) {
                            credittextadded.setText(Utilty.numE2P(credittextadded.getText().toString()));
                            credittextadded.setSelection(credittextadded.getText().length());
                        }

                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Starts the chain of three month requests; the pager is built only when the last one
        // arrives.
        calendar97();


        // The initial styling matches reserve = true and tak = true set above.
        reserverell.setBackgroundResource(R.drawable.rel_shape_select);
        reservetext.setTextColor(whitecolor);
        takrell.setBackgroundResource(R.drawable.rel_shape_select);
        taktext.setTextColor(whitecolor);
        // The same reset as the radiogroup's reserve branch, plus clearing focus from both price
        // fields.
        reserverell.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jadidpricerell.setVisibility(View.GONE);
                        addedrell.setVisibility(View.GONE);
                        submitText.setText("ثبت تغییرات رزرو");
                        calenderlist_custom.endbaze = "";
                        calenderlist_custom.startbaze = "";
                        calenderlist_custom.startpos = 0;
                        calenderlist_custom.endpos = 0;
                        reserve = true;
                        custom_calender2.calenderlist2.removereserves();
                        custom_calender2.calenderlist1.removereserves();
                        custom_calender2.calenderlist0.removereserves();
                        reserverell.setBackgroundResource(R.drawable.rel_shape_select);
                        reservetext.setTextColor(whitecolor);
                        pricerll.setBackgroundResource(R.drawable.rel_shape);
                        pricetext.setTextColor(blackcolor);
                        custom_calender2.calenderlist2.deletereserve();
                        custom_calender2.calenderlist1.deletereserve();
                        custom_calender2.calenderlist0.deletereserve();
                        custom_calender2.calenderlist2.updateprice();
                        custom_calender2.calenderlist1.updateprice();
                        custom_calender2.calenderlist0.updateprice();
                        custom_calender2.calenderlist2.deleteprice();
                        custom_calender2.calenderlist1.deleteprice();
                        custom_calender2.calenderlist0.deleteprice();
                        prices.clear();

                        credittext.clearFocus();
                        credittextadded.clearFocus();

                    }
                });

        // The same switch as the radiogroup's price branch, except that scrollEnabled is set false
        // first.
        pricerll.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        scrollEnabled = false;
                        jadidpricerell.setVisibility(View.VISIBLE);

                        submitText.setText("ثبت تغییرات قیمت");
                        if (showaddedprice) {
                            addedrell.setVisibility(View.VISIBLE);
                        } else {
                            addedrell.setVisibility(View.GONE);
                        }
                        calenderlist_custom.endbaze = "";
                        calenderlist_custom.startbaze = "";
                        calenderlist_custom.startpos = 0;
                        calenderlist_custom.endpos = 0;
                        reserve = false;
                        custom_calender2.calenderlist2.removereserves();
                        custom_calender2.calenderlist1.removereserves();
                        custom_calender2.calenderlist0.removereserves();
                        reserverell.setBackgroundResource(R.drawable.rel_shape);
                        pricerll.setBackgroundResource(R.drawable.rel_shape_select);
                        reservetext.setTextColor(blackcolor);
                        pricetext.setTextColor(whitecolor);
                        custom_calender2.calenderlist2.deletereserve();
                        custom_calender2.calenderlist1.deletereserve();
                        custom_calender2.calenderlist0.deletereserve();
                        credittext.clearFocus();
                        credittextadded.clearFocus();

                    }
                });
        takrell.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        tak = true;
                        calenderlist_custom.endbaze = "";
                        calenderlist_custom.startbaze = "";
                        calenderlist_custom.startpos = 0;
                        calenderlist_custom.endpos = 0;
                        takrell.setBackgroundResource(R.drawable.rel_shape_select);
                        bazerell.setBackgroundResource(R.drawable.rel_shape);
                        taktext.setTextColor(whitecolor);
                        bazetext.setTextColor(blackcolor);

                    }

                });

        bazerell.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        tak = false;
                        calenderlist_custom.endbaze = "";
                        calenderlist_custom.startbaze = "";
                        calenderlist_custom.startpos = 0;
                        calenderlist_custom.endpos = 0;
                        takrell.setBackgroundResource(R.drawable.rel_shape);
                        bazerell.setBackgroundResource(R.drawable.rel_shape_select);
                        taktext.setTextColor(blackcolor);
                        bazetext.setTextColor(whitecolor);
                    }

                });
        // Neither price field starts out focused.
        credittext.clearFocus();
        credittextadded.clearFocus();
        return v;
    }


    /**
     * Reads today's Persian date. month is 1-based, as calendar97 and sendrequestcalendar expect,
     * where 11 and 12 are the last two months.
     */
    private void initcalendar() {
        Date date = Calendar.getInstance().getTime();
        year = PersianCalendar.getPersianYear(date);
        month = PersianCalendar.getPersianMonth(date);
        day = PersianCalendar.getPersianDayOfMonth(date);

    }

    @Subscribe
    public void OnCustomEvent(custom_price event) {


        // Builds "year/month/day" from the event and converts its digits with
        // Utilty.ToEnglishNumber, then opens the price dialog for that day with the event's views
        // and prices.
        String date = event.getYear() + "/" + event.getMonth() + "/" + event.getDay();

        dialogprice(getActivity(), DataAdaptermanagement.idd, Utilty.ToEnglishNumber(date), event.getPrice(), event.getcheckkhas(), event.getPricekhas(), event.getRellstatus(),
                event.getTextviewprice(), event.getTextviewaddedprice(), event.getUtilprice());
    }

    @Subscribe

    public void OnCustomEvent(custom_reserve event) {

        // Code 1 reserves the day at once. Code 2 first asks for confirmation, then sends status
        // 2, which ReserveDate treats as freeing the day. Any other code does nothing.
        if (event.getreserve() == 1) {
            String date = event.getYear() + "/" + event.getMonth() + "/" + event.getDay();
            custom_calender2.this.ReserveDate(DataAdaptermanagement.idd, Utilty.ToEnglishNumber(date), event.getreserve(), event.getRellmain(), event.getRellstatus(), event.getcheck(), event.getItem(),
                    event.getReserveslist(), event.getPosition());
        }
        if (event.getreserve() == 2) {

            String date = event.getYear() + "/" + event.getMonth() + "/" + event.getDay();
            dialogreserve(getActivity(), DataAdaptermanagement.idd, Utilty.ToEnglishNumber(date), event.getreserve(), event.getRellmain(), event.getRellstatus(), event.getcheck(), event.getItem(),
                    event.getReserveslist(), event.getPosition());
        }
    }


    @Subscribe
    public void OnCustomEvent(resetcalendar event) {

        // Shows the loading overlay, returns to the current-month page and reloads all three
        // months. jadid makes the final response refresh the existing day lists instead of
        // building a new pager.
        statusw0.setVisibility(View.VISIBLE);
        mPager.setCurrentItem(2);
        jadid = true;
        monthposition = 1;
        responsedata.clear();
        calendar97();

    }

    public void ReserveDate(int idproduct, final String date, final int status, final RelativeLayout rellmain, final RelativeLayout rellstatus,
                            final TextView textview, final CalendarDatum item, final ArrayList<Integer> reserveslist, final int position) {
        Utilty.showstatusnet(getActivity());
        // With no network the request is skipped and only the cell's status overlay is hidden.
        if (Utilty.showstatusnet(getActivity())) {
            try {
                reserveservise service = retrofit.create(reserveservise.class);
                // ReserveDate is a GET with ProductId, Date and Status queries plus the user
                // headers from PrefManager.
                Call<General> call = service.reserveDate(pref.Ucode(), pref.Token(), pref.getIMEI(), pref.Username(), pref.Password(), pref.getcity(), pref.getVersion(), idproduct, date, status);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {

                        // The status overlay is hidden on every outcome: response, failure,
                        // exception or no network.
                        rellstatus.setVisibility(View.GONE);
                        if (response.body() != null) {
                        // Error code 1001 calls Utilty.Login when a username or password is
                        // stored; the rest of the handler still runs with this response.
                        if (response.body().getErrorCode().toString().equals("1001")) {
                            if (!pref.Username().equals("") || !pref.Password().equals(""))
                                Utilty.Login(getActivity(), retrofit, pref);
                        }
                        if (response.body().getErrorCode() == 0) {
                            // On error code 0, status 1 marks the cell reserved, shows "1" and
                            // adds its position to reserveslist; any other status marks it free
                            // and clears the text.
                            if (status == 1) {
                                rellmain.setBackgroundResource(R.drawable.relative_layout_background_reserve);
                                textview.setText("1");
                                item.setReserved(true);
                                reserveslist.add(position);
                            } else {
                                rellmain.setBackgroundResource(R.drawable.relative_layout_background_green);
                                textview.setText("");
                                item.setReserved(false);
                                // Integer.valueOf makes remove match by value, so for position 5
                                // the element 5 is removed, not the entry at index 5.
                                reserveslist.remove(Integer.valueOf(position));
                            }
                            Utilty.showmessage(getActivity(), response.body().getErrorDescription());

                        }
                        }

                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        rellstatus.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                rellstatus.setVisibility(View.GONE);
            }
        } else {
            rellstatus.setVisibility(View.GONE);
        }
    }

    public void ReserveDates(String datess) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {


                reserveservisedates service = retrofit.create(reserveservisedates.class);
                MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain");
                // The JSON goes out as the multipart part "Dates" with media type text/plain.
                RequestBody dates2 = RequestBody.create(MEDIA_TYPE_TEXT, datess);
                Call<General> call = service.reserveDates(pref.Ucode(), pref.Token(), pref.getIMEI(), pref.Username(), pref.Password(), pref.getcity(), pref.getVersion(), dates2);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {

                        statusw.setVisibility(View.GONE);
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!pref.Username().equals("") || !pref.Password().equals(""))
                                    Utilty.Login(getActivity(), retrofit, pref);
                            }
                            // On success each adapter's confirm runs. The label and progress bar
                            // come back on every path, including failure, exception and no
                            // network.
                            if (response.body().getErrorCode() == 0) {

                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                custom_calender2.calenderlist0.confirm();
                                custom_calender2.calenderlist1.confirm();
                                custom_calender2.calenderlist2.confirm();

                            }
                        }
                        submitText.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        statusw.setVisibility(View.GONE);
                        submitText.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                    }
                });

            } catch (Exception e) {
                statusw.setVisibility(View.GONE);
                submitText.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
            }
        } else {
            statusw.setVisibility(View.GONE);
            submitText.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
        }
    }


    /**
     * Builds "yyyy/MM" with a zero-padded month: year 1403 and month 5 give "1403/05", while month
     * 11 gives "1403/11".
     */
    public void calendar97() {
        String idyear = Integer.toString(year);
        String idmonth = Integer.toString(month);
        if (month < 10) {
            idmonth = "0" + idmonth;
        }
        String data = idyear + "/" + idmonth;

        sendrequestcalendar(DataAdaptermanagement.idd, data);
    }

    // day cells of the three shown months, in the order of responsedata
    List<CalendarDatum> firstMonthDays = new ArrayList<>();
    /**
     * Each list starts with seven day-0 cells and c day -1 cells, followed by the server's days. A
     * reload cuts a list at its first cell whose day is 1 and appends the new days.
     */
    List<CalendarDatum> secondMonthDays = new ArrayList<>();
    List<CalendarDatum> thirdMonthDays = new ArrayList<>();


    /**
     * There is no relogin or message here. A failed, empty or non-zero response does nothing, and
     * the getActivity() check keeps a detached fragment from starting the activity.
     */
    public void getHelp(final String page) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {
                getHelpservise service = retrofit.create(getHelpservise.class);
                Call<GetHelp> call = service.getHelp(pref.Ucode(), pref.Token(), pref.getIMEI(), pref.Username(), pref.Password(), pref.getcity(), pref.getVersion(), page);
                call.enqueue(new Callback<GetHelp>() {
                    @Override
                    public void onResponse(Call<GetHelp> call, Response<GetHelp> response) {
                        if (response.body() != null && response.body().getErrorCode() == 0 && getActivity() != null) {

                            Intent i = new Intent(getActivity(), TestActivity2help.class);
                            i.putExtra("URL_EXTRA_NAME_STR", response.body().getHtml());
                            startActivity(i);


                        }

                    }


                    @Override
                    public void onFailure(Call<GetHelp> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
            }
        }
    }


    /**
     * Three fixed pages, each inflating pager_item with a seven-column grid. instantiateItem reads
     * responsedata, listmonth and the day lists, so this adapter must be set only after all three
     * months have loaded.
     */
    public class CustomViewPagerAdapter extends PagerAdapter {

        Context context;
        LayoutInflater inflater;
        LinearLayout img_next, img_previous;


        public CustomViewPagerAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Fixed at three: the current month and the two after it.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their root view, which instantiateItem returns.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // pages are always rebuilt on notifyDataSetChanged
            return POSITION_NONE;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View itemView = inflater.inflate(R.layout.pager_item, container, false);
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            String months[] = getResources().getStringArray(R.array.monthlist);
            TextView mothtext = (TextView) itemView.findViewById(R.id.monthname);

            img_next = (LinearLayout) itemView.findViewById(R.id.img_next);
            img_previous = (LinearLayout) itemView.findViewById(R.id.img_previous);
            // Each page works out its month from the clock at creation time, not from the year and
            // month fields.
            Date date = Calendar.getInstance().getTime();
            // Position 2 is today's month. The weekday of its first day gives c, the count of -1
            // cells: Saturday 0 up to Friday 6. For a month starting on Monday, c is 2, so two
            // blanks follow the seven day-0 cells and day 1 lands in the third column of the
            // second grid row. value is 42 for Saturday to Tuesday and 46 for Wednesday to Friday.
            if (position == 2) {

                int yearr = PersianCalendar.getPersianYear(date);
                int monthh = PersianCalendar.getPersianMonth(date);
                int dayy = PersianCalendar.getPersianDayOfMonth(date);
                PersianCalendar persianDate2 = new PersianCalendar(yearr, monthh, 1);
                String takdata = PersianCalendar.getDayOfWeek(PersianCalendar.getGregorianCalendar(persianDate2).getTime());
                // c: empty cells before the first day of the month; value: grid size
                Integer value = 42;
                // If getDayOfWeek returns none of the seven names, the defaults c = 0 and value 42
                // stay.
                int c = 0;
                if (takdata.equals("شنبه")) {
                    c = 0;
                    value = 42;
                }
                if (takdata.equals("یکشنبه")) {
                    c = 1;
                    value = 42;


                }
                if (takdata.equals("دوشنبه")) {
                    c = 2;
                    value = 42;
                }
                if (takdata.equals("سه شنبه")) {
                    c = 3;
                    value = 42;
                }
                if (takdata.equals("چهارشنبه")) {
                    c = 4;
                    value = 46;
                }
                if (takdata.equals("پنج شنبه")) {
                    c = 5;
                    value = 46;
                }
                if (takdata.equals("جمعه")) {
                    c = 6;
                    value = 46;
                }
                // Seven day-0 cells fill the first grid row before any blank or day.
                for (int i = 0; i < 7; i++) {
                    CalendarDatum days = new CalendarDatum();
                    days.setDay(0);
                    firstMonthDays.add(days);
                }
                for (int i = 0; i < c; i++) {
                    CalendarDatum days = new CalendarDatum();
                    days.setDay(-1);
                    firstMonthDays.add(days);


                }

                // responsedata index 0 is the current month's response.
                firstMonthDays.addAll(responsedata.get(0).getCalendarData());
                // months is zero-based while Persian months run 1 to 12, so month 5 reads
                // months[4]. Each page also rewrites the fragment's shared monthname header.
                mothtext.setText(months[monthh - 1]);
                monthname.setText(months[monthh - 1]);
                String days[] = getResources().getStringArray(R.array.haft_bah);
                // This is the only adapter built with true, and it gets today's day. The sibling
                // adapters are passed as the static fields hold them at this moment.
                calenderlist2 = new calenderlist_custom(2, firstMonthDays, getActivity(), listmonth.get(0), true, day, calenderlist2, calenderlist1, calenderlist0, myListener, showaddedprice, value);

                // Seven columns make each run of seven list cells one week row.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));


                recyclerView.setAdapter(calenderlist2);

            }
            // Position 1 is the next month. For month 12 it is month 1 of the next year, named
            // months[0]. Otherwise it is month + 1, whose name sits at months[month], so month 5
            // shows months[5].
            if (position == 1) {
                if (PersianCalendar.getPersianMonth(date) == 12) {
                    String takdata = PersianCalendar.getDayOfWeek(PersianCalendar.getGregorianCalendar(new PersianCalendar(PersianCalendar.getPersianYear(date) + 1, 1, 1)).getTime());
                    Integer value = 42;
                    int c = 0;
                    if (takdata.equals("شنبه")) {
                        c = 0;
                        value = 42;
                    }
                    if (takdata.equals("یکشنبه")) {
                        c = 1;
                        value = 42;


                    }
                    if (takdata.equals("دوشنبه")) {
                        c = 2;
                        value = 42;
                    }
                    if (takdata.equals("سه شنبه")) {
                        c = 3;
                        value = 42;
                    }
                    if (takdata.equals("چهارشنبه")) {
                        c = 4;
                        value = 46;
                    }
                    if (takdata.equals("پنج شنبه")) {
                        c = 5;
                        value = 46;
                    }
                    if (takdata.equals("جمعه")) {
                        c = 6;
                        value = 46;
                    }
                    for (int i = 0; i < 7; i++) {
                        CalendarDatum days = new CalendarDatum();
                        days.setDay(0);
                        secondMonthDays.add(days);
                    }
                    for (int i = 0; i < c; i++) {
                        CalendarDatum days = new CalendarDatum();
                        days.setDay(-1);
                        secondMonthDays.add(days);


                    }
                    secondMonthDays.addAll(responsedata.get(1).getCalendarData());


                    mothtext.setText(months[0]);
                    monthname.setText(months[0]);
                    String days[] = getResources().getStringArray(R.array.haft_bah);
                    // intial list object
                    calenderlist1 = new calenderlist_custom(1, secondMonthDays, getActivity(), listmonth.get(1), false, day, calenderlist2, calenderlist1, calenderlist0, myListener, showaddedprice, value);

                    // Prepare recycler view
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));

                    // Set adapter on recyclerview
                    recyclerView.setAdapter(calenderlist1);
                }
                // The first day is built from month + 1 in the same year, which holds because this
                // branch only runs for months 1 to 11.
                if (PersianCalendar.getPersianMonth(date) < 12) {
                    String takdata = PersianCalendar.getDayOfWeek(PersianCalendar.getGregorianCalendar(new PersianCalendar(PersianCalendar.getPersianYear(date), PersianCalendar.getPersianMonth(date) + 1, 1)).getTime());
                    Integer value = 42;
                    int c = 0;
                    if (takdata.equals("شنبه")) {
                        c = 0;
                        value = 42;
                    }
                    if (takdata.equals("یکشنبه")) {
                        c = 1;
                        value = 42;


                    }
                    if (takdata.equals("دوشنبه")) {
                        c = 2;
                        value = 42;
                    }
                    if (takdata.equals("سه شنبه")) {
                        c = 3;
                        value = 42;
                    }
                    if (takdata.equals("چهارشنبه")) {
                        c = 4;
                        value = 46;
                    }
                    if (takdata.equals("پنج شنبه")) {
                        c = 5;
                        value = 46;
                    }
                    if (takdata.equals("جمعه")) {
                        c = 6;
                        value = 46;
                    }
                    for (int i = 0; i < 7; i++) {
                        CalendarDatum days = new CalendarDatum();
                        days.setDay(0);
                        secondMonthDays.add(days);
                    }
                    for (int i = 0; i < c; i++) {
                        CalendarDatum days = new CalendarDatum();
                        days.setDay(-1);
                        secondMonthDays.add(days);


                    }
                    secondMonthDays.addAll(responsedata.get(1).getCalendarData());


                    mothtext.setText(months[PersianCalendar.getPersianMonth(date)]);
                    monthname.setText(months[PersianCalendar.getPersianMonth(date)]);
                    String days[] = getResources().getStringArray(R.array.haft_bah);
                    // intial list object
                    calenderlist1 = new calenderlist_custom(1, secondMonthDays, getActivity(), listmonth.get(1), false, day, calenderlist2, calenderlist1, calenderlist0, myListener, showaddedprice, value);

                    // Prepare recycler view
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));

                    // Set adapter on recyclerview
                    recyclerView.setAdapter(calenderlist1);
                }
            }

            // Position 0 is two months ahead. Month 11 leads to month 1 of the next year
            // (months[0]), month 12 to month 2 of the next year (months[1]), and months 1 to 10 to
            // month + 2 in the same year, so month 9 shows months[10].
            if (position == 0) {
                if (PersianCalendar.getPersianMonth(date) == 11) {
                    String takdata = PersianCalendar.getDayOfWeek(PersianCalendar.getGregorianCalendar(new PersianCalendar(PersianCalendar.getPersianYear(date) + 1, 1, 1)).getTime());
                    Integer value = 42;
                    int c = 0;
                    if (takdata.equals("شنبه")) {
                        c = 0;
                        value = 42;
                    }
                    if (takdata.equals("یکشنبه")) {
                        c = 1;
                        value = 42;


                    }
                    if (takdata.equals("دوشنبه")) {
                        c = 2;
                        value = 42;
                    }
                    if (takdata.equals("سه شنبه")) {
                        c = 3;
                        value = 42;
                    }
                    if (takdata.equals("چهارشنبه")) {
                        c = 4;
                        value = 46;
                    }
                    if (takdata.equals("پنج شنبه")) {
                        c = 5;
                        value = 46;
                    }
                    if (takdata.equals("جمعه")) {
                        c = 6;
                        value = 46;
                    }
                    for (int i = 0; i < 7; i++) {
                        CalendarDatum days = new CalendarDatum();
                        days.setDay(0);
                        thirdMonthDays.add(days);
                    }
                    for (int i = 0; i < c; i++) {
                        CalendarDatum days = new CalendarDatum();
                        days.setDay(-1);
                        thirdMonthDays.add(days);


                    }
                    // responsedata index 2 is the third month requested.
                    thirdMonthDays.addAll(responsedata.get(2).getCalendarData());


                    mothtext.setText(months[0]);
                    monthname.setText(months[0]);
                    String days[] = getResources().getStringArray(R.array.haft_bah);
                    // intial list object
                    calenderlist0 = new calenderlist_custom(0, thirdMonthDays, getActivity(), listmonth.get(2), false, day, calenderlist2, calenderlist1, calenderlist0, myListener, showaddedprice, value);

                    // Prepare recycler view
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));

                    // Set adapter on recyclerview
                    recyclerView.setAdapter(calenderlist0);
                }
                // For month 12 the month two ahead is month 2 of the next year, and its name is
                // months[1].
                if (PersianCalendar.getPersianMonth(date) == 12) {
                    String takdata = PersianCalendar.getDayOfWeek(PersianCalendar.getGregorianCalendar(new PersianCalendar(PersianCalendar.getPersianYear(date) + 1, 2, 1)).getTime());
                    Integer value = 42;
                    int c = 0;
                    if (takdata.equals("شنبه")) {
                        c = 0;
                        value = 42;
                    }
                    if (takdata.equals("یکشنبه")) {
                        c = 1;
                        value = 42;


                    }
                    if (takdata.equals("دوشنبه")) {
                        c = 2;
                        value = 42;
                    }
                    if (takdata.equals("سه شنبه")) {
                        c = 3;
                        value = 42;
                    }
                    if (takdata.equals("چهارشنبه")) {
                        c = 4;
                        value = 46;
                    }
                    if (takdata.equals("پنج شنبه")) {
                        c = 5;
                        value = 46;
                    }
                    if (takdata.equals("جمعه")) {
                        c = 6;
                        value = 46;
                    }
                    for (int i = 0; i < 7; i++) {
                        CalendarDatum days = new CalendarDatum();
                        days.setDay(0);
                        thirdMonthDays.add(days);
                    }
                    for (int i = 0; i < c; i++) {
                        CalendarDatum days = new CalendarDatum();
                        days.setDay(-1);
                        thirdMonthDays.add(days);


                    }
                    thirdMonthDays.addAll(responsedata.get(2).getCalendarData());


                    mothtext.setText(months[1]);
                    monthname.setText(months[1]);
                    String days[] = getResources().getStringArray(R.array.haft_bah);
                    // intial list object
                    calenderlist0 = new calenderlist_custom(0, thirdMonthDays, getActivity(), listmonth.get(2), false, day, calenderlist2, calenderlist1, calenderlist0, myListener, showaddedprice, value);

                    // Prepare recycler view
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));

                    // Set adapter on recyclerview
                    recyclerView.setAdapter(calenderlist0);
                }

                // For months 1 to 10, month + 2 stays within the same year: month 10 gives month
                // 12, named months[11].
                if (PersianCalendar.getPersianMonth(date) < 11) {
                    String takdata = PersianCalendar.getDayOfWeek(PersianCalendar.getGregorianCalendar(new PersianCalendar(PersianCalendar.getPersianYear(date), PersianCalendar.getPersianMonth(date) + 2, 1)).getTime());
                    Integer value = 42;
                    int c = 0;
                    if (takdata.equals("شنبه")) {
                        c = 0;
                        value = 42;
                    }
                    if (takdata.equals("یکشنبه")) {
                        c = 1;
                        value = 42;


                    }
                    if (takdata.equals("دوشنبه")) {
                        c = 2;
                        value = 42;
                    }
                    if (takdata.equals("سه شنبه")) {
                        c = 3;
                        value = 42;
                    }
                    if (takdata.equals("چهارشنبه")) {
                        c = 4;
                        value = 46;
                    }
                    if (takdata.equals("پنج شنبه")) {
                        c = 5;
                        value = 46;
                    }
                    if (takdata.equals("جمعه")) {
                        c = 6;
                        value = 46;
                    }
                    for (int i = 0; i < 7; i++) {
                        CalendarDatum days = new CalendarDatum();
                        days.setDay(0);
                        thirdMonthDays.add(days);
                    }
                    for (int i = 0; i < c; i++) {
                        CalendarDatum days = new CalendarDatum();
                        days.setDay(-1);
                        thirdMonthDays.add(days);


                    }
                    thirdMonthDays.addAll(responsedata.get(2).getCalendarData());


                    mothtext.setText(months[PersianCalendar.getPersianMonth(date) + 1]);
                    monthname.setText(months[PersianCalendar.getPersianMonth(date) + 1]);
                    // intial list object
                    calenderlist0 = new calenderlist_custom(0, thirdMonthDays, getActivity(), listmonth.get(2), false, day, calenderlist2, calenderlist1, calenderlist0, myListener, showaddedprice, value);

                    // Prepare recycler view
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));

                    // Set adapter on recyclerview
                    recyclerView.setAdapter(calenderlist0);
                }


            }
            recyclerView.setFocusable(false);
            // The page's own arrows call next() and pervious(), the same moves as the fragment's
            // arrows.
            img_next.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            next();
                        }
                    });
            img_previous.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            pervious();
                        }
                    });
            // The page is added to the container and returned as its own key for isViewFromObject.
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is cast to RelativeLayout, so pager_item's root view must be one.
            container.removeView((RelativeLayout) object);
        }
    }


    public void next() {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
    }

    public void pervious() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);
    }


    /**
     * Sends every queued date in one EditPricesCalendar request with one price and one added
     * price; Retrofit repeats the Dates form field once per list element.
     */
    public void Editpricecalendarnew(ArrayList<String> date, int idproduct, final BigInteger price, final BigInteger addedprice) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {


                neweditpriceservise service = retrofit.create(neweditpriceservise.class);
                Call<General> call = service.editPricesCalendar(pref.Ucode(), pref.Token(), pref.getIMEI(), pref.Username(), pref.Password(), pref.getcity(), pref.getVersion(), date, idproduct, price, addedprice);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {


                            statusw.setVisibility(View.GONE);
                            if (response.body() != null) {
                            // The server's message is shown for any non-null body, whether it
                            // reports success or an error.
                            Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            if (response.body().getErrorCode().toString().equals("1001")) {

                                if (!pref.Username().equals("") || !pref.Password().equals(""))

                                    Utilty.Login(getActivity(), retrofit, pref);
                            }
                            // On success both inputs are emptied, and change goes true before each
                            // adapter's setprice.
                            if (response.body().getErrorCode() == 0) {
                                custom_calender2.this.credittext.setText("");
                                custom_calender2.this.credittextadded.setText("");
                                custom_calender2.change = true;
                                calenderlist0.setprice();
                                calenderlist1.setprice();
                                calenderlist2.setprice();
                            }
                            }
                        // 2000 ms after any answer, and also after a failure or exception, change
                        // returns to false and prices is emptied; with no network neither happens.
                        new Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {

                                        custom_calender2.change = false;
                                        custom_calender2.prices.clear();
                                    }
                                }, 2000);
                            submitText.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);


                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {

                        submitText.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        new Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {

                                        custom_calender2.change = false;
                                        custom_calender2.prices.clear();

                                    }
                                }, 2000);
                    }
                });

            } catch (Exception e) {
                submitText.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {

                                custom_calender2.change = false;
                                custom_calender2.prices.clear();

                            }
                        }, 2000);
            }
        } else {
            submitText.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);

        }
    }

    /**
     * Asks DefaultPriceHome to put the day back to its default price. On success addaddedprice
     * gets the raw price, textprice the Persian-formatted price and textaddedprice the added
     * price. dialogprice passes its persianprice view as textaddedprice.
     */
    public void Defaultpricehome(final String date, int idproduct, final TextView textprice, final TextView textaddedprice, final TextView addaddedprice, final RelativeLayout rellstatus) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {


                Defaultpricservise service = retrofit.create(Defaultpricservise.class);
                Call<ResponseDefault> call = service.defaultPriceHome(pref.Ucode(), pref.Token(), pref.getIMEI(), pref.Username(), pref.Password(), pref.getcity(), pref.getVersion(), date, idproduct);
                call.enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        rellstatus.setVisibility(View.GONE);
                        if (response.body() != null) {
                        if (response.body().getErrorCode().toString().equals("1001")) {
                            if (!pref.Username().equals("") || !pref.Password().equals(""))
                                Utilty.Login(getActivity(), retrofit, pref);
                        }
                        if (response.body().getErrorCode() == 0) {

                            Utilty.showmessage(getActivity(), "قیمت پیش فرض با موفقیت ثبت شد ");

                            addaddedprice.setText(response.body().getPrice().toString());
                            textprice.setText(FormatHelper.toPersianNumbercalendar(response.body().getPrice().toString()));

                            textaddedprice.setText(response.body().getAddedPrice().toString());


                        }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseDefault> call, Throwable t) {
                        rellstatus.setVisibility(View.GONE);
                    }
                });

            } catch (Exception e) {
                rellstatus.setVisibility(View.GONE);
            }
        } else {
            rellstatus.setVisibility(View.GONE);
        }
    }

    /**
     * Sets one day's price and added price. On error code 0 it writes the values it sent into the
     * views, in the same slots Defaultpricehome uses for the server's values.
     */
    public void Editpricecalendar(final String date, int idproduct, final BigInteger price, final BigInteger addedprice, final RelativeLayout rellstatus, final TextView textprice, final TextView textaddedprice, final TextView addaddedprice) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {


                editpriceservise service = retrofit.create(editpriceservise.class);
                Call<General> call = service.editPriceCalendar(pref.Ucode(), pref.Token(), pref.getIMEI(), pref.Username(), pref.Password(), pref.getcity(), pref.getVersion(), date, idproduct, price, addedprice);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        rellstatus.setVisibility(View.GONE);
                        if (response.body() != null) {
                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                        if (response.body().getErrorCode().toString().equals("1001")) {
                            if (!pref.Username().equals("") || !pref.Password().equals(""))
                                Utilty.Login(getActivity(), retrofit, pref);
                        }
                        if (response.body().getErrorCode() == 0) {


                            addaddedprice.setText(price.toString());
                            textprice.setText(FormatHelper.toPersianNumbercalendar(price.toString()));
                            textaddedprice.setText(addedprice.toString());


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


    @Override
    public void onStart() {

        super.onStart();
        // The check avoids a second registration when onStart runs again after a stop, since
        // EventBus throws when one subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * The showaddedprice parameter comes from the event and hides the field of the same name; here
     * it only decides whether the added-price row is visible.
     */
    public void dialogprice(final Activity activity, final int idproduct, final String date, final String pricee, boolean showaddedprice, final String addedprices, final RelativeLayout rellstatus, final TextView textprice, final TextView persianprice, final TextView addaddedprice) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogview = inflater.inflate(R.layout.dialog_calender, null);
        builder.setView(dialogview);

        final AppCompatButton btnyes = ((AppCompatButton) dialogview.findViewById(R.id.yes));
        final AppCompatButton btnno = ((AppCompatButton) dialogview.findViewById(R.id.no));
        final RelativeLayout rellyes = ((RelativeLayout) dialogview.findViewById(R.id.yesrell));
        final RelativeLayout norell = ((RelativeLayout) dialogview.findViewById(R.id.norell));
        final RelativeLayout rellstatus1 = ((RelativeLayout) dialogview.findViewById(R.id.defaultt));

        TextView txyek = (TextView) dialogview.findViewById(R.id.txyek);
        final LinearLayout linprice = (LinearLayout) dialogview.findViewById(R.id.linprice);
        final LinearLayout linpricekhas = (LinearLayout) dialogview.findViewById(R.id.linpricekhas);
        final EditText credittext = (EditText) dialogview.findViewById(R.id.credit);
        final EditText credittext2 = (EditText) dialogview.findViewById(R.id.creditkhas);
        linprice.setVisibility(View.VISIBLE);
        // The price field is prefilled from addaddedprice, the view holding the raw price. The
        // added price comes from addedprices, or "0" when that is null, and both cursors go to the
        // end.
        credittext.setText(addaddedprice.getText().toString());
        credittext2.setText(addedprices == null ? "0" : addedprices);
        credittext.setSelection(credittext.getText().length());
        credittext2.setSelection(credittext2.getText().length());

        rellstatus1.setVisibility(View.VISIBLE);
        txyek.setText("از تغییر قیمت این تاریخ اطمینان دارید ؟  ");

        if (showaddedprice) {

            linpricekhas.setVisibility(View.VISIBLE);
        }
        // The dialog field is shared with dialogreserve, and the listeners below dismiss whatever
        // it holds when they are clicked.
        dialog = builder.create();

        // The transparent window background leaves only the dialog_calender layout's own shape
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


        rellyes.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A first price equal to pricee is refused first, then an empty field.
                        // Otherwise the day is updated and the dialog closes. Because a null
                        // addedprices was prefilled as "0", a hidden added-price field still
                        // passes the empty check.
                        if (credittext.getText().toString().equals(pricee)) {
                            Utilty.showmessage(activity, "در قیمت مورد نظر تغییری ایجاد نشده !");

                        } else if (credittext.getText().toString().equals("") || credittext2.getText().toString().equals("")) {
                            Utilty.showmessage(activity, "لطفا قیمت ها را وارد کنید");
                        } else {
                            Editpricecalendar(date, idproduct,
                                    new BigInteger(FormatHelper.ToEnglishNumber(credittext.getText().toString())),
                                    new BigInteger(FormatHelper.ToEnglishNumber(credittext2.getText().toString())), rellstatus, textprice, persianprice, addaddedprice);
                            dialog.dismiss();
                        }
                    }
                });


        // The default button resets the day through Defaultpricehome, passing persianprice in the
        // textaddedprice slot, and closes the dialog without waiting for the answer.
        rellstatus1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Defaultpricehome(date, idproduct, textprice, persianprice, addaddedprice, rellstatus);
                        dialog.dismiss();
                    }
                });
        norell.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Asks before freeing a day; only yes calls ReserveDate, with the event's code as status. The
     * date was already converted by the subscriber and goes through Utilty.ToEnglishNumber again.
     */
    public void dialogreserve(Activity activity, final int idproduct, final String date, final int reserve, final RelativeLayout rellmain, final RelativeLayout rellstatus, final TextView textview, final CalendarDatum item, final ArrayList<Integer> reserveslist, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogview = inflater.inflate(R.layout.dialog_calender, null);
        builder.setView(dialogview);

        final AppCompatButton btnyes = ((AppCompatButton) dialogview.findViewById(R.id.yes));
        final AppCompatButton btnno = ((AppCompatButton) dialogview.findViewById(R.id.no));
        final RelativeLayout rellyes = ((RelativeLayout) dialogview.findViewById(R.id.yesrell));
        final RelativeLayout norell = ((RelativeLayout) dialogview.findViewById(R.id.norell));
        TextView txyek = (TextView) dialogview.findViewById(R.id.txyek);
        txyek.setText("این تاریخ از لیست رزرو شده ها خارج شود ؟ ");

        dialog = builder.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


        rellyes.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        ReserveDate(idproduct, Utilty.ToEnglishNumber(date), reserve, rellmain, rellstatus, textview, item,
                                reserveslist, position);
                        dialog.dismiss();
                    }
                });


        norell.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {

        // Unregisters from EventBus, then empties the static prices list and responsedata so a
        // later instance does not start with them.
        EventBus.getDefault().unregister(this);

        prices.clear();
        responsedata.clear();
        super.onDestroy();
    }

    /**
     * Requests one month, and from its callback the next, so the three months load strictly one
     * after another. date must be "yyyy/MM"; its two halves go into listmonth before the request
     * is made.
     */
    public void sendrequestcalendar(int idproduct, final String date) {
        // split with limit 2 gives year and month, so "1403/05" yields "1403" and "05".
        String splitdata[] = date.split("/", 2);
        listmonth.add(new utilitycalender(splitdata[0], splitdata[1]));
        String array = "1398/04/16";
        String forgg[] = array.split("/", 2);
        String m = forgg[1];
        String monthhh[] = m.split("/", 2);

        Utilty.showstatusnet(getActivity());

        if (Utilty.showstatusnet(getActivity())) {
            try {
                sendcalendarservicee service = retrofit.create(sendcalendarservicee.class);
                Call<Getcalendar> call = service.getcalendar(pref.Ucode(), pref.Token(), pref.getIMEI(), pref.Username(), pref.Password(), pref.getcity(), pref.getVersion(), idproduct, date);
                call.enqueue(new Callback<Getcalendar>() {
                    @Override
                    public void onResponse(Call<Getcalendar> call, Response<Getcalendar> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!pref.Username().equals("") || !pref.Password().equals(""))
                                    Utilty.Login(getActivity(), retrofit, pref);
                            }
                            // Each response overwrites urleditprice and showaddedprice, so the
                            // third month's values are the ones kept.
                            urleditprice = response.body().getEditBasePriceUrl();
                            showaddedprice = response.body().getShowAddedGuestPrice();

                            custom_calender2.this.responsedata.add(response.body());
                            // monthposition goes up before the check. The first response takes it
                            // from 1 to 2 and asks for month + 1, the second takes it to 3 and
                            // asks for month + 2, and the third takes it to 4, which ends the
                            // chain.
                            custom_calender2.this.monthposition = custom_calender2.this.monthposition + 1;
                            // all three months are loaded once monthposition passes 3
                            if (custom_calender2.this.monthposition > 3) {
                                // The help URL and TypeOrder are taken from the third response
                                // only.
                                urlhhelp = response.body().getHelpUrl();
                                takanduriafasle = response.body().getTypeOrder();
                                // Product type 2 or TypeOrder 1 forces price mode. radiostatus
                                // false makes the radiogroup skip its next change.
                                if (DataAdaptermanagement.type == 2 || takanduriafasle == 1) {
                                    jadidpricerell.setVisibility(View.VISIBLE);

                                    submitText.setText("ثبت تغییرات قیمت");
                                    reserve = false;
                                    if (showaddedprice) {
                                        addedrell.setVisibility(View.VISIBLE);
                                    } else {
                                        addedrell.setVisibility(View.GONE);
                                    }

                                    radiostatus = false;
                                    reserverell.setBackgroundResource(R.drawable.rel_shape);

                                    pricerll.setBackgroundResource(R.drawable.rel_shape_select);
                                    reservetext.setTextColor(blackcolor);
                                    pricetext.setTextColor(whitecolor);
                                }
                                // A reload refreshes the lists in place. For a month starting on
                                // Tuesday the first ten cells (seven day-0, three blanks) are
                                // kept, and everything from index 10, the first day 1, is cut
                                // before the new days go in.
                                if (jadid) {
                                    calenderlist_custom.endbaze = "";
                                    calenderlist_custom.startbaze = "";
                                    calenderlist_custom.startpos = 0;
                                    calenderlist_custom.endpos = 0;
                                    credittext.setText("");
                                    credittextadded.setText("");
                                    price = 0;
                                    // drop the old days and keep the leading placeholder cells
                                    for (int j = 0; j < firstMonthDays.size(); j++) {

                                        if (firstMonthDays.get(j).getDay() == 1) {
                                            firstMonthDays.subList(j, firstMonthDays.size()).clear();
                                            break;

                                        }

                                    }
                                    // The current month is refreshed and redrawn at once, after
                                    // its adapter drops its reserve marks and prices.
                                    firstMonthDays.addAll(responsedata.get(0).getCalendarData());

                                    calenderlist2.removereservemain();
                                    calenderlist2.deleteprice();
                                    calenderlist2.notifyDataSetChanged();
                                    // The other two months are refreshed 500 ms later, after
                                    // prices and reservelist have been emptied.
                                    new Handler().postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {

                                                    prices.clear();
                                                    reservelist.clear();
                                                    for (int k = 0; k < secondMonthDays.size(); k++) {

                                                        if (secondMonthDays.get(k).getDay() == 1) {
                                                            secondMonthDays.subList(k, secondMonthDays.size()).clear();
                                                            break;

                                                        }

                                                    }
                                                    secondMonthDays.addAll(responsedata.get(1).getCalendarData());

                                                    for (int m = 0; m < thirdMonthDays.size(); m++) {

                                                        if (thirdMonthDays.get(m).getDay() == 1) {
                                                            thirdMonthDays.subList(m, thirdMonthDays.size()).clear();
                                                            break;

                                                        }

                                                    }
                                                    thirdMonthDays.addAll(responsedata.get(2).getCalendarData());

                                                    calenderlist1.removereservemain();
                                                    calenderlist0.removereservemain();
                                                    calenderlist1.deleteprice();
                                                    calenderlist0.deleteprice();
                                                    calenderlist1.notifyDataSetChanged();
                                                    calenderlist0.notifyDataSetChanged();


                                                }
                                            }, 500);
                                } else {


                                    // On first load the adapter is built only now, when
                                    // responsedata holds all three months it reads. An offscreen
                                    // limit of 2 keeps all three pages alive, and item 2 opens on
                                    // the current month.
                                    customViewPagerAdapter = new CustomViewPagerAdapter(getActivity());
                                    mPager.setAdapter(customViewPagerAdapter);


                                    mPager.setOffscreenPageLimit(2);

                                    mPager.setCurrentItem(2);
                                }
                                // On either path the scroll view returns to the top and both
                                // loading overlays are hidden.
                                scrollView.fullScroll(ScrollView.FOCUS_UP);
                                statusw0.setVisibility(View.GONE);
                                statusw.setVisibility(View.GONE);
                                // The guided tour runs once. After 2000 ms, if the fragment is
                                // still attached, four prompts follow in turn: rellchange,
                                // rellhelp, reserverell, then pricerell. Each is built only when
                                // the one before is pressed outside its target. The flag is
                                // cleared as soon as the first prompt is shown.
                                if (pref.Firsthelpcalendar()){
                                    new Handler().postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {

                                                    if (getActivity() != null) {
                                                        // Both fonts are loaded from the app's assets on
                                                        // each run of the tour and shared by all four
                                                        // prompts.
                                                        Typeface fontRegular = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                                                        Typeface fontBold = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");

                                                        // chain of first-run hints, each shown when the previous one reports state 8
                                                        new MaterialTapTargetPrompt.Builder(custom_calender2.this)
                                                                .setTarget(R.id.rellchange)
                                                                .setPrimaryTextTypeface(fontBold)
                                                                .setSecondaryTextTypeface(fontRegular)
                                                                .setPrimaryText("تغییر قیمت \u200dپایه")
                                                                .setSecondaryText("از اینجا می توانید قیمت \u200dپایه اقامتگاه را برای تمام طول سال مشخص کنید و در صورتی که در بعضی از روزها تغییر قیمت دارید از تقویم زیر آنها را اعمال کنید")
                                                                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                    @Override
                                                                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                                        if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                                                            new MaterialTapTargetPrompt.Builder(custom_calender2.this)
                                                                                    .setTarget(R.id.rellhelp)
                                                                                    .setPrimaryTextTypeface(fontBold)
                                                                                    .setSecondaryTextTypeface(fontRegular)
                                                                                    .setPrimaryText("راهنما")
                                                                                    .setSecondaryText("در این بخش بصورت کامل شیوه کار با تقویم رزرو و تقویم قیمت را توضیح داده ایم")
                                                                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                                        @Override
                                                                                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                                                            if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                                                                                new MaterialTapTargetPrompt.Builder(custom_calender2.this)
                                                                                                        .setTarget(R.id.reserverell)
                                                                                                        .setPrimaryTextTypeface(fontBold)
                                                                                                        .setSecondaryTextTypeface(fontRegular)
                                                                                                        .setPrimaryText("ثبت رزرو های شخصی")
                                                                                                        .setSecondaryText("با کلیک بر روی این قسمت می توانید هر روز را که شخصا رزرو داده اید , \u200dپر(رزرو) یا خالی کنید تا بر روی تقویم سایت نمایش داده شود")
                                                                                                        .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                                                            @Override
                                                                                                            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                                                                                if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                                                                                                    new MaterialTapTargetPrompt.Builder(custom_calender2.this)
                                                                                                                            .setTarget(R.id.pricerell)
                                                                                                                            .setPrimaryTextTypeface(fontBold)
                                                                                                                            .setSecondaryTextTypeface(fontRegular)
                                                                                                                            .setPrimaryText("تغییر قیمت")
                                                                                                                            .setSecondaryText("از اینجا می توانید قیمت های خود را در روزهای مختلف تغییر دهید")
                                                                                                                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                                                                                @Override
                                                                                                                                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                                                                                                }
                                                                                                                            })
                                                                                                                            .show();
                                                                                                                }
                                                                                                            }
                                                                                                        })
                                                                                                        .show();
                                                                                            }
                                                                                        }
                                                                                    })
                                                                                    .show();
                                                                        }
                                                                    }
                                                                })
                                                                .show();

                                                        pref.setFirsthelpcalendar(false);
                                                    }
                                                }
                                            }, 2000);
                                }


                            } else {
                                // request the following months one after another
                                if (month == 11) {
                                    // For month 11 the second request is month 12 of the same year
                                    // ("12" needs no padding), and the third is month 1 of the
                                    // next year.
                                    if (monthposition == 2) {
                                        String idyear = Integer.toString(year);
                                        String idmonth = Integer.toString(month + 1);


                                        if (month + 1 < 10) {
                                            idmonth = "0" + idmonth;
                                        }


                                        sendrequestcalendar(idproduct, idyear + "/" + idmonth);

                                    }
                                    if (monthposition == 3) {
                                        String idyear = Integer.toString(year + 1);

                                        sendrequestcalendar(idproduct, idyear + "/" + "01");

                                    }
                                } else if (month == 12) {
                                    // For month 12 both later months fall in the next year, "01"
                                    // and then "02".
                                    if (monthposition == 2) {
                                        String idyear = Integer.toString(year + 1);

                                        sendrequestcalendar(idproduct, idyear + "/" + "01");
                                    }
                                    if (monthposition == 3) {
                                        String idyear = Integer.toString(year + 1);

                                        sendrequestcalendar(idproduct, idyear + "/" + "02");

                                    }

                                } else if (month < 11) {
                                    // For months 1 to 10 both later months stay in the same year
                                    // and are padded to two digits, so month 8 asks for "1403/09"
                                    // and then "1403/10".
                                    if (monthposition == 2) {
                                        String idyear = Integer.toString(year);
                                        String idmonth = Integer.toString(month + 1);


                                        if (month + 1 < 10) {
                                            idmonth = "0" + idmonth;
                                        }


                                        sendrequestcalendar(idproduct, idyear + "/" + idmonth);

                                    }
                                    if (monthposition == 3) {
                                        String idyear = Integer.toString(year);
                                        String idmonth = Integer.toString(month + 2);

                                        if (month + 2 < 10) {
                                            idmonth = "0" + idmonth;
                                        }


                                        sendrequestcalendar(idproduct, idyear + "/" + idmonth);

                                    }
                                }
                            }
                        } else {
                            // A null body hides the overlays and ends the chain without advancing
                            // monthposition, so the pager is not built.
                            statusw0.setVisibility(View.GONE);
                            statusw.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(Call<Getcalendar> call, Throwable t) {
                        // A failed request ends the chain the same way, as does an exception
                        // below.
                        statusw0.setVisibility(View.GONE);
                        statusw.setVisibility(View.GONE);
                    }
                });

            } catch (Exception e) {
                statusw0.setVisibility(View.GONE);
                statusw.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each service interface sends the same seven headers taken from PrefManager, and
     * retrofit.create builds it against the injected Retrofit's base URL.
     */
    private interface editpriceservise {
        /**
         * A GET carrying the day, product id, price and added guest price as query parameters.
         */
        @GET("EditPriceCalendar")
        Call<General> editPriceCalendar(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei
                , @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                @Query("Date") String date, @Query("ProductId") int idproduct, @Query("Price") BigInteger price,
                                @Query("AddedGuestPrice") BigInteger addedgest
        );
    }

    /**
     * A GET with only the day and product id; the response carries Price and AddedPrice.
     */
    private interface Defaultpricservise {

        @GET("DefaultPriceHome")
        Call<ResponseDefault> defaultPriceHome(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei
                , @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                        @Query("Date") String date, @Query("ProductId") int idproduct

        );
    }


    private interface sendcalendarservicee {
        /**
         * A POST whose only inputs are the productid and date query parameters, so its body is
         * empty.
         */
        @POST("getcalendar")
        Call<Getcalendar> getcalendar(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei
                , @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                    @Query("productid") int idproduct, @Query("date") String date
        );
    }

    /**
     * Status carries the code from the event: on success 1 reserves the day and any other value
     * frees it.
     */
    private interface reserveservise {
        @GET("ReserveDate")
        Call<General> reserveDate(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei
                , @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                @Query("ProductId") int idproduct, @Query("Date") String date, @Query("Status") int status
        );
    }

    private interface getHelpservise {
        /**
         * Page names the help page, such as "HelpCalendar" from the help button.
         */
        @GET("GetHelp")
        Call<GetHelp> getHelp(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei
                , @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                @Query("Page") String help
        );
    }

    private interface reserveservisedates {
        /**
         * A multipart POST carrying the reserve JSON as its single part, "Dates".
         */
        @Multipart
        @POST("ReserveDates")
        Call<General> reserveDates(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei
                , @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                @Part("Dates") RequestBody date
        );
    }

    private interface neweditpriceservise {

        /**
         * A form-encoded POST: the dates go in the body as repeated Dates fields, while the
         * product id and prices stay in the query string.
         */
        @FormUrlEncoded
        @POST("EditPricesCalendar")
        Call<General> editPricesCalendar(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei
                , @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                @Field("Dates") ArrayList<String> date, @Query("ProductId") int idproduct, @Query("Price") BigInteger price, @Query("AddedGuestPrice") BigInteger addedgest

        );
    }

}
