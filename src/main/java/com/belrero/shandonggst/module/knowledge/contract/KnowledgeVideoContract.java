/*
 * Groups the three interfaces of the video list screen: the presenter takes an optional title
 * filter, the model fetches matching videos and reports through a list listener, and the view
 * receives the resulting list or, through its base type, an error message.
 */
package com.belrero.shandonggst.module.knowledge.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.knowledge.bean.KnowledgeVideoListBean;

import java.util.List;

public interface KnowledgeVideoContract {
  //P
  interface IKnowledgeVideoPresenter extends IBasePresenter<IBaseView> {
    void getVideoList(String title);
  }

  //M
  interface IKnowledgeVideoModel {
    void getVideoList(String title, IBaseListListener<KnowledgeVideoListBean.DataDTO> listener);
  }

  //V
  interface IKnowledgeVideoView extends IBaseView {
    void showVideoList(List<KnowledgeVideoListBean.DataDTO> list);
  }
}
