/*
 * Connects the home screen view to HomeModel. Each method forwards its arguments to the model
 * method of the same name together with an anonymous listener, and that listener turns the model's
 * success or failure into the matching view call. The presenter has no fields of its own; the
 * model and view come from BasePresenterImpl through getModel() and getView(). Failure handling
 * differs by section. Several sections call a no-argument failure method and drop the message,
 * while user info, handmade content, the sound list and the calls that use showErrorMessage pass
 * the message on.
 */
package com.belrero.shandonggst.module.home.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.home.bean.HandmadeHomeBean;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.home.bean.HomeKnowledgeBannerBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyStationBean;
import com.belrero.shandonggst.module.home.bean.HomeNewsBean;
import com.belrero.shandonggst.module.home.bean.HomeRoadBean;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.home.bean.HomeVideoBean;
import com.belrero.shandonggst.module.home.bean.HomeVoiceBean;
import com.belrero.shandonggst.module.home.bean.HomeWonderfulSoundBean;
import com.belrero.shandonggst.module.home.bean.NearbyStationServiceBean;
import com.belrero.shandonggst.module.home.contract.HomeContract;
import com.belrero.shandonggst.module.home.model.HomeModel;
import com.belrero.shandonggst.module.knowledge.bean.KnowledgeVideoListBean;
import com.belrero.shandonggst.module.main.bean.UserBean;

import java.util.List;

public class HomePresenter extends BasePresenterImpl<HomeContract.IHomeView, HomeModel> implements HomeContract.IHomePresenter {


    @Override
    public void initBannerData(int page, int size, int option) {
        getModel().initBannerData(page, size, option, new IBaseListListener<HomeBannerBean.DataDTO>() {
            @Override
            public void loadSuccess(List<HomeBannerBean.DataDTO> list) {
                getView().showBannerSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showBannerFailure();
            }
        });
    }

