// Stand-in for the BasePopup 3.x library (razerdp.basepopup, razerdp/BasePopup), over Android's PopupWindow:
// the content view is set with setContentView(view), after which onViewCreated(view) runs;
// showPopupWindow(anchor) with Gravity.BOTTOM shows it just below the anchor; setBackground(0) means no mask.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final Context context;
    private final PopupWindow popupWindow;
    private View contentView;
    private int popupGravity = Gravity.NO_GRAVITY;
    private int width;
    private int height;
    private int backgroundRes;
    private boolean outSideDismiss = true;
    private PopupWindow.OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this(context, 0, 0);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
    }

    public Context getContext() {
        return context;
    }

    /** Inflates a layout for setContentView, keeping its root layout parameters. */
    public View createPopupById(int layoutId) {
        if (layoutId == 0) return null;
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public void setContentView(View view) {
        if (view == null) return;
        contentView = view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int w = width != 0 ? width : params != null ? params.width : WRAP_CONTENT;
        int h = height != 0 ? height : params != null ? params.height : WRAP_CONTENT;
        popupWindow.setContentView(view);
        popupWindow.setWidth(w);
        popupWindow.setHeight(h);
        onViewCreated(view);
    }

    /** Runs after setContentView(view). */
    public void onViewCreated(View contentView) {
    }

    public View getContentView() {
        return contentView;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.popupGravity = gravity;
        return this;
    }

    /** A drawable resource for the mask behind the popup; 0 means none. */
    public BasePopupWindow setBackground(int drawableRes) {
        // Only stored and never read, so this stub never dims anything behind the popup; BasePopup
        // draws a mask by default and uses this drawable for it.
        this.backgroundRes = drawableRes;
        return this;
    }

    /**
     * Ignores the color, unlike BasePopup, where it sets the color of the mask behind the popup.
     */
    public BasePopupWindow setBackgroundColor(int color) {
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        popupWindow.setOutsideTouchable(outSideDismiss);
        popupWindow.setTouchInterceptor(outSideDismiss ? null : (v, event) -> {
            float x = event.getX();
            float y = event.getY();
            return x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight();
        });
        return this;
    }

    public BasePopupWindow setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /** Shows the popup in relation to the anchor: below it for Gravity.BOTTOM, above it for Gravity.TOP. */
    public void showPopupWindow(View anchorView) {
        if (contentView == null || anchorView == null) return;
        int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.showAsDropDown(anchorView, 0, -(anchorView.getHeight() + contentView.getMeasuredHeight()));
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /** Shows the popup in the middle of the screen. */
    public void showPopupWindow() {
        if (contentView == null || !(context instanceof android.app.Activity)) return;
        View root = ((android.app.Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(root, popupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : popupGravity, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
