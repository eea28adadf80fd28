/*
 * Shows a searchable, pageable list of technology projects with a right-side filter drawer. A
 * presenter fetches three things: pages of projects, which come back through onDataLoaded into
 * showProjects; filter options, which arrive through setFilterData; and province/city lists, which
 * arrive through the area callback set in initView. The fields pageIndex, keyword, filterJson and
 * isLoadMore hold the shared query state. Every new search, refresh or filter resets to page 1 in
 * replace mode, while pull-up loading keeps the page and appends. EventBus messages carrying a
 * province or city name trigger a fresh area lookup that refills the drawer.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ImageLoader;
import com.braderex.yunapp.event.MessageEvent;
import com.braderex.yunapp.view.ProjectView;
import com.braderex.yunapp.presenter.TechProjectPresenter;
import com.braderex.yunapp.util.HighlightUtils;
import com.braderex.yunapp.util.CommonUtils;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.yunapp.model.TechCityEntity;
import com.braderex.yunapp.model.TechnologyProject;
import com.braderex.yunapp.net.callback.DataCallback;
import com.braderex.yunapp.net.callback.RenewCallback;
import com.braderex.yunapp.ui.adapter.impl.FilterAdapter;
import com.braderex.yunapp.ui.adapter.base.holder.ViewHolder;
import com.braderex.yunapp.ui.adapter.base.CommonAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the presenter's ProjectView and its RenewCallback, so results and messages from
 * the presenter land on the methods below.
 */
public class TechProActivity2 extends BaseActivity implements ProjectView, RenewCallback {

    @BindView(R.id.img_back)
    public ImageView img_back;

    @BindView(R.id.yun_search_view2)
    public EditText searchEditView;

    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;


    /**
     * 记录页数
     */

    private Integer pageIndex = 1;

    /**
     * 当前搜索关键字
     */

    private String keyword = "";

    /**
     * 过滤数据
     */
    private String filterJson = "";

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout refreshLayout;

    @BindView(R.id.drawer)
    public DrawerLayout mDrawerLayout;

    /**
     * Backing list shared with listAdapter; showProjects either replaces its contents or appends
     * to them, then notifies the adapter.
     */
    private List<TechnologyProject.ListBean>projectList = new ArrayList<>();
    /**
     * Created in requestStoragePermission and attached to the list in initView; null before that.
     */
    private CommonAdapter listAdapter;
    private TechProjectPresenter presenter;

    /**
     * 统计接口。显示
     */
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;

    @BindView(R.id.data_nub_txt_desc)
    public TextView data_nub_txt_desc;

    @BindView(R.id.data_nub_txt_unit)
    public TextView data_nub_txt_unit;

    /**
     * 侧边栏列表。
     */

    @BindView(R.id.drawer_list_view)
    public RecyclerView drawListView;

    @BindView(R.id.reset_btn)
    public TextView resetBtn;

    @BindView(R.id.finish_btn)
    public TextView finishBtn;

    /**
     * 清空搜索输入框
     */

    @BindView(R.id.img_searchtext_delete)
    public ImageView imgSearchtextDelete;

    /**
     * 判断是否是加载更多操作
     */
    private boolean isLoadMore;

    /**
     * 筛选列表 加载的数据
     */
    private Object filterData;

    @Override
    public void showToast(int state, String message) {
        // The state code is ignored; only the message is shown.
        ToastUtil.show(getApplicationContext(), message);
    }

