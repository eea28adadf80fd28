package com.braderex.yunapp.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.search.adapter.fragment.SoftwareCopyrightAdapter;
import com.braderex.yunapp.search.presenter.SoftwareCopyrightPresenter;
import com.braderex.yunapp.ui.activity.CopyRightInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件著作权fragment
 */
public class SoftwareCopyrightFragment extends BaseSerachFragment {

    /**
     * Built in onAttach; onDestroy calls it without a null check, so it relies on onAttach having
     * run.
     */
    private SoftwareCopyrightPresenter presenter;

    /**
     * The adapter holds this same list object, so all updates are made in place before
     * notifyDataSetChanged.
     */
    private List<SoftwareCopyrightEntity.SoftweareCoryright> softwares = new ArrayList<SoftwareCopyrightEntity.SoftweareCoryright>();

    /**
     * The args bundle must carry "keyword", which is read in onAttach.
     */
    public static SoftwareCopyrightFragment newInstance(Bundle args) {
        SoftwareCopyrightFragment fragment = new SoftwareCopyrightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if no arguments were set, so the fragment should be made through newInstance.
        keyword = getArguments().getString("keyword");
        presenter = new SoftwareCopyrightPresenter();

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }

    @Override
    public void initData() {
        super.initData();
        // Unit label shown beside the total count that handleResult writes.
        data_nub_txt_unit.setText("个相关软著");
        btn_filter.setVisibility(View.INVISIBLE);
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void refreshData() {
        // Clearing loadingMore makes the next reply replace the list and update the total.
        loadingMore = false;
        pageNo = 1;
        // Page size is fixed at "10"; page number and size are sent as strings.
        presenter.querySoftwareCopyright(keyword,pageNo.toString(),"10",getActivity());
    }

    @Override
    protected void loadMoreData() {
        loadingMore = true;
        // pageNo was already moved on by the last successful reply, so this asks for the next
        // unseen page.
        presenter.querySoftwareCopyright(keyword,pageNo.toString(),"10",getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view_new;
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's pending work before the fragment's views and context go away.
        presenter.disposeAll();
        super.onDestroy();
    }

    @Override
    public void initView() {

        presenter.setCallBack(new IDataCallBack() {

            /**
             * 处理请求的数据返回
             */
            @Override
            public void onSuccess(Object o) {
                SoftwareCopyrightEntity entity = (SoftwareCopyrightEntity) o;
                handleResult(entity);
            }

            /**
             * 处理一页数据：加载更多时追加，否则替换列表并更新总数
             */
            public void handleResult(final SoftwareCopyrightEntity entity) {

                // Called for every non-null reply, before the branch on loadingMore.
                resetScrollPosition();
                if(entity != null){
                    // Appending path: an empty page sets no-more on the recycler view, and rows
                    // already loaded stay.
                    if(loadingMore){
                        if (entity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }else{
                            softwares.addAll(entity.getList());
                        }

                    }else{


                        // Logged only on the first page of a search.
                        MobclickAgent.onEvent(getContext(), "ruanjiansousuo");
                        if (entity.getList().size() == 0) {
                            // Cleared in both branches, so results from an earlier query never mix
                            // with the new ones.
                            softwares.clear();
                            mRecyclerView.setEmptyView(mEmptyView);
                        }else{
                            softwares.clear();
                            softwares.addAll(entity.getList());
                        }
                        // dataCount is the server total, not the list length; for example 10 rows
                        // shown with a count of 134 shows 134.
                        dataCount = entity.getCount();
                        data_nub_txt.setText(dataCount.toString());
                    }
                    // Cleared after any non-null reply, whether rows came back or not.
                    needsRefresh = false;
                    adapter.getInnerAdapter().notifyDataSetChanged();
                    // Moves on even when a load-more page comes back empty. After refresh pageNo
                    // is 2, and each further load sends the next number.
                    pageNo ++;
                }
            }

            /**
             * 处理分页请求的异常返回
             */
            @Override
            public void onError(int errorCode, String message) {
                // Leaves pageNo and the list as they were, so a retry asks for the same page.
                resetScrollPosition();
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });

        // The adapter gets the keyword and the shared softwares list.
        SoftwareCopyrightAdapter softwareAdapter = new SoftwareCopyrightAdapter(getContext(),keyword, softwares);
        adapter = new LRecyclerViewAdapter(softwareAdapter);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No entries in accountList means no restriction; otherwise the software-specific
                // permission string must be present.
                if(LoginActivity.accountList.size() == 0) {
                    // position is used directly as the index into softwares.
                    SoftwareCopyrightEntity.SoftweareCoryright copyRight_info = softwares.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("copyRight_info", copyRight_info);
                    bundle.putInt("from_screen", 1);
                    Intent intent = new Intent(getActivity(), CopyRightInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    Boolean isToCopyRight = false;
                    // Checks every entry, and a match never resets; the flag is true if any entry
                    // equals the string.
                    for (String account:LoginActivity.accountList){
                        if (account.equals("查看软件版权详情")) isToCopyRight = true;
                    }
                    if (isToCopyRight) {
                        SoftwareCopyrightEntity.SoftweareCoryright copyRight_info = softwares.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("copyRight_info", copyRight_info);
                        bundle.putInt("from_screen", 1);
                        Intent intent = new Intent(getActivity(), CopyRightInfoActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        ToastUtils.show(getContext(), "您当前暂时不能使用查看软件版权详情功能!");
                    }

                }

            }
        });


    }

}
