/*
 * Shows the files attached to one technology-project policy and, when the server returns a linked
 * commodity, a card for that commodity in place of the apply button. newInstance stores the policy
 * as a Serializable argument under "policydata", and initData reads it back. initData then wires
 * both buttons and fills the RecyclerView or shows the empty view. initView asks CartPresenter for
 * the commodity by policy id; a non-null result fills the card and swaps mTecProCm for rlShenbao.
 * The apply button opens TecApplyDialog, whose checked input is sent through
 * ProjectApplyPresenter, and onDestroy disposes whichever presenters are non-null.
 */
package com.braderex.yunapp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import com.braderex.yunapp.presenter.TecProDetailPresenter2;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.newpolicy.PolicyFileActivity;
import com.braderex.yunapp.ui.adapter.recyclerview.CommonAdapter;
import com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder;
import com.braderex.yunapp.ui.dialog.TecApplyDialog;

import java.util.List;

/**
 * 科技项目  文件
 */

public class TecProFileFragment extends BaseBindingFragment {


    @BindView(R.id.tecfiles_recy)
    public RecyclerView tecFilesRecy;
    @BindView(R.id.tec_pro_cm)
    public Button mTecProCm;
    @BindView(R.id.rl_empty)
    public RelativeLayout rl_empty;
    @BindView(R.id.text_1)
    public TextView text_1;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; calling unbind on it a second
     * time throws IllegalStateException.
     */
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
    /**
     * Read from the fragment arguments in initData; null when the argument is absent, which leads
     * to the empty view.
     */
    private PolicyDetailListBean policyDetail;
    /**
     * Copied from policyDetail.id in initView and used both as the commodity lookup key and as the
     * project id of every apply request.
     */
    private String policyId;
    /**
     * Sent unchanged as the apply type of every submission from this fragment.
     */
    private String applyType = "0";
    private TecApplyDialog applyDialog;

    private TecProDetailPresenter2 filePresenter;
    private ProjectApplyPresenter applyPresenter;

    CartPresenter commodityPresenter;
    /**
     * Set from the commodity response; the card's button does nothing while this is null.
     */
    ZiXunBean commodityBean;

    @Override
    public void initView() {
        commodityPresenter = new CartPresenter();
        // policyDetail is assigned only in initData, so the id is copied here only if that has
        // already run; otherwise the lookup below is sent with a null id.
        if (policyDetail != null) {
            policyId = policyDetail.id;
        }
        commodityPresenter.getZiXun(getContext(), policyId, "1");

        commodityPresenter.setZiXunCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The presenter passes an untyped Object, so this cast to ResponseData<ZiXunBean>
                // is unchecked and any other payload type fails here with ClassCastException.
                handleResponse((ResponseData<ZiXunBean>) o);
            }

            public void handleResponse(ResponseData<ZiXunBean> result) {

                commodityBean = result.getData();
                // A null payload leaves the apply button visible and the commodity card hidden.
                if (commodityBean != null) {
                    ImageLoader.load(getContext(), commodityBean.getAppImag(), imBrandBj, R.mipmap.commodity_default,
                            R.mipmap.commodity_default);
                    tvName.setText(commodityBean.getCdName());
                    // Prices are joined as text. For example, a member price of 99 is shown as "¥
                    // 99起".
                    tvPrice.setText("¥ " + commodityBean.getMemberPrice() + "起");
                    tvYjPrice.setText("¥ " + commodityBean.getCommemPrice() + "起");

                    // Once a commodity exists, the card replaces the apply button, so only one of
                    // the two actions is on screen.
                    mTecProCm.setVisibility(View.GONE);
                    rlShenbao.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void initData() {
        // This key must match the one newInstance writes, "policydata".
        policyDetail = (PolicyDetailListBean) getArguments().getSerializable("policydata");

        mTecProCm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only if the account list holds exactly the permission string
                // below. The loop keeps scanning after a match, which does not change the result.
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
                if(commodityBean!=null){

                    Intent intent  = new Intent(getContext(), BrandCloudActivity.class);
                    // The id is concatenated with an empty string so the extra is a String. For
                    // example, an id of 12 is sent as "12".
                    intent.putExtra("commodityId", commodityBean.getId()+"");
                    intent.putExtra("commodityName", commodityBean.getCdName());
                    startActivity(intent);
                }
            }
        });
        // With no policy, the empty view is shown directly. showFiles handles the null-list and
        // empty-list cases itself.
        if (policyDetail != null) {
            showFiles(policyDetail);

        } else {
            text_1.setText("暂无相关文件");
            rl_empty.setVisibility(View.VISIBLE);
        }

