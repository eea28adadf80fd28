/*
 * Hosts a three-page ViewPager (brand, patent and industrial-upgrading fragments) under a header
 * of three clickable tabs and a search box. Tab clicks and page swipes both go through
 * updateTabSelection, so the highlighted tab and the visible page stay in step, and onPageSelected
 * records the page in currentPage. initViews wires the listeners, reads the launching Intent's
 * extras to choose a starting tab, and may swap the search bar for a title plus a button that
 * opens SearchHistoryActivity. initData calls setupViewPager, which reuses or creates the
 * fragments, fills the adapter, and applies the pitchOn extra. Pressing Enter or Search in the box
 * sends the typed text to the brand and patent fragments.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.search.SearchHistoryActivity;
import com.braderex.yunapp.ui.fragment.transaction.TransactionBrandFragment;
import com.braderex.yunapp.ui.fragment.transaction.TransactionPatentFragment;
import com.braderex.yunapp.ui.fragment.transaction.UpgradeIndustriesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 知识产权交易入口
 */
public class IntellectualTransactionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_setting)
    public ImageView iv_setting;
    /**
     * Each tab is built from three views: a clickable row, a label whose colour marks the
     * selection, and an underline view that is shown only for the selected tab.
     */
    @BindView(R.id.rl_brand)
    RelativeLayout rl_brand;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.view_brand)
    View view_brand;

    @BindView(R.id.rl_patent)
    RelativeLayout rl_patent;
    @BindView(R.id.tv_patent)
    TextView tv_patent;
    @BindView(R.id.view_patent)
    View view_patent;

    @BindView(R.id.rl_industrial_upgrading)
    RelativeLayout rl_industrial_upgrading;
    @BindView(R.id.tv_industrial_upgrading)
    TextView tv_industrial_upgrading;
    @BindView(R.id.view_industrial_upgrading)
    View view_industrial_upgrading;

    /**
     * The page index in this pager matches the tab index used by updateTabSelection: 0 is brand, 1
     * is patent, 2 is industrial upgrading.
     */
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.img_searchtext_delete)
    public ImageView imgSearchTextDelete;
    @BindView(R.id.yun_search_view)
    public EditText mSearchView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    /**
     * These hold the fragment instances that setupViewPager finds in the FragmentManager or
     * creates. The brand and patent fragments also receive keywords from the search key listener.
     */
    private TransactionBrandFragment brandFragment;
    private TransactionPatentFragment patentFragment;
    private UpgradeIndustriesFragment upgradeIndustriesFragment;

    /**
     * Keys for reading the launching Intent. The search type is read with the literal key
     * "search_type", not with one of these constants.
     */
    public static final String EXTRA_WHICH_SELECTED = "which_selected";
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_PITCH_ON = "pitchOn";
    public static final String EXTRA_FROM_TYPE = "from_type";

    private String searchType = "";
    /**
     * -1 is the default when EXTRA_FROM_TYPE is absent. Only the value 0 switches the header to
     * title mode.
     */
    private int fromType = -1;
    /**
     * Overwritten by getStringExtra in initViews, so this can become null when the extra is
     * missing. Every comparison puts the literal first, as in "2".equals(pitchOn), which stays
     * null-safe.
     */
    private String pitchOn = "0";

    /**
     * Updated only by onPageSelected. Passed as which_selected when the settings button opens the
     * search history screen.
     */
    private int currentPage = 0;
    private int whichSelected = -1;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_intellectual_transaction;
    }

    @Override
    public void initViews() {
        mSearchView.clearFocus();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tab row highlights its own tab and then moves the pager to the same index. The two
        // indices must stay equal, or the header and the page will disagree.
        rl_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabSelection(0);
                mViewPager.setCurrentItem(0);
            }
        });

        rl_patent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabSelection(1);
                mViewPager.setCurrentItem(1);
            }
        });

        rl_industrial_upgrading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabSelection(2);
                mViewPager.setCurrentItem(2);
            }
        });
        imgSearchTextDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the keyword only. The fragments keep whatever keyword they were last
                // given.
                mSearchView.setText("");
            }
        });

        mSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up is acted on, so one key press triggers one search rather than one
                // for the down event and one for the up event.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                            String s = mSearchView.getText().toString();
                            // Moves the cursor to the end of the current text.
                            mSearchView.setSelection(s.length());
                            // An empty box shows a prompt toast and returns true, which consumes
                            // the key so the EditText does not handle it further.
                            if (StringUtils.isEmpty(s)) {
                                ToastUtils.show(getApplicationContext(), "请输入搜索关键字");
                                return true;
                            } else {
                                // Only the patent and brand fragments get the keyword; the
                                // industrial-upgrading page is not told.
                                patentFragment.setKeyword(s);
                                brandFragment.setKeyword(s);
                                NumberUtils.hideKeyboard(getApplicationContext(), mSearchView);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false for every other case, including a successful search, lets the
                // EditText handle the key as usual.
                return false;
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            fromType = intent.getIntExtra(EXTRA_FROM_TYPE, -1);
            pitchOn = intent.getStringExtra(EXTRA_PITCH_ON);
            // Defaults to -1 when absent. It is used only when search_type is "1".
            whichSelected = intent.getIntExtra(EXTRA_WHICH_SELECTED, -1);
            searchType = intent.getStringExtra("search_type");
            if (!StringUtils.isEmpty(searchType)) {
                if (searchType.equals("1")) {
                    // With search_type "1", only whichSelected 0 picks the brand tab. Any other
                    // value, including the default -1, falls through to the patent tab.
                    if (whichSelected == 0) {//品牌
                        rl_brand.performClick();
                        updateTabSelection(0);
                        mViewPager.setCurrentItem(0);
                    } else {//专利
                        rl_patent.performClick();
                        updateTabSelection(1);
                        mViewPager.setCurrentItem(1);
                    }
                }
            }
            // pitchOn "2" selects the industrial-upgrading tab here, and is also applied to the
            // pager again in setupViewPager.
            if ("2".equals(pitchOn)) {
                rl_industrial_upgrading.performClick();
                updateTabSelection(2);
                mViewPager.setCurrentItem(2);
            }
        }

        // In title mode (fromType 0), INVISIBLE hides the search bar but keeps its space in the
        // layout. The button's parent is made visible so the button can actually be seen and
        // tapped.
        if (fromType == 0) {
            rl_search.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            ((View) iv_setting.getParent()).setVisibility(View.VISIBLE);
            iv_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes type 10 and the page the user is on, so a user on the patent page
                    // sends which_selected 1.
                    Intent intent = new Intent(IntellectualTransactionActivity.this, SearchHistoryActivity.class);
                    intent.putExtra("type", 10);
                    intent.putExtra("which_selected", currentPage);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void initData() {
        setupViewPager();
    }

    /**
     * Builds the three pages and attaches them to the pager. The whole body is skipped when there
     * is no Intent, which leaves the pager without an adapter.
     */
    private void setupViewPager() {
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra(EXTRA_KEYWORD);
            // When the keyword extra is missing, stringExtra is null, and a TextView shows null
            // text as empty.
            mSearchView.setText(stringExtra);

            // Fragments the FragmentManager already holds, for example after the activity is
            // recreated, are reused instead of being created a second time. This keeps the fields
            // pointing at the fragments that are actually shown.
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            for (Fragment f : fragmentList) {
                if (f instanceof TransactionBrandFragment) {
                    brandFragment = (TransactionBrandFragment) f;
                } else if (f instanceof TransactionPatentFragment) {
                    patentFragment = (TransactionPatentFragment) f;
                } else if (f instanceof UpgradeIndustriesFragment) {
                    upgradeIndustriesFragment = (UpgradeIndustriesFragment) f;
                }
            }
            // New fragments are created only for pages not found above. The brand and patent
            // factories receive the keyword as both arguments.
            if (brandFragment == null) {
                brandFragment = TransactionBrandFragment.newInstance(stringExtra, stringExtra);
            }

            if (patentFragment == null) {
                patentFragment = TransactionPatentFragment.newInstance(stringExtra, stringExtra);
            }

            if (upgradeIndustriesFragment == null) {
                upgradeIndustriesFragment = UpgradeIndustriesFragment.loadFirstPage();
            }

            // The order of insertion fixes the page indices 0, 1 and 2, and these must match the
            // tab indices.
            fragments.add(brandFragment);
            fragments.add(patentFragment);
            fragments.add(upgradeIndustriesFragment);

            TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
            // A limit of 3 is at least the two neighbours that three pages can have, so no page is
            // destroyed while the user switches tabs.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(tabFragmentAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Syncs the header when the page changes by a swipe as well as by a tab click.
                    currentPage = position;
                    updateTabSelection(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Applied after the adapter is set so the pages exist. A null or unknown pitchOn
            // leaves the pager on its current page.
            if ("0".equals(pitchOn)) {
                mViewPager.setCurrentItem(0);
            }
            if ("1".equals(pitchOn)) {
                mViewPager.setCurrentItem(1);
            }
            if ("2".equals(pitchOn)) {
                mViewPager.setCurrentItem(2);
            }
        }
    }

    /**
     * Colours the label at index #FF9400 and shows its underline; the other two labels get #666666
     * with their underlines hidden. For example, index 1 highlights only the patent tab. An index
     * outside 0..2 changes nothing.
     */
    private void updateTabSelection(int index) {
        switch (index) {
            case 0:
                tv_brand.setTextColor(Color.parseColor("#FF9400"));
                view_brand.setVisibility(View.VISIBLE);
                tv_patent.setTextColor(Color.parseColor("#666666"));
                view_patent.setVisibility(View.INVISIBLE);
                tv_industrial_upgrading.setTextColor(Color.parseColor("#666666"));
                view_industrial_upgrading.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_brand.setTextColor(Color.parseColor("#666666"));
                view_brand.setVisibility(View.INVISIBLE);
                tv_patent.setTextColor(Color.parseColor("#FF9400"));
                view_patent.setVisibility(View.VISIBLE);
                tv_industrial_upgrading.setTextColor(Color.parseColor("#666666"));
                view_industrial_upgrading.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_brand.setTextColor(Color.parseColor("#666666"));
                view_brand.setVisibility(View.INVISIBLE);
                tv_patent.setTextColor(Color.parseColor("#666666"));
                view_patent.setVisibility(View.INVISIBLE);
                tv_industrial_upgrading.setTextColor(Color.parseColor("#FF9400"));
                view_industrial_upgrading.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
