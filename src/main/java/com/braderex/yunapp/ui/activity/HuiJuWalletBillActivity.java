/*
 * Shows a paged list of wallet bill records on top of RefreshActivity's pull-to-refresh list.
 * initData creates the presenter, requests page pageNumber with a page size of 10, and registers
 * one callback that serves every page. The loadingMore flag, set by loadFirstPage or loadNextPage,
 * tells that callback whether to replace the list and rebuild the adapter or to append to it.
 * pageNumber advances after each non-null response.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiJuWalletRecordBean;
import com.braderex.yunapp.presenter.WalletPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.HuiJuWalletBillAdapter;

import java.util.ArrayList;
import java.util.List;

public class HuiJuWalletBillActivity extends RefreshActivity {
  @BindView(R.id.tool_bar) Toolbar toolBar;
  @BindView(R.id.empty_view) public LinearLayout empty_view;


  private WalletPresenter billPresenter;
  private HuiJuWalletRecordBean recordBean;
  /**
   * Mutable list given to the adapter; a refresh clears and refills it, and load-more appends to
   * it.
   */
  private List<HuiJuWalletRecordBean.RecordListBean> records = new ArrayList<>();

  /********************余额账单adapter***************/
  private HuiJuWalletBillAdapter adapter;

  @Override protected boolean useImmersionBar() {
    return false;
  }


  @Override public void initViews() {
    super.initViews();
    //设置沉浸式状态栏
    setStatusBarTransparent(toolBar);
    toolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        HuiJuWalletBillActivity.this.finish();
      }
    });
    showLoading();
  }

  /**
   * Does nothing until initData has created the presenter and a first response has set recordBean.
   * After that it resets to page 1 and clears loadingMore, so the callback rebuilds the list.
   */
  @Override protected void loadFirstPage() {
    if (billPresenter != null) {
      loadingMore = false;
      // Ends the list's refresh state before the new request is sent; the reply arrives later
      // through the shared callback.
      mRecyclerView.refreshComplete(0);
      if (recordBean != null) {
        pageNumber = 1;
        billPresenter.loadWalletRecords(HuiJuWalletBillActivity.this, pageNumber + "", "10");
      }
    }
  }

  /**
   * Requests the page after the last one loaded, because each success already incremented
   * pageNumber; skipped until a first response exists.
   */
  @Override protected void loadNextPage() {
    if (billPresenter != null && recordBean != null) {
      loadingMore = true;
      billPresenter.loadWalletRecords(this, pageNumber + "", "10");
    }
  }

  @Override public void initData() {
    billPresenter = new WalletPresenter();
    billPresenter.loadWalletRecords(HuiJuWalletBillActivity.this, pageNumber + "", "10");
    billPresenter.setWalletRecordsCallBack(new IDataCallBack() {

      @Override public void onSuccess(Object data) {
        HuiJuWalletBillActivity.this.hideLoading();
        HuiJuWalletBillActivity.this.finishRefresh();
        if (data != null) {
          recordBean = ((HuiJuWalletRecordBean) data);
          if(loadingMore){//加载更多
            if(recordBean.list==null&&!loadingMore){
              empty_view.setVisibility(View.VISIBLE);
            }else if(recordBean.list!=null&&!loadingMore&&recordBean.list.size()==0){
              empty_view.setVisibility(View.VISIBLE);
            }else if(recordBean.list==null||recordBean.list.size()==0){//无更多数据
              // An empty or missing page is passed to the list through setNoMore, and pageNumber
              // is still incremented below.
              mRecyclerView.setNoMore(true);
            }else {//给list加数据
              // Appends the new page and notifies the LRecyclerViewAdapter wrapper so the added
              // rows are drawn.
              records.addAll(recordBean.list);
              recyclerAdapter.notifyDataSetChanged();
            }
          }else {
            //刷新
            records.clear();
            // Refresh path: a null page list leaves records empty, and a new inner adapter and
            // wrapper are then built around records.
            if(recordBean.list!=null){
              records.addAll(recordBean.list);
            }
            // For example, a first page with zero records shows the empty layout, and a page with
            // 3 records hides it.
            empty_view.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            //账单列表设置数据
            adapter = new HuiJuWalletBillAdapter(HuiJuWalletBillActivity.this, records);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(HuiJuWalletBillActivity.this));
            recyclerAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(recyclerAdapter);
            //查看更多
            adapter.setOnMoreClickListener(new HuiJuWalletBillAdapter.OnMoreClickListener() {
              @Override public void OnMoreClick(int position,List<HuiJuWalletRecordBean.RecordListBean> list) {
                // Toggles the record's isMore flag: a non-empty value other than "0" becomes "0",
                // while null, empty or "0" becomes "1". List.set returns the element it replaces,
                // which here is the same record, so the assignment changes that record in place.
                // The position indexes records, not the list argument.
                if(!StringUtils.isEmpty(records.get(position).isMore)&&!"0".equals(records.get(position).isMore)){
                  records.set(position,records.get(position)).isMore = "0";
                }else {
                  records.set(position,records.get(position)).isMore = "1";
                }
                adapter.setRecords(records);
              }
            });
          }
          //页码
          pageNumber++;
        } else {
          // Null data shows the empty layout and leaves pageNumber unchanged.
          empty_view.setVisibility(View.VISIBLE);
        }


      }

      // Errors keep whatever is already listed; the empty layout appears only if no record has
      // been loaded yet.
      @Override public void onError(int error, String msg) {
        HuiJuWalletBillActivity.this.hideLoading();
        HuiJuWalletBillActivity.this.finishRefresh();
        if (records.isEmpty()) {
          empty_view.setVisibility(View.VISIBLE);
        }

      }
    });


  }

  @Override public int getLayoutId() {
    return R.layout.activity_huiju_wallet_bill;
  }
}
