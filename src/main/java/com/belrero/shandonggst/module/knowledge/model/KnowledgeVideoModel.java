/*
 * Fetches the short-video list by posting a JSON body to a fixed endpoint, adding a title filter
 * only when one is given. On success the raw response is reshaped by Utils, parsed with Gson into
 * KnowledgeVideoListBean and handed to the listener as a list. Empty or unparsable results, server
 * errors and network errors all reach the listener as loadFailure(null).
 */
package com.belrero.shandonggst.module.knowledge.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.knowledge.bean.KnowledgeVideoListBean;
import com.belrero.shandonggst.module.knowledge.contract.KnowledgeVideoContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeVideoModel implements KnowledgeVideoContract.IKnowledgeVideoModel {

  @Override
  public void getVideoList(String title, IBaseListListener<KnowledgeVideoListBean.DataDTO> listener) {
    Map<String, Object> map = new HashMap<>();
    // An empty or missing title leaves the key out of the map, so the request asks for the list
    // without a filter.
    if (!TextUtil.isEmpty(title)) {
      map.put("title", title);
    }
    OkGoUtils.getInstance().upJson("https://portal.example/intelligencewxxcxV2/uploadVideo/queryShortVideo", map, "v1", new OnResultListener() {
      @Override
      public void onLoading() {
        super.onLoading();
      }

      @Override
      public void onSuccess(String result) {
        super.onSuccess(result);
        // The raw result is passed through Utils before Gson sees it, so parsing depends on that
        // reshaped string and not on the raw response.
        String jsonResult = Utils.splicingResultJson(result);//拼接结果
        KnowledgeVideoListBean bean = new Gson().fromJson(jsonResult, KnowledgeVideoListBean.class);
        // A null bean, null data or an empty list all count as failure, so the view never receives
        // an empty list through loadSuccess.
        if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
          List<KnowledgeVideoListBean.DataDTO> list = bean.getData();
          listener.loadSuccess(list);
        } else {
          listener.loadFailure(null);
        }
      }

      @Override
      public void onError(String error) {
        super.onError(error);
        listener.loadFailure(null);
      }

      @Override
      public void onErrorNet() {
        super.onErrorNet();
        listener.loadFailure(null);
      }

      @Override
      public void onErrorToken() {
        super.onErrorToken();
      }
    });
  }
}
