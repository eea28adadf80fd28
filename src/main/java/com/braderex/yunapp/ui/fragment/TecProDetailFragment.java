/*
 * Shows the detail of one tech project that arrives as a serialized bean, fills labelled text
 * views from it, and adds two collapsible areas plus an apply flow. initView reads the
 * "detailData" argument that newInstance stores and binds it. It then wires the collapse toggles
 * and asks CartPresenter for a related consulting item, whose callback fills the product card and
 * swaps the apply button for the rlShenbao block. initData wires the apply button, which checks
 * LoginActivity.accountList before opening TecApplyDialog, and the card link to
 * BrandCloudActivity. The dialog validates the contact input and hands it to a new
 * ProjectApplyPresenter, and onDestroy disposes each presenter that exists.
 */
package com.braderex.yunapp.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.OvalImageView4;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PolicyDetailListBean;
import com.braderex.yunapp.bean.ZiXunBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.CartPresenter;
import com.braderex.yunapp.presenter.ProjectApplyPresenter;
import com.braderex.yunapp.presenter.TecProDetailPresenter;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.dialog.TecApplyDialog;

/**科技项目详情
 */

public class TecProDetailFragment extends BaseBindingFragment {
    Unbinder unbinder;
    /**
     * Fetches the consulting item in initView and is disposed in onDestroy.
     */
    CartPresenter projectPresenter;
    /**
     * Set only by the consult success callback, so it stays null until that succeeds, and the card
     * link does nothing while it is null.
     */
    ZiXunBean consultBean;
    @BindView(R.id.tec_pro_name_text)
    public TextView mTecProName;
    @BindView(R.id.tec_pro_reg_text)
    public TextView mTecProLevel;
    @BindView(R.id.tec_pro_area_text)
    public TextView mTecProArea;
    @BindView(R.id.tec_pro_price_text)
    public TextView mTecProPrice;
    @BindView(R.id.tec_pro_range_text)
    public TextView mTecProRange;
    @BindView(R.id.tec_pro_main_text)
    public TextView mTecProMain;
    @BindView(R.id.tec_pro_time_text)
    public TextView mTecProTime;
    @BindView(R.id.tec_pro_type)
    public TextView tec_pro_type;
    /**
     * Measured heights of the two collapsible areas, refreshed on every global layout pass; the
     * toggles slide by these pixel counts, so a toggle before the first layout slides by 0.
     */
    private int firstAreaHeight = 0;
    private int secondAreaHeight = 0;
    /**
     * Start states for the toggles, each flipped right after its animation starts; the two flags
     * are read in opposite senses by their toggle methods.
     */
    private boolean firstAreaExpanded = true;
    private boolean secondAreaExpanded = false;
    @BindView(R.id.linear_tec_title)
    public LinearLayout linearTecTitle;
    @BindView(R.id.tec_sec_image1)
    public ImageView tecSecImage1;
    @BindView(R.id.linear_firstarea)
    public LinearLayout linearFirstarea;
    @BindView(R.id.linear_secondarea)
    public LinearLayout linearSecondarea;
    @BindView(R.id.linear_tec_apply)
    public LinearLayout linear_tec_apply;
    @BindView(R.id.tec_sec_image2)
    public ImageView tecSecImage2;
    private TecApplyDialog applyDialog;
    /**
     * Type sent with every submission; nothing in this class changes it from "0".
     */
    private String applyType = "0";
    @Override
    public void initView() {
        projectPresenter = new CartPresenter();
        // getArguments() is dereferenced without a check, so the fragment must be created with an
        // arguments bundle, as newInstance does.
        policyDetail = (PolicyDetailListBean) getArguments().getSerializable("detailData");
        if (policyDetail != null) {
            bindDetail(policyDetail);
        }
        // The second area is made visible so it takes part in layout and its height can be
        // measured.
        linearSecondarea.setVisibility(View.VISIBLE);
        LogUtil2.log("TecProDetailFragment","task-----"+projectId);
        initFirstAreaListeners();
        initSecondAreaListeners();
        if(policyDetail!=null){
            // projectId is copied from the bean before getZiXun so the request carries it; with no
            // bean it stays null.
            projectId=policyDetail.id;
        }

        projectPresenter.getZiXun(getContext(), projectId,"1");
        projectPresenter.setZiXunCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast: the presenter is expected to hand back a ResponseData wrapping a
                // ZiXunBean, otherwise this throws ClassCastException.
                ResponseData<ZiXunBean> responseData = (ResponseData<ZiXunBean>) o;
                consultBean = responseData.getData();
                if (consultBean != null) {
                    ImageLoader.loadImage(getContext(),consultBean.getAppImag(),imBrandBj,R.mipmap.commodity_default,R.mipmap.commodity_default);
                    tvName.setText(consultBean.getCdName());
                    // Both prices are built as "¥ " + amount + a fixed suffix, so a member price
                    // of 99 shows as "¥ 99起".
                    tvPrice.setText("¥ " + consultBean.getMemberPrice()+"起");
                    tvYjPrice.setText("¥ " + consultBean.getCommemPrice()+"起");
                    // Once a consult item exists, the plain apply button is hidden and the
                    // rlShenbao block is shown in its place.
                    applyProBt.setVisibility(View.GONE);
                    rlShenbao.setVisibility(View.VISIBLE);
                }
            }

