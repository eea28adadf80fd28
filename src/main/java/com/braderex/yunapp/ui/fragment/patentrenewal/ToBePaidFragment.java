/*
 * Lists orders loaded by PatentRenewalPresenter and lets each row open its detail page or start
 * invoicing. Load results reach the callback set in initView, which appends them to orders, the
 * list handed to PatentToBePaidAdapter. Null, empty or failed loads show the empty view instead.
 * An invoice tap stores the row index in position and asks InvoicePresenter for the account's
 * invoice subject. It then opens InvoiceDialogPageActivity for a result, which onActivityResult
 * ties back to that same index. initView must run before loadFirstPage, loadNextPage or lazyLoad,
 * because all three use orderPresenter.
 */
package com.braderex.yunapp.ui.fragment.patentrenewal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ContractSubjectBean;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.ToBePaidBean;
import com.braderex.yunapp.presenter.PatentRenewalPresenter;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.ui.activity.PatentOrderDetailActivity;
import com.braderex.yunapp.ui.activity.changeinvoice.InvoiceDetailInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.renewal.PatentToBePaidAdapter;
import com.braderex.yunapp.ui.fragment.transaction.InvoiceDialogPageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 待支付
 */
public class ToBePaidFragment extends RefreshFragment {

    @BindView(R.id.empty_view)
    public View mEmptyView;

    /**
     * Created in initView; it is null before that, so a load requested earlier would throw.
     */
    private PatentRenewalPresenter orderPresenter;
    private PatentToBePaidAdapter adapter;

    /**
     * Handed to PatentToBePaidAdapter in initView. It is only ever cleared or appended in place,
     * and each change is followed by recyclerAdapter.notifyDataSetChanged().
     */
    private List<ToBePaidBean> orders = new ArrayList<>();
    /**
     * onActivityResult reads this as the index of the order the returned invoice belongs to.
     * OnItemFaClick sets it to the tapped row.
     */
    private int position = 0;

    @BindView(R.id.text_1)
    public TextView text_1;

    /**
     * Created with the fragment so initView can attach its callbacks; disposed in onDestroyView
     * together with orderPresenter.
     */
    protected InvoicePresenter invoicePresenter = new InvoicePresenter();
    /**
     * Replaced in onActivityResult by the bean the invoice dialog returns, then stamped with the
     * matching order number.
     */
    FaPiaoBean invoiceBean = new FaPiaoBean();

    public static ToBePaidFragment newInstance() {
        return new ToBePaidFragment();
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        text_1.setText("您还没有待支付订单");
    }

    @Override
    protected void loadFirstPage() {
        // Resets the inherited paging fields and empties the list before requesting, so the
        // appending callback rebuilds the rows from scratch. Notifying right away removes stale
        // rows while the request is in flight.
        loadingMore = false;
        mRecyclerView.setNoMore(false);
        pageNumber = 0;
        orders.clear();
        recyclerAdapter.notifyDataSetChanged();
        orderPresenter.loadOrders(getContext());
    }

    @Override
    protected void loadNextPage() {
        // Marks this as a load-more; orders is not cleared, so the results are appended after the
        // current rows.
        loadingMore = true;
        orderPresenter.loadOrders(getContext());
    }

