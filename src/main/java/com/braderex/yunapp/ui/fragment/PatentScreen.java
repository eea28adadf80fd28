/*
 * Lists a company's patents in a RecyclerView and keeps each row's addStatus in step with what the
 * user does. The presenter is made in onAttach. loadData gives it the add-patent and renew
 * callbacks and sends the first page-1 request. List replies arrive in showPatentList, which
 * replaces the list for a page-1 load or appends for a load-more. patentList, pageIndex and
 * loadingMore are the state shared between the callbacks that send requests and showPatentList.
 * Filter events and success messages re-request page 1, and the detail screen's result toggles one
 * row.
 */
package com.braderex.yunapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.event.FilterEvent3;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.presenter.CompanyDetailPresenter;
import com.braderex.yunapp.presenter.view.DataView2;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.model.CompanyInfoDetailEntity;
import com.braderex.yunapp.model.PatentEntity;
import com.braderex.yunapp.net.callback.NetCallback;
import com.braderex.yunapp.net.callback.RenewCallback;
import com.braderex.yunapp.ui.adapter.PatentAdapter;
import com.braderex.yunapp.ui.adapter.recyclerview.wrapper.EmptyWrapperAdapter;
import com.braderex.yunapp.ui.activity.PatentInfoActivity;
import com.braderex.yunapp.ui.activity.PatentRenewPayActivity;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a company's patents 10 per request and receives the presenter's results as its DataView2.
 * The company comes from the "companyinfo" entry of getArguments(); every request is skipped while that
 * bundle or entry is missing.
 */
public class PatentScreen extends BaseFragment implements ItemClickListener, DataView2<PatentEntity> {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    private PatentAdapter adapter;
    /**
     * Latest non-null reply stored by showPatentList; its list becomes or extends patentList.
     */
    private PatentEntity patentEntity;
    @BindView(R.id.refresh_view)
    SHSwipeRefreshLayout refreshView;
    /**
     * The same list object PatentAdapter was built with, so appends and addStatus edits reach the
     * adapter and only need a notify call.
     */
    private List<PatentEntity.ListBean> patentList;
    private CompanyDetailPresenter presenter;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    /**
     * Next page number that onLoading requests. Page 1 comes from loadData, filters and success
     * messages, so a full load resets this to 2, and each load-more reply raises it, e.g. 2
     * becomes 3 once page 2 has arrived.
     */
    private int pageIndex = 2;
    /**
     * Set by onLoading when it sends a request. It makes showPatentList append instead of replace,
     * and showPatentList clears it at the end of every reply.
     */
    private boolean loadingMore;

