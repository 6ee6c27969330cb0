package com.belrero.shandonggst.core.view.carCard;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter that asks for pages like a list adapter: getView(position, convertView, parent).
 * A page's view is kept when it is scrolled out of the pager and handed back as convertView the
 * next time that position is shown. notifyDataSetChanged rebuilds every page from scratch
 * (POSITION_NONE, no convertView).
 */
public abstract class CarCardPagerAdapter extends PagerAdapter {

    private final SparseArray<View> recycled = new SparseArray<>();
    private boolean rebuilding;

    public abstract View getView(int position, View convertView, ViewGroup container);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View convertView = recycled.get(position);
        recycled.remove(position);
        View view = getView(position, convertView, container);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        if (!rebuilding) {
            recycled.put(position, view);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        recycled.clear();
        rebuilding = true;
        try {
            super.notifyDataSetChanged();
        } finally {
            rebuilding = false;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
