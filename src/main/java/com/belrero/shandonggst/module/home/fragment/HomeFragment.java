/*
 * Drives the app's home screen: it builds the paged shortcut menu, the nearby service-area and
 * station tabs, the travel grid, the banner, the notice line and a load-more list of sound items,
 * then fills each section when HomePresenter answers through the HomeContract.IHomeView callbacks.
 * initView hands field lists to the adapters, and the show*Success callbacks later clear, refill
 * or append to those same lists before notifying, so the lists are shared state that must keep
 * their identity. initData then fires every presenter request, and the location-dependent ones go
 * through getLocationData. The notice text is built only after all three news requests have
 * answered, success or failure. A single MediaPlayer and the NiceVideoPlayers are kept apart:
 * starting video stops audio, starting audio stops video, and lifecycle callbacks pause, release
 * and finally destroy them.
 */
package com.belrero.shandonggst.module.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseFragment;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.util.skeleton.SkeletonUtils;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.core.view.MyBanner;
import com.belrero.shandonggst.core.view.dialog.PermissionAlertDialog;
import com.belrero.shandonggst.core.view.dialog.PermissionDialog;
import com.belrero.shandonggst.core.view.dialog.TravelDialog;
import com.belrero.shandonggst.module.car.activity.BindCarActivity;
import com.belrero.shandonggst.module.common.adapter.ViewPagerAdapter;
import com.belrero.shandonggst.module.handmade.activity.HandmadeActivity;
import com.belrero.shandonggst.module.home.activity.SearchActivity;
import com.belrero.shandonggst.module.home.adapter.HomeMenuAdapter;
import com.belrero.shandonggst.module.home.adapter.HomeServiceAreaAdapter;
import com.belrero.shandonggst.module.home.adapter.HomeStationAdapter;
import com.belrero.shandonggst.module.home.adapter.HomeTravelAdapter;
import com.belrero.shandonggst.module.home.adapter.HomeVoiceAdapter;
import com.belrero.shandonggst.module.home.bean.HandmadeHomeBean;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.home.bean.HomeKnowledgeBannerBean;
import com.belrero.shandonggst.module.home.bean.HomeMenuBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyStationBean;
import com.belrero.shandonggst.module.home.bean.HomeNewsBean;
import com.belrero.shandonggst.module.home.bean.HomeRoadBean;
import com.belrero.shandonggst.module.home.bean.HomeTipsBean;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.home.bean.HomeVideoBean;
import com.belrero.shandonggst.module.home.bean.HomeVoiceBean;
import com.belrero.shandonggst.module.home.bean.HomeWonderfulSoundBean;
import com.belrero.shandonggst.module.home.bean.NearbyStationServiceBean;
import com.belrero.shandonggst.module.home.bean.VehicleBean;
import com.belrero.shandonggst.module.home.contract.HomeContract;
import com.belrero.shandonggst.module.home.presenter.HomePresenter;
import com.belrero.shandonggst.module.home.utils.HomeLogicUtils;
import com.belrero.shandonggst.module.knowledge.activity.KnowledgeVideoActivity;
import com.belrero.shandonggst.module.knowledge.bean.KnowledgeVideoListBean;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.main.bean.UserBean;
import com.belrero.shandonggst.module.news.activity.NewsMainActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaInfoActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaListActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceTravelActivity;
import com.belrero.shandonggst.module.station.activity.StationInfoActivity;
import com.belrero.shandonggst.module.station.activity.StationListActivity;
import com.belrero.shandonggst.module.video.activity.VideoBroadCastActivity;
import com.belrero.shandonggst.module.video.utils.MyTxVideoPlayerController;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  App首页页面
 */
public class HomeFragment extends BaseFragment implements HomeContract.IHomeView {

    ClassicsFooter classicsFooter;
    SmartRefreshLayout smartRefresh;
    TextView tvCarNumber;
    MarqueeView marqueeView;

    LinearLayout llSearch;

    /**
     * Holds one dot view per menu page, in the same order as mFragmentList, so a page position
     * also indexes its dot.
     */
    LinearLayout llPoints;

    /**
     * Shortcut entries; their click handlers in onViewClick switch a MainActivity tab, open a list
     * screen, launch the rescue mini program or post an event.
     */
    LinearLayout llGslk;
    LinearLayout llYjjy;
    LinearLayout llSfz;
    LinearLayout llFwq;

    MyBanner banner;

    NiceVideoPlayer videoPlayer;
    ImageView ivVoiceController;
    TextView tvVideoTitle;

    ImageView ivVoiceDefault;
    TextView tvVoiceTitle;

    ImageView ivSpeedKnowledge;

    LinearLayout llHandmadeMore;
    NiceVideoPlayer videoPlayerHandmade;

    LinearLayout llTabBg;
    TextView tvNearbyService;
    TextView tvNearbyStation;

    RecyclerView recyclerViewService;
    RecyclerView recyclerViewStation;

    LinearLayout llTravelMore;
    RecyclerView recyclerViewTravel;

    RecyclerView recyclerViewVoice;

    /**
     * Pages through the menu, one HomeMenuFragment per page of up to 10 entries.
     */
    ViewPager viewPagerMenu;
    LinearLayout llNearbyMore;
    LinearLayout llNotice;
    TextView tvNotice;
    LinearLayout llRoadMore;




    /**
     * Passed to SkeletonUtils.hideSkeletonView when the location lookup reports an error.
     */
    private  ViewSkeletonScreen viewSkeletonScreen;

