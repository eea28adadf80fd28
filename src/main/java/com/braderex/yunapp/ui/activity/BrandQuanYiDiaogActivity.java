/*
 * Lets the user pick one member level from a list passed in the Intent under "hyList" and returns
 * the list to the caller. The list fills a RecyclerView through BrandCloud2Adapter. A row tap sets
 * aBoolean true on the tapped level and false on all others. The check button returns the levels
 * list under "hyList" with result code 666, while the back icon finishes without setting a result.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.ui.adapter.BrandCloud2Adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandQuanYiDiaogActivity extends FragmentActivity implements View.OnClickListener {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;
    /**
     * Replaced in onCreate by the Intent's list; the adapter, the tap handler and the returned
     * result all use that replacement.
     */
    private List<CommodityDetailBean.MemberLevel> levels = new ArrayList<>();
    private BrandCloud2Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_quanyi_diaog);
        MobclickAgent.onEvent(getApplicationContext(), "huiyuanquanxiantanchu");
        ButterKnife.bind(this);

        // Unchecked cast: the extra must be a serializable list of MemberLevel for later reads to
        // work.
        levels = (List<CommodityDetailBean.MemberLevel>) getIntent().getSerializableExtra("hyList");


        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new BrandCloud2Adapter(getApplicationContext(), levels);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BrandCloud2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(CommodityDetailBean.MemberLevel item, BrandCloud2Adapter.BrandCloud2ViewHolder holder, int position) {
                // Only the tapped level is selected; then the rows are redrawn.
                for (CommodityDetailBean.MemberLevel level : levels) {
                    // Compares by reference, so only the exact object the adapter passed in is
                    // marked; the loop clears every other flag.
                    level.aBoolean = level == item;
                }
                adapter.notifyDataSetChanged();
            }
        });


        cominfoCheck.setOnClickListener(this);
        imBack.setOnClickListener(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cominfo_check:
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putSerializable("hyList", (Serializable) levels);
                intent.putExtras(bundle);
                // The caller receives the levels list with the selection flags as changed by taps,
                // along with result code 666.
                setResult(666,intent);
                finish();
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }
}
