/*
 * Shows a paged list of goods for the id passed in the launching intent, using RefreshActivity's
 * pull-to-refresh list. initViews reads the id and wires the toolbar and error view. initData
 * creates the presenter with a single callback and requests page 1, and loadFirstPage and
 * loadNextPage then request further pages of 10. The callback uses the inherited loadingMore flag
 * to choose between appending and replacing, advances page, and shows or hides the empty-state
 * views; onDestroy disposes the presenter.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.GoodsBean;
import com.braderex.yunapp.presenter.GoodsProductPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.GoodsAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.view_title)
    View viewTitle;
    List<String> titles = new ArrayList<>();
    private String goodsId;

    @BindView(R.id.img_empty_checkrecord)
    ImageView imgEmptyCheckrecord;
    @BindView(R.id.checkredord_txt)
    TextView checkredordTxt;

    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;//缺省显示控件

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolBar);
        // The loading indicator is hidden again only by the presenter callback, on success or on
        // error.
        showLoading();
        Intent intent = getIntent();
        if (intent != null) {
            // goodsId stays null when the extra is absent; every later request uses this value, so
            // initData relies on this method having run first.
            goodsId = intent.getStringExtra("id");
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Any tap on the toolbar closes the screen.
            toolBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            //错误显示
            ErrorViewHelper.setMargins(0,0, DensityUtil.dp2px(this, 8.0F),DensityUtil.dp2px(this, 118.0F));
            // Retry on the error view opens PatentChangeErrorActivity with fromType "3" instead of
            // reloading the list.
            ErrorViewHelper.setRetryListener(this, linear_errorimageview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GoodsActivity.this, PatentChangeErrorActivity.class);
                    intent.putExtra("fromType", "3");
                    startActivity(intent);
                }
            });
        }

    }

    GoodsProductPresenter presenter;

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(),"jingpinxinxi");
        presenter = new GoodsProductPresenter();
        presenter.setCallBack(new IListCallBack() {



            // A null data leaves the list untouched, but page still advances and the empty state
            // is re-evaluated.
            @Override
            public void onSuccess(List data) {
                finishRefresh();
                hideLoading();
                if (data != null){
                    // While loading more, an empty page marks the end of the list; otherwise the
                    // items are appended and the existing wrapper adapter is refreshed.
                    if (loadingMore) {
                        if (data.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            goodsList.addAll(data);
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A first-page response replaces the contents and builds a new
                        // GoodsAdapter and LRecyclerViewAdapter each time, so later appends use
                        // the wrapper from the most recent such response.
                        goodsList.clear();
                        goodsList.addAll(data);
                        adapter = new GoodsAdapter(GoodsActivity.this, goodsList);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                    }
                }

                // page holds the next page to request: after the first load it is 2, so the next
                // loadNextPage asks for "2"; it also grows after an empty append.
                page++;
                if(goodsList!=null && goodsList.size()!=0){
                    imgEmptyCheckrecord.setVisibility(View.INVISIBLE);
                    checkredordTxt.setVisibility(View.INVISIBLE);
                }else{
                    imgEmptyCheckrecord.setVisibility(View.VISIBLE);
                    checkredordTxt.setVisibility(View.VISIBLE);
                }
            }


            // Failures keep any items already shown; the empty views appear only when nothing has
            // loaded.
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (goodsList.isEmpty()) {
                    imgEmptyCheckrecord.setVisibility(View.VISIBLE);
                    checkredordTxt.setVisibility(View.VISIBLE);
                }
                finishRefresh();

                hideLoading();
            }
        });
        // First request: page is still 1 here, and the page size is passed as the string "10".
        presenter.loadGoods(goodsId,page.toString(),"10",this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_info;
    }


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    GoodsAdapter adapter;
    /**
     * Next page number to request, starting at 1 and sent to the presenter as a string.
     */
    private Integer page = 1;
    private List<GoodsBean.ListBean> goodsList = new ArrayList<>();

    @Override
    protected void loadFirstPage() {
        // Before initData has created the presenter, the loading indicator is shown but no request
        // is sent.
        showLoading();
        if (presenter != null) {
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            // Resetting page and clearing loadingMore make the callback replace the list instead
            // of appending to it.
            page = 1;
            presenter.loadGoods(goodsId, page.toString(), "10", this);
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            // Requests the current page value, which the previous successful response already
            // advanced; loadingMore tells the callback to append.
            presenter.loadGoods(goodsId, page.toString(), "10", this);
            loadingMore = true;
        }
    }

    @Override
    protected void onDestroy() {

        // The presenter is disposed before the base class teardown.
        if (presenter != null) {
            presenter.disposeAll();
        }
        super.onDestroy();
    }
}
