/*
 * Declares the video list roles: the presenter takes a start time, end time and type, the model
 * fetches a VideoListBean and answers through a listener, and the view shows the data or a failure
 * message.
 */
package com.belrero.shandonggst.module.video.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.video.bean.VideoListBean;

public interface VideoContract {

    interface IVideoListView extends IBaseView{
        void showVideoListSuccess(VideoListBean data);
        void showVideoListFailure(String msg);
    }

    interface IVideoListPresenter extends IBasePresenter<IBaseView>{
        void initVideoList(String staTime, String endTime, String type);
    }

    interface IVideoModel{
        void initVideoList(String staTime,String endTime,String type, IBaseObjectListener<VideoListBean> listener);
    }

}
