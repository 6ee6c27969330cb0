/*
 * Binds sign entries to rows, showing the time, user name, content, location and an optional
 * picture. The picture view is hidden when there is no URL. When there is one, the view is shown
 * and loaded through the caller's RequestManager.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.DateUtils;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.servicearea.bean.HighSignListBean;

import java.util.List;

public class HighSignAdapter extends BaseQuickAdapter<HighSignListBean.DataDTO, BaseViewHolder> {

    /**
     * Supplied by the caller, so image requests follow the lifecycle of whatever Glide.with call
     * created this manager.
     */
    private RequestManager glide;

    public HighSignAdapter(int layoutResId, List<HighSignListBean.DataDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HighSignListBean.DataDTO data) {
        // The creation time is first made into a string with String.valueOf, then passed through
        // DateUtils.stampToDate and TextUtil.isEmptyConvert.
        baseViewHolder.setText(R.id.tv_time, TextUtil.isEmptyConvert(DateUtils.stampToDate(String.valueOf(data.getCreateTime()))));
        baseViewHolder.setText(R.id.tv_name, TextUtil.isEmptyConvert(data.getUserName()));
        baseViewHolder.setText(R.id.tv_content, TextUtil.isEmptyConvert(data.getContent()));
        baseViewHolder.setText(R.id.tv_address, TextUtil.isEmptyConvert(data.getLocation()));

        // Both branches set visibility because rows are recycled. setGone collapses the picture's
        // space, and the load below uses the GlidePicture overload that takes no default icon.
        if (TextUtil.isEmpty(data.getImgUrl())) {
            baseViewHolder.setGone(R.id.iv_pic,true);
        } else {
            baseViewHolder.setVisible(R.id.iv_pic,true);
            ImageView imageView = baseViewHolder.getView(R.id.iv_pic);
            GlideShowUtils.GlidePicture(glide, data.getImgUrl(), imageView,true);
        }
    }
}
