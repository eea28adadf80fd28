/*
 * Full-screen image viewer that pages through a list of images. initData reads the image strings
 * and the start position from the intent extras and wraps each string in a GalleryFragment. It
 * hands the fragments to a TabFragmentAdapter on the ViewPager and then jumps to the start
 * position. Without extras the pager gets no adapter and stays empty.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.ui.fragment.GalleryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *图片浏览页面
 */

public class PicViewActivity extends BaseActivity {
    public static final String KEY_POSITION = "postion";
    public static final String KEY_IMAGES = "images";
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    /**
     * Filled once in initData, in the order the strings arrive, so a page index equals its index
     * in the images list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(),"xiangji");
        setTransparentStatusBar();
        // Hides the system status bar on top of the transparent bar set just before.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle !=null){
            ArrayList<String> key_media = bundle.getStringArrayList(KEY_IMAGES);
            for (String media : key_media){
                GalleryFragment fragment = GalleryFragment.newInstance(media);
                fragments.add(fragment);
            }
            TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
            //保留左右各3页，防止滑动过程中fragment销毁
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(adapter);
            // Position defaults to 0 when absent. For example, images [a, b, c] with position 2
            // open on c.
            int position = bundle.getInt(KEY_POSITION,0);
            mViewPager.setCurrentItem(position);

        }

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_view;
    }

}
