/*
 * Binds three non-cyclic number wheels for year, month and day, and rebuilds the day wheel
 * whenever the year or month settles. Wheel indexes map to values by offset: year index i is 1900
 * + i, month index i is Calendar month i, and day index i is day i + 1. Submit turns the three
 * indexes back into a Calendar date at midnight and passes it to timeSelectListener.
 */
package com.belrero.shandonggst.core.view.pickerview.view;

import android.view.View;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.view.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;

import java.util.Calendar;

/**
 * Year, month and day columns (1900-2100), starting at the builder's date or today. The day
 * column follows the chosen month's length.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions, R.layout.pickerview_time);
        wvYear = contentView.findViewById(R.id.year);
        wvMonth = contentView.findViewById(R.id.month);
        wvDay = contentView.findViewById(R.id.day);
        setUpWheel(wvYear, false);
        setUpWheel(wvMonth, false);
        setUpWheel(wvDay, false);

        // Only the year, month and day of this date are used.
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        // A year outside the range is pulled to the nearest end; for example, 1850 becomes 1900,
        // at index 0.
        int year = Math.max(START_YEAR, Math.min(END_YEAR, date.get(Calendar.YEAR)));
        wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR, "年"));
        wvYear.setCurrentItem(year - START_YEAR);
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12, "月"));
        // Calendar.MONTH is zero-based, which matches this wheel's index: index 0 shows "01月".
        wvMonth.setCurrentItem(date.get(Calendar.MONTH));
        bindDays(date.get(Calendar.DAY_OF_MONTH) - 1);
        // Year changes matter because February's length depends on leap years. The day index is
        // kept and clamped by bindDays.
        wvYear.setOnItemSelectedListener(index -> bindDays(wvDay.getCurrentItem()));
        wvMonth.setOnItemSelectedListener(index -> bindDays(wvDay.getCurrentItem()));
    }

    private void bindDays(int dayIndex) {
        // clear() drops the current time fields, and setting day 1 prevents overflow. Setting
        // February 31 directly would roll over into March.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        // For example, February 2024 gives 29. A day index of 30 (the 31st) becomes min(30, 28) =
        // 28, shown as "29日".
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setAdapter(new NumericWheelAdapter(1, days, "日"));
        wvDay.setCurrentItem(Math.min(dayIndex, days - 1));
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            // Converts the indexes back: the year adds START_YEAR, the month index is already
            // zero-based, and the day index adds 1. Because the Calendar was cleared, the time is
            // midnight in the default time zone.
            c.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1);
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), submitView);
        }
    }

    /** The whole numbers min..max, each shown with its unit, e.g. "05月". */
    private static class NumericWheelAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;
        private final String unit;

        NumericWheelAdapter(int min, int max, String unit) {
            this.min = min;
            this.max = max;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            // Inclusive range, so 1..12 gives 12 items and 1900..2100 gives 201.
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            if (index < 0 || index >= getItemsCount()) {
                return "";
            }
            int value = min + index;
            // Values under 10 get a leading zero, so 5 with "月" gives "05月" and 2024 with "年"
            // gives "2024年".
            return (value < 10 ? "0" + value : String.valueOf(value)) + unit;
        }

        @Override
        public int indexOf(String o) {
            for (int i = 0; i < getItemsCount(); i++) {
                if (getItem(i).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
