/*
 * Lists stored files with name, size, related-case count, creation time and a type icon, plus a
 * selection checkbox that edit mode reveals. Selection state lives in each bean's isCheckId:
 * checking copies the bean's id into it and unchecking clears it. Each change is reported through
 * one of two check callbacks. setEditMode and setStatusFilter change how rows are drawn, so both
 * rebind every row. Row taps go to a separate listener with the bean and its position.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BoxFileBean;

import java.util.List;

public class BoxFileListAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<BoxFileBean.Bean> files;

    private OnItemClickListener itemClickListener;
    private OnItemCheckChangeListener  checkChangeListener;
    /**
     * When false, selectable rows keep their checkbox INVISIBLE, which hides it but still reserves
     * its layout space.
     */
    private boolean editMode;
    /**
     * Binding only tests for "1". With that value, every selectable row is forced unchecked each
     * time it binds.
     */
    private String statusFilter = "0";

    public BoxFileListAdapter(Context context, List<BoxFileBean.Bean> files) {
        this.context = context;
        this.files = files;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // notifyDataSetChanged rebinds every visible row, so checkbox visibility follows the new
        // mode at once.
        notifyDataSetChanged();
    }
    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
        // Rebinding applies the filter straight away. With "1", every visible selectable row is
        // unchecked as it rebinds.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFileViewHolder(parent,viewType);
    }

    /**
     * Every view type gets the same file row layout, and viewType is ignored.
     */
    public   BoxFileViewHolder createFileViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_box_file_list,parent,false);
        return new BoxFileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       // The cast holds because onCreateViewHolder only ever creates BoxFileViewHolder.
       bindFileItem((BoxFileViewHolder) holder,position);
    }



    public  void bindFileItem(final BoxFileViewHolder holder, final int position) {
        // 文件实例
        final BoxFileBean.Bean bean = files.get(position);

        holder.nameText.setText(StringUtils.plainText(bean.name));
        // The suffix is appended without any unit conversion, so a totalSize of "120" displays as
        // "120KB".
        holder.sizeText.setText(StringUtils.plainText(bean.totalSize)+"KB");
        holder.descText.setText("相关案件：" + StringUtils.plainText(bean.number) + "个");
        holder.timeText.setText(bean.createTime);
        // The tag stores the bind position, and the click handler uses it to look up the bean in
        // files at tap time. The position argument passed with the bean is the same bind-time
        // value.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    final int chosenPosition = (int) v.getTag();
                    BoxFileBean.Bean bean = files.get(chosenPosition);
                    itemClickListener.onItemClick(bean, position);
                }
            }
        });
        // Rows whose userType is empty or anything other than "1" are selectable.
        if (StringUtils.isEmpty(bean.userType) || !bean.userType.equals("1")) {
            // The old listener is detached first. Otherwise restoring a recycled checkbox's state
            // would fire the previous row's listener and overwrite that row's bean.
            holder.checkBox.setOnCheckedChangeListener(null);
            // A non-empty isCheckId means the bean was selected earlier, so the box is restored to
            // checked when the row is rebound.
            holder.checkBox.setChecked(!StringUtils.isEmpty(bean.isCheckId));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Selection is stored as the bean's own id, so a caller can gather
                        // selected ids by reading isCheckId from each bean.
                        bean.isCheckId = bean.id;
                        if (checkChangeListener != null) {
                            checkChangeListener.OnCheckChangeListener(position);
                        }
                    } else {
                        bean.isCheckId = "";
                        if (checkChangeListener != null) {
                            checkChangeListener.OnCheckChangeListener2(position);
                        }
                    }
                }
            });
            // This runs after the new listener is attached. If the box was checked, unchecking it
            // fires the listener, which clears isCheckId and calls OnCheckChangeListener2 for this
            // position.
            if ("1".equals(statusFilter)) {
                holder.checkBox.setChecked(false);
            }
            if (editMode ) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
        } else {
            // files with userType "1" never show a checkbox
            holder.checkBox.setVisibility(View.INVISIBLE);
        }

        // Types are matched exactly and case-sensitively, so "PNG" or "Pdf" falls through to the
        // unknown icon, as does an empty type.
        if (!StringUtils.isEmpty(bean.type)) {
            if (bean.type.equals("jpg") || bean.type.equals("png") || bean.type.equals("jpeg")
                    || bean.type.equals("gif")) {
                holder.logoImage.setImageResource(R.mipmap.img_def);
            } else if (bean.type.equals("doc") || bean.type.equals("docx")) {
                holder.logoImage.setImageResource(R.mipmap.word_def);
            } else if (bean.type.equals("xls") || bean.type.equals("xlsx")) {
                holder.logoImage.setImageResource(R.mipmap.excel_def);
            } else if (bean.type.equals("pdf")) {
                holder.logoImage.setImageResource(R.mipmap.pdf_def);
            } else {
                holder.logoImage.setImageResource(R.mipmap.unknow_def);
            }
        } else {
            holder.logoImage.setImageResource(R.mipmap.unknow_def);
        }
    }

    public  void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }


    public void setOnItemCheckChangeListener(OnItemCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public static class   BoxFileViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView sizeText;
        public TextView timeText;
        public TextView descText;
        public CheckBox checkBox;
        public ImageView logoImage;

        public BoxFileViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_title);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            descText = (TextView) itemView.findViewById(R.id.tv_des);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_fileitem);
            logoImage = (ImageView) itemView.findViewById(R.id.iv_boxfile_logo);
        }
    }
    public interface OnItemClickListener {
            void onItemClick(BoxFileBean.Bean bean, int position);
    }
    public interface OnItemCheckChangeListener {
        void OnCheckChangeListener(int position);
        void OnCheckChangeListener2(int position);
    }

}
