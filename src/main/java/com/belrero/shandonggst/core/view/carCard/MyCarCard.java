/*
 * Shows a horizontally paged strip of cards. Page 0 is a bind-vehicle card, and each later page
 * shows one vehicle's plate and plate color. A row of dots under the strip marks the selected
 * page. initView must run first, because it creates the adapter that the list setters use and
 * links page changes to the dots. Each setter swaps or extends the shared list, resets the adapter
 * on the pager and rebuilds the dots, and taps on cards are passed to the registered
 * OnCardClickListener.
 */
package com.belrero.shandonggst.core.view.carCard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.home.bean.VehicleBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyCarCard extends RelativeLayout {

    private OnCardClickListener listener;
    private Context mContext;
    private ViewPager mViewPager;                   // 页卡内容
    private ImageView[] mIndicator;                 //小导航点
    private LinearLayout mLinearLayout;
    private CardPagerAdapter pagerAdapter;

    /**
     * The adapter shares this list by reference, and setCardList swaps in the caller's list rather
     * than copying it.
     */
    private List<VehicleBean.DataDTO> mList= new ArrayList<>();
    /**
     * Page count, kept equal to the adapter's getCount: the vehicles plus the leading bind card.
     */
    private int mItemCount = 1;

    public MyCarCard(Context context) {
        this(context, null);
    }

    public MyCarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.layout_car_card, this);
        mViewPager = findViewById(R.id.viewpager);
        mLinearLayout = findViewById(R.id.ll_points);
    }

    /**
     * Ignores null and any list whose length equals the current one, so only a change in count
     * triggers a rebuild. Requires initView to have run, since it uses pagerAdapter.
     */
    public void setCardList(List<VehicleBean.DataDTO> list) {
        if (list == null) return;
        if(list.size() == mList.size()) return;
        this.mList = list;
        mItemCount = mList.size() + 1;
        pagerAdapter.setList(mList);
        // A limit equal to the page count keeps every card alive instead of recreating cards as
        // they scroll off.
        mViewPager.setOffscreenPageLimit(mItemCount);
        mViewPager.setAdapter(pagerAdapter);
        initIndicator(mContext);
        // Moves to page 1, the first vehicle card, rather than the bind card.
        mViewPager.setCurrentItem(1);
    }

    public void clearCardList() {
        // Clears in place, so after setCardList this also empties the list the caller passed in.
        this.mList.clear();
        mItemCount = 1;
        pagerAdapter.setList(mList);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(pagerAdapter);
        initIndicator(mContext);
    }

    public void setCardBean(VehicleBean.DataDTO bean){
        // Appends to the shared list and rebuilds the pager and dots, without changing the current
        // page.
        mList.add(bean);
        mItemCount = mList.size() + 1;
        pagerAdapter.setList(mList);
        mViewPager.setOffscreenPageLimit(mItemCount);
        mViewPager.setAdapter(pagerAdapter);
        initIndicator(mContext);
    }

    public int getItemCount(){
        return  mItemCount;
    }

    public void setCurrentItem(int index){
        mViewPager.setCurrentItem(index);
    }

    public void initView(){
        // Creates the adapter the setters rely on, over whatever mList holds at this point.
        pagerAdapter = new CardPagerAdapter(mContext, mList);
        mViewPager.setAdapter(pagerAdapter);
        initIndicator(mContext);
        mViewPager.setCurrentItem(0);
        // Reverse drawing order with a filling transformer, so side pages shrink in both width and
        // height.
        mViewPager.setPageTransformer(true, new ScalePageTransformer(true));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index doubles as the dot index, since both counts equal mItemCount.
                switchIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Rebuilds one 25×25 px dot per page with the first one blue, and hides the row when only the
     * bind card exists (count 1).
     */
    private void initIndicator(Context context) {
        mLinearLayout.removeAllViews();
        mIndicator = new ImageView[mItemCount];
        for (int i = 0; i < mIndicator.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(25, 25);
            layoutParams.setMargins(6, 0, 6, 0);
            ImageView imageView = new ImageView(context);
            mIndicator[i] = imageView;
            if (i == 0) {
                //默认选中第一张图片
                mIndicator[i].setBackgroundResource(R.drawable.shape_circle_blue);
            } else {
                mIndicator[i].setBackgroundResource(R.drawable.shape_circle_white);
            }
            mLinearLayout.addView(imageView,layoutParams);
        }
        if(mItemCount == 1) {
            mLinearLayout.setVisibility(GONE);
        } else {
            mLinearLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 切换导航
     */
    private void switchIndicator(int index) {
        for (int i = 0; i < mIndicator.length; i++) {
            if (i == index) {
                mIndicator[i].setBackgroundResource(R.drawable.shape_circle_blue);
            } else {
                mIndicator[i].setBackgroundResource(R.drawable.shape_circle_white);
            }
        }
    }

    public void setListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    private class CardPagerAdapter extends CarCardPagerAdapter implements View.OnClickListener{
        private Context mContext;
        private List<VehicleBean.DataDTO> mList;

        public CardPagerAdapter(Context context, List<VehicleBean.DataDTO> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            // Adds one page in front for the bind card, so vehicle i-1 is shown on page i.
            return mList.size() + 1;
        }

        public void addAll(List<VehicleBean.DataDTO> list){
            mList.addAll(list);
            this.notifyDataSetChanged();
        }

        public void setList(List<VehicleBean.DataDTO> list){
            this.mList = list;
            this.notifyDataSetChanged();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Views are filled only when created here; a view passed back in only has its holder
            // read from the tag and is not rebound.
            if (view == null) {
                holder = new ViewHolder();
                if (i == 0) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.layout_car_card_item_no, null);
                    holder.bind_iv = view.findViewById(R.id.iv_bind);
                    holder.bind_iv.setOnClickListener(this);
                } else {
                    view = LayoutInflater.from(mContext).inflate(R.layout.layout_car_card_item, null);
                    holder.tvVlpColor = view.findViewById(R.id.tv_vlp_color);
                    holder.tvPlate = view.findViewById(R.id.tv_plate);
                    holder.cardInfo_layout = view.findViewById(R.id.cardInfo_layout);
                    String color = mList.get(i-1).getVehiclePlateColor();
                    // Maps each digit code to its color name, e.g. "1" becomes 黄色 (yellow); the
                    // names contain no digits, so later replacements never touch earlier ones.
                    color = color.replaceAll("0","蓝色").replaceAll("1","黄色")
                            .replaceAll("2","黑色").replaceAll("3","白色")
                            .replaceAll("4","渐变绿色").replaceAll("5","黄绿双拼");

                    holder.tvVlpColor.setText(String.format(Locale.CHINA,"车牌颜色：%s",color));
                    // Inserts a middle dot after the first two characters, e.g. 鲁A12345 becomes
                    // 鲁A·12345; a null plate or one under 7 characters keeps the layout's text.
                    if (mList.get(i-1).getVehiclePlate() != null && mList.get(i-1).getVehiclePlate().length() >= 7){
                        StringBuilder sb = new StringBuilder(mList.get(i-1).getVehiclePlate());
                        sb.insert(2,"·");
                        holder.tvPlate.setText(sb.toString());
                    }
                    // The tag carries the vehicle so onClick can hand it to cardInfoListener.
                    holder.cardInfo_layout.setTag(mList.get(i - 1));
                    holder.cardInfo_layout.setOnClickListener(this);
                }
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            return view;
        }

        @Override
        public void onClick(View view) {
            // Dispatches by view id, and does nothing while no listener is set.
            switch (view.getId()) {
                case R.id.iv_bind:
                    if(listener != null) {
                        listener.bindCardListener();
                    }
                    break;
                case R.id.cardInfo_layout:
                    if(listener != null) {
                        listener.cardInfoListener((VehicleBean.DataDTO) view.getTag());
                    }
                    break;
            }
        }

        class ViewHolder {
            ImageView bind_iv;
            LinearLayout cardInfo_layout;
            TextView tvVlpColor;
            TextView tvPlate;
        }
    }
}
