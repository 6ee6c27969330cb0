package com.belrero.shandonggst.module.road;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View helpers for the road, station, subscribe and estimate tests: lay a list out and reach its rows.
 */
public final class RoadTestViews {

    private RoadTestViews() {
    }

    /** Lays the list out at phone size, so that its rows exist, and returns row pos. */
    public static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        if (holder == null) {
            throw new AssertionError("no row " + pos + " of " + rv.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** The first view of the given type at or below root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }
}
