package com.belrero.shandonggst.module.road;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row count of a list, for the road, station, subscribe and estimate tests (rows: Screens.row).
 */
public final class RoadTestViews {

    private RoadTestViews() {
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }
}
