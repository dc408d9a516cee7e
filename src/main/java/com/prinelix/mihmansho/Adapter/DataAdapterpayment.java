/*
 * Binds one ListPayment entry into an itemlistpayment2 row. It looks up the views through
 * SuperViewHolder and passes most values through FormatHelper.toPersianNumber2. It picks a signed,
 * coloured amount from the bedehkar field, sets a status icon, and wires a detail button that
 * opens requestviewactivity2 with the item's url. The view fields are overwritten on every bind,
 * so they point at the most recently bound row. The click listener captures the final item instead
 * of the fields, so each row opens its own url.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.requestviewactivity2;
import com.prinelix.mihmansho.Model.ListPayment;
import com.prinelix.mihmansho.R;

import java.util.HashMap;

public class DataAdapterpayment extends ListBaseAdapter<ListPayment> {


    TextView typeNameView;
    TextView transactionView;
    TextView orderIdView;
    TextView bedehkarView;
    TextView bestankarView;
    TextView remainPriceView;
    TextView datePersianView;
    TextView descriptionView;
    TextView bankNameView;
    ImageView statusImage;
    TextView priceView;
    TextView utilityTextView;
    RelativeLayout buttonLayout;

    private HashMap<Integer, Boolean> isChecked = new HashMap<>();
    /**
     * Colours are parsed once per adapter: greenColor marks a credited amount and redColor a
     * debited one in onBindItemHolder.
     */
    int greenColor = Color.parseColor("#69aa46");
    int redColor = Color.parseColor("#d9534f");
    int grayColor = Color.parseColor("#dadada");
    /**
     * Serves as the Intent context and launches requestviewactivity2. It is kept apart from the
     * Context handed to the base adapter.
     */
    Activity activity;


    public DataAdapterpayment(Context context,Activity act) {
        super(context);

        activity=act;


    }

    @Override
    public int getLayoutId() {
        return R.layout.itemlistpayment2;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // A non-recyclable holder is not returned to the pool for another position. Views this
        // bind leaves untouched, such as transaction text when it is null or button visibility
        // when the url is null, therefore keep their layout defaults rather than another item's
        // values.
        holder.setIsRecyclable(false);
        final ListPayment item = getAll().get(position);


        typeNameView = holder.getView(R.id.Typename);
        transactionView = holder.getView(R.id.transaction);
        orderIdView = holder.getView(R.id.orderid);
        bedehkarView = holder.getView(R.id.bedehkar);
        bestankarView = holder.getView(R.id.bestankar);
        remainPriceView = holder.getView(R.id.RemainPrice);
        datePersianView = holder.getView(R.id.DatePersian);
        statusImage = holder.getView(R.id.Status);
        descriptionView = holder.getView(R.id.Description);
        bankNameView = holder.getView(R.id.BankName);
        priceView = holder.getView(R.id.price);
        buttonLayout = holder.getView(R.id.rellbutton);
        utilityTextView = holder.getView(R.id.utilitytextview);

        typeNameView.setText(item.getTypeName());
        // The transaction text is written only when present; otherwise the view shows whatever the
        // layout sets.
        if(item.getTransaction()!=null)
            transactionView.setText(FormatHelper.toPersianNumber2(item.getTransaction().toString()));
        orderIdView.setText(FormatHelper.toPersianNumber2(item.getOrderId().toString()));



        // The sign is chosen by exact string equality on bedehkar. For example, bedehkar "0" with
        // bestankar "5000" shows "5000+ " plus the unit label in green, while bedehkar "1200"
        // shows "1200- " in red.
        if(item.getBedehkar().equals("0") ){

            priceView.setText(FormatHelper.toPersianNumber2(item.getBestankar()+"+ ") + "تومان");
            priceView.setTextColor(greenColor);

        }else{

            priceView.setText(FormatHelper.toPersianNumber2(item.getBedehkar()+"- ")+ "تومان");
            priceView.setTextColor(redColor);


        }

        bedehkarView.setText(FormatHelper.toPersianNumber2(item.getBedehkar().toString()) + "تومان");
        bestankarView.setText(FormatHelper.toPersianNumber2(item.getBestankar()) + "تومان");
        remainPriceView.setText(FormatHelper.toPersianNumber2(item.getRemainPrice()) + "تومان");
        datePersianView.setText(FormatHelper.toPersianNumber2(item.getDatePersian()));


            // A status of exactly 2 shows the success icon, and every other value shows
            // cancelrequest.
            if(item.getStatus()==2)
            statusImage.setImageResource(R.drawable.success);
            else
                statusImage.setImageResource(R.drawable.cancelrequest);

        if(item.getDescription()!=null)
            descriptionView.setText(FormatHelper.toPersianNumber2(item.getDescription()));
        bankNameView.setText(FormatHelper.toPersianNumber2(item.getBankName()));

        if(item.getButtondetailtext()!=null)
            utilityTextView.setText(item.getButtondetailtext());

        // A non-empty url shows the button and an empty one hides it with GONE. A null url leaves
        // the visibility the layout defines.
        if(item.getUrldetail()!=null){
            if(!item.getUrldetail().equals(""))
                buttonLayout.setVisibility(View.VISIBLE);
            else buttonLayout.setVisibility(View.GONE);

        }

        // The listener is attached on every bind whatever the visibility. It sends the item's url
        // under the extra key "url".
        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i=new Intent(activity, requestviewactivity2.class);
                i.putExtra("url",item.getUrldetail());
                activity.startActivity(i);


            }
        });






    }

    /**
     * This only delegates to the base class, so no per-row cleanup happens on recycle.
     */
    @Override
    public void onViewRecycled(SuperViewHolder holder) {

        super.onViewRecycled(holder);


    }



}
