package com.belrero.shandonggst.module.station.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.station.bean.StationListBean;

import java.util.List;

/**
 * Contract for the paged station list. The model fetches one page, and the presenter passes its
 * items and per-status counts to the view.
 */
public interface StationListContract {
    /**
     * page and limit go to the server unchanged, so paging rules live there. Empty filters widen
     * the query rather than failing.
     */
    interface IStationListModel {
        /**
         * 获取站列表
         * @param type 诱导站父类型,传空获取所有站
         * @param childrenType 诱导站子类型,传空获取所有站
         * @param searchContent 搜索筛选-模糊查询站名称，传空获取所有站
         * @param lat 中心点纬度
         * @param lng 中心点经度
         * @param page 页数
         * @param limit 每页行数
         */
        public void initStationList(String type, String childrenType, String searchContent,
                                    double lat, double lng, int page, int limit, final IBaseObjectListener<StationListBean.DataDTO> listener);
    }
    interface IStationListPresenter extends IBasePresenter<IBaseView> {
        /**
         * 获取站列表
         * @param type 诱导站父类型,传空获取所有站
         * @param childrenType 诱导站子类型,传空获取所有站
         * @param searchContent 搜索筛选-模糊查询站名称，传空获取所有站
         * @param lat 中心点纬度
         * @param lng 中心点经度
         * @param page 页数
         * @param limit 每页行数
         */
        public void initStationList(String type, String childrenType, String searchContent,
                                    double lat, double lng, int page, int limit);

    }

    /**
     * Takes primitive ints. The presenter turns missing server counts into 0 before calling this.
     */
    interface IStationListView extends IBaseView {
        /**
         *
         * @param normalCount 正常数量
         * @param controlCount 管控数量
         * @param closeCount 占闭数量
         * @param restrictionCount 限行数量
         * @param constructionsCount 施工数量
         * @param trafficControlCount 交通管制数量
         * @param accidentCount 事故数量
         * @param weatherCount 天气数量
         */
        public void showStationCount(int normalCount,int controlCount, int closeCount,int restrictionCount,int constructionsCount,int trafficControlCount,int accidentCount,int weatherCount);
        /**
         * lastPage is the server's isLastPage flag for the current page.
         */
        public void showStationSuccess(List<StationListBean.DataDTO.ItemsDTO> itemsDTOList, boolean lastPage);
        /**
         * Called both when the request fails and when a page comes back with no items.
         */
        public void showStationFailure();
    }
}
