package com.prinelix.mihmansho.Fragment;

import android.app.Dialog;
import android.view.View;

import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Util.Utilty;

/**
 * Applies the nearby sort chosen in the menu. It updates the filter, the chip list and the sort
 * options, then reloads results from page 1 around the map center.
 */
class NearbyFilterClickListener implements View.OnClickListener {
    final homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener;
    final Dialog menuDialog;

    NearbyFilterClickListener(homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener, Dialog dialog) {
        this.itemListener = itemListener;
        this.menuDialog = dialog;
    }

    public void onClick(View view) {
        // Nothing happens unless the activity is attached and its listitemfilter exists.
        if (!(itemListener.imageHolder.searchMapList.fragment.getActivity() == null || ((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).listitemfilter == null)) {
            // Result type 8 and sort type 2 are the same values passed to requestcodefilter and
            // matched in the sort list below.
            itemListener.imageHolder.searchMapList.fragment.inputFilter.setTypeResult(Integer.valueOf(8));
            itemListener.imageHolder.searchMapList.fragment.inputFilter.setTypeSort(Integer.valueOf(2));
            itemListener.imageHolder.searchMapList.fragment.isNearby = false;
            // Scans for entries of type 20 and removes them before a new one is added.
            for (int i = 0; i < ((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).listitemfilter.size(); i++) {
                if (((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).listitemfilter.get(i).getType().intValue() == 20) {
                    ((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).listitemfilter.remove(i);
                }
            }
            itemListener.imageHolder.searchMapList.fragment.nearbySortSelected = true;
            Modelitemfilter item = new Modelitemfilter();
            item.setType(Integer.valueOf(20));
            itemListener.imageHolder.searchMapList.fragment.clearFilterButton.setVisibility(View.VISIBLE);
            item.setSelect(true);
            item.setName("نزدیک ترین ها");
            ((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).listitemfilter.add(item);
            // size - 1 is the index of the entry just added; with five entries it is 4.
            Utilty.moveItem(((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).listitemfilter);
            if (!(itemListener.imageHolder.searchMapList.fragment.filters.getSort() == null || itemListener.imageHolder.searchMapList.fragment.filters.getSort().getList() == null)) {
                for (int i2 = 0; i2 < itemListener.imageHolder.searchMapList.fragment.filters.getSort().getList().size(); i2++) {
                    // Entries matching 8 and 2 are marked selected. The selection of other entries
                    // is not touched here.
                    if (itemListener.imageHolder.searchMapList.fragment.filters.getSort().getList().get(i2).getTypeResult().intValue() == 8 && itemListener.imageHolder.searchMapList.fragment.filters.getSort().getList().get(i2).getTypeSort().intValue() == 2) {
                        itemListener.imageHolder.searchMapList.fragment.filters.getSort().getList().get(i2).setSelected(true);
                    }
                }
            }
            // The dialog may be null, so it is dismissed only when present.
            if (this.menuDialog != null) {
                this.menuDialog.dismiss();
            }
            // Without a room filter the room count is sent as -1.
            if (!itemListener.imageHolder.searchMapList.fragment.hasRoomFilter) {
                itemListener.imageHolder.searchMapList.fragment.inputFilter.setCountRoom(-1);
            }
            itemListener.imageHolder.searchMapList.fragment.emptyText.setText("");
            itemListener.imageHolder.searchMapList.fragment.filterAdapter.notifyDataSetChanged();
            // Old results are cleared before the new request is issued.
            if (itemListener.imageHolder.searchMapList.fragment.mDataAdapter != null) {
                itemListener.imageHolder.searchMapList.fragment.mDataAdapter.clear();
            }
            // Paging restarts at 1. The position is the current map center as decimal strings,
            // e.g. 35.7 becomes "35.7".
            itemListener.imageHolder.searchMapList.fragment.inputFilter.setPageNumber(1);
            itemListener.imageHolder.searchMapList.fragment.inputFilter.setLat(Double.toString(itemListener.imageHolder.searchMapList.fragment.mapCenter.getLatitude()));
            itemListener.imageHolder.searchMapList.fragment.inputFilter.setLng(Double.toString(itemListener.imageHolder.searchMapList.fragment.mapCenter.getLongitude()));
            // Result type and sort type are passed as the literals 8 and 2, not read back from
            // inputFilter.
            itemListener.imageHolder.searchMapList.fragment.requestcodefilter(itemListener.imageHolder.searchMapList.fragment.inputFilter.getPageNumber(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getPageSize(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getSearch(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getCategoryId(), Integer.valueOf(8), Integer.valueOf(2), itemListener.imageHolder.searchMapList.fragment.inputFilter.getMinPrice(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getMaxPrice(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getStartDate(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getEndDate(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getCity(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getCountguest(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getPriceclass(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getState(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getTag(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getArea(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getFilterAttribute(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getCountRoom(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getLastSecond(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getSpecific(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getRegionId(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getReserveReady(), itemListener.imageHolder.searchMapList.fragment.inputFilter.getSpecificString());
            // Cleared only after the request has been issued.
            itemListener.imageHolder.searchMapList.fragment.searchPending = false;
        }
    }
}
