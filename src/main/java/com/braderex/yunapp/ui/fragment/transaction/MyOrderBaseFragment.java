/*
 * Shows the user's orders in a paged pull-to-refresh list and turns each row's buttons into
 * payment, deletion, invoicing, remittance-info, voucher-upload, re-purchase, contract and
 * customer-service flows. initView creates the OrderPresenter and adapters and registers every
 * callback, so it must run before any page load. Pages fill the shared mOrders list, which
 * OrderAllAdapter reads by position. Flows that open another activity save what they need first
 * (mPendingBean, mInvoicePosition) and finish in onActivityResult, keyed by request code.
 * Non-dialog payments go out as an encrypted request through OrderPresenter2, whose reply starts
 * either an Alipay payment or a WeChat SDK payment.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braderex.common.AppConstants;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.AppApplication;
import com.braderex.yunapp.R;
import com.braderex.yunapp.alipay.AlipayTask;
import com.braderex.yunapp.bean.CheckBankHuiKuanBean;
import com.braderex.yunapp.bean.ContractSubjectBean;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.MyOrderBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.chatkefu.ChatKefuLauncher;
import com.braderex.yunapp.presenter.OrderPresenter;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.CheckContractActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.OrderDetailActivity;
import com.braderex.yunapp.ui.activity.changeinvoice.InvoiceDetailInfoActivity;
import com.braderex.yunapp.ui.activity.installment.UploadPayOrderActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.OrderAllAdapter;
import com.braderex.yunapp.ui.dialog.DelOrderDialog;
import com.braderex.yunapp.ui.dialog.RemitInfoDialog;
import com.braderex.yunapp.ui.dialog.ZhiFuDialog;
import com.braderex.yunapp.ui.dialog.ZhiFuHeTongBoHuiDialog;
import com.braderex.yunapp.ui.dialog.ZhiFuHeTongDialog;
import com.braderex.yunapp.ui.dialog.ZhiFuHeTongSuccessDialog;
import com.braderex.yunapp.ui.dialog.ZhiFuHuiJuQianBaoDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Abstract base for the order tabs: subclasses provide refreshOrders and the protected filter
 * fields, such as mOrderType, which this class reads but never assigns.
 */
public abstract class MyOrderBaseFragment extends RefreshFragment {
    /**
     * Implemented by a host activity that wants the Uris passed to dispatchFragmentInteraction;
     * onAttach picks it up only when the context implements it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Set as the list's empty view when the first page comes back empty or a load fails.
     */
    @BindView(R.id.empty_view)
    protected View  mEmptyView;
    @BindView(R.id.text_1)
    public TextView text_1;
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";
    /**
     * Becomes "1" after any voucher upload returns result code 3. From then on, upload intents for
     * orders that have no vouchers carry orderType "0" for every row of this fragment.
     */
    private String mVoucherFlag="";
    /**
     * Backing list handed to OrderAllAdapter by reference, so adapter callback positions index
     * directly into it; it must only be replaced in place (clear/addAll), never reassigned.
     */
    private List<MyOrderBean.Bean> mOrders = new ArrayList<>();
    private OrderPresenter mOrderPresenter;
    protected String mOrderKeyword;
    protected String mOrderType;
    protected String mOrderCategory;
    private OnFragmentInteractionListener mListener;
    /**
     * Set at the start of every upload click, before any dialog, so it always refers to the last
     * order whose upload button was pressed; onActivityResult dereferences it for request code 2.
     */
    private MyOrderBean.Bean mPendingBean; // 待上传汇款凭证的订单
    private IWXAPI mWxApi;
    private OrderAllAdapter mAdapter;
    /**
     * Row whose upload activity was most recently started.
     */
    private int mClickedPosition=0;
    /**
     * Created with the fragment, not in initView, so its callback can be registered there without
     * a null check.
     */
    private OrderPresenter2 mPayPresenter=new OrderPresenter2();
    /**
     * Chooses which sibling list gets its static needReload flag after a delete: 0 marks
     * ToBePaidOrderFragment, 1 marks TransactionBaseFragment, and any other value marks neither.
     */
    protected int mTabIndex=0;

