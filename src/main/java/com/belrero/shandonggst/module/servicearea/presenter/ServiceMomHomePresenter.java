/*
 * Backs the mother-home page with three independent requests to ServiceMomHomeModel: a sorted,
 * paged list of mother homes, the page's banner ads and the services mother homes offer. Each
 * successful list goes to its own show...Success view method. A failure calls a show...Failure
 * method with no arguments, so the model's error text never reaches the view. Nothing is stored
 * between calls, so page, sort and coordinates must be supplied on every list request.
 */
package com.belrero.shandonggst.module.servicearea.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceMomHomeBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceMomHomeContract;
import com.belrero.shandonggst.module.servicearea.model.ServiceMomHomeModel;

import java.util.List;

/**
 * 页面-服务区-妈妈之家
 */
public class ServiceMomHomePresenter extends BasePresenterImpl<ServiceMomHomeContract.IServiceMomHomeView, ServiceMomHomeModel> implements ServiceMomHomeContract.IServiceMomHomePresenter {
    /***
     * 妈妈之家列表
     *
     * @param orderCase  排序规则 0默认排序 1点赞排序 2入住商户排序
     * @param serviceareaDetailId 服务区id （判断层级）
     * @param longitude 经度
     * @param latitude 纬度
     */
    @Override
    public void initMomHome(int orderCase, String serviceareaDetailId, double longitude,
                               double latitude, int page, int limit) {
        // orderCase (0 default, 1 by likes, 2 by resident merchants), the service-area id, the
        // coordinates and the paging values go to the model unchanged. The presenter neither
        // validates nor remembers them.
        getModel().initMomHome(orderCase, serviceareaDetailId, longitude, latitude, page, limit,
                new IBaseListListener<ServiceMomHomeBean.DataDTO.ItemsDTO>() {
                    @Override
                    public void loadSuccess(List<ServiceMomHomeBean.DataDTO.ItemsDTO> list) {
                        getView().showMomHomeSuccess(list);
                    }

                    @Override
                    public void loadFailure(String error) {
                        getView().showMomHomeFailure();
                    }
                });
    }

    /***
     * 妈妈之家轮播广告
     *
     * @param type  1.首页广告
     * @param page  页码
     * @param limit 每页多少条
     */
    @Override
    public void initBannerData(int type, int page, int limit) {
        // This is the same banner request shape as on the driver-home page, here served by the
        // mother-home model.
        getModel().initBannerData(type, page, limit, new IBaseListListener<HomeBannerBean.DataDTO>() {
            @Override
            public void loadSuccess(List<HomeBannerBean.DataDTO> list) {
                getView().showBannerSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                getView().showBannerFailure();
            }
        });
    }

    /**
     * 查询妈妈之家提供的服务列表
     */
    @Override
    public void initMomHomeService() {
        // No parameters are sent with this request, and the result goes straight to the view.
        getModel().initMomHomeService(new IBaseListListener<HasThisServiceListBean.DataDTO>() {
            @Override
            public void loadSuccess(List<HasThisServiceListBean.DataDTO> list) {
                getView().showServiceSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                getView().showServiceFailure();
            }
        });
    }
}
