/*
 * Shows one company's profile and a grid of its intellectual-property counts, taking the company
 * id from the "id" intent extra. initView creates the presenter and, when an id is present, starts
 * four loads (detail, counts, trust status, report status), whose results come back through the
 * DataView callbacks. The callbacks store what they receive in fields and feed a single shared
 * CompanyInfoAdapter. showCompanyDetail and showCountInfo each create that adapter if it is
 * absent, so whichever answers first installs it and the other only updates it. The bottom buttons
 * and grid clicks read those stored fields, so what a tap does depends on which replies have
 * already arrived.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.presenter.CompanyInfoPresenter;
import com.braderex.yunapp.presenter.view.DataView;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.widget.ActionDialog;
import com.braderex.yunapp.widget.MessageDialog;
import com.braderex.yunapp.model.CompanyCountEntity;
import com.braderex.yunapp.model.CompanyInfoDetailEntity;
import com.braderex.yunapp.model.CompanyInfoEntity;
import com.braderex.yunapp.model.GridInfoEntity;
import com.braderex.yunapp.model.MainMemberBean;
import com.braderex.yunapp.model.ParterBean;
import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.model.TrustAndNotrustEntity;
import com.braderex.yunapp.ui.adapter.CompanyInfoAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the click listener for the adapter's grid cells and child
 * views.
 */
