/*
 * Builds a dialog presenting one travel spot: an image banner, its name, city, ticket price and
 * description, and a button that starts a route from the stored current position to the spot. The
 * Builder setters only store values and return the builder for chaining. create then inflates the
 * layout, binds every stored value and returns the dialog without showing it.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.MyBanner;
import com.youth.banner.Transformer;

import java.util.List;

/**
 * The views and the dialog are held by each Builder, so each create() replaces those of that
 * Builder's previous dialog.
 */
public class TravelDialog extends Dialog {

    public TravelDialog(Context context) {
        super(context);
    }

    public TravelDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters may be called in any order, or left out. Text values that are never set still pass
     * through TextUtil.isEmptyConvert, while a null bannerUrl or latLng goes unchanged to the
     * banner and to the route end point.
     */
    public static class Builder {
        private TextView tvName, tvCity, tvPrice, tvDescribe, tvGoThere;
        private MyBanner banner;
        private TravelDialog dialog;
        private Context context;
        private String name;
        private List<String> bannerUrl;
        private String city;
        private String describe;
        private String price;
        private LatLng latLng;
        /**
         * Defaults to false, so a dialog built without setCancel cannot be cancelled by the back
         * key or an outside touch.
         */
        private boolean cancel = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setName(String Title) {
            this.name = Title;
            return this;
        }

        public Builder setBannerUrl(List<String> bannerUrl) {
            this.bannerUrl = bannerUrl;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setDescribe(String describe) {
            this.describe = describe;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        /**
         * 创建自定义对话框
         *
         * @param flag 0:普通对话框，否则flag为自定义对话框主题
         */
        public TravelDialog create(int flag) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // flag 0 selects the normal message theme. Any other value is used directly as a theme
            // resource id, so it must name a valid style.
            if (flag == 0) {
                dialog = new TravelDialog(context, R.style.dialog_message_normal);//加载dialog主题
            } else {
                dialog = new TravelDialog(context, flag);//加载dialog主题
            }
            View layout = inflater.inflate(R.layout.dialog_travel, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The window enters and exits with the dialogWindowAnim style.
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            banner = layout.findViewById(R.id.banner);
            tvName = layout.findViewById(R.id.tv_name);
            tvGoThere = layout.findViewById(R.id.tv_go_there);
            tvCity = layout.findViewById(R.id.tv_city);
            tvPrice = layout.findViewById(R.id.tv_price);
            tvDescribe = layout.findViewById(R.id.tv_describe);
            // Must run after banner is looked up above, since initBanner reads the field.
            initBanner(bannerUrl);
            tvName.setText(TextUtil.isEmptyConvert(name));
            tvDescribe.setText(TextUtil.isEmptyConvert(describe));
            // city and price are passed through isEmptyConvert, like name and describe.
            tvCity.setText(String.format("所在城市：%s", TextUtil.isEmptyConvert(city)));
            tvPrice.setText("门票：" + TextUtil.isEmptyConvert(price));
            // name and latLng are read from the builder fields at tap time, so setters called
            // after create still change the route's end point. context must be an Activity for the
            // cast.
            tvGoThere.setOnClickListener((v) -> {
                // The start point comes from the address and coordinates kept in Constant, not
                // from any builder value.
                Poi start = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
                Poi end = new Poi(name, latLng, "");
                PermissionsCheckerUtils.Permissions((Activity) context, start, end);
            });
            dialog.setContentView(layout);
            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            return dialog;
        }

        /**
         * Shows the banner, loads its images with GlideImageLoader, clips it to rounded corners
         * and starts autoplay.
         */
        public void initBanner(List<String> urls) {
            banner.setVisibility(View.VISIBLE);
            banner.setBannerStyle(0);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(urls);
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline uses the view's size at the moment it is queried, so the 16 px
                    // corner rounding follows size changes; setClipToOutline clips the images to
                    // it.
                    outline.setRoundRect(
                            0, 0, view.getWidth(), view.getHeight(), 16.0f);
                }
            });
            banner.setClipToOutline(true);
            banner.setBannerAnimation(Transformer.Default);
            // Autoplay turns the page every 3000 ms.
            banner.isAutoPlay(true);
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(6);
            banner.start();
        }
    }
}
