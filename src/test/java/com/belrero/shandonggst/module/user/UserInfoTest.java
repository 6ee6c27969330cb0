package com.belrero.shandonggst.module.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.view.dialog.ChoosePicDialog;
import com.belrero.shandonggst.core.view.pickerview.view.WheelView;
import com.belrero.shandonggst.module.user.activity.UserInfoActivity;
import com.belrero.shandonggst.module.user.activity.UserInfoEditActivity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoTest extends AppTestBase {

    private static UserInfoEditActivity edit(String type, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserInfoEditActivity.class)
                .putExtra("type", type).putExtra("extra", "");
        UserInfoEditActivity a = Robolectric.buildActivity(UserInfoEditActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.edit_input)).setText(value);
        a.findViewById(R.id.tv_save).performClick();
        return a;
    }

    /** The edit rules refuse bad input with their toasts; a good nickname is saved on the server and stored. */
    @Test
    public void editRulesAndSavedNickname() throws Exception {
        loginAsUser();
        edit("nickName", "");
        assertEquals("修改昵称不能为空", ShadowToast.getTextOfLatestToast());
        edit("nickName", "王");
        assertEquals("昵称不合法", ShadowToast.getTextOfLatestToast());
        edit("name", "");
        assertEquals("修改姓名不能为空", ShadowToast.getTextOfLatestToast());
        edit("age", "");
        assertEquals("修改年龄不能为空", ShadowToast.getTextOfLatestToast());
        edit("age", "201");
        assertEquals("请输入正确的年龄", ShadowToast.getTextOfLatestToast());
        edit("email", "");
        assertEquals("修改邮箱不能为空", ShadowToast.getTextOfLatestToast());

        UserInfoEditActivity a = edit("nickName", "高速旅人");
        waitHttp();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("高速旅人", UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));
        assertTrue(a.isFinishing());
    }

    /** Picking 女 in the sex picker saves gender 2 on the server and shows it. */
    @Test
    public void sexPickIsSaved() throws Exception {
        loginAsUser();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        a.findViewById(R.id.rl_sex).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        picker.findViewById(R.id.btnSubmit).performClick();
        waitHttp();
        assertEquals("女", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals(2, UserInfoManager.getInstance().userSex(UserInfoMethod.GET, 0));
    }

    /** Logout ends the session on the server and clears the stored user, cars included. */
    @Test
    public void logoutClearsTheUserAndCars() throws Exception {
        loginAsUser();
        UserInfoManager um = UserInfoManager.getInstance();
        String token = um.userToken(UserInfoMethod.GET, "", false);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(USER_PHONE.substring(0, 3) + "****" + USER_PHONE.substring(7),
                ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());

        a.findViewById(R.id.tv_logout).performClick();
        waitHttp();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(um.loginState(UserInfoMethod.GET, true));
        assertEquals("", um.userVehicle(UserInfoMethod.GET, ""));
        assertFalse(server.auth.userTokens.containsKey(token));
        assertTrue(a.isFinishing());
    }

    /** Log-off asks first; confirming ends the session. */
    @Test
    public void logOffAfterConfirm() throws Exception {
        loginAsUser();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        a.findViewById(R.id.tv_log_off).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认注销账号？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitHttp();
        assertFalse(UserInfoManager.getInstance().loginState(UserInfoMethod.GET, true));
        assertTrue(a.isFinishing());
    }

    /** The avatar row offers camera or album; the picked picture is uploaded and becomes the avatar. */
    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        loginAsUser();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        a.findViewById(R.id.rl_avatar).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ChoosePicDialog && sheet.isShowing());
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // past the picker's double-tap guard
        sheet.findViewById(R.id.tv_choose_album).performClick();
        assertEquals(188, shadowOf(a).getNextStartedActivityForResult().requestCode);

        // what the album hands back (request 188): one picture on disk
        File picture = new File(a.getCacheDir(), "avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        ReflectionHelpers.callInstanceMethod(a, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, 188),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK), ReflectionHelpers.ClassParameter.from(Intent.class, data));
        waitHttp();
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserInfoManager.getInstance().userAvatar(UserInfoMethod.GET, "").contains("/qltedp/upload/head/"));
    }
}
