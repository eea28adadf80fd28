/*
 * Holds the company-applicant form for a trademark application inside a host activity. The host
 * receives tab-switch requests through SendCompanyFragmentMessage if it implements that interface.
 * The view inflates fragment_submit_material and wires two clicks. Tapping the personal-kind row
 * asks the host to switch and passes the value 1. Tapping submit checks the brand name and then
 * the applicant name, showing a toast for the first one that is blank. On success the submit path
 * only shows a confirmation toast. The Unbinder from ButterKnife.bind is kept so onDestroyView can
 * release it.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.FixedCursorEditText;
import com.braderex.yunapp.R;

/**
 * One tab of SubmitInfoActivity: the trademark application material form (company applicant). The kind switch
 * at the top moves the host to the other tab; back leaves the host.
 */
public class SubmitMaterialFragment extends Fragment {

    /**
     * Implemented by the host activity, which is picked up in onAttach.
     */
    public interface SendCompanyFragmentMessage {
        void sendCompanyFragment(int value);
    }

    /**
     * Of these view fields, the shown code reads only edit_brandname and tv_applypeople_name, and
     * sets clicks only on linear_personkind and tv_material_submit.
     */
    RecyclerView recycler_submit_material, recycler_picselect, recycler_brand_picselect;
    RelativeLayout rel_choose_serviceitem;
    LinearLayout linear_company_root, linear_materialinfo_upload, lienar_submitmaterial_btn, linear_materialinfo_layout,
            linear_entrust_layout, linear_personkind, linear_companykind, linear_top_img, linear_top_kind;
    TextView tv_material_submit, tv_serviceitem_txt;
    Toolbar toolbar;
    FixedCursorEditText edit_brandname, edit_desc_trademark, tv_applypeople_name, edit_social_credit_code,
            edit_business_license_address, edit_applypeople_email, edit_common_applyperson_name, tv_guoji;
    ImageView iv_service_item;

    private SendCompanyFragmentMessage listener;
    private Unbinder unbinder;

    /**
     * The arguments are a new Bundle holding extras' entries, so later puts on the caller's bundle
     * don't reach this fragment. Null extras give an empty Bundle.
     */
    public static SubmitMaterialFragment newInstance(Bundle extras) {
        SubmitMaterialFragment fragment = new SubmitMaterialFragment();
        fragment.setArguments(extras == null ? new Bundle() : new Bundle(extras));
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host doesn't implement the interface, listener stays null and the kind switch
        // does nothing.
        if (context instanceof SendCompanyFragmentMessage) {
            listener = (SendCompanyFragmentMessage) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submit_material, container, false);
        unbinder = ButterKnife.bind(this, view);
        linear_personkind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Tapping the personal-kind row always sends 1.
                    listener.sendCompanyFragment(1);
                }
            }
        });
        tv_material_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    private void submit() {
        // The checks run in order and stop at the first failure, so with both fields blank only
        // 请输入商标名称 is shown. Trimming makes input of only spaces count as blank.
        if (StringUtils.isEmpty(edit_brandname.getText().toString().trim())) {
            ToastUtils.show(getContext(), "请输入商标名称");
            return;
        }
        if (StringUtils.isEmpty(tv_applypeople_name.getText().toString().trim())) {
            ToastUtils.show(getContext(), "请输入申请人名称");
            return;
        }
        ToastUtils.show(getContext(), "资料已提交");
    }

    /**
     * Back from the host's toolbar or key: leaves the form.
     */
    public void handleBack() {
        // getActivity() is null once the fragment is detached. In that case back does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran, so the check avoids unbinding a view that
        // was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
