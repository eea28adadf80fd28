package drawthink.expandablerecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import drawthink.expandablerecyclerview.bean.RecyclerViewData;
import drawthink.expandablerecyclerview.holder.BaseViewHolder;
import drawthink.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExpandableRecyclerView's adapter (drawthink.expandablerecyclerview): shows each
 * group as a row followed, while the group is open, by its children; a click on a group row opens
 * or closes it. notifyRecyclerViewData re-reads the groups after they changed.
 */
public abstract class BaseRecyclerViewAdapter<T, S, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context ctx;
    private final List<RecyclerViewData> allDatas;
    /** per row: {group index, child index or -1} */
    private final List<int[]> rows = new ArrayList<>();
    private OnRecyclerViewListener.OnItemClickListener itemClickListener;
    private OnRecyclerViewListener.OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerViewAdapter(Context ctx, List<RecyclerViewData> datas) {
        this.ctx = ctx;
        this.allDatas = datas == null ? new ArrayList<RecyclerViewData>() : datas;
        buildRows();
    }

    public abstract View getGroupView(ViewGroup parent);

    public abstract View getChildView(ViewGroup parent);

    public abstract VH createRealViewHolder(Context ctx, View view, int viewType);

    public abstract void onBindGroupHolder(VH holder, int groupPos, int position, T groupData);

    public abstract void onBindChildpHolder(VH holder, int groupPos, int childPos, int position, S childData);

    private void buildRows() {
        rows.clear();
        for (int g = 0; g < allDatas.size(); g++) {
            rows.add(new int[]{g, -1});
            RecyclerViewData data = allDatas.get(g);
            if (data.isExpand()) {
                for (int c = 0; c < data.getChildCount(); c++) {
                    rows.add(new int[]{g, c});
                }
            }
        }
    }

    public void notifyRecyclerViewData() {
        buildRows();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewListener.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewListener.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] < 0 ? BaseViewHolder.VIEW_TYPE_PARENT : BaseViewHolder.VIEW_TYPE_CHILD;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == BaseViewHolder.VIEW_TYPE_PARENT ? getGroupView(parent) : getChildView(parent);
        return createRealViewHolder(ctx, view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final VH holder, final int position) {
        final int[] row = rows.get(position);
        final RecyclerViewData data = allDatas.get(row[0]);
        if (row[1] < 0) {
            View target = holder.groupView != null ? holder.groupView : holder.itemView;
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setExpand(!data.isExpand());
                    notifyRecyclerViewData();
                    if (itemClickListener != null) {
                        itemClickListener.onGroupItemClick(position, row[0], v);
                    }
                }
            });
            target.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onGroupItemLongClick(position, row[0], v);
                    }
                    return true;
                }
            });
            onBindGroupHolder(holder, row[0], position, (T) data.getGroupData());
        } else {
            View target = holder.childView != null ? holder.childView : holder.itemView;
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onChildItemClick(position, row[0], row[1], v);
                    }
                }
            });
            target.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onChildItemLongClick(position, row[0], row[1], v);
                    }
                    return true;
                }
            });
            onBindChildpHolder(holder, row[0], row[1], position, (S) data.getChild(row[1]));
        }
    }
}
