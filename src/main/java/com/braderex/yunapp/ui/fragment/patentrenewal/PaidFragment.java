/*
 * Shows a paged list of patent renewal orders fetched with list type "1", ten rows a page, with
 * actions for order details, invoices, a refund call dialog and a complete-information screen.
 * Responses from PatentRenewalPresenter go to handleRenewalList, which replaces payList for a
 * first page or appends to it for a later one, then advances pageNumber. Invoice clicks with
 * invoiceStatus "0" look up the account's invoice options through InvoicePresenter before opening
 * InvoiceDialogPageActivity for a result, and other statuses open the invoice detail screen. The
 * isComplete argument read in initData is handed to PatentPaidAdapter when initView builds it.
 */
package com.braderex.yunapp.ui.fragment.patentrenewal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ContractSubjectBean;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.PatentRenewalListBean;
import com.braderex.yunapp.presenter.PatentRenewalPresenter;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;
import com.braderex.yunapp.ui.activity.PatentOrderDetailActivity;
import com.braderex.yunapp.ui.activity.changeinvoice.InvoiceDetailInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.renewal.PatentPaidAdapter;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.dialog.patentrenew.PatentRenewCallDialog;
import com.braderex.yunapp.ui.fragment.transaction.InvoiceDialogPageActivity;

import java.util.ArrayList;
import java.util.List;

public class PaidFragment extends RefreshFragment {
    @BindView(R.id.empty_view)
    public View mEmptyView;
    @BindView(R.id.list_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.text_1)
    public TextView text_1;
    private PatentRenewalPresenter renewalPresenter;

    /**
     * bundle may carry the boolean "isComplete", which ends up in PatentPaidAdapter. A null
     * bundle is allowed.
     */
    public static PaidFragment newInstance(Bundle bundle) {
        PaidFragment paidFragment = new PaidFragment();
        paidFragment.setArguments(bundle);
        return paidFragment;
    }

