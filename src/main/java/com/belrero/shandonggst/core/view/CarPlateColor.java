/*
 * A single-choice selector of plate-color tags. setData rebuilds the layout with one TextView per
 * string, puts the first four in a top row and the rest in a second row, and reports tag 0 as the
 * choice through the callback. A tap or setIndex recolors all tags, selects one, stores its index
 * and passes its text to the callback. Styling is fixed per position 0 to 5, so list order decides
 * each tag's look.
 */
package com.belrero.shandonggst.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CarPlateColor extends LinearLayout {

    /**
     * Replaced on every setData call, even with a null list. It must be non-null before any tags
     * are built, because tag 0 and every selection call it.
     */
    private OnClick onClick;
    /**
     * Index of the last selected tag. setData resets it to 0, and nothing checks it against the
     * list size.
     */
    private int mPos;
    List<View> viewList = new ArrayList<>();

    public CarPlateColor(Context context) {
        super(context);
    }

    public CarPlateColor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarPlateColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加标签列表
     */
    public void setData(List<String> itemList, OnClick onClick1) {
        this.onClick=onClick1;
        // A null list leaves the old tags and selection as they were.
        if (itemList == null)
            return;

        // Clearing first lets setData be called again without doubling the tags or leaving stale
        // entries in viewList.
        removeAllViews();
        viewList.clear();
        mPos = 0;

        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        this.setOrientation(LinearLayout.VERTICAL);

        // 创建一个内部容器（水平方向）， 并添加到LinearLayout
        LinearLayout linearLayoutInside = new LinearLayout(getContext());
        linearLayoutInside.setOrientation(LinearLayout.HORIZONTAL);
        //创建第二个容器放同一行显示不下的标签
        LinearLayout linearLayoutOut = new LinearLayout(getContext());
        linearLayoutOut.setOrientation(LinearLayout.HORIZONTAL);
        // Each tag has weight 1, but this row's weight sum is 4.3 rather than its child count. Two
        // tags here therefore take about 2/4.3 of the spare width, staying near the size of the
        // top-row tags.
        LinearLayout.LayoutParams linearLayoutOutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        linearLayoutOutParams.setMargins(0, ScreenUtils.dip2px(getContext(), 10), 0, 0);
        linearLayoutOut.setLayoutParams(linearLayoutOutParams);
        //权重总和
        linearLayoutOut.setWeightSum(4.3f);

        //创建子View标签并添加到子容器
        for (int i = 0; i < itemList.size(); i++) {
            TextView newFlexItemTextView = createNewFlexItemTextView(itemList.get(i), i);
            // 5 - 2 is 3, so indices 0 to 3 fill the top row and indices 4 and up go to the second
            // row.
            if (i <= (5 - 2)) {
                //一行显示4个标签
                linearLayoutInside.addView(newFlexItemTextView);
            } else {
                linearLayoutOut.addView(newFlexItemTextView);
            }
            viewList.add(newFlexItemTextView);
        }

        addView(linearLayoutInside);
        addView(linearLayoutOut);
    }

    /**
     * 创建标签
     */
    private TextView createNewFlexItemTextView(String tag, int i) {

        TextView mTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_view_platecolor_tag, null);
        // Width 0 with weight 1 splits the top row's width equally among its tags; each tag is
        // 35dp tall with 5dp side margins.
        LayoutParams mLayoutParams = new LayoutParams(0, ScreenUtils.dip2px(getContext(), 35), 1);
        int left_right_Margin = ScreenUtils.dip2px(getContext(), 5);
        mLayoutParams.setMargins(left_right_Margin, 0, left_right_Margin, 0);
        mTextView.setLayoutParams(mLayoutParams);
        mTextView.setText(tag);
        // The click listener reads this index back to know which tag was pressed.
        mTextView.setTag(i);
        if (i == 0) {
            mTextView.setBackgroundResource(R.drawable.shape_blue_selector);
            mTextView.setSelected(true);
            mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            // The callback fires here during setData, before the views are attached, so the
            // listener learns the default choice.
            onClick.textClick(tag);
        } else if (i == 1) {
            mTextView.setBackgroundResource(R.drawable.shape_yellow_selector);
            mTextView.setSelected(false);
            mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_ffae00));
        } else if (i == 2) {
            mTextView.setBackgroundResource(R.drawable.shape_green_selector);
            mTextView.setSelected(false);
            mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.green_16c88b));
        } else if (i == 3) {
            mTextView.setBackgroundResource(R.drawable.shape_yellow_green_selector);
            mTextView.setTextColor(Color.parseColor("#58c695"));
            mTextView.setSelected(false);
        } else if (i == 4) {
            mTextView.setBackgroundResource(R.drawable.shape_black_selector);
            mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_333333));
            mTextView.setSelected(false);
        } else if (i == 5) {
            mTextView.setBackgroundResource(R.drawable.shape_white_selector);
            mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_333333));
            mTextView.setSelected(false);
        }
        //设置标签的点击事件
        mTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndex((Integer) v.getTag());
            }
        });
        return mTextView;
    }

    /**
     * First every tag is unselected and given its idle text color. Then tag pos is selected with
     * white text, except index 5, which keeps dark gray text. For example, setIndex(2) makes tag 2
     * white and selected and calls textClick with its text. A pos outside the list still updates
     * mPos but selects nothing and fires no callback.
     */
    public void setIndex(int pos) {
        mPos = pos;
        //设置选中TextView的处理逻辑
        for (int i = 0; i < viewList.size(); i++) {
            TextView textView = (TextView) viewList.get(i);
            textView.setSelected(false);

            if (i == 0) {
                // Tag 0's idle color differs from the white it gets at creation, where it starts
                // out selected.
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_blue_qlt));
            } else if (i == 1) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_ffae00));
            } else if (i == 2) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.green_16c88b));
            } else if (i == 3) {
                textView.setTextColor(Color.parseColor("#58c695"));
            } else if (i == 4) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_333333));
            } else if (i == 5) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_333333));
            }

            if (pos == i) {
                if (pos == 5) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_333333));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.white));
                }
                textView.setSelected(true);
                onClick.textClick(textView.getText().toString());
            }
        }
    }

    public int getPos() {
        return mPos;
    }

    public interface OnClick {
        void textClick(String text);
    }
}