        // The layout manager may be set after showFiles has attached the adapter; the RecyclerView
        // lays out once it has both.
        tecFilesRecy.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 显示申报
     */
    public void showApplyDialog(String type) {
        // Each call builds a new dialog and overwrites applyDialog. The two-argument listener
        // method handles closing, and the five-argument method handles submitting the entered
        // fields.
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
                // failure shows a toast and returns with the dialog still open, so the user can
                // correct the input.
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
                // field holds the latest one so onDestroy can dispose its request.
                if (applyPresenter != null) {
                    applyPresenter.disposeAll();
                }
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
     * Stores the policy in the arguments Bundle under "policydata", so the fragment gets it back
     * when it is re-created. putSerializable needs PolicyDetailListBean to be Serializable.
     */
    public static Fragment newInstance(@NonNull PolicyDetailListBean policyDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("policydata", policyDetail);

        TecProFileFragment fragment = new TecProFileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tec_pro_files_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is disposed only if it exists, since any of them may still be null when
        // the fragment is destroyed.
        if (filePresenter != null) {
            filePresenter.disposeAll();
        }
        if (applyPresenter != null) {
            applyPresenter.disposeAll();
        }
        if (commodityPresenter != null) {
            commodityPresenter.disposeAll();
        }
    }

    private void showFiles(PolicyDetailListBean policyDetail) {

        if (policyDetail != null) {

            // A null list and an empty list both show the same empty message; only a non-empty
            // list gets an adapter.
            final List<PolicyDetailListBean.ProjectFileManagList> list = policyDetail.technologyProjectFileManag;
            if (list == null) {
                text_1.setText("暂无相关文件");
                rl_empty.setVisibility(View.VISIBLE);

            } else if (list != null && list.size() == 0) {
                text_1.setText("暂无相关文件");
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                tecFilesRecy.setAdapter(new CommonAdapter<PolicyDetailListBean.ProjectFileManagList>(getContext(), R.layout.tec_profile_list, list) {
                    @Override
                    public void convert(ViewHolder holder, final PolicyDetailListBean.ProjectFileManagList fileSite, int position) {
                        TextView tvFilesTitle = (TextView) holder.getView(R.id.tec_pro_itemfiles_title);
                        tvFilesTitle.setText(StringUtils.nullToEmpty(fileSite.fileTitle));

                        TextView tvFilesTime = (TextView) holder.getView(R.id.tec_itemfile_time);
                        tvFilesTime.setText(StringUtils.nullToEmpty(fileSite.uploadDate));

                        ImageView ivFiles = (ImageView) holder.getView(R.id.ivfiles_icon);
                        ImageLoader.load(getContext(), "", ivFiles); //图片url

                        // fileSite is final so the click listener keeps this row's item. A tap
                        // opens PolicyFileActivity with the item's fileSite as "url" and its
                        // title.
                        holder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PolicyFileActivity.class);
                                intent.putExtra("url", fileSite.fileSite);
                                intent.putExtra("title", fileSite.fileTitle);
                                startActivity(intent);
                            }
                        });
                    }

                });
                // The divider is added only on the non-empty path. addItemDecoration appends, so a
                // second call to showFiles would stack another divider.
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                        getContext(), DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.expand_diver));
                tecFilesRecy.addItemDecoration(dividerItemDecoration);

            }

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, after the base class has inflated the view, is what fills the @BindView
        // fields; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field through the binding object, so any later callback that
        // touches those fields will find them null.
        unbinder.unbind();
    }
}
