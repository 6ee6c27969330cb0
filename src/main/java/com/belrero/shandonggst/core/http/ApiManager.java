package com.belrero.shandonggst.core.http;

/**
 * Api管理
 */
public class ApiManager {

    // 短信登录
    public static final String MESSAGE_LOGIN = "https://api.highway-service.example/appserver/authentication/mobile";
    // 游客登录
    public static final String GET_VISITOR_TOKEN = "https://api.highway-service.example/appserver/authentication/device";
    // 退出登录
    public static final String LOGOUT = "https://api.highway-service.example/appserver/api/logout";
    // 获取用户信息
    public static final String GET_USER_INFO = "https://api.highway-service.example/appserver/api/user/info";
    // 绑定车辆
    public static final String POST_BIND_CAR = "https://api.highway-service.example/appserver/api/user/addVehicle";
    // 解绑车辆
    public static final String DELETE_BIND_CAR = "https://api.highway-service.example/appserver/api/user/unbindVehicle";
    // 设置默认车辆
    public static final String SET_DEFAULT_CAR = "https://api.highway-service.example/appserver/api/user/defaultVehicleInfo";
    // 修改用户信息
    public static final String POST_EDIT_NICKNAME = "https://api.highway-service.example/appserver/api/user/modify";
    // 刷新token
    public static final String REFRESH_TOKEN = "https://api.highway-service.example/appserver/oauth/token";
    // 验证token
    public static final String CHECK_TOKEN = "https://api.highway-service.example/appserver/oauth/check_token";
    // 检测是否在高速公路内, 中心点附近高速公路情况
    public static final String CHECK_LOCATION_IN_ROAD = "https://api.highway-service.example/intelligencewxxcxV2/reference/getPointInfo";
    // 发送短信验证码
    public static final String POST_SEND_MESSAGE_CODE = "https://api.highway-service.example/appserver/api/sms/send/";
    // 获取主界面底部滚动条
    public static final String GET_TIPS = "https://api.highway-service.example/intelligencewxxcxV2/notice/query";
    // 预估路费
    public static final String DO_COST_ESTIMATE = "https://api.highway-service.example/intelligencewxxcxV2/traffic/predictionMoney";
    // 获取收费站
    public static final String GET_COST_ESTIMATE_STATION = "https://api.highway-service.example/intelligencewxxcxV2/traffic/stationfind";
    // 获取地图天气信息
    public static final String GET_WEATHER_REPORT = "https://api.highway-service.example/intelligencewxxcxV2/weather/getWeatherReportInfo";
    // 获取地图天气预警信息
    public static final String GET_WEATHER_WARNING = "https://api.highway-service.example/intelligencewxxcxV2/weather/getWeatherWarninfo";
    // 车牌省简称列表
    public static final String GET_COST_ESTIMATE_PROVINCE = "https://api.highway-service.example/intelligencewxxcxV2/traffic/getBrandByStationName";
    // 提交一键救援
    public static final String POST_SUBMIT_ONE_KEY_HELP = "https://api.highway-service.example/intelligencewxxcxV2/rescue/rescueInfo";
    // 获取微信小程序静态资讯
    public static final String GET_VIDEO_LIST = "https://api.highway-service.example/intelligencewxxcxV2/uploadVideo/query";
    // 主界面信息列表
    public static final String GET_VIDEO = "https://api.highway-service.example/intelligencewxxcxV2/uploadVideo/query";
    // 新闻列表
    public static final String GET_NEWS_LIST = "https://api.highway-service.example/intelligencewxxcxV2/notice/query";
    // 新闻详情
    public static final String GET_NEWS_INFO = "https://api.highway-service.example/intelligencewxxcxV2/notice/getById";
    // 获取高速事件信息
    public static final String GET_EVENT_LIST = "https://api.highway-service.example/intelligencewxxcxV2/manorJtMap/getProvinceEvtInfo";
    // 按类型和编码查询
    public static final String GET_VIDEO_SHOW = "https://api.highway-service.example/appserver/api/findByTypeAndCode";
    // 营业网点查询
    public static final String GET_HANDMADE = "https://api.highway-service.example/intelligencewxxcxV2/handMade/find";
    // 简配营业网点查询接口
    public static final String GET_HANDMADE_INFO = "https://api.highway-service.example/intelligencewxxcxV2/makeservicecontroller/query";
    // 获取收费站信息
    public static final String GET_STATION_LIST = "https://api.highway-service.example/intelligencewxxcxV2/station/getStationInfo";
    // 公告
    public static final String GET_NOTICE = "https://api.highway-service.example/intelligencewxxcxV2/notice/query";
    // 附近收费站
    public static final String GET_NEARBY_STATION = "https://api.highway-service.example/intelligencewxxcxV2/roadServiceareaDetail/nearestStation";
    // 附近收费站及服务区
    public static final String NEARBY_STATION_SERVICE_4 = "https://api.highway-service.example/intelligencewxxcxV2/station/getNearStationArea";
    // 附近服务区
    public static final String GET_NEARBY_SERVICE_AREA = "https://api.highway-service.example/intelligencewxxcxV2/roadServiceareaDetail/nearestServicearea";
    // 获取车辆定位信息
    public static final String GET_MY_LOCATION = "https://api.highway-service.example/intelligencewxxcxV2/reference/getPointInfo";
    // 添加订阅
    public static final String ADD_SUBSCRIBE = "https://api.highway-service.example/intelligencewxxcxV2/subscribe/addSubscribe";
    // 取消节点订阅
    public static final String CANCEL_SUBSCRIBE_STATION = "https://api.highway-service.example/intelligencewxxcxV2/subscribe/cancelSubscribe";
    // 获取订阅列表
    public static final String GET_SUBSCRIBE_LIST = "https://api.highway-service.example/intelligencewxxcxV2/subscribe/querySubscribeList";
    // 全省收费站
    public static final String GET_SUBSCRIBE_ALL_STATION = "https://api.highway-service.example/intelligencewxxcxV2/manorJtMap/findAllStationsSdhs";
    // 服务区首页信息列表
    public static final String GET_SERVICE_AREA_LIST = "https://api.highway-service.example/intelligencewxxcxV2/roadServiceareaDetail/nearestServicearea";
    // 查询加油服务区信息(加油)列表
    public static final String SERVICE_AREA_OIL_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryOil";
    // 服务区加油列表 - 详细信息(加油)
    public static final String SERVICE_AREA_OIL_SERVICE_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryOilServiceareaList";
    // 服务区加油列表内油价信息 - 最新一期(加油-获取油价)
    public static final String SERVICE_AREA_OIL_PRICE = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/getOilPrice";
    // 查询充电桩信息列表(充电桩)
    public static final String SERVICE_AREA_CHARGE_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryCharge";
    // 查询服务区充电列表 - 详细(充电桩-服务区详细信息、详情列表)
    public static final String SERVICE_AREA_CHARGE_SERVICE_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryChargeServiceareaList";
    // 获取充电桩指定信息(充电桩-点位信息)
    public static final String SERVICE_AREA_CHARGE_PILE_DETAILS = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryChargeDetail";
    // 查询宝妈婴儿服务区列表信息(宝妈婴儿)
    public static final String SERVICE_AREA_MOM_BABY_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryBabyRoom";
    // 查询服务区宝妈婴儿列表 - 详细(宝妈婴儿-服务区详情)
    public static final String SERVICE_AREA_MOM_BABY_SERVICE_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryBabyRoomServiceareaList";
    // 查询司机之家服务列表(司机之家)
    public static final String SERVICE_AREA_DRIVER_HOME_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryDriverHome";
    // 查询服务区司机之家列表 - 详情
    public static final String SERVICE_AREA_DRIVER_HOME_SERVICE_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryDriverHomeServiceareaList";
    // 查询特色餐饮服务信息(特色餐饮)
    public static final String SERVICE_AREA_RESTAURANT_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryRestaurant";
    // 查询服务区特色餐饮服务列表 - 详细
    public static final String SERVICE_AREA_RESTAURANT_SERVICE_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryRestaurantServiceareaList";
    // 查询特色商铺信息(特色商铺)
    public static final String SERVICE_AREA_SHOP_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryTrade";
    // 查询服务区特色商铺列表 - 详细(特色商铺-服务区详细信息)
    public static final String SERVICE_AREA_SHOP_SERVICE_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryTradeServiceareaList";
    // 获取服务区控制数值(游客首页数字统计信息)
    public static final String GET_SERVICE_AREA_COUNT = "https://api.highway-service.example/intelligencewxxcxV2/roadServiceareaDetail/queryControlCount";
    // 获取首页司机打卡信息接口
    public static final String GET_SIGN_LIST = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/queryClockInList";
    // 打卡
    public static final String SPEED_SIGN = "https://api.highway-service.example/intelligencewxxcxV2/serviceareaSupport/clockIn";
    // 第三方设施统计
    public static final String GET_SERVICE_AREA_CHARGING_FILE_DATA = "https://api.highway-service.example/intelligencewxxcxV2/ThirdFacility/getXcxThirdFacilityCount";
    // 短视频列表信息
    public static final String HOME_WONDERFUL_SOUNDS = "https://api.highway-service.example/intelligencewxxcxV2/scenicSpot/queryShortVideoPage";
    // 上传用户头像
    public static final String UPLOAD_USER_AVATAR = "http://203.0.113.10/qltedp/a/app/user/modifyHead";
    // 出行列表
    public static final String NEARBY_TRAVEL_LIST = "https://api.highway-service.example/intelligencewxxcxV2/scenicSpot/query";
    // 获取距离车最近的景点
    public static final String GET_NEARBY_SCENERY = "http://203.0.113.10/qltedp/a/app/Tour/getNearTour";
    // 获取融合链的广告视图
    public static final String GET_KNOWLEDGE_BANNER = "https://api.highway-service.example/intelligencewxxcxV2/uploadVideo/queryBannerInfo";
    // 获取首页轮播图
    public static final String GET_MAIN_BANNER = "https://api.highway-service.example/intelligencewxxcxV2/uploadVideo/queryBannerInfo";
    // 获取融合链短视频
    public static final String GET_KNOWLEDGE_VIDEO_LIST = "https://api.highway-service.example/intelligencewxxcxV2/uploadVideo/queryShortVideo";
    // 获取绑定车辆信息
    public static final String GET_BIND_CAR = "http://203.0.113.10/qltedp/bizUserVlp/list";
    // 埋点统计
    public static final String EVENT_TRACKING = "https://api.highway-service.example/intelligencewxxcxV2/visitdetail/add";
    // 收费站小时流量
    public static final String STATION_FLOW = "https://api.highway-service.example/intelligencewxxcxV2/toll/exenFlowHour";

    /**
     * 获取当前时间的今天油价
     */
    public static final String GET_TODAY_OIL_PRICE = "http://203.0.113.10/qltedp/a/app/oilPriceWeek/getOilPriceWeek";


    /**
     * 获取枢纽互通列表
     */
    public static final String GET_HUB_INTERCHANGE_LIST = "https://api.highway-service.example/intelligencewxxcxV2/manorJtMap/findAllOverPasses";

    /**
     * 用户协议
     */
    public static final String USER_AGREEMENT = "https://api.highway-service.example/policy/#/pages/protocol/protocol";

    /**
     * 隐私政策
     */
    public static final String PRIVACY_POLICY = "https://api.highway-service.example/policy/#/pages/privacyPolicy/privacyPolicy";
}
