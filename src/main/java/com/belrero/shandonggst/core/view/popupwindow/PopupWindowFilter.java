/*
 * Popup offering two ordering choices, tv_mix and tv_distance, coded as 1 and 3. The constructor
 * stores the listener and the current code, then inflates the layout. onViewCreated highlights the
 * option that matches orderCase. It also wires clicks that move the highlight and report the
 * chosen code plus the option's label text to the listener.
 */
package com.belrero.shandonggst.core.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.shandonggst.R;

import razerdp.basepopup.BasePopupWindow;

public class PopupWindowFilter extends BasePopupWindow {
    private View view;
    public OnClickOrderCaseListener listener;
    public int orderCase;

    public PopupWindowFilter(Context context, OnClickOrderCaseListener listener,int orderCase) {
        super(context);
        this.listener = listener;
        this.orderCase = orderCase;
        // Kept in a field so onViewCreated can look up both labels through view.
        view = createPopupById(R.layout.popup_for_list_filter);
        setContentView(view);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        TextView tvMix = view.findViewById(R.id.tv_mix);
        TextView tvDistance = view.findViewById(R.id.tv_distance);

        // Any code other than 1 or 3 leaves both labels in their layout colours.
        if(orderCase==1){
            tvMix.setTextColor(ContextCompat.getColor(getContext(),R.color.green_039245));
            tvDistance.setTextColor(ContextCompat.getColor(getContext(),R.color.black_202228));
        }else if(orderCase==3){
            tvMix.setTextColor(ContextCompat.getColor(getContext(),R.color.black_202228));
            tvDistance.setTextColor(ContextCompat.getColor(getContext(),R.color.green_039245));
        }

        tvMix.setOnClickListener(v -> {
            tvMix.setTextColor(ContextCompat.getColor(getContext(),R.color.green_039245));
            tvDistance.setTextColor(ContextCompat.getColor(getContext(),R.color.black_202228));
            // listener must be non-null, since it is dereferenced on every click.
            listener.onOrderCase(1,tvMix.getText().toString());
        });
        tvDistance.setOnClickListener(v -> {
            tvMix.setTextColor(ContextCompat.getColor(getContext(),R.color.black_202228));
            tvDistance.setTextColor(ContextCompat.getColor(getContext(),R.color.green_039245));
            listener.onOrderCase(3,tvDistance.getText().toString());
        });

    }

    public interface OnClickOrderCaseListener {
        void onOrderCase(int orderCase,String orderCaseName);
    }
}
