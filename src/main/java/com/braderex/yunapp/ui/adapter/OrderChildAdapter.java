/*
 * Renders the product lines of one order inside the nested list of an OrderAllAdapter row. Each
 * line shows price, names, quantity and an image. The installment and first-payment blocks depend
 * on the parent order's agreementType or, when that is empty, on the line's isInstallment flag.
 * The infoComplete flag and the parent bean are fixed at construction, so a change to either needs
 * a new adapter, which OrderAllAdapter creates on each bind. When infoComplete is false, every
 * line shows a prompt that opens CompleteInformationActivity.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyOrderBean;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;

import java.util.List;

public class OrderChildAdapter extends RecyclerView.Adapter {

    /**
     * The default is replaced by the constructor argument; false makes every line show the
     * completion prompt.
     */
    private boolean infoComplete = true;
    private List<MyOrderBean.Child> childList;

    public UploadPayOrderClickListener uploadPayOrderListener;
    public LookremitInfoClickListener lookremitInfoListener;
    /**
     * The parent order. Only its agreementType is read, and it must be non-null because each bind
     * reads that field unconditionally.
     */
    public MyOrderBean.Bean order;

    private Context context;

    public OrderChildAdapter(Context context, List<MyOrderBean.Child> childList, boolean infoComplete, MyOrderBean.Bean order) {
        this.context = context;
        this.childList = childList;
        this.infoComplete = infoComplete;
        this.order = order;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ChildViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_order_brand_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyOrderBean.Child child = childList.get(position);
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        childViewHolder.setText(R.id.tv_money, "¥ " + StringUtils.nullToEmpty(child.price));
        childViewHolder.setText(R.id.tv_type, StringUtils.nullToEmpty(child.productName));
        childViewHolder.setText(R.id.tv_title, StringUtils.nullToEmpty(child.cdName));

        // The installment period text is set when huiInstallment is present, and cleared otherwise.
        if(null != child.huiInstallment){
            // A period of "12" is shown as " - 12期" after the product title.
            childViewHolder.setText(R.id.tv_huifenqi_peried, " - " + StringUtils.nullToEmpty(child.huiInstallment.installmentPeriod) + "期");
        } else {
            childViewHolder.setText(R.id.tv_huifenqi_peried, "");
        }
        childViewHolder.setText(R.id.tv_firstpay_money, "¥ " + StringUtils.formatMoney(child.totalAccount));
        childViewHolder.setText(R.id.tv_count, "x" + StringUtils.nullToEmpty(child.buyNum));

        RoundImageView logo = (RoundImageView) childViewHolder.getView(R.id.img_logo);
        // Loads with the application context and passes failure_default for both drawable
        // arguments, so the same image is used whichever of them the loader falls back to.
        ImageLoader.loadImage(context.getApplicationContext(), child.appImag, logo,
                R.mipmap.failure_default, R.mipmap.failure_default);
        //是否显示汇分期
        //设置汇分期显示的期数

     /*
     agreementType订单类型：1.汇分期，2.创新券，3.汇分期+创新券
     isInstallment 为 1 时分期
     */

     if (StringUtils.isEmpty(order.agreementType)) {
        // With no agreementType, the line's own isInstallment decides. INVISIBLE rather than GONE
        // keeps the blocks' space, so the row layout does not shift.
        if(child.isInstallment != null && child.isInstallment.equals("1")){
            childViewHolder.huifenqiLayout.setVisibility(View.VISIBLE);
            childViewHolder.firstPayLayout.setVisibility(View.VISIBLE);
        }else{
            childViewHolder.huifenqiLayout.setVisibility(View.INVISIBLE);
            childViewHolder.firstPayLayout.setVisibility(View.INVISIBLE);
        }
    } else if ("1".equals(order.agreementType)) { //1.汇分期
        childViewHolder.huifenqiLayout.setVisibility(View.VISIBLE);
        childViewHolder.firstPayLayout.setVisibility(View.VISIBLE);
        childViewHolder.typeHuifenqi.setText("汇分期");
        childViewHolder.huifenqiPeriod.setVisibility(View.VISIBLE);
    }
    else if ("2".equals(order.agreementType)) { //2.创新券
        childViewHolder.huifenqiLayout.setVisibility(View.VISIBLE);
        childViewHolder.firstPayLayout.setVisibility(View.VISIBLE);
        childViewHolder.typeHuifenqi.setText("创新券");
        childViewHolder.huifenqiPeriod.setVisibility(View.GONE);
    }
    else if ("3".equals(order.agreementType)) { //3.汇分期+创新券
        childViewHolder.firstPayLayout.setVisibility(View.VISIBLE);
        childViewHolder.huifenqiLayout.setVisibility(View.VISIBLE);
        childViewHolder.typeHuifenqi.setText("汇分期");
        childViewHolder.huifenqiPeriod.setVisibility(View.VISIBLE);
        childViewHolder.typeChuangxinquan.setVisibility(View.VISIBLE);
    }
    else{
        childViewHolder.huifenqiLayout.setVisibility(View.INVISIBLE);
        childViewHolder.firstPayLayout.setVisibility(View.INVISIBLE);
    }

        // The click listener is attached only when the prompt is shown. It starts the activity
        // from the context given to the constructor.
        if (infoComplete) {
            childViewHolder.completeInfo.setVisibility(View.GONE);
        } else {
            childViewHolder.completeInfo.setVisibility(View.VISIBLE);
            childViewHolder.completeInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CompleteInformationActivity.class));
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // One row per entry of the list passed in; OrderAllAdapter passes a fresh copy of the
        // order's detailList.
        return childList.size();
    }

    public void setLookremitInfoListener(LookremitInfoClickListener lookremitInfoListener) {
        this.lookremitInfoListener = lookremitInfoListener;
    }


    public void setUploadPayOrderListener(UploadPayOrderClickListener uploadPayOrderListener) {
        this.uploadPayOrderListener = uploadPayOrderListener;
    }


    /**
     * Caches the views whose visibility or label changes per line; plain text fields are set
     * through the base class's id-based setText.
     */
    public static class ChildViewHolder extends SearchHistoryFragment {
        private TextView completeInfo;
        //      汇分期
        private LinearLayout huifenqiLayout;
        private LinearLayout firstPayLayout;
        private TextView typeHuifenqi;
        private TextView typeChuangxinquan;
        private TextView huifenqiPeriod;


        public ChildViewHolder(Context context, View itemView) {
            super(context, itemView);

            huifenqiLayout = (LinearLayout) itemView.findViewById(R.id.linear_huifenqi);
            firstPayLayout = (LinearLayout) itemView.findViewById(R.id.linear_first_pay);
            completeInfo = (TextView) itemView.findViewById(R.id.tv_completeinfo);
            typeHuifenqi = (TextView) itemView.findViewById(R.id.tv_type_huifenqi);
            typeChuangxinquan = (TextView) itemView.findViewById(R.id.tv_type_chuangxinquan);
            huifenqiPeriod = (TextView) itemView.findViewById(R.id.tv_huifenqi_peried);
        }
    }


    /**
     * A separate type from OrderAllAdapter's interface of the same name; here it is only stored by
     * its setter and takes just a position.
     */
    public interface LookremitInfoClickListener {

        void lookRemitClick(int position);
    }

    /**
     * Unlike OrderAllAdapter's version, it takes only a position and no bean.
     */
    public interface UploadPayOrderClickListener {

        void uploadPayOrderClick(int position);
    }

}
