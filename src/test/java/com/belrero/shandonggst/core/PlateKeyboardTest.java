/*
 * Drives LicenseKeyboardUtil's key listener with every key of the province and letter/digit
 * layouts and checks the text each key writes. Eight plain EditTexts serve as the plate's
 * character boxes; setCurrent picks the box the next key writes to, and after each key that box
 * must hold exactly the key's label. The sets of codes collected along the way then pin the number
 * of keys and the position of the control codes among them.
 */
package com.belrero.shandonggst.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.car.utils.LicenseKeyboardUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.TreeSet;

/**
 * The plate keyboards' key codes are indexes into LicenseKeyboardUtil's province and
 * letter/digit tables: every key must type its own label, and the control keys are 113 (clear
 * province), 112 (delete) and 66 (done).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlateKeyboardTest {

    @Test
    public void everyKeyTypesItsOwnLabel() {
        // @Config swaps in a plain Application, so MyApplication's startup does not run and a bare
        // Activity supplies the context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText[] edits = new EditText[8];
        for (int i = 0; i < edits.length; i++) {
            edits[i] = new EditText(activity);
        }
        LicenseKeyboardUtil util = new LicenseKeyboardUtil(activity, new LinearLayout(activity),
                new KeyboardView(activity, null), edits, new LicenseKeyboardUtil.OnPlateCurrentListener() {
            @Override
            public void onPlateCurrentListener(int current) {
            }

            @Override
            public void onDeletePlateNumListener(int current) {
            }
        });

        TreeSet<Integer> provinceCodes = new TreeSet<>();
        for (Keyboard.Key key : new Keyboard(activity, R.xml.province_short_keyboard).getKeys()) {
            provinceCodes.add(key.codes[0]);
            // Setting box 0 before every key keeps the write target fixed however the util moves
            // on after typing.
            util.setCurrent(0);
            util.listener.onKey(key.codes[0], key.codes);
            // Code 113 clears the province box, so it must leave the box empty instead of typing
            // its label.
            assertEquals(key.codes[0] == 113 ? "" : key.label.toString(), edits[0].getText().toString());
        }
        TreeSet<Integer> letterCodes = new TreeSet<>();
        for (Keyboard.Key key : new Keyboard(activity, R.xml.lettersanddigit_keyboard).getKeys()) {
            letterCodes.add(key.codes[0]);
            // Delete (112) and done (66) type no character, so they are only counted.
            if (key.codes[0] == 112 || key.codes[0] == 66) {
                continue;
            }
            // Box 3 is one of the letter/digit positions.
            util.setCurrent(3);
            util.listener.onKey(key.codes[0], key.codes);
            assertEquals(key.label.toString(), edits[3].getText().toString());
        }

        // 35 codes: the clear key 113 and 34 others whose largest is 33, so the province table
        // needs at least 34 entries.
        assertEquals(35, provinceCodes.size());
        assertEquals(Integer.valueOf(33), provinceCodes.lower(113));
        // 38 codes: the two control codes and 36 character codes whose largest is 35; nothing lies
        // between 66 and 112.
        assertEquals(38, letterCodes.size());
        assertEquals(Integer.valueOf(35), letterCodes.lower(66));
        assertEquals(Integer.valueOf(66), letterCodes.lower(112));
    }
}
