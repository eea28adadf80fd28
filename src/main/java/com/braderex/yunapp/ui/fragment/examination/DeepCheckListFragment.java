/*
 * Lists deep-check projects in pages with pull-to-refresh, load-more and a time-range filter
 * popup, and opens a PDF download dialog when a project is tapped. Requests go through
 * CompanySearchPresenter.loadDeepcheckProject with the page index, a page size of "10" and
 * dateFilter. The presenter's data callback casts each result to ProjectEntity and passes it to
 * onProjectLoaded, which merges it into projects according to loadingMore. Choosing a filter row
 * sets dateFilter and forces a refresh from page 1. initView has to run before initData and
 * lazyLoad, since they rely on the presenter and adapters it creates.
 */
package com.braderex.yunapp.ui.fragment.examination;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerFliterEntity;
import com.braderex.yunapp.search.bean.ProjectEntity;
import com.braderex.yunapp.search.presenter.CompanySearchPresenter;
import com.braderex.yunapp.ui.adapter.DeepCheckListAdapter;
import com.braderex.yunapp.ui.adapter.YunFilterAdapter;
import com.braderex.yunapp.ui.view.DownLoadPDFDialog;

import java.util.ArrayList;
import java.util.List;

public class DeepCheckListFragment extends BaseBindingFragment {
    @BindView(R.id.recylerview)
    LRecyclerView mRecyclerView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.iv_time)
    ImageView iv_time;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.layout_empty)
    RelativeLayout mEmptyView;
    /**
     * Wraps projectAdapter so LRecyclerView can supply its refresh header and load-more footer;
     * data change notifications target the inner adapter.
     */
    private LRecyclerViewAdapter wrapperAdapter;
    private DeepCheckListAdapter projectAdapter;
    /**
     * Page to request next. refreshList resets it to 1 and onProjectLoaded increments it whenever
     * the list is non-null: page "1" on refresh, then "2", "3" on each load-more.
     */
    protected Integer pageIndex = 1;//请求页默认第一页
    /**
     * Read by onProjectLoaded to decide between appending (true) and replacing (false); set right
     * before each request.
     */
    protected boolean loadingMore = false;
    private CompanySearchPresenter projectPresenter;
    /**
     * Shared with projectAdapter and only changed in place, so the adapter always renders this
     * same list.
     */
    private List<ProjectEntity.MyList> projects = new ArrayList<>();
    /**
     * Position in this array equals the filter row position and the switch case below.
     */
    private static final String[] TIME_OPTIONS = {"全部动态", "7天内", "15天内", "30天内"};
    /**
     * Time-range argument: empty means no limit, otherwise "7", "15" or "30".
     */
    private String dateFilter = "";
    /**
     * Holds the popup only while it is showing; reset to null by the dismiss listener.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private YunFilterAdapter filterAdapter;
    /**
     * Key 1 remembers the selected time option position; reading a missing key gives 0.
     */
    private SparseArray<Integer> filterSelections = new SparseArray<>(2);

    public static DeepCheckListFragment newInstance() {
        return new DeepCheckListFragment();
    }

    @Override
    protected void lazyLoad() {
        // Requests the current page with the current filter.
        projectPresenter.loadDeepcheckProject(getActivity(), pageIndex.toString(), "10", dateFilter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_list;
    }

    @Override
    public void initView() {
        projectPresenter = new CompanySearchPresenter<>();
        projectPresenter.setProjectCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object t) {
                // The cast assumes the presenter delivers a ProjectEntity through this callback.
                onProjectLoaded((ProjectEntity) t);
            }

            @Override
            public void onError(int code, String msg) {
                // Ends the running header or footer animation. pageIndex is unchanged on error, so
                // the next load-more repeats the same page.
                finishRefreshing();
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });
        projectAdapter = new DeepCheckListAdapter(getContext(), projects);
        // Forwards the tapped project's id to the PDF dialog.
        projectAdapter.setOnItemClickListener(new DeepCheckListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                showPdfDialog(id);
            }
        });
        wrapperAdapter = new LRecyclerViewAdapter(projectAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        List<FindServerFliterEntity.FliterEntity> fliterEntities = new ArrayList<>();
        // One row per time option in array order, keeping row position equal to the TIME_OPTIONS
        // index.
        for (int i = 0; i < TIME_OPTIONS.length; i++) {
            FindServerFliterEntity.FliterEntity fliterEntity = new FindServerFliterEntity.FliterEntity();
            fliterEntity.categoryName = TIME_OPTIONS[i];
            fliterEntities.add(fliterEntity);
        }
        filterAdapter = new YunFilterAdapter(getContext(), fliterEntities);
        filterAdapter.setOnItemClickListener(new YunFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FindServerFliterEntity.FliterEntity item, int position) {
                //修改selections的值
                filterSelections.put(1, position);
                // Example: tapping row 3 sets dateFilter "30" and the label "30天内"; an unmatched
                // position falls to default and keeps the old dateFilter.
                switch (position) {
                    case 0:
                        //全部
                        dateFilter = "";
                        break;
                    case 1:
                        //7天内
                        dateFilter = "7";
                        break;
                    case 2:
                        //15天内
                        dateFilter = "15";
                        break;
                    case 3:
                        //30天内
                        dateFilter = "30";
                        break;
                    default:
                        break;
                }
                tv_time.setText(TIME_OPTIONS[position]);
                dismissFilterPopup();
                // forceToRefresh fires the refresh listener registered in initData, which calls
                // refreshList and reloads page 1 with the new filter.
                mRecyclerView.forceToRefresh();
            }
        });

    }

    /**
     * Merges one page into projects. A non-null list is appended when loadingMore is true and
     * replaces the old rows otherwise; in both cases pageIndex then advances.
     */
    public void onProjectLoaded(ProjectEntity projectEntity) {
        if (projectEntity.getList() != null) {
            if (loadingMore) {
                // An empty page while loading more means there is nothing further, so the footer
                // is told there are no more items.
                if (projectEntity.getList().size() == 0) {
                    mRecyclerView.setNoMore(true);
                } else {
                    projects.addAll(projectEntity.getList());
                }
            } else {
                // An empty first page wipes old rows and shows the empty layout.
                if (projectEntity.getList().size() == 0) {
                    mRecyclerView.setEmptyView(mEmptyView);
                    projects.clear();
                } else {
                    projects.clear();
                    projects.addAll(projectEntity.getList());
                }
            }
            // Incremented even for an empty page, so the next load-more requests the following
            // page number.
            pageIndex++;
            wrapperAdapter.getInnerAdapter().notifyDataSetChanged();
        } else {
            // A null list keeps projects and pageIndex as they were and only shows the empty
            // layout.
            mRecyclerView.setEmptyView(mEmptyView);
        }
        finishRefreshing();
    }

    @Override
    public void initData() {
        // Until this runs there are no refresh or load-more listeners, so gestures start no
        // requests.
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(getContext()));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreList();
            }
        });
        rl_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the time control again closes an open popup; the dismiss listener then
                // resets the arrow and the text color.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Highlights the previously chosen row, defaulting to the first one.
                    int position1 = filterSelections.get(1, 0);
                    filterAdapter.setSelectedPosition(position1);
                    showFilterPopup(filterAdapter);
                    iv_time.setImageResource(R.mipmap.icon_radar_arrow_up);
                    tv_time.setTextColor(Color.parseColor("#FF9400"));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter disposes its work before super.onDestroy() runs.
        projectPresenter.disposeAll();
        super.onDestroy();
    }

    private void showFilterPopup(YunFilterAdapter filterAdapter) {
        // Inflated on first use and reused; a fresh PopupWindow is still created on every call.
        if (popupView == null) {
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_filter, null);
        }
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(filterAdapter);
        // The dismiss listener hides this list, so it is shown again on each open.
        recyclerView.setVisibility(View.VISIBLE);
        ImageView img_up = (ImageView) popupView.findViewById(R.id.img_up);
        img_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        View view_down = popupView.findViewById(R.id.view_down);
        view_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Matches the screen width, wraps the filter rows in height, and drops down from
        // ll_filter.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        // A background drawable is needed for the popup's outside-touch handling; transparent
        // keeps it invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);//点击外部消失
        popupWindow.setTouchable(true); //设置可点击
        popupWindow.setAnimationStyle(0);
        popupWindow.setClippingEnabled(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recylerview);
                recyclerView.setVisibility(View.INVISIBLE);
                // Null tells rl_time's toggle and dismissFilterPopup that nothing is showing.
                popupWindow = null;
                iv_time.setImageResource(R.mipmap.icon_radar_arrow_down);
                tv_time.setTextColor(Color.parseColor("#333333"));
            }
        });
        popupWindow.showAsDropDown(ll_filter);
        // Set after showAsDropDown. ACTION_OUTSIDE events are consumed by returning true, and all
        // other events return false to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    LogUtil2.log("ACTION_OUTSIDE");
                    return true;
                }
                LogUtil2.log("setTouchInterceptor");
                return false;
            }
        });
    }

    private void dismissFilterPopup() {
        // No effect when the popup is absent or already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    protected void finishRefreshing() {
        // Either branch ends the header or footer animation with refreshComplete(0); a view
        // already cleared by unbind is skipped.
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (mRecyclerView != null && loadingMore) {
            mRecyclerView.refreshComplete(0);
        }
    }

    protected void refreshList() {
        // These resets make onProjectLoaded replace projects and restart counting at page 1.
        loadingMore = false;
        pageIndex = 1;
        projectPresenter.loadDeepcheckProject(getActivity(), pageIndex.toString(), "10", dateFilter);
    }

    protected void loadMoreList() {
        // Uses the existing pageIndex, which already names the page after the last one loaded.
        loadingMore = true;
        projectPresenter.loadDeepcheckProject(getActivity(), pageIndex.toString(), "10", dateFilter);
    }

    private void showPdfDialog(String id) {
        // The child manager ties the dialog to this fragment rather than to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DownLoadPDFDialog downLoadPDFDialog = new DownLoadPDFDialog();
        Bundle bundle = new Bundle();
        // The dialog receives the project id as "company_id", "TYPEID" set to "0", and the user's
        // email.
        bundle.putString("company_id", id);
        bundle.putString("TYPEID", "0");
        bundle.putString("EMAIL", UserUtils.getEmail(getContext()));
        downLoadPDFDialog.setArguments(bundle);
        // An existing dialog under the same tag is removed in the same transaction, so only the
        // new one is added.
        DownLoadPDFDialog fragment = (DownLoadPDFDialog) fragmentManager.findFragmentByTag("report_pdf_dialog");
        if (fragment != null) {
            transaction.remove(fragment);
        }
        transaction.add(downLoadPDFDialog, "report_pdf_dialog");
        transaction.commit();
    }
}