    /**
     * The bundle should carry a Parcelable CompanyInfoDetailEntity under "companyinfo", which
     * every request reads its enterprise id from.
     */
    public static PatentScreen newInstance(Bundle bundle) {
        PatentScreen patentScreen = new PatentScreen();
        patentScreen.setArguments(bundle);
        return patentScreen;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("postion",0);
            PatentEntity.ListBean patent=patentList.get(position);
            if(patent.getAddStatus().equals("0")){

                patent.setAddStatus("1");
            }else{
                patent.setAddStatus("0");

            }
            // recyclerView is nulled by the binding's unbind, so after that the row is changed in
            // the data but not redrawn.
            if(recyclerView != null){
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built in onAttach with this fragment as its view, so the callbacks and requests in
        // loadData and initView find it set.
        presenter = new CompanyDetailPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the call in onDestroy() on the same object; filterResultEvent depends on this
        // pairing.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        // Vertical list; fixed size tells RecyclerView that adapter changes do not resize the list
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        filterBtn.setVisibility(View.INVISIBLE);
        // Refresh is switched off; the load-more callback onLoading() below is the only one that issues a
        // request.
        refreshView.setRefreshEnable(false);
        refreshView.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Makes no request; it only calls finishRefresh() on the layout.
                refreshView.finishRefresh();
            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                        if (entity != null) {
                            presenter.requestPatentList(entity.getEnterprise().getId(), "" + pageIndex, "10", getActivity());
                            loadingMore = true;
                        }
                    }
                }
            }

            @Override
            public void onRefreshPulStateChange(float fraction, int maxOverDistance) {

            }

            @Override
            public void onLoadmorePullStateChange(float fraction, int maxOverDistance) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(FilterEvent3 event) {
        if (event.getTarget().equals("PatentScreen")) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                if (entity != null) {
                    presenter.requestPatentList(entity.getEnterprise().getId(), "1", "10", getActivity());
                }
            }
        }
    }

    @Override
    public void onRetry() {

    }


    @Override
    public void onPageHidden() {

    }

    @Override
    public void loadData() {
        // Add replies carry the row position. Success always sets that row to "1" rather than
        // toggling, then redraws it if the list is still bound.
        presenter.setAddPatentCallback(new NetCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                ToastUtil.show(getActivity().getApplicationContext(), message);
            }


            @Override
            public void onSuccess(String msg, String content, int position) {
                ToastUtil.show(getActivity().getApplicationContext(), msg);
                PatentEntity.ListBean patent=patentList.get(position);
                patent.setAddStatus("1");
                if (recyclerView != null) {
                    recyclerView.getAdapter().notifyItemChanged(position);
                }
            }

        });
        // A successful renew reply opens PatentRenewPayActivity with the id, application code and
        // type of the static PatentAdapter.selectedPatent, not with the reply text. Nothing opens
        // while that field is null.
        presenter.setRenewCallback(new RenewCallback() {

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(getContext(), msg);
            }

            public void openRenewPay(String content) {
                if(PatentAdapter.selectedPatent != null){
                    String patentCode = PatentAdapter.selectedPatent.getApplication().getApplicationCode();
                    String patentType = PatentAdapter.selectedPatent.getApplication().getApplicationType();
                    String patentId = PatentAdapter.selectedPatent.getId();
                    Intent intent = new Intent(getActivity(), PatentRenewPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("patent_id", patentId);
                    bundle.putString("patent_number", patentCode);
                    bundle.putString("patent_type",patentType);
                    intent.putExtras(bundle);
                    PatentScreen.this.startActivity(intent);
                }
            }

            @Override
            public void onSuccess(Object o) {
                openRenewPay((String) o);
            }
        });
        // First load: page 1, 10 rows. Without the "companyinfo" entry no request is made and the
        // list stays empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
            if (entity != null) {
                presenter.requestPatentList(entity.getEnterprise().getId(), "1", "10", getActivity());
            }
        }
    }

    @Override
    public void onResultMessage(String result) {
        // Only messages containing "成功" are shown and followed by a page-1 reload. Any other
        // message is dropped without a toast.
        if (result.contains("成功")) {
            ToastUtil.show(getContext(), result);
            Bundle bundle = getArguments();
            if (bundle != null) {
                CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                if (entity != null) {
                    presenter.requestPatentList(entity.getEnterprise().getId(), "1", "10", getActivity());
                }
            }
        }
    }



    @Override
    public void showPatentList(final PatentEntity patentEntity) {
        if (refreshView != null && !loadingMore) {
            refreshView.finishRefresh();
        } else if (loadingMore) {
            refreshView.finishLoadmore();
            pageIndex++;
        }

        if (patentEntity != null) {
            data_nub_txt.setText(patentEntity.getCount()+"");
            this.patentEntity = patentEntity;
            if (loadingMore) {//分页数据
                patentList.addAll(patentEntity.getList());
                adapter.notifyDataSetChanged();
            } else {
                patentList = patentEntity.getList();
                pageIndex = 2;
                // A full load builds a new adapter around the new list, so the old one and its
                // listener are dropped.
                adapter = new PatentAdapter(getActivity(), patentList, presenter);
                adapter.setOnItemClickListener(this);
                recyclerView.setAdapter(adapter);
                // The wrapper set next replaces the plain adapter on the RecyclerView. It shows
                // empty_layout_known when the list has no rows.
                EmptyWrapperAdapter emptyWrapperAdapter = new EmptyWrapperAdapter<>(adapter);
                emptyWrapperAdapter.setEmptyView(R.layout.empty_layout_known);
                recyclerView.setAdapter(emptyWrapperAdapter);
            }
        }
        // Cleared in every case so the next reply counts as a full load unless onLoading sets it
        // again.
        loadingMore = false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The detail screen gets the row's id, application code and type, plus "type" set to "1".
        Intent intent = new Intent(getActivity(), PatentInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("patent_id", patentList.get(position).getId());
        bundle.putString("patent_number", patentList.get(position).getApplication().getApplicationCode());
        bundle.putString("patent_type", patentList.get(position).getApplication().getApplicationType());
        // The extras name the patent and carry the whole bean. Request code 1 and "postion" come
        // back to onActivityResult(int, int, Intent), which toggles that row.
        bundle.putSerializable("bean",patentList.get(position));
        bundle.putString("type","1");
        bundle.putInt("postion",position);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no FilterEvent3 reaches this fragment afterwards.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
