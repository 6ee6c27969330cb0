package com.belrero.shandonggst.module.car.bean;

import com.belrero.shandonggst.core.base.bean.BaseBean;

/**
 * Reply to the unbind-vehicle request; code "P00000" means the car was unbound.
 */
public class DeleteCarInfoBean extends BaseBean {
}
