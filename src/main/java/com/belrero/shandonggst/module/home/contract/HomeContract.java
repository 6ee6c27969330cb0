/*
 * Declares the contract the home screen's presenter, model and view share for loading its
 * sections. The view calls a presenter method with only request parameters. The model method of
 * the same name takes those parameters plus a trailing listener typed to a bean's DTO. The outcome
 * is then meant to reach the view through a show...Success or show...Failure callback. Paged
 * requests carry page and rows, location requests carry lat and lon as doubles, and regional
 * requests carry an area string.
 */
package com.belrero.shandonggst.module.home.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.home.bean.HandmadeHomeBean;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.home.bean.HomeKnowledgeBannerBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyStationBean;
import com.belrero.shandonggst.module.home.bean.HomeNewsBean;
import com.belrero.shandonggst.module.home.bean.HomeRoadBean;
import com.belrero.shandonggst.module.home.bean.HomeTipsBean;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.home.bean.HomeVideoBean;
import com.belrero.shandonggst.module.home.bean.HomeVoiceBean;
import com.belrero.shandonggst.module.home.bean.HomeWonderfulSoundBean;
import com.belrero.shandonggst.module.home.bean.NearbyStationServiceBean;
import com.belrero.shandonggst.module.knowledge.bean.KnowledgeVideoListBean;
import com.belrero.shandonggst.module.main.bean.UserBean;

import java.util.List;

public interface HomeContract {
    /**
     * Every method is void, so no result comes back to the caller; results are meant to arrive
     * later at the IHomeView callbacks. Each method here has a model counterpart of the same name.
     */
    interface IHomePresenter extends IBasePresenter<IBaseView>{
        void initUserInfo();
        /**
         * type, page and rows are forwarded to IHomeModel.initBannerData in the same order, with a
         * banner list listener added.
         */
        void initBannerData(int type,int page,int rows);
        void initKnowledge(int type);
        /**
         * The presenter is given a point as lat/lon doubles and a page window; the model
         * counterpart returns service area items for that request.
         */
        void initNearbyServiceAreaData(int page,int rows,double lat,double lon);
        void initNewsData(int page,int rows,String area);
        void initNearbyStationData(int page,int rows,double lat,double lon);
        void initRoadData(int page,int rows,String area);
        /**
         * Unlike initNearbyStationData, this takes no paging arguments, and its model result is
         * NearbyStationServiceBean.DataDTO rather than HomeNearbyStationBean items.
         */
        void initNearbyStation(double lat,double lon);
        void getKnowledgeVideoList(String relatedId);
        void initHandmade();
        /**
         * radius and tab are passed alongside the coordinates; the model returns HomeTravelBean
         * items for the combination.
         */
        void initNearbyTravel(double lat,double lon,int radius,int tab);
        void getWonderfulSound(int page,int rows);
        void initVideoData(int tab);
        void initVoiceData(int tab);
    }

    /**
     * Data-source side of the contract. List-shaped results use IBaseListListener, while user info
     * and handmade data, which are single objects, use IBaseObjectListener.
     */
    interface IHomeModel {
        void initUserInfo(IBaseObjectListener<UserBean> listener);
        void initBannerData(int type,int page,int rows,IBaseListListener<HomeBannerBean.DataDTO> listener);
        void initKnowledge(int type,IBaseListListener<HomeKnowledgeBannerBean.DataDTO> listener);
        void initNearbyServiceAreaData(int page,int rows,double lat,double lon,IBaseListListener<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> listener);
        void initNewsData(int page,int rows,String area,IBaseListListener<HomeNewsBean.DataDTO.ItemsDTO> listener);
        void initNearbyStationData(int page,int rows,double lat,double lon,IBaseListListener<HomeNearbyStationBean.DataDTO.ItemsDTO> listener);
        void initRoadData(int page,int rows,String area,IBaseListListener<HomeRoadBean.DataDTO.ItemsDTO> listener);
        void initNearbyStation(double lat,double lon,IBaseListListener<NearbyStationServiceBean.DataDTO> listener);
        /**
         * relatedId is passed through as a String; the result type comes from the knowledge
         * module, not the home bean package.
         */
        void getKnowledgeVideoList(String relatedId,IBaseListListener<KnowledgeVideoListBean.DataDTO> listener);
        void initHandmade(IBaseObjectListener<HandmadeHomeBean.DataDTO> listener);
        void initNearbyTravel(double lat, double lon, int radius, int tab, IBaseListListener<HomeTravelBean.DataDTO.ItemsDTO> listener);
        void getWonderfulSound(int tab, int pageSize, IBaseListListener<HomeWonderfulSoundBean.DataDTO> listener);
        void initVideoData(int tab,IBaseListListener<HomeVideoBean.DataDTO> listener);
        void initVoiceData(int tab,IBaseListListener<HomeVoiceBean.DataDTO> listener);
    }

    /**
     * Success callbacks receive the list or object the model produced. Failure callbacks for user
     * info, handmade data and wonderful sound carry a message string, while the others take no
     * arguments.
     */
    interface IHomeView extends IBaseView{
        void showUserInfoSuccess(UserBean userBean);
        void showUserInfoFailure(String message);
        void showBannerSuccess(List<HomeBannerBean.DataDTO> list);
        void showBannerFailure();
        void showKnowledgeVideoDataSuccess(List<HomeKnowledgeBannerBean.DataDTO> list);
        void showKnowledgeVideoDataFailure();
        void showNearbyServiceAreaFailure();
        void showNearbyServiceAreaSuccess(List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> list);
        void showNewsDataSuccess(List<HomeNewsBean.DataDTO.ItemsDTO> list);
        /**
         * Both this and showNewsDataSuccess take the same news item list, and each has a matching
         * failure callback, so one initNewsData result can feed either pair.
         */
        void showNewsNormalDataSuccess(List<HomeNewsBean.DataDTO.ItemsDTO> list);
        void showNewsDataFailure();
        void showNewsNormalDataFailure();
        void showRoadDataSuccess(List<HomeRoadBean.DataDTO.ItemsDTO> list);
        void showRoadDataFailure();
        /**
         * The nearby station service, knowledge video list and home travel results have only a
         * success callback here, so an implementation has no failure hook for them in this
         * contract.
         */
        void showNearbyStationServiceSuccess(List<NearbyStationServiceBean.DataDTO> list);
        void showTipsSuccess(List<HomeTipsBean.DataDTO.ItemsDTO> list);
        void showTipsFailure();
        void showNearbyStationSuccess(List<HomeNearbyStationBean.DataDTO.ItemsDTO> list);
        void showNearbyStationFailure();
        void showKnowledgeVideoList(List<KnowledgeVideoListBean.DataDTO> list);
        void showHandmadeSuccess(HandmadeHomeBean.DataDTO data);
        void showHandmadeFailure(String message);
        void showHomeTravelSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> list);
        void showWonderfulSoundListSuccess(List<HomeWonderfulSoundBean.DataDTO> list);
        void showWonderfulSoundListFailure(String message);
        void showVideoDataSuccess(List<HomeVideoBean.DataDTO> list);
        void showVideoDataFailure();
        void showVoiceDataSuccess(List<HomeVoiceBean.DataDTO> list);
        void showVoiceDataFailure();
        /**
         * These two callbacks take no data, unlike the other video callbacks.
         */
        void showVideoShowSuccess();
        void showVideoShowFailure();
    }

}
