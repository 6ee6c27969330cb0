/*
 * Shows four news pages in a ViewPager under a row of four tabs, and opens on the page named by
 * the intent's type extra. initFragment builds the pages and gives each an int "type" argument
 * equal to its pager index. It hands them, with their titles, to ViewPagerAdapter and registers a
 * page listener that restyles the tab row. Tab clicks only move the pager, so all tab styling goes
 * through onPageSelected, whether the user clicks or swipes.
 */
package com.belrero.shandonggst.module.news.activity;

import android.os.Bundle;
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
import com.belrero.shandonggst.module.news.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsMainActivity extends BaseActivity {

    /**
     * Intent extra key and its four accepted values; setCurrentFragment maps the values, in this
     * order, to pages 0, 1, 2 and 3.
     */
    public static String NEWS_TYPE_KEY = "type";
    public static String NEWS_TYPE_INFORMATION = "information";
    public static String NEWS_TYPE_TRAVEL = "travel";
    public static String NEWS_TYPE_ROAD = "road";
    public static String NEWS_TYPE_FEATURED = "featured";

    /**
     * Each tab is a LinearLayout that takes the click, a TextView label and an underline View. The
     * selected tab shows its underline and a green bold label; the others hide the underline with
     * INVISIBLE, which keeps its space, and show a grey plain label.
     */
    TextView tvTitle;
    ImageView ivBack;
    LinearLayout llNews;
    TextView tvNews;
    View viewNews;
    LinearLayout llTravel;
    TextView tvTravel;
    View viewTravel;
    LinearLayout llRoad;
    TextView tvRoad;
    View viewRoad;
    LinearLayout llFeatured;
    TextView tvFeatured;
    View viewFeatured;
    ViewPager viewPager;


    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Set to the selected page's fragment on every page change, and to page 0 at start.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * The two lists are index-aligned: the title at i belongs to the fragment at i, which is also
     * tab i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();


    /**
     * Overwritten in initView by the intent extra, which is null when the extra is absent;
     * setCurrentFragment then matches no case.
     */
    private String type = NEWS_TYPE_INFORMATION;

    @Override
    public int initLayout() {
        return R.layout.activity_news_list;
    }

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        viewNews = $(R.id.view_news);
        tvNews = $(R.id.tv_news);
        viewTravel = $(R.id.view_travel);
        tvTravel = $(R.id.tv_travel);
        viewRoad = $(R.id.view_road);
        tvRoad = $(R.id.tv_road);
        viewFeatured = $(R.id.view_featured);
        tvFeatured = $(R.id.tv_featured);
        viewPager = $(R.id.viewPager);
        ivBack = $(R.id.iv_back);
        llNews = $(R.id.ll_news);
        llTravel = $(R.id.ll_travel);
        llRoad = $(R.id.ll_road);
        llFeatured = $(R.id.ll_featured);
    }

    @Override
    public void initView() {
        tvTitle.setText("\u8D44\u8BAF\u4E2D\u5FC3");
        // setCurrentFragment reads this value to choose the first page shown.
        type = getIntent().getStringExtra(NEWS_TYPE_KEY);
        // With four pages, a limit of 3 keeps every other page in range from any position; for
        // example, from page 0, pages 1 to 3 all stay loaded.
        viewPager.setOffscreenPageLimit(3);
        // Page 0 is shown first, and onPageSelected fires only when the page changes, so the first
        // tab's bold label is set here by hand.
        tvNews.getPaint().setFakeBoldText(true);
    }

    @Override
    public void initData() {
        initFragment();
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        // These indices follow the order in which initFragment adds the pages; the resulting page
        // change runs onPageSelected, which restyles the tabs.
        llNews.setOnClickListener(v -> viewPager.setCurrentItem(0));
        llTravel.setOnClickListener(v -> viewPager.setCurrentItem(1));
        llRoad.setOnClickListener(v -> viewPager.setCurrentItem(2));
        llFeatured.setOnClickListener(v -> viewPager.setCurrentItem(3));
    }

    private void initFragment() {
        NewsFragment fragment1 = new NewsFragment();
        Bundle bundle1 = new Bundle();
        // The int argument equals the page index, 0 to 3; it is separate from the String intent
        // extra that uses the same key name.
        bundle1.putInt("type", 0);
        fragment1.setArguments(bundle1);

        NewsFragment fragment2 = new NewsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        fragment2.setArguments(bundle2);

        NewsFragment fragment3 = new NewsFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 2);
        fragment3.setArguments(bundle3);

        NewsFragment fragment4 = new NewsFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 3);
        fragment4.setArguments(bundle4);

        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        mFragmentList.add(fragment3);
        mFragmentList.add(fragment4);

        mTitleList.add("\u8D44\u8BAF");
        mTitleList.add("\u51FA\u884C");
        mTitleList.add("\u8DEF\u51B5");
        mTitleList.add("\u7CBE\u9009");
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        viewPager.setAdapter(viewPagerAdapter);
        // Registered before setCurrentFragment runs, so an initial jump to page 1, 2 or 3 also
        // updates the tab styling.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The cast holds because every entry in mFragmentList is a NewsFragment.
                currentFragment = (NewsFragment) mFragmentList.get(position);
                // Each case sets all four tabs, so the result does not depend on the previous
                // selection; for example, position 2 underlines and colours only the third tab and
                // resets the other three.
                switch (position) {
                    case 0://资讯
                        viewNews.setVisibility(View.VISIBLE);
                        tvNews.setTextColor(ContextCompat.getColor(getContext(), R.color.green_2A8F42));
                        tvNews.getPaint().setFakeBoldText(true);

                        viewTravel.setVisibility(View.INVISIBLE);
                        tvTravel.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvTravel.getPaint().setFakeBoldText(false);

                        viewRoad.setVisibility(View.INVISIBLE);
                        tvRoad.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvRoad.getPaint().setFakeBoldText(false);

                        viewFeatured.setVisibility(View.INVISIBLE);
                        tvFeatured.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvFeatured.getPaint().setFakeBoldText(false);
                        break;
                    case 1://出行
                        viewNews.setVisibility(View.INVISIBLE);
                        tvNews.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvNews.getPaint().setFakeBoldText(false);

                        viewTravel.setVisibility(View.VISIBLE);
                        tvTravel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_2A8F42));
                        tvTravel.getPaint().setFakeBoldText(true);

                        viewRoad.setVisibility(View.INVISIBLE);
                        tvRoad.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvRoad.getPaint().setFakeBoldText(false);

                        viewFeatured.setVisibility(View.INVISIBLE);
                        tvFeatured.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvFeatured.getPaint().setFakeBoldText(false);
                        break;
                    case 2://路况
                        viewNews.setVisibility(View.INVISIBLE);
                        tvNews.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvNews.getPaint().setFakeBoldText(false);

                        viewTravel.setVisibility(View.INVISIBLE);
                        tvTravel.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvTravel.getPaint().setFakeBoldText(false);

                        viewRoad.setVisibility(View.VISIBLE);
                        tvRoad.setTextColor(ContextCompat.getColor(getContext(), R.color.green_2A8F42));
                        tvRoad.getPaint().setFakeBoldText(true);

                        viewFeatured.setVisibility(View.INVISIBLE);
                        tvFeatured.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvFeatured.getPaint().setFakeBoldText(false);
                        break;
                    case 3://精选
                        viewNews.setVisibility(View.INVISIBLE);
                        tvNews.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvNews.getPaint().setFakeBoldText(false);

                        viewTravel.setVisibility(View.INVISIBLE);
                        tvTravel.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvTravel.getPaint().setFakeBoldText(false);

                        viewRoad.setVisibility(View.INVISIBLE);
                        tvRoad.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A2A2A2));
                        tvRoad.getPaint().setFakeBoldText(false);

                        viewFeatured.setVisibility(View.VISIBLE);
                        tvFeatured.setTextColor(ContextCompat.getColor(getContext(), R.color.green_2A8F42));
                        tvFeatured.getPaint().setFakeBoldText(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Matches page 0, which the pager shows before setCurrentFragment can move it.
        currentFragment = (NewsFragment) mFragmentList.get(0);
        setCurrentFragment();
    }

    /**
     * Maps type to a page index; for example, "road" calls setCurrentItem(2), which fires
     * onPageSelected(2). A null or unknown type makes no call, so the pager stays on page 0 with
     * the first tab styled.
     */
    private void setCurrentFragment() {
        if (NEWS_TYPE_INFORMATION.equals(type)) {
            viewPager.setCurrentItem(0);
        } else if (NEWS_TYPE_TRAVEL.equals(type)) {
            viewPager.setCurrentItem(1);
        } else if (NEWS_TYPE_ROAD.equals(type)) {
            viewPager.setCurrentItem(2);
        } else if (NEWS_TYPE_FEATURED.equals(type)) {
            viewPager.setCurrentItem(3);
        }
    }
}
