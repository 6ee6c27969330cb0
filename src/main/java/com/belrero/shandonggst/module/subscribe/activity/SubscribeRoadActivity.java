/*
 * Road-condition subscription screen: one presenter request caches every station, and a second
 * loads the user's current subscriptions into a list of rows. Typing in the search box filters the
 * cached stations by name or pinyin field into a result list that replaces the empty-search panel.
 * Picking a result puts an unsubscribed placeholder row at the top of the subscription list. That
 * row's time picker sets its duration in hours, and its button calls addSubscribe; on a subscribed
 * row the same button calls cancelSubscribe. Presenter callbacks rebuild the rows from server
 * data, and the search flag decides which panel is visible.
 */
package com.belrero.shandonggst.module.subscribe.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.CopyUtils;
import com.belrero.shandonggst.core.util.DateUtils;
import com.belrero.shandonggst.core.util.KeyBoardUtils;
import com.belrero.shandonggst.core.util.PickerViewUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.module.station.bean.StationSubscribeListBean;
import com.belrero.shandonggst.module.station.bean.StationAddSubscribeBean;
import com.belrero.shandonggst.module.subscribe.adapter.SubscribeInfoAdapter;
import com.belrero.shandonggst.module.subscribe.adapter.SubscribeRoadListAdapter;
import com.belrero.shandonggst.module.subscribe.bean.StationAllBean;
import com.belrero.shandonggst.module.subscribe.bean.SubscribeInfoBean;
import com.belrero.shandonggst.module.subscribe.contract.SubscribeRoadContract;
import com.belrero.shandonggst.module.subscribe.presenter.SubscribeRoadPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * ---------------------------
 * 路况订阅
 * ---------------------------
 */

public class SubscribeRoadActivity extends BaseActivity implements SubscribeRoadContract.ISubscribeRoadView {

