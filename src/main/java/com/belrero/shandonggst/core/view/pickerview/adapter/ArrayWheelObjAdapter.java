/*
 * Supplies wheel picker labels from a list. getItem turns CarModelBean or CarSizeBean elements
 * into their names, while indexOf and getItemsCount delegate straight to the list.
 */
package com.belrero.shandonggst.core.view.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.belrero.shandonggst.module.estimate.bean.CarModelBean;
import com.belrero.shandonggst.module.estimate.bean.CarSizeBean;

import java.util.List;

public class ArrayWheelObjAdapter<T> implements WheelAdapter {

    // items
    private final List<T> items;

    /**
     * Constructor
     *
     * @param items the items
     */
    public ArrayWheelObjAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes, and elements of any other type, fall through to the empty string
        // instead of throwing.
        if (index >= 0 && index < items.size()) {
            if(items.get(index) instanceof CarModelBean){
                return ((CarModelBean) items.get(index)).getName();
            }else  if(items.get(index) instanceof CarSizeBean){
                return ((CarSizeBean) items.get(index)).getName();
            }
        }
        return "";
    }

    @Override
    public int indexOf(Object o) {
        // Relies on the elements' equals and returns -1 when the object is absent.
        return items.indexOf(o);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
