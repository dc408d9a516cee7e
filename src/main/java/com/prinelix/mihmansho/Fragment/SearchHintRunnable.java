/*
 * Runnable that shows a two-step hint chain inside the menu dialog using MaterialTapTargetPrompt,
 * styled with two typefaces loaded from the app's assets. The first prompt targets the dialog's
 * searchbar. Pressing outside its focal area shows a second prompt on the nearbymap view, which
 * ends the chain. Nothing runs when the fragment has no activity.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Dialog;
import android.graphics.Typeface;

import com.prinelix.mihmansho.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class SearchHintRunnable implements Runnable {
    final ItemClickListener itemListener;
    final Dialog menuDialog;

    SearchHintRunnable(ItemClickListener itemListener, Dialog dialog) {
        this.itemListener = itemListener;
        this.menuDialog = dialog;
    }

    public void run() {
        if (itemListener.holder.adapter.fragment.getActivity() != null) {
            // The typefaces are final so the anonymous listener below can reuse them for the
            // second prompt.
            final Typeface font1 = Typeface.createFromAsset(itemListener.holder.adapter.fragment.getActivity().getAssets(), "iranian_sans.ttf");
            final Typeface font2 = Typeface.createFromAsset(itemListener.holder.adapter.fragment.getActivity().getAssets(), "iranian_sans_bold.ttf");
            new MaterialTapTargetPrompt.Builder(menuDialog)
                    .setTarget(menuDialog.findViewById(R.id.searchbar))
                    .setPrimaryTextTypeface(font2)
                    .setSecondaryTextTypeface(font1)
                    .setPrimaryText("جستجو در اماکن")
                    .setSecondaryText("میتوانید با وارد کردن نام خیابان، محله، اماکن درمانی، فرهنگی، تفریحی و اداری آنها را در نقشه پیدا نمایید و سپس نزدیکترین اقامتگاه ها به آنها را بیابید")
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                            // Only STATE_NON_FOCAL_PRESSED opens the second prompt; every other
                            // state change, including a tap on the target itself, does nothing.
                            if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                new MaterialTapTargetPrompt.Builder(menuDialog)
                                        .setTarget(menuDialog.findViewById(R.id.nearbymap))
                                        .setPrimaryTextTypeface(font2)
                                        .setSecondaryTextTypeface(font1)
                                        .setPrimaryText("جستجو و نمایش اقامتگاه ها")
                                        .setSecondaryText("پس از مشخص نمودن موقعیت مکانی مورد نظر بر روی نقشه با استفاده از جستجو اماکن یا حرکت دادن نقشه، میتوانید اینجا کلیک کنید و نتایج را مشاهده کنید")
                                        .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                            // Left empty, so the second prompt leads to no further
                                            // hint.
                                            public void onPromptStateChanged(MaterialTapTargetPrompt nextPrompt, int nextState) {
                                            }
                                        })
                                        .show();
                            }
                        }
                    })
                    .show();
            // The MAPNEARBY preference is set to false right after the first prompt is shown,
            // without waiting for the user to go through either prompt.
            itemListener.holder.adapter.fragment.prefManager.setMAPNEARBY(false);
        }
    }
}
