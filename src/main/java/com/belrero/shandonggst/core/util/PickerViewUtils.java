/*
 * Static helpers that build and show bottom option pickers and a date/time picker with one shared
 * look: size-16 text, black title and cancel, red submit and a white title bar. Each show method
 * configures an OptionsPickerBuilder or TimePickerBuilder, attaches the data and calls show(). The
 * selection arrives later through the anonymous select listener, which indexes the same lists the
 * caller passed in, so those lists must keep their shape while the picker is open. Results go back
 * through the small listener interfaces declared at the bottom.
 */
package com.belrero.shandonggst.core.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.view.pickerview.builder.OptionsPickerBuilder;
import com.belrero.shandonggst.core.view.pickerview.builder.TimePickerBuilder;
import com.belrero.shandonggst.core.view.pickerview.listener.OnOptionsCancelListener;
import com.belrero.shandonggst.core.view.pickerview.listener.OnOptionsSelectListener;
import com.belrero.shandonggst.core.view.pickerview.listener.OnTimeSelectListener;
import com.belrero.shandonggst.core.view.pickerview.view.OptionsPickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds no state: every method is static, and each call builds a new picker.
 */
public class PickerViewUtils {
    /**
     * Shows a three-level cascading picker of plain strings, titled with R.string.choose.
     * options2Items.get(i) must hold the second-level choices under options1Items.get(i), and
     * options3Items.get(i).get(j) must hold the third-level choices under that pair. The select
     * callback indexes all three levels without size checks, so an empty level throws
     * IndexOutOfBoundsException.
     */
    public static void showPickerView(@NonNull Context context,
                                      @NonNull List<String> options1Items,
                                      @NonNull List<List<String>> options2Items,
                                      @NonNull List<List<List<String>>> options3Items,
                                      @NonNull onPickListener onPickListener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: wheel indexes 1, 0, 2 produce options1Items[1], options2Items[1][0] and
                // options3Items[1][0][2], passed in level order.
                onPickListener.onPick(
                        options1Items.get(options1),
                        options2Items.get(options1).get(options2),
                        options3Items.get(options1).get(options2).get(options3));
            }
        }, new OnOptionsCancelListener() {
            // The cancel handler is empty, so cancelling reports nothing back to the caller.
            @Override
            public void onOptionsCancel() {
            }
        })
                .setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(context.getString(R.string.choose))
                .setTitleColor(context.getResources().getColor(R.color.black_141414))
                .setSubmitColor(context.getResources().getColor(R.color.red_f13232))
                .setCancelColor(context.getResources().getColor(R.color.black_141414))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(context.getResources().getColor(R.color.black_141414))
                .setTextColorOut(context.getResources().getColor(R.color.gray_999999))
                .build();
        // The leading flag is false here and true in the map-based variants. The three lists are
        // handed over as they are.
        pvOptions.setPicker(false, options1Items, options2Items, options3Items);

        // The data is attached after build() and before show(), so the wheels are already filled
        // when the picker appears.
        pvOptions.show();
    }

    /**
     * Map-based three-level picker that opens on the given indexes. Unlike the string version, its
     * select callback passes null for any lower level that has no items instead of indexing into
     * it.
     */
    public static void showPickerMapView(@NonNull Context context,
                                         @NonNull List<Map<String, String>> options1Items,
                                         @NonNull List<List<Map<String, String>>> options2Items,
                                         @NonNull List<List<List<Map<String, String>>>> options3Items,
                                         @NonNull onPickMapListener onPickMapListener,
                                         int option1Index, int option2Index, int option3Index) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // This cascade of size checks decides how many levels to report. Example:
                // options1Items has 3 entries, options2Items.get(1) has 2, and
                // options3Items.get(1).get(0) is empty. Picking (1, 0, x) reaches the inner else
                // branch and reports map, map1 and null.
                if (options1Items.size() > 0) {
                    // The second level counts only when the outer list is non-empty and the
                    // sublist under the chosen first index has items. options2Items must still
                    // have an entry at options1, or get(options1) throws.
                    if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                        if (options3Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                            onPickMapListener.onPickMap(
                                    options1Items.get(options1),
                                    options2Items.get(options1).get(options2),
                                    options3Items.get(options1).get(options2).get(options3));
                        } else {
                            onPickMapListener.onPickMap(
                                    options1Items.get(options1),
                                    options2Items.get(options1).get(options2),
                                    null);
                        }
                    } else {
                        onPickMapListener.onPickMap(options1Items.get(options1), null, null);
                    }
                } else {
                    // This branch is reached only when the first level itself is empty, so all
                    // three arguments are null.
                    onPickMapListener.onPickMap(null, null, null);
                }
            }
        }, new OnOptionsCancelListener() {
            // The cancel handler is empty, so closing the picker does not notify the caller.
            @Override
            public void onOptionsCancel() {
            }
        })
                .setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(context.getString(R.string.choose))
                .setTitleColor(context.getResources().getColor(R.color.black_141414))
                .setSubmitColor(context.getResources().getColor(R.color.red_f13232))
                .setCancelColor(context.getResources().getColor(R.color.black_141414))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(context.getResources().getColor(R.color.black_141414))
                .setTextColorOut(context.getResources().getColor(R.color.gray_999999))
                .setSelectOptions(option1Index, option2Index, option3Index)
                .setOutSideCancelable(false)
                .build();
        // True here, while the plain-string variants pass false.
        pvOptions.setPicker(true, options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Same picker as showPickerMapView, plus a cancel callback. onPickCancelListener may be null,
     * in which case cancelling is silent.
     */
    public static void showPickerMapViewHasCancel(@NonNull Context context,
                                                  @NonNull List<Map<String, String>> options1Items,
                                                  @NonNull List<List<Map<String, String>>> options2Items,
                                                  @NonNull List<List<List<Map<String, String>>>> options3Items,
                                                  @NonNull onPickMapListener onPickMapListener,
                                                  onPickCancelListener onPickCancelListener,
                                                  int option1Index, int option2Index, int option3Index) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Uses the same null-filling cascade as showPickerMapView: each missing lower
                // level is reported as null.
                if (options1Items.size() > 0) {
                    if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                        if (options3Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                            onPickMapListener.onPickMap(
                                    options1Items.get(options1),
                                    options2Items.get(options1).get(options2),
                                    options3Items.get(options1).get(options2).get(options3));
                        } else {
                            onPickMapListener.onPickMap(
                                    options1Items.get(options1),
                                    options2Items.get(options1).get(options2),
                                    null);
                        }
                    } else {
                        onPickMapListener.onPickMap(options1Items.get(options1), null, null);
                    }
                } else {
                    onPickMapListener.onPickMap(null, null, null);
                }
            }
        }, new OnOptionsCancelListener() {
            @Override
            public void onOptionsCancel() {
                // The null check lets callers pass no cancel listener. Only the cancel path uses
                // it.
                if (onPickCancelListener != null) {
                    onPickCancelListener.onPick();
                }
            }
        })
                .setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(context.getString(R.string.choose))
                .setTitleColor(context.getResources().getColor(R.color.black_141414))
                .setSubmitColor(context.getResources().getColor(R.color.red_f13232))
                .setCancelColor(context.getResources().getColor(R.color.black_141414))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(context.getResources().getColor(R.color.black_141414))
                .setTextColorOut(context.getResources().getColor(R.color.gray_999999))
                .setSelectOptions(option1Index, option2Index, option3Index)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(true, options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Single-column picker with a caller-supplied title that opens on index. Only options1Items is
     * supplied, so the callback reads only options1 and ignores the other two indexes.
     */
    public static void showPickerView(@NonNull Context context,
                                      @NonNull String title,
                                      @NonNull List<String> options1Items,
                                      @NonNull onPickListenerOnePick onPickListener, int index) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                onPickListener.onPick(
                        options1Items.get(options1));
            }
        }, new OnOptionsCancelListener() {
            @Override
            public void onOptionsCancel() {
            }
        })
                .setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(title)
                .setTitleColor(context.getResources().getColor(R.color.black_141414))
                .setSubmitColor(context.getResources().getColor(R.color.red_f13232))
                .setCancelColor(context.getResources().getColor(R.color.black_141414))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(context.getResources().getColor(R.color.black_141414))
                .setTextColorOut(context.getResources().getColor(R.color.gray_999999))
                .setSelectOptions(index)
                .build();
        // The second and third levels are null, which leaves a single wheel.
        pvOptions.setPicker(false, options1Items, null, null);
        pvOptions.show();
    }

    /**
     * Shows a date/time picker with the shared styling, except that line spacing is 2 instead of
     * 2.5. The chosen Date is forwarded unchanged. No cancel listener is registered here.
     */
    public static void showTimePicker(@NonNull Context context, @NonNull String title,
                                      @NonNull onTimePickListener onTimePickListener, Calendar calendar) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {    // 选中事件回调
                        onTimePickListener.onPick(date);
                    }
                }).setLineSpacingMultiplier(2)
                .setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(title)
                .setTitleColor(context.getResources().getColor(R.color.black_141414))
                .setSubmitColor(context.getResources().getColor(R.color.red_f13232))
                .setCancelColor(context.getResources().getColor(R.color.black_141414))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setTextColorCenter(context.getResources().getColor(R.color.black_141414))
                .setTextColorOut(context.getResources().getColor(R.color.gray_999999));
        // setDate is called only for a non-null calendar; otherwise the builder keeps its own
        // default.
        if (calendar != null) {
            timePickerBuilder.setDate(calendar);
        }
        // The picker is built and shown in one step, and no reference to it is kept.
        timePickerBuilder.build().show();
    }

    /**
     * Receives the three picked strings in level order.
     */
    public interface onPickListener {
        void onPick(String s, String s1, String s2);
    }

    /**
     * Receives the picked maps in level order. From the map-based pickers, trailing arguments are
     * null when that level had no items, and all three are null when the first level was empty.
     */
    public interface onPickMapListener {
        void onPickMap(Map<String, String> map, Map<String, String> map1, Map<String, String> map2);
    }

    /**
     * Receives the one picked string from the single-column picker.
     */
    public interface onPickListenerOnePick {
        void onPick(String s);
    }

    /**
     * Called with no arguments when the cancel button of showPickerMapViewHasCancel is used.
     */
    public interface onPickCancelListener {
        void onPick();
    }

    /**
     * Receives the Date chosen in showTimePicker.
     */
    public interface onTimePickListener {
        void onPick(Date date);
    }
}
