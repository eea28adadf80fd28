/*
 * Full-screen image pager: it reads a list of image URLs and a start index from the intent extras,
 * creates one GalleryFragment per URL, shows them in a ViewPager through TabFragmentAdapter and
 * opens at the given index. The toolbar's navigation icon closes the screen.
 */
package com.braderex.yunapp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.ui.fragment.GalleryFragment;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    public static final String IMAGES_KEY = "images";
    /**
     * Callers must store the start index under this constant's exact value.
     */
    public static final String POSITION_KEY = "postion";
    private List<Fragment> fragments=new ArrayList<>();

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // Callers that pass extras must include this list, since the loop below reads it
            // without a null check.
            List<String> list = extras.getStringArrayList(IMAGES_KEY);

            for(String url : list) {
                GalleryFragment fragment=GalleryFragment.newInstance(url);
                fragments.add(fragment);
            }
            TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(),
                    fragments);
            // Keeps up to three pages on each side of the current one alive.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(adapter);
            // Opens on the first image when no index is given.
            int postion = extras.getInt(POSITION_KEY, 0);
            mViewPager.setCurrentItem(postion);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}
