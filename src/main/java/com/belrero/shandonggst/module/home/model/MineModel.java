/*
 * Fetches the signed-in user's bound vehicles, loads the user profile and sets a default vehicle,
 * each through one OkGoUtils request. Each request's OnResultListener parses the reply with Gson
 * and reports to the caller's listener. initUserInfo also writes every profile field into the
 * UserInfoManager singleton, including the vehicle list re-encoded as a JSON string. setDefault
 * reads the user id back from that same store, so it sends a real id only once initUserInfo or
 * other code has set it. A reply counts as success only when its status or code matches the
 * expected value; otherwise the server's message, or null when the body parsed to nothing, goes to
 * loadFailure.
 */
package com.belrero.shandonggst.module.home.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.home.bean.MineBindCarBean;
import com.belrero.shandonggst.module.home.bean.SetDefaultCarBean;
import com.belrero.shandonggst.module.home.contract.MineContract;
import com.belrero.shandonggst.module.main.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineModel implements MineContract.IMineModel {


    @Override
    public void getBindCar(String userId, IBaseListListener<MineBindCarBean.DataDTO> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        OkGoUtils.getInstance().get("http://203.0.113.10/qltedp/bizUserVlp/list", null, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MineBindCarBean bean = new Gson().fromJson(result, MineBindCarBean.class);
                // The status is compared ignoring case, so "ok" and "OK" both pass. A null bean,
                // which Gson returns for an empty body, falls to the failure branch.
                if (bean != null && "OK".equalsIgnoreCase(bean.getStatus())) {
                    if(bean.getData() != null && !bean.getData().isEmpty()) {
                        listener.loadSuccess(bean.getData());
                    } else {
                        listener.loadSuccess(new ArrayList<>());
                    }
                }else {
                    listener.loadFailure(bean == null ? null : bean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // Server errors and network failures both end in loadFailure, the network case
                // with a null message, so listeners must tolerate a null message.
                listener.loadFailure(msg);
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

    @Override
    public void initUserInfo(IBaseObjectListener<UserBean> listener) {

        OkGoUtils.getInstance().get("https://app.example/appserver/api/user/info", null, null, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserBean bean = new Gson().fromJson(result, UserBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    UserBean.DataDTO data = bean.getData();

                    String userId = data.getUserId();
                    UserInfoManager.getInstance().userId(UserInfoMethod.SET,userId);

                    //头像
                    String avatarUrl = data.getAvatarUrl();
                    UserInfoManager.getInstance().userAvatar(UserInfoMethod.SET, avatarUrl);

                    //昵称
                    String nickName = data.getNickName();
                    UserInfoManager.getInstance().userNickName(UserInfoMethod.SET, nickName);

                    //手机号
                    String phone = data.getPhone();
                    UserInfoManager.getInstance().userPhone(UserInfoMethod.SET,phone);

                    //性别
                    Integer gender = data.getGender();
                    // A missing gender is stored as 0, so the manager always receives an int.
                    if (gender != null) {
                        UserInfoManager.getInstance().userSex(UserInfoMethod.SET,gender);
                    } else {
                        UserInfoManager.getInstance().userSex(UserInfoMethod.SET, 0);
                    }

                    String name = TextUtil.isEmptyConvert(data.getName());
                    UserInfoManager.getInstance().userName(UserInfoMethod.SET,name);


                    String age = TextUtil.isEmptyConvert(data.getAge());
                    UserInfoManager.getInstance().userAge(UserInfoMethod.SET,age);

                    String email = TextUtil.isEmptyConvert(data.getEmail());
                    UserInfoManager.getInstance().userEmail(UserInfoMethod.SET,email);

                    String unionId = data.getUnionId();
                    UserInfoManager.getInstance().userUnionId(UserInfoMethod.SET,unionId);

                    long createTime = data.getCreateTime();
                    UserInfoManager.getInstance().userCreateTime(UserInfoMethod.SET, createTime);

                    //车牌
                    List<UserBean.DataDTO.VehicleInfosDTO> vehicleInfos = data.getVehicleInfos();
                    // Builds the vehicle list by hand as {"data":[...]}, where each entry has a
                    // quoted id, vehiclePlate and vehiclePlateColor and an unquoted
                    // defaultVehicle. For example, two vehicles give {"data":[{...},{...}]} once
                    // the trailing comma is cut, and an empty list gives {"data":[]}.
                    String vehicle = "{\"data\":";
                    vehicle = vehicle + "[";
                    for (UserBean.DataDTO.VehicleInfosDTO dto : vehicleInfos) {
                        vehicle = vehicle + "{";

                        vehicle = vehicle + "\"id\":" + "\"" + dto.getId() + "\"" + ",";

                        vehicle = vehicle + "\"vehiclePlate\":" + "\"" + dto.getVehiclePlate() + "\"" + ",";

                        String color = TextUtil.isEmptyConvert(dto.getVehiclePlateColor());
                        vehicle = vehicle + "\"vehiclePlateColor\":" + "\"" + color + "\"" + ",";

                        vehicle = vehicle + "\"defaultVehicle\":" + dto.getDefaultVehicle();

                        vehicle = vehicle + "}" + ",";
                    }

                    // drop the trailing comma after the last entry
                    if (!vehicleInfos.isEmpty()) {
                        // The isEmpty guard matters because with no entries the last character is
                        // the opening [, and cutting it would break the string.
                        vehicle = vehicle.substring(0, vehicle.length() - 1);
                    }

                    vehicle = vehicle + "]";

                    vehicle = vehicle + "}";

                    // Stored as one string, so any reader of userVehicle has to parse this exact
                    // JSON shape.
                    UserInfoManager.getInstance().userVehicle(UserInfoMethod.SET,vehicle);

                    listener.loadSuccess(bean);
                } else {
                    listener.loadFailure(bean == null ? null : bean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                listener.loadFailure(msg);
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

    @Override
    public void setDefault(String id, IBaseObjectListener<SetDefaultCarBean.DataDTO> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // This is the user id that initUserInfo writes into UserInfoManager.
        map.put("userInfoId", UserInfoManager.getInstance().userId(UserInfoMethod.GET,""));
        OkGoUtils.getInstance().upJson("https://app.example/appserver/api/user/defaultVehicleInfo", map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SetDefaultCarBean bean = new Gson().fromJson(result, SetDefaultCarBean.class);
                if (bean != null && "P00000".equalsIgnoreCase(bean.getCode())) {
                    listener.loadSuccess(bean.getData());
                } else {
                    listener.loadFailure(bean == null ? null : bean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                listener.loadFailure(msg);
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

}
