/*
 * Shows the goods lines of an order, each with a quantity stepper, a unit price label and two
 * editable amounts, a received amount and a selling price, and writes changes back into the items
 * of the list it was given. Plus and minus change the item's buyNum directly and then notify their
 * listeners, while delete is only forwarded. The priceMode field gates the amount handling: while
 * it is empty or "1", binding leaves both amount fields as they are and edits are not saved, but
 * the first edit in either field resets it to "0", so later edits are stored on every row. After
 * each edit the whole list is handed to the matching focus listener. getItemViewType returns the
 * position, so a holder is only reused at the position it was created for.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SmartRecognizeBean.OrderDetailList;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:创建订单的商品项
 */
public class SmartOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * One counter shared by every row; each plus or minus click first reloads it from that row's
     * quantity text, so it carries no value from one click to the next.
     */
    private int quantity = 1;
    private List<OrderDetailList> details = new ArrayList<>();
    private AddClickListener addClickListener;
    private MinusClickListener minusClickListener;
    private OnDelCommodityClickListerner delCommodityListener;
    private OnFocusChangeListener focusChangeListener;
    private OnHetongFocusChangeListener hetongFocusChangeListener;
    private String extraText = "";
    /**
     * Empty or "1" turns off amount binding and saving; any other value turns them on. Both text
     * watchers set it back to "0" after any edit.
     */
    private String priceMode = "0";

    public SmartOrderDetailAdapter(Context context, List<OrderDetailList> details) {
        this.context = context;
        this.details = details;
    }

    public void setDetailsWithExtra(List<OrderDetailList> data, String extra) {
        details = data;
        extraText = extra;
        notifyDataSetChanged();
    }

    public void setDetails(List<OrderDetailList> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    public void updateDetails(List<OrderDetailList> data) {
        details = data;
        notifyDataSetChanged();
    }

    /**
     * Sets the list and the price mode in one redraw; passing "1" fills the rows without binding
     * or saving the amount fields.
     */
    public void updateDetailsWithMode(List<OrderDetailList> data, String mode) {
        details = data;
        priceMode = mode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_smartorder_commodity, parent, false);
        CommodityHolder commodityHolder = new CommodityHolder(view);

        return commodityHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // The watchers from the previous bind are removed before any setText below, so filling the
        // fields for this item does not write into, or report on, the item the row showed before.
        if (holder instanceof CommodityHolder) {
            ((CommodityHolder) holder).sellingPriceEdit.removeTextChangedListener(((CommodityHolder) holder).sellingPriceWatcher);
            ((CommodityHolder) holder).receivedEdit.removeTextChangedListener(((CommodityHolder) holder).receivedWatcher);


            ((CommodityHolder) holder).addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The displayed text, not buyNum, is the source: a non-numeric value ignores
                    // the click. Example: "3" becomes 4, stored in buyNum as "4" and shown.
                    String num = ((CommodityHolder) holder).quantityText.getText().toString();
                    try {
                        quantity = Integer.parseInt(num);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    quantity += 1;
                    details.get(position).buyNum = quantity + "";
                    ((CommodityHolder) holder).quantityText.setText(quantity + "");
                    if (addClickListener != null) {
                        addClickListener.addClick(position);
                    }
                }
            });
            ((CommodityHolder) holder).minusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String num = ((CommodityHolder) holder).quantityText.getText().toString();
                    try {
                        quantity = Integer.parseInt(num);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // This button never takes the quantity below 1: at 1 the click is ignored and
                    // no listener is called.
                    if (quantity <= 1) {
                        return;
                    }
                    quantity -= 1;
                    details.get(position).buyNum = quantity + "";
                    ((CommodityHolder) holder).quantityText.setText(quantity + "");

                    if (minusClickListener != null) {
                        minusClickListener.minusClick(position);
                    }
                }
            });


            ((CommodityHolder) holder).deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delCommodityListener != null) {
                        // Only forwarded; removing the item and refreshing the list is up to the
                        // listener.
                        delCommodityListener.delCommodity(position);
                    }
                }
            });


            ((CommodityHolder) holder).editImage.setOnClickListener(new View.OnClickListener() {
                // The edit icon and a tap on the field itself both focus the received amount, move
                // the cursor to the end and open the keyboard.
                @Override
                public void onClick(View v) {
                    ((CommodityHolder) holder).receivedEdit.requestFocus();//请求焦点
                    ((CommodityHolder) holder).receivedEdit.setSelection(((CommodityHolder) holder).receivedEdit.getText().length());//激活光标
                    //激活输入法
                    NumberUtils.showSoftInput(context, ((CommodityHolder) holder).receivedEdit);

                }
            });
            ((CommodityHolder) holder).receivedEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CommodityHolder) holder).receivedEdit.requestFocus();//请求焦点
                    ((CommodityHolder) holder).receivedEdit.setSelection(((CommodityHolder) holder).receivedEdit.getText().length());//激活光标
                    //激活输入法
                    NumberUtils.showSoftInput(context, ((CommodityHolder) holder).receivedEdit);
                }
            });

            ((CommodityHolder) holder).quantityText.setText(StringUtils.nullToEmpty(details.get(position).buyNum));

            // The label is cdName followed by productName in parentheses, with null parts shown as
            // empty, giving "A()" when productName is null.
            String productName = StringUtils.nullToEmpty(details.get(position).cdName)
                    + "(" + StringUtils.nullToEmpty(details.get(position).productName) + ")";
            ((CommodityHolder) holder).nameText.setText(productName);

            // Skipped whole when priceMode is empty or "1", so in that mode the price label and
            // both amount fields keep their current text.
            if (!(StringUtils.isEmpty(priceMode) || "1".equals(priceMode))) {
                if (!StringUtils.isEmpty(details.get(position).attrs) && details.get(position).attrs.equals("0")) {//0表示原价，1表示会员价
                    // The price is formatted by StringUtils.formatAmount with the "(原价)" suffix;
                    // if it does not parse, the raw text is shown with the same suffix.
                    try {
                        ((CommodityHolder) holder).priceText.setText(StringUtils.formatAmount(Double.valueOf(details.get(position).price)) + "(原价)");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ((CommodityHolder) holder).priceText.setText(details.get(position).price + "(原价)");
                    }

                    // A parsable totalAccount is reformatted into the field, and an empty one
                    // leaves the field as it was; the line after this block copies the field's
                    // text back into the item, so the stored value matches what is shown.
                    try {
                        if (!StringUtils.isEmpty(details.get(position).totalAccount)) {
                            ((CommodityHolder) holder).receivedEdit.setText(StringUtils.formatAmount(Double.valueOf(details.get(position).totalAccount)));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ((CommodityHolder) holder).receivedEdit.setText(details.get(position).totalAccount);
                    }
                    details.get(position).totalAccount = ((CommodityHolder) holder).receivedEdit.getText().toString();
                } else if (!StringUtils.isEmpty(details.get(position).attrs) && details.get(position).attrs.equals("1")) {
                    try {
                        ((CommodityHolder) holder).priceText.setText(StringUtils.formatAmount(Double.valueOf(details.get(position).price)) + "(会员价)");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ((CommodityHolder) holder).priceText.setText(details.get(position).price + "(会员价)");
                    }
                    try {
                        if (!StringUtils.isEmpty(details.get(position).totalAccount)) {
                            ((CommodityHolder) holder).receivedEdit.setText(StringUtils.formatAmount(Double.valueOf(details.get(position).totalAccount)));
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ((CommodityHolder) holder).receivedEdit.setText(details.get(position).totalAccount);
                    }
                    // set returns the element it replaced, which is the same object, so this
                    // assigns totalAccount on the current item just as the other two branches do.
                    details.set(position, details.get(position)).totalAccount = ((CommodityHolder) holder).receivedEdit.getText().toString();

                } else {
                    // With no price, this branch leaves the price text unset.
                    if (!StringUtils.isEmpty(details.get(position).price)) {

                        try {
                            ((CommodityHolder) holder).priceText.setText(StringUtils.formatAmount(Double.valueOf(details.get(position).price)));

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            ((CommodityHolder) holder).priceText.setText(details.get(position).price);
                        }
                    }
                    try {
                        if (!StringUtils.isEmpty(details.get(position).totalAccount)) {
                            ((CommodityHolder) holder).receivedEdit.setText(StringUtils.formatAmount(Double.valueOf(details.get(position).totalAccount)));
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ((CommodityHolder) holder).receivedEdit.setText(details.get(position).totalAccount);
                    }

                    details.get(position).totalAccount = ((CommodityHolder) holder).receivedEdit.getText().toString();
                }
                // An empty total is shown as "0"; the watchers are detached at this point, so the
                // item itself stays empty.
                if (StringUtils.isEmpty(details.get(position).totalAccount)) {
                    ((CommodityHolder) holder).receivedEdit.setText("0");
                } else {
                    ((CommodityHolder) holder).receivedEdit.setText(details.get(position).totalAccount);
                }

                // Same for the selling price: an empty value shows "0" while the item keeps its
                // empty value until the user edits the field.
                if (StringUtils.isEmpty(details.get(position).sellingPrice)) {
                    ((CommodityHolder) holder).sellingPriceEdit.setText("0");
                } else {
                    ((CommodityHolder) holder).sellingPriceEdit.setText( details.get(position).sellingPrice);
                }

            }

            ((CommodityHolder) holder).sellingPriceEdit.addTextChangedListener(((CommodityHolder) holder).sellingPriceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Detaches itself while running so that text the listener sets on this field does
                // not re-enter it, then re-attaches at the end. The value is stored only if
                // priceMode still allows it; priceMode is then reset to "0" and the whole list
                // goes to the contract-price listener.
                @Override
                public void afterTextChanged(Editable s) {
                    ((CommodityHolder) holder).sellingPriceEdit.removeTextChangedListener(this);
                    if (!(StringUtils.isEmpty(priceMode) || "1".equals(priceMode))) {
                        details.get(position).sellingPrice = s.toString().trim();
                    }
                    priceMode = "0";

                    if (hetongFocusChangeListener != null) {
                        hetongFocusChangeListener.onHeTongFocusChange(position, details);
                    }
                    ((CommodityHolder) holder).sellingPriceEdit.addTextChangedListener(this);
                }
            });


            ((CommodityHolder) holder).receivedEdit.addTextChangedListener(((CommodityHolder) holder).receivedWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Mirrors the selling-price watcher, but stores totalAccount and notifies the
                // amount listener instead.
                @Override
                public void afterTextChanged(Editable s) {
                    ((CommodityHolder) holder).receivedEdit.removeTextChangedListener(this);
                    if (!(StringUtils.isEmpty(priceMode) || "1".equals(priceMode))) {
                        details.get(position).totalAccount = s.toString().trim();
                    }
                    priceMode = "0";


                    if (focusChangeListener != null) {
                        focusChangeListener.onFocusChange(position, details);
                    }
                    ((CommodityHolder) holder).receivedEdit.addTextChangedListener(this);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they follow slots, not items.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was made for; onCreateViewHolder ignores the type and inflates the same
        // layout.
        return position;
    }

    public class CommodityHolder extends RecyclerView.ViewHolder {
        public ImageView minusImage;
        public ImageView addImage;
        public ImageView deleteImage;
        public TextView quantityText;
        public EditText receivedEdit;
        public EditText sellingPriceEdit;

        public TextView nameText;
        public TextView priceText;
        public ImageView editImage;
        /**
         * The two watchers currently attached to this row, kept so the next bind can remove
         * exactly those before refilling the fields.
         */
        private TextWatcher sellingPriceWatcher;
        private TextWatcher receivedWatcher;

        public CommodityHolder(View itemView) {
            super(itemView);
            minusImage = itemView.findViewById(R.id.iv_minus);
            addImage = itemView.findViewById(R.id.iv_add);
            deleteImage = itemView.findViewById(R.id.iv_commodity_delete);
            quantityText = itemView.findViewById(R.id.tv_commodity_nums);
            receivedEdit = itemView.findViewById(R.id.edit_shishoukuan);
            sellingPriceEdit = itemView.findViewById(R.id.edit_xiaoshou_jine);
            nameText = itemView.findViewById(R.id.tv_smart_commodity_name);
            priceText = itemView.findViewById(R.id.tv_danjia);
            editImage = itemView.findViewById(R.id.iv_commodity_editor);

        }
    }

    /**
     * 添加商品点击加号按钮监听器
     */
    public interface AddClickListener {
        void addClick(int position);
    }

    public void setAddClickListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * 添加商品点击减号按钮监听器
     */
    public interface MinusClickListener {
        void minusClick(int position);
    }

    public void setMinusClickListener(MinusClickListener minusClickListener) {
        this.minusClickListener = minusClickListener;
    }

    public interface OnDelCommodityClickListerner {
        void delCommodity(int position);
    }

    public void setOnDelCommodityClickListener(OnDelCommodityClickListerner delCommodityListener) {
        this.delCommodityListener = delCommodityListener;
    }


    /**
     * 编辑金额监听器
     */
    public interface OnFocusChangeListener {
        /**
         * Called after each received-amount edit with the edited position and the whole list.
         */
        void onFocusChange(int position, List<OrderDetailList> details);
    }

    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    /**
     * 编辑合同价格监听器
     */
    public interface OnHetongFocusChangeListener {
        /**
         * Called after each selling-price edit with the edited position and the whole list.
         */
        void onHeTongFocusChange(int position, List<OrderDetailList> details);
    }

    public void setOnHetongFocusChangeListener(OnHetongFocusChangeListener focusChangeListener) {
        this.hetongFocusChangeListener = focusChangeListener;
    }


}
