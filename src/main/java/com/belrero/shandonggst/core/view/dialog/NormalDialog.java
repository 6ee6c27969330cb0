/*
 * Builds a titled two-button dialog. The nested Builder collects the title, a bold flag, button
 * texts, color resource IDs, click listeners and back-key cancelability through chained setters,
 * which may be called in any order. create() then inflates the dialog_normal layout into a
 * NormalDialog styled with dialog_normal, fills the views and wires each button to forward its
 * click. Values never set keep their defaults: null texts, -1 colors, not bold and not cancelable.
 * Button clicks only call the supplied listener, so closing the dialog is up to that listener.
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
 * 通用Dialog
 */
public class NormalDialog extends Dialog{

	/**
	 * These fields are static, so one set is shared by every NormalDialog. Each Builder.create()
	 * repoints them to the views of the layout it just inflated, so they always refer to the most
	 * recently created dialog.
	 */
	private static TextView tv_cancel, tv_confirm, tv_title;
	public NormalDialog(Context context) {
		super(context);
	}
	
	/**
	 * theme is a style resource ID for the dialog window; Builder.create() builds every dialog
	 * through this constructor.
	 */
	public NormalDialog(Context context, int theme) {
        super(context, theme);
    }
	public static class Builder {
		private Context context;
		/** 确认按钮的文字*/
		private String confirm_btnText;
		/** 确认按钮文字颜色*/
		private int confirm_btnColor = -1;
		/** 取消按钮文字*/
		private String cancel_btnText;
		/** 取消按钮文字颜色*/
		private int cancel_btnColor = -1;
		/** 标题*/
		private String title;
		/** 标题字体是否加粗*/
		private boolean bold;
		/** 确认按钮的点击事件*/
		private DialogInterface.OnClickListener confirm_btnClickListener;
		/** 取消按钮的点击事件*/
		private DialogInterface.OnClickListener cancel_btnClickListener;
		/** 是否可以点击返回键取消*/
		private boolean cancel;
		public Builder(Context context) {
            this.context = context;
        }
		
		/**
		 * 点击返回键是否消失弹窗
		 *@param isCancel 是否可以点击返回键取消
		 *@return Builder
		 */
		public Builder setCancle(boolean isCancel){
			// cancel defaults to false, so without this call the back key does not close the
			// dialog.
			cancel=isCancel;
			return this;
		}
		
		/**
		 * 设置标题
		 * @param title
		 * @param bold 是否加粗
		 */
		public Builder setTitle(String title,boolean bold) {
			// title may be null, because create() passes it through TextUtil.isEmptyConvert before
			// showing it.
			this.title= title;
			this.bold=bold;
            return this;
        }
		
		/**
		 * 确认按钮显示的文本和颜色
		 * @param confirm_btnText
		 * @param confirm_btnColor
		 * @param listener
		 * @return
		 */
		public Builder setConfirmButton(String confirm_btnText,int confirm_btnColor,DialogInterface.OnClickListener listener){
			this.confirm_btnText=confirm_btnText;
			// The color is taken as a color resource ID, not a packed color value. The default -1
			// leaves the layout's text color in place.
			this.confirm_btnColor=confirm_btnColor;
			this.confirm_btnClickListener=listener;
			return this;
		}
		
		/**
		 * 取消按钮显示的文本和颜色
		 * @param cancel_btnText
		 * @param cancel_btnColor
		 * @param listener
		 * @return
		 */
		public Builder setCancelButton(String cancel_btnText,int cancel_btnColor,DialogInterface.OnClickListener listener){
			this.cancel_btnText=cancel_btnText;
			this.cancel_btnColor=cancel_btnColor;
			this.cancel_btnClickListener=listener;
			return this;
		}
		
        /**
         * Each call inflates a fresh layout and returns a new dialog from the builder's current
         * fields, so one Builder can produce several dialogs.
         */
        public NormalDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);                   
            // 这里我们用自定义样式
            final NormalDialog dialog = new NormalDialog(context,R.style.dialog_normal);
            // 加载布局                                                                                                                                                                                              
            View layout =inflater.inflate(R.layout.dialog_normal,null);
            // 添加布局,为dialog设置布局                                                                                                                                                              
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            // 通过布局找到控件                                                                                       
            tv_confirm = layout.findViewById(R.id.tv_confirm);
            tv_cancel = layout.findViewById(R.id.tv_cancel);
            tv_title=layout.findViewById(R.id.tv_title);
            tv_title.setText(TextUtil.isEmptyConvert(title));
            if(bold){
            	// When bold is false, the paint is left exactly as inflated.
            	tv_title.getPaint().setFakeBoldText(true);
            }
            // A button whose setter was never called gets null text, which TextView shows as
            // empty; the button still stays visible and clickable.
            tv_confirm.setText(confirm_btnText);
            tv_cancel.setText(cancel_btnText);
            // A value other than -1 is resolved with getResources().getColor, so it must be a
            // color resource ID such as one from R.color. A -1 skips the lookup entirely.
            if(cancel_btnColor!=-1){
            	tv_cancel.setTextColor(context.getResources().getColor(cancel_btnColor));
            }
            if(confirm_btnColor!=-1){
            	tv_confirm.setTextColor(context.getResources().getColor(confirm_btnColor));
            }
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, not captured at create().
                    // Calling setConfirmButton on the same Builder afterwards therefore changes
                    // what an existing dialog calls. The dialog is passed as the DialogInterface
                    // together with BUTTON_POSITIVE, and nothing here dismisses it.
                    if(confirm_btnClickListener!=null){
                    	confirm_btnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	if(cancel_btnClickListener!=null){
                    	// This mirrors the confirm button but reports BUTTON_NEGATIVE.
                    	cancel_btnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
            // 使用创建出的对话框                                                                                     
            dialog.setContentView(layout);
            // The cancel flag maps straight onto setCancelable, so the default false makes the
            // dialog ignore the back key.
            if(!cancel){
        		dialog.setCancelable(false);
            }
            else{
            	dialog.setCancelable(true);
            }
            return dialog; 
        }
    }
}
