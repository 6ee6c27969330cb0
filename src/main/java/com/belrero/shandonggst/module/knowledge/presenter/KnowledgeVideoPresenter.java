/*
 * Bridges the video list view and model: getVideoList passes the title to the model and forwards
 * the outcome to the view. A list goes to showVideoList and a failure goes to showErrorMessage.
 * The view and model come from BasePresenterImpl through getView and getModel.
 */
package com.belrero.shandonggst.module.knowledge.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.knowledge.bean.KnowledgeVideoListBean;
import com.belrero.shandonggst.module.knowledge.contract.KnowledgeVideoContract;
import com.belrero.shandonggst.module.knowledge.model.KnowledgeVideoModel;

import java.util.List;

public class KnowledgeVideoPresenter extends BasePresenterImpl<KnowledgeVideoContract.IKnowledgeVideoView, KnowledgeVideoModel> implements KnowledgeVideoContract.IKnowledgeVideoPresenter {


  @Override
  public void getVideoList(String title) {
    getModel().getVideoList(title, new IBaseListListener<KnowledgeVideoListBean.DataDTO>() {
      @Override
      public void loadSuccess(List<KnowledgeVideoListBean.DataDTO> list) {
        // With the model in this document, this runs only for a non-empty list.
        getView().showVideoList(list);
      }

      @Override
      public void loadFailure(String message) {
        // The model in this document always passes null here, so the view receives a null message.
        getView().showErrorMessage(message);
      }
    });
  }
}