    /**
     * Non-null only while the location explanation dialog is showing; checkLocationPermission uses
     * this to avoid opening a second one, and both dialog buttons set it back to null.
     */
    private PermissionAlertDialog permissionAlertDialog;


    @InjectPresenter
    private HomePresenter mainPresenter;

    /**
     * Glide request manager bound to this fragment's lifecycle, shared with the list adapters and
     * the knowledge image.
     */
    private RequestManager glide;

    /**
     * Banner image URLs, kept index-aligned with bannerData so a banner click position finds its
     * link.
     */
    private List<String> bannerList = new ArrayList<>();

    private HomeStationAdapter homeStationAdapter;
    private HomeServiceAreaAdapter homeServiceAreaAdapter;
    private HomeTravelAdapter homeTravelAdapter;
    private HomeVoiceAdapter homeVoiceAdapter;
    private HomeMenuAdapter homeMenuAdapter;

    /**
     * Backing lists handed to the adapters in initView; the success callbacks mutate these same
     * instances, so they must not be reassigned or the adapters would keep showing the old list.
     */
    private List<HomeNearbyStationBean.DataDTO.ItemsDTO> nearbyStationData = new ArrayList<>();
    private List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> nearbyServiceData = new ArrayList<>();
    private List<HomeTravelBean.DataDTO.ItemsDTO> travelData = new ArrayList<>();
    private List<HomeTipsBean.DataDTO.ItemsDTO> tipsData = new ArrayList<>();
    private List<HomeWonderfulSoundBean.DataDTO> wonderfulSoundsData = new ArrayList<>();

    /**
     * Full menu from HomeLogicUtils; initView splits it into showMenuData pages of up to 10 items.
     */
    private List<HomeMenuBean> menuData;

    private List<List<HomeMenuBean>> showMenuData = new ArrayList<>();

    /**
     * Audio URL for the voice broadcast, set by showVoiceDataSuccess and read by playAudio; it
     * stays empty until a broadcast with a URL arrives.
     */
    private String videoUrl = "";

    /**
     * Selected nearby tab: 0 for service areas, 1 for stations; llNearbyMore uses it to pick which
     * list screen to open.
     */
    private int tabClick = 0;

    /**
     * Each flag turns true once its request has answered, successfully or not; loadNewsData waits
     * until all three are true.
     */
    private boolean roadConditionNewsState = false;
    private boolean informationNewsState = false;
    private boolean normalNewsState = false;

    private List<HomeRoadBean.DataDTO.ItemsDTO> roadConditionNews;
    private List<HomeNewsBean.DataDTO.ItemsDTO> informationNews;
    private List<HomeNewsBean.DataDTO.ItemsDTO> normalNews;

    private MediaPlayer mediaPlayer;

    private TravelDialog travelDialog;

    private List<HomeBannerBean.DataDTO> bannerData;

    /**
     * Current page of the sound list; the load-more listener increments it before requesting, and
     * a failed request rolls it back.
     */
    private int page = 1;

    private int limit = 10;

    /**
     * Parallel lists for ViewPagerAdapter: one menu fragment and one empty title per page.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();

    /**
     * Last player reported by the voice adapter's callback, kept so stopAllVideoPlayer can stop
     * it; null until the adapter first reports one.
     */
    private NiceVideoPlayer voiceCurrentVideoPlayer;

    @Override
    public void findView() {
        // Binds every view field; initView and onViewClick dereference these, so this must have
        // run before them.
        smartRefresh = $(R.id.smartRefresh);
        classicsFooter = $(R.id.classicsFooter);

        tvCarNumber = $(R.id.tv_car_number);
        marqueeView = $(R.id.marqueeView);

        llSearch = $(R.id.ll_search);
        llGslk = $(R.id.ll_gslk);
        llYjjy = $(R.id.ll_yjjy);
        llSfz = $(R.id.ll_sfz);
        llFwq = $(R.id.ll_fwq);

        viewPagerMenu = $(R.id.view_pager_menu);

        llNotice = $(R.id.ll_notice);
        tvNotice = $(R.id.tv_notice);

        banner = $(R.id.banner);

        llRoadMore = $(R.id.ll_road_more);
        videoPlayer = $(R.id.video_player);
        ivVoiceController = $(R.id.iv_voice_controller);
        tvVideoTitle = $(R.id.tv_video_title);

        ivVoiceDefault = $(R.id.iv_voice_default);
        tvVoiceTitle = $(R.id.tv_voice_title);

        ivSpeedKnowledge = $(R.id.iv_speed_knowledge);

        llHandmadeMore = $(R.id.ll_handmade_more);
        videoPlayerHandmade = $(R.id.video_player_handmade);

        llNearbyMore = $(R.id.ll_nearby_more);
        llTabBg = $(R.id.ll_tab_bg);
        tvNearbyService = $(R.id.tv_nearby_service);
        tvNearbyStation = $(R.id.tv_nearby_station);

        recyclerViewService = $(R.id.recyclerView_service);
        recyclerViewStation = $(R.id.recyclerView_station);

        llTravelMore = $(R.id.ll_travel_more);
        recyclerViewTravel = $(R.id.recyclerView_travel);

        recyclerViewVoice = $(R.id.recyclerView_voice);
        llPoints = $(R.id.ll_points);

    }

