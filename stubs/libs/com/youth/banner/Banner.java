// Stand-in for the Banner 1.x library (com.youth.banner, youth5201314/banner): an image banner on a
// ViewPager, built in code (no resources). setImages + setImageLoader make one page per image, start()
// (re)builds the pages, auto-play loops through them on the main looper while the view is attached,
// the indicator follows setBannerStyle/setIndicatorGravity, and a page click reports its 0-based index.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its pages in a plain ViewPager, unlike the library's Banner, and has no title views or
 * setBannerTitles, so the TITLE styles show only their dots or page number here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = "banner";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView numIndicator;
    private final List<View> imageViews = new ArrayList<>();
    private final List<ImageView> indicatorImages = new ArrayList<>();
    private List imageUrls = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int delayTime = BannerConfig.TIME;
    private boolean isAutoPlay = BannerConfig.IS_AUTO_PLAY;
    // Nothing in this stub reads this, so the pager can always be swiped; the library uses the
    // flag to turn swiping of its pager on or off.
    private boolean isScroll = BannerConfig.IS_SCROLL;
    private int gravity = -1;
    private int count;
    private int currentItem;
    private int lastPosition = 1;
    private boolean started;
    private boolean playing;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay && playing) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(task, delayTime);
                }
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        int pad = dp(10);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        numIndicator.setBackgroundColor(0x66000000);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        numParams.setMargins(0, 0, pad, pad);
        addView(numIndicator, numParams);
        indicator.setVisibility(GONE);
        numIndicator.setVisibility(GONE);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        switch (type) {
            case BannerConfig.LEFT:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case BannerConfig.CENTER:
                gravity = Gravity.CENTER;
                break;
            case BannerConfig.RIGHT:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                break;
        }
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            Log.e(TAG, "Please set the PageTransformer class");
        }
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        this.count = imageUrls == null ? 0 : imageUrls.size();
        return this;
    }

    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the current image list (read again on every call) and starts auto-play. */
    public Banner start() {
        stopAutoPlay();
        count = imageUrls == null ? 0 : imageUrls.size();
        imageViews.clear();
        List<Object> images = new ArrayList<>();
        if (imageUrls != null) images.addAll(imageUrls);
        if (count <= 0) {
            Log.e(TAG, "The image data set is empty.");
        } else {
            for (int i = 0; i <= count + 1; i++) {
                Object url;
                if (i == 0) {
                    url = images.get(count - 1);
                } else if (i == count + 1) {
                    url = images.get(0);
                } else {
                    url = images.get(i - 1);
                }
                View view = imageLoader != null ? imageLoader.createImageView(context) : null;
                if (view == null) view = new ImageView(context);
                if (view instanceof ImageView) ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageViews.add(view);
                if (imageLoader != null) {
                    imageLoader.displayImage(context, url, view);
                } else {
                    Log.e(TAG, "Please set images loader.");
                }
            }
        }
        setStyleUI();
        currentItem = count > 0 ? 1 : 0;
        lastPosition = 1;
        viewPager.removeOnPageChangeListener(this);
        viewPager.setAdapter(new BannerPagerAdapter(new ArrayList<>(imageViews)));
        viewPager.addOnPageChangeListener(this);
        viewPager.setFocusable(true);
        if (count > 0) viewPager.setCurrentItem(1, false);
        if (gravity != -1) indicator.setGravity(gravity);
        started = true;
        if (isAutoPlay) startAutoPlay();
        return this;
    }

    private void setStyleUI() {
        indicator.removeAllViews();
        indicatorImages.clear();
        indicator.setVisibility(GONE);
        numIndicator.setVisibility(GONE);
        if (count <= 1) return;
        switch (bannerStyle) {
            case BannerConfig.CIRCLE_INDICATOR:
            case BannerConfig.CIRCLE_INDICATOR_TITLE:
            case BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE:
                indicator.setVisibility(VISIBLE);
                int size = dp(BannerConfig.INDICATOR_SIZE);
                int margin = dp(BannerConfig.PADDING_SIZE);
                for (int i = 0; i < count; i++) {
                    ImageView dot = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    dot.setImageDrawable(dotDrawable(i == 0));
                    indicatorImages.add(dot);
                    indicator.addView(dot, params);
                }
                break;
            case BannerConfig.NUM_INDICATOR:
            case BannerConfig.NUM_INDICATOR_TITLE:
                numIndicator.setVisibility(VISIBLE);
                numIndicator.setText("1/" + count);
                break;
            default:
                break;
        }
    }

    private static GradientDrawable dotDrawable(boolean selected) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(selected ? Color.WHITE : 0x88FFFFFF);
        return d;
    }

    public void startAutoPlay() {
        playing = true;
        handler.removeCallbacks(task);
        if (isAttachedToWindow()) handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(task);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started && isAutoPlay) startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The index into the image list of the page at a ViewPager position (positions 0 and count+1 are the loop copies). */
    public int toRealPosition(int position) {
        // An empty list gives 0 here, where the library's otherwise identical arithmetic divides
        // by zero and throws.
        if (count <= 0) return 0;
        int realPosition = (position - 1) % count;
        if (realPosition < 0) realPosition += count;
        return realPosition;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        if (count <= 0) return;
        int real = toRealPosition(position);
        if (!indicatorImages.isEmpty()) {
            int last = toRealPosition(lastPosition);
            if (last < indicatorImages.size()) indicatorImages.get(last).setImageDrawable(dotDrawable(false));
            if (real < indicatorImages.size()) indicatorImages.get(real).setImageDrawable(dotDrawable(true));
        }
        lastPosition = position;
        numIndicator.setText((real + 1) + "/" + count);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        currentItem = viewPager.getCurrentItem();
        if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_DRAGGING) {
            if (currentItem == 0 && count > 0) {
                viewPager.setCurrentItem(count, false);
            } else if (currentItem == count + 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        private final List<View> views;

        BannerPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = views.get(position);
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
            view.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(toRealPosition(position));
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
