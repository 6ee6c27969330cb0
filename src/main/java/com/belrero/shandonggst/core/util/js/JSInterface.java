/*
 * Bridges commands from page JavaScript to native actions. The page calls showInfoFromJs with a
 * command string, which is matched against exact names or comma-ended prefixes; the match is
 * stored as ENUM_TYPE plus any payload in otherValue, and dealFunction then dispatches it. Actions
 * open WebLinkActivity, MainActivity or LoginActivity, place a phone call, end the page through
 * OnFinishCallBack, or check the microphone permission and answer the page by calling a global
 * JavaScript function. Several recognised commands have no action, and an unrecognised one shows a
 * failure toast.
 */
package com.belrero.shandonggst.core.util.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.L;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.core.view.dialog.PermissionCheckAlertDialog;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSInterface {

    private Context mContext;
    private Activity activity;
    private WebView webView;
    private AMapLocation aMapLocation;
    /**
     * Command code chosen by the last showInfoFromJs call; 0 matches no case and leads to the
     * failure toast.
     */
    private int ENUM_TYPE = 0;

    /**
     * Each command has a code and a text; texts ending in a comma are prefixes whose remainder is
     * the payload, e.g. "makePhoneCall,123" gives otherValue "123", and the other texts must equal
     * the whole message.
     */
    private final int TYPE_CALL_PHONE = 1001;
    private final String TYPE_CALL_PHONE_TEXT = "makePhoneCall,";

    private final int TYPE_GET_TOKEN = 1002;
    private final String TYPE_GET_TOKEN_TEXT = "getToken";

    private final int TYPE_GET_LOCATION = 1003;
    private final String TYPE_GET_LOCATION_TEXT = "getLocation";

    private final int TYPE_NAVIGATE_TO = 1004;
    /**
     * "navigateToFinish,..." does not start with "navigateTo," because the character after
     * navigateTo is F, not a comma, so the two prefixes never shadow each other.
     */
    private final String TYPE_NAVIGATE_TO_TEXT = "navigateTo,";
    private final int TYPE_NAVIGATE_TO_FINISH = 1012;
    private final String TYPE_NAVIGATE_TO_FINISH_TEXT = "navigateToFinish,";

    private final int TYPE_NAVIGATE_BACK = 1005;
    private final String TYPE_NAVIGATE_BACK_TEXT = "navigateBack";

    private final int TYPE_START_LOCATION = 1006;
    private final String TYPE_START_LOCATION_TEXT = "startLocation,";

    private final int TYPE_STOP_LOCATION = 1007;
    private final String TYPE_STOP_LOCATION_TEXT = "stopLocation,";

    private final int TYPE_TO_LOGIN = 1008;
    private final String TYPE_TO_LOGIN_TEXT = "login";


    private final int TYPE_USER_INFO = 1009;
    private final String TYPE_USER_INFO_TEXT = "getUserInfo";

    private final int TYPE_NAVIGATE_TO_MAIN = 1010;
    private final String TYPE_NAVIGATE_TO_MAIN_TEXT = "navigateToMain";

    private final int TYPE_REFRESH_TOKEN = 1011;
    private final String TYPE_REFRESH_TOKEN_TEXT = "refreshLogisticsToken";

    private final int TYPE_INIT_TAB = 1013;
    private final String TYPE_INIT_TAB_TEXT = "initTab,";

    private final int TYPE_SET_TITLE = 1014;
    private final String TYPE_SET_TITLE_TEXT = "setTitle,";

    private final int TYPE_GET_AUDIO_PERMISSION = 1015;
    private final String TYPE_GET_AUDIO_PERMISSION_TEXT = "handleAudioAuth";




    /**
     * Payload of the last prefix command; exact-name commands other than getToken leave it
     * unchanged from the previous call.
     */
    private String otherValue = "";
    private OnFinishCallBack onFinishCallBack;


    /**
     * mContext must be an Activity, since it is cast here and its runOnUiThread is used later.
     */
    public JSInterface(Context mContext, WebView webView, OnFinishCallBack onFinishCallBack) {
        this.mContext = mContext;
        activity = (Activity) mContext;
        this.webView = webView;
        this.onFinishCallBack = onFinishCallBack;
    }

    /**
     * Stores the latest location for this bridge.
     */
    public void setLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    /**
     * A call from the page with no argument does nothing.
     */
    @JavascriptInterface
    public void showInfoFromJs() {

    }

    /**
     * Called by page JavaScript on the WebView's bridge thread rather than the UI thread, which is
     * why the permission dialog and the loadUrl calls are posted with runOnUiThread.
     */
    @JavascriptInterface
    public void showInfoFromJs(String name) {
        L.d(name);
        // 未识别的指令不沿用上一次的类型
        ENUM_TYPE = 0;
        // split with limit -1 keeps trailing empty strings, so a prefix with nothing after it
        // still yields element 1 rather than an index error.
        if (name.startsWith(TYPE_CALL_PHONE_TEXT)) {
            ENUM_TYPE = TYPE_CALL_PHONE;
            otherValue = name.split(TYPE_CALL_PHONE_TEXT, -1)[1];
        } else if (TYPE_GET_TOKEN_TEXT.equals(name)) {
            ENUM_TYPE = TYPE_GET_TOKEN;
            otherValue = name.split(TYPE_GET_TOKEN_TEXT, -1)[1];
        } else if (TYPE_GET_LOCATION_TEXT.equals(name)) {
            ENUM_TYPE = TYPE_GET_LOCATION;
        } else if (name.startsWith(TYPE_NAVIGATE_TO_TEXT)) {
            ENUM_TYPE = TYPE_NAVIGATE_TO;
            otherValue = name.split(TYPE_NAVIGATE_TO_TEXT, -1)[1];
        } else if (name.startsWith(TYPE_NAVIGATE_TO_FINISH_TEXT)) {
            ENUM_TYPE = TYPE_NAVIGATE_TO_FINISH;
            otherValue = name.split(TYPE_NAVIGATE_TO_FINISH_TEXT, -1)[1];
        } else if (TYPE_NAVIGATE_BACK_TEXT.equals(name)) {
            ENUM_TYPE = TYPE_NAVIGATE_BACK;
        } else if (name.startsWith(TYPE_START_LOCATION_TEXT)) {
            ENUM_TYPE = TYPE_START_LOCATION;
            otherValue = name.split(TYPE_START_LOCATION_TEXT, -1)[1];
        } else if (name.startsWith(TYPE_STOP_LOCATION_TEXT)) {
            ENUM_TYPE = TYPE_STOP_LOCATION;
            otherValue = name.split(TYPE_STOP_LOCATION_TEXT, -1)[1];
        } else if (TYPE_TO_LOGIN_TEXT.equals(name)) {
            ENUM_TYPE = TYPE_TO_LOGIN;
        } else if (TYPE_USER_INFO_TEXT.equals(name)) {
            ENUM_TYPE = TYPE_USER_INFO;
        } else if (TYPE_NAVIGATE_TO_MAIN_TEXT.equals(name)) {
            ENUM_TYPE = TYPE_NAVIGATE_TO_MAIN;
        } else if (TYPE_REFRESH_TOKEN_TEXT.equals(name)) {
            ENUM_TYPE = TYPE_REFRESH_TOKEN;
        } else if (name.startsWith(TYPE_INIT_TAB_TEXT)) {
            ENUM_TYPE = TYPE_INIT_TAB;
            otherValue = name.split(TYPE_INIT_TAB_TEXT, -1)[1];
        } else if (name.startsWith(TYPE_SET_TITLE_TEXT)) {
            ENUM_TYPE = TYPE_SET_TITLE;
            otherValue = name.split(TYPE_SET_TITLE_TEXT, -1)[1];
        } else if (TYPE_GET_AUDIO_PERMISSION_TEXT.equals(name)) {
            ENUM_TYPE = TYPE_GET_AUDIO_PERMISSION;
        }
        dealFunction();
    }


    private void dealFunction() {
        switch (ENUM_TYPE) {
            case TYPE_CALL_PHONE:
                Utils.callPhone(mContext, otherValue);
                break;
            case TYPE_GET_TOKEN:
                break;
            case TYPE_GET_LOCATION:
                break;
            case TYPE_NAVIGATE_TO:
                // otherValue is parsed as JSON into JsNavigateToBean; its url and title go through
                // isEmptyConvert, its navigation-bar and refresh flags set title and button
                // visibility, and the button is always the refresh kind.
                JsNavigateToBean jsNavigateToBean = new Gson().fromJson(otherValue, JsNavigateToBean.class);
                Map<String, Object> map = new HashMap<>();
                map.put(WebLinkActivity.URL, TextUtil.isEmptyConvert(jsNavigateToBean.getUrl()));
                map.put(WebLinkActivity.TITLE, TextUtil.isEmptyConvert(jsNavigateToBean.getNavigationBarTitle()));
                map.put(WebLinkActivity.HAS_TITLE, jsNavigateToBean.isNavigationBar());
                map.put(WebLinkActivity.HAS_BTN_ICON, jsNavigateToBean.isRefreshShow());
                map.put(WebLinkActivity.BTN_ICON_USE, WebLinkActivity.BTN_ICON_USE_REFRESH);
                StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map, mContext);
                break;
            case TYPE_NAVIGATE_TO_FINISH:
                // Same launch as navigateTo, after which the current activity is finished so the
                // new page takes its place.
                JsNavigateToBean jsNavigateToFinishBean = new Gson().fromJson(otherValue, JsNavigateToBean.class);
                Map<String, Object> mapFinish = new HashMap<>();
                mapFinish.put(WebLinkActivity.URL, TextUtil.isEmptyConvert(jsNavigateToFinishBean.getUrl()));
                mapFinish.put(WebLinkActivity.TITLE, TextUtil.isEmptyConvert(jsNavigateToFinishBean.getNavigationBarTitle()));
                mapFinish.put(WebLinkActivity.HAS_TITLE, jsNavigateToFinishBean.isNavigationBar());
                mapFinish.put(WebLinkActivity.HAS_BTN_ICON, jsNavigateToFinishBean.isRefreshShow());
                mapFinish.put(WebLinkActivity.BTN_ICON_USE, WebLinkActivity.BTN_ICON_USE_REFRESH);
                StartAtyUtils.getInstance().startAty(WebLinkActivity.class, mapFinish, mContext);
                ((Activity) mContext).finish();
                break;
            case TYPE_NAVIGATE_BACK:
                // navigateBack leaves the closing to the host through OnFinishCallBack; with no
                // callback it does nothing.
                if (onFinishCallBack != null) {
                    onFinishCallBack.onFinish();
                }
                break;
            case TYPE_START_LOCATION:

                break;
            case TYPE_STOP_LOCATION:
                break;
            case TYPE_USER_INFO:
                break;
            case TYPE_REFRESH_TOKEN:
                break;
            case TYPE_NAVIGATE_TO_MAIN:
                // MainActivity is started through startAtyForTop with no extras.
                StartAtyUtils.getInstance().startAtyForTop(MainActivity.class, null, mContext);
                break;
            case TYPE_TO_LOGIN:
                StartAtyUtils.getInstance().startAty(LoginActivity.class, mContext);
                break;
            case TYPE_INIT_TAB:

                break;
            case TYPE_SET_TITLE:
                break;
            case TYPE_GET_AUDIO_PERMISSION:
                activity.runOnUiThread(() -> {
                // When the audio permission check passes, the page is told handleAudioAuthSuccess
                // at once; otherwise a non-cancellable explanation dialog comes first.
                if (!PermissionsCheckerUtils.checkAudioPermission(mContext)){
                    PermissionCheckAlertDialog.Builder permissionAlertDialog = new PermissionCheckAlertDialog.Builder(mContext);
                    permissionAlertDialog.setCancel(false);
                    PermissionCheckAlertDialog dialog = permissionAlertDialog.create(R.style.dialog_message_normal_white, PermissionCheckAlertDialog.PermissionCheckEnum.Audio);
                    permissionAlertDialog.setOnPermissionAlertListener(new PermissionCheckAlertDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {


                            // The system request answers the page with handleAudioAuthSuccess on
                            // grant or handleAudioAuthFail on denial, e.g. a denial runs
                            // handleAudioAuthFail() in the page.
                            XXPermissions.with(mContext).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    sendCustomMsgToH5("handleAudioAuthSuccess");
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    sendCustomMsgToH5("handleAudioAuthFail");
                                }
                            });
                        }

                        @Override
                        public void onClose() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }else{
                    sendCustomMsgToH5("handleAudioAuthSuccess");
                }
                });

                break;
            default:
                // Reached only when ENUM_TYPE is 0, meaning the message matched no command.
                ToastUtils.getInstance().toast("Js交互失败");

        }
    }

    /**
     * Builds a call to sd.<fromWho>.success with the map serialised as JSON as its argument, e.g.
     * fromWho getToken gives javascript:sd.getToken.success({...}); loadUrl is posted to the UI
     * thread.
     */
    private void sendMsgToH5(Map<String, Object> map, String fromWho) {
        final String json = Utils.mapToJson(map);
        activity.runOnUiThread(() -> webView.loadUrl("javascript:sd." + fromWho + ".success(" + json + ")"));
    }


    /**
     * Calls a global page function by name with no arguments, e.g. handleAudioAuthSuccess becomes
     * javascript:handleAudioAuthSuccess(); msg must be a valid function name or the script fails
     * in the page.
     */
    private void sendCustomMsgToH5(String msg) {
        activity.runOnUiThread(() -> webView.loadUrl("javascript:"+msg+"()"));
    }

    /**
     * Host callback; onFinish is what the navigateBack command triggers.
     */
    public interface OnFinishCallBack {

        void onFinish();

        void showTitle(String title);


    }
}
