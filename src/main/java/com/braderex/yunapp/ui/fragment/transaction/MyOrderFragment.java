/*
 * Shows a three-tab order screen: a header of three clickable tabs, each with a label and an
 * underline view, sits above a ViewPager holding an all-orders page, a to-be-paid page and a paid
 * page. initView builds the pager, reusing child fragments the child FragmentManager already
 * holds, and initData wires the header clicks. Header clicks and pager swipes both lead to
 * selectTab, which recolors the labels and toggles the underlines so the header matches the shown
 * page. setCurrentTab has to be called before initView to choose the opening page.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseBindingFragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    @BindView(R.id.rl_tobe_paid)
    RelativeLayout rl_tobe_paid;

    @BindView(R.id.rl_paid)
    RelativeLayout rl_paid;


    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.tv_tobe_paid)
    TextView tv_tobe_paid;

    @BindView(R.id.tv_paid)
    TextView tv_paid;

    @BindView(R.id.view_all)
    View view_all;

    @BindView(R.id.view_tobe_paid)
    View view_tobe_paid;

    @BindView(R.id.view_paid)
    View view_paid;

    /**
     * Page indices 0, 1 and 2 of this pager match the header tabs handled by selectTab.
     */
    @BindView(R.id.viewPager)
    ViewPager mViewPager;//viewpager
    /**
     * Pages in pager order; filled by setupViewPager and passed to the TabFragmentAdapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();//fragment集合
    private TransactionBaseFragment mAllFragment;
    private ToBePaidOrderFragment mToBePaidFragment;
    private PaidOrderFragment mPaidFragment;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public MyOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyOrderFragment.
     */
    public static MyOrderFragment newInstance(String param1, String param2) {
        // Arguments go through a Bundle rather than constructor parameters so they survive when
        // the system recreates the fragment through the empty constructor.
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when no arguments were set, and the fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initData() {

        // Each tab click restyles the header first and then moves the pager; when the page
        // actually changes, onPageSelected calls selectTab again with the same index, which
        // repeats the same styling.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
                mViewPager.setCurrentItem(0);
            }
        });

        rl_tobe_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                mViewPager.setCurrentItem(1);
            }
        });

        rl_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
                mViewPager.setCurrentItem(2);
            }
        });

    }

    @Override
    public void initView() {

        setupViewPager();
    }

    /**
     * Index of the page shown when the pager is first set up; only setupViewPager reads it, so
     * changing it afterwards does not move the pager.
     */
    private int mCurrentTab = 0;

    public void setCurrentTab(int index) {
        mCurrentTab = index;
    }

    /**
     * Builds the three pages and attaches them to the pager. After a configuration change the
     * child FragmentManager has already restored the earlier page fragments, so they are picked up
     * by type and kept, and only page types not found are created anew.
     */
    private void setupViewPager() {
        FragmentManager manager = getChildFragmentManager();

        // reuse fragments that the manager has already restored
        for (Fragment fg : manager.getFragments()) {
            if (fg instanceof TransactionBaseFragment) {
                mAllFragment = (TransactionBaseFragment) fg;
            } else if (fg instanceof ToBePaidOrderFragment) {
                mToBePaidFragment = (ToBePaidOrderFragment) fg;
            } else if (fg instanceof PaidOrderFragment) {
                mPaidFragment = (PaidOrderFragment) fg;
            }
        }

        if (mAllFragment == null) {
            mAllFragment = new TransactionBaseFragment();
        }
        if (mToBePaidFragment == null) {
            mToBePaidFragment = new ToBePaidOrderFragment();
        }
        if (mPaidFragment == null) {
            mPaidFragment = new PaidOrderFragment();
        }
        // These indices fix the page order that selectTab and the click handlers rely on: 0 all, 1
        // to be paid, 2 paid.
        mFragments.add(0, mAllFragment);
        mFragments.add(1, mToBePaidFragment);
        mFragments.add(2, mPaidFragment);
        //viewpager设置适配器
        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(manager, mFragments);
        // With three pages a limit of 2 keeps every page alive whichever one is shown; from page
        // 0, pages 1 and 2 are both within two steps, so switching tabs does not tear a page down
        // and rebuild it.
        mViewPager.setOffscreenPageLimit(2);

        mViewPager.setAdapter(tabAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step when the user swipes instead of tapping.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPager.setCurrentItem(mCurrentTab);

    }

    /**
     * Gives the tab at position the accent color and a visible underline and sets the other two to
     * the neutral color with invisible underlines; INVISIBLE rather than GONE keeps the
     * underline's space so the header does not shift. Position 3 sets all three to unselected, and
     * any other value leaves the header unchanged.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                tv_all.setTextColor(Color.parseColor("#FF6600"));
                view_all.setVisibility(View.VISIBLE);
                tv_tobe_paid.setTextColor(Color.parseColor("#666666"));
                view_tobe_paid.setVisibility(View.INVISIBLE);
                tv_paid.setTextColor(Color.parseColor("#666666"));
                view_paid.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_all.setTextColor(Color.parseColor("#666666"));
                view_all.setVisibility(View.INVISIBLE);
                tv_tobe_paid.setTextColor(Color.parseColor("#FF6600"));
                view_tobe_paid.setVisibility(View.VISIBLE);
                tv_paid.setTextColor(Color.parseColor("#666666"));
                view_paid.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_all.setTextColor(Color.parseColor("#666666"));
                view_all.setVisibility(View.INVISIBLE);
                tv_tobe_paid.setTextColor(Color.parseColor("#666666"));
                view_tobe_paid.setVisibility(View.INVISIBLE);
                tv_paid.setTextColor(Color.parseColor("#FF6600"));
                view_paid.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_all.setTextColor(Color.parseColor("#666666"));
                view_all.setVisibility(View.INVISIBLE);
                tv_tobe_paid.setTextColor(Color.parseColor("#666666"));
                view_tobe_paid.setVisibility(View.INVISIBLE);
                tv_paid.setTextColor(Color.parseColor("#666666"));
                view_paid.setVisibility(View.INVISIBLE);
                break;
        }

    }


    /**
     * The host becomes the listener only if it implements OnFragmentInteractionListener; otherwise
     * mListener stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * Dropping the reference on detach keeps the fragment from holding on to an activity it no
     * longer belongs to.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Layout that holds the header views and the ViewPager bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
