/*
 * Base presenter that holds its view through a soft reference and hands callers a dynamic proxy
 * instead. Calls made through the proxy after the view is cleared or collected are skipped and
 * yield null. attachView also builds the model by reflection from the subclass's second type
 * argument. getView and getModel are null until attachView runs.
 */
package com.belrero.shandonggst.core.base.presenter;

import com.belrero.shandonggst.core.base.view.IBaseView;

import java.lang.ref.SoftReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

public abstract class BasePresenterImpl<V extends IBaseView, M> implements IBasePresenter<IBaseView> {

    protected M mModel;
    protected V mProxyView;
    protected SoftReference<IBaseView> mReferenceView;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseView view) {
        mReferenceView = new SoftReference<>(view);
        // 代理View：View已被回收时调用直接返回null
        mProxyView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(), (proxy, method, args) -> {
            if (mReferenceView == null || mReferenceView.get() == null) {
                return null;
            }
            return method.invoke(mReferenceView.get(), args);
        });
        // 通过第二个泛型参数反射创建Model
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        if (type != null) {
            Type[] entityTypes = type.getActualTypeArguments();
            try {
                mModel = (M) ((Class) entityTypes[1]).newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void detachView() {
        // The proxy in mProxyView stays in place but returns null from then on.
        mReferenceView.clear();
        mReferenceView = null;
    }

    public V getView() {
        return mProxyView;
    }

    public M getModel() {
        return mModel;
    }

}
