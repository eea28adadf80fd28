/*
 * Base for activity screens that show a pull-to-refresh, load-more list. initViews sets a vertical
 * layout manager and the header and footer views. It routes pull-to-refresh to the subclass's
 * loadFirstPage and reaching the bottom to loadNextPage. Subclasses keep paging state in
 * loadingMore and pageNumber and supply recyclerAdapter themselves. When a load finishes, they
 * call finishRefresh to stop the progress indicator and hide loading.
 */
package com.braderex.yunapp.ui.activity.refresh;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.view.LoadingDialog;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public abstract class RefreshActivity extends BaseActivity {

    @BindView(R.id.list_view)
    public LRecyclerView mRecyclerView;

    protected LRecyclerViewAdapter recyclerAdapter;
    protected boolean loadingMore = false;
    protected Integer pageNumber = 1;
    /**
     * Created in initViews from LoadingDialog.create.
     */
    private Dialog loadingDialog;

    @Override
    public void initViews() {
        loadingDialog = LoadingDialog.create(this);
        // 创建一个线性布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more state first, so load-more works again after an earlier load
                // reached the end.
                mRecyclerView.setNoMore(false);
                loadFirstPage();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(this));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadingFooter(this));
    }

    /**
     * 停止刷新
     */
    protected void finishRefresh() {
        // Both branches end the progress state the same way; the null checks let this run safely
        // after the view binding has been cleared.
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (mRecyclerView != null && loadingMore) {
            mRecyclerView.refreshComplete(0);
        }
        hideLoading();
    }

    /**
     * Subclasses reload from the start here; it is called on pull-to-refresh.
     */
    protected abstract void loadFirstPage();

    /**
     * Subclasses fetch the following page here; it is called when the list scrolls to its
     * load-more footer.
     */
    protected abstract void loadNextPage();
}
