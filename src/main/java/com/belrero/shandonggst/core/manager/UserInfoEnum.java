/*
 * Lists the preference keys for user profile fields, login tokens, first-run flags and permission
 * records. Each constant holds the key string that UserInfoManager passes to SPUtils, and each key
 * has one accessor there.
 */
package com.belrero.shandonggst.core.manager;

public enum UserInfoEnum {
    USER_ID("userId"),
    NICK_NAME("nickName"),
    NAME("name"),
    AGE("age"),
    EMAIL("email"),
    PHONE("phone"),
    HEAD_AVATAR("headAvatar"),
    SEX("sex"),
    USER_CREATE_TIME("createTime"),
    USER_UNION_ID("userUnionId"),
    VEHICLE("vehicle"),
    QQ_CODE("qqCode"),
    WECHAT_CODE("wechatCode"),

    LOGIN_STATE("loginState"),

    VISIT_TOKEN("visitToken"),
    TOKEN_SCOPE("tokenScope"),
    TOKEN_TYPE("tokenType"),
    DEVICE_ID("deviceId"),
    USER_TOKEN("userToken"),
    REFRESH_TOKEN("refreshToken"),


    FIRST_OPEN("firstOpen"),  // 首次打开 app
    FIRST_PERMISSION("firstPermission"), // 首次打开权限提示
    FIRST_INSTALL("firstInstall"), // 是否第一次安装 app

    // 用来保存用户的草稿费用估算
    USER_COST_ESTIMATE_RECORD("costEstimateRecord"),
    // 权限请求记录
    FIRST_STORAGE_PERMISSION("firstStoragePermission"),
    FIRST_CAMERA_PERMISSION("firstCameraPermission"),
    FIRST_LOCATION_PERMISSION("firstLocationPermission"),
    ;
    /**
     * Key under which the manager saves this field. Changing it leaves values saved under the old
     * key unread, and GET then returns the caller's default.
     */
    public final String VALUE;

    UserInfoEnum(String value) {
        this.VALUE = value;
    }
}
