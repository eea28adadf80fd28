/*
 * Screen where the user types or picks a search keyword: it lists stored history for the current
 * search type, offers keyword suggestions while typing, and hands the chosen keyword to the
 * matching result screen. initViews wires the input, clear and cancel listeners and reads the
 * search type and selected index from the Intent. initData sets the hint, loads history from
 * SearchHistoryDb, and connects both adapters and the suggestion presenter. The enter or search
 * key, a history row and a suggestion row all go through saveHistoryAndSearch, which stores the
 * keyword, starts the next activity and finishes this one.
 */
package com.braderex.yunapp.search;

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
import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.common.db.SearchHistoryDb;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.view.decoration.DividerItemDecoration;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.adapter.SearchAssociationAdapter;
import com.braderex.yunapp.search.adapter.SearchHistoryAdapter;
import com.braderex.yunapp.search.bean.AssociationBean;
import com.braderex.yunapp.search.presenter.AssociationPresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.IntellectualTransactionActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 如果搜索类型是10 表示智慧交易     11 表示精确搜索专利
 */

public class SearchHistoryActivity extends BaseActivity {

  /**
   * Intent key for the search type; a missing value defaults to 2.
   */
  public static final String EXTRA_TYPE = "type";

  @BindView(R.id.yun_search_view)
  public EditText mSearchView;
  @BindView(R.id.tv_cancel)
  public TextView tv_cancel;

  @BindView(R.id.search_history_rc)
  public RecyclerView searchHistoryRc;
  @BindView(R.id.iv_clear_all)
  public ImageView iv_clear_all;
  @BindView(R.id.img_searchtext_delete)
  public ImageView imgSearchTextDelete;

  @BindView(R.id.recylerview_association)
  public RecyclerView recylerview_association;
  @BindView(R.id.ll_history)
  public LinearLayout ll_history;
  @BindView(R.id.rel_history_title)
  public RelativeLayout relHistoryTitle;

  private SearchHistoryAdapter historyAdapter;
  private SearchAssociationAdapter associationAdapter;
  /**
   * Passed unchanged to IntellectualTransactionActivity, both as an int and as a string; -1 when
   * the caller sent none.
   */
  private int selectedIndex = -1;
  /**
   * Same list object the history adapter displays, so clear, delete and the history query change
   * it in place and then call notifyDataSetChanged.
   */
  private List<SearchHistory> historyList = new ArrayList<>();

  private AssociationPresenter associationLoader = new AssociationPresenter();

  private List<AssociationBean> associationList = new ArrayList<>();//联想关键词列表
  /**
   * Latest text in the search box, kept by the text watchers and handed to the suggestion adapter
   * when results arrive.
   */
  private String currentKeyword;
  /**
   * Selects the hint, scopes history queries, clears and saves, and picks the result screen;
   * overwritten from the Intent in initViews.
   */
  private int     searchType     = 2;


