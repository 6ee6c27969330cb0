/*
 * Holder contract that builds its View in createView and fills it with item data in onBind.
 */
package com.belrero.shandonggst.core.view.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
