/*
 * Binds radar "dynamic" entries, which are changes to monitored trademarks, patents, companies and
 * other rights, to rows that show an optional company title, a time, a colored type label and an
 * expandable content text. The type code chooses the label, the color and how the content is
 * built. Trademark and patent rows embed a tappable name that opens the matching detail screen.
 * setMode decides whether the title is shown and takes effect on the next bind. The list is kept
 * by reference and read again whenever a row is bound or a span is clicked.
 */
package com.braderex.yunapp.ui.adapter.radar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.ExpandableTextView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RadarDynamicBean;
import com.braderex.yunapp.ui.activity.LogoDetailInfoActivity;
import com.braderex.yunapp.ui.activity.PatentInfoActivity;

import java.util.List;

public class MonitorDynamicAdapter extends RecyclerView.Adapter<MonitorDynamicAdapter.DynamicViewHolder> {

    private Context context;
    private List<RadarDynamicBean.Dynamic> dynamics;
    private OnItemClickListener clickListener;

    /**
     * 0显示标题，1不显示标题
     */
    private int mode = 0;

    public MonitorDynamicAdapter(Context context, List<RadarDynamicBean.Dynamic> dynamics) {
        this.context = context;
        this.dynamics = dynamics;
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_monitor_dynamic, parent, false);

        return new DynamicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DynamicViewHolder holder, int position) {
        // Two inputs must be non-null: updateStatusTime, because longValue is called on it, and
        // type, because a switch on a null String throws.
        RadarDynamicBean.Dynamic dynamic = dynamics.get(position);

        // Mode 1 only hides the title. Mode 0 writes the formatted enterprise name but does not
        // set the view's visibility.
        if (mode == 1) {
            holder.titleText.setVisibility(View.GONE);
        } else {
            holder.titleText.setText(StringUtils.formatText(dynamic.enterpriseName));
        }

        String time = DateUtils2.formatTimestamp(dynamic.updateStatusTime.longValue());
        holder.timeText.setText(time);

        // Used by the company case and the plain-text cases. The trademark and patent cases read
        // monitoredRearItem directly again.
        String content = StringUtils.nullToEmpty(dynamic.monitoredRearItem);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        switch (dynamic.type) {
            case "1":
                holder.typeText.setText("【商标】");
                holder.typeText.setTextColor(Color.parseColor("#FF9400"));

                // The label "商标名称:" is five characters long, which is why the span below starts at
                // index 5.
                spannableStringBuilder.append("商标名称:");
                spannableStringBuilder.append(StringUtils.nullToEmpty(dynamic.ipName));
                ClickableSpan bl = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Looks up the entry again by the position stored in the clicked view's
                        // tag, as an Integer, so the click uses the current list contents rather
                        // than the entry captured at bind time.
                        int pos = (int) widget.getTag();
                        RadarDynamicBean.Dynamic dynamic = dynamics.get(pos);
                        Intent intent = new Intent(context, LogoDetailInfoActivity.class);
                        // The detail screen receives the trademark as its number and category
                        // joined by an underscore, plus the name. The screen is started only when
                        // the context is an Activity.
                        intent.putExtra("id", dynamic.ipNumber + "_" + dynamic.categoryNumber);
                        intent.putExtra("brandName", dynamic.ipName);
                        if (context instanceof Activity) {
                            context.startActivity(intent);
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#0084ff"));
                    }
                };
                // The span covers only the trademark name, appended just above. For example, a
                // name "ABC" gives a builder length of 8, so the span covers indices 5 to 8, and
                // the status text appended afterwards stays outside it because of
                // EXCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(bl, 5, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append("\n");
                spannableStringBuilder.append(StringUtils.nullToEmpty(dynamic.monitoredItemStatus));
                spannableStringBuilder.append(":");
                spannableStringBuilder.append(StringUtils.nullToEmpty(dynamic.monitoredRearItem));
                // The position tag is set before the text so that the span's onClick can resolve
                // the entry.
                holder.contentText.setTextTag(position);
                holder.contentText.setTextStyle(spannableStringBuilder);
                break;
            case "2":
                holder.typeText.setText("【专利】");
                holder.typeText.setTextColor(Color.parseColor("#2ECC71"));

                // This label is also five characters long, so the same start index of 5 isolates
                // the patent name.
                spannableStringBuilder.append("专利名称:");
                spannableStringBuilder.append(StringUtils.nullToEmpty(dynamic.ipName));
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        int pos = (int) widget.getTag();
                        RadarDynamicBean.Dynamic dynamic = dynamics.get(pos);
                        // Unlike the trademark case, this case starts the patent screen without
                        // checking that the context is an Activity. It passes the number as
                        // patent_id and fixed type and bottomType values of "1".
                        Intent intent = new Intent(context, PatentInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("patent_id", dynamic.ipNumber);
                        bundle.putString("type", "1");
                        bundle.putString("bottomType", "1");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#0084ff"));
                    }
                };
                spannableStringBuilder.setSpan(clickableSpan2, 5, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append("\n");
                spannableStringBuilder.append(StringUtils.nullToEmpty(dynamic.monitoredItemStatus));
                spannableStringBuilder.append(":");
                spannableStringBuilder.append(StringUtils.nullToEmpty(dynamic.monitoredRearItem));
                holder.contentText.setTextTag(position);
                holder.contentText.setTextStyle(spannableStringBuilder);
                break;
            case "3":
                holder.typeText.setText("【企业】");
                holder.typeText.setTextColor(Color.parseColor("#4F89F5"));

                // Company entries have no link. The text starts with a line break, then the status
                // and content; every "<br>" is removed, and the result is passed as a plain
                // String, so it carries no spans.
                spannableStringBuilder.append("\n");
                spannableStringBuilder.append(StringUtils.nullToEmpty(dynamic.monitoredItemStatus));
                spannableStringBuilder.append(":");
                spannableStringBuilder.append(content);
                String toString = spannableStringBuilder.toString().replace("<br>", "");
                holder.contentText.setTextTag(position);
                holder.contentText.setTextStyle(toString);
                break;
            case "4":
                holder.typeText.setText("【软件著作权】");
                holder.typeText.setTextColor(Color.parseColor("#FF6600"));
                holder.contentText.setText(content);
                break;
            case "5":
                holder.typeText.setText("【域名】");
                holder.typeText.setTextColor(Color.parseColor("#E61E1E"));
                holder.contentText.setText(content);
                break;
            case "6":
                holder.typeText.setText("【作品著作权】");
                holder.typeText.setTextColor(Color.parseColor("#A08DFF"));
                holder.contentText.setText(content);
                break;
            // Any unrecognized type is shown with the same label and color as type "5".
            default:
                holder.typeText.setText("【域名】");
                holder.typeText.setTextColor(Color.parseColor("#E61E1E"));
                holder.contentText.setText(content);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dynamics.size();
    }

    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView typeText;
        public TextView timeText;
        public ExpandableTextView contentText;


        public DynamicViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            contentText = (ExpandableTextView) itemView.findViewById(R.id.expand_text_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String[] infos, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
