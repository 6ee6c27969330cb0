/*
 * Builds the menu entries for the home and mine pages and sends a news item to either a web or a
 * native detail screen. getAllMenuData creates a fresh catalogue of HomeMenuBean objects on each
 * call. getMainMenuData and getMineMenuData walk a fixed id array and copy the matching catalogue
 * entries in that array's order. startToNewsInfo picks WebLinkActivity or NewsInfoActivity from
 * the type and url, then launches it through StartAtyUtils.
 */
package com.belrero.shandonggst.module.home.utils;

import android.content.Context;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.module.home.bean.HomeMenuBean;
import com.belrero.shandonggst.module.news.activity.NewsInfoActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页菜单数据工具
 */
public class HomeLogicUtils {

    /**
     * Returns 14 entries in the array's order, not the catalogue's: id 30 first, then 32, then 8.
     * An id with no catalogue match is skipped without error, and a repeated id would yield two
     * separate beans.
     */
    public static List<HomeMenuBean> getMainMenuData(){
        //id顺序
        int[] array = {30,32,8,13,31,17,29,5,27,12,9,3,4,99};
        //最终数据
        List<HomeMenuBean> datas = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            int id = array[i];
            // The full list is rebuilt on each outer pass, so every returned bean is a fresh
            // object. Fourteen ids mean fourteen full builds.
            for (HomeMenuBean bean : getAllMenuData()) {
                // The break stops at the first match, so if the catalogue held two beans with one
                // id, only the earlier one would be used.
                if(id == bean.getId()){
                    datas.add(bean);
                    break;
                }
            }
        }
        return datas;
    }

    /**
     * Same lookup as getMainMenuData, for the mine page. Ids 100, 101 and 102 exist only for this list.
     */
    public static List<HomeMenuBean> getMineMenuData(){
        //id顺序
        int[] array = {17,16,13,5,18,26,19,20,21,22,23,24,32,15,100,101,102};
        //最终数据
        List<HomeMenuBean> datas = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            int id = array[i];
            // This uses the same per-id rebuild as the home list, so with 17 ids the catalogue is
            // built 17 times.
            for (HomeMenuBean bean : getAllMenuData()) {
                if(id == bean.getId()){
                    datas.add(bean);
                    break;
                }
            }
        }
        return datas;
    }

    /**
     * Every bean is created anew per call, so changing the returned list or its beans never
     * affects another call's result. Ids run 1 to 32 without gaps, then 99 to 102.
     */
    public static List<HomeMenuBean> getAllMenuData(){
        List<HomeMenuBean> data = new ArrayList<>();
        // URL icons get System.currentTimeMillis() appended after "?", so two builds a millisecond
        // apart produce different icon strings. The fourth argument is "switchTab" only for id 1;
        // every other entry passes "navigateTo".
        data.add(new HomeMenuBean(1, "https://service.example/imgs/serviceIcon/icon_lk.png?"+System.currentTimeMillis(),"高速路况","switchTab",1));
        data.add(new HomeMenuBean(2, "https://service.example/imgs/serviceIcon/icon_a.png?"+System.currentTimeMillis(),"一键救援","navigateTo",1));
        data.add(new HomeMenuBean(3, R.drawable.icon_oil_price,"今日油价","navigateTo",2));
        data.add(new HomeMenuBean(4, R.drawable.icon_scenery,"景区推荐","navigateTo",2));
        data.add(new HomeMenuBean(5, R.drawable.icon_hudong,"车友互动","navigateTo",2));
        data.add(new HomeMenuBean(6, "https://service.example/imgs/serviceIcon/icon_m.png?"+System.currentTimeMillis(),"收费站","navigateTo",1));
        data.add(new HomeMenuBean(7, "https://service.example/imgs/serviceIcon/icon_e.png?"+System.currentTimeMillis(),"服务区","navigateTo",1));
        data.add(new HomeMenuBean(8, R.drawable.icon_cx_tel,"出行热线","navigateTo",2));
        data.add(new HomeMenuBean(9, R.drawable.icon_tel,"ETC热线","navigateTo",2));
        data.add(new HomeMenuBean(10, R.drawable.icon_kc,"客车免费领","navigateTo",1));
        data.add(new HomeMenuBean(11, R.drawable.icon_hc,"货车免费领","navigateTo",1));
        data.add(new HomeMenuBean(12, R.drawable.icon_wangdian,"ETC网点","navigateTo",2));
        data.add(new HomeMenuBean(13, R.drawable.icon_qrcode,"预约通行","navigateTo",2));
        data.add(new HomeMenuBean(14, R.drawable.icon_yiqing,"疫情防控","navigateTo",2));

        data.add(new HomeMenuBean(15, R.drawable.icon_yszc,"隐私政策","navigateTo",2));
        data.add(new HomeMenuBean(16, R.drawable.icon_kefu,"在线客服","navigateTo",2));
        data.add(new HomeMenuBean(17, R.drawable.icon_etc_free,"ETC免费领","navigateTo",2));

        data.add(new HomeMenuBean(18, R.drawable.icon_service_cdz,"充电站","navigateTo",2));
        data.add(new HomeMenuBean(19, R.drawable.icon_service_tssc,"特色商超","navigateTo",2));
        data.add(new HomeMenuBean(20, R.drawable.icon_service_cyms,"餐饮美食","navigateTo",2));
        data.add(new HomeMenuBean(21, R.drawable.icon_service_sjzj,"司机之家","navigateTo",2));
        data.add(new HomeMenuBean(22, R.drawable.icon_service_mmxw,"妈妈小屋","navigateTo",2));
        data.add(new HomeMenuBean(23, R.drawable.icon_service_gsdk,"高速打卡","navigateTo",2));
        data.add(new HomeMenuBean(24, R.drawable.icon_service_sdsz,"山东手造","navigateTo",2));
        data.add(new HomeMenuBean(25, R.drawable.icon_service_gdfw,"更多服务","navigateTo",2));
        data.add(new HomeMenuBean(26, R.drawable.icon_service_yhjy,"优惠加油","navigateTo",2));
        data.add(new HomeMenuBean(27, R.drawable.icon_ljgh,"路径规划","navigateTo",2));
        data.add(new HomeMenuBean(28, R.drawable.icon_lksb,"路况上报","navigateTo",2));
        data.add(new HomeMenuBean(29, R.drawable.icon_znxc,"智能洗车","navigateTo",2));
        data.add(new HomeMenuBean(30, R.drawable.icon_wdwz,"我的位置","navigateTo",2));
        data.add(new HomeMenuBean(31, R.drawable.icon_qx,"气象","navigateTo",2));
        data.add(new HomeMenuBean(32, R.drawable.icon_txf,"通行费计算","navigateTo",2));

        // Ids 25 and 99 carry the same label but are distinct entries. The home list picks 99 and
        // neither id list picks 25.
        data.add(new HomeMenuBean(99, "https://service.example/imgs/serviceIcon/icon_gd.png?"+System.currentTimeMillis(),"更多服务","navigateTo",0));
        data.add(new HomeMenuBean(100, R.drawable.individual_privacy,"个人信息收集清单","navigateTo",2));
        data.add(new HomeMenuBean(101, R.drawable.tripartite_privacy,"第三方信息共享清单","navigateTo",2));
        data.add(new HomeMenuBean(102, R.drawable.icon_about,"关于我们","navigateTo",0));
        return data;
    }

    /*
     * 跳转资讯详情
     * */
    public static void startToNewsInfo(Context context, Integer type, String url, int newsId) {
        //type == 2 且有链接时用网页打开url
        //type == -1 不跳转，其余情况打开原生资讯详情
        if (type != null && type == 2 && !TextUtil.isEmpty(url)) {
            // This branch runs only when type is exactly 2 and url is non-empty. For example, type
            // 2 with url "" falls through to the native screen instead.
            Map<String, Object> params = new HashMap<>();
            params.put(WebLinkActivity.URL, url);
            params.put(WebLinkActivity.TITLE, "资讯详情");
            params.put(WebLinkActivity.HAS_TITLE, true);
            StartAtyUtils.getInstance().startAty(WebLinkActivity.class, params, context);
        } else if(type == null || type != -1){
            // This branch runs when type is null or any value other than -1, including 2 with an
            // empty url. Null is tested first, so the unboxing in type != -1 never sees null. Type
            // -1 matches neither branch, and nothing starts.
            Map<String, Object> params = new HashMap<>();
            // Only newsId is passed, under the key "id"; url is ignored on this path.
            params.put("id", newsId);

            StartAtyUtils.getInstance().startAty(NewsInfoActivity.class, params, context);
        }
    }

}
