// Stand-in for the Android-PickerView library's WheelView adapter (com.contrarywind.adapter, Bigkoo/contrarywind).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
