/*
 * Lists the user's renewal orders in a RecyclerView, requesting page 1 with 10 items through
 * CompanyRenewPresenter. The presenter's IDataCallBack either shows an empty placeholder or fills
 * the list. A load with loadMore unset builds a new CommonAdapter over the returned list, while a
 * load with loadMore set appends to renewList and refreshes the existing adapter. Each row shows
 * order number, goods name, amounts, quantity, dates and a status text coloured by its status
 * code. onResume repeats the request, and onDestroy calls disposeAll on the presenter.
 */
package com.braderex.yunapp.ui.activity.person;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DateUtils2;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.presenter.CompanyRenewPresenter;
import com.braderex.yunapp.ui.adapter.recyclerview.CommonAdapter;
import com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder;
import com.braderex.yunapp.ui.mine.CompanyRenewListResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 续费列表
 */
@Deprecated
public class MyPatentRenewActivity extends BaseActivity implements RecyclerViewItemClickListener {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    /**
     * onResume calls this without a null check, so it must be created in initData before the first
     * onResume.
     */
    public CompanyRenewPresenter renewPresenter;
    private int pageNum = 2;

    private CommonAdapter adapter;
    /**
     * Backing list for the adapter. A non-loadMore result replaces this reference, and the adapter
     * is rebuilt over the new list.
     */
    private List<CompanyRenewListResult.Page.ListBean> renewList = new ArrayList<>();
    /**
     * When true, results are appended and the existing adapter is refreshed. When false, the list
     * and the adapter are both replaced.
     */
    private boolean loadMore;

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(), "xiangqingxufei");
        setStatusBarTransparent(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declares that the RecyclerView's own size does not depend on its contents, so data
        // changes do not resize it.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // Vertical divider between rows, drawn with the custom_divider drawable instead of the
        // default one.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.custom_divider);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 with 10 items on every resume, so returning from another screen refreshes
        // the list. Together with the request in initData, a fresh start can send two loads.
        renewPresenter.loadRenewList(1 + "", 10 + "", this);
    }

    @Override
    public void initData() {
        renewPresenter = new CompanyRenewPresenter();
        renewPresenter.loadRenewList("1", "10", this);
        renewPresenter.setCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                CompanyRenewListResult requestInfoList = (CompanyRenewListResult) data;
                // A result with no page shows the empty view only when nothing is listed yet.
                // Otherwise the current rows stay on screen.
                if (requestInfoList.getPage() == null) {
                    if (renewList == null || renewList.size() == 0) {
                        linearEmpty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Appending needs an adapter created by an earlier non-loadMore result.
                    if (loadMore) {
                        renewList.addAll(requestInfoList.getPage().getList());
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        // The adapter wraps this exact list object. Later appends through
                        // renewList therefore reach the adapter's data.
                        renewList = requestInfoList.getPage().getList();
                        adapter = new CommonAdapter<CompanyRenewListResult.Page.ListBean>(MyPatentRenewActivity.this, R.layout.item_patent_renew, renewList) {
                            @Override
                            protected void convert(ViewHolder holder, CompanyRenewListResult.Page.ListBean info, int position) {
                                holder.setText(R.id.tv_dingdan, info.getOrderNo());
                                holder.setText(R.id.item_pr_name, info.getApplyGoodsName());
                                try {
                                    // The pattern "###" prints whole numbers only. DecimalFormat's
                                    // default HALF_EVEN rounding turns 1234.5 into 1234 and 1235.5
                                    // into 1236.
                                    DecimalFormat df = new DecimalFormat("###");
                                    // The currency sign comes from Html.fromHtml applied to an
                                    // HTML entity and is placed before each amount.
                                    holder.setText(R.id.item_pr_type_moneny, Html.fromHtml("&yen") + " " + df.format(info.getTotalAmount()));
                                    holder.setText(R.id.item_pr_type_monenyed, Html.fromHtml("&yen") + " " + df.format(info.getPrice()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    holder.setText(R.id.item_pr_type_moneny, "--");
                                    holder.setText(R.id.item_pr_type_monenyed, "--");
                                }
                                holder.setText(R.id.item_pr_nub, info.getQuantity() + "");
                                holder.setText(R.id.item_pr_apply_time, info.getCreateTimeFormat());
                                // The renew period: the start and end dates joined by "至".
                                // Long.valueOf throws on non-numeric times.
                                holder.setText(R.id.item_pr_renew_time, DateUtils2.formatDate(Long.valueOf(info.getRenewStartTime())) + "至" + DateUtils2.formatDate(Long.valueOf(info.getRenewEndTime())));
                                // Clears the status first. Codes outside 0 to 9 set no text, so
                                // without this a recycled row would keep its old status.
                                ViewHolder holderState = holder.setText(R.id.item_pr_state, "");
                                TextView stateView = (TextView) holder.itemView.findViewById(R.id.item_pr_state);
                                // The first time a row view is bound, its original text colours
                                // are saved in a tag keyed by the view id. Each bind restores
                                // them, so a colour set for status 0, 2 or 5 does not stay on a
                                // recycled row showing another status.
                                if (stateView.getTag(R.id.item_pr_state) == null) {
                                    stateView.setTag(R.id.item_pr_state, stateView.getTextColors());
                                }
                                stateView.setTextColor((ColorStateList) stateView.getTag(R.id.item_pr_state));
                                // （0-续费成功,1-处理中,2-审核中,3-审核不通过,4-补差价,5-审核中(已补差价),6-处理中，请联系客服提交恢复, 7-退款申请中,8-退款处理中,9-已退款）
                                if (info.getOrderDealStatus() == 0) {
                                    holderState.setText(R.id.item_pr_state, "续费成功");
                                    holderState.setTextColor(R.id.item_pr_state, Color.parseColor("#48b55c"));
                                } else if (info.getOrderDealStatus() == 1) {
                                    holderState.setText(R.id.item_pr_state, "处理中");
                                } else if (info.getOrderDealStatus() == 2) {
                                    holderState.setText(R.id.item_pr_state, "审核中");
                                    holderState.setTextColor(R.id.item_pr_state, Color.parseColor("#ff9400"));
                                } else if (info.getOrderDealStatus() == 3) {
                                    holderState.setText(R.id.item_pr_state, "审核不通过");
                                } else if (info.getOrderDealStatus() == 4) {
                                    holderState.setText(R.id.item_pr_state, "补差价");
                                } else if (info.getOrderDealStatus() == 5) {
                                    holderState.setText(R.id.item_pr_state, "审核中已补差价）");
                                    holderState.setTextColor(R.id.item_pr_state, Color.parseColor("#ff9400"));
                                } else if (info.getOrderDealStatus() == 6) {
                                    holderState.setText(R.id.item_pr_state, "处理中，请联系客服提交恢复");
                                } else if (info.getOrderDealStatus() == 7) {
                                    holderState.setText(R.id.item_pr_state, "退款申请中");
                                } else if (info.getOrderDealStatus() == 8) {
                                    holderState.setText(R.id.item_pr_state, "退款处理中");
                                } else if (info.getOrderDealStatus() == 9) {
                                    holderState.setText(R.id.item_pr_state, "已退款");
                                }

                            }
                        };
                        // Setting a new adapter replaces any earlier one, so each non-loadMore
                        // result rebuilds every row.
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Any error hides the list and shows the empty view, even when rows were loaded
                // before.
                linearEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemSubViewClick(View view, int position) {

        // Every sub-view click opens PatentRenewPayActivity without extras, whatever the position.
        startActivity(new Intent(this, PatentRenewPayActivity.class));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patent_renew;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the presenter.
        if (renewPresenter != null) {
            renewPresenter.disposeAll();
        }
    }
}
