/*
 * Static queries of Android system services that read state at call time: whether any network
 * reports CONNECTED, and whether the network or GPS location provider is enabled. Nothing is
 * cached, so each call reflects the current device settings.
 */
package com.belrero.shandonggst.core.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * manifest权限：
 * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"></uses-permission>
 **/

public class NetUtils {

	/**
	 * 监测是否有网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// No connectivity service counts as offline.
		if (cm == null) {
			return false;
		} else {
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null && info.length > 0) {
				// Returns on the first CONNECTED network; connecting or disconnected ones fall
				// through to false.
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 是否开启了网络定位
	 */
	public static boolean isWifiNetwrokType(Context context) {
		// Reads the network location provider's enabled flag, not the Wi-Fi state.
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// 获取网络定位开启状态
		boolean isNetwork = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		if (!isNetwork) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 是否开启了GPS定位
	 */
	public static boolean isGPSNetwrokType(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		boolean isGPS = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (!isGPS) {// 判断是否开启了GPS功能
			return false;
		} else {
			return true;
		}
	}

	public static void isNoAPPDialog(final Context context){
	}
}