    @Override
    public void initView() {
        orderPresenter = new PatentRenewalPresenter();
        // Success goes through onListLoaded. Any error code just shows the empty view and leaves
        // orders untouched.
        orderPresenter.setOrdersCallback(new IDataCallBack<List<ToBePaidBean>>() {
            @Override
            public void onSuccess(List<ToBePaidBean> toBePaidBeen) {
                onListLoaded(toBePaidBeen);
            }

            @Override
            public void onError(int code, String errMsg) {
                mRecyclerView.setEmptyView(mEmptyView);
            }


            // Appends to orders; loadFirstPage clears it first, so a reload replaces the rows.
            public void onListLoaded(List<ToBePaidBean> patentOrderBeen) {
                if (patentOrderBeen != null) {
                    // Empty and null results both show the empty view without touching orders. For
                    // example, a reload that returns 0 items after loadFirstPage shows the empty
                    // view over the already cleared list.
                    if (patentOrderBeen.size() == 0) {
                        mRecyclerView.setEmptyView(mEmptyView);
                    } else {
                        orders.addAll(patentOrderBeen);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    mRecyclerView.setEmptyView(mEmptyView);
                }
            }
        });

        adapter = new PatentToBePaidAdapter(getContext(), orders);
        // recyclerAdapter, inherited from RefreshFragment, wraps the inner adapter and is the one
        // notified after every change to orders.
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        // Both gestures are disabled, so the user can neither pull to reload nor scroll to fetch
        // more.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        adapter.setOnItemClickListener(new PatentToBePaidAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<ToBePaidBean> orders, int solution) {
                Intent intent = new Intent(getContext(), PatentOrderDetailActivity.class);
                // Both extras are strings. solution is the tapped row's index into the list the
                // adapter passes back.
                intent.putExtra("orderNo", orders.get(solution).outTradeNo);
                intent.putExtra("listType", "2");
                startActivity(intent);
            }

            @Override
            public void OnItemFaClick(List<ToBePaidBean> orders, int solution) {
                final ToBePaidBean toBePaidBean = orders.get(solution);
                // Saved so onActivityResult can find this row after the invoice dialog returns.
                position = solution;
                String accountName = toBePaidBean.accountName;
                // Statuses "0" and "2" both fetch the account's invoice subject first. Any other
                // status, null included, goes straight to InvoiceDetailInfoActivity, and no
                // subject request is made for this tap.
                if ("0".equals(toBePaidBean.invoiceStatus)) {
                    invoicePresenter.getSubjectInvoice(getContext(), accountName);
                } else if ("2".equals(toBePaidBean.invoiceStatus)) {
                    invoicePresenter.getSubjectInvoice(getContext(), accountName);
                } else {
                    Intent intent = new Intent(getContext(), InvoiceDetailInfoActivity.class);
                    intent.putExtra("orderNo", toBePaidBean.outTradeNo);
                    intent.putExtra("orderTime", toBePaidBean.orderTime);
                    startActivity(intent);
                }
                // Replaced on every invoice tap, so onSuccess sees the bean captured for this tap
                // and re-checks its status to choose the extras.
                invoicePresenter.setGetSubjectInvoiceCallback(new IDataCallBack() {

                    @Override
                    public void onSuccess(Object o) {
                        ContractSubjectBean subjectBean = (ContractSubjectBean) o;
                        // Status "0" sends isInvoice "0" plus isPaidChangeInvoice "1", while
                        // status "2" sends isInvoice "1" without that flag. Both use request code
                        // 100, which onActivityResult matches.
                        if ("0".equals(toBePaidBean.invoiceStatus)) {
                            Intent intent = new Intent(getContext(), InvoiceDialogPageActivity.class);
                            intent.putExtra("isSpecialTicket", subjectBean.isSpecialTicket);
                            intent.putExtra("isPaperInvoice", subjectBean.isPaperInvoice);
                            intent.putExtra("isElectronicInvoice", subjectBean.isElectronicInvoice);
                            intent.putExtra("isInvoice", "0");
                            intent.putExtra("isPayPage", "1");
                            intent.putExtra("isPaidChangeInvoice","1");
                            intent.putExtra("order_num", toBePaidBean.outTradeNo);
                            startActivityForResult(intent,100);
                        } else if ("2".equals(toBePaidBean.invoiceStatus)) {
                            Intent intent = new Intent(getContext(), InvoiceDialogPageActivity.class);
                            intent.putExtra("isSpecialTicket", subjectBean.isSpecialTicket);
                            intent.putExtra("isPaperInvoice", subjectBean.isPaperInvoice);
                            intent.putExtra("isElectronicInvoice", subjectBean.isElectronicInvoice);
                            intent.putExtra("isInvoice", "1");
                            intent.putExtra("isPayPage", "1");
                            intent.putExtra("order_num", toBePaidBean.outTradeNo);
                            startActivityForResult(intent,100);
                        }
                    }

                    @Override
                    public void onError(int i, String errMsg) {
                        // Falls back to a fixed message when the server text is null or empty.
                        if (StringUtils.isEmpty(errMsg)) {
                            ToastUtils.showToast(getContext(), "发票信息获取失败，请稍后再试~");
                        } else {
                            ToastUtils.showToast(getContext(), errMsg);
                        }
                    }
                });

            }
        });

        // Set once for all rows; a successful invoice force-refreshes the list. Concatenating
        // errMsg with "" turns a null message into the text "null".
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                String successOrderNo = (String) o;
                ToastUtils.showToast(getContext(),"开票成功");
                mRecyclerView.forceToRefresh();
            }

            @Override
            public void onError(int i, String errMsg) {
                ToastUtils.showToast(getContext(),""+errMsg);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Unlike loadFirstPage, this neither clears orders nor resets paging, so the results are
        // appended to whatever is already listed.
        orderPresenter.loadOrders(getContext());
    }

    @Override
    public void onDestroyView() {
        // Both presenters are disposed before the superclass tears down the view.
        orderPresenter.disposeAll();
        invoicePresenter.disposeAll();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_patent_to_be_paid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 100 with result code 666. position still holds the index saved
        // by OnItemFaClick, so a tap on row 3 stamps the returned bean with
        // orders.get(3).outTradeNo.
        if(requestCode == 100 && resultCode == 666){
            invoiceBean = (FaPiaoBean) data.getSerializableExtra("bean");
            ToBePaidBean solutionInfo = orders.get(position);
            invoiceBean.orderNo = solutionInfo.outTradeNo;
        }
    }
}
