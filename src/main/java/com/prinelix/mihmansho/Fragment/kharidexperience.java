/*
 * Runs the booking and payment screen for one experience item whose id arrives in the intent
 * extras. At startup, requestcode fetches the item details, and load fills the header, seeds one
 * adult guest, builds the guest and bank lists and asks for the first price quote. The adult,
 * child and infant counters, the discount-code button, the cancel control and coupon events posted
 * over EventBus all share the count, guest, coupon and discount fields, and each of them asks for
 * a new quote through callpricetour or getdiscount. The pay button copies the guest rows into
 * parallel lists and sends the request. Error code 15 asks the user to confirm and resends with
 * flag 1, and code 1005 starts a payment whose gateway address opens in a browser.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Adapter.ListItem;
import com.prinelix.mihmansho.Adapter.listcoupen;
import com.prinelix.mihmansho.Adapter.listguest;
import com.prinelix.mihmansho.Adapter.listroom;
import com.prinelix.mihmansho.Adapter.paymentlist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.BankParsian;
import com.prinelix.mihmansho.Model.Calprice;
import com.prinelix.mihmansho.Model.Detailrequest;
import com.prinelix.mihmansho.Model.Getroom;
import com.prinelix.mihmansho.Model.Payment;
import com.prinelix.mihmansho.Model.UserCopoun;
import com.prinelix.mihmansho.Model.guestmodel;
import com.prinelix.mihmansho.Model.requesttour;
import com.prinelix.mihmansho.Model.roommodel;
import com.prinelix.mihmansho.Model.selectrooom;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.calpricehome;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Implements MyListener so login outcomes can reach this screen: a successful login reloads the
 * item details, and an invalid one shows the message and opens the login screen.
 */
public class kharidexperience extends AppCompatActivity  implements MyListener
{

    /**
     * Every Retrofit interface below sends the same seven headers, read from PrefManager on each
     * call, so one changed stored credential affects all of them at once.
     */
    private interface postservice {
        /**
         * Returns the detail record for one subproduct id. requestcode calls it, and load consumes
         * the result when the error code is "0".
         */
        @GET("showdetailrequestexperience")
        Call<Detailrequest> showdetailrequestexperience(@Header("ucode") String ucode,
                                      @Header("Token") String Token,
                                      @Header("IMEI") String IMEI,
                                      @Header("username") String username,
                                      @Header("password") String password,
                                      @Header("city") int city,
                                      @Header("version") String version,
                                      @Query("subproductid") int subproductid);

    }

    private interface callpriceservice {
        /**
         * Form-encoded price quote. countguest is the sum of adult, child and infant counts, and
         * Copoun carries couponId, where 0 means no coupon.
         */
        @FormUrlEncoded
        @POST("calpriceexperience")
        Call<Calprice> calpriceexperience(@Header("ucode") String ucode,
                                 @Header("Token") String Token,
                                 @Header("IMEI") String IMEI,
                                 @Header("username") String username,
                                 @Header("password") String password,
                                 @Header("city") int city,
                                 @Header("version") String version,
                                 @Field("discountcode") String discountcode ,
                                 @Field("subproductid") int subproductid,
                                 @Field("countguest")int count,
                                 @Field("Copoun")int copoun);

    }


    /**
     * Room lookup for the given head counts. sendgetroom takes the first room it returns.
     */
    private interface getroomservise {
        @POST("getroom")
        Call<Getroom> getroom(@Header("ucode") String ucode,
                                @Header("Token") String Token,
                                @Header("IMEI") String IMEI,
                                @Header("username") String username,
                                @Header("password") String password,
                                @Header("city") int city,
                                @Header("version") String version,
                                @Query("subproductid") int subproductid,
                                @Query("countadult")int counadult,
                                @Query("countchildren")int countchild,
                                @Query("countinfant")int countinfant);

    }


    private interface requestdiscount {
        /**
         * Discount check sends the per-type counts and their total. The discount button always
         * passes room as 0.
         */
        @GET("getdiscount")
        Call<Calprice> getdiscount(@Header("ucode") String ucode,
                                 @Header("Token") String Token,
                                 @Header("IMEI") String IMEI,
                                 @Header("username") String username,
                                 @Header("password") String password,
                                 @Header("city") int city,
                                 @Header("version") String version,
                                 @Query("discountcode") String discountcode,
                                 @Query("subproductid") int subproductid,
                                 @Query("countadult")int counadult,
                                 @Query("countchildren")int countchild,
                                 @Query("countinfant")int countinfant,
                                 @Query("room")int room,
                                 @Query("countguest")int guestcount);

    }

