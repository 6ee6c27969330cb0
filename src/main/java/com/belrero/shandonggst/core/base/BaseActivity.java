/*
 * Base screen whose onCreate runs a fixed sequence for every subclass: it registers with
 * AppManager, sets the initLayout layout, darkens the status bar text, binds presenters through a
 * ProxyActivity, then calls findView, initView, initData and onViewClick in that order. Subclasses
 * supply only those hooks. Navigation, closing and error toasts come from the IBaseView methods
 * here. onDestroy undoes the setup by unbinding through the same proxy and removing the activity
 * from AppManager.
 */
package com.belrero.shandonggst.core.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.belrero.shandonggst.core.base.proxy.ProxyActivity;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.core.manager.AppManager;
import com.belrero.shandonggst.core.util.KeyBoardUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    private ProxyActivity proxyActivity;
    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        AppManager.getInstance().addActivity(this);
        // The layout must be set before findView runs below, because $ looks views up in it.
        setContentView(initLayout());
        //状态栏字体设为黑色
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Binding happens before the subclass hooks, so initData and the others can already reach
        // the presenter.
        proxyActivity = createProxyActivity();
        proxyActivity.bindPresenter();//绑定P层
        findView();
        initView();
        initData();
        onViewClick();
    }

    public abstract int initLayout();

    public abstract void findView();

    public abstract void initView();

    /**
     * 初始化应用数据
     */
    public abstract void initData();

    public abstract void onViewClick();

    /**
     * The return type is inferred from the assignment target, so asking for the wrong view type
     * fails with ClassCastException in the caller.
     */
    protected <T extends View> T $(int resId) {
        return findViewById(resId);
    }

    /**
     * On the first call proxyActivity is null, so a new proxy wrapping this activity is returned;
     * later calls return the existing one.
     */
    private ProxyActivity createProxyActivity(){
        if (proxyActivity==null){
            return new ProxyActivity(this);
        }
        return proxyActivity;
    }

    /**
     * 跳转到其它Activity中
     *
     * @param targetActivity
     */
    @Override
    public void startAty(Class<? extends BaseActivity> targetActivity) {
        startActivity(new Intent(getContext(), targetActivity));
    }

    /**
     * 跳转到其它Activity中
     *
     * @param targetActivity
     * @param bundle
     */
    @Override
    public void startAty(Class<? extends BaseActivity> targetActivity, Bundle bundle) {
        startActivity(new Intent(getContext(), targetActivity).putExtras(bundle));
    }

    /**
     * 关闭键盘并结束页面
     */
    @Override
    public void finishAty() {
        KeyBoardUtils.hideSoftKeyBoard(this);//关闭键盘
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 错误回调，以Toast显示非空的错误信息
     */
    @Override
    public void showErrorMessage(String message) {
        if (!TextUtil.isEmpty(message)) {
            ToastUtils.getInstance().toast(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // proxyActivity is only assigned in onCreate, so this depends on onCreate having reached
        // that step.
        proxyActivity.unBindPresenter();//解绑
        AppManager.getInstance().finishActivity(this);
    }
}
