/*
 * Click handler that switches the listing to a nearest-first search around the map centre. It
 * needs both the fragment's activity and MainActivity.listitemfilter to be present. It then sets
 * the sort pair 8 and 2, replaces any type-20 filter chip with a fresh selected one and marks the
 * matching sort options. Finally it dismisses the dialog if one was given, resets paging and
 * results, and sends requestcodefilter with the map centre as latitude and longitude.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Dialog;
import android.view.View;

import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Util.Utilty;

class NearbyFilterClickListener implements View.OnClickListener {
    final ItemClickListener itemListener;
    final Dialog menuDialog;

    NearbyFilterClickListener(ItemClickListener itemListener, Dialog dialog) {
        this.itemListener = itemListener;
        this.menuDialog = dialog;
    }

    public void onClick(View view) {
        // If either is null the click does nothing, and filters and results stay as they were.
        if (!(itemListener.holder.adapter.fragment.getActivity() == null || ((MainActivity) itemListener.holder.adapter.fragment.getActivity()).listitemfilter == null)) {
            itemListener.holder.adapter.fragment.inputFilter.setTypeResult(Integer.valueOf(8));
            itemListener.holder.adapter.fragment.inputFilter.setTypeSort(Integer.valueOf(2));
            itemListener.holder.adapter.fragment.isNearby = false;
            // Drops earlier type-20 entries before a new one is added below.
            for (int i = 0; i < ((MainActivity) itemListener.holder.adapter.fragment.getActivity()).listitemfilter.size(); i++) {
                if (((MainActivity) itemListener.holder.adapter.fragment.getActivity()).listitemfilter.get(i).getType().intValue() == 20) {
                    ((MainActivity) itemListener.holder.adapter.fragment.getActivity()).listitemfilter.remove(i);
                }
            }
            itemListener.holder.adapter.fragment.nearbyApplied = true;
            // The new chip has type 20, is preselected and carries a fixed Persian label.
            // clearFilterButton is made visible alongside it.
            Modelitemfilter item = new Modelitemfilter();
            item.setType(Integer.valueOf(20));
            itemListener.holder.adapter.fragment.clearFilterButton.setVisibility(View.VISIBLE);
            item.setSelect(true);
            item.setName("نزدیک ترین ها");
            ((MainActivity) itemListener.holder.adapter.fragment.getActivity()).listitemfilter.add(item);
            // The appended chip sits at index size - 1, and that index and 3 are passed to
            // Utilty.moveItem. For example, with five entries it is called with 4 and 3.
            Utilty.moveItem(((MainActivity) itemListener.holder.adapter.fragment.getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) itemListener.holder.adapter.fragment.getActivity()).listitemfilter);
            // Skipped when the sort section or its list is missing; the chip and request steps
            // below still run.
            if (!(itemListener.holder.adapter.fragment.filters.getSort() == null || itemListener.holder.adapter.fragment.filters.getSort().getList() == null)) {
                for (int i = 0; i < itemListener.holder.adapter.fragment.filters.getSort().getList().size(); i++) {
                    // Entries matching 8 and 2 are marked selected. All other entries are
                    // deselected.
                    itemListener.holder.adapter.fragment.filters.getSort().getList().get(i).setSelected(itemListener.holder.adapter.fragment.filters.getSort().getList().get(i).getTypeResult().intValue() == 8 && itemListener.holder.adapter.fragment.filters.getSort().getList().get(i).getTypeSort().intValue() == 2);
                }
            }
            // menuDialog may be null, so it is dismissed only when present.
            if (this.menuDialog != null) {
                this.menuDialog.dismiss();
            }
            // Without a room filter, the room count is set to -1 before the request reads it.
            if (!itemListener.holder.adapter.fragment.hasRoomFilter) {
                itemListener.holder.adapter.fragment.inputFilter.setCountRoom(-1);
            }
            itemListener.holder.adapter.fragment.emptyText.setText("");
            itemListener.holder.adapter.fragment.filterAdapter.notifyDataSetChanged();
            // Old results are cleared and the page is reset to 1, so the nearby results start
            // fresh instead of being appended to the previous list.
            if (itemListener.holder.adapter.fragment.mDataAdapter != null) {
                itemListener.holder.adapter.fragment.mDataAdapter.clear();
            }
            itemListener.holder.adapter.fragment.inputFilter.setPageNumber(1);
            // setLat and setLng take strings, so the centre's doubles are converted with
            // Double.toString.
            itemListener.holder.adapter.fragment.inputFilter.setLat(Double.toString(itemListener.holder.adapter.fragment.mapCenter.getLatitude()));
            itemListener.holder.adapter.fragment.inputFilter.setLng(Double.toString(itemListener.holder.adapter.fragment.mapCenter.getLongitude()));
            // The result and sort types are passed as the literals 8 and 2 instead of being read
            // back from inputFilter. Every other argument comes from inputFilter as updated above.
            itemListener.holder.adapter.fragment.requestcodefilter(itemListener.holder.adapter.fragment.inputFilter.getPageNumber(), itemListener.holder.adapter.fragment.inputFilter.getPageSize(), itemListener.holder.adapter.fragment.inputFilter.getSearch(), itemListener.holder.adapter.fragment.inputFilter.getCategoryId(), Integer.valueOf(8), Integer.valueOf(2), itemListener.holder.adapter.fragment.inputFilter.getMinPrice(), itemListener.holder.adapter.fragment.inputFilter.getMaxPrice(), itemListener.holder.adapter.fragment.inputFilter.getStartDate(), itemListener.holder.adapter.fragment.inputFilter.getEndDate(), itemListener.holder.adapter.fragment.inputFilter.getCity(), itemListener.holder.adapter.fragment.inputFilter.getCountguest(), itemListener.holder.adapter.fragment.inputFilter.getPriceclass(), itemListener.holder.adapter.fragment.inputFilter.getState(), itemListener.holder.adapter.fragment.inputFilter.getTag(), itemListener.holder.adapter.fragment.inputFilter.getArea(), itemListener.holder.adapter.fragment.inputFilter.getFilterAttribute(), itemListener.holder.adapter.fragment.inputFilter.getCountRoom(), itemListener.holder.adapter.fragment.inputFilter.getLastSecond(), itemListener.holder.adapter.fragment.inputFilter.getSpecific(), itemListener.holder.adapter.fragment.inputFilter.getRegionId(), itemListener.holder.adapter.fragment.inputFilter.getReserveReady(), itemListener.holder.adapter.fragment.inputFilter.getSpecificString());
            // searchPending is cleared only after the request has been issued.
            itemListener.holder.adapter.fragment.searchPending = false;
        }
    }
}
