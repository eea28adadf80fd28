/*
 * Shows a selection list of EquitiesBean entries passed in by the caller and hands the selection
 * back. onCreate reads four category counts and a total from the launching intent, hides the row
 * of any category whose count is zero, and fills a RecyclerView from the serializable "hyList"
 * extra. Tapping an item makes it the only entry with aBoolean set in that shared list, and the
 * confirm button returns the same list with result code 666. The presenter is created with each
 * instance and is only disposed in onDestroy.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.EquitiesBean;
import com.braderex.yunapp.presenter.BrandQuestionPresenter;
import com.braderex.yunapp.ui.adapter.QuanYiSelectAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuanYiSelectDiaogActivity extends FragmentActivity implements View.OnClickListener {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.linear_num)
    LinearLayout linearNum;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_num_sb)
    TextView tvNumSb;
    @BindView(R.id.tv_num_zl)
    TextView tvNumZl;
    @BindView(R.id.tv_num_pp)
    TextView tvNumPp;
    @BindView(R.id.tv_num_kj)
    TextView tvNumKj;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_shangbiao)
    LinearLayout ll_shangbiao;
    @BindView(R.id.ll_zhuanli)
    LinearLayout ll_zhuanli;
    @BindView(R.id.ll_pinpai)
    LinearLayout ll_pinpai;
    @BindView(R.id.ll_kejixiangmu)
    LinearLayout ll_kejixiangmu;

    private Unbinder unbinder;
    /**
     * Replaced in onCreate by the intent's "hyList". The adapter, the click handler and the
     * returned result all share that one list object.
     */
    List<EquitiesBean> equitiesList = new ArrayList<>();
    private QuanYiSelectAdapter adapter;
    /**
     * These counts are static, so every instance shares them and they hold the values of the most
     * recently created one; each onCreate overwrites them from its intent, defaulting to 0.
     */
    public static int shangbiaoCount = 0;
    public static int zhuanliCount = 0;
    public static int pinPaiCount = 0;
    public static int kejiCount = 0;

    /**
     * Extra keys the caller must use when starting this activity; a missing extra reads as 0.
     */
    public static final String SHANGBIAO_COUNT_KEY = "shangbiaoCount";
    public static final String ZHULI_COUNT_KEY = "zhuanliCount";
    public static final String PINPAI_COUNT_KEY = "pinPaiCount";
    public static final String KEJI_COUNT_KEY = "kejiCount";
    public static final String ALL_COUNT_KEY = "allCount";//总数

    private BrandQuestionPresenter presenter;

    {
        // The instance initializer runs when the activity object is constructed, so presenter is
        // already set when onDestroy checks it.
        presenter = new BrandQuestionPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanyi_diaog);
        unbinder = ButterKnife.bind(this);
        imBack.setOnClickListener(this);
        cominfoCheck.setOnClickListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        if (getIntent() != null) {
            shangbiaoCount = getIntent().getIntExtra(SHANGBIAO_COUNT_KEY, 0);
            zhuanliCount = getIntent().getIntExtra(ZHULI_COUNT_KEY, 0);
            pinPaiCount = getIntent().getIntExtra(PINPAI_COUNT_KEY, 0);
            kejiCount = getIntent().getIntExtra(KEJI_COUNT_KEY, 0);
            tvNum.setText(getIntent().getIntExtra(ALL_COUNT_KEY, 0) + "");
            // A zero count hides that category's whole row, and a nonzero count is shown as text;
            // for example, shangbiaoCount 3 shows "3".
            if (shangbiaoCount == 0) {
                ll_shangbiao.setVisibility(View.GONE);
            } else {
                tvNumSb.setText(shangbiaoCount + "");
            }
            if (zhuanliCount == 0) {
                ll_zhuanli.setVisibility(View.GONE);
            } else {
                tvNumZl.setText(zhuanliCount + "");
            }
            if (pinPaiCount == 0) {
                ll_pinpai.setVisibility(View.GONE);
            } else {
                tvNumPp.setText(pinPaiCount + "");
            }
            if (kejiCount == 0) {
                ll_kejixiangmu.setVisibility(View.GONE);
            } else {
                tvNumKj.setText(kejiCount + "");
            }
            // The unchecked cast relies on the caller passing a List of EquitiesBean under
            // "hyList"; if the extra is absent, equitiesList becomes null.
            equitiesList = (List<EquitiesBean>) getIntent().getSerializableExtra("hyList");
            adapter = new QuanYiSelectAdapter(this, equitiesList);
            recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new QuanYiSelectAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(EquitiesBean bean, QuanYiSelectAdapter.QuanYiViewHolder holder, int position) {
                    // Compares by reference, so the tapped bean must be the very object held in
                    // equitiesList. Every other entry is cleared, which gives single selection.
                    for (int i = 0; i < equitiesList.size(); i++) {
                        if(equitiesList.get(i)==bean){
                            equitiesList.get(i).aBoolean=true;
                        }else {
                            equitiesList.get(i).aBoolean=false;
                        }
                    }
                    // notifyDataSetChanged redraws every row, and that is what clears the
                    // previously selected row; the single-item notify alone would refresh only the
                    // tapped one.
                    adapter.notifyItemChanged(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
        trackEvent();
    }

    /**
     * Records one analytics event under a fixed key each time the screen is created.
     */
    private void trackEvent() {
        String event_key = "quanyixuanze";
        MobclickAgent.onEvent(getApplicationContext(), event_key);
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's work and releases the bound views before the superclass
        // teardown runs.
        if (presenter != null) {
            presenter.disposeAll();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                // Leaves without calling setResult, so the caller gets the default canceled result
                // and no list.
                finish();
                break;
            case R.id.cominfo_check:
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putSerializable("hyList", (Serializable) equitiesList);
                intent.putExtras(bundle);
                // The caller must check for result code 666 and read the list back under "hyList";
                // the entries' aBoolean flags carry the selection.
                setResult(666, intent);
                finish();
                break;
        }

    }
}
