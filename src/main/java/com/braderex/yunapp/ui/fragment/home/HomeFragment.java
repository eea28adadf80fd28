/*
 * Shows a paged list of projects fetched through CompanySearchPresenter, with refresh and
 * load-more hooks from the base class, voice search, and a header that appears once the page is
 * scrolled down. lazyLoad issues the first request and installs the callback. Every later request
 * from refresh, load-more or network recovery lands in that same callback. handleResult either
 * replaces or appends to the shared projects list, advances pageNum and attaches the adapter on
 * first use. A network listener, registered only while the fragment is visible, reloads page 1
 * when a connection comes back. The speech recognizer starts in initView and stops in onDestroy,
 * where pending presenter work is also disposed.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Toast;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.iflytek.cloud.RecognizerResult;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.presenter.CompanySearchPresenter;
import com.braderex.yunapp.search.bean.ProjectEntity;
import com.braderex.yunapp.speech.FlyTekVoiceManager;
import com.braderex.yunapp.ui.activity.DepthOfAmedicalActivity;
import com.braderex.yunapp.ui.activity.SearCompanyActivity;
import com.braderex.yunapp.ui.adapter.ProjectSearchAdapter;
import com.braderex.yunapp.ui.view.NetworkChange;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseProjectFragment implements View.OnClickListener {
    /**
     * Every fetch goes through this presenter with a fixed page size of "10". Results arrive in
     * the IDataCallBack set in lazyLoad.
     */
    private CompanySearchPresenter<ProjectEntity> companyPresenter = new CompanySearchPresenter();
    /**
     * Next page to request, counting from 1. Refresh and network recovery reset it to 1, and each
     * non-null response adds one, so after page 1 loads, load-more asks for page 2.
     */
    private Integer pageNum = 1;
    /**
     * Backing list handed to ProjectSearchAdapter. It is changed in place, so notifyDataSetChanged
     * shows the new rows without rebuilding the adapter.
     */
    private List<ProjectEntity.MyList> projects = new ArrayList<>();
    private ProjectSearchAdapter projectAdapter;
    /**
     * Scroll offset in pixels past which the header lyLinear is shown while scrolling down.
     */
    private int scrollThreshold = 480;
    private FlyTekVoiceManager voiceManager;
    LRecyclerViewAdapter recyclerAdapter;
    /**
     * Tells handleResult whether the response should be appended (true) or should replace the list
     * (false).
     */
    private boolean loadingMore;
    /**
     * Holds "0" until lazyLoad runs, then "1" or "2" depending on connectivity. handleResult and
     * onError set it to "2", and the network listener reloads only when it is "2".
     */
    private String networkState = "0";

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void onRefreshData() {
        loadingMore = false;
        pageNum = 1;
        companyPresenter.loadDeepcheckProject(getActivity(), pageNum.toString(), "10");
    }

    @Override
    protected void onLoadMoreData() {
        loadingMore = true;
        companyPresenter.loadDeepcheckProject(getActivity(), pageNum.toString(), "10");
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            registerNetworkListener();
            //需要刷新时重新加载数据
            if(UserUtils.needRefresh(getContext())){
                onRefreshData();
            }
        } else {
            unregisterNetworkListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkListener();
    }

    @Override
    public void initData() {
        super.initData();
        fab.setOnClickListener(this);
        voice.setOnClickListener(this);
        imSou.setOnClickListener(this);
        imageClose1.setOnClickListener(this);
        toolBar.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only lets the inner RecyclerView take nested scrolls when the outer view is at
                // the very top, which keeps the two views from both scrolling.
                if (scrollY == 0) {
                    mRecyclerView.setNestedScrollingEnabled(true);
                } else {
                    mRecyclerView.setNestedScrollingEnabled(false);
                }
                // The header shows only on a downward step of more than 9 px that ends beyond the
                // threshold; any other step hides it once at or above the threshold line. For
                // example, 470→500 shows it, while 475→480 (a step of 5) takes the else branch and
                // hides it because 480 <= 480.
                if (scrollY - oldScrollY > 9) { //down
                    if (scrollY > scrollThreshold) {
                        lyLinear.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (scrollY <= scrollThreshold) {
                        lyLinear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        voiceManager = new FlyTekVoiceManager(getContext());
        // Only the final recognized text is used, to open a search. Partial results and errors are
        // ignored.
        voiceManager.setCallBack(new FlyTekVoiceManager.IRecognizerCallBack() {
            @Override
            public void onResult(String text) {
                openSearch(text);
            }

            @Override
            public void onTransResult(RecognizerResult result) {

            }

            @Override
            public void onError() {

            }
        });
        voiceManager.start();
    }

    private void openSearch(String key) {
        // Null recognizer text opens nothing. The search screen is always opened with type "2".
        if (key != null) {
            Intent intent = new Intent(getActivity(), SearCompanyActivity.class);
            intent.putExtra("key", key);
            intent.putExtra("type", "2");
            startActivity(intent);
        }
    }

    @Override
    protected void lazyLoad() {
        showLoading();
        if(HttpUtils.isNetworkAvailable(getContext())){
            networkState = "1";
        }else{
            networkState = "2";
        }
        companyPresenter.loadDeepcheckProject(getActivity(), pageNum.toString(), "10");
        // This callback is shared by all later requests, so handleResult must use loadingMore to
        // tell replace from append.
        companyPresenter.setProjectCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                ProjectEntity entity = (ProjectEntity) data;
                handleResult(entity);
            }

            public void handleResult(ProjectEntity entity) {
                // Also scrolls to top and clears the stored refresh flag, whatever the response
                // contains.
                networkState = "2";
                scrollToTop();
                UserUtils.setNeedRefresh(getContext(), false);
                // With a null entity or list, the empty view is shown, and both projects and
                // pageNum are left unchanged.
                if (entity == null || entity.getList() == null) {
                    Toast.makeText(getContext(), "搜索历史记录为空", Toast.LENGTH_LONG).show();
                    linearEmpty.setVisibility(View.VISIBLE);
                } else {
                    if (loadingMore) {
                        // In append mode an empty page marks the list as finished and keeps the
                        // existing rows.
                        if (entity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            projects.addAll(entity.getList());
                        }
                    } else {
                        // In replace mode an empty page clears the list and swaps the history
                        // label for the empty view.
                        if (entity.getList().size() == 0) {
                            //数据为0，清空历史数据
                            projects.clear();
                            linearEmpty.setVisibility(View.VISIBLE);
                            tvLishi.setVisibility(View.GONE);
                        } else {
                            if(projects != null){
                                projects.clear();
                            }
                            if(entity.getList().size()>0){
                                tvLishi.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                                projects.addAll(entity.getList());
                            }
                        }
                    }
                    // Incremented even when the page was empty, as long as the list object was
                    // non-null.
                    pageNum++;
                    //初始化adapter，并添加到recycleView中
                    if (recyclerAdapter == null || mRecyclerView.getAdapter() != recyclerAdapter) {
                        projectAdapter = new ProjectSearchAdapter(getActivity(), projects);
                        recyclerAdapter = new LRecyclerViewAdapter(projectAdapter);
                        // 设置数据
                        mRecyclerView.setAdapter(recyclerAdapter);
                    }
                    recyclerAdapter.getInnerAdapter().notifyDataSetChanged();

                    // The click listener is replaced on every response. The position indexes
                    // projects directly. Opening the detail screen needs a login and a non-empty
                    // depth-check access value; string concatenation turns a null id or name into
                    // the text "null".
                    recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if(checkLogin(true)){
                                if (! StringUtils.isEmpty(UserUtils.getDepthCheckAccess(getContext())))
                                {
                                    Bundle bundle = new Bundle();
                                    Intent intent = new Intent(getActivity(), DepthOfAmedicalActivity.class);
                                    bundle.putString("company_id", (projects.get(position).getEnterpriseId()) + "");
                                    bundle.putString("companyName", projects.get(position).getOrgName() + "");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else  {
                                    ToastUtils.show(getContext(), "您当前暂时不能使用深度体检功能!");
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int status, String message) {
                scrollToTop();
                linearEmpty.setVisibility(View.VISIBLE);
                networkState = "2";
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fab:
                intent = new Intent(getActivity(), SearCompanyActivity.class);
                intent.putExtra("key", "示例公司");
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.im_sou:
                intent = new Intent(getActivity(), SearCompanyActivity.class);
                intent.putExtra("key", "示例公司");
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tool_bar:
                getActivity().finish();
            case R.id.image_close1:
                getActivity().finish();
                break;
            case R.id.voice:
                // Starts listening. The recognized text comes back through onResult and then goes
                // to openSearch.
                voiceManager.startRecognition();
                break;
        }
    }

    private NetworkChange.OnNetWorkChange networkListener = new NetworkChange.OnNetWorkChange() {
        @Override
        public void onChange(int wifi, int mobile, int none, int oldType, int newType) {
            // Reloads only on a change from no connection to any connection while networkState is
            // "2". It clears the rows first and then requests page 1; loadingMore is left as it
            // was.
            if(oldType == none && newType != none && networkState.equals("2")){
                pageNum = 1;
                projects.clear();
                if (recyclerAdapter != null) {
                    recyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                }
                companyPresenter.loadDeepcheckProject(getActivity(), pageNum.toString(), "10");
            }
        }
    };

    /**
     * Adds to the NetworkChange singleton; onVisibilityChanged and onPause call the matching
     * removal.
     */
    private void registerNetworkListener() {
        NetworkChange.getInstance().addListener(networkListener);
    }

    private void unregisterNetworkListener() {
        NetworkChange.getInstance().removeListener(networkListener);
    }

    @Override
    public void onDestroy() {
        if (voiceManager != null) {
            voiceManager.stop();
        }
        if (companyPresenter != null) {
            companyPresenter.disposeAll();
        }
        super.onDestroy();
    }
}
