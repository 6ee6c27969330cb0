/*
 * Drives the car-binding screens against the test server. The bind form is filled through its
 * plate keyboard and checked field by field. The car-info screen shows a bound car and unbinds it.
 * Each test logs in first, then checks the result twice: once through the latest toast and once
 * through the user info the server returns, so a pass means the server state changed and not only
 * the screen.
 */
package com.belrero.shandonggst.module.car;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.module.car.activity.BindCarActivity;
import com.belrero.shandonggst.module.car.activity.BindCarInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BindCarTest extends AppTestBase {

    /**
     * Presses the save button and compares the latest toast. A check that raised no new toast
     * would be compared against the previous one, so each expected text must differ from the one
     * before it.
     */
    private static void save(BindCarActivity a, String expectedToast) {
        a.findViewById(R.id.make_btn).performClick();
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    /** The plate keyboard fills the boxes; each check refuses with its toast; a full form binds the car with its type. */
    @Test
    public void bindChecksThenBinds() throws Exception {
        loginAsUser();
        BindCarActivity a = Robolectric.buildActivity(BindCarActivity.class).setup().get();
        save(a, "请输入车牌号");
        // The keyboard view's listener getter is protected, so reflection calls it. The test then
        // feeds key codes straight into onKey, the same handler a tap on a key reaches.
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(
                a.findViewById(R.id.keyboard_view), "getOnKeyboardActionListener");
        keys.onKey(3, null);                      // 鲁
        for (int code : new int[]{20, 1, 2}) {    // A 1 2
            keys.onKey(code, null);
        }
        // Four characters are not a full plate, so the form must refuse the plate as malformed
        // rather than as missing.
        save(a, "请输入正确的车牌号");
        for (int code : new int[]{3, 4, 6}) {     // 3 4 6 (鲁A12346: 鲁A12345 is the mine tab test's car)
            keys.onKey(code, null);
        }
        // The letter sits in the second box, which shows the keyboard moves on one box per key:
        // province first, then the letter, then the digits.
        assertEquals("A", ((EditText) a.findViewById(R.id.car_license_inputbox2)).getText().toString());
        save(a, "请输入发动机号后六位");
        ((EditText) a.findViewById(R.id.engineNo_et)).setText("E12345");
        save(a, "请输入车架号后六位");
        ((EditText) a.findViewById(R.id.vin_et)).setText("V12345");
        // Changes the vehicle type from the screen's default before the final save, so the type
        // read back from the server tells which choice was bound.
        a.findViewById(R.id.smallBtn).performClick();
        a.findViewById(R.id.make_btn).performClick();
        // The bind goes over HTTP; waitHttp holds until it returns, so the toast and the finish
        // checked below have already happened.
        waitHttp();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // the second vehicle type ("02") is bound with the car
        String info = call("GET", "/appserver/api/user/info", null,
                UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false)).toString();
        // The [^}]* keeps plate and type inside one JSON object, so this plate cannot be paired
        // with another car's type.
        assertTrue(info.matches(".*\"vehiclePlate\":\"鲁A12346\"[^}]*\"vehicleType\":\"2\".*"));
    }

    /** A car shows its one colour; unbinding removes it on the server. */
    @Test
    public void carShowsColourAndUnbinds() throws Exception {
        loginAsUser();
        String plate = "鲁B66666";
        // The car is made through the API, not the form, so this test depends only on the info
        // screen. The plate is URL-encoded because it holds a Chinese character.
        call("POST", "/appserver/api/user/addVehicle", "vehiclePlate=" + java.net.URLEncoder.encode(plate, "UTF-8")
                + "&vehiclePlateColor=01&engineNo=E66666&vin=V66666",
                UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false));
        // The plate and colour code passed as extras must match the car added above.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BindCarInfoActivity.class)
                .putExtra("plate", plate).putExtra("plateColor", "01").putExtra("id", "");
        BindCarInfoActivity a = Robolectric.buildActivity(BindCarInfoActivity.class, i).setup().get();
        // The screen puts a middle dot after the province and letter, so 鲁B66666 shows as
        // 鲁B·66666.
        assertEquals("鲁B·66666", ((TextView) a.findViewById(R.id.tv_plate)).getText().toString());
        // Colour code 01 is shown as its colour name.
        assertEquals("黄色", ((TextView) a.findViewById(R.id.tv_vlp_color)).getText().toString());

        a.findViewById(R.id.tv_delete).performClick();
        waitHttp();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        String info = call("GET", "/appserver/api/user/info", null,
                UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false)).toString();
        // Reads the server rather than the screen, so a delete that closes the screen without
        // removing the car still fails.
        assertFalse(info.contains(plate));
    }
}
