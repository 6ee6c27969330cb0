package com.belrero.shandonggst.module.car.bean;

import com.belrero.shandonggst.core.base.bean.BaseBean;

/**
 * Reply to the add-vehicle request; code "P00000" means the car was bound.
 */
public class BindCarBean extends BaseBean {
}
