/*
 * Backs a two-level expandable shopping cart. Each group is a store from storeList, and its
 * children are the GwcBean goods stored in goodsMap under that store's id. Group and child rows
 * are inflated once, their holders are kept in the view tag, and click handlers are replaced on
 * every bind so they capture the current positions and beans. Checkbox taps write the chosen flag
 * into the store or bean and then report through CheckInterface. The quantity buttons and the
 * confirmed delete dialog report through ModifyCountInterface. A store's edit flag switches its
 * goods rows between the normal layout and the editing layout.
 */
package com.braderex.yunapp.ui.adapter.shopping;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView4;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.GwcBean;
import com.braderex.yunapp.bean.StoreInfo;

import java.util.List;
import java.util.Map;

public class ShopcartAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<StoreInfo> storeList;
    /**
     * Goods for each store, keyed by the StoreInfo id. Every store in storeList needs an entry
     * here, because getChildrenCount and getChild call methods directly on the list looked up by
     * that id.
     */
    private Map<String, List<GwcBean>> goodsMap;
    // 用来控制复选框的接口
    private CheckInterface checkListener;
    // 用来控制改变选购数量的接口
    private ModifyCountInterface modifyListener;
    private GroupEdtorListener groupEditorListener;

    public ShopcartAdapter(List<StoreInfo> storeList, Map<String, List<GwcBean>> goodsMap,
                           Context context) {
        this.storeList = storeList;
        this.goodsMap = goodsMap;
        this.context = context;
    }

    public GroupEdtorListener getGroupEditorListener() {
        return groupEditorListener;
    }

    public void setGroupEditorListener(GroupEdtorListener groupEditorListener) {
        this.groupEditorListener = groupEditorListener;
    }

    /**
     * 组编辑回调接口
     */
    public interface GroupEdtorListener {
        public void groupEdit(int groupPosition);
    }

    /**
     * 复选框接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        public void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        public void checkChild(int groupPosition, int childPosition,
                               boolean isChecked);
    }

    /**
     * 改变数量的接口
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        public void doIncrease(int groupPosition, int childPosition,
                               View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        public void doDecrease(int groupPosition, int childPosition,
                               View showCountView, boolean isChecked);

        /**
         * Called only after the user confirms the removal dialog in getChildView, with the
         * positions captured when the row was bound.
         */
        public void childDelete(int groupPosition, int childPosition);
    }

    public void setCheckListener(CheckInterface checkListener) {
        this.checkListener = checkListener;
    }

    public void setModifyListener(ModifyCountInterface modifyListener) {
        this.modifyListener = modifyListener;
    }

    @Override
    public int getGroupCount() {
        return storeList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The store id is resolved first because goodsMap is keyed by id, not by position. For
        // example, if group 1 has id "s9", the result is goodsMap.get("s9").size().
        String storeId = storeList.get(groupPosition).getId();
        return goodsMap.get(storeId).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return storeList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return goodsMap.get(storeList.get(groupPosition).getId()).get(
                childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are plain positions, so they shift whenever stores or goods are removed or
        // reordered. That is why they are reported as unstable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // Views are inflated and looked up only for a new row. A recycled row brings its holder in
        // its tag.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_shopcart_group,
                    null);
            groupViewHolder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.group_chekbox);
            groupViewHolder.lineView = convertView.findViewById(R.id.view_line1);
            groupViewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_group_name);
            groupViewHolder.tipView = (TextView) convertView
                    .findViewById(R.id.tv_te_shu_shang_pin_tips);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The divider line is hidden only for the first group, so the list does not start with a
        // line.
        if (groupPosition == 0) {
            groupViewHolder.lineView.setVisibility(View.GONE);
        } else {
            groupViewHolder.lineView.setVisibility(View.VISIBLE);
        }
        final StoreInfo store = (StoreInfo) getGroup(groupPosition);
        // The tip label is shown only for stores whose haveFilterImage flag is set.
        if (store.haveFilterImage) {
            groupViewHolder.tipView.setVisibility(View.VISIBLE);
        } else {
            groupViewHolder.tipView.setVisibility(View.GONE);
        }
        groupViewHolder.nameView.setText(store.getName());
        // The click handler is replaced on every bind so it captures this store and position. A
        // click listener, unlike a checked-change listener, does not fire on the setChecked call
        // below, so restoring the state from the model sends no callback.
        groupViewHolder.checkBox
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The store's chosen flag is updated before checkGroup is called, so the
                        // listener already sees the new state in the model. setCheckListener must
                        // have been called before the user can tap a box.
                        store.setChoosed(((CheckBox) v).isChecked());

                        checkListener.checkGroup(groupPosition,
                                ((CheckBox) v).isChecked());// 暴露组选接口
                    }
                });
        groupViewHolder.checkBox.setChecked(store.isChoosed());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ProductViewHolder productViewHolder = null;
        if (convertView == null) {
            productViewHolder = new ProductViewHolder();
            convertView = View.inflate(context, R.layout.item_shopcart_product, null);
            productViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            productViewHolder.introView = (TextView) convertView.findViewById(R.id.tv_intro);
            productViewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            productViewHolder.addView = (TextView) convertView.findViewById(R.id.tv_add);
            productViewHolder.reduceView = (TextView) convertView.findViewById(R.id.tv_reduce);
            productViewHolder.numView = (TextView) convertView.findViewById(R.id.tv_num);

            productViewHolder.noEditLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);

            productViewHolder.colorSizeView = (TextView) convertView.findViewById(R.id.tv_color_size);
            productViewHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
            productViewHolder.deleteView = (TextView) convertView.findViewById(R.id.tv_goods_delete);

            productViewHolder.picture = (OvalImageView4) convertView.findViewById(R.id.iv_adapter_list_pic);
            productViewHolder.memberTagView = (TextView) convertView.findViewById(R.id.tv_huiyuan_biaoqian);
            productViewHolder.offShelfView = (TextView) convertView.findViewById(R.id.tv_xiajia_pin);
            convertView.setTag(productViewHolder);
        } else {
            productViewHolder = (ProductViewHolder) convertView.getTag();
        }

        // The store's edit flag, not the child's, decides the layout. Toggling it on the store and
        // refreshing therefore switches every goods row of that store at once.
        if (storeList.get(groupPosition).isEdtor()) {
            productViewHolder.editLayout.setVisibility(View.VISIBLE);
            productViewHolder.noEditLayout.setVisibility(View.GONE);
        } else {
            productViewHolder.editLayout.setVisibility(View.GONE);
            productViewHolder.noEditLayout.setVisibility(View.VISIBLE);
        }

        // A final copy lets the anonymous click handlers below reach this row's views.
        final ProductViewHolder finalProductViewHolder = productViewHolder;
        final GwcBean bean = (GwcBean) getChild(groupPosition, childPosition);
        if (bean != null) {
            // An attr of 0 hides the member tag; any other value shows it.
            if (bean.getAttr() == 0) {
                productViewHolder.memberTagView.setVisibility(View.GONE);
            } else {
                productViewHolder.memberTagView.setVisibility(View.VISIBLE);
            }
            // Only an upState of 1 shows the off-shelf label.
            if (bean.getUpState() == 1) {
                productViewHolder.offShelfView.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.offShelfView.setVisibility(View.GONE);
            }
            productViewHolder.introView.setText(bean.getCdName());// 商品的名称
            productViewHolder.priceView.setText("¥" + bean.getPrice());// 商品的价格
            // Concatenating with an empty string turns the count into text. Passing a bare int to
            // setText would be treated as a string resource id.
            productViewHolder.numView.setText("" + bean.getBuyNum());// 商品购买的个数
            ImageLoader.loadImage(context, bean.getAppImag(), productViewHolder.picture
                    , R.mipmap.commodity_default, R.mipmap.commodity_default);
            productViewHolder.colorSizeView.setText("" + bean.getProductName());// 商品规格

            // The checked state is restored from the bean before the click handler is attached.
            productViewHolder.checkBox.setChecked(bean.isChoosed());
            // 为Childview增加checkBox监听器
            finalProductViewHolder.checkBox
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bean's chosen flag is written first, so checkChild sees the new
                            // state in the model.
                            bean.setChoosed(((CheckBox) v).isChecked());
                            finalProductViewHolder.checkBox
                                    .setChecked(((CheckBox) v).isChecked());
                            checkListener.checkChild(groupPosition, childPosition,
                                    ((CheckBox) v).isChecked()); // 暴露子选接口
                        }
                    });
            // 为Childview增加 增加 按钮监听器
            productViewHolder.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the TextView that shows the count, so it can write the
                    // changed number into this row, along with the row's current checkbox state.
                    modifyListener.doIncrease(groupPosition, childPosition,
                            finalProductViewHolder.numView, finalProductViewHolder.checkBox.isChecked());// 暴露增加接口
                }
            });
            productViewHolder.reduceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyListener.doDecrease(groupPosition, childPosition,
                            finalProductViewHolder.numView, finalProductViewHolder.checkBox.isChecked());// 暴露删减接口
                }
            });

            // 给删除按钮添加监听
            productViewHolder.deleteView
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion goes through a confirmation dialog built on the custom
                            // layout. Only the confirm button reaches childDelete; cancel just
                            // closes the dialog.
                            DialogUtils.Builder builder = new DialogUtils.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage("您确定要将商品从购物车中移除吗？");
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // The dialog closes, then childDelete runs with the
                                            // positions captured at bind time.
                                            dialog.dismiss();
                                            modifyListener.childDelete(groupPosition,
                                                    childPosition);
                                        }
                                    });

                            builder.setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                            builder.create(R.layout.dialog_custom_normal).show();
                        }
                    });

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items. All interaction goes through the checkbox,
        // quantity and delete views inside each row.
        return false;
    }


    /**
     * The holder caches the looked-up views on the row's tag, so a rebind skips findViewById.
     */
    private class GroupViewHolder {
        CheckBox checkBox;
        TextView nameView, tipView;
        View lineView;
    }

    private class ProductViewHolder {
        CheckBox checkBox;
        TextView introView, priceView, addView, reduceView, numView;
        OvalImageView4 picture;

        // 带编辑状态的 布局
        LinearLayout editLayout;
        /**
         * Shown when the store is not in edit mode. Each row shows exactly one of this and
         * editLayout.
         */
        RelativeLayout noEditLayout;
        TextView colorSizeView;
        TextView deleteView;
        TextView memberTagView;
        TextView offShelfView;
    }

}
