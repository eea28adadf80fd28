/*
 * Shows a two-page screen of comment lists that the user switches by swiping a ViewPager or by
 * tapping one of two header tabs. initViews wires the toolbar back button and the two tab headers,
 * and each tab only moves the pager to its page index. initData then builds the pager from two
 * fragments, reusing any the fragment manager already holds. When the pager settles on a new page,
 * the listener records the index and recolors the headers, so taps and swipes both reach the tab
 * style the same way.
 */
package com.braderex.yunapp.ui.activity.evaluate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.ui.fragment.comment.AllCommentFragment;
import com.braderex.yunapp.ui.fragment.comment.WaitCommentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Notes: 评论
 */

public class MyCommentInfoActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public  ViewPager viewPager;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_all)
    public RelativeLayout rl_all;
    @BindView(R.id.rl_tobe_comment)
    public RelativeLayout rl_tobe_comment;
    @BindView(R.id.tv_all_comment)
    public TextView tv_all_comment;
    @BindView(R.id.view_all_comment)
    public View view_all_comment;
    @BindView(R.id.tv_waitcomment)
    public TextView tv_waitcomment;
    @BindView(R.id.view_waitcomment)
    public View view_waitcomment;
    /**
     * Pager pages in display order. Index 0 must stay the rl_all tab and index 1 the
     * rl_tobe_comment tab, because the click handlers and updateTabStyle use those numbers.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AllCommentFragment allCommentFragment;
    private WaitCommentFragment waitCommentFragment;
    /**
     * Passed to both newInstance calls as the fragments' argument bundle; nothing in this class
     * assigns it.
     */
    private Bundle args = null;
    /**
     * Index of the last selected page, written by the page-change listener.
     */
    private int currentPosition = 0;
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comments;
    }

    @Override
    public void initViews() {

        // Logs a Umeng analytics event under this ID each time the views are set up.
        MobclickAgent.onEvent(MyCommentInfoActivity.this, "wode_pingjia_activity");
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when no action bar is installed, so the default title
        // is hidden only if one exists.
        if (actionBar != null){
            actionBar.setDisplayShowTitleEnabled(false);

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCommentInfoActivity.this.finish();
            }
        });
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCurrentItem fires onPageSelected when the page actually changes, and that
                // restyles the headers; tapping the tab already shown changes nothing.
                viewPager.setCurrentItem(0);
            }
        });
        rl_tobe_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

    }

    @Override
    public void initData() {
        setupViewPager();
    }

    private void setupViewPager() {
        // reuse fragments restored by the fragment manager before creating new ones
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // After recreation the fragment manager already holds the earlier instances. Picking them
        // up by type lets the pager show those, rather than fresh copies beside them.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof AllCommentFragment) {
                allCommentFragment = (AllCommentFragment) fragment;
            } else if (fragment instanceof WaitCommentFragment) {
                waitCommentFragment = (WaitCommentFragment) fragment;
            }
        }

        // Only a fragment not found above is created here, with the args bundle.
        if (allCommentFragment == null) {
            allCommentFragment = AllCommentFragment.newInstance(args);
        }
        if (waitCommentFragment == null) {
            waitCommentFragment = WaitCommentFragment.newInstance(args);
        }

        fragments.add(0, allCommentFragment);
        fragments.add(1, waitCommentFragment);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);

        // With two pages the limit is 2, so neither page's fragment is torn down while the user
        // moves between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Position 0 colors the all-comments header text #ED702D and shows its indicator view, and
     * sets the other header to #666666 with its indicator hidden; position 1 does the reverse. Any
     * other position leaves both headers unchanged. INVISIBLE keeps the indicator's space, so the
     * header layout does not shift.
     */
    private void updateTabStyle(int position) {
        switch(position){
            case 0:
                tv_all_comment.setTextColor(Color.parseColor("#ED702D"));
                view_all_comment.setVisibility(View.VISIBLE);
                tv_waitcomment.setTextColor(Color.parseColor("#666666"));
                view_waitcomment.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_all_comment.setTextColor(Color.parseColor("#666666"));
                view_all_comment.setVisibility(View.INVISIBLE);
                tv_waitcomment.setTextColor(Color.parseColor("#ED702D"));
                view_waitcomment.setVisibility(View.VISIBLE);
                break;
        }
    }
}
