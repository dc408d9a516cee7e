// Stand-in for library AndroidImageSlider (com.daimajia.slider.library): the served 1.1.5 lacks the members called here and needs unserved support libraries.
package com.daimajia.slider.library.Animations;

import android.view.View;

/** Called by SliderLayout around each change of slide, in the order declared. */
public interface BaseAnimationInterface {
    void onPrepareCurrentItemLeaveScreen(View current);

    void onPrepareNextItemShowInScreen(View next);

    void onCurrentItemDisappear(View view);

    void onNextItemAppear(View view);
}
