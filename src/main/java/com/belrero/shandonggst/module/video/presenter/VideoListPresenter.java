/*
 * Presents the video list by passing a location query to the model and relaying its asynchronous
 * answer, either the bean or an error message, directly to the view.
 */
package com.belrero.shandonggst.module.video.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.video.bean.VideoListBean;
import com.belrero.shandonggst.module.video.contract.VideoContract;
import com.belrero.shandonggst.module.video.model.VideoModel;

public class VideoListPresenter extends BasePresenterImpl<VideoContract.IVideoListView, VideoModel> implements VideoContract.IVideoListPresenter {

    @Override
    public void initVideoList(String lon, String lat, String distance) {
        // The three strings go to the model unchanged; the callbacks hold no state, so overlapping
        // requests each reach the same view separately.
        getModel().initVideoList(lon, lat, distance, new IBaseObjectListener<VideoListBean>() {
            @Override
            public void loadSuccess(VideoListBean videoListBean) {
                getView().showVideoListSuccess(videoListBean);
            }

            @Override
            public void loadFailure(String error) {
                getView().showVideoListFailure(error);
            }
        });
    }
}
