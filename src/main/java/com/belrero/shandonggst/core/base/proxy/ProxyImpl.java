/*
 * Injects presenters into a view by reflection. bindPresenter scans the view class's own fields
 * for @InjectPresenter, creates one presenter per field, attaches the view and records it.
 * unBindPresenter later detaches each recorded presenter and empties the record, so bind must come
 * before unbind.
 */
package com.belrero.shandonggst.core.base.proxy;

import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.core.inject.InjectPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 为 View 中每个 @InjectPresenter 字段创建 Presenter，attachView 后赋给字段；解绑时逐个 detachView
 */
public class ProxyImpl implements IProxy {

    private final IBaseView mView;
    private final List<IBasePresenter> mInjectPresenters = new ArrayList<>();

    public ProxyImpl(IBaseView view) {
        this.mView = view;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void bindPresenter() {
        // getDeclaredFields returns only the fields declared in the view's concrete class, not
        // inherited ones.
        Field[] fields = mView.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.getAnnotation(InjectPresenter.class) == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                // Needs an accessible no-argument constructor on the field's declared type; a type
                // that is not an IBasePresenter fails here with ClassCastException, which is
                // rethrown below.
                IBasePresenter presenter = (IBasePresenter) field.getType().newInstance();
                // The view is attached before the field is set, so the presenter is ready once the
                // view can reach it.
                presenter.attachView(mView);
                field.set(mView, presenter);
                mInjectPresenters.add(presenter);
            } catch (IllegalAccessException | InstantiationException | ClassCastException e) {
                throw new RuntimeException("cannot inject presenter " + field.getName(), e);
            }
        }
    }

    @Override
    public void unBindPresenter() {
        for (IBasePresenter presenter : mInjectPresenters) {
            presenter.detachView();
        }
        // Clearing makes a second unBindPresenter call do nothing.
        mInjectPresenters.clear();
    }
}
