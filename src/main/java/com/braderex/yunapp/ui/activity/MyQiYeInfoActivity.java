/*
 * Fetches a QiYeBean through BrandQuestionPresenter and fills one shared layout with it, arranging
 * that layout in one of two ways by the bean's certiftype. Butter Knife injects the views into the
 * annotated fields. initViews makes the toolbar close the screen, and initData logs an analytics
 * event, starts the load and registers the callback whose onSuccess does all the rendering. The
 * "2" branch and the missing-certiftype branch fill the same fields and images. The "1" branch
 * hides those rows and shows the name, phone and identity-number rows instead. Nothing is drawn
 * until onSuccess runs, and onError leaves the layout's own defaults in place.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.QiYeBean;
import com.braderex.yunapp.presenter.BrandQuestionPresenter;

/**
 * Implements OnClickListener itself, so the single onClick method serves as the toolbar's handler.
 */
public class MyQiYeInfoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_xingming)
    TextView tvXingming;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    /**
     * view1 to view5 and viewYou are plain View elements with no text, and only their visibility
     * is ever changed here.
     */
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_shenfenzhenghao)
    TextView tvShenfenzhenghao;
    @BindView(R.id.linear_shenfenzhenghao)
    LinearLayout linearShenfenzhenghao;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_my_phone)
    TextView tvMyPhone;
    @BindView(R.id.linear_myphone)
    LinearLayout linearMyphone;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.line_leixing)
    LinearLayout lineLeixing;
    @BindView(R.id.view1)
    View view1;
    /**
     * Used as a plain TextView that receives etpname in the "2" and fallback arrangements.
     */
    @BindView(R.id.yun_search_view)
    TextView yunSearchView;
    @BindView(R.id.line_qiye)
    LinearLayout lineQiye;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv_xinyong_code)
    TextView tvXinyongCode;
    @BindView(R.id.line_xingyong)
    LinearLayout lineXingyong;
    @BindView(R.id.tv_lianxiren)
    TextView tvLianxiren;
    @BindView(R.id.linear_lianxi_name)
    LinearLayout linearLianxiName;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_lianxiren_phone)
    TextView tvLianxirenPhone;
    @BindView(R.id.linear_lianxi_phone)
    LinearLayout linearLianxiPhone;
    @BindView(R.id.tv_cailiao)
    TextView tvCailiao;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * The two image slots are shared by both arrangements. In the "2" and fallback paths A shows
     * busLnsUrl and B shows orgLnsUrl, while in the "1" path A shows idRevUrl and B shows
     * idFrtUrl.
     */
    @BindView(R.id.iv_shen_fen_zheng_pic_a)
    ImageView ivShenFenZhengPicA;
    @BindView(R.id.iv_shen_fen_zheng_pic_b)
    ImageView ivShenFenZhengPicB;
    @BindView(R.id.tv_gonghao)
    TextView tvGonghao;
    /**
     * Receives custMail in every arrangement. The "1" path only relabels it through tvYouxiang and
     * setHint.
     */
    @BindView(R.id.tv_lianxiren_youxiang)
    TextView tvLianxirenYouxiang;
    @BindView(R.id.linear_lianxi_youxiang)
    LinearLayout linearLianxiYouxiang;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_qyhint)
    TextView tvQyhint;
    @BindView(R.id.line_cailiao)
    LinearLayout lineCailiao;
    @BindView(R.id.tv_youxiang)
    TextView tvYouxiang;
    @BindView(R.id.view_you)
    View viewYou;
    /**
     * Created in initData, so it is null before that method runs.
     */
    BrandQuestionPresenter presenter;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        // The whole toolbar is the click target, so a tap anywhere on it reaches onClick and
        // finishes the activity.
        toolBar.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Sends a Umeng custom event each time initData runs.
        MobclickAgent.onEvent(getApplicationContext(), "wodeqiyexinxi");
        presenter = new BrandQuestionPresenter();
        presenter.loadQiYeInfo(getApplicationContext());
        // onSuccess casts data to QiYeBean without a check, so anything else delivered here throws
        // ClassCastException.
        presenter.setQiYeInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                QiYeBean qiYeBean = (QiYeBean) data;
                showCertInfo(qiYeBean);
            }

            /**
             * 显示认证信息
             */
            public void showCertInfo(QiYeBean bean){
                // bean must not be null, because getCertiftype is called on it at once. A value of
                // "2" or "1" picks a branch, and null goes to the else branch. Any other value,
                // for example "3", matches neither equals call, so no view is changed and the
                // layout keeps its defaults.
                if(null != bean.getCertiftype()){
                    // certiftype is already known to be non-null here, so equals cannot throw.
                    if(bean.getCertiftype().equals("2")){//企业
                        tvTitle.setText("我的认证信息");
                        // Sets the view background, not its image content, so these resources are
                        // drawn behind whatever the image load puts in the view.
                        ivShenFenZhengPicA.setBackgroundResource(R.mipmap.yingyezhizhao);
                        ivShenFenZhengPicB.setBackgroundResource(R.mipmap.zozhijiguodama);
                        tvLeixing.setText("企业信息");
                        //企业名称
                        yunSearchView.setText(StringUtils.formatText(bean.getEtpname()));
                        //信用代码
                        tvXinyongCode.setText(StringUtils.formatText(bean.getLicensenumber()));
                        //联系人
                        tvLianxiren.setText(StringUtils.formatText(bean.getEtplinkman()));
                        //联系人电话
                        tvLianxirenPhone.setText(StringUtils.formatText(bean.getContactmobile()));
                        //工号
                        tvGonghao.setText(StringUtils.formatText(bean.getReferee()));
                        //联系人邮箱
                        tvLianxirenYouxiang.setText(StringUtils.formatText(bean.getCustMail()));

                        // Only null hides a slot, so an empty-string URL leaves it visible.
                        // Example: busLnsUrl null and orgLnsUrl set hides only A and keeps
                        // lineCailiao. With both null, both slots, the whole lineCailiao row and
                        // nothing else are hidden, and tvQyhint is shown.
                        if(bean.getBusLnsUrl()==null){
                            ivShenFenZhengPicA.setVisibility(View.GONE);
                        }
                        if(bean.getOrgLnsUrl()==null){
                            ivShenFenZhengPicB.setVisibility(View.GONE);
                        }
                        if(bean.getBusLnsUrl()==null&&bean.getOrgLnsUrl()==null){
                            lineCailiao.setVisibility(View.GONE);
                            tvQyhint.setVisibility(View.VISIBLE);
                        }
                        // Called whether or not the slot was hidden just above.
                        ImageLoader.loadImage(MyQiYeInfoActivity.this,bean.getBusLnsUrl(),ivShenFenZhengPicA);
                        ImageLoader.loadImage(MyQiYeInfoActivity.this,bean.getOrgLnsUrl(),ivShenFenZhengPicB);
                    }else if(bean.getCertiftype().equals("1")){// 个人
                        tvTitle.setText("我的认证信息");
                        // Hides the four rows that the "2" arrangement fills, then makes the name,
                        // phone and identity-number rows visible. Visibility is only ever set
                        // here, never restored, so these changes rely on the layout's initial
                        // state.
                        lineQiye.setVisibility(View.GONE);
                        lineXingyong.setVisibility(View.GONE);
                        linearLianxiName.setVisibility(View.GONE);
                        linearLianxiPhone.setVisibility(View.GONE);


                        ivShenFenZhengPicA.setBackgroundResource(R.mipmap.shenfenzhengrenxiang);
                        ivShenFenZhengPicB.setBackgroundResource(R.mipmap.shenfenzhengbeimian);

                        linearName.setVisibility(View.VISIBLE);//姓名布局
                        linearMyphone.setVisibility(View.VISIBLE);//手机布局
                        linearShenfenzhenghao.setVisibility(View.VISIBLE);

                        tvLeixing.setText("个人信息");
                        view1.setVisibility(View.VISIBLE);
                        //姓名
                        tvXingming.setText(StringUtils.formatText(bean.getEtpname()));
                        //身份证号
                        if(bean.getIdentityno()!=null&&bean.getIdentityno().length()>0){
                            // Reached only when identityno is non-null and non-empty. Otherwise
                            // tvShenfenzhenghao keeps the text the layout gave it.
                            tvShenfenzhenghao.setText(StringUtils.formatText(bean.getIdentityno()));
                        }
                        view2.setVisibility(View.VISIBLE);
                        //手机
                        tvMyPhone.setText(StringUtils.formatText(bean.getMobile()));
                        //邮箱
                        view3.setVisibility(View.VISIBLE);
                        // Same view as the contact email in the "2" arrangement. The label and
                        // hint set below adapt it to this path.
                        tvLianxirenYouxiang.setText(StringUtils.formatText(bean.getCustMail()));
                        //工号
                        tvGonghao.setText(StringUtils.formatText(bean.getReferee()));

                        // These label texts and the hint replace the layout's values on this path
                        // only.
                        tvCailiao.setText("个人材料");
                        tvYouxiang.setText("邮箱");
                        tvLianxirenYouxiang.setHint("请输入邮箱");
                        viewYou.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);
                        // Same hiding rule as the "2" branch, with A paired with idRevUrl and B
                        // with idFrtUrl.
                        if(bean.getIdRevUrl()==null){
                            ivShenFenZhengPicA.setVisibility(View.GONE);
                        }
                        if(bean.getIdFrtUrl()==null){
                            ivShenFenZhengPicB.setVisibility(View.GONE);
                        }
                        if(bean.getIdRevUrl()==null&&bean.getIdFrtUrl()==null){
                            lineCailiao.setVisibility(View.GONE);
                            tvQyhint.setVisibility(View.VISIBLE);
                        }
                        ImageLoader.loadImage(MyQiYeInfoActivity.this,bean.getIdRevUrl(),ivShenFenZhengPicA);
                        ImageLoader.loadImage(MyQiYeInfoActivity.this,bean.getIdFrtUrl(),ivShenFenZhengPicB);
                    }

                }else{//没有该字段
                    // A missing certiftype renders exactly as "2" does. A change to either block
                    // must be copied into the other to keep them matching.
                    tvTitle.setText("我的认证信息");
                    ivShenFenZhengPicA.setBackgroundResource(R.mipmap.yingyezhizhao);
                    ivShenFenZhengPicB.setBackgroundResource(R.mipmap.zozhijiguodama);
                    tvLeixing.setText("企业信息");
                    //企业名称
                    yunSearchView.setText(StringUtils.formatText(bean.getEtpname()));
                    //信用代码
                    tvXinyongCode.setText(StringUtils.formatText(bean.getLicensenumber()));
                    //联系人
                    tvLianxiren.setText(StringUtils.formatText(bean.getEtplinkman()));
                    //联系人电话
                    tvLianxirenPhone.setText(StringUtils.formatText(bean.getContactmobile()));
                    //工号
                    tvGonghao.setText(StringUtils.formatText(bean.getReferee()));
                    //联系人邮箱
                    tvLianxirenYouxiang.setText(StringUtils.formatText(bean.getCustMail()));

                    if(bean.getBusLnsUrl()==null){
                        ivShenFenZhengPicA.setVisibility(View.GONE);
                    }
                    if(bean.getOrgLnsUrl()==null){
                        ivShenFenZhengPicB.setVisibility(View.GONE);
                    }
                    if(bean.getBusLnsUrl()==null&&bean.getOrgLnsUrl()==null){
                        lineCailiao.setVisibility(View.GONE);
                        tvQyhint.setVisibility(View.VISIBLE);
                    }
                    ImageLoader.loadImage(MyQiYeInfoActivity.this,bean.getBusLnsUrl(),ivShenFenZhengPicA);
                    ImageLoader.loadImage(MyQiYeInfoActivity.this,bean.getOrgLnsUrl(),ivShenFenZhengPicB);
                }

            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id named in the @BindView annotations, or binding throws.
        return R.layout.activity_qiye_info;
    }

    @Override
    protected boolean useImmersionBar(){
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar id is handled, so a click from any other view given this listener does
        // nothing.
        switch (v.getId()){
            case R.id.tool_bar:
                finish();
                break;
        }
    }
}
