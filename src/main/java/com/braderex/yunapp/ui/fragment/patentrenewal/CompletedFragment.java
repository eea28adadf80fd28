/*
 * Shows a paged list of patent renewal orders fetched with list type "2", ten rows a page, and
 * lets the user open an order or handle its invoice. PatentRenewalPresenter delivers each page to
 * handleRenewalList, which replaces payList for a first page or appends to it for a later one,
 * then advances pageNumber. Invoice clicks branch on the row's invoiceStatus: "0" asks
 * InvoicePresenter for the account's invoice options and then opens InvoiceDialogPageActivity for
 * a result, while any other status opens the invoice detail screen. Result code 666 on request
 * 100, or a successful invoice submission, forces the list to reload.
 */
package com.braderex.yunapp.ui.fragment.patentrenewal;

import android.content.Intent;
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
import com.braderex.yunapp.ui.activity.PatentOrderDetailActivity;
import com.braderex.yunapp.ui.activity.changeinvoice.InvoiceDetailInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.renewal.PatentCompletedAdapter;
import com.braderex.yunapp.ui.fragment.transaction.InvoiceDialogPageActivity;

import java.util.ArrayList;
import java.util.List;

public class CompletedFragment extends RefreshFragment {
    @BindView(R.id.empty_view)
    public View mEmptyView;
    @BindView(R.id.list_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.text_1)
    public TextView text_1;
    private PatentRenewalPresenter renewalPresenter;
    public static CompletedFragment newInstance() {
        return new CompletedFragment();
    }
    /**
     * Shared by reference with completedAdapter. handleRenewalList changes it in place and then
     * notifies recyclerAdapter, and onActivityResult reads a row from it by selectedIndex.
     */
    private List<PatentRenewalListBean.PayBean> payList = new ArrayList<>();
    private PatentCompletedAdapter completedAdapter;

    @Override
    public void initData() {
        super.initData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        text_1.setText("您还没有已完成订单");
    }


    @Override
    protected void loadFirstPage() {
        // Clearing loadingMore makes handleRenewalList replace the rows instead of appending.
        // Resetting noMore lets loading more resume after an earlier empty page set it.
        loadingMore = false;
        mRecyclerView.setNoMore(false);
        // Paging restarts at 0. For example, after two successful pages pageNumber is 2, and this
        // call asks for page "0" again.
        pageNumber = 0;
        renewalPresenter.getRenewalList(this.getContext(),"2",pageNumber.toString(),"10");
    }

    @Override
    protected void loadNextPage() {
        loadingMore = true;
        // Sends the current pageNumber without changing it. Only handleRenewalList increments it,
        // so a call made after a failed request asks for the same page again.
        renewalPresenter.getRenewalList(this.getContext(),"2",pageNumber.toString(),"10");
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_patent_completed;
    }

    @Override
    public void initView() {
        // The presenter and its callbacks are created here, so loadFirstPage, loadNextPage and
        // lazyLoad depend on initView having run first.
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
        // recyclerAdapter wraps the adapter that reads payList, and it is the one notified after
        // payList changes.
        completedAdapter = new PatentCompletedAdapter( this.getContext(),payList);
        recyclerAdapter = new LRecyclerViewAdapter(completedAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        completedAdapter.setOnItemClickListener(new PatentCompletedAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<PatentRenewalListBean.PayBean> list, int position) {
                Intent Intent = new Intent(getContext(), PatentOrderDetailActivity.class);
                Intent.putExtra("orderNo",list.get(position).orderNo);
                Intent.putExtra("listType","1");
                startActivity(Intent);
            }
            @Override
            public void OnItemFaClick(List<PatentRenewalListBean.PayBean> list, int position) {

                // Remembers the clicked row so that onActivityResult can find it again when
                // InvoiceDialogPageActivity returns.
                selectedIndex = position;
                final PatentRenewalListBean.PayBean payBean = list.get(position);
                final String accountName = list.get(position).accountName;
                // Status "0" starts an asynchronous lookup of invoice options for the row's
                // account. Every other status opens the detail screen at once, and both remaining
                // branches send the same extras.
                if ("0".equals(payBean.invoiceStatus)) {
                    invoicePresenter.getSubjectInvoice(getContext(), accountName);
                } else if("2".equals(payBean.invoiceStatus)){
                    Intent in = new Intent(getContext(), InvoiceDetailInfoActivity.class);
                    in.putExtra("orderNo",payBean.orderNo);
                    in.putExtra("orderTime",payBean.createTime);
                    in.putExtra("orderStatus",payBean.orderStatus);
                    in.putExtra("isNormalOrder", "0");
                    startActivity(in);
                }else {
                    Intent in = new Intent(getContext(), InvoiceDetailInfoActivity.class);
                    in.putExtra("orderNo",payBean.orderNo);
                    in.putExtra("orderTime",payBean.createTime);
                    in.putExtra("orderStatus",payBean.orderStatus);
                    in.putExtra("isNormalOrder", "0");
                    startActivity(in);
                }

                // Installed on every invoice click, after the request above. It captures this
                // row's payBean, so its branches test the invoiceStatus of the row that was
                // clicked. Only status "0" sends the lookup from this method, and that status
                // opens the dialog with isInvoice "0".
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
     * Created with the fragment instance rather than in initView, so it already exists when
     * initView registers callbacks on it.
     */
    protected InvoicePresenter invoicePresenter = new InvoicePresenter();

    private void handleRenewalList(PatentRenewalListBean data){
        // Called for every successful response, so the pull-to-refresh or load-more indicator
        // stops before the rows are updated.
        finishRefresh();
        if (loadingMore) {
            // While loading more, a null page, a null list or zero rows marks the end of the data
            // and leaves payList as it is.
            if (data.page == null || data.page.list == null || data.page.list.size() == 0) {
                mRecyclerView.setNoMore(true);
            } else{
                payList.addAll(data.page.list);
                recyclerAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty first page clears payList and attaches the empty view.
            if (data.page == null || data.page.list == null || data.page.list.size() == 0) {
                payList.clear();
                recyclerAdapter.notifyDataSetChanged();
                mRecyclerView.setEmptyView(mEmptyView);
            } else{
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
        // treated as a replacement or an append according to whatever loadingMore was last set to.
        renewalPresenter.getRenewalList(this.getContext(),"2",pageNumber.toString(),"10");
    }

    @Override
    public void onDestroyView() {
        renewalPresenter.disposeAll();
        invoicePresenter.disposeAll();
        super.onDestroyView();
    }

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
            // The returned bean takes the orderNo of the row chosen by selectedIndex, and the list
            // is then reloaded from the server.
            PatentRenewalListBean.PayBean bean = payList.get(selectedIndex);
            invoiceBean.orderNo = bean.orderNo;
            mRecyclerView.forceToRefresh();
            completedAdapter.notifyDataSetChanged();
        }
    }

    private void handleInvoiceSuccess(String result) {
        // The result string is not used. The toast text is fixed, and the list reloads.
        ToastUtils.show(getContext(), "开票成功");
        mRecyclerView.forceToRefresh();
    }
}
