/*
 * Lets the user pick a city from a server-supplied list and hands the choice back to the caller as
 * the activity result. initViews reads the caller's intent for an earlier location outcome. It
 * shows either that city or a banner asking to enable location, then asks PolicyPresenter for the
 * city list. The success callback fills the indexed list and a hot-city grid header, then attaches
 * click handling. Picks from the list or the grid finish with RESULT_OK and a "city" extra. A pick
 * from the search screen comes back through onActivityResult and finishes with result code 2. Back
 * navigation finishes with result code 3. Returning from the system location settings runs
 * startLocation, which checks the providers and app-op modes before asking LocationHelper for a
 * fix.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.braderex.common.activity.LocationHelper;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CityListBean;
import com.braderex.yunapp.presenter.PolicyPresenter;
import com.braderex.yunapp.ui.adapter.newpolicy.CityListAdapter;
import com.braderex.yunapp.ui.adapter.newpolicy.HotCityAdapter;
import com.braderex.yunapp.ui.view.QGridView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class ChooseCityListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.rel_isnoaddress_visible)
    public RelativeLayout rel_isnoaddress_visible;

    @BindView(R.id.iv_close_no_address)
    public ImageView iv_close_no_address;

    @BindView(R.id.tv_open_address)
    public TextView tv_open_address;

    @BindView(R.id.tv_location_city)
    public TextView tv_location_city;

    @BindView(R.id.yun_search_view)
    public EditText yun_search_view;

    @BindView(R.id.iv_location_loading)
    public ImageView iv_location_loading;//定位图标动画

    private ArrayList<String> cityNames;
    private HotCityAdapter hotCityAdapter;
    /**
     * Holds the intent that launched this screen. The list and grid picks add their "city" extra
     * to this same intent and pass it to setResult, so the caller's own extras travel back with
     * the result.
     */
    private Intent resultIntent;
    private HotCityHeaderAdapter headerAdapter;
    private IndexableLayout indexableLayout;
    /**
     * Set from the bean's hotCitys in the list callback and read when the header is bound and its
     * grid is clicked. It stays null until a list request succeeds.
     */
    private List<String> hotCities;
    private CityListAdapter cityAdapter;
    private PolicyPresenter cityListPresenter;
    private CityListBean cityListBean;//接口返回的城市列表bean数据
    private boolean locationSuccess; // 获取定位是否成功的参数
    private LocationHelper locationHelper; //定位助手
    private boolean locating;

    //热门城市列表所对应的名称
    private String[] hotCityNames = {"东莞", "深圳", "广州", "温州","郑州","金华",  "佛山", "上海", "苏州", "杭州", "长沙", "中山"};
    /**
     * Overwritten in initViews from the launching intent, where a missing extra yields null. A
     * successful fix in startLocation replaces it, and both back paths return it.
     */
    private String locationCity = "";
    private String locationStatus = "0";//定位状态，0：定位失败，1：定位成功

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_hot_city;
    }

    @Override
    public void initViews() {
        // The loading view stays up until the city-list callback reports either success or error.
        showLoading();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new intent is built here, so this result carries only the two location extras
                // and none of the caller's. It always reports isLocationSuccess as true, with
                // whatever locationCity currently holds.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("isLocationSuccess", true);
                resultIntent.putExtra("locationCity", locationCity);//定位的城市
                setResult(3,resultIntent);
                finish();
                finish();
            }
        });
        resultIntent = getIntent();
        if (resultIntent != null) {
            // When the extras are absent, locationSuccess stays false and locationCity becomes
            // null, and both lead to the failure branch below.
            locationSuccess = resultIntent.getBooleanExtra("isLocationSuccess", false);
            locationCity = resultIntent.getStringExtra("locationCity");
        }
        // The enable-location banner is hidden only when the caller reports success with a
        // non-empty city. Otherwise the label shows the failure text and the banner's close and
        // open-settings actions are wired up.
        if (locationSuccess && !StringUtils.isEmpty(locationCity)) {
            rel_isnoaddress_visible.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(locationCity)) {
                tv_location_city.setText(locationCity);
            } else {
                locationSuccess = false;
                tv_location_city.setText("定位失败");
                rel_isnoaddress_visible.setVisibility(View.VISIBLE);
            }

        } else {
            rel_isnoaddress_visible.setVisibility(View.VISIBLE);
            tv_location_city.setText("定位失败");
            iv_close_no_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rel_isnoaddress_visible.setVisibility(View.GONE);
                }
            });


            tv_open_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //系统定位开关
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 1000 is matched in onActivityResult. Coming back from the
                    // system location settings therefore triggers startLocation whatever the
                    // settings result was.
                    startActivityForResult(intent, 1000);
                }
            });
        }
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        cityListPresenter = new PolicyPresenter();
        cityListPresenter.requestCityList(this);
        // On success the bean is kept for the search screen and drives both the hot-city header
        // and the indexed list. A null bean leaves the list empty, and the error path only hides
        // the loading view.
        cityListPresenter.setCityListCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                cityListBean = (CityListBean) o;
                if (cityListBean != null) {
                    hotCities = cityListBean.hotCitys;
                    showCityList(cityListBean);
                    // This must come after showCityList, because it uses the cityAdapter that
                    // showCityList creates.
                    setCityItemClickListener();
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });


        yun_search_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseCityListActivity.this, CitySearchAcivity.class);
                // The whole bean, including the renamed entries, goes to the search screen.
                // Request code 3 routes the pick made there back through onActivityResult.
                intent.putExtra("cityData", cityListBean);
                startActivityForResult(intent, 3);
            }
        });

    }

    @Override
    public void initData() {

    }


    /**
     * Creates a fresh CityListAdapter and attaches it to the layout. It then renames the three
     * entries in the bean itself, hands the bean's list to the adapter, and adds one hot-city
     * header adapter.
     */
    public void showCityList(CityListBean cityListBean) {
        cityAdapter = new CityListAdapter(this);
        indexableLayout.setAdapter(cityAdapter);
        indexableLayout.setOverlayStyle_Center();
        // The leading character of these three names is replaced by a Latin C so they are grouped
        // under C. The bean itself is changed, so the C form is what gets shown and searched; the
        // real name is restored when a city is returned.
        for (int i = 0; i < cityListBean.citys.size(); i++) {
            if (cityListBean.citys.get(i).areaName.equals("长春")) {
                cityListBean.citys.get(i).areaName = "C春";
            }else if (cityListBean.citys.get(i).areaName.equals("长沙")) {
                cityListBean.citys.get(i).areaName = "C沙";
            }else if (cityListBean.citys.get(i).areaName.equals("长治")) {
                cityListBean.citys.get(i).areaName = "C治";
            }
        }
        cityAdapter.setDatas(cityListBean.citys);
        indexableLayout.setCompareMode(0);
        List<String> data = new ArrayList<>();
        // The header gets a single placeholder item. Its content comes from hotCities when it is
        // bound, not from this list.
        data.add("");//添加Header数据
        headerAdapter = new HotCityHeaderAdapter("", null, data);
        indexableLayout.addHeaderAdapter(headerAdapter);
    }

    /**
     * A click with a non-negative original position is a list entry: its name is mapped back
     * through originalCityName and returned with RESULT_OK. A negative position only shows a toast
     * with the entity name and current position.
     */
    public void setCityItemClickListener() {
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityListBean.NormalCityList>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityListBean.NormalCityList entity) {
                if (originalPosition >= 0) {
                    // For example, an entry shown as C沙 is returned as 长沙 in the "city" extra.
                    resultIntent.putExtra("city", originalCityName(entity.areaName));
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    ToastUtils.show(ChooseCityListActivity.this, "选中Header/Footer:" + entity.areaName + "  当前位置:" + currentPosition);
                }
            }
        });
    }

    /**
     * Reverses the renaming done in showCityList. For one of the three C forms it puts 长 in front
     * of everything after the first character, so C春 becomes 长春. Any other name, including null,
     * is returned unchanged.
     */
    private static String originalCityName(String name) {
        if ("C春".equals(name) || "C沙".equals(name) || "C治".equals(name)) {
            return "长" + name.substring(1);
        }
        return name;
    }

    /**
     * Header section shown above the indexed list. Its single row inflates a grid of hot cities
     * that return a pick directly.
     */
    class HotCityHeaderAdapter extends IndexableHeaderAdapter<String> {
        private static final int TYPE_HEADER = 1;

        public HotCityHeaderAdapter(String index, String title, List<String> strings) {
            super(index, title, strings);

        }

        @Override
        public int getItemViewType() {
            // Returns the same constant for every header item, so every header row uses one view
            // holder type.
            return TYPE_HEADER;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(ChooseCityListActivity.this).inflate(
                    R.layout.index_head, parent, false);
            return new HotCityViewHolder(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String entity) {
            HotCityViewHolder h = (HotCityViewHolder) holder;
            // A new HotCityAdapter is built on each bind from the current hotCities, so a rebind
            // shows the list set by the latest successful request.
            hotCityAdapter = new HotCityAdapter(ChooseCityListActivity.this, hotCities);
            h.gridView.setAdapter(hotCityAdapter);
            h.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Hot-city names are returned as stored, without originalCityName, because
                    // they come from hotCities and not from the renamed list entries.
                    resultIntent.putExtra("city", hotCities.get(position));
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            });
        }

        private class HotCityViewHolder extends RecyclerView.ViewHolder {
            QGridView gridView;

            public HotCityViewHolder(View itemView) {
                super(itemView);
                gridView = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
            }
        }
    }

    /**
     * Runs after returning from the settings screen. It needs at least one location provider
     * turned on and neither app-op check reporting MODE_IGNORED. Only then does it start the
     * spinner and ask LocationHelper for a fix. Any failed check only shows the banner.
     */
    private void startLocation() {
        //系统开关打开并且有定位权限才开启定位
        if (ChooseCityListActivity.isLocationEnabled(this)) {
            // checkAppOpPermission returns -1 when the mode cannot be read. That value is not
            // MODE_IGNORED, so an unreadable mode still lets location start.
            int gpsOp = checkAppOpPermission(this, 2, "android:fine_location");
            int fineLocationOp = checkAppOpPermission(this, 1, "android:fine_location");
            //进行判空保护，以防有些老的机型显示有定位权限但是禁止了定位非系统应用定位
            if (AppOpsManager.MODE_IGNORED == gpsOp || AppOpsManager.MODE_IGNORED == fineLocationOp) {
                rel_isnoaddress_visible.setVisibility(View.VISIBLE);
            } else {
                // The rotating icon marks a pending fix. Both branches of the listener clear the
                // animation and hide the icon.
                Animation anim = AnimationUtils.loadAnimation(ChooseCityListActivity.this, R.anim.rotate_anim);
                //开始动画
                LinearInterpolator lin = new LinearInterpolator();
                anim.setInterpolator(lin);
                if (anim != null) {
                    iv_location_loading.startAnimation(anim);
                } else {
                    iv_location_loading.setAnimation(anim);
                    iv_location_loading.startAnimation(anim);
                }
                iv_location_loading.setVisibility(View.VISIBLE);
                locationHelper = new LocationHelper(this);
                locationHelper.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        // Any nonzero getErrorCode() takes the failure path and leaves locationCity
                        // unchanged.
                        if (aMapLocation.getErrorCode() == 0) {
                            iv_location_loading.clearAnimation();
                            iv_location_loading.setVisibility(View.GONE);
                            // A successful fix replaces locationCity, so a later back press
                            // returns this city.
                            locationCity = aMapLocation.getCity();
                            tv_location_city.setText(locationCity);
                            locationStatus = "1";
                            rel_isnoaddress_visible.setVisibility(View.GONE);
                        } else {
                            iv_location_loading.clearAnimation();
                            tv_location_city.setText("定位失败");
                            iv_location_loading.setVisibility(View.GONE);
                            rel_isnoaddress_visible.setVisibility(View.VISIBLE);
                        }

                    }
                });
                locationHelper.startLocation();
            }
        } else {
            rel_isnoaddress_visible.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when either the network or the GPS provider is enabled, and false only when
     * both are off.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return networkProvider || gpsProvider;
    }

    /**
     * Reads an app-op mode by calling AppOpsManager's checkOp(int, int, String) through
     * reflection, with the given op, the calling uid and this package. If reflection fails on API
     * 23 or above, it falls back to AppOpsManagerCompat.noteOp with the permission string and the
     * app's own uid. Below API 19, or after a failure below API 23, it returns -1.
     */
    public static int checkAppOpPermission(Context context, int op, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            Class c = object.getClass();
            try {

                Class[] cArg = new Class[3];
                cArg[0] = int.class;
                cArg[1] = int.class;
                cArg[2] = String.class;
                Method lMethod = c.getDeclaredMethod("checkOp", cArg);

                return (Integer) lMethod.invoke(object, op, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return AppOpsManagerCompat.noteOp(context, permission, context.getApplicationInfo().uid, context.getPackageName());
                }
            }
        }
        return -1;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back builds the same result as the back icon and then returns false after finishing.
        // Every other key goes to the superclass, and its answer is returned.
        boolean isHandlerBackKey = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent resultIntent = new Intent();
                resultIntent.putExtra("isLocationSuccess", true);
                resultIntent.putExtra("locationCity", locationCity);//定位的城市
                setResult(3,resultIntent);
                finish();
                break;
            default:
                isHandlerBackKey = super.onKeyDown(keyCode, event);
        }

        return isHandlerBackKey;
    }

    /**
     * Disposes pending presenter requests and releases the location helper. The helper exists only
     * if startLocation got past its checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cityListPresenter != null){
            cityListPresenter.disposeAll();
        }
        if (locationHelper != null) {
            locationHelper.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is the pick from the search screen, which lists names from the renamed bean, so the
        // name is mapped back before it is returned. For example, a search pick of C治 comes back
        // as 长治 in "resultCity", under result code 2.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            String searchCity = originalCityName(data.getStringExtra("resultCity"));
            Intent resultIntent = new Intent();
            resultIntent.putExtra("resultCity", searchCity);
            setResult(2, resultIntent);
            finish();
        } else if (requestCode == 1000) {
            startLocation();
        }

    }

}