    private interface requesttourservise {
        @FormUrlEncoded
        @POST("sendrequestexperience")
        Call<requesttour> sendrequestexperience(@Header("ucode") String ucode,
                                    @Header("Token") String Token,
                                    @Header("IMEI") String IMEI,
                                    @Header("username") String username,
                                    @Header("password") String password,
                                    @Header("city") int city,
                                    @Header("version") String version,
                                    @Field("discountcode") String discountcode,
                                    @Field("subproductid") int subproductid,
                                    @Field("flag") int flag,
                                    @Field("guestid") ArrayList<Integer> guestid,
                                    @Field("guestname") ArrayList<String>  guestname,
                                    @Field("guestfathername") ArrayList<String>  guestfathername,
                                    @Field("guestnationalid") ArrayList<String>  guestnationalid,
                                    @Field("guestgender") ArrayList<Boolean>  guestgender,
                                    @Field("Copoun") int copoun
                                            );

    }

    /**
     * Starts payment for an order id. sendrequesttour passes typepayment 2 and the payer value of
     * the selected bank.
     */
    private interface paymentservise {
        @POST("payment")
        Call<Payment> payment(@Header("ucode") String ucode,
                                @Header("Token") String Token,
                                @Header("IMEI") String IMEI,
                                @Header("username") String username,
                                @Header("password") String password,
                                @Header("city") int city,
                                @Header("version") String version,
                                @Query("typepayment") int typepayment,
                                @Query("payerbank") int payerbank,
                                @Query("orderid") int orderid

                                );
    }






    /**
     * Static, so its value is shared by every instance of this screen. onCreate resets it to 1.
     */
    public static int numberroom;
    PrefManager prefManager;
    EditText discountCodeInput ;
    ProgressBar mblghProgress , etebarProgress , totalProgress ;
    AppCompatButton discountButton ;
    TextView tourNameText ,  hostNameText , dateText , timeText , infantCountText , childCountText, adultCountText, creditText , priceText , totalText , discountText ;
    listguest guestAdapter;
    listroom roomAdapter;
    paymentlist paymentAdapter;
    RecyclerView guestRecycler;
    RecyclerView paymentRecycler;
    GridLayoutManager paymentLayoutManager;
    AppCompatButton payButton;
    TextView childWarningText,infantWarningText;
    /**
     * Holds one guest row per person, added to and removed from its end by the counter buttons.
     * load seeds it with a single row for the starting adult.
     */
    List<guestmodel> guests = new ArrayList<>();
    List<BankParsian> paymentBanks = new ArrayList<>();
    /**
     * Each of these four lists holds exactly one element, added in load. The counter handlers
     * overwrite index 0 with the current count, which only works once load has run.
     */
    ArrayList<Integer> adultCounts = new ArrayList<>() ;
    ArrayList<Integer> childCounts = new ArrayList<>() ;
    ArrayList<Integer> infantCounts = new ArrayList<>() ;
    ArrayList<Integer> reserveIds = new ArrayList<>() ;
    /**
     * Parallel lists rebuilt on every pay tap, so that index i describes guests.get(i). guestIds
     * holds a single 0.
     */
    ArrayList<Integer> guestIds = new ArrayList<>() ;
    ArrayList<String> guestNames = new ArrayList<>() ;
    ArrayList<String> guestFathernames = new ArrayList<>() ;
    ArrayList<String> guestNationalIds = new ArrayList<>() ;
    ArrayList<Boolean> guestGenders = new ArrayList<>() ;


    List<roommodel> rooms = new ArrayList<>();
    RecyclerView roomRecycler;
    RelativeLayout roomContainerLayout;
    CardView cardView;
    LinearLayout discountLayout;
    RelativeLayout cancelLayout, discountInputLayout;
    TextView discountText2;
    RecyclerView couponRecycler;
    LinearLayout couponLayout;
    listcoupen couponAdapter;
    RelativeLayout infantAddButton ,childAddButton ,adultAddButton ,infantRemoveButton ,childRemoveButton ,adultRemoveButton ;

    /**
     * Item id read from the intent. It is reused for every quote, booking and reload.
     */
    int tourId ;

    /**
     * couponId 0 means no coupon is chosen. requestId is filled from the booking response and
     * passed on as the payment order id.
     */
    int requestId , adultCount ,childCount, infantCount ,payerBank , couponId=0 ;
    String discountCode ;

    List<UserCopoun> userCoupons = new ArrayList<>() ;
    /**
     * couponCleared turns true once a coupon event arrives. It stops quote responses from
     * rebuilding the coupon list and makes pay send an empty discount code. When discountApplied
     * is true, pay drops the coupon id and quotes label the discount.
     */
    Boolean couponCleared=false , discountApplied=false;

