/*
 * Shows the user's patent renewal orders as a paged list with pull-to-refresh and
 * pull-to-load-more. Every fetch asks PatentRenewPresenter2 for a page of 10. The presenter
 * replies through showRenewList or showError. isLoadingMore and pageNo, set when a request is
 * made, decide which indicator is finished and whether the reply replaces the list or is appended
 * to it. initView creates the presenter, which onResume needs, and each resume reloads page 1.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.presenter.view.PatentRenewView2;
import com.braderex.yunapp.presenter.PatentRenewPresenter2;
import com.braderex.yunapp.util.DateUtils;
import com.braderex.yunapp.model.CompanyRenewListResult;
import com.braderex.yunapp.ui.adapter.base.holder.ViewHolder;
import com.braderex.yunapp.ui.adapter.base.CommonAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyPatentRenewActivity extends BaseActivity implements ItemClickListener, PatentRenewView2 {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @BindView(R.id.refresh_view)
    SHSwipeRefreshLayout refreshView;

    @BindView(R.id.error_data_txt)
    TextView errorDataTxt;

    public PatentRenewPresenter2 presenter;

    /**
     * Next page to ask for on load-more. It starts at 2 because refreshes fetch page 1, and it
     * only advances when a load-more reply arrives.
     */
    private int pageNo = 2;

    /**
     * Records whether the last request was a load-more, so the reply handlers know whether to
     * append and which indicator to stop.
     */
    private boolean isLoadingMore;
    private CommonAdapter<CompanyRenewListResult.Page.ListBean> adapter;

    /**
     * Replaced by the server's list on a refresh. Load-more pages are added to it, and the adapter
     * built over it is then notified.
     */
    private List<CompanyRenewListResult.Page.ListBean> renewList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patent_renew;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resets paging and reloads page 1, so a list grown by load-more
        // falls back to its first 10 items.
        isLoadingMore = false;
        pageNo = 2;
        presenter.getRenewList("1", "10" , this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {
        // The presenter must exist before onResume runs, because onResume calls it directly.
        presenter = new PatentRenewPresenter2(this);
        presenter.getRenewList("1", "10" , this);
    }

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null){
            bar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        refreshView.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // onRefresh requests page 1 and marks the result as a replacement. onLoading requests
                // pageNo and marks it as an append.
                if (presenter != null){
                    presenter.getRenewList("1", "10" , MyPatentRenewActivity.this);
                    isLoadingMore = false;
                    pageNo = 2;
                }
            }

            @Override
            public void onLoading() {
                if (presenter != null){
                    // The page number is sent as a string, for example "2" on the first load-more
                    // after a refresh.
                    presenter.getRenewList(pageNo + "", "10" , MyPatentRenewActivity.this);
                    isLoadingMore = true;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float v, int i) {

            }

            @Override
            public void onRefreshPulStateChange(float v, int i) {

            }
        });



    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void showRenewList(CompanyRenewListResult companyRenewListResult) {
        if (refreshView != null){
            if (isLoadingMore){
                refreshView.finishLoadmore();
                // Example: after a refresh pageNo is 2; a load-more asks for page 2, and its reply
                // raises pageNo to 3 for the next pull.
                pageNo++;
            }else{
                refreshView.finishRefresh();
            }
        }
        // A reply with no page shows the empty-data text only when nothing is listed yet, so
        // earlier rows stay visible.
        if (companyRenewListResult.getPage() == null){
            if (renewList == null || renewList.size() ==  0){
                errorDataTxt.setVisibility(View.VISIBLE);
            }
            refreshView.finishLoadmore();
            return;
        }
        // A load-more reply that arrives before any adapter exists is handled as a replacement.
        if (isLoadingMore && adapter != null){
            renewList.addAll(companyRenewListResult.getPage().getList());
            adapter.notifyDataSetChanged();
        }else{
            // Each replacement builds a new adapter over the new list rather than reusing the old
            // one.
            renewList = companyRenewListResult.getPage().getList();
            adapter = new CommonAdapter<CompanyRenewListResult.Page.ListBean>(this, R.layout.item_patent_renew,renewList) {
                @Override
                protected void convert(ViewHolder holder, CompanyRenewListResult.Page.ListBean listBean, int position) {
                    holder.setText(R.id.tv_dingdan, listBean.getOrderNo());
                    holder.setText(R.id.item_pr_name, listBean.getApplyGoodsName());
                    try {
                        // The pattern "###" prints whole numbers with no grouping, rounding
                        // half-even; for example 99.6 prints as "100" and 1234.5 prints as "1234".
                        DecimalFormat decimalFormat = new DecimalFormat("###");
                        holder.setText(R.id.item_pr_type_moneny, Html.fromHtml("&yen") + " " + decimalFormat.format(listBean.getTotalAmount()));
                        holder.setText(R.id.item_pr_type_monenyed, Html.fromHtml("&yen") + " " + decimalFormat.format(listBean.getPrice()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.setText(R.id.item_pr_type_moneny, "--");
                        holder.setText(R.id.item_pr_type_monenyed, "--");
                    }
                    holder.setText(R.id.item_pr_nub, "" + listBean.getQuantity());
                    holder.setText(R.id.item_pr_apply_time, listBean.getCreateTimeFormat());
                    holder.setText(R.id.item_pr_renew_time, DateUtils.formatDate(Long.valueOf(listBean.getRenewStartTime())) + "至" + DateUtils.formatDate(Long.valueOf(listBean.getRenewEndTime())));
                    // The state text is cleared first, so a reused row shows no status when the
                    // code is outside 0 to 9.
                    ViewHolder vh = holder.setText(R.id.item_pr_state, "");
                    // Status codes 0 to 9 each map to a fixed label; only 0 (green) and 2 and 5
                    // (orange) also set a color.
                    if (listBean.getOrderDealStatus() == 0) {
                        vh.setText(R.id.item_pr_state, "续费成功");
                        vh.setTextColor(R.id.item_pr_state, Color.parseColor("#48b55c"));
                    } else if (listBean.getOrderDealStatus() == 1) {
                        vh.setText(R.id.item_pr_state, "处理中");
                    } else if (listBean.getOrderDealStatus() == 2) {
                        vh.setText(R.id.item_pr_state, "审核中");
                        vh.setTextColor(R.id.item_pr_state, Color.parseColor("#ff9400"));
                    } else if (listBean.getOrderDealStatus() == 3) {
                        vh.setText(R.id.item_pr_state, "审核不通过");
                    } else if (listBean.getOrderDealStatus() == 4) {
                        vh.setText(R.id.item_pr_state, "补差价");
                    } else if (listBean.getOrderDealStatus() == 5) {
                        vh.setText(R.id.item_pr_state, "审核中已补差价）");
                        vh.setTextColor(R.id.item_pr_state, Color.parseColor("#ff9400"));
                    } else if (listBean.getOrderDealStatus() == 6) {
                        vh.setText(R.id.item_pr_state, "处理中，请联系客服提交恢复");
                    } else if (listBean.getOrderDealStatus() == 7) {
                        vh.setText(R.id.item_pr_state, "退款申请中");
                    } else if (listBean.getOrderDealStatus() == 8) {
                        vh.setText(R.id.item_pr_state, "退款处理中");
                    } else if (listBean.getOrderDealStatus() == 9) {
                        vh.setText(R.id.item_pr_state, "已退款");
                    }
                }
            };

            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showError(String tips) {
        // Finishes whichever indicator the last request started. pageNo is not advanced, so the
        // next load-more asks for the same page again.
        if (isLoadingMore){
            refreshView.finishLoadmore();
        }else{
            refreshView.finishRefresh();
        }
        if (tips != null){
            Toast.makeText(this,tips,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemPayClick(View view, int position) {
        // Opens the payment screen without passing the tapped position or order.
        Intent intent = new Intent(this, PatentRenewPayActivity.class);
        startActivity(intent);
    }
}
