/*
 * Shows one service area's goods, an introduction and a video, loaded either by id through
 * HandmadeInfoPresenter or from a Serializable item passed by HandmadeActivity. Both paths fill
 * the same text views, the goods list shared with a two-column adapter, and the video player with
 * its cover image; the id path first sets empty values in initData and then repeats the setup in
 * showHandmadeInfoSuccess. Tapping a product opens at most one detail dialog at a time. The player
 * is released on each onStop, and back presses go to the player manager first.
 */
package com.belrero.shandonggst.module.handmade.activity;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.dialog.HandmadeGoodsDialog;
import com.belrero.shandonggst.module.handmade.adapter.HandmadeGoodsAdapter;
import com.belrero.shandonggst.module.handmade.bean.HandmadeInfoBean;
import com.belrero.shandonggst.module.handmade.contract.HandmadeInfoContract;
import com.belrero.shandonggst.module.handmade.presenter.HandmadeInfoPresenter;
import com.belrero.shandonggst.module.home.bean.HandmadeHomeBean;
import com.belrero.shandonggst.module.video.utils.MyTxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class HandmadeInfoActivity extends BaseActivity implements HandmadeInfoContract.IHandmadeInfoView {

    @InjectPresenter
    HandmadeInfoPresenter presenter;

    ImageView ivBack;
    TextView tvTitle;

    NiceVideoPlayer videoPlayer;
    TextView tvName;
    TextView tvContent;

    RecyclerView recyclerView;
    private RequestManager glide;
    private HandmadeGoodsAdapter handmadeGoodsAdapter;

    /**
     * Shared with HandmadeGoodsAdapter and refilled in place; goods from either source are stored
     * as HandmadeHomeBean commodity objects so the adapter and dialog handle one type.
     */
    private List<HandmadeHomeBean.DataDTO.ServicesDTO.CommoditysDTO> handmadeGoodsAll = new ArrayList<>();
    private HandmadeHomeBean.DataDTO.ServicesDTO data;
    /**
     * Non-null while a dialog opened from the list is showing, which blocks opening a second one;
     * the cancel listener sets it back to null.
     */
    HandmadeGoodsDialog handmadeGoodsDialog;

    @Override
    public void findView() {
        ivBack = $(R.id.iv_back);
        tvTitle = $(R.id.tv_title);
        videoPlayer = $(R.id.video_player);
        tvName = $(R.id.tv_name);
        tvContent = $(R.id.tv_content);
        recyclerView = $(R.id.recyclerView);
    }

    @Override
    public void initView() {
        glide = Glide.with(this);
        // Two columns, with vertical scrolling disabled in the layout manager.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        handmadeGoodsAdapter = new HandmadeGoodsAdapter(R.layout.adapter_handmade_goods_item, handmadeGoodsAll, glide);
        recyclerView.setAdapter(handmadeGoodsAdapter);
    }

    @Override
    public void initData() {
        // These stay empty in the id path, so the views and player below are first set up with
        // empty text and an empty video URL until the response arrives.
        String videoUrl = "";
        String videoImg = "";
        String title = "";
        String content = "";
        String id = "";
        // serviceId takes priority: when it is non-empty, any "data" extra is ignored.
        if (!TextUtil.isEmpty(getIntent().getStringExtra("serviceId"))) {
            id = getIntent().getStringExtra("serviceId");//按服务区id查询详情
            presenter.initHandmadeInfo(id);
        } else {
            data = (HandmadeHomeBean.DataDTO.ServicesDTO) getIntent().getSerializableExtra("data");
            // When "data" is also missing, the method returns here and leaves the text views and
            // video player unset.
            if (data == null) {
                return;
            }
            title = TextUtil.isEmptyConvert(data.getName());
            content = "　　" + TextUtil.isEmptyConvert(data.getIntroduce());
            videoUrl = data.getVideoUrl();
            videoImg = data.getCoverUrl();

            handmadeGoodsAll.clear();
            // getCommoditys() must be non-null; refilling in place keeps the adapter's list
            // reference.
            handmadeGoodsAll.addAll(data.getCommoditys());
            handmadeGoodsAdapter.notifyDataSetChanged();
        }

        tvName.setText(title);
        tvTitle.setText(title);
        tvContent.setText(content);

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);//设置播放器类型，是NativeVideoPlayer 还是 IjkVideoPlayer
        videoPlayer.continueFromLastPosition(false);//续播
        // A new controller is built on each setup and attached after setUp; Glide shows the
        // placeholder until the cover loads, then center-crops it into the controller's image
        // view.
        MyTxVideoPlayerController controller = new MyTxVideoPlayerController(getContext());
        controller.setTitle("");//设置标题
        controller.setLenght(0);//设置时长
        //加载视频封面图片
        Glide.with(getContext())
                .load(videoImg)  //设置缩略图
                .placeholder(R.drawable.icon_handmade_default_bg)
                .centerCrop()
                .into(controller.imageView());
        videoPlayer.setUp(videoUrl, null);//设置视频地址和请求头
        videoPlayer.setController(controller);
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> {
            finishAty();
        });

        handmadeGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap while a dialog is showing does nothing; otherwise the tapped product's fields
            // fill a new HandmadeGoodsDialog.
            if (handmadeGoodsDialog == null) {
                //弹框
                HandmadeHomeBean.DataDTO.ServicesDTO.CommoditysDTO commoditysDTO = handmadeGoodsAll.get(position);
                List<String> BannerUrl = commoditysDTO.getBannerUrl();
                String name = TextUtil.isEmptyConvert(commoditysDTO.getName());
                String manufacturer = TextUtil.isEmptyConvert(commoditysDTO.getManufacturer());
                String introduce = TextUtil.isEmptyConvert(commoditysDTO.getIntroduce());
                // Name, manufacturer and introduction go through TextUtil.isEmptyConvert, while
                // both prices are passed on unchanged.
                String price = commoditysDTO.getPrice();
                String oprice = commoditysDTO.getOprice();
                HandmadeGoodsDialog.Builder builder = new HandmadeGoodsDialog.Builder(getContext());
                builder.setBannerUrl(BannerUrl);
                builder.setName(name);
                builder.setFactory(manufacturer);
                builder.setDescribe(introduce);
                builder.setOldPrice(oprice);
                builder.setNewPrice(price);
                builder.setCancel(true);

                // The dialog is created with this style and shown before the cancel listener is
                // attached; clearing the field on cancel lets the next tap open a new dialog.
                handmadeGoodsDialog = builder.create(R.style.dialog_message_normal_white);
                handmadeGoodsDialog.show();

                handmadeGoodsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        handmadeGoodsDialog = null;
                    }
                });
            }


        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_handmade_info;
    }

    /**
     * Releases the player tracked by NiceVideoPlayerManager each time the activity stops,
     * including when it goes to the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports it handled the press, the activity stays open; otherwise
        // the normal back handling runs.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void showHandmadeInfoSuccess(HandmadeInfoBean.DataDTO sData) {
        String videoUrl = "";
        String videoImg = "";
        String title = TextUtil.isEmptyConvert(sData.getName());
        String content = "　　" + TextUtil.isEmptyConvert(sData.getIntroduce());
        videoUrl = sData.getVideoUrl();
        videoImg = sData.getCoverUrl();

        handmadeGoodsAll.clear();
        // Each commodity from the detail response is copied into a HandmadeHomeBean commodity
        // through nine setters, so the list holds the same type as in the Serializable path;
        // getCommoditys() must be non-null.
        for (HandmadeInfoBean.DataDTO.CommoditysDTO commoditysDTO : sData.getCommoditys()) {
            HandmadeHomeBean.DataDTO.ServicesDTO.CommoditysDTO dto = new HandmadeHomeBean.DataDTO.ServicesDTO.CommoditysDTO();
            dto.setBannerUrl(commoditysDTO.getBannerUrl());
            dto.setIntroduce(commoditysDTO.getIntroduce());
            dto.setCreateTime(commoditysDTO.getCreateTime());
            dto.setName(commoditysDTO.getName());
            dto.setManufacturer(commoditysDTO.getManufacturer());
            dto.setOprice(commoditysDTO.getOprice());
            dto.setPrice(commoditysDTO.getPrice());
            dto.setRemark(commoditysDTO.getRemark());
            dto.setMakeServiceId(commoditysDTO.getMakeServiceId());
            handmadeGoodsAll.add(dto);
        }
        handmadeGoodsAdapter.notifyDataSetChanged();


        tvName.setText(title);
        tvTitle.setText(title);
        tvContent.setText(content);

        // Same player setup as in initData, now with the response's video URL and cover; in the id
        // path it replaces the setup made there with empty values.
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);//设置播放器类型，是NativeVideoPlayer 还是 IjkVideoPlayer
        videoPlayer.continueFromLastPosition(false);//续播
        MyTxVideoPlayerController controller = new MyTxVideoPlayerController(getContext());
        controller.setTitle("");//设置标题
        controller.setLenght(0);//设置时长
        //加载视频封面图片
        Glide.with(getContext())
                .load(videoImg)  //设置缩略图
                .placeholder(R.drawable.icon_handmade_default_bg)
                .centerCrop()
                .into(controller.imageView());
        videoPlayer.setUp(videoUrl, null);//设置视频地址和请求头
        videoPlayer.setController(controller);
    }

    @Override
    public void showHandmadeInfoFailure(String message) {

    }
}
