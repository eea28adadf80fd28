package com.braderex.yunapp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.model.SoftwareCopyrightEntity;

import java.io.Serializable;

/**
 * 版权详情: shows the copyright handed in under "copyRight_info". "from_screen" 1 marks a software
 * copyright (软件著作权), 2 a work copyright (作品著作权).
 */
public class CopyRightInfoActivity extends BaseActivity {
    /**
     * Public, not private, because the view binding class assigns these fields directly.
     */
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.copyright_title_txt)
    public TextView titleTxt;
    @BindView(R.id.copyright_info_txt)
    public TextView infoTxt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_copyright_info;
    }

    @Override
    public void initViews() {
        // The navigation arrow just finishes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras the screen keeps its layout defaults, with no title or text set here.
        if (extras == null) {
            return;
        }
        Serializable info = extras.getSerializable("copyRight_info");
        int from = extras.getInt("from_screen", 1);
        StringBuilder sb = new StringBuilder();
        // The flag and the object's class must agree. For example, from 1 with a ProductCopyright,
        // or a null info (instanceof is false for null), builds nothing and leaves infoTxt
        // unchanged.
        if (from == 1 && info instanceof SoftwareCopyrightEntity.SoftweareCoryright) {
            SoftwareCopyrightEntity.SoftweareCoryright s = (SoftwareCopyrightEntity.SoftweareCoryright) info;
            toolbar.setTitle("软件著作权详情");
            titleTxt.setText(text(s.getSoftName()));
            // Each call appends "label：value\n"; a null soft name gives "软件名称：--".
            line(sb, "软件名称", s.getSoftName());
            line(sb, "软件简称", s.getShortName());
            line(sb, "版本号", s.getVersion());
            line(sb, "登记号", s.getRegId());
            line(sb, "分类号", s.getTypeNum());
            line(sb, "著作权人", s.getSoftAuthor());
            line(sb, "国籍", s.getCountry());
            line(sb, "首次发表日期", s.getFirstDate());
            line(sb, "登记批准日期", s.getSuccessDate());
        } else if (from == 2 && info instanceof ProductCopyrightEntity.ProductCopyright) {
            ProductCopyrightEntity.ProductCopyright p = (ProductCopyrightEntity.ProductCopyright) info;
            toolbar.setTitle("作品著作权详情");
            titleTxt.setText(text(p.getProductName()));
            line(sb, "作品名称", p.getProductName());
            line(sb, "登记号", p.getRegId());
            line(sb, "作品类别", p.getType());
            line(sb, "著作权人", p.getProductAuthor());
            line(sb, "创作完成日期", p.getCompletionDate());
            line(sb, "首次发表日期", p.getFirstPublicationDate());
            line(sb, "登记日期", p.getRegDate());
        }
        // Writes only when a branch ran; trim drops the newline left by the last line call.
        if (sb.length() > 0) {
            infoTxt.setText(sb.toString().trim());
        }
    }

    /**
     * Maps null and "" to "--". Whitespace-only strings are returned unchanged.
     */
    private static String text(String value) {
        return value == null || value.isEmpty() ? "--" : value;
    }

    private static void line(StringBuilder sb, String label, String value) {
        // Uses the full-width colon "：" between label and value, not ":".
        sb.append(label).append("：").append(text(value)).append('\n');
    }
}
