/*
 * Shows one bound vehicle from the launching intent's extras and lets the user unbind it. initView
 * formats the plate and turns the color code into a name. The delete button sends the plate
 * through the presenter, which calls back deleteCarInfoSuccess on success or the base view's error
 * display on failure. On success the screen posts a refresh event for the bound-car list and then
 * closes itself.
 */
package com.belrero.shandonggst.module.car.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.module.car.bean.DeleteCarInfoBean;
import com.belrero.shandonggst.module.car.contract.BindCarInfoContract;
import com.belrero.shandonggst.module.car.presenter.BindCarInfoPresenter;

import org.greenrobot.eventbus.EventBus;

public class BindCarInfoActivity extends BaseActivity implements BindCarInfoContract.IBindCarInfoView {
    TextView tvTitle;
    ImageView ivBack;
    TextView tvVlpColor;
    TextView tvPlate;
    TextView tvDelete;

    /**
     * Never assigned in this class; the delete click relies on the annotation-driven injection
     * having set it first.
     */
    @InjectPresenter
    private BindCarInfoPresenter presenter;

    private String plate, id;

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        ivBack = $(R.id.iv_back);
        tvVlpColor = $(R.id.tv_vlp_color);
        tvPlate = $(R.id.tv_plate);
        tvDelete = $(R.id.tv_delete);
    }

    @Override
    public void initView() {
        plate = getIntent().getStringExtra("plate");
        String plateColor = getIntent().getStringExtra("plateColor");
        id = getIntent().getStringExtra("id");

        // A plate of seven or more characters gets a middle dot after its first two, so 鲁A12345
        // reads 鲁A·12345 in both the body and the title. A null or shorter plate leaves both views
        // as the layout set them.
        if (plate != null && plate.length() >= 7) {
            StringBuilder builder = new StringBuilder(plate);
            builder.insert(2, "·");
            tvPlate.setText(builder.toString());
            tvTitle.setText(builder.toString());
        }
        // The code becomes one color name; a two-digit code such as "01" loses its leading
        // zero first. The names contain no digits, so later replacements never touch earlier output.
        tvVlpColor.setText(plateColor.replaceAll("^0(?=\\d)", "").replaceAll("0", "蓝色")
                .replaceAll("1", "黄色")
                .replaceAll("2", "黑色")
                .replaceAll("3", "白色")
                .replaceAll("4", "渐变绿色")
                .replaceAll("5", "黄绿双拼"));
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_car_info;
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> finishAty());

        tvDelete.setOnClickListener(view -> {
            presenter.deleteCarInfo(plate);
        });
    }

    @Override
    public void deleteCarInfoSuccess(DeleteCarInfoBean deleteCarInfoBean) {
        ToastUtils.getInstance().toast("删除成功");
        // The event is posted before the screen closes, so a screen listening for this code can
        // reload its list without the unbound vehicle.
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_BIND_CAR_LIST));
        finishAty();
    }
}
