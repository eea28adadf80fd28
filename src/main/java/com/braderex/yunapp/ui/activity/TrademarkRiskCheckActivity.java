/*
 * Runs one trademark risk check and shows its result. The keyword and brand-type extras go to
 * TrademarkReportPresenter while a rotating image spins. A returned score is counted down from 100
 * while the header color fades over the same time. When the countdown ends, or at once if no score
 * comes back, the spinner is hidden and a footer with a report button is appended to the
 * expandable list. That button asks the presenter whether the user may read the full report, then
 * opens the report page or shows a purchase dialog.
 */
package com.braderex.yunapp.ui.activity;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.TrademarkReportBean;
import com.braderex.yunapp.presenter.TrademarkReportPresenter;
import com.braderex.yunapp.ui.adapter.RiskCheckExpandAdapter;

public class TrademarkRiskCheckActivity extends BaseActivity {

    /**
     * Extra keys read in initData; TrademarkRiskDiagnosisActivity uses these constants when it
     * starts this screen.
     */
    public static final String KEYWORD_EXTRA = "keyword";
    public static final String BRAND_TYPE_EXTRA = "brand_type";

    @BindView(R.id.tool_bar)
    public Toolbar mToolbar;

    @BindView(R.id.header)
    public FrameLayout mHeader;

    @BindView(R.id.progress_bar)
    public ImageView mProgressBar;

    @BindView(R.id.score)
    public TextView mScore;

    @BindView(R.id.expand_list)
    public ExpandableListView mExpandListView;

    /**
     * Inflated once in setupListAndFooter but attached to the list only after a result arrives, so
     * the report button is not shown while the check runs.
     */
    private View footerView;

    private TrademarkReportPresenter presenter;
    private ValueAnimator scoreAnimator;
    private ValueAnimator headerColorAnimator;

