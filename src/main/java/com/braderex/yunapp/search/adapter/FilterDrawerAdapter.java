/*
 * Drives the filter drawer list: up to three header rows of city or field choices come first, then
 * one row per SearchDrawer group. level alone fixes how many header rows exist (1, 2 or 3; any
 * other value gives none), and getItemViewType, getItemCount and onBindViewHolder all offset by
 * it, so group n sits at position level + n. The setCity...Level methods refill one level's list,
 * post removal and insertion notices and raise level. getSelectedEntities gathers every selected
 * filter, and clearSelection drops back to one header. filterType must be set before header
 * holders are created, since each holder keeps the value it was built with.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.SearchCityFilter;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.bean.SearchDrawerFilter;
import com.braderex.yunapp.search.bean.TechCityEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The values only need to differ from each other; onCreateViewHolder maps the three header
     * types to three holder classes and everything else to a group row.
     */
    private static final int TYPE_ITEM = 257;
    private static final int TYPE_CITY_HEADER = 258;
    private static final int TYPE_CITY_SECOND = 259;
    private static final int TYPE_CITY_THIRD = 261;

    private static final int LEVEL_1 = 1;
    private static final int LEVEL_2 = 2;
    private static final int LEVEL_3 = 3;

    private List<SearchDrawer> drawers;

    /**
     *  城市或领域
     */
    private List<TechCityEntity> cityFirstLevel = new ArrayList<>();
    private List<TechCityEntity> citySecondLevel = new ArrayList<>();
    private List<TechCityEntity> cityThirdLevel = new ArrayList<>();

    /**
     * 已选择的值
     */
    private List<SelectedEntity> selectedEntities = new ArrayList<>();

    /**
     * Starts at 0, so no header row shows until a setCity...Level call or setLevel raises it.
     */
    private int level = 0;

    private String keyword;

    private int filterType;

    public FilterDrawerAdapter(List<SearchDrawer> drawers,List<TechCityEntity> cityEntities) {
        this.drawers = drawers;
        // The given list is kept, not copied, so setCityFirstLevel and clearAll clear and refill
        // the caller's list; it must be non-null and modifiable because later calls read and
        // change it.
        this.cityFirstLevel = cityEntities;

        if(this.drawers != null){
            if(this.cityFirstLevel != null){

            }
        }
    }

    /**
     * filterType is handed to each header holder as it is created, so holders created before this
     * call keep the earlier value.
     */
    public void setKeywordAndType(String keyword,int filterType){
        this.keyword = keyword;
        this.filterType = filterType;
    }

    public List<SelectedEntity> getSelectedEntities(){

        // The same list object is cleared and refilled on each call, so a list returned earlier
        // changes too. Entries come in order: groups, then first, second and third level, each
        // with the owning title as name and the filter value as text. drawers and every nameCounts
        // list must be non-null.
        selectedEntities.clear();;

        Iterator<SearchDrawer> iteratorDrawer = drawers.iterator();

        while (iteratorDrawer.hasNext()){

            SearchDrawer dr = iteratorDrawer.next();

            Iterator<SearchDrawerFilter> iteratorFilter = dr.nameCounts.iterator();

            while (iteratorFilter.hasNext()){
                SearchDrawerFilter filter = iteratorFilter.next();
                if(filter.isSelected()){

                    SelectedEntity entity = new SelectedEntity();

                    entity.count = filter.count;
                    entity.name = dr.title;
                    entity.text = filter.value;

                    selectedEntities.add(entity);
                }
            }

        }

        Iterator<TechCityEntity> iteratorTech = cityFirstLevel.iterator();

        while (iteratorTech.hasNext()){

            TechCityEntity entity = iteratorTech.next();

            Iterator<SearchCityFilter> iteratorCityFilter = entity.nameCounts.iterator();

            while (iteratorCityFilter.hasNext()){

                SearchCityFilter filter = iteratorCityFilter.next();

                if(filter.isSelected()){

                    SelectedEntity item = new SelectedEntity();
                    item.count = filter.count;
                    item.name = entity.title;
                    item.text = filter.value;

                    selectedEntities.add(item);

                }

            }

        }

        Iterator<TechCityEntity> iteratorTechOne = citySecondLevel.iterator();

        while (iteratorTechOne.hasNext()){

            TechCityEntity entity = iteratorTechOne.next();

            Iterator<SearchCityFilter> iteratorCityFilter = entity.nameCounts.iterator();

            while (iteratorCityFilter.hasNext()){

                SearchCityFilter filter = iteratorCityFilter.next();

                if(filter.isSelected()){

                    SelectedEntity item = new SelectedEntity();
                    item.count = filter.count;
                    item.name = entity.title;
                    item.text = filter.value;

                    selectedEntities.add(item);

                }

            }

        }

        Iterator<TechCityEntity> iteratorTechTwo = cityThirdLevel.iterator();

        while (iteratorTechTwo.hasNext()){

            TechCityEntity entity = iteratorTechTwo.next();

            Iterator<SearchCityFilter> iteratorCityFilter = entity.nameCounts.iterator();

            while (iteratorCityFilter.hasNext()){

                SearchCityFilter filter = iteratorCityFilter.next();

                if(filter.isSelected()){

                    SelectedEntity item = new SelectedEntity();
                    item.count = filter.count;
                    item.name = entity.title;
                    item.text = filter.value;

                    selectedEntities.add(item);

                }

            }

        }


        return selectedEntities;

    }

    public void clearSelection(){

        Iterator<SearchDrawer> iteratorDrawer = drawers.iterator();

        while (iteratorDrawer.hasNext()){

            SearchDrawer dr = iteratorDrawer.next();

            Iterator<SearchDrawerFilter> iteratorFilter = dr.nameCounts.iterator();

            while (iteratorFilter.hasNext()){
                SearchDrawerFilter sr = iteratorFilter.next();
                if(sr.isSelected()){
                    sr.setSelected(false);
                }
            }

        }

        // Only the group filters and first-level choices are unset one by one; the second and
        // third levels are dropped below instead.
        Iterator<TechCityEntity> iteratorTech = cityFirstLevel.iterator();

        while (iteratorTech.hasNext()){

            TechCityEntity entity = iteratorTech.next();

            Iterator<SearchCityFilter> iteratorCityFilter = entity.nameCounts.iterator();

            while (iteratorCityFilter.hasNext()){

                SearchCityFilter filter = iteratorCityFilter.next();

                if(filter.isSelected()){
                    filter.setSelected(false);
                }

            }

        }

        // setLevel does not notify; the notifyDataSetChanged after emptying the deeper lists
        // redraws the single remaining header and all groups.
        setLevel(1);
        citySecondLevel.clear();
        cityThirdLevel.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        RecyclerView.ViewHolder viewHolder = null;

        // All three header kinds share one layout and differ only in the holder class, which
        // decides how taps on choices are handled.
        if(viewType == TYPE_CITY_HEADER){
            viewHolder = new CityEventHeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_header,parent,false),context,filterType);
        }else if(viewType == TYPE_CITY_SECOND){
            viewHolder = new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_header,parent,false),context,filterType);
        }else if(viewType == TYPE_CITY_THIRD){
            viewHolder = new CityHeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_header,parent,false),context,filterType);
        }else{
            viewHolder = new SearchDrawerHolder(LayoutInflater.from(context).inflate(R.layout.item_drawer,parent,false),context);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int headerCount = getHeaderCount();

        if(holder instanceof SearchDrawerHolder){
            SearchDrawerHolder drawerHolder = (SearchDrawerHolder) holder;
            // Group rows follow the headers, e.g. at level 2 position 2 binds drawers.get(0).
            drawerHolder.bind(drawers.get(position - headerCount));
        }

        if(holder instanceof CityEventHeaderHolder){

            // Each header row binds only the first entity of its level; an empty level leaves the
            // holder showing what it last had.
            if(cityFirstLevel.size() > 0) {
                CityEventHeaderHolder cityEventHeaderHolder = (CityEventHeaderHolder) holder;
                cityEventHeaderHolder.bind(cityFirstLevel.get(0));
            }
        }

        if(holder instanceof CityViewHolder){

            if(citySecondLevel.size() > 0) {
                CityViewHolder cityHolder = (CityViewHolder) holder;
                cityHolder.bind(citySecondLevel.get(0));
            }
        }

        if(holder instanceof CityHeaderHolder){

            if(cityThirdLevel.size() > 0) {
                CityHeaderHolder cityHeaderHolder = (CityHeaderHolder) holder;
                cityHeaderHolder.bind(cityThirdLevel.get(0));
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example at level 2: position 0 is the first-level header, 1 the second-level header, and
        // 2 onward are group rows. Level 0 or any unknown value makes every row a group row.
        int viewType = 0;
        switch (level){
            case LEVEL_1:
                if(position == 0){
                    viewType = TYPE_CITY_HEADER;
                }else{
                    viewType = TYPE_ITEM;
                }
                break;
            case LEVEL_2:
                if(position == 0){
                    viewType = TYPE_CITY_HEADER;
                }else if(position == 1){
                    viewType = TYPE_CITY_SECOND;
                }else{
                    viewType = TYPE_ITEM;
                }
                break;
            case LEVEL_3:
                if(position == 0){
                    viewType = TYPE_CITY_HEADER;
                }else if(position == 1){
                    viewType = TYPE_CITY_SECOND;
                }else if(position == 2){
                    viewType = TYPE_CITY_THIRD;
                }else{
                    viewType = TYPE_ITEM;
                }
                break;
            default:
                viewType = TYPE_ITEM;
                break;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        int headerCount = getHeaderCount();

        // A null group list gives 0 rows even when headers would be shown.
        if(drawers != null){
            count = headerCount + drawers.size();
        }

        return count;
    }

    private int getHeaderCount(){

        int count = 0;

        // The header count equals the level for 1 to 3 and is 0 otherwise.
        switch (level){
            case LEVEL_1:
                count = 1;
                break;
            case LEVEL_2:
                count = 2;
                break;
            case LEVEL_3:
                count = 3;
                break;
        }
        return count;
    }

    /**
     * Null input is ignored. A fill or refill reports every header row shown (after clearAll the
     * emptied ones too) removed and row 0 inserted, so it is rebound with the new data. Level
     * becomes 1 while the deeper lists are kept.
     */
    public void setCityFirstLevel(List<TechCityEntity> entites){

        if(entites != null){

            if(cityFirstLevel.size() == 0){

                cityFirstLevel.addAll(entites);
                // Removal is posted while level still has its old value, so the range covers the
                // header rows currently shown. E.g. from level 3 with n groups, 3 rows go, row 0
                // comes back, and the count falls from 3+n to 1+n.
                notifyItemRangeRemoved(0, getHeaderCount());
                level = LEVEL_1;

                notifyItemInserted(0);
            }else{
                cityFirstLevel.clear();
                notifyItemRangeRemoved(0, getHeaderCount());
                cityFirstLevel.addAll(entites);
                level = LEVEL_1;
                notifyItemInserted(0);
            }

        }

    }

    /**
     * Same pattern at row 1 (a fill or refill removes the header rows from row 1 on), which
     * expects the first-level header already at row 0.
     */
    public void setCitySecondLevel(List<TechCityEntity> entites){

        if(entites != null){

            if(citySecondLevel.size() == 0){
                citySecondLevel.addAll(entites);
                // From level 3, getHeaderCount() - 1 removes rows 1 and 2 before level drops to 2;
                // the third-level list itself is kept.
                notifyItemRangeRemoved(1, getHeaderCount() - 1);
                level = LEVEL_2;
                notifyItemInserted(1);
            }else{
                citySecondLevel.clear();
                notifyItemRangeRemoved(1, getHeaderCount() - 1);
                citySecondLevel.addAll(entites);
                level = LEVEL_2;

                notifyItemInserted(1);
            }

        }

    }

    /**
     * Same replace-and-reinsert pattern at row 2. From level 3 this removes only row 2, and from
     * level 2 an empty range; either way row 2 is inserted as the third-level header, so the first
     * two headers must already be in place.
     */
    public void setCityThirdLevel(List<TechCityEntity> entites){

        if(entites != null){

            if(cityThirdLevel.size() == 0){
                cityThirdLevel.addAll(entites);
                notifyItemRangeRemoved(2, getHeaderCount() - 2);
                level = LEVEL_3;
                notifyItemInserted(2);
            }else{
                cityThirdLevel.clear();
                notifyItemRangeRemoved(2, getHeaderCount() - 2);
                cityThirdLevel.addAll(entites);
                level = LEVEL_3;
                notifyItemInserted(2);
            }

        }

    }



    /**
     * Keeps level, so the header rows stay and, with their lists empty, onBindViewHolder skips
     * binding them.
     */
    public void clearAll(){
        cityFirstLevel.clear();
        citySecondLevel.clear();
        cityThirdLevel.clear();
        notifyDataSetChanged();
    }

    /**
     * Sets the header count without notifying; the caller must refresh the list, as clearSelection
     * does.
     */
    public void setLevel(int level){
        this.level = level;
    }


    /**
     * Also posts no change notice, and the new list is used as given.
     */
    public void setDrawers(List<SearchDrawer> drawers) {
        this.drawers = drawers;
    }

}
