/*
 * Shows a two-column grid of knowledge videos filtered by a typed title, and opens the player for
 * a tapped item. The presenter's getVideoList runs with the current title at start, after every
 * text change and on the search icon. It answers through showVideoList or showErrorMessage, which
 * refill or empty the dataAll list behind the adapter. initView must run before onViewClick,
 * because onViewClick attaches a listener to the adapter that initView creates.
 */
package com.belrero.shandonggst.module.knowledge.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.KeyBoardUtils;
import com.belrero.shandonggst.module.knowledge.adapter.KnowledgeVideoAdapter;
import com.belrero.shandonggst.module.knowledge.bean.KnowledgeVideoListBean;
import com.belrero.shandonggst.module.knowledge.contract.KnowledgeVideoContract;
import com.belrero.shandonggst.module.knowledge.presenter.KnowledgeVideoPresenter;
import com.belrero.shandonggst.module.video.activity.VideoSampleActivity;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeVideoActivity extends BaseActivity implements KnowledgeVideoContract.IKnowledgeVideoView{

    @InjectPresenter
    KnowledgeVideoPresenter presenter;

    private TextView tvTitle;
    private RecyclerView recyclerView;
    /**
     * Starts empty, so the first request from initData sends an empty filter. It later holds the
     * trimmed text from the box.
     */
    private String title="";
    private RequestManager glide;
    private KnowledgeVideoAdapter knowledgeVideoAdapter;

    /**
     * The same list object is handed to the adapter and read by the click handler, so it is only
     * cleared and refilled, never reassigned.
     */
    private List<KnowledgeVideoListBean.DataDTO> dataAll=new ArrayList<>();

    private ImageView ivSearch,ivBack;
    private EditText edTitle;

    @Override
    public void findView() {
        tvTitle=$(R.id.tv_title);
        recyclerView=$(R.id.recyclerView);
        ivSearch=$(R.id.iv_search);
        edTitle=$(R.id.ed_title);
        ivBack=$(R.id.iv_back);

    }

    @Override
    public void initView() {
        tvTitle.setText("山东高速智慧出行");
        glide= Glide.with(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

        knowledgeVideoAdapter=new KnowledgeVideoAdapter(R.layout.adapter_knowledge_video_item,dataAll,glide);

        recyclerView.setAdapter(knowledgeVideoAdapter);

        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after each edit, so typing a five-letter word issues five requests,
                // each with the text as it stands then.
                title=edTitle.getText().toString().trim();

                presenter.getVideoList(title);
            }
        });
    }

    @Override
    public void initData() {
        presenter.getVideoList(title);
    }

    @Override
    public void onViewClick() {
        ivSearch.setOnClickListener(v->{
            title=edTitle.getText().toString().trim();
            presenter.getVideoList(title);

            // The keyboard is hidden only on the search icon path, not on requests made by text
            // changes.
            KeyBoardUtils.hideSoftKeyBoard(getContext(),edTitle);
        });
        ivBack.setOnClickListener(v->{
            finishAty();
        });

        knowledgeVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The position indexes dataAll directly, which stays correct because the adapter
                // was built on this same list.
                bundle.putString("photoUrl",dataAll.get(position).getPhotoUrl());
                bundle.putString("videoUrl",dataAll.get(position).getVideoUrl());

                startAty(VideoSampleActivity.class,bundle);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_knowledge_video;
    }

    @Override
    public void showVideoList(List<KnowledgeVideoListBean.DataDTO> listBeans) {
        // Clearing first makes each response replace the grid rather than append to it.
        dataAll.clear();

        dataAll.addAll(listBeans);

        knowledgeVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMessage(String msg) {
        super.showErrorMessage(msg);
        // A failed request empties the grid after the base class handles the message, so results
        // from an earlier filter are not left showing.
        dataAll.clear();
        knowledgeVideoAdapter.notifyDataSetChanged();

    }
}
