/*
 * Shows a single picture-picker cell. The cell is either an add button or a picture with a delete
 * icon, and the choice depends on the mode string and the pics list. getItemCount always returns
 * 1, and getItemViewType picks the add layout (type 0) or the picture layout (type 1).
 * onCreateViewHolder inflates a layout by that type, and onBindViewHolder fills the matching
 * holder. In mode "2" the cell always shows a picture, with the delete icon hidden and a
 * placeholder for non-image extensions. In any other mode a picture shows only when pics holds
 * exactly one entry. Taps reach callers through two listener interfaces, keyed by the position
 * stored in each view's tag.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class BrandPicSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * May be null; the view type and binding both check it before reading it.
     */
    private List<String> pics;
    private List<String> picList = new ArrayList<>();
    /**
     * Only the value "2" changes behavior. Every other value, including the empty default, takes
     * the editable path with the delete icon and add cell.
     */
    private String mode = "";
    private String extra = "";
    private String label = "";
    private OnPicAddClickListener addListener;
    private OnPicDelClickListener delListener;

    public BrandPicSelectAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    /**
     * Also replaces mode and rebinds every row, so it can switch the cell between the add and
     * picture layouts.
     */
    public void setLabelAndMode(String label, String state) {
        this.label = label;
        mode = state;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the list and the mode together before one rebind, so the view type is worked out
     * against both new values at once.
     */
    public void setPicsAndMode(List<String> files, String state) {
        this.pics = files;
        this.mode = state;
        this.notifyDataSetChanged();
    }

    public void setExtra(String extra) {
        this.extra = extra;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Type 0 is the add cell and any other type is the picture cell, matching the two values
        // getItemViewType returns.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_material_add, parent, false);
            viewHolder = new AddViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_material_picselect, parent, false);
            viewHolder = new PicViewHolder(inflate);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof PicViewHolder) {
            PicViewHolder picViewHolder = (PicViewHolder) viewHolder;
            // pics is checked before it is read here; a null or short list falls through to the
            // branches below, which load nothing for it.
            if (pics != null && position < pics.size() && pics.get(position).contains("#")) {
                // Entries with "#" load only when they also contain "[". The part before the first
                // "#" loses its first and last characters, so "[a.jpg]#1" loads "a.jpg".
                if (pics != null && pics.get(position).contains("[")) {
                    String[] strs = pics.get(position).split("#");
                    String picName = strs[0].substring(1, strs[0].length() - 1);
                    ImageLoader.loadImage(context, picName, picViewHolder.picView);
                }
            } else {

                // In mode "2" the type is judged from the first entry only, while the picture
                // loaded is the one at this position. For example, "x/b.PNG" yields "PNG" and
                // loads, while "x/b.pdf" shows the unknown placeholder.
                if (pics != null && pics.size() > 0 && mode.equals("2")) {
                    String url = pics.get(0).toString();
                    // The extension comes from the first entry and is compared ignoring case.
                    // With no "." the whole url is compared.
                    String imgType = url.substring(url.lastIndexOf(".") + 1, url.length());
                    if (imgType.equalsIgnoreCase("jpg") || imgType.equalsIgnoreCase("png") || imgType.equalsIgnoreCase("jpeg")) {
                        //图片类型
                        ImageLoader.loadImage(context, pics.get(position), picViewHolder.picView);
                    } else {
                        //未知
                        picViewHolder.picView.setImageResource(R.mipmap.unknow_def);
                    }
                } else if (pics != null && pics.size() > 0 && !mode.equals("2")) {
                    // Outside mode "2" the entry at this position loads with no extension check.
                    String url = pics.get(0).toString();
                    ImageLoader.loadImage(context, pics.get(position), picViewHolder.picView);

                }
            }

            // The delete icon is active only outside mode "2", and its click reads the position
            // back from the tag set here. Mode "2" uses INVISIBLE, which keeps the icon's space in
            // the layout.
            if (StringUtils.isEmpty(mode) || !mode.equals("2")) {
                picViewHolder.delView.setVisibility(View.VISIBLE);
                picViewHolder.delView.setTag(position);
                picViewHolder.delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (delListener != null)
                            delListener.OnPicDelClick((Integer) view.getTag());
                    }
                });
            } else {
                picViewHolder.delView.setVisibility(View.INVISIBLE);
            }
            // A tap on the picture area goes to OnPicClick on the delete listener, not to the add
            // listener.
            picViewHolder.rootLayout.setTag(position);
            picViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delListener != null)
                        delListener.OnPicClick((Integer) v.getTag());
                }
            });
        } else if (viewHolder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) viewHolder;
            // The add cell passes its own position, which is 0 because only one cell ever exists.
            addViewHolder.addLayout.setTag(position);
            addViewHolder.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) {
                        addListener.onAddPicClick((Integer) v.getTag());
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {

        // Every branch returns 1, so the list holds one cell whatever pics contains.
        if (!StringUtils.isEmpty(mode) && mode.equals("2")) {
            return 1;
        } else if (pics != null) {
            if (pics != null) {
                return 1;
            }
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // itemCount is always 1 here, so outside mode "2" the choice rests on pics. A null list or
        // a size other than one gives the add cell (0); for example, two entries still give the
        // add cell. Exactly one entry gives the picture cell (1).
        int itemCount = getItemCount();
        int aa = 0;

        if (StringUtils.isEmpty(mode) || !mode.equals("2")) {
            if (itemCount == 1) {
                if (pics == null || pics.size() != 1) {
                    aa = 0;//Add
                } else {
                    aa = 1;//Pic
                }
            } else {
                aa = 0;
            }
        } else {
            aa = 1;
        }
        return aa;
    }

    /**
     * The fields are private, but the enclosing adapter can still read them, because Java lets an
     * outer class reach a nested class's private members.
     */
    public static class PicViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private ImageView delView;
        private TextView nameText;
        private RelativeLayout rootLayout;

        public PicViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.iv_select_pic);
            delView = (ImageView) itemView.findViewById(R.id.iv_delpic);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            nameText = (TextView) itemView.findViewById(R.id.tv_safebox_name);
        }
    }


    public static class AddViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout addLayout;

        public AddViewHolder(View itemView) {
            super(itemView);
            addLayout = (LinearLayout) itemView.findViewById(R.id.ll_add);
        }
    }


    /**
     * This one listener carries both the delete-icon callback and the picture-tap callback.
     */
    public void setOnPicDelClickListener(OnPicDelClickListener listener) {
        this.delListener = listener;
    }

    public void setOnPicAddClickListener(OnPicAddClickListener listener) {
        this.addListener = listener;
    }


    /**
     * OnPicDelClick fires from the delete icon and OnPicClick from the picture area, and both
     * receive the position taken from the tapped view's tag.
     */
    public interface OnPicDelClickListener {
        public void OnPicDelClick(int position);

        void OnPicClick(int position);
    }

    public interface OnPicAddClickListener {
        public void onAddPicClick(int position);
    }

    /**
     * Sets the same field as setOnPicAddClickListener, so whichever of the two is called last
     * takes effect.
     */
    public void setAddClickListener(OnPicAddClickListener listener) {
        this.addListener = listener;
    }
}
