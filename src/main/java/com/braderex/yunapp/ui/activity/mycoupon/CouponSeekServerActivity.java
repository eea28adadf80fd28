/*
 * Shows the services that a coupon passed in the launching intent can be used on, with one tab and
 * one ViewPager page per top-level category. The category1 response builds the tabs, the
 * categoryIds map and the fragments in one loop, so the same index identifies a title view, a
 * category id and a page. Every later control goes to the YunServiceFragment at currentPage and
 * only does anything once that list is filled: price or sales sorting, list/grid switching,
 * keyword or voice search, and second-level filtering. The filter popup loads its list from the
 * server once per page and then reuses the copy in categoryCache. The scan icon checks the camera
 * permission, opens CaptureActivity and sends the scanned text to one of two order screens.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.iflytek.cloud.RecognizerResult;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponCategoryOne;
import com.braderex.yunapp.bean.CouponMoreListBean;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.speech.FlyTekVoiceManager;
import com.braderex.yunapp.ui.activity.mycoupon.presenter.MyCouponApi;
import com.braderex.yunapp.ui.activity.smartorder.ContractReScanActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartOrderRecognizeActivity;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.yunapp.ui.adapter.YunFilterAdapter2;
import com.braderex.yunapp.ui.fragment.findService.YunServiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the views from getLayoutId and binds the annotated fields; the coupon extras are read in
 * initViews and the network callbacks are registered in initData.
 */
