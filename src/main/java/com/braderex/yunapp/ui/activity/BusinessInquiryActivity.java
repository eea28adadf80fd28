/*
 * Runs a company search screen. A keyword from the intent or the search box goes to
 * CompanySearchPresenter one page at a time, and the callback set in initData fills the companies
 * list that BusinessInquiryAdapter shows in an LRecyclerView. Enter and pull-to-refresh reset
 * paging to page 1 and replace the list, while load-more appends; loadingMore and pageIndex carry
 * that state from request to response. Row taps open CompanyDetailInfoActivity after login and
 * permission checks. Each row's monitor button adds or cancels monitoring and then updates that
 * row in place, and submitted keywords are saved to search history.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.db.IQueryCallback;
import com.braderex.common.db.SearchHistoryDb;
import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.search.adapter.BusinessInquiryAdapter;
import com.braderex.yunapp.search.presenter.CompanySearchPresenter;
import com.braderex.yunapp.search.bean.SBCompany;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 搜索企业列表页
 */
public class BusinessInquiryActivity extends BaseActivity
{

    /**
     * Shows the total hit count of the latest page-1 search; load-more replies do not change it.
     */
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.img_searchtext_delete)
    public ImageView imgSearchtextDelete;

    /**
     * 取消按钮
     */
    @BindView(R.id.right_filter_text)
    public TextView right_filter_text;

    @BindView(R.id.empty_view)
    public View mEmptyView;//列表为空视图
    @BindView(R.id.list_view)
    public LRecyclerView mRecyclerView;
    private BusinessInquiryAdapter adapter;
    /**
     * The adapter holds a reference to this list, and handleSearchResult clears or extends this
     * same list before notifying the inner adapter. Replacing it with a new list would leave the
     * adapter showing the old one.
     */
    private List<SBCompany.ListBean> companies = new ArrayList<SBCompany.ListBean>();
    /**
     * Monitor flag (1 means monitored) of the row last tapped or toggled; both listeners overwrite
     * it before they use it.
     */
    public int isMonitor = 0;
    /**
     * Intent extra keys: EXTRA_FROM_TYPE and EXTRA_DEFAULT_KEYWORD are read into fields, and
     * EXTRA_SHOW_DEFAULT decides whether the search box is pre-filled.
     */
    public static final String EXTRA_FROM_TYPE = "from_type";
    public static final String EXTRA_SHOW_DEFAULT = "show_default";
    public static final String EXTRA_DEFAULT_KEYWORD = "default_keyword";

    /**
     * Single presenter for list searches; the company callback registered in initData receives
     * every refreshList and loadMore reply.
     */
    private CompanySearchPresenter searchPresenter = new CompanySearchPresenter();

    //搜索框
    @BindView(R.id.yun_search_view)
    public EditText mSearchView;

    /**
     * Wraps the adapter so LRecyclerView can add its refresh header and load-more footer; data
     * changes are announced through getInnerAdapter.
     */
    protected LRecyclerViewAdapter lRecyclerAdapter;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_business_inquiry;
    }

    @Override
    protected boolean useEventBus()
    {
        return false;
    }

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @Override
    public void initView()
    {
        setStatusBarTransparent(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        Intent intent = getIntent();
        // A "key" extra takes priority over "searchKey" and is the only intent path that writes a
        // history entry.
        String key = getIntent().getStringExtra("key");
        if (intent.getExtras() != null)
        {
            searchKey = intent.getStringExtra("searchKey");
            fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0);
            defaultKeywordType = intent.getIntExtra(EXTRA_DEFAULT_KEYWORD, -1);

            if (key != null)
            {
                searchKey = key;
                //保存搜索记录,新增
                saveSearchHistory(searchKey, searchType);
            }
            // With EXTRA_SHOW_DEFAULT absent or 0 the keyword is shown in the box; any other value
            // leaves the box empty while searchKey still holds the keyword for the first search.
            if (intent.getIntExtra(EXTRA_SHOW_DEFAULT, 0) == 0)
            {
                mSearchView.setText(searchKey);
            }
            mSearchView.setSelection(mSearchView.getText().length());//光标移动到文字末端

        }

        //在搜索框禁止输入空格和换行

        InputFilter filter = new InputFilter()
        {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                // Returning an empty string rejects the insertion and null keeps it; only an
                // insertion that is exactly one space or one newline is rejected, so pasted text
                // with inner spaces is kept.
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) return "";
                return null;
            }
        };
        // setFilters replaces any filters the layout declared for this box.
        mSearchView.setFilters(new InputFilter[]{filter});
        mSearchView.setOnKeyListener(new View.OnKeyListener()
        {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Acts only on key release, so one press and release of Enter starts one search,
                // not two.
                switch (event.getAction())
                {
                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
                        {
                            defaultKeywordType = -1;
                            String key = mSearchView.getText().toString();
                            mSearchView.setSelection(key.length());//光标移动到文字末端

                            // An empty box shows a hint and consumes the key without searching or
                            // saving history.
                            if (StringUtils.isEmpty(key))
                            {
                                ToastUtils.show(getApplicationContext(), "请输入搜索关键字");
                                return true;
                            }
                            searchKey = key;
                            //点击搜索,保存到搜索记录
                            saveSearchHistory(key, searchType);
                            NumberUtils.hideKeyboard(BusinessInquiryActivity.this, mSearchView);
                            refreshList();

                        }
                        break;

                    default:
                        break;
                }
                // A successful search also falls through to false, so the key event is not
                // reported as consumed.
                return false;
            }
        });
        imgSearchtextDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mSearchView.setText("");
            }
        });

        mSearchView.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // The delete icon is hidden before every edit and shown again in afterTextChanged
                // only if text remains; for example, deleting the last character leaves it hidden.
                imgSearchtextDelete.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Keeps searchKey equal to the box text on every edit, so pull-to-refresh and
                // load-more use what is typed even before Enter is pressed.
                searchKey = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s.length() > 0)
                {
                    imgSearchtextDelete.setVisibility(View.VISIBLE);
                }
                else
                {
                    imgSearchtextDelete.setVisibility(View.INVISIBLE);
                }
            }
        });




        right_filter_text.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {


                // Cancel hides the keyboard and closes the screen without searching.
                NumberUtils.hideKeyboard(getApplicationContext(), v);
                finish();


            }


        });

        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(this));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the keyword as it is now, which comes from the intent; later
        // searches do not pass a new keyword to it here.
        adapter = new BusinessInquiryAdapter(this, companies, searchKey);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                refreshList();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                loadMore();
            }
        });
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, final int position)
            {
                // position indexes companies directly, and the row's id and monitor flag are read
                // before the login check.
                final String id = companies.get(position).getId();
                isMonitor = companies.get(position).getIsMonitor();

                if (checkLoginStatus(false))
                {
                    //检查是否有权限查看
                    Boolean isSearch = false;
                    // Viewing details requires the exact entry "企业详情查看" in
                    // LoginActivity.accountList; the loop keeps scanning after a match, but the
                    // result is the same.
                    for (String account : LoginActivity.accountList)
                    {
                        if (account.equals("企业详情查看"))
                        {
                            isSearch = true;
                        }
                    }

                    //有权限
                    if (isSearch)
                    {

                        // Rows without an id cannot open details and get a message instead.
                        if (!StringUtils.isEmpty(id))
                        {
                            Intent intent = new Intent(BusinessInquiryActivity.this, CompanyDetailInfoActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("isMonitor", isMonitor);
                            intent.putExtra("position", position);
                            intent.putExtra("companyName", companies.get(position).getOrgName());
                            intent.putExtra("orgNameSimple", companies.get(position).orgNameSimple);
                            intent.putExtra("bgPos", adapter.getColorIndex(position));
                            // The row's position and colour index travel with the company data,
                            // and request code 1 identifies this launch when a result is returned.
                            startActivityForResult(intent, 1);
                        }
                        else
                        {
                            ToastUtils.show(BusinessInquiryActivity.this, "该企业数据正在更新中，暂时无法查看详情");
                        }
                    }
                    else
                    {
                        ToastUtils.show(BusinessInquiryActivity.this, "您当前暂时不能使用企业详情查看功能!");
                    }

                }
            }
        });

        //加入监控
        adapter.setOnAddMonitorClickListener(new BusinessInquiryAdapter.OnAddMonitorClickListener()
        {
            @Override
            public void onAddMonitorClick(SBCompany.ListBean item, TextView btn, int pos)
            {
                final String id = item.getId();
                isMonitor = item.getIsMonitor();

                // Only a flag of exactly 1 counts as monitored; 0 or any other value sends an add
                // request.
                if (isMonitor == 1)
                {
                    //如果已经监控,那么取消
                    cancelMonitor(id, btn, item);
                }
                else
                {
                    addMonitor(id, btn, item);
                }
            }
        });

        // Starts the first search with the intent keyword; when the intent has no extras,
        // searchKey is still null here.
        refreshList();
    }

    @Override
    public void initData()
    {
        searchPresenter.setCompanyCallback(new IDataCallBack<SBCompany>()
        {
            @Override
            public void onSuccess(SBCompany result)
            {
                handleSearchResult(result);
            }

            public void handleSearchResult(SBCompany result)
            {
                // Ends the spinner before the reply is inspected, so a failed or empty reply still
                // clears it.
                stopRefreshing();
                MobclickAgent.onEvent(BusinessInquiryActivity.this, "qiyesousuo");
                // A null reply or list keeps the current rows and leaves pageIndex unchanged, so
                // the next load-more asks for the same page again.
                if (result == null || result.getList() == null)
                {
                    Toast.makeText(BusinessInquiryActivity.this, "搜索失败", Toast.LENGTH_LONG).show();
                    return;
                }

                // loadingMore was set by the call that sent this request and decides whether rows
                // are appended or replaced.
                if (loadingMore)
                {
                    if (result.getList().size() == 0)
                    {
                        // An empty page during load-more marks the end of the data through
                        // setNoMore; the rows stay as they were.
                        mRecyclerView.setNoMore(true);
                    }
                    else
                    {
                        companies.addAll(result.getList());
                    }


                }
                else
                {
                    // On a refresh the empty view is registered before the list is cleared, and
                    // the total count is updated only on this path.
                    if (result.getList().size() == 0)
                    {

                        //显示空页面
                        mRecyclerView.setEmptyView(mEmptyView);
                        companies.clear();
                    }
                    else
                    {
                        companies.clear();
                        companies.addAll(result.getList());
                    }

                    totalCount = result.getCount();
                    data_nub_txt.setText(totalCount.toString());
                }
                lRecyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                // pageIndex advances after every handled reply. For example, refreshList asks for
                // page 1 and leaves it at 2, and loadMore then asks for 2 and leaves 3; an empty
                // load-more page still advances it.
                pageIndex++;
            }

            @Override
            public void onError(int errorCode, String errMsg)
            {
                // Errors keep the current rows and pageIndex and only switch the empty view on;
                // the same analytics event as on success is logged.
                stopRefreshing();
                MobclickAgent.onEvent(BusinessInquiryActivity.this, "qiyesousuo");
                //显示空页面
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });
    }

    /**
     * 加入监控
     */
    private void addMonitor(final String id, final TextView btn, final SBCompany.ListBean item)
    {
        // Each request gets its own presenter, so its callback stays bound to this row's button
        // and item even when another row is tapped before the reply.
        CompanySearchPresenter monitorPresenter = new CompanySearchPresenter();
        monitorPresenter.setMonitorCallback(new IDataCallBack()
        {
            @Override
            public void onSuccess(Object result)
            {
                // A null reply changes nothing. A non-null reply's text is shown as the message,
                // and the button switches to the cancel style.
                if (result != null)
                {
                    ToastUtils.show(BusinessInquiryActivity.this, result.toString());
                    //加入监控成功,直接更新
                    btn.setText("取消监控");
                    btn.setTextColor(getResources().getColor(R.color.grey_color4));
                    btn.setBackgroundResource(R.drawable.bg_border_gray_999);
                    // Setting the item's flag sends the next tap on this row to cancelMonitor; the
                    // list itself is not re-notified.
                    item.setIsMonitor(1);
                }


            }


            @Override
            public void onError(int errorCode, String errMsg)
            {
                ToastUtils.show(BusinessInquiryActivity.this, "监控失败");
            }
        });
        monitorPresenter.submitMonitor(id, this);

    }

    /**
     * 取消监控
     */
    private void cancelMonitor(final String id, final TextView btn, final SBCompany.ListBean item)
    {

        // A separate presenter per request here too, with the radar callback and deleteRadar as
        // the cancel route.
        CompanySearchPresenter radarPresenter = new CompanySearchPresenter();
        radarPresenter.setRadarCallback(new IDataCallBack()
        {
            @Override
            public void onSuccess(Object result)
            {
                if (result != null)
                {
                    ToastUtils.show(BusinessInquiryActivity.this, result.toString());
                    //如果取消监控成功,直接更新
                    btn.setText("加入监控");
                    btn.setTextColor(getResources().getColor(R.color.tab_select));
                    btn.setBackgroundResource(R.drawable.bg_border_yellow_999);
                    // Resetting the flag to 0 sends the next tap on this row to addMonitor.
                    item.setIsMonitor(0);
                }


            }


            @Override
            public void onError(int errorCode, String errMsg)
            {
                ToastUtils.show(BusinessInquiryActivity.this, "取消监控失败");
            }
        });
        radarPresenter.deleteRadar(id, this);


    }


    /**
     * Keyword for every list request; it is set from the intent, by the TextWatcher and on Enter.
     */
    protected String searchKey;
    /**
     * History type stored with each saved keyword; nothing in this class changes it from 1.
     */
    private int searchType = 1;
    private int fromType = 0;
    /**
     * -1 when the extra is absent; a search submitted from the box resets it to -1.
     */
    private int defaultKeywordType = -1;
    protected Integer totalCount = 0;
    /**
     * Set by loadMore and cleared only by refreshList; decides whether a reply appends rows or
     * replaces them.
     */
    protected boolean loadingMore = false;
    /**
     * One-based number of the next page to request.
     */
    protected Integer pageIndex = 1;

    /**
     * Closes the refresh header or load-more footer and then hides the loading indicator; both
     * search callbacks call it first.
     */
    protected void stopRefreshing()
    {
        if (mRecyclerView != null && !loadingMore)
        {
            mRecyclerView.refreshComplete(0);//关闭刷新状态
        }
        else if (loadingMore)
        {
            mRecyclerView.refreshComplete(0);
        }
        hideLoading();
    }

    private void saveSearchHistory(String key, int searchType)
    {
        // Each save builds a new entry with the keyword, the current time in milliseconds and the
        // type. The database call reports back through the callback below, which ignores both the
        // result and the error.
        SearchHistory processHistory = new SearchHistory();
        processHistory.setName(key);
        processHistory.setSearch_time(new Date().getTime());
        processHistory.setType(searchType);
        //包含入库操作
        SearchHistoryDb.saveHistory(getApplicationContext(), processHistory, new IQueryCallback<Integer>()
        {
            @Override
            public void onSuccess(Integer result)
            {
                handleSaveResult(result);
            }

            public void handleSaveResult(Integer result)
            {

            }

            @Override
            public void onError(String error)
            {

            }
        });
    }

    protected void refreshList()
    {
        // Clearing loadingMore before the request makes the reply replace the list instead of
        // appending, and page 1 restarts paging.
        loadingMore = false;
        pageIndex = 1;
        searchPresenter.searchCompany(searchKey, pageIndex.toString(), "10", "", this);
    }

    protected void loadMore()
    {
        // pageIndex is not changed here; it already points at the next page because each handled
        // reply advanced it.
        loadingMore = true;
        searchPresenter.searchCompany(searchKey, pageIndex.toString(), "10", "", this);
    }


}
