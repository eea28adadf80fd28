/*
 * Lets the user search commodities, pick one, then pick one of its SKUs, and hands that SKU back
 * to the calling screen as an activity result. initViews reads the commodity type from the
 * launching intent and wires the search key. initData creates the presenter, sends the first list
 * request and installs the callback that fills the paged list. Search and pull-to-refresh go
 * through loadFirstPage and paging goes through loadNextPage; both share searchKeyword,
 * commodityTypeId, pageNumber and the loadingMore flag with that callback. Tapping a row fetches
 * that commodity's SKUs and opens showSkuDialog, whose tag click sets RESULT_OK and finishes the
 * screen.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SmartCommodityListBean;
import com.braderex.yunapp.bean.SmartSkuListBean;
import com.braderex.yunapp.presenter.SmartPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.SmartAddCommodityAdapter;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SmartAddCommodityActivity extends RefreshActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.edit_search_commodity)
    public EditText edit_search_commodity;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.tv_emptytext)
    public TextView tv_emptytext;
    @BindView(R.id.linear_recycler)
    public LinearLayout linear_recycler;
    private Intent intent;
    /**
     * Sent as the search term on every list request. It stays empty until the user submits a
     * search and is kept across paging, so later pages match the same query.
     */
    private String searchKeyword = "";
    /**
     * Filter sent with every list request; it becomes null if the launching intent lacks the
     * commodityTypeID extra.
     */
    private String commodityTypeId = "";


    private SmartAddCommodityAdapter commodityAdapter;
    private SmartPresenter presenter;
    /**
     * Latest list response. loadNextPage will not page while it is null.
     */
    private SmartCommodityListBean commodityListBean;
    /**
     * Rows shown by the adapter. A first-page response replaces them and a next-page response
     * appends to them.
     */
    private List<SmartCommodityListBean.CommodityList> commodityList = new ArrayList<>();
    /**
     * Replaced each time the SKU dialog opens; tag views inflate against it.
     */
    public TagFlowLayout skuFlowLayout;
    private TagAdapter skuAdapter;

    @Override
    public void initViews() {
        super.initViews();
        // The overlay stays up until the first list response or error hides it.
        showLoading();
        setTransparentStatusBar();
        MobclickAgent.onEvent(getApplicationContext(), "zhinengjiaodantianjiashangping");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intent = getIntent();
        if (intent != null) {
            commodityTypeId = intent.getStringExtra("commodityTypeID");
        }

        edit_search_commodity.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the release event, so one Enter or Search press sends one request
                // instead of two.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_UP:
                        //回车键
                        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                            searchKeyword = edit_search_commodity.getText().toString().trim();
                            edit_search_commodity.setSelection(searchKeyword.length());
                            // An empty or whitespace-only query shows a toast and consumes the
                            // key. Otherwise false is returned, so the key still reaches the
                            // EditText.
                            if (StringUtils.isEmpty(searchKeyword)) {
                                ToastUtils.showToast(getApplicationContext(), "请输入搜索关键字");
                                return true;
                            } else {
                                showLoading();
                                // loadFirstPage resets to page 1 in replace mode, so the new
                                // keyword's results replace the old list.
                                loadFirstPage();
                                NumberUtils.hideSoftInput(SmartAddCommodityActivity.this, edit_search_commodity);
                            }
                        }

                        break;
                }
                return false;
            }
        });
        // One message serves both an empty result and a failed request, because both cases show
        // empty_view.
        tv_emptytext.setText("搜索出错了，换个关键词试试吧~");
        NumberUtils.hideSoftInput(this, edit_search_commodity);
    }

    @Override
    protected void loadFirstPage() {
        // Refresh and search do nothing until initData has created the presenter.
        if (presenter != null) {
            // Replace mode: the success callback clears commodityList instead of appending to it.
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            // The success callback raises this to 2, so the first loadNextPage asks for page 2.
            // The page size is fixed at 20.
            pageNumber = 1;
            presenter.loadCommodityList(this, searchKeyword, commodityTypeId, pageNumber + "", "20");
        }
    }

    @Override
    protected void loadNextPage() {
        // Needs a non-null last response. pageNumber is not changed here, because the success
        // callback advances it. loadingMore tells that callback to append rows.
        if (presenter != null && commodityListBean != null) {
            presenter.loadCommodityList(this, searchKeyword, commodityTypeId, pageNumber + "", "20");
            loadingMore = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_addcommodity;
    }

    private void showSkuDialog(List<SmartSkuListBean> skuList, int position) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View diaLayout = View.inflate(SmartAddCommodityActivity.this, R.layout.choose_sku_dialog, null);
        dialog.setContentView(diaLayout);
        skuFlowLayout = (TagFlowLayout) diaLayout.findViewById(R.id.id_flowlayout_sku);
        ImageView iv_close = (ImageView) diaLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // Anchors the dialog at the bottom, full width and sized to its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Each tag shows the SKU's product name and a price labelled by attr: "0" gives original
        // price and "1" gives member price. Any other or empty attr leaves the price view as the
        // layout defines it. A price that does not parse as a double, for example "abc", is shown
        // raw instead of formatted.
        skuAdapter = new TagAdapter<SmartSkuListBean>(skuList) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, SmartSkuListBean o) {
                RelativeLayout textView = (RelativeLayout) inflater.inflate(R.layout.item_tv, skuFlowLayout, false);
                TextView tv_sku_names = (TextView) textView.findViewById(R.id.tv_sku_names);
                TextView tv_price = (TextView) textView.findViewById(R.id.tv_price);
                tv_sku_names.setText(skuList.get(position).productName);
                if (!StringUtils.isEmpty(skuList.get(position).attr)) {
                    if (skuList.get(position).attr.equals("0")) {
                        try {
                            tv_price.setText("原价：" + StringUtils.formatDouble(Double.valueOf(skuList.get(position).price)));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            tv_price.setText("原价：" + skuList.get(position).price);
                        }
                    } else if (skuList.get(position).attr.equals("1")) {
                        try {
                            tv_price.setText("会员价：" + StringUtils.formatDouble(Double.valueOf(skuList.get(position).price)));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            tv_price.setText("会员价：" + skuList.get(position).price);
                        }
                    }

                }
                return textView;
            }
        };
        // At most one SKU can be selected at a time.
        skuFlowLayout.setMaxSelectCount(1);
        skuFlowLayout.setAdapter(skuAdapter);
        skuFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        // Tapping any tag returns that SKU to the caller under "skulistdata" with RESULT_OK and
        // closes both the dialog and this screen.
        skuFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int pos, com.zhy.view.flowlayout.FlowLayout parent) {
                SmartSkuListBean clickData = skuList.get(pos);
                Intent intent = new Intent();
                intent.putExtra("skulistdata", clickData);
                dialog.dismiss();
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });
    }

    @Override
    public void initData() {


        presenter = new SmartPresenter();
        // Uses the empty keyword and the starting pageNumber. The first request is sent directly
        // rather than through loadFirstPage.
        presenter.loadCommodityList(this, searchKeyword, commodityTypeId, pageNumber + "", "20");
        // Handles the initial request and every later loadFirstPage and loadNextPage response.
        presenter.setCommodityListCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                // Both success and error first end the refresh animation and the loading overlay.
                finishRefresh();
                hideLoading();
                // Overwritten on every response, so a null response disables loadNextPage.
                commodityListBean = (SmartCommodityListBean) response;
                if (commodityListBean != null) {
                    if (commodityListBean != null && commodityListBean.list != null) {
                        linear_recycler.setVisibility(View.VISIBLE);
                        // Next-page response. An empty page marks the list as exhausted; otherwise
                        // rows are appended to the list the current adapter already holds.
                        if (loadingMore) {
                            if (commodityListBean.list.size() == 0) {
                                mRecyclerView.setNoMore(true);
                            } else {
                                commodityList.addAll(commodityListBean.list);
                            }
                        } else {
                            // First-page response. An empty page shows empty_view; otherwise the
                            // list is replaced. In both cases a new adapter pair is installed on
                            // the recycler view.
                            if (commodityListBean.list.size() == 0) {
                                empty_view.setVisibility(View.VISIBLE);
                                linear_recycler.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.GONE);
                                commodityList.clear();
                                commodityList.addAll(commodityListBean.list);
                            }
                            commodityAdapter = new SmartAddCommodityAdapter(SmartAddCommodityActivity.this, commodityList);
                            recyclerAdapter = new LRecyclerViewAdapter(commodityAdapter);
                            mRecyclerView.setAdapter(recyclerAdapter);
                        }
                    } else {
                        // A response whose list is null is treated like an empty result.
                        linear_recycler.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    }
                    // Advanced on every non-null response, including an empty next page. For
                    // example, page 1 is sent and its response makes this 2; loadNextPage then
                    // requests page 2, and that response makes it 3.
                    pageNumber += 1;
                    // Stays null until a first-page response with a non-null list arrives. The
                    // listener is registered again on each response, so the current adapter always
                    // has one.
                    if (commodityAdapter != null) {
                    commodityAdapter.setOnItemClickListener(new SmartAddCommodityAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(final int position) {
                            // Checks the accumulated commodityList, not the latest response's
                            // page.
                            if(commodityList.size() > 0){
                                showLoading();
                                // Each click replaces the previous click's SKU callback, so the
                                // newest callback receives the response and uses this row's
                                // position.
                                presenter.loadSkuList(SmartAddCommodityActivity.this, commodityList.get(position).id);
                                presenter.setSkuListCallback(new IDataCallBack() {
                                    @Override
                                    public void onSuccess(Object response) {
                                        hideLoading();
                                        // A null SKU response leaves the dialog closed, but the
                                        // loading overlay is still hidden.
                                        if(response != null){
                                            List<SmartSkuListBean> commoditySkuList = (List<SmartSkuListBean>) response;
                                            showSkuDialog(commoditySkuList, position);
                                        }
                                    }

                                    @Override
                                    public void onError(int errorNo, String strMsg) {
                                        hideLoading();
                                    }
                                });
                            }

                        }
                    });
                    }

                }

            }

            @Override
            public void onError(int errorNo, String strMsg) {
                finishRefresh();
                hideLoading();
                empty_view.setVisibility(View.VISIBLE);
                linear_recycler.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped if initData never created the presenter.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
