package com.belrero.shandonggst.module.login.bean;

import com.belrero.shandonggst.core.base.bean.BaseBean;

/**
 * Reply to the SMS code request; code "P00000" means the code was sent.
 */
public class SendMessageBean extends BaseBean {
}
