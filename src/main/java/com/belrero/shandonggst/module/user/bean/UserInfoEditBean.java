package com.belrero.shandonggst.module.user.bean;

import com.belrero.shandonggst.core.base.bean.BaseBean;

/**
 * Reply to a profile field edit; code "P00000" means it was saved, msg is shown to the user.
 */
public class UserInfoEditBean extends BaseBean {
}
