/*
 * Runs the screen where a user books and pays for a tour. On start it fetches the tour's details
 * through requestcode, and load then builds one of two paths: a room selector with per-room
 * counts, or a single set of adult, child and infant counters. Every change to the counts, the
 * coupon or the discount code sends callpricetour, whose response fills the price, credit and
 * total views. The parallel lists adultcount1, childcount1, infantcount1 and roomcount1 are the
 * shared state sent both with each price request and with the final order. Paying runs
 * showverification, then sendrequesttour, then sendpayment when the order reply's code is 1005,
 * and sendpayment opens the payment page. Coupon choices arrive as EventBus calpricehome events
 * while the activity is registered between onStart and onDestroy.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.prinelix.mihmansho.Adapter.MyAdapter;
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
import com.joooonho.SelectableRoundedImageView;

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
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Activity behind the purchase screen. It also implements MyListener, so other code can send it
 * login results: callbackinvalid sends the user to the login screen, and callbacksuccses fetches
 * the tour details again.
 */
public class kharidactivity extends AppCompatActivity implements MyListener {
    /**
     * Confirmation dialog built by showflag. It is kept in a field so that both of its button
     * listeners can dismiss it after the dialog is shown.
     */
    AlertDialog flagDialog;

    /**
     * Static, so it is shared by every instance and visible to other classes. onCreate sets it to
     * 1, and the room spinner sets it to 1, 2 or 3 when it rebuilds room2 with that many blank
     * rooms.
     */
    public static int numberroom;
    Spinner roomSpinner;

    /**
     * These lists run in parallel: index i of each one describes the same room. In the single-room
     * path, load gives each list exactly one entry and the counters change index 0. In the room
     * path, a refresh click rebuilds the lists from the ticked rows of room2.
     */
    ArrayList<Integer> adultcount1 = new ArrayList<>();
    ArrayList<Integer> childcount1 = new ArrayList<>();
    ArrayList<Integer> infantcount1 = new ArrayList<>();
    ArrayList<Integer> roomcount1 = new ArrayList<>();
    /**
     * Guest-to-room ids sent with the order. The confirm handler resets this list to a single 0
     * before each order.
     */
    ArrayList<Integer> roomguestid = new ArrayList<>();
    /**
     * Guest details that run in parallel by guest index. The confirm handler in showverification
     * clears them and rebuilds them from guests just before the order is sent.
     */
    ArrayList<String> guestname = new ArrayList<>();
    ArrayList<String> guestfathername = new ArrayList<>();
    ArrayList<String> guestnationalid = new ArrayList<>();
    ArrayList<Boolean> guestgender = new ArrayList<>();
    listroom roomAdapter;
    /**
     * Backing list shared with roomAdapter. The spinner replaces its contents with blank rooms,
     * sendgetroom writes a room label and id at a given index, and a refresh click reads its
     * ticked rows.
     */
    List<roommodel> room2 = new ArrayList<>();
    RecyclerView roomRecycler;

    private TextView nameView,timeView,dateView;
    private RelativeLayout addInfantLayout, removeInfantLayout, addChildLayout, removeChildLayout,addAdultLayout,removeAdultLayout,roomLayout,statusLayout;
    private TextView infantCountView, childCountView, adultCountView;
    /**
     * The counter values. adultCount starts at 1 in onCreate, which matches the single guest and
     * the adultcount1 entry of 1 that load adds in the single-room path.
     */
    private int childCount;
    /**
     * subproductId comes from the intent extra "id" and names the tour in every request. requestId
     * and payerBank are filled from the order reply and passed on to sendpayment.
     */
    private int subproductId, payerBank, payer, requestId;
    private int infantCount;
    private int adultCount;
    /**
     * tourName, tourDate and tourDuration are copied in load. totalPrice holds the total from the
     * last successful price reply, and the verification dialog shows it.
     */
    private String tourName, tourDate, tourDuration, totalPrice;
    TextView childWarningView, infantWarningView;
    private String picUrl;
    private EditText discountCodeInput;
    /**
     * The code typed by the user. An empty string means no code. The discount button and the code
     * dialog set it; the cancel button clears it, and the confirm handler also clears it when a
     * coupon was chosen.
     */
    private String discountCode = "";
    private TextView priceView, totalView, validityView, hostNameView;
    private TextView discountText;
    private ProgressBar mblghProgress, etebarProgress, totalProgress;
    private AppCompatButton takhfifButton, payButton,guestListButton;
    private RecyclerView guestRecycler, paymentRecycler;
    /**
     * One entry per traveller. Each add counter appends an empty entry, and each remove counter
     * drops the last one, so the size tracks the total head count.
     */
    private List<guestmodel> guests = new ArrayList<>();
    private listguest guestAdapter;
    /**
     * One field shared by the coupon, guest and discount-code dialogs. The handlers that dismiss
     * it act on whichever of these dialogs was created last.
     */
    private AlertDialog dialog;
    private paymentlist paymentAdapter;
    private GridLayoutManager lLayout2;
    /**
     * Replaced in load with the tour's payment banks. Entries flagged as default are marked
     * selected, and the order reply reads the selected entry to choose the payer.
     */
    private List<BankParsian> paymentBank = new ArrayList<>();

    CardView roomCard;
    CircleImageView hostImage;
    List<selectrooom> room3;

    /**
     * Injected in onCreate by the application's component. Every request method builds its service
     * from this instance, so the injection must come first.
     */
    @Inject
    Retrofit retrofit;

    PrefManager prefManager;

    private listcoupen couponAdapter;
    private LinearLayout discountLayout,couponLayout;
    private RelativeLayout cancelLayout,discountCodeLayout;
    private RecyclerView couponRecycler;
    private TextView takhfifTakhfif,couponTakhfif;
    /**
     * Coupons from the last price reply that was not caused by a coupon event. The cancel button
     * clears each coupon's select flag.
     */
    List<UserCopoun> listcoupen = new ArrayList<>();
    /**
     * copounid is the chosen coupon id, with 0 meaning none. fromevent marks that a coupon event
     * was applied, and discount marks that a typed code was accepted. getdiscount, OnCustomEvent
     * and the cancel button each set these three together, so at most one path is active.
     */
    int copounid=0;
    Boolean fromevent=false;
    Boolean discount=false;

