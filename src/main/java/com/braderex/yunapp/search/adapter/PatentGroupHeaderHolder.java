/*
 * Binds a header row of patent group choices: a title, a three-column grid and a head that expands
 * or collapses it. Each bind resets to collapsed: the flag is cleared, a fresh adapter starts
 * collapsed, and the arrow icon has its running animation cancelled and its rotation zeroed. Taps
 * move the selection in the adapter and, for type 1 or 2 only, post the selected entry's value on
 * the default EventBus as a CodedValue with a fixed code.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.view.decoration.ColorDividerDecoration;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.PatentGroupEntity;
import com.braderex.yunapp.search.model.CodedValue;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PatentGroupHeaderHolder extends SimpleViewHolder {

    public static final String TAG = "ProvincePlatentVH";
    private int position = 0;
    private LinearLayout drawerHead;
    private TextView titleView;
    private ImageView moreIcon;
    private RecyclerView recyclerView;
    private PatentGroupFilterAdapter patentAdapter;
    /**
     * Set back to false by each bind, matching the new adapter, which starts collapsed.
     */
    private boolean expanded = false;
    private int type = 0;

    public PatentGroupHeaderHolder(View itemView, Context context, int type) {
        super(itemView);
        this.type = type;
        titleView = (TextView) itemView.findViewById(R.id.head_title_name);
        drawerHead = (LinearLayout) itemView.findViewById(R.id.linear_drawer_head);
        moreIcon = (ImageView) itemView.findViewById(R.id.imageview_city_more);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.head_list_view);

        recyclerView.setHasFixedSize(true);

        // Three columns, so a collapsed grid of nine entries is three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.addItemDecoration(new ColorDividerDecoration(context, -1));
    }

    public void bind(PatentGroupEntity entity){
        // A null entity or entry list leaves the row as it was.
        if(entity != null){

            List<PatentGroupEntity.ItemListBean> filters = entity.getItemList();

            if(filters != null){

                String title = entity.getText();

                if(TextUtils.isEmpty(title)){
                    titleView.setText("标题");
                }else{
                    titleView.setText(title);
                }

                patentAdapter = new PatentGroupFilterAdapter(filters);
                expanded = false;
                // The running rotation is cancelled before rotation is zeroed, so a half-done turn
                // cannot finish after the reset and leave the arrow out of step with the collapsed
                // grid.
                ViewCompat.animate(moreIcon).cancel();
                moreIcon.setRotation(0F);

                patentAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        view.setSelected(true);

                        patentAdapter.select(position);

                        // Types 1 and 2 post the chosen value; any other type only moves the
                        // selection.
                        if(type == 1 || type == 2){
                            PatentGroupEntity.ItemListBean filter = patentAdapter.getSelectedItem();

                            if(filter != null){
                                EventBus.getDefault().post(new CodedValue(49,filter.getValue()));
                            }
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }

                    @Override
                    public void onItemSubViewClick(View view, int position) {

                    }
                });

                recyclerView.setAdapter(patentAdapter);

                // Attached after patentAdapter is assigned, so toggleExpand always finds the
                // current adapter.
                setupToggle();
            }

        }
    }

    private void setupToggle(){

        drawerHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand();
            }
        });
    }

    private void toggleExpand(){
        if(expanded){
            patentAdapter.setExpanded(false);
        }else{
            patentAdapter.setExpanded(true);
        }

        expanded = !expanded;

        // Adds 180 degrees over 500 ms; since bind starts the arrow at 0, every second toggle
        // brings it back to the collapsed direction.
        ViewCompat.animate(moreIcon)
                .rotationBy(180.0F)
                .setDuration(500L)
                .start();
    }

    public int getType(){
        return type;
    }
}
