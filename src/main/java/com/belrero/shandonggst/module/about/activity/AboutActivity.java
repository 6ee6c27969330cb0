package com.belrero.shandonggst.module.about.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.util.PinyinUtils;
import com.belrero.shandonggst.core.util.VersionUtils;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import java.util.Locale;

public class AboutActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivBack;
    TextView tvVersion;
    RelativeLayout rlCheckVersion;
    TextView tvVersionCode;
    TextView tvCopyright;
    TextView tvCopyrightEnglish;
    TextView tvAgreeUser;
    TextView tvAgreePersonal;

    @Override
    public int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        ivBack = $(R.id.iv_back);
        tvVersion = $(R.id.tv_version);
        tvVersionCode = $(R.id.tv_version_code);
        tvCopyright = $(R.id.tv_copyright);
        tvCopyrightEnglish = $(R.id.tv_copyright_english);
        tvAgreeUser = $(R.id.tv_agree_user);
        tvAgreePersonal = $(R.id.tv_agree_personal);
        rlCheckVersion = $(R.id.rl_check_version);
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.about);
        // Prefixes the version name with "V", so a version name of 1.2.0 shows as V1.2.0.
        tvVersionCode.setText(String.format("V%s", VersionUtils.getVerName()));
        tvCopyright.setText(String.format(Locale.CHINA, "%s 版权所有",
                getResources().getString(R.string.app_name)));
        // The pinyin form of the app name is turned into a char array so that only its first
        // letter can be changed in place.
        char[] chars = PinyinUtils.getPingYin(getResources().getString(R.string.app_name)
        ).toCharArray();
        // Only an ASCII lowercase first letter is changed; subtracting 32 maps it to uppercase,
        // for example 'a' (97) to 'A' (65). Any other first character is kept as it is.
        if (chars[0] >= 'a' && chars[0] <= 'z') {
            chars[0] = (char) (chars[0] - 32);
        }
        String result = new String(chars);
        tvCopyrightEnglish.setText(String.format("Copyright © 2021-2022 %s. ALL Rights Reserved", result));
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        // Both agreement links send the same three keys to WebLinkActivity and differ only in
        // their URL and title.
        tvAgreeUser.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(WebLinkActivity.URL, "https://policy.example/policy/#/pages/protocol/protocol");
            bundle.putString(WebLinkActivity.TITLE, "用户协议");
            bundle.putBoolean(WebLinkActivity.HAS_TITLE, true);
            startAty(WebLinkActivity.class, bundle);
        });
        tvAgreePersonal.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(WebLinkActivity.URL, "https://policy.example/policy/#/pages/privacyPolicy/privacyPolicy");
            bundle.putString(WebLinkActivity.TITLE, "隐私政策");
            bundle.putBoolean(WebLinkActivity.HAS_TITLE, true);
            startAty(WebLinkActivity.class, bundle);
        });
    }

    @Override
    public void initData() {

    }
}
