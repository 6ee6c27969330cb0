/*
 * Lets a user send a roadside rescue request from a map screen. initData first creates the map,
 * then asks LocationUtils for a fix that fills the coordinate label and the saved phone number,
 * then listens for camera moves. Each finished move stores the map center in lat/lon and asks the
 * presenter whether that point lies on a covered road. The answer arrives through
 * showOneKeyHelpSuccess or showOneKeyHelpEmpty, which fill the shared road, pile and company
 * fields. The submit button checks the phone number, asks for confirmation in a dialog and passes
 * those fields with the current center to the presenter.
 */
package com.belrero.shandonggst.module.help.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.util.map.AMapUtils;
import com.belrero.shandonggst.core.view.dialog.NormalMessageDialog;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpBean;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpEmptyBean;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpSubmitBean;
import com.belrero.shandonggst.module.help.contract.OneKeyHelpContract;
import com.belrero.shandonggst.module.help.presenter.OneKeyHelpPresenter;

import java.util.List;
import java.util.Locale;

/**
 * description 一键救援页面
 */
public class OneKeyHelpActivity extends BaseActivity implements OneKeyHelpContract.IOneKeyHelpView {

    TextView tvTitle,tvLatLng,tvRoadName,tvCompany,tvSubmit;
    ImageView ivBack,ivLogo,ivClose,ivRefreshLocationIv;
    EditText edPhone;
    MapView mapView;
    LinearLayout llHasData,llNoData,llCanGoHelp;
    NormalMessageDialog confirmDialog;


    /**
     * The point to report. The location fix sets it first, and every finished camera move then
     * replaces it with the map center, so submission uses wherever the map was last left rather
     * than the device position.
     */
    double lat = 0,lon = 0;
    /**
     * Road code exactly as the server returns it. It is used for the label and for submission,
     * while showOneKeyHelpSuccess uses a local copy for the icon path.
     */
    String roadCode = "";
    private String roadName = "";
    /*桩号的公里数和米数*/
    String pileNo1 = "", pileNo2 = "";
    /*所属单位*/
    String belongCompany = "";
    /*所属单位id*/
    String belongOrgId = "0";

    /**
     * Set by initMap, which must run before the location request and watchTarget because both use
     * it.
     */
    private AMap aMap;
    private RequestManager glide;

    /**
     * Receives the road check and the submission; its results come back through the
     * IOneKeyHelpView methods below.
     */
    @InjectPresenter
    OneKeyHelpPresenter presenter;

