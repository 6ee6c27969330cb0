/*
 * Builds a two-button dialog that shows a title and a body message. The nested Builder gathers
 * title, message, button texts, color resource IDs, listeners and back-key cancelability.
 * create(style) picks the window theme, inflates dialog_normal_message, fills the four text views
 * and forwards button clicks to the listeners as BUTTON_POSITIVE or BUTTON_NEGATIVE. View
 * references are local variables of create(), so each dialog keeps its own views.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;

/**
 * 通用MessageDialog
 */
public class NormalMessageDialog extends Dialog {

    public NormalMessageDialog(Context context) {
        super(context);
    }

    /**
     * theme is a style resource ID; create(style) passes style through to this constructor
     * whenever style is nonzero.
     */
    public NormalMessageDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;

        /** 消息 */
        private String message;
        /** 标题 */
        private String title;
        /** 确认按钮的文字 */
        private String confirm_btnText;
        /** 确认按钮文字颜色 */
        private int confirm_btnColor = -1;
        /** 取消按钮文字 */
        private String cancel_btnText;
        /** 取消按钮文字颜色 */
        private int cancel_btnColor = -1;
        /** 确认按钮的点击事件 */
        private DialogInterface.OnClickListener confirm_btnClickListener;
        /** 取消按钮的点击事件 */
        private DialogInterface.OnClickListener cancel_btnClickListener;
        /** 是否可以点击返回键取消 */
        private boolean cancel = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The default is false, so a dialog built without this call cannot be closed with the back
         * key.
         */
        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * message, like title, goes through TextUtil.isEmptyConvert in create(), so null may be
         * passed here.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmButton(String confirm_btnText,
                                        int confirm_btnColor, DialogInterface.OnClickListener listener) {
            this.confirm_btnText = confirm_btnText;
            // The color is treated as a color resource ID; the default -1 keeps the layout's text
            // color.
            this.confirm_btnColor = confirm_btnColor;
            this.confirm_btnClickListener = listener;
            return this;
        }

        public Builder setCancelButton(String cancel_btnText,
                                       int cancel_btnColor, DialogInterface.OnClickListener listener) {
            this.cancel_btnText = cancel_btnText;
            this.cancel_btnColor = cancel_btnColor;
            this.cancel_btnClickListener = listener;
            return this;
        }

        /**
         * style 0 selects dialog_message_normal, and any other value is used directly as the theme
         * resource ID. For example, create(0) and create(R.style.dialog_message_normal) give the
         * same theme.
         */
        public NormalMessageDialog create(int style) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 这里我们用自定义样式
            final NormalMessageDialog dialog;
            if (style == 0) {
                dialog = new NormalMessageDialog(context,
                        R.style.dialog_message_normal);
            } else {
                dialog = new NormalMessageDialog(context, style);
            }
            // 加载布局
            View layout = inflater.inflate(R.layout.dialog_normal_message, null);
            // 添加布局,为对话框布局
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            // 通过布局找到控件
            TextView tv_confirm = layout.findViewById(R.id.tv_confirm);
            TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
            TextView tv_title = layout.findViewById(R.id.tv_title);
            TextView tv_message = layout.findViewById(R.id.tv_message);
            tv_title.setText(TextUtil.isEmptyConvert(title));
            tv_message.setText(TextUtil.isEmptyConvert(message));
            tv_confirm.setText(confirm_btnText);
            // Button texts that were never set stay null and show as empty buttons that still
            // respond to clicks.
            tv_cancel.setText(cancel_btnText);
            // A color other than -1 is resolved with getResources().getColor, which expects a
            // resource ID and throws for an unknown one.
            if (cancel_btnColor != -1) {
                tv_cancel.setTextColor(context.getResources().getColor(
                        cancel_btnColor));
            }
            if (confirm_btnColor != -1) {
                tv_confirm.setTextColor(context.getResources().getColor(
                        confirm_btnColor));
            }
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The builder's current listener is read when the button is clicked. Nothing
                    // here dismisses the dialog, so the listener must call dismiss() on the passed
                    // dialog if it should close.
                    if (confirm_btnClickListener != null) {
                        confirm_btnClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This mirrors the confirm handler but reports BUTTON_NEGATIVE.
                    if (cancel_btnClickListener != null) {
                        cancel_btnClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
            // 使用创建出的对话框
            dialog.setContentView(layout);
            // The default false leaves the back key unable to close the dialog.
            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            return dialog;
        }
    }
}