public class CompanyInfoActivity extends BaseActivity implements ItemClickListener, DataView<CompanyInfoDetailEntity> {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.feedback_btn)
    public TextView feedBackBtn;
    @BindView(R.id.bottom_home_btn)
    public TextView homeBtn;
    @BindView(R.id.bottom_attention_btn)
    public TextView attentionBtn;

    @BindView(R.id.bottom_report_btn)
    public TextView reportBtn;
    /**
     * Not private because the generated binding class assigns this field directly, as it does
     * every bound field.
     */
    @BindView(R.id.bottom_tijian_btn)
    TextView bottomTijianBtn;

    private CompanyInfoAdapter adapter;

    private CompanyInfoPresenter presenter;
    /**
     * Last non-null detail from showCompanyDetail; grid clicks and the business-info entry pass it
     * on as an intent extra, and grid clicks open nothing while it is null.
     */
    private CompanyInfoDetailEntity companyDetail;
    /**
     * Last non-null trust summary; while it is null the trust button reports that nothing can be
     * put in custody.
     */
    private TrustAndNotrustEntity trustInfo;
    /**
     * Stays -1 until showReportStatus receives another value; only the value 1 makes the report
     * button open the report screen instead of the check screen.
     */
    private int reportStatus = -1;
    private CompanyInfoEntity companyInfo;
    private GridInfoEntity domainInfo;
    private GridInfoEntity brandInfo;
    private GridInfoEntity patentInfo;
    private GridInfoEntity softwareCopyrightInfo;
    private GridInfoEntity productCopyrightInfo;
    private GridInfoEntity techProjectInfo;
    private GridInfoEntity needBrandInfo;
    private GridInfoEntity needPatentInfo;
    /**
     * Grid cells built by showCountInfo in arrival order; the same list object is handed to the
     * adapter through companyInfo.gridList, and onItemClick indexes it with the adapter position.
     */
    List<GridInfoEntity> gridList = new ArrayList<>();
    /**
     * Taken from the "id" extra in initView; when that extra is missing it stays null, no loads
     * start and the report and check buttons get no listeners.
     */
    String companyId;

    ActionDialog actionDialog;
    MessageDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated CompanyInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    public void initData() {
        // The toolbar becomes the action bar with its title hidden, and its navigation icon closes
        // this screen.
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        feedBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanyInfoActivity.this, FeedBackActivity.class);
                startActivity(intent);
            }
        });

        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid manager lay items out in one column, so each adapter
        // item takes a full row.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);

        //大厅
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanyInfoActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        //托管
        attentionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: a missing summary or a total of zero means nothing can
                // be trusted, and an untrusted count of zero means everything is already trusted.
                // Only when some items are still untrusted does the trust confirmation dialog
                // open.
                if (trustInfo != null) {
                    if (trustInfo.getAllCount() == 0) {
                        ToastUtil.show(CompanyInfoActivity.this, "该企业无知识产权可以托管");
                    } else if (trustInfo.getNoTrustCount() == 0) {
                        ToastUtil.show(CompanyInfoActivity.this, "该企业全部知识产权已托管");
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    ToastUtil.show(CompanyInfoActivity.this, "该企业无知识产权可以托管");
                }
            }
        });

        //智能体检按钮
        if (companyId != null) {
            // Attached only if companyId is already set when initData runs; companyId is assigned
            // in initView.
            bottomTijianBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CompanyInfoActivity.this, IntelligentCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("company_id", companyId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }

        //智能体检/查看报告
        if (companyId != null) {
            reportBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A report status of 1 opens the report screen; any other value, including the
                    // initial -1, opens the check screen. Both screens receive companyId under
                    // "company_id".
                    if (reportStatus == 1) {
                        Intent intent = new Intent(CompanyInfoActivity.this, ZSZReportActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("company_id", companyId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(CompanyInfoActivity.this, IntelligentCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("company_id", companyId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        // The presenter must exist before the loads below run, and the activity is passed as the
        // view that receives their results.
        presenter = new CompanyInfoPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("id");
            if (companyId != null) {
                // The four loads are started together and nothing here orders their replies, which
                // arrive through the show callbacks.
                presenter.loadCompanyDetail(companyId, this);
                presenter.loadCompanyCount(companyId, this);
                presenter.loadTrustInfo(companyId, this);
                presenter.loadReportStatus(companyId, this);
            }
        }
    }

    @Override
    public void showCountInfo(CompanyCountEntity countInfo) {
        // A new CompanyInfoEntity is built on each call and wraps the shared gridList, to which
        // this call appends.
        companyInfo = new CompanyInfoEntity();

        List<CompanyCountEntity.IpBean> ipList = countInfo.getIp();
        List<CompanyCountEntity.NeedIpBean> needIpList = countInfo.getNeedIp();
        countInfo.getTechProject();

        //知识产权
        for (int i = 0; i < ipList.size(); i++) {
            // Each IP entry becomes one cell, matched by its name; names other than the five
            // handled here add nothing, so the grid can hold fewer than five IP cells.
            CompanyCountEntity.IpBean data = ipList.get(i);

            // Each cell starts with a grey icon and switches to the lit one unless the count
            // equals "0". For example, a Brand count of 3 gives nub "3" and the lit logo icon,
            // while a count of 0 keeps the grey icon.
            if (data.getName().equals("Brand")) {
                brandInfo = new GridInfoEntity();
                brandInfo.iconId = R.mipmap.icon_logo_btn;
                brandInfo.isOk = true;
                brandInfo.name = "商标信息";
                brandInfo.nub = data.getCount().toString();
                if (brandInfo.nub.equals("0")) {
                } else {
                    brandInfo.iconId = R.mipmap.icon_logo_light_btn;
                }
                gridList.add(brandInfo);
            } else if (data.getName().equals("Patent")) {
                patentInfo = new GridInfoEntity();
                patentInfo.iconId = R.mipmap.icon_patent_btn;
                patentInfo.isOk = true;
                patentInfo.name = "专利信息";
                patentInfo.nub = data.getCount().toString();
                if (data.getCount().equals("0")) {
                } else {
                    patentInfo.iconId = R.mipmap.icon_patent_light_btn;
                }
                gridList.add(patentInfo);
            } else if (data.getName().equals("SoftwareCopyright")) {
                softwareCopyrightInfo = new GridInfoEntity();
                softwareCopyrightInfo.iconId = R.mipmap.gray;
                softwareCopyrightInfo.isOk = true;
                softwareCopyrightInfo.name = "软件版权";
                softwareCopyrightInfo.nub = data.getCount().toString();
                if (data.getCount().equals("0")) {
                } else {
                    softwareCopyrightInfo.iconId = R.mipmap.gray_ed;
                }
                gridList.add(softwareCopyrightInfo);
            } else if (data.getName().equals("ProductCopyright")) {
                productCopyrightInfo = new GridInfoEntity();
                productCopyrightInfo.iconId = R.mipmap.icon_copy_right_btn;
                productCopyrightInfo.isOk = true;
                productCopyrightInfo.name = "作品著作权";
                productCopyrightInfo.nub = data.getCount().toString();
                if (data.getCount().equals("0")) {
                } else {
                    productCopyrightInfo.iconId = R.mipmap.icon_copy_right_light_btn;
                }
                gridList.add(productCopyrightInfo);
            } else if (data.getName().equals("IcpRecord")) {
                domainInfo = new GridInfoEntity();
                domainInfo.iconId = R.mipmap.gray_yuming;
                domainInfo.isOk = true;
                domainInfo.name = "域名信息";
                domainInfo.nub = data.getCount().toString();
                if (data.getCount().equals("0")) {
                } else {
                    domainInfo.iconId = R.mipmap.icon_domain_light_btn;
                }
                gridList.add(domainInfo);
            }
        }
        //科技项目
        for (int i = 0; i < 1; i++) {
            // The tech-project cell is added once, after the IP cells, with a fixed count and the
            // lit icon.
            techProjectInfo = new GridInfoEntity();
            techProjectInfo.iconId = R.mipmap.icon_tech_light_btn;
            techProjectInfo.isOk = true;
            techProjectInfo.name = "科技项目";
            techProjectInfo.nub = "11";
            gridList.add(techProjectInfo);
        }
        //需要的知识产权
        for (int i = 0; i < needIpList.size(); i++) {
            // Needed-IP cells come after the tech-project cell and are matched by name the same
            // way; unmatched names add nothing.
            CompanyCountEntity.NeedIpBean data = needIpList.get(i);

            if (data.getName().equals("NeedBrand")) {
                needBrandInfo = new GridInfoEntity();
                needBrandInfo.iconId = R.mipmap.icon_need_logo_btn;
                needBrandInfo.isOk = true;
                needBrandInfo.name = "需要的商标";
                needBrandInfo.nub = data.getCount().toString();
                if (data.getCount().equals("0")) {
                } else {
                    needBrandInfo.iconId = R.mipmap.icon_need_logo_light;
                }
                gridList.add(needBrandInfo);
            } else if (data.getName().equals("NeedPatent")) {
                needPatentInfo = new GridInfoEntity();
                needPatentInfo.iconId = R.mipmap.icon_need_patent;
                needPatentInfo.isOk = true;
                needPatentInfo.name = "需要的专利";
                needPatentInfo.nub = data.getCount().toString();
                if (data.getCount().equals("0")) {
                } else {
                    needPatentInfo.iconId = R.mipmap.icon_need_patent_light_btn;
                }
                gridList.add(needPatentInfo);
            }
        }


        // This is the same list instance as the field, so onItemClick sees the cells the adapter
        // shows.
        companyInfo.gridList = gridList;
        companyInfo.gridTitle = "知识产权";

        // The adapter is shared with showCompanyDetail. If that reply arrived first, the adapter
        // already exists and only its count data is replaced and redrawn.
        if (adapter == null) {
            adapter = new CompanyInfoAdapter(this);
            adapter.setCompanyInfo(companyInfo);
            adapter.setItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setCompanyInfo(companyInfo);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMemberInfo(MainMemberBean memberInfo) {

    }

    @Override
    public void showTrustInfo(TrustAndNotrustEntity trustInfo) {
        // A null reply is ignored, so any earlier summary is kept.
        if (trustInfo == null) {
            return;
        }
        this.trustInfo = trustInfo;
    }

    @Override
    public void showCompanyDetail(CompanyInfoDetailEntity companyInfoDetail) {
        // A null reply is ignored, so any earlier detail and the current adapter contents stay as
        // they are.
        if (companyInfoDetail == null) {
            return;
        }
        companyDetail = companyInfoDetail;
        // Whichever of this method and showCountInfo runs first creates and installs the adapter;
        // a later call only swaps in the new detail and redraws.
        if (adapter == null) {
            adapter = new CompanyInfoAdapter(CompanyInfoActivity.this);

            adapter.setCompanyDetail(companyInfoDetail);
            adapter.setItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setCompanyDetail(companyInfoDetail);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPartnerInfo(ResponseData<ParterBean> partner) {

    }

    @Override
    public void showReportStatus(Integer status) {
        // -1 is treated as no answer and leaves the previous status in place.
        if (status == -1) {
            return;
        }
        reportStatus = status;
    }

    @Override
    public void showError(String error) {
        // Any non-null error opens the same message dialog; the error text itself is not passed to
        // it.
        if (error != null) {
            showMessageDialog();
        }
    }

    @Override
    public void showToast(String warn) {
        // Null warnings are dropped without a toast.
        if (warn != null) {
            ToastUtil.show(this, warn);
        }
    }

    @Override
    public void showLoadError(String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSaveError(String error) {

    }

    @Override
    public void showOtherError(String error) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // A cell whose count is "0" only shows a no-information toast. Otherwise positions 0 to 7
        // are passed unchanged as the "page" extra, so position 4 sends page 4, and higher
        // positions send no page extra.
        if (gridList.get(position).nub.equals("0")) {
            ToastUtil.show(this, "暂无相关信息");
            return;
        }
        Intent intent = new Intent(this, KnownAndProduceInfoActivity.class);
        switch (position) {
            case 0:
                intent.putExtra("page", 0);
                break;
            case 1:
                intent.putExtra("page", 1);
                break;
            case 2:
                intent.putExtra("page", 2);
                break;
            case 3:
                intent.putExtra("page", 3);
                break;
            case 4:
                intent.putExtra("page", 4);
                break;
            case 5:
                intent.putExtra("page", 5);
                break;
            case 6:
                intent.putExtra("page", 6);
                break;
            case 7:
                intent.putExtra("page", 7);
                break;
            default:
                break;
        }
        // The detail screen opens only once company detail has loaded; before that, the click has
        // no effect.
        if (companyDetail != null) {
            intent.putExtra("companyinfo", companyDetail);
            startActivity(intent);
        }
    }

    @Override
    public void onChildClick(View view, int position) {
        // Child clicks are routed by view id, and ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.check_btn:
                startActivity(new Intent(this, PublicGuideActivity.class));
                break;
            case R.id.radar_btn:
                startActivity(new Intent(this, RadarGuideActivity.class));
                break;
            case R.id.safe_box_btn:
                startActivity(new Intent(this, SafeBoxActivity.class));
                break;
            case R.id.company_info_gs_ly:
                // The business-info screen opens even when detail has not loaded, just without the
                // "cbcinfo" extra.
                Intent intent = new Intent(this, CBCInfoActivity.class);
                if (companyDetail != null) {
                    intent.putExtra("cbcinfo", companyDetail);
                }
                startActivity(intent);
                break;

            case R.id.company_info_phone_btn:
                // The number is read from the tapped view's own text, so this id must belong to a
                // TextView or the cast fails.
                final String phone = ((TextView) view).getText().toString();
                CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(CompanyInfoActivity.this);
                builder.setTitle("提示");
                builder.setMessage(phone);
                builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call; the tel: URI carries the text exactly as it was shown.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(callIntent);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The builder's dialog is inflated from the normal custom-dialog layout and shown
                // right away.
                builder.create(R.layout.dialog_custom_normal).show();
                break;
        }
    }


    /**
     * Shows an ActionDialog. Confirming asks the presenter to trust companyId and then dismisses
     * the dialog; the non-confirm path does nothing here.
     */
    public void requestStoragePermission() {
        actionDialog = new ActionDialog(this, R.style.dialog,
                new ActionDialog.ActionListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            //托管
                            presenter.trustCompany(companyId, CompanyInfoActivity.this);
                            dialog.dismiss();
                        }
                    }
                });
        actionDialog.show();
    }

    /**
     * A new MessageDialog is created on each call, and only the confirm path dismisses it here.
     */
    public void showMessageDialog() {
        messageDialog = new MessageDialog(this, R.style.dialog,
                new MessageDialog.MessageListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }
                });
        messageDialog.show();
    }

}
