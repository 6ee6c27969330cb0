/*
 * Configures a WebView for hybrid pages and routes file uploads from the page back through
 * activity results. setWebSetting installs a WebViewClient, which applies the settings and cache
 * mode, hands payment schemes to the system and reports page start and finish. It also installs a
 * WebChromeClient, which handles the file chooser, geolocation, progress, pop-up windows and
 * camera or microphone prompts. A file chooser request parks the page's callback in a static
 * field; the host activity must later pass its result to onActivityResultAboveL, or call
 * onActivityResultAboveLClean, which deliver the Uris or null and clear that field. The progress
 * wrapper and the chooser dialog are static too, so every WebView set up here shares them.
 */
package com.belrero.shandonggst.core.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.view.WebViewSlowlyProgressBar;
import com.belrero.shandonggst.core.view.dialog.ChooseFileDialog;
import com.belrero.shandonggst.core.view.dialog.NormalMessageDialog;

import java.io.File;
import java.util.List;

/**
 * 描述：WebViewUtils 工具类
 **/
public class WebViewUtils {


    /**
     * Request codes that onActivityResultAboveL matches: 0 and REQUEST_FILE_LIST read picked
     * documents from the Intent, 1 and PictureConfig.CHOOSE_REQUEST read an album selection, and 2
     * reads a camera capture.
     */
    public final static int TYPE_FILE_DOCUMENTATION = 0;
    public final static int TYPE_FILE_ALBUM = 1;
    public final static int TYPE_FILE_CAMERA = 2;
    public static final int REQUEST_FILE_LIST = 10001;

    /**
     * Page callback waiting for a file chooser result; set in onShowFileChooser and reset to null
     * once a result or null has been delivered, so each page request is answered at most once
     * through this class.
     */
    private static ValueCallback<Uri[]> mUploadCallbackAboveL = null;


    /**
     * Shared progress wrapper: created at setup and again on each page start, then destroyed and
     * nulled when progress reaches 100 or the WebView detaches, so every use checks for null
     * first.
     */
    private static WebViewSlowlyProgressBar slowlyProgressBar = null;

    /**
     * Non-null only while a chooser dialog is showing; every dialog action nulls it, which lets
     * the next file request show a new dialog.
     */
    private static ChooseFileDialog chooseFileDialog;


    /**
     * 设置WebView
     *
     * @param context
     * @param webView
     * @param progressBar
     */
    public static void setWebSetting(Context context, WebView webView, ProgressBar progressBar, boolean isNetFileOpen, OnCallBackListener onCallBackListener, ChooseFileCallBack chooseFileCallBack, ActivityResultLauncher<Intent> intentActivityResultLauncherFile, ActivityResultLauncher<Intent> intentActivityResultLauncherCamera, ActivityResultLauncher<Intent> intentActivityResultLauncherAlbum, OnLoadFinishListener onLoadFinishListener) {
        // Common settings run first, so the shared progress wrapper exists before the chrome
        // client's onProgressChanged can report progress.
        setWebSettingCommon(context, webView, progressBar, isNetFileOpen, onCallBackListener,onLoadFinishListener);
        setWebChromeClientSetting(context, webView, chooseFileCallBack, intentActivityResultLauncherFile, intentActivityResultLauncherCamera, intentActivityResultLauncherAlbum);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void setWebSettingCommon(Context mContext, WebView webView, ProgressBar progressBar, boolean isNetFileOpen, OnCallBackListener onCallBackListener,OnLoadFinishListener onLoadFinishListener) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String dir = mContext.getFilesDir().getAbsolutePath() + "cht_cache";

        //自动打开js 新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Cache choice: online with isNetFileOpen false gives LOAD_NO_CACHE, which always fetches;
        // online with true gives LOAD_DEFAULT; offline gives LOAD_CACHE_ELSE_NETWORK, so cached
        // pages still open. The check runs once at setup, so a later network change does not
        // update the mode.
        if (NetUtils.isNetworkAvailable(mContext)) {   //根据有无网络设置cache
            if (!isNetFileOpen) {
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            }
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // 设置 debug 模式
        WebView.setWebContentsDebuggingEnabled(true);

        // Third-party cookies are accepted for this WebView, so pages from other domains embedded
        // in it can keep their cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        //滚动条
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Wraps the caller's ProgressBar; the detach listener below destroys the wrapper so it
        // does not outlive the WebView's window.
        slowlyProgressBar = new WebViewSlowlyProgressBar(progressBar);
        webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (slowlyProgressBar != null) {
                    slowlyProgressBar.destroy();
                    slowlyProgressBar = null;
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //微信支付 和 支付宝跳转
                if (!TextUtil.isEmpty(url)) {
                    try {
                        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            ((Activity) mContext).startActivity(intent);
                            return true;
                        } else {
                            // Every other non-empty URL goes to onOverride, and because every path
                            // returns true the WebView never loads the URL itself; the listener
                            // must call loadUrl if the page should navigate.
                            if (onCallBackListener != null) {
                                onCallBackListener.onOverride(url);
                            }
                        }
                    } catch (Exception e) {
                        return true;
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // The wrapper may have been destroyed at the previous page's 100% or on detach, so
                // it is rebuilt on demand before starting.
                if (slowlyProgressBar == null) {
                    slowlyProgressBar = new WebViewSlowlyProgressBar(progressBar);
                }
                slowlyProgressBar.onProgressStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after the base handler each time a page load finishes.
                if (onLoadFinishListener != null) {
                    onLoadFinishListener.onLoadFinish();
                }
            }


        });
    }

