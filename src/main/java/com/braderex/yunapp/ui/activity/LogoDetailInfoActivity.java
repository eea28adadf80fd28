/*
 * Shows one trademark's details as a single label/value list built from two independent requests.
 * loadBrandInfo fills baseRows and binds the hosting button, and loadBrandDetail fills detailRows
 * with goods and services, notices and similar marks. RowAdapter always draws baseRows before
 * detailRows, so the list order doesn't depend on which answer arrives first. Hosting and
 * releasing go through the same presenter. On a success message, showMessage sets a result
 * carrying the list position and the new status, then reloads the brand info so the button is
 * rebound from the server's status.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BrandDetailInfoEntity;
import com.braderex.yunapp.bean.BrandInfoDetailEntity;
import com.braderex.yunapp.presenter.BrandPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商标详情: the trademark handed in under "id" (with "brandName", "type" and "postion"), its base
 * information, goods and services, notices (公告) and similar marks, one list. "isFromDeal" 1 shows
 * the trading bar. The hosting button hosts or releases the mark for the signed-in account.
 */
public class LogoDetailInfoActivity extends BaseActivity {
    public Toolbar toolbar;
    public LinearLayout linear_logoinfo_dealbottom;
    public LinearLayout linear_logoinfo_bottom;
    public LinearLayout logodetail_homepage;
    public LinearLayout logodetail_deal;
    public RecyclerView mRecyclerView;
    public RelativeLayout linearErrorImageView;
    public ImageView logodetailLogoView;
    public TextView logodetailTitleName;
    public LinearLayout linearEmpty;
    public TextView logoDetailAddtrust;
    public LinearLayout linearLogoDetailAd;

