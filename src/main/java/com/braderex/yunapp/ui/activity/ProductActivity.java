/*
 * Shows a paged list of products for the id passed in the launching intent, with pull-to-refresh
 * and load-more driven through the inherited refresh hooks. initViews reads the id and prepares
 * the list, toolbar and error view. initData creates the GoodsProductPresenter, requests the first
 * page and registers the callback that fills or extends the shared products list. loadFirstPage
 * and loadNextPage reuse that presenter, and the page and loadingMore fields tell the callback
 * whether to rebuild the adapter or append to it. The presenter's work is disposed in onDestroy.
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
import com.braderex.yunapp.bean.ProductBean;
import com.braderex.yunapp.presenter.GoodsProductPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.ProductAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品信息详情页面
 */
public class ProductActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.view_title)
    View viewTitle;

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolBar);
        showLoading();
        Intent intent = getIntent();
        if(intent != null){
            // productId stays null when the extra is absent, and it is passed unchanged to every
            // loadProducts call.
            productId = intent.getStringExtra("id");
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // A tap anywhere on the toolbar, not just a navigation icon, closes the screen.
            toolBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // The margins passed here are two zeros, then 8 dp and 118 dp converted to pixels for
            // the current screen density.
            ErrorViewHelper.setMargins(0,0, DensityUtil.dp2px(this,8),DensityUtil.dp2px(this,118));


            // Tapping the bound error area opens the correction screen with a fromType extra of
            // "3".
            ErrorViewHelper.bindErrorView(this, linear_errorimageview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProductActivity.this, PatentChangeErrorActivity.class);// 跳去信息纠错页面
                    intent.putExtra("fromType", "3");
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "chanpinxinxi");
        presenter = new GoodsProductPresenter();
        // Requests page 1 with a page size of "10"; both are sent as strings.
        presenter.loadProducts(productId, page.toString(), "10", this);
        presenter.setCallBack(new IListCallBack() {
            @Override
            public void onSuccess(List list) {
                finishRefresh();
                hideLoading();
                if(list!=null){
                    // On a load-more response, an empty list flags the list view as having no more
                    // data, and a non-empty one is appended to the rows already held.
                    if(loadingMore){
                        if(list.size()==0){
                            mRecyclerView.setNoMore(true);
                        }else{
                            products.addAll(list);
                        }
                    }else{
                        // A first-page response replaces the data and builds a fresh
                        // ProductAdapter wrapped in an LRecyclerViewAdapter, so a refresh starts
                        // from a new list.
                        products.clear();
                        products.addAll(list);
                        adapter =  new ProductAdapter(ProductActivity.this,products);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                    }
                }
                // page advances after every successful response, including one with a null list:
                // after the first load page is 2, so the next loadNextPage asks for "2".
                page++;

                // The empty-state image and text are shown only when no product is held, and
                // hidden otherwise.
                if(products==null||products.size()==0){
                    imgEmptyCheckrecord.setVisibility(View.VISIBLE);
                    checkredordTxt.setVisibility(View.VISIBLE);
                }else{
                    imgEmptyCheckrecord.setVisibility(View.INVISIBLE);
                    checkredordTxt.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onError(int resultCode, String resultDesc) {
                // On failure the empty state appears only if nothing has been loaded yet; rows
                // from earlier pages stay visible.
                if(products==null||products.size()==0){
                    imgEmptyCheckrecord.setVisibility(View.VISIBLE);
                    checkredordTxt.setVisibility(View.VISIBLE);
                }
                finishRefresh();
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }




    List<String> labels = new ArrayList<>();
    /**
     * Next page number to request; it starts at 1 and is reset to 1 by loadFirstPage.
     */
    private Integer page = 1;
    /**
     * Rows shown by the adapter; they are cleared and refilled on a first-page load and appended
     * to on load-more.
     */
    private List<ProductBean.ListBean> products = new ArrayList<>();
    ProductAdapter adapter;
    private String productId;
    GoodsProductPresenter presenter;
    @BindView(R.id.img_empty_checkrecord)
    ImageView imgEmptyCheckrecord;
    @BindView(R.id.checkredord_txt)
    TextView checkredordTxt;

    @Override
    protected void loadFirstPage() {
        showLoading();
        if(presenter!=null){
            // Resetting loadingMore and page makes the callback treat the reply as a first page
            // and rebuild the adapter.
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            page = 1;
            presenter.loadProducts(productId, page.toString(),"10",this);
        }
    }

    @Override
    protected void loadNextPage() {
        // Does nothing until initData has created the presenter.
        if(presenter!=null){
            presenter.loadProducts(productId, page.toString(),"10",this);
            loadingMore = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter exists only after initData has run.
        if(presenter!=null){
            presenter.disposeAll();
        }
    }
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;

}
