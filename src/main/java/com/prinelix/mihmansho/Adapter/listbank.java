/*
 * Shows bank accounts as rows with an editable name and number. Each keystroke is written back
 * into the caller's list. The number field's hint is the account type name. The delete icon opens
 * a confirmation dialog. Confirming posts a deletebank event with the account id and position, and
 * this adapter does not remove the row itself, so an EventBus subscriber must change the list.
 * getAllList builds the choices for picking an account kind.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.BankAccountList;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.deletebank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listbank extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    List<BankAccountList> accounts;
    private Context mContext;
    Activity activity;
    private HashMap<Integer,ImageViewHolder> items = new HashMap();
    private int itemsCount;
    /**
     * Holds the most recently opened confirmation dialog. Both dialog click handlers dismiss it
     * through this field.
     */
    AlertDialog dialog;

    public listbank(Activity act, List<BankAccountList> acc){
        accounts=acc;
        activity=act;
    }




    public void addItem() {
        notifyDataSetChanged();
    }

    /**
     * The position is captured when the dialog opens, and that same value is used when the user
     * confirms.
     */
    public void dialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final View mView = activity.getLayoutInflater().inflate(R.layout.logoutdialog, null);
        builder.setView(mView);

        // Clicks are handled on the two surrounding panels below, not on these buttons.
        AppCompatButton yes = mView.findViewById(R.id.yes);
        AppCompatButton no = mView.findViewById(R.id.no);
        RelativeLayout relativeLayout = mView.findViewById(R.id.pnj);
        RelativeLayout relativeLayout2 = mView.findViewById(R.id.pnjcancel);
        TextView textView = mView.findViewById(R.id.txyek);
        textView.setText("شماره حساب حذف شود؟");
        dialog = builder.create();
        // Color 0 is fully transparent, so only the inflated layout's own drawing shows around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();


        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog closes first. The event then carries the stored id and the position,
                // and the subscriber is the one that removes the entry and refreshes.
                EventBus.getDefault().post(new deletebank(accounts.get(position).getId(),position));
            }
        });


        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

     /**
      * Returns four entries that share one tick icon. Index 0 is a prompt, and indexes 1 to 3 are
      * the account-number, sheba and card-number kinds.
      */
     public ArrayList<ListItem> getAllList() {
        ArrayList<ListItem> list = new ArrayList();
        ListItem i0 = new ListItem();
        i0 = new ListItem();
       i0.setData("انتخاب کنید", R.drawable.tick);
        list.add(i0);

        ListItem i1 = new ListItem();
        i1.setData("شماره حساب",  R.drawable.tick);
        list.add(i1);


        ListItem i2 = new ListItem();
        i2.setData("شماره شبا", R.drawable.tick);
        list.add(i2);

        ListItem i3 = new ListItem();
        i3.setData("شماره کارت",R.drawable.tick);
        list.add(i3);

        return list;
    }




    @Override
    public int getItemCount()
    {
        return accounts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ImageViewHolder holder1 = (ImageViewHolder) holder;

        // Setting these texts fires the watchers added in the holder, which store the same strings
        // back into the account.
        holder1.accountNameEdit.setText(accounts.get(position).getAccountName());
        holder1.accountNumberEdit.setText(accounts.get(position).getAccountNumber());
        holder1.typeView.setText(accounts.get(position).getTypeName());
        // The type name appears both as the label and as the hint shown while the number field is
        // empty.
        holder1.accountNumberEdit.setHint(accounts.get(position).getTypeName());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case WithImage:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itembank_new, parent,false);
                holder = new ImageViewHolder(view);

                break;
            case WithoutImage:

                break;

            default:
        }

        return holder;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        EditText accountNameEdit;
        TextView typeView;
        EditText accountNumberEdit;


        public ImageViewHolder(View itemView) {

            super(itemView);

            accountNameEdit = itemView.findViewById(R.id.name);
            typeView = itemView.findViewById(R.id.text);
            accountNumberEdit = itemView.findViewById(R.id.number);
            // The position is read when the icon is tapped, so it matches the row currently shown.
            itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog(getAdapterPosition());
                }
            });

            accountNameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Unlike the price fields of listaddkhas2, every change is stored as is,
                    // including empty text.
                    accounts.get(ImageViewHolder.this.getAdapterPosition()).setAccountName(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            accountNumberEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    accounts.get(ImageViewHolder.this.getAdapterPosition()).setAccountNumber(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

}