    /**
     * Each entry holds {label, value}, and a null value marks a section title. The list is rebuilt
     * on every bindBrand.
     */
    private final List<String[]> baseRows = new ArrayList<>();
    /**
     * Goods, notice and similar-mark rows, rebuilt on every bindDetail and drawn after baseRows.
     */
    private final List<String[]> detailRows = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();
    private BrandPresenter presenter;
    private String logoId;
    /**
     * Read from the "postion" extra and echoed back in the result so the caller can update that
     * row.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logo_detail_info;
    }

    @Override
    public void initViews() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        logodetail_homepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LogoDetailInfoActivity.this, MainActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        logoId = intent.getStringExtra("id");
        position = intent.getIntExtra("postion", 0);
        String brandName = intent.getStringExtra("brandName");
        // The name passed in is shown at once; bindBrand later replaces it with the server's name.
        logodetailTitleName.setText(brandName == null ? "" : brandName);
        // Read as an int here, while the patent page reads it as a string. Only 1 counts; a
        // missing extra gives 0 and shows the normal bottom bar.
        boolean fromDeal = intent.getIntExtra("isFromDeal", 0) == 1;
        linear_logoinfo_dealbottom.setVisibility(fromDeal ? View.VISIBLE : View.GONE);
        linear_logoinfo_bottom.setVisibility(fromDeal ? View.GONE : View.VISIBLE);
        // Without an id nothing is requested: the error view replaces the list and no presenter is
        // created, which is why onDestroy checks presenter for null.
        if (logoId == null) {
            linearErrorImageView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        linearErrorImageView.setVisibility(View.GONE);
        linearEmpty.setVisibility(View.GONE);
        presenter = new BrandPresenter();
        presenter.setBrandInfoCallBack(new IDataCallBack<BrandInfoDetailEntity>() {
            @Override
            public void onSuccess(BrandInfoDetailEntity entity) {
                bindBrand(entity);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Only a failed base-info request shows the empty view. A failed detail request
                // below is ignored and leaves just the base rows.
                linearEmpty.setVisibility(View.VISIBLE);
                ToastUtils.show(LogoDetailInfoActivity.this, errorMsg);
            }
        });
        presenter.setBrandDetailCallBack(new IDataCallBack<BrandDetailInfoEntity>() {
            @Override
            public void onSuccess(BrandDetailInfoEntity detail) {
                bindDetail(detail);
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
        // One callback serves both hosting and releasing, because showMessage tells them apart by
        // the message text.
        IDataCallBack<String> trustCallback = new IDataCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                showMessage(message);
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.show(LogoDetailInfoActivity.this, errorMsg);
            }
        };
        presenter.setAddPatentCallBack(trustCallback);
        presenter.setCancelTrustCallBack(trustCallback);
        // Each binder touches only its own row list, so either request may finish first.
        presenter.loadBrandInfo(logoId, this);
        presenter.loadBrandDetail(logoId, this);
    }

    private void bindBrand(BrandInfoDetailEntity entity) {
        // A null entity shows the empty view and leaves the old rows and button as they were.
        if (entity == null) {
            linearEmpty.setVisibility(View.VISIBLE);
            return;
        }
        logodetailTitleName.setText(text(entity.getBrandName()));
        ImageLoader.loadImage(this, entity.getImgurl(), logodetailLogoView, R.mipmap.brandplaceholder, R.mipmap.brandplaceholder);
        baseRows.clear();
        baseRows.add(new String[]{"基本信息", null});
        baseRows.add(new String[]{"注册号", text(entity.getRegCode())});
        baseRows.add(new String[]{"国际分类", text(entity.getIntCls())});
        baseRows.add(new String[]{"商标状态", text(entity.getFlowStatus())});
        baseRows.add(new String[]{"申请人", text(entity.getApplicantCN())});
        baseRows.add(new String[]{"申请日期", text(entity.getApplyDate())});
        baseRows.add(new String[]{"初审公告日期", text(entity.getAnnouncementDate())});
        baseRows.add(new String[]{"注册日期", text(entity.getRegDate())});
        baseRows.add(new String[]{"代理机构", text(entity.getAgent())});
        adapter.notifyDataSetChanged();
        // Only addStatus "1" counts as hosted; null or any other value offers hosting. The flag is
        // captured per bind, so the listener acts on this status until a reload rebinds it.
        final boolean hosted = "1".equals(entity.getAddStatus());
        logoDetailAddtrust.setText(hosted ? "已托管" : "托管该商标");
        logoDetailAddtrust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless checkLoginStatus(true) passes.
                if (!checkLoginStatus(true)) {
                    return;
                }
                if (hosted) {
                    // This page passes "1" to these calls, where the patent page passes "2".
                    presenter.cancelTrust(logoId, "1", LogoDetailInfoActivity.this);
                } else {
                    presenter.addTrademarkPatent(logoId, "1", LogoDetailInfoActivity.this);
                }
            }
        });
    }

    private void bindDetail(BrandDetailInfoEntity detail) {
        // Cleared first, so a null detail empties the section instead of keeping stale rows.
        detailRows.clear();
        if (detail == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        detailRows.add(new String[]{"商品/服务", null});
        // A missing or empty list still gets its title plus a "暂无数据" row. That row's value is ""
        // rather than null, so it draws as a normal row and not as a title.
        if (detail.brandServiceList == null || detail.brandServiceList.isEmpty()) {
            detailRows.add(new String[]{"暂无数据", ""});
        } else {
            for (BrandDetailInfoEntity.BrandServiceList s : detail.brandServiceList) {
                detailRows.add(new String[]{text(s.getCode()), text(s.getName())});
            }
        }
        detailRows.add(new String[]{"商标公告", null});
        if (detail.brandPublicationList == null || detail.brandPublicationList.isEmpty()) {
            detailRows.add(new String[]{"暂无数据", ""});
        } else {
            for (BrandDetailInfoEntity.BrandPublicationList p : detail.brandPublicationList) {
                detailRows.add(new String[]{text(p.date), text(p.desc)});
            }
        }
        // Similar marks get a section only when there are some, with no placeholder row. For
        // example, applyCode 12345 and approxRate 80% give "12345  80%", and a missing part
        // becomes "--".
        if (detail.brandApproxList != null && detail.brandApproxList.list != null && !detail.brandApproxList.list.isEmpty()) {
            detailRows.add(new String[]{"近似商标", null});
            for (BrandDetailInfoEntity.BrandApproxList.ApproxList a : detail.brandApproxList.list) {
                detailRows.add(new String[]{text(a.brandName), text(a.applyCode) + "  " + text(a.approxRate)});
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** A success message ("...托管成功") reloads the mark and hands its new status back to the list. */
    private void showMessage(String tip) {
        if (tip == null) {
            return;
        }
        // Only text containing "托管成功" counts as success. The status is "0" when the text also
        // contains "取消托管": "取消托管成功" gives "0", while "托管成功" gives "1".
        if (tip.contains("托管成功")) {
            Intent intent = new Intent();
            intent.putExtra("postion", position);
            intent.putExtra("status", tip.contains("取消托管") ? "0" : "1");
            // Each success replaces the result, so the caller sees only the last status.
            setResult(Activity.RESULT_OK, intent);
            // The reload runs bindBrand again, which resets the button text and listener from the
            // new addStatus.
            presenter.loadBrandInfo(logoId, this);
        }
        // Every non-null message is toasted, success or not.
        ToastUtils.show(this, tip);
    }

    /**
     * Null or empty becomes "--", so the result is never null. That keeps data rows from being
     * drawn as titles.
     */
    private static String text(String value) {
        return value == null || value.isEmpty() ? "--" : value;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.disposeAll();
        }
        super.onDestroy();
    }

    /** Rows of label and value; a row without a value is a section title. */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private String[] row(int position) {
            // Positions below baseRows.size() map to baseRows, and later ones map to detailRows
            // shifted down. For example, with 9 base rows, position 10 gives detailRows.get(1).
            return position < baseRows.size() ? baseRows.get(position) : detailRows.get(position - baseRows.size());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Uses the platform's two-line item layout: text1 holds the label and text2 the value.
            View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String[] r = row(position);
            TextView label = (TextView) holder.itemView.findViewById(android.R.id.text1);
            TextView value = (TextView) holder.itemView.findViewById(android.R.id.text2);
            label.setText(r[0]);
            value.setText(r[1] == null ? "" : r[1]);
            // Hiding text2 turns a null-value row into a title line. Visibility is set on every
            // bind because holders are recycled between title and data rows.
            value.setVisibility(r[1] == null ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return baseRows.size() + detailRows.size();
        }
    }
}
