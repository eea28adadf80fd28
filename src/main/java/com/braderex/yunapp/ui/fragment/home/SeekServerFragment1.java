/*
 * Hosts a tabbed service browser: a category request fills a row of title views and a ViewPager
 * with one YunServiceFragment per category, and the toolbar (price and sales sort, layout switch,
 * second-level filter popup, keyword and voice search) acts on the fragment at currentTab. Tab
 * changes come from title clicks, swipes or setCurrentTab, and each one that goes ahead reaches
 * updateTabUi, which recolors titles and toolbar and resets the shown fragment. Filter lists are
 * fetched per tab the first time the popup opens there, then cached by tab index. A camera scan
 * button, hidden for user type -1, opens a scanner whose result picks contract recognition or a
 * rescan screen.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CategoryOne;
import com.braderex.yunapp.bean.FindServerFliterEntity;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.presenter.FindServerPresenter;
import com.braderex.yunapp.speech.FlyTekVoiceManager;
import com.braderex.yunapp.ui.activity.smartorder.ContractReScanActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartOrderRecognizeActivity;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.yunapp.ui.adapter.YunFilterAdapter;
import com.braderex.yunapp.ui.fragment.findService.YunServiceFragment;

import java.util.ArrayList;
import java.util.List;

public class SeekServerFragment1 extends BaseBindingFragment {

    /**
     * Request code passed to startActivityForResult in startScan and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    Unbinder unbinder;
    @BindView(R.id.ll_title_root)
    LinearLayout ll_title_root;
    @BindView(R.id.voice)
    ImageView img_voice;
    @BindView(R.id.et_serach)
    EditText et_serach;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.img_price_arrow)
    ImageView img_price_arrow;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.rl_sales)
    RelativeLayout rl_sales;
    @BindView(R.id.img_sales_arrow)
    ImageView img_sales_arrow;
    @BindView(R.id.img_change)
    ImageView img_change;
    @BindView(R.id.rl_change)
    RelativeLayout rl_change;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.line_sx)
    LinearLayout lineSx;
    @BindView(R.id.iv_smart_scan)
    public ImageView iv_smart_scan;
    protected FindServerPresenter serverPresenter;
    private List<CategoryOne.Bean> categoryBeans;
    private FlyTekVoiceManager voiceManager;
    private boolean hasLoaded = false;
    /**
     * One YunServiceFragment per category, in the same order as the title views and ViewPager
     * pages. It stays empty until the category callback runs, so every toolbar action checks its
     * size first.
     */
    private List<Fragment> fragments = new ArrayList<>();
    // 当前tab index
    private int currentTab = 0;
    // 程序控制viewpager翻页时忽略监听
    private boolean suppressPageSelect = false;
    // 筛选弹窗
    private PopupWindow filterPopup;
    private View filterView;
    /**
     * Tracks whether the filter button is in its open state. The dismiss listener sets it back to
     * false, so closing the popup any way keeps it in step.
     */
    private boolean filterShowing = false;
    // 每个tab 的筛选项
    private SparseArray<List<FindServerFliterEntity.FliterEntity>> categoryTwoMap = new SparseArray<>();
    /**
     * Tab index to the chosen row in that tab's filter list. updateTabUi clears all entries, so a
     * highlight lasts only while the user stays on the same tab.
     */
    private SparseIntArray selectedFilterPositions = new SparseIntArray();
    /**
     * Tab index to category id, filled in the category callback. It supplies the id that
     * loadFilter uses.
     */
    private SparseArray<String> categoryIds = new SparseArray<>();
    /**
     * Index of the title view that currently has the highlight, so updateTabUi knows which one to
     * set back.
     */
    private int lastTab = 0;
    // 发起筛选请求时的tab
    private int filterRequestTab = 0;
    // 待处理的跳转tab
    private boolean hasPendingTab = false;
    /**
     * Only read when hasPendingTab is true, once the category list has built the tabs.
     */
    private int pendingTab = 0;

    public static SeekServerFragment1 newInstance(@NonNull String data) {
        // The data argument is not stored. The fragment gets its content from the category request
        // in lazyLoad.
        return new SeekServerFragment1();
    }

    @Override
    public void initData() {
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
                toggleChangeLayout();
            }
        });
        rl_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first click highlights the button and opens the popup. A second click closes
                // it and returns the button to default, which the dismiss listener also does.
                if (!filterShowing) {
                    updateFilterState(false);
                    showFilterPopup();
                    filterShowing = true;
                } else {
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                        updateFilterState(true);
                        filterShowing = false;
                    }
                    updateFilterState(true);
                    filterShowing = false;
                }
            }
        });

        et_serach.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key release, so one press of Enter or Search runs one search.
                // Returning false leaves the event unconsumed for the EditText.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        //回车键 66
                        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                            //隐藏键盘
                            NumberUtils.hideKeyboard(getActivity(), et_serach);
                            MobclickAgent.onEvent(getContext(), "fuwusousuo");
                            final String keyword = et_serach.getText().toString();
                            // The search goes to the fragment at currentTab. It does nothing if
                            // the tabs are not built yet.
                            searchKeyword(keyword);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        //语音输入
        img_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on voiceManager, which initView creates and starts. Results come back
                // through onResult there.
                voiceManager.startRecognition();
            }
        });
        iv_smart_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 2 is matched in onRequestPermissionsResult, which starts the
                    // scan once permission is granted.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    startScan();
                }
            }
        });
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // User type -1 hides the whole container of the scan icon, not just the icon. lazyLoad
        // applies the same rule.
        if (UserUtils.getUserType(getContext()) == -1) {
            ((View) iv_smart_scan.getParent()).setVisibility(View.GONE);
        } else {
            ((View) iv_smart_scan.getParent()).setVisibility(View.VISIBLE);
        }
    }

    private void startScan() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2:
                // An empty grantResults array, which happens when the request is interrupted, is
                // handled like a denial and shows the toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    ToastUtils.show(getContext(), "你拒绝了权限申请，可能无法打开相机扫码哟！");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The scanner returns its text under the "extra_string" extra.
                String content = data.getExtras().getString("extra_string");
                // Only codes containing "huijuer" and "=" are treated as a contract code. Any
                // other scanned text opens the rescan screen.
                if (content.contains("huijuer") && content.contains("=")) {
                    if (!StringUtils.isEmpty(content)) {
                        if (content.contains("=")) {
                            // The limit of -1 keeps trailing empty strings, and index 1 is the
                            // text between the first and second '='. For example "a=XY=z" gives
                            // "XY", and "a=" gives "".
                            String contractNo = content.split("=", -1)[1];
                            Intent intent = new Intent(getContext(), SmartOrderRecognizeActivity.class);
                            intent.putExtra("contractNo", contractNo);
                            startActivity(intent);
                        }
                    }
                } else {
                    startActivity(new Intent(getContext(), ContractReScanActivity.class));
                }
            }
        }
    }

    @Override
    public void initView() {

        // The presenter is created here and used by lazyLoad, so initView has to run before
        // lazyLoad.
        serverPresenter = new FindServerPresenter();
        serverPresenter.setFilterCallBack(new IDataCallBack<FindServerFliterEntity>() {
            @Override
            public void onSuccess(FindServerFliterEntity entity) {
                // 二级类别列表
                List<FindServerFliterEntity.FliterEntity> categoryTwoList = entity.categoryTwo;
                // filterView is non-null here because loadFilter is only called from
                // showFilterList, after showFilterPopup has inflated it.
                RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
                //打开Recylerview
                recyclerView.setVisibility(View.VISIBLE);
                // The list is cached under the tab that was current when the request was made.
                // Later openings of the popup for that tab reuse it without another request.
                categoryTwoMap.put(filterRequestTab, categoryTwoList);
                // This path builds the adapter without a selected position. Only the cached path
                // in showFilterList highlights an earlier choice.
                YunFilterAdapter filterAdapter = new YunFilterAdapter(getContext(), entity.categoryTwo);

                filterAdapter.setOnItemClickListener(new YunFilterAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(FindServerFliterEntity.FliterEntity bean, int position) {
                        //根据二级id进行过滤数据
                        selectedFilterPositions.put(currentTab, position);
                        applyCategoryId(bean.id);
                        if (filterPopup != null)
                            filterPopup.dismiss();
                    }
                });//设置条目点击监听
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(filterAdapter);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
        serverPresenter.setCategoryCallBack(new IDataCallBack<CategoryOne>() {
            @Override
            public void onSuccess(CategoryOne categoryOne) {
                // 渲染标题
                if (categoryOne != null) {
                    List<CategoryOne.Bean> categoryOnes = categoryOne.categoryOne;
                    if (categoryOnes != null) {
                        // These beans are index-aligned with fragments and title views, and
                        // onPageSelected reads a name from them by page position.
                        categoryBeans = categoryOnes;
                        // i is the shared index for the title view tag, the categoryIds key and
                        // the fragment position. updateTabUi relies on child i of ll_title_root
                        // being the title for page i.
                        int i = 0;
                        for (CategoryOne.Bean bean : categoryOnes) {
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_type, ll_title_root, false);
                            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                            tv_title.setText(bean.categoryName);
                            // The first tab starts highlighted and logs its event here, because
                            // onPageSelected does not fire for the initial page.
                            if (i == 0) {
                                MobclickAgent.onEvent(getContext(), "shangbiao");
                                tv_title.setTextColor(Color.parseColor("#ff9400"));
                                view.findViewById(R.id.line_view).setVisibility(View.VISIBLE);
                            }
                            view.setTag(i);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onTabClicked((int) v.getTag());
                                }
                            });
                            ll_title_root.addView(view);

                            // 缓存分类 id, 加载筛选项时使用
                            categoryIds.put(i, bean.id);
                            // The second argument to newInstance is true only when the name is
                            // exactly "专利". Every other category gets false.
                            if ("专利".equals(bean.categoryName)) {

                                // 标题下面的内容 Fragment
                                YunServiceFragment fragment = YunServiceFragment.newInstance(bean.id, true, "");
                                fragments.add(fragment);
                            } else {
                                YunServiceFragment fragment = YunServiceFragment.newInstance(bean.id, false, "");
                                fragments.add(fragment);
                            }
                            i++;
                        }

                        //Viewpager
                        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fragments);
                        mViewPager.setAdapter(adapter);
                        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // currentTab changes only here, so it always follows the page the
                                // ViewPager actually shows. The toolbar actions read it.
                                currentTab = position;
                                if (categoryBeans != null) {
                                    if (!StringUtils.isEmpty(categoryBeans.get(position).categoryName)) {
                                        // The first matching keyword wins, so a name containing
                                        // several keywords logs only the earliest one in this
                                        // chain. A name matching none logs nothing.
                                        if (categoryBeans.get(position).categoryName.contains("商标")) {
                                            MobclickAgent.onEvent(getContext(), "shangbiao");
                                        } else if (categoryBeans.get(position).categoryName.contains("专利")) {
                                            MobclickAgent.onEvent(getContext(), "zhuanli");
                                        } else if (categoryBeans.get(position).categoryName.contains("版权")) {
                                            MobclickAgent.onEvent(getContext(), "banquan");
                                        } else if (categoryBeans.get(position).categoryName.contains("品牌")) {
                                            MobclickAgent.onEvent(getContext(), "zixun");
                                        } else if (categoryBeans.get(position).categoryName.contains("科技项目")) {
                                            MobclickAgent.onEvent(getContext(), "keji");
                                        } else if (categoryBeans.get(position).categoryName.contains("管理预警")) {
                                            MobclickAgent.onEvent(getContext(), "guanliyujing");
                                        } else if (categoryBeans.get(position).categoryName.contains("宝宝类")) {
                                            MobclickAgent.onEvent(getContext(), "baobaolei");
                                        } else if (categoryBeans.get(position).categoryName.contains("会员服务")) {
                                            MobclickAgent.onEvent(getContext(), "huiyuan");
                                        } else if (categoryBeans.get(position).categoryName.contains("科创服务")) {
                                            MobclickAgent.onEvent(getContext(), "kechuang");
                                        } else if (categoryBeans.get(position).categoryName.contains("增值服务")) {
                                            MobclickAgent.onEvent(getContext(), "zengzhi");
                                        }
                                    }
                                }
                                // Runs after currentTab is updated. It either swallows the update
                                // that a title click caused or refreshes the UI after a swipe.
                                onPageChanged(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });

                        // 处理在 categoryList 返回之前就收到的 setCurrentTab 调用
                        if (hasPendingTab) {
                            onTabClicked(pendingTab);
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
        voiceManager = new FlyTekVoiceManager(getContext());
        voiceManager.setCallBack(new FlyTekVoiceManager.IRecognizerCallBack() {
            @Override
            public void onResult(String result) {
                // Shows the recognized text in the search box and also runs the search, so voice
                // input does not need an Enter press.
                et_serach.setText(result);
                searchKeyword(result);
            }

            @Override
            public void onTransResult(RecognizerResult result) {
            }

            @Override
            public void onError() {
            }
        });
        // Voice recognition is started once here. onDestroy stops it.
        voiceManager.start();
    }

    @Override
    protected void lazyLoad() {
        if (UserUtils.getUserType(getContext()) == -1) {
            ((View) iv_smart_scan.getParent()).setVisibility(View.GONE);
        } else {
            ((View) iv_smart_scan.getParent()).setVisibility(View.VISIBLE);
        }
        // Fetches the category list. Its callback in initView builds the tabs and pages.
        serverPresenter.loadCategory(getContext());
    }

    // 显示二级筛选弹窗
    private void showFilterPopup() {
        // The content view is inflated once and reused on later openings, while a new PopupWindow
        // is made each time. The RecyclerView inside it keeps its state between openings.
        if (filterView == null)
            filterView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_filter, null);
        ImageView img_up = (ImageView) filterView.findViewById(R.id.img_up);
        img_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.dismiss();
            }
        });
        View view_down = filterView.findViewById(R.id.view_down);
        view_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.dismiss();
            }
        });

        // Full width, and only as tall as the list needs.
        filterPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setContentView(filterView);
        filterPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置popupwindow外部可点击
        filterPopup.setOutsideTouchable(true);
        //设置popupwindow可触摸
        filterPopup.setTouchable(true);
        //关闭进入退出动画
        filterPopup.setAnimationStyle(0);
        filterPopup.setClippingEnabled(true);
        // Every way of closing the popup ends here. It hides the list, so the next opening shows
        // it only after data is bound, and it sets filterPopup to null so later null checks skip
        // the closed window.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 隐藏列表并重置筛选按钮
                RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
                recyclerView.setVisibility(View.INVISIBLE);
                updateFilterState(true);
                filterPopup = null;
                filterShowing = false;
                updateFilterState(true);
            }
        });
        filterPopup.showAsDropDown(rl_filter);
        // Returning true for ACTION_OUTSIDE consumes the event before PopupWindow's own handling,
        // so a touch outside does not close the popup. It closes through the up arrow, the lower
        // area, the filter button, a tab click or an item choice.
        filterPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
                    return true;
                }
                LogUtil2.log("setTouchInterceptor");
                return false;
            }
        });
        // Called after showAsDropDown, so the list fills the window that is already showing,
        // either right away from the cache or when the filter callback arrives.
        showFilterList();
    }

    // 同步弹出筛选列表状态
    private void showFilterList() {
        List<FindServerFliterEntity.FliterEntity> expected = categoryTwoMap.get(currentTab);
        if (expected == null) {
            // 没有数据, 加载数据并展示
            String categoryId = categoryIds.get(currentTab, "1");
            // Records which tab asked, so the async callback caches the result under that tab even
            // if currentTab has changed in the meantime.
            filterRequestTab = currentTab;
            serverPresenter.loadFilter(getContext(), categoryId);
        } else {
            // 有数据, 展示并高亮缓存项
            int selectedPos = selectedFilterPositions.get(currentTab, -1);
            final List<FindServerFliterEntity.FliterEntity> entities = expected;
            YunFilterAdapter filterAdapter = new YunFilterAdapter(getContext(), expected);
            filterAdapter.setSelectedPosition(selectedPos);
            filterAdapter.setOnItemClickListener(new YunFilterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(FindServerFliterEntity.FliterEntity bean, int position) {
                    // The id comes from the cached list by position, which matches the bean the
                    // adapter reports for that row.
                    applyCategoryId(entities.get(position).id);
                    selectedFilterPositions.put(currentTab, position);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                }
            });

            RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(filterAdapter);
        }
    }

    // 更新筛选按钮状态
    private void updateFilterState(boolean isDefault) {
        // true gives the normal icon and dark text. false gives the selected icon and highlight
        // color shown while the popup is open.
        if (isDefault) {
            img_filter.setImageResource(R.mipmap.icon_filter_image);
            tv_filter.setTextColor(Color.parseColor("#333333"));
        } else {
            img_filter.setImageResource(R.mipmap.icon_filter_selected);
            tv_filter.setTextColor(Color.parseColor("#FF9400"));
        }
    }

    // 1. 列表样式
    private void toggleChangeLayout() {
        // Does nothing until the category callback has filled fragments, and this holds for every
        // toolbar action below.
        if (fragments.size() > 0) {
            YunServiceFragment fragment = (YunServiceFragment) fragments.get(currentTab);
            // isList is read before toggleLayout, so the icon is chosen from the layout state as
            // it was before the toggle.
            boolean isList = fragment.isList();
            fragment.toggleLayout();
            if (isList) {
                img_change.setImageResource(R.mipmap.icon_change_grid);
            } else {
                img_change.setImageResource(R.mipmap.icon_change_list);
            }
        }
    }

    // 2. 价格升降序
    private void togglePriceSort() {
        if (fragments.size() > 0) {
            YunServiceFragment fragment = (YunServiceFragment) fragments.get(currentTab);
            //排序
            fragment.sortByPrice();
            if (fragment.isPriceSortDesc()) {
                img_price_arrow.setImageResource(R.mipmap.icon_filter_arrow_down);
            } else {
                img_price_arrow.setImageResource(R.mipmap.icon_filter_arrow_up);
            }
            //改变颜色
            tv_price.setTextColor(Color.parseColor("#FF9400"));
            tv_sales.setTextColor(Color.parseColor("#333333"));
        }
    }

    // 3. 销量升降序
    private void toggleSalesSort() {
        if (fragments.size() > 0) {
            YunServiceFragment fragment = (YunServiceFragment) fragments.get(currentTab);
            //排序
            fragment.sortBySales();
            if (fragment.isSalesSortDesc()) {
                img_sales_arrow.setImageResource(R.mipmap.icon_filter_arrow_down);
            } else {
                img_sales_arrow.setImageResource(R.mipmap.icon_filter_arrow_up);
            }
            // Mirrors togglePriceSort with the highlights swapped.
            tv_sales.setTextColor(Color.parseColor("#FF9400"));
            tv_price.setTextColor(Color.parseColor("#333333"));
        }
    }

    // 4. 应用 categoryId 筛选
    private void applyCategoryId(String id) {
        if (fragments.size() > 0) {
            YunServiceFragment fragment = (YunServiceFragment) fragments.get(currentTab);
            // The chosen second-level category id is handed to the visible tab's fragment, which
            // does the filtering.
            fragment.setRegion(id);
        }
    }

    // 5. 关键词搜索
    private void searchKeyword(String keyword) {
        if (fragments.size() > 0) {
            YunServiceFragment fragment = (YunServiceFragment) fragments.get(currentTab);
            // The keyword goes only to the visible tab's fragment, and updateTabUi clears the
            // search box on every tab change.
            fragment.setKeyword(keyword);
        }
    }

    // 点击 tab 触发.
    private void onTabClicked(int pos) {
        // 处理 Filter 弹出框
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        // Ignores clicks while a click-driven page change is still waiting for its onPageSelected.
        if (suppressPageSelect) {
            return;
        }
        if (currentTab == pos) {
            return;
        }
        // The UI updates now, before the page moves. The flag set next makes onPageChanged skip
        // the second updateTabUi that the selection would otherwise trigger.
        updateTabUi(pos);
        suppressPageSelect = true;
        // Assumes the ViewPager raises onPageSelected for this change, which is what clears
        // suppressPageSelect. Since currentTab equals the ViewPager's position, pos differs from
        // it here.
        mViewPager.setCurrentItem(pos);
    }

    // 外部指定 tab 时切换并更新 UI
    private void selectTab(int pos) {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        updateTabUi(pos);
        mViewPager.setCurrentItem(pos);
    }

    /**
     * After a swipe the titles and toolbar still show the old tab, so updateTabUi runs here. After
     * a title click it has already run, so only the flag is cleared.
     */
    private void onPageChanged(int position) {
        // 处理 滚动 tab
        if (suppressPageSelect) {
            suppressPageSelect = false;
            return;
        }
        updateTabUi(position);
    }

    private void updateTabUi(int pos) {

        // Clears the stored filter choices of every tab, not only the one being left.
        selectedFilterPositions.clear();
        YunServiceFragment fragment = (YunServiceFragment) fragments.get(pos);
        // reset runs before the sort and layout flags are read, so the toolbar shows the
        // fragment's state after the reset.
        fragment.reset();
        boolean isPriceSorted = fragment.isPriceSorted();
        boolean isSalesSorted = fragment.isSalesSorted();
        boolean isList = fragment.isList();
        fragment.isPriceSortDesc();
        fragment.isSalesSortDesc();

        // 归还上一个 tab 的颜色
        final View lastView = ll_title_root.getChildAt(lastTab);
        final TextView tv_title = (TextView) lastView.findViewById(R.id.tv_title);
        tv_title.setTextColor(Color.parseColor("#666666"));
        lastView.findViewById(R.id.line_view).setVisibility(View.INVISIBLE);
        // 设置当前 tab 的颜色
        View curView = ll_title_root.getChildAt(pos);
        TextView tv_titles = (TextView) curView.findViewById(R.id.tv_title);
        tv_titles.setTextColor(Color.parseColor("#ff9400"));
        curView.findViewById(R.id.line_view).setVisibility(View.VISIBLE);

        // Updated only after both titles are recolored, so the next call sets back the title
        // highlighted here.
        lastTab = pos;

        if (isPriceSorted) {
            tv_price.setTextColor(Color.parseColor("#FF9400"));
        } else {
            tv_price.setTextColor(Color.parseColor("#333333"));
        }
        if (isSalesSorted) {
            tv_sales.setTextColor(Color.parseColor("#FF9400"));
        } else {
            tv_sales.setTextColor(Color.parseColor("#333333"));
        }
        // The icon shows the current layout: the list icon when the fragment is in list mode.
        if (isList) {
            img_change.setImageResource(R.mipmap.icon_change_list);
        } else {
            img_change.setImageResource(R.mipmap.icon_change_grid);
        }

        // 不粘性, 重置排序箭头和搜索字
        img_price_arrow.setImageResource(R.mipmap.icon_filter_arrow_normal);
        img_sales_arrow.setImageResource(R.mipmap.icon_filter_arrow_normal);
        // Clearing only empties the box. The fragments are not sent a new keyword here.
        et_serach.getText().clear();
    }

    /**
     * Entry point for outside callers. Before the categories have loaded, the request is stored
     * and replayed by the category callback.
     */
    public void setCurrentTab(int tab) {
        if (fragments.size() > 0) {
            selectTab(tab);
        } else {
            // fragments未初始化, 调用将被延迟.
            hasPendingTab = true;
            pendingTab = tab;
        }
    }

    @Override
    public void onDestroy() {
        // Stops recognition and has the presenter dispose its requests before the base class
        // destroys the fragment, so late callbacks do not touch released views.
        voiceManager.stop();
        if (serverPresenter != null) {
            serverPresenter.disposeAll();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seekserver1;
    }
}