    /**
     * 应用筛选
     */
    public void applyFilter(int isApply, List<SelectedEntity> enables) {

        // 如果执行的是重置操作，将网络查询条件设置为空，同时执行查询， 一旦执行重置，相当于关闭该功能
        if (isApply == 1) {
            filterJson = "";
            //如果执行的是筛选操作， 组合查询条件， 然后执行查询
        } else if (isApply == 2) {
            // Turns the selected entries into a flat JSON object keyed by each entry's name. For
            // example, entries (name "level", text "A") and (name "type", text "B") give
            // {"level":"A","type":"B"}, with key order following the HashMap. A repeated name
            // keeps the last entry's text, and a null text becomes the string "null" through the +
            // "" concatenation.
            Map<String, String> map = new HashMap<>();
            String key;
            for (int i = 0; i < enables.size(); i++) {
                key = enables.get(i).name;
                map.put(key, enables.get(i).text + "");
            }
            Gson gson = new Gson();
            String gsonStr = gson.toJson(map);
            filterJson = gsonStr;
        }

        // Any filter change restarts at page 1 in replace mode, so rows from the new filter are
        // not appended to rows from the old one. An isApply other than 1 or 2 keeps the current
        // filterJson and just reloads.
        pageIndex = 1;
        isLoadMore = false;
        presenter.loadProjects(pageIndex.toString(), "10", keyword, filterJson, this);
        Log.e("TAG" ,filterJson + "筛选数据");

    }


