/*
 * Shows a paged, searchable list of toll stations that can be filtered on three levels, opens a
 * station's details on tap, and starts a route to a station. Each filter tap updates the level
 * fields, then calls dealLevelShow to restyle the tabs and chips and dealLevelData to turn the
 * state into type and childrenType, clear the list and reload page 1. Every load goes through
 * loadStationData to presenter.initStationList, which first asks for a location when both Constant
 * coordinates are zero. Results come back through showStationCount, showStationSuccess and
 * showStationFailure. The dataShow list is shared by the adapter, the click handlers and
 * RefreshUtils.
 */
package com.belrero.shandonggst.module.station.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.RefreshUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.module.station.adapter.StationAdapter;
import com.belrero.shandonggst.module.station.bean.StationListBean;
import com.belrero.shandonggst.module.station.contract.StationListContract;
import com.belrero.shandonggst.module.station.presenter.StationPresenter;
import com.belrero.shandonggst.module.subscribe.activity.SubscribeRoadActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//收费站列表
public class StationListActivity extends BaseActivity implements StationListContract.IStationListView {
    @InjectPresenter
    private StationPresenter presenter;
    EditText editName;
    TextView tvNormalCount, tvControlCount, tvTitle;
    RecyclerView recyclerView;
    LinearLayout llEmpty, llControl, llNormalStation, llControlStation, llChildrenControl;
    SmartRefreshLayout smartRefresh;
    ClassicsFooter classicsFooter;
    ImageView ivBack;
    /**
     * tvClosed and tvLimitLine are the second-level chips and the other four are the third-level
     * chips; showStationCount rewrites all six labels with counts, while dealLevelShow only
     * changes their background and text colour.
     */
    TextView tvClosed, tvLimitLine, tvConstruction, tvTrafficControl, tvTrafficAccident, tvWeather;
    //正常收费站队列（normal：正常）；管制收费站队列（control：管制）；封闭收费站队列（close：封闭）；限行收费站队列（restriction：限行）
    //【封闭】按照道路施工、交通管制、交通事故、恶劣天气四个分类再进行细分，显示【道路施工】、【交通管制】、【交通事故】、【恶劣天气】
    //【限行】按照道路施工、交通管制、交通事故、恶劣天气四个分类再进行细分，显示【道路施工】、【交通管制】、【交通事故】、【恶劣天气】
    private String type = "all";
    private String childrenType = "";
    /**
     * Replaced on every edit of editName and sent with each request, so search and the level
     * filter combine.
     */
    private String searchContent = "";
    /**
     * lat and lng are copied from Constant when the activity is created, and are replaced only
     * when a location callback in loadStationData succeeds.
     */
    private double lat = Constant.lat;
    private double lng = Constant.lon;
    private StationAdapter stationAdapter;
    private RequestManager glide;
    /**
     * Page numbers start at 1: load-more increments it, while refresh, search and filter changes
     * reset it to 1, and a failed later page decrements it again.
     */
    private int page = 1;
    private final int limit = 10;
    /**
     * The same list instance is handed to StationAdapter; the click handlers index it by adapter
     * position, and dealLevelData clears it in place, so this reference must not be replaced.
     */
    private List<StationListBean.DataDTO.ItemsDTO> dataShow = new ArrayList<>();
    /**
     * The value decides which of the three level fields dealLevelData and dealLevelShow read: -1
     * means no filter, and 0, 1 and 2 mean the first, second or third row holds the deepest
     * choice.
     */
    private int currentLevel = -1;  //当前第几级
    /**
     * -1 means no tab is picked, 0 the normal tab and 1 the control tab.
     */
    private int levelOneValue = -1;  //第“一级”
    /**
     * -1 means neither chip is picked, 0 closed and 1 restriction.
     */
    private int leveTwoValue = -1;  //第“两级”
    /**
     * The tens digit repeats the second level (0 closed, 1 restriction) and the units digit picks
     * the subcategory (0 construction, 1 trafficControl, 2 accident, 3 weather), so restriction
     * plus accident is 12; -1 means none.
     */
    private int leveThreeValue = -1;  //第“三级”