    private static void setWebChromeClientSetting(Context mContext, WebView webView, ChooseFileCallBack chooseFileCallBack, ActivityResultLauncher<Intent> intentActivityResultLauncherFile, ActivityResultLauncher<Intent> intentActivityResultLauncherCamera, ActivityResultLauncher<Intent> intentActivityResultLauncherAlbum) {
        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored before the dialog check, so a second request while the
                // dialog is open replaces the pending callback, and the open dialog's action then
                // answers the newer one.
                mUploadCallbackAboveL = filePathCallback;

                Activity activity = (Activity) mContext;
                // Only one dialog at a time; the four lambdas are file, camera, album and cancel,
                // and each clears chooseFileDialog first so a later request can open a new one.
                if (chooseFileDialog == null) {
                    chooseFileDialog = ChooseFileDialog.show(mContext, () -> {
                        chooseFileDialog = null;
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*"); //设置类型，我这里是任意类型，任意后缀的可以这样写。
                        // The launcher's result must be routed by the caller into
                        // onActivityResultAboveL, which reads the same static callback that is
                        // also handed to chooseFileCallBack here.
                        intentActivityResultLauncherFile.launch(Intent.createChooser(intent, "文件选择"));
                        if (chooseFileCallBack != null) {
                            chooseFileCallBack.onCallBack(mUploadCallbackAboveL);
                        }
                    }, () -> {
                        chooseFileDialog = null;
                        PictureSelectorUtils.getInstance().openCamera(mContext, activity, intentActivityResultLauncherCamera);

                        if (chooseFileCallBack != null) {
                            chooseFileCallBack.onCallBack(mUploadCallbackAboveL);
                        }
                    }, () -> {
                        chooseFileDialog = null;
                        // The album picker is asked for at most 9 items; the returned list's size,
                        // not 9, sets the Uri array length later.
                        PictureSelectorUtils.getInstance().openAlbum(mContext, activity, 9, intentActivityResultLauncherAlbum);
                        if (chooseFileCallBack != null) {
                            chooseFileCallBack.onCallBack(mUploadCallbackAboveL);
                        }
                    }, () -> {
                        chooseFileDialog = null;
                        // Cancel answers the page with null and clears the pending callback, so
                        // the page can ask again.
                        onActivityResultAboveLClean();
                    });
                }
                return true;
            }