    CircleImageView hostImage;
    /**
     * Handles a coupon choice posted over EventBus. It hides the coupon list and code input,
     * records the coupon id and re-quotes with it. For example, with 1 adult and 1 child and
     * coupon 7, it sends count 2 and Copoun 7.
     */
    @Subscribe
    public void OnCustomEvent( calpricehome event){
        couponLayout.setVisibility(View.GONE);
        couponRecycler.setVisibility(View.GONE);
        discountInputLayout.setVisibility(View.GONE);
        couponCleared=true ;
        discountApplied=false ;
        int couponIdValue=event.getcalpricehome();
        couponId=couponIdValue ;
        callpricetour(discountCode,tourId,adultCount + childCount + infantCount , couponIdValue);
    }

    /**
     * Wraps the base context with ViewPump, so interceptors configured elsewhere apply to the
     * views this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }




    /**
     * Shows the message, then opens the login screen. This activity is not finished, so it stays
     * on the back stack.
     */
    @Override
    public void callbackinvalid(String messege) {
        Utilty.showmessage(this,messege);
        Intent intent  = new Intent(kharidexperience.this,loginactivity.class) ;
        startActivity(intent);
    }

    /**
     * After a successful login, fetches the details again for the same tourId.
     */
    @Override
    public void callbacksuccses() {
        requestcode(tourId);
    }

    @Override
    public void version() {

    }

