// Stand-in for library AndroidImageSlider (com.daimajia.slider.library): the served 1.1.5 lacks the members called here and needs unserved support libraries.
package com.daimajia.slider.library.Animations;

import android.view.View;

/** Plain change of slide: the slides are kept fully shown, with no fade. */
public class DescriptionAnimationnodes implements BaseAnimationInterface {
    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        if (next != null) next.setAlpha(1f);
    }

    @Override
    public void onCurrentItemDisappear(View view) {
    }

    @Override
    public void onNextItemAppear(View view) {
        if (view != null) view.setAlpha(1f);
    }
}
