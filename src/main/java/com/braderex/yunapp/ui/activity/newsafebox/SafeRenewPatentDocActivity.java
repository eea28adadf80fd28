/*
 * Shows one stored item: its name, a case count, an icon chosen by extension and a list of related
 * files loaded through CertAndFilePresenter. The list arrives in the presenter callback, which
 * builds a new SafeBoxDocAdapter on each success. The check button opens
 * QualityManageSystemActivity with the same id, title and type extras, where the string id is
 * parsed as an int. initData relies on fileId, titleName and fileType set in initViews.
 */
package com.braderex.yunapp.ui.activity.newsafebox;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ServerAndFileBean;
import com.braderex.yunapp.presenter.CertAndFilePresenter;
import com.braderex.yunapp.ui.adapter.SafeBoxDocAdapter;

import java.util.ArrayList;
import java.util.List;

public class SafeRenewPatentDocActivity extends BaseActivity {

    @BindView(R.id.recycler_doc_detail)
    public RecyclerView recycler_doc_detail;
    @BindView(R.id.iv_safebox_detail)
    public ImageView iv_safebox_detail;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_safenew_materialname)
    public TextView tv_safenew_materialname;
    /**
     * Package-private rather than private so the binding class in this package can assign it.
     */
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_check_maerialfile)
    public TextView tv_check_maerialfile;
    @BindView(R.id.tv_detail_count)
    public TextView tv_detail_count;


    private CertAndFilePresenter filePresenter;
    public SafeBoxDocAdapter adapter;
    private Intent intent;
    /**
     * Kept as the raw string extra and forwarded unchanged to the next screen.
     */
    private String fileId;
    private String titleName,fileType,caseCount;

    /**
     * Replaced wholesale by the presenter result rather than filled in place.
     */
    private List<ServerAndFileBean> materialFiles = new ArrayList<>();

    @Override
    public void initViews() {
        MobclickAgent.onEvent(this,"xufeiwendangactivity");
        setStatusBarTransparent(tool_bar);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SafeRenewPatentDocActivity.this.finish();
            }
        });

        intent = getIntent();
        if (intent!=null){
            fileId = intent.getStringExtra("id");
            titleName = intent.getStringExtra("titleName");
            fileType = intent.getStringExtra("fileType");
            caseCount = intent.getStringExtra("caseCount");
            // A missing "caseCount" extra shows as empty text instead of "null".
            tv_detail_count.setText(StringUtils.nullToEmpty(caseCount));
            tv_toolbar_title.setText(titleName);
            tv_safenew_materialname.setText(titleName);
        }
        recycler_doc_detail.setLayoutManager(new LinearLayoutManager(this));
        // An empty or null type and any unlisted extension both fall back to the unknown icon.
        // Matching is case-sensitive, so "PDF" also gets the unknown icon.
        if (StringUtils.isEmpty(fileType)) {
            iv_safebox_detail.setImageResource(R.mipmap.unknow_def);
        }else {
            if (fileType.equals("jpg")||fileType.equals("png")||fileType.equals("jpeg")||fileType.equals("gif")){
                iv_safebox_detail.setImageResource(R.mipmap.img_def);

            }else if (fileType.equals("doc")||fileType.equals("docx")){
                iv_safebox_detail.setImageResource(R.mipmap.word_def);
            }else if (fileType.equals("xls")||fileType.equals("xlsx")){
                iv_safebox_detail.setImageResource(R.mipmap.excel_def);
            }else if (fileType.equals("pdf")){
                iv_safebox_detail.setImageResource(R.mipmap.pdf_def);
            }else {
                iv_safebox_detail.setImageResource(R.mipmap.unknow_def);
            }
        }
    }

    @Override
    public void initData() {
        filePresenter = new CertAndFilePresenter();
        filePresenter.queryServerAndFileInfo(this,fileId);
        filePresenter.setServerFileCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                 // Unchecked cast: the presenter's result must be a List of ServerAndFileBean, or
                 // a ClassCastException surfaces here.
                 materialFiles = (List<ServerAndFileBean>) result;
                adapter = new SafeBoxDocAdapter(SafeRenewPatentDocActivity.this,materialFiles);
                recycler_doc_detail.setAdapter(adapter);

            }

            // Failures are ignored, so the list simply stays empty.
            @Override
            public void onError(int error, String msg) {

            }
        });

        tv_check_maerialfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These extra keys must match the ones QualityManageSystemActivity.initViews
                // reads; its Integer.parseInt on "id" throws if fileId is not numeric.
                Intent intent = new Intent(SafeRenewPatentDocActivity.this,QualityManageSystemActivity.class);
                intent.putExtra("id",fileId);
                intent.putExtra("titleName",titleName);
                intent.putExtra("fileType",fileType);
                startActivity(intent);

            }
        });
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_saferenew_patentdoc;
    }
}
