/*
 * Builds the home screen, which has three parts: a scroll view whose offset shows or hides the
 * lyLinear search bar, feature entries gated by the user level from AppUtils, and a hot-read news
 * list. initPresenter creates a HomePresenter with this fragment as its HomeView. lazyLoad asks
 * the presenter for data only when isReload is true, and showHotRead turns a HotRead result into
 * the list adapter. For the feature entries, level -1 gets a login prompt, level 0 is refused with
 * a VIP toast on two entries, and any other level opens the target activity.
 */
package com.braderex.yunapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.HomePresenter;
import com.braderex.yunapp.presenter.view.HomeView;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.util.DateUtils;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.model.HotRead;
import com.braderex.yunapp.ui.adapter.common.CommonAdapter;
import com.braderex.yunapp.ui.adapter.common.base.ViewHolder;
import com.braderex.yunapp.ui.activity.HotReadInfoActivity;
import com.braderex.yunapp.ui.activity.HotReadListActivity;
import com.braderex.yunapp.ui.activity.MyPatentRenewActivity;
import com.braderex.yunapp.ui.activity.PublicGuideActivity;
import com.braderex.yunapp.ui.activity.SearchActivity;
import com.braderex.yunapp.ui.activity.TechProActivity2;
import com.braderex.yunapp.ui.activity.TrusteeshipActivity;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;
import com.braderex.yunapp.ui.view.BottomScrollView;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomeView {
    /**
     * HomeFragment_ViewBinding assigns these fields directly, so they are package-private. Each
     * field needs a matching lookup in that class.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view)
    View view;
    @BindView((R.id.fab))
    TextView fab;
    @BindView(R.id.home_hot_search)
    RelativeLayout homeHotSearch;
    @BindView(R.id.home_trust_ly)
    LinearLayout homeTrustLy;
    @BindView(R.id.radar_ly)
    LinearLayout radarLy;
    @BindView(R.id.home_tec_pro)
    LinearLayout homeTecPro;
    @BindView(R.id.zn_check_ly)
    LinearLayout znCheckLy;
    @BindView(R.id.home_tec_menu)
    LinearLayout homeTecMenu;
    @BindView(R.id.zn_check_ly1)
    LinearLayout znCheckLy1;
    @BindView(R.id.home_tec_pro1)
    LinearLayout homeTecPro1;
    @BindView(R.id.radar_ly1)
    LinearLayout radarLy1;
    @BindView(R.id.home_tec_menu1)
    LinearLayout homeTecMenu1;
    @BindView(R.id.home_news_img)
    ImageView homeNewsImg;
    @BindView(R.id.hot_read_All_Btn)
    TextView hotReadAllBtn;
    @BindView(R.id.home_hot_news)
    RelativeLayout homeHotNews;
    @BindView(R.id.ly_linear)
    RelativeLayout lyLinear;
    @BindView(R.id.scrollView)
    BottomScrollView scrollView;
    @BindView(R.id.home_news_ry)
    RecyclerView homeNewsRy;
    @BindView(R.id.tv_zhichan)
    TextView tvZhichan;
    @BindView(R.id.tv_xufei)
    TextView tvXufei;
    @BindView(R.id.tv_keji)
    TextView tvKeji;
    @BindView(R.id.tv_zhineng)
    TextView tvZhineng;
    /**
     * Holds the activity captured in initView. showHotRead builds the adapter only while this is
     * non-null.
     */
    private Context context;
    private HomePresenter presenter;
    private CommonAdapter newsAdapter;
    /**
     * After the first result this is the same list object as that HotRead's list, so later appends
     * also change it.
     */
    List<HotRead.ListBean> news;
    /**
     * In showHotRead, true means append to news and false means replace news and rebuild the
     * adapter.
     */
    private boolean loaded;

    /**
     * Stores taskId in the arguments Bundle under the key taskId, where it can later be read
     * through getArguments().
     */
    public static Fragment newInstance(String taskId) {
        Bundle arg = new Bundle();
        arg.putString("taskId", taskId);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    @SuppressLint("NewApi")
    public void initView() {
        // getActivity() returns null if the fragment is not attached, and that null then stops
        // showHotRead from building the adapter.
        context = getActivity();
        homeNewsRy.setFocusableInTouchMode(false);
        homeNewsRy.setLayoutManager(new LinearLayoutManager(getContext()));
        homeNewsRy.setHasFixedSize(true);
        // Nested scrolling is turned off so the list moves with the enclosing BottomScrollView
        // instead of scrolling by itself. The list is also kept from taking touch focus.
        homeNewsRy.setNestedScrollingEnabled(false);
        scrollView.setVerticalScrollBarEnabled(false);



        // The top search bar is shown once the page is scrolled past 530px
        scrollView.setOnScollChangedListener(new BottomScrollView.OnScrollChangedListener() {
            @Override

            public void onScrollChanged(BottomScrollView scrollView, int l, int t, boolean isUp, boolean isDown) {
                // For example, t = 700 with the bar hidden makes it visible, and scrolling back to
                // t = 200 hides it again. The visibility checks skip setVisibility when the bar is
                // already in the wanted state. INVISIBLE keeps the bar's layout space, unlike
                // GONE.
                if (t >= 530 && lyLinear.getVisibility() != View.VISIBLE) {
                    lyLinear.setVisibility(View.VISIBLE);
                } else if (t <= 530 && lyLinear.getVisibility() != View.INVISIBLE) {
                    lyLinear.setVisibility(View.INVISIBLE);
                }
            }
        });

        // fab and lyLinear both open SearchActivity without any user-level check, unlike the
        // feature entries below.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
        lyLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
        homeTecPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only level -1 is refused here, with the login prompt. Any other level, including
                // 0, opens TechProActivity2.
                if (AppUtils.getUserLevel()==-1){
                    promptLogin();
                }else {
                    startActivity(new Intent(getActivity(), TechProActivity2.class));
                }

            }
        });
        znCheckLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is a three-way gate: -1 prompts login, 0 shows the tips_need_vip toast, and
                // any other value opens PublicGuideActivity.
                if (AppUtils.getUserLevel()==-1){
                    promptLogin();
                }else if (AppUtils.getUserLevel()==0){
                    ToastUtil.show(getContext(),getString(R.string.tips_need_vip));
                }else {
                    startActivity(new Intent(getActivity(), PublicGuideActivity.class));
                }

            }
        });
        radarLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same two-way gate as homeTecPro, so only level -1 is stopped.
                if (AppUtils.getUserLevel()==-1){
                    promptLogin();
                }else {
                    startActivity(new Intent(getActivity(), MyPatentRenewActivity.class));
                }

            }
        });
        hotReadAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.getUserLevel()==-1){
                    promptLogin();
                }else {
                    startActivity(new Intent(getActivity(), HotReadListActivity.class));
                }

            }
        });
        homeTrustLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same three-way gate as znCheckLy and ends in TrusteeshipActivity
                // for every level except -1 and 0.
                if (AppUtils.getUserLevel()==-1){
                    promptLogin();
                }else if (AppUtils.getUserLevel()==0){
                    ToastUtil.show(getContext(),getString(R.string.tips_need_vip));
                }else {
                    startActivity(new Intent(getActivity(), TrusteeshipActivity.class));
                }

            }
        });

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_layout1;
    }

    @Override
    protected void lazyLoad(boolean isReload) {
        super.lazyLoad(isReload);
        if (isReload) {
            presenter.loadHotRead("1", "10", getActivity());
        }
    }

    @Override
    public void initPresenter() {
        // The presenter is given this fragment as the HomeView it reports to.
        presenter = new HomePresenter(this);
    }

    @Override
    public void showToast(String msg) {
        // A null message, or getActivity() returning null, drops the toast silently.
        if (msg != null && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showHotRead(HotRead bean) {
        if (bean != null) {
            if (loaded) {
                news.addAll(bean.list);
                newsAdapter.notifyDataSetChanged();
            } else {
                news = bean.list;
                if (context != null) {
                    newsAdapter = new CommonAdapter<HotRead.ListBean>(context, R.layout.tec_pro_files_item, news) {
                        @Override
                        protected void convert(ViewHolder holder, final HotRead.ListBean item, int position) {
                            // Each row of tec_pro_files_item shows the headline, the source, and
                            // createTime formatted by DateUtils.
                            holder.setText(R.id.tec_pro_item_file_title, item.newsHeadline);
                            holder.setText(R.id.tec_pro_sub_title, item.source);
                            holder.setText(R.id.tec_pro_item_file_time, DateUtils.formatDate(item.createTime));
                            // The bound item is kept as the row's tag so the click handler reads
                            // it at click time. The instanceof check skips the click when the tag
                            // is null or of another type.
                            holder.itemView.setTag(item);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (view.getTag() instanceof HotRead.ListBean) {
                                        HotRead.ListBean newInfo = (HotRead.ListBean) view.getTag();
                                        Bundle bundle = new Bundle();
                                        // HotReadInfoActivity has to read these exact keys:
                                        // newInfo holds newsSubject, title holds the headline,
                                        // createtime holds the long timestamp, and source holds
                                        // the source.
                                        bundle.putString("newInfo", newInfo.newsSubject);
                                        bundle.putString("title", newInfo.newsHeadline);
                                        bundle.putLong("createtime", newInfo.createTime);
                                        bundle.putString("source", newInfo.source);
                                        Intent intent = new Intent(HomeFragment.this.getActivity(), HotReadInfoActivity.class);
                                        intent.putExtras(bundle);
                                        HomeFragment.this.startActivity(intent);
                                    }
                                }
                            });
                        }
                    };
                    homeNewsRy.setAdapter(newsAdapter);
                    newsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