  @Override public void initViews() {
    searchHistoryRc.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    searchHistoryRc.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL));
    recylerview_association.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    iv_clear_all.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Deletes only history rows of the current searchType; on success the local list is
        // emptied and the title row hidden, while an error leaves the screen unchanged.
        SearchHistoryDb.clearHistory(getApplicationContext(), searchType, new IQueryCallback() {
          @Override public void onSuccess(Object data) {
            onCleared((Integer) data);
          }

          @Override public void onError(String errmsg) {

          }

          public void onCleared(Integer data) {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            relHistoryTitle.setVisibility(View.GONE);
          }
        });
      }
    });
    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        NumberUtils.hideSoftInput(getApplicationContext(), mSearchView);
        finish();
      }
    });

    mSearchView.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View view, int i, KeyEvent event) {
        // Only key-up events are handled, so one press starts one search rather than one on
        // key-down and another on key-up.
        switch (event.getAction()){
          case KeyEvent.ACTION_UP:
            // enter or search key
            if (i == 66 || i == 84) {
              String keyword = mSearchView.getText().toString();
              mSearchView.setSelection(keyword.length());
              // Empty input returns true to consume the key and shows a prompt instead of
              // searching; every other case returns false, so the EditText still processes the
              // key.
              if (StringUtils.isEmpty(keyword)) {
                ToastUtils.showToast(getApplicationContext(), "请输入搜索关键字");
                return true;
              }
              saveHistoryAndSearch(keyword);
            }
        }

        return false;
      }
    });
    searchType = getIntent().getIntExtra(EXTRA_TYPE, 2);
    selectedIndex = getIntent().getIntExtra("which_selected", -1);
    // Suggestions are only wired for types other than 10 and 11; for those two types the
    // suggestion list never fills.
    if(searchType!=10&&searchType!=11) {
      mSearchView.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
          LogUtil2.log("afterTextChanged", s.toString());
          // Emptying the field makes the history block visible again, undoing the hide that
          // happens when suggestions arrive.
          if (!StringUtils.isEmpty(s.toString())) {
            currentKeyword = s.toString();
            associationLoader.loadAssociations(s.toString(), "2", getApplicationContext());
          } else {
            ll_history.setVisibility(View.VISIBLE);
          }
        }
      });
    }

    imgSearchTextDelete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mSearchView.setText("");
      }
    });
    // Registered for every search type: keeps currentKeyword in step with the text and shows the
    // delete icon only while the field holds at least one character.
    mSearchView.addTextChangedListener(new TextWatcher() {


      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
        imgSearchTextDelete.setVisibility(View.INVISIBLE);
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentKeyword = s.toString();
      }

      @Override public void afterTextChanged(Editable s) {

        if (s.length() > 0) {
          imgSearchTextDelete.setVisibility(View.VISIBLE);
        } else {
          imgSearchTextDelete.setVisibility(View.INVISIBLE);
        }
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_search_history_layout;
  }

  @Override public void initData() {
    if (getIntent() != null) {
      // Types not listed here keep the layout's default hint.
      switch (searchType) {
        case 2:
          mSearchView.setHint("请输入您要查询的商标名称");
          break;
        case 3:
          mSearchView.setHint("请输入您要查询的专利名称/申请号");
          break;
        case 4:
          mSearchView.setHint("请输入您要查询的版权名称/登记号");
          break;
        case 6:
          mSearchView.setHint("请输入您要查询的域名");
          break;
        case 10:
          mSearchView.setHint("请输入商标、专利名称");
          break;
        case 11:
          mSearchView.setHint("请输入您要查询的专利名称/申请号");
          break;
      }
    }
    historyAdapter = new SearchHistoryAdapter(getApplicationContext(), historyList);
    searchHistoryRc.setAdapter(historyAdapter);
    // The query is asynchronous and appends to historyList, so the adapter created just above must
    // already be holding that same list.
    SearchHistoryDb.queryHistory(getApplicationContext(), new IQueryCallback() {
      @Override public void onSuccess(Object data) {

        showHistories((List<SearchHistory>) data);
      }

      @Override public void onError(String errmsg) {

      }

      public void showHistories(List<SearchHistory> showHistories) {
        if (showHistories != null) {
          // A non-empty result shows the clear-all icon, an empty one hides the history title row,
          // and a null result changes nothing.
          if (showHistories.size() > 0) iv_clear_all.setVisibility(View.VISIBLE);
          else relHistoryTitle.setVisibility(
              View.GONE);//如果没有历史搜索纪录的中 将历史记录的标题去除
          historyList.addAll(showHistories);
          historyAdapter.notifyDataSetChanged();
        }
      }
    }, searchType);

    historyAdapter.setOnDelClickListener(new SearchHistoryAdapter.IOnDelClick() {
      @Override public void onDelClick(final int position) {
        // The row is captured before the asynchronous delete, so the callback removes this object
        // and not whatever sits at that position later.
        final SearchHistory searchHistory = historyList.get(position);
        SearchHistoryDb.deleteHistory(getApplicationContext(), searchHistory,new IQueryCallback() {
          @Override public void onSuccess(Object data) {
            onDeleted((Integer) data);
          }

          @Override public void onError(String errmsg) {

          }

          public void onDeleted(Integer data) {
            // Removal by object rather than by index keeps it correct if positions shifted before
            // the callback ran.
            historyList.remove(searchHistory);
            if (historyList == null || historyList.size() == 0) {
              relHistoryTitle.setVisibility(View.GONE);
            }
            historyAdapter.notifyDataSetChanged();
          }
        });
      }
    });

    historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.IOnItemClick() {
      @Override public void onItemClick(int position) {
        SearchHistory history = historyList.get(position);
        String        name    = history.getName();
        saveHistoryAndSearch(name);
      }
    });
    associationAdapter = new SearchAssociationAdapter(getApplicationContext(), associationList);

    associationAdapter.setOnItemClickListener(new SearchAssociationAdapter.IOnItemClick() {
      @Override public void onItemClick(int position) {
        // Suggestions use the same save-and-search path as typed keywords, taking the suggestion's
        // businessName as the keyword.
        String keyword = associationList.get(position).businessName;
        saveHistoryAndSearch(keyword);
      }
    });
    recylerview_association.setAdapter(associationAdapter);

    // Each successful load hides the history block and replaces the whole suggestion list; a null
    // list or an error leaves the current suggestions on screen.
    associationLoader.setCallBack(new IListCallBack<AssociationBean>() {
      @Override public void onSuccess(List<AssociationBean> list) {
        if (list != null) {
          if (ll_history.isShown()) {
            ll_history.setVisibility(View.INVISIBLE);
          }

          associationList.clear();
          associationList.addAll(list);
          associationAdapter.setKeyword(currentKeyword);
          associationAdapter.notifyDataSetChanged();
        }
      }

      @Override public void onError(int errorCode, String errorMessage) {

      }
    });
  }

  @Override protected void onDestroy() {
    // Asks the presenter to dispose its loads before the activity is torn down.
    associationLoader.disposeAll();
    super.onDestroy();
  }

  /**
   * Saves the keyword with the current time and searchType, then navigates at once without waiting
   * for the save result, whose success and error are both ignored. For example, type 10 opens
   * IntellectualTransactionActivity with which_selected -1 and pitchOn "-1" when no index was
   * passed.
   */
  private void saveHistoryAndSearch(String name) {
    SearchHistory searchHistory = new SearchHistory();
    searchHistory.setName(name);
    searchHistory.setSearch_time(new Date().getTime());
    searchHistory.setType(searchType);
    SearchHistoryDb.saveHistory(getApplicationContext(), searchHistory, new IQueryCallback() {
      @Override public void onSuccess(Object data) {
        onSaved((Integer) data);
      }

      @Override public void onError(String errmsg) {

      }

      public void onSaved(Integer result) {
      }
    });
    NumberUtils.hideSoftInput(getApplicationContext(), mSearchView);
    if (searchType == 10) {
      Intent intent = new Intent(this, IntellectualTransactionActivity.class);
      intent.putExtra("keyword", name);
      intent.putExtra("which_selected", selectedIndex);
      intent.putExtra("pitchOn", "" + selectedIndex);
      intent.putExtra("search_type", "1");
      startActivity(intent);
    }else if(searchType==11) {
      Intent intent = new Intent(SearchHistoryActivity.this, SearchActivity.class);
      intent.putExtra("searchKey", name);
      // Type 11 always opens tab 2, which is the same tab type 3 gets through the subtraction
      // below.
      intent.putExtra("select_postion", 2);
      intent.putExtra("from_type", 1);
      startActivity(intent);
    }else {
      Intent intent = new Intent(SearchHistoryActivity.this, SearchActivity.class);
      intent.putExtra("searchKey", name);
      // The tab index is the type minus one: 2 gives 1, 4 gives 3 and 6 gives 5.
      intent.putExtra("select_postion", searchType - 1);
      intent.putExtra("from_type", 1);
      startActivity(intent);
    }
    // Finishing removes this screen from the back stack, so pressing back on the result screen
    // skips the input screen.
    SearchHistoryActivity.this.finish();
  }
}
