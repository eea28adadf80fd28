/*
 * Drives a grid of up to nine attachment tiles, each showing an image thumbnail or a file-type
 * icon, plus an add tile after the last entry while there is room. getItemCount and
 * getItemViewType decide how many tiles exist and which one is the add tile (type 0).
 * onBindViewHolder then fills the picture tiles and wires the delete, tap and add clicks to the
 * listeners. setData replaces the list and the display mode together and redraws the whole grid.
 * In mode "2" there is no add tile and delete buttons are hidden.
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

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

import java.util.List;

public class MaterialPicSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnPicDelClickListener delClickListener;
    private OnPicAddClickListener addClickListener;
    /**
     * Each entry is either a plain path or an entry containing '#' and '[', whose part before the
     * first '#' has one enclosing character at each end.
     */
    private List<String> paths;
    public Context context;
    /**
     * "2" means display only: every entry is a tile, with no add tile and hidden delete buttons.
     * Any other value, including empty, allows adding and deleting.
     */
    private String viewMode = "";
    private String fileType = "";//文件类型
    /**
     * Position whose tile gets an image or icon from fileType in the '#' branch; -1 means none.
     */
    private int selectedIndex = -1;

    public MaterialPicSelectAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /**
     * Replaces all display state at once and redraws every tile; idState is stored as viewMode.
     */
    public void setData(List<String> paths, String idState, String fileType, int selectedIndex) {
        this.paths = paths;
        this.viewMode = idState;
        this.fileType = fileType;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is the add tile; every other type is a picture tile.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_material_add, parent, false);
            holder = new AddViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_material_picselect, parent, false);
            holder = new PicViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicViewHolder) {
            PicViewHolder pHolder = (PicViewHolder) holder;
            // Entries containing '#' are drawn from fileType rather than from their own extension,
            // and only at selectedIndex. Entries with '#' but no '[' get no image set here.
            if (paths.get(position).contains("#")) {
                if (paths != null && paths.get(position).contains("[")) {
                    if (!StringUtils.isEmpty(fileType)) {
                        if (fileType.equals("png") || fileType.equals("jpg") || fileType.equals("jpeg")) {
                            if (selectedIndex != -1 && selectedIndex == position) {
                                String pic_context = paths.get(position);
                                // Example: "[a.png]#x" splits to "[a.png]" first, and dropping its
                                // first and last characters gives "a.png".
                                String[] pic_iamge = pic_context.split("#");
                                String paths = pic_iamge[0].substring(1, pic_iamge[0].length() - 1);
                                ImageLoader.loadImage(context, paths, pHolder.picView, R.mipmap.unknow_def);
                            }
                        } else if (fileType.equals("gif")) {
                            if (selectedIndex != -1 && selectedIndex == position) {
                                pHolder.picView.setImageResource(R.mipmap.img_def);
                            }
                        } else if (fileType.equals("doc") || fileType.equals("docx")) {
                            if (selectedIndex != -1 && selectedIndex == position) {
                                pHolder.picView.setImageResource(R.mipmap.word_def);
                            }
                        } else if (fileType.equals("xls") || fileType.equals("xlsx")) {
                            if (selectedIndex != -1 && selectedIndex == position) {
                                pHolder.picView.setImageResource(R.mipmap.excel_def);
                            }
                        } else if (fileType.equals("pdf")) {
                            if (selectedIndex != -1 && selectedIndex == position) {
                                pHolder.picView.setImageResource(R.mipmap.pdf_def);
                            }
                        } else {
                            if (selectedIndex != -1 && selectedIndex == position) {
                                pHolder.picView.setImageResource(R.mipmap.unknow_def);
                            }
                        }
                    } else {
                        // With no fileType known, every such entry shows the unknown-file icon,
                        // whatever selectedIndex is.
                        pHolder.picView.setImageResource(R.mipmap.unknow_def);
                    }
                }

            } else {
                // Plain paths use the text after the last '.' as the extension. Example:
                // "dir/a.jpeg" gives "jpeg". With no '.', lastIndexOf is -1 and the whole string
                // is compared. Matching ignores case, so "JPG" is loaded too.
                String tex = paths.get(position).toString();
                String fileName = "";
                if (tex.length() > 0) {
                    fileName = tex.substring(tex.lastIndexOf(".") + 1, tex.length());
                }
                if (fileName.equalsIgnoreCase("jpg") || fileName.equalsIgnoreCase("png") || fileName.equalsIgnoreCase("jpeg")) {
                    ImageLoader.loadImage(this.context, paths.get(position), pHolder.picView);
                } else {
                    pHolder.picView.setImageResource(R.mipmap.unknow_def);
                }
            }
            // INVISIBLE keeps the delete button's space, so tiles keep the same layout in both
            // modes.
            if (!StringUtils.isEmpty(viewMode) && viewMode.equals("2")) {//不显示删除
                pHolder.delView.setVisibility(View.INVISIBLE);
            } else {
                pHolder.delView.setVisibility(View.VISIBLE);
                // The position goes in the tag so the listener reports the position from the
                // latest bind.
                pHolder.delView.setTag(position);
                pHolder.delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (delClickListener != null) {
                            delClickListener.OnPicDelClick((int) v.getTag());
                        }
                    }
                });
            }
            pHolder.rootLayout.setTag(position);
            // Taps on the tile itself also go to delClickListener, as OnPicClick, and are dropped
            // if that listener is not set.
            pHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delClickListener != null) {
                        delClickListener.OnPicClick((int) v.getTag());
                    }
                }
            });

        } else if (holder instanceof AddViewHolder) {
            AddViewHolder aHolder = (AddViewHolder) holder;

            // The add tile's position equals the current number of entries, or 0 when paths is
            // null.
            aHolder.addLayout.setTag(position);
            aHolder.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addClickListener != null) {
                        addClickListener.onAddPicClick((int) v.getTag());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Worked cases: mode "2" shows exactly paths.size() tiles; null paths gives 1 (the add
        // tile); 3 entries give 4; 8 give 9; 9 or more give 9, so entries past the ninth get no
        // tile.
        int itemCount = 9;
        if (!StringUtils.isEmpty(viewMode) && viewMode.equals("2")) {
            itemCount = paths.size();
        } else if (paths == null) {
            itemCount = 1;
        } else if (paths.size() < 9) {
            itemCount = paths.size() + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 1;
        int count = getItemCount();
        if (StringUtils.isEmpty(viewMode) || !viewMode.equals("2")) {
            // A count of 9 is either eight entries plus the add tile or nine or more entries with
            // no add tile, and the size check tells them apart. Any smaller count always ends with
            // the add tile.
            if (count == 9) {
                if (paths.size() == 8 && position == count - 1) {
                    viewType = 0;
                }
            } else {
                if (position == count - 1) {
                    viewType = 0;
                }
            }
        }
        return viewType;
    }

    public void setOnPicDelClickListener(OnPicDelClickListener delClickListener) {
        this.delClickListener = delClickListener;
    }

    /**
     * Has the same effect as setAddPicClickListener; either one sets the add-tile listener.
     */
    public void setOnPicAddClickListener(OnPicAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public static class PicViewHolder extends RecyclerView.ViewHolder {

        private ImageView picView;
        private ImageView delView;
        private RelativeLayout rootLayout;

        public PicViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.iv_select_pic);
            delView = (ImageView) itemView.findViewById(R.id.iv_delpic);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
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
     * 点击和删除接口
     */
    public interface OnPicDelClickListener {
        /**
         * Called with the position of a tapped picture tile.
         */
        void OnPicClick(int position);

        /**
         * Called with the position whose delete button was tapped; the adapter does not remove the
         * entry itself.
         */
        void OnPicDelClick(int position);
    }

    /**
     * 添加接口
     */
    public interface OnPicAddClickListener {
        void onAddPicClick(int position);
    }

    /**
     * 添加点击事件
     */
    public void setAddPicClickListener(OnPicAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }


}
