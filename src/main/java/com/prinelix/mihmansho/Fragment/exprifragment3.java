/*
 * Shows a paged two-column list of experience products from the FilterAndSearchExperience
 * endpoint, with a filter dialog and a sort bottom sheet that both edit one shared
 * Modelinputfiltertour before querying again. On a fresh start it fills default input, then
 * requests the first page, the filter definitions and the city list. On recreation it rebuilds all
 * four from Gson strings saved in onSaveInstanceState. Filter adapters write choices into
 * inputFilter and into selection flags on the shared Modelfilters lists. Load-more pages start on
 * a worker thread, and a Handler found through a weak reference carries worker results back to the
 * list.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.prinelix.mihmansho.Adapter.DataAdapterexpri;
import com.prinelix.mihmansho.Adapter.citylist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.DestinationCity;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.SourceCity;
import com.prinelix.mihmansho.Model.Tours;
import com.prinelix.mihmansho.Model.filters.List_;
import com.prinelix.mihmansho.Model.filters.List__;
import com.prinelix.mihmansho.Model.filters.List___;
import com.prinelix.mihmansho.Model.filters.List____;
import com.prinelix.mihmansho.Model.filters.List_____;
import com.prinelix.mihmansho.Model.filters.List______;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.dialog.DatePickerDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The nested adapter classes are inner classes, so they read and write this instance's
 * inputFilter, sortFlag, defaultSortEnabled, bottomSheetDialog and list fields directly instead of
 * reporting back through callbacks.
 */
public class exprifragment3 extends Fragment {

    /**
     * statusLayout2 is shown while a typed search runs and hidden after a successful filtered
     * response. statusLayoutFilter is the progress view inside the filter dialog and stays null
     * until that dialog is first opened, which is why requestcodefilter checks it before use.
     */
    RelativeLayout statusLayout2,statusLayoutFilter;
    /**
     * Filled by the inject(this) call in onCreateView. Every request method calls retrofit.create,
     * so injection must happen before the first request is made.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Placeholder texts for the filter dialog. The date pickers overwrite startDate and endDate,
     * and the city picker overwrites cityDefault, so after a pick these hold the last chosen value
     * rather than the placeholder and reappear the next time the dialog opens.
     */
    String startDate = " تاریخ شروع",endDate = " تاریخ پایان",cityDefault = "شهر مبدا";
    /**
     * Created once in loadrecyclerview and reused for the fragment's lifetime.
     * passlisttorecyclerview wraps it in a new LRecyclerViewAdapter for each shown batch.
     */
    private DataAdapterexpri mDataAdapter = null;
    /**
     * Assigned only in passlisttorecyclerview, so notifyDataSetChanged depends on at least one
     * batch having been shown before it runs.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    View rootView;
    /**
     * Number of products added through addItems. It goes back to zero together with
     * mDataAdapter.clear() whenever a new query starts, and onLoadMore compares it with
     * TOTAL_COUNTER before asking for another page.
     */
    private int mCurrentCounter = 0;
    /**
     * Rebuilt every time the city picker opens, over the current contents of cities.
     */
    citylist cityAdapter;


    /**
     * Created on each tap of the filter button and kept here so requestcodefilter can dismiss it
     * when a filtered request finishes, fails or throws.
     */
    AlertDialog filterDialog;


