/*
 * Shows one entry of the personal-information collection list. It reads an option string from the
 * launching intent and compares it with the UserCollectionOptionEnum values to pick a branch. That
 * branch fills a label, a content area, a purpose line and a usage-scenario line. For avatar,
 * nickname, phone and sex, the content comes from UserInfoManager, and a login-required message
 * replaces it when the stored login state is false. The other options show fixed text or device
 * values. initView runs findView, then initData, then setClickListener, because initData writes
 * into the views that findView looks up.
 */
package com.belrero.shandonggst.module.privacy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.view.CircleImageView;

public class UserCollectionDetailsActivity extends BaseActivity {

    /**
     * Glide request manager tied to this activity. initView creates it before initData hands it to
     * GlideShowUtils for the avatar.
     */
    private RequestManager glide;
    /**
     * Option string from the intent; it decides which branch of initData fills the screen.
     */
    private String option;

    private ImageView ivBack;
    private TextView tvLabel;
    private CircleImageView ivPic;
    private TextView tvContent;
    private TextView tvTarget;
    private TextView tvUsageScenarios;

    @Override
    public int initLayout() {
        return R.layout.activity_user_collection_details;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        glide = Glide.with(this);
        // Views must be found first, because initData and setClickListener both dereference them.
        findView();
        initData();
        setClickListener();
    }

    @Override
    public void findView() {
        ivBack = findViewById(R.id.iv_back);
        tvLabel = findViewById(R.id.tv_label);
        ivPic = findViewById(R.id.iv_pic);
        tvContent = findViewById(R.id.tv_content);
        tvTarget = findViewById(R.id.tv_target);
        tvUsageScenarios = findViewById(R.id.tv_usage_scenarios);
    }

