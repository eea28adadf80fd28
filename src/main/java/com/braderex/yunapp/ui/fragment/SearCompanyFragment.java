/*
 * Company search results list. The presenter's searchCompany requests pages of ten companies for
 * the current keyword and filter JSON, and handleCompany merges each page into the companies list
 * behind the adapter. The inherited refresh and load-more hooks choose between replacing and
 * appending through loadingMore, and pageNo advances after each non-null response. Filter choices
 * travel over EventBus: the filter button posts cached filter data or asks the presenter for it,
 * and filterResultEvent turns the selection into filterText and reruns the search. Row taps open a
 * screen chosen by the intent's type extra, and each row's monitor button adds or removes
 * monitoring.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.adapter.BusinessInquiryAdapter;
import com.braderex.yunapp.search.bean.SBCompany;
import com.braderex.yunapp.search.fragment.BaseSerachFragment;
import com.braderex.yunapp.search.model.FilterCommand;
import com.braderex.yunapp.search.model.FilterCondition;
import com.braderex.yunapp.search.model.GHolder;
import com.braderex.yunapp.search.model.Pair;
import com.braderex.yunapp.search.model.TextHolder;
import com.braderex.yunapp.search.presenter.CompanySearchPresenter;
import com.braderex.yunapp.ui.activity.CompanyDetailInfoActivity;
import com.braderex.yunapp.ui.activity.DepthOfAmedicalActivity;
import com.braderex.yunapp.ui.activity.IntelligentCheckActivity;
import com.braderex.yunapp.ui.activity.IntelligentCheckActivity1;
import com.braderex.yunapp.ui.activity.SearCompanyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearCompanyFragment extends BaseSerachFragment implements FilterDataListener {
    /**
     * This tag identifies this list in the TextHolder and FilterCondition events it posts.
     */
    public static final String FRAGMENT_TAG = "CompanyFragment";
    /**
     * Handed to BusinessInquiryAdapter in initView. handleCompany changes it in place and then
     * calls notifyDataSetChanged, and the click handlers read rows from it by position.
     */
    private List<SBCompany.ListBean> companies = new ArrayList<>();
    private BusinessInquiryAdapter inquiryAdapter;
    /**
     * Chooses which screen a row tap opens ("2", "0" or "3"). initData replaces this default with
     * the launching intent's type extra.
     */
    private String searchType = "2";
    private IAddRadarResult radarResultListener;
    private CompanySearchPresenter searchPresenter;
    /**
     * Holds the isMonitor value of the row whose monitor button was tapped last. A value of 1
     * means that tap removes monitoring; any other value adds it.
     */
    public int monitorStatus = 0;

    /**
     * The bundle must carry the "keyword" string that onAttach reads.
     */
    public static SearCompanyFragment newInstance(@NonNull Bundle bundle) {
        SearCompanyFragment fragment = new SearCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a SearCompanyActivity host is cast to IAddRadarResult. Any other host leaves
        // radarResultListener null, and viewMonitor checks for that before reporting.
        if (context instanceof SearCompanyActivity) {
            radarResultListener = (IAddRadarResult) context;
        }
        keyword = getArguments().getString("keyword");
        // initView, refreshData, loadMoreData, removeMonitor and onDestroy all use this one
        // presenter, so it is created as soon as the fragment attaches.
        searchPresenter = new CompanySearchPresenter<>();
    }

    @Override
    public void initData() {
        super.initData();
        searchType = getActivity().getIntent().getStringExtra("type");
        // Unit label shown after the result count that handleCompany writes into data_nub_txt.
        data_nub_txt_unit.setText("个企业");
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TextHolder(FRAGMENT_TAG));
                // Cached filter data is reused only while the keyword has not changed since it
                // arrived. Otherwise the presenter reloads it and delivers it back through
                // getFilterData.
                if (pendingData != null && !hasKeyChange) {
                    EventBus.getDefault().post(new Pair(new FilterCondition(FRAGMENT_TAG, 16), pendingData));
                } else {
                    searchPresenter.loadEnterpriseFilter(keyword, getActivity());
                }
            }
        });
    }

    @Override
    protected void refreshData() {
        // Resets paging so that handleCompany replaces the list instead of appending. The page
        // size is always sent as "10".
        loadingMore = false;
        pageNo = 1;
        searchPresenter.searchCompany(keyword, pageNo.toString(), "10", filterText, getActivity());
    }

    @Override
    protected void loadMoreData() {
        // Requests the page number left by the last response and switches handleCompany into
        // append mode.
        loadingMore = true;
        searchPresenter.searchCompany(keyword, pageNo.toString(), "10", filterText, getActivity());
    }


    @Override
    public void initView() {
        searchPresenter.setCompanyCallback(new IDataCallBack<SBCompany>() {
            @Override
            public void onSuccess(SBCompany data) {
                handleCompany(data);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed request sets the empty view but keeps the companies already in the
                // list, and it leaves pageNo unchanged.
                resetScrollPosition();
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });
        // Filter data loaded by the presenter comes back through getFilterData and onError.
        searchPresenter.setFilterDataListener(this);
        inquiryAdapter = new BusinessInquiryAdapter(getContext(), companies, keyword);
        adapter = new LRecyclerViewAdapter(inquiryAdapter);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes companies directly. A row without an id ignores the tap, and a
                // failed checkLogin(true) stops the tap before any screen opens.
                String id = companies.get(position).getId();
                String companyName = companies.get(position).getOrgName();
                if (id != null) {
                    if (!checkLogin(true)) return;
                    // Type "2" opens the depth screen with the id and name, "0" picks one of two
                    // check screens, and "3" opens the detail screen for a result. Any other type
                    // does nothing.
                    if (searchType.equals("2")) {
                        Intent intent = new Intent(getActivity(), DepthOfAmedicalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("company_id", id);
                        bundle.putString("companyName", companyName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (searchType.equals("0")) {
                        openIntelligentCheck(id);

                    } else if ("3".equals(searchType)) {
                        int isMonitor = companies.get(position).getIsMonitor();
                        Intent intent = new Intent(getActivity(), CompanyDetailInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putInt("position", position);
                        bundle.putInt("isMonitor", isMonitor);
                        intent.putExtras(bundle);
                        // Request code 1; the result comes back in onActivityResult.
                        startActivityForResult(intent, 1);

                    }

                }
            }
        });
        inquiryAdapter.setOnAddMonitorClickListener(new BusinessInquiryAdapter.OnAddMonitorClickListener() {
            @Override
            public void onAddMonitorClick(SBCompany.ListBean bean, TextView textView, int postion) {
                String id = bean.getId();
                // The action follows the row's own isMonitor value. Each success callback flips
                // that value and the label, so the next tap on the same row does the opposite.
                monitorStatus = bean.getIsMonitor();
                if (monitorStatus == 1) {
                    removeMonitor(id, textView, bean);
                } else {
                    addMonitor(id, textView, bean);
                }
            }
        });

    }


    private void addMonitor(String companyId, final TextView textView, final SBCompany.ListBean bean) {
        // Each request gets its own presenter, so the response updates this row's label and bean
        // even when another row is tapped before it arrives.
        CompanySearchPresenter monitorPresenter = new CompanySearchPresenter<>();
        // The callback is bound to this presenter before submitMonitor runs, so a success turns
        // the label into its monitored style and sets isMonitor to 1.
        monitorPresenter.setMonitorCallback(new IDataCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                if (data != null) {
                    ToastUtils.showToast(getContext(), data.toString());
                    textView.setText("取消监控");
                    textView.setTextColor(getActivity().getResources().getColor(R.color.grey_color4));
                    textView.setBackgroundResource(R.drawable.bg_border_gray_999);
                    bean.setIsMonitor(1);

                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(getContext(), "监控失败");
            }
        });
        monitorPresenter.submitMonitor(companyId, getContext());
    }

    private void removeMonitor(String companyId, final TextView textView, final SBCompany.ListBean bean) {
        // The callback is set on the shared searchPresenter right before deleteRadar, so it
        // carries this row's label and bean. On success it restores the unmonitored style and sets
        // isMonitor to 0.
        searchPresenter.setRadarCallback(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (data != null) {
                    ToastUtils.showToast(getContext(), data.toString());
                    textView.setText("加入监控");
                    textView.setTextColor(getActivity().getResources().getColor(R.color.tab_select));
                    textView.setBackgroundResource(R.drawable.bg_border_yellow_999);
                    bean.setIsMonitor(0);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(getContext(), "取消监控失败");
            }
        });
        searchPresenter.deleteRadar(companyId, getContext());
    }

    public interface IAddRadarResult {
        /**
         * viewMonitor calls this with true after monitoring succeeds, but only when the host is a
         * SearCompanyActivity.
         */
        public void onResult(Boolean added);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result marks the row at the "postion" extra (default 0) as monitored and redraws
        // only that row.
        if (resultCode == getActivity().RESULT_OK) {
            int postion = data.getIntExtra("postion", 0);
            companies.get(postion).setIsMonitor(1);
            inquiryAdapter.notifyItemChanged(postion);

        }
    }

    /**
     * Like addMonitor, this uses a fresh presenter. On success it switches the label and icon,
     * marks the bean as monitored and tells the host through radarResultListener when one is
     * attached. A failure is silent.
     */
    private void viewMonitor(String companyId, final TextView textView, final ImageView imageView, final SBCompany.ListBean bean) {
        CompanySearchPresenter monitorPresenter = new CompanySearchPresenter<>();
        monitorPresenter.setMonitorCallback(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (data != null) {
                    ToastUtils.showToast(getContext(), data.toString());
                    textView.setText("查看监控");
                    imageView.setImageResource(R.mipmap.comlist_check_monito);
                    bean.setIsMonitor(1);
                    if (radarResultListener != null) {
                        radarResultListener.onResult(true);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
        monitorPresenter.submitMonitor(companyId, getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searcompany;
    }

    private void handleCompany(SBCompany sbCompany) {
        resetScrollPosition();
        // A null response or a null list shows a failure toast and leaves the list, pageNo and
        // needsRefresh unchanged.
        if (sbCompany != null && sbCompany.getList() != null) {
            needsRefresh = false;
            // In append mode, an empty page marks the end of the data; otherwise the rows are
            // added after the existing ones. In refresh mode the list is replaced, an empty result
            // also sets the empty view, and the total count text is updated.
            if (loadingMore) {
                if (sbCompany.getList().size() == 0) {
                    mRecyclerView.setNoMore(true);
                } else {
                    companies.addAll(sbCompany.getList());
                }
            } else {
                if (sbCompany.getList().size() == 0) {
                    mRecyclerView.setEmptyView(mEmptyView);
                    companies.clear();
                } else {
                    companies.clear();
                    companies.addAll(sbCompany.getList());
                }
                data_nub_txt.setText("" + sbCompany.getCount());
            }
            adapter.getInnerAdapter().notifyDataSetChanged();
            // pageNo advances after every non-null response, empty pages included. For example,
            // refresh sets pageNo to 1 and the response leaves it at 2. A load-more then asks for
            // page 2 and leaves 3.
            pageNo++;

        } else {
            Toast.makeText(getContext(), "搜索失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getFilterData(Object filterData) {
        // The data is cached even when it is null. A null clears the cache, so the next filter tap
        // reloads the data through the presenter.
        pendingData = filterData;
        if (pendingData != null) {
            // Marks the cache as matching the current keyword before forwarding it to the filter
            // side.
            hasKeyChange = false;
            EventBus.getDefault().post(new Pair(new FilterCondition(FRAGMENT_TAG, 16), pendingData));
        }
    }

    @Override
    public void onError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(GHolder<FilterCommand> filterCondition) {
        // Only commands of type 16 are handled; events of any other type are ignored.
        if (filterCondition != null && filterCondition.getValue().type == 16) {
            // status 16 clears the filter, 32 applies the selected entries
            if (filterCondition.getValue().status == 16) {
                filterText = "";
            } else if (filterCondition.getValue().status == 32) {
                List<SelectedEntity> filterData = filterCondition.getValue().selectedList;
                // Each selected entry becomes one name-to-text pair. A repeated name keeps the
                // last text, and a null text becomes the string "null". For example, entries
                // (area, north) and (size, big) give {"area":"north","size":"big"}, with no fixed
                // key order.
                Map<String, String> maps = new HashMap<>();
                for (int i = 0; i < filterData.size(); i++) {
                    maps.put(filterData.get(i).name, "" + filterData.get(i).text);
                }
                filterText = new Gson().toJson(maps);
                // The keyword that arrives with an applied filter replaces the current one before
                // the search reruns.
                keyword = filterCondition.getValue().keyword;
            }
            // While the list is hidden, the search is deferred by setting needsRefresh.
            // handleCompany clears that flag once a non-null response arrives.
            if (visible) {
                showLoading();
                refreshData();
            } else {
                needsRefresh = true;
            }
        }

    }

    private void openIntelligentCheck(String id) {
        Boolean isShow = false;
        // The loop scans the whole account list. The first check screen opens if any entry
        // matches, otherwise the second one opens, and both receive company_id.
        for (String data : LoginActivity.accountList) {
            if (data.equals("查看新版报告")) {
                isShow = true;
            }
        }
        if (isShow) {
            Intent intent = new Intent(getActivity(), IntelligentCheckActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("company_id", id);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), IntelligentCheckActivity1.class);
            Bundle bundle = new Bundle();
            bundle.putString("company_id", id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the shared search presenter through disposeAll before the parent's onDestroy
        // runs.
        searchPresenter.disposeAll();
        super.onDestroy();
    }

}
