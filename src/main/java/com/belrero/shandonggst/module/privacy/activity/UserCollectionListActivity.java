/*
 * Lists the categories of personal information the app collects, one row per
 * UserCollectionOptionEnum constant, and opens UserCollectionDetailsActivity for the tapped row.
 * initView finds the views, clears the title and then wires the click handlers. Each handler puts
 * its row's enum value into a shared Bundle under the key option, which the details screen reads
 * back.
 */
package com.belrero.shandonggst.module.privacy.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;

/**
 * 用户信息收集情况清单
 */
public class UserCollectionListActivity extends BaseActivity {



    private ImageView ivBack;
    private TextView tvTitle;
    //头像
    private LinearLayout llAvatar;
    //昵称
    private LinearLayout llNickname;
    //手机号
    private LinearLayout llPhone;
    //性别
    private LinearLayout llSex;
    //当前使用设备信息
    private LinearLayout llDevice;
    //位置信息
    private LinearLayout llPosition;
    //图片
    private LinearLayout llPicture;
    //高速打卡
    private LinearLayout llHighSpeed;
    //车辆信息
    private LinearLayout llCar;

    @Override
    public int initLayout() {
        return R.layout.activity_user_collection_list;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        findView();
        // findView must come first, because initData and setClickListener use the views it finds.
        initData();
        setClickListener();
    }

    @Override
    public void findView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        llAvatar = findViewById(R.id.ll_avatar);
        llNickname = findViewById(R.id.ll_nickname);
        llPhone = findViewById(R.id.ll_phone);
        llSex = findViewById(R.id.ll_sex);
        llDevice = findViewById(R.id.ll_device);
        llPosition = findViewById(R.id.ll_position);
        llPicture = findViewById(R.id.ll_picture);
        llHighSpeed = findViewById(R.id.ll_high_speed);
        llCar = findViewById(R.id.ll_car);
    }

    @Override
    public void initData() {
        // The title is set to empty text, which overrides whatever the layout defines.
        tvTitle.setText("");
    }

    @Override
    public void onViewClick() {

    }

    private void setClickListener()
    {
        // The back button finishes the list screen.
        ivBack.setOnClickListener(view -> finishAty());

        // All nine row handlers share one Bundle. Each handler overwrites the option key just
        // before starting the details screen, so the value sent is always the tapped row's.
        Bundle bundle = new Bundle();

        llAvatar.setOnClickListener(view -> {
            // The key option must match what UserCollectionDetailsActivity.initData reads, and the
            // value must be one of the strings it compares against.
            bundle.putString("option",UserCollectionOptionEnum.Avatar.value);
            startAty(UserCollectionDetailsActivity.class,bundle);
        });
        llNickname.setOnClickListener(view -> {
            bundle.putString("option",UserCollectionOptionEnum.Nickname.value);
            startAty(UserCollectionDetailsActivity.class,bundle);
        });
        llPhone.setOnClickListener(view -> {
            bundle.putString("option",UserCollectionOptionEnum.Phone.value);
            startAty(UserCollectionDetailsActivity.class,bundle);
        });
        llSex.setOnClickListener(view -> {
            bundle.putString("option",UserCollectionOptionEnum.Sex.value);
            startAty(UserCollectionDetailsActivity.class,bundle);
        });
        llDevice.setOnClickListener(view -> {
            bundle.putString("option",UserCollectionOptionEnum.Device.value);
            startAty(UserCollectionDetailsActivity.class,bundle);
        });
        llPosition.setOnClickListener(view -> {
            bundle.putString("option",UserCollectionOptionEnum.Position.value);
            startAty(UserCollectionDetailsActivity.class,bundle);
        });
        llPicture.setOnClickListener(view -> {
            bundle.putString("option",UserCollectionOptionEnum.Picture.value);
            startAty(UserCollectionDetailsActivity.class,bundle);
        });
        llHighSpeed.setOnClickListener(view -> {
            bundle.putString("option",UserCollectionOptionEnum.HighSpeed.value);
            startAty(UserCollectionDetailsActivity.class,bundle);
        });
        llCar.setOnClickListener(view -> {
            bundle.putString("option",UserCollectionOptionEnum.Car.value);
            startAty(UserCollectionDetailsActivity.class,bundle);
        });
    }
}
