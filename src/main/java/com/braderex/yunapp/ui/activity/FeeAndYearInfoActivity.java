/*
 * Shows a read-only list of yearly patent fee rows handed over by the launching screen. initViews
 * reads the list from the intent extra "feeDetailList". It then sets up a vertical RecyclerView
 * with a custom divider and binds each row through an anonymous CommonAdapter. That adapter
 * formats every fee with StringUtils. initData only records an analytics event.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.recyclerview.CommonAdapter;
import com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder;
import com.braderex.yunapp.ui.mine.PatentRenewBeforehand;

import java.util.List;

public class FeeAndYearInfoActivity extends BaseActivity {

    /**
     * The adapter is built once in initViews and never replaced.
     */
    private CommonAdapter adapter;
    /**
     * Read only from the launching intent; nothing in this class changes it afterwards.
     */
    private List<PatentRenewBeforehand.FeeDetailListBean> feeDetails;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
        // An unchecked cast: the caller must put a serializable list of FeeDetailListBean under
        // this key.
        feeDetails = (List<PatentRenewBeforehand.FeeDetailListBean>) getIntent().getSerializableExtra("feeDetailList");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Lets the RecyclerView skip re-measuring itself when items change, because the size does
        // not depend on the content.
        recyclerView.setHasFixedSize(true);
        //用LinearLayoutManager的话只需要传入context这一个参数即可
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The divider uses the custom_divider drawable instead of the platform default.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        recyclerView.addItemDecoration(mDividerItemDecoration);

        adapter = new CommonAdapter<PatentRenewBeforehand.FeeDetailListBean>(this, R.layout.item_cost, feeDetails) {
            @Override
            protected void convert(ViewHolder holder, PatentRenewBeforehand.FeeDetailListBean bean, int position) {
                // For each row the year becomes "第N年". Every fee field is converted with
                // toString(), so a null fee in any bean throws NullPointerException when that row
                // is bound.
                holder.setText(R.id.tv_nian, "第" + bean.year + "年");
                holder.setText(R.id.tv_guanfei, StringUtils.formatMoney(bean.guanFee.toString()));
                // Only the total gets the "¥" prefix. Stamp duty goes through formatStampDuty, and
                // the other fees use formatMoney.
                holder.setText(R.id.tv_money, "¥" + StringUtils.formatMoney(bean.totalFee.toString()));
                holder.setText(R.id.tv_fuwu, StringUtils.formatMoney(bean.serviceFee.toString()));
                holder.setText(R.id.tv_zhinaji, StringUtils.formatMoney(bean.zhiNaJinFee.toString()));
                holder.setText(R.id.tv_stamp_duty,StringUtils.formatStampDuty(bean.stampDuty.toString()));

                holder.setText(R.id.tv_huifu, StringUtils.formatMoney(bean.recoverFee.toString()));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Logs the "feiyongmingxi" analytics event each time the screen initializes its data.
        MobclickAgent.onEvent(getApplicationContext(),"feiyongmingxi");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fee_and_year_info;
    }

    /**
     * Opts out of the base activity's immersion bar. The transparent status bar is applied
     * directly to the toolbar in initViews.
     */
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

}
