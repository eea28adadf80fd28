/*
 * Shows a paged list of technology projects for a keyword, loaded through
 * TechnologySearchPresenter into the shared techProjects list and drawn by HomePolicyAdapter. Both
 * filter buttons either repost cached filter options or fetch them; the options arrive through
 * getFilterData and are posted on EventBus with module 23. A matching GHolder event rebuilds
 * filterText, can replace the keyword, and reloads. The project callback also switches the header
 * between the result count and a no-result message, depending on the response state. Opening a
 * project's detail needs a login and, when the account's permission list is not empty, the detail
 * entry in that list.
 */
package com.braderex.yunapp.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.bean.TechnologyProject;
import com.braderex.yunapp.search.model.FilterCondition;
import com.braderex.yunapp.search.model.GHolder;
import com.braderex.yunapp.search.model.Pair;
import com.braderex.yunapp.search.model.TextHolder;
import com.braderex.yunapp.search.presenter.TechnologySearchPresenter;
import com.braderex.yunapp.ui.activity.TecProDetailActivity;
import com.braderex.yunapp.ui.adapter.HomePolicyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TechProjectFragment extends BaseSerachFragment implements FilterDataListener {
    /**
     * Tag sent in every FilterCondition posted here, together with module number 23.
     */
    public static final String TAG = "TechProjectFragment";

    @BindView(R.id.filter_btn_txt1)
    public TextView filterBtn1;
    @BindView(R.id.top_data_nub_ly)
    public LinearLayout ll_title_main;
    @BindView(R.id.top_data_nub_lr)
    public LinearLayout ll_title_noresult;

    private TechnologySearchPresenter presenter;
    /**
     * Backs HomePolicyAdapter and is changed in place; the row index from item clicks reads from
     * it directly.
     */
    private List<TechnologyProject.ListBean> techProjects = new ArrayList<>();

    public static Fragment newInstance(@NonNull Bundle bundle) {
        TechProjectFragment fragment = new TechProjectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        keyword = getArguments().getString("keyword");
        presenter = new TechnologySearchPresenter();

    }

    @Override
    public void initData() {
        super.initData();
        // Sets the unit label shown after the result count.
        data_nub_txt_unit.setText("个高新科技项目");
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TextHolder(TAG));
                if (pendingData != null && !hasKeyChange) {
                    EventBus.getDefault().post(new Pair(new FilterCondition(TAG, 23), pendingData));
                } else {
                    showLoading();
                    presenter.queryFilters(keyword, getActivity());
                }
            }
        });
        // Works the same as btn_filter: it reposts cached options unless the keyword changed, and
        // otherwise fetches them.
        filterBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TextHolder(TAG));
                if (pendingData != null && !hasKeyChange) {
                    EventBus.getDefault().post(new Pair(new FilterCondition(TAG, 23), pendingData));
                } else {
                    showLoading();
                    presenter.queryFilters(keyword, getActivity());
                }
            }
        });
        // While no count has been stored, initData shows the no-result header. dataCount is set
        // only by a successful response whose state is "0".
        if(dataCount==0){
            data_nub_txt.setText("您搜索的政策还未发现哦， 当前为您推荐其它热门政策!");
            data_nub_txt.setTextColor(getResources().getColor(R.color.tec_pro_title_gray));
            ll_title_main.setVisibility(View.INVISIBLE);
            ll_title_noresult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        presenter.setFilterListener(this);
        presenter.setProjectCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((TechnologyProject) data);
            }

            public void handleSuccess(TechnologyProject projects) {
                resetScrollPosition();
                if (projects != null ) {
                    if (loadingMore) {
                        // Assumes projects.data and its list are present whenever projects is
                        // non-null.
                        if(projects.data.list.size() == 0){
                            mRecyclerView.setNoMore(true);
                        }else{
                            techProjects.addAll(projects.data.list);
                        }
                    } else {
                        // The analytics event is logged only for a first-page load, not for
                        // load-more.
                        MobclickAgent.onEvent(getContext(), "xiangmusousuo");
                        // An empty first page clears earlier results and sets the empty view.
                        if(projects.data.list.size() == 0){
                            techProjects.clear();
                            mRecyclerView.setEmptyView(mEmptyView);
                        }else{
                            techProjects.clear();
                            techProjects.addAll(projects.data.list);
                        }
                    }
                    needsRefresh = false;
                    // needsRefresh is cleared and pageNo advanced for every non-null response,
                    // even an empty one.
                    adapter.getInnerAdapter().notifyDataSetChanged();
                    pageNo++;
                    // State "0" shows the count header with the new total. Any other state shows
                    // the no-result header and keeps the old dataCount.
                    if(projects.state.equals("0")){
                        ll_title_main.setVisibility(View.VISIBLE);
                        ll_title_noresult.setVisibility(View.INVISIBLE);
                        dataCount = projects.data.count;
                        data_nub_txt.setText(dataCount.toString());
                        data_nub_txt.setTextColor(getResources().getColor(R.color.tec_pro_title_desc));
                    }else{
                        data_nub_txt.setText("您搜索的政策还未发现哦， 当前为您推荐其它热门政策!");
                        data_nub_txt.setTextColor(getResources().getColor(R.color.tec_pro_title_gray));
                        ll_title_main.setVisibility(View.INVISIBLE);
                        ll_title_noresult.setVisibility(View.VISIBLE);

                    }

                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                resetScrollPosition();
                // On failure pageNo is not advanced, and the empty view is set.
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });

        HomePolicyAdapter policyAdapter = new HomePolicyAdapter(getContext(), techProjects);
        adapter = new LRecyclerViewAdapter(policyAdapter);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if(!checkLogin(true)){
                    return ;
                }
                // i is used as an index into techProjects.
                TechnologyProject.ListBean bean = techProjects.get(i);
                String time;
                if(bean.applyDates == null || bean.applyDates.isEmpty()){
                    time = "--";
                }else{
                    // Only the first apply date is passed on; "--" is used when the list is null or empty.
                    time = bean.applyDates.get(0).toString();
                }
                String tecProId = String.valueOf(bean.id);
                // An empty list means no restrictions; otherwise the detail entry must be granted
                if(LoginActivity.accountList.size() == 0){
                    Intent intent = new Intent(getActivity(), TecProDetailActivity.class);
                    intent.putExtra("tecProId",tecProId);
                    intent.putExtra("time",time);
                    intent.putExtra("province",bean.province);
                    intent.putExtra("city",bean.city);
                    startActivity(intent);
                }else{
                    // Scans the whole list and sets the flag if any entry matches the
                    // project-detail permission name.
                    Boolean isTrue = false;
                    for(String str : LoginActivity.accountList){
                        if(str.equals("政府高新项目详情")){
                            isTrue = true;
                        }
                    }
                    if(isTrue){
                        Intent intent = new Intent(getActivity(), TecProDetailActivity.class);
                        intent.putExtra("tecProId",tecProId);
                        intent.putExtra("time",time);
                        intent.putExtra("province",bean.province);
                        intent.putExtra("city",bean.city);
                        startActivity(intent);
                    }else{
                        // If the list is not empty and has no matching entry, only a message is
                        // shown and nothing opens.
                        ToastUtils.showToast(getContext(),"您当前暂时不能使用高新项目详情功能!");
                    }
                }
            }
        });
    }

    @Override
    protected void refreshData() {
        loadingMore = false;
        pageNo = 1;
        // Starts again from page 1 with page size "10", the current keyword and filterText.
        presenter.queryTechProjects(pageNo.toString(), "10", keyword, filterText, getActivity());
    }

    @Override
    protected void loadMoreData() {
        loadingMore = true;
        // Uses pageNo as left by the last successful response.
        presenter.queryTechProjects(pageNo.toString(), "10", keyword, filterText, getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view_new;
    }

    @Override
    public void getFilterData(Object data) {
        hideLoading();
        // Caches the options for later button clicks; a null result leaves nothing cached, so the
        // next click fetches again.
        pendingData = data;
        if (pendingData != null) {
            hasKeyChange = false;
            EventBus.getDefault().post(new Pair(new FilterCondition(TAG, 23), pendingData));
        }
    }

    @Override
    public void onError() {
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(GHolder holder) {
        // Reacts only to GHolder events for module 23, the number this fragment posts in
        // FilterCondition.
        if (holder == null || holder.getValue().module != 23) {
            return;
        }

        if (holder.getValue().action == 16) {
            filterText = "";
        } else if (holder.getValue().action == 32) {
            List<SelectedEntity> selectedList = holder.getValue().selectedList;
            Map<String,String> filter = new HashMap<>();
            // Each selection becomes a name-to-text pair, and a repeated name keeps its last
            // value. For example, one selection with name "a" and text 5 gives {"a":"5"}.
            for(int i=0;i<selectedList.size();i++){
                filter.put(selectedList.get(i).name, ""+selectedList.get(i).text);
            }
            filterText = new Gson().toJson(filter);
            // Applying a selection also takes the keyword from the event, so later requests use
            // it.
            keyword = holder.getValue().keyword;
        }
        // While the fragment is hidden, it sets needsRefresh instead of loading.
        if (visible) {
            showLoading();
            refreshData();
        } else {
            needsRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        // Presenter work is disposed before the fragment's own teardown.
        presenter.disposeAll();
        super.onDestroy();
    }
}
