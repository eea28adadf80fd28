/*
 * Renders patent search results as rows with the title, application number, application date,
 * first applicant, latest legal status and a default logo. Each field is read through the entry's
 * nested application object and its applicant and legal-status lists. When any of these is
 * missing, the field falls back to empty text or a placeholder. A row tap hands the entry and its
 * index to the listener set by setItemClickListener. A null list gives zero rows.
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

import com.braderex.yunapp.model.PatentEntity;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.SearchDataPresenter;

import java.util.List;

public class PatentScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener itemClickListener;
    private Context context;
    private List<PatentEntity.ListBean> patents;
    private SearchDataPresenter presenter;

    public PatentScreenAdapter(Context context, List<PatentEntity.ListBean> patents, SearchDataPresenter presenter) {
        this.context = context;
        this.patents = patents;
        this.presenter=presenter;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_patentscreen,parent,false);
        return new PatentScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getItemCount reports zero rows for a null list, so this branch only runs when entries
        // exist. The instanceof test guards the cast from the base holder type.
        if (holder instanceof PatentScreenViewHolder&&patents!=null) {

            // Final so that the click listener below can keep this row's entry.
            final PatentEntity.ListBean item = patents.get(position);
            ((PatentScreenViewHolder) holder).titleText.setText(StringUtils.toDisplayText(item.getInventionTitle()));
            ((PatentScreenViewHolder) holder).applyNumText.setText(item.getApplication() != null ? StringUtils.toDisplayText(item.getApplication().getApplicationCode()) : "");
            // An eight-character date is read as yyyyMMdd and dashed, e.g. "20180315" becomes
            // "2018-03-15". Other lengths are shown as they are. If the application or the date is
            // null, the date view is cleared.
            if (item.getApplication() != null && item.getApplication().getApplicationDate() != null) {
                if (item.getApplication().getApplicationDate().length() == 8) {
                    String date = (item.getApplication().getApplicationDate().substring(0, 4) + "-" +
                            item.getApplication().getApplicationDate().substring(4, 6) + "-"
                            + item.getApplication().getApplicationDate().substring(6, 8));
                    ((PatentScreenViewHolder) holder).applyDateText.setText(date);

                } else {
                    ((PatentScreenViewHolder) holder).applyDateText.setText(StringUtils.toDisplayText(item.getApplication().getApplicationDate()));
                }
            } else {
                ((PatentScreenViewHolder) holder).applyDateText.setText("");
            }
            //申请人
            if (item.getApplicants() != null && item.getApplicants().size() > 0) {
                ((PatentScreenViewHolder) holder).applicantText.setText(StringUtils.toDisplayText(item.getApplicants().get(0).getName()));
            } else {
                ((PatentScreenViewHolder) holder).applicantText.setText("");
            }
            //法律状态
            if (item.getLegalStatuses().size() > 0) {
                // The last legal status counts as the current one; for example, with three
                // statuses the one at index 2 is shown. The same text fills both status views,
                // though only the second goes through toDisplayText. When the list is empty, both
                // views get the same fixed placeholder text instead.
                int size = item.getLegalStatuses().size();
                ((PatentScreenViewHolder) holder).statusText.setText(item.getLegalStatuses().get(size-1).getLegalStatus());
                ((PatentScreenViewHolder) holder).needStatusText.setText(StringUtils.toDisplayText(item.getLegalStatuses().get(size-1).getLegalStatus()));
            }else {
                ((PatentScreenViewHolder) holder).statusText.setText("更新中");
                ((PatentScreenViewHolder) holder).needStatusText.setText("更新中");
            }


            // No image source is passed, and the same default mipmap is given for both fallback
            // arguments.
            ImageLoader.display(this.context, null, ((PatentScreenViewHolder) holder).logoImage, R.mipmap.patent_default, R.mipmap.patent_default);

            // The listener is set again on every bind, so a recycled row reports its current
            // entry. It is called without a null check, so setItemClickListener must be called
            // before any row can be tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(item,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder is never reached with null.
        return patents==null?0:patents.size();
    }

    /**
     * The fields are private, but the adapter can read them because the holder is an inner class.
     */
    public class PatentScreenViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView applyNumText;
        private TextView applyDateText;
        private TextView applicantText;
        private TextView statusText;
        private ImageView logoImage;
        private TextView needStatusText;


        public PatentScreenViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.patentscreen_tv_title);
            applyNumText = (TextView) view.findViewById(R.id.patent_applynum);
            applyDateText = (TextView) view.findViewById(R.id.patent_applydate);
            applicantText = (TextView) view.findViewById(R.id.patent_applypeople);
            statusText=(TextView) view.findViewById(R.id.patent_applystatus);
            logoImage=(ImageView)view.findViewById(R.id.patent_logoimg);
            needStatusText=(TextView)view.findViewById(R.id.tv_needpatentstatus);

        }
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener{
        /**
         * Receives the tapped entry and the index it had when it was bound.
         */
        void onItemClick(PatentEntity.ListBean patent, int position);
    }
}
