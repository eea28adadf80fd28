/*
 * Lists patent records in rows from item_patentscreen. Each row shows a title built from type and
 * name, the application number, a formatted date, the applicant, the legal status in two views and
 * a fixed default image. A null list counts as zero rows. Each row click hands the record and its
 * position to the listener set through setOnItemClickListener.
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

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.NeedPatentEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NeedPatentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor; a null list is allowed and treated as empty.
     */
    private List<NeedPatentEntity.ListBean> patents;
    private Context context;
    private OnItemClickListener itemClickListener;

    public NeedPatentAdapter(Context context, List<NeedPatentEntity.ListBean> patents) {
        this.context = context;
        this.patents = patents;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_patentscreen, parent, false);
        return new PatentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PatentViewHolder) {
            // Skips binding for a null list; getItemCount already returns 0 in that case.
            if (patents != null) {
                // The entry is used without a null check. The title is the type in brackets
                // followed by the name, so type "X" and name "Y" give "[X]Y".
                final NeedPatentEntity.ListBean patent = patents.get(position);
                ((PatentViewHolder) holder).titleView.setText("[" + StringUtils.safeText(patent.getPatentType()) + "]" + StringUtils.safeText(patent.getPatentName()));
                ((PatentViewHolder) holder).applyNumView.setText(StringUtils.safeText(patent.getPatentNoNew()));
                // A null date stays null and goes to safeText unformatted. Otherwise the
                // yyyy-MM-dd pattern gives a four-digit year, then a zero-padded month and day.
                Date target = patent.getPatentDate();
                // Created fresh on each bind, so no format instance is shared between calls.
                SimpleDateFormat format3 = new SimpleDateFormat ("yyyy-MM-dd");
                String replace = target == null ? null : format3.format(target);
                ((PatentViewHolder) holder).applyDateView.setText(StringUtils.safeText(replace));
                ((PatentViewHolder) holder).applicantView.setText(StringUtils.safeText(patent.getPatentApplyName()));
                // Only null selects the placeholder label; an empty status string is shown as it
                // is.
                if (patent.getPatentLegalStatusNew() == null){
                    ((PatentViewHolder) holder).statusView.setText("更新中");
                }else {
                    ((PatentViewHolder) holder).statusView.setText(StringUtils.safeText(patent.getPatentLegalStatusNew()));
                }
                // No URL from the record is used: the URL argument is null, and both resource
                // arguments are the default patent image.
                ImageLoader.loadImage(context, null, ((PatentViewHolder) holder).logoView, R.mipmap.patent_default, R.mipmap.patent_default);
                // Applies the same status rule to a second view, so statusView and
                // patentStatusView show the same text.
                if (patent.getPatentLegalStatusNew() == null) {
                    ((PatentViewHolder) holder).patentStatusView.setText("更新中");
                } else {
                    ((PatentViewHolder) holder).patentStatusView.setText(StringUtils.safeText(patent.getPatentLegalStatusNew()));
                }
                // The listener is called with no null check, so setOnItemClickListener must be
                // called before any row can be tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        itemClickListener.onItemClick(patent, position);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return patents == null ? 0 : patents.size();
    }

    /**
     * Resolves six text views and the logo image once per inflated row.
     */
    public class PatentViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView applyNumView;
        private TextView applyDateView;
        private TextView applicantView;
        private TextView statusView;
        private ImageView logoView;
        private TextView patentStatusView;

        public PatentViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.patentscreen_tv_title);
            applyNumView = (TextView) itemView.findViewById(R.id.patent_applynum);
            applyDateView = (TextView) itemView.findViewById(R.id.patent_applydate);
            applicantView = (TextView) itemView.findViewById(R.id.patent_applypeople);
            statusView = (TextView) itemView.findViewById(R.id.patent_applystatus);
            logoView = (ImageView) itemView.findViewById(R.id.patent_logoimg);
            patentStatusView = (TextView) itemView.findViewById(R.id.tv_needpatentstatus);
        }
    }

    /**
     * Receives the record captured at bind time and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(NeedPatentEntity.ListBean patent, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
