package com.braderex.yunapp.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.search.adapter.fragment.ProductCopyrightAdapter;
import com.braderex.yunapp.search.presenter.ProductCopyrightPresenter;
import com.braderex.yunapp.ui.activity.CopyRightInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品著作权fragment
 */
public class ArtworkCopyrightFragment extends BaseSerachFragment{

    /**
     * Created in onAttach and disposed in onDestroy; initView attaches the result callback to it.
     */
    private ProductCopyrightPresenter presenter;

    /**
     * Backing list shared by reference with ProductCopyrightAdapter, so it is changed in place and
     * never reassigned; the adapter is then told to redraw.
     */
    private List<ProductCopyrightEntity.ProductCopyright> copyrights = new ArrayList<ProductCopyrightEntity.ProductCopyright>();

    /**
     * Callers must put a "keyword" string in args, because onAttach reads it from getArguments().
     */
    public static ArtworkCopyrightFragment newInstance(Bundle args) {
        ArtworkCopyrightFragment fragment = new ArtworkCopyrightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments bundle getArguments() returns null, so this line needs the bundle
        // passed to newInstance.
        keyword = getArguments().getString("keyword");
        presenter = new ProductCopyrightPresenter();

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();


    }

    @Override
    public void onDestroy() {
        // Releases whatever requests the presenter still holds, so that no reply reaches this
        // fragment after it is gone.
        if(presenter != null){
            presenter.disposeAll();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        data_nub_txt_unit.setText("个相关作品著作权");
        btn_filter.setVisibility(View.INVISIBLE);
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initView() {

        // One callback serves both refresh and load-more replies; the inherited loadingMore flag,
        // set just before each request, tells handleResult which case it is in.
        presenter.setCallBack(new IDataCallBack() {

            /**
             * 处理请求的数据返回
             */
            @Override
            public void onSuccess(Object o) {
                ProductCopyrightEntity entity = (ProductCopyrightEntity) o;
                handleResult(entity);
            }

            /**
             * 处理一页数据：加载更多时追加，否则替换列表并更新总数
             */
            public void handleResult(final ProductCopyrightEntity entity) {

                // Runs for every non-null reply, whether or not the page has any rows.
                resetScrollPosition();
                if(entity != null){
                    // Load-more case: rows are appended. An empty page marks the list as having no
                    // more data, and the existing rows stay.
                    if(loadingMore){
                        if (entity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }else{
                            copyrights.addAll(entity.getList());
                        }

                    }else{

                        // The analytics event fires only for a fresh search, not for each extra
                        // page.
                        MobclickAgent.onEvent(getContext(),"zuopinsousuo");
                        if (entity.getList().size() == 0) {
                            // Both branches clear first, so a new search never keeps rows from an
                            // earlier keyword; with no rows the empty view is shown.
                            copyrights.clear();
                            mRecyclerView.setEmptyView(mEmptyView);
                        }else{
                            copyrights.clear();
                            copyrights.addAll(entity.getList());
                        }
                        // The total comes from the reply, not from the list size: page 1 may
                        // return 10 rows with a count of 57, and 57 is shown.
                        dataCount = entity.getCount();
                        data_nub_txt.setText(dataCount.toString());
                    }
                    needsRefresh = false;
                    adapter.getInnerAdapter().notifyDataSetChanged();
                    // pageNo goes up even after an empty load-more page. A refresh sends page 1
                    // and leaves pageNo at 2; two later loads send 2 and 3.
                    pageNo ++;
                }
            }

            /**
             * 处理分页请求的异常返回
             */
            @Override
            public void onError(int errorCode, String message) {
                // On failure pageNo is left unchanged, so the next loadMoreData asks for the same
                // page again.
                resetScrollPosition();
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });

        // The keyword is passed to the adapter together with the shared list.
        ProductCopyrightAdapter copyrightAdapter = new ProductCopyrightAdapter(getContext(),keyword, copyrights);
        adapter = new LRecyclerViewAdapter(copyrightAdapter);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty accountList opens the details with no check. Any non-empty list must
                // contain the exact permission string for the details to open.
                if(LoginActivity.accountList.size() == 0) {
                    ProductCopyrightEntity.ProductCopyright copyRight_info = copyrights.get(position);
                    Bundle bundle = new Bundle();
                    // This fragment sends from_screen 2 along with the serialized record.
                    bundle.putInt("from_screen",2);
                    bundle.putSerializable("copyRight_info", copyRight_info);
                    Intent intent = new Intent(getActivity(), CopyRightInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    // The loop does not stop on a match; the flag only ever goes from false to
                    // true.
                    Boolean isToCopyRight = false;
                    for (String account:LoginActivity.accountList){
                        if (account.equals("查看著作版权详情")) isToCopyRight = true;
                    }
                    if (isToCopyRight) {
                        ProductCopyrightEntity.ProductCopyright copyRight_info = copyrights.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("from_screen", 2);
                        bundle.putSerializable("copyRight_info", copyRight_info);
                        Intent intent = new Intent(getActivity(), CopyRightInfoActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        ToastUtils.show(getContext(), "您当前暂时不能使用查看著作版权详情功能!");

                    }

                }

            }
        });
    }

    @Override
    protected void refreshData() {
        loadingMore = false;
        // Resets paging before the request; handleResult then treats the reply as a replacement
        // because loadingMore is false.
        pageNo = 1;
        presenter.queryProductCopyright(keyword,pageNo.toString(),"10",getActivity());
    }

    @Override
    protected void loadMoreData() {
        loadingMore = true;
        // Sends the pageNo left by the last successful reply and uses the same page size of "10"
        // as refreshData.
        presenter.queryProductCopyright(keyword,pageNo.toString(),"10",getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view_new;
    }
}
