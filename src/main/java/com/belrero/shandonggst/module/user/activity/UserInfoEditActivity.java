/*
 * Lets the user edit one profile field in a single text box, with the field chosen by the "type"
 * intent extra (nickname, name, age, sex or email). initView sets the title, prefills the box from
 * the "extra" extra and, for age, limits input to digits. The save click validates the trimmed
 * text, keeps it in a matching field and passes type and text to the injected presenter. When the
 * presenter reports back, showEditSuccess copies that kept field into UserInfoManager and closes
 * the screen, while showEditFailure only shows the message.
 */
package com.belrero.shandonggst.module.user.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.view.ClearEditText;
import com.belrero.shandonggst.module.user.bean.UserInfoEditBean;
import com.belrero.shandonggst.module.user.contract.UserInfoEditContract;
import com.belrero.shandonggst.module.user.presenter.UserInfoEditPresenter;

import java.util.Objects;

public class UserInfoEditActivity extends BaseActivity implements UserInfoEditContract.IUserInfoEditView {
    /**
     * Filled by the injection annotation, not in this class; the save handler relies on it being
     * non-null.
     */
    @InjectPresenter
    private UserInfoEditPresenter presenter;
    TextView tvTitle;
    ClearEditText edInput;
    TextView tvSave;
    ImageView ivBack;
    /**
     * Set once in initView and read by both the save handler and showEditSuccess, so the two agree
     * on which field is being edited; if the extra is missing it becomes null and no branch in
     * either matches.
     */
    private String type = "";
    /**
     * These hold the last value sent for saving, so showEditSuccess caches exactly what was
     * submitted rather than re-reading the box, which may have changed meanwhile.
     */
    private String nickName = "";
    private String name = "";
    private String age = "";
    private String email = "";
    TextView tvHint;

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        edInput = $(R.id.edit_input);
        tvSave = $(R.id.tv_save);
        ivBack = $(R.id.iv_back);
        tvHint = $(R.id.tv_hint);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void initView() {
        // Needs the views from findView already bound, since every branch writes to them.
        type = getIntent().getStringExtra("type");

        if ("nickName".equals(type)) {
            tvTitle.setText("修改昵称");
            String extraNickName = getIntent().getStringExtra("extra");
            edInput.setText(TextUtil.isEmptyConvert(extraNickName));
            // The hint is shown only for the nickname case; every other type hides it.
            tvHint.setVisibility(View.VISIBLE);
        } else if ("name".equals(type)) {
            tvTitle.setText("修改姓名");
            String extraName = getIntent().getStringExtra("extra");
            edInput.setText(TextUtil.isEmptyConvert(extraName));
            tvHint.setVisibility(View.GONE);
        } else if ("age".equals(type)) {
            tvTitle.setText("修改年龄");
            String extraAge = getIntent().getStringExtra("extra");
            edInput.setText(TextUtil.isEmptyConvert(extraAge));
            tvHint.setVisibility(View.GONE);
            //只能输入数字
            edInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // With only digits allowed, the age text can fail to parse only when it is too long
            // for an int.
            edInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else if ("sex".equals(type)) {
            // Sex gets no prefill here and its save branch below is empty, so pressing save does
            // nothing for it.
            tvTitle.setText("修改性别");
            tvHint.setVisibility(View.GONE);
        } else if ("email".equals(type)) {
            tvTitle.setText("修改邮箱");
            String extraEmail = getIntent().getStringExtra("extra");
            edInput.setText(TextUtil.isEmptyConvert(extraEmail));
            tvHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());

        tvSave.setOnClickListener(v -> {
            if ("nickName".equals(type)) {
                // requireNonNull throws if the box yields null text; trimming means surrounding
                // spaces neither count toward the length nor get sent.
                nickName = Objects.requireNonNull(edInput.getText()).toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.getInstance().toast("修改昵称不能为空");
                    return;
                }
                // Length is counted in chars after trimming: "  a " trims to length 1 and is
                // rejected, a nine-character name is rejected, and lengths 2 to 8 pass.
                if (nickName.length() < 2 || nickName.length() > 8) {
                    ToastUtils.getInstance().toast("昵称不合法");
                    return;
                }
                presenter.userEdit(type, nickName);
            } else if ("name".equals(type)) {
                name = Objects.requireNonNull(edInput.getText()).toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.getInstance().toast("修改姓名不能为空");
                    return;
                }
                presenter.userEdit(type, name);
            } else if ("age".equals(type)) {
                age = Objects.requireNonNull(edInput.getText()).toString().trim();
                if (TextUtils.isEmpty(age)) {
                    ToastUtils.getInstance().toast("修改年龄不能为空");
                    return;
                }
                int parseInt;
                try {
                    parseInt = Integer.parseInt(age);
                } catch (NumberFormatException e) {
                    // too many digits for an int: treat as out of range
                    parseInt = -1;
                }
                // Accepts 0 through 200 inclusive: "200" is sent, "201" is rejected, and an
                // overflowing "99999999999" is rejected through the -1 set in the catch.
                if (parseInt < 0 || parseInt > 200) {
                    ToastUtils.getInstance().toast("请输入正确的年龄");
                    return;
                }
                // The digit string itself is sent, not the parsed int, so "007" goes out with its
                // leading zeros.
                presenter.userEdit(type, age);
            } else if ("sex".equals(type)) {

            } else if ("email".equals(type)) {
                email = Objects.requireNonNull(edInput.getText()).toString().trim();
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.getInstance().toast("修改邮箱不能为空");
                    return;
                }
                presenter.userEdit(type, email);
            }
        });
    }

    @Override
    public void showEditSuccess(UserInfoEditBean bean) {
        // Relies on the save handler having set the matching field before the request; the bean is
        // used only for its message.
        if ("nickName".equals(type)) {
            UserInfoManager.getInstance().userNickName(UserInfoMethod.SET, nickName);
        } else if ("name".equals(type)) {
            UserInfoManager.getInstance().userName(UserInfoMethod.SET, name);
        } else if ("age".equals(type)) {
            UserInfoManager.getInstance().userAge(UserInfoMethod.SET, age);
        } else if ("email".equals(type)) {
            UserInfoManager.getInstance().userEmail(UserInfoMethod.SET, email);
        }
        ToastUtils.getInstance().toast(bean.getMsg());
        // The screen closes only on success; on failure it stays open so the input can be
        // corrected.
        finishAty();
    }

    @Override
    public void showEditFailure(String message) {
        ToastUtils.getInstance().toast(message);
    }
}