    /**
     * 查询附近限流信息
     *
     * @param page 页数
     * @param size 每页展示条数
     * @param lat  当前位置维度
     * @param lng  当前位置经度
     */
    @Override
    public void initNearbyStationData(int page, int size, double lat, double lng) {
        // The view receives the ItemsDTO entries rather than the DataDTO page wrapper.
        getModel().initNearbyStationData(page, size, lat, lng, new IBaseListListener<HomeNearbyStationBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<HomeNearbyStationBean.DataDTO.ItemsDTO> list) {
                getView().showNearbyStationSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showNearbyStationFailure();
            }
        });
    }


    /**
     * 查询附近服务区信息
     *
     * @param page 页数
     * @param size 每页展示条数
     * @param lat  当前位置维度
     * @param lng  当前位置经度
     */
    @Override
    public void initNearbyServiceAreaData(int page, int size, double lat, double lng) {
        // Same shape as the nearby-station query, but with its own view callbacks, so one section
        // can fail while the other succeeds.
        getModel().initNearbyServiceAreaData(page, size, lat, lng, new IBaseListListener<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> list) {
                getView().showNearbyServiceAreaSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showNearbyServiceAreaFailure();
            }
        });
    }


    /**
     * 精彩纷呈视频
     *
     * @param page 页数
     */
    @Override
    public void initVideoData(int page) {
        // Video and voice lists (initVoiceData below) take only a page number; the page size is
        // left to the model.
        getModel().initVideoData(page, new IBaseListListener<HomeVideoBean.DataDTO>() {
            @Override
            public void loadSuccess(List<HomeVideoBean.DataDTO> list) {
                getView().showVideoDataSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showVideoDataFailure();
            }
        });
    }

    /**
     * 精彩纷呈语音
     *
     * @param page 页数
     */
    @Override
    public void initVoiceData(int page) {
        getModel().initVoiceData(page, new IBaseListListener<HomeVoiceBean.DataDTO>() {
            @Override
            public void loadSuccess(List<HomeVoiceBean.DataDTO> list) {
                getView().showVoiceDataSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showVoiceDataFailure();
            }
        });
    }

    /**
     * 查询实时路况
     *
     * @param page     页数
     * @param pageSize 每页展示条数
     * @param roadName
     */
    @Override
    public void initRoadData(int page, int pageSize, String roadName) {
        // The failure override is declared before success here. Order has no effect, because each
        // callback still maps to its own view method.
        getModel().initRoadData(page, pageSize, roadName, new IBaseListListener<HomeRoadBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadFailure(String msg) {
                getView().showRoadDataFailure();
            }

            @Override
            public void loadSuccess(List<HomeRoadBean.DataDTO.ItemsDTO> list) {
                getView().showRoadDataSuccess(list);
            }
        });
    }

    /**
     * 查询实时资讯/公告
     *
     * @param page        页数
     * @param pageSize    每页展示条数
     * @param noticeTypes
     */
    @Override
    public void initNewsData(int page, int pageSize, String noticeTypes) {
        getModel().initNewsData(page, pageSize, noticeTypes, new IBaseListListener<HomeNewsBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<HomeNewsBean.DataDTO.ItemsDTO> list) {
                // noticeTypes picks the target section. Exactly "normal" (case-sensitive) updates
                // the normal-news section; any other value, null included, updates the general
                // news section. The listener captures the value, so calls made with different
                // types each land in their own section.
                if ("normal".equals(noticeTypes)) {
                    getView().showNewsNormalDataSuccess(list);
                } else {
                    getView().showNewsDataSuccess(list);
                }
            }

            @Override
            public void loadFailure(String msg) {
                if ("normal".equals(noticeTypes)) {
                    getView().showNewsNormalDataFailure();
                } else {
                    getView().showNewsDataFailure();
                }
            }
        });
    }

    /**
     * 知识库视频列表
     *
     * @param option
     */
    @Override
    public void initKnowledge(int option) {
        // option is passed through unchanged. The HomeKnowledgeBannerBean entries from the model
        // go to the view's knowledge video callbacks.
        getModel().initKnowledge(option, new IBaseListListener<HomeKnowledgeBannerBean.DataDTO>() {
            @Override
            public void loadSuccess(List<HomeKnowledgeBannerBean.DataDTO> list) {
                getView().showKnowledgeVideoDataSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showKnowledgeVideoDataFailure();
            }
        });
    }

    @Override
    public void initUserInfo() {
        getModel().initUserInfo(new IBaseObjectListener<UserBean>() {
            @Override
            public void loadSuccess(UserBean bean) {
                getView().showUserInfoSuccess(bean);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showUserInfoFailure(msg);
            }
        });
    }

    @Override
    public void initHandmade() {
        // Receives a single DataDTO object through IBaseObjectListener rather than a list.
        getModel().initHandmade(new IBaseObjectListener<HandmadeHomeBean.DataDTO>() {
            @Override
            public void loadSuccess(HandmadeHomeBean.DataDTO dto) {
                getView().showHandmadeSuccess(dto);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showHandmadeFailure(msg);
            }
        });
    }

    @Override
    public void getKnowledgeVideoList(String id) {
        getModel().getKnowledgeVideoList(id, new IBaseListListener<KnowledgeVideoListBean.DataDTO>() {
            @Override
            public void loadSuccess(List<KnowledgeVideoListBean.DataDTO> list) {
                getView().showKnowledgeVideoList(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showErrorMessage(msg);
            }
        });
    }

    @Override
    public void initNearbyTravel(double lat, double lng, int page, int pageSize) {
        getModel().initNearbyTravel(lat, lng, page, pageSize, new IBaseListListener<HomeTravelBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> list) {
                getView().showHomeTravelSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showErrorMessage(msg);
            }
        });
    }


    @Override
    public void initNearbyStation(double lat, double lng) {
        getModel().initNearbyStation(lat, lng, new IBaseListListener<NearbyStationServiceBean.DataDTO>() {
            @Override
            public void loadSuccess(List<NearbyStationServiceBean.DataDTO> list) {
                getView().showNearbyStationServiceSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getWonderfulSound(int page,int pagesize) {
        getModel().getWonderfulSound(page,pagesize, new IBaseListListener<HomeWonderfulSoundBean.DataDTO>() {
            @Override
            public void loadSuccess(List<HomeWonderfulSoundBean.DataDTO> list) {
                getView().showWonderfulSoundListSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showWonderfulSoundListFailure(msg);
            }
        });
    }
}
