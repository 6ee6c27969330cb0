/*
 * Shows a product dialog with an auto-playing image banner, a name, a maker, a description, and an
 * old and a new price. The Builder gathers the values through chained setters. create inflates the
 * layout, stores its views in Builder fields, fills the banner through initBanner and then sets
 * the texts. Every text value passes through TextUtil.isEmptyConvert before display, and the old
 * price is drawn struck through beside the new one.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.MyBanner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.List;

public class HandmadeGoodsDialog extends Dialog {

    public HandmadeGoodsDialog(Context context) {
        super(context);
    }

    public HandmadeGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private MyBanner banner;
        private TextView tvName, tvFactory, tvDescribe, tvOldPrice, tvNewPrice;
        /**
         * Holds the most recent dialog from create; each later create call overwrites it.
         */
        private HandmadeGoodsDialog dialog;
        private Context context;
        private boolean cancel = false;
        private List<String> bannerUrl;
        private String name, factory, describe, oldPrice, newPrice;

        public Builder(Context context) {

            this.context = context;
        }


        public Builder setCancel(boolean b) {
            this.cancel = b;
            return this;
        }


        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setBannerUrl(List<String> bannerUrl) {
            this.bannerUrl = bannerUrl;
            return this;
        }

        public Builder setFactory(String factory) {
            this.factory = factory;
            return this;
        }

        public Builder setDescribe(String describe) {
            this.describe = describe;
            return this;
        }

        public Builder setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
            return this;
        }

        public Builder setNewPrice(String newPrice) {
            this.newPrice = newPrice;
            return this;
        }

        /**
         * Type 0 selects the default message style; other values are used as a theme resource id.
         * The views are held in this Builder's fields, so each create() rebinds them to its newest
         * dialog.
         */
        public HandmadeGoodsDialog create(int type) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (type == 0) {
                dialog = new HandmadeGoodsDialog(context, R.style.dialog_message_normal);
            } else {
                dialog = new HandmadeGoodsDialog(context, type);
            }
            View layout = inflater.inflate(R.layout.dialog_handmade_goods, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(-1, -2));
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            banner = layout.findViewById(R.id.banner);
            tvName = layout.findViewById(R.id.tv_name);
            tvFactory = layout.findViewById(R.id.tv_factory);
            tvDescribe = layout.findViewById(R.id.tv_describe);
            tvOldPrice = layout.findViewById(R.id.tv_old_price);
            tvNewPrice = layout.findViewById(R.id.tv_new_price);

            // Must follow the findViewById calls above, since initBanner works on the
            // banner field assigned there.
            initBanner(bannerUrl);
            // The two full-width spaces before each of these three texts act as a first-line
            // indent.
            tvName.setText("　　" + TextUtil.isEmptyConvert(name));
            tvFactory.setText("　　" + TextUtil.isEmptyConvert(factory));
            tvDescribe.setText("　　" + TextUtil.isEmptyConvert(describe));
            // Both prices are prefixed with a yen sign.
            tvOldPrice.setText("¥" + TextUtil.isEmptyConvert(oldPrice));
            tvNewPrice.setText("¥" + TextUtil.isEmptyConvert(newPrice));
            // setFlags replaces all paint flags with the strike-through flag alone, which is why
            // anti-aliasing is switched back on in the next line.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.getPaint().setAntiAlias(true);


            // The same inflated layout is set again as the content view after addContentView
            // above.
            dialog.setContentView(layout);
            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            return dialog;
        }

        /**
         * Precondition: create must already have assigned the banner field, because every call
         * here goes to it.
         */
        public void initBanner(List<String> url) {
            // Makes the banner visible whatever visibility the layout gives it.
            banner.setVisibility(View.VISIBLE);
            //设置banner样式
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(url);

            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Rebuilt from the view's current size each time it is asked for, with a
                    // corner radius of 16 pixels.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
                }
            });

            // Without clipping, the outline would shape only the shadow and not the drawn images.
            banner.setClipToOutline(true);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }
}
