/*
 * Builds the management list of sub-products and picks one of three row layouts per item. Items
 * with a home price get home rows, items with only an experience price get experience rows, and
 * all others get tour rows. Binding reads names, dates, prices and counts from the shared
 * subProducts list and converts numbers through FormatHelper. User actions do not change the list
 * here: count edits and reserve toggles are posted to the default EventBus as startmethod and
 * checkreserve events, and tapping a home row's price area starts changeprice4 with the item's
 * HomePrice as JSON. Every holder finds its item through outerAdapter and getAdapterPosition when
 * the click arrives.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.changeprice4;
import com.prinelix.mihmansho.Model.HomePrice;
import com.prinelix.mihmansho.Model.SubProduct;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.checkreserve;
import com.prinelix.mihmansho.event.startmethod;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listtourmanage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. Each code
     * maps to exactly one holder class.
     */
    public static final int TYPE_TOUR = 0;
    public static final int TYPE_HOME = 1;
    public static final int EXP = 2;
    /**
     * Shared with the caller by reference. Holders read their item from here at click time, by
     * adapter position, so the list and the rows must stay in step.
     */
    List<SubProduct> subProducts;
    Activity activity;
    /**
     * Holds the dialog most recently opened from a tour row. The register and cancel handlers
     * dismiss whatever this field holds when they run.
     */
    AlertDialog dialog;
    RelativeLayout statusLayout;
    /**
     * Passed on unchanged as the parent extra when changeprice4 is started from a home row.
     */
    String parent;


    public listtourmanage(List<SubProduct> subProducts, Activity activity, String parent) {
        this.subProducts = subProducts;
        this.activity = activity;
        this.parent = parent;
    }


    @Override
    public int getItemCount() {
        // There is no null check, so the list must not be null.
        return subProducts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The home price wins over the experience price. Example: homePrice and experiencePrice
        // both set gives TYPE_HOME, homePrice null with experiencePrice set gives EXP, and both
        // null gives TYPE_TOUR.
        if (subProducts.get(position).getHomePrice() != null) {
            return TYPE_HOME;
        } else if (subProducts.get(position).getExperiencePrice() != null) {
            return EXP;
        }

        return TYPE_TOUR;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // While the holder is non-recyclable it is not reused for another item, so the layouts
        // made VISIBLE below and a home row's collapsed toggle stay tied to one row.
        holder.setIsRecyclable(false);
        // Only one of the three instanceof branches matches, because each view type creates a
        // different holder class.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.nameView.setText(subProducts.get(position).getName());
            // Dates pass through toPersianNumber2 in all three row types.
            imageViewHolder.startDateView.setText(FormatHelper.toPersianNumber2(subProducts.get(position).getPersianStartDate()));
            imageViewHolder.endDateView.setText(FormatHelper.toPersianNumber2(subProducts.get(position).getPersianEndDate()));
            // Tour rows need getTourPrice and its adult, child and infant prices to be non-null,
            // because toString is called on each before toPersianNumber.
            imageViewHolder.adultPriceView.setText(FormatHelper.toPersianNumber(subProducts.get(position).getTourPrice().getAdultPrice().toString()));
            imageViewHolder.childPriceView.setText(FormatHelper.toPersianNumber(subProducts.get(position).getTourPrice().getChildrenPrice().toString()));
            imageViewHolder.infantPriceView.setText(FormatHelper.toPersianNumber(subProducts.get(position).getTourPrice().getInfantPrice().toString()));
            imageViewHolder.countPeopleLabel.setText(FormatHelper.toPersianNumber2(subProducts.get(position).getCountPeople().toString()));
            imageViewHolder.countAvailableLabel.setText(FormatHelper.toPersianNumber2(subProducts.get(position).getCountAvailable().toString()));
            // This does not post an event: the tour switch reacts to clicks, and setChecked is not
            // a click.
            imageViewHolder.reserveSwitch.setChecked(subProducts.get(position).getReserve());


        }
        if (holder instanceof WithoutImageViewHolder) {
            WithoutImageViewHolder withoutImageViewHolder = (WithoutImageViewHolder) holder;

            withoutImageViewHolder.nameView.setText(subProducts.get(position).getName());
            withoutImageViewHolder.startDateView.setText(FormatHelper.toPersianNumber2(subProducts.get(position).getPersianStartDate()));
            withoutImageViewHolder.endDateView.setText(FormatHelper.toPersianNumber2(subProducts.get(position).getPersianEndDate()));
            // Home prices use toPersianNumber3, while tour and experience prices use
            // toPersianNumber. getHomePrice is non-null here because this holder only exists for
            // TYPE_HOME.
            withoutImageViewHolder.saturdayToTuesdayView.setText(FormatHelper.toPersianNumber3(subProducts.get(position).getHomePrice().getSaturdayToTuesdayPrice().toString()));
            withoutImageViewHolder.wednesdayView.setText(FormatHelper.toPersianNumber3(subProducts.get(position).getHomePrice().getWednesdayPrice().toString()));
            withoutImageViewHolder.thursdayView.setText(FormatHelper.toPersianNumber3(subProducts.get(position).getHomePrice().getThursdayPrice().toString()));
            withoutImageViewHolder.fridayView.setText(FormatHelper.toPersianNumber3(subProducts.get(position).getHomePrice().getFridayPrice().toString()));
            withoutImageViewHolder.holidayView.setText(FormatHelper.toPersianNumber3(subProducts.get(position).getHomePrice().getHolidayPrice().toString()));

            // These flags only switch the layouts to VISIBLE. When a flag is false, the layout
            // keeps the visibility the inflated row gave it, and nothing here hides it again.
            if (subProducts.get(position).getShowAddedGuestPrice()) {
                withoutImageViewHolder.addGuestLayout.setVisibility(View.VISIBLE);
                withoutImageViewHolder.addedGuestPriceView.setText(FormatHelper.toPersianNumber3(subProducts.get(position).getHomePrice().getAddedGuestPrice().toString()));
            }
            if (subProducts.get(position).getShowDepositPrice()) {
                withoutImageViewHolder.depositLayout.setVisibility(View.VISIBLE);
                withoutImageViewHolder.depositPriceView.setText(FormatHelper.toPersianNumber3(subProducts.get(position).getHomePrice().getDepositPrice().toString()));
            }


        }

        if (holder instanceof ExpViewHolder) {
            ExpViewHolder expViewHolder = (ExpViewHolder) holder;
            expViewHolder.nameView.setText(subProducts.get(position).getName());
            expViewHolder.startDateView.setText(FormatHelper.toPersianNumber2(subProducts.get(position).getPersianStartDate()));
            expViewHolder.endDateView.setText(FormatHelper.toPersianNumber2(subProducts.get(position).getPersianEndDate()));
            // getExperiencePrice is non-null for EXP rows, because getItemViewType picks EXP only
            // when it is set.
            expViewHolder.totalPriceView.setText(FormatHelper.toPersianNumber(subProducts.get(position).getExperiencePrice().getPrice().toString()));
            // Unlike tour rows, experience counts are shown as plain toString output with no
            // FormatHelper conversion.
            expViewHolder.countPeopleLabel.setText(subProducts.get(position).getCountPeople().toString());
            expViewHolder.countAvailableLabel.setText(subProducts.get(position).getCountAvailable().toString());
            // Setting the switch here triggers the holder's OnCheckedChangeListener whenever the
            // state flips, so after binding the holder's reserved field matches getReserve.
            // Example: a new holder has reserved false, and binding an item whose getReserve is
            // true sets reserved to true.
            expViewHolder.reserveSwitch.setChecked(subProducts.get(position).getReserve());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType produces only these three codes, so one of the cases always returns a
        // holder.
        switch (viewType) {
            case TYPE_HOME:
                View homeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemmanagehome, parent, false);
                return new WithoutImageViewHolder(homeView);
            case TYPE_TOUR:
                View tourView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemmanageactivity, parent, false);
                return new ImageViewHolder(tourView);
            case EXP:
                View exp = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemmanageexp, parent, false);
                return new ExpViewHolder(exp);
        }
        return null;
    }

    /**
     * Tour row. It shows name, dates, three age-band prices and two counts, edits the counts in a
     * dialog, and posts reservation changes directly from the switch.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, startDateView, endDateView;
        TextView adultPriceView, childPriceView, infantPriceView;
        EditText countPeopleDialogEdit, countAvailableDialogEdit;
        AppCompatButton takmilButton;
        String countPeopleInput, countAvailableInput;
        TextView countPeopleLabel, countAvailableLabel;
        boolean reserved;
        Switch reserveSwitch;


        public ImageViewHolder(View itemView) {
            super(itemView);


            nameView = (TextView) itemView.findViewById(R.id.name);
            startDateView = (TextView) itemView.findViewById(R.id.startdate);
            endDateView = (TextView) itemView.findViewById(R.id.enddate);
            adultPriceView = (TextView) itemView.findViewById(R.id.adultprice);
            childPriceView = (TextView) itemView.findViewById(R.id.childprice);
            infantPriceView = (TextView) itemView.findViewById(R.id.infantprice);
            takmilButton = (AppCompatButton) itemView.findViewById(R.id.buttontakmil);
            AppCompatButton takmilshodeButton = (AppCompatButton) itemView.findViewById(R.id.buttontakmilshode);
            countPeopleLabel = (TextView) itemView.findViewById(R.id.CountPeopletext);
            countAvailableLabel = (TextView) itemView.findViewById(R.id.CountAvailabletext);
            reserveSwitch = (Switch) itemView.findViewById(R.id.swith);

            // Each tap builds a new dialog from takmildialog, prefilled with the item's current
            // counts.
            takmilButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(activity);
                    // The layout is inflated with a null parent because the dialog, not the row,
                    // hosts it.
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.takmildialog, null);
                    dialogbuilder.setView(dialogView);
                    countPeopleDialogEdit = (EditText) dialogView.findViewById(R.id.CountPeople);
                    countAvailableDialogEdit = (EditText) dialogView.findViewById(R.id.CountAvailable);

                    RelativeLayout registerLayout = (RelativeLayout) dialogView.findViewById(R.id.rellsabt);
                    RelativeLayout cancelLayout = (RelativeLayout) dialogView.findViewById(R.id.rellcancel);

                    countPeopleDialogEdit.setText(outerAdapter().subProducts.get(getAdapterPosition()).getCountPeople().toString());
                    countAvailableDialogEdit.setText(outerAdapter().subProducts.get(getAdapterPosition()).getCountAvailable().toString());
                    statusLayout = (RelativeLayout) dialogView.findViewById(R.id.rellstatus);
                    dialog = dialogbuilder.create();
                    // The transparent window background lets only the inflated dialog layout be
                    // drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();


                    registerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fields are read as strings and posted as strings. Example:
                            // people left blank and available set to 5 posts "1000" and "5".
                            countPeopleInput = countPeopleDialogEdit.getText().toString();
                            countAvailableInput = countAvailableDialogEdit.getText().toString();
                            // Empty inputs fall back to a default count
                            if (countPeopleDialogEdit.getText().toString().equals("")) {
                                countPeopleInput = "1000";
                            }
                            if (countAvailableDialogEdit.getText().toString().equals("")) {
                                countAvailableInput = "1000";
                            }
                            // The event carries the item id, this holder's reserved flag, the two
                            // count strings and two true flags. The dialog closes right after
                            // posting.
                            EventBus.getDefault().post(new startmethod(outerAdapter().subProducts.get(getAdapterPosition()).getId()
                                    , reserved, true, countPeopleInput, true, countAvailableInput));
                            dialog.dismiss();
                        }
                    });
                    // Cancel closes the dialog without posting anything.
                    cancelLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });

            // This is a click listener, so only user taps post checkreserve. The event carries the
            // new checked state and the item's id.
            reserveSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = ((Switch) v).isChecked();
                    if (checked) {
                        EventBus.getDefault().post(new checkreserve(true, outerAdapter().subProducts.get(getAdapterPosition()).getId()));

                    } else {
                        EventBus.getDefault().post(new checkreserve(false, outerAdapter().subProducts.get(getAdapterPosition()).getId()));

                    }
                }
            });


        }

        /**
         * Gives the listeners an explicit handle to the enclosing adapter so they can reach its
         * subProducts list.
         */
        final listtourmanage outerAdapter() {
            return listtourmanage.this;
        }
    }

    /**
     * Home row. It shows weekday and holiday prices plus optional guest and deposit prices, opens
     * changeprice4 from the price area, and shows or hides dropTarget from the dropdown.
     */
    public class WithoutImageViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, startDateView, endDateView;
        TextView saturdayToTuesdayView, wednesdayView, thursdayView, fridayView, holidayView;
        RelativeLayout priceLayout;
        LinearLayout dropdownLayout, addGuestLayout, depositLayout, dropTarget;
        TextView addedGuestPriceView, depositPriceView;
        /**
         * True while dropTarget is GONE. The first tap sets it to false and shows dropTarget,
         * and the state belongs to the holder, not to the item.
         */
        boolean collapsed = true;

        public WithoutImageViewHolder(View itemView) {
            super(itemView);


            nameView = (TextView) itemView.findViewById(R.id.name);
            startDateView = (TextView) itemView.findViewById(R.id.startdate);
            endDateView = (TextView) itemView.findViewById(R.id.enddate);
            saturdayToTuesdayView = (TextView) itemView.findViewById(R.id.toseshanbe);
            wednesdayView = (TextView) itemView.findViewById(R.id.charshanbe);
            thursdayView = (TextView) itemView.findViewById(R.id.panjshanbe);
            fridayView = (TextView) itemView.findViewById(R.id.jomee);
            holidayView = (TextView) itemView.findViewById(R.id.tatil);
            priceLayout = (RelativeLayout) itemView.findViewById(R.id.rellprice);
            AppCompatButton takmilButton = (AppCompatButton) itemView.findViewById(R.id.buttontakmil);
            AppCompatButton takmilshodeButton = (AppCompatButton) itemView.findViewById(R.id.buttontakmilshode);
            RecyclerView optionRecycler = (RecyclerView) itemView.findViewById(R.id.recyclergozine);
            ImageView dropdownIcon = (ImageView) itemView.findViewById(R.id.dropdown);
            dropdownLayout = (LinearLayout) itemView.findViewById(R.id.droplin);
            addGuestLayout = (LinearLayout) itemView.findViewById(R.id.relladd);
            depositLayout = (LinearLayout) itemView.findViewById(R.id.relldeposit);
            addedGuestPriceView = (TextView) itemView.findViewById(R.id.addperson);
            depositPriceView = (TextView) itemView.findViewById(R.id.depositprice);
            LinearLayout prizeLayout = (LinearLayout) itemView.findViewById(R.id.rellkhas);
            dropTarget = (LinearLayout) itemView.findViewById(R.id.targetdrop);

            // Sends the item's HomePrice, serialized by Gson, as the data extra, along with both
            // dates, the two show flags, the id and the adapter's parent string.
            priceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, changeprice4.class);
                    // A home row's HomePrice is non-null because getItemViewType picks TYPE_HOME
                    // only when it is set.
                    HomePrice homePrice = outerAdapter().subProducts.get(getAdapterPosition()).getHomePrice();
                    String data = new Gson().toJson(homePrice);
                    intent.putExtra("data", data);
                    intent.putExtra("start", outerAdapter().subProducts.get(getAdapterPosition()).getPersianStartDate());
                    intent.putExtra("end", outerAdapter().subProducts.get(getAdapterPosition()).getPersianEndDate());
                    intent.putExtra("ShowAddedGuestPrice", outerAdapter().subProducts.get(getAdapterPosition()).getShowAddedGuestPrice());
                    intent.putExtra("ShowDepositPrice", outerAdapter().subProducts.get(getAdapterPosition()).getShowDepositPrice());
                    intent.putExtra("id", outerAdapter().subProducts.get(getAdapterPosition()).getId());
                    intent.putExtra("parent", parent);
                    activity.startActivity(intent);
                }
            });

            dropdownLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collapsed) {
                        collapsed = false;
                        dropTarget.setVisibility(View.VISIBLE);
                    } else {
                        collapsed = true;
                        dropTarget.setVisibility(View.GONE);
                    }
                }
            });


        }

        final listtourmanage outerAdapter() {
            return listtourmanage.this;
        }
    }

    /**
     * Experience row. It edits counts inline in the row's own EditTexts instead of a dialog, and
     * stores the switch state in reserved until the button sends it.
     */
    public class ExpViewHolder extends RecyclerView.ViewHolder {


        TextView nameView, startDateView, endDateView;
        TextView totalPriceView;
        EditText countPeopleEdit, countAvailableEdit;
        AppCompatButton takmilButton;
        String countPeopleInput, countAvailableInput;
        TextView countPeopleLabel, countAvailableLabel;
        boolean reserved;
        Switch reserveSwitch;

        public ExpViewHolder(View itemView) {
            super(itemView);


            nameView = (TextView) itemView.findViewById(R.id.name);
            startDateView = (TextView) itemView.findViewById(R.id.startdate);
            endDateView = (TextView) itemView.findViewById(R.id.enddate);
            totalPriceView = (TextView) itemView.findViewById(R.id.totalprice);
            countPeopleEdit = (EditText) itemView.findViewById(R.id.CountPeople);
            countAvailableEdit = (EditText) itemView.findViewById(R.id.CountAvailable);
            RelativeLayout totalPriceLayout = (RelativeLayout) itemView.findViewById(R.id.rellprice);
            takmilButton = (AppCompatButton) itemView.findViewById(R.id.buttontakmil);
            AppCompatButton takmilshodeButton = (AppCompatButton) itemView.findViewById(R.id.buttontakmilshode);
            countPeopleLabel = (TextView) itemView.findViewById(R.id.CountPeopletext);
            countAvailableLabel = (TextView) itemView.findViewById(R.id.CountAvailabletext);
            reserveSwitch = (Switch) itemView.findViewById(R.id.swith);

            // Only this tap posts startmethod. Toggling the switch just updates reserved, so a
            // reservation change reaches the bus only together with the counts.
            takmilButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countPeopleInput = countPeopleEdit.getText().toString();
                    countAvailableInput = countAvailableEdit.getText().toString();
                    // Empty inputs fall back to a default count
                    if (countPeopleEdit.getText().toString().equals("")) {
                        countPeopleInput = "1000";
                    }
                    if (countAvailableEdit.getText().toString().equals("")) {
                        countAvailableInput = "1000";
                    }
                    EventBus.getDefault().post(new startmethod(outerAdapter().subProducts.get(getAdapterPosition()).getId()
                            , reserved, true, countPeopleInput, true, countAvailableInput));
                }
            });

            // Every checked change is recorded, including the one setChecked causes during
            // binding.
            reserveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    reserved = isChecked;
                }
            });

        }

        final listtourmanage outerAdapter() {
            return listtourmanage.this;
        }

    }
}
