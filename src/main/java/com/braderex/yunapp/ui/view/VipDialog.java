/*
 * Dialog showing seven intro pages in a ViewPager that wraps around. The adapter holds nine views:
 * the real pages sit at indexes 1 to 7, a copy of the last page at 0 and a copy of the first at 8.
 * When a swipe lands on a copy, onPageSelected maps it to its real page, and once scrolling is
 * idle the pager jumps there without animation, so the loop looks seamless. onCreate then builds
 * seven indicator dots that follow the selected page.
 */
package com.braderex.yunapp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.ViewListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于VIP信息介绍Dialog
 */
public class VipDialog extends Dialog {

    private static final int DEFAULT_INDEX = 1;
    private ViewPager viewPager;
    private ImageView closeButton;
    private List<ImageView> indicators;
    private ViewGroup indicatorContainer;
    private ImageView indicatorImage;
    /**
     * One dot per real page, with dot i for pager item i+1.
     */
    private ImageView[] indicatorViews;
    /**
     * Pager index of the real page shown; after any selection it lies between 1 and 7.
     */
    private int currentPage;

    //初始显示的介绍页位置
    public int startPosition;

    public VipDialog(@NonNull Context context, int startPosition) {
        super(context, R.style.selfDefDialog);
        this.startPosition = startPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vipdialog_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        closeButton = (ImageView) findViewById(R.id.iv_vip_close);
        indicatorContainer = (ViewGroup) findViewById(R.id.guide_ll_point);

        viewPager.setAdapter(createPagerAdapter());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setupViewPager();

        // Filling indicatorViews after the listener is installed works because setCurrentItem runs
        // before the listener exists, so the listener reads the dots only on later swipes.
        initIndicators();
    }

    private void setupViewPager()
    {
        viewPager.setAdapter(createPagerAdapter());
        // Offset by one for the copy at index 0; startPosition 2 shows item 3, the third real
        // page.
        viewPager.setCurrentItem(startPosition+1);
        currentPage=startPosition+1;
        // The first argument reverses the drawing order of pages while the transformer runs.
        viewPager.setPageTransformer(true,new VipPageTransformer());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //设置小图标滑动到相应的页面
                if(position==8){
                    currentPage=1;
                }else if(position==1){
                    currentPage=1;
                }else if(position==0){
                    currentPage=7;
                }else {
                    currentPage=position;
                }
                // Highlights dot currentPage-1 and clears the other six; position 0 gives page 7,
                // so dot 6 is highlighted.
                for(int i=0;i<7;i++){
                    indicatorViews[i].setBackgroundResource(R.mipmap.iv_isselected);
                    if(currentPage-1==i){
                        indicatorViews[i].setBackgroundResource(R.mipmap.iv_isselected);
                    }else{
                        indicatorViews[i].setBackgroundResource(R.mipmap.iv_unselected);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0 is SCROLL_STATE_IDLE. Jumping only after the scroll settles, and without a
                // smooth scroll, swaps a copy for its real page with no visible move; landing on 8
                // jumps to 1.
                if(state==0){
                    viewPager.setCurrentItem(currentPage,false);

                }
            }
        });
    }
    /**
     * 初始化指示器小图标
     */
    private void initIndicators()
    {
        // Seven dots, one per real page; the size of 20 and margins of 10 are in pixels.
        indicatorViews = new ImageView[7];

        for (int i = 0; i < 7; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(params);
            indicatorViews[i] = imageView;

            // The dot for startPosition starts selected, matching pager item startPosition+1.
            if (i == startPosition) {
                imageView.setBackgroundResource(R.mipmap.iv_isselected);
            } else {
                imageView.setBackgroundResource(R.mipmap.iv_unselected);
            }
            indicatorContainer.addView(indicatorViews[i]);
        }
    }

    private PagerAdapter createPagerAdapter()
    {
        List<View> list = new ArrayList<>(); // 存放 将页面转换成的view
        View view = null;
        // Nine views: 0 repeats the last real page's layout and 8 the first's. Each is inflated
        // separately, since one view cannot sit in two pages.
        for(int i=0;i<9;i++){
            if(i==0){
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_vipdesc_layout6,null);
            }else if(i==1){
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_vipdesc_layout,null);
            }else if(i==2){
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_vipdesc_layout1,null);
            }else if(i==3){
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_vipdesc_layout2,null);
            }else if(i==4){
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_vipdesc_layout3,null);
            }else if(i==5){
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_vipdesc_layout4,null);
            }else if(i==6){
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_vipdesc_layout5,null);
            }else if(i==7){
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_vipdesc_layout6,null);
            }else if(i==8){
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_vipdesc_layout,null);
            }
            list.add(view);
        }
        return new ViewListPagerAdapter(list);
    }
}
