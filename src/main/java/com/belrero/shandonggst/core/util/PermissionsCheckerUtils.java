/*
 * Answers through XXPermissions whether location, camera, audio or storage permissions are
 * granted, and asks the user for consent before handing navigation to an external app.
 * Permissions() builds a PermissionDialog whose confirm callback dismisses it and opens
 * NavigationDialog toward the end point, while its close callback only dismisses it.
 */
package com.belrero.shandonggst.core.util;

import android.app.Activity;
import android.content.Context;

import com.amap.api.maps.model.Poi;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belrero.shandonggst.core.view.dialog.PermissionAlertDialog;
import com.belrero.shandonggst.core.view.dialog.PermissionDialog;
import com.belrero.shandonggst.core.view.dialog.anim.NavigationDialog;

public class PermissionsCheckerUtils {

    private static boolean isRefuse;
    private static PermissionAlertDialog permissionAlertDialog;

    //判断权限是否存在
    public static boolean checkLocationPermission(Context context) {
        return XXPermissions.isGrantedPermission(context, Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION);
    }

    //Camera权限
    public static boolean checkCameraPermission(Context context){
        return XXPermissions.isGrantedPermission(context, Permission.CAMERA);
    }

    //录音权限
    public static boolean checkAudioPermission(Context context){
        return XXPermissions.isGrantedPermission(context, Permission.RECORD_AUDIO);
    }

    //读写权限
    public static boolean checkStoragePermission(Context context) {
        return XXPermissions.isGrantedPermission(context, Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE);
    }

    public static void Permissions(Activity activity,Poi startPoi,Poi endPoi) {
        // When QUtils.isButton() is false, the method returns without showing any dialog.
        if(!QUtils.isButton()){
            return;
        }
        PermissionDialog.Builder builder = new PermissionDialog.Builder(activity,"申请打开外部应用","如需使用导航服务，将打开外部应用使用相关服务，您是否同意打开？");
        builder.setCancel(true);
        // The dialog is created before the listener is attached and is captured by it, so both
        // callbacks can dismiss it.
        PermissionDialog dialog = builder.create(0);
        builder.setOnPermissionAlertListener(new PermissionDialog.OnPermissionAlertListener() {
            @Override
            public void onStartPermission() {
                dialog.dismiss();
                // Both the Poi and its coordinate must be present; otherwise navigation opens with
                // latitude and longitude 0.0 and a null name.
                if(endPoi != null && endPoi.getCoordinate() != null){
                    NavigationDialog.getInstance().show(activity,endPoi.getCoordinate().latitude,endPoi.getCoordinate().longitude,endPoi.getName());
                }else {
                    NavigationDialog.getInstance().show(activity,0.0,0.0,null);
                }
            }

            @Override
            public void onClose() {
                // Closing only dismisses; no navigation starts.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
