/*
 * Shows comments for one item whose id comes from the "taskId" argument, and offers two buttons
 * that start other screens with that id as "proId". TecProCommentPresenter loads the comments and
 * passes them back through showComments, which builds a fresh list adapter from them. The
 * presenter is attached on each onResume and disposed in onDestroy.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.CommentView;
import com.braderex.yunapp.presenter.TecProCommentPresenter;
import com.braderex.yunapp.util.CommonUtils;
import com.braderex.common.util.LogUtils;
import com.braderex.yunapp.widget.decoration.SpaceItemDecoration;
import com.braderex.yunapp.model.TecProDetailComQAFile;
import com.braderex.yunapp.ui.adapter.common.CommonAdapter;
import com.braderex.yunapp.ui.adapter.common.holder.ViewHolder;
import com.braderex.yunapp.ui.activity.ApplyProActivity;
import com.braderex.yunapp.ui.activity.CommitCommentActivity;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

@Deprecated
public class TecProCommentFragment extends BaseFragment implements CommentView {

    @BindView(R.id.tec_pro_comm_recy)
    public RecyclerView mtecProCommRecy;

    @BindView(R.id.tec_pro_cm)
    public Button mTecProCm;

    @BindView(R.id.apply_pro_comment_bt)
    public Button mApplyProBt;

    public TecProCommentPresenter presenter;

    /**
     * Set from the arguments in initData and read when a button is clicked and by getTaskId.
     */
    private String taskId;

    @Override
    public int getLayoutId() {
        return R.layout.tec_pro_comment_list;
    }





    @Override
    public void showComments(TecProDetailComQAFile comQAFile) {
        if (comQAFile != null) {
            TecProDetailComQAFile.TechnologProjectComents technologProjectComents = comQAFile.getTechnologyProjectComents();
            if (technologProjectComents != null) {
                List<TecProDetailComQAFile.Comment> list = technologProjectComents.getList();
                if (list != null) {
                    mtecProCommRecy.setAdapter(new CommonAdapter<TecProDetailComQAFile.Comment>(getContext(), R.layout.tec_pro_comment_item, list) {
                        @Override
                        public void convert(ViewHolder holder, TecProDetailComQAFile.Comment comment, int position) {
                            TextView title = (TextView) holder.getView(R.id.tec_pro_item_comment_title);
                            TextView content = (TextView) holder.getView(R.id.tec_pro_item_comment);
                            TextView time = (TextView) holder.getView(R.id.tec_pro_item_comment_time);
                            title.setText(comment.getNickName());
                            content.setText(comment.getCommentContent());
                            // The update time is turned into a string before formatting, so the
                            // formatter always gets text, even for a numeric field.
                            time.setText(CommonUtils.formatTime("" + comment.getUpdateTime()));
                        }
                    });
                }
            }
        }


    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void initView() {
        mTecProCm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getContext(), ApplyProActivity.class);
                // taskId is read when the button is clicked, so the intent carries whatever value
                // initData stored.
                in.putExtra("proId", taskId);
                getContext().startActivity(in);
            }
        });

        mApplyProBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getContext(), CommitCommentActivity.class);
                in.putExtra("proId", taskId);
                getContext().startActivity(in);
            }
        });

        // The presenter is created here, and onResume() and onDestroy() call attach and detach on it. Those calls
        // need initView to have run first, or they throw NullPointerException.
        presenter = new TecProCommentPresenter(TecProCommentFragment.this, getActivity());
        mtecProCommRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item spacing is 5 dp, converted to pixels for this device's screen density.
        mtecProCommRecy.addItemDecoration(new SpaceItemDecoration(CommonUtils.dip2px(getContext(), 5)));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void initData() {
        // Requires a non-null arguments Bundle; if the Bundle has no "taskId", taskId is null.
        taskId = getArguments().getString("taskId");
        LogUtils.d("dev","task-----"+taskId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // attach runs on every resume, not only the first one.
        presenter.attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees whatever the presenter is holding once the fragment itself is destroyed.
        presenter.disposeAll();
    }

    @Override
    public void onLoadFinish() {

    }

}