    private String keyword;
    private String brandType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trademark_risk_check;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupListAndFooter();
    }

    @Override
    public void initData() {
        // onWatchClick uses this presenter, so initData must have run first; the footer button
        // only appears after a result, which keeps that order.
        presenter = new TrademarkReportPresenter();

        // Missing extras leave the fields null; the request below sends them as empty strings,
        // while openReportWeb passes them on as they are.
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra(KEYWORD_EXTRA);
            brandType = getIntent().getStringExtra(BRAND_TYPE_EXTRA);
        }
        // The spinner starts before the request and is stopped by onError, by a success without a
        // score, or when the score animation ends.
        startProgressAnimation();
        presenter.loadTrademarkReport(this,
                StringUtils.nullToEmpty(keyword), StringUtils.nullToEmpty(brandType), UserUtils.getUserId(this));
        presenter.setReportCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // A missing or empty totalScore leaves the score untouched; the spinner stops and the
                // report button is added. A non-numeric score throws NumberFormatException from
                // parseFloat.
                TrademarkReportBean bean = (TrademarkReportBean) o;
                // A score such as "60" starts the countdown and list animation, and the return
                // skips the footer code below because the score animator's end listener attaches
                // it instead.
                if (bean != null) {
                    String score = bean.totalScore;
                    if (!TextUtils.isEmpty(score)) {
                        animateScore(Float.parseFloat(score));
                        playListAnimation();
                        return;
                    }
                }
                stopProgressAnimation();
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                if (mExpandListView != null) {
                    mExpandListView.addFooterView(footerView);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Only the rotation is cleared here; the image stays visible and no footer is
                // added, so a failed request offers no report button.
                LogUtils.log("errorCode: " + errorCode + ", msg" + msg);
                ToastUtils.showToast(TrademarkRiskCheckActivity.this, "" + msg);
                stopProgressAnimation();
            }
        });
    }

    /**
     * Assigns the slide layout animation to the list, and scheduleLayoutAnimation runs it on the
     * list's next layout pass; the listener only logs repeats.
     */
    private void playListAnimation() {
        LayoutAnimationController animationController = AnimationUtils
                .loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_slide_to_right);
        if (mExpandListView != null) {
            mExpandListView.setLayoutAnimation(animationController);
            mExpandListView.scheduleLayoutAnimation();
            //监听动画的执行、结束和重复。
            mExpandListView.setLayoutAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    LogUtils.log("animation：" + System.currentTimeMillis());
                }
            });
        }
    }

    private void setupListAndFooter() {
        RiskCheckExpandAdapter adapter = new RiskCheckExpandAdapter();
        mExpandListView.setAdapter(adapter);

        footerView = LayoutInflater.from(this)
                .inflate(R.layout.trademark_risk_check_footer, null, false);

        TextView checkReport = (TextView) footerView.findViewById(R.id.btn_watch);
        checkReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWatchClick();
            }
        });
    }

    /**
     * Each tap sends a new permission request and sets a new can-read callback. The result must be
     * a Boolean: true opens the report page, false shows the purchase dialog, and an error only
     * logs and toasts the message.
     */
    private void onWatchClick() {
        presenter.checkCanReadReport(this);
        presenter.setCanReadCallback(new IDataCallBack() {

            @Override
            public void onSuccess(Object o) {
                boolean canRead = (boolean) o;

                if (canRead) {
                    openReportWeb();
                } else {
                    showPermissionDialog();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                LogUtils.log("errorCode: " + errorCode + ", msg: " + msg);
                ToastUtils.showToast(TrademarkRiskCheckActivity.this, "" + msg);
            }
        });
    }

    /**
     * These literal keys equal KEYWORD_EXTRA and BRAND_TYPE_EXTRA, so the report page gets the
     * same query that produced the score.
     */
    private void openReportWeb() {
        Intent intent = new Intent(this, TrademarkRiskReportWebActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("brand_type", brandType);

        startActivity(intent);
    }

    /**
     * 显示无权限的对话框
     */
    private void showPermissionDialog() {
        // The dialog is shown before setContentView because an AlertDialog from create() installs
        // its own layout when first shown, which would replace a view set earlier.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.show();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.permission_lack, null, false);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.content);
        // Html.fromHtml turns the br tags into line breaks and the font tags into colored spans.
        tv_content.setText(Html.fromHtml("商标风险诊断报告为收费服务，<br>需购买<font color='#ff9400'>“蓝鲸商标风险诊断版”</font>查看报告。"));
        TextView tv_service = (TextView) dialogView.findViewById(R.id.service);
        tv_service.setText(Html.fromHtml("1.商标全类别检索；<br>2.智能检测近似商标与分析；<br>3.商标注册风险诊断报告与评分（不限次数）；<br>4.享受商标注册<font color='#ff9400'>免服务费</font>（仅限1件）<br>价格低至<font color='#ff9400'>300</font>元"));
        // Close only dismisses; buy dismisses and then opens BrandCloudActivity with a fixed
        // commodity id and name.
        dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_buy = (TextView) dialogView.findViewById(R.id.buy_now);
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(TrademarkRiskCheckActivity.this, BrandCloudActivity.class);
                intent.putExtra("commodityId", "2644070");
                intent.putExtra("commodityName", "蓝鲸商标风险诊断版");
                startActivity(intent);
            }
        });
        dialog.setContentView(dialogView);
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    /**
     * 启动进度条动画
     */
    private void startProgressAnimation() {
        // The bound views become null after unbind, so this method and the callbacks check them
        // before use.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            // Spins about the image center, 720 degrees per 4500 ms (160 degrees a second),
            // restarting without end until stopProgressAnimation clears it.
            Animation animation = new RotateAnimation(0.0f, 720,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            // 设置线性的Interpolator，用来控制动画变化的速率
            animation.setInterpolator(new LinearInterpolator());
            // 动画播放的时长，单位毫秒
            animation.setDuration(4500);
            // 设置重复的次数，这里是无限的
            animation.setRepeatCount(Animation.INFINITE);
            // 动画重复的方式：重新开始（RESTART）或者倒放（REVERSE）
            animation.setRepeatMode(Animation.RESTART);
            mProgressBar.startAnimation(animation);
        }
    }

    private void stopProgressAnimation() {
        if (mProgressBar != null) {
            mProgressBar.clearAnimation();
        }
    }

    private void animateScore(float targetScore) {
        // Counts down linearly from 100 to the score over 3 s: for a score of 60 the text reads 80
        // at 1.5 s. Each frame truncates, so 87.9 ends as 87.
        scoreAnimator = ValueAnimator.ofFloat(100, targetScore);
        scoreAnimator.setDuration(3000);
        scoreAnimator.setInterpolator(new LinearInterpolator());

        //header颜色改变
        headerColorAnimator = ObjectAnimator.ofInt(mHeader, "backgroundColor",
                0xFF1A53ED, 0xFFFF5A00);
        // ArgbEvaluator blends each color channel separately; without it ofInt would step through
        // the packed integer and pass through unrelated colors. Same duration and interpolator
        // keep the color in step with the count.
        headerColorAnimator.setDuration(3000);
        headerColorAnimator.setInterpolator(new LinearInterpolator());
        headerColorAnimator.setEvaluator(new ArgbEvaluator());
        headerColorAnimator.start();

        scoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (mScore != null) {
                    // The empty-string prefix makes the int into text; an int alone would be taken
                    // as a string resource id.
                    mScore.setText("" + (int) value);
                }
            }
        });

        scoreAnimator.start();

        // The end listener finishes the screen: it hides the spinner, attaches the footer and
        // scrolls to the last row.
        scoreAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                stopProgressAnimation();
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }

                if (mExpandListView != null) {
                    mExpandListView.addFooterView(footerView);

                    // After addFooterView the list's adapter counts the footer, so the last index
                    // is the footer row and the scroll brings the report button into view.
                    int lastIndex = mExpandListView.getAdapter().getCount() - 1;
                    mExpandListView.smoothScrollToPosition(lastIndex);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                stopProgressAnimation();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator fields stay null when no score arrived, hence the null checks; only running
        // animators are cancelled.
        if (scoreAnimator != null && scoreAnimator.isRunning()) {
            scoreAnimator.cancel();
        }

        if (headerColorAnimator != null && headerColorAnimator.isRunning()) {
            headerColorAnimator.cancel();
        }

        stopProgressAnimation();
    }
}
