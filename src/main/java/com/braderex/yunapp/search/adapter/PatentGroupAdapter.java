/*
 * Builds a filter drawer list with up to two header rows above one row per filter group. The level
 * field fixes how many headers exist (0, 1 or 2), and so decides both getItemViewType and the
 * offset that onBindViewHolder subtracts to index into groups. setFirstGroup and setSecondGroup
 * fill the header slots and raise level. clearGroups drops both headers, while clearSelections
 * unticks items and removes only the second header. getSelectedItems reads the isSelected flags
 * that the filter cells set on the shared item beans, so selections are collected from the model
 * rather than from views.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.PatentGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class PatentGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Body rows, one per entry; this list is never null, so getItemCount varies only with its size
     * and the header count.
     */
    private List<PatentGroupEntity> groups = new ArrayList<>();
    private List<SelectedEntity> selectedItems = new ArrayList<>();

    /**
     * View types for body rows and the two header slots.
     */
    private static final int TYPE_ITEM = 257;
    private static final int TYPE_FIRST_HEADER = 258;
    private static final int TYPE_SECOND_HEADER = 259;

    /**
     * Values for level; 0 means there are no header rows.
     */
    private static final int LEVEL_FIRST = 1;
    private static final int LEVEL_SECOND = 2;

    private PatentGroupEntity firstGroup;
    private PatentGroupEntity secondGroup;
    private String keyword;
    private int keywordType;
    private int level = 0;

    public PatentGroupAdapter() {
        super();
    }

    public void setKeyword(String keyword, int keywordType) {
        this.keyword = keyword;
        this.keywordType = keywordType;
    }

    public void setFirstGroup(PatentGroupEntity group) {
        if (group == null) {
            return;
        }
        // The first time, position 0 is announced as a new row; later calls only rebind it, since
        // the header slot already exists.
        if (firstGroup == null) {
            firstGroup = group;
            setLevel(LEVEL_FIRST);
            notifyItemInserted(0);
        } else {
            firstGroup = group;
            setLevel(LEVEL_FIRST);
            notifyItemChanged(0);
        }
    }

    public void setSecondGroup(PatentGroupEntity group) {
        if (group == null) {
            return;
        }
        // Same pattern for slot 1; level is raised before notifying, so the item count and view
        // types already include the new header when RecyclerView rebinds.
        if (secondGroup == null) {
            secondGroup = group;
            setLevel(LEVEL_SECOND);
            notifyItemInserted(1);
        } else {
            secondGroup = group;
            setLevel(LEVEL_SECOND);
            notifyItemChanged(1);
        }
    }

    public void clearGroups() {
        firstGroup = null;
        secondGroup = null;
        setLevel(0);
        notifyDataSetChanged();
    }

    /**
     * Replaces the body rows with a copy of the given list's entries; a null list keeps the
     * current rows. No notify call is made here.
     */
    public void setGroups(List<PatentGroupEntity> groups, boolean keepSelected) {
        if (groups != null) {
            this.groups.clear();
            this.groups.addAll(groups);
        }
    }

    public List<SelectedEntity> getSelectedItems() {
        // The same list instance is cleared and refilled on each call, so a list returned earlier
        // changes too.
        selectedItems.clear();
        for (PatentGroupEntity group : groups) {
            for (PatentGroupEntity.ItemListBean itemListBean : group.getItemList()) {
                if (itemListBean.isSelected()) {
                    SelectedEntity entity = new SelectedEntity();
                    entity.count = itemListBean.getCount();
                    // Each entry pairs the group's field with the item's value and count. Body
                    // groups come first, then the first header group, then the second.
                    entity.name = group.getField();
                    entity.text = itemListBean.getValue();
                    selectedItems.add(entity);
                }
            }
        }
        if (firstGroup != null) {
            for (PatentGroupEntity.ItemListBean itemListBean : firstGroup.getItemList()) {
                if (itemListBean.isSelected()) {
                    SelectedEntity entity = new SelectedEntity();
                    entity.count = itemListBean.getCount();
                    entity.name = firstGroup.getField();
                    entity.text = itemListBean.getValue();
                    selectedItems.add(entity);
                }
            }
        }

        if (secondGroup != null) {
            for (PatentGroupEntity.ItemListBean itemListBean : secondGroup.getItemList()) {
                if (itemListBean.isSelected()) {
                    SelectedEntity entity = new SelectedEntity();
                    entity.count = itemListBean.getCount();
                    entity.name = secondGroup.getField();
                    entity.text = itemListBean.getValue();
                    selectedItems.add(entity);
                }
            }
        }
        return selectedItems;
    }

    public void clearSelections() {
        int groupCount = groups.size();
        for (int i = 0; i < groupCount; i++) {
            List<PatentGroupEntity.ItemListBean> itemListBeen = groups.get(i).getItemList();
            for (int j = 0; j < itemListBeen.size(); j++) {
                PatentGroupEntity.ItemListBean item = itemListBeen.get(j);
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }
        }

        // The first header group stays but loses its ticks.
        if (firstGroup != null) {
            List<PatentGroupEntity.ItemListBean> firstGroupList = firstGroup.getItemList();
            for (int i = 0; i < firstGroupList.size(); i++) {
                PatentGroupEntity.ItemListBean item = firstGroupList.get(i);
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }
        }

        // The second header is removed outright rather than unticked, which drops the adapter to
        // one header; with no second group, level is left as it was.
        if (secondGroup != null) {
            secondGroup = null;
            setLevel(LEVEL_FIRST);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == TYPE_FIRST_HEADER) {
            return new PatentGroupHeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_header, parent, false), context, LEVEL_FIRST);
        } else if (viewType == TYPE_SECOND_HEADER) {
            return new PatentCityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_header, parent, false), context, LEVEL_SECOND);
        } else {
            return new PatentGroupDrawerHolder(LayoutInflater.from(context).inflate(R.layout.item_drawer, parent, false), context);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: at level 2 with four groups there are six rows, and position 3 binds
        // groups.get(1).
        int headerCount = getHeaderCount();
        // Each header holder binds its stored group; body rows map to groups after the header
        // offset is removed.
        if (holder instanceof PatentGroupHeaderHolder) {
            PatentGroupHeaderHolder groupHeaderHolder = (PatentGroupHeaderHolder) holder;
            groupHeaderHolder.bind(firstGroup);
        }

        if (holder instanceof PatentCityViewHolder) {
            PatentCityViewHolder patentCityViewHolder = (PatentCityViewHolder) holder;
            patentCityViewHolder.bind(secondGroup);
        }

        if (holder instanceof PatentGroupDrawerHolder) {
            PatentGroupDrawerHolder drawerHolder = (PatentGroupDrawerHolder) holder;
            int pos = position - headerCount;
            drawerHolder.bind(groups.get(pos));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the header count are headers; every other position, and every position
        // at level 0, is a body row.
        switch (level) {
            case LEVEL_FIRST:
                if (position == 0) {
                    return TYPE_FIRST_HEADER;
                }
                return TYPE_ITEM;
            case LEVEL_SECOND:
                if (position == 0) {
                    return TYPE_FIRST_HEADER;
                } else if (position == 1) {
                    return TYPE_SECOND_HEADER;
                }
                return TYPE_ITEM;
            default:
                return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        int headerCount = getHeaderCount();
        if (groups != null) {
            return headerCount + groups.size();
        }
        return 0;
    }

    /**
     * Maps level to the number of header rows: 1 gives 1, 2 gives 2, and anything else gives 0.
     */
    private int getHeaderCount() {
        int headerCount = 0;
        switch (level) {
            case LEVEL_FIRST:
                headerCount = 1;
                break;
            case LEVEL_SECOND:
                headerCount = 2;
                break;
        }
        return headerCount;
    }

    /**
     * Only stores the value; callers send the change notification themselves.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
