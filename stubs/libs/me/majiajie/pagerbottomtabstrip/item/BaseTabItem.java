// Stand-in for library PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): not served by any reachable registry.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One tab of the bar: it shows its checked state and an unread mark or count. */
public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        this(context, null);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setChecked(boolean checked);

    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setMessageNumber(int number);
}