    @Override
    public int initLayout() {
        return R.layout.activity_one_key_help;
    }

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        ivBack = $(R.id.iv_back);
        tvLatLng = $(R.id.tv_lat_lng);
        tvRoadName = $(R.id.tv_road_name);
        tvCompany = $(R.id.tv_company);
        ivLogo = $(R.id.iv_logo);
        edPhone = $(R.id.ed_phone);
        llHasData = $(R.id.ll_has_data);
        llNoData = $(R.id.ll_no_data);
        llCanGoHelp = $(R.id.ll_can_go_help);
        ivClose = $(R.id.iv_close);
        tvSubmit = $(R.id.tv_submit);
        ivRefreshLocationIv = $(R.id.refresh_location_iv);
        mapView = $(R.id.mapView);
    }

    @Override
    public void initView() {
        // Pan mode makes the soft keyboard shift the window instead of resizing the map layout
        // while the phone number is typed.
        ImmersionBar.with(this).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        tvTitle.setText("一键救援");
        glide = Glide.with(this);
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Shows the clear icon only while the phone field has text. This also runs when
            // showView fills the field from code.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtil.isEmpty(edPhone.getText().toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // initMap must come first: the location helper receives aMap, and watchTarget registers
        // its listener on it.
        initMap();
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation location) {
                lat = location.getLatitude();
                lon = location.getLongitude();
                showView();
            }

            @Override
            public void locationError() {}
        },aMap,8);

        watchTarget();

    }

    public void initMap() {
        // The MapView needs the activity lifecycle forwarded to it, starting with onCreate here
        // and continuing in the overrides at the end.
        mapView.onCreate(savedInstanceState);
        aMap = AMapUtils.getInstance().setMapView(mapView);

    }

    @Override
    public void onViewClick() {

        ivBack.setOnClickListener(view -> finishAty());

        tvSubmit.setOnClickListener(view -> {
            String phone = edPhone.getText().toString();
            // An invalid number stops here with a toast, before any dialog is built.
            if (!Utils.checkPhoneNum(phone)) {
                ToastUtils.getInstance().toast("请输入正确手机号码");
                return;
            }
            // The null check stops repeated taps from stacking dialogs. Both buttons clear the
            // field, so the next tap rebuilds the message from the current road, pile and phone
            // values.
            if (confirmDialog == null) {
                NormalMessageDialog.Builder builder = new NormalMessageDialog.Builder(getContext());
                builder.setTitle("请确认上报信息");
                // For example, code G2, name X, piles 123 and 456 give a first line of "G2X
                // K123+456", followed by the phone on the next line.
                builder.setMessage(String.format("位置：%s%s K%s+%s\r\n手机号：%s",
                        roadCode, roadName, pileNo1, pileNo2, phone));
                builder.setConfirmButton("确认", R.color.blue_1677FF, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                        // Passes the phone in three argument slots and the pile as "K123+456",
                        // along with the current lat/lon and the send time in milliseconds as a
                        // string.
                        presenter.submitOneKeyHelp(
                                "",
                                phone,
                                "1",
                                roadCode,
                                String.format("K%s+%s", pileNo1, pileNo2),
                                phone,
                                phone,
                                lat,
                                lon,
                                String.valueOf(System.currentTimeMillis()),
                                belongOrgId,
                                belongCompany
                        );
                    }
                });
                builder.setCancelButton("取消", -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                });
                confirmDialog = builder.create(0);
                confirmDialog.show();
            }
        });

        ivRefreshLocationIv.setOnClickListener(view -> {
            // With no device fix yet there is nothing to move to.
            if (aMap.getMyLocation() == null) {
                return;
            }
            // Animates to the device position at zoom 8 over 500 ms. The finished move fires the
            // camera listener, so the road check runs again for that point.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMap.getMyLocation().getLatitude(),
                    aMap.getMyLocation().getLongitude()), 8f), 500, null);
        });

        ivClose.setOnClickListener(view -> edPhone.setText(""));

    }


    /**
     * 监听屏幕中心坐标，每次移动地图时均获取，并请求判断该坐标点是否在能够一键求助的范围
     */
    private void watchTarget(){
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                // Only completed moves are handled, so one drag produces one road check rather
                // than one per frame.
                LatLng target = cameraPosition.target;

                lat = target.latitude;
                lon = target.longitude;
                presenter.checkLocationInRoad(lon, lat);
            }
        });
    }



    private void showView() {
        // Longitude comes first, then latitude, both printed as raw doubles.
        tvLatLng.setText(String.format(Locale.CHINA, "（经度：%s，纬度：%s）",lon,lat));

        // Prefills the stored user phone after passing it through isEmptyConvert.
        edPhone.setText(TextUtil.isEmptyConvert(UserInfoManager.getInstance().userPhone(UserInfoMethod.GET,"")));
    }


    @Override
    public void showOneKeyHelpSuccess(OneKeyHelpBean.DataDTO body) {

        // Switches the panel to the result state; the empty callback does the reverse.
        llHasData.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);

        roadCode = body.getRoadCode();
        /*“山东高速”特殊处理，用于高速标志图片路径判断*/
        String roadCode = this.roadCode;
        if ("山东高速".equalsIgnoreCase(roadCode)) {
            roadCode = "S85";
        }
        roadName = body.getRoadName();
        String mileage = body.getMileage();

        // Mileage splits at the dot into kilometres and metres. "123.456" gives 123 and 456, and
        // "123" gives 123 and 000, so the label reads K123+456 or K123+000.
        pileNo1 = "";
        pileNo2 = "";
        if (!mileage.contains(".")) {
            pileNo1 = mileage;
            pileNo2 = "000";
        } else {
            String[] split = mileage.split("\\.", -1);
            pileNo1 = split[0];
            pileNo2 = split[1];
        }

        // Reset before reading, so a point without company info does not keep the previous point's
        // company or id. Only the first list entry is used.
        belongCompany = "";
        belongOrgId = "0";
        List<OneKeyHelpBean.DataDTO.BelCompInfoDTO> belCompInfo = body.getBelCompInfo();
        if (belCompInfo != null && !belCompInfo.isEmpty()) {
            belongCompany = belCompInfo.get(0).getBelongCompany();
            belongOrgId = belCompInfo.get(0).getBelongOrgId();
        }

        tvRoadName.setText(String.format(
                Locale.CHINA,
                "%s%s K%s+%s",
                this.roadCode,
                this.roadName,
                this.pileNo1,
                this.pileNo2));

        tvCompany.setText(belongCompany);

        // Loads the road icon named by the adjusted code and falls back to the default drawable.
        GlideShowUtils.GlidePicture(
                glide,
                String.format("https://roadicons.example/imgs/roadIcon/%s.png", roadCode),
                ivLogo, R.drawable.icon_default_icon, true);

        // An org id of -1 hides the rescue section; any other value, including the default 0,
        // shows it.
        if (!"-1".equals(belongOrgId)) {
             llCanGoHelp.setVisibility(View.VISIBLE);
        } else {
             llCanGoHelp.setVisibility(View.GONE);
        }

    }

    @Override
    public void showOneKeyHelpEmpty(OneKeyHelpEmptyBean.DataDTO body) {
        llNoData.setVisibility(View.VISIBLE);
        llHasData.setVisibility(View.GONE);
    }

    @Override
    public void submitOneKeyHelpSuccess(OneKeyHelpSubmitBean body) {
        // A null response shows a failure toast; otherwise the server message is shown.
        ToastUtils.getInstance().toast(body == null ? "提交失败" : TextUtil.isEmptyConvert(body.getMsg()));
    }

    /**
     * These overrides forward pause, resume, state saving and destruction to the MapView, which
     * needs them to manage its map.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
