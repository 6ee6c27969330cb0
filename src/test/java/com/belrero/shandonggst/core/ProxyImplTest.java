/*
 * Checks ProxyActivity's presenter injection against a plain object that implements a small view
 * interface, with no activity or context involved. bindPresenter fills the fields marked
 * @InjectPresenter with presenters attached to that view, each with its model; presenter calls
 * then reach the view through getView(). After unBindPresenter the same calls must not reach the
 * view, although the fields still hold the presenter objects.
 */
package com.belrero.shandonggst.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;

import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.core.base.proxy.ProxyActivity;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.core.inject.InjectPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The @InjectPresenter binding of BaseActivity/BaseFragment: every annotated field gets its own attached
 * presenter with its model; after unbinding, calls through the presenter's view proxy no longer reach the view.
 */
public class ProxyImplTest {

    public interface ShowView extends IBaseView {
        /**
         * The one method the presenter calls on the view; the fake records each call in shown.
         */
        void show(String text);
    }

    public static class ShowModel {
    }

    public static class ShowPresenter extends BasePresenterImpl<ShowView, ShowModel> {
        /**
         * Goes through getView(), the path that must go silent after unbinding.
         */
        void load(String text) {
            getView().show(text);
        }
    }

    /**
     * Only show has an effect; the other IBaseView methods are empty and getContext returns null,
     * so nothing here needs Android.
     */
    static class FakeView implements ShowView {
        final List<String> shown = new ArrayList<>();
        /**
         * One private and one package-private annotated field: injection must work regardless of
         * field visibility.
         */
        @InjectPresenter
        private ShowPresenter presenter;
        @InjectPresenter
        ShowPresenter second;
        /**
         * Same type but no annotation, so it must stay null: injection follows the annotation, not
         * the field type.
         */
        private ShowPresenter notInjected;

        @Override
        public void show(String text) {
            shown.add(text);
        }

        @Override
        public void showErrorMessage(String text) {
        }

        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public void startAty(Class<? extends BaseActivity> baseAty) {
        }

        @Override
        public void startAty(Class<? extends BaseActivity> baseAty, Bundle bundle) {
        }

        @Override
        public void finishAty() {
        }
    }

    @Test
    public void injectsAnnotatedPresentersAndDetachesThem() {
        FakeView view = new FakeView();
        ProxyActivity proxy = new ProxyActivity(view);
        proxy.bindPresenter();

        assertNotNull(view.presenter);
        assertNotNull(view.second);
        assertNull(view.notInjected);
        // Each injected presenter also gets a model instance.
        assertNotNull(view.presenter.getModel());
        view.presenter.load("a");
        view.second.load("b");
        assertEquals(Arrays.asList("a", "b"), view.shown);

        // Kept to show the presenter object survives unbinding; only its link to the view is cut.
        ShowPresenter kept = view.presenter;
        proxy.unBindPresenter();
        // Calls after unbinding must neither throw nor add to shown.
        kept.load("after detach");
        view.second.load("after detach");
        assertEquals(Arrays.asList("a", "b"), view.shown);
        assertSame(kept, view.presenter);
    }
}
