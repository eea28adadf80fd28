/*
 * Binds a two-level shopping cart for a combination purchase. Each group row is a StoreInfo, and
 * its children are the CdInfo items that cdInfoMap holds under that store's id. A group row takes
 * its name, quantity, image and price from the first CdInfo in the store's own list. It picks the
 * variant at selectedIndex from the ordinary or the member product list according to priceMode,
 * and writes that index back into that CdInfo's postion. Child rows pick their variant by their
 * own postion and show the group's quantity; in member mode they may take prices from
 * specPriceMap. Taps on quantity buttons, spec text and child check boxes go out through the
 * CheckInterface and ModifyCountInterface callbacks.
 */
package com.braderex.yunapp.ui.adapter.zuhe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.OvalImageView4;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.StoreInfo;
import com.braderex.yunapp.bean.ZuHeDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing in this adapter triggers a redraw, so changes made through the setters show only when
 * rows are bound again.
 */
public class ZuHeShopcartAdapter extends BaseExpandableListAdapter {
    /**
     * Used both to inflate the row layouts and as the ImageLoader context.
     */
    private Context context;
    /**
     * Group data: each entry is one group row, and getGroupCount is its size.
     */
    private List<StoreInfo> storeInfos;
    /**
     * Keyed by StoreInfo.getId(). Every store in storeInfos needs an entry here, because
     * getChildrenCount and getChild call size() and get() on the looked-up list with no null
     * check.
     */
    private Map<String, List<ZuHeDetailBean.CdInfo>> cdInfoMap;
    private CheckInterface checkListener;
    private ModifyCountInterface modifyCountListener;
    private GroupEdtorListener groupEditorListener;
    private int defaultIndex = 0;
    /**
     * Variant index used only by group rows, in both the commemProduct and memberProduct lists. It
     * must be below the size of the list that priceMode selects, or List.get throws
     * IndexOutOfBoundsException; for example, index 2 on a two-item list fails.
     */
    private int selectedIndex = 0;
    private int editMode = 0;
    /**
     * Compared with equals(), so it must not be null. A value other than "0" or "1" sets neither
     * the price text nor the member tag.
     */
    private String priceMode = "0";//0普通用户，1会员
    /**
     * Maps a commoditySpecifiNo to a member price string. It is read only when memberPrice is true
     * and priceMode is "1".
     */
    private HashMap<String,String> specPriceMap;
    /**
     * When true in member mode, prices come from specPriceMap instead of the product bean's own
     * price field.
     */
    private boolean memberPrice = false;

    /**
     * The fields only hold the references passed in, so later changes the caller makes to the list
     * or map show on the next bind.
     */
    public ZuHeShopcartAdapter(List<StoreInfo> storeInfos, Map<String, List<ZuHeDetailBean.CdInfo>> cdInfoMap, String priceMode, Context context) {
        this.storeInfos = storeInfos;
        this.cdInfoMap = cdInfoMap;
        this.context = context;
        this.priceMode = priceMode;
    }

    public GroupEdtorListener getGroupListener() {
        return groupEditorListener;
    }

    public void setGroupListener(GroupEdtorListener groupListener) {
        this.groupEditorListener = groupListener;
    }

    /**
     * Read only while group rows bind; child rows use each CdInfo's own postion instead.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setEditMode(int mode) {
        this.editMode = mode;
    }

    /**
     * Has effect only when priceMode is "1"; ordinary prices ignore it.
     */
    public void setMemberPrice(boolean memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setSpecPriceMap(HashMap<String, String> specPriceMap) {
        this.specPriceMap = specPriceMap;
    }

    public void setCheckListener(CheckInterface checkInterface) {
        this.checkListener = checkInterface;
    }

    public void setModifyCountListener(ModifyCountInterface modifyCountInterface) {
        this.modifyCountListener = modifyCountInterface;
    }

    //组编辑监听
    public interface GroupEdtorListener {
        void groupEdit(int groupPosition);
    }

    //复选框接口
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
        public void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    //接口
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param groupPosition 组元素位置
         * @param showCountView 用于展示变化后数量的View
         */
        public void doIncrease(int groupPosition, View showCountView);

        /**
         * 增加
         *
         * @param groupPosition   组元素位置
         * @param childPosition   子元素位置
         * @param showCountView   用于展示变化后数量的View
         * @param currentCheckBox 当前元素的选中状态
         */
        public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean currentCheckBox);

        /**
         * 相减操作
         *
         * @param groupPosition 组元素位置
         * @param showCountView 用于展示变化后数量的View
         */
        public void doDecrease(int groupPosition, View showCountView);