            // 配置 定位 positon
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to every origin without asking, and the second true makes the
                // WebView retain the grant for that origin.
                callback.invoke(origin, true, true);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (slowlyProgressBar != null) {
                    slowlyProgressBar.onProgressChange(newProgress);
                    // At 100 the wrapper is destroyed and nulled, so later progress events are
                    // ignored until onPageStarted builds a new one.
                    if (newProgress == 100) {
                        slowlyProgressBar.destroy();
                        slowlyProgressBar = null;
                    }
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A pop-up window gets a throwaway WebView whose only job is to catch the first
                // URL it would navigate to and load it in the original webView instead.
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        webView.loadUrl(url);
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                // The transport must be filled and the message sent for the WebView to finish
                // creating the window; returning true tells it a window was provided.
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // The page gets the camera or microphone only when the user allows it.
                new NormalMessageDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage(request.getOrigin() + " 请求使用摄像头或麦克风")
                        .setConfirmButton("允许", -1, (dialog, which) -> {
                            dialog.dismiss();
                            // Grants every resource the page asked for, e.g. both camera and
                            // microphone when both are requested.
                            request.grant(request.getResources());
                        })
                        .setCancelButton("拒绝", -1, (dialog, which) -> {
                            dialog.dismiss();
                            request.deny();
                        })
                        .create(0).show();
            }

        });

    }

    /**
     * 处理WEBVIEW返回选择文件的问题
     *
     * 版本兼容第二步：
     * 在用户选好文件或取消后，Android 在onActivityResult 接收到返回调用:
     */
    public static void onActivityResultAboveL(Context activity, int requestCode, int resultCode, Intent data) {
        // Without a pending callback there is nothing to answer, e.g. a result arriving after
        // cancel or a second result for the same request.
        if (mUploadCallbackAboveL == null) {
            return;
        }
        // Stays null for an unknown requestCode or a cancelled document pick, and null is then
        // what the page receives.
        Uri[] results = null;
        switch (requestCode) {
            case TYPE_FILE_DOCUMENTATION:
            case WebViewUtils.REQUEST_FILE_LIST:
                /*选择文件*/
                /**
                 * resultCode = RESULT_OK = -1
                 * RESULT_CANCELED = 0
                 */
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    // A multi-select returns its items in ClipData; e.g. three picked files give a
                    // 3-element array.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    // A non-null data string replaces any ClipData result with a single Uri, so
                    // when both are present only that one Uri is delivered.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
                break;

            case TYPE_FILE_ALBUM:
            case PictureConfig.CHOOSE_REQUEST: // PictureSelector 选择请求码
                List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                results = new Uri[images.size()];
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).isCompressed()) {
                        if (!images.get(i).getCompressPath().startsWith("content://")) {
                            results[i] = BitmapUtils.getImageContentUri(activity, new File(images.get(i).getCompressPath()));
                        } else {
                            results[i] = Uri.parse(images.get(i).getCompressPath());
                        }
                    } else {
                        if (!images.get(i).getPath().startsWith("content://")) {
                            results[i] = BitmapUtils.getImageContentUri(activity, new File(images.get(i).getPath()));
                        } else {
                            results[i] = Uri.parse(images.get(i).getPath());
                        }
                    }
                }
                break;
            case TYPE_FILE_CAMERA:
                // Same conversion as the album case, applied to the camera's selection list.
                List<LocalMedia> images1 = PictureSelector.obtainSelectorList(data);
                results = new Uri[images1.size()];
                for (int i = 0; i < images1.size(); i++) {
                    if (images1.get(i).isCompressed()) {
                        if (!images1.get(i).getCompressPath().startsWith("content://")) {
                            results[i] = BitmapUtils.getImageContentUri(activity, new File(images1.get(i).getCompressPath()));
                        } else {
                            results[i] = Uri.parse(images1.get(i).getCompressPath());
                        }
                    } else {
                        if (!images1.get(i).getPath().startsWith("content://")) {
                            results[i] = BitmapUtils.getImageContentUri(activity, new File(images1.get(i).getPath()));
                        } else {
                            results[i] = Uri.parse(images1.get(i).getPath());
                        }
                    }
                }
                break;
        }

        // The callback is answered and cleared here on every path past the null check, so the
        // WebView can accept a later file request.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * Answers a pending chooser request with null and clears it; does nothing when none is
     * pending.
     */
    public static void onActivityResultAboveLClean() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * 判断是详情中一级页面
     *
     * @param mContext
     * @param webView
     * @return
     */
    public static boolean webCanGoBack(BaseActivity mContext, WebView webView) {

        // Steps back through history when possible and otherwise finishes the activity; the return
        // value is always true, so a key handler treats the back press as consumed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            mContext.finishAty();
        }
        return true;
    }

    /**
     * Called by the second webCanGoBack when there is no history left to go back to.
     */
    public interface GoFinishListener {
        void onFinish();
    }

    /**
     * 判断当前页面
     *
     * @param webView
     */
    public static void webCanGoBack(WebView webView, GoFinishListener goFinishListener) {
        // This replaces the WebViewClient installed by setWebSettingCommon, so afterwards the
        // payment-scheme hand-off, onOverride, progress start and load-finished callbacks no
        // longer fire; returning false lets the WebView load URLs itself.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return false;
            }
        });
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (goFinishListener != null) {
                goFinishListener.onFinish();
            }

        }
    }


    public interface OnCallBackListener {
        void onOverride(String url);
    }

    /**
     * Receives the pending page callback right after a picker is launched.
     */
    public interface ChooseFileCallBack {
        void onCallBack(ValueCallback<Uri[]> mUploadCallback);
    }

    /**
     * Called after each onPageFinished.
     */
    public interface OnLoadFinishListener {
        void onLoadFinish();
    }

}
