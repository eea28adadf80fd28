/*
 * Shows a company's shareholders as rows built by hand inside a container view rather than through
 * a list adapter. initViews reads the company id and name from the intent and attaches the
 * error-report button. initData asks PartnerPresenter for the first page and inflates one row per
 * shareholder on success, and onDestroy makes the presenter's disposeAll call. The loading
 * indicator started in initViews is hidden on both success and error.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.PartnerPresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.adapter.cominfo.ShareholdersInfoAdapter;
import com.braderex.yunapp.ui.mine.ParterBean;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

public class ShareHolderActivity extends BaseActivity {
    @BindView(R.id.tv_companyname)
    public TextView tv_companyname;
    @BindView(R.id.linear_bottom_out)
    public LinearLayout linear_bottom_out;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;
    @BindView(R.id.view_start)
    public View view_start;
    @BindView(R.id.linear_wrap)
    public LinearLayout linear_wrap;

    public ShareHolderPopup shareHolderPopup;
    private ShareholdersInfoAdapter shareHolderAdapter;
    private PartnerPresenter shareHolderPresenter;
    /**
     * Replaced by the "id" extra, which may be null; it is sent as the company key of the
     * shareholder request.
     */
    private String companyId = "";
    private ParterBean partnerInfo;
    /**
     * Screen positions filled by getLocationOnScreen for each row: index 0 is x and index 1 is y.
     */
    int[] viewStartLocation = new int[2];
    int[] itemLocation = new int[2];
    /**
     * Replaced by the "companyName" extra and shown through safeText once data arrives, not when
     * the screen opens.
     */
    private String companyName = "";

    @Override
    public void initViews() {
        MobclickAgent.onEvent(ShareHolderActivity.this, "gudongxinxi_activity");
        setStatusBarTransparent(toolbar);
        showLoading();
        ActionBar mBar = getSupportActionBar();
        if (mBar != null) {
            mBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHolderActivity.this.finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("id");
            companyName = intent.getStringExtra("companyName");
            if (companyId != null) {
                ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8.0F), DensityUtil.dp2px(this, 118.0F));
                ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShareHolderActivity.this, PatentChangeErrorActivity.class);
                        intent.putExtra("fromType", "3");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void initData() {
        shareHolderPresenter = new PartnerPresenter();
        // Requests page "1" with page size "10"; this screen requests no further pages.
        shareHolderPresenter.loadPartnerInfo(companyId, this, "1", "10");
        shareHolderPresenter.setCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
                partnerInfo = (ParterBean) result;
                // The company name is set on every success, even when the response is null and no
                // rows follow.
                tv_companyname.setText(StringUtils.safeText(companyName));
                if (partnerInfo != null) {
                    // Each success appends rows to linear_bottom_out without removing earlier
                    // children.
                    for (int i = 0; i < partnerInfo.getList().size(); i++) {
                        // Inflating with a null parent leaves the row's root layout parameters
                        // unset until addView gives it default ones from the container.
                        View itemview = LayoutInflater.from(ShareHolderActivity.this).inflate(R.layout.itemview, null);
                        View linear_inner = itemview.findViewById(R.id.linear_inner);
                        TextView shareholder_name = (TextView) itemview.findViewById(R.id.shareholder_name);
                        TextView ratio_investments = (TextView) itemview.findViewById(R.id.ratio_investments);
                        TextView tv_shareholder_money = (TextView) itemview.findViewById(R.id.tv_shareholder_money);
                        // Rows are added before their texts are set; the texts are filled through
                        // the view references kept from this row.
                        linear_bottom_out.addView(itemview);
                        // The first row always gets the left_border_shareholder2 border whatever
                        // its type. Later rows match the type name exactly against three values,
                        // and a name matching none of them falls back to the same border as the
                        // first value.
                        if (i == 0) {
                            linear_inner.setBackground(getResources().getDrawable(R.drawable.left_border_shareholder2));
                        } else {
                            if (partnerInfo.getList().get(i).getTypeName().equals("自然人股东")) {
                                linear_inner.setBackground(getResources().getDrawable(R.drawable.left_border_shareholder3));
                            } else if (partnerInfo.getList().get(i).getTypeName().equals("大股东")) {
                                linear_inner.setBackground(getResources().getDrawable(R.drawable.left_border_shareholder2));
                            } else if (partnerInfo.getList().get(i).getTypeName().equals("企业股东")) {
                                linear_inner.setBackground(getResources().getDrawable(R.drawable.left_border_shareholder4));
                            } else {
                                linear_inner.setBackground(getResources().getDrawable(R.drawable.left_border_shareholder3));
                            }
                        }
                        shareholder_name.setText(StringUtils.safeText(partnerInfo.getList().get(i).getPartnerName()));
                        ratio_investments.setText(StringUtils.safeText(partnerInfo.getList().get(i).getContributionRate()));
                        tv_shareholder_money.setText(StringUtils.safeText(partnerInfo.getList().get(i).getSubscribedCapital()));
                        linear_inner.getLocationOnScreen(itemLocation);
                        view_start.getLocationOnScreen(viewStartLocation);
                        int x_start = viewStartLocation[0];
                        int y_start = viewStartLocation[1];
                        int x_end = itemLocation[0];
                        int y_end = itemLocation[1];
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // An error only hides the loading indicator; no empty state or message is shown.
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shareholder;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only after initData, so the check covers a destroy that happens
        // before then.
        if(shareHolderPresenter!=null){
            shareHolderPresenter.disposeAll();
        }
    }
}
