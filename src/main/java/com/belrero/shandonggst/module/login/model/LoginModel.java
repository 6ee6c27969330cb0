/*
 * Implements the three login calls over HTTP through the OkGoUtils singleton. Each call parses the
 * reply string with Utils.parseJson and turns every callback into one loadSuccess or loadFailure
 * on the listener. Both onError and onErrorNet count as failures. The profile load also copies
 * every profile field into UserInfoManager, and it reports success only after that is done.
 */
package com.belrero.shandonggst.module.login.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.ApiManager;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.login.bean.SendMessageBean;
import com.belrero.shandonggst.module.login.contract.LoginContract;
import com.belrero.shandonggst.module.main.bean.UserBean;
import com.belrero.shandonggst.module.splash.bean.UserTokenBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SMS code, SMS login and the user profile load. Offline, each call fails at once, so the login
 * screen never waits for an answer that cannot come.
 */
public class LoginModel implements LoginContract.ILoginModel {

    /**
     * Success needs a parsed reply whose code equals P00000 ignoring case. Otherwise the server's
     * msg is passed on, or the raw reply text when it did not parse at all.
     */
    @Override
    public void getMessageCode(String phone, IBaseObjectListener<SendMessageBean> listener) {
        // The endpoint ends in "/": the phone number is the last path segment.
        OkGoUtils.getInstance().post(ApiManager.POST_SEND_MESSAGE_CODE + phone, null, null, "v1", new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                SendMessageBean bean = Utils.parseJson(result, SendMessageBean.class);
                if (bean != null && "P00000".equalsIgnoreCase(bean.getCode())) {
                    listener.loadSuccess(bean);
                } else {
                    listener.loadFailure(bean != null ? bean.getMsg() : result);
                }
            }

            @Override
            public void onError(String error) {
                listener.loadFailure(error);
            }

            @Override
            public void onErrorNet() {
                // All three calls use this same fixed message when no network is available.
                listener.loadFailure("网络不可用");
            }
        });
    }

    @Override
    public void messageLogin(String phone, String code, String packageId, String type, IBaseObjectListener<UserTokenBean> listener) {
        // The four form fields go into one map, which is given to post as its third argument. A
        // null argument is stored in the map as null.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("packageId", packageId);
        map.put("type", type);
        OkGoUtils.getInstance().post(ApiManager.MESSAGE_LOGIN, null, map, "v1", new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                UserTokenBean bean = Utils.parseJson(result, UserTokenBean.class);
                // Success is judged by a non-empty access token, not by a reply code. A reply that
                // carries a token therefore counts as success whatever its code field says.
                if (bean != null && !TextUtil.isEmpty(bean.getAccess_token())) {
                    listener.loadSuccess(bean);
                } else {
                    // Unlike getMessageCode, the failure message here is the whole raw reply, not
                    // a msg field.
                    listener.loadFailure(result);
                }
            }

            @Override
            public void onError(String error) {
                listener.loadFailure(error);
            }

            @Override
            public void onErrorNet() {
                listener.loadFailure("网络不可用");
            }
        });
    }

    @Override
    public void initUserInfo(IBaseObjectListener<UserBean> listener) {
        // No user id or parameter is passed in this call.
        OkGoUtils.getInstance().get(ApiManager.GET_USER_INFO, null, null, "v1", new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                UserBean bean = Utils.parseJson(result, UserBean.class);
                // This check needs an exact, case-sensitive P00000 plus a non-null data object. If
                // either is missing, nothing is written to UserInfoManager.
                if (bean != null && "P00000".equals(bean.getCode()) && bean.getData() != null) {
                    // Stored as MineModel.initUserInfo stores it; Home and Mine redraw from these.
                    UserBean.DataDTO data = bean.getData();
                    UserInfoManager manager = UserInfoManager.getInstance();
                    manager.userId(UserInfoMethod.SET, data.getUserId());
                    manager.userAvatar(UserInfoMethod.SET, data.getAvatarUrl());
                    manager.userNickName(UserInfoMethod.SET, data.getNickName());
                    manager.userPhone(UserInfoMethod.SET, data.getPhone());
                    // A missing gender is stored as 0 instead of being passed on as null.
                    manager.userSex(UserInfoMethod.SET, data.getGender() != null ? data.getGender() : 0);
                    manager.userName(UserInfoMethod.SET, TextUtil.isEmptyConvert(data.getName()));
                    manager.userAge(UserInfoMethod.SET, TextUtil.isEmptyConvert(data.getAge()));
                    manager.userEmail(UserInfoMethod.SET, TextUtil.isEmptyConvert(data.getEmail()));
                    manager.userUnionId(UserInfoMethod.SET, data.getUnionId());
                    manager.userCreateTime(UserInfoMethod.SET, data.getCreateTime());
                    // {"data":[{"id","vehiclePlate","vehiclePlateColor","defaultVehicle"}]}, read back as VehicleBean
                    List<Map<String, Object>> vehicles = new ArrayList<>();
                    // With no vehicle list the JSON is still stored, as {"data":[]}.
                    if (data.getVehicleInfos() != null) {
                        for (UserBean.DataDTO.VehicleInfosDTO dto : data.getVehicleInfos()) {
                            // LinkedHashMap keeps the four keys in insertion order in the JSON.
                            // For example, two vehicles give a data array of two objects, each
                            // keyed id, vehiclePlate, vehiclePlateColor, defaultVehicle.
                            Map<String, Object> vehicle = new LinkedHashMap<>();
                            vehicle.put("id", dto.getId());
                            vehicle.put("vehiclePlate", dto.getVehiclePlate());
                            vehicle.put("vehiclePlateColor", TextUtil.isEmptyConvert(dto.getVehiclePlateColor()));
                            vehicle.put("defaultVehicle", dto.getDefaultVehicle());
                            vehicles.add(vehicle);
                        }
                    }
                    Map<String, Object> vehicleJson = new HashMap<>();
                    vehicleJson.put("data", vehicles);
                    // All vehicles are stored together as one JSON string, built with a fresh Gson
                    // instance.
                    manager.userVehicle(UserInfoMethod.SET, new Gson().toJson(vehicleJson));
                    // This is called only after every field above is stored, so the listener can
                    // read the new profile from the manager right away.
                    listener.loadSuccess(bean);
                } else {
                    // A reply that did not parse gives a null failure message here, not the raw
                    // text.
                    listener.loadFailure(bean == null ? null : bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                listener.loadFailure(error);
            }

            @Override
            public void onErrorNet() {
                listener.loadFailure("网络不可用");
            }
        });
    }
}
