/*
 * Shows a centered dialog with a toll estimate for a route and vehicle type, or a no-data panel
 * when the estimate is missing or marked as having no data. The static show method fills the text
 * views from the passed data and strings. It also builds a description sentence whose
 * percentage-and-model part is drawn in green without an underline, and it wires the close icon to
 * dismiss. A dismiss listener clears the static reference only while that reference still points
 * at the dismissed dialog.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateBean;

public class CostEstimateResultDialog extends Dialog {

    public CostEstimateResultDialog(Context context) {
        super(context);
    }

    public CostEstimateResultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private static CostEstimateResultDialog dialog;
    private static TextView tvCancel;
    private static boolean isDismiss;

    public interface OnItemClickListener {
        void onItemClick(CostEstimateResultDialog dialog, BaseQuickAdapter adapter, View view, int position);
    }

    public static CostEstimateResultDialog show(Context context, boolean cancel, CostEstimateBean.DataDTO data, String start, String end, String model) {
        dialog = new CostEstimateResultDialog(context);
        dialog.setContentView(R.layout.dialog_cost_estimate_result);    //内容布局
        // One flag sets both cancel on the back key and cancel on an outside touch.
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(null);

        LinearLayout llNoData = dialog.findViewById(R.id.ll_no_data);
        LinearLayout llHasData = dialog.findViewById(R.id.ll_has_data);
        // Null data goes to the no-data panel in the same way as data that reports no result.
        if (data != null && data.isHasData()) {
            llHasData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            TextView tvStart = dialog.findViewById(R.id.tv_start);
            TextView tvEnd = dialog.findViewById(R.id.tv_end);
            TextView tvModel = dialog.findViewById(R.id.tv_model);
            TextView tvDescribe = dialog.findViewById(R.id.tv_describe);
            TextView tvMoney = dialog.findViewById(R.id.tv_money);
            TextView tvNoEtcMoney = dialog.findViewById(R.id.tv_no_etc_money);

            tvStart.setText(TextUtil.isEmptyConvert(start));
            tvEnd.setText(TextUtil.isEmptyConvert(end));
            tvModel.setText(TextUtil.isEmptyConvert(model));
            tvMoney.setText(TextUtil.isEmptyConvert(data.getTollMoney()));
            tvNoEtcMoney.setText(String.format("不使用ETC：%s元", TextUtil.isEmptyConvert(data.getUnUseEtcToll(), "--")));
            // The percentage and the model are joined with nothing between them, so a single span
            // can cover both.
            String percent = "经大数据统计分析，" + data.getPercent() + model + "车主通行此线路实际缴费：";
            SpannableStringBuilder builder = new SpannableStringBuilder(percent);
            // Example: with percent "85%" and model "car", the fixed prefix is nine characters, so
            // start1 is 9 and the span ends at 9 + 3 + 3 = 15, covering "85%car".
            int start1 = percent.indexOf(data.getPercent());
            //百分比和车型部分高亮显示
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    //设置文本的颜色
                    ds.setColor(ContextCompat.getColor(context, R.color.green_009143));
                    //去掉下划线
                    ds.setUnderlineText(false);
                }
            }, start1, start1 + data.getPercent().length() + model.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvDescribe.setText(builder);
            // A white highlight hides the tap highlight that LinkMovementMethod would draw over
            // the span.
            tvDescribe.setHighlightColor(ContextCompat.getColor(context, R.color.white));
            // LinkMovementMethod routes taps on the text to its ClickableSpan.
            tvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            llHasData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        // The close lambda captures this local rather than the static field, so a later show call
        // that replaces the static dialog does not redirect this button.
        CostEstimateResultDialog shown = dialog;
        ivClose.setOnClickListener(v -> shown.dismiss());
        shown.setOnDismissListener(d -> {
            // Compares against the static field, so dismissing an older dialog leaves a newer
            // dialog's reference in place.
            if (dialog == d) {
                dialog = null;
            }
        });
        isDismiss = false;

        dialog.show();
        return dialog;
    }
}
