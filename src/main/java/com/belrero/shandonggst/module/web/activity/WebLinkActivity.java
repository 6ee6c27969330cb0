/*
 * Shows a web page in a WebView with an optional title bar, an optional text button that opens its
 * link in another instance of this screen, and an optional icon button that reloads the page while
 * spinning. initView reads the Intent extras named by the static keys and sets up the bars and the
 * WebView, and then initData loads the URL extra. WebView setup receives three result launchers
 * and a callback that stores the page's file-chooser callback in mUploadCallbackAboveL, which the
 * launchers check when a result comes back. A spin started by a refresh click runs until the
 * page-finish listener or a later click cancels it. Back presses from the icon or the hardware key
 * go back in web history, or finish the screen when there is no history.
 */
package com.belrero.shandonggst.module.web.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.util.KeyBoardListener;
import com.belrero.shandonggst.core.util.L;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.WebViewUtils;
import com.belrero.shandonggst.core.util.js.JSInterface;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;

import java.util.HashMap;

public class WebLinkActivity extends BaseActivity {
    /**
     * These are extra keys read from the launching Intent. BTN_ICON_USE_REFRESH and
     * BTN_ICON_USE_SHARE are values for the BTN_ICON_USE extra rather than keys, and only the
     * refresh value changes behavior here.
     */
    public static String URL = "url";
    public static String TITLE = "title";
    public static String HAS_TITLE = "hasTitle";
    public static String HAS_BTN_TEXT = "hasBtnText";
    public static String BTN_TEXT_LINK = "btnTextLink";
    public static String HAS_BTN_ICON = "hasBtnIcon";
    public static String BTN_ICON_USE = "btnIconUse";
    public static String BTN_ICON_USE_REFRESH = "refresh";
    public static String BTN_ICON_USE_SHARE = "share";
    TextView tvTitle;
    TextView tvBtnText;
    ImageView ivBtn;
    WebView webView;
    ProgressBar progressBar;
    RelativeLayout rlMainTitle;
    ImageView ivBack;

    private JSInterface jsInterface;
    private boolean hasTitle = true;

    /**
     * initView replaces these defaults, and getStringExtra returns null for a missing extra, so
     * the strings may be null afterwards. Comparisons put the constant first, so a null btnIconUse
     * simply fails the match.
     */
    private String btnText = "";
    private String btnTextLink = "";
    private boolean hasBtnIcon = false;
    String btnIconUse = "";

    /**
     * Holds the running spin of the refresh icon so that a later click or a finished page load can
     * cancel it.
     */
    private AnimatorSet animSet;

