/*
 * Hosts a six-page service search screen: a row of clickable tabs drives a ViewPager of child
 * fragments, and shared sort, layout, filter and search controls act on whichever page is current.
 * Tab clicks go through selectTab, and swipes go through onPageSelected; both reach
 * updateTabStyle, which restyles the tab row and re-syncs the control icons with the newly shown
 * fragment. The filter popup asks FindServerPresenter for a per-page category list, caches it
 * under the requesting page, and passes the chosen item's id to the page fragment. Keyboard search
 * and speech recognition both end in search(), which hands the keyword to the current page.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.iflytek.cloud.RecognizerResult;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerFliterEntity;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.presenter.FindServerPresenter;
import com.braderex.yunapp.speech.FlyTekVoiceManager;
import com.braderex.yunapp.ui.adapter.YunFilterAdapter;
import com.braderex.yunapp.ui.fragment.findService.BrandYunFragment1;
import com.braderex.yunapp.ui.fragment.findService.BrandYunFragment138;
import com.braderex.yunapp.ui.fragment.findService.BrandYunFragment2;
import com.braderex.yunapp.ui.fragment.findService.BrandYunFragment3;
import com.braderex.yunapp.ui.fragment.findService.BrandYunFragment4;
import com.braderex.yunapp.ui.fragment.findService.BrandYunFragment5;
import com.braderex.yunapp.ui.fragment.findService.EarlyWarningFragment;
import com.braderex.yunapp.ui.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SeekServerFragment extends BaseBindingFragment {
    protected FindServerPresenter presenter;

    @BindView(R.id.tv_trademark)
    TextView tv_trademark;
    @BindView(R.id.tv_patent)
    TextView tv_patent;
    @BindView(R.id.tv_tech)
    TextView tv_tech;
    @BindView(R.id.tv_copyright)
    TextView tv_copyright;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_yujing)
    TextView tv_yujing;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.img_price_arrow)
    ImageView img_price_arrow;
    @BindView(R.id.img_sales_arrow)
    ImageView img_sales_arrow;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.img_change)
    ImageView img_change;
    @BindView(R.id.line_trademark)
    View line_trademark;
    @BindView(R.id.line_patent)
    View line_patent;
    @BindView(R.id.line_tech)
    View line_tech;
    @BindView(R.id.line_copyright)
    View line_copyright;
    @BindView(R.id.line_brand)
    View line_brand;
    @BindView(R.id.line_yujing)
    View line_yujing;
    @BindView(R.id.rl_trademark)
    RelativeLayout rl_trademark;
    @BindView(R.id.rl_patent)
    RelativeLayout rl_patent;
    @BindView(R.id.rl_tech)
    RelativeLayout rl_tech;
    @BindView(R.id.rl_copyright)
    RelativeLayout rl_copyright;
    @BindView(R.id.rl_brand)
    RelativeLayout rl_brand;
    @BindView(R.id.rl_yujing)
    RelativeLayout rl_yujing;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.rl_sales)
    RelativeLayout rl_sales;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.rl_change)
    RelativeLayout rl_change;

    @BindView(R.id.et_serach)
    EditText et_serach;
    @BindView(R.id.voice)
    ImageView img_voice;

    @BindView(R.id.mTabStrip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Created in initFragments, which runs only from lazyLoad. Each click handler that dispatches
     * on currentPage dereferences these fields, so those handlers assume lazyLoad has already run.
     */
    private BrandYunFragment1 trademarkFragment;
    private BrandYunFragment2 patentFragment;
    private BrandYunFragment3 brandFragment;
    private BrandYunFragment4 techFragment;
    private BrandYunFragment5 copyrightFragment;
    private EarlyWarningFragment yujingFragment;
    private BrandYunFragment138 otherFragment;

    /**
     * Non-null only while a popup is showing. The dismiss listener sets it back to null, and
     * showFilterPopup builds a new window on each opening.
     */
    private PopupWindow filterPopup;
    /**
     * Inflated on the first opening and reused by every later popup, so the RecyclerView inside it
     * keeps its adapter and visibility between openings. bindFilterList also reads it when a
     * filter response arrives.
     */
    private View filterView;

    private boolean loaded = false;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * ViewPager index of the shown page. Only onPageSelected writes it, so during the call to
     * setCurrentItem in selectTab it still holds the old page until the pager reports the change.
     */
    private int currentPage = 0;
    /**
     * Set by selectTab just before setCurrentItem and cleared by the next onTabSelected. This
     * stops updateTabStyle from running twice for one click, and while it is set, further tab
     * clicks are ignored.
     */
    private boolean pageChangePending = false;

    private FlyTekVoiceManager voiceManager;

    // filter lists and selected filter positions, cached per page
    private SparseArray<List<FindServerFliterEntity.FliterEntity>> filterCache = new SparseArray<>();
    // page that asked the presenter for the filter list most recently
    private int filterRequestPage = 0;
    /**
     * Chosen row per page, read with a default of -1 (no selection) in loadFilterData.
     * updateTabStyle clears it on every page change, so a selection is remembered only while the
     * user stays on the same page.
     */
    private SparseArray<Integer> selectedPositions = new SparseArray<>();

    public static SeekServerFragment newInstance(@NonNull String arg) {
        return new SeekServerFragment();
    }

    @Override
    public void initData() {
        rl_trademark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });

        rl_patent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });

        rl_tech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(4);
            }
        });

        rl_copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });

        rl_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);
            }
        });

        rl_yujing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(5);
            }
        });

        // The price and sales toggles each highlight their own label and grey the other one, so
        // only one sort label is orange at a time.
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
                toggleListGrid();
            }
        });

        // Acts as an open/close toggle. When a popup is showing it is dismissed and the icon
        // returns to normal. Otherwise the icon is set to its selected look before the popup is
        // built.
        rl_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    updateFilterIcon(true);
                } else {
                    updateFilterIcon(false);
                    showFilterPopup();
                }
            }
        });

        // Reacts only on ACTION_UP, so one press of Enter or Search runs a single search instead
        // of one on key down and one on key up. Returning false leaves the event to the EditText's
        // own handling.
        et_serach.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                            // Hides the keyboard and logs an analytics event before the search,
                            // then passes the typed text to the current page's fragment.
                            NumberUtils.hideSoftInput(getActivity(), et_serach);
                            MobclickAgent.onEvent(getContext(), "fuwusousuo");
                            String keyword = et_serach.getText().toString();
                            search(keyword);
                        }
                        break;
                }
                return false;
            }
        });

        img_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts listening. The recognised text arrives later through the onResult
                // callback set up in initView.
                voiceManager.startRecognition();
            }
        });
    }

    @Override
    public void initView() {
        // The presenter's filter callback drives what the popup shows. The callback writes into
        // filterView, which exists only after showFilterPopup has run, and loadFilterData is the
        // only caller that sends a request.
        presenter = new FindServerPresenter();
        presenter.setFilterCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                bindFilterList((FindServerFliterEntity) o);
            }

            // Errors are ignored. The popup stays open with its list still invisible, because
            // onDismiss hid it last time and nothing has made it visible again.
            @Override
            public void onError(int code, String msg) {
            }

            private void bindFilterList(FindServerFliterEntity fliterEntity) {
                // The list was left INVISIBLE by the previous dismiss, and it is shown only now
                // that data has arrived.
                RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
                recyclerView.setVisibility(View.VISIBLE);
                // Cached under the page that made the request. Later openings
                // on that page take the cached branch of loadFilterData instead of requesting
                // again.
                filterCache.put(filterRequestPage, fliterEntity.categoryTwo);
                // On this first load no selected position is set on the adapter, because nothing
                // can have been chosen from a list that was not yet cached.
                YunFilterAdapter adapter = new YunFilterAdapter(getContext(), fliterEntity.categoryTwo);
                adapter.setOnItemClickListener(new YunFilterAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(FindServerFliterEntity.FliterEntity fliterEntity, int position) {
                        // Stored under currentPage, while the list itself was cached under
                        // filterRequestPage. These two match as long as the page has not changed
                        // since the request.
                        selectedPositions.put(currentPage, position);
                        applyFilter(fliterEntity.id);
                        if (filterPopup != null) {
                            filterPopup.dismiss();
                        }
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
            }
        });

        voiceManager = new FlyTekVoiceManager(getContext());
        voiceManager.setCallBack(new FlyTekVoiceManager.IRecognizerCallBack() {
            @Override
            public void onResult(String resultString) {
                et_serach.setText(resultString);
                search(resultString);
            }

            @Override
            public void onTransResult(RecognizerResult result) {

            }

            @Override
            public void onError() {

            }
        });
        // Started once when the view is set up. onDestroy stops it.
        voiceManager.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seekserver;
    }

    @Override
    protected void lazyLoad() {
        // Child fragments and the pager adapter are created only here. Until this runs, mViewPager
        // has no adapter and the page fragment fields are null.
        checkNetwork();
        initFragments();
    }

    @Override
    public void onDestroy() {
        // Speech recognition is stopped and the presenter's work is disposed before the base class
        // tears down, so no callback can still reach this fragment's views afterwards.
        voiceManager.stop();
        if (null != presenter) {
            presenter.disposeAll();
        }
        super.onDestroy();
    }

    private void initFragments() {
        trademarkFragment = BrandYunFragment1.newInstance();
        patentFragment = BrandYunFragment2.newInstance();
        techFragment = BrandYunFragment4.newInstance();
        copyrightFragment = BrandYunFragment5.newInstance();
        brandFragment = BrandYunFragment3.newInstance();
        yujingFragment = EarlyWarningFragment.newInstance();
        otherFragment = BrandYunFragment138.newInstance();

        // The order of these add calls defines the page indices that every switch in this class
        // uses. For example, techFragment is created third but added fifth, so it is page 4.
        fragments.add(trademarkFragment);
        fragments.add(patentFragment);
        fragments.add(copyrightFragment);
        fragments.add(brandFragment);
        fragments.add(techFragment);
        fragments.add(yujingFragment);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is updated before onTabSelected. The updateTabStyle call that may
                // follow then runs while currentPage already holds the new page.
                currentPage = position;
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void showFilterPopup() {
        // The content view is inflated only once. Later openings reuse it, so its RecyclerView may
        // still hold the adapter from an earlier page until loadFilterData replaces it.
        if (filterView == null) {
            filterView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_filter, null);
        }
        // Both close targets are re-attached on every opening because they call dismiss on
        // filterPopup. That field points at a different window each time.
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

        // Full width and only as tall as its content, anchored below the filter bar by
        // showAsDropDown.
        filterPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setContentView(filterView);
        // A fully transparent background combined with outside-touchable lets a touch outside the
        // window dismiss it. Focusable lets the window take key events such as Back.
        filterPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        filterPopup.setOutsideTouchable(true);
        filterPopup.setTouchable(true);
        filterPopup.setFocusable(true);
        // Style 0 turns off the show and hide animation.
        filterPopup.setAnimationStyle(0);
        filterPopup.setClippingEnabled(true);
        // Every way of closing the popup ends here: the close arrow, the lower area, an outside
        // touch, Back, or a filter item click. So this is where the list is hidden, the icon is
        // restored and filterPopup is cleared.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
                recyclerView.setVisibility(View.INVISIBLE);
                updateFilterIcon(true);
                filterPopup = null;
            }
        });
        filterPopup.showAsDropDown(rl_filter);
        // Only logs. Returning false lets each touch reach the popup's normal handling.
        filterPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil2.log("setTouchInterceptor");
                return false;
            }
        });

        // Called after showAsDropDown, so the window is already visible while the list loads. On a
        // cache miss the list stays hidden until the presenter responds.
        loadFilterData();
    }

    private void loadFilterData() {
        // filterCache is keyed by page index. A null entry means this page's list has not been
        // fetched yet, or the request is still in flight.
        final List<FindServerFliterEntity.FliterEntity> cached = filterCache.get(currentPage);
        if (cached == null) {
            String type;
            // Maps the page index to the type string the presenter expects. Pages 2 and 4 swap
            // their numbers, because type "5" is page 2 and "4" is page 4. Page 5 falls to the
            // default and asks for type "1", the same as page 0.
            switch (currentPage) {
                case 0: type = "1"; break;
                case 1: type = "2"; break;
                case 2: type = "5"; break;
                case 3: type = "3"; break;
                case 4: type = "4"; break;
                default: type = "1"; break;
            }
            // Records the requesting page so bindFilterList can cache the async answer under the
            // right page, even if currentPage changes before it arrives.
            filterRequestPage = currentPage;
            presenter.loadFilter(getContext(), type);
        } else {
            // Restores the highlight of the earlier choice, or -1 when none was made since the
            // last page change.
            int selectedPos = selectedPositions.get(currentPage, -1);
            YunFilterAdapter adapter = new YunFilterAdapter(getContext(), cached);
            adapter.setSelectedPosition(selectedPos);
            adapter.setOnItemClickListener(new YunFilterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(FindServerFliterEntity.FliterEntity fliterEntity, int position) {
                    // The list is the cached one, so cached.get(position) is the same entry the
                    // adapter passed in.
                    applyFilter(cached.get(position).id);
                    selectedPositions.put(currentPage, position);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                }
            });
            RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * A true argument means the popup is closed: the normal icon with dark text. A false argument
     * means it is open: the selected icon with orange text.
     */
    private void updateFilterIcon(boolean close) {
        if (close) {
            img_filter.setImageResource(R.mipmap.icon_filter_image);
            tv_filter.setTextColor(Color.parseColor("#333333"));
        } else {
            img_filter.setImageResource(R.mipmap.icon_filter_selected);
            tv_filter.setTextColor(Color.parseColor("#FF9400"));
        }
    }

    /**
     * The icon always shows the layout in effect after the toggle. isList is read before
     * toggleLayout, so a page that was a list becomes a grid and shows icon_change_grid.
     * updateTabStyle shows icon_change_list when isList is true, which keeps the two places
     * consistent.
     */
    private void toggleListGrid() {
        boolean isList = false;
        switch (currentPage) {
            case 0:
                isList = trademarkFragment.isList();
                trademarkFragment.toggleLayout();
                break;
            case 1:
                isList = patentFragment.isList();
                patentFragment.toggleLayout();
                break;
            case 2:
                isList = copyrightFragment.isList();
                copyrightFragment.toggleLayout();
                break;
            case 3:
                isList = brandFragment.isList();
                brandFragment.toggleLayout();
                break;
            case 4:
                isList = techFragment.isList();
                techFragment.toggleLayout();
                break;
            case 5:
                isList = yujingFragment.isList();
                yujingFragment.toggleLayout();
                break;
        }
        if (isList) {
            img_change.setImageResource(R.mipmap.icon_change_grid);
        } else {
            img_change.setImageResource(R.mipmap.icon_change_list);
        }
    }

    /**
     * sortByPrice runs before isPriceSortDesc is read, so the arrow shows the direction just
     * applied. Page 5 has no case, so desc keeps its false default, and the up arrow and orange
     * label are still set.
     */
    private void togglePriceSort() {
        boolean desc = false;
        switch (currentPage) {
            case 0:
                trademarkFragment.sortByPrice();
                desc = trademarkFragment.isPriceSortDesc();
                break;
            case 1:
                patentFragment.sortByPrice();
                desc = patentFragment.isPriceSortDesc();
                break;
            case 2:
                copyrightFragment.sortByPrice();
                desc = copyrightFragment.isPriceSortDesc();
                break;
            case 3:
                brandFragment.sortByPrice();
                desc = brandFragment.isPriceSortDesc();
                break;
            case 4:
                techFragment.sortByPrice();
                desc = techFragment.isPriceSortDesc();
                break;
        }
        if (desc) {
            img_price_arrow.setImageResource(R.mipmap.icon_filter_arrow_down);
        } else {
            img_price_arrow.setImageResource(R.mipmap.icon_filter_arrow_up);
        }
        // Price becomes the highlighted sort and sales goes grey, but the sales arrow keeps
        // whatever image it had.
        tv_price.setTextColor(Color.parseColor("#FF9400"));
        tv_sales.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * This mirrors togglePriceSort for sales. The fragment flips its own order first, and only
     * then is the arrow set from isSalesSortDesc.
     */
    private void toggleSalesSort() {
        boolean desc = false;
        switch (currentPage) {
            case 0:
                trademarkFragment.sortBySales();
                desc = trademarkFragment.isSalesSortDesc();
                break;
            case 1:
                patentFragment.sortBySales();
                desc = patentFragment.isSalesSortDesc();
                break;
            case 2:
                copyrightFragment.sortBySales();
                desc = copyrightFragment.isSalesSortDesc();
                break;
            case 3:
                brandFragment.sortBySales();
                desc = brandFragment.isSalesSortDesc();
                break;
            case 4:
                techFragment.sortBySales();
                desc = techFragment.isSalesSortDesc();
                break;
        }
        if (desc) {
            img_sales_arrow.setImageResource(R.mipmap.icon_filter_arrow_down);
        } else {
            img_sales_arrow.setImageResource(R.mipmap.icon_filter_arrow_up);
        }
        tv_sales.setTextColor(Color.parseColor("#FF9400"));
        tv_price.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * The filter entry's id is passed as the region. Page 5 has no case, so filtering there
     * changes nothing.
     */
    private void applyFilter(String region) {
        switch (currentPage) {
            case 0:
                trademarkFragment.setRegion(region);
                break;
            case 1:
                patentFragment.setRegion(region);
                break;
            case 2:
                copyrightFragment.setRegion(region);
                break;
            case 3:
                brandFragment.setRegion(region);
                break;
            case 4:
                techFragment.setRegion(region);
                break;
        }
    }

    /**
     * Hands the keyword to the current page. An empty string is passed through as it is, and on
     * page 5 the call does nothing.
     */
    private void search(String keyword) {
        switch (currentPage) {
            case 0:
                trademarkFragment.setKeyword(keyword);
                break;
            case 1:
                patentFragment.setKeyword(keyword);
                break;
            case 2:
                copyrightFragment.setKeyword(keyword);
                break;
            case 3:
                brandFragment.setKeyword(keyword);
                break;
            case 4:
                techFragment.setKeyword(keyword);
                break;
        }
    }

    /**
     * The tab row is restyled right away instead of waiting for the pager, then setCurrentItem
     * triggers onPageSelected. Clicking the tab already shown returns early, so it never restyles
     * the tab row or resets that page.
     */
    private void selectTab(final int position) {
        if (pageChangePending || currentPage == position) {
            return;
        }
        updateTabStyle(position);
        pageChangePending = true;
        mViewPager.setCurrentItem(position);
    }

    /**
     * A pending click means updateTabStyle has already run in selectTab, so the flag is only
     * cleared. A swipe has no pending flag and gets its restyle here.
     */
    private void onTabSelected(final int position) {
        if (pageChangePending) {
            pageChangePending = false;
        } else {
            updateTabStyle(position);
        }
    }

    /**
     * Runs on every page change. It clears the remembered filter selections, colours the chosen
     * tab orange (#FF9400) and the rest grey (#666666), and shows only the chosen underline. It
     * then resets the page's fragment and mirrors that fragment's sort and layout state in the
     * shared controls.
     */
    private void updateTabStyle(int position) {
        boolean isPriceSort = false;
        boolean isSalesSort = false;
        boolean isList = false;

        // reset filter selections when switching tabs
        selectedPositions.clear();

        switch (position) {
            case 0:
                tv_trademark.setTextColor(Color.parseColor("#FF9400"));
                tv_patent.setTextColor(Color.parseColor("#666666"));
                tv_tech.setTextColor(Color.parseColor("#666666"));
                tv_copyright.setTextColor(Color.parseColor("#666666"));
                tv_brand.setTextColor(Color.parseColor("#666666"));
                tv_yujing.setTextColor(Color.parseColor("#666666"));

                line_trademark.setVisibility(View.VISIBLE);
                line_patent.setVisibility(View.INVISIBLE);
                line_tech.setVisibility(View.INVISIBLE);
                line_copyright.setVisibility(View.INVISIBLE);
                line_brand.setVisibility(View.INVISIBLE);
                line_yujing.setVisibility(View.INVISIBLE);

                // reset() is called before the sort flags are read, so the highlights reflect the
                // state after the reset rather than from the page's last visit.
                trademarkFragment.reset();
                isPriceSort = trademarkFragment.isPriceSorted();
                isSalesSort = trademarkFragment.isSalesSorted();
                isList = trademarkFragment.isList();
                trademarkFragment.isPriceSortDesc();
                trademarkFragment.isSalesSortDesc();
                break;
            case 1:
                tv_trademark.setTextColor(Color.parseColor("#666666"));
                tv_patent.setTextColor(Color.parseColor("#FF9400"));
                tv_tech.setTextColor(Color.parseColor("#666666"));
                tv_copyright.setTextColor(Color.parseColor("#666666"));
                tv_brand.setTextColor(Color.parseColor("#666666"));
                tv_yujing.setTextColor(Color.parseColor("#666666"));

                line_trademark.setVisibility(View.INVISIBLE);
                line_patent.setVisibility(View.VISIBLE);
                line_tech.setVisibility(View.INVISIBLE);
                line_copyright.setVisibility(View.INVISIBLE);
                line_brand.setVisibility(View.INVISIBLE);
                line_yujing.setVisibility(View.INVISIBLE);

                patentFragment.reset();
                isPriceSort = patentFragment.isPriceSorted();
                isSalesSort = patentFragment.isSalesSorted();
                isList = patentFragment.isList();
                patentFragment.isPriceSortDesc();
                patentFragment.isSalesSortDesc();
                break;
            case 2:
                tv_trademark.setTextColor(Color.parseColor("#666666"));
                tv_patent.setTextColor(Color.parseColor("#666666"));
                tv_tech.setTextColor(Color.parseColor("#666666"));
                tv_copyright.setTextColor(Color.parseColor("#FF9400"));
                tv_brand.setTextColor(Color.parseColor("#666666"));
                tv_yujing.setTextColor(Color.parseColor("#666666"));

                line_trademark.setVisibility(View.INVISIBLE);
                line_patent.setVisibility(View.INVISIBLE);
                line_tech.setVisibility(View.INVISIBLE);
                line_copyright.setVisibility(View.VISIBLE);
                line_brand.setVisibility(View.INVISIBLE);
                line_yujing.setVisibility(View.INVISIBLE);

                copyrightFragment.reset();
                isPriceSort = copyrightFragment.isPriceSorted();
                isSalesSort = copyrightFragment.isSalesSorted();
                isList = copyrightFragment.isList();
                copyrightFragment.isPriceSortDesc();
                copyrightFragment.isSalesSortDesc();
                break;
            case 3:
                tv_trademark.setTextColor(Color.parseColor("#666666"));
                tv_patent.setTextColor(Color.parseColor("#666666"));
                tv_tech.setTextColor(Color.parseColor("#666666"));
                tv_copyright.setTextColor(Color.parseColor("#666666"));
                tv_brand.setTextColor(Color.parseColor("#FF9400"));
                tv_yujing.setTextColor(Color.parseColor("#666666"));

                line_trademark.setVisibility(View.INVISIBLE);
                line_patent.setVisibility(View.INVISIBLE);
                line_tech.setVisibility(View.INVISIBLE);
                line_copyright.setVisibility(View.INVISIBLE);
                line_brand.setVisibility(View.VISIBLE);
                line_yujing.setVisibility(View.INVISIBLE);

                brandFragment.reset();
                isPriceSort = brandFragment.isPriceSorted();
                isSalesSort = brandFragment.isSalesSorted();
                isList = brandFragment.isList();
                brandFragment.isPriceSortDesc();
                brandFragment.isSalesSortDesc();
                break;
            case 4:
                tv_trademark.setTextColor(Color.parseColor("#666666"));
                tv_patent.setTextColor(Color.parseColor("#666666"));
                tv_tech.setTextColor(Color.parseColor("#FF9400"));
                tv_copyright.setTextColor(Color.parseColor("#666666"));
                tv_brand.setTextColor(Color.parseColor("#666666"));
                tv_yujing.setTextColor(Color.parseColor("#666666"));

                line_trademark.setVisibility(View.INVISIBLE);
                line_patent.setVisibility(View.INVISIBLE);
                line_tech.setVisibility(View.VISIBLE);
                line_copyright.setVisibility(View.INVISIBLE);
                line_brand.setVisibility(View.INVISIBLE);
                line_yujing.setVisibility(View.INVISIBLE);

                techFragment.reset();
                isPriceSort = techFragment.isPriceSorted();
                isSalesSort = techFragment.isSalesSorted();
                isList = techFragment.isList();
                techFragment.isPriceSortDesc();
                techFragment.isSalesSortDesc();
                break;
            // The yujing page is not reset and reports no sort state, so both sort labels end up
            // grey and only the layout icon follows that fragment.
            case 5:
                tv_trademark.setTextColor(Color.parseColor("#666666"));
                tv_patent.setTextColor(Color.parseColor("#666666"));
                tv_tech.setTextColor(Color.parseColor("#666666"));
                tv_copyright.setTextColor(Color.parseColor("#666666"));
                tv_brand.setTextColor(Color.parseColor("#666666"));
                tv_yujing.setTextColor(Color.parseColor("#FF9400"));

                line_trademark.setVisibility(View.INVISIBLE);
                line_patent.setVisibility(View.INVISIBLE);
                line_tech.setVisibility(View.INVISIBLE);
                line_copyright.setVisibility(View.INVISIBLE);
                line_brand.setVisibility(View.INVISIBLE);
                line_yujing.setVisibility(View.VISIBLE);

                isList = yujingFragment.isList();
                break;
        }

        // After a reset, a label is orange only if the fragment still reports that sort as active.
        // Otherwise it returns to dark (#333333).
        if (isPriceSort) {
            tv_price.setTextColor(Color.parseColor("#FF9400"));
        } else {
            tv_price.setTextColor(Color.parseColor("#333333"));
        }

        if (isSalesSort) {
            tv_sales.setTextColor(Color.parseColor("#FF9400"));
        } else {
            tv_sales.setTextColor(Color.parseColor("#333333"));
        }

        if (isList) {
            img_change.setImageResource(R.mipmap.icon_change_list);
        } else {
            img_change.setImageResource(R.mipmap.icon_change_grid);
        }

        // Both arrows go back to the neutral image on every page change. A direction is shown
        // again only after the next sort click on the new page.
        img_price_arrow.setImageResource(R.mipmap.icon_filter_arrow_normal);
        img_sales_arrow.setImageResource(R.mipmap.icon_filter_arrow_normal);
    }

    /**
     * Public entry for other screens. It takes the same index order as the tab row and is subject
     * to the same checks, so a call is ignored while a change is pending or when the index is
     * already current.
     */
    public void switchTab(int index) {
        selectTab(index);
    }
}
