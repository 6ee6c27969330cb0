/*
 * Shows the signed-in user's profile from UserInfoManager and lets the user change the avatar and
 * sex, or log out. Nickname, name, age and email are edited in UserInfoEditActivity. onResume
 * redraws every field from the stored values, so changes saved on that screen appear on return.
 * Logout and account removal both call UserInfoPresenter.userLogout, and its success clears the
 * stored profile and closes this screen. A picked avatar is previewed, decoded and uploaded as a
 * string. A sex pick goes through UserInfoEditPresenter and is stored only after the server
 * confirms it.
 */
package com.belrero.shandonggst.module.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.BitmapUtils;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.PickerViewUtils;
import com.belrero.shandonggst.core.util.PictureSelectorUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.view.CircleImageView;
import com.belrero.shandonggst.core.view.dialog.ChoosePicDialog;
import com.belrero.shandonggst.core.view.dialog.NormalMessageDialog;
import com.belrero.shandonggst.module.user.bean.LogoutBean;
import com.belrero.shandonggst.module.user.bean.UploadFileBean;
import com.belrero.shandonggst.module.user.bean.UserInfoEditBean;
import com.belrero.shandonggst.module.user.contract.UserInfoContract;
import com.belrero.shandonggst.module.user.contract.UserInfoEditContract;
import com.belrero.shandonggst.module.user.presenter.UserInfoEditPresenter;
import com.belrero.shandonggst.module.user.presenter.UserInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.IUserInfoView, UserInfoEditContract.IUserInfoEditView {

    /**
     * presenter handles logout and avatar upload, and userInfoEditPresenter handles the sex edit.
     * Their callbacks arrive through the two view interfaces this class implements.
     */
    @InjectPresenter
    UserInfoPresenter presenter;
    @InjectPresenter
    UserInfoEditPresenter userInfoEditPresenter;
    TextView tvTitle;
    CircleImageView ivAvatar;
    TextView tvNickname;
    TextView tvPhone;
    TextView tvLogout;
    TextView tvLogOff;
    ImageView ivBack;
    RelativeLayout rlNickname;
    RelativeLayout rlAvatar;
    NormalMessageDialog confirmDialog;
    RelativeLayout rlName;
    TextView tvName;
    RelativeLayout rlSex;
    TextView tvSex;
    RelativeLayout rlAge;
    TextView tvAge;
    RelativeLayout rlEmail;
    TextView tvEmail;
    /**
     * Created with this activity in initView, so Glide ties its loads to the activity's lifecycle.
     * It must exist before onResume calls showUserInfo.
     */
    private RequestManager glide;
    /**
     * Holds the sex code picked but not yet confirmed: 1 or 2, or 0 before any pick.
     * showEditSuccess writes it to storage.
     */
    int selectSex = 0;

    @Override
    public int initLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        ivAvatar = $(R.id.iv_avatar);
        tvNickname = $(R.id.tv_nickname);
        tvPhone = $(R.id.tv_phone);
        tvLogout = $(R.id.tv_logout);
        tvLogOff = $(R.id.tv_log_off);
        ivBack = $(R.id.iv_back);
        rlNickname = $(R.id.rl_nickname);
        rlAvatar = $(R.id.rl_avatar);
        rlName = $(R.id.rl_name);
        tvName = $(R.id.tv_name);
        rlSex = $(R.id.rl_sex);
        tvSex = $(R.id.tv_sex);
        rlAge = $(R.id.rl_age);
        tvAge = $(R.id.tv_age);
        rlEmail = $(R.id.rl_email);
        tvEmail = $(R.id.tv_email);
    }

    @Override
    public void initView() {
        tvTitle.setText("用户信息");
        glide = Glide.with(this);
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> {
            finishAty();
        });
        tvLogout.setOnClickListener(v -> {
            // The button stays disabled until showUserInfoFailure re-enables it, so repeat taps
            // can't send a second logout. On success the screen closes instead.
            tvLogout.setEnabled(false);
            String tokenString = UserInfoManager.getInstance().visitToken(UserInfoMethod.GET, "", false);
            presenter.userLogout(tokenString, "out");
        });
        // Asks for confirmation first, then sends the same userLogout request, with the same token
        // and "out" argument, as the logout button.
        tvLogOff.setOnClickListener(v -> {
            NormalMessageDialog.Builder normalBuilder = new NormalMessageDialog.Builder(getContext());
            normalBuilder.setTitle("提示");
            normalBuilder.setMessage("确认注销账号？");
            normalBuilder.setConfirmButton("确认", R.color.blue_1677FF, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The field is cleared after dismissing, and a new dialog is built on every
                    // tap.
                    confirmDialog.dismiss();
                    confirmDialog = null;
                    tvLogout.setEnabled(false);
                    String tokenString = UserInfoManager.getInstance().visitToken(UserInfoMethod.GET, "", false);
                    presenter.userLogout(tokenString, "out");
                }
            });
            normalBuilder.setCancelButton("取消", -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
            });
            confirmDialog = normalBuilder.create(0);
            confirmDialog.show();
        });
        // The camera or album result comes back through onActivityResult, not through a callback
        // here.
        rlAvatar.setOnClickListener(v -> ChoosePicDialog.show(getContext(),
                () -> PictureSelectorUtils.getInstance().openCamera(getContext(), this),
                () -> PictureSelectorUtils.getInstance().openAlbum(getContext(), this, 1)));
        // Each edit row opens UserInfoEditActivity with "type" naming the field and "extra"
        // holding its stored value. The new value shows when onResume runs on return.
        rlNickname.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "nickName");
            bundle.putString("extra", UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));
            startAty(UserInfoEditActivity.class, bundle);
        });
        rlName.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "name");
            bundle.putString("extra", UserInfoManager.getInstance().userName(UserInfoMethod.GET, ""));
            startAty(UserInfoEditActivity.class, bundle);
        });
        rlAge.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "age");
            bundle.putString("extra", UserInfoManager.getInstance().userAge(UserInfoMethod.GET, ""));
            startAty(UserInfoEditActivity.class, bundle);
        });
        rlSex.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            list.add("男");
            list.add("女");
            String sex = tvSex.getText().toString();
            // Preselects the picker row that matches the current label. The not-set text, or any
            // other text, falls back to the first row.
            int selected = 0;
            if ("男".equals(sex)) {
                selected = 0;
            } else if ("女".equals(sex)) {
                selected = 1;
            }
            PickerViewUtils.showPickerView(getContext(), "选择性别", list, new PickerViewUtils.onPickListenerOnePick() {
                @Override
                public void onPick(String pick) {
                    // The picked label maps to the stored code that showUserInfo reads: first
                    // option 1, second option 2. For example, picking the second sets selectSex to
                    // 2 and sends userEdit("sex", "2"), but tvSex changes only in showEditSuccess.
                    if ("男".equals(pick)) {
                        selectSex = 1;
                        userInfoEditPresenter.userEdit("sex", "1");
                    } else if ("女".equals(pick)) {
                        selectSex = 2;
                        userInfoEditPresenter.userEdit("sex", "2");
                    }
                }
            }, selected);
        });
        rlEmail.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "email");
            bundle.putString("extra", UserInfoManager.getInstance().userEmail(UserInfoMethod.GET, ""));
            startAty(UserInfoEditActivity.class, bundle);
        });
    }

    private void showUserInfo() {
        GlideShowUtils.GlidePicture(glide, UserInfoManager.getInstance().userAvatar(UserInfoMethod.GET, ""), ivAvatar, R.drawable.icon_default_header, true);
        tvNickname.setText(TextUtil.isEmptyConvert(UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, "")));
        String phoneString = TextUtil.isEmptyConvert(UserInfoManager.getInstance().userPhone(UserInfoMethod.GET, ""));
        // The phone number is masked with TextUtil.hideStr using 3 and 4 before display, and the
        // stored number is not changed.
        String phoneHide = TextUtil.hideStr(phoneString, 3, 4);
        tvPhone.setText(phoneHide);
        // An empty name, email or age shows the fixed not-set text instead of a blank.
        tvName.setText(TextUtil.isEmptyConvert(UserInfoManager.getInstance().userName(UserInfoMethod.GET, ""), "暂未设置"));
        tvEmail.setText(TextUtil.isEmptyConvert(UserInfoManager.getInstance().userEmail(UserInfoMethod.GET, ""), "暂未设置"));
        tvAge.setText(TextUtil.isEmptyConvert(UserInfoManager.getInstance().userAge(UserInfoMethod.GET, ""), "暂未设置"));
        // Stored sex codes are 0 for not set, and 1 and 2 for the two options. Any other value
        // leaves tvSex with its previous text.
        int sex = UserInfoManager.getInstance().userSex(UserInfoMethod.GET, 0);
        if (sex == 0) {
            tvSex.setText("暂未设置");
        } else if (sex == 1) {
            tvSex.setText("男");
        } else if (sex == 2) {
            tvSex.setText("女");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUserInfo();
    }

    @Override
    public void showUserInfoSuccess(LogoutBean bean) {
        // This resets the stored profile, cars included, to guest defaults. REFRESH_USER_INFO and
        // REFRESH_HOME_PAGE are then posted before the screen closes, so Mine and Home reload the
        // cleared state.
        UserInfoManager.getInstance().tokenScope(UserInfoMethod.SET, "guest");
        UserInfoManager.getInstance().loginState(UserInfoMethod.SET, false);
        UserInfoManager.getInstance().userNickName(UserInfoMethod.SET, "");
        UserInfoManager.getInstance().userId(UserInfoMethod.SET, "");
        UserInfoManager.getInstance().userUnionId(UserInfoMethod.SET, "");
        UserInfoManager.getInstance().userPhone(UserInfoMethod.SET, "");
        UserInfoManager.getInstance().userName(UserInfoMethod.SET, "");
        UserInfoManager.getInstance().userAge(UserInfoMethod.SET, "");
        UserInfoManager.getInstance().userEmail(UserInfoMethod.SET, "");
        UserInfoManager.getInstance().userSex(UserInfoMethod.SET, 0);
        UserInfoManager.getInstance().userVehicle(UserInfoMethod.SET, "");
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_USER_INFO));
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_HOME_PAGE));
        ToastUtils.getInstance().toast("已退出登录");
        finishAty();
    }

    @Override
    public void showUserInfoFailure(String error) {
        // Re-enables the button that either logout path disabled. The stored profile is left as it
        // was.
        tvLogout.setEnabled(true);
        ToastUtils.getInstance().toast("退出失败！");
    }

    @Override
    public void uploadAvatarSuccess(UploadFileBean bean) {
        // The server's URL replaces the local preview and is stored as the new avatar.
        // REFRESH_USER_INFO then lets other screens reload it.
        String imgUrl = bean.getUrl();
        GlideShowUtils.GlidePicture(glide, imgUrl, ivAvatar, R.drawable.icon_default_header, true);
        UserInfoManager.getInstance().userAvatar(UserInfoMethod.SET, imgUrl);
        ToastUtils.getInstance().toast(bean.getMsg());
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_USER_INFO));
    }

    @Override
    public void uploadAvatarFailure(String error) {
        // The local preview set in onActivityResult stays on screen, although no new avatar was
        // stored.
        ToastUtils.getInstance().toast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only successful returns carrying the album or camera request codes are handled; any
            // other result is ignored.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                String realPath = "";
                try {
                    if (selectList.get(0).isCompressed()) {
                        if (!selectList.get(0).getCompressPath().startsWith("content://")) {
                            realPath = selectList.get(0).getCompressPath();
                        } else {
                            realPath = BitmapUtils.getFilePathFromContentUri(Uri.parse(selectList.get(0).getCompressPath()), getContentResolver());
                        }
                    } else {
                        if (!selectList.get(0).getPath().startsWith("content://")) {
                            realPath = selectList.get(0).getPath();
                        } else {
                            realPath = BitmapUtils.getFilePathFromContentUri(Uri.parse(selectList.get(0).getPath()), getContentResolver());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    realPath = selectList.get(0).getRealPath();
                }
                // Shows the local file straight away, before the upload result arrives.
                GlideShowUtils.GlidePicture(glide, realPath, ivAvatar);
                // The file is decoded before the selector's cache directory is cleared on the next
                // line, so the bitmap is already in memory even if the file lived in that cache.
                Bitmap bitmap = BitmapFactory.decodeFile(realPath);
                PictureCacheManager.deleteAllCacheDirRefreshFile(this);
                // BitmapFactory.decodeFile returns null when the file can't be decoded. In that
                // case nothing is uploaded and the user sees a failure toast.
                if (bitmap != null) {
                    String userId = UserInfoManager.getInstance().userId(UserInfoMethod.GET, "");
                    // The image is sent as the string made by BitmapUtils.Bitmap2String, together
                    // with the stored user id.
                    presenter.uploadFile(userId, BitmapUtils.Bitmap2String(bitmap));
                } else {
                    runOnUiThread(() -> ToastUtils.getInstance().toast("图片获取失败"));
                }
            }
        }
    }

    @Override
    public void showEditSuccess(UserInfoEditBean bean) {
        // Only the sex edit is sent from this screen, so success commits selectSex to storage and
        // to the label. For example, selectSex 2 stores 2 and shows the second option.
        UserInfoManager.getInstance().userSex(UserInfoMethod.SET, selectSex);
        ToastUtils.getInstance().toast(bean.getMsg());
        if (selectSex == 1) {
            tvSex.setText("男");
        } else if (selectSex == 2) {
            tvSex.setText("女");
        }
    }

    @Override
    public void showEditFailure(String error) {
        // Storage and the label keep the old sex. selectSex keeps the rejected pick until the next
        // choice overwrites it.
        ToastUtils.getInstance().toast(error);
    }
}
