/*
 * Drives a custom on-screen keyboard that fills a row of single-character EditTexts with a vehicle
 * plate. One index, shared by the methods and the key listener, marks the field being typed.
 * Position 0 takes a province abbreviation from the first keyboard, and later positions take
 * letters and digits from the second. Each character key writes the current field and moves the
 * index, and after most keys the caller is told the new position. Deletes also report through
 * onDeletePlateNumListener.
 */
package com.belrero.shandonggst.module.car.utils;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belrero.shandonggst.R;

public class LicenseKeyboardUtil {

    private Keyboard k1;//省份简称键盘
    private Keyboard k2;//数字和字母键盘
    private KeyboardView keyboardView;
    private EditText[] edits;//EditText数组
    private int currentEditText;//当前有光标的EditText的position
    private OnPlateCurrentListener onPlateCurrentListener;
    private LinearLayout llKeyboardView;

    public LicenseKeyboardUtil(Context ctx, LinearLayout llKeyboardView, KeyboardView keyboardView, EditText[] edits, OnPlateCurrentListener onPlateCurrentListener) {
        this.edits = edits;
        this.keyboardView = keyboardView;
        this.onPlateCurrentListener = onPlateCurrentListener;
        this.llKeyboardView = llKeyboardView;
        //加载省份简称键盘
        k1 = new Keyboard(ctx, R.xml.province_short_keyboard);
        //加载数字和字母键盘
        k2 = new Keyboard(ctx, R.xml.lettersanddigit_keyboard);
        //给键盘控件附加属性
        keyboardView.setKeyboard(k1);//显示省份简称键盘
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);//关闭按键预览
        // The listener field is set by its initializer before this constructor body runs, so it is
        // not null here. The arrays it reads are only needed once a key is pressed, after they are
        // filled below.
        keyboardView.setOnKeyboardActionListener(listener);
        // Key codes index these arrays directly, so each key in the keyboard XML must carry its
        // position here: 0 to 33 for provinces and 0 to 35 for letters and digits. The codes 66,
        // 112 and 113 are kept for done, backspace and clear.
        provinceShort = new String[]{"京", "津", "冀", "鲁", "晋", "蒙", "辽", "吉",
                "黑", "沪", "苏", "浙", "皖", "闽", "赣", "豫", "鄂", "湘",
                "粤", "桂", "渝", "川", "贵", "云", "藏", "陕", "甘", "青",
                "琼", "新", "港", "澳", "台", "宁"};
        letterAndDigit = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "Q", "W", "E", "R", "T", "Y",
                "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
    }

    public void showKeyboard() {
        int visibility = llKeyboardView.getVisibility();
        // Any index above 0 picks the letter and digit keyboard, so call setCurrent first when
        // moving focus. The panel is shown only from GONE; an INVISIBLE panel stays hidden.
        keyboardView.setKeyboard(currentEditText > 0 ? k2 : k1);
        if (visibility == View.GONE) {
            llKeyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the index without changing the keyboard or any field; the keyboard catches up on the
     * next showKeyboard call.
     */
    public void setCurrent(int current) {
        currentEditText = current;
    }

    public void hideKeyboard() {
        int visibility = llKeyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            llKeyboardView.setVisibility(View.GONE);
        }
    }

    private String[] provinceShort;//省份简称
    private String[] letterAndDigit;//字母和数字

    /**
     * 1.选择省份简称键盘：如果currentEditText==0，表示省份简称还没有选
     * 2.选择完成省份简称，自动跳转到字母和数字键盘，currentEditText++
     * 3.输入一位字母或数字,currentEditText会自动++;如果退格currentEditText--
     * 5.当currentEditText为最后一个时，停留在最后一个
     * 最后currentEditText，要么移动到下一个EditText,要么就在最后一个EditText不动
     */
    public KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void swipeUp() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void onText(CharSequence arg0) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        //primaryCode其实就是一个一个键的下标值
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            if (currentEditText == 0) {
                // At position 0 the clear key empties only the province field, and the index stays
                // 0. Any other key fills the field and advances to position 1.
                if (primaryCode == 113) {//清空省份简称
                    edits[currentEditText].setText("");
                    onPlateCurrentListener.onDeletePlateNumListener(currentEditText);
                } else {
                    edits[currentEditText].setText(provinceShort[primaryCode]);
                    currentEditText++;
                    keyboardView.setKeyboard(k2);//切换字母和数字键盘
                }
            } else if (currentEditText == 1) {
                if (primaryCode == 112) {//退格
                    // Backspace empties the current field and steps back one, leaving the previous
                    // field's text in place. From position 1 it also swaps back to the province
                    // keyboard.
                    edits[currentEditText].setText("");
                    currentEditText--;//对应数组下标
                    keyboardView.setKeyboard(k1);//显示省份简称
                    onPlateCurrentListener.onDeletePlateNumListener(currentEditText);
                } else if (primaryCode == 66) {//完成
                    // Done hides the panel and returns early, so the position listener is not
                    // called for it.
                    hideKeyboard();
                    return;
                } else {
                    edits[currentEditText].setText(letterAndDigit[primaryCode]);
                    currentEditText++;
                }
            } else if (currentEditText > 1 && currentEditText < edits.length - 1) {
                if (primaryCode == 112) {
                    edits[currentEditText].setText("");
                    currentEditText--;
                    onPlateCurrentListener.onDeletePlateNumListener(currentEditText);
                } else if (primaryCode == 66) {
                    hideKeyboard();
                    return;
                } else {
                    edits[currentEditText].setText(letterAndDigit[primaryCode]);
                    currentEditText++;
                }
            } else if (currentEditText == edits.length - 1) {
                if (primaryCode == 112) {
                    edits[currentEditText].setText("");
                    currentEditText--;
                    onPlateCurrentListener.onDeletePlateNumListener(currentEditText);
                } else if (primaryCode == 66) {
                    // Here done has no return, so the position listener still runs afterwards with
                    // the last index.
                    hideKeyboard();
                } else {
                    // With seven fields, typing at index 6 writes field 6 and keeps the index at
                    // 6, so the next key overwrites it.
                    edits[currentEditText].setText(letterAndDigit[primaryCode]);
                    currentEditText++;
                    //停留在最后一个EditText
                    currentEditText = edits.length - 1;
                }
            }
            onPlateCurrentListener.onPlateCurrentListener(currentEditText);
        }
    };

    public interface OnPlateCurrentListener {
        void onPlateCurrentListener(int current);

        void onDeletePlateNumListener(int current);
    }
}
