/*
 * Presents the audio list by passing a location query to the model and handing its asynchronous
 * answer, either the bean or an error message, straight back to the view.
 */
package com.belrero.shandonggst.module.video.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.video.bean.AudioListBean;
import com.belrero.shandonggst.module.video.contract.AudioContract;
import com.belrero.shandonggst.module.video.model.AudioModel;

public class AudioListPresenter extends BasePresenterImpl<AudioContract.IAudioListView, AudioModel> implements AudioContract.IAudioListPresenter {

    @Override
    public void initAudioList(String lon, String lat, String distance) {
        // Longitude, latitude and distance go to the model unchanged; neither callback keeps
        // presenter state, so overlapping calls each report to the same view on their own.
        getModel().initAudioList(lon, lat, distance, new IBaseObjectListener<AudioListBean>() {
            @Override
            public void loadSuccess(AudioListBean audioListBean) {
                getView().showAudioListSuccess(audioListBean);
            }

            @Override
            public void loadFailure(String error) {
                getView().showAudioListFailure(error);
            }
        });
    }
}
