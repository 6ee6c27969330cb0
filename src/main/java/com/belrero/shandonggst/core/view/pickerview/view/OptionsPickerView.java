/*
 * Shows up to three dependent option wheels whose lists come from nested lists given to setPicker.
 * Choosing in column 1 rebinds column 2 from options2Items[column1], then column 3 from
 * options3Items[column1][column2]. Choosing in column 2 rebinds only column 3. Each rebinding
 * gives the wheel a new adapter and a clamped index, so getCurrentItem always stays within the
 * visible list. Submit reports the three current indexes; a hidden column reports 0.
 */
package com.belrero.shandonggst.core.view.pickerview.view;

import android.view.View;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.view.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;

import java.util.List;
import java.util.Map;

/**
 * One to three linked option columns: column 2 shows options2Items.get(option1) and column 3
 * options3Items.get(option1).get(option2). A column without items is hidden.
 */
public class OptionsPickerView extends BasePickerView {

    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;

    /**
     * Set by setPicker; the inner adapter reads isMap whenever it renders an item.
     */
    private boolean isMap;
    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions, R.layout.pickerview_options);
        wvOption1 = contentView.findViewById(R.id.options1);
        wvOption2 = contentView.findViewById(R.id.options2);
        wvOption3 = contentView.findViewById(R.id.options3);
        setUpWheel(wvOption1, true);
        setUpWheel(wvOption2, true);
        setUpWheel(wvOption3, true);
        wvOption1.setOnItemSelectedListener(index -> {
            // With isRestoreItem off, column 2's old index is carried into its new list. For
            // example, index 4 with a new list of 3 items lands on item 2 through bind's clamp.
            int opt2 = mPickerOptions.isRestoreItem ? 0 : wvOption2.getCurrentItem();
            bindColumn2(index, opt2);
            // Column 2's index is read after bindColumn2, so column 3 is chosen from column 2's
            // new, clamped position.
            bindColumn3(index, wvOption2.getCurrentItem(), mPickerOptions.isRestoreItem ? 0 : wvOption3.getCurrentItem());
        });
        wvOption2.setOnItemSelectedListener(index -> bindColumn3(wvOption1.getCurrentItem(), index,
                mPickerOptions.isRestoreItem ? 0 : wvOption3.getCurrentItem()));
    }

    /**
     * isMap: the items are Map<String, String>, shown by their "name" entry (or their first
     * value); otherwise they are shown as text. options2Items and options3Items may be null.
     */
    public <T> void setPicker(boolean isMap, List<T> options1Items, List<List<T>> options2Items,
                              List<List<List<T>>> options3Items) {
        this.isMap = isMap;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // Column 1 is set first and its index read back through getCurrentItem, which clamps an
        // out-of-range option1 to the last item before the lower columns are bound.
        int opt1 = mPickerOptions.option1;
        wvOption1.setAdapter(new ListWheelAdapter(options1Items));
        wvOption1.setCurrentItem(opt1);
        bindColumn2(wvOption1.getCurrentItem(), mPickerOptions.option2);
        bindColumn3(wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), mPickerOptions.option3);
    }

    private void bindColumn2(int opt1, int opt2) {
        // A missing outer list, or no entry for this column-1 index, yields null, which hides
        // column 2.
        List<?> items = options2Items != null && opt1 < options2Items.size() ? options2Items.get(opt1) : null;
        bind(wvOption2, items, opt2);
    }

    private void bindColumn3(int opt1, int opt2, int opt3) {
        List<?> items = null;
        if (options3Items != null && opt1 < options3Items.size()) {
            // Both levels are checked, so a short or null inner list hides column 3 instead of
            // throwing.
            List<? extends List<?>> level = options3Items.get(opt1);
            if (level != null && opt2 < level.size()) {
                items = level.get(opt2);
            }
        }
        bind(wvOption3, items, opt3);
    }

    private void bind(WheelView wheelView, List<?> items, int select) {
        // Dropping the adapter makes getItemsCount 0, so the hidden wheel draws nothing, ignores
        // touches and reports index 0.
        if (items == null) {
            wheelView.setVisibility(View.GONE);
            wheelView.setAdapter(null);
            return;
        }
        wheelView.setVisibility(View.VISIBLE);
        wheelView.setAdapter(new ListWheelAdapter(items));
        // Clamps the wanted index into the list. For example, select 5 with 3 items gives min(5,
        // 2) = 2. An empty list gives min(select, 0), and setCurrentItem raises a negative result
        // to 0.
        wheelView.setCurrentItem(Math.min(select, Math.max(0, items.size() - 1)));
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.optionsSelectListener != null) {
            // Hidden columns have no adapter, so their getCurrentItem is 0.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(),
                    wvOption2.getCurrentItem(), wvOption3.getCurrentItem(), submitView);
        }
    }

    @Override
    protected void onCancel() {
        // Reached from the cancel button, back or an outside tap, all through the dialog's cancel
        // listener.
        if (mPickerOptions.optionsCancelListener != null) {
            mPickerOptions.optionsCancelListener.onOptionsCancel();
        }
    }

    /** Shows list items as text (a map by its "name" entry, or else its first value). */
    private class ListWheelAdapter implements WheelAdapter<String> {
        private final List<?> items;

        ListWheelAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            // An index out of range or a null item renders as an empty string rather than
            // throwing.
            if (index < 0 || index >= items.size() || items.get(index) == null) {
                return "";
            }
            Object item = items.get(index);
            if (isMap && item instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) item;
                // For example, {"name": "A", "id": "1"} shows "A". A map without a "name" key
                // shows its first value in the map's own iteration order, and an empty map shows
                // "".
                Object name = map.containsKey("name") ? map.get("name")
                        : (map.isEmpty() ? "" : map.values().iterator().next());
                return name == null ? "" : name.toString();
            }
            return item.toString();
        }

        @Override
        public int indexOf(String o) {
            // Matches on the displayed text and returns the first match, so two items that render
            // alike both map to the lower index.
            for (int i = 0; i < items.size(); i++) {
                if (getItem(i).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
