/*
 * Static fields shared across screens. Nothing here resets them, so each keeps its last written
 * value, and lat and lon read 0.0 until first written.
 */
package com.belrero.shandonggst.core.util;

import com.belrero.shandonggst.module.home.bean.SearchItemBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 全局数据：定位结果（LocationUtils 写入）、搜索选中项、微信 api
 */
public class Constant {

    public static double lat;
    public static double lon;
    public static String province;
    public static String city;
    public static String address;

    /**
     * 搜索页选中的项，交给路况页打点
     */
    public static SearchItemBean searchItemBean;

    public static IWXAPI wxapi;
}
