/*
 * Collects a plate number from eight single-character boxes driven by a custom license keyboard,
 * together with a plate color, a plate type, and the last six characters of the engine number and
 * of the VIN. It then sends them to BindCarPresenter. The edits array is shared by the click
 * listeners, the keyboard helper and the plate-color callback, so initPlateInput must build it
 * before showKeyBoard creates the helper. A successful bind posts a refresh event and closes the
 * screen.
 */
package com.belrero.shandonggst.module.car.activity;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.util.KeyBoardUtils;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.view.CarPlateColor;
import com.belrero.shandonggst.module.car.bean.BindCarBean;
import com.belrero.shandonggst.module.car.contract.BindCarContract;
import com.belrero.shandonggst.module.car.presenter.BindCarPresenter;
import com.belrero.shandonggst.module.car.utils.LicenseKeyboardUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BindCarActivity extends BaseActivity implements
        LicenseKeyboardUtil.OnPlateCurrentListener,BindCarContract.IBindCarView {

    TextView tvTitle;
    ImageView ivBack;
    EditText carLicenseInputbox1;
    EditText carLicenseInputbox2;
    EditText carLicenseInputbox3;
    EditText carLicenseInputbox4;
    EditText carLicenseInputbox5;
    EditText carLicenseInputbox6;
    EditText carLicenseInputbox7;
    EditText carLicenseInputbox8;
    CarPlateColor plateColorLayout;
    private EditText[] edits;
    private LicenseKeyboardUtil keyboardUtil;
    KeyboardView keyboardView;
    LinearLayout llKeyboardView;
    RadioGroup radioGroup;
    EditText engineNoEt;
    EditText vinEt;
    TextView makeBtn;
    /**
     * Plate type code sent to the presenter. It starts as "01", which is the same code set when
     * the bagBtn radio is checked, so it stays "01" if the user never changes the radio group.
     */
    private String hpzl = "01";

    @InjectPresenter
    private BindCarPresenter presenter;

    @Override
    public int initLayout() {
        return R.layout.activity_bind_car;
    }

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        ivBack = $(R.id.iv_back);
        carLicenseInputbox1 = $(R.id.car_license_inputbox1);
        carLicenseInputbox2 = $(R.id.car_license_inputbox2);
        carLicenseInputbox3 = $(R.id.car_license_inputbox3);
        carLicenseInputbox4 = $(R.id.car_license_inputbox4);
        carLicenseInputbox5 = $(R.id.car_license_inputbox5);
        carLicenseInputbox6 = $(R.id.car_license_inputbox6);
        carLicenseInputbox7 = $(R.id.car_license_inputbox7);
        carLicenseInputbox8 = $(R.id.car_license_inputbox8);
        plateColorLayout = $(R.id.plateColor_layout);
        keyboardView = $(R.id.keyboard_view);
        llKeyboardView = $(R.id.llKeyboardView);
        radioGroup = $(R.id.radioGroup);
        engineNoEt = $(R.id.engineNo_et);
        vinEt = $(R.id.vin_et);
        makeBtn = $(R.id.make_btn);
    }

    @Override
    public void initView() {
        tvTitle.setText("添加车辆");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.bagBtn) {
                    hpzl = "01";
                } else if (checkedId == R.id.smallBtn) {
                    hpzl = "02";
                }
            }
        });
        // Touching the engine number or VIN field hides the custom plate keyboard. The listener
        // returns false so the touch still reaches the EditText and focus and text input work as
        // usual.
        engineNoEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });
        vinEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        initPlateInput();
        showKeyBoard(0);
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        makeBtn.setOnClickListener(v -> {
            // Checks run in a fixed order and stop at the first failure: plate present, plate at
            // least 7 characters, color chosen, an 8-character plate for 渐变绿色, then exactly 6
            // characters for both the engine number and the VIN. getPlateColor is reached only
            // after the color check, so plateColor is never null there.
            String plate = confirmPlate();
            if (TextUtils.isEmpty(plate)) {
                ToastUtils.getInstance().toast("请输入车牌号");
                return;
            }
            if (plate.length()<7){
                ToastUtils.getInstance().toast("请输入正确的车牌号");
                return;
            }
            if (TextUtils.isEmpty(plateColor)) {
                ToastUtils.getInstance().toast("请选择车牌颜色");
                return;
            }
            // With 渐变绿色 selected, all eight boxes must be filled. A 7-character plate passes the
            // length check above but is rejected here.
            if (plateColor.equals("渐变绿色")){
                if (plate.length()!=8){
                    ToastUtils.getInstance().toast("渐变绿色车牌号为6位");
                    return;
                }
            }
            String engineNo = engineNoEt.getText().toString();
            if (TextUtils.isEmpty(engineNo) || engineNo.length() != 6) {
                ToastUtils.getInstance().toast("请输入发动机号后六位");
                return;
            }
            String vin = vinEt.getText().toString();
            if (TextUtils.isEmpty(vin) || vin.length() != 6) {
                ToastUtils.getInstance().toast("请输入车架号后六位");
                return;
            }
            putBind(plate,engineNo,vin);
        });
    }

    /**
     * Each box stores its own index as its tag, and the click listener reads that tag back to
     * select the box and move the keyboard to it. Box 0 starts highlighted and box 7 starts with
     * the plain border.
     */
    private void initPlateInput() {
        edits = new EditText[]{carLicenseInputbox1, carLicenseInputbox2,
                carLicenseInputbox3, carLicenseInputbox4, carLicenseInputbox5,
                carLicenseInputbox6, carLicenseInputbox7, carLicenseInputbox8};
        for (int i = 0; i < edits.length; i++) {
            EditText temp = edits[i];
            temp.setTag(i);
            if (i == 0) {
                temp.setBackgroundResource(R.drawable.sh_all_white_blue_line_4_2);
            }
            if (i == 7) {
                temp.setBackgroundResource(R.drawable.sh_all_white_gray_line_4_3);
            }
            temp.setOnClickListener(v -> {
                int position = (int) temp.getTag();
                onPlateCurrentListener(position);
                showKeyBoard(position);
            });
        }
        // The color callback stores the chosen label in plateColor. For 蓝色 it feeds key code 112
        // to the keyboard's listener with box 7 as the current box, but only when the keyboard
        // helper already exists and box 7 holds text.
        plateColorLayout.setData(new ArrayList<String>(){{
            add("蓝色");
            add("黄色");
            add("渐变绿色");
            add("黄绿双拼");
            add("黑色");
            add("白色");
        }}, color -> {
            plateColor=color;
            if (color.equals("蓝色")){
                if (keyboardUtil != null) {
                    if (!edits[7].getText().toString().equals("")){
                        keyboardUtil.setCurrent(7);
                        keyboardUtil.listener.onKey(112, null);
                    }
                }
            }
        });
    }

    private String plateColor;

    /**
     * Maps the stored label to a two-digit code, for example 黄色 to "01" and 渐变绿色 to "04". Any
     * label not listed, including 未确定, yields "09".
     */
    private String getPlateColor(){
        String str="";
        if (plateColor.equals("蓝色")){
            str="00";
        }else if (plateColor.equals("黄色")){
            str="01";
        }else if (plateColor.equals("黑色")){
            str="02";
        }else if (plateColor.equals("白色")){
            str="03";
        }else if (plateColor.equals("渐变绿色")){
            str="04";
        }else if (plateColor.equals("黄绿双拼")){
            str="05";
        }else if (plateColor.equals("蓝白渐变色")){
            str="06";
        }else if (plateColor.equals("临时牌照")){
            str="07";
        }else if (plateColor.equals("未确定")){
            str="09";
        }else if (plateColor.equals("绿色")){
            str="11";
        }else if (plateColor.equals("红色")){
            str="12";
        }else{
            str="09";
        }
        return str;
    }

    @Override
    public void onPlateCurrentListener(int positon) {
        if (positon==7){
            if (!edits[7].getText().toString().equals("")){
                plateColorLayout.setIndex(2);
            }
        }
        for (EditText edit : edits) {
            if ((int) edit.getTag() == 7) {
                edit.setBackgroundResource(R.drawable.sh_all_white_gray_line_4_3);
                if (edit.getText().toString().equals("")){
                    edit.setTextSize(8);
                    edit.setHint("+\n新能源");
                }else{
                    edit.setTextSize(12);
                }
            }else{
                edit.setBackgroundResource(R.drawable.sh_all_white_gray_line_4_3);
            }
        }
        edits[positon].setBackgroundResource(R.drawable.sh_all_white_blue_line_4_2);
    }

    @Override
    public void onDeletePlateNumListener(int position) {
        // When box 6 is being deleted and box 7 is empty, the color layout's current position is
        // applied again.
        if (position==6){
            if (edits[7].getText().toString().equals("")){
                plateColorLayout.setIndex(plateColorLayout.getPos());
            }
        }
    }

    private void showKeyBoard(int position) {
        // The system soft keyboard is hidden first so that it and the plate keyboard do not show
        // together. The helper is created once with the edits array and reused for every later
        // box.
        KeyBoardUtils.hideSoftKeyBoard((Activity) getContext());
        if (keyboardUtil == null) {
            keyboardUtil = new LicenseKeyboardUtil(this, llKeyboardView, keyboardView, edits, this);
        }
        keyboardUtil.setCurrent(position);
        keyboardUtil.showKeyboard();
    }

    /**
     * Empty boxes add nothing, so with seven boxes filled and the eighth empty the result has 7
     * characters.
     */
    private String confirmPlate() {
        String plate = "";
        for (int i = 0; i < edits.length; i++) {
            plate = plate + edits[i].getText().toString();
        }
        return plate;
    }

    private void putBind(String plate, String engineNo, String vin) {
        // The presenter's argument order is engine number, VIN, plate, color code and plate type,
        // which is not the order this method receives them in.
        presenter.bindCar(engineNo,vin,plate,getPlateColor(),hpzl);
    }

    @Override
    public void bindCarSuccess(BindCarBean bean) {
        ToastUtils.getInstance().toast("绑定成功");
        // The refresh event goes out before the screen closes, so any subscribers can reload the
        // bound-car list.
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_BIND_CAR_LIST));
        finishAty();
    }
}
