/*
 * Shows upload history entries in a RecyclerView, each row giving a name, a creation time, a size
 * with a "KB" suffix and an icon chosen from the entry's file type. The list passed to the
 * constructor is kept by reference and read on every bind and item count, so the caller's later
 * changes to it appear once the adapter is notified. A row tap reports its position to the
 * listener set through setItemClickListener, and the tap does nothing while no listener is set.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FileUploadHistoryBean;

import java.util.List;

public class FileUploadHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to obtain a LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Not copied; onBindViewHolder and getItemCount read the caller's list directly each time.
     */
    private List<FileUploadHistoryBean.UploadHisList> historyList;
    private UploadHistoryItemClickListener itemClickListener;

    public FileUploadHistoryAdapter(Context context,List<FileUploadHistoryBean.UploadHisList> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the row still gets
        // the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fileupload_history,parent,false);
        return new UploadHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only builds UploadHistoryViewHolder, so this check guards the casts
        // below rather than choosing between row kinds.
        if (holder instanceof UploadHistoryViewHolder) {
            ((UploadHistoryViewHolder)holder).nameView.setText(StringUtils.nullToEmpty(historyList.get(position).name));
            ((UploadHistoryViewHolder)holder).timeView.setText(StringUtils.nullToEmpty(historyList.get(position).createTime));
            ((UploadHistoryViewHolder)holder).sizeView.setText(StringUtils.nullToEmpty(historyList.get(position).totalSize)+"KB");
            // A fresh listener is set on each bind so a recycled row reports the position it was
            // most recently bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, so a listener set after rows were bound still
                    // receives taps.
                    if (itemClickListener != null){
                        itemClickListener.UploadHisItemClick(position);
                    }
                }
            });
            // An empty type falls straight to the unknown icon before any equals comparison runs.
            if (StringUtils.isEmpty(historyList.get(position).type)) {
                ((UploadHistoryViewHolder)holder).iconView.setImageResource(R.mipmap.unknow_def);
            } else {
                // Matching is exact and case-sensitive: "docx" selects the Word icon, while "JPG"
                // or "txt" fall through to the unknown icon.
                if (historyList.get(position).type.equals("jpg") ||
                        historyList.get(position).type.equals("png") ||
                        historyList.get(position).type.equals("jpeg") ||
                        historyList.get(position).type.equals("gif")) {
                    ((UploadHistoryViewHolder) holder).iconView.setImageResource(R.mipmap.img_def);
                } else if (historyList.get(position).type.equals("doc") ||
                        historyList.get(position).type.equals("docx")) {
                    ((UploadHistoryViewHolder) holder).iconView.setImageResource(R.mipmap.word_def);
                } else if (historyList.get(position).type.equals("xls") ||
                        historyList.get(position).type.equals("xlsx")) {
                    ((UploadHistoryViewHolder) holder).iconView.setImageResource(R.mipmap.excel_def);
                } else if (historyList.get(position).type.equals("pdf")) {
                    ((UploadHistoryViewHolder) holder).iconView.setImageResource(R.mipmap.pdf_def);
                } else {
                    ((UploadHistoryViewHolder) holder).iconView.setImageResource(R.mipmap.unknow_def);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the caller's list.
        return historyList.size();
    }

    /**
     * Looks up the four child views once per inflated row so that each bind only sets values.
     */
    private class UploadHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView timeView;
        private TextView sizeView;
        private ImageView iconView;

        public UploadHistoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.tv_upload_his_patname);
            timeView = (TextView)itemView.findViewById(R.id.tv_upload_his_pattime);
            sizeView = (TextView)itemView.findViewById(R.id.tv_upload_his_patsize);
            iconView = (ImageView)itemView.findViewById(R.id.iv_safebox_history);
        }
    }

    /**
     * Can be called before or after binding, because the click handler reads the field when the
     * tap happens.
     */
    public void setItemClickListener(UploadHistoryItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * The callback gets only the adapter position; the caller looks up the entry in its own copy
     * of the list.
     */
    public interface UploadHistoryItemClickListener{
        public void UploadHisItemClick(int position);
    }
}
