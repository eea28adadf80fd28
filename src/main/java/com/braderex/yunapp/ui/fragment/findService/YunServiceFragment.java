/*
 * Adds click handling on top of BaseYunFragment. For category "134", tapping a warning entry opens
 * the matching feature screen; for other categories, tapping a result opens its detail screen.
 * newInstance packs the category, the isZhuanLi flag and the coupon into the arguments that
 * BaseYunFragment.initView reads. initView must call super first, because the adapters it attaches
 * listeners to are created there.
 */
package com.braderex.yunapp.ui.fragment.findService;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.ExaminationActivity;
import com.braderex.yunapp.ui.activity.TrusteeshipActivity;
import com.braderex.yunapp.ui.activity.patentrenewal.PatentRenewalActivity;
import com.braderex.yunapp.ui.activity.radar.MyRadarMonitorActivity;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunGridAdapter;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunListAdapter;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunWarnGridAdapter;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunWarnListAdapter;

public class YunServiceFragment extends BaseYunFragment {


    /**
     * The base class never reads isZhuanLi. It stays in the arguments and is read again at click
     * time to pass on to BrandCloudActivity.
     */
    public static YunServiceFragment newInstance(String categoryId, boolean isZhuanLi, String couponId) {
        YunServiceFragment fragment = new YunServiceFragment();
        Bundle args = new Bundle();
        args.putString("id", categoryId);
        args.putBoolean("isZhuanLi", isZhuanLi);
        args.putString("couponId", couponId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // After super.initView, only the adapter pair for the current category exists, so this
        // branch must match the one the base class took. Touching the other pair would hit null
        // fields.
        if ("134".equals(categoryId)) {
            warnListAdapter.setOnItemClickListener(new BrandYunWarnListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(EarlyWarningFragment.WarnBean result, int position) {
                    handleWarnClick(position);
                }
            });
            warnGridAdapter.setOnItemClickListener(new BrandYunWarnGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(EarlyWarningFragment.WarnBean result, int position) {
                    handleWarnClick(position);
                }
            });
        } else {
            listAdapter.setOnItemClickListener(new BrandYunListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(FindServerResultEntity.ResultEntity result, int position) {
                    handleResultClick(result,position);

                }
            });
            gridAdapter.setOnItemClickListener(new BrandYunGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(FindServerResultEntity.ResultEntity result, int position) {
                    handleResultClick(result,position);
                }
            });
        }
    }

    /**
     * This category check repeats the one in initView, so taps from result adapters reach the else
     * path, and a null result is ignored. The detail screen receives the result's id and name,
     * plus isZhuanLi, which defaults to false when absent.
     */
    private void handleResultClick(FindServerResultEntity.ResultEntity result, int position) {
        if ("134".equals(categoryId)) {
            handleWarnClick(position);
        } else {
            if (result != null) {
                Intent intent = new Intent(getContext(), BrandCloudActivity.class);
                intent.putExtra("commodityId", result.id);
                intent.putExtra("commodityName", result.cdName);
                Bundle args = getArguments();
                if (args != null) {
                    intent.putExtra("isZhuanLi", args.getBoolean("isZhuanLi", false));
                }
                startActivity(intent);
            }
        }
    }


    /**
     * Uses the same position mapping as EarlyWarningFragment, 0 to 3 in warning array order. The
     * trusteeship toast differs only by a trailing exclamation mark.
     */
    private void handleWarnClick(int position) {
        switch (position) {
            //雷达监控
            case 0:
                startActivity(new Intent(getContext(), MyRadarMonitorActivity.class));
                break;
            //专利续费
            case 1:
                startActivity(new Intent(getContext(), PatentRenewalActivity.class));
                break;
            //知产托管
            case 2:
                if (checkLogin(true)) {
                    String userId = UserUtils.getUserId(getContext());
                    if (!StringUtils.isEmpty(userId)) {
                        MobclickAgent.onEvent(getContext(), "wodetuoguan");
                        startActivity(new Intent(getContext(), TrusteeshipActivity.class));
                    } else {
                        ToastUtils.show(getContext(), "您当前暂时不能使用托管功能!");
                    }
                }
                break;
            //智能体检
            case 3:
                startActivity(new Intent(getContext(), ExaminationActivity.class));
                break;
        }
    }

}
