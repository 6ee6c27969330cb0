package com.belrero.shandonggst.core.manager;

/*
 * 用于统一管理事件消息的 code
 */
public enum EventMessageCode {
    // 更新账户信息
    REFRESH_USER_INFO,
    // 更新绑定车辆信息
    REFRESH_BIND_CAR_LIST,
    // 路况信息跳转
    TOGGLE_TO_ROAD,
    // 更新首页状态
    REFRESH_HOME_PAGE,
    // 获取定位marker
    GET_MARKER,
    // 切换到服务界面
    TOGGLE_TO_SERVICE,
    // 刷新高速公路列表
    REFRESH_HIGH_SPEED_LIST,
    // 发送station信息
    SEND_TO_STATION_INFO,
}
