/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the initLayout resource and keeps
 * its root view. onViewCreated then binds presenters through a ProxyFragment and runs findView,
 * initView, initData and onViewClick in that order. finishAty is empty here, so closing is left to
 * the host.
 */
package com.belrero.shandonggst.core.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrero.shandonggst.core.base.proxy.ProxyFragment;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;

public abstract class BaseFragment extends Fragment implements IBaseView {
    private View view;
    private ProxyFragment proxyFragment;
    protected Bundle savedInstanceState;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(initLayout(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        proxyFragment = createProxyFragment();
        proxyFragment.bindPresenter();//绑定P层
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
     * This searches the stored root view, so it only works after onCreateView; before that, view
     * is null and the call throws NullPointerException.
     */
    protected <T extends View> T $(int resId) {
        return view.findViewById(resId);
    }

    /**
     * On the first call proxyFragment is null, so a new proxy wrapping this fragment is returned;
     * later calls return the existing one.
     */
    private ProxyFragment createProxyFragment() {
        if (proxyFragment == null) {
            return new ProxyFragment(this);
        }
        return proxyFragment;
    }

    @Override
    public void startAty(Class<? extends BaseActivity> targetActivity) {
        startActivity(new Intent(getContext(), targetActivity));
    }

    @Override
    public void startAty(Class<? extends BaseActivity> targetActivity, Bundle bundle) {
        startActivity(new Intent(getContext(), targetActivity).putExtras(bundle));
    }

    /**
     * Intentionally does nothing: a fragment does not finish its host screen.
     */
    @Override
    public void finishAty() {
    }

    @Override
    public void showErrorMessage(String message) {
        if (!TextUtil.isEmpty(message)) {
            ToastUtils.getInstance().toast(message);
        }
    }
}
