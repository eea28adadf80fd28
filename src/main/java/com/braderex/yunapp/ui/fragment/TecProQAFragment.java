/*
 * A fragment that lists question-and-answer entries for one task and offers two buttons that open
 * other screens. initData reads taskId from the arguments, and initViews wires the buttons, builds
 * the presenter and sets up the list. onResume starts the presenter and onDestroy stops it.
 * showQaList is the view callback that fills the list: each call with usable data installs a fresh
 * adapter, so earlier rows are replaced rather than appended.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.TecProQaView;
import com.braderex.yunapp.presenter.TecProQaPresenter;
import com.braderex.yunapp.util.CommonUtils;
import com.braderex.common.util.LogUtils;
import com.braderex.yunapp.widget.decoration.SpaceItemDecoration;
import com.braderex.yunapp.model.TecProDetailComQAFile;
import com.braderex.yunapp.ui.adapter.common.CommonAdapter;
import com.braderex.yunapp.ui.adapter.common.holder.ViewHolder;
import com.braderex.yunapp.ui.activity.ApplyProActivity;
import com.braderex.yunapp.ui.activity.CommitQAActivity;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

public class TecProQAFragment extends BaseFragment implements TecProQaView {
    @BindView(R.id.tec_pro_cm)
    public Button mTecProCm;
    @BindView(R.id.tec_pro_qa_bt)
    public Button mTecProQaBt;
    //填充列表
    @BindView(R.id.tec_qa_recy)
    public RecyclerView mTecQaRecy;

    /**
     * Built in initViews with both this view and the hosting activity; started and stopped by the
     * lifecycle methods below.
     */
    private TecProQaPresenter presenter;
    /**
     * Null until initData runs. It is later handed to ApplyProActivity under the key "proId".
     */
    private String taskId;


    @Override
    public void showQaList(TecProDetailComQAFile fileList) {
        // Each of the three null checks (reply, inner object, list) ends the call quietly, so
        // whatever adapter was set before stays on screen.
        if (fileList != null) {

            final TecProDetailComQAFile.TechnologyProjectQueAns technologyProjectQueAns =
                    fileList.getTechnologyProjectQueAns();
            if (technologyProjectQueAns != null) {
                final List<TecProDetailComQAFile.ProjectQueAns> proQAFileList =
                        technologyProjectQueAns.getList();
                if (proQAFileList != null) {
                    // A new adapter is set on every call, so the RecyclerView shows exactly the
                    // entries of the latest list.
                    mTecQaRecy.setAdapter(new CommonAdapter<TecProDetailComQAFile.ProjectQueAns>(getContext(),
                            R.layout.tec_pro_qa_item, proQAFileList) {
                        @Override
                        public void convert(ViewHolder holder, TecProDetailComQAFile.ProjectQueAns projectQueAns, int position) {
                            // The three TextViews come from the tec_pro_qa_item row layout and are
                            // looked up again on each bind.
                            TextView title = (TextView) holder.getView(R.id.tec_pro_item_qa_title);
                            TextView content = (TextView) holder.getView(R.id.tec_pro_item_comment);
                            TextView time = (TextView) holder.getView(R.id.tec_pro_item_qa_time);
                            title.setText(projectQueAns.getQuestion());
                            content.setText(projectQueAns.getAnswer());
                            // The question time goes through CommonUtils.formatDate, so the shown
                            // text depends on that helper's pattern.
                            time.setText(CommonUtils.formatDate(projectQueAns.getQuestionTime()));
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tec_pro_qa_list;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        mTecProCm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra carries taskId under "proId"; it is null if the click comes before
                // initData has set the field.
                Intent intent = new Intent(getContext(), ApplyProActivity.class);
                intent.putExtra("proId", taskId);
                getContext().startActivity(intent);
            }
        });
        mTecProQaBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button opens CommitQAActivity with no extras.
                Intent intent = new Intent(getContext(), CommitQAActivity.class);
                getContext().startActivity(intent);
            }
        });
        // The presenter is created here, so onResume() and onDestroy() must only run after initViews. Otherwise
        // start() and stop() would be called on a null field.
        presenter = new TecProQaPresenter(this, getActivity());
        // Rows are stacked vertically, with a 5 dp gap converted to pixels by dip2px for the
        // current screen density.
        mTecQaRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        mTecQaRecy.addItemDecoration(new SpaceItemDecoration(CommonUtils.dip2px(getContext(), 5.0F)));
    }

    @Override
    public void onDestroyViewStub() {

    }

    @Override
    public void initData() {
        final Bundle arg = getArguments();
        // The key read here is "taskId", while the outgoing intent uses "proId".
        taskId = arg.getString("taskId");
        LogUtils.log("yxx", "task-----" + taskId);
    }

    /**
     * Starts the presenter after the superclass hook. onDestroy() stops it, so the two must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }
}
