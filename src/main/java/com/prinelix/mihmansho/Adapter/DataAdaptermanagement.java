/*
 * Binds each listed item into a management card row of a list adapter, and hosts a full-screen
 * calendar dialog that a row can open. onBindItemHolder fills text and images, then wires each
 * button to one of two actions: starting another activity (often the web view, given a URL extra)
 * or posting an EventBus event (lastsecond, checklast, resetcalendar) for subscribers elsewhere.
 * Section visibility is set in three passes: viewMode defaults, then external features, then the
 * item's Show* flags, which win. The calendar dialog is shared through static fields:
 * ExampleDialog stores its Dialog in dialogFragment and sets the shown flag, and a later row tap
 * re-shows that Dialog while it still exists instead of creating a new fragment.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.TestActivity2;
import com.prinelix.mihmansho.Fragment.custom_calender3;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Fragment.fragactivity;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.listrequestactivity2;
import com.prinelix.mihmansho.Fragment.manageactivity;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Fragment.uploadimage;
import com.prinelix.mihmansho.Model.List;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checklast;
import com.prinelix.mihmansho.event.lastsecond;
import com.prinelix.mihmansho.event.resetcalendar;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

    public class DataAdaptermanagement extends ListBaseAdapter<List> {
        /**
         * Set by ExampleDialog.show and cleared in its onDismiss; while it is true, any further
         * show call returns without adding a fragment.
         */
        public static boolean shown;
        /**
         * The Dialog of the current ExampleDialog, stored in its onCreateView. Hiding on back
         * leaves this set, which lets a later details tap show the same Dialog again; onDismiss
         * clears it.
         */
        public static Dialog dialogFragment;
        /**
         * idd and type are written by the details button in mode 1 just before the calendar dialog
         * appears: the row's product id and the constant 1.
         */
        public static int idd;
        public static int type;
        public static int checkintent;
        private HashMap<Integer, Boolean> isChecked = new HashMap<Integer, Boolean>();

        Activity activity;
        /**
         * Row views are held in fields and reassigned on every bind, so after binding they refer
         * to the most recently bound row; the click listeners instead capture this bind's final
         * item and position.
         */
        LinearLayout calendarLayout, priceLayout, uploadLayout, allreserve, lastSecondLayout, discountSectionLayout, instantLayout, allrell1, allrell2,
                detailsLayout;
        RelativeLayout editButton, requestButton, relldiscount, relllast, rellready, manageButton, viewButton, detailsButton, rell1, rell2;
        RelativeLayout priceButton, uploadButton, reserveButton;
        TextView numberrequest;
        TextView name;
        TextView StatusName, CategoryName, date, lastprice, code2, text1, text2;
        ImageView statusImage, image, imageready, image1, image2;
        int viewMode;
        Dialog calendarDialog;
        PrefManager prefManager;
        SwitchButton lastSwitch;

        /**
         * viewMode drives the per-mode branches in binding: values 1, 2 and 3 each choose their
         * own detail screen, edit return path and default sections. prefManager supplies the login
         * token for built edit URLs.
         */
        public DataAdaptermanagement(Context context, Activity activity, int viewMode, PrefManager prefmanager) {
            super(context);
            this.activity = activity;
            this.viewMode = viewMode;
            this.prefManager = prefmanager;
        }

        @Override
        public int getLayoutId() {
            return R.layout.itemmanagement3;
        }

        @Override
        public void onBindItemHolder(final SuperViewHolder holder, final int position) {
            // Marks this holder as not recyclable, so RecyclerView does not return it to the pool
            // for reuse by another position.
            holder.setIsRecyclable(false);
            final List item = dataList.get(position);
            priceButton = holder.getView(R.id.rellprice);
            priceLayout = holder.getView(R.id.linprice);
            uploadButton = holder.getView(R.id.rellupload);
            reserveButton = holder.getView(R.id.rellreserve);
            calendarLayout = holder.getView(R.id.lincalendar);
            date = holder.getView(R.id.date);
            name = holder.getView(R.id.name);
            image = holder.getView(R.id.image);
            TextView codemelk = holder.getView(R.id.codemelk);
            code2 = holder.getView(R.id.code2);
            LinearLayout modal = holder.getView(R.id.moreplus2);
            ImageView img1 = holder.getView(R.id.calendar);
            StatusName = holder.getView(R.id.StatusName);
            CategoryName = holder.getView(R.id.CategoryName);
            statusImage = holder.getView(R.id.statusimage);
            RelativeLayout rell76 = holder.getView(R.id.relllaghv);
            AppCompatButton laghv = holder.getView(R.id.laghv);
            RelativeLayout card = holder.getView(R.id.rellcard);
            relldiscount = holder.getView(R.id.relldiscount);
            editButton = holder.getView(R.id.relledit);
            requestButton = holder.getView(R.id.rellrequest);
            detailsButton = holder.getView(R.id.relldetails);
            manageButton = holder.getView(R.id.rellmanage);
            relllast = holder.getView(R.id.lastsecond);
            rellready = holder.getView(R.id.rellready);
            imageready = holder.getView(R.id.imageready);
            lastSecondLayout = holder.getView(R.id.linlast);
            instantLayout = holder.getView(R.id.linready);
            uploadLayout = holder.getView(R.id.linupload);
            allreserve = holder.getView(R.id.linreserve);
            detailsLayout = holder.getView(R.id.linview);
            lastSwitch = holder.getView(R.id.switchlast);
            CategoryName = holder.getView(R.id.CategoryName);
            numberrequest = holder.getView(R.id.numberrequest);
            viewButton = holder.getView(R.id.view);
            lastprice = holder.getView(R.id.lastprice);
            discountSectionLayout = holder.getView(R.id.lindiscount);
            image1 = holder.getView(R.id.image1);
            image2 = holder.getView(R.id.image2);
            rell1 = holder.getView(R.id.rell1);
            rell2 = holder.getView(R.id.rell2);
            text1 = holder.getView(R.id.text1);
            text2 = holder.getView(R.id.text2);
            allrell1 = holder.getView(R.id.allrell1);
            allrell2 = holder.getView(R.id.allrell2);

            date.setText(FormatHelper.toPersianNumber2(item.getDateInsertPersian().toString()));
            name.setText(FormatHelper.toPersianNumber2(item.getName().toString()));
            StatusName.setText(FormatHelper.toPersianNumber2(item.getStatusName()));
            // The category text is set only when non-null; otherwise the view keeps whatever text
            // it already has.
            if (item.getCategoryName() != null) {
                CategoryName.setText(FormatHelper.toPersianNumber2(item.getCategoryName()));
            }
            // The request count is turned into text with a fixed suffix before conversion, e.g. a
            // count of 3 gives "3" followed by two spaces and the suffix.
            numberrequest.setText(FormatHelper.toPersianNumber2
                    (Integer.toString(item.getCountRegister()) + "  سفارش "));
            // For discountSectionLayout this is only a first pass: getShowDiscount() below sets
            // its visibility again.
            if (viewMode == 1) {
                relldiscount.setVisibility(View.VISIBLE);
            } else {
                discountSectionLayout.setVisibility(View.GONE);
            }

            // Exact text matches on the status name pick the icon: the first two names share the
            // cancel icon, the third gets processing and the fourth success. Any other name leaves
            // the image as it was.
            if (item.getStatusName().equals("لغو شده")) {
                statusImage.setImageResource(R.drawable.cancelrequest);
            }
            if (item.getStatusName().equals("تایید نشده")) {
                statusImage.setImageResource(R.drawable.cancelrequest);
            }
            if (item.getStatusName().equals("در انتظار تایید")) {
                statusImage.setImageResource(R.drawable.processing);
            }
            if (item.getStatusName().equals("تایید شده")) {
                statusImage.setImageResource(R.drawable.success);
            }

            Glide.with(image.getContext()).load(Utilty.sizepic(item.getUrlImage(), "310")).into(image);
            // setCheckedNoEvent sets the switch from the item without notifying a listener, and
            // the listener is attached only after this, so binding itself never posts a lastsecond
            // event.
            if (item.getLastSecond()) {
                lastprice.setVisibility(View.VISIBLE);
                lastSwitch.setCheckedNoEvent(true);

                if (item.getShowAddedGuestLastSecond()) {

                }
                lastprice.setText(FormatHelper.toPersianNumbercalendar(item.getLastSecondPrice().toString()));
            } else {
                lastprice.setVisibility(View.GONE);
                lastSwitch.setCheckedNoEvent(false);

            }
            // The listener below checks for this exact tag; only a switch carrying it posts
            // events.
            lastSwitch.setTag("TAG");
            lastSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Check that the switch event is one we're interested in
                    if (buttonView.getTag().equals("TAG")) {
                        if (isChecked) {
                            // Posts the new state together with the switch itself, the row
                            // position and the item, so a subscriber can identify the row and
                            // reach the switch.
                            EventBus.getDefault().post(new lastsecond(true, (SwitchButton) buttonView, position, item));

                        } else {
                            EventBus.getDefault().post(new lastsecond(false, (SwitchButton) buttonView, position, item));


                        }
                    }

                }
            });


            // A non-null reserve-ready start date marks instant booking as on, with the selected
            // circle background and the "on" icon; null gives the plain versions.
            if (item.getPersianReserveReadyStartDate() != null)
            {
                rellready.setBackgroundResource(R.drawable.relative_layout_circle_select);
                imageready.setImageResource(R.drawable.pl_instantbooking_on);
            } else {
                rellready.setBackgroundResource(R.drawable.relative_layout_circle);
                imageready.setImageResource(R.drawable.pl_instantbooking);
            }
            code2.setText(FormatHelper.toPersianNumber2(item.getId().toString()));


            detailsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // A non-empty calendar URL always opens the web view. Otherwise mode 1 shows
                    // the in-app calendar dialog, and every other mode opens manageactivity with
                    // typeproduct "2".
                    if (!item.getUrlCalendar().equals("")) {
                        Intent intent = new Intent(activity, TestActivity2.class);
                        intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlCalendar());
                        activity.startActivity(intent);
                    } else {
                        if (viewMode == 1) {
                            idd = dataList.get(position).getId();
                            type = 1;
                            // If an earlier ExampleDialog's Dialog is still held (hidden, not
                            // dismissed), post resetcalendar and re-show it instead of adding a
                            // new fragment; the return skips creating one.
                            if (dialogFragment != null) {
                                EventBus.getDefault().post(new resetcalendar(true));

                                dialogFragment.show();
                                return;
                            }
                            // Reached on first open, or after a dismiss has cleared
                            // dialogFragment. The activity must be an AppCompatActivity for this
                            // cast.
                            ExampleDialog.display(((AppCompatActivity) activity).getSupportFragmentManager());
                            return;
                        } else {
                            Intent intent = new Intent(activity, manageactivity.class);
                            intent.putExtra("id", dataList.get(position).getId());
                            intent.putExtra("typeproduct", "2");
                            activity.startActivity(intent);
                        }
                    }
                }


            });
            // Pricing opens manageactivity with the same extras as the details fallback: the row
            // id and typeproduct "2".
            priceButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(activity, manageactivity.class);

                    intent.putExtra("id", dataList.get(position).getId());
                    intent.putExtra("typeproduct", "2");
                    activity.startActivity(intent);
                }


            });
            // Opens the request list with the product name as its search text.
            requestButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(activity, listrequestactivity2.class);
                    intent.putExtra("search", dataList.get(position).getName());
                    activity.startActivity(intent);
                }


            });
            manageButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                }

            });

            // Opens the detail screen that matches viewMode; for any value other than 1, 2 or 3
            // the tap does nothing.
            viewButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (viewMode == 1) {
                        Intent intent = new Intent(activity, homeactivityy.class);
                        intent.putExtra("id", dataList.get(position).getId());
                        activity.startActivity(intent);
                    }
                    if (viewMode == 2) {
                        Intent intent = new Intent(activity, experiactivity.class);
                        intent.putExtra("id", dataList.get(position).getId());
                        activity.startActivity(intent);

                    }
                    if (viewMode == 3) {
                        Intent intent = new Intent(activity, touractivity.class);
                        intent.putExtra("id", dataList.get(position).getId());
                        activity.startActivity(intent);

                    }

                }
            });
            editButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(activity, TestActivity2.class);

                    // The item's own non-empty edit URL wins. Otherwise a login URL is built from
                    // the stored token and a per-mode return path, e.g. mode 2 and id 42 give
                    // returnUrl=/Account/Home/NewExperience/42, then passed through
                    // Utilty.addresshelp. For a viewMode other than 1 to 3, the activity starts
                    // with no URL extra.
                    if (!item.getUrlEdit().equals("")) {
                        intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlEdit());
                    } else {


                        if (viewMode == 1) {
                            intent.putExtra("URL_EXTRA_NAME_STR", Utilty.
                                    addresshelp("/myapi/v1/CheckLogin?token="
                                            + prefManager.Token() + "&returnUrl=/Account/Home/New/" + item.getId().toString()));

                        }


                        if (viewMode == 2) {
                            intent.putExtra("URL_EXTRA_NAME_STR", Utilty.
                                    addresshelp("/myapi/v1/CheckLogin?token="
                                            + prefManager.Token() + "&returnUrl=/Account/Home/NewExperience/" + item.getId().toString()));
                        }


                        if (viewMode == 3) {
                            intent
                                    .putExtra("URL_EXTRA_NAME_STR", Utilty.
                                            addresshelp("/myapi/v1/CheckLogin?token="
                                                    + prefManager.Token() + "&returnUrl=/Account/Home/NewTour/" + item.getId().toString()));

                        }
                    }
                    activity.startActivity(intent);

                }
            });
            relldiscount.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(activity, TestActivity2.class);

                    intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlDiscount());
                    activity.startActivity(intent);
                }
            });

            // Opens fragactivity with a fixed id extra and the product name as search text.
            reserveButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(activity, fragactivity.class);
                    intent.putExtra("id", 5);
                    intent.putExtra("search", item.getName());
                    activity.startActivity(intent);
                }


            });

            uploadButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent;
                    // A null or empty gallery URL goes to the in-app upload screen with name and
                    // product id; a non-empty one opens in the web view.
                    if (item.getUrlImageGallery() == null || item.getUrlImageGallery().equals("")) {
                        intent = new Intent(activity, uploadimage.class);
                        intent.putExtra("name", item.getName());
                        intent.putExtra("productid", item.getId());
                    } else {
                        intent = new Intent(activity, TestActivity2.class);
                        intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlImageGallery());
                    }


                    activity.startActivity(intent);
                }


            });

            // Both circle buttons post checklast; the boolean tells subscribers which one was
            // tapped: true for last-second, false for instant booking.
            relllast.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    EventBus.getDefault().post(new checklast(true, position, item));

                }


            });
            rellready.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    EventBus.getDefault().post(new checklast(false, position, item));

                }


            });

            // Mode-based defaults. The Show* flags applied after the feature block override
            // calendarLayout, lastSecondLayout and instantLayout again.
            if (viewMode == 1) {
                // Price section visibility is set only in this block: hidden in mode 1, shown in
                // mode 3, and left untouched in mode 2.
                priceLayout.setVisibility(View.GONE);
                calendarLayout.setVisibility(View.VISIBLE);
                instantLayout.setVisibility(View.VISIBLE);
                lastSecondLayout.setVisibility(View.VISIBLE);

            }
            if (viewMode == 2) {
                lastSecondLayout.setVisibility(View.GONE);
                instantLayout.setVisibility(View.GONE);

            }
            if (viewMode == 3) {

                priceLayout.setVisibility(View.VISIBLE);
                calendarLayout.setVisibility(View.GONE);
                instantLayout.setVisibility(View.GONE);
                lastSecondLayout.setVisibility(View.GONE);

            }

            // External features fill up to two icon-and-text slots: size 1 shows slot one, size 2
            // shows both, and any other size, including empty, sets neither slot.
            if (item.getExternalFeatures() != null) {
                if (item.getExternalFeatures().size() == 1) {
                    if (viewMode == 3) {
                        lastSecondLayout.setVisibility(View.GONE);
                        instantLayout.setVisibility(View.GONE);


                    }
                    allrell1.setVisibility(View.VISIBLE);
                    Glide.with(image1.getContext()).load(item.getExternalFeatures().get(0).getIcon()).into(image1);
                    text1.setText(item.getExternalFeatures().get(0).getText());
                }
                if (item.getExternalFeatures().size() == 2) {
                    if (viewMode == 3) {
                        lastSecondLayout.setVisibility(View.GONE);
                        instantLayout.setVisibility(View.GONE);


                    }
                    allrell1.setVisibility(View.VISIBLE);
                    Glide.with(image1.getContext()).load(item.getExternalFeatures().get(0).getIcon()).into(image1);
                    text1.setText(item.getExternalFeatures().get(0).getText());
                    allrell2.setVisibility(View.VISIBLE);
                    Glide.with(image2.getContext()).load(item.getExternalFeatures().get(1).getIcon()).into(image2);
                    text2.setText(item.getExternalFeatures().get(1).getText());
                }
            }

            // Feature links read the feature list again at tap time: index 0 for slot one, index 1
            // for slot two.
            rell1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(activity, TestActivity2.class);

                    intent.putExtra("URL_EXTRA_NAME_STR", item.getExternalFeatures().get(0).getUrl());
                    activity.startActivity(intent);
                }
            });
            rell2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {


                    Intent intent = new Intent(activity, TestActivity2.class);

                    intent.putExtra("URL_EXTRA_NAME_STR", item.getExternalFeatures().get(1).getUrl());
                    activity.startActivity(intent);
                }
            });
            // Each flag maps to one section: gallery to upload, request to the reserve section,
            // details to the view section. True shows the section, and false sets it to GONE so it
            // takes no space.
            if (item.getShowImageGallery()) {
                uploadLayout.setVisibility(View.VISIBLE);
            } else {
                uploadLayout.setVisibility(View.GONE);

            }
            if (item.getShowDiscount()) {
                discountSectionLayout.setVisibility(View.VISIBLE);
            } else {
                discountSectionLayout.setVisibility(View.GONE);

            }
            if (item.getShowInstant()) {
                instantLayout.setVisibility(View.VISIBLE);
            } else {
                instantLayout.setVisibility(View.GONE);

            }
            if (item.getShowCalendar()) {
                calendarLayout.setVisibility(View.VISIBLE);
            } else {
                calendarLayout.setVisibility(View.GONE);

            }
            if (item.getShowRequest()) {
                allreserve.setVisibility(View.VISIBLE);
            } else {
                allreserve.setVisibility(View.GONE);

            }
            if (item.getShowDetails()) {
                detailsLayout.setVisibility(View.VISIBLE);
            } else {
                detailsLayout.setVisibility(View.GONE);

            }
            if (item.getShowLastSecond()) {
                lastSecondLayout.setVisibility(View.VISIBLE);
            } else {
                lastSecondLayout.setVisibility(View.GONE);

            }


        }

        @Override
        public void onViewRecycled(SuperViewHolder holder) {
            super.onViewRecycled(holder);

        }

        /**
         * Shows a plain Dialog with the calendar layout, separate from ExampleDialog. It is
         * created once and kept in calendarDialog; later calls show it only if it is not already
         * showing. The key listener is set again on every call, replacing the previous one.
         */
        public void showdialog() {
            if (calendarDialog != null) {
                if (!calendarDialog.isShowing()) {

                    calendarDialog.show();
                }
            } else {
                calendarDialog = new Dialog(activity);
                calendarDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);

                calendarDialog.setContentView(R.layout.calendar_dialog);
                calendarDialog.show();
            }

            calendarDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Back hides rather than dismisses, keeping the Dialog for reuse. Returning
                    // true consumes every key event, back or not.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        calendarDialog.hide();
                    }
                    return true;
                }
            });

        }

        /**
         * Full-screen DialogFragment that hosts custom_calender3. Back hides its Dialog instead of
         * dismissing it, so the fragment and the static dialogFragment reference stay alive for
         * the adapter to show again; only a real dismiss reaches onDismiss.
         */
        public static class ExampleDialog extends DialogFragment {
            public static final String TAG = "example_dialog";
            static ExampleDialog instance;

            /**
             * Always creates a new instance and records it in instance; the show override below
             * drops the call when shown is already true.
             */
            public static ExampleDialog display(FragmentManager fragmentManager) {
                instance = new ExampleDialog();
                instance.show(fragmentManager, TAG);
                return instance;
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The theme must be set here, before onCreateDialog reads it through getTheme().
                setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
            }

            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState) {
                // The Dialog overrides back to hide itself; a hidden dialog is not dismissed, so
                // onDismiss does not run.
                return new Dialog(getActivity(), getTheme()) {
                    @Override
                    public void onBackPressed() {
                        if (getDialog() != null) {
                            getDialog().hide();
                        }
                    }
                };
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                super.onCreateView(inflater, container, savedInstanceState);

                View view = inflater.inflate(R.layout.calendar_dialog, container, false);
                // getDialog() is already available here because DialogFragment builds its Dialog
                // before inflating the view. Storing it lets the adapter re-show this same Dialog
                // later.
                dialogFragment = getDialog();
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                custom_calender3 fragment = new custom_calender3();

                fragmentTransaction.replace(R.id.contentContainer, fragment);
                // commitAllowingStateLoss lets the child transaction run even after state has been
                // saved, at the cost of its not being restored.
                fragmentTransaction.commitAllowingStateLoss();

                return view;
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only a real dismiss clears the flag and drops the static reference to this
                // dialog.
                shown = false;
                if (dialogFragment == dialog) {
                    dialogFragment = null;
                }
                super.onDismiss(dialog);
            }

            @Override
            public void onStart() {
                super.onStart();
                Dialog dialog = getDialog();
                if (dialog != null) {
                    int width = ViewGroup.LayoutParams.MATCH_PARENT;
                    int height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Sized in onStart, once the Dialog and its window exist, to fill the screen
                    // in both directions, with the slide animation.
                    dialog.getWindow().setLayout(width, height);
                    dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
                }
            }

            @Override
            public void onViewCreated(View view, Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
            }

            @Override
            public void show(FragmentManager manager, String tag) {
                // While the static flag is set, further show calls, including from new instances
                // made by display, are ignored.
                if (shown) {
                    return;
                }
                super.show(manager, tag);
                shown = true;
            }

        }
    }
