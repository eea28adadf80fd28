/*
 * Lists the fee payments recorded for one patent, whose id arrives in the "patentId" intent extra.
 * initViews sets up the RecyclerView with a RenewalRecordAdapter over an initially empty list.
 * initData then shows a loading indicator and asks PayCostInfoPresenter for the payment info, and
 * the callback either fills the adapter or switches to the empty-state panel. Success and error
 * alike end by hiding the loading indicator.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PayMentBean;
import com.braderex.yunapp.presenter.PayCostInfoPresenter;
import com.braderex.yunapp.ui.adapter.RenewalRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class RenewalRecordActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rl_recycler_view)
    RecyclerView rlRecyclerView;
    @BindView(R.id.text_1)
    public TextView textEmpty;
    @BindView(R.id.linear_empty_patentinfo)
    public LinearLayout linearEmptyPatentinfo;
    @BindView(R.id.linear_payment)
    public LinearLayout linearPayMent;


    /**
     * Overwritten in initViews from the intent; it holds null if the extra is absent.
     */
    private String patentId = "";
    /**
     * Starts empty so the adapter has a list before data arrives; on success it is reassigned to
     * the response's list and handed to the adapter through updateData.
     */
    private List<PayMentBean.FeeOriginal> feeList = new ArrayList<>();
    private PayCostInfoPresenter presenter;
    private RenewalRecordAdapter adapter;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        patentId = getIntent().getStringExtra("patentId");
        rlRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RenewalRecordAdapter(this,feeList);
        rlRecyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The callback uses adapter, which initViews creates, so the view setup must have run
        // before a response is delivered.
        presenter = new PayCostInfoPresenter(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The result is cast to PayMentBean, so the presenter must deliver that type here.
                showPayments((PayMentBean) o);
            }
            @Override
            public void onError(int errorCode, String msg) {
                linearEmptyPatentinfo.setVisibility(View.VISIBLE);
                textEmpty.setText("暂无缴费信息");
                linearPayMent.setVisibility(View.GONE);
                hideLoading();
            }
            // A null bean and an empty list both lead to the same empty-state panel as an error;
            // for example, a response with zero fees shows the no-payments text and hides the
            // payment list.
            public void showPayments(PayMentBean bean){
                if (bean != null){
                    feeList = bean.feeOriginal;
                    if (feeList.size() > 0) {
                        linearEmptyPatentinfo.setVisibility(View.GONE);
                        linearPayMent.setVisibility(View.VISIBLE);
                        adapter.updateData(RenewalRecordActivity.this,feeList);
                    } else {
                        linearEmptyPatentinfo.setVisibility(View.VISIBLE);
                        textEmpty.setText("暂无缴费信息");
                        linearPayMent.setVisibility(View.GONE);
                    }
                } else {
                    linearEmptyPatentinfo.setVisibility(View.VISIBLE);
                    textEmpty.setText("暂无缴费信息");
                    linearPayMent.setVisibility(View.GONE);
                }
                hideLoading();
            }
        });
        showLoading();
        presenter.requestPaymentInfo(patentId,this);
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_renewal_record;
    }
}
