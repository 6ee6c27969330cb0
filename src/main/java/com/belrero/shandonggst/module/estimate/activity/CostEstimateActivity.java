/*
 * Lets the user pick a start station, an end station, a vehicle type and a vehicle size, then asks
 * the presenter for a toll estimate. Station choices come back through EventBus messages, and the
 * vehicle choices come from dialogs. All four choices are kept as code strings, where an empty
 * string means nothing has been chosen yet. On success it shows the result dialog and moves the
 * route to the front of a recent-routes list of at most three entries, stored as JSON through
 * UserInfoManager. onViewClick uses the adapter created in initData, so initData must run first.
 */
package com.belrero.shandonggst.module.estimate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.view.dialog.ChooseCarModelDialog;
import com.belrero.shandonggst.core.view.dialog.ChooseCarSizeDialog;
import com.belrero.shandonggst.core.view.dialog.CostEstimateResultDialog;
import com.belrero.shandonggst.module.estimate.adapter.CostEstimateRecordAdapter;
import com.belrero.shandonggst.module.estimate.bean.CarModelBean;
import com.belrero.shandonggst.module.estimate.bean.CarSizeBean;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateBean;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateRecordBean;
import com.belrero.shandonggst.module.estimate.bean.SortBean;
import com.belrero.shandonggst.module.estimate.contract.CostEstimateContract;
import com.belrero.shandonggst.module.estimate.presenter.CostEstimatePresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 通行费预估
 */
public class CostEstimateActivity extends BaseActivity implements CostEstimateContract.ICostEstimateView {

    /**
     * Filled once by initCarModelData with three fixed entries. Dialog indexes point straight into
     * this list, so its order must match what ChooseCarModelDialog shows.
     */
    private final List<CarModelBean> carModelBeanList = new ArrayList<>();

    ImageView ivBack;
    TextView tvTitle, tvCost, tvCarSize, tvCarModel, tvStart, tvEnd, tvClean;
    ImageView ivExchange;
    LinearLayout llCarModel, llCarSize, llStartStation, llEndStation, llRecord;
    /**
     * The tvCost handler checks these in order, and only startCode, endCode and selectCarSize are
     * sent to the presenter.
     */
    private String selectCarModel = "", selectCarSize = "", startCode = "", endCode = "";
    RecyclerView recyclerView;
    private CostEstimateRecordAdapter costEstimateRecordAdapter;
    /**
     * This is the same list object the adapter displays, so it is changed in place and never
     * reassigned.
     */
    private List<CostEstimateRecordBean> costRecordsData = new ArrayList<>();

