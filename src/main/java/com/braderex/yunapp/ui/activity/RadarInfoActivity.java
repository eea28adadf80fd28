/*
 * Shows a fixed list of fourteen entries, each with an icon, a title and a count, and opens
 * CompanyChangeActivity when any row is tapped. initView builds the RadarInfoEntity list from
 * parallel icon and title arrays. initData installs the toolbar, sets a vertical layout on the
 * RecyclerView and hands the list to RadarInfoAdapter, with this activity as its click listener.
 * initData therefore depends on initView having built entities first.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.model.RadarInfoEntity;
import com.braderex.yunapp.ui.adapter.RadarInfoAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RadarInfoActivity extends BaseActivity implements ItemClickListener {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    public Toolbar      toolbar;
    private List<RadarInfoEntity> entities;

    @Override
    public void initView() {
        // icons and titles are read by the same index, so both must keep at least fourteen entries
        // in matching order. A shorter array throws ArrayIndexOutOfBoundsException in the loop
        // below, whose bound of 14 is fixed and not taken from the arrays' lengths.
        int[] icons = {R.mipmap.icon_ld1, R.mipmap.icon_ld2, R.mipmap.icon_ld3, R.mipmap.icon_ld4, R.mipmap.icon_ld5,
                R.mipmap.icon_ld6, R.mipmap.icon_ld7, R.mipmap.icon_ld8, R.mipmap.icon_ld9, R.mipmap.icon_ld10,
                R.mipmap.icon_ld11, R.mipmap.icon_ld12, R.mipmap.icon_ld5, R.mipmap.icon_ld13};
        String[] titles = {"\u5de5\u5546\u4fe1\u606f", "\u5931\u4fe1\u4fe1\u606f", "\u88ab\u6267\u884c\u4eba\u4fe1\u606f",
                "\u88c1\u5224\u6587\u4e66", "\u6cd5\u9662\u516c\u544a", "\u7ecf\u8425\u5f02\u5e38",
                "\u80a1\u6743\u51fa\u8d28", "\u884c\u653f\u5904\u7f5a", "\u62bd\u67e5\u68c0\u67e5",
                "\u52a8\u4ea7\u62b5\u62bc", "\u6e05\u7b97\u4fe1\u606f", "\u5bf9\u5916\u6295\u8d44",
                "\u5f00\u5ead\u516c\u544a", "\u53f8\u6cd5\u62cd\u5356"};
        entities = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            RadarInfoEntity entity = new RadarInfoEntity();
            entity.ic = icons[i];
            // Math.random() returns a value in [0, 1). A draw of 0.73 becomes 7.3, and the int
            // cast truncates it to 7. Because the draw is below 1, 10 is never reached.
            entity.title = titles[i];
            // placeholder count between 0 and 9
            entity.content = (int) (Math.random() * 10.0);
            entities.add(entity);
        }
    }

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar acBar = getSupportActionBar();
        if (null != acBar) {
            acBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // setHasFixedSize tells the RecyclerView that its own size does not depend on the
        // adapter's contents, so item changes need not trigger a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        RadarInfoAdapter adapter = new RadarInfoAdapter(entities);
        // The activity itself receives clicks through ItemClickListener. Each position opens the
        // same screen, and long presses do nothing.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar_info;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A new Intent is built on each tap and carries no extras, so the opened screen receives
        // nothing about which row was chosen.
        startActivity(new Intent(this, CompanyChangeActivity.class));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
