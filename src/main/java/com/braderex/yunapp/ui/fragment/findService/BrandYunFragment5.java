/*
 * Backs the category "5" brand-cloud tab: categoryId, inherited from BaseYunFragment, is set to
 * "5" at view setup and again whenever the tab becomes visible, and both adapters forward item
 * taps to BrandCloudActivity with the entry's id and cdName as extras.
 */
package com.braderex.yunapp.ui.fragment.findService;

import android.content.Intent;

import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunGridAdapter;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunListAdapter;

public class BrandYunFragment5 extends BaseYunFragment {
    public static BrandYunFragment5 newInstance() {
        return new BrandYunFragment5();
    }
    /**
     * Left as a straight call to the base lazy load.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Repeating the assignment on each show keeps the field at "5" even if it changed while
        // the tab was hidden.
        if(visible){
            categoryId = "5";

        }
    }

    @Override
    public void initView() {
        super.initView();
        categoryId = "5";
        listAdapter.setOnItemClickListener(new BrandYunListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FindServerResultEntity.ResultEntity entity, int position) {
                if(entity != null){
                    Intent intent = new Intent(getContext() , BrandCloudActivity.class);
                    intent.putExtra("commodityId" , entity.id);
                    intent.putExtra("commodityName" , entity.cdName);
                    startActivity(intent);
                }
            }
        });

        // The grid listener duplicates the list one, so changing the extras means editing both
        // handlers.
        gridAdapter.setOnItemClickListener(new BrandYunGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FindServerResultEntity.ResultEntity entity, int position) {
                if(entity != null){
                    Intent intent = new Intent(getContext() , BrandCloudActivity.class);
                    intent.putExtra("commodityId" , entity.id);
                    intent.putExtra("commodityName" , entity.cdName);
                    startActivity(intent);
                }
            }
        });
    }
}
