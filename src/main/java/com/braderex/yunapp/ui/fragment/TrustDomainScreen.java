/*
 * A fragment that lists a company's domain records in pages of 20, with pull-to-refresh and
 * load-more. onCreate reads companyId from the arguments and builds the presenter. loadData, a
 * BaseFragment hook, requests page 1. The refresh listener requests page 1 again and resets
 * pageIndex, while load-more requests pageIndex. Replies come back through showDomains and
 * showError, which use isLoadingMore to pick the finish call and to decide between appending rows
 * and rebuilding the adapter.
 */
package com.braderex.yunapp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.TrustDomainView;
import com.braderex.yunapp.presenter.TrustDomainPresenter;
import com.braderex.yunapp.model.TrustDomain;
import com.braderex.yunapp.ui.adapter.common.CommonAdapter;
import com.braderex.yunapp.ui.adapter.common.holder.ViewHolder;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TrustDomainScreen extends BaseFragment implements TrustDomainView {

    /**
     * Stays null without arguments or the "company_id" key. loadData then sends nothing, but the
     * listeners pass companyId on unchecked.
     */
    private String companyId = null;
    // next page requested by load-more
    private int pageIndex = 2;
    /**
     * Set by onLoading and cleared only by onRefresh, so it stays true for later replies until the
     * next pull-to-refresh.
     */
    private boolean isLoadingMore;

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout refreshLayout;

    @BindView(R.id.error_data_txt)
    public ImageView noDataTxt;

    private TrustDomainPresenter presenter;
    /**
     * Null until the first non-empty reply arrives. Whether it is empty decides if the no-data
     * image may show.
     */
    private List<TrustDomain.ListBean> domains;
    /**
     * Rebuilt on each non-empty reply that is not appended, and bound to the current domains list.
     */
    CommonAdapter adapter;

    public static TrustDomainScreen newInstance(Bundle data) {
        TrustDomainScreen trustDomainScreen = new TrustDomainScreen();
        trustDomainScreen.setArguments(data);
        return trustDomainScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            companyId = bundle.getString("company_id", null);
        }
        presenter = new TrustDomainPresenter(this);
    }

    /**
     * Calls finishLoadmore() after a load-more and finishRefresh() after a plain load. pageIndex
     * grows only when a load-more reply arrives, so a failed load-more asks for the same page again.
     */
    @Override
    public void showDomains(TrustDomain trustDomain) {

        if (isLoadingMore) {
            refreshLayout.finishLoadmore();
            pageIndex++;
        } else {
            refreshLayout.finishRefresh();
        }

        // A null reply only stops the spinner. The rows and the no-data image stay as they were.
        if (trustDomain != null) {
            final List<TrustDomain.ListBean> domainsEntity = trustDomain.list;
            // An empty page keeps the rows already shown. The no-data image appears only when no
            // rows are held.
            if (domainsEntity == null || domainsEntity.size() <= 0) {
                if (domains == null || domains.size() == 0) {
                    noDataTxt.setVisibility(View.VISIBLE);
                }
                // The return skips adapter work, so the RecyclerView keeps its current adapter and
                // rows.
                return;
            } else {
                noDataTxt.setVisibility(View.GONE);
            }

            // Load-more appends to the same list the adapter was built on, then calls
            // adapter.notifyDataSetChanged().
            // Without an earlier list and adapter the rows are shown as a plain load.
            if (isLoadingMore && domains != null) {
                domains.addAll(domainsEntity);
                adapter.notifyDataSetChanged();
            } else {
                domains = domainsEntity;
                // Example: a refresh returning 20 rows builds this adapter over them. A load-more
                // for page 2 with 20 more rows grows domains to 40 and pageIndex to 3.
                adapter = new CommonAdapter<TrustDomain.ListBean>(getContext(), R.layout.item_domain, domains) {
                    @Override
                    protected void convert(ViewHolder holder, TrustDomain.ListBean domain, int position) {
                        holder.setText(R.id.item_patent_name, domain.domainName);
                        holder.setText(R.id.item_domain_code_txt, domain.domainRecordNum);
                        holder.setText(R.id.item_web_name_txt, domain.domainHost);
                        holder.setText(R.id.item_do_build_per_txt, domain.companyName);

                        // createTime is treated as epoch milliseconds. A zero or negative value
                        // leaves the register text untouched.
                        long time = domain.createTime;
                        if (time > 0) {
                            Date date = new Date(time);
                            // A new formatter is made for each bound row, using the device's
                            // default time zone.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            holder.setText(R.id.item_do_register, format.format(date));
                        }

                    }
                };

                // setAdapter swaps out any earlier adapter, so the list shows only this reply's
                // rows.
                recyclerView.setAdapter(adapter);
            }
        }
    }


    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_view;
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (companyId != null) {
            // This asks for page "1" with size "20". pageIndex stays at 2, so the first load-more
            // asks for page 2.
            presenter.loadDomains(companyId, "1", "20", getActivity());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // setHasFixedSize tells the RecyclerView that its own size does not change when items
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        final DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The divider look comes from the custom_divider drawable instead of the default one.
        final Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider);
        decoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(decoration);
        refreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    // Clearing the flag makes the reply replace the list. pageIndex is reset
                    // here.
                    isLoadingMore = false;
                    pageIndex = 2;
                    presenter.loadDomains(companyId, "1", "20", getActivity());
                }
            }

            @Override
            public void onRefreshPulStateChange(float percent, int upOrDown) {

            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    isLoadingMore = true;
                    // The page number goes out as text, built by string concatenation; a pageIndex
                    // of 2 becomes "2".
                    presenter.loadDomains(companyId, "" + pageIndex, "20", getActivity());
                }
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int upOrDown) {

            }
        });
    }

    /**
     * Calls the same finishLoadmore() or finishRefresh() as a successful reply would, and leaves
     * pageIndex unchanged. A toast is shown only when there is a message.
     */
    @Override
    public void showError(String error) {
        if (isLoadingMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }

        if (error != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyViewStub() {

    }
}
