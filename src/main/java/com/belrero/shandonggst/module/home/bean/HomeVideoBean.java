package com.belrero.shandonggst.module.home.bean;

import com.belrero.shandonggst.module.video.bean.VideoListBean;

/**
 * Gson model for uploadVideo/query with type 1 (home road broadcast videos): the broadcast video list's reply.
 */
public class HomeVideoBean extends VideoListBean {
}