    @InjectPresenter
    CostEstimatePresenter costEstimatePresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_cost_estimate;
    }

    @Override
    public void findView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvCost = findViewById(R.id.tv_cost);
        llStartStation = findViewById(R.id.ll_start_station);
        llEndStation = findViewById(R.id.ll_end_station);
        llCarSize = findViewById(R.id.ll_car_size);
        llCarModel = findViewById(R.id.ll_car_model);
        tvCarSize = findViewById(R.id.tv_car_size);
        tvCarModel = findViewById(R.id.tv_car_model);
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        ivExchange = findViewById(R.id.iv_exchange);
        recyclerView = findViewById(R.id.recyclerView);
        tvClean = findViewById(R.id.tv_clean);
        llRecord = findViewById(R.id.ll_record);
    }

    @Override
    public void initView() {
        tvTitle.setText("预估通行费");
        // Needed so that onReceiveMsg receives station choices; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // GET with an empty value reads the stored records. An empty result skips parsing and
        // leaves the list empty.
        String jsonRecord = TextUtil.isEmptyConvert(UserInfoManager.getInstance().userCostEstimateRecord(UserInfoMethod.GET, ""));
        if (!TextUtil.isEmpty(jsonRecord)) {
            // Gson needs a TypeToken to keep the element type of a generic list, which erasure
            // would otherwise lose.
            Type listType = new TypeToken<ArrayList<CostEstimateRecordBean>>() {}.getType();
            List<CostEstimateRecordBean> yourList = new Gson().fromJson(jsonRecord, listType);
            // Added into the existing field rather than assigned, because the adapter created
            // below is given this exact list.
            costRecordsData.addAll(yourList);
        }
        checkRecordShow();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        costEstimateRecordAdapter = new CostEstimateRecordAdapter(R.layout.adapter_cost_estimate_record, costRecordsData);
        recyclerView.setAdapter(costEstimateRecordAdapter);
        initCarModelData();
    }

    private void checkRecordShow() {
        // Hides the whole record row when there is nothing to show. Callers run it again after
        // each change to the list.
        if (costRecordsData == null || costRecordsData.isEmpty()) {
            llRecord.setVisibility(View.GONE);
        } else {
            llRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The codes "1", "2" and "3" are the keys that getCarSizeData switches on.
     */
    private void initCarModelData() {
        CarModelBean model1 = new CarModelBean();
        model1.setName("客车");
        model1.setCode("1");
        carModelBeanList.add(model1);

        CarModelBean model2 = new CarModelBean();
        model2.setName("货车");
        model2.setCode("2");
        carModelBeanList.add(model2);

        CarModelBean model3 = new CarModelBean();
        model3.setName("专项作业车");
        model3.setCode("3");
        carModelBeanList.add(model3);
    }

    /**
     * Builds a fresh list of size options for a vehicle-type code. size1 is made before the switch
     * and reused as the first entry of each branch. For example, code "2" yields six entries coded
     * "11" to "16", and an unknown code yields an empty list. A null code would throw in the
     * string switch, but the only caller passes a non-empty selectCarModel.
     */
    private List<CarSizeBean> getCarSizeData(String code) {
        List<CarSizeBean> data = new ArrayList<>();
        CarSizeBean size1 = new CarSizeBean();

        switch (code) {
            case "1":
                size1.setName("9座及以下（小型）");
                size1.setCode("1");
                data.add(size1);

                CarSizeBean size2 = new CarSizeBean();
                size2.setName("10至19座（中型）");
                size2.setCode("2");
                data.add(size2);

                CarSizeBean size3 = new CarSizeBean();
                size3.setName("20至39座（大型）");
                size3.setCode("3");
                data.add(size3);

                CarSizeBean size4 = new CarSizeBean();
                size4.setName("40座及以上（大型）");
                size4.setCode("4");
                data.add(size4);

                CarSizeBean size5 = new CarSizeBean();
                size5.setName("乘用车列车");
                size5.setCode("1001");
                data.add(size5);
                break;
            case "2":
                size1.setName("2轴（车长小于6000mm 且 最大允许总质量小于4500kg）");
                size1.setCode("11");
                data.add(size1);

                CarSizeBean size12 = new CarSizeBean();
                size12.setName("2轴（车长不小于6000mm 或 最大允许总质量不小于4500kg）");
                size12.setCode("12");
                data.add(size12);

                CarSizeBean size13 = new CarSizeBean();
                size13.setName("3轴");
                size13.setCode("13");
                data.add(size13);

                CarSizeBean size14 = new CarSizeBean();
                size14.setName("4轴");
                size14.setCode("14");
                data.add(size14);

                CarSizeBean size15 = new CarSizeBean();
                size15.setName("5轴");
                size15.setCode("15");
                data.add(size15);

                CarSizeBean size16 = new CarSizeBean();
                size16.setName("6轴");
                size16.setCode("16");
                data.add(size16);
                break;
            case "3":
                size1.setName("2轴（车长小于6000mm 且 最大允许总质量小于4500kg）");
                size1.setCode("21");
                data.add(size1);

                CarSizeBean size22 = new CarSizeBean();
                size22.setName("2轴（车长不小于6000mm 或 最大允许总质量不小于4500kg）");
                size22.setCode("22");
                data.add(size22);

                CarSizeBean size23 = new CarSizeBean();
                size23.setName("3轴");
                size23.setCode("23");
                data.add(size23);

                CarSizeBean size24 = new CarSizeBean();
                size24.setName("4轴");
                size24.setCode("24");
                data.add(size24);

                CarSizeBean size25 = new CarSizeBean();
                size25.setName("5轴");
                size25.setCode("25");
                data.add(size25);

                CarSizeBean size26 = new CarSizeBean();
                size26.setName(">=6轴");
                size26.setCode("26");
                data.add(size26);
                break;
        }
        return data;
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        llStartStation.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // onReceiveMsg treats a returned value of 0 as the start field and 1 as the end field.
            bundle.putInt("type", 0);
            startAty(CostEstimateProvinceActivity.class, bundle);
        });
        llEndStation.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startAty(CostEstimateProvinceActivity.class, bundle);
        });
        llCarModel.setOnClickListener(v -> {
            ChooseCarModelDialog.show(getContext(), carModelBeanList, 0, item -> {
                // item is an index into carModelBeanList.
                selectCarModel = carModelBeanList.get(item).getCode();
                tvCarModel.setText(TextUtil.isEmptyConvert(carModelBeanList.get(item).getName()));
                tvCarModel.setTextColor(ContextCompat.getColor(getContext(), R.color.black_000F24));

                // Size codes belong to one vehicle type ("11" exists only under type "2"), so a
                // new type clears any size already chosen.
                tvCarSize.setText("请选择");
                tvCarSize.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
                selectCarSize = "";
            }, () -> {
            });
        });
        llCarSize.setOnClickListener(v -> {
            // The size list depends on the chosen type, so a size cannot be picked first.
            if (TextUtil.isEmpty(selectCarModel)) {
                ToastUtils.getInstance().toast("请先选择车辆类型");
            } else {
                List<CarSizeBean> data = getCarSizeData(selectCarModel);
                // data is captured by the callback, so the chosen index is read from the same list
                // the dialog was shown.
                ChooseCarSizeDialog.show(getContext(), data, 0, item -> {
                    selectCarSize = data.get(item).getCode();
                    tvCarSize.setText(TextUtil.isEmptyConvert(data.get(item).getName()));
                    tvCarSize.setTextColor(ContextCompat.getColor(getContext(), R.color.black_000F24));
                }, () -> {
                });
            }
        });
        // Swaps the codes first, then reads both labels before changing either one. Each label
        // takes the other's old text only if its new code is non-empty, and otherwise shows the
        // prompt. For example, start set to X and end empty gives start = prompt and end = X.
        ivExchange.setOnClickListener(v -> {
            String codeS = startCode;
            startCode = endCode;
            endCode = codeS;

            String startS = tvStart.getText().toString();
            String endS = tvEnd.getText().toString();

            if (TextUtil.isEmpty(startCode)) {
                tvStart.setText("请选择出发收费站");
                tvStart.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
            } else {
                tvStart.setText(endS);
                tvStart.setTextColor(ContextCompat.getColor(getContext(), R.color.black_000F24));
            }

            if (TextUtil.isEmpty(endCode)) {
                tvEnd.setText("请选择到达收费站");
                tvEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
            } else {
                tvEnd.setText(startS);
                tvEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.black_000F24));
            }
        });
        tvCost.setOnClickListener(v -> {
            // The checks run in order, and only the first missing choice is reported. The type
            // code is not sent because size codes are unique across types (1–4, 1001, 11–16,
            // 21–26).
            if (TextUtil.isEmpty(startCode)) {
                ToastUtils.getInstance().toast("请选择出发收费站");
            } else if (TextUtil.isEmpty(endCode)) {
                ToastUtils.getInstance().toast("请选择到达收费站");
            } else if (TextUtil.isEmpty(selectCarModel)) {
                ToastUtils.getInstance().toast("请选择车辆类型");
            } else if (TextUtil.isEmpty(selectCarSize)) {
                ToastUtils.getInstance().toast("请选择车辆规格");
            } else {
                costEstimatePresenter.doCostEstimate(startCode, endCode, selectCarSize);
            }
        });
        tvClean.setOnClickListener(v -> {
            // SET with an empty value wipes the stored records, so initData restores nothing next
            // time.
            UserInfoManager.getInstance().userCostEstimateRecord(UserInfoMethod.SET, "");
            costRecordsData.clear();
            checkRecordShow();
        });
        costEstimateRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes costRecordsData, the list the adapter displays. A record
                // restores only the stations and leaves the vehicle choices as they are.
                CostEstimateRecordBean bean = costRecordsData.get(position);
                tvStart.setText(TextUtil.isEmptyConvert(bean.getStartName()));
                tvStart.setTextColor(ContextCompat.getColor(getContext(), R.color.black_000F24));
                tvEnd.setText(TextUtil.isEmptyConvert(bean.getEndName()));
                tvEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.black_000F24));
                startCode = TextUtil.isEmptyConvert(bean.getStartCode());
                endCode = TextUtil.isEmptyConvert(bean.getEndCode());
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // Messages with any other code are ignored.
        if (message.getCode() == EventMessageCode.SEND_TO_STATION_INFO) {
            SortBean sortBean = (SortBean) message.getObject();
            String name = TextUtil.isEmptyConvert(sortBean.getName());
            String code = TextUtil.isEmptyConvert(sortBean.getCode());
            // Unboxes the obj field; anything other than an Integer would throw ClassCastException
            // here.
            int selectType = (int) sortBean.getObj();
            if (selectType == 0) {
                tvStart.setText(TextUtil.isEmptyConvert(name));
                tvStart.setTextColor(ContextCompat.getColor(getContext(), R.color.black_000F24));
                startCode = code;
            } else if (selectType == 1) {
                tvEnd.setText(TextUtil.isEmptyConvert(name));
                tvEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.black_000F24));
                endCode = code;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the finished activity stops receiving
        // messages.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doCostEstimateSuccess(CostEstimateBean.DataDTO resultData) {
        // Names are read from the labels as displayed, so the saved record keeps the text the user
        // saw.
        String startStation = tvStart.getText().toString();
        String endStation = tvEnd.getText().toString();
        String carModel = tvCarModel.getText().toString();
        String carSize = tvCarSize.getText().toString();
        // The description joins the size text and then the type text, with no separator.
        CostEstimateResultDialog.show(getContext(), true, resultData, startStation, endStation, String.format(Locale.CHINA, "%s%s", carSize, carModel));

        CostEstimateRecordBean costEstimateRecordBean = new CostEstimateRecordBean();
        costEstimateRecordBean.setStartName(startStation);
        costEstimateRecordBean.setStartCode(startCode);
        costEstimateRecordBean.setEndName(endStation);
        costEstimateRecordBean.setEndCode(endCode);

        boolean isExist = false;
        CostEstimateRecordBean costEstimateRecordExist = null;
        // A route matches only if both codes are equal, so A→B and B→A are kept as separate
        // entries.
        for (CostEstimateRecordBean item : costRecordsData) {
            String start = item.getStartCode();
            String end = item.getEndCode();
            if (start.equals(startCode) && end.equals(endCode)) {
                isExist = true;
                costEstimateRecordExist = item;
                break;
            }
        }
        if (!isExist) {
            // Keeps the list at three. Example: [A,B,C] plus a new D first drops C, then inserts D,
            // giving [D,A,B]. A known route only moves to the front.
            if (costRecordsData.size() >= 3) {
                costRecordsData.remove(costRecordsData.size() - 1);
            }
            costRecordsData.add(0, costEstimateRecordBean);
        } else {
            // A matching route is removed and then put back at index 0, so the list size stays the
            // same.
            costRecordsData.remove(costEstimateRecordExist);
            costRecordsData.add(0, costEstimateRecordExist);
        }
        costEstimateRecordAdapter.notifyDataSetChanged();

        // The whole list is saved after every success, so the next initData restores the same
        // order.
        String jsonRecord = new Gson().toJson(costRecordsData);
        UserInfoManager.getInstance().userCostEstimateRecord(UserInfoMethod.SET, jsonRecord);

        checkRecordShow();
    }

    @Override
    public void doCostEstimateFailure(String errorMsg) {
        // Shows the result dialog with no data or labels; errorMsg is not passed to it.
        CostEstimateResultDialog.show(getContext(), true, null, null, null, null);
    }
}
