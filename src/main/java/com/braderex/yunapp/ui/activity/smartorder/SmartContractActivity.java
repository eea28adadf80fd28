/*
 * Shows contract images in a three-column grid and opens a full-screen viewer when one is tapped.
 * The image list holds at most the single path passed in the imgPaths extra. initViews fills that
 * list and initData hands the same list to the adapter. The manage label toggles a delete mode
 * that tells the adapter whether to show checkboxes.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.SmartContractAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmartContractActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.recycler_contract_info)
    public RecyclerView recycler_contract_info;
    @BindView(R.id.tv_isdel_manager)
    public TextView tv_isdel_manager;

    /**
     * False shows the label "管理" (manage); true shows "选中删除" (delete selected) and adapter
     * checkboxes.
     */
    private boolean isDeleteMode = false;
    private SmartContractAdapter contractAdapter;
    /**
     * Shared with the adapter and passed to the viewer, so both see the same paths.
     */
    private List<String> imagePaths = new ArrayList<String>();
    private String imagePath = "";
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_contract;
    }

    @Override
    public void initViews() {
        setTransparentStatusBar();
        MobclickAgent.onEvent(getApplicationContext(), "hetongxinxi");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra("imgPaths");
            // Adds at most one path. A missing extra gives null, which this check skips.
            if(imagePath != null && !"".equals(imagePath)){
                imagePaths.add(imagePath);
            }
        }
        tv_isdel_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode and the label together, so the label always names the
                // action the next tap performs.
                if (isDeleteMode == false) {
                    isDeleteMode = true;
                    tv_isdel_manager.setText("选中删除");
                } else {
                    isDeleteMode = false;
                    tv_isdel_manager.setText("管理");
                }
                // Guards a tap that arrives before initData has created the adapter.
                if (contractAdapter != null) {
                    contractAdapter.setShowCheckBox(isDeleteMode);
                }
            }
        });
    }


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData() {

        recycler_contract_info.setLayoutManager(new GridLayoutManager(this, 3));
        contractAdapter = new SmartContractAdapter(this, imagePaths);
        recycler_contract_info.setAdapter(contractAdapter);
        contractAdapter.setOnItemCheckChangeListener(new SmartContractAdapter.OnItemCheckChangeListener() {
            @Override
            public void onCheckChangeListener(int position) {

            }

            @Override
            public void OnCheckChangeListener2(int position) {

            }
        });
        contractAdapter.setOnItemClickListener(new SmartContractAdapter.SmartContractItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SmartContractActivity.this, PicViewActivity.class);
                // The cast holds because the field is always created as an ArrayList. The viewer
                // receives the whole list plus the tapped index under the key "postion".
                intent.putStringArrayListExtra("images", (ArrayList<String>) imagePaths);
                intent.putExtra("postion", position);
                startActivity(intent);
            }
        });
    }
}
