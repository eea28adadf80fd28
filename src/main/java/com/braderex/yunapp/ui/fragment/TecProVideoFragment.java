/*
 * Shows the videos of one technology-project policy as a two-column grid and, as on the file tab,
 * a commodity card that replaces the apply button when the server returns one. newInstance writes
 * the policy as a Serializable argument under "policyData", and initView reads it back. initView
 * also picks the empty state, requests the commodity and builds TecProVideoAdapter. initData only
 * wires the two buttons: the apply button opens TecApplyDialog after an account permission check
 * and submits through ProjectApplyPresenter, and the card button opens BrandCloudActivity.
 */
package com.braderex.yunapp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.ImageLoader;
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
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.newpolicy.TecVideoPlayActivity;
import com.braderex.yunapp.ui.adapter.newpolicy.TecProVideoAdapter;
import com.braderex.yunapp.ui.dialog.TecApplyDialog;

import java.util.List;

/**
 * 科技项目  视频
 */

public class TecProVideoFragment extends BaseBindingFragment {


    @BindView(R.id.tec_pro_cm)
    public Button mTecProCm;
    @BindView(R.id.rl_empty)
    public RelativeLayout rl_empty;
    @BindView(R.id.text_1)
    public TextView text_1;

    @BindView(R.id.recycler_tec_video)
    public RecyclerView recycler_tec_video;

