/*
 * Searchable popup list of PopUpWindowItemBean rows. The constructor copies the given items into
 * two lists: showDataFinal holds the full set, and showData is what the adapter displays. Typing
 * in ed_service_area rebuilds showData from showDataFinal by substring match and refreshes the
 * adapter. Tapping a row reports that row's id, name and position to the listener.
 */
package com.belrero.shandonggst.core.view.popupwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.KeyBoardUtils;
import com.belrero.shandonggst.core.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupWindowList extends BasePopupWindow {
    private View view;
    public OnClickServiceListener listener;
    public String serviceareaDetailId;
    /**
     * The adapter is built on this same list object, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<PopUpWindowItemBean> showData = new ArrayList<>();
    /**
     * Unfiltered copy that is only filled in the constructor, so clearing the search always
     * restores every item.
     */
    private List<PopUpWindowItemBean> showDataFinal = new ArrayList<>();
    private InnerPopupListAdapter innerPopupListAdapter;

    public PopupWindowList(Context context, OnClickServiceListener listener,String serviceareaDetailId, List<PopUpWindowItemBean> list) {
        super(context);
        this.listener = listener;
        this.serviceareaDetailId = serviceareaDetailId;
        showData.addAll(list);
        showDataFinal.addAll(list);
        view = createPopupById(R.layout.popup_for_list);
        setContentView(view);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        innerPopupListAdapter = new InnerPopupListAdapter(R.layout.popup_for_list_item,showData);
        recyclerView.setAdapter(innerPopupListAdapter);
        innerPopupListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the filtered showData, not the original list. With items A, B,
                // C and the filter "C", tapping the only row reports C's id with position 0.
                listener.onService(
                        showData.get(position).getServiceareaDetailId(),
                        showData.get(position).getItemName(),position);
            }
        });
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        EditText edServiceArea = view.findViewById(R.id.ed_service_area);
        edServiceArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edText = edServiceArea.getText().toString();
                // The clear button is visible only while the field has text.
                if(TextUtil.isEmpty(edText)){
                    tvCancel.setVisibility(View.GONE);
                }else{
                    tvCancel.setVisibility(View.VISIBLE);
                }

                if(!TextUtil.isEmpty(edText)) {
                    List<PopUpWindowItemBean> tempList = new ArrayList<>();
                    for (PopUpWindowItemBean bean : showDataFinal) {
                        // Case-sensitive substring match that keeps the original order.
                        if (bean.getItemName().contains(edText)) {
                            tempList.add(bean);
                        }
                    }
                    showData.clear();
                    showData.addAll(tempList);
                }else{
                    // Empty text restores the full list.
                    showData.clear();
                    showData.addAll(showDataFinal);
                }
                // A full refresh is needed because the list contents were replaced wholesale.
                innerPopupListAdapter.notifyDataSetChanged();
            }
        });

        tvCancel.setOnClickListener(v -> {
            // Setting empty text fires afterTextChanged, which restores the full list and hides
            // this button.
            edServiceArea.setText("");
            KeyBoardUtils.hideSoftKeyBoard(getContext(),edServiceArea);
        });

    }

    public interface OnClickServiceListener {
        void onService(String name,String evaluateName,int position);
    }
}
