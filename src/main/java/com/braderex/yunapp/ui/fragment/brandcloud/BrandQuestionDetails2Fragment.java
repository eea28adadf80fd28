/*
 * Lists the questions about one commodity. initView creates a BrandQuestionPresenter, gives it a
 * callback and asks it to load questions for the commodityId from the arguments. On success the
 * result is appended to questions and a new BrandQuestionAdapter is installed; on error a toast is
 * shown. onDestroy tells the presenter to dispose its work.
 */
package com.braderex.yunapp.ui.fragment.brandcloud;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BrandDetails2Bean;
import com.braderex.yunapp.presenter.BrandQuestionPresenter;
import com.braderex.yunapp.ui.adapter.BrandQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandQuestionDetails2Fragment extends BaseBindingFragment {
    private List<BrandDetails2Bean> questions = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Stored in onAttach and used for the error toast.
     */
    private Context context;
    private String commodityId;
    BrandQuestionPresenter presenter;

    public BrandQuestionDetails2Fragment() {
    }

    public static BrandQuestionDetails2Fragment newInstance(String commodityId) {
        BrandQuestionDetails2Fragment fragment = new BrandQuestionDetails2Fragment();
        Bundle args = new Bundle();
        args.putString("commodityId",commodityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commodityId = getArguments().getString("commodityId");
        }
    }

    @Override
    public void initView() {
        presenter=new BrandQuestionPresenter();
        presenter.setCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // This local list shadows the field. showQuestions merges it into the field list.
                List<BrandDetails2Bean> questions = (List<BrandDetails2Bean>) data;
                showQuestions(questions);
            }
            // Errors are shown to the user, and the list stays as it was.
            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
        // Receives a null commodityId when the fragment was created without arguments.
        presenter.loadQuestions(getContext(), commodityId);
    }

    @Override
    public void initData() {

    }


    /**
     * Appends rather than replaces, so repeated successes build up entries. The layout manager and
     * adapter are recreated on each call over the same field list.
     */
    private void showQuestions(List<BrandDetails2Bean> questions) {
        this.questions.addAll(questions);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BrandQuestionAdapter questionAdapter = new BrandQuestionAdapter(getActivity(), this.questions);
        mRecyclerView.setAdapter(questionAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null only when initView never ran, and then there is nothing to dispose.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
