/*
 * Fills a single PickerOptions object through chained setters; each setter stores one value and
 * returns the builder. build() passes that same object to OptionsPickerView without copying, so
 * building twice gives two views that share one options instance. Values that are never set keep
 * whatever PickerOptions starts with. The constructor stores the context and both listeners, and
 * nothing here checks them for null.
 */
package com.belrero.shandonggst.core.view.pickerview.builder;

import android.content.Context;

import com.belrero.shandonggst.core.view.pickerview.configure.PickerOptions;
import com.belrero.shandonggst.core.view.pickerview.listener.OnOptionsCancelListener;
import com.belrero.shandonggst.core.view.pickerview.listener.OnOptionsSelectListener;
import com.belrero.shandonggst.core.view.pickerview.view.OptionsPickerView;

/**
 * Collects the look and the starting selection of an options picker; build() makes it.
 * The select listener hears submit, the cancel listener cancel (button, back or outside tap).
 */
public class OptionsPickerBuilder {

    /**
     * One options object per builder, handed by reference to every view it builds.
     */
    private final PickerOptions mPickerOptions = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener, OnOptionsCancelListener cancelListener) {
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
        mPickerOptions.optionsCancelListener = cancelListener;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    /** Text size of the submit and cancel buttons. */
    public OptionsPickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    /**
     * Only stores the flag in cancelable; the picker view decides how it is used.
     */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    /** Whether a change in a column resets the columns after it to their first item. */
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        // Only stored here; the reset of the later columns happens in the view.
        mPickerOptions.isRestoreItem = isRestoreItem;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    /**
     * Sets only option1; option2 and option3 keep any earlier values. Calling (2,0,1) and then (4)
     * starts at 4, 0, 1.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        return this;
    }

    /**
     * Zero-based start index in each column: (2,0,1) selects the third item, the first item and
     * the second item.
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        return this;
    }

    /**
     * No check is made that the options are complete; any missing value is left to
     * OptionsPickerView.
     */
    public OptionsPickerView build() {
        return new OptionsPickerView(mPickerOptions);
    }
}