    /**
     * Used both as the page size that fillinput writes and as the count passed to refreshComplete
     * after each load.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Upper bound on items held by the list. onLoadMore stops paging once mCurrentCounter reaches
     * it, and requestcodemore trims a page so the adapter never grows past it.
     */
    private static final int TOTAL_COUNTER = 1000;
    /**
     * The paging list. Pull-to-refresh is turned off in loadrecyclerview, so in practice new data
     * arrives through its load-more listener and through the first-page request paths.
     */
    LRecyclerView recyclerList = null;
    /**
     * Opens a single-day Persian date picker with past days disabled and no time picker. The
     * chosen short date replaces startDate, the dialog's start text and inputFilter's start date,
     * so this must only run after the filter dialog has assigned startDateText.
     */
    private void ShowDatePicker()
    {
        DatePickerDialog customDatePickerDialog = new DatePickerDialog(getActivity());
        customDatePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        customDatePickerDialog.setEnableTimePicker(false);
        customDatePickerDialog.setDisableDaysAgo(true);
        customDatePickerDialog.setCanceledOnTouchOutside(true);
        customDatePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {


            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                startDate = persianCalendar.getPersianShortDate();
                startDateText.setText(startDate);
                inputFilter.setStartDate(startDate);

            }
        });
        customDatePickerDialog.showDialog();
    }
    /**
     * Same picker set-up as ShowDatePicker, but the chosen date goes to endDate, endDateText and
     * inputFilter's end date. Like that method, it needs endDateText assigned by an open filter
     * dialog.
     */
    private void ShowDatePickerend()
    {
        DatePickerDialog customDatePickerDialog = new DatePickerDialog(getActivity());
        customDatePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        customDatePickerDialog.setEnableTimePicker(false);
        customDatePickerDialog.setDisableDaysAgo(true);
        customDatePickerDialog.setCanceledOnTouchOutside(true);
        customDatePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {


            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                endDate = persianCalendar.getPersianShortDate();
                endDateText.setText(endDate);
                inputFilter.setEndDate(endDate);

            }
        });
        customDatePickerDialog.showDialog();
    }

    /**
     * Read by PreviewHandler and by requestcodemore. It has no initializer of its own, so the
     * value that PreviewHandler's constructor stores during field initialization is not reset
     * afterwards; giving it an initializer placed after mHandler would wipe that value.
     */
    private WeakReference<exprifragment3> ref;
    /**
     * Created during field initialization, before onCreateView runs. Its constructor fills ref
     * with this fragment as a side effect.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);


    /**
     * Appends a batch to the data adapter and advances mCurrentCounter by the batch size, e.g. a
     * counter of 20 and a batch of 10 gives 30. Callers that start a new query clear the adapter
     * and zero the counter first, otherwise the count would keep earlier results.
     */
    private void addItems(List<ListProduct> lists) {
        mDataAdapter.addAll(lists);
        mCurrentCounter += lists.size();
    }

    /**
     * Refreshes through the wrapping adapter so that header and item positions stay consistent. It
     * needs mLRecyclerViewAdapter to exist.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Waits one second on a worker thread, then posts -1 to mHandler when Utilty.isOnlinefrag
     * returns true and -3 otherwise. All view work happens later in handleMessage on the handler's
     * thread. This is the refresh listener's action and the reload action installed after a -3
     * result.
     */
    private void requestData() {
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    // The sleep runs off the main thread, so it delays the message without
                    // freezing the UI. An interrupt only cuts the wait short and the check still
                    // runs.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (Utilty.isOnlinefrag(getActivity()))
                    mHandler.sendEmptyMessage(-1);
                else
                    mHandler.sendEmptyMessage(-3);
            }
        }.start();
    }
    /**
     * Load-more counterpart of requestData. After the same one-second wait it calls
     * requestcodemore from the worker thread with the page number onLoadMore has already advanced,
     * or posts -3 when the check fails. Retrofit on Android delivers enqueue callbacks on the main
     * thread, so requestcodemore's response code may touch views.
     */
    private void requestDatamore() {
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (Utilty.isOnlinefrag(getActivity()))
                {
                    // Every current filter value is passed, so the next page belongs to the same
                    // query that produced the pages already shown.
                    requestcodemore(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                            inputFilter.getSearch(),
                            inputFilter.getCategoryId(),
                            inputFilter.getTypeResult(),
                            inputFilter.getTypeSort(),
                            inputFilter.getMinPrice(),
                            inputFilter.getMaxPrice(),
                            inputFilter.getStartDate(),
                            inputFilter.getEndDate(),
                            inputFilter.getCity(),
                            inputFilter.getState(),
                            inputFilter.getSourceCity(),
                            inputFilter.getTag(),
                            inputFilter.getDuration(),
                            inputFilter.getTypeCar(),
                            inputFilter.getArea(),
                            inputFilter.getSpecific());
                }
                else
                    mHandler.sendEmptyMessage(-3);
            }
        }.start();
    }


    /**
     * Turns worker-thread results into list updates. It looks the fragment up through ref and
     * drops the message when that lookup returns null.
     */
    private class PreviewHandler extends Handler {

        /**
         * The implicit Handler super constructor binds to the Looper of the thread that creates
         * the fragment. This constructor only stores the fragment in the outer ref field.
         */
        PreviewHandler(exprifragment3 fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            exprifragment3 fragment = ref.get();
            if (fragment == null) {
                return;
            }
            // Message codes: -1 appends the products field, ends the load and hides the progress
            // view; -2 only refreshes the list; -3 ends the load, refreshes, and installs a
            // network-error listener that calls requestData again.
            switch (msg.what) {
                case -1:
                    int currentSize = fragment.mDataAdapter.getItemCount();

                    // Appends the current contents of the products field as they are at this
                    // moment; no fetch happens on this path.
                    fragment.addItems(products);

                    // Tells the list the load has finished so its loading footer stops.
                    fragment.recyclerList.refreshComplete(REQUEST_COUNT);

                    statusLayout.setVisibility(View.GONE);
                    break;
                case -2:
                    fragment.notifyDataSetChanged();
                    break;
                case -3:
                    fragment.recyclerList.refreshComplete(REQUEST_COUNT);
                    fragment.notifyDataSetChanged();
                    // The reload action is installed only here, so it exists only after an offline
                    // result has been seen.
                    fragment.recyclerList.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Single-choice grid over the category options from filters. The selection is stored in the
     * option objects themselves, so reopening the dialog over the same filters list shows the
     * earlier choice, and a click writes the option id into inputFilter's category.
     */
    public class eghamatlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<com.prinelix.mihmansho.Model.filters.List> items;
        /**
         * getItemViewType only ever returns WithImage, so onCreateViewHolder always inflates a row
         * and the WithoutImage branches never run.
         */
        public final int WithoutImage = 1;
        public final int WithImage = 0;


        public eghamatlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView title;

            /**
             * The RelativeLayout cast matches the rell root of item_eghamat; changing that
             * layout's root type would break this cast.
             */
            public ImageViewHolder(View itemView) {
                super(itemView);

                container = (RelativeLayout) itemView.findViewById(R.id.rell);
                title = (TextView) itemView.findViewById(R.id.textview);


                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // getAdapterPosition is read at click time, so the id belongs to the row
                        // currently bound to this holder.
                        inputFilter.setCategoryId(eghamatlist.this.items.get(getAdapterPosition()).getId());

                        // Clears every flag first so exactly one option is selected after the
                        // click. The full rebind that follows redraws all rows with the new
                        // colours.
                        for (int i=0;i<items.size();i++)
                        {
                            items.get(i).setSelected(false);
                        }
                        eghamatlist.this.items.get(getAdapterPosition()).setSelected(true);
                        eghamatlist.this.notifyDataSetChanged();

                    }
                });

            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Returns null for any type other than WithImage; that case is never reached because
            // getItemViewType always returns WithImage.
            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            // Holders are marked not recyclable, so each row keeps its own view and the colours
            // set here are never carried over to another position.
            holder.setIsRecyclable(false);
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:

                    // Selected options get the selected shape with white text, the others the
                    // plain shape with black text; the title always comes from the option name.
                    if (items.get(position).getSelected())
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);
                    }
                    else
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).title.setText(items.get(position).getName());

                    break;

                default:

                    break;
            }
        }

    }

    /**
     * Single-choice grid of sort options, used both inside the filter dialog and inside the sort
     * bottom sheet. Each option carries a TypeResult and TypeSort pair that a click copies into
     * inputFilter.
     */
    public class sortlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<List_> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;


        public sortlist(List<List_> items, Activity activity) {
            this.items = items;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView title;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container = (RelativeLayout) itemView.findViewById(R.id.rell);
                title = (TextView) itemView.findViewById(R.id.textview);


                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // opened from the sort sheet: apply the sort right away
                        if(sortFlag)
                        {
                            // Dismissing the sheet also fires its dismiss listener, which clears
                            // sortFlag as well.
                            bottomSheetDialog.dismiss();


                            // Starts a fresh result set: the counter is zeroed and the adapter
                            // emptied so the new first page is not appended to the old results.
                            descriptionText.setText("");

                            mCurrentCounter = 0;
                            mDataAdapter.clear();

                            inputFilter.setPageNumber(1);
                            // The clicked option's TypeResult and TypeSort are passed directly
                            // because inputFilter is only updated after this block; every other
                            // argument comes from inputFilter, with the page reset to 1 just
                            // above.
                            requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                    inputFilter.getSearch(),
                                    inputFilter.getCategoryId(),
                                    sortlist.this.items.get(getAdapterPosition()).getTypeResult(),
                                    sortlist.this.items.get(getAdapterPosition()).getTypeSort(),
                                    inputFilter.getMinPrice(),
                                    inputFilter.getMaxPrice(),
                                    inputFilter.getStartDate(),
                                    inputFilter.getEndDate(),
                                    inputFilter.getCity(),
                                    inputFilter.getState(),
                                    inputFilter.getSourceCity(),
                                    inputFilter.getTag(),
                                    inputFilter.getDuration(),
                                    inputFilter.getTypeCar(),
                                    inputFilter.getArea(),
                                    inputFilter.getSpecific());
                            sortFlag = false;

                        }

                        // Recorded in inputFilter in both modes, so later search, filter and
                        // load-more requests keep the chosen sort.
                        inputFilter.setTypeResult(sortlist.this.items.get(getAdapterPosition()).getTypeResult());
                        inputFilter.setTypeSort(sortlist.this.items.get(getAdapterPosition()).getTypeSort());
                        for (int i=0;i<items.size();i++)
                        {
                            items.get(i).setSelected(false);
                        }
                        // From now on, binding stops forcing the server's default option to look
                        // selected.
                        defaultSortEnabled = false;
                        sortlist.this.items.get(getAdapterPosition()).setSelected(true);
                        sortlist.this.notifyDataSetChanged();

                    }
                });

            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:

                    // While defaultSortEnabled is true, binding marks any option flagged as
                    // default as selected. Example: options A (default) and B, no tap yet, so A is
                    // shown selected; after a tap on B, defaultSortEnabled is false and only B
                    // stays selected.
                    if (items.get(position).getDefault() == true && defaultSortEnabled)
                        items.get(position).setSelected(true);
                    if (items.get(position).getSelected())
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);
                    }
                    else
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).title.setText(items.get(position).getName());

                    break;

                default:

                    break;
            }
        }

    }


    /**
     * Grid of main-feature options with an optional SVG icon. Tapping a row does nothing, so this
     * section only displays options and their stored selection flags and never changes
     * inputFilter.
     */
    public class mainlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<List____> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;
        private Activity activity;


        public mainlist(List<List____> items, Activity activity) {
            this.items = items;
            this.activity = activity;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            TextView title;
            ImageView icon;

            /**
             * The LinearLayout cast matches the rell root of item_price, unlike the item_eghamat
             * holders that expect a RelativeLayout.
             */
            public ImageViewHolder(View itemView) {
                super(itemView);

                container = (LinearLayout) itemView.findViewById(R.id.rell);
                title = (TextView) itemView.findViewById(R.id.textview);
                icon = (ImageView) itemView.findViewById(R.id.picmain);


                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:
                    // Icons load as SVG from the path passed through Utilty.addresshelp. A null or
                    // empty path hides the icon; since holders are never recycled, the hidden icon
                    // does not spread to other rows.
                    if(items.get(position).getAttributeIcon()!=null && !items.get(position).getAttributeIcon().equals(""))
                        SvgLoader.pluck().with(activity).load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
                    else
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);
                    if (items.get(position).getSelected())
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);
                    }
                    else
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).title.setText(items.get(position).getAttributeName());

                    break;

                default:

                    break;
            }
        }

    }
    /**
     * Single-choice grid over the price-class options. The clicked option's price id is written to
     * inputFilter as its State value, which requests send as the State query parameter.
     */
    public class statuslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<List___> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;
        private Activity activity;


        public statuslist(List<List___> items, Activity activity) {
            this.items = items;
            this.activity = activity;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            TextView title;
            ImageView icon;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container = (LinearLayout) itemView.findViewById(R.id.rell);
                title = (TextView) itemView.findViewById(R.id.textview);
                icon = (ImageView) itemView.findViewById(R.id.picmain);


                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        inputFilter.setState(statuslist.this.items.get(getAdapterPosition()).getPriceId());

                        for (int i=0;i<items.size();i++)
                        {
                            items.get(i).setSelected(false);
                        }
                        statuslist.this.items.get(getAdapterPosition()).setSelected(true);
                        statuslist.this.notifyDataSetChanged();
                    }
                });

            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:
                    // Same icon rule as the other icon lists, but the path comes from the option's
                    // icon path and the title from its price name.
                    if(items.get(position).getIconPath()!=null && !items.get(position).getIconPath().equals(""))
                        SvgLoader.pluck().with(activity).load(Utilty.addresshelp(items.get(position).getIconPath()), ((ImageViewHolder) holder).icon);
                    else
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);
                    if (items.get(position).getSelected())
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);
                    }
                    else
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).title.setText(items.get(position).getPriceName());

                    break;

                default:

                    break;
            }
        }

    }

    /**
     * Multi-choice grid over tag options. Each tap toggles one option and adds or removes its tag
     * id in inputFilter's tag list, which every list request sends as repeated Tag query
     * parameters.
     */
    public class tagslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<List__> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;


        public tagslist(List<List__> items, Activity activity) {
            this.items = items;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView title;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container = (RelativeLayout) itemView.findViewById(R.id.rell);
                title = (TextView) itemView.findViewById(R.id.textview);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Deselect path: restores the plain look at once, clears the flag, then
                        // removes entries equal to this tag id from inputFilter's tag list.
                        // Objects.equals compares the boxed ids by value, not by identity.
                        if (items.get(getAdapterPosition()).getSelected()==true)
                        {
                            container.setBackgroundResource(R.drawable.rel_shape);
                            title.setTextColor(Color.BLACK);
                            items.get(getAdapterPosition()).setSelected(false);

                            for (int i=0;i<inputFilter.getTag().size();i++)
                            {
                                if(Objects.equals(items.get(getAdapterPosition()).getTagId(), inputFilter.getTag().get(i)))
                                    inputFilter.getTag().remove(i);
                            }

                        }
                        else
                        {
                            container.setBackgroundResource(R.drawable.rel_shape_select);
                            title.setTextColor(Color.WHITE);
                            items.get(getAdapterPosition()).setSelected(true);
                            // Select path: the id is appended, so selecting tags 4 and then 7
                            // gives the list [4, 7]. inputFilter's tag list must not be null,
                            // which fillinput ensures by setting an empty list.
                            inputFilter.getTag().add(items.get(getAdapterPosition()).getTagId());
                        }
                        // The full rebind immediately redraws the rows from the same flags, so the
                        // direct colour changes above only matter until it runs.
                        tagslist.this.notifyDataSetChanged();
                    }
                });

            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:

                    if (items.get(position).getSelected())
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);
                    }
                    else
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).title.setText(items.get(position).getTagName());

                    break;

                default:

                    break;
            }
        }

    }
    /**
     * Single-choice grid over duration options; a click writes the option id into inputFilter's
     * duration and leaves only that option selected.
     */
    public class durationlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<com.prinelix.mihmansho.Model.filters.List> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;


        public durationlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView title;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container = (RelativeLayout) itemView.findViewById(R.id.rell);
                title = (TextView) itemView.findViewById(R.id.textview);


                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        inputFilter.setDuration(durationlist.this.items.get(getAdapterPosition()).getId());

                        for (int i=0;i<items.size();i++)
                        {
                            items.get(i).setSelected(false);
                        }
                        durationlist.this.items.get(getAdapterPosition()).setSelected(true);
                        durationlist.this.notifyDataSetChanged();

                    }
                });

            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:

                    if (items.get(position).getSelected())
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);
                    }
                    else
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).title.setText(items.get(position).getName());

                    break;

                default:

                    break;
            }
        }

    }
    /**
     * Single-choice grid over vehicle options; the chosen id is stored as inputFilter's TypeCar
     * value and sent as the TypeCar query parameter.
     */
    public class vehiclelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<com.prinelix.mihmansho.Model.filters.List> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;


        public vehiclelist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView title;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container = (RelativeLayout) itemView.findViewById(R.id.rell);
                title = (TextView) itemView.findViewById(R.id.textview);


                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        inputFilter.setTypeCar(vehiclelist.this.items.get(getAdapterPosition()).getId());

                        for (int i=0;i<items.size();i++)
                        {
                            items.get(i).setSelected(false);
                        }
                        vehiclelist.this.items.get(getAdapterPosition()).setSelected(true);
                        vehiclelist.this.notifyDataSetChanged();

                    }
                });

            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:

                    if (items.get(position).getSelected())
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);
                    }
                    else
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).title.setText(items.get(position).getName());

                    break;

                default:

                    break;
            }
        }

    }

    /**
     * List of owner-law options with optional icons, laid out in a single column by the filter
     * dialog. A tap only rebinds the rows and changes neither the selection flags nor inputFilter.
     */
    public class lawlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<List______> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;
        private Activity activity;


        public lawlist(List<List______> items, Activity activity) {
            this.items = items;
            this.activity = activity;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            TextView title;
            ImageView icon;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container = (LinearLayout) itemView.findViewById(R.id.rell);
                title = (TextView) itemView.findViewById(R.id.textview);
                icon = (ImageView) itemView.findViewById(R.id.picmain);


                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        notifyDataSetChanged();
                    }
                });

            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:
                    if(items.get(position).getAttributeIcon()!=null && !items.get(position).getAttributeIcon().equals(""))
                        SvgLoader.pluck().with(activity).load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
                    else
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);
                    if (items.get(position).getSelected())
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);
                    }
                    else
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).title.setText(items.get(position).getAttributeName());

                    break;

                default:

                    break;
            }
        }

    }
    /**
     * Grid of view options with optional icons. As in lawlist, a tap only triggers a rebind, so
     * nothing chosen here changes inputFilter.
     */
    public class viewlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<List_____> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;
        private Activity activity;


        public viewlist(List<List_____> items, Activity activity) {
            this.items = items;
            this.activity = activity;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            TextView title;
            ImageView icon;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container = (LinearLayout) itemView.findViewById(R.id.rell);
                title = (TextView) itemView.findViewById(R.id.textview);
                icon = (ImageView) itemView.findViewById(R.id.picmain);


                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        notifyDataSetChanged();
                    }
                });

            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:
                    if(items.get(position).getAttributeIcon()!=null && !items.get(position).getAttributeIcon().equals(""))
                        SvgLoader.pluck().with(activity).load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
                    else
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);
                    if (items.get(position).getSelected())
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);
                    }
                    else
                    {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).title.setText(items.get(position).getAttributeName());

                    break;

                default:

                    break;
            }
        }

    }



    /**
     * The LayoutInflater handed to onCreateView, kept so passlisttorecyclerview can inflate the
     * list header. It must be assigned before that method first runs.
     */
    LayoutInflater inflater;
    /**
     * The sort sheet currently in use; sortlist dismisses it when a sort is picked from it.
     */
    BottomSheetDialog bottomSheetDialog;
    EditText searchEdit;
    RelativeLayout statusLayout;
    /**
     * fabFilter stays hidden until the filter definitions are available, because the filter dialog
     * reads every section of filters without null checks.
     */
    FloatingActionButton fabFilter,fabSort;
    TextView descriptionText,cityText,cityDestText,startDateText,endDateText;



    /**
     * Copied from the latest first-page or next-page response; onLoadMore only fetches another
     * page while it is true.
     */
    boolean hasNextPage = true;
    /**
     * True until the user taps any sort option; while true, sortlist shows the server's default
     * option as selected.
     */
    Boolean defaultSortEnabled = true;
    /**
     * True only while the sort bottom sheet is open. It makes a sortlist tap apply the sort at
     * once instead of just recording it for the filter dialog's apply button.
     */
    Boolean sortFlag = false;


    /**
     * Looks up the fragment's views in the inflated layout and creates the PrefManager that every
     * request reads its header values from. It must run before any request or listener set-up.
     */
    public void init(View view) {



        prefManager = new PrefManager(getActivity());



        fabFilter = view.findViewById(R.id.fab);
        fabSort = view.findViewById(R.id.fabsort);


        descriptionText = view.findViewById(R.id.tozih);
        statusLayout = view.findViewById(R.id.rellstatus);
        statusLayout2 = view.findViewById(R.id.rellstatus2);
        searchEdit = view.findViewById(R.id.edit);
        recyclerList = (LRecyclerView) view.findViewById(R.id.list);
        RelativeLayout rellsort = view.findViewById(R.id.rellsort);


        // Hidden at start; requestfilter or state restoration shows it once filters holds
        // definitions.
        fabFilter.setVisibility(View.GONE);

    }



    /**
     * Sets the paging list up as a two-column grid with coloured header and footer, blank footer
     * hints, fixed size and no pull-to-refresh, and creates the data adapter. The wrapping adapter
     * is attached later by passlisttorecyclerview.
     */
    public void loadrecyclerview() {


        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerList.setLayoutManager(layoutManager);
        mDataAdapter = new DataAdapterexpri(getActivity(),getActivity());

        recyclerList.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white );
        recyclerList.setFooterViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white );
        recyclerList.setFooterViewHint("  ","  ","");
        recyclerList.setHasFixedSize(true);
        recyclerList.setPullRefreshEnabled(false);

    }

    /**
     * Source of the header values sent with every request; created in init.
     */
    PrefManager prefManager;
    /**
     * Products of the current query. First-page responses replace it, load-more responses extend
     * it, and it is saved to the instance state as JSON.
     */
    List<ListProduct> products = new ArrayList<>();
    /**
     * Runs in a fixed order: inject retrofit, find views, set up the list, keep the inflater, wire
     * the paging, search and filter listeners, then either restore saved state or start the three
     * initial requests, and finally wire the sort button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tourfragment2, container, false);

        Application application = (Application) getActivity().getApplication();
        // Fills the @Inject retrofit field; every request method below depends on it.
        application.getNetComponentjadid("demo_user").inject(this);

        init(rootView);
        loadrecyclerview();

        // Stored before any path can reach passlisttorecyclerview, which needs it to inflate the
        // header.
        this.inflater=inflater;



        fabFilter.setVisibility(View.GONE);
                // Refresh resets the counter and adapter and goes through requestData, which
                // appends the products field after a short wait.
                recyclerList.setOnRefreshListener(new OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        mCurrentCounter = 0;
                        mDataAdapter.clear();
                        requestData();
                    }
                });

                recyclerList.setOnLoadMoreListener(new OnLoadMoreListener() {

                    @Override
                    public void onLoadMore() {

                        // Asks for the next page only while the server reports one and fewer than
                        // TOTAL_COUNTER items are held; e.g. with 10 items and hasNextPage true
                        // the page number goes from 1 to 2. The number is advanced before the
                        // request, and requestcodemore moves it back on failure.
                        if (hasNextPage && mCurrentCounter < TOTAL_COUNTER) {
                            inputFilter.setPageNumber(inputFilter.getPageNumber()+1);
                            requestDatamore();
                        } else {

                            // setNoMore makes the list show its no-more footer; the first-page
                            // handlers set it back to false for each new query.
                            recyclerList.setNoMore(true);
                        }

                    }
                });
                searchEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Reacting only while the search box has focus keeps programmatic text
                        // changes from starting a search.
                        if (getActivity().getCurrentFocus() == searchEdit) {
                            // Each keystroke starts a new query from page 1 with an empty list.
                            // The typed text stays in inputFilter, so later filter, sort and
                            // paging requests remain limited to it.
                            mCurrentCounter = 0;
                            mDataAdapter.clear();
                            inputFilter.setPageNumber(1);
                            descriptionText.setVisibility(View.GONE);
                            String searchText = s.toString();
                            inputFilter.setSearch(searchText);

                            // Progress view for the search; requestcodefilter hides it again on a
                            // successful response.
                            statusLayout2.setVisibility(View.VISIBLE);
                            requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                    inputFilter.getSearch(),
                                    inputFilter.getCategoryId(),
                                    inputFilter.getTypeResult(),
                                    inputFilter.getTypeSort(),
                                    inputFilter.getMinPrice(),
                                    inputFilter.getMaxPrice(),
                                    inputFilter.getStartDate(),
                                    inputFilter.getEndDate(),
                                    inputFilter.getCity(),
                                    inputFilter.getState(),
                                    inputFilter.getSourceCity(),
                                    inputFilter.getTag(),
                                    inputFilter.getDuration(),
                                    inputFilter.getTypeCar(),
                                    inputFilter.getArea(),
                                    inputFilter.getSpecific());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }

                });


                // Builds a fresh filter dialog on each tap over the shared filters model. Sections
                // whose status is false are hidden; the others get a new adapter over the same
                // option lists, so selection flags survive between openings.
                fabFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        // Inflated with a null parent because the AlertDialog supplies the
                        // container once setView is applied.
                        final View dialogView = inflater.inflate(R.layout.filter2, null);
                        builder.setView(dialogView);
                        CrystalRangeSeekbar rangeSeekbar = (CrystalRangeSeekbar) dialogView.findViewById(R.id.rangeSeekbar1);
                        final TextView textMin = (TextView) dialogView.findViewById(R.id.textMin1);
                        final TextView textMax = (TextView) dialogView.findViewById(R.id.textMax1);
                        RelativeLayout dooLayout = dialogView.findViewById(R.id.doo);
                        RelativeLayout doodesLayout = dialogView.findViewById(R.id.doodes);
                        RelativeLayout seLayout = dialogView.findViewById(R.id.se);
                        RelativeLayout charaLayout = dialogView.findViewById(R.id.chara);
                        RelativeLayout pnjLayout = dialogView.findViewById(R.id.pnj);
                        RelativeLayout pnjcancelLayout = dialogView.findViewById(R.id.pnjcancel);
                        LinearLayout linguestLayout = dialogView.findViewById(R.id.linguest);
                        LinearLayout linroomLayout =  dialogView.findViewById(R.id.linroom);
                        LinearLayout lineghamatLayout =  dialogView.findViewById(R.id.lineghamat);
                        RecyclerView recyclereghamatLayout =  dialogView.findViewById(R.id.recyclereghamat);
                        LinearLayout linsortLayout =  dialogView.findViewById(R.id.linsort);
                        RecyclerView recyclersortLayout  =  dialogView.findViewById(R.id.recyclersort);
                        LinearLayout lintagsLayout =  dialogView.findViewById(R.id.lintags);
                        RecyclerView recyclertagsLayout =  dialogView.findViewById(R.id.recyclertags);
                        LinearLayout linstatustLayout =  dialogView.findViewById(R.id.linstatus);
                        RecyclerView recyclerstatustLayout =  dialogView.findViewById(R.id.recyclerstatus);
                        LinearLayout linmainLayout =  dialogView.findViewById(R.id.linmain);
                        RecyclerView recyclermainLayout =  dialogView.findViewById(R.id.recyclermain);
                        LinearLayout linviewLayout =  dialogView.findViewById(R.id.linview);
                        RecyclerView recyclerViewLayout =  dialogView.findViewById(R.id.recyclerView);
                        LinearLayout linlawLayout =  dialogView.findViewById(R.id.linlaw);
                        RecyclerView recyclerlawLayout =  dialogView.findViewById(R.id.recyclerlaw);
                        LinearLayout linvehicleLayout =  dialogView.findViewById(R.id.linvehicle);
                        RecyclerView recyclervehicleLayout =  dialogView.findViewById(R.id.recyclervehicle);
                        LinearLayout linDurationLayout = dialogView.findViewById(R.id.linduration);
                        RecyclerView recyclerDurationLayout  =  dialogView.findViewById(R.id.recyclerduration);

                        TextView texteghamat = dialogView.findViewById(R.id.texteghamat);
                        TextView textsort = dialogView.findViewById(R.id.textsort);
                        TextView textguest = dialogView.findViewById(R.id.textquest);
                        TextView textroom = dialogView.findViewById(R.id.textroom);
                        TextView texttags = dialogView.findViewById(R.id.texttags);
                        TextView textstatus = dialogView.findViewById(R.id.textstatus);
                        TextView textmain = dialogView.findViewById(R.id.textmain);
                        TextView textsview = dialogView.findViewById(R.id.textView);
                        TextView textlaw = dialogView.findViewById(R.id.textlaw);
                        TextView duration = dialogView.findViewById(R.id.textduration);
                        TextView vehicle = dialogView.findViewById(R.id.textvehicle);

                        doodesLayout.setVisibility(View.GONE);

                        // Each section follows one pattern: a two-column grid, nested scrolling
                        // off so the grid scrolls with the dialog content, and an adapter over the
                        // matching list from filters.
                        if(filters.getCategories().getFilterStatus())
                        {
                            texteghamat.setText(filters.getCategories().getFilterName());

                            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getActivity(),2);
                            final eghamatlist eghamatAdapter = new eghamatlist(filters.getCategories().getList(), getActivity());
                            recyclereghamatLayout.setItemAnimator(new DefaultItemAnimator());
                            recyclereghamatLayout.setLayoutManager(layoutManager2);
                            recyclereghamatLayout.setNestedScrollingEnabled(false) ;
                            recyclereghamatLayout.setAdapter(eghamatAdapter);
                        }
                        else
                        {
                            lineghamatLayout.setVisibility(View.GONE);
                        }
                        if(filters.getSort().getFilterStatus())
                        {
                            textsort.setText(filters.getSort().getFilterName());

                            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getActivity(),2);
                            final sortlist sortAdapter = new sortlist(filters.getSort().getList(), getActivity());
                            recyclersortLayout.setItemAnimator(new DefaultItemAnimator());
                            recyclersortLayout.setLayoutManager(layoutManager2);
                            recyclersortLayout.setNestedScrollingEnabled(false) ;
                            recyclersortLayout.setAdapter(sortAdapter);
                        }
                        else
                        {
                            linsortLayout.setVisibility(View.GONE);
                        }
                        // Tags are also hidden when their list is empty, not only when their
                        // status is off.
                        if(filters.getTags().getFilterStatus() && filters.getTags().getList().size()!=0)
                        {
                            texttags.setText(filters.getTags().getFilterName());

                            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getActivity(),2);
                            final tagslist tagsAdapter = new tagslist(filters.getTags().getList(), getActivity());
                            recyclertagsLayout.setItemAnimator(new DefaultItemAnimator());
                            recyclertagsLayout.setLayoutManager(layoutManager2);
                            recyclertagsLayout.setNestedScrollingEnabled(false) ;
                            recyclertagsLayout.setAdapter(tagsAdapter);
                        }
                        else
                        {
                            lintagsLayout.setVisibility(View.GONE);
                        }
                        if(filters.getPriceClass().getFilterStatus())
                        {
                            textstatus.setText(filters.getPriceClass().getFilterName());

                            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getActivity(),2);
                            final statuslist statusAdapter = new statuslist(filters.getPriceClass().getList(), getActivity());
                            recyclerstatustLayout.setItemAnimator(new DefaultItemAnimator());
                            recyclerstatustLayout.setLayoutManager(layoutManager2);
                            recyclerstatustLayout.setNestedScrollingEnabled(false) ;
                            recyclerstatustLayout.setAdapter(statusAdapter);
                        }
                        else
                        {
                            linstatustLayout.setVisibility(View.GONE);
                        }
                        if(filters.getMainFeatures().getFilterStatus())
                        {
                            textmain.setText(filters.getMainFeatures().getFilterName());

                            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getActivity(),2);
                            final mainlist mainAdapter = new mainlist(filters.getMainFeatures().getList(), getActivity());
                            recyclermainLayout.setItemAnimator(new DefaultItemAnimator());
                            recyclermainLayout.setLayoutManager(layoutManager2);
                            recyclermainLayout.setNestedScrollingEnabled(false) ;
                            recyclermainLayout.setAdapter(mainAdapter);
                        }
                        else
                        {
                            linmainLayout.setVisibility(View.GONE);
                        }
                        if(filters.getView().getFilterStatus())
                        {
                            textsview.setText(filters.getView().getFilterName());

                            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getActivity(),2);
                            final viewlist viewAdapter = new viewlist(filters.getView().getList(), getActivity());
                            recyclerViewLayout.setItemAnimator(new DefaultItemAnimator());
                            recyclerViewLayout.setLayoutManager(layoutManager2);
                            recyclerViewLayout.setNestedScrollingEnabled(false) ;
                            recyclerViewLayout.setAdapter(viewAdapter);
                        }
                        else
                        {
                            linviewLayout.setVisibility(View.GONE);
                        }
                        if(filters.getOwnerLaws().getFilterStatus())
                        {
                            textlaw.setText(filters.getOwnerLaws().getFilterName());

                            // Owner laws use a single-column grid, unlike the two-column sections.
                            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getActivity(),1);
                            final lawlist lawAdapter = new lawlist(filters.getOwnerLaws().getList(), getActivity());
                            recyclerlawLayout.setItemAnimator(new DefaultItemAnimator());
                            recyclerlawLayout.setLayoutManager(layoutManager2);
                            recyclerlawLayout.setNestedScrollingEnabled(false) ;
                            recyclerlawLayout.setAdapter(lawAdapter);
                        }
                        else
                        {
                            linlawLayout.setVisibility(View.GONE);
                        }
                        // Guest and room sections get no adapter here; they are only hidden when
                        // their status is false.
                        if(!filters.getCountGuest().getFilterStatus())
                        {
                            linguestLayout.setVisibility(View.GONE);
                        }
                        if(!filters.getCountRoom().getFilterStatus())
                        {
                            linroomLayout.setVisibility(View.GONE);
                        }
                        if(filters.getDuration().getFilterStatus())
                        {
                            duration.setText(filters.getDuration().getFilterName());

                            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getActivity(),2);
                            final durationlist durationAdapter = new durationlist(filters.getDuration().getList(), getActivity());
                            recyclerDurationLayout.setItemAnimator(new DefaultItemAnimator());
                            recyclerDurationLayout.setLayoutManager(layoutManager2);
                            recyclerDurationLayout.setNestedScrollingEnabled(false) ;
                            recyclerDurationLayout.setAdapter(durationAdapter);
                        }
                        else
                        {
                            linDurationLayout.setVisibility(View.GONE);
                        }
                        if(filters.getVehicle().getFilterStatus())
                        {
                            vehicle.setText(filters.getVehicle().getFilterName());

                            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getActivity(),2);
                            final vehiclelist vehicleAdapter = new vehiclelist(filters.getVehicle().getList(), getActivity());
                            recyclervehicleLayout.setItemAnimator(new DefaultItemAnimator());
                            recyclervehicleLayout.setLayoutManager(layoutManager2);
                            recyclervehicleLayout.setNestedScrollingEnabled(false) ;
                            recyclervehicleLayout.setAdapter(vehicleAdapter);
                        }
                        else
                        {
                            linvehicleLayout.setVisibility(View.GONE);
                        }
                        // From here on requestcodefilter shows and hides this dialog's progress
                        // view through the field, which always points at the newest dialog.
                        statusLayoutFilter = dialogView.findViewById(R.id.rellstatus);


                        // These fields are reassigned on every opening, so the date pickers and
                        // the city picker write into the dialog currently shown.
                        startDateText =  dialogView.findViewById(R.id.txtstart);
                        endDateText = dialogView.findViewById(R.id.txtend);

                        cityText = dialogView.findViewById(R.id.txtcity);
                        cityDestText = dialogView.findViewById(R.id.txtcitydes);



                        // A city id of zero shows cityDefault. Otherwise the loaded cities are
                        // searched for the id, and without a match the text keeps its layout
                        // value. Example: city id 5 with cities whose ids are 3 and 5 shows the
                        // second city's name.
                        if(inputFilter.getCity()!=0)
                        {
                            for(int i=0;i<cities.getCities().size();i++)
                            {
                                if(inputFilter.getCity()==cities.getCities().get(i).getCityId())
                                {
                                    cityText.setText(cities.getCities().get(i).getCityName());
                                    break;
                                }
                            }
                        }
                        else
                        {
                            cityText.setText(cityDefault);
                        }

                        // A date already stored in inputFilter wins; otherwise the field value is
                        // shown, which is either the placeholder or a date picked earlier.
                        if(inputFilter.getStartDate()!=null)
                            startDateText.setText(inputFilter.getStartDate());
                        else
                            startDateText.setText(startDate);
                        if(inputFilter.getEndDate()!=null)
                            endDateText.setText(inputFilter.getEndDate());
                        else
                            endDateText.setText(endDate);


                        // The bar spans the server's default price range, while the thumbs start
                        // at the values currently in inputFilter.
                        rangeSeekbar.setMinValue(filters.getPrice().getDefaultMinPrice());
                        rangeSeekbar.setMaxValue(filters.getPrice().getDefaultMaxPrice());
                        rangeSeekbar.setMinStartValue(inputFilter.getMinPrice());
                        rangeSeekbar.setMaxStartValue(inputFilter.getMaxPrice());

                        rangeSeekbar.setBarColor(Color.parseColor("#985b94"));
                        rangeSeekbar.setBarHighlightColor(Color.parseColor("#985b94"));
                        rangeSeekbar.setLeftThumbColor(Color.parseColor("#985b94"));
                        rangeSeekbar.setRightThumbColor(Color.parseColor("#985b94"));
                        rangeSeekbar.setLeftThumbHighlightColor(Color.parseColor("#985b94"));
                        rangeSeekbar.setRightThumbHighlightColor(Color.parseColor("#985b94"));
                        // apply() commits the values and colours set above to the widget.
                        rangeSeekbar.apply();
                        // The listener writes prices straight into inputFilter while the thumbs
                        // move, so a changed range is used by the next search, sort or load-more
                        // request even if the dialog is closed without pressing apply.
                        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                            @Override
                            public void valueChanged(Number minValue, Number maxValue) {
                                // the top of the bar stands for "1 million and more"
                                if (maxValue.intValue() == 1000000)
                                    textMax.setText(FormatHelper.toPersianNumber2("\u06f1 \u0645\u06cc\u0644\u06cc\u0648\u0646 \u0648 \u0628\u06cc\u0634\u062a\u0631"));
                                else
                                    textMax.setText(FormatHelper.toPersianNumber(String.valueOf(maxValue)));
                                // At the top of the bar the request maximum becomes 10000000
                                // instead of the shown value; any other position is sent
                                // unchanged, e.g. 450000 stays 450000.
                                if (maxValue.intValue() == 1000000)
                                    inputFilter.setMaxPrice(10000000);
                                else
                                    inputFilter.setMaxPrice(Integer.parseInt(String.valueOf(maxValue)));
                                inputFilter.setMinPrice(Integer.parseInt(String.valueOf(minValue)));
                            }
                        });
                        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
                            @Override
                            public void finalValue(Number minValue, Number maxValue) {
                                // Only logs the final thumb values; the prices were already stored
                                // by the change listener.
                                Log.d("CRS=>", minValue + " : " + maxValue);
                            }
                        });
                        // The end and start rows open their date pickers, which write into the
                        // date text fields assigned above.
                        charaLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowDatePickerend();
                            }
                        });
                        seLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                ShowDatePicker();
                            }
                        });


                        // Opens a city picker over the current cities list. A tap stores the city
                        // id in inputFilter, keeps its name in cityDefault, shows it and closes
                        // the picker.
                        dooLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                LayoutInflater inflater = getActivity().getLayoutInflater();
                                final View dialogView = inflater.inflate(R.layout.citydialog, null);
                                builder.setView(dialogView);
                                RecyclerView recycler = (RecyclerView) dialogView.findViewById(R.id.recycler_city);
                                recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                cityAdapter = new citylist(cities.getCities(),getActivity());
                                recycler.setAdapter(cityAdapter);
                                final AlertDialog dialog = builder.create();
                                // A colour int of 0 is fully transparent, so only the layout's own
                                // background shows around the dialog content.
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.show();
                                // Rows are picked through a touch listener on the recycler rather
                                // than through citylist itself, and position indexes
                                // cities.getCities() directly.
                                recycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler, new toursfragment.ClickListener() {
                                    @Override
                                    public void onClick(View view, final int position) {


                                        inputFilter.setCity(cities.getCities().get(position).getCityId());
                                        cityDefault = cities.getCities().get(position).getCityName();
                                        cityText.setText(cityDefault);
                                        dialog.dismiss();

                                    }

                                    @Override
                                    public void onLongClick(View view, int position) {

                                    }
                                }));

                            }
                        });

                        // Reset: asks for the filter definitions again, replaces inputFilter with
                        // a new model filled with defaults, and runs a page-1 query with those
                        // defaults. When the filter response arrives, it overwrites the new
                        // model's price bounds with the server defaults.
                        pnjcancelLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                requestfilter(2,0,null);
                                // Replacing the object drops every earlier choice, including the
                                // tag list, dates and stored search text; the selection flags
                                // inside the old filters lists stay until the filter response
                                // replaces filters.
                                inputFilter = new Modelinputfiltertour();
                                fillinput();

                                descriptionText.setText("");
                                mCurrentCounter = 0;
                                mDataAdapter.clear();
                                statusLayoutFilter.setVisibility(View.VISIBLE);
                                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                        inputFilter.getSearch(),
                                        inputFilter.getCategoryId(),
                                        inputFilter.getTypeResult(),
                                        inputFilter.getTypeSort(),
                                        inputFilter.getMinPrice(),
                                        inputFilter.getMaxPrice(),
                                        inputFilter.getStartDate(),
                                        inputFilter.getEndDate(),
                                        inputFilter.getCity(),
                                        inputFilter.getState(),
                                        inputFilter.getSourceCity(),
                                        inputFilter.getTag(),
                                        inputFilter.getDuration(),
                                        inputFilter.getTypeCar(),
                                        inputFilter.getArea(),
                                        inputFilter.getSpecific());
                            }
                        });
                        // Apply: starts page 1 of a new query from everything recorded in
                        // inputFilter so far. requestcodefilter closes the dialog when the
                        // response or failure arrives.
                        pnjLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                descriptionText.setText("");

                                mCurrentCounter = 0;
                                mDataAdapter.clear();
                                statusLayoutFilter.setVisibility(View.VISIBLE);
                                inputFilter.setPageNumber(1);
                                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                        inputFilter.getSearch(),
                                        inputFilter.getCategoryId(),
                                        inputFilter.getTypeResult(),
                                        inputFilter.getTypeSort(),
                                        inputFilter.getMinPrice(),
                                        inputFilter.getMaxPrice(),
                                        inputFilter.getStartDate(),
                                        inputFilter.getEndDate(),
                                        inputFilter.getCity(),
                                        inputFilter.getState(),
                                        inputFilter.getSourceCity(),
                                        inputFilter.getTag(),
                                        inputFilter.getDuration(),
                                        inputFilter.getTypeCar(),
                                        inputFilter.getArea(),
                                        inputFilter.getSpecific());

                            }
                        });
                        filterDialog = builder.create();

                        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        filterDialog.show();

                    }
                });

        // Restoring: each saved JSON string is parsed back with Gson. description is read first
        // because passlisttorecyclerview puts it into the list header. The products are shown
        // again without a request, and the filter button is shown because filters came back with
        // the state.
        if(savedInstanceState!=null)
        {
            String strfillers = savedInstanceState.getString("modelfiltertour");
            String strinput = savedInstanceState.getString("modelinputfiltertour");
            String strproducts = savedInstanceState.getString("jsonlisttour");
            String strcities = savedInstanceState.getString("jsoncitytour");

            description = savedInstanceState.getString("Description");


            // getString returns null for a missing key, so these reads expect every key that
            // onSaveInstanceState writes.
            if(!strfillers.isEmpty())
            {
                filters = new Gson().fromJson(strfillers, Modelfilters.class);

            }
            if(!strinput.isEmpty())
            {
                inputFilter  = new Gson().fromJson(strinput, Modelinputfiltertour.class);

            }
            if(!strproducts.isEmpty())
            {
                // TypeToken keeps the generic element type so Gson builds ListProduct objects
                // rather than generic maps.
                Type type = new TypeToken<List<ListProduct>>() {}.getType();
                products = new Gson().fromJson(strproducts, type);
                passlisttorecyclerview(products);
                // An empty restored list shows the fixed no-results message, as the request paths
                // do.
                if(products.size()==0)
                {
                    descriptionText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                }

            }
            if(!strcities.isEmpty())
            {
                cities = new Gson().fromJson(strcities, City.class);

            }
            fabFilter.setVisibility(View.VISIBLE);

        }
        else
        {
            // Fresh start: defaults come first because requestcode reads its arguments from
            // inputFilter at call time. The three requests run in parallel, and the list request
            // is already built with fillinput's prices before requestfilter can replace them with
            // the server defaults.
            fillinput();

            requestcode(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                    inputFilter.getSearch(),
                    inputFilter.getCategoryId(),
                    inputFilter.getTypeResult(),
                    inputFilter.getTypeSort(),
                    inputFilter.getMinPrice(),
                    inputFilter.getMaxPrice(),
                    inputFilter.getStartDate(),
                    inputFilter.getEndDate(),
                    inputFilter.getCity(),
                    inputFilter.getState(),
                    inputFilter.getSourceCity(),
                    inputFilter.getTag(),
                    inputFilter.getDuration(),
                    inputFilter.getTypeCar(),
                    inputFilter.getArea(),
                    inputFilter.getSpecific());
            requestfilter(2,0,null);
            requestcodecity(2);
        }




        // The sort sheet reads filters.getSort(), so it depends on the filter definitions having
        // loaded or been restored.
        fabSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                showBottomSheetDialog();

            }
        });







        return rootView;
    }
    /**
     * Saves the four models as Gson JSON strings plus the raw description under the keys
     * onCreateView reads back. The selection flags inside filters travel along, so restored
     * dialogs show the same choices.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        Gson gson = new Gson();
        String strfilters = gson.toJson(filters);
        String strinput = gson.toJson(inputFilter);
        String strproducts = gson.toJson(products);
        String strcities = gson.toJson(cities);

        outState.putString("modelfiltertour", strfilters);
        outState.putString("modelinputfiltertour", strinput);
        outState.putString("jsonlisttour", strproducts);
        outState.putString("jsoncitytour", strcities);
        outState.putString("Description", description);

    }
    String description;
    /**
     * Shows a result batch. It builds a list header whose WebView renders description as HTML with
     * JavaScript on and a WebAppInterface exposed to scripts as Android, appends the batch through
     * addItems, then wraps mDataAdapter in a new LRecyclerViewAdapter and attaches the header.
     * Because addItems appends, callers clear the adapter first when starting a new query.
     */
    public void passlisttorecyclerview(List<ListProduct> products){

        View header = inflater.inflate(R.layout.header2, null);
        WebView webView = header.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() );
        // An empty base URL with text/html and UTF-8 makes the WebView treat description as an
        // inline HTML page.
        webView.loadDataWithBaseURL("",description,"text/html", "UTF-8", "");
        webView.addJavascriptInterface(new WebAppInterface(getActivity(),getActivity()), "Android");


        addItems(products);

        // A new wrapper is made for each batch, and it holds only the header added below;
        // setAdapter replaces the previous wrapper together with its header.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);


        recyclerList.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerViewAdapter.addHeaderView(header);
        statusLayout.setVisibility(View.GONE);

    }
    /**
     * First-page request for the initial load. It calls the search endpoint with the header values
     * from PrefManager and the given filter values; on success it replaces products, keeps a
     * non-null description, shows the batch and updates hasNextPage. Nothing is sent when
     * Utilty.showstatusnet returns false.
     */
    public void requestcode(int PageNumber, int PageSize, String Search,
                            int CategoryId, int TypeResult,
                            int TypeSort, int MinPrice, int MaxPrice,
                            String StartDate, String EndDate, int City,
                            int State, int SourceCity, ArrayList<Integer> Tag,
                            int Duration, int TypeCar, String Area,
                            int Specific) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postservice service = retrofit.create(postservice.class);


                // Retrofit leaves out query parameters whose value is null and sends the Tag list
                // as one Tag parameter per element, e.g. tags [4, 7] become Tag=4&Tag=7; an empty
                // list adds none.
                Call<Tours> call = service.filterAndSearchExperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(),prefManager.getVersion(),
                        PageNumber, PageSize, Search, CategoryId, TypeResult, TypeSort, MinPrice, MaxPrice, StartDate,
                        EndDate, City, State,Tag,Duration,TypeCar,Area,Specific,prefManager.userid());
                call.enqueue(new Callback<Tours>() {
                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {
                        // A response without a body only hides the progress view.
                        if (response.body() == null) {
                            statusLayout.setVisibility(View.GONE);
                            return;
                        }
                        // An error code whose text is 0 is the success case; any other code shows
                        // the server's error description.
                        if (response.body().getErrorCode().toString().equals("0"))

                        {


                            // An empty first page shows the fixed no-results message and leaves
                            // products and the list as they were.
                            if (response.body().getListProduct().size() == 0) {
                                descriptionText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                            }
                            else
                            {
                                products = response.body().getListProduct();

                                if(response.body().getDescription()!=null)
                                    description = response.body().getDescription();

                                passlisttorecyclerview(products);
                            }
                            // Re-enables loading more for the new query and records whether the
                            // server has another page.
                            recyclerList.setNoMore(false) ;
                            hasNextPage = response.body().getHasPageNext();

                            statusLayout.setVisibility(View.GONE);

                        }
                        else
                            Utilty.showmessage(getActivity(),response.body().getErrorDescription());

                        statusLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {
                        // A failed call only hides the progress view; the list keeps whatever it
                        // showed.
                        statusLayout.setVisibility(View.GONE);
                    }
                });

            } catch (Exception e) {

                statusLayout.setVisibility(View.GONE);

            }
        }



    }
    /**
     * Loads the city list used by the filter dialog. On success it replaces cities; otherwise
     * cities keeps its previous value, which on a fresh start is an empty City model.
     */
    public void requestcodecity(int Typeproduct) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postcities service = retrofit.create(postcities.class);


                Call<City> call = service.getcitiesproduct(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(),prefManager.getVersion(),
                        Typeproduct);
                call.enqueue(new Callback<City>() {
                    @Override
                    public void onResponse(Call<City> call, Response<City> response) {
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0"))

                        {
                            cities = response.body();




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
     * First-page request used by search, sort, apply and reset. It makes the same call as
     * requestcode, but a non-empty result replaces products before being shown, and every outcome
     * hides the progress views and closes the filter dialog if one was created. Callers clear the
     * adapter and zero the counter before calling.
     */
    public void requestcodefilter(int PageNumber, int PageSize, String Search,
                                  int CategoryId, int TypeResult,
                                  int TypeSort, int MinPrice, int MaxPrice,
                                  String StartDate, String EndDate, int City,
                                  int State, int SourceCity, ArrayList<Integer> Tag,
                                  int Duration, int TypeCar, String Area,
                                  int Specific) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postservice service = retrofit.create(postservice.class);


                Call<Tours> call = service.filterAndSearchExperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(),prefManager.getVersion(),
                        PageNumber, PageSize, Search, CategoryId, TypeResult, TypeSort, MinPrice, MaxPrice, StartDate,
                        EndDate, City, State,Tag,Duration,TypeCar,Area,Specific,prefManager.userid());
                call.enqueue(new Callback<Tours>() {
                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {

                        if(response.body()!=null)
                        {
                            if (response.body().getErrorCode().toString().equals("0"))

                            {

                                if (response.body().getListProduct().size() == 0) {
                                    descriptionText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                                }
                                else
                                {

                                    // The old list object is emptied and the field then points at
                                    // the response's list.
                                    products.clear();
                                    if(response.body().getDescription()!=null)
                                        description = response.body().getDescription();
                                    products   = response.body().getListProduct();
                                    passlisttorecyclerview(products);

                                }
                                recyclerList.setNoMore(false) ;
                                hasNextPage = response.body().getHasPageNext();
                                statusLayout.setVisibility(View.GONE);
                                statusLayout2.setVisibility(View.GONE);

                            }
                            else
                                Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                        }




                        // These steps run after every response, including error codes and missing
                        // bodies.
                        statusLayout.setVisibility(View.GONE);
                        // the filter dialog may not have been opened yet (search or sort sheet)
                        if (statusLayoutFilter != null)
                            statusLayoutFilter.setVisibility(View.GONE);
                        if (filterDialog != null)
                            filterDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                        if (statusLayoutFilter != null)
                            statusLayoutFilter.setVisibility(View.GONE);
                        if (filterDialog != null)
                            filterDialog.dismiss();
                    }
                });

            } catch (Exception e) {

                statusLayout.setVisibility(View.GONE);
                if (statusLayoutFilter != null)
                    statusLayoutFilter.setVisibility(View.GONE);
                if (filterDialog != null)
                    filterDialog.dismiss();

            }
        }



    }
    /**
     * Next-page request, issued from requestDatamore's worker thread. On success it appends only
     * as many items as keep the list under TOTAL_COUNTER, to both the adapter and products; on any
     * failure it moves the page number back so the next load-more asks for the same page again.
     */
    public void requestcodemore(int PageNumber, int PageSize, String Search,
                                int CategoryId, int TypeResult,
                                int TypeSort, int MinPrice, int MaxPrice,
                                String StartDate, String EndDate, int City,
                                int State, int SourceCity, ArrayList<Integer> Tag,
                                int Duration, int TypeCar, String Area,
                                int Specific) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postservice service = retrofit.create(postservice.class);


                Call<Tours> call = service.filterAndSearchExperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(),prefManager.getVersion(),
                        PageNumber, PageSize, Search, CategoryId, TypeResult, TypeSort, MinPrice, MaxPrice, StartDate,
                        EndDate, City, State,Tag,Duration,TypeCar,Area,Specific,prefManager.userid());
                call.enqueue(new Callback<Tours>() {
                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {
                            // The fragment comes from the weak reference; a null result ends the
                            // callback without touching the list.
                            final exprifragment3 fragment  = ref.get();
                            if (fragment == null)
                                return;


                            int currentSize = fragment.mDataAdapter.getItemCount();
                            hasNextPage = response.body().getHasPageNext();

                            ArrayList<ListProduct> newList = new ArrayList<>();

                            // Stops at the end of the response or when the adapter would reach
                            // TOTAL_COUNTER. Example: 995 items shown and 10 returned gives 5
                            // added, since 5 + 995 is no longer below 1000.
                            for (int i=0;i<response.body().getListProduct().size() && newList.size() + currentSize < TOTAL_COUNTER;i++) {
                                newList.add(response.body().getListProduct().get(i));
                                // products gets the same items, so the saved state includes every
                                // loaded page.
                                products.add(response.body().getListProduct().get(i));
                            }

                            fragment.addItems(newList);


                            // Ends the load-more footer after the items are in place.
                            fragment.recyclerList.refreshComplete(REQUEST_COUNT);



                        } else {
                            // A missing body or a non-zero error code is handled like a network
                            // failure, with a null Throwable.
                            onFailure(call, null);
                        }

                    }

                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {
                        // Moves back only if nothing else changed the page number since; e.g. a
                        // failed request for page 3 sets it back to 2, so the next load-more asks
                        // for page 3 again. PageNumber can be read here because the unmodified
                        // parameter is effectively final.
                        if (inputFilter.getPageNumber() == PageNumber) {
                            inputFilter.setPageNumber(PageNumber - 1);
                        }
                        // The footer is stopped even on failure so the list can offer load-more
                        // again.
                        recyclerList.refreshComplete(REQUEST_COUNT);
                    }
                });

            } catch (Exception e) {


            }
        }



    }
    /**
     * Loads the filter definitions. On success filters is replaced, inputFilter's price bounds are
     * set to the server's default range and the filter button appears; failures leave filters as
     * it was. Tag is sent as a single query string, and null leaves it out.
     */
    public void requestfilter(int Typeproduct,int CityId ,String Tag) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postfilters service = retrofit.create(postfilters.class);


                Call<Modelfilters> call = service.getsearchfilter(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(),prefManager.getVersion(),
                        Typeproduct, CityId, Tag);
                call.enqueue(new Callback<Modelfilters>() {
                    @Override
                    public void onResponse(Call<Modelfilters> call, Response<Modelfilters> response) {
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0"))

                        {

                            filters = response.body();


                            // These writes go to whatever inputFilter object exists when the
                            // response arrives, which after a reset is the new one.
                            inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                            inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());

                            // Showing the button only now keeps the filter dialog from opening
                            // before filters holds definitions.
                            fabFilter.setVisibility(View.VISIBLE);

                        }

                    }

                    @Override
                    public void onFailure(Call<Modelfilters> call, Throwable t) {

                    }
                });

            } catch (Exception e) {


            }
        }



    }
    /**
     * Retrofit description of the search call: seven header values taken from PrefManager, then
     * the filter fields as query parameters, with KeyId filled from prefManager.userid() by the
     * callers.
     */
    private interface postservice {
        @GET("FilterAndSearchExperience")
        Call<Tours> filterAndSearchExperience(@Header("ucode") String ucode, @Header("Token") String token,
                              @Header("IMEI") String imei, @Header("username") String username,
                              @Header("password") String password, @Header("city") int city,
                              @Header("version") String version, @Query("PageNumber") int pageNumber,
                              @Query("PageSize") int pageSize, @Query("Search") String search,
                              @Query("CategoryId") int categoryId, @Query("TypeResult") int typeResult,
                              @Query("TypeSort") int typeSort, @Query("MinPrice") int minPrice,
                              @Query("MaxPrice") int maxPrice, @Query("StartDate") String startDate,
                              @Query("EndDate") String endDate, @Query("City") int citys,
                              @Query("State") int State, @Query("Tag") ArrayList<Integer> Tag,
                              @Query("Duration") int Duration, @Query("TypeCar") int TypeCar, @Query("Area") String Area,
                              @Query("Specific") int Specific,@Query("KeyId") int Keyid);
    }
    /**
     * City list call with the same seven headers and a product type query.
     */
    private interface postcities {
        @GET("getcitiesproduct")
        Call<City> getcitiesproduct(@Header("ucode") String ucode, @Header("Token") String token,
                             @Header("IMEI") String imei, @Header("username") String username,
                             @Header("password") String password, @Header("city") int city,
                             @Header("version") String version, @Query("typeproduct") int typeproduct);
    }
    /**
     * Filter definition call with the same seven headers, a product type, a city id and an
     * optional tag string.
     */
    private interface postfilters {
        @GET("Getsearchfilter")
        Call<Modelfilters> getsearchfilter(@Header("ucode") String ucode, @Header("Token") String token,
                                     @Header("IMEI") String imei, @Header("username") String username,
                                     @Header("password") String password, @Header("city") int city,
                                     @Header("version") String version, @Query("Typeproduct") int typeproduct,
                                     @Query("CityId") int cityId, @Query("Tag") String Tag);
    }
    /**
     * Plain list of source city names in item_city rows, with no click handling. Its static final
     * fields are allowed in an inner class because they are compile-time constants.
     */
    public class citytourlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<SourceCity> items;
        public static final int WithoutImage = 1;
        public static final int WithImage = 0;


        public citytourlist(List<SourceCity> items, Activity activity) {
            this.items = items;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {

            TextView title;


            public ImageViewHolder(View itemView) {
                super(itemView);

                title = itemView.findViewById(R.id.title);




            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Unlike the filter adapters, this list leaves holders recyclable, which is fine
            // because each bind sets the only text the row shows.
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:
                    ((ImageViewHolder) holder).title.setText(items.get(position).getSourceCityName());

                    break;

                default:

                    break;
            }
        }

    }

    /**
     * Same as citytourlist, but for destination city names.
     */
    public class citytourlistdes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<DestinationCity> items;
        public static final int WithoutImage = 1;
        public static final int WithImage = 0;


        public citytourlistdes(List<DestinationCity> items, Activity activity) {
            this.items = items;

        }
        @Override
        public int getItemViewType(int position) {

            return this.WithImage;

        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {

            TextView title;


            public ImageViewHolder(View itemView) {
                super(itemView);

                title = itemView.findViewById(R.id.title);




            }
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder rowViewHolder = null;

            View view = null;
            switch (viewType)

            {
                case WithoutImage:
                    break;
                case WithImage:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                    rowViewHolder = new ImageViewHolder(view);
                    break;
                default:



            }
            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            switch (holder.getItemViewType())

            {
                case WithoutImage:
                    break;

                case WithImage:
                    ((ImageViewHolder) holder).title.setText(items.get(position).getDestinationCityName());

                    break;

                default:

                    break;
            }
        }

    }
    /**
     * City list used by the filter dialog's city row and picker. It starts empty and is filled by
     * requestcodecity or by restored state.
     */
    City cities = new City();


    /**
     * Opens the sort sheet. sortFlag goes true so a tap in it applies the sort immediately, and
     * the dismiss listener clears it on any dismissal. The sheet's adapter uses the same sort list
     * as the filter dialog, so the chosen option shows in both.
     */
    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null);
        sortFlag = true;

        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sortFlag = false;
            }
        });

        LinearLayout linsortLayout = bottomSheetDialog.findViewById(R.id.linsort);
        RecyclerView recyclersortLayout  =  bottomSheetDialog.findViewById(R.id.recyclersort);
        TextView textsort = bottomSheetDialog.findViewById(R.id.textsort);

        // When the sort section is switched off, the sheet still opens but with that section
        // hidden.
        if(filters.getSort().getFilterStatus())
        {
            textsort.setText(filters.getSort().getFilterName());
            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getActivity(),2);
            final sortlist sortAdapter = new sortlist(filters.getSort().getList(), getActivity());
            recyclersortLayout.setItemAnimator(new DefaultItemAnimator());
            recyclersortLayout.setLayoutManager(layoutManager2);
            recyclersortLayout.setNestedScrollingEnabled(false) ;
            recyclersortLayout.setAdapter(sortAdapter);
        }
        else
        {
            linsortLayout.setVisibility(View.GONE);
        }

        bottomSheetDialog.show();
    }
    /**
     * Filter definitions from requestfilter; a fresh Modelfilters until then. The option lists
     * inside it also carry the user's selection flags.
     */
    Modelfilters filters = new Modelfilters();
    /**
     * The single source of request arguments: adapters, pickers, the search box and the price bar
     * write into it, and every list request reads from it.
     */
    Modelinputfiltertour inputFilter = new Modelinputfiltertour();
    /**
     * Called before the first request and after a reset. It leaves search, dates and area
     * untouched, so they keep the model's own values. The empty tag list matters because tagslist
     * adds to and removes from it without a null check.
     */
    public void fillinput()
    {
        inputFilter.setPageNumber(1);
        inputFilter.setPageSize(REQUEST_COUNT);
        inputFilter.setCategoryId(1);
        inputFilter.setTypeResult(1);
        inputFilter.setTypeSort(2);
        inputFilter.setMinPrice(0);
        inputFilter.setMaxPrice(3000000);
        inputFilter.setCity(0);
        inputFilter.setSourceCity(0);
        inputFilter.setDuration(0);
        inputFilter.setTypeCar(0);
        inputFilter.setState(0);
        inputFilter.setTag(new ArrayList<Integer>());
        inputFilter.setSpecific(0);

    }
}