    @Override
    protected void lazyLoad() {
        // Loading is left to the list's refresh rather than calling loadFirstPage directly, so the
        // refresh indicator and paging state stay in step.
        mRecyclerView.forceToRefresh();
    }

    @Override
    protected void loadFirstPage() {
        // Clearing loadingMore and resetting pageNumber to 1 makes the success callback replace
        // mOrders instead of appending; the empty second argument and page size "10" are fixed.
        loadingMore = false;
        pageNumber = 1;
        mOrderPresenter.loadOrderList(getActivity(), mOrderType,"", pageNumber.toString(), "10");
    }

    @Override
    protected void loadNextPage() {
        // Requests whatever pageNumber the last successful response left. For example, page 1
        // succeeds and pageNumber becomes 2; this call then asks for "2", and success moves it to
        // 3.
        loadingMore = true;
        mOrderPresenter.loadOrderList(getActivity(), mOrderType,"", pageNumber.toString(), "10");
    }

    @Override
    public void initData() {
        // Runs the base setup first, then the subclass's own refresh.
        super.initData();
        refreshOrders();
    }

    @Override
    public void initView() {
        // Presenters, callbacks and adapters are all created here; the load methods and click
        // handlers below assume they exist.
        mOrderPresenter = new OrderPresenter();
        mWxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        mOrderPresenter.setMyOrderCallBack(new IDataCallBack<MyOrderBean>() {
            @Override
            public void onSuccess(MyOrderBean data) {
                // Stopping the refresh indicator before the null check means it also stops on a
                // null response.
                finishRefresh();
                // A null response changes neither the list nor pageNumber, so the next load
                // repeats the same page.
                if (data != null){
                    if(loadingMore){
                        // When appending, an empty page only sets no-more; pageNumber is still
                        // incremented below.
                        if(data.list.size() == 0){
                            mRecyclerView.setNoMore(true);
                        }else {
                            mOrders.addAll(data.list);
                        }
                    }else {
                        // On a first-page load, an empty result clears old rows and installs the
                        // empty view; otherwise the rows are replaced wholesale.
                        if (data.list.size() == 0) {
                            mRecyclerView.setEmptyView(mEmptyView);
                            mOrders.clear();
                        } else {
                            mOrders.clear();
                            mOrders.addAll(data.list);
                        }
                    }
                    // The inner OrderAllAdapter is notified because LRecyclerViewAdapter wraps it
                    // and shares mOrders.
                    recyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                    pageNumber++;
                }

            }
            @Override
            public void onError(int errId, String errMsg) {
                // On failure the rows already shown are kept; only the empty view is registered.
                finishRefresh();
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });

        // Delete result: hides the spinner shown at confirmation, flags the sibling tab chosen by
        // mTabIndex to reload, then refreshes this list from page 1.
        mOrderPresenter.setDeleteOrderCallBack(new IDataCallBack() {  //删除订单回掉
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                if(mTabIndex==0) {
                    ToBePaidOrderFragment.needReload = true;
                }else if(mTabIndex==1){
                    TransactionBaseFragment.needReload=true;
                }

                ToastUtils.show(getContext(),"删除成功");
                mRecyclerView.forceToRefresh();

            }
            @Override
            public void onError(int errId, String errMsg) {
                hideLoading();
            }
        });

        // The wrapper, not mAdapter, is given to the RecyclerView, and item clicks are registered
        // on the wrapper below.
        mAdapter = new OrderAllAdapter(getContext(),mOrders);
        recyclerAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);

