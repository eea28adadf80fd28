package drawthink.expandablerecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for ExpandableRecyclerView's holder (drawthink.expandablerecyclerview): the subclass
 * names the root view of a group row and of a child row.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_PARENT = 1;
    public static final int VIEW_TYPE_CHILD = 2;

    public View groupView;
    public View childView;

    public BaseViewHolder(Context ctx, View itemView, int viewType) {
        super(itemView);
        if (viewType == VIEW_TYPE_CHILD) {
            childView = itemView.findViewById(getChildViewResId());
        } else {
            groupView = itemView.findViewById(getGroupViewResId());
        }
    }

    public abstract int getChildViewResId();

    public abstract int getGroupViewResId();
}
