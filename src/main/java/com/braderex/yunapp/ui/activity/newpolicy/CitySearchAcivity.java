/*
 * Searches the city names handed over by the list screen and returns the one the user taps.
 * initViews reads the CityListBean from the "cityData" extra. Each text change calls filterCities,
 * which rebuilds searchResults from the names containing the typed text and pushes them to
 * CitySearchAdapter. A tap on a result finishes with RESULT_OK and a "resultCity" extra holding
 * the name exactly as listed, including the C forms.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CityListBean;
import com.braderex.yunapp.ui.adapter.newpolicy.CitySearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAcivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.yun_search_view2)
    public EditText yun_search_view2;
    @BindView(R.id.recycler_search_city)
    public RecyclerView recycler_search_city;
    @BindView(R.id.img_searchtext_delete)
    public ImageView img_searchtext_delete;

    private Intent intent;
    private String searchText = "";
    private CityListBean cityListBean;//接口返回的城市列表bean数据
    /**
     * One list instance is shared with the adapter; filterCities clears and refills it in place.
     */
    private List<String> searchResults = new ArrayList<>();
    private CitySearchAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_search;
    }

    @Override
    public void initViews() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intent = getIntent();
        if (intent != null) {
            cityListBean = (CityListBean) intent.getSerializableExtra("cityData");
        }

        yun_search_view2.setFocusable(true);
        yun_search_view2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides the clear icon before every change; onTextChanged shows it again only when
                // text remains.
                img_searchtext_delete.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
                // Both branches filter. Empty text yields an empty result list rather than every
                // city.
                if (searchText.length() > 0) {
                    img_searchtext_delete.setVisibility(View.VISIBLE);
                    filterCities(searchText);
                } else if (searchText.length() == 0) {
                    filterCities(searchText);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //删除键
        img_searchtext_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which clears the results as well.
                yun_search_view2.setText("");
                img_searchtext_delete.setVisibility(View.INVISIBLE);
            }
        });


        // 设置布局管理器
        recycler_search_city.setLayoutManager(new LinearLayoutManager(CitySearchAcivity.this));
        adapter = new CitySearchAdapter(this, searchResults);
        recycler_search_city.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    /**
     * 按关键字筛选城市列表
     *
     * @param filterString 关键字过滤数据
     */
    private void filterCities(String filterString) {
        // An empty filter clears the results: the check runs on the first entry and breaks out.
        // Matching is a plain substring test on areaName, so a renamed entry matches only through
        // its C form. For example, typing 沙 finds C沙, but typing 长 does not.
        searchResults.clear();
        // Without a bean, for instance when the extra is missing, every search shows no results.
        if (cityListBean != null) {
            for (int i = 0; i < cityListBean.citys.size(); i++) {
                if (!filterString.equals("") && cityListBean.citys.get(i).areaName.contains(filterString)) {
                    searchResults.add(cityListBean.citys.get(i).areaName);
                } else if (filterString.equals("")) {
                    searchResults.clear();
                    break;
                }
            }
        }
        adapter.setData(searchResults);
        // The listener is set again on each filter run. It reads the name from the adapter's list
        // at the tapped position.
        adapter.setOnItemClickListener(new CitySearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<String> data, int pos) {
                String aimCity = data.get(pos);

                Intent resultIntent = new Intent();
                resultIntent.putExtra("resultCity", aimCity);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }
}
