package com.belrero.shandonggst.module.home.bean;

import com.belrero.shandonggst.module.video.bean.AudioListBean;

/**
 * Gson model for uploadVideo/query with type 2 (home road broadcast audios): the audio list's reply.
 */
public class HomeVoiceBean extends AudioListBean {
}
