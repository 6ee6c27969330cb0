/*
 * Wraps one inflated list-row layout and caches its child views by id, so an adapter can reuse a
 * recycled row without searching it again. get creates a new holder when there is no recycled
 * view. Otherwise it takes the holder stored in the view's tag and updates its position.
 */
package com.belrero.shandonggst.module.road.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private View mConvertView;
    private SparseArray<View> mViews;//类中多个同类对象
    private int mPosition;

    public ViewHolder(Context c, ViewGroup p, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        mConvertView = LayoutInflater.from(c).inflate(layoutId, p, false);
        mConvertView.setTag(this);
    }

    //拿到ViewHolder
    public static ViewHolder get(Context c, View convertView, ViewGroup p, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(c, p, layoutId, position);
        }

        // Assumes every non-null convertView was built by this class, because only the constructor
        // stores the holder as the tag.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;

    }

    /**
     * The first call for an id searches the row and caches the result; later calls return the
     * cached view. The cast to T is unchecked, so the caller's type must match the real view.
     */
    public <T extends View> T getView(int viewId) {
        View v = mViews.get(viewId);
        if (v == null) {
            v = mConvertView.findViewById(viewId);
            mViews.put(viewId, v);
        }
        return (T) v;
    }

    public View getConvertView() {
        return mConvertView;
    }

}
