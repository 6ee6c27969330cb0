package com.belrero.shandonggst.core.view.pickerview.adapter;

import com.belrero.shandonggst.module.station.bean.SubscriptionTimeBean;
import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter whose labels are the subscription durations ("1小时", "3小时", ...).
 */
public class ArrayWheelSubscribeTimeAdapter implements WheelAdapter {

    // items
    private final List<SubscriptionTimeBean> items;

    public ArrayWheelSubscribeTimeAdapter(List<SubscriptionTimeBean> items) {
        this.items = items;
    }

    /**
     * An index outside the list gives an empty string.
     */
    @Override
    public String getItem(int index) {
        if (index >= 0 && index < items.size() && items.get(index) != null) {
            return items.get(index).getName();
        }
        return "";
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