        /**
         * 相减操作
         *
         * @param groupPosition   组元素位置
         * @param childPosition   子元素位置
         * @param showCountView   用于展示变化后数量的View
         * @param currentCheckBox
         */
        public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean currentCheckBox);


        /**
         * 删除子item
         *
         * @param groupPosition
         * @param childPosition
         */
        public void childDelete(int groupPosition, int childPosition);

        /**
         * 组中展示属性
         *
         * @param groupPosition
         * @param showCountView
         */
        public void doDecreaseText(int groupPosition, View showCountView);

        /**
         * 子中 展示细节
         *
         * @param groupPosition
         * @param childPosition
         * @param showCountView
         */
        public void doDecreaseText(int groupPosition, int childPosition, View showCountView);

    }

    //group的实体
    private class GroupViewHolder {
        CheckBox checkBox;
        TextView titleText;
        TextView subtitleText;

        TextView introText;
        TextView priceText;
        TextView addButton;
        TextView numText;
        TextView reduceButton;
        RelativeLayout noEditLayout;
        TextView colorSizeText;
        LinearLayout editLayout;
        TextView deleteText;
        TextView memberTag;
        OvalImageView4 picture;
        TextView offShelfText;
    }

    //子视图的实体
    private class ChildViewHolder {
        CheckBox checkBox;
        TextView introText;
        TextView priceText;
        TextView addButton;
        TextView countText;
        TextView reduceButton;
        RelativeLayout noEditLayout;
        TextView colorSizeText;
        LinearLayout editLayout;
        TextView memberTag;
        TextView deleteText;
        OvalImageView4 picture;
        View divider;
        TextView offShelfText;
    }


    @Override
    public int getGroupCount() {
        return storeInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is no null check, so a store id missing from cdInfoMap ends in a
        // NullPointerException here.
        String id = storeInfos.get(groupPosition).getId();
        return cdInfoMap.get(id).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return storeInfos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String id = storeInfos.get(groupPosition).getId();
        return cdInfoMap.get(id).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder = null;
        // Inflate and look up the views once per row view and cache them in the tag; a recycled
        // convertView brings its holder back through getTag.
        if (convertView == null) {
            groupHolder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_zuhe_shopcart_group, null);
            groupHolder.checkBox = (CheckBox) convertView.findViewById(R.id.determine_chekbox);
            groupHolder.introText = (TextView) convertView.findViewById(R.id.tv_intro);
            groupHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            groupHolder.addButton = (TextView) convertView.findViewById(R.id.tv_add);
            groupHolder.reduceButton = (TextView) convertView.findViewById(R.id.tv_reduce);
            groupHolder.numText = (TextView) convertView.findViewById(R.id.tv_num);
            groupHolder.noEditLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
            groupHolder.colorSizeText = (TextView) convertView.findViewById(R.id.tv_color_size);
            groupHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
            groupHolder.deleteText = (TextView) convertView.findViewById(R.id.tv_goods_delete);
            groupHolder.picture = (OvalImageView4) convertView.findViewById(R.id.iv_adapter_list_pic);
            groupHolder.memberTag = (TextView) convertView.findViewById(R.id.tv_huiyuan_biaoqian);
            groupHolder.offShelfText = (TextView) convertView.findViewById(R.id.tv_xiajia_pin);

            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        // The click handlers below capture this final copy to reach the row's views.
        final GroupViewHolder finalGroupHolder = groupHolder;
        StoreInfo storeInfo = (StoreInfo) getGroup(groupPosition);
        if (storeInfo != null) {
            // The store's list must be non-empty. Its first item supplies the name, quantity and
            // image for the group row.
            final ZuHeDetailBean.CdInfo cdInfo = storeInfo.getList().get(0);
            //判断是会员还是普通用户，切换会员或者普通用户价格展示
            if (priceMode.equals("0")) {
                groupHolder.memberTag.setVisibility(View.GONE);//普通用户隐藏会员标签
            } else if (priceMode.equals("1")) {
                groupHolder.memberTag.setVisibility(View.VISIBLE);//如果是会员展示会员标签
            }
            // If the chosen product list is null or empty, neither branch runs and the price and
            // spec texts are not set on this bind.
            if (priceMode.equals("0") && storeInfo.getList().get(0).getCommemProduct() != null &&
                    storeInfo.getList().get(0).getCommemProduct().size() > 0) {
                ZuHeDetailBean.CommemProductListBean commemProductListBean = storeInfo.getList().get(0).getCommemProduct().get(selectedIndex);
                // Writes selectedIndex into the first item's postion, so any later read of postion
                // on that same CdInfo object, such as by a child row, uses the same variant.
                storeInfo.getList().get(0).postion = selectedIndex;

                groupHolder.priceText.setText("¥" + commemProductListBean.price);
                groupHolder.colorSizeText.setText(commemProductListBean.productName);
            } else if (priceMode.equals("1") && storeInfo.getList().get(0).getMemberProduct() != null &&
                    storeInfo.getList().get(0).getMemberProduct().size() > 0) {
                ZuHeDetailBean.MemberProductListBean mpl = storeInfo.getList().get(0).getMemberProduct().get(selectedIndex);
                // The group price is cleared first and filled only when the map has the spec. For
                // example, a map of {"A01":"88"} with spec "A01" shows "¥88", while a null map or
                // a missing key leaves the price blank. Unlike child rows, the group row does not
                // call setPricehy.
                if(memberPrice){
                    String spec = mpl.commoditySpecifiNo;
                    groupHolder.priceText.setText("");
                    if(specPriceMap!=null){
                        String pricehy = specPriceMap.get(spec);
                        if(pricehy!=null){
                            groupHolder.priceText.setText("¥" + pricehy);
                        }
                    }
                }else{
                    groupHolder.priceText.setText("¥" + mpl.price);
                }
                groupHolder.colorSizeText.setText(mpl.productName);
                storeInfo.getList().get(0).postion = selectedIndex;
            }
            groupHolder.introText.setText(cdInfo.getCdName());
            // The number is concatenated with "" because setText with an int would be taken as a
            // string resource id.
            groupHolder.numText.setText(cdInfo.getBuyNum()+"");
            ImageLoader.loadImage(context, cdInfo.getAppImag(), groupHolder.picture, R.mipmap.commodity_default, R.mipmap.commodity_default);
            // The group check box gets no click listener here; it only mirrors
            // storeInfo.isChoosed() each time it binds.
            groupHolder.checkBox.setChecked(storeInfo.isChoosed());

            // 将显示数量的TextView传给监听器
            groupHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the quantity TextView so the callback can write the new count
                    // straight into the row.
                    modifyCountListener.doIncrease(groupPosition, finalGroupHolder.numText);
                }
            });

            // 将显示数量的TextView传给监听器
            groupHolder.reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountListener.doDecrease(groupPosition, finalGroupHolder.numText);
                }
            });

            // 将规格TextView传给监听器
            groupHolder.colorSizeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the spec text hands that TextView and the group position to
                    // doDecreaseText.
                    modifyCountListener.doDecreaseText(groupPosition, finalGroupHolder.colorSizeText);
                }
            });
        } else {
            storeInfos.remove(groupPosition);
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        //子viewholer
        ChildViewHolder childHolder = null;
        // Same holder pattern as the group rows: inflate once and reuse the cached lookups from
        // the tag.
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_zuhe_shopcart_product, null);
            childHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            childHolder.introText = (TextView) convertView.findViewById(R.id.tv_intro);
            childHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            childHolder.addButton = (TextView) convertView.findViewById(R.id.tv_add);
            childHolder.reduceButton = (TextView) convertView.findViewById(R.id.tv_reduce);
            childHolder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            childHolder.noEditLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
            childHolder.colorSizeText = (TextView) convertView.findViewById(R.id.tv_color_size);
            childHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
            childHolder.deleteText = (TextView) convertView.findViewById(R.id.tv_goods_delete);
            childHolder.picture = (OvalImageView4) convertView.findViewById(R.id.iv_adapter_list_pic);
            childHolder.memberTag = (TextView) convertView.findViewById(R.id.tv_huiyuan_biaoqian);
            childHolder.offShelfText = (TextView) convertView.findViewById(R.id.tv_xiajia_pin);
            childHolder.divider = convertView.findViewById(R.id.view);//分割线
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        //编辑状态
        if (storeInfos.get(groupPosition).isEdtor()) {  //编辑时状态
            childHolder.editLayout.setVisibility(View.VISIBLE);
            childHolder.noEditLayout.setVisibility(View.GONE);
        } else {  //非编辑状态
            childHolder.editLayout.setVisibility(View.GONE);
            childHolder.noEditLayout.setVisibility(View.VISIBLE);
        }

        //判断是会员还是普通用户，切换会员或者普通用户价格展示
        final ChildViewHolder finalChildHolder = childHolder;
        //子商品
        final ZuHeDetailBean.CdInfo cdInfo = (ZuHeDetailBean.CdInfo) getChild(groupPosition, childPosition);

        // getChild has already looked up the list, so this check covers only a null element inside
        // that list.
        if (cdInfo != null) {
            if (priceMode.equals("0")) {
                childHolder.memberTag.setVisibility(View.GONE);//普通用户隐藏会员标签
            } else if (priceMode.equals("1")) {
                childHolder.memberTag.setVisibility(View.VISIBLE);//如果是会员展示会员标签
            }
            childHolder.introText.setText(cdInfo.getCdName());
            // The child's variant comes from its own cdInfo.postion, not from selectedIndex, so
            // postion must be a valid index into the chosen list.
            if (priceMode.equals("0") && cdInfo.getCommemProduct() != null &&
                    cdInfo.getCommemProduct().size() > 0) {
                ZuHeDetailBean.CommemProductListBean commemProductListBean = cdInfo.getCommemProduct().get(cdInfo.postion);
                // When the ordinary price is null, both the price and spec texts are left unset
                // for this bind.
                if (commemProductListBean.price != null) {
                    childHolder.priceText.setText("¥" + commemProductListBean.price);
                    childHolder.colorSizeText.setText(commemProductListBean.productName + "");
                }
                ZuHeDetailBean.CdInfo groupCdInfo = ((StoreInfo) getGroup(groupPosition)).getList().get(0);
                if ((groupCdInfo) != null) {
                    // Shows the group's quantity rather than the child's own. For example, a
                    // buyNum of 3 on the group's first item puts "x 3" on every child of that
                    // group.
                    childHolder.countText.setText("x "+ groupCdInfo.getBuyNum());
                }
            } else if (priceMode.equals("1") && cdInfo.getMemberProduct() != null &&
                    cdInfo.getMemberProduct().size() > 0) {
                ZuHeDetailBean.MemberProductListBean commemProductListBean = cdInfo.getMemberProduct().get(cdInfo.postion);
                // The quantity in member mode is taken from the group's first item, as in ordinary
                // mode.
                ZuHeDetailBean.CdInfo groupCdInfo = ((StoreInfo) getGroup(groupPosition)).getList().get(0);
                if ((groupCdInfo) != null) {
                    childHolder.countText.setText("x " + groupCdInfo.getBuyNum());
                }
                //回调行数据
                if(memberPrice){
                    // With specPriceMap still null the member price falls back to "0", shown as
                    // "¥0". A map with no entry for this spec returns null, and then the text is
                    // cleared and pricehy is not set.
                    String pricehy = "0";
                    String spec = commemProductListBean.commoditySpecifiNo;
                    if(specPriceMap!=null){
                        pricehy = specPriceMap.get(spec);
                    }
                    childHolder.priceText.setText("");
                    if(pricehy!=null){
                        childHolder.priceText.setText("¥" + pricehy);
                        // Keeps the displayed member price on the item itself, so the model holds
                        // the same value the row shows.
                        cdInfo.setPricehy(pricehy);
                    }
                }else{
                    if (commemProductListBean.price != null) {
                        childHolder.priceText.setText("¥" + commemProductListBean.price);
                        // In member mode without spec prices, the bean's own price is both shown
                        // and stored on the item through setPricehy.
                        cdInfo.setPricehy(commemProductListBean.price);
                    }
                }
                // The spec name is set even when the price is null, unlike the ordinary branch.
                childHolder.colorSizeText.setText(commemProductListBean.productName);
            }
            ImageLoader.loadImage(context,cdInfo.getAppImag(),childHolder.picture,R.mipmap.commodity_default,R.mipmap.commodity_default);
            childHolder.checkBox.setChecked(cdInfo.isChoosed());
            childHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Updates the model before notifying, so a later rebind keeps the new checked
                    // state. checkListener must be set by the time of the tap.
                    cdInfo.setChoosed(((CheckBox) view).isChecked());
                    finalChildHolder.checkBox.setChecked(((CheckBox) view).isChecked());
                    checkListener.checkChild(groupPosition, childPosition, ((CheckBox) view).isChecked());
                }
            });

            // 将显示数量的TextView传给监听器
            childHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the count view and the check box's current state along with the
                    // positions.
                    modifyCountListener.doIncrease(groupPosition, childPosition, finalChildHolder.countText, finalChildHolder.checkBox.isChecked());
                }
            });

            // 将显示数量的TextView传给监听器
            childHolder.reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The decrease callback mirrors the increase one and gets the same count view
                    // and check state.
                    modifyCountListener.doDecrease(groupPosition, childPosition, finalChildHolder.countText, finalChildHolder.checkBox.isChecked());
                }
            });

            // 将规格TextView传给监听器
            childHolder.colorSizeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the spec text hands that TextView and the child's positions to
                    // doDecreaseText.
                    modifyCountListener.doDecreaseText(groupPosition, childPosition, finalChildHolder.colorSizeText);
                }
            });

            //最后子产品显示分割线
            if (isLastChild) {
                childHolder.divider.setVisibility(View.VISIBLE);
            } else {
                childHolder.divider.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means child rows are not selectable in the ExpandableListView, so all
        // interaction goes through the inner buttons and check box.
        return false;
    }

}
