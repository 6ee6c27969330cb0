/*
 * Declares the audio list roles: the presenter takes a start time, end time and type, the model
 * fetches an AudioListBean and answers through a listener, and the view shows the data or a
 * failure message.
 */
package com.belrero.shandonggst.module.video.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.video.bean.AudioListBean;

public interface AudioContract {

    interface IAudioListView extends IBaseView{
        void showAudioListSuccess(AudioListBean data);
        void showAudioListFailure(String msg);
    }

    interface IAudioListPresenter extends IBasePresenter<IBaseView>{
        void initAudioList(String staTime,String endTime,String type);
    }

    interface IAudioModel{
        void initAudioList(String staTime,String endTime,String type,IBaseObjectListener<AudioListBean> listener);
    }

}
