/*
 * Lists highway check-in posts from the server and switches between an empty-state view and the
 * list. The post button opens either the posting screen or login. initView registers with EventBus
 * and links pull-to-refresh to initData; onDestroy unregisters. A REFRESH_HIGH_SPEED_LIST message,
 * which PostHighSignActivity posts after a successful check-in, reloads the list.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.servicearea.adapter.HighSignAdapter;
import com.belrero.shandonggst.module.servicearea.bean.HighSignListBean;
import com.belrero.shandonggst.module.servicearea.contract.HighSignContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//高速打卡
public class HighSignActivity extends BaseActivity implements HighSignContract.IHighSignView {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout llPostHighSign;

    TextView tvTitle;
    ImageView ivBack;

    View viewNoData;
    RelativeLayout rlHasData;

    private HighSignAdapter highSignAdapter;


    /**
     * Passed by reference to highSignAdapter, so it must be changed in place with clear and
     * addAll. If it were reassigned, the adapter would keep showing the old list.
     */
    private List<HighSignListBean.DataDTO> showData = new ArrayList<>();

    @Override
    public void findView() {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);

        recyclerView = findViewById(R.id.recyclerView);
        smartRefreshLayout = findViewById(R.id.smartRefresh);
        llPostHighSign = findViewById(R.id.ll_post_high_sign);

        viewNoData = findViewById(R.id.view_no_data);
        rlHasData = findViewById(R.id.rl_has_data);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        tvTitle.setText("高速打卡");
        RequestManager glide = Glide.with(this);

        // The empty view stays visible until a load returns at least one item.
        viewNoData.setVisibility(View.VISIBLE);
        rlHasData.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        highSignAdapter = new HighSignAdapter(R.layout.adapter_high_sign, showData, glide);
        recyclerView.setAdapter(highSignAdapter);
        // Pulling down reruns the whole request. The success and error callbacks end the refresh
        // indicator, except onErrorToken.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
    }

    @Override
    public void initData() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("session","YOUR_SESSION_TOKEN");
        String url = "https://api.highway.example/intelligencewxxcxV2/serviceareaSupport/queryClockInList";
        OkGoUtils.getInstance().getHasHeader(url, headers, null, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String tag) {
                super.onSuccess(tag);
                smartRefreshLayout.finishRefresh();
                // The raw response goes through Utils.splicingResultJson before Gson parses it
                // into HighSignListBean.
                String result = Utils.splicingResultJson(tag);
                Gson gson = new Gson();
                HighSignListBean bean = gson.fromJson(result, HighSignListBean.class);
                // A null bean, null data or an empty list all show the empty view. In that case
                // showData keeps its previous items, only hidden.
                if (null != bean && null != bean.getData() && !bean.getData().isEmpty()) {
                    List<HighSignListBean.DataDTO> data = bean.getData();
                    showData.clear();
                    showData.addAll(data);
                    highSignAdapter.notifyDataSetChanged();

                    viewNoData.setVisibility(View.GONE);
                    rlHasData.setVisibility(View.VISIBLE);
                }else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlHasData.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String tag) {
                super.onError(tag);
                smartRefreshLayout.finishRefresh();
                viewNoData.setVisibility(View.VISIBLE);
                rlHasData.setVisibility(View.GONE);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                smartRefreshLayout.finishRefresh();
                viewNoData.setVisibility(View.VISIBLE);
                rlHasData.setVisibility(View.GONE);
            }

            @Override
            public void onErrorToken() {
                // A token error sends the same request again through initData and does not end the
                // refresh indicator here.
                super.onErrorToken();
                initData();
            }
        });
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> finishAty());
        llPostHighSign.setOnClickListener(view -> {
            // Login state is read on every tap, so a user who logs in later reaches
            // PostHighSignActivity on the next tap.
            boolean loginState = UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false);
            if (loginState) {
                startAty(PostHighSignActivity.class);
            } else {
                startAty(LoginActivity.class);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_high_sign_list;
    }


    /**
     * Delivered on the main thread, so initData and the view changes it triggers run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message){
        if (message.getCode() == EventMessageCode.REFRESH_HIGH_SPEED_LIST) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showHighSignSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> list) {

    }

    @Override
    public void doHighSignSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> list) {

    }
}
