/*
 * Screen for asking a refund on one item of an order. initViews reads the order number, detail
 * number, serialized MyOrderDetailBean and item index from the starting Intent. It also wires the
 * submit view to send the trimmed reason through OrderPresenter.applyRefund. initData creates that
 * presenter, registers its result callback and fills the item views from the bean, so it shows
 * data only if it runs after initViews. A submit works only once initData has created the
 * presenter. onDestroy calls disposeAll on the presenter.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyOrderDetailBean;
import com.braderex.yunapp.presenter.OrderPresenter;

public class RefundActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.hosting_btn)
    TextView hostingBtn;

    @BindView(R.id.edit_yuanyi)
    public EditText edit_yuanyi;

    @BindView(R.id.img_refundlogo)
    public RoundImageView img_logo; //商标logo

    @BindView(R.id.tv_name)
    public TextView tv_name;

    @BindView(R.id.tv_status)
    public TextView tv_status;

    @BindView(R.id.tv_list_money)
    public TextView tv_list_money;  //商标单价

    @BindView(R.id.tv_refundnum)
    public TextView tv_num;         //商标数量

    @BindView(R.id.tv_refund_money)
    public TextView tv_refund_money;  //退款金额

    private OrderPresenter presenter;
    private MyOrderDetailBean orderDetail;
    private Intent intent;

    /**
     * Start as empty strings, but getStringExtra replaces them with null when the Intent lacks the
     * key; both are passed to applyRefund as they are.
     */
    private String orderNum = ""; //order num
    private String detailNum = ""; //detail num
    /**
     * Indexes orderDetail.detailList in initData; a value past the list's end throws
     * IndexOutOfBoundsException there.
     */
    private int position; //index into detailList, -1 if not given
    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        MobclickAgent.onEvent(this, "shenqingtuikuan_activity");
        toolBar.setOnClickListener(this);

        intent = getIntent();

        if ( intent != null ){
            orderNum = intent.getStringExtra("orderNum");
            detailNum = intent.getStringExtra("detailNum");
            // The bean comes only from the Intent; with no such extra, orderDetail stays null and
            // initData fills no views.
            orderDetail = (MyOrderDetailBean)intent.getSerializableExtra("orderDetailBean");
            position = intent.getIntExtra("pos",-1);

        }

        // 提交退款申请
        hostingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a reason of only spaces is sent as an empty string; no check blocks
                // an empty reason.
                String reason = edit_yuanyi.getText().toString().trim();
                // presenter is null until initData runs, so this call needs initData to have run
                // first.
                presenter.applyRefund(RefundActivity.this, orderNum, detailNum, reason);
            }
        });

    }

    @Override
    public void initData() {

        presenter = new OrderPresenter();

        // On success a non-null result is cast to String, shown, and the screen closes; a null
        // result does nothing and the screen stays open. On error only a non-null message is shown
        // and the screen stays open.
        presenter.setApplyRefundCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                if ( object != null ){
                    String result = (String) object;
                    ToastUtils.show(RefundActivity.this, result.toString());
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (errorMsg != null ){
                    ToastUtils.show(RefundActivity.this, errorMsg.toString());
                }

            }
        });

        if ( orderDetail != null ){
            ImageLoader.load(this, orderDetail.appImag, img_logo, R.mipmap.logodetail_default, R.mipmap.logodetail_default);
            // -1 means the pos extra was absent, so the type and name views keep their layout
            // text.
            if ( position != -1 ){
                tv_name.setText(StringUtils.safeString(orderDetail.detailList.get(position).productType));
                tv_status.setText(StringUtils.safeString(orderDetail.detailList.get(position).productName));
            }

            // A null or empty price shows "--"; a price of "200" shows "¥200".
            if ( orderDetail.price != null && !"".equals(orderDetail.price) ){
                tv_list_money.setText(StringUtils.safeString("¥"+orderDetail.price));
            } else {
                tv_list_money.setText("--");
            }

            // Prefixes the count with x: a buyNum of 3 shows "x3".
            tv_num.setText(StringUtils.safeString("x"+orderDetail.buyNum));
            // totalAccount is shown without a currency sign, unlike the unit price.
            tv_refund_money.setText(StringUtils.safeString(orderDetail.totalAccount));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar id is handled; clicks from other views fall through the switch with no
        // effect.
        switch (v.getId()){
            case R.id.tool_bar:  //返回
                finish();
                break;
        }
    }


    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initData created the presenter.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