    @Override
    public void initView() {

        // Needed for the onReceiveMsg subscription below to receive plate and bound-car refresh
        // events.
        EventBus.getDefault().register(this);


        glide = Glide.with(this);
        Utils.hideSmartFreshFooter(classicsFooter);

        menuData = HomeLogicUtils.getMainMenuData();

        // One player is reused for every playback; playAudio resets it before each new source and
        // onDestroy releases it.
        mediaPlayer = new MediaPlayer();


        // Pull-to-refresh is off and only load-more is used, to page the sound list. Because
        // ++page runs before the request, the first load-more asks for page 2 after initData
        // loaded page 1.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            mainPresenter.getWonderfulSound(++page, limit);
        });

        // 菜单每页10项
        List<HomeMenuBean> list = new ArrayList<>();
        // A page closes when i % 10 == 9 or at the last item. With 23 items, indices 9 and 19
        // close pages of 10 and index 22 closes a page of 3, giving 3 pages; with exactly 20,
        // index 19 already closes the last page, so no empty page is added. An empty menu yields
        // no pages and no dots.
        for (int i = 0; i < menuData.size(); i++){
            list.add(menuData.get(i));
            if (i%10 == 9){
                showMenuData.add(list);
                list = new ArrayList<>();
            }else {
                if (i == menuData.size() - 1){
                    showMenuData.add(list);
                }
            }
        }


        // Each page list reaches its HomeMenuFragment through the fragment arguments under the key
        // "data".
        for (List<HomeMenuBean> value : showMenuData) {
            HomeMenuFragment fragment = new HomeMenuFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) value);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
            mTitleList.add("");
        }

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        viewPagerMenu.setAdapter(adapter);

        viewPagerMenu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {



                // Recolors the dots so only the one at the selected position is green; this works
                // because the dots were added in page order.
                int childCount = llPoints.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = llPoints.getChildAt(i);
                    ImageView ivPoint = childAt.findViewById(R.id.ivPoint);
                    if (i == position) {
                        ivPoint.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_green_50));
                    } else {
                        ivPoint.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_50_4));
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Builds one dot per page, with the first green to match the ViewPager's starting page 0.
        for (int i = 0; i < mFragmentList.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_point_item, null);
            ImageView ivPoint = view.findViewById(R.id.ivPoint);
            if (i == 0) {
                ivPoint.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_green_50));
            } else {
                ivPoint.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_50_4));
            }
            llPoints.addView(view);
        }




        // The starting tab state matches tabClick = 0: service list visible, station list gone,
        // first tab background.
        recyclerViewService.setVisibility(View.VISIBLE);
        llTabBg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_tab_1));
        recyclerViewService.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerViewService.setNestedScrollingEnabled(false);
        recyclerViewService.setHasFixedSize(true);
        homeServiceAreaAdapter = new HomeServiceAreaAdapter(R.layout.adapter_home_station_service, nearbyServiceData, glide);
        recyclerViewService.setAdapter(homeServiceAreaAdapter);
        homeServiceAreaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position indexes nearbyServiceData directly, which holds because the adapter
                // was built on this same list instance.
                HomeNearbyServiceAreaBean.DataDTO.ItemsDTO itemsDTO = nearbyServiceData.get(i);

                Intent intent = new Intent(getContext(), ServiceAreaInfoActivity.class);
                intent.putExtra("data",itemsDTO);
                intent.putExtra(ServiceAreaInfoActivity.SOURCES_KEY,ServiceAreaInfoActivity.SOURCES_MAIN);
                getContext().startActivity(intent);
            }
        });


        recyclerViewStation.setVisibility(View.GONE);
        recyclerViewStation.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerViewStation.setNestedScrollingEnabled(false);
        recyclerViewStation.setHasFixedSize(true);
        homeStationAdapter = new HomeStationAdapter(R.layout.adapter_home_station_service, nearbyStationData, glide);
        recyclerViewStation.setAdapter(homeStationAdapter);
        homeStationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                HomeNearbyStationBean.DataDTO.ItemsDTO itemsDTO = nearbyStationData.get(i);
                Intent intent = new Intent(getContext(), StationInfoActivity.class);
                intent.putExtra("data",itemsDTO);
                intent.putExtra(StationInfoActivity.SOURCES_KEY,StationInfoActivity.SOURCES_MAIN);
                getContext().startActivity(intent);
            }
        });



        // Two-column grid of nearby travel spots, filled by showHomeTravelSuccess.
        recyclerViewTravel.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerViewTravel.setNestedScrollingEnabled(false);
        recyclerViewTravel.setHasFixedSize(true);
        homeTravelAdapter = new HomeTravelAdapter(R.layout.adapter_home_travel, travelData, glide);
        recyclerViewTravel.setAdapter(homeTravelAdapter);
        // Only the "go there" child view is registered, so onItemChildClick fires for that view
        // alone.
        homeTravelAdapter.addChildClickViewIds(R.id.tv_go_there);
        homeTravelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The start point is the current location stored in Constant and the end point is
                // the tapped spot; both go to PermissionsCheckerUtils.Permissions together with
                // the activity.
                Poi start = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
                Poi end = new Poi(travelData.get(i).getScenicName(), new LatLng(travelData.get(i).getLat(), travelData.get(i).getLon()), "");
                PermissionsCheckerUtils.Permissions(getActivity(), start, end);

            }
        });

        homeTravelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                // The dialog gets a one-image banner built from img1, plus the spot's name, city,
                // introduction, ticket price and coordinates.
                String img1 = travelData.get(position).getImg1();
                List<String> list = new ArrayList<>();
                list.add(img1);
                TravelDialog.Builder builder = new TravelDialog.Builder(getContext());
                builder.setBannerUrl(list);
                builder.setName(travelData.get(position).getScenicName());
                builder.setCity(travelData.get(position).getCity());
                builder.setDescribe(travelData.get(position).getIntroduce());
                builder.setPrice(travelData.get(position).getTickets());
                builder.setLatLng(new LatLng(travelData.get(position).getLat(),travelData.get(position).getLon()));
                builder.setCancel(true);
                travelDialog = builder.create(R.style.dialog_message_normal_white);
                travelDialog.show();
                // Clears the field when the dialog is cancelled, so travelDialog does not keep a
                // cancelled dialog.
                travelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        travelDialog = null;
                    }
                });
            }
        });





        // Two-column staggered grid for the sound items, which showWonderfulSoundListSuccess
        // appends page by page.
        recyclerViewVoice.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        recyclerViewVoice.setNestedScrollingEnabled(false);
        recyclerViewVoice.setHasFixedSize(true);
        // The adapter reports the player it uses. The player is remembered for stopAllVideoPlayer,
        // and any playing audio is stopped so the audio and the item's video do not play together.
        homeVoiceAdapter = new HomeVoiceAdapter(R.layout.adapter_home_voice, wonderfulSoundsData, glide,voiceCurrentVideoPlayer -> {
            this.voiceCurrentVideoPlayer = voiceCurrentVideoPlayer;
            stopAllMediaPlayer();
        });
        recyclerViewVoice.setAdapter(homeVoiceAdapter);
    }


    @Override
    public void initData() {

       // Location-based requests start first through getLocationData; the rest do not depend on
       // position.
       getLocationData();

        mainPresenter.initBannerData(1,1,1);

        // User info is fetched only when logged in; its result sets the plate label in the header.
        if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, true)) {
            mainPresenter.initUserInfo();
        }


        mainPresenter.initVideoData(1);
        mainPresenter.initVoiceData(2);
        // These three requests feed loadNewsData through the road, information and normal
        // callbacks, and the notice appears only after all three have answered.
        mainPresenter.initRoadData(1,1,"roadCondition");
        mainPresenter.initNewsData(1,1,"information");
        mainPresenter.initNewsData(1,1,"normal");
        mainPresenter.initKnowledge(3);

        mainPresenter.initHandmade();

        // First page of the sound list; later pages come from the load-more listener.
        mainPresenter.getWonderfulSound(page,limit);
    }

    /**
     * Shows the location explanation at most once. The stored first-permission flag is cleared
     * right away, so every later call goes straight to onDeal(false), and so does a first call
     * when permission is already held. Otherwise the explanation dialog opens; Start requests
     * coarse and fine location and reports the result, and Close reports false.
     */
    private void checkLocationPermission(OnDealListener onDealListener){
        if (UserInfoManager.getInstance().firstPermission(UserInfoMethod.GET,true)){
            UserInfoManager.getInstance().firstPermission(UserInfoMethod.SET,false);
            if (!PermissionsCheckerUtils.checkLocationPermission(getContext())){
                // While the dialog is already showing, a second call does nothing, and its
                // listener never runs.
                if (permissionAlertDialog == null){
                    PermissionAlertDialog.Builder builder = new PermissionAlertDialog.Builder(getContext());
                    builder.setCancel(false);
                    builder.setOnPermissionAlertListener(new PermissionAlertDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {
                            // Dismisses and nulls the dialog before the system request, so a later
                            // call could build a fresh one.
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;
                            XXPermissions.with(getActivity())
                                    .permission(Permission.ACCESS_COARSE_LOCATION,Permission.ACCESS_FINE_LOCATION)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // Passes true only on a grant in this flow; callers
                                            // use it to re-run getLocationData so the nearby
                                            // sections load with the new permission.
                                            if (onDealListener != null){
                                                onDealListener.onDeal(true);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (onDealListener != null){
                                                onDealListener.onDeal(false);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onClose() {
                            // Closing counts as a refusal, so the caller still proceeds with
                            // false.
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;
                            if (onDealListener != null){
                                onDealListener.onDeal(false);
                            }
                        }
                    });
                    permissionAlertDialog = builder.create(R.style.dialog_message_normal_white);
                    permissionAlertDialog.show();



                }
            }else {
                if (onDealListener != null){
                    onDealListener.onDeal(false);
                }
            }
        }else {
            if (onDealListener != null){
                onDealListener.onDeal(false);
            }
        }
    }


    /**
     * Result callback of checkLocationPermission. isCache is true only right after the user
     * granted location there; every other path passes false.
     */
    public interface OnDealListener{
        void onDeal(boolean isCache);
    }


    @Override
    public void onViewClick() {





        llSearch.setOnClickListener(v -> startAty(SearchActivity.class));

        // The plate view's tag records whether a vehicle is bound; onReceiveMsg and
        // showUserInfoSuccess set it, and a missing tag counts as false. A logged-in user with a
        // bound vehicle goes to MainActivity tab 3, a logged-in user without one goes to
        // BindCarActivity, and a logged-out user goes to login.
        tvCarNumber.setOnClickListener(v -> {
            if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
                boolean flag = Boolean.TRUE.equals(v.getTag());
                if (flag) {
                    MainActivity parentActivity = (MainActivity) getActivity();
                    if (parentActivity != null) {
                        parentActivity.clickFragment(3);
                    }

                } else {
                    startAty(BindCarActivity.class);
                }
            }else {
                startAty(LoginActivity.class);
            }
        });

        llRoadMore.setOnClickListener(v -> startAty(VideoBroadCastActivity.class));

        llHandmadeMore.setOnClickListener(v -> startAty(HandmadeActivity.class));




        // The target screen opens whatever the permission outcome; only a fresh grant also reloads
        // the location-based sections.
        llNearbyMore.setOnClickListener(v -> checkLocationPermission(isCache -> {
            if (tabClick == 0){
                startAty(ServiceAreaListActivity.class);
            }else {
                startAty(StationListActivity.class);
            }
            if (isCache){
                getLocationData();
            }
        }));

        llTravelMore.setOnClickListener(v -> checkLocationPermission(isCache -> {
            startAty(ServiceTravelActivity.class);
            if (isCache){
                getLocationData();
            }
        }));

        // Switching tabs only toggles visibility, colors and tabClick; both lists were already
        // filled by getLocationData.
        tvNearbyService.setOnClickListener(v -> {
            llTabBg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_tab_1));
            tvNearbyService.setTextColor(ContextCompat.getColor(getContext(), R.color.green_30BAAF));
            tvNearbyStation.setTextColor(ContextCompat.getColor(getContext(), R.color.black_000F24));
            recyclerViewService.setVisibility(View.VISIBLE);
            recyclerViewStation.setVisibility(View.GONE);
            tabClick = 0;
        });

        tvNearbyStation.setOnClickListener(v -> {
            llTabBg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_tab_2));
            tvNearbyStation.setTextColor(ContextCompat.getColor(getContext(), R.color.green_30BAAF));
            tvNearbyService.setTextColor(ContextCompat.getColor(getContext(), R.color.black_000F24));
            recyclerViewStation.setVisibility(View.VISIBLE);
            recyclerViewService.setVisibility(View.GONE);
            tabClick = 1;
        });

        // Switches MainActivity to tab 1, the same target as the "/pages/traffic/traffic" banner
        // link.
        llGslk.setOnClickListener(v -> checkLocationPermission(isCache -> {
            MainActivity parentActivity = (MainActivity) getActivity();
            if (parentActivity != null) {
                parentActivity.clickFragment(1);
            }
            if (isCache){
                getLocationData();
            }
        }));


        llYjjy.setOnClickListener(v -> {
            // Asks for consent before leaving the app. The dialog is created before its listener
            // is attached, and each button dismisses it.
            PermissionDialog.Builder builder = new PermissionDialog.Builder(getActivity(), "申请打开外部应用", "如需使用一键救援服务，将打开外部应用使用相关服务，您是否同意打开？");
            builder.setCancel(false);
            PermissionDialog permissionDialog = builder.create(0);
            builder.setOnPermissionAlertListener(new PermissionDialog.OnPermissionAlertListener() {
                @Override
                public void onStartPermission() {
                    permissionDialog.dismiss();

                    // 打开微信小程序的救援页面
                    if (getContext() != null) {
                        // On consent, the WeChat open SDK launches the release build of a mini
                        // program at the rescue path; this is skipped when the fragment has no
                        // context.
                        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        req.path = "alarm/alarm/alarm";
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                    }
                }

                @Override
                public void onClose() {
                    permissionDialog.dismiss();
                }
            });
            permissionDialog.show();
        });

        llSfz.setOnClickListener(v -> checkLocationPermission(isCache -> {
            startAty(StationListActivity.class);
            if (isCache){
                getLocationData();
            }
        }));

        llFwq.setOnClickListener(v -> checkLocationPermission(isCache -> {
            // Posts TOGGLE_TO_SERVICE instead of starting an activity; onReceiveMsg here ignores
            // that code.
            EventBus.getDefault().post(new EventMessage(EventMessageCode.TOGGLE_TO_SERVICE));
            if (isCache){
                getLocationData();
            }
        }));

        ivSpeedKnowledge.setOnClickListener(v -> startAty(KnowledgeVideoActivity.class));

        // Toggles the daily audio broadcast; playAudio decides between stop and start from the
        // player's state.
        ivVoiceController.setOnClickListener(v -> playAudio());
        llNotice.setOnClickListener(v -> startToNewsList(NewsMainActivity.NEWS_TYPE_INFORMATION));

    }


    /**
     * Runs on the main thread because both branches touch views or start presenter requests that
     * end in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        if (eventMessage.getCode() == EventMessageCode.REFRESH_HOME_PAGE) {

            // The vehicle list is cached as JSON; only the first entry's plate is shown. An empty
            // cache or an empty list resets the label to the bind prompt with tag false.
            String currentPlateNo = UserInfoManager.getInstance().userVehicle(UserInfoMethod.GET, "");
            if (!TextUtil.isEmpty(currentPlateNo)) {
                VehicleBean vehicleBean = new Gson().fromJson(currentPlateNo, VehicleBean.class);
                List<VehicleBean.DataDTO> data = vehicleBean.getData();

                if (data != null && !data.isEmpty()) {
                    String plateNum = data.get(0).getVehiclePlate();
                    plateNum = TextUtil.isEmptyConvert(plateNum);
                    tvCarNumber.setText(plateNum);
                    tvCarNumber.setTag(true);
                } else {
                    tvCarNumber.setText("绑定车辆");
                    tvCarNumber.setTag(false);
                }

            } else {
                tvCarNumber.setText("绑定车辆");
                tvCarNumber.setTag(false);
            }

        }else if (eventMessage.getCode() == EventMessageCode.REFRESH_BIND_CAR_LIST){
            // Re-fetches user info after the bound-car list changes; showUserInfoSuccess then
            // refreshes the plate and its tag.
            if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, true)) {
                mainPresenter.initUserInfo();
            }
        }
    }

    /**
     * Both callbacks issue the same four nearby requests using Constant.lat and Constant.lon
     * rather than the returned AMapLocation, so the sections load even when locating fails. The
     * error path also hides the skeleton screen. The requests ask for 5 stations, 5 service areas
     * and 4 travel spots.
     */
    public void getLocationData() {
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation aMapLocation) {
                mainPresenter.initNearbyStationData(1,5, Constant.lat,Constant.lon);
                mainPresenter.initNearbyServiceAreaData(1,5,Constant.lat,Constant.lon);
                mainPresenter.initNearbyTravel(Constant.lat,Constant.lon, 1, 4);
                mainPresenter.initNearbyStation(Constant.lat, Constant.lon);
            }

            @Override
            public void locationError() {
                mainPresenter.initNearbyStationData(1,5,Constant.lat,Constant.lon);
                mainPresenter.initNearbyServiceAreaData(1,5,Constant.lat,Constant.lon);
                mainPresenter.initNearbyTravel(Constant.lat,Constant.lon, 1, 4);
                mainPresenter.initNearbyStation(Constant.lat, Constant.lon);
                SkeletonUtils.hideSkeletonView(viewSkeletonScreen);
            }
        }, null, 9);

    }

    @Override
    public void showBannerSuccess(List<HomeBannerBean.DataDTO> data) {
        // A null or empty result leaves the banner as it was, keeping any previous images.
        if (data != null && !data.isEmpty()){
            // bannerData and bannerList are replaced together so their indices stay aligned for
            // the click handler.
            bannerData = data;
            bannerList.clear();
            for (int i = 0; i < data.size(); i++){
                bannerList.add(data.get(i).getUrl());
            }
            initBanner();
        }
    }

    @Override
    public void showBannerFailure() {
    }

    /**
     * Rounds the banner with a 16 px corner outline, which setClipToOutline then applies to its
     * content; images autoplay every 3000 ms.
     */
    private void initBanner(){
        banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int left = 0;
                int top = 0;
                int right = view.getWidth();
                int bottom = view.getHeight();  //获取控件宽和高
                outline.setRoundRect(left, top, right, bottom, 16);  //设置圆角
            }
        });
        banner.setClipToOutline(true);   //使能切割效果
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // Routes by link. The handmade page path, matched ignoring case, opens a fixed web
                // article; "/pages/traffic/traffic" switches to tab 1; any other "/pages" path
                // does nothing; anything else opens in WebLinkActivity. For example "/pages/foo"
                // returns with no action, while "news/1" opens a web page with that address and
                // the title "详情".
                String linkAddress = bannerData.get(position).getLinkAddress();
                if (!TextUtil.isEmpty(linkAddress)){
                    Map<String,Object> map = new HashMap<>();
                    if ("/pages/handMade/handMade?noTab=true".equalsIgnoreCase(linkAddress)) {
                        map.put(WebLinkActivity.URL, "https://mp.weixin.qq.com/s/tXOCQkWR53dbdXwAc1vzNQ");
                    }else if ("/pages/traffic/traffic".equals(linkAddress)){
                        MainActivity parentActivity = (MainActivity) getActivity();
                        if (parentActivity != null) {
                            parentActivity.clickFragment(1);
                        }
                        return;
                    }else if (!linkAddress.startsWith("/pages")){
                        map.put(WebLinkActivity.URL, TextUtil.isEmptyConvert(linkAddress));
                    }else {
                        return;
                    }
                    map.put(WebLinkActivity.TITLE, "详情");
                    map.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map, getContext());
                }
            }
        });
    }

    /**
     *  展示附近加油站数据
     */
    @Override
    public void showNearbyStationSuccess(List<HomeNearbyStationBean.DataDTO.ItemsDTO> data) {
        // Refills the list in place rather than reassigning it, since the adapter holds this
        // instance.
        nearbyStationData.clear();
        nearbyStationData.addAll(data);
        homeStationAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNearbyStationFailure() {
    }

    /**
     *  展示附近服务区数据
     */
    @Override
    public void showNearbyServiceAreaSuccess(List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> data) {
        nearbyServiceData.clear();
        nearbyServiceData.addAll(data);
        homeServiceAreaAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNearbyServiceAreaFailure() {
    }

    /**
     *  展示温馨提示数据
     */
    @Override
    public void showTipsSuccess(List<HomeTipsBean.DataDTO.ItemsDTO> data) {
        // Appends without clearing, so repeated calls accumulate items.
        tipsData.addAll(data);

    }

    @Override
    public void showTipsFailure() {
    }

    @Override
    public void showVideoDataSuccess(List<HomeVideoBean.DataDTO> data) {

        // Only the first item is used. Its cover is loaded into the controller's image, with
        // icon_main_bg_4 shown until it loads.
        HomeVideoBean.DataDTO dataDTO = data.get(0);
        videoPlayer.setPlayerType(222);
        // Playback starts from the beginning rather than from a saved position.
        videoPlayer.continueFromLastPosition(false);
        MyTxVideoPlayerController controller = new MyTxVideoPlayerController(getContext());
        controller.setTitle("");
        controller.setLenght(0);

        Glide.with(getContext()).load(dataDTO.getPhotoUrl()).placeholder(R.drawable.icon_main_bg_4).into(controller.imageView());
        videoPlayer.setUp(dataDTO.getVideoUrl(), null);
        // Starting this video stops any playing audio.
        controller.setStartListener(this::stopAllMediaPlayer);
        videoPlayer.setController(controller);

        // Without a video URL the title shows the no-broadcast text instead of the item's title.
        if (!TextUtil.isEmpty(dataDTO.getVideoUrl())){
            tvVideoTitle.setText(TextUtil.isEmptyConvert(dataDTO.getTitle()));
        }else {
            tvVideoTitle.setText("暂无今日播报");
        }

    }

    @Override
    public void showVideoDataFailure() {
    }

    @Override
    public void showVoiceDataSuccess(List<HomeVoiceBean.DataDTO> data) {

        // Only the first item is used. videoUrl changes only when a URL exists, so otherwise
        // playAudio keeps the previous value, which starts out empty.
        HomeVoiceBean.DataDTO dataDTO = data.get(0);
        if (!TextUtil.isEmpty(dataDTO.getVideoUrl())){
            this.videoUrl = dataDTO.getVideoUrl();
            tvVoiceTitle.setText(TextUtil.isEmptyConvert(dataDTO.getTitle()));
        }else {
            tvVoiceTitle.setText("暂无今日播报");
        }
    }

    @Override
    public void showVoiceDataFailure() {

    }

    @Override
    public void showRoadDataSuccess(List<HomeRoadBean.DataDTO.ItemsDTO> data) {
        // Each of the six news callbacks stores its list if any, marks its category as answered,
        // and then tries to build the notice.
        this.roadConditionNews = data;
        roadConditionNewsState = true;
        loadNewsData();
    }

    @Override
    public void showRoadDataFailure() {
        roadConditionNewsState = true;
        loadNewsData();
    }

    @Override
    public void showNewsDataSuccess(List<HomeNewsBean.DataDTO.ItemsDTO> data) {
        this.informationNews = data;
        informationNewsState = true;
        loadNewsData();
    }

    @Override
    public void showNewsDataFailure() {
        informationNewsState = true;
        loadNewsData();
    }

    @Override
    public void showNewsNormalDataSuccess(List<HomeNewsBean.DataDTO.ItemsDTO> data) {
        this.normalNews = data;
        normalNewsState = true;
        loadNewsData();
    }

    @Override
    public void showNewsNormalDataFailure() {
        normalNewsState = true;
        loadNewsData();
    }

    // 三类资讯都返回后再拼接公告
    private void loadNewsData() {
        // Only the last of the three answers gets past this check. A failed or empty category is
        // simply left out, so if two categories come back empty the notice holds one title.
        if (!roadConditionNewsState || !informationNewsState || !normalNewsState) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();

        if (roadConditionNews != null && !roadConditionNews.isEmpty()) {
            String title = roadConditionNews.get(0).getTitle();
            title = TextUtil.isEmptyConvert(title);
            stringBuilder.append(title);
            // Full-width spaces follow each title to separate the items in the scrolling notice.
            stringBuilder.append("　　　");
        }
        if (informationNews != null && !informationNews.isEmpty()) {
            String title = informationNews.get(0).getTitle();
            title = TextUtil.isEmptyConvert(title);
            stringBuilder.append(title);
            stringBuilder.append("　　　");
        }
        if (normalNews != null && !normalNews.isEmpty()) {
            String title = normalNews.get(0).getTitle();
            title = TextUtil.isEmptyConvert(title);
            stringBuilder.append(title);
            stringBuilder.append("　　　");
        }
        // Selection and focus are what a TextView marquee needs to scroll; onResume applies them
        // again.
        tvNotice.setText(stringBuilder);
        tvNotice.setSelected(true);
        tvNotice.requestFocus();
    }

    @Override
    public void showKnowledgeVideoDataSuccess(List<HomeKnowledgeBannerBean.DataDTO> data) {
        if (data != null && !data.isEmpty()) {
            String url = data.get(0).getUrl();
            // Loads the first item's URL, with icon_knowledge_bg2 as the fallback image.
            GlideShowUtils.GlidePicture(glide,url, ivSpeedKnowledge,R.drawable.icon_knowledge_bg2,true);
        } else {
            // The fallback is set only while the fragment has a context.
            if (getContext() != null) {
                ivSpeedKnowledge.setImageResource(R.drawable.icon_knowledge_bg2);
            }
        }
    }

    @Override
    public void showKnowledgeVideoList(List<KnowledgeVideoListBean.DataDTO> data) {

    }

    @Override
    public void showKnowledgeVideoDataFailure() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-selects the notice so its marquee scrolls again when the page returns.
        tvNotice.setSelected(true);
        tvNotice.requestFocus();
    }

    @Override
    public void showUserInfoSuccess(UserBean data) {
        if (data != null) {
            // Shows the first vehicle's plate with tag true; no vehicles, or null data, show the
            // bind prompt with tag false.
            List<UserBean.DataDTO.VehicleInfosDTO> vehicleInfos = data.getData().getVehicleInfos();
            if (vehicleInfos != null && !vehicleInfos.isEmpty()) {
                String plateNum = vehicleInfos.get(0).getVehiclePlate();
                plateNum = TextUtil.isEmptyConvert(plateNum);
                tvCarNumber.setText(plateNum);
                tvCarNumber.setTag(true);
            } else {
                tvCarNumber.setText("绑定车辆");
                tvCarNumber.setTag(false);
            }
        } else {
            tvCarNumber.setText("绑定车辆");
            tvCarNumber.setTag(false);
        }
        // Posted after the header update so other subscribers can refresh their user data.
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_USER_INFO));
    }

    @Override
    public void showUserInfoFailure(String msg) {
    }

    @Override
    public void showVideoShowSuccess() {
    }

    @Override
    public void showVideoShowFailure() {
    }

    @Override
    public void showHandmadeSuccess(HandmadeHomeBean.DataDTO data) {

        // This local hides the voice URL field, which stays unchanged. Only the video URL comes
        // from the data; the cover is always the default handmade image.
        String videoUrl = data.getVideo();

        videoPlayerHandmade.setPlayerType(222);
        videoPlayerHandmade.continueFromLastPosition(false);
        MyTxVideoPlayerController controller2 = new MyTxVideoPlayerController(getContext());
        controller2.setTitle("");
        controller2.setLenght(0);

        Glide.with(getContext()).load(R.drawable.icon_handmade_default_bg).placeholder(R.drawable.icon_handmade_default_bg).centerCrop().into(controller2.imageView());
        videoPlayerHandmade.setUp(videoUrl, null);
        // Starting this video stops any playing audio.
        controller2.setStartListener(this::stopAllMediaPlayer);
        videoPlayerHandmade.setController(controller2);

    }

    @Override
    public void showHandmadeFailure(String err) {

    }

    @Override
    public void showHomeTravelSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> itemsBeanList) {
        // Refills in place because the travel adapter holds this list instance.
        travelData.clear();
        travelData.addAll(itemsBeanList);
        homeTravelAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNearbyStationServiceSuccess(List<NearbyStationServiceBean.DataDTO> dataBeanList) {

        // Names are added in the same order as dataBeanList, so a clicked marquee position maps
        // back to its item.
        List<String> list = new ArrayList<>();
        for (NearbyStationServiceBean.DataDTO dataDTO : dataBeanList) {
            String name = TextUtil.isEmptyConvert(dataDTO.getName());
            list.add(name);
        }

        // Stopped first so flipping restarts with the new list.
        marqueeView.stopFlipping();
        marqueeView.startWithList(list);

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Opens SearchActivity with the clicked name under the key "name".
                String key = dataBeanList.get(position).getName();

                Bundle bundle = new Bundle();
                bundle.putString("name", key);
                startAty(SearchActivity.class, bundle);
            }
        });

    }

    @Override
    public void showWonderfulSoundListSuccess(List<HomeWonderfulSoundBean.DataDTO> list) {

        // Appends the page. A null or empty page adds nothing, but load-more is still finished and
        // page keeps its incremented value.
        if (list != null && !list.isEmpty()){
            wonderfulSoundsData.addAll(list);
            homeVoiceAdapter.notifyDataSetChanged();
        }
        smartRefresh.finishLoadMore();
    }

    @Override
    public void showWonderfulSoundListFailure(String err) {
        err = TextUtil.isEmptyConvert(err);
        ToastUtils.getInstance().toast(err);
        smartRefresh.finishLoadMore();
        // Undoes the ++page from the load-more listener so the next attempt asks for the failed
        // page again: if page 3 fails, page goes back to 2 and the next load-more requests 3. Page
        // never drops below 1.
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops audio and pauses and releases any playing video.
        stopAllMediaPlayer();
        stopAllVideoPlayer();
    }

    /**
     * Stops only when playing and resets the toggle icon; every video start listener and the voice
     * adapter callback use it so that video silences audio.
     */
    private void stopAllMediaPlayer(){
        if (mediaPlayer.isPlaying()){
            ivVoiceController.setImageResource(R.drawable.icon_voice_start);
            mediaPlayer.stop();
        }
    }

    /**
     * Each player is paused and released only if it is playing; idle players are left alone.
     */
    private void stopAllVideoPlayer(){
        if (videoPlayer.isPlaying()){
            videoPlayer.pause();
            videoPlayer.release();
        }

        if (videoPlayerHandmade.isPlaying()){
            videoPlayerHandmade.pause();
            videoPlayerHandmade.release();
        }

        if (voiceCurrentVideoPlayer != null){
            if (voiceCurrentVideoPlayer.isPlaying()){
                voiceCurrentVideoPlayer.pause();
                voiceCurrentVideoPlayer.release();
            }
        }

    }

    /**
     * The news screen receives the requested type under NewsMainActivity.NEWS_TYPE_KEY.
     */
    private void startToNewsList(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(NewsMainActivity.NEWS_TYPE_KEY, type);
        startAty(NewsMainActivity.class, bundle);
    }


    /**
     * Starting audio first stops all video. If audio is playing, a tap stops it and restores the
     * start icon. Otherwise reset returns the player to the idle state, which setDataSource
     * requires, including after an earlier stop. The pause icon appears once the player is
     * prepared, and completion restores the start icon.
     */
    private void playAudio() {
        stopAllVideoPlayer();
        if (mediaPlayer.isPlaying()) {
            ivVoiceController.setImageResource(R.drawable.icon_voice_start);
            mediaPlayer.stop();
        } else {

            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(videoUrl);
                mediaPlayer.setOnCompletionListener(mp -> ivVoiceController.setImageResource(R.drawable.icon_voice_start));
                // prepareAsync() prepares off the UI thread; start() runs once the player is prepared.
                mediaPlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    ivVoiceController.setImageResource(R.drawable.icon_voice_pause);
                });
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // On failure the icon stays at start and nothing plays.
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopFlipping in onStop, so the marquee runs only while the page is visible.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases whichever player NiceVideoPlayerManager tracks as current, once the page is no
        // longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        marqueeView.stopFlipping();
    }

    /**
     * Lets the host activity forward back presses; it returns NiceVideoPlayerManager's
     * onBackPressd result so the host can tell whether the player handled the press.
     */
    public boolean onBackPressVideoPlayer() {
        return NiceVideoPlayerManager.instance().onBackPressd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released and nulled here. Nothing that touches mediaPlayer may run after
        // onDestroy. Only a playing track is stopped, since stop() is invalid before prepare.
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }



    @Override
    public int initLayout() {
        return R.layout.fragment_main_new;
    }
}