    /**
     * Shared by reference with paidAdapter. handleRenewalList changes it in place, and
     * onActivityResult reads a row from it by selectedIndex.
     */
    private List<PatentRenewalListBean.PayBean> payList = new ArrayList<>();
    private PatentPaidAdapter paidAdapter;

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getBoolean returns false when the key is absent, and a null bundle leaves isComplete
            // at its default of false.
            isComplete = arguments.getBoolean("isComplete");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        text_1.setText("您还没有已支付订单");
    }

    @Override
    protected void loadFirstPage() {
        // Clearing loadingMore makes handleRenewalList replace the rows instead of appending.
        // Resetting noMore lets loading more resume after an earlier empty page set it.
        loadingMore = false;
        mRecyclerView.setNoMore(false);
        pageNumber = 0;
        // Paging restarts at 0. For example, after three successful pages pageNumber is 3, and
        // this call asks for page "0".
        renewalPresenter.getRenewalList(this.getContext(), "1", pageNumber.toString(), "10");
    }

    @Override
    protected void loadNextPage() {
        loadingMore = true;
        // Sends the current pageNumber unchanged. Only handleRenewalList increments it, so a call
        // after a failed request asks for the same page again.
        renewalPresenter.getRenewalList(this.getContext(), "1", pageNumber.toString(), "10");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_patent_paid;
    }

    /**
     * Passed by value to the adapter only when initView builds it. It reaches the adapter only if
     * initData has already run, and the adapter never sees a change made after that.
     */
    private boolean isComplete;

    @Override
    public void initView() {
        renewalPresenter = new PatentRenewalPresenter();
        renewalPresenter.setDataCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleRenewalList((PatentRenewalListBean) o);
            }

            @Override
            public void onError(int code, String msg) {
                // Errors stop the refresh indicator and show the empty view, but leave payList and
                // pageNumber unchanged.
                finishRefresh();
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });
        paidAdapter = new PatentPaidAdapter(this.getContext(), payList, isComplete);
        // recyclerAdapter wraps paidAdapter and is the adapter notified after payList changes.
        recyclerAdapter = new LRecyclerViewAdapter(paidAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        paidAdapter.setReFundClickListener(new PatentPaidAdapter.OnReFundClickListener() {
            @Override
            public void onReFundClick(PatentRenewalListBean.PayBean payBean, int position) {
                // A new dialog is built on every refund click and kept in refundDialog so that its
                // listener can dismiss it. The clicked row and its position are not used.
                refundDialog = new PatentRenewCallDialog(getContext(), R.style.selfDefDialog, new CustomDialogListener() {
                    @Override
                    public void OnClick(View view) {
                        switch (view.getId()) {
                            case R.id.dlg_yes:
                                //打电话
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                // ACTION_DIAL opens the dialer with the number filled in rather
                                // than placing the call. The dialog stays open afterwards.
                                Uri data = Uri.parse("tel:" + "400-0000-000");
                                intent.setData(data);
                                startActivity(intent);
                                break;
                            case R.id.dlg_no:
                                //取消
                                refundDialog.dismiss();
                                break;
                        }
                    }
                });
                refundDialog.show();
            }
        });
        paidAdapter.setOnItemClickListener(new PatentPaidAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<PatentRenewalListBean.PayBean> list, int position) {
                Intent Intent = new Intent(getContext(), PatentOrderDetailActivity.class);
                Intent.putExtra("orderNo", list.get(position).orderNo);
                Intent.putExtra("listType", "1");
                startActivity(Intent);
            }

            @Override
            public void OnItemFaClick(List<PatentRenewalListBean.PayBean> list, int position) {

                final PatentRenewalListBean.PayBean payBean = list.get(position);
                // Remembers the clicked row so that onActivityResult can find it again when
                // InvoiceDialogPageActivity returns.
                selectedIndex = position;
                final String accountName = list.get(position).accountName;
                // Status "0" starts an asynchronous lookup of invoice options for the row's
                // account. Every other status opens the detail screen at once.
                if ("0".equals(payBean.invoiceStatus)) {
                    invoicePresenter.getSubjectInvoice(getContext(), accountName);

                } else if ("2".equals(payBean.invoiceStatus)) {
                    Intent in = new Intent(getContext(), InvoiceDetailInfoActivity.class);
                    in.putExtra("orderNo", payBean.orderNo);
                    in.putExtra("orderTime", payBean.createTime);
                    // Here the "orderStatus" extra carries orderDealStatus, not orderStatus as in
                    // CompletedFragment.
                    in.putExtra("orderStatus", payBean.orderDealStatus);
                    in.putExtra("isNormalOrder", "0");
                    startActivity(in);
                } else {
                    Intent in = new Intent(getContext(), InvoiceDetailInfoActivity.class);
                    in.putExtra("orderNo", payBean.orderNo);
                    in.putExtra("orderTime", payBean.createTime);
                    in.putExtra("orderStatus", payBean.orderDealStatus);
                    in.putExtra("isNormalOrder", "0");
                    startActivity(in);
                }

                // Installed on every invoice click, after the request above. It captures this
                // row's payBean, so the branches test the status of the clicked row, and status
                // "0" opens the dialog with isInvoice "0".
                invoicePresenter.setGetSubjectInvoiceCallback(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        ContractSubjectBean bean = (ContractSubjectBean) o;
                        if ("0".equals(payBean.invoiceStatus)) {
                            Intent intent = new Intent(getContext(), InvoiceDialogPageActivity.class);
                            intent.putExtra("isSpecialTicket", bean.isSpecialTicket);
                            intent.putExtra("isPaperInvoice", bean.isPaperInvoice);
                            intent.putExtra("isElectronicInvoice", bean.isElectronicInvoice);
                            intent.putExtra("isInvoice", "0");
                            intent.putExtra("isPayPage", "1");
                            intent.putExtra("order_num", payBean.orderNo);
                            // Request code 100 is the one onActivityResult checks for.
                            startActivityForResult(intent, 100);
                        } else if ("2".equals(payBean.invoiceStatus)) {
                            Intent intent = new Intent(getContext(), InvoiceDialogPageActivity.class);
                            intent.putExtra("isSpecialTicket", bean.isSpecialTicket);
                            intent.putExtra("isPaperInvoice", bean.isPaperInvoice);
                            intent.putExtra("isElectronicInvoice", bean.isElectronicInvoice);
                            intent.putExtra("isInvoice", "1");
                            intent.putExtra("isPayPage", "1");
                            intent.putExtra("order_num", payBean.orderNo);
                            startActivityForResult(intent, 100);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // A blank error message falls back to a fixed toast text.
                        if (StringUtils.isEmpty(s)) {
                            ToastUtils.show(getContext(), "发票信息获取失败，请稍后再试~");
                        } else {
                            ToastUtils.show(getContext(), s);
                        }
                    }
                });

            }
        });
        paidAdapter.setCompleteInfoClickListener(new PatentPaidAdapter.OnCompleteInfoClickListener() {
            @Override
            public void CompleteInfoClick(int position) {
                Intent intent = new Intent(getContext(), CompleteInformationActivity.class);
                startActivity(intent);
            }
        });

        // A successful invoice submission reaches handleInvoiceSuccess, and a failure shows the
        // message, with an empty string prefixed so a null message still prints.
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                handleInvoiceSuccess((String) obj);
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.show(getContext(), "" + s);
            }
        });

    }

    /**
     * Created with the fragment instance, so it already exists when initView registers its
     * callbacks.
     */
    protected InvoicePresenter invoicePresenter = new InvoicePresenter();

    private void handleRenewalList(PatentRenewalListBean data) {
        // Called for every successful response, so the refresh or load-more indicator stops before
        // the rows are updated.
        finishRefresh();
        if (loadingMore) {
            // While loading more, a null page, a null list or zero rows marks the end of the data
            // and leaves payList as it is.
            if (data.page == null || data.page.list == null || data.page.list.size() == 0) {
                mRecyclerView.setNoMore(true);
            } else {
                payList.addAll(data.page.list);
                recyclerAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty first page clears the rows and attaches the empty view.
            if (data.page == null || data.page.list == null || data.page.list.size() == 0) {
                payList.clear();
                recyclerAdapter.notifyDataSetChanged();
                mRecyclerView.setEmptyView(mEmptyView);
            } else {
                payList.clear();
                payList.addAll(data.page.list);
                recyclerAdapter.notifyDataSetChanged();
            }
        }
        // Incremented after every successful response, empty ones included. For example, a first
        // page moves it from 0 to 1, so the next loadNextPage asks for page "1".
        pageNumber++;
    }

    @Override
    protected void lazyLoad() {
        // Uses the current pageNumber without resetting it or loadingMore, so the response is
        // treated as a replacement or an append according to whatever loadingMore last held.
        renewalPresenter.getRenewalList(this.getContext(), "1", pageNumber.toString(), "10");
    }

    @Override
    public void onDestroyView() {
        renewalPresenter.disposeAll();
        invoicePresenter.disposeAll();
        super.onDestroyView();
    }
/**
 * Holds the most recently shown refund dialog, and is replaced on each refund click.
 */
private PatentRenewCallDialog refundDialog;
    /**
     * Index into payList of the last row whose invoice button was clicked; it is 0 until such a
     * click happens.
     */
    private int selectedIndex = 0;
    FaPiaoBean invoiceBean = new FaPiaoBean();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code given to startActivityForResult. Any other request or
        // result code is ignored.
        if (requestCode == 100 && resultCode == 666) {
            invoiceBean = (FaPiaoBean) data.getSerializableExtra("bean");
            // The returned bean takes the orderNo of the row chosen by selectedIndex, and then the
            // list reloads from the server.
            PatentRenewalListBean.PayBean bean = payList.get(selectedIndex);
            invoiceBean.orderNo = bean.orderNo;
            mRecyclerView.forceToRefresh();
            paidAdapter.notifyDataSetChanged();
        }
    }

    private void handleInvoiceSuccess(String result) {
        // The result string is not used. The toast text is fixed, and the list reloads.
        ToastUtils.show(getContext(), "开票成功");
        mRecyclerView.forceToRefresh();
    }
}
