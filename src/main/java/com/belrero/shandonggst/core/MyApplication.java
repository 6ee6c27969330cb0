/*
 * Starts app-wide services when the process is created: it publishes this instance, copies the
 * build's debug flag into L.isDebug, initializes UserInfoManager and OkGoUtils with this context,
 * then builds the OkHttp client that OkGo uses for every request.
 */
package com.belrero.shandonggst.core;

import android.app.Application;

import com.belrero.shandonggst.BuildConfig;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.interceptor.ApiServerInterceptor;
import com.belrero.shandonggst.core.http.interceptor.HttpLogInterceptor;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.util.L;
import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 应用入口：初始化用户信息存储、网络请求和日志开关
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls below so any code they run can already reach
        // getInstance().
        instance = this;
        L.isDebug = BuildConfig.IS_DEBUG;
        UserInfoManager.getInstance().init(this);
        OkGoUtils.getInstance().init(this);
        initOkGo();
    }

    private void initOkGo() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new HttpLogInterceptor(false))
                .addInterceptor(new ApiServerInterceptor())
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(okHttpClient);
    }
}
