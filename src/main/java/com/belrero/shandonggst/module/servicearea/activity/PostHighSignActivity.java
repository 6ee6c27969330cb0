/*
 * Lets the user post a highway check-in: a text of 2 to 500 characters, an optional photo from the
 * picture selector, and the current address and coordinates. initData starts a location request
 * whose result overwrites address, latitude and longitude. Until that arrives, the coordinates are
 * the Constant defaults and the address is empty. onActivityResult turns the picked image into a
 * file path, shows a preview, corrects its rotation and keeps the file as uploadFile. submitSign
 * sends everything in one request; on success it posts REFRESH_HIGH_SPEED_LIST so HighSignActivity
 * reloads, then closes this screen.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.BitmapUtils;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.PictureSelectorUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.module.servicearea.bean.HighSpeedPostBean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//去打卡
public class PostHighSignActivity extends BaseActivity {

    ImageView ivBack;
    ImageView ivPic;
    TextView tvLocation;

    TextView tvPost;
    TextView tvTitle;

    EditText edInput;
    private RequestManager glide;
    private String currentUrl = "";
    /**
     * The button's text from the layout, read in initView and restored whenever a submit does not
     * succeed.
     */
    private CharSequence postLabel;

    private String address = "";
    /**
     * Coordinates that are sent if no location fix has arrived before submitting.
     */
    private double latitude = Constant.lat;
    private double longitude = Constant.lon;

    //上传图片对应的object
    File uploadFile = null;

    @Override
    public void findView() {
        ivPic = findViewById(R.id.iv_pic);
        tvPost = findViewById(R.id.tv_post);
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        tvLocation = findViewById(R.id.tv_location);

        edInput = findViewById(R.id.ed_input);
    }

    @Override
    public void initView() {
        glide = Glide.with(this);
        tvTitle.setText("打卡");
        postLabel = tvPost.getText();
    }

    @Override
    public void initData() {
        getLocationData();
    }

    @Override
    public void onViewClick() {
        //选取照片
        ivPic.setOnClickListener(view -> PictureSelectorUtils.getInstance().openAlbum(getContext(), this, 1));
        ivBack.setOnClickListener(view -> finishAty());
        tvPost.setOnClickListener(view -> {
            // The empty check runs first with its own message, then the length must be between 2
            // and 500 inclusive. For example, one character shows the 2-500 message, 500 passes
            // and 501 is refused.
            if (edInput.getText().toString().isEmpty()) {
                ToastUtils.getInstance().toast("请输入内容");
                return;
            }
            if (edInput.getText().toString().length() >= 2 && edInput.getText().toString().length() <= 500) {
                // Disabled before sending so that repeated taps cannot start a second request.
                // Each success or error callback enables it again, while a token error resends
                // with the button still disabled.
                tvPost.setEnabled(false);
                submitSign();
            } else {
                ToastUtils.getInstance().toast("请输入2-500个字");
                return;
            }
        });
    }


    private void getLocationData() {
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation loc) {
                // Only a successful fix updates these fields. locationError leaves them unchanged,
                // so a post then carries the defaults.
                address = TextUtil.isEmptyConvert(loc.getAddress());
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
                tvLocation.setText(address);

            }

            @Override
            public void locationError() {
            }

        }, null, 9);
    }

    //提交打卡
    private void submitSign() {
        String url = "https://api.highway.example/intelligencewxxcxV2/serviceareaSupport/clockIn";
        HttpHeaders headers = new HttpHeaders();
        headers.put("session","YOUR_SESSION_TOKEN");
        // User fields come from UserInfoManager with empty-string defaults. Text and location are
        // taken as they are at the moment of sending.
        Map<String, Object> params = new HashMap<>();
        String encode = "";
        params.put("phone", UserInfoManager.getInstance().userPhone(UserInfoMethod.GET, ""));
        params.put("userId", UserInfoManager.getInstance().userId(UserInfoMethod.GET, ""));
        params.put("userName", UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));
        params.put("content", edInput.getText().toString());
        params.put("lng", longitude);
        params.put("lat", latitude);
        params.put("location", address);
        try {
            // The whole map becomes one JSON string, URL-encoded into the highSpeedClockIn query
            // parameter; for example, a space becomes + and braces become %7B and %7D. The photo
            // goes separately, in the file list under the key "file".
            encode = URLEncoder.encode(Utils.mapToJson(params), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If no photo was chosen, the list stays empty and the request carries no image.
        List<File> files = new ArrayList<>();
        if (null != uploadFile) {
            files.add(uploadFile);
        }

        url += "?highSpeedClockIn=" + encode;
        OkGoUtils.getInstance().postHasHeaderAndFile(url, headers, null, "file", files, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
                tvPost.setText("正在提交");
            }

            @Override
            public void onSuccess(String tag) {
                super.onSuccess(tag);
                String result = Utils.splicingResultJson(tag);
                Gson gson = new Gson();
                HighSpeedPostBean fromJson = gson.fromJson(result, HighSpeedPostBean.class);
                // Success requires a parsed bean with non-null data. Its message is shown, the
                // list screen is told to refresh, and this screen closes.
                if (null == fromJson || null == fromJson.getData()) {
                    ToastUtils.getInstance().toast("打卡失败");
                    tvPost.setText(postLabel);
                } else {
                    tvPost.setText("已提交");
                    ToastUtils.getInstance().toast(fromJson.getData().getMsg());
                    EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_HIGH_SPEED_LIST));
                    finishAty();
                }

                tvPost.setEnabled(true);
            }

            @Override
            public void onError(String tag) {
                super.onError(tag);
                tvPost.setText(postLabel);
                tvPost.setEnabled(true);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                tvPost.setText(postLabel);
                tvPost.setEnabled(true);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // A token error resends the check-in, rebuilding the parameters from the current
                // field values.
                submitSign();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (PictureConfig.CHOOSE_REQUEST == requestCode || PictureConfig.REQUEST_CAMERA == requestCode) {
                LocalMedia localMedia = PictureSelector.obtainSelectorList(data).get(0);
                String imagePath;
                try {
                    if (localMedia.isCompressed()) {
                        if (!localMedia.getCompressPath().startsWith("content://")) {
                            imagePath = localMedia.getCompressPath();
                        } else {
                            imagePath = BitmapUtils.getFilePathFromContentUri(Uri.parse(localMedia.getCompressPath()), getContentResolver());
                        }
                    } else {
                        if (!localMedia.getPath().startsWith("content://")) {
                            imagePath = localMedia.getPath();
                        } else {
                            imagePath = BitmapUtils.getFilePathFromContentUri(Uri.parse(localMedia.getPath()), getContentResolver());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imagePath = localMedia.getRealPath();
                }

                // The preview is shown and the selector's cache is cleared before the rotation
                // step below works on the file at imagePath.
                GlideShowUtils.GlidePicture(glide, imagePath, ivPic);
                PictureCacheManager.deleteAllCacheDirRefreshFile(this);
                currentUrl = imagePath;

                //防止上传的图片被旋转
                int digree = BitmapUtils.readPictureDegree(imagePath);
                // The file is rotated by the angle read from its own metadata, then kept as the
                // upload. A later pick replaces it.
                File file = new File(imagePath);
                BitmapUtils.rotateImage(digree, file);
                uploadFile = file;
            }
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_post_high_sign;
    }


}