    /**
     * Opens a dialog that lists the current coupons with a new listcoupen adapter. The adapter and
     * the dialog are stored in fields, so the cancel button can refresh the coupon rows later.
     */
    private void showcoupen() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.coupen_dialog, null);

        dialogBuilder.setView(dialogView);
        final RecyclerView recycler2 = dialogView.findViewById(R.id.recycler_coupen);

        LinearLayoutManager lLayout = new LinearLayoutManager(this);
        recycler2.setItemAnimator(new DefaultItemAnimator());
        recycler2.setLayoutManager(lLayout);
        recycler2.setNestedScrollingEnabled(false);
        couponAdapter = new listcoupen(listcoupen, this);
        recycler2.setAdapter(couponAdapter);

        dialog = dialogBuilder.create();
        // A transparent window background lets the inflated layout's own shape show through
        // instead of the default dialog frame. The other dialogs use the same step.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Shows the guest list in a dialog. It reuses guestAdapter from load, so edits in the dialog
     * go straight into the guests list that the confirm handler reads. load must have run before
     * this, because that is where guestAdapter is created.
     */
    private void showguest() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.guest_dialog, null);

        dialogBuilder.setView(dialogView);
        final RecyclerView recycler2 = dialogView.findViewById(R.id.recyclerguest);
        final AppCompatButton ok=(AppCompatButton)dialogView.findViewById(R.id.buttonok);


        LinearLayoutManager lLayout = new LinearLayoutManager(this);
        recycler2.setItemAnimator(new DefaultItemAnimator());
        recycler2.setLayoutManager(lLayout);
        recycler2.setNestedScrollingEnabled(false);
        recycler2.setAdapter(guestAdapter);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the field dialog. That field is assigned below before the dialog is
                // shown, so by the time a click can happen it points to this guest dialog.
                dialog.dismiss();
            }
        });
        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * A dialog for typing a discount code, filled in with the current code. The OK area accepts
     * only codes longer than two characters. For example, "AB" is ignored and the dialog stays
     * open, while "ABC" is stored and sent to getdiscount.
     */
    private void showtakhfif() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.takhfifdialog, null);

        dialogBuilder.setView(dialogView);
        final EditText codetakhfif = dialogView.findViewById(R.id.takhfifcode);
        final RelativeLayout ok = (RelativeLayout)dialogView.findViewById(R.id.requestrell);

        codetakhfif.setText(discountCode);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (codetakhfif.getText().toString().length()>2)
                {
                    discountCode = codetakhfif.getText().toString();
                    // The room argument is 0, and the guest count is the sum of the three
                    // counters. For example, 2 adults, 1 child and 0 infants send countguest 3.
                    getdiscount(discountCode,subproductId,adultCount,childCount,infantCount, 0, adultCount+infantCount+childCount);

                    dialog.dismiss();
                }
            }
        });
        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * The last step before paying. It shows the tour picture, name, date, duration, head count and
     * the stored totalPrice. Confirming rebuilds the guest arrays and sends the order with flag 0;
     * cancelling only closes the dialog.
     */
    private void showverification() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.verificationdialogtour, null);

        dialogBuilder.setView(dialogView);
        final SelectableRoundedImageView pic = (SelectableRoundedImageView) dialogView.findViewById(R.id.homepic);
        final TextView name = (TextView) dialogView.findViewById(R.id.name);
        final TextView code = (TextView) dialogView.findViewById(R.id.codemelk);
        final TextView price = (TextView) dialogView.findViewById(R.id.price);
        final TextView date = (TextView) dialogView.findViewById(R.id.date);
        final TextView ok = (TextView) dialogView.findViewById(R.id.ok);
        final RelativeLayout liok = (RelativeLayout) dialogView.findViewById(R.id.linok);
        final RelativeLayout licancell = (RelativeLayout) dialogView.findViewById(R.id.lincancell);

        // picUrl comes from the intent extra "pic" and is resized through Utilty.sizepic at "310"
        // before Glide loads it.
        Glide.with(this).load(Utilty.sizepic(picUrl, "310")).into(pic);
        name.setText(FormatHelper.toPersianNumber2(tourName));
        date.setText(tourDate);
        // Shows the duration and the total head count together. The count is adults plus infants
        // plus children, formatted with FormatHelper.
        code.setText(FormatHelper.toPersianNumber2(tourDuration) + "  |  " + FormatHelper.toPersianNumber2(Integer.toString(adultCount + infantCount + childCount)) + " نفر"
        );

        price.setText(FormatHelper.toPersianNumber(totalPrice) + " هزار تومان ");

        // A local dialog, not the shared field, so the flows that use the field cannot replace or
        // dismiss this one.
        final AlertDialog dialog2 = dialogBuilder.create();
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.show();
        ok.setText("تایید و پرداخت");
        liok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                // Resets roomguestid to a single 0, then copies each guest's name, father's name,
                // national code and gender into the parallel lists in guests order.
                guestname.clear();
                guestfathername.clear();
                guestnationalid.clear();
                guestgender.clear();
                roomguestid.clear();
                roomguestid.add(0);
                for (int i=0;i<guests.size();i++)
                { guestname.add(guests.get(i).getName());
                    guestfathername.add(guests.get(i).getFathername());
                    guestnationalid.add(guests.get(i).getCodemeli());
                    guestgender.add(guests.get(i).getgender());
                }
                // Only one kind of reduction is sent with the order. An accepted typed code drops
                // the coupon id, and a coupon chosen through an event drops the typed code.
                if (kharidactivity.this.discount)
                {
                    kharidactivity.this.copounid=0;
                }
                if (kharidactivity.this.fromevent)
                {
                    kharidactivity.this.discountCode="";
                }
                // Sends the order with flag 0. showflag sends it again with flag 1 if the server
                // replies with code 15.
                sendrequesttour(discountCode, subproductId, 0, adultcount1, childcount1, infantcount1, roomcount1, roomguestid, guestname, guestfathername, guestnationalid, guestgender, copounid);
                // Takes the payer from the first selected bank. The order request is asynchronous,
                // so this runs before its reply arrives.
                for (int i = 0; i < paymentBank.size(); i++) {

                    if (paymentBank.get(i).getSelected()) {
                        payer = paymentBank.get(i).getPayer();
                        break;
                    }
                }
            }
        });

        licancell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();

            }
        });
    }

    /**
     * Handles a coupon choice posted on the default EventBus. It hides the coupon list and the
     * code entry, switches to the coupon path, takes the coupon id from the event and prices
     * again. Because fromevent is now true, the coming price reply leaves the coupon list as it
     * is.
     */
    @Subscribe
    public void OnCustomEvent(calpricehome event) {
        couponLayout.setVisibility(View.GONE);
        couponRecycler.setVisibility(View.GONE);
        discountCodeLayout.setVisibility(View.GONE);
        fromevent=true;
        discount=false;
        copounid=event.getcalpricehome();
        callpricetour(discountCode, subproductId, adultcount1, childcount1, infantcount1, roomcount1, copounid);

    }

    /**
     * Wraps the base context with ViewPump so that its interceptors see every view this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void version() {

    }

    /**
     * Called through MyListener when credentials are rejected. It shows the message and starts the
     * login screen, while this activity stays on the back stack.
     */
    @Override
    public void callbackinvalid(String message) {
        Utilty.showmessage(this, message);
        Intent f = new Intent(this, loginactivity.class);
        startActivity(f);
    }

    @Override
    public void callbacksuccses() {
        requestcode(subproductId);
    }


    /**
     * Asks the server for the price of the current selection. The body is form-encoded, and
     * Retrofit sends each list element as its own field under the same name. The coupon id goes in
     * the query string. The user's credentials, city and app version are read from PrefManager on
     * every call and sent as headers.
     */
    public void callpricetour(String discountCode, int subProductID, ArrayList<Integer> adultCount,
                              ArrayList<Integer> childCount, ArrayList<Integer> infantCount,
                              ArrayList<Integer> room, int copoun) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                interface callpriceservice {
                    @FormUrlEncoded
                    @POST("calpricetour")
                    Call<Calprice> calpricetour(
                            @Header("ucode") String ucode,
                            @Header("Token") String token,
                            @Header("IMEI") String imei,
                            @Header("username") String username,
                            @Header("password") String password,
                            @Header("city") int city,
                            @Header("version") String version,
                            @Field("discountcode") String discountcode, @Field("subproductid") int subproductid,
                            @Field("countadult") ArrayList<Integer> countadult, @Field("countchildren") ArrayList<Integer> countchildren,
                            @Field("countinfant") ArrayList<Integer> countinfant, @Field("room") ArrayList<Integer> room,
                            @Query("Copoun") int copoun);

                }

                retrofit.create(callpriceservice.class)
                        .calpricetour(
                                prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                discountCode, subProductID, adultCount, childCount, infantCount, room, copoun).enqueue(new Callback<Calprice>() {
                    @Override
                    public void onResponse(Call<Calprice> call, Response<Calprice> response) {
                        // Only a reply with error code "0" changes the screen. A null body or any
                        // other code leaves the progress bars showing and the old values hidden.
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {
                            kharidactivity.this.mblghProgress.setVisibility(View.GONE);
                            kharidactivity.this.etebarProgress.setVisibility(View.GONE);
                            kharidactivity.this.totalProgress.setVisibility(View.GONE);
                            kharidactivity.this.priceView.setVisibility(View.VISIBLE);
                            kharidactivity.this.totalView.setVisibility(View.VISIBLE);
                            kharidactivity.this.validityView.setVisibility(View.VISIBLE);
                            kharidactivity.this.priceView.setText(FormatHelper.toPersianNumber(response.body().getPrice().toString()));
                            kharidactivity.this.validityView.setText(FormatHelper.toPersianNumber(response.body().getCreditAccount().toString()));
                            kharidactivity.this.totalView.setText(FormatHelper.toPersianNumber(response.body().getTotalPrice().toString()));
                            // Stored for the verification dialog. Only successful replies update
                            // it, so a failed request keeps the previous total.
                            totalPrice = response.body().getTotalPrice().toString();
                            // The coupon list is replaced only when the price request did not come
                            // from a coupon event. An empty list keeps the old adapter.
                            if (!kharidactivity.this.fromevent) {
                                listcoupen = response.body().getUserCopounList();
                                if (response.body().getUserCopounList().size() > 0) {
                                    LinearLayoutManager lLayout = new LinearLayoutManager(kharidactivity.this);
                                    couponRecycler.setItemAnimator(new DefaultItemAnimator());
                                    couponRecycler.setLayoutManager(lLayout);
                                    couponRecycler.setNestedScrollingEnabled(false);
                                    couponAdapter = new listcoupen(listcoupen, kharidactivity.this);
                                    couponRecycler.setAdapter(couponAdapter);
                                }
                            }
                            // A non-zero coupon value shows the discount row with the gift text.
                            if (response.body().getCopoun() != 0) {
                                discountLayout.setVisibility(View.VISIBLE);
                                discountText.setText(FormatHelper.toPersianNumber(response.body().getCopoun().toString()) + " کوپن هدیه");
                            }
                            // When a code was accepted, the row shows the discount amount instead.
                            // This overrides the coupon text set above.
                            if (kharidactivity.this.discount) {
                                discountText.setText(FormatHelper.toPersianNumber(response.body().getDiscount().toString()) + " تخفیف");
                            }

                            // A server-side discount with an empty code box shows the discount and
                            // also hides the cancel and code-entry controls.
                            if ( response.body().getDiscount() != 0&&discountCodeInput.getText().toString().equals("")) {
                                discountLayout.setVisibility(View.VISIBLE);
                                discountText.setText(FormatHelper.toPersianNumber(response.body().getDiscount().toString()) + " تخفیف");
                                cancelLayout.setVisibility(View.GONE);
                                discountCodeLayout.setVisibility(View.GONE);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Calprice> call, Throwable t) {
                        onrequestfailed();
                    }
                });
            } catch (Exception e) {

            }

        }
    }
    /**
     * Builds the room spinner items. Position 0 is a fixed prompt entry, and each selectrooom's
     * text follows, so spinner position n matches list index n-1. Every item uses the same tick
     * icon.
     */
    public ArrayList<ListItem> getAllListlead(List<selectrooom> list) {
        ArrayList<ListItem> spinnerItemArrayList = new ArrayList<>();
        ListItem spinnerItem = new ListItem();

        spinnerItem.setData("انتخاب کنید", R.drawable.tick);
        spinnerItemArrayList.add(spinnerItem);
        for (int i = 0; i < list.size(); i++) {
            ListItem spinnerItem2 = new ListItem();
            spinnerItem2.setData(list.get(i).getText(), R.drawable.tick);
            spinnerItemArrayList.add(spinnerItem2);
        }


        return spinnerItemArrayList;
    }

    // A failed price request puts the price views back in place of their spinners.
    private void onrequestfailed() {
        mblghProgress.setVisibility(View.GONE);
        etebarProgress.setVisibility(View.GONE);
        totalProgress.setVisibility(View.GONE);
        priceView.setVisibility(View.VISIBLE);
        totalView.setVisibility(View.VISIBLE);
        validityView.setVisibility(View.VISIBLE);
    }

    /**
     * Checks a typed discount code with a GET request that carries all values as query parameters.
     * The takhfif button shows the progress bars before calling this, and every reply except a
     * null body hides them again.
     */
    public void getdiscount(String discountCode, int subProductID, int adultCount,
                            int childCount, int infantCount, int room, int guests) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                interface  requestdiscount{
                    @GET("getdiscount")
                    Call<Calprice> getdiscount(
                            @Header("ucode") String ucode,
                            @Header("Token") String token,
                            @Header("IMEI") String imei,
                            @Header("username") String username,
                            @Header("password") String password,
                            @Header("city") int city,
                            @Header("version") String version,
                            @Query("discountcode") String discountcode, @Query("subproductid") int subproductid,
                            @Query("countadult") int countadult, @Query("countchildren") int countchildren,
                            @Query("countinfant") int countinfant, @Query("room") int room,
                            @Query("countguest")int countGuest);
                }
                retrofit.create(requestdiscount.class)
                        .getdiscount(
                                prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                discountCode, subProductID, adultCount, childCount, infantCount, room, guests).enqueue(new Callback<Calprice>() {
                    @Override
                    public void onResponse(Call<Calprice> call, Response<Calprice> response) {
                        // A null body returns at once, so the progress bars shown by the caller
                        // stay visible.
                        if (response.body() == null) return;
                        if (response.body().getErrorCode().toString().equals("0")) {
                            kharidactivity.this.mblghProgress.setVisibility(View.GONE);
                            kharidactivity.this.etebarProgress.setVisibility(View.GONE);
                            kharidactivity.this.totalProgress.setVisibility(View.GONE);
                            kharidactivity.this.priceView.setVisibility(View.VISIBLE);
                            kharidactivity.this.totalView.setVisibility(View.VISIBLE);
                            kharidactivity.this.validityView.setVisibility(View.VISIBLE);
                            // The price view keeps its old text, and only credit and total are
                            // updated. Accepting the code then hides the coupon and code-entry
                            // controls, shows the discount, and moves to the code path with no
                            // coupon id.
                            kharidactivity.this.validityView.setText(FormatHelper.toPersianNumber(response.body().getCreditAccount().toString()));
                            kharidactivity.this.totalView.setText(FormatHelper.toPersianNumber(response.body().getTotalPrice().toString()));
                            couponLayout.setVisibility(View.GONE);
                            couponRecycler.setVisibility(View.GONE);
                            discountCodeLayout.setVisibility(View.GONE);
                            discountLayout.setVisibility(View.VISIBLE);
                            discountText.setText(FormatHelper.toPersianNumber(response.body().getDiscount().toString()) + " تخفیف");
                            discount = true;
                            fromevent = false;
                            copounid = 0;
                        }
                        else
                        {                        kharidactivity.this.mblghProgress.setVisibility(View.GONE);
                            kharidactivity.this.etebarProgress.setVisibility(View.GONE);
                            kharidactivity.this.totalProgress.setVisibility(View.GONE);
                            kharidactivity.this.priceView.setVisibility(View.VISIBLE);
                            kharidactivity.this.totalView.setVisibility(View.VISIBLE);
                            kharidactivity.this.validityView.setVisibility(View.VISIBLE);
                            // A rejected code shows the server's error description and leaves the
                            // flags and the code field unchanged.
                            Utilty.showmessage(kharidactivity.this,response.body().getErrorDescription());

                        }
                    }

                    @Override
                    public void onFailure(Call<Calprice> call, Throwable t) {
                        onrequestfailed();
                    }
                });
            } catch (Exception e) {
            }

        }
    }

    /**
     * Builds the screen from the tour details. A stay id above 2 combined with a room reservation
     * selects the room path; for example, stay id 3 with reservation gives rooms, and stay id 2
     * gives counters. The single path adds one guest, sets counts to 1 adult, 0 children, 0
     * infants and room 0, and prices at once.
     */
    public void load(Detailrequest detailrequest) {
        if (detailrequest.getRequestDetails().getStayId() >2&&detailrequest.getRequestDetails().getReserveRoom()) {
            room3 = detailrequest.getRequestDetails().getSelectRoom();
            LinearLayoutManager lLayout2 = new LinearLayoutManager(this);

            roomRecycler.setLayoutManager(lLayout2);
            // The row callback has two modes. With refresh set, it rebuilds the four count lists
            // from the ticked rooms in room2 order and prices again. Otherwise it looks up a room
            // for the row's counts, and a down click adds a guest while an up click removes the
            // last one.
            roomAdapter = new listroom(this, room2, new listroom.OnItemClickListener() {
                @Override
                public void onItemClick(int adult, int child, int infant, int index,boolean down, boolean up,boolean refresh,int selectroom,TextView textotagh) {
                       if (refresh)
                       {
                           roomcount1.clear();
                           adultcount1.clear();
                           childcount1.clear();
                           infantcount1.clear();
                           for(int i=0;i<room2.size();i++)
                           {
                               if (room2.get(i).getTick())
                               {
                                   adultcount1.add(room2.get(i).getAdult());
                                   childcount1.add(room2.get(i).getChild());
                                   infantcount1.add(room2.get(i).getInfant());
                                   roomcount1.add(room2.get(i).getRoomid());
                               }
                           }
                           callpricetour(discountCode, subproductId, adultcount1, childcount1, infantcount1, roomcount1, copounid);


                       }
                       else {

                           // The returned room is written into room2 at this index, and the
                           // TextView is only used to show a no-room message.
                           sendgetroom(subproductId, adult, child, infant, index,textotagh);
                           if (down) {
                               // Shows the progress bars and hides the prices while the room
                               // lookup is in flight.
                               mblghProgress.setVisibility(View.VISIBLE);
                               etebarProgress.setVisibility(View.VISIBLE);
                               totalProgress.setVisibility(View.VISIBLE);
                               priceView.setVisibility(View.GONE);
                               totalView.setVisibility(View.GONE);
                               validityView.setVisibility(View.GONE);
                               guests.add(new guestmodel("", "", "",true));
                               guestAdapter.addItem();

                           }
                           if (up) {

                               mblghProgress.setVisibility(View.VISIBLE);
                               etebarProgress.setVisibility(View.VISIBLE);
                               totalProgress.setVisibility(View.VISIBLE);
                               priceView.setVisibility(View.GONE);
                               totalView.setVisibility(View.GONE);
                               validityView.setVisibility(View.GONE);

                               guests.remove(guests.size() - 1);
                               guestAdapter.addItem();
                           }

                       }
                }
            });
            roomRecycler.setAdapter(roomAdapter);
            // Fills the spinner from the details' room choices. Each selection then sets how many
            // blank rooms room2 holds.
            roomSpinner.setAdapter(new MyAdapter(
                    this,
                    R.layout.spinner_item,
                    getAllListlead(detailrequest.getRequestDetails().getSelectRoom())));

            roomSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    parent.getItemAtPosition(position).toString();
                    // Position 0 is the prompt, so it only hides the room rows. Positions 1 to 3
                    // clear room2 and add that many blank rooms. A higher position matches none of
                    // these branches and changes nothing.
                    if (position == 0) {

                        roomRecycler.setVisibility(View.GONE);

                    }
                    if (position == 1) {
                        room2.clear();
                        room2.add(new roommodel(0, 0, 0,"",false,0));
                        roomRecycler.setVisibility(View.VISIBLE);
                        numberroom = 1;
                        roomAdapter.addItem();

                    } if (position == 2) {
                        room2.clear();
                        room2.add(new roommodel(0, 0, 0,"",false,0));
                        room2.add(new roommodel(0, 0, 0,"",false,0));
                        roomRecycler.setVisibility(View.VISIBLE);
                        numberroom = 2;
                        roomAdapter.addItem();

                    } if (position == 3) {
                        room2.clear();
                        room2.add(new roommodel(0, 0, 0,"",false,0));
                        room2.add(new roommodel(0, 0, 0,"",false,0));
                        room2.add(new roommodel(0, 0, 0,"",false,0));
                        roomRecycler.setVisibility(View.VISIBLE);
                        numberroom = 3;
                        roomAdapter.addItem();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // In the room path the counter card is hidden, so adults, children and infants are set
            // per room instead.
            roomCard.setVisibility(View.GONE);
        }
        else
        { roomRecycler.setVisibility(View.GONE);
            roomLayout.setVisibility(View.GONE);
            roomCard.setVisibility(View.VISIBLE);
            guests.add(new guestmodel("", "", "",true));
            adultcount1.add(1);
            childcount1.add(0);
            infantcount1.add(0);
            roomcount1.add(0);
            callpricetour(discountCode, subproductId, adultcount1, childcount1, infantcount1, roomcount1, copounid);
        }
        tourName = detailrequest.getRequestDetails().getName();
        tourDate = detailrequest.getRequestDetails().getDate();
        tourDuration = detailrequest.getRequestDetails().getDurationTravel();
        nameView.setText(detailrequest.getRequestDetails().getName());
        hostNameView.setText(detailrequest.getRequestDetails().getHostName());
        Glide.with(this).load(Utilty.sizepic(detailrequest.getRequestDetails().getHostImage(), "120")).into(hostImage);
        dateView.setText(FormatHelper.toPersianNumber2(detailrequest.getRequestDetails().getDate()));
        timeView.setText(FormatHelper.toPersianNumber2("رفت :" + detailrequest.getRequestDetails().getTimeWent() + "-برگشت : " + detailrequest.getRequestDetails().getTimeReturn()));
        infantWarningView.setText(FormatHelper.toPersianNumber2("* "+detailrequest.getRequestDetails().getInfantWarningMessage()));
        childWarningView.setText(FormatHelper.toPersianNumber2("* "+detailrequest.getRequestDetails().getChildrenWarningMessage()));
        childWarningView.setTextColor(Color.RED);
        infantWarningView.setTextColor(Color.RED);
        LinearLayoutManager lLayout = new LinearLayoutManager(this);
        guestRecycler.setLayoutManager(lLayout);
        // Created after both branches, so in the single path the adapter already holds the one
        // default guest. The room callback that uses guestAdapter can only fire after load
        // returns.
        guestAdapter = new listguest(this, guests);
        guestRecycler.setAdapter(guestAdapter);
        paymentBank = detailrequest.getRequestDetails().getPaymentBanks();
        // Pre-selects every bank flagged as default. The order reply later reads the last selected
        // entry.
        for (int i = 0; i < paymentBank.size(); i++) {

            if (paymentBank.get(i).getDefault()) {
                paymentBank.get(i).setSelected(true);
            }
        }
        lLayout2 = new GridLayoutManager(this, 2);
        paymentAdapter = new paymentlist(paymentBank, this);
        paymentRecycler.setItemAnimator(new DefaultItemAnimator());
        paymentRecycler.setLayoutManager(lLayout2);
        paymentRecycler.setNestedScrollingEnabled(false);
        paymentRecycler.setAdapter(paymentAdapter);
        // The coupon list and the code entry start hidden. They become visible only after the
        // cancel button is pressed.
        statusLayout.setVisibility(View.GONE);
        couponRecycler.setVisibility(View.GONE);
        discountCodeLayout.setVisibility(View.GONE);



    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the layout, then injects dependencies. Retrofit must be injected before requestcode
        // runs at the end of this method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.khariddialog);
        ((Application) getApplication()).
                getNetComponentjadid("sample_user").inject(this);
        Intent intent = getIntent();
        // The intent must carry extras, because the tour id and picture URL are read from them
        // here.
        subproductId = intent.getExtras().getInt("id");
        picUrl = intent.getExtras().getString("pic");
        Uri data = intent.getData();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action) ) {
            String keyone = data.getQueryParameter("keyone");
        }
        prefManager=new PrefManager(this);
        new Utilty(this);
        // Starts at one adult, matching the single traveller that load adds in the counter path.
        adultCount = 1;
        numberroom=1;
        nameView = (TextView) findViewById(R.id.name);
        hostNameView = (TextView) findViewById(R.id.mizban);
        hostImage = (CircleImageView) findViewById(R.id.hostimage);
        dateView = (TextView) findViewById(R.id.date);
        timeView = (TextView) findViewById(R.id.zaman);
        addInfantLayout = (RelativeLayout) findViewById(R.id.relladd);
        addChildLayout = (RelativeLayout) findViewById(R.id.relladd2);
        addAdultLayout = (RelativeLayout) findViewById(R.id.relladd3);
        removeInfantLayout = (RelativeLayout) findViewById(R.id.rellremove);
        removeChildLayout = (RelativeLayout) findViewById(R.id.rellremove2);
        removeAdultLayout = (RelativeLayout) findViewById(R.id.rellremove3);
        infantCountView = (TextView) findViewById(R.id.number);
        childCountView = (TextView) findViewById(R.id.number2);
        adultCountView = (TextView) findViewById(R.id.number3);
        childWarningView = (TextView) findViewById(R.id.warningchild);
        infantWarningView = (TextView) findViewById(R.id.warninginfant);
        validityView = (TextView) findViewById(R.id.etebar);
        priceView = (TextView) findViewById(R.id.mblgh);
        discountCodeInput = (EditText) findViewById(R.id.takhfifcode);
        totalView = (TextView) findViewById(R.id.total);
        mblghProgress = (ProgressBar) findViewById(R.id.progressmblgh);
        etebarProgress = (ProgressBar) findViewById(R.id.progressetebar);
        totalProgress = (ProgressBar) findViewById(R.id.progresstotal);
        takhfifButton = (AppCompatButton) findViewById(R.id.buttontakhfif);
        findViewById(R.id.discount);
        guestRecycler = (RecyclerView) findViewById(R.id.recyclerguest);
        paymentRecycler = (RecyclerView) findViewById(R.id.recyclerpayment);
        payButton = (AppCompatButton) findViewById(R.id.buttonpardakht);
        roomSpinner=(Spinner)findViewById(R.id.spinnerroom);
        roomRecycler=( RecyclerView)findViewById(R.id.recyclerroom);
        roomLayout=(RelativeLayout)findViewById(R.id.rellotagh);
        roomCard = (CardView)findViewById(R.id.card_view3);
        statusLayout = (RelativeLayout)findViewById(R.id.rellstatus);
        couponRecycler = (RecyclerView)findViewById(R.id.recycler_coupen);
        discountLayout = (LinearLayout)findViewById(R.id.relldiscount);
        cancelLayout = (RelativeLayout)findViewById(R.id.rellcancell);
        discountCodeLayout = (RelativeLayout)findViewById(R.id.relltakhfif);
        guestListButton = (AppCompatButton) findViewById(R.id.mihmanlist);
        discountText=(TextView)findViewById(R.id.texttakhfif);
        couponLayout=(LinearLayout)findViewById(R.id.mtncoupen);
        takhfifTakhfif=(TextView)findViewById(R.id.takhfif);
        couponTakhfif=(TextView)findViewById(R.id.coupen);

        discountCodeInput.clearFocus();
        // Each add counter follows the same order. It returns if load has not filled the list,
        // bumps the count, updates the number view (whose watcher shows the progress bars), adds
        // an empty guest, writes the count into index 0, prices again and refreshes the guest
        // adapter.
        addInfantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infantcount1.isEmpty()) return;
                infantCount++;
                infantCountView.setText(Integer.toString(infantCount));
                guests.add(new guestmodel("","","",true));
                infantcount1.set(0,infantCount);
                callpricetour(discountCode, subproductId, adultcount1, childcount1, infantcount1, roomcount1, copounid);
                guestAdapter.addItem();
            }
        });

        removeInfantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each remove counter stops at zero. For example, 2 adults become 1, adultcount1
                // becomes [1], and the last guest entry is dropped before pricing again.
                if (infantcount1.isEmpty() || infantCount == 0) return;
                infantCount--;
                if (infantCount < 0) {
                    infantCount = 0;
                }
                infantCountView.setText(Integer.toString(infantCount));
                if (guests.size()>0)
                {

                    guests.remove(guests.size()-1);
                }
                infantcount1.set(0,infantCount);
                callpricetour(discountCode, subproductId, adultcount1, childcount1, infantcount1, roomcount1, copounid);
                guestAdapter.addItem();
            }
        });
        // Any change to the number text hides the prices behind progress bars until the price
        // reply shows them again. The child and adult counters use the same watcher.
        infantCountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mblghProgress.setVisibility(View.VISIBLE);
                etebarProgress.setVisibility(View.VISIBLE);
                totalProgress.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.GONE);
                totalView.setVisibility(View.GONE);
                validityView.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addChildLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childcount1.isEmpty()) return;
                childCount++;
                childCountView.setText(Integer.toString(childCount));
                guests.add(new guestmodel("","","",true));
                childcount1.set(0,childCount);
                callpricetour(discountCode, subproductId, adultcount1, childcount1, infantcount1, roomcount1, copounid);
                guestAdapter.addItem();
            }
        });

        removeChildLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childcount1.isEmpty() || childCount == 0) return;
                childCount--;
                if (childCount < 0) {
                    childCount = 0;
                }
                childCountView.setText(Integer.toString(childCount));
                if (guests.size()>0)
                {

                    guests.remove(guests.size()-1);
                }
                childcount1.set(0,childCount);

                callpricetour(discountCode, subproductId, adultcount1, childcount1, infantcount1, roomcount1, copounid);
                guestAdapter.addItem();
            }
        });
        childCountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mblghProgress.setVisibility(View.VISIBLE);
                etebarProgress.setVisibility(View.VISIBLE);
                totalProgress.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.GONE);
                totalView.setVisibility(View.GONE);
                validityView.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addAdultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adultcount1.isEmpty()) return;
                adultCount++;
                adultCountView.setText(Integer.toString(adultCount));
                guests.add(new guestmodel("","","",true));
                adultcount1.set(0,adultCount);
                callpricetour(discountCode, subproductId, adultcount1, childcount1, infantcount1, roomcount1, copounid);
                guestAdapter.addItem();
            }
        });

        removeAdultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adultcount1.isEmpty() || adultCount == 0) return;
                adultCount--;
                if (adultCount < 0) {
                    adultCount = 0;
                }
                adultCountView.setText(Integer.toString(adultCount));
                if (guests.size()>0)
                {

                    guests.remove(guests.size()-1);
                }
                adultcount1.set(0,adultCount);
                callpricetour(discountCode, subproductId, adultcount1, childcount1, infantcount1, roomcount1, copounid);
                guestAdapter.addItem();
            }
        });
        adultCountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mblghProgress.setVisibility(View.VISIBLE);
                etebarProgress.setVisibility(View.VISIBLE);
                totalProgress.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.GONE);
                totalView.setVisibility(View.GONE);
                validityView.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Shows the progress bars, takes the code from the inline field and checks it with
        // getdiscount, passing room 0 and the summed head count.
        takhfifButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mblghProgress.setVisibility(View.VISIBLE);
                etebarProgress.setVisibility(View.VISIBLE);
                totalProgress.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.GONE);
                totalView.setVisibility(View.GONE);
                validityView.setVisibility(View.GONE);

                discountCode = discountCodeInput.getText().toString();
                getdiscount(discountCode,subproductId,adultCount,childCount,infantCount, 0, adultCount+infantCount+childCount);

            }
        });

        // Opening the verification dialog is the only way from this screen to the order request.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showverification();

            }
        });


        // Fetches the tour details. Everything that depends on them, such as the guest adapter and
        // the count lists, is set up when load runs on the reply.
        requestcode(subproductId);
        guestListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showguest();

            }
        });

        // Removes any discount or coupon. It deselects every coupon, refreshes the coupon rows if
        // they have been shown, clears the code and coupon id, prices with neither, shows the
        // coupon and code-entry controls again, resets both flags and empties the code box. The
        // empty box lets a later server-side discount hide these controls again.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discountLayout.setVisibility(View.GONE);
                for (int i=0;i<listcoupen.size();i++)
                {
                    listcoupen.get(i).setSelect(false);
                }
                if (couponAdapter != null) {
                    couponAdapter.notifyDataSetChanged();
                }
                discountCode = "";
                copounid=0;
                callpricetour("", subproductId, adultcount1, childcount1, infantcount1, roomcount1, 0);
                couponLayout.setVisibility(View.VISIBLE);
                couponRecycler.setVisibility(View.VISIBLE);
                discountCodeLayout.setVisibility(View.VISIBLE);
                discount = false;
                fromevent = false;
                discountCodeInput.setText("");
            }
        });
        // The coupon text opens the coupon dialog, and the discount text opens the code dialog.
        couponTakhfif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcoupen();
            }
        });

        takhfifTakhfif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtakhfif();
            }
        });



    }

    /**
     * Unregisters from EventBus here, matching the registration in onStart, so no coupon events
     * reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, since onStart runs each time the activity becomes
        // visible again.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Register when the activity starts
            EventBus.getDefault().register(this);
        }
    }



    /**
     * Loads the tour details with a GET request. Error code 1001 triggers Utilty.Login if a stored
     * username or password is non-empty, and code "0" passes the body to load. A failed call or a
     * null body changes nothing on screen.
     */
    public void requestcode(int subProductID) {

        Utilty.showstatusnet(this);

        if (Utilty.showstatusnet(this)) {
            try {

                interface postservice {
                    @GET("showdetailrequesttour")
                    Call<Detailrequest> showdetailrequesttour(
                            @Header("ucode") String ucode,
                            @Header("Token") String token,
                            @Header("IMEI") String imei,
                            @Header("username") String username,
                            @Header("password") String password,
                            @Header("city") int city,
                            @Header("version") String version,
                            @Query("subproductid") int subproductid);


                }

                retrofit.create(postservice.class)
                        .showdetailrequesttour(
                                prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                subProductID).enqueue(new Callback<Detailrequest>() {
                    @Override
                    public void onResponse(Call<Detailrequest> call,
                                           Response<Detailrequest> response) {
                        if (response.body() == null) return;

                        if (response.body().getErrorCode().toString().equals("1001")) {
                            if (!prefManager.Username().equals("") ||
                                    !prefManager.Password().equals("")) {
                                Utilty.Login(kharidactivity.this, retrofit, prefManager);
                            }
                        }
                        if (response.body().getErrorCode().toString().equals("0")) {
                            load(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Detailrequest> call, Throwable t) {

                    }
                });
            } catch (Exception e) {

            }
        }
    }


    /**
     * Asks the server which room fits the given counts for the room at this index of room2. The
     * result is written into room2, and roomAdapter is refreshed for both outcomes.
     */
    public void sendgetroom(int id, int adulti,int child,int infant,int index, TextView otagh) {

        Utilty.showstatusnet(this);

        if (Utilty.showstatusnet(this)) {
            try {
                interface getroomservise {
                    @POST("getroom")
                    Call<Getroom> getroom(
                            @Header("ucode") String ucode,
                            @Header("Token") String token,
                            @Header("IMEI") String imei,
                            @Header("username") String username,
                            @Header("password") String password,
                            @Header("city") int city,
                            @Header("version") String version,
                            @Query("subproductid") int subproductid, @Query("countadult") int countadult,
                            @Query("countchildren") int countchildren, @Query("countinfant") int countinfant);
                }



                retrofit.create(getroomservise.class)
                        .getroom(
                                prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                id, adulti, child, infant).enqueue(new Callback<Getroom>() {
                    @Override
                    public void onResponse(Call<Getroom> call,
                                           Response<Getroom> response) {
                        if (response.body() == null) return;
                        // An empty list shows the no-room message under the row, repeats it as a
                        // message and clears the row's room label.
                        if (response.body().getLisRoom().size()==0)
                        {
                            otagh.setVisibility(View.VISIBLE);
                            otagh.setText("هیچ اتاقی با این ظرفیت یافت نشد !");
                            Utilty.showmessage(kharidactivity.this,"هیچ اتاقی با این ظرفیت یافت نشد !");
                            room2.get(index).setOtagh("");

                        }
                        else {


                            // Only the first room returned is used. Its label becomes the name, a
                            // comma and the price formatted with FormatHelper, and its id becomes
                            // the row's room id, which a refresh later sends as the room.
                            room2.get(index).setOtagh(response.body().getLisRoom().get(0).getRoomName() + "," +
                                    FormatHelper.toPersianNumber(Integer.toString(response.body().getLisRoom().get(0).getPrice())));
                            room2.get(index).setRoomid(response.body().getLisRoom().get(0).getId());
                        }
                        roomAdapter.addItem();



                    }

                    @Override
                    public void onFailure(Call<Getroom> call, Throwable t) {


                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Starts payment for an order. The server's description is always shown, and code 1005 opens
     * the payment page built by Utilty.addresshelp in a browser activity.
     */
    public void sendpayment(int typePayment, int payerBank, int Orderid) {

        Utilty.showstatusnet(this);

        if (Utilty.showstatusnet(this)) {
            try {
                interface paymentservise {
                    @POST("payment")
                    Call<Payment> payment(
                            @Header("ucode") String ucode,
                            @Header("Token") String token,
                            @Header("IMEI") String imei,
                            @Header("username") String username,
                            @Header("password") String password,
                            @Header("city") int city,
                            @Header("version") String version,
                            @Query("typepayment") int typepayment, @Query("payerbank") int payerbank,
                            @Query("orderid") int orderid);
                }



                retrofit.create(paymentservise.class)
                        .payment(
                                prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                typePayment, payerBank, Orderid).enqueue(new Callback<Payment>() {
                    @Override
                    public void onResponse(Call<Payment> call,
                                           Response<Payment> response) {
                        if (response.body() == null) return;


                        Utilty.showmessage(kharidactivity.this, response.body().getErrorDescription());
                        if (response.body().getErrorCode() == 1005) {


                            String paymentUrl = Utilty.addresshelp(response.body().getPgwSite());
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl));
                            // NEW_TASK starts the browser in its own task. A fixed browser package
                            // is tried first, and on ActivityNotFoundException the package is
                            // cleared so any app that can open the URL handles it.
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

                    @Override
                    public void onFailure(Call<Payment> call, Throwable t) {


                    }
                });
            } catch (Exception e) {

            }
        }
    }



    /**
     * Sends the order as a form-encoded POST. The count, room and guest lists are sent as repeated
     * fields, and the coupon id goes in the query string. Flag 0 is the first attempt, and flag 1
     * is the resend confirmed in showflag.
     */
    public void sendrequesttour(String discountcode, int id, int flag, ArrayList<Integer> countadult, ArrayList<Integer> countchildren,
                                ArrayList<Integer> countinfant, ArrayList<Integer> room, ArrayList<Integer> guestid, ArrayList<String> guestname,
                                ArrayList<String> guestfathername, ArrayList<String> guestnationalid,
                                ArrayList<Boolean> guestgender, int copounid) {
        Utilty.showstatusnet(this);

        if (Utilty.showstatusnet(this)) {
            try {
                interface requesttourservise {
                    @FormUrlEncoded
                    @POST("sendrequesttour")
                    Call<requesttour> sendrequesttour(
                            @Header("ucode") String ucode,
                            @Header("Token") String token,
                            @Header("IMEI") String imei,
                            @Header("username") String username,
                            @Header("password") String password,
                            @Header("city") int city,
                            @Header("version") String version,
                            @Field("discountcode") String discountcode, @Field("subproductid") int subproductid,
                            @Field("flag") int flag, @Field("countadult") ArrayList<Integer> countadult,
                            @Field("countchildren") ArrayList<Integer> countchildren, @Field("countinfant") ArrayList<Integer> countinfant,
                            @Field("room") ArrayList<Integer> room, @Field("guestid") ArrayList<Integer> guestid,
                            @Field("guestname") ArrayList<String> guestname,
                            @Field("guestfathername") ArrayList<String> guestfathername, @Field("guestnationalid") ArrayList<String> guestnationalid,
                            @Field("guestgender") ArrayList<Boolean> guestgender, @Query("Copoun") int copoun);


                }



                retrofit.create(requesttourservise.class)
                        .sendrequesttour(
                                prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                discountcode, id, flag, countadult, countchildren, countinfant, room, guestid, guestname,
                                guestfathername, guestnationalid, guestgender, copounid).enqueue(new Callback<requesttour>() {
                    @Override
                    public void onResponse(Call<requesttour> call,
                                           Response<requesttour> response) {

                        if(response.body()!=null)
                        {

                            // Code 1005 means the order was accepted. The request id is kept and
                            // payment starts with type 2.
                            if (response.body().getErrorCode() == 1005)
                            {



                                Utilty.showmessage(kharidactivity.this, response.body().getErrorDescription());
                                requestId=response.body().getRequestid();


                                // The loop does not stop at the first match, so if several banks
                                // are selected the last one is the payer.
                                for (int i = 0; i < paymentBank.size(); i++) {

                                    if (paymentBank.get(i).getSelected()) {
                                        payerBank = paymentBank.get(i).getPayer();

                                    }
                                }



                                    sendpayment(2, payerBank, requestId);




                            }
                            else if (response.body().getErrorCode()==15)
                            { showflag(response.body().getErrorDescription());

                            }
                            else
                            {
                                Utilty.showmessage(kharidactivity.this, response.body().getErrorDescription());
                            }


                        }


                    }

                    @Override
                    public void onFailure(Call<requesttour> call, Throwable t) {
                        Utilty.showmessage(kharidactivity.this, "خطا در ارتباط با سرور");
                    }
                });
            } catch (Exception e) {

            }
        }

    }

    /**
     * Shows the server's message with yes and no buttons. Yes sends the order again from the
     * current fields with flag 1, and both buttons close the dialog.
     */
    public void showflag(String message)
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.flagmessage, null);

        dialogBuilder.setView(dialogView);

        final TextView txtmessage    = (TextView) dialogView.findViewById(R.id.mtnmessage);
        final AppCompatButton buttonyes    = (AppCompatButton) dialogView.findViewById(R.id.yes);
        final AppCompatButton buttonno    = (AppCompatButton) dialogView.findViewById(R.id.no);


        flagDialog = dialogBuilder.create();
        flagDialog.show();
        txtmessage.setText(message);
        buttonyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field values that the confirm handler last rebuilt, not values passed
                // into this method, so guest edits made since then are not included.
                sendrequesttour(discountCode,subproductId,1,adultcount1,childcount1,
                        infantcount1,roomcount1,roomguestid,guestname,
                        guestfathername,guestnationalid,guestgender,copounid);
                flagDialog.dismiss();
            }
        });
        buttonno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagDialog.dismiss();
            }
        });
    }


}
