/*
 * Binds company search results to rows. Each row shows the name with the keyword's characters
 * highlighted, a monitor toggle button, a status icon, the legal representative, the registration
 * date, the formatted registered capital, a logo and a flag badge. The constructor splits the
 * keyword once. onBindViewHolder then fills one holder per position and starts an asynchronous
 * logo load. If that load fails, the callback shows the short name on a rotating background and
 * records the chosen background per position, in state shared by all rows. Monitor clicks go to
 * the listener set through setOnAddMonitorClickListener.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.KeywordHighlighter;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.ImageResIds;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.SearchRequestBase;
import com.braderex.yunapp.search.bean.SBCompany;

import java.util.List;

public class BusinessInquiryAdapter extends RecyclerView.Adapter<BusinessInquiryAdapter.BusinessInquiryViewHolder> {
    private List<SBCompany.ListBean> companies;
    private String keyword;
    /**
     * One single-character string per char of the keyword, built once in the constructor; for
     * example, keyword "ab" gives {"a", "b"}.
     */
    private String[] keywordChars;
    private Context context;
    private OnAddMonitorClickListener monitorListener;

    /**
     * keyword must be non-null because toCharArray is called on it directly. companies must be
     * non-null too, since getItemCount reads its size. The list is held by reference, not copied.
     */
    public BusinessInquiryAdapter(Context context, List<SBCompany.ListBean> companies, String keyword) {
        this.context = context;
        this.companies = companies;
        this.keyword = keyword;
        char[] chars = this.keyword.toCharArray();
        keywordChars = new String[chars.length];
        for (int i = 0; i < chars.length; i++) {
            keywordChars[i] = "" + chars[i];
        }
    }

    @NonNull
    @Override
    public BusinessInquiryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_inquiry, parent, false);
        return new BusinessInquiryViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessInquiryViewHolder holder, int position) {
        final SBCompany.ListBean company = companies.get(position);
        final int selectedPosition = position;
        holder.setText(R.id.company_name, KeywordHighlighter.highlight(company.getOrgName(), keywordChars));

        if (company.getIsMonitor() == 1) {//是否监控 1:已监控
            holder.addMonitorView.setText("取消监控");
            holder.addMonitorView.setTextColor(context.getResources().getColor(R.color.grey_color4));
            holder.addMonitorView.setBackgroundResource(R.drawable.bg_border_gray_999);
        } else {
            holder.addMonitorView.setText("加入监控");
            holder.addMonitorView.setTextColor(context.getResources().getColor(R.color.tab_select));
            holder.addMonitorView.setBackgroundResource(R.drawable.bg_border_yellow_999);
        }
        // The listener is replaced on every bind, so a recycled button reports this row's company
        // and the position captured at this bind. Clicks do nothing while no listener is set.
        holder.addMonitorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monitorListener != null) {
                    monitorListener.onAddMonitorClick(company, holder.addMonitorView, selectedPosition);
                }
            }
        });

        // The literal is on the left of each equals, so a null status does not throw. Null, and
        // any unmatched value, falls to the final else, which uses the same icon as the explicit
        // catch-all label.
        String enterpriseStatus = company.getEnterpriseStatus();
        if ("存续".equals(enterpriseStatus)) {
            holder.setImageResource(R.id.company_status, R.mipmap.icon_company_item_renew);
        } else if ("注销".equals(enterpriseStatus)) {
            holder.setImageResource(R.id.company_status, R.mipmap.icon_company_item_logout);
        } else if ("吊销".equals(enterpriseStatus)) {
            holder.setImageResource(R.id.company_status, R.mipmap.icon_company_item_revoke);
        } else if ("迁出".equals(enterpriseStatus)) {
            holder.setImageResource(R.id.company_status, R.mipmap.icon_company_item_moveout);
        } else if ("停业".equals(enterpriseStatus)) {
            holder.setImageResource(R.id.company_status, R.mipmap.icon_company_item_closed);
        } else if ("其他".equals(enterpriseStatus)) {
            holder.setImageResource(R.id.company_status, R.mipmap.icon_company_item_other);
        } else if ("在业".equals(enterpriseStatus)) {
            holder.setImageResource(R.id.company_status, R.mipmap.icon_company_item_employed);
        } else {
            holder.setImageResource(R.id.company_status, R.mipmap.icon_company_item_other);
        }

        holder.setText(R.id.legal_per_txt, StringUtils.emptyIfNull(company.getCorporation()));
        holder.setText(R.id.build_time_txt, StringUtils.emptyIfNull(company.getRegDate()));
        // An empty or literal "null" capital shows "--", plus the unit if one is given. "0" and
        // "-" show as "0" and "--" with the unit. Anything else goes through NumberUtils.format.
        // Where capital is present but the unit is empty or "null", the default unit literal is
        // appended; for example, capital "0" with no unit gives "0万元", while empty capital with no
        // unit gives just "--".
        if (!TextUtils.isEmpty(company.getRegCapital()) && !company.getRegCapital().equals("null")) {
            if (company.getRegCapital().equals("0")) {
                if (TextUtils.isEmpty(company.getRegCapitalUnit()) || company.getRegCapitalUnit().equals("null")) {
                    holder.setText(R.id.register_money_txt, "0万元");
                } else {
                    String regCapitalUnit = company.getRegCapitalUnit();
                    holder.setText(R.id.register_money_txt, "0" + regCapitalUnit);
                }
            } else if (company.getRegCapital().equals("-")) {
                if (TextUtils.isEmpty(company.getRegCapitalUnit()) || company.getRegCapitalUnit().equals("null")) {
                    holder.setText(R.id.register_money_txt, "--万元");
                } else {
                    String regCapitalUnit = company.getRegCapitalUnit();
                    holder.setText(R.id.register_money_txt, "--" + regCapitalUnit);
                }
            } else {
                if (TextUtils.isEmpty(company.getRegCapitalUnit()) || company.getRegCapitalUnit().equals("null")) {
                    holder.setText(R.id.register_money_txt, NumberUtils.format(company.getRegCapital()) + "万元");
                } else {
                    holder.setText(R.id.register_money_txt, NumberUtils.format(company.getRegCapital()) + company.getRegCapitalUnit());
                }
            }
        } else {
            if (TextUtils.isEmpty(company.getRegCapitalUnit()) || company.getRegCapitalUnit().equals("null")) {
                holder.setText(R.id.register_money_txt, "--");
            } else {
                holder.setText(R.id.register_money_txt, "--" + company.getRegCapitalUnit());
            }
        }
        // The logo_icon view in the layout must be an ImageView for this cast.
        ImageView imageView = (ImageView) holder.getView(R.id.logo_icon);

        // Hidden first because a recycled holder may come from a row whose logo failed and left
        // the name visible; only a failure below shows it again.
        holder.nameView.setVisibility(View.INVISIBLE);
        // The application context goes to the loader, and the same default image serves as
        // placeholder and error image.
        ImageLoader.loadImageWithListener(context.getApplicationContext(), company.getOrgLogo(), imageView, R.mipmap.company_default2, R.mipmap.company_default2, new SearchRequestBase(company.orgNameSimple, position) {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Without a logo, show the short name on one of six rotating backgrounds
                holder.nameView.setVisibility(View.VISIBLE);
                // this.keyword and this.selectedPosition resolve to fields of the anonymous
                // SearchRequestBase subclass built with the short name and position, not to the
                // adapter's keyword.
                holder.nameView.setText(this.keyword);

                // colorCursor is shared by all rows and advances once per failure, so the
                // background depends on the order in which failures arrive, not on position. The
                // 1st failure gets index 0, the 6th index 5, and the 7th wraps to 0.
                int colorIndex = colorCursor % 6;
                holder.nameView.setBackgroundResource(ImageResIds.IMAGE_RES_IDS[colorIndex]);
                colorIndexes.put(this.selectedPosition, colorIndex);
                colorCursor++;
                // Returning false lets Glide go on to put the error image into the ImageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Returning false leaves Glide to set the loaded image as usual.
                return false;
            }
        });
        String id = company.getId();


        // GONE rather than INVISIBLE, so the badge takes no space when the flag is off.
        if (company.gaoXin) {
            holder.gaoXinView.setVisibility(View.VISIBLE);
        } else {
            holder.gaoXinView.setVisibility(View.GONE);
        }

        // The row's root view carries the company id, so code holding the view can read it back.
        holder.getConvertView().setTag(id);
    }

    private int colorCursor = 0;
    /**
     * Maps an adapter position to the background index chosen when that row's logo failed;
     * positions whose logo never failed have no entry.
     */
    private SparseIntArray colorIndexes = new SparseIntArray();

    /**
     * Returns 0 when no index has been stored for the position.
     */
    public int getColorIndex(int position) {
        return colorIndexes.get(position, 0);
    }

    public void setOnAddMonitorClickListener(OnAddMonitorClickListener listener) {
        this.monitorListener = listener;
    }

    /**
     * Receives the row's company, its monitor TextView and the position captured at bind time.
     */
    public interface OnAddMonitorClickListener {
        void onAddMonitorClick(SBCompany.ListBean company, TextView addMonitorView, int position);
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }


    /**
     * Builds on SearchHistoryFragment, whose setText, setImageResource, getView and getConvertView
     * the adapter calls, and adds direct references to three views changed on every bind.
     */
    public static class BusinessInquiryViewHolder extends SearchHistoryFragment {
        public TextView gaoXinView, nameView;
        public TextView addMonitorView;

        public BusinessInquiryViewHolder(Context context, View view) {
            super(context, view);
            gaoXinView = (TextView) view.findViewById(R.id.tv_gaoxin);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            addMonitorView = (TextView) view.findViewById(R.id.tv_add_monitor);
        }
    }
}
