package com.belrero.shandonggst.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.view.dialog.anim.DialogAnimUtils;
import com.belrero.shandonggst.module.road.adapter.LayerAdapter;
import com.belrero.shandonggst.module.road.bean.LayerListBean;

import java.util.List;

/**
 * The road map's layer sheet: a grid of the map layers, each lit when shown. A tap goes to the
 * listener; the sheet stays open for more taps and closes by its close button (or, when
 * cancelable, back and a tap outside).
 */
public class LayerDialog extends Dialog {

    /**
     * Given the tap as is: the listener decides, flips the bean's selection and refreshes the
     * adapter itself.
     */
    public interface OnItemClickListener {
        void onItemClick(LayerAdapter adapter, int position);
    }

    public LayerDialog(Context context) {
        super(context, R.style.dialog_message_normal);
    }

    public static LayerDialog show(Context context, boolean cancelable, List<LayerListBean> data, OnItemClickListener listener) {
        LayerDialog dialog = new LayerDialog(context);
        dialog.setContentView(R.layout.dialog_layer);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        LayerAdapter adapter = new LayerAdapter(R.layout.adapter_layer_item, data);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onItemClick(adapter, position);
            }
        });
        recyclerView.setAdapter(adapter);

        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> DialogAnimUtils.slideToDown(dialog, dialog.findViewById(R.id.bottom_dialog_layout)));

        dialog.show();
        DialogAnimUtils.slideToUp(dialog.findViewById(R.id.bottom_dialog_layout));
        return dialog;
    }
}
