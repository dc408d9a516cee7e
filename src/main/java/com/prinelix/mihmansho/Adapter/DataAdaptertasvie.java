/*
 * Binds ListSettling entries into itemlisttasvie2 rows and writes each field only when it is
 * non-null. A status of 1 shows the safpardakht label, and 2 shows the tick image. The detail
 * button and the transaction text both open requestviewactivity2 with the item's url, but only if
 * that url is non-empty at click time. Because holders are made non-recyclable, fields skipped for
 * being null keep layout defaults rather than a previous item's text. View fields are overwritten
 * on every bind, while the listeners capture the final item.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.requestviewactivity2;
import com.prinelix.mihmansho.Model.ListSettling;
import com.prinelix.mihmansho.R;

import java.util.HashMap;

public class DataAdaptertasvie extends ListBaseAdapter<ListSettling> {


    TextView typeNameView;
    TextView transactionView;
    TextView dateView;
    TextView destinationAccountView;
    TextView settlingPriceView;
    TextView remainSettlingPriceView;
    TextView descriptionView;
    ImageView tickImage;
    TextView followUpNumView;
    TextView safPardakhtView;
    TextView utilityTextView;
    RelativeLayout buttonLayout;



    private HashMap<Integer, Boolean> isChecked = new HashMap<>();
    Activity activity;



    public DataAdaptertasvie(Context context, Activity act) {
        super(context);
        // The stored Activity is used to build and start the requestviewactivity2 Intent from both
        // click listeners.
        activity=act;
    }

    @Override
    public int getLayoutId() {
        return R.layout.itemlisttasvie2;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // Non-recyclable holders mean the many conditional writes below never inherit values from
        // another item's row.
        holder.setIsRecyclable(false);
        final ListSettling item = getAll().get(position);



        typeNameView = holder.getView(R.id.Typename);
        transactionView = holder.getView(R.id.transaction);
        dateView = holder.getView(R.id.date);
        destinationAccountView = holder.getView(R.id.DestinationAccount);
        settlingPriceView = holder.getView(R.id.price);
        remainSettlingPriceView = holder.getView(R.id.RemainSettlingPrice);
        TextView orderIdView = holder.getView(R.id.orderid);
        ImageView statusImage = holder.getView(R.id.Status);
        followUpNumView = holder.getView(R.id.FollowUpNum);
        descriptionView = holder.getView(R.id.Description);
        safPardakhtView=holder.getView(R.id.safpardakht);
        tickImage=holder.getView(R.id.tick);
        buttonLayout = holder.getView(R.id.rellbutton);
        utilityTextView = holder.getView(R.id.utilitytextview);




        if(item.getTypeName()!=null){
            typeNameView.setText(item.getTypeName());

        }

        // The check is on getTransaction but the text shown is getRequestId. The transaction
        // itself is written to followUpNumView further down.
        if(item.getTransaction()!=null){
            transactionView.setText(FormatHelper.toPersianNumber2(item.getRequestId().toString()));
        }




        // This replaces the raw type name set above with its toPersianNumber2 form.
        if(item.getTypeName()!=null)
            typeNameView.setText(FormatHelper.toPersianNumber2(item.getTypeName().toString()));
        if(item.getDatePersian()!=null)
            dateView.setText(FormatHelper.toPersianNumber2(item.getDatePersian()));
        if(item.getDestinationAccount()!=null)
            destinationAccountView.setText(FormatHelper.toPersianNumber2(item.getDestinationAccount()));
        if(item.getSettlingPrice()!=null)
            settlingPriceView.setText(FormatHelper.toPersianNumber2(item.getSettlingPrice()));
        if(item.getRemainSettlingPrice()!=null)
            remainSettlingPriceView.setText(FormatHelper.toPersianNumber2(item.getRemainSettlingPrice()));
        if(item.getDescriptionMizban()!=null)
            descriptionView.setText(FormatHelper.toPersianNumber2(item.getDescriptionMizban()));
        // The transaction value appears in the follow-up number view.
        if(item.getTransaction()!=null)
            followUpNumView.setText(FormatHelper.toPersianNumber2(item.getTransaction()));
        // Only statuses 1 and 2 change visibility: 1 hides the tick and shows the safpardakht
        // label, and 2 does the reverse. Any other status leaves both at their layout visibility.
        if(item.getStatus()==1){
            tickImage.setVisibility(View.GONE);
            safPardakhtView.setVisibility(View.VISIBLE);
        }

        if(item.getStatus()==2){
            tickImage.setVisibility(View.VISIBLE);
            safPardakhtView.setVisibility(View.GONE);

        }

        if(item.getDescriptionMizban()!=null)
            descriptionView.setText(FormatHelper.toPersianNumber2(item.getDescriptionMizban()));

        if(item.getButtondetailtext()!=null)
            utilityTextView.setText(item.getButtondetailtext());





        // The url is checked when clicked, not at bind time. A null or empty url makes the tap do
        // nothing, and the button stays visible.
        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getUrldetail()!=null) {
                    if (!item.getUrldetail().equals("")) {
                        Intent i = new Intent(activity, requestviewactivity2.class);
                        i.putExtra("url", item.getUrldetail());
                        activity.startActivity(i);
                    }
                }
            }
        });

        // The transaction text is a second tap target with the same url check and the same
        // destination as the detail button.
        transactionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getUrldetail()!=null) {
                    if (!item.getUrldetail().equals("")) {
                        Intent i = new Intent(activity, requestviewactivity2.class);
                        i.putExtra("url", item.getUrldetail());
                        activity.startActivity(i);
                    }
                }
            }
        });


    }

    /**
     * Delegates only to the base class.
     */
    @Override
    public void onViewRecycled(SuperViewHolder holder) {

        super.onViewRecycled(holder);


    }



}
