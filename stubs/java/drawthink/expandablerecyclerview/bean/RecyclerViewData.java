package drawthink.expandablerecyclerview.bean;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExpandableRecyclerView's group (drawthink.expandablerecyclerview): its data, its children and whether it is open. */
public class RecyclerViewData<T, S> {
    private final T groupData;
    private final List<S> childDatas;
    private boolean expand;

    public RecyclerViewData(T groupData, List<S> childDatas, boolean isExpand) {
        this.groupData = groupData;
        this.childDatas = childDatas == null ? new ArrayList<S>() : childDatas;
        this.expand = isExpand;
    }

    public RecyclerViewData(T groupData, List<S> childDatas) {
        this(groupData, childDatas, false);
    }

    public T getGroupData() {
        return groupData;
    }

    public S getChild(int childPosition) {
        return childDatas.get(childPosition);
    }

    public void removeChild(int childPosition) {
        childDatas.remove(childPosition);
    }

    public int getChildCount() {
        return childDatas.size();
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