    /**
     * The isRegistered guard matters because onStart can run several times, and EventBus throws if
     * the same subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Pairs with the registration in onStart, so no coupon events reach this activity after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Filled by the injection call in onCreate, which must happen before requestcode runs at the
     * end of onCreate.
     */
    @Inject
    Retrofit retrofit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.khariddialog);

        ((Application)getApplication()).getNetComponentjadid("john_doe").inject(this);

        // getExtras() must be non-null. getInt returns 0 when the "id" key is absent.
        tourId = getIntent().getExtras().getInt("id") ;

        // Starts at one adult, matching the single guest row and the adultCounts value of 1 that
        // load adds.
        adultCount=1 ;
        numberroom=1 ;


        prefManager=new PrefManager(this) ;
        Utilty   utilty = new Utilty(this);

        tourNameText = findViewById(R.id.name) ;
        hostNameText = findViewById(R.id.mizban) ;
        hostImage = findViewById(R.id.hostimage);
        dateText = findViewById(R.id.date) ;
        timeText = findViewById(R.id.zaman) ;
        infantAddButton=findViewById(R.id.relladd);
        childAddButton=findViewById(R.id.relladd2);
        adultAddButton=findViewById(R.id.relladd3);
        infantRemoveButton=findViewById(R.id.rellremove);
        childRemoveButton=findViewById(R.id.rellremove2);
        adultRemoveButton=findViewById(R.id.rellremove3);
        infantCountText=findViewById(R.id.number) ;
        childCountText=findViewById(R.id.number2) ;
        adultCountText=findViewById(R.id.number3) ;
        childWarningText=findViewById(R.id.warningchild) ;
        infantWarningText=findViewById(R.id.warninginfant) ;
        creditText = findViewById(R.id.etebar) ;
        priceText = findViewById(R.id.mblgh) ;


        discountCodeInput = findViewById(R.id.takhfifcode);
        totalText = findViewById(R.id.total) ;

        mblghProgress = findViewById(R.id.progressmblgh);
        etebarProgress = findViewById(R.id.progressetebar);
        totalProgress = findViewById(R.id.progresstotal);

        discountButton = findViewById(R.id.buttontakhfif) ;
        discountText = findViewById(R.id.discount) ;
        guestRecycler = findViewById(R.id.recyclerguest);
        paymentRecycler = findViewById(R.id.recyclerpayment);
        payButton = findViewById(R.id.buttonpardakht);
        Spinner roomSpinner = (Spinner) findViewById(R.id.spinnerroom) ;
        roomRecycler = findViewById(R.id.recyclerroom) ;
        roomContainerLayout = findViewById(R.id.rellotagh);

        cardView = findViewById(R.id.card_view3);

        couponRecycler = findViewById(R.id.recycler_coupen);

        discountLayout = findViewById(R.id.relldiscount);
        cancelLayout = findViewById(R.id.rellcancell);
        discountInputLayout = findViewById(R.id.relltakhfif);
        discountText2 = findViewById(R.id.texttakhfif);
        couponLayout = findViewById(R.id.mtncoupen);

        // Removes initial focus from the code field so the keyboard does not open on entry.
        discountCodeInput.clearFocus();

        // Adds one infant. The null check blocks taps until load has created the adapter and
        // seeded the count lists. Example: with 1 adult, 0 children and 0 infants, a tap makes
        // infantCount 1 and sends count 2 to the quote.
        infantAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guestAdapter == null) return;
                infantCount++ ;
                infantCountText.setText(Integer.toString(infantCount));
                guests.add(new guestmodel("" ,"" , "" , true));
                infantCounts.set(0 , infantCount);
                callpricetour(discountCode, tourId, adultCount + childCount + infantCount, couponId);
                guestAdapter.addItem();
            }
        });
        infantRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps at zero, so the count cannot go negative. It removes the last guest
                // row, whichever counter added that row, and then re-quotes with the smaller
                // total.
                if (guestAdapter == null || infantCount == 0) return;
                infantCount-- ;
                if(infantCount<0)
                    infantCount=0;
                infantCountText.setText(Integer.toString(infantCount));
                if(guests.size()>0) {
                    guests.remove(guests.size()-1);
                }
                infantCounts.set(0 , infantCount);
                callpricetour(discountCode, tourId, adultCount + childCount + infantCount, couponId);
                guestAdapter.addItem();
            }
        });

        // Calling setText in the infant handlers fires this watcher, which shows spinners and
        // hides the amounts until the quote response or onrequestfailed makes them visible again.
        infantCountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mblghProgress.setVisibility(View.VISIBLE);
                etebarProgress.setVisibility(View.VISIBLE);
                totalProgress.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.GONE);
                totalText.setVisibility(View.GONE);
                creditText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Adds one child the same way the infant button does: it appends a guest row, updates
        // index 0 of childCounts and re-quotes with the new total.
        childAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guestAdapter == null) return;
                childCount++ ;
                childCountText.setText(Integer.toString(childCount));
                guests.add(new guestmodel("" ,"" , "" , true));
                childCounts.set(0 , childCount);
                callpricetour(discountCode,tourId,adultCount + childCount + infantCount , couponId);
                guestAdapter.addItem();
            }
        });
        // Removes one child, unless the count is already 0. It drops the last guest row and
        // re-quotes.
        childRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (guestAdapter == null || childCount == 0) return;
                childCount-- ;
                if(childCount<0)
                    childCount=0;
                childCountText.setText(Integer.toString(childCount));
                if(guests.size()>0) {
                    guests.remove(guests.size()-1);
                }
                childCounts.set(0 , childCount);
                callpricetour(discountCode,tourId,adultCount + childCount + infantCount , couponId);
                guestAdapter.addItem();
        }
        });

        // Shows spinners when the child count text changes, for the same reason as the infant
        // watcher.
        childCountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mblghProgress.setVisibility(View.VISIBLE);
                etebarProgress.setVisibility(View.VISIBLE);
                totalProgress.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.GONE);
                totalText.setVisibility(View.GONE);
                creditText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Adds one adult. Example: from the starting 1 adult, a tap makes adultCount 2, adds a
        // third... more precisely a second guest row, and sends count 2.
        adultAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guestAdapter == null) return;
                adultCount++ ;
                adultCountText.setText(Integer.toString(adultCount));
                guests.add(new guestmodel("" ,"" , "" , true));
                adultCounts.set(0 , adultCount);
                callpricetour(discountCode,tourId,adultCount + childCount + infantCount , couponId);
                guestAdapter.addItem();
            }
        });
        // Removes one adult while the count is above 0. It drops the last guest row and re-quotes.
        adultRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (guestAdapter == null || adultCount == 0) return;
                adultCount-- ;
                if(adultCount<0)
                    adultCount=0;
                adultCountText.setText(Integer.toString(adultCount));
                if(guests.size()>0) {
                    guests.remove(guests.size()-1);
                }
                adultCounts.set(0 , adultCount);
                callpricetour(discountCode,tourId,adultCount + childCount + infantCount ,couponId);
                guestAdapter.addItem();
            }
        });

        // Shows spinners when the adult count text changes, for the same reason as the infant
        // watcher.
        adultCountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mblghProgress.setVisibility(View.VISIBLE);
                etebarProgress.setVisibility(View.VISIBLE);
                totalProgress.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.GONE);
                totalText.setVisibility(View.GONE);
                creditText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // Stores the typed code in discountCode, so later quotes and the booking reuse it. It then
        // checks the code with room 0 and the summed guest count.
        discountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mblghProgress.setVisibility(View.VISIBLE);
                etebarProgress.setVisibility(View.VISIBLE);
                totalProgress.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.GONE);
                totalText.setVisibility(View.GONE);
                creditText.setVisibility(View.GONE);
                discountCode = discountCodeInput.getText().toString();
                getdiscount(discountCode , tourId, adultCount, childCount, infantCount, 0, adultCount + infantCount + childCount);
            }
        });

        // Builds the booking payload from the current guest rows and sends it.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing first keeps repeated taps from appending a second copy of every guest.
                guestNames.clear();
                guestFathernames.clear();
                guestNationalIds.clear();
                guestGenders.clear();
                guestIds.clear();
                guestIds.add(0);

                // Fills the lists in the same order as guests, keeping the four lists
                // index-aligned.
                for (int i = 0; i < guests.size(); i++) {
                    guestNames.add(guests.get(i).getName());
                    guestFathernames.add(guests.get(i).getFathername());
                    guestNationalIds.add(guests.get(i).getCodemeli());
                    guestGenders.add(guests.get(i).getgender());
                }

                // A code discount and a coupon are never sent together: this keeps whichever one
                // the flags point to.
                if (discountApplied)
                    couponId = 0;
                if (couponCleared)
                    discountCode = "";

                // Sends flag 0 on the first attempt. A code-15 response leads to a resend with
                // flag 1.
                sendrequesttour(discountCode, tourId , 0,
                        adultCounts, childCounts, infantCounts,  reserveIds ,
                        guestIds , guestNames, guestFathernames , guestNationalIds , guestGenders , couponId);

                // This runs after the request is queued but before its callback. Retrofit delivers
                // callbacks on the main thread once this handler returns, so payerBank is set
                // before sendpayment reads it. If no bank is selected, payerBank keeps its earlier
                // value.
                for (int i = 0; i < paymentBanks.size(); i++) {
                    if (paymentBanks.get(i).getSelected()) {
                        payerBank = paymentBanks.get(i).getPayer();
                        break;
                    }
                }

            }
        });

        // Starts the details load. The counter buttons stay inactive until it completes.
        requestcode(tourId);


        // Drops the chosen coupon or code. It unselects every coupon, resets couponId and
        // discountCode, re-quotes without a discount, and shows the coupon and code inputs again.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                discountLayout.setVisibility(View.GONE);
                for (int i=0 ; i<userCoupons.size() ; i++)
                    userCoupons.get(i).setSelect(false);
                couponAdapter.notifyDataSetChanged();
                discountCode = "" ;
                couponId=0 ;
                callpricetour(discountCode,tourId,adultCount + childCount + infantCount ,couponId);
                couponLayout.setVisibility(View.VISIBLE);
                couponRecycler.setVisibility(View.VISIBLE);
                discountInputLayout.setVisibility(View.VISIBLE);
                // Resetting couponCleared lets the next quote response rebuild the coupon list.
                couponCleared=false ;
                discountApplied=false ;
                discountCodeInput.setText("");
            }
        });
    }



    /**
     * Validates a discount code against the current counts. On success it writes credit, total and
     * a discount label but leaves priceText unchanged.
     */
    public void getdiscount(final String discountcode ,final int id ,final int countadult, final int countchild, final int countinfant , final int room , final int guetcount){
        Utilty.showstatusnet(this);
        // The request is sent only when showstatusnet reports a connection. Otherwise nothing is
        // shown and the spinners stay visible.
        if(Utilty.showstatusnet(this))
            try {
                retrofit.create(requestdiscount.class).getdiscount(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), discountcode, id,countadult,countchild,countinfant,room,guetcount).enqueue(new Callback<Calprice>() {
                    @Override
                    public void onResponse(Call<Calprice> call, retrofit2.Response<Calprice> response) {

                        // Error code "0" means success. Any other code restores the amount views
                        // and shows the server's description.
                        if(response.body() != null && response.body().getErrorCode().toString().equals("0")) {


                            mblghProgress.setVisibility(View.GONE);
                            etebarProgress.setVisibility(View.GONE);
                            totalProgress.setVisibility(View.GONE);
                            priceText.setVisibility(View.VISIBLE);
                            totalText.setVisibility(View.VISIBLE);
                            creditText.setVisibility(View.VISIBLE);


                            discountText.setVisibility(View.VISIBLE);
                            creditText.setText(FormatHelper.toPersianNumber(response.body().getCreditAccount().toString()));
                            totalText.setText(FormatHelper.toPersianNumber(response.body().getTotalPrice().toString()));
                            discountText.setText(FormatHelper.toPersianNumber(" (" + response.body().getDiscount().toString() + " تخفیف)"));
                        }
                        else{
                            mblghProgress.setVisibility(View.GONE);
                            etebarProgress.setVisibility(View.GONE);
                            totalProgress.setVisibility(View.GONE);
                            priceText.setVisibility(View.VISIBLE);
                            totalText.setVisibility(View.VISIBLE);
                            creditText.setVisibility(View.VISIBLE);
                            if (response.body() != null)
                                Utilty.showmessage(kharidexperience.this, response.body().getErrorDescription());
                        }
                    }
                    // On a network failure, onrequestfailed restores the amount views and shows an
                    // error.
                    @Override
                    public void onFailure(Call<Calprice> call, Throwable t) { onrequestfailed(); }
                });
            } catch (Exception e) {  }
    }

    /**
     * Asks the server for a quote and updates price, credit and total. It also decides which
     * coupon list and discount label to show.
     */
    public void callpricetour(final String discountcode , final int id , final int count , final int copoun){
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this))
            try {
                retrofit.create(callpriceservice.class).calpriceexperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), discountcode, id ,count , copoun).enqueue(new Callback<Calprice>() {
                    @Override
                    public void onResponse(Call<Calprice> call, retrofit2.Response<Calprice> response) {
                        // A missing body is handled like a network failure, so the spinners never
                        // remain stuck.
                        if (response.body() == null) { onrequestfailed(); return; }


                            if(response.body().getErrorCode().toString().equals("0")) {

                                mblghProgress.setVisibility(View.GONE);
                                etebarProgress.setVisibility(View.GONE);
                                totalProgress.setVisibility(View.GONE);
                                priceText.setVisibility(View.VISIBLE);
                                totalText.setVisibility(View.VISIBLE);
                                creditText.setVisibility(View.VISIBLE);
                                priceText.setText(FormatHelper.toPersianNumber(response.body().getPrice().toString()));
                                creditText.setText(FormatHelper.toPersianNumber(response.body().getCreditAccount().toString()));
                                totalText.setText(FormatHelper.toPersianNumber(response.body().getTotalPrice().toString()));

                                // The coupon list is rebuilt only while no coupon event has
                                // arrived, so choosing a coupon does not reset the list under the
                                // user. A new adapter is created only when the list is non-empty.
                                if (!couponCleared) {
                                    userCoupons = response.body().getUserCopounList();
                                    if (response.body().getUserCopounList().size() > 0) {
                                        couponLayout.setVisibility(View.VISIBLE);
                                        couponRecycler.setVisibility(View.VISIBLE);
                                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(kharidexperience.this);
                                        couponRecycler.setItemAnimator(new DefaultItemAnimator());
                                        couponRecycler.setLayoutManager(layoutManager);
                                        couponRecycler.setNestedScrollingEnabled(false);
                                        couponAdapter = new listcoupen(userCoupons, kharidexperience.this);
                                        couponRecycler.setAdapter(couponAdapter);
                                    }
                                }
                                // The three writes to discountText2 run in order, so the last
                                // matching case sets the label: coupon amount, then
                                // discountApplied, then the automatic discount.
                                if (response.body().getCopoun() != 0) {
                                    discountLayout.setVisibility(View.VISIBLE);
                                    discountText2.setText(FormatHelper.toPersianNumber(response.body().getCopoun().toString()) + " کوپن هدیه");
                                }
                                if (discountApplied)
                                    discountText2.setText(FormatHelper.toPersianNumber(response.body().getDiscount().toString()) + " " + "تخفیف");
                                // A non-zero discount while the code field is empty comes from the
                                // server rather than a typed code. In that case the label is shown
                                // and both the cancel control and the code input are hidden.
                                if (response.body().getDiscount() != 0 && discountCodeInput.getText().toString().equals("") ) {
                                    discountLayout.setVisibility(View.VISIBLE);
                                    discountText2.setText(FormatHelper.toPersianNumber(response.body().getDiscount().toString()) + " " + "تخفیف");
                                    cancelLayout.setVisibility(View.GONE);
                                    discountInputLayout.setVisibility(View.GONE);
                                }
                            }

                    }
                    // On a network failure, onrequestfailed restores the amount views and shows an
                    // error.
                    @Override
                    public void onFailure(Call<Calprice> call, Throwable t) { onrequestfailed(); }
                });
            } catch (Exception e) {  }
    }


    /**
     * Hides the three spinners and shows the amounts again, then shows a fixed connection-error
     * message. Every failed quote path uses it.
     */
    private void onrequestfailed() {
        mblghProgress.setVisibility(View.GONE);
        etebarProgress.setVisibility(View.GONE);
        totalProgress.setVisibility(View.GONE);
        priceText.setVisibility(View.VISIBLE);
        totalText.setVisibility(View.VISIBLE);
        creditText.setVisibility(View.VISIBLE);
        Utilty.showmessage(kharidexperience.this, "خطا در ارتباط با سرور");
    }

    /**
     * Shows the server's confirmation text in a yes/no dialog. The dialog is kept in flagDialog so
     * both button handlers can dismiss it.
     */
    public void showflag(String message) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(kharidexperience.this);
        View mView = getLayoutInflater().inflate(R.layout.flagmessage, null);
        mBuilder.setView(mView);
        TextView mtnmessage= (TextView) mView.findViewById(R.id.mtnmessage);
        AppCompatButton yes= (AppCompatButton) mView.findViewById(R.id.yes);
        AppCompatButton no= (AppCompatButton) mView.findViewById(R.id.no);
        flagDialog = mBuilder.create();
        flagDialog.show();

        mtnmessage.setText(message);




        // Resends the booking with flag 1, using the field lists from the last pay tap and the
        // current discountCode and couponId.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendrequesttour(discountCode , tourId , 1, adultCounts, childCounts  ,infantCounts, reserveIds ,
                        guestIds , guestNames, guestFathernames , guestNationalIds , guestGenders , couponId);
                flagDialog.dismiss();

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagDialog.dismiss();

            }
        });

    }


    /**
     * Set each time showflag runs, and read only by that dialog's buttons.
     */
    AlertDialog flagDialog;
    /**
     * Sends the booking. Only the guest lists, discount code, flag and coupon go to the server;
     * the count and reserve lists are accepted as parameters but are not part of the call.
     */
    public void sendrequesttour(final String discountcode , final int id , final int flag, ArrayList<Integer> adultCounts, ArrayList<Integer> childCounts, ArrayList<Integer> infantCounts, ArrayList<Integer> reserveIds, ArrayList<Integer> guestIds, ArrayList<String> guestNames, ArrayList<String> guestFathernames, ArrayList<String> guestNationalIds, ArrayList<Boolean> guestGenders, final int copoun){
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this))
            try {
                retrofit.create(requesttourservise.class).sendrequestexperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), discountcode, id, flag, guestIds, guestNames, guestFathernames, guestNationalIds, guestGenders ,copoun).enqueue(new Callback<requesttour>() {
                    @Override
                    public void onResponse(Call<requesttour> call, retrofit2.Response<requesttour> response) {
                        // A response without a body is dropped with no message.
                        if (response.body() == null) return;

                        // Code 1005 shows the description, saves the returned request id and
                        // starts payment type 2 with the selected bank.
                        if(response.body().getErrorCode() == 1005){

                            Utilty.showmessage(kharidexperience.this, response.body().getErrorDescription() );

                            requestId = response.body().getRequestid() ;

                            sendpayment(2 , payerBank ,requestId);

                        }
                        // 15: ask the user to confirm, then resend with flag 1
                        else if(response.body().getErrorCode() == 15){
                            showflag(response.body().getErrorDescription() );
                        }
                        else{
                            Utilty.showmessage(kharidexperience.this, response.body().getErrorDescription() );
                        }
                    }

                    // A network failure shows a fixed connection-error message.
                    @Override
                    public void onFailure(Call<requesttour> call, Throwable t) { Utilty.showmessage(kharidexperience.this, "خطا در ارتباط با سرور"); }
                });
            } catch (Exception e) {  }
    }


    /**
     * Requests a payment. Its description is always shown, and only code 1005 opens the gateway.
     */
    public void sendpayment(final int typepayment,final int payerbank,final int orderid){
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this))
            try {
                retrofit.create(paymentservise.class).payment(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),typepayment,payerbank, orderid).enqueue(new Callback<Payment>() {
                    @Override
                    public void onResponse(Call<Payment> call, retrofit2.Response<Payment> response) {
                        if (response.body() == null) return;

                        Utilty.showmessage(kharidexperience.this, response.body().getErrorDescription() );
                        if(response.body().getErrorCode() == 1005 ){
                            // Builds the gateway address with addresshelp. It tries a fixed
                            // browser package first, and if that package is missing it clears the
                            // package so any app that handles the address can open it.
                            String addresit = Utilty.addresshelp(response.body().getPgwSite());
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(addresit));
                            // NEW_TASK puts the browser in its own task, separate from this
                            // activity's.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage("com.android.chrome");
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                intent.setPackage(null);
                                startActivity(intent);
                            }


                        }

                    }

                    // A network failure shows a fixed connection-error message.
                    @Override
                    public void onFailure(Call<Payment> call, Throwable t) { Utilty.showmessage(kharidexperience.this, "خطا در ارتباط با سرور"); }
                });
            } catch (Exception e) {  }
    }


    /**
     * Builds spinner items, with a placeholder first and then one item per room, so item i+1 maps
     * to room i. Example: 2 rooms produce 3 items.
     */
    public ArrayList<ListItem> getAllListlead(List<selectrooom> roomnum) {
        ArrayList<ListItem> items = new ArrayList<ListItem>() ;
        ListItem listitem = new ListItem();
        listitem.setData("انتخاب کنید" , R.drawable.tick);
        items.add(listitem);
        for(int i = 0 ; i < roomnum.size() ; i++) {
            listitem = new ListItem();
            listitem.setData(roomnum.get(i).getText() , R.drawable.tick);
            items.add(listitem);
        }
        return items;
    }

    /**
     * Looks up a room for the given counts and writes the first result into rooms at position, or
     * an empty room name when none is returned. position must be a valid index in rooms.
     */
    public void sendgetroom(final int id ,final int adult,final int children,final int infant,final int position){
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this))
            try {
                retrofit.create(getroomservise.class).getroom(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),id,adult,children,infant).enqueue(new Callback<Getroom>() {
                    @Override
                    public void onResponse(Call<Getroom> call, retrofit2.Response<Getroom> response) {
                        // A missing body is ignored, and so is a failed request.
                        if (response.body() == null) return;
                        Utilty.showmessage(kharidexperience.this, response.body().getErrorDescription() );
                        if(response.body().getLisRoom().size()==0){
                            rooms.get(position).setOtagh("");
                        }
                        else{
                            rooms.get(position).setOtagh(response.body().getLisRoom().get(0).getRoomName());
                            rooms.get(position).setRoomid(response.body().getLisRoom().get(0).getRoomId());
                        }
                        roomAdapter.addItem();

                    }

                    @Override
                    public void onFailure(Call<Getroom> call, Throwable t) { }
                });
            } catch (Exception e) {  }
    }
    /**
     * Loads the item details. Code "1001" starts a new login, and code "0" passes the body to
     * load.
     */
    public void requestcode(final int id) {
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this))
            try {
                retrofit.create(postservice.class).showdetailrequestexperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion() ,id).enqueue(new Callback<Detailrequest>() {
                    @Override
                    public void onResponse(Call<Detailrequest> call, retrofit2.Response<Detailrequest> response) {
                        if (response.body() == null) return;
                        // 1001: session expired, log in again with the stored credentials
                        if (response.body().getErrorCode().toString().equals("1001")) {
                            // Login starts only when at least one of the stored username and
                            // password is non-empty.
                            if (!prefManager.Username().equals("") || !prefManager.Password().equals(""))
                                Utilty.Login(kharidexperience.this, retrofit, prefManager);
                        }
                        if (response.body().getErrorCode().toString().equals("0")) {

                            load(response.body());
                        }
                    }
                    // Failures are ignored, so the screen stays empty and the counters stay
                    // inactive.
                    @Override
                    public void onFailure(Call<Detailrequest> call, Throwable t) { }
                });
            } catch (Exception e) {  }
    }

    /**
     * Fills the screen from the detail record. The guest and count lists are seeded before
     * guestAdapter is assigned, and that assignment is what enables the counter buttons.
     */
    public void load(Detailrequest detailRequest){
        roomRecycler.setVisibility(View.GONE);
        roomContainerLayout.setVisibility(View.GONE);
        cardView.setVisibility(View.VISIBLE);
        guests.add(new guestmodel("" , "" , "" , true));
        adultCounts.add(1);
        childCounts.add(0);
        infantCounts.add(0);
        reserveIds.add(0);

        // First quote, sent for the single starting adult: count 1 and couponId 0.
        callpricetour(discountCode,tourId,adultCount + childCount + infantCount , couponId);



        tourNameText.setText(detailRequest.getRequestDetails().getName());
        hostNameText.setText(detailRequest.getRequestDetails().getHostName());
        // Loads the host picture through sizepic at the "120" size into the round image view.
        Glide.with(this).load(Utilty.sizepic( detailRequest.getRequestDetails().getHostImage() , "120")).into(hostImage);
        dateText.setText(FormatHelper.toPersianNumber2(detailRequest.getRequestDetails().getDate()));
        timeText.setText(FormatHelper.toPersianNumber2("رفت :" + detailRequest.getRequestDetails().getTimeWent()+"-" + "برگشت : " + detailRequest.getRequestDetails().getTimeReturn()));
        infantWarningText.setText(FormatHelper.toPersianNumber2("* " + detailRequest.getRequestDetails().getInfantWarningMessage()));
        childWarningText.setText(FormatHelper.toPersianNumber2("* " + detailRequest.getRequestDetails().getChildrenWarningMessage()));
        childWarningText.setTextColor(Color.RED);
        infantWarningText.setTextColor(Color.RED);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        guestRecycler.setLayoutManager(layoutManager);
        // The adapter is given the same guests list the buttons modify, so addItem can show their
        // changes.
        guestAdapter = new listguest(this, guests);
        guestRecycler.setAdapter(guestAdapter);


        // Bank options come from the details, shown two per row in a grid.
        paymentBanks = detailRequest.getRequestDetails().getPaymentBanks();
        paymentLayoutManager = new GridLayoutManager(this, 2);
        paymentAdapter = new paymentlist(paymentBanks, this);
        // Preselects the first bank so pay has a payer even if the user never taps one. This needs
        // at least one bank in the list.
        paymentBanks.get(0).setSelected(true);

        paymentRecycler.setItemAnimator(new DefaultItemAnimator());
        paymentRecycler.setLayoutManager(paymentLayoutManager);
        paymentRecycler.setNestedScrollingEnabled(false);
        paymentRecycler.setAdapter(paymentAdapter);
    }




}
