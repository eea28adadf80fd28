/*
 * Shows a paged list of technology projects filtered by the device's province and city, with
 * pull-down refresh and load-more. Loading starts in loadData, which starts AMap location updates.
 * Each location callback runs reverseGeocode, which uses Android's Geocoder, stores a province and
 * city JSON filter in filterJson and requests a page through the presenter. Refresh and load-more
 * reuse filterJson with pageNum, and objects handed to b(Object) go to onProjectsLoaded, which
 * replaces or extends the shared projects list depending on loadingMore. The presenter is created
 * in onAttach, and the location client is released in onDestroy.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.model.TechProItemEntity;
import com.braderex.yunapp.model.TechnologyProject;
import com.braderex.yunapp.net.callback.RenewCallback;
import com.braderex.yunapp.presenter.TechProjectPresenter;
import com.braderex.yunapp.ui.activity.TecProDetailActivity;
import com.braderex.yunapp.ui.adapter.TechProjectAdapter;
import com.braderex.yunapp.ui.adapter.base.CommonAdapter;
import com.braderex.yunapp.ui.adapter.base.viewholder.ViewHolder;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;
import com.braderex.yunapp.util.CommonUtils;
import com.braderex.yunapp.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverFragment1 extends BaseFragment implements TabLayout.OnTabSelectedListener, RenewCallback, TechProjectAdapter.OnItemClickListener {
    @BindView(R.id.list_view) public RecyclerView recyclerView;
    @BindView(R.id.refresh_view) public SHSwipeRefreshLayout refreshLayout;

    /**
     * Next page to request, sent as a string: it starts at 1, is reset to 1 by pull-down refresh
     * and rises by one for each non-null result, so once the first page has arrived a load-more
     * asks for page 2.
     */
    private Integer pageNum = 1;
    private String keyword = "";
    /**
     * Filter built by reverseGeocode from the located province and city; it stays empty until the
     * first location callback, and refresh and load-more send whatever it holds at that moment.
     */
    private String filterJson = "";
    /**
     * Set true by onLoading and false by onRefresh; onProjectsLoaded reads it to decide which
     * spinner to stop and whether to append to projects or replace them.
     */
    private boolean loadingMore;
    private String applyTime;
    /**
     * Backing list shared with techProAdapter; it is changed in place, so notifyDataSetChanged is
     * enough to redraw the rows.
     */
    private List<TechnologyProject.ListBean> projects = new ArrayList<>();
    private CommonAdapter techProAdapter;
    private TechProjectPresenter techProPresenter;
    /**
     * Created in initLocation, then released and set to null in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Coordinates from the latest location callback; they stay 0 until a non-null location
     * arrives.
     */
    public double latitude = 0;
    public double longitude = 0;

    /**
     * Runs on each location report. It copies the coordinates even when the error code is nonzero,
     * then always calls reverseGeocode, so a null location geocodes the previous values, which are
     * 0,0 at first.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (aMapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误描述:" + aMapLocation.getErrorInfo() + "\n");
                }
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                Log.e("LOCATION", "定位成功，loc is not null" + aMapLocation.getLatitude() + aMapLocation.getLongitude());
            } else {
                Log.e("LOCATION", "定位失败，loc is null");
            }
            reverseGeocode(latitude, longitude);
        }
    };


    /**
     * Stores taskId in the fragment arguments under the key "taskId".
     */
    public static Fragment newInstance(String taskId) {
        Bundle parm = new Bundle();
        parm.putString("taskId", taskId);

        DiscoverFragment1 instance = new DiscoverFragment1();
        instance.setArguments(parm);

        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.discover_layout1;
    }

    /**
     * Turns coordinates into a province and city filter and requests a list page. getFromLocation
     * with maxResults 1 returns at most one address; an IOException leaves addList null, so all
     * three names stay empty.
     */
    private void reverseGeocode(final double lat, final double lon) {
        String province = "";
        String city = "";
        String street = "";
        Geocoder geocoder = new Geocoder(getContext());
//经纬度
        List<Address> addList = null;
        Address address;
        try {
            addList = geocoder.getFromLocation(lat, lon, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addList != null && addList.size() > 0) {
            String info = "";
            for (int i = 0; i < addList.size(); i++) {
                address = addList.get(i);
                info = info + "\n";
                province = address.getAdminArea();
                city = address.getLocality();
                street = address.getSubLocality();


            }

        }
        //地址中可能缺少省、市或区
        if (province == null) province = "";
        if (city == null) city = "";
        if (street == null) street = "";
        // Drops the last character of each name, so a three-character name becomes two characters;
        // an empty string stays empty because the end index is then 0 rather than -1.
        province = province.substring(0, province.length() == 0 ? 0 : province.length() - 1);
        city = city.substring(0, city.length() == 0 ? 0 : city.length() - 1);
        street = street.substring(0, street.length() == 0 ? 0 : street.length() - 1);


        // Only province and city go into the JSON object, and the request sends the current
        // pageNum, page size "10" and an empty third argument.
        Map<String,String> addressMap=new HashMap<>();
        addressMap.put("province",province);
        addressMap.put("city",city);
        filterJson = new Gson().toJson(addressMap);
        techProPresenter.a(pageNum.toString(),"10","",filterJson,getActivity());

    }

    /**
     * Creates the AMap client on the application context and attaches the option and
     * locationListener before starting, so no update can arrive unhandled; the first list request
     * comes only from the listener.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        locationOption = createLocationOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        //启动定位
        startLocation();

    }

    /**
     * Builds the row adapter over projects; it must exist before initData sets it on recyclerView
     * and before onProjectsLoaded calls notifyDataSetChanged.
     */
    private void initAdapter() {
        techProAdapter = new CommonAdapter<TechnologyProject.ListBean>(getContext(), R.layout.tech_pro_list_item, projects) {
            @Override
            protected void convert(ViewHolder holder, final TechnologyProject.ListBean item, int position) {
                int color = 0;
                Drawable drawable = null;
                String statusText = "";
                holder.setText(R.id.tec_pro_item_title, item.product);
                holder.setText(R.id.tec_pro_main_text, item.applyUnit);
                holder.setText(R.id.tec_pro_reg_text, item.level);
                // A null city is shown as an empty string, so the area text is the province
                // followed by a space.
                String city = item.city==null?"":item.city;
                holder.setText(R.id.tec_pro_area_text, item.province + " " + city);
                // Only the first apply date is shown; with no dates the row shows the same fixed
                // text that status code 4 uses.
                if (item.applyDates != null) {
                    holder.setText(R.id.tec_pro_time_text, CommonUtils.formatDate("" + String.valueOf(item.applyDates.get(0))));
                } else {
                    holder.setText(R.id.tec_pro_time_text, "常年培育");
                }
                //根据返回的编号选择对应的文字样式
                int code = Integer.parseInt(item.ifDeclare);
                Log.e("TAG000000", code + "code");
                switch (code) {
                    case 1:
                        statusText = "即将申报";
                        color = context.getResources().getColor(R.color.tec_pro_status_1);
                        drawable = context.getResources().getDrawable(R.drawable.tec_status);
                        break;
                    case 2:
                        statusText = "即将截止";
                        color = context.getResources().getColor(R.color.tec_pro_status_2);
                        drawable = context.getResources().getDrawable(R.drawable.tec_status1);
                        break;
                    case 3:
                        statusText = "申报中";
                        color = context.getResources().getColor(R.color.tec_pro_status_3);
                        drawable = context.getResources().getDrawable(R.drawable.tec_status2);
                        break;
                    case 4:
                        statusText = "常年培育";
                        color = context.getResources().getColor(R.color.tec_pro_status_4);
                        drawable = context.getResources().getDrawable(R.drawable.tec_status3);
                        break;
                    case 5:
                        statusText = "明年可申报";
                        color = context.getResources().getColor(R.color.tec_pro_status_5);
                        drawable = context.getResources().getDrawable(R.drawable.tec_status4);
                        break;
                    case 6:
                        statusText = "已过期";
                        color = context.getResources().getColor(R.color.tec_pro_status_6);
                        drawable = context.getResources().getDrawable(R.drawable.tec_status5);
                        break;
                }
                holder.setText(R.id.tec_pro_item_status, statusText);
                holder.setTextColor(R.id.tec_pro_item_status, color);
                holder.setBackground(R.id.tec_pro_item_status, drawable);

                // The doc mipmap is shown while the image loads and also when loading fails.
                ImageView imageView = holder.getView(R.id.tec_image_icon);
                ImageLoader.with(DiscoverFragment1.this.getContext()).load(item.imgSmallUrl)
                        .placeholder(R.mipmap.doc)
                        .centerCrop()
                        .error(R.mipmap.doc)
                        .into(imageView);
                //设置点击的tag
                holder.itemView.setTag(item);
                // A tap opens the detail screen only when checkLogin(true) returns true. The
                // extras carry the id as a string, the first apply date or "--", and the item's
                // province and city.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DiscoverFragment1.this.checkLogin(true)) {
                            String tecProId = item.id + "";
                            if (item.applyDates == null) {
                                applyTime = "--";//时间为空则获取传值为--
                            } else {
                                applyTime = item.applyDates.get(0).toString();//将item中的第一个时间传递给详情页
                            }

                            Intent intent = new Intent(DiscoverFragment1.this.getContext(), TecProDetailActivity.class);
                            intent.putExtra("tecProId", tecProId);
                            intent.putExtra("time", applyTime);
                            intent.putExtra("province", item.province);
                            intent.putExtra("city", item.city);
                            DiscoverFragment1.this.startActivity(intent);
                        }

                    }
                });

            }
        };


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the client makes a repeated call skip this block. techProPresenter.c() still
        // runs every time and relies on the presenter created in onAttach.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        techProPresenter.c();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        techProPresenter = new TechProjectPresenter();
        techProPresenter.a(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.keyword = bundle.getString("keyword");
        }

    }


    @Override
    protected void loadData() {
        super.loadData();
        initLocation();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void initViews() {
        // Pull-down refresh resets paging to page 1 and clears loadingMore so the result replaces
        // the list. Load-more keeps pageNum, which onProjectsLoaded has already advanced past the
        // last page received.
        refreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                if (techProPresenter != null) {
                    pageNum = 1;
                    loadingMore = false;
                    techProPresenter.b(pageNum.toString(), "10", "", filterJson,getActivity());//网络请求
                }
            }

            @Override
            public void onRefreshPulStateChange(float fraction, int type) {

            }

            @Override
            public void onLoading() {
                Log.e("TAG000000", pageNum + "pageNum");
                if (techProPresenter != null) {
                    loadingMore = true;
                    techProPresenter.b(pageNum.toString(), "10", "", filterJson,getActivity());//网络请求
                }
            }

            @Override
            public void onLoadmorePullStateChange(float distanceY, int moveMode) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        initAdapter();//初始化适配器
        recyclerView.setAdapter(techProAdapter);//将适配器设置进去

    }


    /**
     * Shows the callback's message as a toast.
     */
    @Override
    public void a(int msgType, String msg) {
        ToastUtil.show(getContext(), msg);
    }


    /**
     * Casts the object to TechnologyProject, so an object of any other type throws
     * ClassCastException.
     */
    @Override
    public void b(Object o) {
        onProjectsLoaded((TechnologyProject) o);
    }

    /**
     * Stops the spinner that matches the request kind first, so it stops even when the result is
     * null. A non-null result advances pageNum even when its list is empty. Only a non-empty list
     * changes projects: it is appended on load-more and replaces the list otherwise.
     */
    public void onProjectsLoaded(TechnologyProject technologyProject) {
        if (loadingMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
        if (technologyProject != null) {
            ++pageNum;
            List<TechnologyProject.ListBean> listBeanList = technologyProject.data.list;
            if (listBeanList != null && listBeanList.size() > 0) {
                if (loadingMore) {
                    projects.addAll(listBeanList);
                } else {
                    projects.clear();
                    projects.addAll(listBeanList);
                }
                techProAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles TechProjectAdapter item clicks. It opens the detail screen with the item id and its
     * first apply date, without the login check and without the province and city extras used by
     * the row click in initAdapter.
     */
    @Override
    public void a(TechProItemEntity.ListBean listBean) {
        /*点击对应的位置跳转到详情页面*/
        String time = listBean.getApplyDates().get(0).toString();
        Intent intent = new Intent(getContext(), TecProDetailActivity.class);
        intent.putExtra("tecProId", listBean.getId());
        intent.putExtra("time", time);
        startActivity(intent);
        Log.e("TAG", listBean.getId() + "----点击的id");
    }

    /**
     * 默认的定位参数
     * 选用高精度模式
     */
    private AMapLocationClientOption createLocationOption() {
        //初始化定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Positioning does not wait for GPS first, and requests time out after 30000 ms. Because
        // setOnceLocation is false, the client keeps reporting every 5000000 ms (about 83
        // minutes), and each report leads to another geocode and page request.
        locationOption.setGpsFirst(false);
        locationOption.setHttpTimeOut(30000);
        locationOption.setInterval(5000000);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        //设置定位请求协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        locationOption.setSensorEnable(false);
        locationOption.setWifiScan(true);
        locationOption.setLocationCacheEnable(true);
        //设置定位语言
        locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return locationOption;
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        // Applies the option held in locationOption again, then starts the updates that arrive in
        // locationListener.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }


}