    public void showProjects(TechnologyProject projects) {

        // Logs the list, or "null", without dereferencing a null response.
        Log.e("---------->" ,"" + (projects == null || projects.data == null ? null : projects.data.list));

        // The pull control must be told which gesture finished; isLoadMore was set by whichever
        // action issued this request.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }

        if (projects != null && projects.data != null) {

            // Advances only when a response body arrived, so the next load-more asks for the
            // following page. The first load of page 1 moves pageIndex to 2; a pull-up then sends
            // "2" and moves it to 3; a refresh sets it back to 1.
            pageIndex++;
            // State "0" shows the total count with its label and unit. Any other state hides both
            // and shows the fallback notice instead, while the returned list is still displayed
            // below.
            if (projects.state.equals("0")) {
                data_nub_txt_desc.setVisibility(View.VISIBLE);
                data_nub_txt.setText(projects.data.count + "");
                data_nub_txt.setTextColor(getResources().getColor(R.color.tec_pro_title_desc));
                data_nub_txt_unit.setVisibility(View.VISIBLE);
            } else {
                data_nub_txt.setText("您搜索的科技项目还未发现哦， 当前为您推荐\n其它热门项目!");
                data_nub_txt.setTextColor(getResources().getColor(R.color.tec_pro_title_gray));
                data_nub_txt_desc.setVisibility(View.GONE);
                data_nub_txt_unit.setVisibility(View.GONE);
            }
            List<TechnologyProject.ListBean>list = projects.data.list;
            // An empty or null list leaves the current rows as they are; only a non-empty page
            // replaces projectList (fresh query) or extends it (load-more).
            if (list != null && list.size() > 0) {
                if (isLoadMore) {
                    projectList.addAll(list);
                } else {
                    projectList.clear();
                    projectList.addAll(list);
                }

                listAdapter.notifyDataSetChanged();
            }

            /**
             * 搜索输入框搜索
             */

            searchEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean flag = false;
                    // This listener is installed again each time a response with data arrives,
                    // replacing the previous one. It reacts to the IME Go action or an Enter key
                    // event; the event can be null for IME actions, hence the null check.
                    if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        keyword = searchEditView.getText().toString();
                        pageIndex = 1;
                        isLoadMore = false;
                        presenter.loadProjects(pageIndex.toString(), "10", keyword, filterJson, TechProActivity2.this);
                        CommonUtils.hideSoftInput(TechProActivity2.this, v);
                        // Returning true marks the action as handled only when a search was
                        // started.
                        flag = true;
                    }
                    return flag;
                }
            });
        }

    }

    @Override
    public void setFilterData(Object data) {
        // Stored for the drawer: filterBtn opens the drawer only once this is non-null, and
        // onDrawerOpened casts it to ArrayList to build the filter adapter.
        filterData = data;
    }


    @Override
    public void onDataLoaded(Object data) {
        // Unchecked cast; the presenter is expected to deliver a TechnologyProject here.
        showProjects((TechnologyProject) data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doGetCityData(MessageEvent event) {
        // Both branches wrap the event's string payload as a one-key JSON object, code 48 under
        // "province" and code 51 under "city", so "X" becomes {"province":"X"}. Each then asks the
        // presenter for area data with the current keyword, and the result arrives through the
        // area callback set in initView. Non-string payloads, other codes and a missing presenter
        // are ignored.
        if (event.code == 48) {
            if (presenter != null) {
                Object data = event.data;
                if (data instanceof String) {
                    String city = (String) data;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("province", city);
                    } catch (JSONException e) {
                        // Returns instead of sending a query without its key.
                        e.printStackTrace();
                        return;
                    }
                    presenter.loadAreaData(keyword, jsonObject.toString(), this);
                }
            }
        } else if (event.code == 51) {
            if (presenter != null) {
                Object data = event.data;
                if (data instanceof String) {
                    String city = (String) data;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("city", city);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    presenter.loadAreaData(keyword, jsonObject.toString(), this);
                }
            }
        }


    }


    @Override
    public void initData() {

        // Registration lets doGetCityData receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mDrawerLayout.setDrawerLockMode(1, Gravity.RIGHT);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftInput(TechProActivity2 .this, v);
                finish();
            }
        });


        /**
         * 项目列表
         */
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        /**
         * 侧边栏
         */

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        drawListView.setLayoutManager(linearLayoutManager);
        drawListView.setHasFixedSize(true);

        /**
         * 点击筛选按钮
         */

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens only after setFilterData has supplied options, so
                // onDrawerOpened has data to build the adapter from.
                if (filterData != null) {
                    mDrawerLayout.openDrawer(5);
                }
            }
        });

        /**
         * 重置按钮
         */

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filterAdapter is created in onDrawerOpened, so these drawer buttons rely on the
                // drawer having been opened first. Reset clears the selections, then
                // applyFilter(1) drops filterJson and reloads page 1.
                filterAdapter.reset();
                mDrawerLayout.closeDrawer(5);
                applyFilter(1,null);

            }
        });

        /**
         * 应用筛选条件
         */
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collects the selected entries; applyFilter(2) serializes them into filterJson
                // before reloading from page 1.
                List<SelectedEntity> enables = filterAdapter.getSelected();
                mDrawerLayout.closeDrawer(5);
                applyFilter(2, enables);

            }
        });


        //刷新控制
        refreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {

                // 执行下拉刷新， pageIndex被重置为1
                if (presenter != null) {
                    // Pull-down starts over at page 1 in replace mode, with the current keyword
                    // and filter.
                    pageIndex = 1;
                    isLoadMore = false;
                    presenter.loadProjects(pageIndex.toString(), "10", keyword, filterJson, TechProActivity2.this);
                }

            }

            @Override
            public void onLoading() {

                //执行上拉加载更多
                if (presenter != null) {
                    // Pull-up keeps pageIndex, which showProjects already advanced past the last
                    // loaded page, and switches to append mode.
                    isLoadMore = true;
                    presenter.loadProjects(pageIndex.toString(), "10", keyword, filterJson, TechProActivity2.this);
                }

            }

            @Override
            public void onRefreshPulStateChange(float progress, int maxDistance) {

            }

            @Override
            public void onLoadmorePullStateChange(float progress, int maxDistance) {

            }
        });

        /**
         *当侧边栏载入视图后，执行相关操作
         */

        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {


            @Override
            public void onDrawerOpened(View drawerView) {
                // The filter adapter is built once, on the first opening, from filterData and
                // whatever cityList has arrived so far. Later area results reach it through the
                // setters in the area callback.
                if (filterAdapter == null) {
                    ArrayList sources = (ArrayList) filterData;
                    filterAdapter = new FilterAdapter(sources, cityList);
                    filterAdapter.setType("", 23);
                    filterAdapter.setSelectMode(1);
                    drawListView.setAdapter(filterAdapter);
                }

            }
        });

        imgSearchtextDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the TextWatcher below, which hides the delete icon.
                searchEditView.setText("");
            }
        });


        searchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hidden before each change and shown again in afterTextChanged only while text
                // remains, so the icon tracks whether the field is empty.
                imgSearchtextDelete.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    imgSearchtextDelete.setVisibility(View.VISIBLE);
                } else {
                    imgSearchtextDelete.setVisibility(View.INVISIBLE);
                }

            }
        });

        searchEditView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key release.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                            String input = searchEditView.getText().toString();
                            searchEditView.setSelection(input.length());
                            // Empty input shows a prompt and consumes the key without querying.
                            // Otherwise the input becomes the new keyword and the search restarts
                            // at page 1 in replace mode.
                            if(com.blankj.utilcode.util.StringUtils.isEmpty(input)){
                                Toast.makeText(TechProActivity2.this, "请输入搜索关键字", Toast.LENGTH_LONG).show();
                                return true;
                            }
                            keyword = input;
                            pageIndex = 1;
                            isLoadMore = false;
                            presenter.loadProjects(pageIndex.toString(), "10", keyword, filterJson, TechProActivity2.this);
                        }
                        break;
                }
                // Returning false lets the key event continue to the view's default handling after
                // a search starts.
                return false;
            }
        });

    }


    @Override
    public void initView() {

        // The presenter must exist before the three loads below. Projects go to onDataLoaded,
        // filter options to setFilterData, and area data to the area callback.
        presenter = new TechProjectPresenter();
        presenter.setRenewCallback(this);
        presenter.attachView((ProjectView) this);
        presenter.loadProjects(pageIndex.toString(), "10", keyword, filterJson, this);
        presenter.loadFilterData(keyword, this);
        // Passes filterJson, still empty at this point, as the area query, unlike doGetCityData,
        // which sends a province or city object.
        presenter.loadAreaData(keyword, filterJson, this);
        // 省市数据返回后更新侧边栏
        presenter.setAreaCallback( new DataCallback() {
            @Override
            public void onFailure(int state, String info) {
            }
            @Override
            public void onSuccess(Object data) {
                // Stored even when the drawer has not been opened yet, so the adapter created in
                // onDrawerOpened starts with this list.
                cityList = (List<TechCityEntity>) data;
                if (cityList != null && !cityList.isEmpty() && filterAdapter != null) {
                    // The first entry's title picks the drawer level: "province" goes to
                    // setProvinces, "city" to setCities, and any other title to setAreas.
                    TechCityEntity cityEntity = cityList.get(0);
                    if (cityEntity != null && cityEntity.title != null) {
                        if (cityEntity.title.equals("province")) {
                            filterAdapter.setProvinces(cityList);
                        } else if (cityEntity.title.equals("city")) {
                            filterAdapter.setCities(cityList);
                        } else {
                            filterAdapter.setAreas(cityList);
                        }
                    }
                }
            }
        });


        // Creates listAdapter; it must run before setAdapter on the next line, or the list would
        // receive a null adapter.
        requestStoragePermission();
        recyclerView.setAdapter(listAdapter);
    }



    /**
     * Only creates listAdapter, binding projectList to the tech_pro_list_item layout.
     */
    private void requestStoragePermission() {



               listAdapter = new CommonAdapter<TechnologyProject.ListBean>(this,R.layout.tech_pro_list_item, projectList) {

                   @Override
                   protected void convert(ViewHolder holder, final TechnologyProject.ListBean data, int position) {

                       // Highlights the current keyword in the title, so rows bound after a new
                       // search mark the new term.
                       holder.setText(R.id.tec_pro_item_title, HighlightUtils.highlight(data.product, keyword));
                       holder.setText(R.id.tec_pro_main_text, data.applyUnit);
                       holder.setText(R.id.tec_pro_reg_text, data.level);

                       // A null city shows as empty text after the province and a space.
                       String city = data.city == null ? "" : data.city;
                       holder.setText(R.id.tec_pro_area_text, data.province + " " + city);

                       // Only the first apply date is shown, formatted by CommonUtils.formatDate;
                       // a null or empty list shows empty text.
                       if (data.applyDates != null && !data.applyDates.isEmpty()) {
                           String releaseTime = "" + data.applyDates.get(0);
                           holder.setText(R.id.tec_pro_time_text, CommonUtils.formatDate(releaseTime));
                       } else {
                           holder.setText(R.id.tec_pro_time_text, "");
                       }

                       int status;
                       try {
                           // A null or non-numeric ifDeclare throws NumberFormatException and
                           // falls back to 0. Values 1 to 6 pick a label, colour and background;
                           // for example, "3" shows 申报中 with tec_pro_status_3. A 0 or any value
                           // outside 1–6 leaves empty text, colour 0 and a null background.
                           status = Integer.parseInt(data.ifDeclare);
                       } catch (NumberFormatException e) {
                           status = 0;
                       }
                       String statusText = "";
                       int statusColor = 0;
                       Drawable statusBg = null;
                       switch (status) {
                           case 1:
                               statusText = "即将申报";
                               statusColor = context.getResources().getColor(R.color.tec_pro_status_1);
                               statusBg = context.getResources().getDrawable(R.drawable.tec_status);
                               break;
                           case 2:
                               statusText = "即将截止";
                               statusColor = context.getResources().getColor(R.color.tec_pro_status_2);
                               statusBg = context.getResources().getDrawable(R.drawable.tec_status1);
                               break;
                           case 3:
                               statusText = "申报中";
                               statusColor = context.getResources().getColor(R.color.tec_pro_status_3);
                               statusBg = context.getResources().getDrawable(R.drawable.tec_status2);
                               break;
                           case 4:
                               statusText = "常年培育";
                               statusColor = context.getResources().getColor(R.color.tec_pro_status_4);
                               statusBg = context.getResources().getDrawable(R.drawable.tec_status3);
                               break;
                           case 5:
                               statusText = "明年可申报";
                               statusColor = context.getResources().getColor(R.color.tec_pro_status_5);
                               statusBg = context.getResources().getDrawable(R.drawable.tec_status4);
                               break;
                           case 6:
                               statusText = "已过期";
                               statusColor = context.getResources().getColor(R.color.tec_pro_status_6);
                               statusBg = context.getResources().getDrawable(R.drawable.tec_status5);
                               break;
                       }
                       holder.setText(R.id.tec_pro_item_status, statusText);
                       holder.setTextColor(R.id.tec_pro_item_status, statusColor);
                       holder.setBackground(R.id.tec_pro_item_status, statusBg);

                       ImageView imageIcon = (ImageView) holder.getView(R.id.tec_image_icon);
                       ImageLoader.with(TechProActivity2.this)
                               .load(data.imgSmallUrl)
                               .placeholder(R.mipmap.doc)
                               .centerCrop()
                               .error(R.mipmap.doc)
                               .into(imageIcon);

                       // The tag carries the bound item, so the click listener reads this row's
                       // data even when the holder is reused.
                       holder.itemView.setTag(data);

                       holder.itemView.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               // The detail screen opens only when checkVipPermission(true) allows
                               // it. The extras carry the id as a string, the first apply date (or
                               // "--" when there is no date list), and the province and city.
                               if (checkVipPermission(true)) {
                                   TechnologyProject.ListBean project = (TechnologyProject.ListBean) v.getTag();
                                   String time = project.applyDates == null ? "--" : project.applyDates.get(0).toString();
                                   Intent intent = new Intent(TechProActivity2.this, TecProDetailActivity.class);
                                   intent.putExtra("tecProId", String.valueOf(project.id));
                                   intent.putExtra("time", time);
                                   intent.putExtra("province", project.province);
                                   intent.putExtra("city", project.city);
                                   startActivity(intent);
                               }
                           }
                       });
                   }
               };

    }




    @Override
    public int getLayoutId() {
	    return R.layout.tec2_pro_home_layout;
    }




    @Override
    protected void onDestroy() {
        // Stops presenter work before unregistering; the isRegistered check keeps unregister from
        // running for a subscriber that is not registered.
        presenter.disposeAll();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the presenter alongside the activity's own lifecycle.
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * Latest area list from the area callback. It is also passed to FilterAdapter on the first
     * drawer opening, and is null if no area data has arrived by then.
     */
    private List<TechCityEntity> cityList;

    /**
     * Created in onDrawerOpened; null until the drawer is first opened.
     */
    private FilterAdapter filterAdapter = null;

}
