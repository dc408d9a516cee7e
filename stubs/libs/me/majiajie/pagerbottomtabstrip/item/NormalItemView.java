// Stand-in for library PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): not served by any reachable registry.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

/** An icon over a title; the icons come from URLs (SVG or bitmap), one for each checked state. */
public class NormalItemView extends BaseTabItem {
    private final ImageView icon;
    private final TextView title, badge;
    private String iconUrl, checkedIconUrl;
    private int defaultColor = Color.GRAY, checkedColor = Color.BLACK;
    private boolean checked;

    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        column.addView(icon, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setSingleLine();
        column.addView(title);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.RED);
        badge.setBackground(red);
        badge.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.leftMargin = (int) (16 * dp);
        lp.topMargin = (int) (2 * dp);
        addView(badge, lp);
    }

    public void initialize(String iconUrl, String checkedIconUrl, String title, Context context) {
        this.iconUrl = iconUrl;
        this.checkedIconUrl = checkedIconUrl;
        this.title.setText(title);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean reload = this.checked != checked || icon.getTag() == null;
        this.checked = checked;
        title.setTextColor(checked ? checkedColor : defaultColor);
        if (reload) load(checked ? checkedIconUrl : iconUrl);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        badge.setText("");
        float dp = getResources().getDisplayMetrics().density;
        badge.setMinWidth((int) (8 * dp));
        badge.setMinHeight((int) (8 * dp));
        badge.setVisibility(hasMessage ? VISIBLE : GONE);
    }

    @Override
    public void setMessageNumber(int number) {
        float dp = getResources().getDisplayMetrics().density;
        badge.setMinWidth((int) (16 * dp));
        badge.setMinHeight((int) (16 * dp));
        badge.setText(number > 99 ? "99+" : String.format(new Locale("fa"), "%d", number));
        badge.setVisibility(number > 0 ? VISIBLE : GONE);
    }

    private void load(final String url) {
        if (url == null || url.isEmpty()) return;
        icon.setTag(url);
        if (!url.toLowerCase(Locale.US).contains(".svg")) {
            Glide.with(getContext()).load(url).into(icon);
            return;
        }
        icon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final PictureDrawable picture = new PictureDrawable(SVG.getFromInputStream(in).renderToPicture());
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (url.equals(icon.getTag())) icon.setImageDrawable(picture);
                });
            } catch (Exception ignored) {
            }
        }).start();
    }
}