public class CouponSeekServerActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.rl_sales)
    RelativeLayout rl_sales;
    @BindView(R.id.rl_change)
    RelativeLayout rl_change;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_title_root)
    LinearLayout ll_title_root;
    @BindView(R.id.img_price_arrow)
    ImageView img_price_arrow;
    @BindView(R.id.img_sales_arrow)
    ImageView img_sales_arrow;
    @BindView(R.id.img_change)
    ImageView img_change;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.et_serach)
    EditText et_serach;
    @BindView(R.id.voice)
    ImageView img_voice;
    
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.iv_smart_scan)
    public ImageView iv_smart_scan;

    @BindView(R.id.linear_seek_server)
    public LinearLayout linearSeekServer;
    @BindView(R.id.tv_server_wild)
    public TextView tv_server_wild;
    @BindView(R.id.tv_server_end_time)
    public TextView tv_server_end_time;
    @BindView(R.id.linear_server_coupon)
    public LinearLayout linear_server_coupon;
    @BindView(R.id.line_sx)
    LinearLayout lineSx;
    /**
     * Sends both category requests for the coupon and delivers their results through the callbacks
     * set in initData; onDestroy calls disposeAll on it.
     */
    protected MyCouponApi couponManager = new MyCouponApi();
    /**
     * Top-level categories in server order; position i here matches tab child i in ll_title_root,
     * fragments.get(i) and key i in categoryIds.
     */
    private List<CouponCategoryOne> categories = new ArrayList<>();
    private boolean flagUnused = false;
    private FlyTekVoiceManager voiceManager;
    private Intent intent;
    /**
     * Holds one YunServiceFragment per category and stays empty until the category1 response
     * arrives, which is why every action on a page first checks that the size is greater than 0.
     */
    private List<Fragment> fragments = new ArrayList<>();
    // 当前选中页
    private int currentPage = 0;
    /**
     * A new PopupWindow is created on each open, and onDismiss sets this back to null, so a null
     * value means no popup is showing.
     */
    private PopupWindow filterPopup;
    private View filterView;
    /**
     * True while the filter button shows its highlighted state and the popup is meant to be open;
     * onDismiss sets it back to false.
     */
    private boolean filterOpen = false;
    // fragment之间切换之后 他的List结果
    private SparseArray<List<CouponCategoryOne>> categoryCache = new SparseArray<List<CouponCategoryOne>>();
    /**
     * Maps a page index to the row picked in that page's filter list, and populateFilterList reads
     * -1 when no row was picked; refreshTabState clears the entries for every page.
     */
    private SparseIntArray selectedFilterIndex = new SparseIntArray();
    /**
     * Maps a page index to its top-level category id, which populateFilterList sends when it asks
     * for the second-level list.
     */
    private SparseArray<String> categoryIds = new SparseArray<>();
    /**
     * Coupon taken from the intent; its id goes to both category requests and to every fragment
     * that is created.
     */
    private CouponMoreListBean.CouponMoreList couponMoreList = null;
    /**
     * Only the value "2" shows the panel with the coupon's threshold and expiry in initData.
     */
    private String whichPage = "";

    @Override
    public void initViews() {
        setStatusBarTransparent(linearSeekServer);
        intent = getIntent();
        if (intent != null) {
            // Both extras are read here, before initData uses them, and both become null when the
            // intent lacks them.
            couponMoreList = (CouponMoreListBean.CouponMoreList) intent.getSerializableExtra("couponMoreList");
            whichPage = intent.getStringExtra("whichPage");
        }
        //登录之后才显示扫描图标
        if (UserUtils.getLoginStatus(this) == -1) {
            ((View) iv_smart_scan.getParent()).setVisibility(View.GONE);
        } else {
            ((View) iv_smart_scan.getParent()).setVisibility(View.VISIBLE);
        }
        checkNetwork();
        // Asks for this coupon's top-level categories; the category1 callback builds the tabs and
        // pages when the response arrives.
        couponManager.requestCategory1(this, couponMoreList.id);
        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePriceSort();
            }
        });
        rl_sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSalesSort();
            }
        });
        rl_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleListMode();
            }
        });
        rl_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filterOpen tracks what the filter button shows. Dismissing the popup in other
                // ways resets both the icon and this flag.
                if (!filterOpen) {
                    // Passing false gives the highlighted icon and orange text, that is, the
                    // popup-open look.
                    setFilterIconState(false);
                    showFilterPopup();
                    filterOpen = true;
                } else {
                    // Dismissing also fires onDismiss, which resets the same icon and flag; when
                    // the popup is already null, the two lines after this block still set the
                    // button back to normal.
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                        setFilterIconState(true);
                        filterOpen = false;
                    }
                    setFilterIconState(true);
                    filterOpen = false;
                }
            }
        });

        //键盘点击事件
        et_serach.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The method always returns false, so the key event still goes on to the
                // EditText's default handling.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        // The check runs on ACTION_UP only, so one press searches once.
                        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                            //隐藏键盘
                            NumberUtils.hideKeyboard(CouponSeekServerActivity.this, et_serach);
                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "fuwusousuo");
                            // The text is sent as it stands, including an empty string, to the
                            // fragment on the current page.
                            String keyword = et_serach.getText().toString();
                            searchByKeyword(keyword);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        img_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // voiceManager is created in initData; recognized text comes back through its
                // onResult callback, which fills the box and runs the search.
                voiceManager.startRecognition();
            }
        });
        iv_smart_scan.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                //由于api23之后要动态申请权限，所以判断下权限
                if (ContextCompat.checkSelfPermission(CouponSeekServerActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 2 must match the case in onRequestPermissionsResult, which
                    // starts the scan once the permission is granted.
                    ActivityCompat.requestPermissions(CouponSeekServerActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    startScan();
                }
            }
        });

    }

    /**
     * 开启扫描
     */
    private final static int REQUEST_CODE_UNUSED = 0;

    /**
     * Launches the scanner with request code 0; onActivityResult only reads results that come back
     * with that code.
     */
    private void startScan() {
        Intent intent = new Intent(CouponSeekServerActivity.this, CaptureActivity.class);
        //CaptureActivity ,activity出栈的时候startActivityForResult方式必须有
        startActivityForResult(intent, REQUEST_CODE_UNUSED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2:
                // An empty grantResults array means the request was interrupted, so that case
                // shows the same refusal toast as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    ToastUtils.showToast(CouponSeekServerActivity.this, "你拒绝了权限申请，可能无法打开相机扫码哟！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

        // Putting the literal first keeps the comparison from failing when the whichPage extra was
        // absent and the field is null.
        if ("2".equals(whichPage) && couponMoreList != null) {
            linear_server_coupon.setVisibility(View.VISIBLE);
            // The label joins the formatted threshold and discount amounts, as in 满100减20 for a
            // threshold of 100 and a discount of 20.
            tv_server_wild.setText("红包满减条件：满" + NumberUtils.formatNumber(couponMoreList.thresholdAmount) + "减" + NumberUtils.formatNumber(couponMoreList.couponAmount));
            String endTime = DateUtils2.formatDate(couponMoreList.endTime);
            tv_server_end_time.setText("红包过期时间：" + endTime);
        } else {
            linear_server_coupon.setVisibility(View.GONE);
        }
        // Fills the filter popup's list with the second-level categories and stores them under the
        // page that is current when the response arrives, so the next open of the popup on that
        // page takes the cached path in populateFilterList.
        couponManager.setCategory2Callback(new IDataCallBack() {

            @Override
            public void onSuccess(Object o) {
                List<CouponCategoryOne> list = (List<CouponCategoryOne>) o;
                RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
                recyclerView.setVisibility(View.VISIBLE);
                // 缓存
                categoryCache.put(currentPage, list);
                final YunFilterAdapter2 yunFilterAdapter = new YunFilterAdapter2(CouponSeekServerActivity.this, list);
                yunFilterAdapter.setOnItemClickListener(new YunFilterAdapter2.OnItemClickListener() {
                    @Override
                    public void onItemClick(CouponCategoryOne item, int position) {
                        // The position is stored before filtering, so when the popup opens again
                        // on this page, populateFilterList marks this row as selected.
                        selectedFilterIndex.put(currentPage, position);
                        filterByCategory(item.id);
                        // 点击之后关闭筛选弹窗
                        if (filterPopup != null) {

                            // Dismissing fires onDismiss, which hides the list, resets the filter
                            // button and clears filterOpen.
                            filterPopup.dismiss();
                        }
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(CouponSeekServerActivity.this));
                recyclerView.setAdapter(yunFilterAdapter);
            }

            @Override
            public void onError(int resultCode, String msg) {

            }
        });
        // Builds the whole tab strip and page set from the top-level category list; nothing
        // happens on an empty or null result, so fragments stays empty.
        couponManager.setCategory1Callback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    categories = ((List<CouponCategoryOne>) data);
                    if (categories != null && categories.size() > 0) {

                        // i is the one index shared by the title view's tag, the categoryIds key
                        // and the fragment's position in fragments.
                        int i = 0;
                        for (CouponCategoryOne categoryOne : categories) {

                            View view = LayoutInflater.from(CouponSeekServerActivity.this).inflate(R.layout.item_type, ll_title_root, false);
                            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                            tvTitle.setText(categoryOne.categoryName);
                            // The first tab starts highlighted to match the starting values
                            // currentPage 0 and lastPage 0 that refreshTabState depends on.
                            if (i == 0) {
                                MobclickAgent.onEvent(CouponSeekServerActivity.this, "shangbiao");
                                tvTitle.setTextColor(Color.parseColor("#ff9400"));
                                view.findViewById(R.id.line_view).setVisibility(View.VISIBLE);
                            }
                            // The click handler reads this index back, so a tap calls
                            // onTabTitleClick with the tab's own position.
                            view.setTag(i);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onTabTitleClick((int) v.getTag());
                                }
                            });
                            ll_title_root.addView(view);
                            // 保存分类ID

                            categoryIds.put(i, categoryOne.id);
                            YunServiceFragment mFragment;
                            // Only a name that is exactly equal to this string gets true as the
                            // fragment's second argument; every other category gets false.
                            if ("专利".equals(categoryOne.categoryName)) {
                                mFragment = YunServiceFragment.newInstance(categoryOne.id, true, couponMoreList.id);
                                fragments.add(mFragment);
                            } else {
                                mFragment = YunServiceFragment.newInstance(categoryOne.id, false, couponMoreList.id);
                                fragments.add(mFragment);
                            }
                            i++;
                        }
                        TabFragmentAdapter serverFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
                        mViewPager.setAdapter(serverFragmentAdapter);
                        // Swipes and calls to setCurrentItem both arrive in onPageSelected, which
                        // updates currentPage before any other work.
                        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                currentPage = position;
                                if (categories != null) {
                                    // The event is picked by a substring test in the order
                                    // written, so a name containing two of these words sends only
                                    // the first match.
                                    if (!StringUtils.isEmpty(categories.get(position).categoryName)) {
                                        if (categories.get(position).categoryName.contains("商标")) {
                                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "shangbiao");
                                        } else if (categories.get(position).categoryName.contains("专利")) {
                                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "zhuanli");
                                        } else if (categories.get(position).categoryName.contains("版权")) {
                                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "banquan");
                                        } else if (categories.get(position).categoryName.contains("品牌")) {
                                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "zixun");
                                        } else if (categories.get(position).categoryName.contains("科技项目")) {
                                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "keji");
                                        } else if (categories.get(position).categoryName.contains("管理预警")) {
                                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "guanliyujing");
                                        } else if (categories.get(position).categoryName.contains("宝宝类")) {
                                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "baobaolei");
                                        } else if (categories.get(position).categoryName.contains("会员服务")) {
                                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "huiyuan");
                                        } else if (categories.get(position).categoryName.contains("科创服务")) {
                                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "kechuang");
                                        } else if (categories.get(position).categoryName.contains("增值服务")) {
                                            MobclickAgent.onEvent(CouponSeekServerActivity.this, "zengzhi");
                                        }
                                    }
                                }
                                // Refreshes the toolbar for a swipe; when a tab tap caused the
                                // page change, onPageChanged only clears pageSwitching.
                                onPageChanged(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // Runs a jumpToTab call that arrived before the pages existed;
                        // onTabTitleClick returns at once if the stored index equals currentPage.
                        if (pendingSelect) {
                            onTabTitleClick(pendingIndex);
                        }

                        if (fragments.size() > 0) {
                            YunServiceFragment yunServiceFragment = (YunServiceFragment) fragments.get(currentPage);
                            // 传入红包ID
                            if (couponMoreList != null) {
                                // Gives the coupon id to the fragment at currentPage.
                                yunServiceFragment.setCouponId(couponMoreList.id);
                            }
                        }
                    }
                }
            }


            @Override
            public void onError(int resultCode, String msg) {

            }
        });


        voiceManager = new FlyTekVoiceManager(CouponSeekServerActivity.this);

        voiceManager.setCallBack(new FlyTekVoiceManager.IRecognizerCallBack() {
            @Override
            public void onResult(String result) {
                // Recognized speech replaces the typed text and searches at once, with no Enter
                // key needed.
                et_serach.setText(result);
                searchByKeyword(result);
            }

            @Override
            public void onTransResult(RecognizerResult result) {

            }

            @Override
            public void onError() {

            }
        });
        voiceManager.start();
    }

    private boolean pendingSelect = false;
    private int pendingIndex = 0;

    /**
     * Switches to a page from outside this activity. When the category response has not built the
     * pages yet, the index is stored; for example, jumpToTab(2) made early sets pendingIndex to 2,
     * and the category1 callback replays it through onTabTitleClick(2).
     */
    public void jumpToTab(int position) {
        if (fragments.size() > 0) {
            selectPage(position);
        } else {
            pendingSelect = true;
            pendingIndex = position;
        }
    }

    /**
     * 切换tab时自动选中当前页
     *
     * @param position
     */
    private void selectPage(int position) {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        refreshTabState(position);

        mViewPager.setCurrentItem(position);
    }

    /**
     * Set by a tab tap so the onPageSelected that follows skips a second refresh; onPageChanged
     * clears it, and while it is set, further tab taps are ignored.
     */
    private boolean pageSwitching = false;
    /**
     * Index of the title view that is highlighted now, so the next refresh can set it back to
     * grey.
     */
    private int lastPage = 0;

    /**
     * Refreshes the toolbar before the page moves and then asks the ViewPager to switch; a tap on
     * the tab that is already current only closes an open popup.
     */
    private void onTabTitleClick(int position) {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        if (pageSwitching || currentPage == position) {
            return;
        }

        refreshTabState(position);

        pageSwitching = true;
        mViewPager.setCurrentItem(position);
    }

    /**
     * A swipe leaves pageSwitching false and refreshes here; a tab tap already refreshed, so this
     * path only clears the flag.
     */
    private void onPageChanged(int position) {
        if (pageSwitching) {
            pageSwitching = false;
            return;
        }
        refreshTabState(position);
    }

    /**
     * Calls reset on the target fragment, reads its sort and layout state to color the price and
     * sales labels and pick the layout icon, then moves the title highlight. For example, with
     * lastPage 0 and position 2, child 0 turns grey with its line hidden, child 2 turns orange
     * with its line shown, and lastPage becomes 2.
     */
    private void refreshTabState(int position) {
        // The filter choices for all pages are forgotten, so the next popup opens with no row
        // selected.
        selectedFilterIndex.clear();
        YunServiceFragment serviceFragment = (YunServiceFragment) fragments.get(position);
        serviceFragment.reset();
        // These values are read after reset, so the labels show the fragment's state after the
        // reset, not before it.
        boolean pricesort = serviceFragment.isPriceSorted();
        boolean salesort = serviceFragment.isSalesSorted();
        boolean islist = serviceFragment.isList();
        serviceFragment.isPriceSortDesc();
        serviceFragment.isSalesSortDesc();
        View last = ll_title_root.getChildAt(lastPage);
        TextView lastTV = (TextView) last.findViewById(R.id.tv_title);
        lastTV.setTextColor(Color.parseColor("#666666"));
        last.findViewById(R.id.line_view).setVisibility(View.INVISIBLE);
        View now = ll_title_root.getChildAt(position);
        TextView tvTitle = (TextView) now.findViewById(R.id.tv_title);
        tvTitle.setTextColor(Color.parseColor("#ff9400"));
        now.findViewById(R.id.line_view).setVisibility(View.VISIBLE);
        lastPage = position;

        if (pricesort) {
            tv_price.setTextColor(Color.parseColor("#FF9400"));
        } else {
            tv_price.setTextColor(Color.parseColor("#333333"));
        }
        if (salesort) {
            tv_sales.setTextColor(Color.parseColor("#FF9400"));
        } else {
            tv_sales.setTextColor(Color.parseColor("#333333"));
        }
        if (islist) {
            img_change.setImageResource(R.mipmap.icon_change_list);
        } else {
            img_change.setImageResource(R.mipmap.icon_change_grid);
        }
        //每次切换tab 将图标恢复正常
        img_price_arrow.setImageResource(R.mipmap.icon_filter_arrow_normal);
        img_sales_arrow.setImageResource(R.mipmap.icon_filter_arrow_normal);
        //清空输入框内容
        et_serach.getText().clear();
    }

    /**
     * Inflates the popup content only once and reuses it, while a new PopupWindow is built on
     * every open; the list is filled after the popup is shown.
     */
    private void showFilterPopup() {
        if (filterView == null) {
            filterView = LayoutInflater.from(this).inflate(R.layout.popup_filter, null);
        }

        // Listeners are set again on the reused view at each open and dismiss whatever the
        // filterPopup field holds when they are clicked.
        ImageView img_up = (ImageView) filterView.findViewById(R.id.img_up);
        img_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.dismiss();
            }
        });
        // 点击popup上面遮罩层关闭popup
        View view_down = filterView.findViewById(R.id.view_down);

        view_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterPopup.dismiss();
            }
        });

        // The width fills the screen and the height follows the content, and showAsDropDown places
        // the popup directly under the filter button.
        filterPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置contentView
        filterPopup.setContentView(filterView);
        //设置各个参数
        filterPopup.setBackgroundDrawable(new ColorDrawable(0x0));
        // Outside touches reach the interceptor below, which consumes ACTION_OUTSIDE, so tapping
        // outside the popup does not close it.
        filterPopup.setOutsideTouchable(true);
        filterPopup.setTouchable(true);
        filterPopup.setAnimationStyle(0);
        filterPopup.setClippingEnabled(true);

        // Hiding the list here means the next open shows it only after data is bound again, from
        // the cache or from the category2 callback.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 关闭的时候设置为隐藏
                RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
                recyclerView.setVisibility(View.INVISIBLE);
                setFilterIconState(true);
                // Setting the field to null tells the other handlers that no popup is showing, and
                // the next open builds a new one.
                filterPopup = null;
                filterOpen = false;
                setFilterIconState(true);
            }
        });
        filterPopup.showAsDropDown(rl_filter);

        //检测触摸事件
        filterPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //在这里消费触摸事件，则不会关闭PopupWindow
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                } else {

                    LogUtil2.log("setTouchInterceptor");
                    //返回false不消费
                    return false;
                }
            }
        });
        // The popup is already on screen, so a cache miss shows it without the list until the
        // server response arrives.
        populateFilterList();
    }

    /**
     * Uses the cached second-level list for the current page when one exists and binds it with the
     * saved selection; otherwise it requests the list, and the category2 callback binds it and
     * fills the cache.
     */
    private void populateFilterList() {
        //筛选框的数据
        final List<CouponCategoryOne> cached = categoryCache.get(currentPage);
        if (cached == null) {
            // When this page has no stored category id, the request is sent with "1".
            String categoryId = categoryIds.get(currentPage, "1");
            couponManager.requestCategory2(this, couponMoreList.id, categoryId);
        } else {
            // -1 marks that nothing was picked on this page, either not yet or since the last tab
            // refresh.
            int index = selectedFilterIndex.get(currentPage, -1);
            final YunFilterAdapter2 yunFilterAdapter = new YunFilterAdapter2(this, cached);
            yunFilterAdapter.setSelectedPosition(index);
            yunFilterAdapter.setOnItemClickListener(new YunFilterAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(CouponCategoryOne item, int position) {
                    // The item's id is read from the cached list by position, which gives the same
                    // value the callback's item argument holds.
                    filterByCategory(cached.get(position).id);
                    selectedFilterIndex.put(currentPage, position);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                }
            });
            RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(yunFilterAdapter);
        }
    }

    /**
     * true gives the plain icon with grey text; false gives the highlighted icon with orange text.
     */
    private void setFilterIconState(boolean isNormal) {
        if (isNormal) {
            img_filter.setImageResource(R.mipmap.icon_filter_image);
            tv_filter.setTextColor(Color.parseColor("#333333"));
        } else {
            img_filter.setImageResource(R.mipmap.icon_filter_selected);
            tv_filter.setTextColor(Color.parseColor("#FF9400"));
        }
    }

    /**
     * The mode is read before toggling, so the icon shows the layout after the change: a fragment
     * that was in list mode switches and gets icon_change_grid, the same mapping refreshTabState
     * uses.
     */
    private void toggleListMode() {
        if (fragments.size() > 0) {
            YunServiceFragment serviceFragment = (YunServiceFragment) fragments.get(currentPage);
            boolean isList = serviceFragment.isList();
            serviceFragment.toggleLayout();
            if (isList) {
                img_change.setImageResource(R.mipmap.icon_change_grid);
            } else {
                img_change.setImageResource(R.mipmap.icon_change_list);
            }
        }
    }

    /**
     * Asks the current fragment to sort by price and reads the direction afterwards, so a
     * descending sort shows the down arrow and an ascending one the up arrow; price is highlighted
     * and sales is set to grey.
     */
    private void togglePriceSort() {
        if (fragments.size() > 0) {
            YunServiceFragment serviceFragment = (YunServiceFragment) fragments.get(currentPage);
            serviceFragment.sortByPrice();
            if (serviceFragment.isPriceSortDesc()) {
                img_price_arrow.setImageResource(R.mipmap.icon_filter_arrow_down);
            } else {
                img_price_arrow.setImageResource(R.mipmap.icon_filter_arrow_up);
            }
            tv_price.setTextColor(Color.parseColor("#FF9400"));
            tv_sales.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Works like togglePriceSort but for sales; the arrow follows isSalesSortDesc after the call,
     * and the price label is set back to grey.
     */
    private void toggleSalesSort() {
        if (fragments.size() > 0) {
            YunServiceFragment serviceFragment = (YunServiceFragment) fragments.get(currentPage);
            serviceFragment.sortBySales();
            if (serviceFragment.isSalesSortDesc()) {
                img_sales_arrow.setImageResource(R.mipmap.icon_filter_arrow_down);
            } else {
                img_sales_arrow.setImageResource(R.mipmap.icon_filter_arrow_up);
            }

            tv_sales.setTextColor(Color.parseColor("#FF9400"));
            tv_price.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Sends the chosen second-level category id to the fragment on the current page through
     * setRegion.
     */
    private void filterByCategory(String categoryId) {
        if (fragments.size() > 0) {
            YunServiceFragment serviceFragment = (YunServiceFragment) fragments.get(currentPage);
            serviceFragment.setRegion(categoryId);
        }
    }

    private void searchByKeyword(String keyword) {
        if (fragments.size() > 0) {
            YunServiceFragment serviceFragment = (YunServiceFragment) fragments.get(currentPage);
            serviceFragment.setKeyword(keyword);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seekserver1;
    }

    /**
     * Stops voice recognition and calls disposeAll on the request manager before the base class
     * finishes destroying the activity.
     */
    @Override
    public void onDestroy() {
        voiceManager.stop();
        if (couponManager != null) {
            couponManager.disposeAll();
        }
        super.onDestroy();
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one startScan uses, so only scanner results are read here, and
        // only when they come back with RESULT_OK and data.
        if (requestCode == REQUEST_CODE_UNUSED) {
            if (data != null && resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String s = bundle.getString("extra_string");
                if (s.contains("huijuer") && s.contains("=")) {
                    if (!StringUtils.isEmpty(s)) {
                        if (s.contains("=")) {
                            // With limit -1 the split keeps empty parts, and index 1 is the text
                            // between the first and second "=", so "x huijuer=123" gives the
                            // contract number "123".
                            String[] split = s.split("=", -1);
                            String contractNo = split[1];
                            Intent intent = new Intent(CouponSeekServerActivity.this, SmartOrderRecognizeActivity.class);
                            intent.putExtra("contractNo", contractNo);
                            startActivity(intent);
                        }
                    }
                } else {

                    // Any scanned text that lacks either the marker or an "=" opens the rescan
                    // screen with no extras.
                    Intent intent = new Intent(CouponSeekServerActivity.this, ContractReScanActivity.class);
                    startActivity(intent);
                }
            }
        }

    }
}
