/*
 * Feeds a RecyclerView of orders. Each row shows one MyOrderBean.Bean with its total, coupon,
 * order number and a status label, and hosts a nested list whose OrderChildAdapter renders the
 * order's detailList. onBindViewHolder works out every label and button from the bean's string
 * codes (orderStatus, payType, offlinePayStatus, contractStatusType, contractStatus,
 * agreementType, invoiceInfoStatus), and later checks can replace the status text chosen earlier.
 * Button taps go to four listener slots set by the caller; each slot is null-checked at click
 * time, so rows can be bound before any listener is set.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyOrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAllAdapter extends RecyclerView.Adapter {

    /**
     * Receives pay, delete and invoice taps; while it is null those taps do nothing.
     */
    private OnBtnPayListener onBtnPayListener;
    private Context context;

    /**
     * Recomputed on every bind just before it is handed to the child adapter, so between binds it
     * only holds the value for the most recently bound row.
     */
    private boolean infoComplete = true;
    /**
     * Kept by reference from the constructor; getItemCount and every bind read it directly, so a
     * caller that changes the list must notify the adapter.
     */
    private List<MyOrderBean.Bean> beanList;
    /**
     * Public, and also settable through setLookremitInfoListener; it is read only when the
     * remittance-info button is tapped.
     */
    public LookremitInfoClickListener lookremitInfoListener;
    // 线下支付
    public UploadPayOrderClickListener uploadPayOrderListener;
    // 创新券 订单相关
    public ChuangXinJuanItemClickListener chuangXinJuanItemListener;

    private String offlineTip = "";
    private int defaultCount = 3;
    private int selectedPosition;

    /**
     * The context inflates rows and is passed to each child adapter and to UserUtils; the list
     * must be non-null because getItemCount reads its size.
     */
    public OrderAllAdapter(Context context, List<MyOrderBean.Bean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    /**
     * Sets offlinePayStatus to "0" on the bean at position and stores the given status text. On
     * the next bind, an offline-paid order (payType "4") whose orderStatus is not "0" then shows
     * the label 审核中 with a 查看审核结果 button. notifyDataSetChanged rebinds every row, not only this
     * one. position must be a valid index, or get throws IndexOutOfBoundsException.
     */
    public void updateOrderStatus(String status, int position) {
        selectedPosition = position;
        MyOrderBean.Bean bean = beanList.get(position);
        bean.offlinePayStatus = "0";
        offlineTip = status;
        notifyDataSetChanged();
    }

    public void setOnBtnPayListener(OnBtnPayListener onBtnPayListener) {
        this.onBtnPayListener = onBtnPayListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only one row layout exists, so viewType plays no part.
        return new BrandViewHolder(context, LayoutInflater.from(context).
                inflate(R.layout.item_order_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so each visibility set below replaces whatever the previously
        // bound row left on this holder.
        final MyOrderBean.Bean bean = beanList.get(position);
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        brandViewHolder.setText(R.id.tv_money, "¥ " + StringUtils.nullToEmpty(bean.totalAccount));

        // The coupon line appears only when couponsAmount is non-empty and is none of the three
        // literal spellings "0", "0.00" and "0.0". For example, "5.00" makes the line visible with
        // that amount appended, while "0.00" hides it.
        if ((!StringUtils.isEmpty((bean.couponsAmount)) && !("0").equals(bean.couponsAmount)
                && !("0.00").equals(bean.couponsAmount)&& !("0.0").equals(bean.couponsAmount))) {
            brandViewHolder.orderCoupon.setVisibility(View.VISIBLE);
            brandViewHolder.orderCoupon.setText("红包： " + "-\uffe5" + bean.couponsAmount);
        } else {
            brandViewHolder.orderCoupon.setVisibility(View.GONE);
        }

        brandViewHolder.setText(R.id.tv_order_num, StringUtils.nullToEmpty(bean.orderNum));
        String stRstatus = "";
        // 0已完成,1待支付,2交易失败,3退款,4退款成功
        if ("0".equals(bean.orderStatus)) {
            stRstatus = "已完成";
            brandViewHolder.setVisible(R.id.rl_bottom, true);
            brandViewHolder.setVisible(R.id.tv_btn_del, false);
            brandViewHolder.setVisible(R.id.tv_btn_left, false);
        } else if ("1".equals(bean.orderStatus)) {
            // tv_btn_left is not set in this branch; the payType check below shows it for online
            // orders and hides it for offline ones.
            stRstatus = "待支付";
            brandViewHolder.setVisible(R.id.rl_bottom, true);
            brandViewHolder.setVisible(R.id.tv_btn_del, true);

        } else if ("2".equals(bean.orderStatus)) {
            stRstatus = "交易失败";
            brandViewHolder.setVisible(R.id.rl_bottom, false);
            brandViewHolder.setVisible(R.id.tv_btn_del, false);

        } else if ("3".equals(bean.orderStatus)) {
            stRstatus = "退款";
            brandViewHolder.setVisible(R.id.rl_bottom, false);
            brandViewHolder.setVisible(R.id.tv_btn_del, false);

        } else if ("4".equals(bean.orderStatus)) {
            stRstatus = "退款成功";
            brandViewHolder.setVisible(R.id.rl_bottom, false);
            brandViewHolder.setVisible(R.id.tv_btn_del, false);

        }
        // For any orderStatus other than "0", including unknown codes, payType "4" switches the
        // row to the offline flow: the remittance-info and voucher buttons appear and tv_btn_left
        // is hidden. offlinePayStatus then replaces the label chosen above. Example: orderStatus
        // "1", payType "4" and offlinePayStatus "5" give the label 待上传凭证 and button text 上传凭证;
        // offlinePayStatus "3" gives 驳回 with 查看审核结果.
        if (bean.orderStatus != null && !bean.orderStatus.equals("0")) {
            if (bean.payType != null && bean.payType.equals("4")) {
                brandViewHolder.lookremitInfo.setVisibility(View.VISIBLE);
                brandViewHolder.uploadPayOrder.setVisibility(View.VISIBLE);//线下支付是都不显示去支付按钮
                brandViewHolder.btnLeft.setVisibility(View.GONE);
                // A null or unlisted offlinePayStatus keeps the label chosen from orderStatus.
                if (bean.offlinePayStatus != null) {
                    if (bean.offlinePayStatus.equals("5")) {
                        stRstatus = "待上传凭证";
                        brandViewHolder.uploadPayOrder.setText("上传凭证");
                    } else if (bean.offlinePayStatus.equals("0") || bean.offlinePayStatus.equals("1")) {
                        brandViewHolder.uploadPayOrder.setText("查看审核结果");
                        stRstatus = "审核中";
                    } else if (bean.offlinePayStatus.equals("3")) {
                        brandViewHolder.uploadPayOrder.setText("查看审核结果");
                        stRstatus = "驳回";
                    } else if (bean.offlinePayStatus.equals("4")) {
                        brandViewHolder.uploadPayOrder.setText("查看审核结果");
                        stRstatus = "关闭";
                    } else if (bean.offlinePayStatus.equals("2")) {
                        brandViewHolder.uploadPayOrder.setText("查看审核结果");
                        stRstatus = "审核通过";
                    }
                }
            } else {
                // Online payment: the pay button is shown and both offline buttons are hidden.
                brandViewHolder.btnLeft.setVisibility(View.VISIBLE);
                brandViewHolder.lookremitInfo.setVisibility(View.GONE);
                brandViewHolder.uploadPayOrder.setVisibility(View.GONE);
            }
        } else {
            // Completed or null-status orders hide both offline buttons. For status "0",
            // tv_btn_left was already hidden by the first status branch.
            brandViewHolder.lookremitInfo.setVisibility(View.GONE);
            brandViewHolder.uploadPayOrder.setVisibility(View.GONE);
        }
        //agreementType 订单类型：1.汇分期，2.创新券，3.汇分期+创新券

        if (!StringUtils.isEmpty(bean.agreementType) && "1".equals(bean.agreementType)) {
            brandViewHolder.tips2.setText("合计(首付):");
        } else if (!StringUtils.isEmpty(bean.agreementType) && "2".equals(bean.agreementType)) {
            brandViewHolder.tips2.setText("合计(首付):");
        } else if (!StringUtils.isEmpty(bean.agreementType) && "3".equals(bean.agreementType)) {
            brandViewHolder.tips2.setText("合计(首付):");
        } else {
            brandViewHolder.tips2.setText("合计:");
        }
        // The four innovation-voucher buttons can appear only for a completed order (orderStatus
        // "0") whose contractStatusType is "1"; every other case hides all four. Within that case,
        // a null contractStatus hides all four, and "-1" or "-2" shows only contact-service.
        // Otherwise buy-again is shown, and the contract button is shown only when
        // innovationVoucherPdf is non-empty.
        if (!StringUtils.isEmpty(bean.orderStatus) && bean.orderStatus.equals("0")) {
            if (!StringUtils.isEmpty(bean.contractStatusType) && "1".equals(bean.contractStatusType)) {
                // 设置创新券状态
                if (bean.contractStatus == null) {
                    brandViewHolder.setVisible(R.id.tv_btn_cxj_delete_order, false);
                    brandViewHolder.setVisible(R.id.tv_btn_buy_again, false);
                    brandViewHolder.setVisible(R.id.tv_btn_cxj_contract, false);
                    brandViewHolder.setVisible(R.id.tv_btn_contact_constomer_service, false);

                } else {
                    if ("-1".equals(bean.contractStatus) || "-2".equals(bean.contractStatus)) {
                        brandViewHolder.setVisible(R.id.tv_btn_cxj_delete_order, false);
                        brandViewHolder.setVisible(R.id.tv_btn_buy_again, false);
                        brandViewHolder.setVisible(R.id.tv_btn_cxj_contract, false);
                        brandViewHolder.setVisible(R.id.tv_btn_contact_constomer_service, true);
                    } else {
                        if (StringUtils.isEmpty(bean.innovationVoucherPdf)) {
                            brandViewHolder.setVisible(R.id.tv_btn_cxj_delete_order, false);
                            brandViewHolder.setVisible(R.id.tv_btn_buy_again, true);
                            brandViewHolder.setVisible(R.id.tv_btn_cxj_contract, false);
                            brandViewHolder.setVisible(R.id.tv_btn_contact_constomer_service, false);
                        } else {
                            brandViewHolder.setVisible(R.id.tv_btn_cxj_delete_order, false);
                            brandViewHolder.setVisible(R.id.tv_btn_buy_again, true);
                            brandViewHolder.setVisible(R.id.tv_btn_cxj_contract, true);
                            brandViewHolder.setVisible(R.id.tv_btn_contact_constomer_service, false);
                        }
                    }
                }
            } else {
                brandViewHolder.setVisible(R.id.tv_btn_cxj_delete_order, false);
                brandViewHolder.setVisible(R.id.tv_btn_buy_again, false);
                brandViewHolder.setVisible(R.id.tv_btn_cxj_contract, false);
                brandViewHolder.setVisible(R.id.tv_btn_contact_constomer_service, false);
            }
        } else {
            brandViewHolder.setVisible(R.id.tv_btn_cxj_delete_order, false);
            brandViewHolder.setVisible(R.id.tv_btn_buy_again, false);
            brandViewHolder.setVisible(R.id.tv_btn_cxj_contract, false);
            brandViewHolder.setVisible(R.id.tv_btn_contact_constomer_service, false);
        }
        //--------------------- 发票信息---------------
        if ("0".equals(bean.orderStatus)) {
            if ("0".equals(bean.invoiceInfoStatus)) {
                //显示 “开具发票”
                brandViewHolder.fapiao.setVisibility(View.VISIBLE);
                brandViewHolder.fapiao.setText("开具发票");
                brandViewHolder.fapiao.setTextColor(Color.parseColor("#666666"));
                brandViewHolder.fapiao.setBackgroundResource(R.drawable.bg_btn_999999_4dp);
            } else if ("1".equals(bean.invoiceInfoStatus)) {
                //显示 “发票详情
                brandViewHolder.fapiao.setVisibility(View.VISIBLE);
                brandViewHolder.fapiao.setText("发票详情");
                brandViewHolder.fapiao.setTextColor(Color.parseColor("#666666"));
                brandViewHolder.fapiao.setBackgroundResource(R.drawable.bg_btn_999999_4dp);
            } else if ("2".equals(bean.invoiceInfoStatus)){
                // 为“修改发票”
                brandViewHolder.fapiao.setVisibility(View.GONE);
                brandViewHolder.fapiao.setText("修改发票");
                brandViewHolder.fapiao.setTextColor(Color.parseColor("#666666"));
                brandViewHolder.fapiao.setBackgroundResource(R.drawable.bg_btn_999999_4dp);
            }else {
                brandViewHolder.fapiao.setVisibility(View.GONE);
            }
        } else if ("1".equals(bean.orderStatus)) {
            if ("0".equals(bean.invoiceInfoStatus)) {
                // 为“开具发票”
                brandViewHolder.fapiao.setVisibility(View.VISIBLE);
                brandViewHolder.fapiao.setText("开具发票");
                brandViewHolder.fapiao.setTextColor(Color.parseColor("#666666"));
                brandViewHolder.fapiao.setBackgroundResource(R.drawable.bg_btn_999999_4dp);
            } else if ("1".equals(bean.invoiceInfoStatus)) {
                brandViewHolder.fapiao.setVisibility(View.GONE);
                brandViewHolder.fapiao.setText("发票详情");
                brandViewHolder.fapiao.setTextColor(Color.parseColor("#666666"));
                brandViewHolder.fapiao.setBackgroundResource(R.drawable.bg_btn_999999_4dp);
            } else if ("2".equals(bean.invoiceInfoStatus)) {
                // 为“修改发票”
                brandViewHolder.fapiao.setVisibility(View.VISIBLE);
                brandViewHolder.fapiao.setText("修改发票");
                brandViewHolder.fapiao.setTextColor(Color.parseColor("#666666"));
                brandViewHolder.fapiao.setBackgroundResource(R.drawable.bg_btn_999999_4dp);
            } else {
                // 不显示
                brandViewHolder.fapiao.setVisibility(View.GONE);
            }
        } else {
            // 不显示
            brandViewHolder.fapiao.setVisibility(View.GONE);
        }
        // Stores the row position on the tv_fapiao view so the click handler can read it back with
        // getTag; the Integer cast there relies on this tag having been set during the bind.
        brandViewHolder.setTag(R.id.tv_fapiao, position);
        brandViewHolder.fapiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnPayListener != null) {
                    onBtnPayListener.onFaPiao((Integer) v.getTag());
                }

            }
        });
        //------------发票逻辑判断完毕---------------------

        brandViewHolder.setText(R.id.tv_status, stRstatus);
        brandViewHolder.setText(R.id.tv_brand_count, "共" + bean.buyNum + "件服务");
        // Each bind creates a new LinearLayoutManager and a new OrderChildAdapter for the nested
        // list, so the child rows always reflect this bean rather than the one the recycled holder
        // last showed.
        RecyclerView recyclerView = (RecyclerView) brandViewHolder.getView(R.id.recylerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The order's items are copied into a fresh list. detailList must be non-null, because
        // addAll throws NullPointerException on null.
        List<MyOrderBean.Child> list = new ArrayList<>();
        //先添加所有的商品
        list.addAll(bean.detailList);
        // This flag controls the child adapter's completion prompt. Only completed orders consult
        // UserUtils.isInfoComplete; any other or null status passes true, so the prompt stays
        // hidden.
        if (bean.orderStatus != null) {
            if (bean.orderStatus.equals("0")) {
                infoComplete = UserUtils.isInfoComplete(context);
            } else {
                infoComplete = true;
            }
        } else {
            infoComplete = true;
        }


        OrderChildAdapter childAdapter = new OrderChildAdapter(context, list, infoComplete, bean);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        recyclerView.setAdapter(childAdapter);
        //不给子条目点击的机会
        recyclerView.setTag(brandViewHolder);
        // The holder stored as the list's tag lets this handler pass every touch to the outer
        // row's itemView and return that view's result, so touches on the nested list act on the
        // outer row.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return ((BrandViewHolder) v.getTag()).itemView.onTouchEvent(event);
            }
        });
        // 去支付
        brandViewHolder.setTag(R.id.tv_btn_left, position);
        // Pay and delete taps report the position read back from the button's tag, which is set on
        // the line just before each listener.
        brandViewHolder.setOnClickListener(R.id.tv_btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnPayListener != null) {
                    onBtnPayListener.onBtnPayClick((Integer) v.getTag());
                }
            }
        });
        //删除订单
        brandViewHolder.setTag(R.id.tv_btn_del, position);
        brandViewHolder.setOnClickListener(R.id.tv_btn_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnPayListener != null) {
                    onBtnPayListener.onBtnPayDel((Integer) v.getTag());
                }
            }
        });
        //查看账户信息
        brandViewHolder.lookremitInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position here is the value captured when this row was bound, not re-read at tap
                // time.
                if (lookremitInfoListener != null) {
                    lookremitInfoListener.lookRemitClick(position);
                }
            }
        });
        //上传凭证
        brandViewHolder.uploadPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadPayOrderListener != null) {
                    // Passes the bean bound to this row together with its position, so the
                    // listener does not need to look it up in the list.
                    uploadPayOrderListener.uploadPayOrderClick(bean, position);
                }
            }
        });
        //创新券 删除订单按钮监听
        brandViewHolder.cxjDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chuangXinJuanItemListener != null) {
                    chuangXinJuanItemListener.OnDelOrderClick(bean, position);
                }
            }
        });
        //创新券 再次购买按钮监听
        brandViewHolder.buyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chuangXinJuanItemListener != null) {
                    chuangXinJuanItemListener.OnBuyAgainClick(bean, position);
                }
            }
        });
        //创新券 合同按钮监听
        brandViewHolder.cxjContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chuangXinJuanItemListener != null) {
                    chuangXinJuanItemListener.OnContractClick(bean, position);
                }
            }
        });
        //创新券 联系客服按钮监听
        brandViewHolder.contactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chuangXinJuanItemListener != null) {
                    chuangXinJuanItemListener.OnContactServiceClick(bean, position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count follows beanList's current size at the moment of the call.
        return beanList.size();
    }

    /**
     * Same effect as assigning the public field directly; the listener is read at tap time, so it
     * can be set after rows are bound.
     */
    public void setLookremitInfoListener(LookremitInfoClickListener lookremitInfoListener) {
        this.lookremitInfoListener = lookremitInfoListener;
    }

    public void setUploadPayOrderListener(UploadPayOrderClickListener uploadPayOrderListener) {
        this.uploadPayOrderListener = uploadPayOrderListener;
    }

    public void setChuangXinJuanItemListener(ChuangXinJuanItemClickListener chuangXinJuanItemListener) {
        this.chuangXinJuanItemListener = chuangXinJuanItemListener;
    }

    /**
     * Looks up the row's TextViews once per holder, so each bind reuses them instead of calling
     * findViewById again. The enclosing adapter reads these private fields directly; other views
     * are reached through the base class's id-based helpers.
     */
    public static class BrandViewHolder extends SearchHistoryFragment {
        //线下支付
        private TextView lookremitInfo;
        private TextView uploadPayOrder;
        private TextView btnLeft;

        //---- 发票----
        private TextView fapiao;
        // 创新券 订单状态下的各种操作按钮
        private TextView cxjDeleteOrder;
        private TextView buyAgain;
        private TextView cxjContract;
        private TextView contactService;
        private TextView tips2;
        private TextView orderCoupon;


        public BrandViewHolder(Context context, View itemView) {
            super(context, itemView);

            lookremitInfo = (TextView) itemView.findViewById(R.id.tv_lookremit_info);
            uploadPayOrder = (TextView) itemView.findViewById(R.id.tv_upload_payorder);
            btnLeft = (TextView) itemView.findViewById(R.id.tv_btn_left);
            fapiao = (TextView) itemView.findViewById(R.id.tv_fapiao);
            // 创新券 订单状态下的各种操作按钮
            cxjDeleteOrder = (TextView) itemView.findViewById(R.id.tv_btn_cxj_delete_order);
            buyAgain = (TextView) itemView.findViewById(R.id.tv_btn_buy_again);
            cxjContract = (TextView) itemView.findViewById(R.id.tv_btn_cxj_contract);
            contactService = (TextView) itemView.findViewById(R.id.tv_btn_contact_constomer_service);
            tips2 = (TextView) itemView.findViewById(R.id.tv_tips2);
            orderCoupon = (TextView) itemView.findViewById(R.id.tv_order_coupon);
        }
    }

    /**
     * Implemented by the caller; each callback receives the adapter position read from the tapped
     * view's tag.
     */
    public interface OnBtnPayListener {

        void onBtnPayClick(int position);

        void onBtnPayDel(int position);
        void onFaPiao(int position);
    }

    /**
     * Receives the position captured at bind time when the remittance-info button is tapped.
     */
    public interface LookremitInfoClickListener {

        void lookRemitClick(int position);
    }

    public interface UploadPayOrderClickListener {

        /**
         * The first parameter is the order bean; the second is its position.
         */
        void uploadPayOrderClick(MyOrderBean.Bean bean, int position);
    }

    /**
     * Each method receives the bound bean and its position. onBindViewHolder shows these buttons
     * only for completed orders whose contractStatusType is "1".
     */
    public interface ChuangXinJuanItemClickListener {
        void OnDelOrderClick(MyOrderBean.Bean bean, int position);

        void OnBuyAgainClick(MyOrderBean.Bean bean, int position);

        void OnContractClick(MyOrderBean.Bean bean, int position);

        void OnContactServiceClick(MyOrderBean.Bean bean, int position);
    }
}
