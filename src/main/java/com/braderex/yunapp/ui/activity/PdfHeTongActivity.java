/*
 * Shows a contract as a PDF and offers two ways to change its terms. initViews copies the
 * launching intent's extras into fields and chooses whether the bottom action bar is shown.
 * initData then sets up four things: it asks ContractPresenter3 to generate the contract,
 * downloads the returned URL to a local file and renders it with a page counter; it fetches the
 * contract detail into hetongDetailBean; it wires the two change buttons to their screens; and it
 * wires the download icon. Both change screens are started for a result. A 110 result from either
 * closes this page with 110 as well. The static instance and activityRef let other code reach or
 * close the page, and onDestroy disposes the presenters.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ContractPdfUrlBean;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.HeTongDetailBean;
import com.braderex.yunapp.bean.HeTongListBean;
import com.braderex.yunapp.bean.HeTongXiuGaiNewBean;
import com.braderex.yunapp.presenter.ContractPresenter;
import com.braderex.yunapp.presenter.ContractPresenter3;
import com.braderex.yunapp.presenter.OrderPresenter2;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PdfHeTongActivity extends BaseActivity {
    /**
     * Set at the end of initViews only when an intent exists. onDestroy clears it only if it still
     * points at this activity, so an older page being destroyed does not wipe a newer one.
     */
    public static PdfHeTongActivity instance=null;
    public static final String TITLE_EXTRA = "title";
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    private Intent intent;

    //开票操作
    protected String address;
    protected String accountNum;
    protected String accountName;
    protected String bankName;
    protected String conName;
    protected String invoiceTitle;
    protected String taxNum;

    @BindView(R.id.tv_contract_title)
    public TextView tv_contract_title;
    //***********pdf合同渲染所用参数*************//
    @BindView(R.id.iv_download_contract)
    public ImageView iv_download_contract;
    @BindView(R.id.pdfView_contract)
    public PDFView pdfView;
    @BindView(R.id.report_progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_page)
    public TextView tv_page;
    @BindView(R.id.tv_contract_qita_change)
    public TextView tv_contract_qita_change;
    @BindView(R.id.tv_terms_change)
    public TextView tv_terms_change;

    //***********合同条款改动******//
    public static final String ORDER_DATA_EXTRA = "order_data";
    public static final String ORDER_NOEN_DATA_EXTRA = "order_noen_data";
    private String orderData;
    private String orderNoenData;
    public static final String IS_HUI_FEN_QI_EXTRA = "is_hui_fen_qi";
    public static final String ORDER_NUM_EXTRA = "order_num";
    public static final String IS_ORDER_DETAIL_EXTRA = "is_order_detail";

    private boolean isHuiFenQi = false;
    private String orderNum = "";
    /**
     * Compared with "1".equals(...), so a missing extra (null) is treated as not being order
     * detail.
     */
    private String isOrderDetail = "0";     //是否是订单详情

    private String skuId = "";
    private String buyNum = "";

    /**
     * initViews overwrites this with the intent extra. If the extra is absent, this becomes null,
     * and that value is forwarded to both change screens.
     */
    private List<HeTongListBean> hetongList = new ArrayList<>();
    private ContractPresenter3 pdfPresenter = new ContractPresenter3();

    //********分期开票
    @BindView(R.id.linear_bottom_wrap)
    public LinearLayout linear_bottom_wrap;

    protected OrderPresenter2 basePresenter = new OrderPresenter2();
    private boolean isKaiPiao = true;
    /**
     * Like hetongList, this is replaced by the intent extra and may end up null.
     */
    private FaPiaoBean fapiaoBean = new FaPiaoBean();

    /**
     * Parsed from orderNoenData in initViews. Here it is only logged.
     */
    private JSONObject orderJson;

    private String hetongIdNew = "";
    private String cdNo = "";
    private String productNo = "";
    private String payType = "";
    /**
     * Sent to getAgreementTypeNew through Double.toString, so 1200 becomes "1200.0". It is
     * forwarded to TermsChangeActivity as a double.
     */
    private Double conAccount = 0.0;
    private ContractPresenter contractChangePresenter = new ContractPresenter();
    /**
     * Both are set on the UI thread once rendering of the downloaded file starts. The download
     * icon only reads them.
     */
    private boolean pdfLoaded = false;
    private String pdfPath = "";

    /**
     * Only matters when isOrderDetail is "1"; in that case it decides whether the bottom bar is
     * visible.
     */
    private boolean canUpdate;

    /**
     * Stays null until the contract-detail callback succeeds. If the terms button is tapped before
     * then, null is what gets forwarded.
     */
    private HeTongDetailBean hetongDetailBean;

    private boolean isChangeAmountPass = false;

    private boolean isSpecialProduct = false;

    /**
     * Last argument to generateContract: "1" for a special product, otherwise empty.
     */
    private String productFlag = "";

    // 供外部关闭当前页面使用
    private static WeakReference<PdfHeTongActivity> activityRef;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_hetong;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Registered before the intent check, so finishIfRunning can reach this page even when no
        // intent was supplied.
        activityRef = new WeakReference<>(PdfHeTongActivity.this);
        intent = getIntent();
        if (intent != null) {
            //标题
            String title = intent.getStringExtra(TITLE_EXTRA);
            tv_contract_title.setText(title);
            //order_num
            orderNum = intent.getStringExtra(ORDER_NUM_EXTRA);
            isHuiFenQi = intent.getBooleanExtra(IS_HUI_FEN_QI_EXTRA,false);
            orderData = intent.getStringExtra(ORDER_DATA_EXTRA);
            orderNoenData = intent.getStringExtra(ORDER_NOEN_DATA_EXTRA);
            skuId = intent.getStringExtra("skuId");
            buyNum = intent.getStringExtra("buyNum");

            // Unchecked cast of the serialized extra. A list of another element type would only
            // fail later, when its items are used.
            hetongList = (List<HeTongListBean>) intent.getSerializableExtra("hetongList");
            fapiaoBean = (FaPiaoBean) intent.getSerializableExtra("fapiaoBean");
            isKaiPiao = intent.getBooleanExtra("isKaiPiao",true);
            isOrderDetail = intent.getStringExtra(IS_ORDER_DETAIL_EXTRA);
            cdNo = intent.getStringExtra("cdNo");
            productNo = intent.getStringExtra("productNo");
            hetongIdNew = intent.getStringExtra("hetongId_new");
            payType = intent.getStringExtra("payType");
            conAccount = intent.getDoubleExtra("conAccount",0);
            canUpdate = intent.getBooleanExtra("canUpdate",false);

            isChangeAmountPass = intent.getBooleanExtra("isChangeAmountPass",false);
            isSpecialProduct = intent.getBooleanExtra("isSpecialProduct",false);

            // Example: isSpecialProduct true gives productFlag "1"; a missing extra defaults to
            // false and gives "".
            if (isSpecialProduct) {
                productFlag = "1";
            } else {
                productFlag = "";
            }

            // A malformed orderNoenData only prints a stack trace and leaves orderJson null. The
            // page still loads.
            try {
                if(!StringUtils.isEmpty(orderNoenData)) {
                     orderJson = new JSONObject(orderNoenData);
                     LogUtil2.log("TAG",orderJson.toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Order-detail mode shows the bar only when canUpdate is true. Any other mode always
            // shows it.
            if ("1".equals(isOrderDetail)) {
                if (true == canUpdate) {
                    linear_bottom_wrap.setVisibility(View.VISIBLE);
                } else {
                    linear_bottom_wrap.setVisibility(View.GONE);
                }
            } else {
                linear_bottom_wrap.setVisibility(View.VISIBLE);
            }
            instance=this;
        }

    }

    /**
     * Finishes the most recent page registered in initViews, if it is still reachable. Otherwise
     * it does nothing.
     */
    public static void finishIfRunning() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().finish();
        }
    }

    @Override
    public void initData() {
        // Starts with request code 1 and hands over the order, invoice and contract state,
        // including the possibly-null detail bean.
        tv_terms_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PdfHeTongActivity.this,ContractTermsChangeActivity.class);
                intent.putExtra("orderNum",orderNum);
                intent.putExtra("hetongList",(Serializable)hetongList);
                intent.putExtra("isKaiPiao",isKaiPiao);
                intent.putExtra("fapiaoBean",fapiaoBean);
                intent.putExtra("isOrderDetail",isOrderDetail);
                intent.putExtra("hetongId_new",hetongIdNew);
                intent.putExtra("isHuiFenQi",isHuiFenQi);
                intent.putExtra("hetongDetailBean",hetongDetailBean);
                intent.putExtra(ORDER_DATA_EXTRA, orderData);
                intent.putExtra(ORDER_NOEN_DATA_EXTRA, orderNoenData);
                startActivityForResult(intent,1);
            }
        });

        tv_contract_qita_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the loading indicator appears and before its callback
                // is set. Both result paths hide the indicator again.
                contractChangePresenter.getAgreementTypeNew(getApplicationContext(), cdNo, productNo, conAccount.toString(), payType, orderNum);
                showLoading();
                contractChangePresenter.setAgreementTypeNewCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        handleChangeResult((HeTongXiuGaiNewBean) o);
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        ToastUtils.show(PdfHeTongActivity.this, "条款内容出错，请稍后再试~");
                    }

                    public void handleChangeResult(HeTongXiuGaiNewBean agreementTypeBeanNew) {
                        hideLoading();
                        // A null result, updateClause false, or a null or empty agreementType all
                        // show the same toast. TermsChangeActivity opens with request code 2 only
                        // when updateClause is true and at least one type is present.
                        if (null == agreementTypeBeanNew) {
                            ToastUtils.show(PdfHeTongActivity.this, "其他类型暂时不能修改");
                        } else {
                                if(true == agreementTypeBeanNew.updateClause){
                                     if( null == agreementTypeBeanNew.agreementType  || ( null != agreementTypeBeanNew.agreementType  &&  agreementTypeBeanNew.agreementType.size() <= 0) ) {
                                         ToastUtils.show(PdfHeTongActivity.this, "其他类型暂时不能修改");
                                     }else {
                                         Intent intent = new Intent(PdfHeTongActivity.this, TermsChangeActivity.class);
                                         intent.putExtra("cdNo", cdNo);
                                         intent.putExtra("productNo", productNo);
                                         intent.putExtra("conAccount", conAccount);
                                         intent.putExtra("payType", payType);
                                         intent.putExtra("hetongList", (Serializable) hetongList);
                                         intent.putExtra("isKaiPiao", isKaiPiao);
                                         intent.putExtra("fapiaoBean", fapiaoBean);
                                         intent.putExtra("isOrderDetail", isOrderDetail);
                                         intent.putExtra("hetongId_new", hetongIdNew);
                                         intent.putExtra("isHuiFenQi", isHuiFenQi);
                                         intent.putExtra(ORDER_DATA_EXTRA, orderData);
                                         intent.putExtra("orderNum", orderNum);
                                         intent.putExtra("isChangeAmountPass", isChangeAmountPass);
                                         intent.putExtra(ORDER_NOEN_DATA_EXTRA, orderNoenData);
                                         startActivityForResult(intent, 2);
                                     }
                                }else {
                                    ToastUtils.show(PdfHeTongActivity.this, "其他类型暂时不能修改");
                                }
                        }
                    }
                });
            }
        });


        // With an order number, the sku and quantity positions are sent empty, so the order alone
        // identifies the contract.
        if (!StringUtils.isEmpty(orderNum)) {
            pdfPresenter.generateContract(this, orderNum, "", "", "", "", "", "", productFlag);
        } else {
            pdfPresenter.generateContract(this, orderNum, "", "", skuId, buyNum, "", "", productFlag);    //无订单号时按商品和数量生成合同
        }

        pdfPresenter.setPdfCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // A null result is ignored and nothing is shown.
                if (o == null) {
                    return;
                }

                ContractPdfUrlBean bean = (ContractPdfUrlBean) o;
                if (!StringUtils.isEmpty(bean.pdfUrl)) {
                    // Builds the file as <pdf directory>/<current millis>.pdf, so each load writes
                    // a new file and does not replace an earlier one.
                    final String path = HttpUtils.getPdfDirectory().getPath() + File.separator + System.currentTimeMillis() + ".pdf";
                    HttpUtils.downloadFile(bean.pdfUrl, path, new HttpUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(final String filePath) {
                            // All view changes from the download callbacks go through
                            // runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    // The view binder sets pdfView to null on unbind, so this
                                    // check covers a download that finishes after the views are
                                    // released.
                                    if (pdfView != null) {
                                        pdfView.fromFile(new File(filePath))
                                                .onPageChange(new OnPageChangeListener() {
                                                    @Override
                                                    public void onPageChanged(int page, int pageCount) {
                                                        // The page index is zero-based. Example: the first
                                                        // page of a 5-page file shows "1/5".
                                                        String str = (page + 1) + "/" + pageCount;
                                                        tv_page.setText(str);
                                                    }
                                                })
                                                .load();
                                        pdfLoaded = true;
                                        pdfPath = filePath;
                                    }
                                }
                            });

                        }

                        @Override
                        public void onDownloading(int progress) {
                        }

                        @Override
                        public void onDownloadFailed(String errMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });

                            // Keeps the download icon reporting failure. Unlike the other state
                            // changes, this assignment is not posted to the UI thread.
                            pdfLoaded = false;
                        }
                    });
                } else {
                    // An empty pdfUrl shows the toast but leaves the progress bar as it is.
                    ToastUtils.show(PdfHeTongActivity.this, "合同获取失败，请稍后再试~");
                }
            }

            @Override
            public void onError(int code, String message) {
                progressBar.setVisibility(View.GONE);
                ToastUtils.show(PdfHeTongActivity.this, "合同获取失败，请稍后再试~");
            }
        });

        // Nothing is fetched here. The icon reports the path of the file saved while loading, or a
        // failure toast if no file was rendered.
        iv_download_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
               if(pdfLoaded){
                   hideLoading();
                   Toast.makeText(getApplicationContext(),"下载成功,请到"+pdfPath+"查看",Toast.LENGTH_LONG).show();
               }else {
                   hideLoading();
                   Toast.makeText(getApplicationContext(),"下载失败，请稍后再试~",Toast.LENGTH_LONG).show();
               }

            }
        });


        // In order-detail mode the order number is sent and the five invoice fields are empty.
        // Otherwise the order number is empty and the invoice fields come from the intent.
        if ("1".equals(isOrderDetail)) {
            contractChangePresenter.getContractDetail(getApplicationContext(), hetongIdNew, orderNum, "", "", "", "", "");
        } else {
            // Reads the intent field assigned in initViews, so this relies on initViews having run
            // with a non-null intent.
            accountNum = intent.getStringExtra("accountNum");
            accountName = intent.getStringExtra("accountName");
            conName = intent.getStringExtra("conName");
            bankName = intent.getStringExtra("bankName");
            address = intent.getStringExtra("address");

            contractChangePresenter.getContractDetail(getApplicationContext(), hetongIdNew, "", accountNum, accountName, conName, bankName, address);
        }

        contractChangePresenter.setContractDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleDetailResult((HeTongDetailBean) o);
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
            }

            public void handleDetailResult(HeTongDetailBean contractDetailBean) {
                hideLoading();
                // Stores the bean so the terms-change button can forward it.
                hetongDetailBean = contractDetailBean;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both change screens are handled the same way: a 110 result is passed up and this page
        // closes. Any other result code leaves the page open.
        if (requestCode == 1 && resultCode == 110) {
            setResult(110);
            finish();
        } else if (requestCode == 2 && resultCode == 110) {
            setResult(110);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the work each presenter holds so no callback reaches this page after it is
        // destroyed.
        if (pdfPresenter != null) {
            pdfPresenter.disposeAll();
        }
        if (basePresenter != null) {
            basePresenter.disposeAll();
        }
        if (contractChangePresenter != null) {
            contractChangePresenter.disposeAll();
        }
        // The identity check keeps a newer page's reference from being cleared.
        if (instance == this) {
            instance = null;
        }
    }
}
