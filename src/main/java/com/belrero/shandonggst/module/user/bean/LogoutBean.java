package com.belrero.shandonggst.module.user.bean;

import com.belrero.shandonggst.core.base.bean.BaseBean;

/**
 * Reply to the logout request; code "P00000" means the session ended.
 */
public class LogoutBean extends BaseBean {
}
