/*
 * Runs a search screen that shows stored search history and live keyword suggestions, and passes
 * any chosen keyword on to SearchActivity. initViews wires listeners on the input field and
 * buttons. initData builds the adapters, loads history through SearchHistoryDb, and registers the
 * callback through which AssociationPresenter returns suggestions. Typing non-empty text requests
 * suggestions; when the result arrives, the history block is hidden and the suggestion list is
 * filled, and clearing the text shows history again. The enter or search key and a suggestion tap
 * both go through saveAndSearch, while a history tap starts the same search without saving.
 */
package com.braderex.yunapp.search.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.db.IQueryCallback;
import com.braderex.common.db.SearchHistoryDb;
import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.decoration.DividerItemDecoration;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.SearchActivity;
import com.braderex.yunapp.search.adapter.SearchAssociationAdapter;
import com.braderex.yunapp.search.adapter.SearchHistoryAdapter;
import com.braderex.yunapp.search.adapter.SearchHistoryTechAdapter;
import com.braderex.yunapp.search.bean.AssociationBean;
import com.braderex.yunapp.search.presenter.AssociationPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TechSearchHistoryActivity extends BaseActivity {
    /**
     * Passed both to the history query in initData and to the clear-all call.
     */
    private static final int HISTORY_LIMIT = 5;
    @BindView(R.id.iv_clear_all)
    public ImageView iv_clear_all;
    @BindView(R.id.search_history_rc)
    public RecyclerView searchHistoryRc;
    @BindView(R.id.yun_search_view)
    public EditText mSearchView;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.recylerview_association)
    public RecyclerView recylerview_association;
    @BindView(R.id.ll_history)
    public LinearLayout ll_history;
    @BindView(R.id.rel_history_title)
    public RelativeLayout relHistoryTitle;
    @BindView(R.id.img_searchtext_delete)
    public ImageView imgSearchTextDelete;
    @BindView(R.id.search_history_tech)
    public RecyclerView search_history_tech;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Never reassigned, only mutated in place; each change is followed by notifyDataSetChanged on
     * historyAdapter, which was built with this list.
     */
    private List<SearchHistory> historyList = new ArrayList<SearchHistory>();
    private AssociationPresenter associationLoader = new AssociationPresenter();
    private SearchAssociationAdapter associationAdapter;
    private List<AssociationBean> associationList = new ArrayList<AssociationBean>();
    /**
     * Written by both text watchers and handed to associationAdapter.setKeyword when suggestions
     * arrive; the second watcher's onTextChanged writes every text, so this can be an empty string
     * after the field is cleared.
     */
    private String searchKeyword;
    private SearchHistoryTechAdapter techHistoryAdapter;

    @Override
    public void initViews() {
        searchHistoryRc.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        searchHistoryRc.addItemDecoration(new DividerItemDecoration(1));
        search_history_tech.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recylerview_association.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        iv_clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the local list is emptied and the title row hidden; a failure is
                // silently ignored, leaving the list as shown.
                SearchHistoryDb.clearHistory(getApplicationContext(), HISTORY_LIMIT, new IQueryCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        onHistoryCleared((Integer) data);
                    }

                    @Override
                    public void onError(String message) {

                    }

                    // Plain helper of the anonymous callback, reached only through onSuccess.
                    public void onHistoryCleared(Integer data) {
                        historyList.clear();
                        historyAdapter.notifyDataSetChanged();
                        relHistoryTitle.setVisibility(View.GONE);
                    }
                });
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberUtils.hideSoftInput(getApplicationContext(), mSearchView);
                finish();
            }
        });
        mSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                switch (event.getAction()) {

                    case KeyEvent.ACTION_UP:

                        // Only the key-up of enter or search acts, so a single press never
                        // searches twice on its down and up events; every other key falls through
                        // to return false.
                        if (keyCode == KeyEvent.KEYCODE_ENTER
                                || keyCode == KeyEvent.KEYCODE_SEARCH) {


                            String keyWords = mSearchView.getText().toString();
                            // Moves the cursor to the end of the current text.
                            mSearchView.setSelection(keyWords.length());
                            // Empty input shows a toast and returns true, consuming the key;
                            // non-empty input searches and then still returns false.
                            if (StringUtils.isEmpty(keyWords)) {
                                ToastUtils.show(getApplicationContext(), "请输入搜索关键字");
                                return true;
                            }
                            saveAndSearch(keyWords);

                        }

                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // This watcher keeps the last non-empty text and asks for its suggestions, and shows the
        // history block again once the field is cleared.
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil2.debug("afterTextChanged", s.toString());
                // An empty string never triggers a suggestion request; the history block is made
                // invisible only later, in the suggestion callback in initData, not here.
                if (!StringUtils.isEmpty(s.toString())) {
                    searchKeyword = s.toString();
                    associationLoader.loadAssociations(s.toString(), "2", getApplicationContext());
                } else {
                    ll_history.setVisibility(View.VISIBLE);
                }
            }
        });
        imgSearchTextDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.setText("");
            }
        });
        // Second watcher for the clear icon: beforeTextChanged hides it on every edit, and
        // afterTextChanged shows it again only if text remains, e.g. deleting the last character
        // leaves it hidden.
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                imgSearchTextDelete.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKeyword = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imgSearchTextDelete.setVisibility(View.VISIBLE);
                } else {
                    imgSearchTextDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        historyAdapter = new SearchHistoryAdapter(getApplicationContext(), historyList);
        searchHistoryRc.setAdapter(historyAdapter);

        // Null data is ignored entirely; an empty list hides the title row, a non-empty one shows
        // the clear-all icon; rows are appended to historyList, not replacing it.
        SearchHistoryDb.queryHistory(getApplicationContext(), new IQueryCallback() {
            @Override
            public void onSuccess(Object data) {
                onHistoryLoaded((List<SearchHistory>) data);
            }

            @Override
            public void onError(String message) {

            }

            public void onHistoryLoaded(List<SearchHistory> data) {
                if (data != null) {
                    if (data.size() > 0) {
                        iv_clear_all.setVisibility(View.VISIBLE);
                    } else {
                        relHistoryTitle.setVisibility(View.GONE);
                    }
                    historyList.addAll(data);
                    historyAdapter.notifyDataSetChanged();
                }
            }
        }, HISTORY_LIMIT);
        historyAdapter.setOnDelClickListener(new SearchHistoryAdapter.IOnDelClick() {
            @Override
            public void onDelClick(int postion) {
                // The item is captured before the asynchronous delete, and removal by object at
                // onItemDeleted avoids removing whatever row sits at postion by the time the
                // callback runs.
                final SearchHistory historyItem = historyList.get(postion);
                SearchHistoryDb.deleteHistory(getApplicationContext(), historyItem, new IQueryCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        onItemDeleted((Integer) data);
                    }

                    @Override
                    public void onError(String message) {

                    }

                    public void onItemDeleted(Integer data) {
                        historyList.remove(historyItem);
                        if (historyList == null || historyList.size() == 0) {
                            relHistoryTitle.setVisibility(View.GONE);
                        }
                        historyAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int position) {
                SearchHistory historyItem = historyList.get(position);
                // Same extras as saveAndSearch, but the tapped keyword is not saved again.
                Intent intent = new Intent(TechSearchHistoryActivity.this, SearchActivity.class);
                intent.putExtra("select_postion", 4);
                intent.putExtra("searchKey", historyItem.getName());
                intent.putExtra("from_type", 1);
                startActivity(intent);
                finish();
            }
        });
        associationAdapter = new SearchAssociationAdapter(getApplicationContext(), associationList);
        associationAdapter.setOnItemClickListener(new SearchAssociationAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int position) {
                // The suggestion's businessName becomes the keyword, so it is saved to history
                // like typed text.
                String keyWord = associationList.get(position).businessName;
                saveAndSearch(keyWord);
            }
        });
        recylerview_association.setAdapter(associationAdapter);
        associationLoader.setCallBack(new IListCallBack<AssociationBean>() {
            @Override
            public void onSuccess(List<AssociationBean> data) {
                // A null result changes nothing; otherwise the suggestion list is replaced, not
                // appended, so results from an older keyword do not pile up.
                if (data != null) {
                    // isShown is true only if ll_history and all its ancestors are visible.
                    if (ll_history.isShown()) {
                        ll_history.setVisibility(View.INVISIBLE);
                    }
                    associationList.clear();
                    associationList.addAll(data);
                    associationAdapter.setKeyword(searchKeyword);
                    associationAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(int errCode, String errMessage) {

            }
        });
        techHistoryAdapter = new SearchHistoryTechAdapter(getApplicationContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_tech_history_layout;
    }

    @Override
    protected void onDestroy() {
        associationLoader.disposeAll();
        super.onDestroy();
    }

    /**
     * Builds a history row stamped with the current time in epoch milliseconds and type 5, then
     * starts SearchActivity and finishes without waiting for the save callback, whose result and
     * errors are ignored.
     */
    private void saveAndSearch(String keyWord) {
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setName(keyWord);
        searchHistory.setSearch_time(new Date().getTime());
        searchHistory.setType(5);
        SearchHistoryDb.saveHistory(getApplicationContext(), searchHistory, new IQueryCallback() {
            @Override
            public void onSuccess(Object data) {
                onSaved((Integer) data);
            }

            @Override
            public void onError(String message) {

            }

            public void onSaved(Integer data) {

            }
        });
        // The keyboard is hidden before this screen finishes, as the cancel button also does.
        NumberUtils.hideSoftInput(getApplicationContext(), mSearchView);
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("searchKey", keyWord);
        intent.putExtra("select_postion", 4);
        intent.putExtra("from_type", 1);
        startActivity(intent);
        finish();
    }
}