            // Errors are ignored, so the card and buttons keep whatever state the layout gives
            // them.
            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    private void initSecondAreaListeners() {
        // The global layout listener is not removed here, so secondAreaHeight follows the area's
        // latest measured height.
        linearSecondarea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Guards layout passes that arrive after unbind has nulled the view fields.
                if(linearSecondarea!=null){
                    secondAreaHeight = linearSecondarea.getMeasuredHeight();
                }
            }
        });
        linear_tec_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSecondArea();
            }
        });

    }

    /**
     * Slides the second area by animating its top padding between 0 and -secondAreaHeight, since
     * negative top padding pulls the content up out of view. With secondAreaExpanded false the
     * padding runs 0 to -h, and with it true it runs -h back to 0. Because the flag starts false,
     * the first tap hides the area; with h = 300 the padding goes 0 to -300 over 500 ms.
     */
    private void toggleSecondArea() {
        ValueAnimator valueAnimator = new ValueAnimator();
        if (secondAreaExpanded) {
            valueAnimator.setIntValues(-secondAreaHeight, 0);
        } else {
            valueAnimator.setIntValues(0, -secondAreaHeight);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int margin = (int) animation.getAnimatedValue();
                linearSecondarea.setPadding(0, margin, 0, 0);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Blocking header clicks while the slide runs stops a second toggle from starting
                // mid-animation and flipping the flag out of step with the padding.
                linear_tec_apply.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                linear_tec_apply.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(500L);
        valueAnimator.start();
        // The flag flips at start, not at end; the click block above keeps it matched to the
        // padding.
        secondAreaExpanded = !secondAreaExpanded;
        // The arrow turns 180 degrees per toggle over the same 500 ms, so its direction alternates
        // with each tap.
        ViewCompat.animate(tecSecImage2).rotationBy(180.0F).setDuration(500L).start();

    }

    @Override
    public void initData() {
        applyProBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans the account permission list, and the dialog opens only if some entry
                // equals the apply-project string exactly.
                Boolean Yes = false;
                for (String s : LoginActivity.accountList) {
                    if (s.equals("申报科技项目")) {
                        Yes = true;
                    }
                }
                if (Yes) {
                    // Opens the dialog with an empty extra argument.
                    showApplyDialog("");
                } else {
                    ToastUtils.show(getContext(), "您当前暂时不能使用申报科技项目功能!");
                }
            }
        });
        /*跳转云品牌*/
        applyProBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(consultBean!=null){
                    Intent intent=new Intent(getContext(),BrandCloudActivity.class);
                    // The id is turned into a string by concatenating it with "".
                    intent.putExtra("commodityId",""+consultBean.getId());
                    intent.putExtra("commodityName",consultBean.getCdName());
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Stores the bean under "detailData", the key initView reads back.
     */
    public static Fragment newInstance(@NonNull PolicyDetailListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailData", bean);
        TecProDetailFragment order = new TecProDetailFragment();
        order.setArguments(bundle);
        return order;
    }

    /**
     * 申报项目弹出框
     */
    public void showApplyDialog(String addArgs) {
        // Each call builds a new dialog and overwrites applyDialog.
        applyDialog = new TecApplyDialog(getContext(), R.style.dialog, addArgs, new TecApplyDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only the cancel path is handled here; the confirm path with form data arrives
                // through the other overload.
                if (!confirm) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClick(Dialog dialog, boolean confirm, String operPersonName, String operPersonPhone, String businessLicense) {
                // Checks run in order (empty name, empty phone, phone format), and the first
                // failure shows a toast and returns, leaving the dialog open for correction.
                if (StringUtils.isEmpty(operPersonName)) {
                    ToastUtils.show(getContext(), "联系人姓名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(operPersonPhone)) {
                    ToastUtils.show(getContext(), "联系人手机号码不能为空");
                    return;
                }
                if (!AppUtils.isMobileNumber(operPersonPhone)) {
                    ToastUtils.show(getContext(), "请输入正确的手机号");
                    return;
                }

                // Each valid submit disposes the previous presenter, creates a new one and stores it
                // in applyPresenter. The dialog is dismissed on both success and error.
                if (applyPresenter != null) {
                    applyPresenter.disposeAll();
                }
                // The callbacks capture this dialog, so either outcome closes the dialog that
                // submitted the form.
                applyPresenter = new ProjectApplyPresenter(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show(getContext(), "提交成功，稍后工作人员会与您联系，请保持电话畅通~");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(getContext(), msg);
                        dialog.dismiss();
                    }
                });
                // projectId was taken from the bean in initView and is null if no bean was passed.
                applyPresenter.submitProjectApply(projectId, operPersonName, operPersonPhone, applyType, getContext());

            }
        });
        applyDialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.pro_detail_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (collectPresenter != null) {
            collectPresenter.disposeAll();
        }
        if (projectPresenter != null) {
            projectPresenter.disposeAll();
        }
        if (applyPresenter != null) {
            applyPresenter.disposeAll();
        }
    }

    /**
     * 加载数据
     */
    private void bindDetail(PolicyDetailListBean detailList) {
        mTecProName.setText(StringUtils.nullToEmpty(detailList.projectName));
        mTecProLevel.setText(StringUtils.nullToEmpty(detailList.level));
        String city="";
        if(detailList.city==null){
            city="";
        }else{
            city=detailList.city;
        }
        String district="";
        if(detailList.district==null){
            district="";
        }else{
            district=detailList.district;
        }
        mTecProArea.setText(StringUtils.nullToEmpty(detailList.province)+" "+city
                +" "+district);

        // The amount gets a fixed unit suffix, so an empty amount still shows the suffix alone.
        mTecProPrice.setText(StringUtils.nullToEmpty(detailList.supportAmount) + "万元");
        String city1="";
        if(detailList.city==null){
            city1="";
        }else{
            city1=detailList.city;
        }
        mTecProRange.setText(StringUtils.nullToEmpty(detailList.province)+" "+city1);
        mTecProMain.setText(detailList.applyUnit);
        // Declare and deadline dates are joined with no separator.
        mTecProTime.setText(StringUtils.nullToEmpty(detailList.declareDate) + StringUtils.nullToEmpty(detailList.deadlineDate));

        // The condition text is parsed as HTML, so its markup is rendered, not shown as text.
        tec_pro_type.setText(Html.fromHtml(StringUtils.nullToEmpty(detailList.declarationConditionTxt)));
    }
    /**
     * Bean read from the arguments, or null when none was passed.
     */
    private PolicyDetailListBean policyDetail;
    private ProjectApplyPresenter applyPresenter;
    /**
     * Sent with both the consult request and every apply submission.
     */
    private String projectId;
    private String regionCode;
    private TecProDetailPresenter collectPresenter;
    /**
     * These views are package-private so the binding class in the same package can assign and
     * clear them.
     */
    @BindView(R.id.im_brand_bj)
    OvalImageView4 imBrandBj;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_huiyuan_biaoqian)
    TextView tvHuiyuanBiaoqian;
    @BindView(R.id.tv_yj_price)
    TextView tvYjPrice;
    @BindView(R.id.apply_pro_bt)
    Button applyProBt;
    @BindView(R.id.apply_pro_bt1)
    TextView applyProBt1;
    @BindView(R.id.rl_shenbao)
    RelativeLayout rlShenbao;
    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.tec_pro_area)
    RelativeLayout tecProArea;
    @BindView(R.id.tec_pro_area_title1)
    TextView tecProAreaTitle1;
    @BindView(R.id.tec_pro_item_title)
    TextView tecProItemTitle;
    @BindView(R.id.tec_pro_line)
    View tecProLine;
    @BindView(R.id.tec_pro_main)
    RelativeLayout tecProMain;
    @BindView(R.id.tec_pro_main_title1)
    TextView tecProMainTitle1;
    @BindView(R.id.tec_pro_name)
    RelativeLayout tecProName;
    @BindView(R.id.tec_pro_price)
    RelativeLayout tecProPrice;
    @BindView(R.id.tec_pro_range)
    RelativeLayout tecProRange;
    @BindView(R.id.tec_pro_reg)
    RelativeLayout tecProReg;
    @BindView(R.id.tec_pro_reg_title1)
    TextView tecProRegTitle1;
    @BindView(R.id.tec_pro_time_title1)
    TextView tecProTimeTitle1;

    private void initFirstAreaListeners() {
        // Mirrors the second area: the height is re-measured on every layout pass, with a null
        // guard for passes after unbind.
        linearFirstarea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(linearFirstarea!=null){
                    firstAreaHeight = linearFirstarea.getMeasuredHeight();
                }
            }
        });
        linearTecTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstArea();
            }
        });
    }

    /**
     * Same padding slide as the second area, but with the flag read the other way.
     * firstAreaExpanded true means open, so the first tap runs 0 to -firstAreaHeight and hides the
     * area, and the next runs back to 0.
     */
    private void toggleFirstArea() {
        ValueAnimator valueAnimator = new ValueAnimator();
        if (firstAreaExpanded) {
            valueAnimator.setIntValues(0, -firstAreaHeight);
        } else {
            valueAnimator.setIntValues(-firstAreaHeight, 0);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int margin = (int) animation.getAnimatedValue();
                linearFirstarea.setPadding(0, margin, 0, 0);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Blocks taps during the 500 ms slide so the flag and the padding cannot drift
                // apart.
                linearTecTitle.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                linearTecTitle.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(500L);
        valueAnimator.start();
        firstAreaExpanded = !firstAreaExpanded;
        // Rotates this area's arrow 180 degrees per toggle, in step with the slide.
        ViewCompat.animate(tecSecImage1).rotationBy(180.0F).setDuration(500L).start();
    }
}
