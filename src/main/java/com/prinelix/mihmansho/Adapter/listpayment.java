/*
 * Fills one row per ListPayment record with its type name, amounts, remaining price, date, bank
 * name, optional transaction and description, and a status icon. Order id, amounts, date,
 * description and bank name are passed through FormatHelper before being shown. The adapter keeps
 * the caller's list by reference and never changes it. addItem only triggers a full redraw after
 * the caller has changed that list. Every row uses one layout.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.ListPayment;
import com.prinelix.mihmansho.R;

import java.util.HashMap;
import java.util.List;

public class listpayment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    private int itemsCount;
    private Context mContext;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<Integer, ImageViewHolder>();
    List<ListPayment> payments;


    public listpayment(Activity context, List<ListPayment> payments1) {

        this.payments = payments1;
    }


    /**
     * Adds nothing itself; it redraws every row from the list given to the constructor.
     */
    public void addItem() {

        notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {

        return payments.size();
    }

    @Override
    public int getItemViewType(int position) {

        int TYPE;

        TYPE = WithImage;


        return TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are not recycled, so a row never shows values left over from another record; a
        // field skipped below because its value is null keeps the text from the layout.
        holder.setIsRecyclable(false);


        final ImageViewHolder viewHolder = (ImageViewHolder) holder;


        viewHolder.typeName.setText(payments.get(position).getTypeName());
        // transaction and description are optional and are only written when present. Order id and
        // bedehkar have toString called on them and must not be null.
        if (payments.get(position).getTransaction() != null)
            viewHolder.transaction.setText(payments.get(position).getTransaction().toString());
        viewHolder.orderId.setText(FormatHelper.toPersianNumber2(payments.get(position).getOrderId().toString()));
        viewHolder.bedehkar.setText(FormatHelper.toPersianNumber(payments.get(position).getBedehkar().toString()));
        viewHolder.bestankar.setText(FormatHelper.toPersianNumber(payments.get(position).getBestankar()));
        viewHolder.remainPrice.setText(FormatHelper.toPersianNumber(payments.get(position).getRemainPrice()));
        viewHolder.datePersian.setText(FormatHelper.toPersianNumber2(payments.get(position).getDatePersian()));
        // Status 2 shows the success icon; every other value, for example 0 or 1, shows the cancel
        // icon.
        if (payments.get(position).getStatus() == 2)
            viewHolder.status.setImageResource(R.drawable.success);
        else
            viewHolder.status.setImageResource(R.drawable.cancelrequest);
        if (payments.get(position).getDescription() != null)
            viewHolder.description.setText(FormatHelper.toPersianNumber2(payments.get(position).getDescription()));
        viewHolder.bankName.setText(FormatHelper.toPersianNumber2(payments.get(position).getBankName()));


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder v;

        switch (viewType) {

            case WithImage:

                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemlistpayment, parent, false);
                v = new ImageViewHolder(layoutView);
                break;


            default:
                v = null;
                break;
        }


        return v;

    }


    /**
     * Looks up all row views once when the holder is created, so binding only sets their contents.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {


        TextView typeName, transaction, orderId, bedehkar, bestankar, remainPrice, bankName, datePersian, description;
        ImageView status;

        public ImageViewHolder(View v) {

            super(v);

            typeName = (TextView) v.findViewById(R.id.Typename);
            transaction = (TextView) v.findViewById(R.id.transaction);
            orderId = (TextView) v.findViewById(R.id.orderid);
            bedehkar = (TextView) v.findViewById(R.id.bedehkar);
            bestankar = (TextView) v.findViewById(R.id.bestankar);
            remainPrice = (TextView) v.findViewById(R.id.RemainPrice);
            datePersian = (TextView) v.findViewById(R.id.DatePersian);
            status = (ImageView) v.findViewById(R.id.Status);
            description = (TextView) v.findViewById(R.id.Description);
            bankName = (TextView) v.findViewById(R.id.BankName);


        }
    }


}
