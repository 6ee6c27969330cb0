/*
 * Provides a search screen that loads five groups of road points from the server, merges them into
 * one list and filters that list as the user types. initData starts five independent requests:
 * stations of type "normal" and "control", two service-area queries that differ in the closed
 * value, and hub interchanges. Each request that ends in onSuccess or onError stores its items,
 * sets its own flag and calls loadFinish, which fills getData once all five flags are set. A text
 * watcher copies the entries of getData whose name contains the input into dataShow, which is the
 * list the adapter shows. Tapping a row closes the screen, stores the item in
 * Constant.searchItemBean and posts two EventBus messages.
 */
package com.belrero.shandonggst.module.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.home.adapter.SearchAdapter;
import com.belrero.shandonggst.module.home.bean.SearchItemBean;
import com.belrero.shandonggst.module.road.bean.HubInterchangeDataBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaListBean;
import com.belrero.shandonggst.module.station.bean.StationListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity {
    TextView tvTitle;
    ImageView ivBack;
    RecyclerView recyclerView;
    EditText edInput;
    TextView tvCancel;
    private SearchAdapter searchAdapter;
    /**
     * Backing list handed to the adapter. The code only clears and refills it in place, each time
     * followed by notifyDataSetChanged, so the screen shows the current filter result.
     */
    private List<SearchItemBean> dataShow = new ArrayList<>();
    /**
     * Merged list from all five requests, written only by loadFinish. The text watcher only reads
     * it as the source for filtering and never changes it.
     */
    private List<SearchItemBean> getData = new ArrayList<>();

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        ivBack = $(R.id.iv_back);
        recyclerView = $(R.id.recyclerView);
        edInput = $(R.id.ed_input);
        tvCancel = $(R.id.tv_cancel);
    }

    @Override
    public void initView() {
        tvTitle.setText("搜索");
        // Optional text from the caller. loadFinish puts it into the input field and then nulls
        // it, so it prefills the search exactly once. It is null when the intent carries no such
        // extra.
        name=getIntent().getStringExtra("name");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAdapter = new SearchAdapter(R.layout.adapter_search_item, dataShow);
        recyclerView.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                finishAty();
                // position indexes dataShow, the filtered list, not getData, so it matches the row
                // the user actually saw.
                SearchItemBean item = dataShow.get(position);
                // Kept in a static field as well as sent in the event, so later readers of
                // Constant.searchItemBean see the last chosen item.
                Constant.searchItemBean=item;
                // This event carries the chosen item and is posted before the second event, which
                // carries none.
                EventMessage message = new EventMessage(EventMessageCode.GET_MARKER, "Marker", item);
                EventBus.getDefault().post(message);
                //打开地图页面
                EventMessage message2 = new EventMessage(EventMessageCode.TOGGLE_TO_ROAD, "Marker");
                EventBus.getDefault().post(message2);
            }
        });

        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cancel button is shown only while there is text to clear.
                if (edInput.getText().toString().isEmpty()) {
                    tvCancel.setVisibility(View.GONE);
                } else {
                    tvCancel.setVisibility(View.VISIBLE);
                }
                // Runs on every edit, including the setText calls from loadFinish and from the
                // cancel button. String.contains is case-sensitive and matches every name for an
                // empty input, so an empty field shows all of getData. For example, the input
                // "North" keeps "A North" and drops "B South".
                String searchContent = edInput.getText().toString();
                dataShow.clear();
                for (SearchItemBean bean : getData) {
                    if (bean.getName().contains(searchContent)) {
                        dataShow.add(bean);
                    }
                }
                searchAdapter.notifyDataSetChanged();
            }
        });
    }


    private final int TYPE_STATION_SUCCESS = 0;
    private final int TYPE_STATION_ERROR = 1;
    /**
     * The station flags pair with the two station requests: loadStationNormal with type "normal"
     * and loadStationAbnormal with type "control".
     */
    private boolean loadStationNormal = false;
    private boolean loadStationAbnormal = false;
    /**
     * Items from the last station responses that parsed to non-null data. They start empty and are
     * read only once all flags are set.
     */
    private List<StationListBean.DataDTO.ItemsDTO> dataNormalStationAll = new ArrayList<>();
    private List<StationListBean.DataDTO.ItemsDTO> dataAbnormalStationAll = new ArrayList<>();

    private final int TYPE_SERVICE_AREA_SUCCESS = 2;
    private final int TYPE_SERVICE_AREA_ERROR = 3;
    /**
     * The service-area flags pair with the closed values "1" (Normal) and "0" (Abnormal).
     */
    private boolean loadServiceAreaNormal = false;
    private boolean loadServiceAreaAbnormal = false;
    private List<ServiceAreaListBean.DataDTO.ItemsDTO> dataNormalServiceAll = new ArrayList<>();
    private List<ServiceAreaListBean.DataDTO.ItemsDTO> dataAbnormalServiceAll = new ArrayList<>();

    private boolean loadHubInterchange = false;
    private final int TYPE_HUB_INTERCHANGE = 4;
    private List<HubInterchangeDataBean.DataDTO> dataHubInterchangeAll = new ArrayList<>();

    @Override
    public void initData() {
        // The five requests start together and may finish in any order. loadFinish checks the
        // flags rather than relying on call order, so no request depends on another.
        initRoadNormalStation();
        initRoadAbnormalStation();
        initRoadNormalServiceArea();
        initRoadAbnormalServiceArea();
        initRoadHubInterchange();
    }

    /**
     * Called once per finished request. getData is rebuilt only after all five load flags are set,
     * so both lists stay empty until then. Setting the text at the end fires the TextWatcher,
     * which filters the fresh list by the input text. Only the first call sets the input to name.
     */
    private void loadFinish() {
        dataShow.clear();
        getData.clear();
        if (loadServiceAreaNormal && loadServiceAreaAbnormal && loadStationNormal && loadStationAbnormal && loadHubInterchange) {
            for (StationListBean.DataDTO.ItemsDTO stationNormal : dataNormalStationAll) {
                // Stations from both requests get type code 0 and keep their plain name.
                SearchItemBean item = new SearchItemBean(stationNormal.getId(), stationNormal.getName(), 0);
                getData.add(item);
            }
            for (StationListBean.DataDTO.ItemsDTO stationAbnormal : dataAbnormalStationAll) {
                SearchItemBean item = new SearchItemBean(stationAbnormal.getId(), stationAbnormal.getName(), 0);
                getData.add(item);
            }

            for (ServiceAreaListBean.DataDTO.ItemsDTO serviceAreaNormal : dataNormalServiceAll) {
                // Service-area names join the area name and its direction in full-width
                // parentheses, so "X" with direction "Y" becomes "X（Y）". The filter therefore also
                // matches on direction text. Both service-area groups get type code 1.
                SearchItemBean item = new SearchItemBean(serviceAreaNormal.getId(), serviceAreaNormal.getServiceareaName() + "（" + serviceAreaNormal.getDirectionName() + "）", 1);
                getData.add(item);
            }
            for (ServiceAreaListBean.DataDTO.ItemsDTO serviceAreaAbnormal : dataAbnormalServiceAll) {
                SearchItemBean item = new SearchItemBean(serviceAreaAbnormal.getId(), serviceAreaAbnormal.getServiceareaName() + "（" + serviceAreaAbnormal.getDirectionName() + "）", 1);
                getData.add(item);
            }
            for (HubInterchangeDataBean.DataDTO dto : dataHubInterchangeAll) {
                // Hub interchange entries get type code 2 and use their own name unchanged.
                SearchItemBean item = new SearchItemBean(dto.getId(), dto.getName(), 2);
                getData.add(item);
            }
        }
        // The full list is shown first. The setText below then fires the watcher, which narrows
        // dataShow to the current input.
        dataShow.addAll(getData);
        searchAdapter.notifyDataSetChanged();
        if (name != null) {
            // setText fires afterTextChanged, so the prefilled name filters the list. Nulling name
            // sends every later call to the else branch. If this runs before all loads finish, the
            // list is still empty; a later call re-applies the filter to the full list through
            // that branch.
            edInput.setText(name);
            name = null;
        } else {
            // getSelectionStart returns -1 when the field has no cursor, which is the reason for
            // the check below. Setting the same text again re-runs the watcher's filter without
            // changing the input. Because the text is unchanged, sel stays within its length, and
            // setSelection returns the cursor to where the user left it.
            int sel = edInput.getSelectionStart();
            edInput.setText(edInput.getText());
            if (sel >= 0) {
                edInput.setSelection(sel);
            }
        }
    }

    private String name;

    private void initRoadNormalStation() {
        // Both station requests send the same body except type ("normal" here, "control" in the
        // next method). page 1 with limit 10000 asks for the whole list in one page, and lat/lng
        // come from the shared Constant fields.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "normal");
        params.put("childrenType", "");
        params.put("searchContent", "");
        params.put("lat", Constant.lat);
        params.put("lng", Constant.lon);
        params.put("page", 1);
        params.put("limit", 10000);
        OkGoUtils.getInstance().upJson("https://traffic.example/intelligencewxxcxV2/station/getStationInfo", params, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The raw result passes through Utils.splicingResultJson before Gson parses it.
                String initResult = Utils.splicingResultJson(result);
                StationListBean bean = new Gson().fromJson(initResult, StationListBean.class);
                // The list is replaced whole only when parsing gives non-null data. Otherwise it
                // keeps its earlier contents, which are empty on the first load.
                if (bean != null && bean.getData() != null) {
                    dataNormalStationAll.clear();
                    dataNormalStationAll.addAll(bean.getData().getItems());
                }
                // The flag is set on success and also in onError below. A request that fails this
                // way still counts as finished, and the merged list is built without its items.
                loadStationNormal = true;
                loadFinish();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                loadStationNormal = true;
                loadFinish();
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // On a token error the whole request is sent again by calling this method anew,
                // with freshly built params.
                initRoadNormalStation();
            }
        });
    }

    /**
     * Same flow as initRoadNormalStation, but it fills dataAbnormalStationAll and sets
     * loadStationAbnormal.
     */
    private void initRoadAbnormalStation() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "control");
        params.put("childrenType", "");
        params.put("searchContent", "");
        params.put("lat", Constant.lat);
        params.put("lng", Constant.lon);
        params.put("page", 1);
        params.put("limit", 10000);
        OkGoUtils.getInstance().upJson("https://traffic.example/intelligencewxxcxV2/station/getStationInfo", params, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String initResult = Utils.splicingResultJson(result);
                StationListBean bean = new Gson().fromJson(initResult, StationListBean.class);
                if (bean != null && bean.getData() != null) {
                    dataAbnormalStationAll.clear();
                    dataAbnormalStationAll.addAll(bean.getData().getItems());
                }
                loadStationAbnormal = true;
                loadFinish();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                loadStationAbnormal = true;
                loadFinish();
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                initRoadAbnormalStation();
            }
        });
    }

    private void initRoadNormalServiceArea() {
        // The two service-area requests differ only in closed, "1" here and "0" in the next
        // method. They go through OkGoUtils.get rather than upJson, again with page 1 and limit
        // 10000.
        Map<String, Object> params = new HashMap<>();
        params.put("closeReason", "");
        params.put("closed", "1");
        params.put("searchContent", "");
        params.put("lat", Constant.lat);
        params.put("lng", Constant.lon);
        params.put("page", 1);
        params.put("limit", 10000);
        OkGoUtils.getInstance().get("https://traffic.example/intelligencewxxcxV2/roadServiceareaDetail/nearestServicearea", null, params, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String initResult = Utils.splicingResultJson(result);
                // The response parses into ServiceAreaListBean, whose items supply the area and
                // direction names used in loadFinish.
                ServiceAreaListBean bean = new Gson().fromJson(initResult, ServiceAreaListBean.class);
                if (bean != null && bean.getData() != null) {
                    dataNormalServiceAll.clear();
                    dataNormalServiceAll.addAll(bean.getData().getItems());
                }
                loadServiceAreaNormal = true;
                loadFinish();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                loadServiceAreaNormal = true;
                loadFinish();
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                initRoadNormalServiceArea();
            }
        });
    }

    /**
     * Same flow as the open service-area request, but it fills dataAbnormalServiceAll and sets
     * loadServiceAreaAbnormal.
     */
    private void initRoadAbnormalServiceArea() {
        Map<String, Object> params = new HashMap<>();
        params.put("closeReason", "");
        params.put("closed", "0");
        params.put("searchContent", "");
        params.put("lat", Constant.lat);
        params.put("lng", Constant.lon);
        params.put("page", 1);
        params.put("limit", 10000);
        OkGoUtils.getInstance().get("https://traffic.example/intelligencewxxcxV2/roadServiceareaDetail/nearestServicearea", null, params, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String initResult = Utils.splicingResultJson(result);
                ServiceAreaListBean bean = new Gson().fromJson(initResult, ServiceAreaListBean.class);
                if (bean != null && bean.getData() != null) {
                    dataAbnormalServiceAll.clear();
                    dataAbnormalServiceAll.addAll(bean.getData().getItems());
                }
                loadServiceAreaAbnormal = true;
                loadFinish();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                loadServiceAreaAbnormal = true;
                loadFinish();
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                initRoadAbnormalServiceArea();
            }
        });
    }

    private void initRoadHubInterchange() {
        // This request sends no parameters. Its response data is itself the list of entries, which
        // is why getData() is added directly, with no items wrapper.
        OkGoUtils.getInstance().get("https://traffic.example/intelligencewxxcxV2/manorJtMap/findAllOverPasses", null, null, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String initResult = Utils.splicingResultJson(result);
                HubInterchangeDataBean bean = new Gson().fromJson(initResult, HubInterchangeDataBean.class);
                if (bean != null && bean.getData() != null) {
                    dataHubInterchangeAll.clear();
                    dataHubInterchangeAll.addAll(bean.getData());
                }
                loadHubInterchange = true;
                loadFinish();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                loadHubInterchange = true;
                loadFinish();
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // A token error re-sends this request the same way the other four methods do.
                initRoadHubInterchange();
            }
        });
    }

    @Override
    public void onViewClick() {
        // Back closes the screen without posting any event or changing Constant.searchItemBean.
        ivBack.setOnClickListener(v -> finishAty());
        // Clearing the text fires the watcher with an empty input, which hides this button and
        // shows the full list again.
        tvCancel.setOnClickListener(v -> edInput.setText(""));
    }

    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }
}
