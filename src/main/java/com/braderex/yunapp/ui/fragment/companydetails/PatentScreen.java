/*
 * Lists a company's patents page by page, and from each row lets the user add the patent, start a
 * renewal or open its details. initView wires three presenter callbacks and builds the adapters
 * once around patentList. lazyLoad, loadFirstPage, loadNextPage and a FilterResultEvent tagged
 * "PatentScreen" all request pages of ten by enterprise id, and isLoadMore decides whether the
 * answer replaces or extends the list. Add results and returns from the detail screen change one
 * row's addStatus and refresh only that row. The fragment is registered with the default EventBus
 * from onCreate until onDestroy.
 */
package com.braderex.yunapp.ui.fragment.companydetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.event.FilterResultEvent;
import com.braderex.yunapp.model.PatentEntity;
import com.braderex.common.network.callback.AddTrademarkCallBack;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.PatentInfoActivity;
import com.braderex.yunapp.ui.activity.person.PatentRenewPayActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.PatentAdapter;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class PatentScreen extends RefreshFragment{
    /**
     * Built once in initView with the presenter, so rows can send add and renewal requests whose
     * answers come back to the callbacks set up there.
     */
    private PatentAdapter adapter;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    private SearchDataPresenter presenter;
    private Integer pageIndex = 1;//页码
    /**
     * Shared with the adapter for the fragment's whole life; every result changes it in place and
     * then notifies the inner adapter.
     */
    private List<PatentEntity.ListBean> patentList = new ArrayList<>();
    /**
     * Set before each request and read in handlePatentList to decide between replacing and
     * appending.
     */
    private boolean isLoadMore;
    public static PatentScreen newInstance(Bundle bundle) {
        PatentScreen screen = new PatentScreen();
        screen.setArguments(bundle);
        return screen;
    }

    /**
     * Registers for EventBus posts so that filterResultEvent can reload the list; onDestroy holds
     * the matching unregister.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        filterBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * The presenter has to exist before the adapter is built, because PatentAdapter receives it
     * here.
     */
    @Override
    public void initView() {
        presenter = new SearchDataPresenter();
        presenter.setAddTrademarkCallBack(new AddTrademarkCallBack<String>() {
            @Override
            public void onSuccess(String entity, String securityKey,int positon) {
                handleAddResult(entity, securityKey,positon);
            }
            @Override
            public void onError(int code, String msg) {

            }
            // positon indexes patentList directly. The row is marked "1", and positon + 1
            // addresses it in the wrapping adapter, which has a header row first: list index 2 is
            // adapter row 3.
            public void handleAddResult(String msg, String securityKey,int positon) {
                ToastUtils.showToast(getActivity().getApplicationContext(), msg);
                patentList.get(positon).setAddStatus("1");
                if (recyclerAdapter != null) recyclerAdapter.notifyItemChanged(positon + 1);
            }
        });
        presenter.setVerifyCallBack(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                handleRenewResult(bean);
            }
            @Override
            public void onError(int code, String msg) {

            }
            // The response text is ignored; this opens the renewal payment screen for the static
            // PatentAdapter.selectedPatent and does nothing when that is null.
            public void handleRenewResult(String entity) {
                if (PatentAdapter.selectedPatent != null) {
                    String patent_number = PatentAdapter.selectedPatent.getApplication().getApplicationCode();
                    String patent_type = PatentAdapter.selectedPatent.getApplication().getApplicationType();
                    String patent_id = PatentAdapter.selectedPatent.getId();
                    Intent intent = new Intent(getActivity(), PatentRenewPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("patent_id", patent_id);
                    bundle.putString("patent_number", patent_number);
                    bundle.putString("patent_type", patent_type);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        presenter.setPatentCallBack(new IDataCallBack<PatentEntity>() {
            @Override
            public void onSuccess(PatentEntity patentEntity) {
                handlePatentList(patentEntity);
            }
            // Stops the indicator and shows the server message as a toast.
            @Override
            public void onError(int code, String msg) {
                finishRefresh();
                ToastUtils.showToast(getActivity().getApplicationContext(), msg);
            }

            public void handlePatentList(PatentEntity entity) {
                finishRefresh();
                if (entity != null){
                    // The adapters are not rebuilt here: both branches only change patentList, and
                    // the single notify below covers both.
                    if (isLoadMore){
                        if (entity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            patentList.addAll(entity.getList());
                        }
                    }else{
                        patentList.clear();
                        patentList.addAll(entity.getList());
                        data_nub_txt.setText(entity.getCount() + "");
                    }
                    // Also runs after an empty load-more page, and goes through getInnerAdapter
                    // because the wrapper holds the PatentAdapter.
                    recyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                    pageIndex++;
                }

            }
        });
        // The empty view is attached before any data arrives, so a company with no patents shows
        // it.
        View emptyLayout = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout_known,null);
        mRecyclerView.setEmptyView(emptyLayout);
        adapter = new PatentAdapter(getActivity(), patentList,presenter);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        // This listener receives the list index without the -1 offset. The detail screen is
        // started for a result with request code 1, and the row index is passed under "postion" so
        // that onActivityResult can find the row again.
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(),PatentInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("patent_id",patentList.get(position).getId());
                bundle.putString("patent_number",patentList.get(position).getApplication().getApplicationCode());
                bundle.putString("patent_type",patentList.get(position).getApplication().getApplicationType());
                // The cast needs the list bean to be Serializable at runtime.
                bundle.putSerializable("bean", (Serializable) patentList.get(position));
                bundle.putString("type", "1");
                bundle.putInt("postion", position);
                bundle.putString("bottomType", "1");
                intent.putExtras(bundle);
                startActivityForResult(intent,1);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    /**
     * Requests the current pageIndex by enterprise id only; unlike NeedPatentScreen, no type or
     * org code is sent.
     */
    @Override
    protected void lazyLoad() {
        Bundle bundle = getArguments();
        CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
        if (bundle == null || companyInfoDetailEntity == null) return;
        presenter.loadEnterprisePatents(companyInfoDetailEntity.getEnterprise().getId(),pageIndex + "","10",getActivity());
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    /**
     * Resets isLoadMore and pageIndex to 1 before the request; nothing is sent without a
     * presenter, arguments and a company.
     */
    @Override
    protected void loadFirstPage() {
        if (presenter != null){
            isLoadMore = false;
            mRecyclerView.refreshComplete(0);
            Bundle bundle = getArguments();
            if (bundle != null){
                CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
                if (companyInfoDetailEntity != null){
                    pageIndex = 1;
                    presenter.loadEnterprisePatents(companyInfoDetailEntity.getEnterprise().getId(),pageIndex + "","10",getActivity());
                }
            }
        }
    }

    /**
     * Sends the pageIndex already advanced by the last result, and marks the answer as an append.
     */
    @Override
    protected void loadNextPage() {
        if (presenter != null){
            Bundle bundle = getArguments();
            if (bundle != null){
                CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
                if (companyInfoDetailEntity != null){
                    isLoadMore=true;
                    presenter.loadEnterprisePatents(companyInfoDetailEntity.getEnterprise().getId(),pageIndex + "","10",getActivity());
                }
            }
        }
    }

    /**
     * Toggles the returned row's addStatus on RESULT_OK: "0" becomes "1", and any other value
     * becomes "0". A missing "postion" extra falls back to row 0, and the row is refreshed at its
     * index plus one for the header.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            int postion  = data.getIntExtra("postion",0);
            PatentEntity.ListBean patentBean = patentList.get(postion);
            if (patentBean.getAddStatus().equals("0")){
                patentBean.setAddStatus("1");
            }else{
                patentBean.setAddStatus("0");
            }
            if (recyclerAdapter != null) recyclerAdapter.notifyItemChanged(postion + 1);
        }
    }

    /**
     * Unregistering first means no event is delivered while the fragment is being torn down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (presenter != null){
            presenter.disposeAll();
        }
    }

    /**
     * Runs on the main thread. Only events tagged "PatentScreen" reload the list, always from the
     * literal page "1". pageIndex is reset so that after the result advances it, the next
     * load-more asks for page 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(FilterResultEvent result) {
        if (result.getTag().equals("PatentScreen")) {
            Bundle bundle = getArguments();
            if (bundle != null){
                CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
                if (companyInfoDetailEntity != null){
                    isLoadMore = false;
                    pageIndex = 1;
                    presenter.loadEnterprisePatents(companyInfoDetailEntity.getEnterprise().getId(), "1", "10", getActivity());
                }
            }
        }
    }
}
