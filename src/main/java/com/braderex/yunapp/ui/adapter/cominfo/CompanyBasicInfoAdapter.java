/*
 * Drives a fixed seven-row grid of intellectual-property counts for one company, each row taking
 * its title, colored icon and gray icon from three parallel arrays indexed by adapter position.
 * Until a CompanyCountEntity is supplied, every row is drawn gray with its number hidden. After
 * setCompanyCount stores one and calls notifyDataSetChanged, each bind reads the ip or needIp
 * entry for that row and checks its name. A zero count grays the row and removes its click
 * listener, and large counts are capped at "99+". Taps go through a listener created in the view
 * holder, which forwards the row position to itemClickListener only while companyCount is
 * non-null.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.ui.mine.CompanyCountEntity;

import java.util.List;

public class CompanyBasicInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Icons for rows that have data, in the same row order as titles and grayIconIds. Its length
     * (seven) is also the item count, so all three arrays must stay the same length.
     */
    private static final int[] colorIconIds = new int[]{
            R.mipmap.cominfo_zc_trademark,
            R.mipmap.cominfo_zc_patents,
            R.mipmap.cominfo_zc_software_copyright,
            R.mipmap.cominfo_zc_copyright_works,
            R.mipmap.cominfo_zc_domain_register,
            R.mipmap.cominfo_zc_need_trademark,
            R.mipmap.cominfo_zc_need_patent
    };

    /**
     * Icons for rows with no data loaded or a zero count; index i belongs to the same row as
     * colorIconIds[i] and titles[i].
     */
    private static final int[] grayIconIds = new int[]{
            R.mipmap.no_cominfo_zc_trademark,
            R.mipmap.no_cominfo_zc_patents,
            R.mipmap.no_cominfo_zc_software_copyright,
            R.mipmap.no_cominfo_zc_copyright_works,
            R.mipmap.no_cominfo_zc_domain_register,
            R.mipmap.no_cominfo_zc_need_trademark,
            R.mipmap.no_cominfo_zc_need_patent
    };

    /**
     * Row titles in display order. The five owned-IP kinds come first, then the two needed-IP
     * kinds at positions 5 and 6, which the bind reads from needIp rather than ip.
     */
    private static final String[] titles = new String[]{"商标", "专利", "软件著作权", "作品著作权", "域名备案", "需要的商标", "需要的专利"};
    private Context context;

    /**
     * Receives row taps with the layout position; while it is null, the holder's listener drops
     * taps.
     */
    public RecyclerViewItemClickListener itemClickListener;

    /**
     * Null means counts are not loaded yet. That switches binding to the all-gray branch and makes
     * the holder's click listener ignore taps.
     */
    private CompanyCountEntity companyCount;

    /**
     * Can be set at any time without a rebind, because the holder's listener reads the field when
     * the tap happens.
     */
    public void setOnItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * companyCount may be null here and supplied later through setCompanyCount.
     */
    public CompanyBasicInfoAdapter(Context context, CompanyCountEntity companyCount) {
        this.context = context;
        this.companyCount = companyCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is passed through unused.
        return createBasicViewHolder(parent, viewType);
    }

    public BasicInfoViewHolder createBasicViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // so the layout's params resolve against it.
        return new BasicInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_companyinfo_basic_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates BasicInfoViewHolder.
        bindBasicViewHolder((BasicInfoViewHolder) holder, position);
    }

    public void bindBasicViewHolder(final BasicInfoViewHolder holder, final int position) {
        // With no counts loaded, each row gets its title, gray icon and gray text, with the number
        // hidden. The seven branches differ only in the gray icon index, which equals the
        // position. The holder's click listener stays attached but does nothing while companyCount
        // is null.
        if (companyCount == null) {
            holder.titleView.setText(titles[position]);
            if (position == 0) {
                holder.iconView.setImageResource(grayIconIds[0]);
                holder.numView.setVisibility(View.INVISIBLE);
                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            } else if (position == 1) {
                holder.iconView.setImageResource(grayIconIds[1]);
                holder.numView.setVisibility(View.INVISIBLE);
                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            } else if (position == 2) {
                holder.iconView.setImageResource(grayIconIds[2]);
                holder.numView.setVisibility(View.INVISIBLE);
                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            } else if (position == 3) {
                holder.iconView.setImageResource(grayIconIds[3]);
                holder.numView.setVisibility(View.INVISIBLE);
                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            } else if (position == 4) {
                holder.iconView.setImageResource(grayIconIds[4]);
                holder.numView.setVisibility(View.INVISIBLE);
                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            } else if (position == 5) {
                holder.iconView.setImageResource(grayIconIds[5]);
                holder.numView.setVisibility(View.INVISIBLE);
                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            } else if (position == 6) {
                holder.iconView.setImageResource(grayIconIds[6]);
                holder.numView.setVisibility(View.INVISIBLE);
                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            }
        } else {
            // Every field is first reset to a colored, clickable, no-number state because holders
            // are recycled: a holder last bound to a zero row would otherwise keep its gray icon,
            // gray title and null listener. A row whose list entry is missing or has an unexpected
            // name stays in this reset state.
            List<CompanyCountEntity.IpBean> ip = companyCount.getIp();
            List<CompanyCountEntity.NeedIpBean> needIp = companyCount.getNeedIp();
            holder.iconView.setImageResource(colorIconIds[position]);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.numView.setVisibility(View.INVISIBLE);
            holder.numView.setText("");
            // Restores the tap handler that an earlier zero-count bind of this recycled holder may
            // have cleared with null.
            holder.itemView.setOnClickListener(holder.clickListener);
            holder.titleView.setText(titles[position]);
            holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            // The ip list is ordered Brand, Patent, IcpRecord, ProductCopyright, SoftwareCopyright
            if (ip != null) {
                // Each owned-IP row reads a fixed ip index and continues only if the list is long
                // enough and the entry's name matches. Position 0 reads index 0, which must be
                // named "Brand".
                if (position == 0) {
                    if (ip.size() > 0) {
                        if (ip.get(0).getName().equals("Brand")) {
                            // A count of "0" grays the row and removes its click listener so an
                            // empty category can't be opened. Other counts are shown in color:
                            // "99+" is shown as given, "150" parses above 99 and becomes "99+",
                            // and "42" shows as "42". A count that is neither "99+" nor an integer
                            // string makes Integer.parseInt throw NumberFormatException.
                            if (ip.get(0).getCount().equals("0")) {
                                holder.iconView.setImageResource(grayIconIds[0]);
                                holder.numView.setVisibility(View.INVISIBLE);
                                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.itemView.setOnClickListener(null);
                            } else {
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.textColor));
                                holder.numView.setVisibility(View.VISIBLE);
                                if (ip.get(0).getCount().equals("99+")) {
                                    holder.numView.setText(ip.get(0).getCount());
                                } else if (Integer.parseInt(ip.get(0).getCount()) > 99) {
                                    holder.numView.setText("99+");
                                } else {
                                    holder.numView.setText(ip.get(0).getCount());
                                }
                            }
                        }
                    }
                } else if (position == 1) {
                    // Position 1 reads ip index 1, which must be named "Patent", with the same
                    // zero and cap handling as position 0.
                    if (ip.size() > 1) {
                        if (ip.get(1).getName().equals("Patent")) {
                            if (ip.get(1).getCount().equals("0")) {
                                holder.iconView.setImageResource(grayIconIds[1]);
                                holder.numView.setVisibility(View.INVISIBLE);
                                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.itemView.setOnClickListener(null);
                            } else {
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.textColor));
                                holder.numView.setVisibility(View.VISIBLE);
                                if (ip.get(1).getCount().equals("99+")) {
                                    holder.numView.setText(ip.get(1).getCount());
                                } else if (Integer.parseInt(ip.get(1).getCount()) > 99) {
                                    holder.numView.setText("99+");
                                } else {
                                    holder.numView.setText(ip.get(1).getCount());
                                }
                            }

                        }
                    }
                } else if (position == 2) {
                    if (ip.size() > 4) {
                        if (ip.get(4).getName().equals("SoftwareCopyright")) {
                            if (ip.get(4).getCount().equals("0")) {
                                holder.iconView.setImageResource(grayIconIds[2]);
                                holder.numView.setVisibility(View.INVISIBLE);
                                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.itemView.setOnClickListener(null);
                            } else {
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.textColor));
                                holder.numView.setVisibility(View.VISIBLE);
                                if (ip.get(4).getCount().equals("99+")) {
                                    holder.numView.setText(ip.get(4).getCount());
                                } else if (Integer.parseInt(ip.get(4).getCount()) > 99) {
                                    holder.numView.setText("99+");
                                } else {
                                    holder.numView.setText(ip.get(4).getCount());
                                }
                            }
                        }
                    }
                } else if (position == 3) {
                    // Row 3 reads ip index 3, "ProductCopyright"; its gray icon index is still the
                    // row position, 3.
                    if (ip.size() > 3) {
                        if (ip.get(3).getName().equals("ProductCopyright")) {
                            if (ip.get(3).getCount().equals("0")) {
                                holder.iconView.setImageResource(grayIconIds[3]);
                                holder.numView.setVisibility(View.INVISIBLE);
                                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.itemView.setOnClickListener(null);
                            } else {
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.textColor));
                                holder.numView.setVisibility(View.VISIBLE);
                                if (ip.get(3).getCount().equals("99+")) {
                                    holder.numView.setText(ip.get(3).getCount());
                                } else if (Integer.parseInt(ip.get(3).getCount()) > 99) {
                                    holder.numView.setText("99+");
                                } else {
                                    holder.numView.setText(ip.get(3).getCount());
                                }
                            }
                        }
                    }
                } else if (position == 4) {
                    // Row 4 reads ip index 2, "IcpRecord", so it needs only three entries, while
                    // the icon arrays still use index 4.
                    if (ip.size() > 2) {
                        if (ip.get(2).getName().equals("IcpRecord")) {
                            if (ip.get(2).getCount().equals("0")) {
                                holder.iconView.setImageResource(grayIconIds[4]);
                                holder.numView.setVisibility(View.INVISIBLE);
                                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.itemView.setOnClickListener(null);
                            } else {
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.textColor));
                                holder.numView.setVisibility(View.VISIBLE);
                                if (ip.get(2).getCount().equals("99+")) {
                                    holder.numView.setText(ip.get(2).getCount());
                                } else if (Integer.parseInt(ip.get(2).getCount()) > 99) {
                                    holder.numView.setText("99+");
                                } else {
                                    holder.numView.setText(ip.get(2).getCount());
                                }
                            }
                        }
                    }
                }
            }

            // The two needed-IP rows come from needIp: row 5 reads index 0 "NeedBrand" and row 6
            // reads index 1 "NeedPatent". A null ip list leaves rows 0–4 in the reset state but
            // does not affect these two rows.
            if (needIp != null) {
                if (position == 5) {
                    if (needIp.size() > 0) {
                        if (needIp.get(0).getName().equals("NeedBrand")) {
                            if (needIp.get(0).getCount().equals("0")) {
                                holder.iconView.setImageResource(grayIconIds[5]);
                                holder.numView.setVisibility(View.INVISIBLE);
                                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.itemView.setOnClickListener(null);
                            } else {
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.textColor));
                                holder.numView.setVisibility(View.VISIBLE);
                                if (needIp.get(0).getCount().equals("99+")) {
                                    holder.numView.setText(needIp.get(0).getCount());
                                } else if (Integer.parseInt(needIp.get(0).getCount()) > 99) {
                                    holder.numView.setText("99+");
                                } else {
                                    holder.numView.setText(needIp.get(0).getCount());
                                }
                            }
                        }
                    }
                } else if (position == 6) {
                    if (needIp.size() > 1) {
                        if (needIp.get(1).getName().equals("NeedPatent")) {
                            if (needIp.get(1).getCount().equals("0")) {
                                holder.iconView.setImageResource(grayIconIds[6]);
                                holder.numView.setVisibility(View.INVISIBLE);
                                holder.numView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                                holder.itemView.setOnClickListener(null);
                            } else {
                                holder.titleView.setTextColor(context.getResources().getColor(R.color.textColor));
                                holder.numView.setVisibility(View.VISIBLE);
                                if (needIp.get(1).getCount().equals("99+")) {
                                    holder.numView.setText(needIp.get(1).getCount());
                                } else if (Integer.parseInt(needIp.get(1).getCount()) > 99) {
                                    holder.numView.setText("99+");
                                } else {
                                    holder.numView.setText(needIp.get(1).getCount());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replacing the entity rebinds all seven rows; passing null returns every row to the gray
     * state.
     */
    public void setCompanyCount(CompanyCountEntity companyCount) {
        this.companyCount = companyCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at seven, whatever the entity contains.
        return colorIconIds.length;
    }

    /**
     * Declared non-static so its listener can read the adapter's itemClickListener and
     * companyCount when a tap happens.
     */
    public class BasicInfoViewHolder  extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public TextView numView;
        /**
         * Kept on the holder so a later bind can reattach the same instance after a zero-count row
         * cleared it.
         */
        private View.OnClickListener clickListener;

        public BasicInfoViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            iconView = (ImageView) view.findViewById(R.id.img_logo);
            numView = (TextView) view.findViewById(R.id.tv_item_num);
            // Installed here and reinstalled on each bind with counts. companyCount is checked at click time, so taps before
            // data loads are ignored. getLayoutPosition gives the row index 0–6 that matches
            // titles.
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && companyCount != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            };
            view.setOnClickListener(clickListener);
        }
    }
}