    Unbinder unbinder;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.linear_tec_file)
    LinearLayout linearTecFile;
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
    @BindView(R.id.apply_pro_bt1)
    TextView applyProBt1;
    @BindView(R.id.rl_shenbao)
    RelativeLayout rlShenbao;

    private String unusedText1, unusedText2;
    private PolicyDetailListBean policyDetail;

    /**
     * Built in initView and attached to the grid only when policy data exists.
     */
    private TecProVideoAdapter videoAdapter;

    /**
     * Copied from policyDetail.id in initView and used both as the commodity lookup key and as the
     * project id of apply requests.
     */
    private String policyId;
    private String applyType = "0";
    private TecApplyDialog applyDialog;

    private ProjectApplyPresenter applyPresenter;
    CartPresenter commodityPresenter;
    ZiXunBean commodityBean;

    @Override
    public void initView() {
        commodityPresenter = new CartPresenter();
        // This key must match the one newInstance writes, "policyData".
        policyDetail = (PolicyDetailListBean) getArguments().getSerializable("policyData");
        // A null policy, a null video list and an empty video list all show the same empty
        // message.
        if (policyDetail == null) {
            text_1.setText("暂无相关视频");
            rl_empty.setVisibility(View.VISIBLE);

        } else if (policyDetail != null && policyDetail.technologyProjectVideoFileManag == null) {
            text_1.setText("暂无相关视频");
            rl_empty.setVisibility(View.VISIBLE);
        } else if (policyDetail != null && policyDetail.technologyProjectVideoFileManag != null && policyDetail.technologyProjectVideoFileManag.size() == 0) {
            text_1.setText("暂无相关视频");
            rl_empty.setVisibility(View.VISIBLE);
        }
        if (policyDetail != null) {
            policyId = policyDetail.id;
        }
        commodityPresenter.getZiXun(getContext(), policyId, "1");

        commodityPresenter.setZiXunCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((ResponseData<ZiXunBean>) o);
            }

            public void handleResponse(ResponseData<ZiXunBean> result) {

                // The response can arrive after onDestroyView has unbound the views. A null
                // rlShenbao means the views are gone, so nothing is updated.
                if (rlShenbao == null) {
                    return;
                }
                commodityBean = result.getData();
                if (commodityBean != null) {
                    ImageLoader.load(getContext(), commodityBean.getAppImag(), imBrandBj, R.mipmap.commodity_default,
                            R.mipmap.commodity_default);
                    tvName.setText(commodityBean.getCdName());
                    // Prices are joined as text. For example, a commission price of 150 is shown
                    // as "¥ 150起".
                    tvPrice.setText("¥ " + commodityBean.getMemberPrice() + "起");
                    tvYjPrice.setText("¥ " + commodityBean.getCommemPrice() + "起");

                    // Once a commodity exists, the card takes the apply button's place.
                    mTecProCm.setVisibility(View.GONE);
                    rlShenbao.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(int code, String msg) {

            }
        });

        // Two columns. It is set before any adapter is attached, so the grid lays out as soon as
        // one is.
        recycler_tec_video.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (policyDetail == null) {
            videoAdapter = new TecProVideoAdapter(getContext(), null);
        } else {
            // The adapter receives the policy's video list, and the click listener gets a list
            // back together with the tapped position.
            videoAdapter = new TecProVideoAdapter(getContext(), policyDetail.technologyProjectVideoFileManag);
            recycler_tec_video.setAdapter(videoAdapter);
            videoAdapter.setOnItemClickListener(new TecProVideoAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position, List<PolicyDetailListBean.ProjectVideoFileManagList> list) {
                    Intent intent = new Intent(getContext(), TecVideoPlayActivity.class);
                    // All three extras come from the same entry, taken at the tapped position in
                    // the list the adapter passed back.
                    intent.putExtra("videoTitle", list.get(position).fileTitle);
                    intent.putExtra("videoUrl", list.get(position).fileSite);
                    intent.putExtra("videoImg", list.get(position).thumb);

                    startActivity(intent);
                }
            });

        }


    }

    @Override
    public void initData() {
        mTecProCm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only if the account list holds exactly the permission string
                // below; otherwise a toast explains that the feature is unavailable.
                Boolean isTrue = false;
                for (String accontInfo : LoginActivity.accountList
                        ) {

                    if (accontInfo.equals("申报科技项目")) {
                        isTrue = true;
                    }

                }

                if (isTrue) {
                    showApplyDialog("000");
                } else {
                    ToastUtils.show(getContext(), "您当前暂时不能使用申报科技项目功能!");
                }
            }
        });

        applyProBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card button does nothing until a commodity has been returned.
                if (commodityBean != null) {

                    Intent intent = new Intent(getContext(), BrandCloudActivity.class);
                    intent.putExtra("commodityId", commodityBean.getId() + "");
                    intent.putExtra("commodityName", commodityBean.getCdName());
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * 显示申报
     */
    public void showApplyDialog(String type) {
        // Each call builds a new dialog and overwrites applyDialog. The two-argument method
        // handles closing, and the five-argument method handles submitting.
        applyDialog = new TecApplyDialog(getContext(), R.style.dialog, type, new TecApplyDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {


                // Only a cancel closes the dialog here; a confirm is left to the five-argument
                // method.
                if (!confirm) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClick(final Dialog dialog, boolean confirm, String name, String phone, String remark) {

                // Checks run in this order: name present, phone present, phone format. The first
                // failure shows a toast and returns with the dialog still open.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show(getContext(), "联系人姓名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(getContext(), "联系人手机号码不能为空");
                    return;
                }

                if (!AppUtils.isValidPhone(phone)) {
                    ToastUtils.show(getContext(), "请输入正确的手机号");
                    return;
                }


                // A new presenter is made for each submission; the previous one is disposed and the
                // field keeps the latest one for onDestroy.
                if (applyPresenter != null) {
                    applyPresenter.disposeAll();
                }
                // Any previous presenter has been disposed just above, so only the latest request
                // can still report back.
                applyPresenter = new ProjectApplyPresenter(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // Both success and error close the dialog; on error the server's message
                        // is shown as given.
                        ToastUtils.show(getContext(), "提交成功，稍后工作人员会与您联系，请保持电话畅通~");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(int retcode, String msg) {
                        ToastUtils.show(getContext(), msg);
                        dialog.dismiss();
                    }
                });
                applyPresenter.submitProjectApply(policyId, name, phone, applyType, getContext());

            }

        });
        applyDialog.show();
    }


    /**
     * Stores the policy in the arguments Bundle under "policyData", so the fragment gets it back
     * when it is re-created.
     */
    public static Fragment newInstance(@NonNull PolicyDetailListBean policyDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("policyData", policyDetail);
        TecProVideoFragment fragment = new TecProVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tec_pro_video_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The apply presenter is non-null only after at least one submission.
        if (applyPresenter != null) {
            applyPresenter.disposeAll();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has inflated the view fills the @BindView fields; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; this is why the commodity callback checks rlShenbao for
        // null first.
        unbinder.unbind();
    }
}
