// Stand-in for library AndroidImageSlider (com.daimajia.slider.library): the served 1.1.5 lacks the members called here and needs unserved support libraries.
package com.daimajia.slider.library.Animations;

import android.view.View;

/** The slides carry no description, so the incoming slide fades in. */
public class DescriptionAnimation implements BaseAnimationInterface {
    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        if (next != null) next.setAlpha(0.3f);
    }

    @Override
    public void onCurrentItemDisappear(View view) {
        if (view != null) view.setAlpha(1f);
    }

    @Override
    public void onNextItemAppear(View view) {
        if (view != null) view.animate().alpha(1f).setDuration(400).start();
    }
}
