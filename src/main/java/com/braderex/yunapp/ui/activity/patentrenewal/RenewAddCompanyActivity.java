/*
 * Lets the user search company names and add the chosen one for patent renewal, returning it to
 * the caller. Each text change that is not empty sends the text to an association search, and its
 * results replace the shared list shown by the adapter. Tapping a suggestion sends that name to
 * the company presenter. On success, the name goes back in the result intent and the screen
 * closes. Callbacks are registered in initData, so they are in place only after the views are set
 * up.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.CompanyPresenter;
import com.braderex.yunapp.search.bean.AssociationBean;
import com.braderex.yunapp.search.presenter.AssociationPresenter;
import com.braderex.yunapp.search.adapter.SearchAssociationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增专利续费名称的页面
 */

public class RenewAddCompanyActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.edittext_search_company)
    public EditText edittextSearchCompany;
    @BindView(R.id.recylerview_association_company)
    public RecyclerView recylerViewAssociationCompany;

    /**
     * Shared with the adapter: it is mutated in place and never replaced, so the adapter keeps
     * seeing current results.
     */
    private List<AssociationBean> companyList = new ArrayList<>();
    private SearchAssociationAdapter adapter;
    private AssociationPresenter searchService = new AssociationPresenter();
    private CompanyPresenter presenter = new CompanyPresenter();
    /**
     * Set on tap and read again in the add-company success callback, which fills the returned
     * "companyName" extra.
     */
    private String selectedCompanyName = "";
    /**
     * Last non-empty query, given to the adapter when results arrive so it can mark the matched
     * text.
     */
    private String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addcompany_renew;
    }

    @Override
    public void initViews() {
        //友盟埋点
        MobclickAgent.onEvent(this, "zhuanlixufeimingchengctivity");
        tvCancel.setOnClickListener(this);
        recylerViewAssociationCompany.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //搜索
        edittextSearchCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field sends no request and leaves the previous suggestions on
                // screen.
                if (!StringUtils.isEmpty(editable.toString())) {
                    searchKeyword = editable.toString();
                    // Each keystroke that leaves text starts a new lookup, and results are applied
                    // in whatever order they return.
                    searchService.loadAssociations(editable.toString(), "2", getApplicationContext());
                }
            }
        });
    }

    @Override
    public void initData() {
        adapter = new SearchAssociationAdapter(getApplicationContext(), companyList);
        recylerViewAssociationCompany.setAdapter(adapter);
        //选中item之后的回调
        adapter.setOnItemClickListener(new SearchAssociationAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position indexes companyList, so it is valid only while the adapter shows
                // that same list.
                selectedCompanyName = companyList.get(position).businessName;
                presenter.addCompany(getApplicationContext(), selectedCompanyName);
            }
        });
        //返回之后的数据
        presenter.setAddCompanyCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // A null success payload shows nothing and keeps the screen open.
                if (o != null) {
                    ToastUtils.show(getApplicationContext(), o.toString());
                    Intent intent = new Intent();
                    intent.putExtra("companyName", selectedCompanyName);
                    // Caller receives RESULT_OK and reads the name from the "companyName" extra.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                // Shows the server message; the code expects strMsg to be non-null.
                ToastUtils.show(getApplicationContext(), strMsg.toString());
            }
        });

        //联想
        searchService.setCallBack(new IListCallBack<AssociationBean>() {
            @Override
            public void onSuccess(List<AssociationBean> list) {
                // A null list keeps the old suggestions; an empty list clears them.
                if (list != null) {
                    companyList.clear();
                    companyList.addAll(list);
                    adapter.setKeyword(searchKeyword);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending search requests so that no callback touches the adapter after
        // destruction.
        if (searchService != null) {
            searchService.disposeAll();
        }

    }

}