    @Override
    public void initData() {
        // UserCollectionListActivity sets this under the key option, and initData calls equals on
        // it, so the extra is expected to be present.
        option = getIntent().getStringExtra("option");
        // The avatar option shows the round image and hides the text; every other option does the
        // reverse. An option that matches no branch below keeps the text view visible with the
        // layout's own texts.
        if (option.equals(UserCollectionOptionEnum.Avatar.value))
        {
            ivPic.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
        }else {
            ivPic.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
        }


        if (option.equals(UserCollectionOptionEnum.Avatar.value))
        {
            tvLabel.setText("「头像」收集情况");
            // Login state is read with GET and a default of false, so a missing value counts as
            // logged out.
            if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET,false)) {
                //头像
                GlideShowUtils.GlidePicture(glide, UserInfoManager.getInstance().userAvatar(UserInfoMethod.GET, ""), ivPic, R.drawable.icon_default_header, true);
            }else {
                // Undoes the visibility set above, so a logged-out user sees the message text
                // instead of an empty image.
                ivPic.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText("登录后可见");
            }
            tvTarget.setText("用于使用山东高速智慧出行社交等功能");
            tvUsageScenarios.setText("用户登录后，编辑个人资料时");
        }else if (option.equals(UserCollectionOptionEnum.Nickname.value))
        {
            tvLabel.setText("「昵称」收集情况");
            if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET,false)) {
                //昵称
                tvContent.setText(UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));
            }else {
                tvContent.setText("登录后可见");
            }
            tvTarget.setText("用于使用山东高速智慧出行社交等功能，用户可自行完善设置");
            tvUsageScenarios.setText("用户登录后，编辑个人资料时");
        }else if (option.equals(UserCollectionOptionEnum.Phone.value))
        {
            tvLabel.setText("「手机号」收集情况");
            if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET,false)) {
                //手机号
                String phoneOriginal = UserInfoManager.getInstance().userPhone(UserInfoMethod.GET, "");
                // hideStr receives the converted value rather than the raw stored phone, with 3
                // and 4 as its arguments.
                phoneOriginal = TextUtil.isEmptyConvert(phoneOriginal);
                tvContent.setText(TextUtil.hideStr(phoneOriginal,3,4));
            }else {
                tvContent.setText("登录后可见");
            }
            tvTarget.setText("用于完成山东高速智慧出行注册及登录");
            tvUsageScenarios.setText("登录山东高速智慧出行时");
        }else if (option.equals(UserCollectionOptionEnum.Sex.value))
        {
            tvLabel.setText("「性别」收集情况");
            if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET,false)) {
                // Stored sex code, which defaults to 0 when none is stored.
                int sex = UserInfoManager.getInstance().userSex(UserInfoMethod.GET, 0);
                // Code 0 and any code other than 1 or 2 both map to an unset message, though the
                // two messages differ; 1 and 2 map to the two sex labels.
                if (sex == 0){
                    tvContent.setText("暂未设置");
                }else if (sex == 1){
                    tvContent.setText("男");
                }else if (sex == 2){
                    tvContent.setText("女");
                }else {
                    tvContent.setText("未设置");
                }

            }else {
                tvContent.setText("登录后可见");
            }
            tvTarget.setText("用户可自行完善设置");
            tvUsageScenarios.setText("用户登录后，编辑个人资料时");
        }else if (option.equals(UserCollectionOptionEnum.Device.value))
        {
            tvLabel.setText("「当前使用设备信息」收集情况");
            // Shown without a login check. The format puts the model from
            // UserInfoManager.getPhoneBrand and the identifier from Utils.getPhoneCode each on its
            // own line under its heading.
            tvContent.setText(String.format("设备型号：\n%s\n生成设备唯一标识：\n%s", UserInfoManager.getPhoneBrand(), Utils.getPhoneCode(this)));
            tvTarget.setText("保障山东高速智慧出行账号安全，服务运行安全");
            tvUsageScenarios.setText("打开山东高速智慧出行时");
        }else if (option.equals(UserCollectionOptionEnum.Position.value))
        {
            // The position, picture, high-speed check-in and car options show only fixed
            // explanatory text, whatever the login state.
            tvLabel.setText("「位置」收集情况");
            tvContent.setText("在获取你的授权后，在你主动使用首页高速路况、路径规划、我的位置功能分享位置信息时，山东高速智慧出行会收集你位置作为信息的一部分。");
            tvTarget.setText("丰富用户的通讯社交体验，应用于高速出行业务服务，为用户提供基于位置信息的功能或服务。");
            tvUsageScenarios.setText("使用首页高速路况功能时\n用户登录后，使用路径规划功能时\n用户登录后，使用我的位置时\n网页中需要位置信息的功能时");
        }else if (option.equals(UserCollectionOptionEnum.Picture.value))
        {
            tvLabel.setText("「图片」收集情况");
            tvContent.setText("在获取你的授权后，在你主动使用高速添加图片图片，山东高速智慧出行会收集你图片作为信息的一部分。");
            tvTarget.setText("丰富用户的通讯社交体验，如在高速打卡添加图片。");
            tvUsageScenarios.setText("用户登录后，使用使用修改用户头像时\n用户登录后，上传各类证件信息时\n网页中需要上传图片的功能时");
        }else if (option.equals(UserCollectionOptionEnum.HighSpeed.value))
        {
            tvLabel.setText("「高速打卡」收集情况");
            tvContent.setText("可前往「山东高速智慧出行 > 我的 > 高速打卡 > 打卡列表」查阅我发表的高速打卡信息");
            tvTarget.setText("用户自行发表及参与高速打卡互动");
            tvUsageScenarios.setText("用户登录后，发表高速打卡帖子时");
        }else if (option.equals(UserCollectionOptionEnum.Car.value))
        {
            tvLabel.setText("「车辆信息」收集情况");
            tvContent.setText("可前往「山东高速智慧出行 > 我的 > 添加车辆」或「山东高速智慧出行 > 我的 > 我的车辆」查阅我添加的车辆信息");
            tvTarget.setText("用户自行添加，用于添加车辆。在后续功能中可能会使用到车辆信息");
            tvUsageScenarios.setText("用户登录后，添加车辆信息时");
        }
    }

    @Override
    public void onViewClick() {

    }

    /**
     * The back button closes this screen through the base class's finishAty.
     */
    private void setClickListener()
    {
        ivBack.setOnClickListener(view -> finishAty());
    }
}
