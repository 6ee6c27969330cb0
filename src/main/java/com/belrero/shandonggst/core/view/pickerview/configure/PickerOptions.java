/*
 * Plain public settings that a picker's builder fills in and the picker views read. BasePickerView
 * and setUpWheel copy the styling into views once, at construction. The listeners and
 * isRestoreItem are read each time they are used.
 */
package com.belrero.shandonggst.core.view.pickerview.configure;

import android.content.Context;

import com.belrero.shandonggst.core.view.pickerview.listener.OnOptionsCancelListener;
import com.belrero.shandonggst.core.view.pickerview.listener.OnOptionsSelectListener;
import com.belrero.shandonggst.core.view.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The settings a picker builder collects and its picker view reads.
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsCancelListener optionsCancelListener;
    public OnTimeSelectListener timeSelectListener;

    /**
     * Starting indexes for the three option columns. The lower columns are clamped to their list's
     * length by OptionsPickerView.bind.
     */
    public int option1;
    public int option2;
    public int option3;
    /**
     * True resets the lower option columns to their first item when an upper column changes. False
     * keeps each lower column's index, clamped to its new list.
     */
    public boolean isRestoreItem = false;
    /**
     * Starting date for TimePickerView; null means today.
     */
    public Calendar date;

    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textColorTitle = 0xFF000000;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    /**
     * Item height is the text size times this value; WheelView keeps it within 1.0 to 4.0.
     */
    public float lineSpacingMultiplier = 1.6f;
    /**
     * Only governs dismissal by tapping outside. Back always cancels, because the dialog is made
     * cancelable regardless.
     */
    public boolean cancelable = true;
}
