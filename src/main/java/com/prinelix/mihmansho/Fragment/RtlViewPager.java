/*
 * Converts every position between the caller's logical order and the pager's physical order
 * through map. In RTL, map mirrors an index as count - 1 - index; otherwise it returns the index
 * unchanged. setAdapter wraps the adapter in ReversingAdapter, the current-item getter and setters
 * pass through map, and page listeners are wrapped too. rtl is read at construction from the app's
 * RTL support flag and the configuration, and onRtlPropertiesChanged updates it later.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose first page is on the right in a right-to-left layout. Callers keep using
 * logical positions; the adapter and listeners are wrapped so pages are laid out in reverse.
 */
public class RtlViewPager extends ViewPager {
    boolean rtl;
    /**
     * Keyed by the caller's listener so removeOnPageChangeListener can find the wrapper that super
     * holds. Adding the same listener twice keeps only the later wrapper here.
     */
    private final Map<OnPageChangeListener, OnPageChangeListener> wrappers = new HashMap<>();

    public RtlViewPager(@NonNull Context context) {
        this(context, null);
    }

    public RtlViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rtl = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) != 0
                && getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    int map(int position) {
        PagerAdapter adapter = super.getAdapter();
        // Example: with 5 pages in RTL, logical 0 is physical 4 and logical 4 is physical 0. The
        // mapping is its own inverse, so one call converts either way. With no adapter there is no
        // count, and positions pass through unchanged.
        return rtl && adapter != null ? adapter.getCount() - 1 - position : position;
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        boolean r = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        if (r != rtl) {
            // Read before rtl flips, so this is the logical page under the old direction.
            int item = getCurrentItem();
            rtl = r;
            if (super.getAdapter() != null) {
                // Notifying makes the pager ask for item positions again through the new mapping.
                // The same logical page is then selected in the new order.
                super.getAdapter().notifyDataSetChanged();
                setCurrentItem(item, false);
            }
        }
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new ReversingAdapter(adapter));
        // In RTL a fresh adapter would open at physical 0, which is the last logical page, so
        // logical page 0 is selected explicitly.
        if (rtl && adapter != null) setCurrentItem(0, false);
    }

    @Override
    public int getCurrentItem() {
        return map(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(map(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(map(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull final OnPageChangeListener listener) {
        OnPageChangeListener wrapper = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the left page of the visible pair plus an offset toward the
                // right. Mirrored, the right page is the lower logical one, so it is mapped and
                // the offset is flipped. Example: with 5 pages, physical 1 at offset 0.25 becomes
                // logical map(2) = 2 at offset 0.75.
                if (rtl && positionOffset > 0) {
                    position = map(position + 1);
                    positionOffset = 1 - positionOffset;
                    // Pixels are recomputed from the flipped offset and the pager's width.
                    positionOffsetPixels = (int) (positionOffset * getWidth());
                } else {
                    position = map(position);
                }
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(map(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        wrappers.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        OnPageChangeListener wrapper = wrappers.remove(listener);
        // When no wrapper is recorded, the listener is passed to super as given.
        super.removeOnPageChangeListener(wrapper != null ? wrapper : listener);
    }

    /**
     * Presents the caller's adapter to ViewPager in mirrored order. Position arguments are mapped
     * before delegating, and getItemPosition results are mapped back. Counts, view checks, update
     * brackets and saved state pass straight through.
     */
    private class ReversingAdapter extends PagerAdapter {
        final PagerAdapter adapter;

        ReversingAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            // Forwards the inner adapter's change notices, so a notifyDataSetChanged on the
            // caller's adapter also refreshes the pager.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return adapter.instantiateItem(container, map(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, map(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.setPrimaryItem(container, map(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = adapter.getItemPosition(object);
            // Negative results are PagerAdapter's POSITION_UNCHANGED and POSITION_NONE flags,
            // which must not be mirrored.
            return position < 0 ? position : map(position);
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }
}
