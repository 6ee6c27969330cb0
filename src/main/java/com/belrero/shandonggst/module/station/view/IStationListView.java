package com.belrero.shandonggst.module.station.view;

import com.belrero.shandonggst.module.station.bean.StationListBean;

import java.util.List;

/**
 * A separate interface from StationListContract.IStationListView, which is the one the presenter
 * calls.
 */
public interface IStationListView {
    /**
     * lastPage lets the view tell whether another page can follow.
     */
    public void showStationSuccess(List<StationListBean.DataDTO.ItemsDTO> itemsDTOList, boolean lastPage);

    public void showStationFailure();

    /**
     * @param normalCount         正常数量
     * @param controlCount        管控数量
     * @param closeCount          占闭数量
     * @param restrictionCount    限行数量
     * @param constructionsCount  施工数量
     * @param trafficControlCount 交通管制数量
     * @param accidentCount       事故数量
     * @param weatherCount        天气数量
     */
    public void showStationCount(int normalCount, int controlCount, int closeCount, int restrictionCount, int constructionsCount, int trafficControlCount, int accidentCount, int weatherCount);
}
