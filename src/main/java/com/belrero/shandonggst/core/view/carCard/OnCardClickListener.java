/*
 * Callbacks for taps on the bind card or on a vehicle card.
 */
package com.belrero.shandonggst.core.view.carCard;

import com.belrero.shandonggst.module.home.bean.VehicleBean;

public interface OnCardClickListener {
    void bindCardListener();//绑定车辆监听
    void cardInfoListener(VehicleBean.DataDTO dataDTO);//车辆详情监听
}
