/*
 * Shows five case lists as pages of a ViewPager, with a header of five tabs above it. Tapping a
 * tab header moves the pager, and swiping the pager calls selectTab, so both paths end in the same
 * highlighted-tab state. initTabs, run from initView, builds the five pages and the adapter.
 * initData attaches the header click handlers. Both use views bound from the layout named in
 * getLayoutId. Arguments passed to newInstance are read back in onCreate, and a context that
 * implements the listener interface is held from attach until detach.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment may implement the
 * {@link MyCaseFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link MyCaseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyCaseFragment extends BaseBindingFragment {

    /**
     * Each tab has three views: a RelativeLayout that takes the tap, a TextView label that
     * selectTab recolors, and an underline View that is visible only on the selected tab. Tab
     * indices are all 0, up_coming 1, in_process 2, dismissed 3 and has_do 4.
     */
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.view_all)
    View view_all;
    @BindView(R.id.rl_up_coming)
    RelativeLayout rl_up_coming;
    @BindView(R.id.tv_up_coming)
    TextView tv_up_coming;
    @BindView(R.id.view_up_coming)
    View view_up_coming;
    @BindView(R.id.rl_in_process)
    RelativeLayout rl_in_process;
    @BindView(R.id.tv_in_process)
    TextView tv_in_process;
    @BindView(R.id.view_in_process)
    View view_in_process;
    @BindView(R.id.rl_dismissed)
    RelativeLayout rl_dismissed;
    @BindView(R.id.tv_dismissed)
    TextView tv_dismissed;
    @BindView(R.id.view_dismissed)
    View view_dismissed;
    @BindView(R.id.rl_has_do)
    RelativeLayout rl_has_do;
    @BindView(R.id.tv_has_do)
    TextView tv_has_do;
    @BindView(R.id.view_has_do)
    View view_has_do;
    /**
     * Page order comes from the order of the fragments list, so page index N matches header index
     * N in selectTab.
     */
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them; both
     * must use the same key.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set only in onCreate and only when arguments exist, so it stays null for an instance built
     * with the bare constructor.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Non-null only between onAttach and onDetach, and only if the host context implements
     * OnFragmentInteractionListener.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The five pages are CaseFragment instances built with no arguments, so in the code shown here
     * they differ only by their position in the pager.
     */
    private CaseFragment allCaseFragment;
    private CaseFragment upComingCaseFragment;
    private CaseFragment inProcessCaseFragment;
    private CaseFragment dismissedCaseFragment;
    private CaseFragment hasDoCaseFragment;

    /**
     * Backing list handed to the adapter, in page-index order. initTabs appends to it without
     * clearing it first, so each call adds five more entries.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public MyCaseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyCaseFragment.
     */
    public static MyCaseFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than fields, because the arguments are
        // restored when the system recreates the fragment and fields are not.
        MyCaseFragment fragment = new MyCaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was made with the constructor and not with
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initData() {
        // The handler calls selectTab itself as well as moving the pager. setCurrentItem fires
        // onPageSelected only when the page actually changes, so tapping the tab that is already
        // current would otherwise do nothing. When the page does change, selectTab runs twice with
        // the same index, which leaves the same state.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
                mViewPager.setCurrentItem(0);
            }
        });
        rl_up_coming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                mViewPager.setCurrentItem(1);
            }
        });
        rl_in_process.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
                mViewPager.setCurrentItem(2);
            }
        });
        rl_dismissed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);
                mViewPager.setCurrentItem(3);
            }
        });
        rl_has_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(4);
                mViewPager.setCurrentItem(4);
            }
        });

    }

    @Override
    public void initView() {
        // The page-change listener is added only after setAdapter, so showing page 0 at startup
        // does not run selectTab. The tab header starts out as the layout defines it.
        initTabs();
    }

    @Override
    public int getLayoutId(){
        // This layout must contain every id bound in MyCaseFragment_ViewBinding, or binding
        // throws.
        return R.layout.fragment_my_case;
    }

    private void initTabs() {

        allCaseFragment = new CaseFragment();
        upComingCaseFragment = new CaseFragment();
        inProcessCaseFragment = new CaseFragment();
        dismissedCaseFragment = new CaseFragment();
        hasDoCaseFragment = new CaseFragment();
        fragments.add(allCaseFragment);
        fragments.add(upComingCaseFragment);
        fragments.add(inProcessCaseFragment);
        fragments.add(dismissedCaseFragment);
        fragments.add(hasDoCaseFragment);
        // The child fragment manager makes the pages children of this fragment, so they follow its
        // lifecycle.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(),fragments);
        // A limit of 2 keeps up to two pages on each side of the current one. On page 2 all five
        // pages stay alive. On page 0 pages 0 to 2 stay alive, and pages 3 and 4 may be destroyed.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe path: the header follows the pager, for any change of page whether from a
                // swipe or from setCurrentItem.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each case sets all five labels and underlines, so the result depends only on index: orange
     * label and visible underline for the chosen tab, grey and INVISIBLE for the others. INVISIBLE
     * keeps each underline's space, so the header does not shift. An index outside 0 to 4 matches
     * no case and changes nothing.
     */
    private void selectTab(int index) {
        switch (index) {
            case 0:
                tv_all.setTextColor(Color.parseColor("#FF9400"));
                view_all.setVisibility(View.VISIBLE);
                tv_up_coming.setTextColor(Color.parseColor("#666666"));
                view_up_coming.setVisibility(View.INVISIBLE);
                tv_in_process.setTextColor(Color.parseColor("#666666"));
                view_in_process.setVisibility(View.INVISIBLE);
                tv_dismissed.setTextColor(Color.parseColor("#666666"));
                view_dismissed.setVisibility(View.INVISIBLE);
                tv_has_do.setTextColor(Color.parseColor("#666666"));
                view_has_do.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_all.setTextColor(Color.parseColor("#666666"));
                view_all.setVisibility(View.INVISIBLE);
                tv_up_coming.setTextColor(Color.parseColor("#FF9400"));
                view_up_coming.setVisibility(View.VISIBLE);
                tv_in_process.setTextColor(Color.parseColor("#666666"));
                view_in_process.setVisibility(View.INVISIBLE);
                tv_dismissed.setTextColor(Color.parseColor("#666666"));
                view_dismissed.setVisibility(View.INVISIBLE);
                tv_has_do.setTextColor(Color.parseColor("#666666"));
                view_has_do.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_all.setTextColor(Color.parseColor("#666666"));
                view_all.setVisibility(View.INVISIBLE);
                tv_up_coming.setTextColor(Color.parseColor("#666666"));
                view_up_coming.setVisibility(View.INVISIBLE);
                tv_in_process.setTextColor(Color.parseColor("#FF9400"));
                view_in_process.setVisibility(View.VISIBLE);
                tv_dismissed.setTextColor(Color.parseColor("#666666"));
                view_dismissed.setVisibility(View.INVISIBLE);
                tv_has_do.setTextColor(Color.parseColor("#666666"));
                view_has_do.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_all.setTextColor(Color.parseColor("#666666"));
                view_all.setVisibility(View.INVISIBLE);
                tv_up_coming.setTextColor(Color.parseColor("#666666"));
                view_up_coming.setVisibility(View.INVISIBLE);
                tv_in_process.setTextColor(Color.parseColor("#666666"));
                view_in_process.setVisibility(View.INVISIBLE);
                tv_dismissed.setTextColor(Color.parseColor("#FF9400"));
                view_dismissed.setVisibility(View.VISIBLE);
                tv_has_do.setTextColor(Color.parseColor("#666666"));
                view_has_do.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tv_all.setTextColor(Color.parseColor("#666666"));
                view_all.setVisibility(View.INVISIBLE);
                tv_up_coming.setTextColor(Color.parseColor("#666666"));
                view_up_coming.setVisibility(View.INVISIBLE);
                tv_in_process.setTextColor(Color.parseColor("#666666"));
                view_in_process.setVisibility(View.INVISIBLE);
                tv_dismissed.setTextColor(Color.parseColor("#666666"));
                view_dismissed.setVisibility(View.INVISIBLE);
                tv_has_do.setTextColor(Color.parseColor("#FF9400"));
                view_has_do.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is guarded, so a host that does not implement the interface leaves mListener
        // null instead of throwing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means the fragment holds nothing of a host it is no longer
        // attached to.
        mListener = null;
    }

    /**
     * Interface that activities containing this fragment may implement
     * to receive interaction events from it.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Callback that a host activity can implement to receive a Uri from this fragment.
         */
        void onFragmentInteraction(Uri uri);
    }
}
