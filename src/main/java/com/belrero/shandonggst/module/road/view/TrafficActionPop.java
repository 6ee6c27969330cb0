/*
 * Shows a full-screen, transparent popup with a grid of road-condition toggles. The grid scales in
 * from the top-right corner, and each tap flips one item on or off. A grid tap runs onItemClick,
 * which calls changeSelected and then passes the updated bean to the ItemClick callback. A click
 * on the content root plays the shrink animation and dismisses the popup when it ends. The
 * caller's list is stored in data and also passed to ActionAdapter, and setDefault switches the
 * first four items on and the rest off.
 */
package com.belrero.shandonggst.module.road.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.road.adapter.CustomBaseAdapter;

import java.util.List;

public class TrafficActionPop extends PopupWindow implements AdapterView.OnItemClickListener {

    private ItemClick itemClick;
    public ActionAdapter actionAdapter;
    private List<ActionBean> data;
    private LinearLayout bgLayout;
    private Animation scaleAnimation;


    /**
     * Icons are picked by grid position: the item at position p draws index p of this array or of
     * actionIvOpen. Both arrays must keep the same order as the data list and hold an entry for
     * every item, which is nine here.
     */
    private int[] actionIvClose = {R.drawable.icon_condititon_accident_close, R.drawable.icon_condititon_wrecker_close, R.drawable.icon_condititon_control_close,
            R.drawable.icon_condititon_congestion_close, R.drawable.icon_condititon_construction_close, R.drawable.icon_condititon_speed_limit_close,
            R.drawable.icon_condititon_weather_close, R.drawable.icon_condititon_station_close, R.drawable.icon_condititon_service_area_close};

    private int[] actionIvOpen = {R.drawable.icon_condititon_accident_open, R.drawable.icon_condititon_wrecker_open, R.drawable.icon_condititon_control_open,
            R.drawable.icon_condititon_congestion_open, R.drawable.icon_condititon_construction_open, R.drawable.icon_condititon_speed_limit_open,
            R.drawable.icon_condititon_weather_open, R.drawable.icon_condititon_station_open, R.drawable.icon_condititon_service_area_open};

    public TrafficActionPop(Activity activity, List<ActionBean> data, int topMargin, ItemClick itemClick) {
        this.itemClick = itemClick;
        this.data = data;
        // A topMargin of 0 keeps the layout's own margins. Any other value replaces all four
        // margins of bgLayout in pixels; for example, 120 gives top 120, right 20, and left and
        // bottom 0.
        View view = View.inflate(activity, R.layout.qlt_item_traffic_action_pop, null);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable so the popup takes touch and key events while shown. The ColorDrawable(0)
        // background is fully transparent, so the screen stays visible behind the match-parent
        // window.
        this.setFocusable(true);
        this.setContentView(view);
        this.setBackgroundDrawable(new ColorDrawable(0));

        bgLayout = view.findViewById(R.id.bgLayout);
        if (topMargin != 0) {
            // The cast assumes that bgLayout's parent in the inflated layout is a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bgLayout.getLayoutParams();
            layoutParams.setMargins(0, topMargin, 20, 0);
            bgLayout.setLayoutParams(layoutParams);
        }

        GridView gridView = view.findViewById(R.id.gridview);
        actionAdapter = new ActionAdapter(activity, data);
        gridView.setAdapter(actionAdapter);
        gridView.setOnItemClickListener(this);

        // Clicks that reach the root view and are not taken by the grid close the popup. The
        // isShowing check only starts the shrink while the window is still up.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TrafficActionPop.this.isShowing()) {
                    // Scales x and y from 1 to 0 around bgLayout's right edge and top (pivots 1.0
                    // and 0.0 relative to itself) over 200 ms, the reverse of showPopu. dismiss
                    // runs in onAnimationEnd, so the window stays until the shrink has played.
                    scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF,
                            1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    scaleAnimation.setDuration(200);
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    bgLayout.startAnimation(scaleAnimation);
                }
            }
        });
    }

    /**
     * Starts the grow animation on bgLayout, then shows the window at the top-right of the
     * anchor's window with no offset. The y pivot is ABSOLUTE 0, the top edge, which matches the
     * relative 0.0 used when closing.
     */
    public void showPopu(View view) {
        scaleAnimation = new ScaleAnimation(0.0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.ABSOLUTE, 0.0f);
        scaleAnimation.setDuration(200);
        bgLayout.startAnimation(scaleAnimation);
        this.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The bean is toggled before the callback runs, so a bean that was off arrives with
        // isStatus() returning true.
        ActionBean b = actionAdapter.changeSelected(i);
        itemClick.itemClick(b);
    }

    public class ActionAdapter extends CustomBaseAdapter<ActionBean> {

        public ActionAdapter(Context c, List<ActionBean> mDatas) {
            super(c, mDatas, R.layout.qlt_item_traffic_action_list);
        }

        /**
         * Sets the title, then shows the open or close icon for position p according to the bean's
         * status.
         */
        @Override
        public void convert(ViewHolder holder, ActionBean actionBean, int p) {
            ((TextView) holder.getView(R.id.text_tv)).setText(actionBean.getTitle());
            if (actionBean.isStatus()) {
                ((ImageView) holder.getView(R.id.img_iv)).setImageResource(actionIvOpen[p]);
            } else {
                ((ImageView) holder.getView(R.id.img_iv)).setImageResource(actionIvClose[p]);
            }
        }

        /**
         * Flips the bean at position i in place and refreshes the grid so that convert swaps its
         * icon. Returns that same bean object to the caller.
         */
        public ActionBean changeSelected(int i) {
            ActionBean actionBean = mDatas.get(i);
            actionBean.setStatus(!actionBean.isStatus());
            this.notifyDataSetChanged();
            return actionBean;
        }
    }

    public interface ItemClick {
        void itemClick(ActionBean actionBean);
    }

    /**
     * One grid entry: title, on/off status, and roadConditionType, which stays 0 when the
     * two-argument constructor is used.
     */
    public static class ActionBean {

        public ActionBean(String title, boolean status) {
            this.title = title;
            this.status = status;
        }

        public ActionBean(String title, boolean status, int roadConditionType) {
            this.title = title;
            this.status = status;
            this.roadConditionType = roadConditionType;
        }

        public String title;
        public boolean status;

        public int roadConditionType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public int getRoadConditionType() {
            return roadConditionType;
        }

        public void setRoadConditionType(int roadConditionType) {
            this.roadConditionType = roadConditionType;
        }
    }

    /**
     * With nine items, positions 0 to 3 turn on and 4 to 8 turn off, then one notifyDataSetChanged
     * redraws every icon. The ItemClick callback is not called here.
     */
    public void setDefault(){
        for (int i = 0; i < data.size(); i++) {
            if (i < 4) {
                data.get(i).setStatus(true);
            } else {
                data.get(i).setStatus(false);
            }
        }
        actionAdapter.notifyDataSetChanged();
    }

}
