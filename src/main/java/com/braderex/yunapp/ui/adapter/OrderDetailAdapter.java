/*
 * Binds the child items of one order into RecyclerView rows, each showing price, title, product
 * name, quantity and logo, plus installment details and action buttons. bindViewHolder chooses a
 * path from order.agreementType. When it is empty, or is not "1", "2" or "3", the child's
 * isInstallment flag decides between the installment layout and bindDefaultButtons. Values "1",
 * "2" and "3" go to bindAgreementType. On every path the action buttons appear only when the
 * child's orderStatus is "0"; the installment and agreement paths also need order.payType to be
 * set and not "4". Button taps go to OnBtnClickListener with the position captured at bind time.
 * Whole-row taps go to RecyclerViewItemClickListener with the current layout position.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyOrderDetailBean;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter {
    private RecyclerViewItemClickListener itemClickListener;
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<MyOrderDetailBean.Child> children;
    private int selectedPosition = -1;
    /**
     * A single value shared by every row and shown as "x" followed by the text.
     */
    private String quantity;
    /**
     * bindViewHolder reads agreementType and payType from this without a null check, so it must be
     * set before any row binds.
     */
    private MyOrderDetailBean order;

    public OrderDetailAdapter(Context context, List<MyOrderDetailBean.Child> children, MyOrderDetailBean order) {
        this.context = context;
        this.children = children;
        this.order = order;
    }

    /**
     * Does not refresh the list by itself, so it should be called before rows bind or followed by
     * a notify call.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 创建itemholder
     */
    public OrderDetailViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_detail_brand, parent, false);
        return new OrderDetailViewHolder(itemView);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OrderDetailViewHolder)holder, position);
    }

    public void bindViewHolder(OrderDetailViewHolder holder, final int position) {
        // position is final so the button listeners created below can capture it; they report the
        // bind-time position, not the row's current one.
        final MyOrderDetailBean.Child childrenBean = children.get(position);
        if (StringUtils.isEmpty(order.agreementType)) {
            // isInstallment is compared only after a null check, so a missing value falls through
            // to bindDefaultButtons.
            if ( childrenBean.isInstallment != null && childrenBean.isInstallment.equals("1")) {
                holder.huifenqiLayout.setVisibility(View.VISIBLE);
                holder.firstPayLayout.setVisibility(View.VISIBLE);
                //汇分期期数
                if (childrenBean.huiInstallment != null) {
                    // The period is appended after a dash; for example, an installmentPeriod of
                    // "12" shows " - 12期". When huiInstallment is null the text is cleared so a
                    // recycled row shows nothing.
                    holder.huifenqiPeriodText.setText(" - " + StringUtils.nullToEmpty(childrenBean.huiInstallment.installmentPeriod) + "期");
                } else {
                    holder.huifenqiPeriodText.setText("");
                }
                //首期付款金额
                holder.firstPayMoneyText.setText("¥" + NumberUtils.formatAmount(childrenBean.totalAccount));
                // Buttons show only when this child's orderStatus is "0" and the order's payType
                // is present and not "4"; otherwise the else branch hides both buttons.
                if (childrenBean.orderStatus != null && childrenBean.orderStatus.equals("0") && order.payType != null && !order.payType.equals("4")) {
                    holder.detailButtons.setVisibility(View.VISIBLE);
                    // An exact title match, or a title containing either phrase, selects the
                    // branch where savedItem and orderItemSync pick the submit action; the
                    // contains calls need cdName to be non-null.
                    if ("商标注册".equals(childrenBean.cdName) || childrenBean.cdName.contains("商标注册加急") || childrenBean.cdName.contains("商标加急注册")) {
                        if (childrenBean.savedItem == 0) {
                            holder.submitButton.setVisibility(View.VISIBLE);
                            // Restores the label read from the layout when the holder was created,
                            // since a recycled row may still carry "查看材料" or "上传委托书" from an
                            // earlier bind.
                            holder.submitButton.setText(holder.submitDefaultText);
                            holder.submitButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (btnClickListener != null) {
                                        btnClickListener.onRightBtnClick(position);
                                    }
                                }
                            });
                        } else if (childrenBean.savedItem == 1) {
                            // With savedItem 1, an orderItemSync of 0 or more leads to
                            // onRightBtnCheck and a negative value leads to onRightBtnClick2. A
                            // savedItem that is neither 0 nor 1 leaves the submit button as it
                            // was.
                            if (childrenBean.orderItemSync >= 0) {
                                //查看材料
                                holder.submitButton.setVisibility(View.VISIBLE);
                                holder.submitButton.setText("查看材料");
                                holder.submitButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (btnClickListener != null) {
                                            btnClickListener.onRightBtnCheck(position);
                                        }
                                    }
                                });
                            } else {
                                //没有材料
                                holder.submitButton.setVisibility(View.VISIBLE);
                                holder.submitButton.setText("上传委托书");
                                holder.submitButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (btnClickListener != null) {
                                            btnClickListener.onRightBtnClick2(position);
                                        }
                                    }
                                });
                            }
                        }
                    } else if ("汇桔云X版会员".equals(childrenBean.cdName)) {
                        // For this exact title the whole button row is hidden, but the
                        // schedule-detail button below is still set visible inside that hidden
                        // container.
                        holder.detailButtons.setVisibility(View.GONE);
                    } else {
                        // Any other title gets the default label and reports taps through
                        // onRightBtnClick3.
                        holder.submitButton.setVisibility(View.VISIBLE);
                        holder.submitButton.setText(holder.submitDefaultText);
                        holder.submitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btnClickListener != null) {
                                    btnClickListener.onRightBtnClick3(position);
                                }
                            }
                        });
                    }
                    //分期付款详情
                    holder.scheduleDetailButton.setVisibility(View.VISIBLE);
                    // The schedule-detail button is shown whenever the status/payType check
                    // passed, regardless of which submit branch ran.
                    holder.scheduleDetailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (btnClickListener != null) {
                                btnClickListener.onLeftBtnClick(position);
                            }
                        }
                    });
                } else {
                    // Only the two buttons are hidden; detailButtons keeps whatever visibility it
                    // had from a previous bind of this holder.
                    holder.scheduleDetailButton.setVisibility(View.GONE);
                    holder.submitButton.setVisibility(View.GONE);
                }
            } else {
                // Children that are not in installments use the simpler layout with no payType
                // check.
                bindDefaultButtons(holder, childrenBean, position);
            }
        } else {
            // Each known agreement code is passed through unchanged, so bindAgreementType sees the
            // same value tested here.
            if ("1".equals(order.agreementType)) {
                bindAgreementType(holder, childrenBean, position, "1");
            } else if ("2".equals(order.agreementType)) {
                bindAgreementType(holder, childrenBean, position, "2");
            } else if ("3".equals(order.agreementType)) {
                bindAgreementType(holder, childrenBean, position, "3");
            } else {
                // Agreement codes other than "1", "2" and "3" fall back to the same
                // installment-flag test as the empty-code branch.
                if ( childrenBean.isInstallment != null && childrenBean.isInstallment.equals("1")) {
                    holder.huifenqiLayout.setVisibility(View.VISIBLE);
                    holder.firstPayLayout.setVisibility(View.VISIBLE);
                    //汇分期期数
                    if (childrenBean.huiInstallment != null) {
                        // The period text is written only when huiInstallment exists.
                        holder.huifenqiPeriodText.setText(" - " + StringUtils.nullToEmpty(childrenBean.huiInstallment.installmentPeriod) + "期");
                    }

                    //首期付款金额
                    holder.firstPayMoneyText.setText("¥" + NumberUtils.formatAmount(childrenBean.totalAccount));
                    // Same gate as the empty-agreement path: status "0" plus a payType that is
                    // present and not "4".
                    if (childrenBean.orderStatus != null && childrenBean.orderStatus.equals("0") && order.payType != null && !order.payType.equals("4")) {
                        holder.detailButtons.setVisibility(View.VISIBLE);
                        if ("商标注册".equals(childrenBean.cdName) || childrenBean.cdName.contains("商标注册加急") || childrenBean.cdName.contains("商标加急注册")) {
                            if (childrenBean.savedItem == 0) {
                                holder.submitButton.setVisibility(View.VISIBLE);
                                holder.submitButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (btnClickListener != null) {
                                            btnClickListener.onRightBtnClick(position);
                                        }
                                    }
                                });
                            } else if (childrenBean.savedItem == 1) {
                                if (childrenBean.orderItemSync >= 0) {
                                    //查看材料
                                    holder.submitButton.setVisibility(View.VISIBLE);
                                    holder.submitButton.setText("查看材料");
                                    holder.submitButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (btnClickListener != null) {
                                                btnClickListener.onRightBtnCheck(position);
                                            }
                                        }
                                    });
                                } else {
                                    //没有材料
                                    holder.submitButton.setVisibility(View.VISIBLE);
                                    holder.submitButton.setText("上传委托书");
                                    holder.submitButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (btnClickListener != null) {
                                                btnClickListener.onRightBtnClick2(position);
                                            }
                                        }
                                    });
                                }
                            }
                        } else if ("汇桔云X版会员".equals(childrenBean.cdName)) {
                            holder.detailButtons.setVisibility(View.GONE);
                        } else {
                            holder.submitButton.setVisibility(View.VISIBLE);
                            holder.submitButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (btnClickListener != null) {
                                        btnClickListener.onRightBtnClick3(position);
                                    }
                                }
                            });
                        }
                        //分期付款详情
                        holder.scheduleDetailButton.setVisibility(View.VISIBLE);
                        holder.scheduleDetailButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btnClickListener != null) {
                                    btnClickListener.onLeftBtnClick(position);
                                }
                            }
                        });
                    } else {
                        holder.scheduleDetailButton.setVisibility(View.GONE);
                        holder.submitButton.setVisibility(View.GONE);
                    }
                } else {
                    // Non-installment children use the default layout here as well.
                    bindDefaultButtons(holder, childrenBean, position);
                }
            }
        }

        //商品价格
        holder.moneyText.setText("¥ " + StringUtils.nullToEmpty(childrenBean.price));
        //商品标题
        holder.tipsText.setText(StringUtils.nullToEmpty(childrenBean.cdName));
        //商品名称
        holder.typeText.setText(StringUtils.nullToEmpty(childrenBean.productName));
        //商品数量
        holder.countText.setText("x" + StringUtils.safeText(quantity));
        //商品logo
        ImageLoader.loadImage(context.getApplicationContext(), childrenBean.appImag, holder.logoImage, R.mipmap.failure_default, R.mipmap.failure_default);
    }

    /**
     * 按agreementType合同类型绑定展示字段
     */
    private void bindAgreementType(OrderDetailViewHolder holder, MyOrderDetailBean.Child childrenBean, final int position, String agreementType) {
        // Code "1" shows the installment rows and period and hides the second type label. Code "2"
        // relabels the type text, hides the period and hides the second type label. Code "3"
        // relabels it again and shows both the period and the second type label. Any other code
        // makes both rows invisible.
        if ("1".equals(agreementType)) {
            holder.huifenqiLayout.setVisibility(View.VISIBLE);
            holder.firstPayLayout.setVisibility(View.VISIBLE);
            holder.huifenqiPeriodText.setVisibility(View.VISIBLE);
            holder.chuangxinquanTypeText.setVisibility(View.GONE);
        } else if ("2".equals(agreementType)) {
            holder.huifenqiLayout.setVisibility(View.VISIBLE);
            holder.firstPayLayout.setVisibility(View.VISIBLE);
            holder.huifenqiTypeText.setText("创新券");
            holder.huifenqiPeriodText.setVisibility(View.GONE);
            holder.chuangxinquanTypeText.setVisibility(View.GONE);
        } else if ("3".equals(agreementType)) {
            holder.huifenqiLayout.setVisibility(View.VISIBLE);
            holder.firstPayLayout.setVisibility(View.VISIBLE);
            holder.huifenqiTypeText.setText("汇分期");
            holder.huifenqiPeriodText.setVisibility(View.VISIBLE);
            holder.chuangxinquanTypeText.setVisibility(View.VISIBLE);
        } else {
            holder.huifenqiLayout.setVisibility(View.INVISIBLE);
            holder.firstPayLayout.setVisibility(View.INVISIBLE);
        }

        // The period text is updated only when huiInstallment exists; otherwise the row keeps its
        // previous text.
        if (childrenBean.huiInstallment != null) {
            holder.huifenqiPeriodText.setText(" - " + StringUtils.nullToEmpty(childrenBean.huiInstallment.installmentPeriod) + "期");
        }
        //首期付款金额
        holder.firstPayMoneyText.setText("¥" + NumberUtils.formatAmount(childrenBean.totalAccount));
        // Button rules match the installment branches of bindViewHolder, including the payType
        // requirement.
        if (childrenBean.orderStatus != null && childrenBean.orderStatus.equals("0") && order.payType != null && !order.payType.equals("4")) {
            holder.detailButtons.setVisibility(View.VISIBLE);
            if ("商标注册".equals(childrenBean.cdName) || childrenBean.cdName.contains("商标注册加急") || childrenBean.cdName.contains("商标加急注册")) {
                if (childrenBean.savedItem == 0) {
                    holder.submitButton.setVisibility(View.VISIBLE);
                    holder.submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (btnClickListener != null) {
                                btnClickListener.onRightBtnClick(position);
                            }
                        }
                    });
                } else if (childrenBean.savedItem == 1) {
                    if (childrenBean.orderItemSync >= 0) {
                        //查看材料
                        holder.submitButton.setVisibility(View.VISIBLE);
                        holder.submitButton.setText("查看材料");
                        holder.submitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btnClickListener != null) {
                                    btnClickListener.onRightBtnCheck(position);
                                }
                            }
                        });
                    } else {
                        //没有材料
                        holder.submitButton.setVisibility(View.VISIBLE);
                        holder.submitButton.setText("上传委托书");
                        holder.submitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btnClickListener != null) {
                                    btnClickListener.onRightBtnClick2(position);
                                }
                            }
                        });
                    }
                }
            } else if ("汇桔云X版会员".equals(childrenBean.cdName)) {
                holder.detailButtons.setVisibility(View.GONE);
            } else {
                holder.submitButton.setVisibility(View.VISIBLE);
                holder.submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btnClickListener != null) {
                            btnClickListener.onRightBtnClick3(position);
                        }
                    }
                });
            }
            //分期付款详情
            holder.scheduleDetailButton.setVisibility(View.VISIBLE);
            holder.scheduleDetailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnClickListener != null) {
                        btnClickListener.onLeftBtnClick(position);
                    }
                }
            });
        } else {
            holder.scheduleDetailButton.setVisibility(View.GONE);
            holder.submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * 捆绑默认字段属性
     */
    private void bindDefaultButtons(OrderDetailViewHolder holder, MyOrderDetailBean.Child childrenBean, final int position) {
        // INVISIBLE rather than GONE keeps the space of the installment rows, so rows without
        // installments keep the same height layout.
        holder.huifenqiLayout.setVisibility(View.INVISIBLE);
        holder.firstPayLayout.setVisibility(View.INVISIBLE);

        // Unlike the installment paths, only orderStatus "0" is required here; payType is not
        // checked.
        if (childrenBean.orderStatus != null && childrenBean.orderStatus.equals("0")) {
            holder.detailButtons.setVisibility(View.VISIBLE);
            // The same title test as the other paths chooses how savedItem and orderItemSync pick
            // the submit action.
            if ("商标注册".equals(childrenBean.cdName) || childrenBean.cdName.contains("商标注册加急") || childrenBean.cdName.contains("商标加急注册")) {
                if (childrenBean.savedItem == 0) {
                    holder.submitButton.setVisibility(View.VISIBLE);
                    holder.submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (btnClickListener != null) {
                                btnClickListener.onRightBtnClick(position);
                            }
                        }
                    });
                } else if (childrenBean.savedItem == 1) {
                    // orderItemSync of 0 or more means materials exist to view; a negative value
                    // shows the upload action.
                    if (childrenBean.orderItemSync >= 0) {
                        //查看材料
                        holder.submitButton.setVisibility(View.VISIBLE);
                        holder.submitButton.setText("查看材料");
                        holder.submitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btnClickListener != null) {
                                    btnClickListener.onRightBtnCheck(position);
                                }
                            }
                        });
                    } else {
                        //没有材料
                        holder.submitButton.setVisibility(View.VISIBLE);
                        holder.submitButton.setText("上传委托书");
                        holder.submitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btnClickListener != null) {
                                    btnClickListener.onRightBtnClick2(position);
                                }
                            }
                        });
                    }
                }
            } else if ("汇桔云X版会员".equals(childrenBean.cdName)) {
                holder.detailButtons.setVisibility(View.GONE);
            } else {
                holder.submitButton.setVisibility(View.VISIBLE);
                holder.submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btnClickListener != null) {
                            btnClickListener.onRightBtnClick3(position);
                        }
                    }
                });
            }
            //分期付款详情
            holder.scheduleDetailButton.setVisibility(View.VISIBLE);
            holder.scheduleDetailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnClickListener != null) {
                        btnClickListener.onLeftBtnClick(position);
                    }
                }
            });
        } else {
            holder.scheduleDetailButton.setVisibility(View.GONE);
            holder.submitButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null children list yields an empty list rather than an exception.
        return children==null?0:children.size();
    }

    public class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView huifenqiTypeText;
        public TextView chuangxinquanTypeText;
        public TextView huifenqiPeriodText;
        public TextView moneyText;
        public TextView typeText;
        public TextView countText;
        public LinearLayout detailButtons;
        public LinearLayout firstPayLayout;
        public LinearLayout huifenqiLayout;
        public TextView firstPayMoneyText;
        public TextView submitButton;
        /**
         * Holds the submit label from the inflated layout, so binds can restore it after another
         * branch changed the text.
         */
        public CharSequence submitDefaultText;
        public TextView scheduleDetailButton;
        public TextView tipsText;
        public RoundImageView logoImage;

        public OrderDetailViewHolder(final View itemView) {
            super(itemView);
            huifenqiTypeText = (TextView) itemView.findViewById(R.id.tv_type_huifenqi);
            chuangxinquanTypeText = (TextView) itemView.findViewById(R.id.tv_type_chuangxinquan);
            huifenqiPeriodText = (TextView) itemView.findViewById(R.id.tv_huifenqi_peried);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            countText = (TextView) itemView.findViewById(R.id.tv_count);
            detailButtons = (LinearLayout)itemView.findViewById(R.id.linear_detail_btn);
            firstPayLayout = (LinearLayout)itemView.findViewById(R.id.linear_first_pay);
            huifenqiLayout = (LinearLayout)itemView.findViewById(R.id.linear_huifenqi);
            firstPayMoneyText = (TextView) itemView.findViewById(R.id.tv_firstpay_money);
            submitButton = (TextView) itemView.findViewById(R.id.tv_btn_submit);
            // Read right after lookup, before any bind can change the button's text.
            submitDefaultText = submitButton.getText();
            scheduleDetailButton = (TextView) itemView.findViewById(R.id.tv_btn_schedule_detail);
            tipsText = (TextView) itemView.findViewById(R.id.tv_tips);
            logoImage = (RoundImageView) itemView.findViewById(R.id.img_logo);

            // Set once per holder; getLayoutPosition is read at tap time, so the reported index
            // follows moves without rebinding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * May be null; every button listener checks it before calling, so taps before
     * setBtnClickListener are ignored.
     */
    private OnBtnClickListener btnClickListener;
    /**
     * Each method receives the child's bind-time position. The left button opens the installment
     * schedule. The right-button methods are chosen by the product title and the savedItem and
     * orderItemSync values.
     */
    public interface OnBtnClickListener {
        public void onLeftBtnClick(int orderPosition);//分期详情
        public void onRightBtnClick(int orderPosition);
        public void onRightBtnClick2(int orderPosition);//上传委托书
        public void onRightBtnClick3(int orderPosition);
        public void onRightBtnCheck(int orderPosition);//查看委托材料
    }

    /**
     * Button listeners read this field at tap time, so it can be set or replaced after rows are
     * bound.
     */
    public void setBtnClickListener(OnBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }
}
