/*
 * Hosts two tabbed pages in a ViewPager, a VideoFragment and an AudioFragment, under a header with
 * two tab labels and underline views. initFragment builds the adapter and a page listener. The tab
 * rows only move the pager, and the listener then restyles both labels and stops the media of the
 * page being left. findView fills the view fields that initData uses, so findView must run before
 * initData. Back presses go first to the shared NiceVideoPlayerManager.
 */
package com.belrero.shandonggst.module.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.module.common.adapter.ViewPagerAdapter;
import com.belrero.shandonggst.module.video.fragment.AudioFragment;
import com.belrero.shandonggst.module.video.fragment.VideoFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class VideoBroadCastActivity extends BaseActivity {

    TextView tvTitle;
    View viewBroadcast;
    TextView tvBroadcast;
    View viewTrafficBroadcast;
    TextView tvTrafficBroadcast;
    ViewPager viewPager;
    ImageView ivBack;
    LinearLayout llBroadcast;
    LinearLayout llTrafficBroadcast;

    /**
     * Holds the selected page's fragment; the plain Fragment is only a placeholder until
     * initFragment stores page 0.
     */
    private Fragment currentFragment = new Fragment();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        viewBroadcast = $(R.id.view_broadcast);
        tvBroadcast = $(R.id.tv_broadcast);
        viewTrafficBroadcast = $(R.id.view_traffic_broadcast);
        tvTrafficBroadcast = $(R.id.tv_traffic_broadcast);
        viewPager = $(R.id.viewPager);
        ivBack = $(R.id.iv_back);
        llBroadcast = $(R.id.ll_broadcast);
        llTrafficBroadcast = $(R.id.ll_traffic_broadcast);
    }

    @Override
    public void initView() {
        tvTitle.setText("路况播报");
        // With only two pages, a limit of 3 keeps both fragments alive when switching, so the page
        // listener has to stop the other page's playback itself.
        viewPager.setOffscreenPageLimit(3);
        // Bolds the first tab's label up front, because the listener runs only on a page change
        // and the pager starts on page 0 without one.
        tvBroadcast.getPaint().setFakeBoldText(true);
    }

    @Override
    public void initData() {
        initFragment();
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener((v) -> finishAty());
        // The rows only move the pager and the highlighting happens in onPageSelected, so tapping
        // and swiping share one path.
        llBroadcast.setOnClickListener((v) -> viewPager.setCurrentItem(0));
        llTrafficBroadcast.setOnClickListener((v) -> viewPager.setCurrentItem(1));
    }

    private void initFragment() {
        VideoFragment videoFragment = new VideoFragment();
        AudioFragment audioFragment = new AudioFragment();
        mFragmentList.add(videoFragment);
        mFragmentList.add(audioFragment);

        mTitleList.add("播报");
        mTitleList.add("交广连线");

        // List order fixes the page index: 0 is the video page and 1 is the audio page, matching
        // the switch below and the tab click handlers.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentFragment = mFragmentList.get(position);
                // Each case highlights its own label (underline visible, green_2A8F42, bold) and
                // greys out the other. It then stops the page left behind: moving to page 0 stops
                // the audio player, and moving to page 1 releases the video player.
                switch (position) {
                    case 0:
                        viewBroadcast.setVisibility(View.VISIBLE);
                        tvBroadcast.setTextColor(ContextCompat.getColor(getContext(), R.color.green_2A8F42));
                        tvBroadcast.getPaint().setFakeBoldText(true);
                        viewTrafficBroadcast.setVisibility(View.INVISIBLE);
                        tvTrafficBroadcast.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvTrafficBroadcast.getPaint().setFakeBoldText(false);
                        audioFragment.stopPlayer();
                        break;
                    case 1:
                        viewBroadcast.setVisibility(View.INVISIBLE);
                        tvBroadcast.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvBroadcast.getPaint().setFakeBoldText(false);
                        viewTrafficBroadcast.setVisibility(View.VISIBLE);
                        tvTrafficBroadcast.setTextColor(ContextCompat.getColor(getContext(), R.color.green_2A8F42));
                        tvTrafficBroadcast.getPaint().setFakeBoldText(true);
                        videoFragment.releaseVideoPlayer();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        currentFragment = mFragmentList.get(0);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        // A true return means the player manager consumed the press, so the activity is not
        // closed.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_video_broad_cast;
    }
}
