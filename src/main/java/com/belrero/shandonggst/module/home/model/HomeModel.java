/*
 * Fetches the home screen's remote content: banners, nearest stations and service areas, videos
 * and voice items, notices, the user profile, handmade content, knowledge videos, guided audio
 * items, nearby scenic spots and station areas. Every method builds query values, a JSON body or
 * headers and hands one request to the OkGoUtils singleton with the version string "v1" and an
 * anonymous OnResultListener. Results reach the caller only through the listener it passed in.
 * Every success handler except the one in initUserInfo first runs the reply through
 * Utils.splicingResultJson, then parses it with a new Gson into a bean and forwards only its inner
 * list or object. The class keeps no fields of its own. initUserInfo is the one method that writes
 * shared state: it copies profile fields into the UserInfoManager singleton before reporting
 * success, and initHandmade reads that singleton to choose its token.
 */
package com.belrero.shandonggst.module.home.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.Utils;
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
import com.belrero.shandonggst.module.knowledge.bean.KnowledgeVideoListBean;
import com.belrero.shandonggst.module.main.bean.UserBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each method builds its parameters, sends one request through OkGoUtils and reports back through
 * the given listener from the OnResultListener callbacks. loadFailure(null) covers two cases: a
 * reply with no usable data, and, in several methods, onError itself. Callers therefore cannot
 * count on a message. onErrorNet gives loadFailure(null) too. onErrorToken outside the three
 * retrying methods only runs the base handling and calls neither listener method.
 */