    /**
     * Shown while the search box is empty; setShowType swaps it with the result list.
     */
    private LinearLayout llNoSearch;
    private RecyclerView recyclerView, recyclerViewSubscribe;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvLabel;
    private EditText edInput;
    /**
     * Full station cache used as the filter source; it stays empty until getAllStationSuccess, and
     * searching before then only shows a toast.
     */
    private List<StationAllBean.DataDTO> allStationList = new ArrayList<>();
    private boolean search = false;
    /**
     * The same list instance backs subscribeRoadListAdapter, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private List<StationAllBean.DataDTO> queryStationList = new ArrayList<>();
    private SubscribeRoadListAdapter subscribeRoadListAdapter;
    /**
     * Backs subscribeInfoAdapter and holds server subscriptions plus at most one unsubscribed
     * placeholder, always inserted at index 0.
     */
    private List<SubscribeInfoBean> subscribeInfoBeanList = new ArrayList<>();
    SubscribeInfoAdapter subscribeInfoAdapter;
    @InjectPresenter
    SubscribeRoadPresenter subscribeRoadPresenter;
    /**
     * Picker labels whose order matches selectPosition indices 0 to 5 in the row click handler.
     */
    private List<String> subscribeTime = new ArrayList<>();
    /**
     * Last picked hour count, shared across rows; onPick writes it and then copies it into the
     * clicked row.
     */
    String selectSubscribeTime = "24";//默认24小时
    @Override
    public void findView() {
        llNoSearch = findViewById(R.id.ll_no_search);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerViewSubscribe = findViewById(R.id.recyclerView_subscribe);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvLabel = findViewById(R.id.tv_label);
        edInput = findViewById(R.id.ed_input);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_subscribe_road;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        tvTitle.setText("路况订阅");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        subscribeRoadListAdapter = new SubscribeRoadListAdapter(R.layout.adapter_subscribe_station_item, queryStationList);
        recyclerView.setAdapter(subscribeRoadListAdapter);
        recyclerViewSubscribe.setLayoutManager(new LinearLayoutManager(getContext()));
        subscribeInfoAdapter = new SubscribeInfoAdapter(R.layout.adapter_subscribe_info, subscribeInfoBeanList);
        recyclerViewSubscribe.setAdapter(subscribeInfoAdapter);
        // Without registering these ids, setOnItemChildClickListener would not receive clicks on
        // the time selector or the subscribe button.
        subscribeInfoAdapter.addChildClickViewIds(R.id.llSubscribeTime, R.id.tv_subscribe);
        String regex = "山东高速智慧出行";
        String str2 = "首次订阅或长时间未收到公众号推送消息，请确认已关注微信公众号（服务号）。";
        String copyLabel = "[点击复制]";
        // The two full-width spaces indent the text, so the clickable span starts at 2 +
        // str2.length() and runs to the end. With regex at 8 chars and copyLabel at 6, it covers
        // the last 14 characters.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("　　".concat(str2).concat(regex).concat(copyLabel));
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Only the account name is copied, not the bracketed label.
                CopyUtils.copyToClipboard(getContext(), regex);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(ContextCompat.getColor(getContext(), R.color.green_009143));
                //设置下划线
                ds.setUnderlineText(false);
            }
        }, 2 + str2.length(), 2 + str2.length() + regex.length() + copyLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLabel.setText(spannableStringBuilder);
        // A white highlight hides the default tint that appears when the span is tapped.
        tvLabel.setHighlightColor(ContextCompat.getColor(getContext(), R.color.white));
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvLabel.setMovementMethod(LinkMovementMethod.getInstance());
        setShowType();
        initSubscribeTime();
    }

    /**
     * Clearing first keeps the labels from being duplicated if this runs again.
     */
    private void initSubscribeTime() {
        subscribeTime.clear();
        subscribeTime.add("1小时");
        subscribeTime.add("3小时");
        subscribeTime.add("6小时");
        subscribeTime.add("12小时");
        subscribeTime.add("24小时");
        subscribeTime.add("48小时");
    }

    private void setShowType() {
        if (!search) {
            llNoSearch.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llNoSearch.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both requests are fired without waiting; their callbacks fill independent lists, so their
     * arrival order does not matter.
     */
    @Override
    public void initData() {
        initAllStation();
        initSubscribeList();
    }

    private void initAllStation() {
        subscribeRoadPresenter.getAllStation();
    }

    private void initSubscribeList() {
        subscribeRoadPresenter.getSubscribeList();
    }

    /**
     * Keeps a station when input is a substring of its name or namePy; contains is case-sensitive.
     * For example, input "济" keeps every station whose name contains that character.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void queryStationList(String input) {
        if (allStationList.isEmpty()) {
            ToastUtils.getInstance().toast("暂无数据，请稍后重试");
            return;
        }
        queryStationList.clear();
        for (StationAllBean.DataDTO bean : allStationList) {
            String name = bean.getName();
            String namePy = bean.getNamePy();
            if (!name.contains(input) && !namePy.contains(input)) {
                continue;
            }
            queryStationList.add(bean);
        }
        subscribeRoadListAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, which hides the result
                // list.
                String input = s.toString().trim();

                if (!TextUtil.isEmpty(input)) {
                    search = true;
                    setShowType();
                    queryStationList(input);
                } else {
                    search = false;
                    setShowType();
                    queryStationList.clear();
                    subscribeRoadListAdapter.notifyDataSetChanged();
                }
            }
        });
        subscribeRoadListAdapter.setOnItemClickListener((adapter, view, position) -> {
            //移除之前添加的未订阅项
            SubscribeInfoBean beforeBean = null;
            // Drops any earlier unsubscribed placeholder so only the latest pick is pending.
            for (SubscribeInfoBean bean : subscribeInfoBeanList) {
                if (!bean.isSubscribe()) {
                    beforeBean = bean;
                    break;
                }
            }
            if (beforeBean != null) {
                subscribeInfoBeanList.remove(beforeBean);
            }

            // position indexes queryStationList, since the adapter is backed by it; it must be
            // read before the list is cleared below.
            StationAllBean.DataDTO bean = queryStationList.get(position);
            SubscribeInfoBean subscribeInfoBean = new SubscribeInfoBean();
            subscribeInfoBean.setSubscribe(false);
            String sin = bean.getName();
            subscribeInfoBean.setStationName(TextUtil.isEmptyConvert(sin));
            // A new row defaults to 24 hours, which matches selectSubscribeTime's default and
            // picker index 4.
            subscribeInfoBean.setSpace("24");
            subscribeInfoBeanList.add(0, subscribeInfoBean);
            subscribeInfoAdapter.notifyDataSetChanged();
            // setText fires afterTextChanged, which sets search to true and filters again. The
            // reset steps below must come after it, or the result list would stay visible.
            // setSelection then moves the cursor to the end of the name.
            edInput.setText(TextUtil.isEmptyConvert(sin));
            edInput.setSelection(TextUtil.isEmptyConvert(sin).length());
            search = false;
            setShowType();
            queryStationList.clear();
            subscribeRoadListAdapter.notifyDataSetChanged();
            // Hides the keyboard because the pick ends the search.
            KeyBoardUtils.hideSoftKeyBoard(getContext(), edInput);
        });
        subscribeInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SubscribeInfoBean bean = subscribeInfoBeanList.get(position);
            if (view.getId() == R.id.llSubscribeTime) {
                // Index 4, the 24-hour entry, is preselected whenever space matches none of the
                // six values.
                int selectPosition = 4;
                // space 保存的是小时数，如 "24"
                String space = TextUtil.isEmptyConvert(bean.getSpace());
                if ("1".equals(space)) {
                    selectPosition = 0;
                } else if ("3".equals(space)) {
                    selectPosition = 1;
                } else if ("6".equals(space)) {
                    selectPosition = 2;
                } else if ("12".equals(space)) {
                    selectPosition = 3;
                } else if ("24".equals(space)) {
                    selectPosition = 4;
                } else if ("48".equals(space)) {
                    selectPosition = 5;
                }
                // Opens the one-column picker on the row's current duration and reports the chosen
                // label back through onPick.
                PickerViewUtils.showPickerView(getContext(), "选择时间", subscribeTime, new PickerViewUtils.onPickListenerOnePick() {
                    @Override
                    public void onPick(String content) {
                        // Converts a label back to its hour string. An unrecognised label leaves
                        // selectSubscribeTime at its previous value.
                        if ("1小时".equals(content)) {
                            selectSubscribeTime = "1";
                        } else if ("3小时".equals(content)) {
                            selectSubscribeTime = "3";
                        } else if ("6小时".equals(content)) {
                            selectSubscribeTime = "6";
                        } else if ("12小时".equals(content)) {
                            selectSubscribeTime = "12";
                        } else if ("24小时".equals(content)) {
                            selectSubscribeTime = "24";
                        } else if ("48小时".equals(content)) {
                            selectSubscribeTime = "48";
                        }
                        bean.setSpace(selectSubscribeTime);
                        // A full refresh redraws the row so it shows the new duration.
                        subscribeInfoAdapter.notifyDataSetChanged();
                    }
                }, selectPosition);
            } else if (view.getId() == R.id.tv_subscribe) {
                // Subscribed rows come from getSubscribeListSuccess, which sets the subscribe id
                // used here.
                if (bean.isSubscribe()) {//取消订阅
                    String scId = bean.getSubscribeId();
                    subscribeRoadPresenter.cancelSubscribe(scId);
                } else {//添加订阅
                    String stationName = bean.getStationName();
                    String space = bean.getSpace();
                    // The deadline is the current time plus the hours in milliseconds. For space
                    // "6" that is 6*60*60*1000 = 21,600,000 ms ahead, and the largest choice, 48,
                    // gives 172,800,000, which still fits in int before being added to the long.
                    long time = System.currentTimeMillis();
                    String utcTime = DateUtils.getUTCTime(time + Integer.parseInt(space) * 60 * 60 * 1000);
                    subscribeRoadPresenter.addSubscribe(stationName, utcTime);
                }
            }
        });
    }

    /**
     * Replaces the whole cache, so a repeated response does not duplicate stations.
     */
    @Override
    public void getAllStationSuccess(List<StationAllBean.DataDTO> dataDTOList) {
        allStationList.clear();
        allStationList.addAll(dataDTOList);
    }

    /**
     * Failures are ignored, so the cache stays empty and later searches only show the no-data
     * toast.
     */
    @Override
    public void getAllStationError(String msg) {

    }

    /**
     * Rows built here are marked subscribed and carry an id and deadline but no space value.
     */
    @Override
    public void getSubscribeListSuccess(List<StationSubscribeListBean.DataDTO> dataDTOList) {
        // The server's list replaces every row, the placeholder of a just-made subscription too.
        subscribeInfoBeanList.clear();
        for (StationSubscribeListBean.DataDTO dto : dataDTOList) {
            SubscribeInfoBean bean = new SubscribeInfoBean();
            bean.setSubscribe(true);
            bean.setSubscribeId(dto.getId());
            bean.setStationName(dto.getStationName());
            bean.setDeadlineTime(dto.getTime());
            subscribeInfoBeanList.add(bean);
        }
        subscribeInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSubscribeListError(String msg) {

    }

    /**
     * The list is fetched again instead of changed locally, so the placeholder is replaced by the
     * server's version of the new subscription.
     */
    @Override
    public void addSubscribeSuccess(StationAddSubscribeBean st) {
        ToastUtils.getInstance().toast("订阅成功");
        initSubscribeList();
    }

    @Override
    public void addSubscribeError(String msg) {
        // The placeholder row stays in place, so the user can retry the same station.
        ToastUtils.getInstance().toast("订阅失败");
    }

    /**
     * The cancel response already carries the remaining subscriptions, so it is passed straight to
     * the list rebuild instead of making a new request.
     */
    @Override
    public void cancelSubscribeSuccess(List<StationSubscribeListBean.DataDTO> st) {
        ToastUtils.getInstance().toast("已取消订阅");
        getSubscribeListSuccess(st);
    }

    @Override
    public void cancelSubscribeError(String msg) {
        // The row stays marked subscribed because the list is not rebuilt.
        ToastUtils.getInstance().toast("取消订阅失败");
    }
}