    @Override
    public int initLayout() {
        return R.layout.activity_station;
    }

    @Override
    public void findView() {
        // Every later method dereferences these fields without null checks, so each id must exist
        // in activity_station; tv_subscribe is looked up separately in onViewClick.
        tvTitle = $(R.id.tv_title);
        tvNormalCount = $(R.id.tv_normal_count);
        tvControlCount = $(R.id.tv_control_count);
        recyclerView = $(R.id.recyclerView);
        llEmpty = $(R.id.ll_empty);
        classicsFooter = $(R.id.classicsFooter);
        smartRefresh = $(R.id.smartRefresh);
        llNormalStation = $(R.id.ll_normal_station);
        llControlStation = $(R.id.ll_control_station);
        editName = $(R.id.edit_name);
        llControl = $(R.id.ll_control);
        llChildrenControl = $(R.id.ll_children_control);
        tvClosed = $(R.id.tv_closed);
        tvLimitLine = $(R.id.tv_limit_line);
        tvConstruction = $(R.id.tv_construction);
        tvTrafficControl = $(R.id.tv_traffic_control);
        tvTrafficAccident = $(R.id.tv_traffic_accident);
        tvWeather = $(R.id.tv_weather);
        ivBack = $(R.id.iv_back);
    }

    @Override
    public void initView() {
        tvTitle.setText("收费站");
        glide = Glide.with(this);
        Utils.hideSmartFreshFooter(classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets dataShow itself and the shared Glide request manager tied to this
        // activity.
        stationAdapter = new StationAdapter(R.layout.adapter_station_item, dataShow, glide);
        recyclerView.setAdapter(stationAdapter);
        // Both paths reuse the current type, childrenType and searchContent: load-more first
        // advances page, while pull-to-refresh starts over at page 1.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadStationData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadStationData();
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, re-queries page 1 with the current
                // filter kept; unlike dealLevelData, dataShow is not cleared here, so old rows
                // stay until the response arrives.
                String s1 = editName.getText().toString();
                searchContent = s1;
                page = 1;
                loadStationData();
            }
        });
        stationAdapter.setOnItemClickListener(((quickAdapter, view, position) -> {
            StationListBean.DataDTO.ItemsDTO itemsDTO = dataShow.get(position);
            Intent intent = new Intent(getContext(), StationInfoActivity.class);
            // putExtra with an object compiles only if ItemsDTO is Serializable or Parcelable; the
            // source key tells StationInfoActivity which screen opened it.
            intent.putExtra("data", itemsDTO);
            intent.putExtra(StationInfoActivity.SOURCES_KEY, StationInfoActivity.SOURCES_STATION_LIST);
            startActivity(intent);
        }));
        // Only child view ids registered with addChildClickViewIds are delivered to the child
        // click listener below, so this line must stay alongside it.
        stationAdapter.addChildClickViewIds(R.id.ll_go_there);
        stationAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.ll_go_there) {
                // The start point is built from Constant.address, Constant.lat and Constant.lon
                // rather than this activity's lat and lng fields; the end point is the tapped
                // row's name and coordinates.
                PermissionsCheckerUtils.Permissions(this,
                        new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), ""),
                        new Poi(dataShow.get(position).getName(), new LatLng(dataShow.get(position).getLat(), dataShow.get(position).getLng()), ""));
            }
        }));
    }

    @Override
    public void initData() {
        // The first request uses the defaults: type "all", no childrenType, empty search and page
        // 1.
        loadStationData();
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        // Road-condition subscriptions are reached from the toll-station list.
        findViewById(R.id.tv_subscribe).setOnClickListener(v -> startAty(SubscribeRoadActivity.class));
        // Example: with control picked (levelOneValue 1), tapping normal sets levelOneValue 0, so
        // dealLevelShow hides llControl and dealLevelData sends type "normal".
        llNormalStation.setOnClickListener(v -> {
            //关闭二级级选择筛选后，三级不保留
            if (levelOneValue != 0) {
                // Selects the normal tab and drops any second- and third-level choice; a second
                // tap clears it back to all.
                currentLevel = 0;
                levelOneValue = 0;
            } else {
                currentLevel = 0;
                levelOneValue = -1;
            }
            leveTwoValue = -1;
            leveThreeValue = -1;
            dealLevelShow();
            dealLevelData();
        });
        llControlStation.setOnClickListener(v -> {
            //关闭二级级选择筛选后，三级不保留
            if (levelOneValue != 1) {
                // Selects the control tab and opens the closed/restriction row; a second tap
                // clears it back to all.
                currentLevel = 0;
                levelOneValue = 1;
            } else {
                // Clearing control sets currentLevel to -1 while clearing normal keeps it at 0;
                // dealLevelData maps both to type "all", and dealLevelShow hides both filter rows
                // in either case.
                currentLevel = -1;
                levelOneValue = -1;
            }
            leveTwoValue = -1;
            leveThreeValue = -1;
            dealLevelShow();
            dealLevelData();
        });
        // Example: with closed picked, a second tap gives currentLevel 0 and leveTwoValue -1,
        // while levelOneValue stays 1, so the query returns to type "control" and the subcategory
        // row is hidden.
        tvClosed.setOnClickListener(v -> {
            //关闭三级级选择筛选后，三级不保留
            if (leveTwoValue != 0) {
                // Selects closed; a repeated tap clears it back to the control tab.
                currentLevel = 1;
                leveTwoValue = 0;
            } else {
                currentLevel = 0;
                leveTwoValue = -1;
            }
            leveThreeValue = -1;
            dealLevelShow();
            dealLevelData();
        });
        // Tapping this while closed is picked fails the check because 0 != 1, so restriction is
        // selected directly without clearing closed first.
        tvLimitLine.setOnClickListener(v -> {
            //关闭三级级选择筛选后，三级不保留
            if (leveTwoValue != 1) {
                // A repeated tap clears restriction. Switching between closed and restriction
                // always clears the subcategory.
                currentLevel = 1;
                leveTwoValue = 1;
            } else {
                currentLevel = 0;
                leveTwoValue = -1;
            }
            leveThreeValue = -1;
            dealLevelShow();
            dealLevelData();
        });
        tvConstruction.setOnClickListener(v -> {
            //关闭三级级选择筛选后，保留二级结果
            if (leveThreeValue % 10 != 0) {
                currentLevel = 2;
                // The tens digit comes from leveTwoValue, so with restriction picked this chip
                // stores 10. If leveTwoValue is neither 0 nor 1, leveThreeValue keeps its previous
                // value while currentLevel still becomes 2.
                if (leveTwoValue == 0) {
                    leveThreeValue = 0;
                } else if (leveTwoValue == 1) {
                    leveThreeValue = 10;
                }
            } else {
                currentLevel = 1;
                leveThreeValue = -1;
            }
            dealLevelShow();
            dealLevelData();
        });
        tvTrafficControl.setOnClickListener(v -> {
            //关闭三级级选择筛选后，保留二级结果
            if (leveThreeValue % 10 != 1) {
                currentLevel = 2;
                if (leveTwoValue == 0) {
                    leveThreeValue = 1;
                } else if (leveTwoValue == 1) {
                    leveThreeValue = 11;
                }
            } else {
                currentLevel = 1;
                leveThreeValue = -1;
            }
            dealLevelShow();
            dealLevelData();
        });
        tvTrafficAccident.setOnClickListener(v -> {
            //关闭三级级选择筛选后，保留二级结果
            if (leveThreeValue % 10 != 2) {
                currentLevel = 2;
                if (leveTwoValue == 0) {
                    leveThreeValue = 2;
                } else if (leveTwoValue == 1) {
                    leveThreeValue = 12;
                }
            } else {
                currentLevel = 1;
                leveThreeValue = -1;
            }
            dealLevelShow();
            dealLevelData();
        });
        tvWeather.setOnClickListener(v -> {
            //关闭三级级选择筛选后，保留二级结果
            if (leveThreeValue % 10 != 3) {
                currentLevel = 2;
                if (leveTwoValue == 0) {
                    leveThreeValue = 3;
                } else if (leveTwoValue == 1) {
                    leveThreeValue = 13;
                }
            } else {
                currentLevel = 1;
                leveThreeValue = -1;
            }
            dealLevelShow();
            dealLevelData();
        });
    }

    private void loadStationData() {
        // Both coordinates being zero is treated as having no fix yet. The request then fires only
        // inside the callback and reads page, type and the search text at that moment, not when
        // loadStationData was called. The null and 9 arguments are passed through to LocationUtils
        // unchanged.
        if (Constant.lat == 0 && Constant.lon == 0) {
            LocationUtils.getLocation(getContext(),
                    new LocationCallBack() {
                        @Override
                        public void locationInfo(AMapLocation result) {
                            // After this copy, later loads take the else branch with these fields,
                            // unless Constant returns to zero.
                            lat = Constant.lat;
                            lng = Constant.lon;
                            presenter.initStationList(type, childrenType, searchContent, lat, lng, page, limit);
                        }

                        @Override
                        public void locationError() {
                            // With no location, the request still goes out using whatever lat and
                            // lng already hold.
                            presenter.initStationList(type, childrenType, searchContent, lat, lng, page, limit);
                        }
                    }, null, 9);
        } else {
            // Uses the fields, which hold Constant's values from creation or from the last
            // successful location callback.
            presenter.initStationList(type, childrenType, searchContent, lat, lng, page, limit);
        }
    }


    @Override
    public void showStationCount(int normal, int control, int close, int restriction, int constructionClose, int trafficControlClose, int accidentClose, int weatherClose) {
        tvNormalCount.setText(String.valueOf(normal));
        tvControlCount.setText(String.valueOf(control));
        tvClosed.setText(String.format(Locale.CHINA, "封闭(%d)", close));
        tvLimitLine.setText(String.format(Locale.CHINA, "限行(%d)", restriction));
        tvConstruction.setText(String.format(Locale.CHINA, "道路施工(%d)", constructionClose));
        tvTrafficControl.setText(String.format(Locale.CHINA, "交通管制(%d)", trafficControlClose));
        tvTrafficAccident.setText(String.format(Locale.CHINA, "交通事故(%d)", accidentClose));
        tvWeather.setText(String.format(Locale.CHINA, "恶劣天气(%d)", weatherClose));
    }

    @Override
    public void showStationSuccess(List<StationListBean.DataDTO.ItemsDTO> nodes, boolean more) {
        recyclerView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // RefreshUtils receives the shared dataShow, the new nodes, the adapter and the refresh
        // layout together with page, limit and more, so page must still match the request that
        // produced nodes when this runs.
        RefreshUtils.getInstance().setRefreshSettingSuccess(page, limit, more, dataShow, nodes, stationAdapter, smartRefresh, null);
    }

    @Override
    public void showStationFailure() {
        // Called on every failure so a pull-to-refresh indicator always stops, whichever page
        // failed.
        smartRefresh.finishRefresh();
        // A failed or empty later page keeps the rows already shown and the page they came from.
        if (page > 1) {
            // Example: if page 3 fails, page goes back to 2, so the next load-more asks for page 3
            // again.
            page--;
            smartRefresh.finishLoadMore();
            return;
        }
        // On page 1, dealLevelData has already cleared dataShow, so a failed filter change leaves
        // only the empty view showing.
        recyclerView.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    //处理筛选数据：按当前级别设置查询参数并重新加载第一页
    private void dealLevelData() {
        // The levels are checked from shallow to deep. At level 1 with no chip the query falls
        // back to "control", and at level 2 with no subcategory it falls back to "close". A level
        // value matching no branch leaves type and childrenType as they were.
        if (currentLevel == -1) {
            type = "all";
            childrenType = "";
        } else if (currentLevel == 0) {
            if (levelOneValue == -1) {
                //“全部”参数
                type = "all";
                childrenType = "";
            } else if (levelOneValue == 0) {
                //“正常收费站”参数
                type = "normal";
                childrenType = "";
            } else if (levelOneValue == 1) {
                //“管制收费站”参数
                type = "control";
                childrenType = "";
            }
        } else if (currentLevel == 1) {
            if (leveTwoValue == -1) {
                //“管制收费站”参数
                type = "control";
                childrenType = "";
            } else if (leveTwoValue == 0) {
                //“封闭”参数
                type = "close";
                childrenType = "";
            } else if (leveTwoValue == 1) {
                //“限行”参数
                type = "restriction";
                childrenType = "";
            }
        } else if (currentLevel == 2) {
            if (leveThreeValue == -1) {
                //“封闭”参数
                type = "close";
                childrenType = "";
            } else if (leveThreeValue == 0) {
                //“封闭、道路施工”参数
                type = "close";
                childrenType = "construction";
            } else if (leveThreeValue == 1) {
                //“封闭、交通管制”参数
                type = "close";
                childrenType = "trafficControl";
            } else if (leveThreeValue == 2) {
                //“封闭、交通事故”参数
                type = "close";
                childrenType = "accident";
            } else if (leveThreeValue == 3) {
                //“封闭、恶劣天气”参数
                type = "close";
                childrenType = "weather";
            } else if (leveThreeValue == 10) {
                //“限行、道路施工”参数
                type = "restriction";
                childrenType = "construction";
            } else if (leveThreeValue == 11) {
                //“限行、交通管制”参数
                type = "restriction";
                childrenType = "trafficControl";
            } else if (leveThreeValue == 12) {
                //“限行、交通事故”参数
                type = "restriction";
                childrenType = "accident";
            } else if (leveThreeValue == 13) {
                //“限行、恶劣天气”参数
                type = "restriction";
                childrenType = "weather";
            }
        }
        // Rows from the previous filter are dropped before page 1 of the new one arrives;
        // notifyDataSetChanged is needed because the list is changed in place behind the adapter.
        dataShow.clear();
        stationAdapter.notifyDataSetChanged();
        // The filter always starts again at page 1, whatever page the old list had reached.
        page = 1;
        loadStationData();
    }

    private void dealLevelShow() {
        // Each branch restyles only its own level and the rows below it. Levels 1 and 2 leave the
        // first-level tab backgrounds as set at level 0, so control stays highlighted, and level 2
        // leaves tvClosed and tvLimitLine as set at level 1.
        if (currentLevel == -1) {
            setTvBg(llNormalStation);
            setTvBg(llControlStation);
            llControl.setVisibility(View.GONE);
            llChildrenControl.setVisibility(View.GONE);
            setTvBg(tvClosed);
            setTvBg(tvLimitLine);
        } else if (currentLevel == 0) {
            // Only the control tab opens llControl; picking normal or nothing keeps it hidden.
            if (levelOneValue == -1) {
                llControl.setVisibility(View.GONE);
                setTvBg(llNormalStation);
                setTvBg(llControlStation);
            } else if (levelOneValue == 0) {
                llControl.setVisibility(View.GONE);
                setTvBg(llNormalStation, R.drawable.sh_all_green_6);
                setTvBg(llControlStation);
            } else if (levelOneValue == 1) {
                llControl.setVisibility(View.VISIBLE);
                setTvBg(llNormalStation);
                setTvBg(llControlStation, R.drawable.sh_all_red_6_4);
            }
            // Any first-level change hides the subcategory row and resets both second-level chips
            // to the gray background.
            llChildrenControl.setVisibility(View.GONE);
            setTvBg(tvClosed);
            setTvBg(tvLimitLine);
        } else if (currentLevel == 1) {
            // Entering or returning to level 1 resets all four subcategory chips to gray with
            // black_202228 text, so no stale third-level highlight remains.
            if (leveTwoValue == -1) {
                setTvBg(tvClosed);
                setTvBg(tvLimitLine);
            } else if (leveTwoValue == 0) {
                setTvBg(tvClosed, R.drawable.sh_all_red_6_4);
                setTvBg(tvLimitLine);
            } else if (leveTwoValue == 1) {
                setTvBg(tvClosed);
                setTvBg(tvLimitLine, R.drawable.sh_all_yellow_6);
            }
            llControl.setVisibility(View.VISIBLE);
            llChildrenControl.setVisibility(View.VISIBLE);
            setTvBg(tvConstruction);
            Utils.setTextViewTextColor(getContext(), tvConstruction, R.color.black_202228);
            setTvBg(tvTrafficControl);
            Utils.setTextViewTextColor(getContext(), tvTrafficControl, R.color.black_202228);
            setTvBg(tvTrafficAccident);
            Utils.setTextViewTextColor(getContext(), tvTrafficAccident, R.color.black_202228);
            setTvBg(tvWeather);
            Utils.setTextViewTextColor(getContext(), tvWeather, R.color.black_202228);
        } else if (currentLevel == 2) {
            // Exactly one chip is highlighted with white text: values 0 to 3 use sh_all_red_6_5
            // and values 10 to 13 use sh_all_yellow_6_2, and the other three are reset; -1 resets
            // all four.
            llControl.setVisibility(View.VISIBLE);
            llChildrenControl.setVisibility(View.VISIBLE);
            if (leveThreeValue == -1) {
                setTvBg(tvConstruction);
                Utils.setTextViewTextColor(getContext(), tvConstruction, R.color.black_202228);
                setTvBg(tvTrafficControl);
                Utils.setTextViewTextColor(getContext(), tvTrafficControl, R.color.black_202228);
                setTvBg(tvTrafficAccident);
                Utils.setTextViewTextColor(getContext(), tvTrafficAccident, R.color.black_202228);
                setTvBg(tvWeather);
                Utils.setTextViewTextColor(getContext(), tvWeather, R.color.black_202228);
            } else if (leveThreeValue == 0) {
                setTvBg(tvConstruction, R.drawable.sh_all_red_6_5);
                Utils.setTextViewTextColor(getContext(), tvConstruction, R.color.white);
                setTvBg(tvTrafficControl);
                Utils.setTextViewTextColor(getContext(), tvTrafficControl, R.color.black_202228);
                setTvBg(tvTrafficAccident);
                Utils.setTextViewTextColor(getContext(), tvTrafficAccident, R.color.black_202228);
                setTvBg(tvWeather);
                Utils.setTextViewTextColor(getContext(), tvWeather, R.color.black_202228);
            } else if (leveThreeValue == 1) {
                setTvBg(tvConstruction);
                Utils.setTextViewTextColor(getContext(), tvConstruction, R.color.black_202228);
                setTvBg(tvTrafficControl, R.drawable.sh_all_red_6_5);
                Utils.setTextViewTextColor(getContext(), tvTrafficControl, R.color.white);
                setTvBg(tvTrafficAccident);
                Utils.setTextViewTextColor(getContext(), tvTrafficAccident, R.color.black_202228);
                setTvBg(tvWeather);
                Utils.setTextViewTextColor(getContext(), tvWeather, R.color.black_202228);
            } else if (leveThreeValue == 2) {
                setTvBg(tvConstruction);
                Utils.setTextViewTextColor(getContext(), tvConstruction, R.color.black_202228);
                setTvBg(tvTrafficControl);
                Utils.setTextViewTextColor(getContext(), tvTrafficControl, R.color.black_202228);
                setTvBg(tvTrafficAccident, R.drawable.sh_all_red_6_5);
                Utils.setTextViewTextColor(getContext(), tvTrafficAccident, R.color.white);
                setTvBg(tvWeather);
                Utils.setTextViewTextColor(getContext(), tvWeather, R.color.black_202228);
            } else if (leveThreeValue == 3) {
                setTvBg(tvConstruction);
                Utils.setTextViewTextColor(getContext(), tvConstruction, R.color.black_202228);
                setTvBg(tvTrafficControl);
                Utils.setTextViewTextColor(getContext(), tvTrafficControl, R.color.black_202228);
                setTvBg(tvTrafficAccident);
                Utils.setTextViewTextColor(getContext(), tvTrafficAccident, R.color.black_202228);
                setTvBg(tvWeather, R.drawable.sh_all_red_6_5);
                Utils.setTextViewTextColor(getContext(), tvWeather, R.color.white);
            } else if (leveThreeValue == 10) {
                setTvBg(tvConstruction, R.drawable.sh_all_yellow_6_2);
                Utils.setTextViewTextColor(getContext(), tvConstruction, R.color.white);
                setTvBg(tvTrafficControl);
                Utils.setTextViewTextColor(getContext(), tvTrafficControl, R.color.black_202228);
                setTvBg(tvTrafficAccident);
                Utils.setTextViewTextColor(getContext(), tvTrafficAccident, R.color.black_202228);
                setTvBg(tvWeather);
                Utils.setTextViewTextColor(getContext(), tvWeather, R.color.black_202228);
            } else if (leveThreeValue == 11) {
                setTvBg(tvConstruction);
                Utils.setTextViewTextColor(getContext(), tvConstruction, R.color.black_202228);
                setTvBg(tvTrafficControl, R.drawable.sh_all_yellow_6_2);
                Utils.setTextViewTextColor(getContext(), tvTrafficControl, R.color.white);
                setTvBg(tvTrafficAccident);
                Utils.setTextViewTextColor(getContext(), tvTrafficAccident, R.color.black_202228);
                setTvBg(tvWeather);
                Utils.setTextViewTextColor(getContext(), tvWeather, R.color.black_202228);
            } else if (leveThreeValue == 12) {
                setTvBg(tvConstruction);
                Utils.setTextViewTextColor(getContext(), tvConstruction, R.color.black_202228);
                setTvBg(tvTrafficControl);
                Utils.setTextViewTextColor(getContext(), tvTrafficControl, R.color.black_202228);
                setTvBg(tvTrafficAccident, R.drawable.sh_all_yellow_6_2);
                Utils.setTextViewTextColor(getContext(), tvTrafficAccident, R.color.white);
                setTvBg(tvWeather);
                Utils.setTextViewTextColor(getContext(), tvWeather, R.color.black_202228);
            } else if (leveThreeValue == 13) {
                setTvBg(tvConstruction);
                Utils.setTextViewTextColor(getContext(), tvConstruction, R.color.black_202228);
                setTvBg(tvTrafficControl);
                Utils.setTextViewTextColor(getContext(), tvTrafficControl, R.color.black_202228);
                setTvBg(tvTrafficAccident);
                Utils.setTextViewTextColor(getContext(), tvTrafficAccident, R.color.black_202228);
                setTvBg(tvWeather, R.drawable.sh_all_yellow_6_2);
                Utils.setTextViewTextColor(getContext(), tvWeather, R.color.white);
            }
        }
    }

    /**
     * sh_all_gray_6 is the unselected background used for every tab or chip that is not picked.
     */
    private void setTvBg(View textView) {
        setTvBg(textView, R.drawable.sh_all_gray_6);
    }

    private void setTvBg(View textView, int rId) {
        // Loads a fresh Drawable from resources through ContextCompat on each call, for either a
        // LinearLayout tab or a TextView chip.
        textView.setBackground(ContextCompat.getDrawable(getContext(), rId));
    }
}