public class HomeModel implements HomeContract.IHomeModel {
    /**
     * Requests banner entries filtered by scene, media type and status. The state argument is sent
     * under the key status, so renaming the parameter must not change that key. Success needs a
     * non-empty data list; an empty list is reported as a failure, never as an empty success.
     */
    @Override
    public void initBannerData(int sceneType, int mediaType, int state, IBaseListListener<HomeBannerBean.DataDTO> listener) {

        Map<String, Object> maps = new HashMap<>();
        maps.put("sceneType", sceneType);
        maps.put("mediaType", mediaType);
        maps.put("status", state);
        // The second argument is null here, while the getHasHeader calls further down put their
        // HttpHeaders object in that place, so this request adds no session or Authorization
        // header of its own.
        OkGoUtils.getInstance().get("https://gateway.example/intelligencewxxcxV2/uploadVideo/queryBannerInfo", null, maps, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                // onLoading only forwards to the base listener; nothing is shown or recorded at
                // this level, and the same holds in every method below.
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is transformed by Utils.splicingResultJson before parsing.
                // initUserInfo parses the raw reply instead, so the two paths read different input
                // and must not be swapped.
                String json = Utils.splicingResultJson(result);
                // A new Gson is made for each reply. Gson returns null for an empty input string,
                // which the next line catches; malformed JSON makes it throw JsonSyntaxException,
                // which nothing in this callback catches.
                HomeBannerBean bean = new Gson().fromJson(json, HomeBannerBean.class);
                // A null bean leaves data null, so a missing bean and a missing list end in the
                // same failure branch.
                List<HomeBannerBean.DataDTO> data = bean != null ? bean.getData() : null;
                if (data != null && !data.isEmpty()) {
                    listener.loadSuccess(data);
                } else {
                    // 出错
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                // This path forwards the raw result string as the failure text, so the listener
                // may get a message here but null from the empty-reply branch above.
                super.onError(result);
                // 出错
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                // A network failure carries no text, so listeners have to supply their own message
                // for it.
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    /**
     * Pages through stations nearest to a coordinate. Page and limit go into the query unchanged,
     * so their base and range are the endpoint's. The list comes from data.items rather than data,
     * and an empty page counts as a failure, so a caller paging past the last station sees
     * loadFailure(null).
     */
    @Override
    public void initNearbyStationData(int page, int limit, double lat, double lng, IBaseListListener<HomeNearbyStationBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", limit);
        // Coordinates go under lat and lng here; the scenic-spot and station-area requests further
        // down use lon for longitude, so each key must stay matched to its own endpoint.
        maps.put("lat", lat);
        maps.put("lng", lng);
        OkGoUtils.getInstance().get("https://gateway.example/intelligencewxxcxV2/roadServiceareaDetail/nearestStation", null, maps, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HomeNearbyStationBean bean = new Gson().fromJson(json, HomeNearbyStationBean.class);
                HomeNearbyStationBean.DataDTO data = bean != null ? bean.getData() : null;
                // All three levels are checked in order: bean, data, then items. Example: a reply
                // whose data holds an items array of length zero reaches the else branch.
                if (data != null && data.getItems() != null && !data.getItems().isEmpty()) {
                    listener.loadSuccess(data.getItems());
                } else {
                    // 出错
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    /**
     * Same request shape as initNearbyStationData, but with the nearestServicearea path and the
     * service-area bean; a change to the paging or coordinate keys likely belongs in both.
     */
    @Override
    public void initNearbyServiceAreaData(int page, int limit, double lat, double lng, IBaseListListener<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", limit);
        maps.put("lat", lat);
        maps.put("lng", lng);
        // Parameters and headers match the station query exactly; only the path and the parsed
        // bean differ.
        OkGoUtils.getInstance().get("https://gateway.example/intelligencewxxcxV2/roadServiceareaDetail/nearestServicearea", null, maps, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HomeNearbyServiceAreaBean bean = new Gson().fromJson(json, HomeNearbyServiceAreaBean.class);
                HomeNearbyServiceAreaBean.DataDTO data = bean != null ? bean.getData() : null;
                if (data != null && data.getItems() != null && !data.getItems().isEmpty()) {
                    listener.loadSuccess(data.getItems());
                } else {
                    // 出错
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    /**
     * Fetches the uploaded-video list for one type. initVoiceData sends the same query to the same
     * path and differs only in the bean Gson fills, so the type value is the only request-side
     * difference between the two.
     */
    @Override
    public void initVideoData(int type, IBaseListListener<HomeVideoBean.DataDTO> listener) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        OkGoUtils.getInstance().get("https://gateway.example/intelligencewxxcxV2/uploadVideo/query", null, maps, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HomeVideoBean bean = new Gson().fromJson(json, HomeVideoBean.class);
                // Here the list is data itself, with no items wrapper, unlike the paged calls.
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    listener.loadSuccess(bean.getData());
                } else {
                    // 出错
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    /**
     * Mirrors initVideoData with the same URL and type key; the reply is read into HomeVoiceBean,
     * so the fields the caller sees depend on that bean, not on the request.
     */
    @Override
    public void initVoiceData(int type, IBaseListListener<HomeVoiceBean.DataDTO> listener) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        OkGoUtils.getInstance().get("https://gateway.example/intelligencewxxcxV2/uploadVideo/query", null, maps, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HomeVoiceBean bean = new Gson().fromJson(json, HomeVoiceBean.class);
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    listener.loadSuccess(bean.getData());
                } else {
                    // 出错
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    /**
     * Queries notices. The type string is passed through as noticeTypes without any check, so null
     * or an empty string goes out as given. initNewsData issues the identical request and differs
     * only in the bean it parses into.
     */
    @Override
    public void initRoadData(int page, int limit, String type, IBaseListListener<HomeRoadBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("noticeTypes", type);
        maps.put("page", page);
        maps.put("limit", limit);
        OkGoUtils.getInstance().get("https://gateway.example/intelligencewxxcxV2/notice/query", null, maps, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HomeRoadBean bean = new Gson().fromJson(json, HomeRoadBean.class);
                // Example: asking for page 3 with limit 10 past the last notice returns an empty
                // items list and ends in loadFailure(null), which callers cannot tell apart from a
                // missing data object.
                if (bean != null && bean.getData() != null && bean.getData().getItems() != null && !bean.getData().getItems().isEmpty()) {
                    listener.loadSuccess(bean.getData().getItems());
                } else {
                    // 出错
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    /**
     * Same notice request and key order as initRoadData; if the endpoint's parameters change, both
     * methods need the same change.
     */
    @Override
    public void initNewsData(int page, int limit, String type, IBaseListListener<HomeNewsBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("noticeTypes", type);
        maps.put("page", page);
        maps.put("limit", limit);
        OkGoUtils.getInstance().get("https://gateway.example/intelligencewxxcxV2/notice/query", null, maps, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HomeNewsBean bean = new Gson().fromJson(json, HomeNewsBean.class);
                if (bean != null && bean.getData() != null && bean.getData().getItems() != null && !bean.getData().getItems().isEmpty()) {
                    listener.loadSuccess(bean.getData().getItems());
                } else {
                    // 出错
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    /**
     * banner 知识视频
     *
     * @param sceneType
     * @param listener
     */
    @Override
    public void initKnowledge(int sceneType, IBaseListListener<HomeKnowledgeBannerBean.DataDTO> listener) {
        // Only sceneType is sent, while initBannerData calls the same path with mediaType and
        // status as well.
        Map<String, Object> maps = new HashMap<>();
        maps.put("sceneType", sceneType);

        OkGoUtils.getInstance().get("https://gateway.example/intelligencewxxcxV2/uploadVideo/queryBannerInfo", null, maps, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                String json = Utils.splicingResultJson(result);
                // The same endpoint's reply is read into HomeKnowledgeBannerBean rather than
                // HomeBannerBean, so the two banner calls expose different bean types for one
                // path.
                HomeKnowledgeBannerBean bean = new Gson().fromJson(json, HomeKnowledgeBannerBean.class);
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    /** 数据 */
                    List<HomeKnowledgeBannerBean.DataDTO> data = bean.getData();
                    listener.loadSuccess(data);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);

                // 出错
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });

    }

    /**
     * Loads the user profile with no query parameters, stores each field in UserInfoManager and
     * then hands the whole bean to the listener.
     */
    @Override
    public void initUserInfo(IBaseObjectListener<UserBean> listener) {
        OkGoUtils.getInstance().get("https://gateway.example/appserver/api/user/info", null, null, "v1",
                new OnResultListener() {
                    @Override
                    public void onLoading() {
                        super.onLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The raw reply is parsed directly, without Utils.splicingResultJson, and
                        // the bean's code field, not the data field, decides success.
                        UserBean bean = new Gson().fromJson(result, UserBean.class);
                        if (bean != null) {
                            // Only this exact code string counts as success. Any other code sends
                            // the server's msg to loadFailure, and nothing in UserInfoManager is
                            // written on that path.
                            if ("P00000".equals(bean.getCode())) {
                                /** 用户信息 */
                                UserBean.DataDTO info = bean.getData();
                                String id = info.getUserId();
                                // Every field is stored with UserInfoMethod.SET before the
                                // listener runs, so a listener that reads UserInfoManager inside
                                // loadSuccess already sees the new values.
                                UserInfoManager.getInstance().userId(UserInfoMethod.SET, id);
                                String avatarUrl = info.getAvatarUrl();
                                UserInfoManager.getInstance().userAvatar(UserInfoMethod.SET, avatarUrl);
                                String nickName = info.getNickName();
                                UserInfoManager.getInstance().userNickName(UserInfoMethod.SET, nickName);
                                String phone = info.getPhone();
                                UserInfoManager.getInstance().userPhone(UserInfoMethod.SET, phone);
                                Integer gender = info.getGender();
                                // A null gender is stored as 0 instead of being unboxed, which
                                // would throw NullPointerException.
                                if (gender != null) {
                                    UserInfoManager.getInstance().userSex(UserInfoMethod.SET, gender);
                                } else {
                                    UserInfoManager.getInstance().userSex(UserInfoMethod.SET, 0);
                                }
                                // Name, age and email pass through TextUtil.isEmptyConvert before
                                // storing, while user id, avatar, nickname, phone and union id are
                                // stored exactly as returned.
                                String name = TextUtil.isEmptyConvert(info.getName());
                                UserInfoManager.getInstance().userName(UserInfoMethod.SET, name);
                                String age = TextUtil.isEmptyConvert(info.getAge());
                                UserInfoManager.getInstance().userAge(UserInfoMethod.SET, age);
                                String email = TextUtil.isEmptyConvert(info.getEmail());
                                UserInfoManager.getInstance().userEmail(UserInfoMethod.SET, email);
                                String unionId = info.getUnionId();
                                UserInfoManager.getInstance().userUnionId(UserInfoMethod.SET, unionId);
                                long createTime = info.getCreateTime();
                                UserInfoManager.getInstance().userCreateTime(UserInfoMethod.SET, createTime);
                                List<UserBean.DataDTO.VehicleInfosDTO> vehicleInfos = info.getVehicleInfos();
                                // 拼接json
                                String vehicleMessage = "{\"data\":[";
                                // Each vehicle appends one object followed by a comma. id,
                                // vehiclePlate and vehiclePlateColor are written inside quotes, so
                                // a null id or plate becomes the quoted word null. defaultVehicle
                                // is written without quotes, so the text is valid JSON only when
                                // its value prints as a JSON literal such as true or 1.
                                for (UserBean.DataDTO.VehicleInfosDTO item : vehicleInfos) {
                                    vehicleMessage = vehicleMessage + "{";
                                    vehicleMessage = vehicleMessage + "\"id\":\"" + item.getId() + "\",";
                                    vehicleMessage = vehicleMessage + "\"vehiclePlate\":\"" + item.getVehiclePlate() + "\",";
                                    vehicleMessage = vehicleMessage + "\"vehiclePlateColor\":\"" + TextUtil.isEmptyConvert(item.getVehiclePlateColor()) + "\",";
                                    vehicleMessage = vehicleMessage + "\"defaultVehicle\":" + item.getDefaultVehicle();
                                    vehicleMessage = vehicleMessage + "},";
                                }
                                // Removes the comma left after the last object. Example: two
                                // vehicles give the opening text plus two objects each followed by
                                // a comma; this drops the final comma and the next step closes the
                                // array and object. With no vehicles this is skipped and the
                                // stored text is {"data":[]}.
                                if (!vehicleInfos.isEmpty()) {
                                    vehicleMessage = vehicleMessage.substring(0, vehicleMessage.length() - 1);
                                }
                                vehicleMessage = vehicleMessage + "]}";
                                // The vehicle list is stored as this one string, not as a list of
                                // objects.
                                UserInfoManager.getInstance().userVehicle(UserInfoMethod.SET, vehicleMessage);

                                // The full UserBean, including code and msg, is passed on, not
                                // just its data.
                                listener.loadSuccess(bean);
                            } else {
                                listener.loadFailure(bean.getMsg());
                            }
                        } else {
                            listener.loadFailure(null);
                        }
                    }


                    @Override
                    public void onError(String result) {
                        super.onError(result);
                        listener.loadFailure(result);
                    }

                    @Override
                    public void onErrorNet() {
                        super.onErrorNet();
                        listener.loadFailure(null);
                    }

                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                    }
                });
    }

    /**
     * 小巧手
     *
     * @param listener
     */
    @Override
    public void initHandmade(IBaseObjectListener<HandmadeHomeBean.DataDTO> listener) {

        // Headers are built once at call time: a fixed session value plus an Authorization token
        // chosen by login state. A token that changes after this point does not affect the
        // request.
        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_ID");
        // loginState is read with false as its default, so when no state is stored the visitor
        // token is used; the user token is read only when loginState returns true.
        if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
            headers.put("Authorization", UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", true));
        } else {
            headers.put("Authorization", UserInfoManager.getInstance().visitToken(UserInfoMethod.GET, "", true));
        }

        // No query parameters are sent; the headers are all this request adds.
        OkGoUtils.getInstance().getHasHeader("https://gateway.example/intelligencewxxcxV2/handMade/find", headers, null, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HandmadeHomeBean bean = new Gson().fromJson(json, HandmadeHomeBean.class);
                // Only the data object is checked, so its inner fields may still be null or empty
                // when loadSuccess runs, and callers must guard them.
                if (bean != null) {
                    if (bean.getData() != null) {
                        HandmadeHomeBean.DataDTO data = bean.getData();
                        listener.loadSuccess(data);
                    } else {
                        // 出错
                        listener.loadFailure(null);
                    }
                } else {
                    // 出错
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    /**
     * 知识列表
     *
     * @param title
     */
    @Override
    public void getKnowledgeVideoList(String title, IBaseListListener<KnowledgeVideoListBean.DataDTO> listener) {
        // The body map is sent with upJson rather than as query values like the get calls. When
        // TextUtil.isEmpty reports the title empty, no title key is put, so the body then carries
        // no title at all.
        Map<String, Object> bodyMap = new HashMap<>();
        if (!TextUtil.isEmpty(title)) {
            bodyMap.put("title", title);
        }

        OkGoUtils.getInstance().upJson("https://gateway.example/intelligencewxxcxV2/uploadVideo/queryShortVideo", bodyMap, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                KnowledgeVideoListBean bean = new Gson().fromJson(json, KnowledgeVideoListBean.class);
                // A list with no entries is a failure here, so an empty search result reaches the
                // caller as loadFailure(null).
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    List<KnowledgeVideoListBean.DataDTO> data = bean.getData();
                    listener.loadSuccess(data);
                } else {
                    // 出错
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(null);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    /**
     * 精彩导览
     *
     * @param page
     * @param limit
     * @param listener
     */
    @Override
    public void getWonderfulSound(int page, int limit, IBaseListListener<HomeWonderfulSoundBean.DataDTO> listener) {

        // Page and limit go into the map passed to getHasHeader. Among the header-bearing calls
        // only this one sets Content-Type to JSON, and unlike initHandmade it adds no
        // Authorization header.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("page", page);
        bodyMap.put("limit", limit);

        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_ID");
        headers.put("Content-Type", "application/json");
        OkGoUtils.getInstance().getHasHeader("https://gateway.example/intelligencewxxcxV2/scenicSpot/queryShortVideoPage", headers, bodyMap, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HomeWonderfulSoundBean bean = new Gson().fromJson(json, HomeWonderfulSoundBean.class);
                // An empty page yields a fixed no-more-data message instead of null, so callers
                // can show it directly when paging runs past the end; every other failure in this
                // method still gives null.
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    List<HomeWonderfulSoundBean.DataDTO> data = bean.getData();
                    listener.loadSuccess(data);
                } else {
                    // 出错
                    listener.loadFailure("已无更多数据");
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(null);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // On token expiry the base handling runs first and then the whole method runs
                // again with the same page, limit and listener, rebuilding headers and body; the
                // listener hears only the outcome of the repeated request.
                getWonderfulSound(page, limit, listener);
            }
        });
    }

    /**
     * 附近旅游
     *
     * @param lat
     * @param lon
     * @param page
     * @param limit
     * @param listener
     */
    @Override
    public void initNearbyTravel(double lat, double lon, int page, int limit, IBaseListListener<HomeTravelBean.DataDTO.ItemsDTO> listener) {

        // Longitude goes under lon, and only the session header is added, with no Authorization or
        // Content-Type.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("lat", lat);
        bodyMap.put("lon", lon);
        bodyMap.put("page", page);
        bodyMap.put("limit", limit);

        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_ID");

        OkGoUtils.getInstance().getHasHeader("https://gateway.example/intelligencewxxcxV2/scenicSpot/query", headers, bodyMap, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HomeTravelBean bean = new Gson().fromJson(json, HomeTravelBean.class);
                // As in the other paged calls, an empty items list counts as a failure, so the
                // last page past the end yields loadFailure(null).
                if (bean != null && bean.getData() != null && bean.getData().getItems() != null && !bean.getData().getItems().isEmpty()) {
                    listener.loadSuccess(bean.getData().getItems());
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(null);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // The retry comes after the base token handling, so whatever that handling updates
                // is in place before the new request and its headers are built.
                initNearbyTravel(lat, lon, page, limit, listener);
            }
        });
    }

    /**
     * 附近服务区
     *
     * @param lat
     * @param lon
     * @param listener
     */
    @Override
    public void initNearbyStation(double lat, double lon, IBaseListListener<NearbyStationServiceBean.DataDTO> listener) {

        // Sends only the coordinate pair, with no paging, so the reply is a single list rather
        // than a page.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("lat", lat);
        bodyMap.put("lon", lon);

        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_ID");

        OkGoUtils.getInstance().getHasHeader("https://gateway.example/intelligencewxxcxV2/station/getNearStationArea", headers, bodyMap, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                NearbyStationServiceBean bean = new Gson().fromJson(json, NearbyStationServiceBean.class);
                // Only null is checked here: an empty list still reaches loadSuccess, unlike the
                // other list methods, so listeners of this call must handle an empty result
                // themselves.
                if (bean != null && bean.getData() != null) {
                    List<NearbyStationServiceBean.DataDTO> data = bean.getData();
                    listener.loadSuccess(data);
                } else {
                    // 出错
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // 出错
                listener.loadFailure(null);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // Repeats the request with the same coordinates and listener after the base token
                // handling has run; each token expiry leads to one more request.
                initNearbyStation(lat, lon, listener);
            }
        });
    }


}
