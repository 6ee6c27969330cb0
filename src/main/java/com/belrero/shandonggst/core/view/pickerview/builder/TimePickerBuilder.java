/*
 * Fills a single PickerOptions object through chained setters and passes it, uncopied, to
 * TimePickerView on build(). It stores only a select listener, with no cancel listener. The start
 * date replaces the column selections of the options builder. Values that are never set keep
 * whatever PickerOptions starts with.
 */
package com.belrero.shandonggst.core.view.pickerview.builder;

import android.content.Context;

import java.util.Calendar;

import com.belrero.shandonggst.core.view.pickerview.configure.PickerOptions;
import com.belrero.shandonggst.core.view.pickerview.listener.OnTimeSelectListener;
import com.belrero.shandonggst.core.view.pickerview.view.TimePickerView;

/**
 * Collects the look and the starting date of a date picker; build() makes it. The listener
 * hears submit.
 */
public class TimePickerBuilder {

    /**
     * One options object per builder, shared by reference with every view it builds.
     */
    private final PickerOptions mPickerOptions = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions.context = context;
        // Stored as given; nothing here checks it for null.
        mPickerOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    /** Text size of the submit and cancel buttons. */
    public TimePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        // Only stores the flag in cancelable; the picker view decides how it is used.
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    /** The date the wheels start at (today if not set). */
    public TimePickerBuilder setDate(Calendar date) {
        // The Calendar is stored by reference, not copied here, so changing it before build()
        // moves the start date.
        mPickerOptions.date = date;
        return this;
    }

    public TimePickerView build() {
        // Every value set so far reaches TimePickerView through this one options object.
        return new TimePickerView(mPickerOptions);
    }
}