    @Override
    public int initLayout() {
        return R.layout.activity_web_link;
    }

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        tvBtnText = $(R.id.tv_btn_text);
        ivBtn = $(R.id.iv_btn);
        webView = $(R.id.webView);
        progressBar = $(R.id.progressBar);
        rlMainTitle = $(R.id.main_title);
        ivBack = $(R.id.iv_back);

    }

    @Override
    public void initView() {
        hasTitle = getIntent().getBooleanExtra(HAS_TITLE, true);
        // The button label comes from the extra keyed HAS_BTN_TEXT, and the button's visibility
        // depends only on whether that label is empty.
        btnText = getIntent().getStringExtra(HAS_BTN_TEXT);
        btnTextLink = getIntent().getStringExtra(BTN_TEXT_LINK);
        hasBtnIcon = getIntent().getBooleanExtra(HAS_BTN_ICON, false);
        btnIconUse = getIntent().getStringExtra(BTN_ICON_USE);

        if (hasTitle) {
            rlMainTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(TextUtil.isEmptyConvert(getIntent().getStringExtra(TITLE)));
        } else {
            rlMainTitle.setVisibility(View.GONE);
        }
        if (TextUtil.isEmpty(btnText)) {
            tvBtnText.setVisibility(View.GONE);
        } else {
            tvBtnText.setVisibility(View.VISIBLE);
            tvBtnText.setText(btnText);
        }

        if (hasBtnIcon) {
            ivBtn.setVisibility(View.VISIBLE);
            // A share value leaves the icon visible with the image the layout gives it, and
            // clicking it does nothing, because the click handler acts only on refresh.
            if (BTN_ICON_USE_REFRESH.equals(btnIconUse)) {
                ivBtn.setImageResource(R.drawable.icon_refresh);
            }
        } else {
            ivBtn.setVisibility(View.GONE);
        }

        KeyBoardListener.getInstance(this).init();

        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher registration inside this call cannot move to a later lifecycle point.
        initWebSetting();

    }

    @Override
    public void initData() {
        L.d("===== 打开的H5链接为 =====");
        webView.loadUrl(getIntent().getStringExtra(URL));
        L.d("===== " + getIntent().getStringExtra(URL) + " =====");
    }

    @Override
    public void onViewClick() {
        // webCanGoBack receives the finish action as its fallback, so this back icon behaves the
        // same as the hardware back key.
        ivBack.setOnClickListener(view -> WebViewUtils.webCanGoBack(webView, () -> finishAty()));

        tvBtnText.setOnClickListener(view -> {
            // Opens the link in a new instance of this activity, with the button label as its
            // title and the title bar forced on. The icon flag is left out, so that screen shows
            // no icon button.
            if (!TextUtil.isEmpty(btnTextLink)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(URL, btnTextLink);
                map.put(TITLE, btnText);
                map.put(HAS_TITLE, true);
                StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map, getContext());
            }

        });

        ivBtn.setOnClickListener(view -> {
            if (BTN_ICON_USE_REFRESH.equals(btnIconUse)) {
                // Cancelling the previous spin fires its cancel listener, which resets the
                // rotation, so repeated clicks restart from zero instead of stacking animators.
                if (animSet != null) {
                    animSet.cancel();
                }
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivBtn, "rotation", 0f, 360f);
                // With infinite repeat the spin ends only through cancel, normally from
                // onLoadFinish after the reload below.
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animSet = new AnimatorSet();
                animSet.playTogether(animator);
                animSet.setDuration(1000);
                animSet.start();
                animSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        // reset the icon rotation when the spin is cancelled
                        if (BTN_ICON_USE_REFRESH.equals(btnIconUse)) {
                            // A one-millisecond animation to rotation 0 returns the icon upright
                            // from whatever angle the cancel left it at.
                            ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivBtn, "rotation", 0);
                            AnimatorSet animSet1 = new AnimatorSet();
                            animSet1.playTogether(animator1);
                            animSet1.setDuration(1);
                            animSet1.start();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                webView.reload();
            }
        });
    }

    private void initWebSetting() {
        ActivityResultLauncher<Intent> fileLaunch = registerFileLauncher();
        ActivityResultLauncher<Intent> cameraLaunch = registerCameraLauncher();
        ActivityResultLauncher<Intent> albumLaunch = registerAlbumLauncher();
        WebViewUtils.setWebSetting(getContext(), webView, progressBar, true, new WebViewUtils.OnCallBackListener() {
            @Override
            public void onOverride(String url) {
                // Pages that the site navigates to load in this same WebView.
                webView.loadUrl(url);
            }
        }, callback -> mUploadCallbackAboveL = callback, fileLaunch, cameraLaunch, albumLaunch, new WebViewUtils.OnLoadFinishListener() {
            @Override
            public void onLoadFinish() {
                // Any finished load stops the spin, not only a load started by the refresh click.
                if (animSet != null) {
                    animSet.cancel();
                }
            }
        });

        addJs(webView);

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // Downloads are handed to whatever app handles a view intent for the URL, and the
                // other download details are ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    private ActivityResultLauncher<Intent> registerFileLauncher() {
        // Each launcher passes the result on only when it is RESULT_OK and a chooser callback is
        // stored; any other result calls onActivityResultAboveLClean. The three launchers differ
        // only in the constant they hand to onActivityResultAboveL: 0 here, 2 for the camera and 1
        // for the album.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), o -> {
            int result = o.getResultCode();
            Intent intent = o.getData();
            if (result == Activity.RESULT_OK) {
                if (null != mUploadCallbackAboveL) {
                    WebViewUtils.onActivityResultAboveL(getContext(), 0, result, intent);
                }
            } else {
                WebViewUtils.onActivityResultAboveLClean();
            }
        });
    }

    private ActivityResultLauncher<Intent> registerCameraLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), o -> {
            int result = o.getResultCode();
            Intent intent = o.getData();
            if (result == Activity.RESULT_OK) {
                if (null != mUploadCallbackAboveL) {
                    WebViewUtils.onActivityResultAboveL(getContext(), 2, result, intent);
                }
            } else {
                WebViewUtils.onActivityResultAboveLClean();
            }
        });
    }

    private ActivityResultLauncher<Intent> registerAlbumLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), o -> {
            int result = o.getResultCode();
            Intent intent = o.getData();
            if (result == Activity.RESULT_OK) {
                if (null != mUploadCallbackAboveL) {
                    WebViewUtils.onActivityResultAboveL(getContext(), 1, result, intent);
                }
            } else {
                WebViewUtils.onActivityResultAboveLClean();
            }
        });
    }

    /**
     * Set through the callback given to setWebSetting. The launchers only read it to decide
     * whether to pass a result on, and this class never clears it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private void addJs(WebView webView1) {
        jsInterface = new JSInterface(getContext(), webView1, new JSInterface.OnFinishCallBack() {
            @Override
            public void onFinish() {
                finishAty();
            }

            @Override
            public void showTitle(String title) {

            }
        });
        // Page scripts reach jsInterface under the name AndroidWebView. Its finish callback closes
        // this screen, and title updates from the page are ignored.
        webView1.addJavascriptInterface(jsInterface, "AndroidWebView");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, but every key returns false and super.onKeyDown is
        // never called, so Activity's default key handling does not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebViewUtils.webCanGoBack(webView, () -> finishAty());
        }
        return false;
    }
}
