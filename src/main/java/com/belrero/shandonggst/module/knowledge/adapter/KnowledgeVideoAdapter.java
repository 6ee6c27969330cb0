/*
 * Binds each knowledge-video row by loading the item's cover photo into a rounded image view,
 * filling title and uploader text through the empty-value converter, and loading one fixed logo
 * into the author image. All image loads go through the RequestManager handed in by the caller.
 */
package com.belrero.shandonggst.module.knowledge.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.knowledge.bean.KnowledgeVideoListBean;

import java.util.List;

public class KnowledgeVideoAdapter extends BaseQuickAdapter<KnowledgeVideoListBean.DataDTO, BaseViewHolder> {
    /**
     * Supplied by the caller rather than created here, so every row's image load uses that
     * caller's Glide request manager.
     */
    private RequestManager glide;

    public KnowledgeVideoAdapter(int layoutResId, List<KnowledgeVideoListBean.DataDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeVideoListBean.DataDTO bean) {
        CornerAllImageView iv_bg = helper.getView(R.id.iv_bg);
        // The final true flag is passed the same way for both images in this row.
        GlideShowUtils.GlidePicture(glide, bean.getPhotoUrl(), iv_bg, true);
        helper.setText(R.id.tv_title, TextUtil.isEmptyConvert(bean.getTitle()));
        helper.setText(R.id.tv_author, TextUtil.isEmptyConvert(bean.getUploader()));
        ImageView iv_author = helper.getView(R.id.iv_author);
        // The author image is the same fixed address on every row and does not come from the bean.
        GlideShowUtils.GlidePicture(glide, "https://portal.example/imgs/logo.png", iv_author, true);
    }
}