        //支付
        mAdapter.setOnBtnPayListener(new OrderAllAdapter.OnBtnPayListener() {
            @Override
            public void onBtnPayClick(int pos) {
                // Payment is gated on contractStatus: 1 shows the approval dialog, then the pay
                // dialog; 0 pays directly; 2 or 3 show a dialog offering pay or re-purchase; 4
                // shows the rejection dialog, then pay; any other value does nothing.
                final MyOrderBean.Bean bean = mOrders.get(pos);
                if(bean.contractStatus==1){//审批通过
                    new ZhiFuHeTongSuccessDialog(getContext(), R.style.DialogTheme, new ZhiFuHeTongSuccessDialog.OnCloseListener() {
                        @Override
                        public void onClick() {
                            showPayDialog(bean.payType, bean.orderNum, bean.totalAccount);
                        }
                    }).show();
                }else if(bean.contractStatus==0){
                    showPayDialog(bean.payType, bean.orderNum, bean.totalAccount);
                }else if(bean.contractStatus==3||bean.contractStatus==2){

                    new ZhiFuHeTongDialog(getContext(), R.style.DialogTheme, new ZhiFuHeTongDialog.OnCloseListener() {
                        @Override
                        public void onClick() {
                            showPayDialog(bean.payType, bean.orderNum, bean.totalAccount);
                        }

                        @Override
                        public void chongXinGouMai() {
                            // Re-purchase reads the first detail line, so detailList must be
                            // non-empty; it opens the product page with an empty name and finishes
                            // the host activity.
                            Intent intent = new Intent(getContext(), BrandCloudActivity.class);
                            intent.putExtra("commodityId", bean.detailList.get(0).cdNo);
                            intent.putExtra("commodityName", "");
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }).show();

                }else if(bean.contractStatus==4){
                    new ZhiFuHeTongBoHuiDialog(getContext(), R.style.DialogTheme, new ZhiFuHeTongBoHuiDialog.OnCloseListener() {
                        @Override
                        public void onClick() {
                            showPayDialog(bean.payType, bean.orderNum, bean.totalAccount);
                        }
                    }).show();

                }

            }

            @Override
            public void onBtnPayDel(final int position) {
                // The order is looked up at confirmation time, not when the dialog opens, so the
                // position must still be valid if the list refreshed meanwhile.
                new DelOrderDialog(getContext(), R.style.DialogTheme, new DelOrderDialog.OnCloseListener() {
                    @Override
                    public void onClick() {
                        MyOrderBean.Bean bean = mOrders.get(position);
                        // The spinner is hidden in both branches of the delete callback.
                        showLoading();
                        mOrderPresenter.deleteOrder(getContext(), bean.orderNum);

                    }
                }).show();

            }

            @Override
            public void onFaPiao(final int position) {

                // invoiceInfoStatus "0" or "2" fetches the account's invoice options first. Any
                // other value, including null, goes straight to the invoice detail screen, because
                // the last test is always true once the first two fail.
                final MyOrderBean.Bean bean=mOrders.get(position);
                String accountName= bean.accountName;
                if ("0".equals(bean.invoiceInfoStatus)){
                    mInvoicePresenter.getSubjectInvoice(getContext(), accountName);
                }
                else if ("2".equals(bean.invoiceInfoStatus)){
                    mInvoicePresenter.getSubjectInvoice(getContext(), accountName);
                }
                else if (!"0".equals(bean.invoiceInfoStatus)){
                    Intent intent = new Intent(getContext(),InvoiceDetailInfoActivity.class);
                    intent.putExtra("orderNo",bean.orderNum);
                    intent.putExtra("orderTime",bean.createTime);
                    intent.putExtra("orderStatus",bean.orderStatus);
                    intent.putExtra("isNormalOrder","1");
                    startActivity(intent);
                }
                // Registered on every invoice click, replacing the previous callback; the handler
                // closes over this click's bean and position.
                mInvoicePresenter.setGetSubjectInvoiceCallback(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The response is cast to ContractSubjectBean; its three flags choose
                        // which invoice kinds the next screen offers.
                        final ContractSubjectBean bean2= (ContractSubjectBean) data;
                        // Status "0" opens the invoice form with isInvoice "0". type is 2 when the
                        // first detail's cdType is 2, otherwise 1, and it is left out entirely
                        // when there are no details.
                        if ("0".equals(bean.invoiceInfoStatus)){
                            Log.e("TAG", "0" );
                            // Saved so that result 666 for request 100 can find the order whose
                            // number goes into the submitted invoice.
                            mInvoicePosition = position;
                            Intent intent = new Intent(getContext(),InvoiceDialogPageActivity.class);
                            if (bean.detailList!=null && bean.detailList.size()>0){
                                if (bean.detailList.get(0).cdType==2){
                                    intent.putExtra("type",2);
                                }else {
                                    intent.putExtra("type",1);
                                }
                            }
                            intent.putExtra("isSpecialTicket",bean2.isSpecialTicket);
                            intent.putExtra("isPaperInvoice",bean2.isPaperInvoice);
                            intent.putExtra("isElectronicInvoice",bean2.isElectronicInvoice);
                            intent.putExtra("isInvoice","0");
                            intent.putExtra("position",position);
                            intent.putExtra("isPayPage","1");
                            intent.putExtra("order_num",mOrders.get(position).orderNum);
                            startActivityForResult(intent,100);
                        }else if ("2".equals(bean.invoiceInfoStatus)){
                            // Status "2": an order whose orderStatus is "0" only shows invoice
                            // details; any other orderStatus reopens the invoice form with
                            // isInvoice "1".
                            if ("0".equals(mOrders.get(position).orderStatus)){
                                Intent intent = new Intent(getContext(),InvoiceDetailInfoActivity.class);
                                intent.putExtra("orderNo",bean.orderNum);
                                intent.putExtra("orderTime",bean.createTime);
                                intent.putExtra("orderStatus",bean.orderStatus);
                                intent.putExtra("isNormalOrder","1");
                                startActivity(intent);

                            }else {
                                Log.e("TAG", "1" );
                                mInvoicePosition = position;
                                Intent intent = new Intent(getContext(),InvoiceDialogPageActivity.class);

                                if (bean.detailList!=null && bean.detailList.size()>0){
                                    if (bean.detailList.get(0).cdType==2){
                                        intent.putExtra("type",2);
                                    }else {
                                        intent.putExtra("type",1);
                                    }
                                }
                                intent.putExtra("isSpecialTicket",bean2.isSpecialTicket);
                                intent.putExtra("isPaperInvoice",bean2.isPaperInvoice);
                                intent.putExtra("isElectronicInvoice",bean2.isElectronicInvoice);
                                intent.putExtra("isInvoice","1");
                                intent.putExtra("position",position);
                                intent.putExtra("isPayPage","1");
                                intent.putExtra("order_num",mOrders.get(position).orderNum);
                                startActivityForResult(intent,100);
                            }
                        }
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        // A null or empty server message is replaced by a generic failure text.
                        if(StringUtils.isEmpty(errMsg)){
                            ToastUtils.show(getContext(),"获取发票信息失败，请稍后再试~");
                        }else {
                            ToastUtils.show(getContext(),errMsg);
                        }

                    }
                });
            }
        });

        //创信券
        mAdapter.setChuangXinJuanItemListener(new OrderAllAdapter.ChuangXinJuanItemClickListener() {

            @Override
            public void OnDelOrderClick(MyOrderBean.Bean bean, int pos) {

            }

            @Override
            public void OnBuyAgainClick(MyOrderBean.Bean bean, int pos) {
                //点击再次购买
                Intent intent = new Intent(getContext(), BrandCloudActivity.class);
                // Unlike the pay-flow re-purchase, this passes the product name and leaves the
                // host activity open; detailList must be non-empty.
                intent.putExtra("commodityId",bean.detailList.get(0).cdNo);
                intent.putExtra("commodityName",bean.detailList.get(0).cdName);
                startActivity(intent);
            }

            @Override
            public void OnContractClick(MyOrderBean.Bean bean, int pos) {
                //点击查看合同
                Intent intent = new Intent(getContext(), CheckContractActivity.class);
                // innovationVoucherPdf is passed as the path the contract viewer opens.
                intent.putExtra("path",bean.innovationVoucherPdf);
                startActivity(intent);
            }

            @Override
            public void OnContactServiceClick(MyOrderBean.Bean bean, int pos) {
                //点击联系客服
                if(bean != null){
                    // Each field defaults to an empty string when there are no detail lines;
                    // otherwise the first line supplies them, and price becomes text through
                    // string concatenation.
                    String price = "";
                    String productName = "";
                    String appImag = "";
                    String cdName = "";
                    if (bean.detailList != null && bean.detailList.size() > 0) {
                        price +=   bean.detailList.get(0).price;
                        productName = bean.detailList.get(0).productName;
                        appImag = bean.detailList.get(0).appImag;
                        cdName = bean.detailList.get(0).cdName;
                    }
                    ChatKefuLauncher.start(getActivity(),appImag,cdName,price,productName);
                }
            }
        });

        //查看汇款信息
        mAdapter.setLookremitInfoListener(new OrderAllAdapter.LookremitInfoClickListener() {
            @Override
            public void lookRemitClick(final int position) {
                // When NumberUtils.compare returns 1 for the app version against "2.3.4", the
                // row's own account name, number and bank code are shown; any other result fetches
                // them from the server.
                if(NumberUtils.compare(AppApplication.getVersionName(getContext()), "2.3.4") == 1){
                    new RemitInfoDialog(getContext(), R.style.selfDefDialog, mOrders.get(position).accountName, mOrders.get(position).accountNo, mOrders.get(position).bankCode, new RemitInfoDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    },new RemitInfoDialog.OnCopyTxtListener() {
                        @Override
                        public void onCopyClick(Dialog dialog, String content) {
                            // The copied text is whatever the dialog passes in content, placed on
                            // the clipboard as plain text.
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("Label", content));
                            ToastUtils.show(getContext(),"复制成功");
                        }
                    }).show();

                }else {
                    showLoading();
                    // Fetches the remittance account; the reply's bankAccount and bankName fill
                    // the dialog's account-number and bank slots.
                    mOrderPresenter.checkHuiKuan(getContext());
                    mOrderPresenter.setCheckHuiKuanCallBack(new IDataCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            hideLoading();
                            CheckBankHuiKuanBean bean=(CheckBankHuiKuanBean) data;
                            // A null reply only hides the spinner, and no dialog is shown.
                            if(bean!=null){
                                new RemitInfoDialog(getContext(), R.style.selfDefDialog, bean.accountName, bean.bankAccount, bean.bankName, new RemitInfoDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        dialog.dismiss();
                                    }
                                },new RemitInfoDialog.OnCopyTxtListener() {
                                    @Override
                                    public void onCopyClick(Dialog dialog, String content) {
                                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                        // 将文本内容放到系统剪贴板里。
                                        cm.setPrimaryClip(ClipData.newPlainText("Label", content));
                                        ToastUtils.show(getContext(),"复制成功");
                                    }
                                }).show();
                            }

                        }
                        @Override
                        public void onError(int errId, String errMsg) {
                            hideLoading();
                        }
                    });
                }

            }
        });

        //上传凭证
        mAdapter.setUploadPayOrderListener(new OrderAllAdapter.UploadPayOrderClickListener() {
            @Override
            public void uploadPayOrderClick(final MyOrderBean.Bean bean, final int position) {
                // Upload follows the same contractStatus gating as payment; statuses outside 0 to
                // 4 do nothing, though mPendingBean is still updated.
                mPendingBean = bean;
                if(bean.contractStatus==1){//审批通过
                    new ZhiFuHeTongSuccessDialog(getContext(), R.style.DialogTheme, new ZhiFuHeTongSuccessDialog.OnCloseListener() {
                        @Override
                        public void onClick() {
                            // orderType rule: with vouchers present, offlinePayStatus "3" or "5"
                            // passes through and anything else, null included, becomes "0".
                            // Without vouchers, "0" is sent only when mVoucherFlag is "1";
                            // otherwise the extra is omitted.
                            Intent intent = new Intent(getContext(), UploadPayOrderActivity.class);
                            intent.putExtra("orderNum", bean.orderNum);
                            // The total is formatted by StringUtils.formatAmount before being
                            // passed as text.
                            intent.putExtra("allmoney", StringUtils.formatAmount(bean.totalAccount).toString());
                            if (bean.vouchers != null && bean.vouchers.size() > 0) {
                                if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("0")) {
                                    intent.putExtra("orderType", "0");
                                } else if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("3")) {
                                    intent.putExtra("orderType", "3");
                                } else if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("5")) {
                                    intent.putExtra("orderType", "5");
                                } else {
                                    intent.putExtra("orderType", "0");
                                }
                            } else if (!StringUtils.isEmpty(mVoucherFlag) && mVoucherFlag.equals("1")) {
                                intent.putExtra("orderType", "0");
                            }
                            mClickedPosition=position;
                            intent.putExtra("position",position);
                            // Request code 2 is paired with result code 3 in onActivityResult.
                            startActivityForResult(intent, 2);
                        }
                    }).show();

                }else if(bean.contractStatus==0){
                    // Status 0 starts the upload directly, with no dialog, using the same extras
                    // as the approved case.
                    Intent intent = new Intent(getContext(), UploadPayOrderActivity.class);
                    intent.putExtra("orderNum", bean.orderNum);
                    intent.putExtra("allmoney", StringUtils.formatAmount(bean.totalAccount).toString());
                    if (bean.vouchers != null && bean.vouchers.size() > 0) {
                        if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("0")) {
                            intent.putExtra("orderType", "0");
                        } else if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("3")) {
                            intent.putExtra("orderType", "3");
                        } else if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("5")) {
                            intent.putExtra("orderType", "5");
                        } else {
                            intent.putExtra("orderType", "0");
                        }
                    } else if (!StringUtils.isEmpty(mVoucherFlag) && mVoucherFlag.equals("1")) {
                        intent.putExtra("orderType", "0");
                    }
                    mClickedPosition=position;
                    intent.putExtra("position",position);
                    startActivityForResult(intent, 2);
                }else if(bean.contractStatus==3||bean.contractStatus==2){
                    // For 2 or 3 the dialog offers either the upload or the same re-purchase path
                    // as payment, which finishes the host activity.
                    new ZhiFuHeTongDialog(getContext(), R.style.DialogTheme, new ZhiFuHeTongDialog.OnCloseListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(getContext(), UploadPayOrderActivity.class);
                            intent.putExtra("orderNum", bean.orderNum);
                            intent.putExtra("allmoney", StringUtils.formatAmount(bean.totalAccount).toString());
                            if (bean.vouchers != null && bean.vouchers.size() > 0) {
                                if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("0")) {
                                    intent.putExtra("orderType", "0");
                                } else if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("3")) {
                                    intent.putExtra("orderType", "3");
                                } else if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("5")) {
                                    intent.putExtra("orderType", "5");
                                } else {
                                    intent.putExtra("orderType", "0");
                                }
                            } else if (!StringUtils.isEmpty(mVoucherFlag) && mVoucherFlag.equals("1")) {
                                intent.putExtra("orderType", "0");
                            }
                            mClickedPosition=position;
                            intent.putExtra("position",position);
                            startActivityForResult(intent, 2);
                        }

                        @Override
                        public void chongXinGouMai() {
                            Intent intent = new Intent(getContext(), BrandCloudActivity.class);
                            intent.putExtra("commodityId", bean.detailList.get(0).cdNo);
                            intent.putExtra("commodityName", "");
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }).show();

                }else if(bean.contractStatus==4){
                    // Status 4 uploads only after the rejection dialog is closed.
                    new ZhiFuHeTongBoHuiDialog(getContext(), R.style.DialogTheme, new ZhiFuHeTongBoHuiDialog.OnCloseListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(getContext(), UploadPayOrderActivity.class);
                            intent.putExtra("orderNum", bean.orderNum);
                            intent.putExtra("allmoney", StringUtils.formatAmount(bean.totalAccount).toString());
                            if (bean.vouchers != null && bean.vouchers.size() > 0) {
                                if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("0")) {
                                    intent.putExtra("orderType", "0");
                                } else if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("3")) {
                                    intent.putExtra("orderType", "3");
                                } else if (bean.offlinePayStatus != null && bean.offlinePayStatus.equals("5")) {
                                    intent.putExtra("orderType", "5");
                                } else {
                                    intent.putExtra("orderType", "0");
                                }
                            } else if (!StringUtils.isEmpty(mVoucherFlag) && mVoucherFlag.equals("1")) {
                                intent.putExtra("orderType", "0");
                            }
                            mClickedPosition=position;
                            intent.putExtra("position",position);
                            startActivityForResult(intent, 2);
                        }
                    }).show();
                }
            }
        });

        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The detail screen opens only when checkLogin(false) passes; request code 111
                // with result 1 refreshes the list.
                if(checkLogin(false)){
                  Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                  intent.putExtra("order_num",mOrders.get(pos).orderNum);
                  intent.putExtra("orderStatus",mOrders.get(pos).orderStatus);
                  startActivityForResult(intent,111);
                }
            }
        });


        // Reply to the encrypted pay request: a non-empty aliPay string takes priority; otherwise
        // wxPay is treated as a WeChat order. A null wxPay or any error does nothing.
        mPayPresenter.setBrandOrderCallBack(new IDataCallBack<OrderBrandBean>() {
            @Override
            public void onSuccess(OrderBrandBean data) {
                String alipay = data.aliPay;
                Object wxpay = data.wxPay;
                if (!TextUtils.isEmpty(alipay)) {
                    payByAlipay(alipay);
                } else if (wxpay != null) {

                    try {
                        // Gson deserializes the untyped wxPay object into a LinkedTreeMap; a
                        // failed cast or a JSON error is caught and only printed, so the user sees
                        // nothing.
                        LinkedTreeMap<String,String> map = (LinkedTreeMap<String, String>) wxpay;
                        // A reply containing a retcode key is skipped without any message.
                        if (!map.containsKey("retcode")) {
                            // Each PayReq field is copied from the map key of the same meaning;
                            // missing keys leave the field null.
                            PayReq req = new PayReq();
                            req.appId = map.get("appid");
                            req.partnerId = map.get("partnerid");
                            req.prepayId = map.get("prepayid");
                            req.nonceStr = map.get("noncestr");
                            req.timeStamp = map.get("timestamp");
                            req.packageValue = map.get("package");
                            req.sign = map.get("sign");
                            // The JSON {"type":"5"} is attached as extData on the request.
                            JSONObject object = new JSONObject();
                            object.put("type", "5");
                            req.extData = object.toString();
                            // The request is sent only when WeChat is installed; otherwise a toast
                            // explains why nothing happened.
                            if (mWxApi.isWXAppInstalled()) {
                                mWxApi.sendReq(req);
                            } else {
                                ToastUtils.show(getContext(), "未安装微信");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onError(int errId, String errMsg) {
            }
        });

        // Invoice submission result: success refreshes the list from page 1; the error toast
        // appends "" so a null message prints as "null".
        mInvoicePresenter.setPutFaPiaoCallback(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show(getContext(),"开票成功");
                mRecyclerView.forceToRefresh();
            }

            @Override
            public void onError(int errId, String errMsg) {
                ToastUtils.show(getContext(),errMsg+"");
            }
        });

    }

    /**
     * Called from initData after the base setup; each subclass decides how its tab reloads.
     */
    abstract void refreshOrders();

    /**
     * Does nothing when the host activity did not implement the listener.
     */
    public void dispatchFragmentInteraction(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * payType "0" and "7" open in-app payment dialogs that refresh the list when closed, and
     * needPay must be non-null for them. Every other type sends payType, orderNum and the app
     * version, encrypted into one string, to OrderPresenter2, whose reply is handled by the brand
     * order callback in initView.
     */
    private void showPayDialog(final String type, final String orderNum, final Double needPay) {
        // 点击之后   展示支付弹框（弹框里有所有的支付类型按钮）
        if ("0".equals(type)) {

            new ZhiFuDialog(getContext(), R.style.DialogTheme, orderNum, needPay.toString(), new ZhiFuDialog.OnCloseListener() {
                @Override
                public void onClick() {
                    mRecyclerView.forceToRefresh();
                }
            },getActivity(),type).show();
        }else if("7".equals(type)){
            new ZhiFuHuiJuQianBaoDialog(getContext(), R.style.DialogTheme, orderNum, needPay.toString(), new ZhiFuHuiJuQianBaoDialog.OnCloseListener() {
                @Override
                public void onClick() {
                    mRecyclerView.forceToRefresh();
                }
            },getActivity(),type).show();
        } else {
            JSONObject object = new JSONObject();
            String sign = "";
            try {
                object.put("payType", type);
                object.put("orderNum", orderNum);
                object.put("interfaceVersion", AppUtils.getVersionName(getContext()));

                // If building or encrypting the JSON throws, the exception is printed and no
                // request is sent.
                sign = EncryptUtils.encrypt(object.toString());

                mPayPresenter.loadBrandOrdersSecond(getContext(), sign);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void payByAlipay(String sign) {

        // An empty order string does nothing. Success shows a toast and refreshes; failure is only
        // logged with its code.
        if (!TextUtils.isEmpty(sign)) {
            AlipayTask alipayTask = new AlipayTask();
            alipayTask.pay(getActivity(), sign);
            alipayTask.setAppPayListener(new AlipayTask.AppPayListener() {
                @Override
                public void onComplete() {
                    ToastUtils.show(getContext(), "支付成功");
                    mRecyclerView.forceToRefresh();
                }

                @Override
                public void onError(String errorCode) {
                    LogUtils.log("tag --支付宝支付失败--", "--失败编码---" + errorCode);
                }
            });


        }
    }


    @Override
    public void onAttach(Context context) {
        // The listener is kept only when the host implements it; onDetach drops it.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // All three presenters are disposed before the base teardown so their pending callbacks
        // stop touching this fragment.
        mPayPresenter.disposeAll();
        mOrderPresenter.disposeAll();
        mInvoicePresenter.disposeAll();
        super.onDestroy();
    }

    // 开票属性
    protected InvoicePresenter mInvoicePresenter = new InvoicePresenter();
    /**
     * Replaced by the bean returned with result 666; its orderNo is then overwritten from the
     * saved row.
     */
    FaPiaoBean mInvoice = new FaPiaoBean();

    /**
     * Index into mOrders saved by the invoice click; it must still point at the same order when
     * the result arrives.
     */
    private int mInvoicePosition=0; // 开票时记录点击的item

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 3 for the upload marks mPendingBean's offlinePayStatus "0" and sets mVoucherFlag
        // to "1" even without a "pos" extra; only the adapter row update needs a pos other than
        // the default -1.
        if (requestCode==2 && resultCode==3){// 提交线下支付凭证
            if(data != null){
                int  pos= data.getIntExtra("pos",-1);

                mPendingBean.offlinePayStatus = "0";
                mVoucherFlag="1";

                if(pos!=-1) {
                    mAdapter.updateOrderStatus(mVoucherFlag, pos);
                }
            }
        }

        // Request 111 with result 1 refreshes the whole list.
        if (requestCode == 111 && resultCode == 1) {

            mRecyclerView.forceToRefresh();
        }
        if (requestCode == 100 && resultCode == 666) {//开票
            // data must be non-null here; the invoice bean travels as a Serializable extra named
            // "bean".
            mInvoice = (FaPiaoBean) data.getSerializableExtra("bean");
            MyOrderBean.Bean bean = mOrders.get(mInvoicePosition);

            mInvoice.orderNo=bean.orderNum;

            // The arguments follow putFaPiao's fixed parameter order, so reordering fields here
            // changes what the server receives.
            mInvoicePresenter.putFaPiao(getContext(),mInvoice.invoiceType,mInvoice.certifType,mInvoice.invoiceHead,mInvoice.invoiceCode,
                    mInvoice.orderNo,mInvoice.phone,mInvoice.email,mInvoice.userName,mInvoice.content,mInvoice.crmid,mInvoice.address,
                    mInvoice.custAddr,mInvoice.custPhone,mInvoice.taxpayerProve,mInvoice.businessLicence,mInvoice.bank,mInvoice.bankId,
                    mInvoice.invoiceDataImg,mInvoice.invoiceAddress);
        }else if (requestCode == 100 && resultCode == 10) {
            // Request 100 with result 10 notifies the adapter, then reloads from page 1.
            recyclerAdapter.getInnerAdapter().notifyDataSetChanged();//列表刷新下
            mRecyclerView.forceToRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is a shared static: the first list fragment to resume resets it to 0 and
        // refreshes, so other instances that resume later do not refresh.
        if (1 == AppConstants.orderListRefreshFlag) {
            AppConstants.orderListRefreshFlag = 0;
            mRecyclerView.forceToRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the empty_view and text_1 views bound above.
        return R.layout.fragment_brand_list;
    }
}
