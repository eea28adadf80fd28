/*
 * Lets the user choose a new party name for the contract passed in as the "conNo" extra, look up
 * that party's CRM record and contacts, pick one contact, and submit the change. Typing in the
 * name field sends two requests. Non-empty text starts an association search that fills the
 * suggestion list, and every edit starts a CRM lookup whose result replaces contactInfo and resets
 * the chosen contact. The contact field opens a bottom dialog built from that lookup, and confirm
 * sends the CRM record fields with the chosen contact to the update call. A successful update
 * hands the name and the returned account bean back with result code 666 and closes the screen.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.AccountListBeans;
import com.braderex.yunapp.bean.SmartCrmInfoBean;
import com.braderex.yunapp.presenter.CrmCustomerPresenter;
import com.braderex.yunapp.search.adapter.SearchAssociationAdapter;
import com.braderex.yunapp.search.bean.AssociationBean;
import com.braderex.yunapp.search.presenter.AssociationPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SmartChangeJiaFangNameActivity extends BaseActivity{
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.recycler_jiafang_name)
    public RecyclerView recycler_jiafang_name;
    @BindView(R.id.edit_change_jiafang_name)
    public EditText edit_change_jiafang_name;
    @BindView(R.id.edit_contract_phone)
    public EditText edit_contract_phone;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.tv_confrim)
    public TextView tv_confrim;
    @BindView(R.id.linear_white)
    public LinearLayout linear_white;
    /**
     * Result of the latest CRM lookup. It is null until the first lookup succeeds, and both the
     * contact picker and the confirm button depend on it.
     */
    private SmartCrmInfoBean contactInfo;
    private String keyword;
    private Intent intent;
    public TagFlowLayout tagFlowLayout;
    private TagAdapter tagAdapter;
    private TextWatcher nameWatcher;
    /**
     * True while nameWatcher is registered on the name field; add and remove check it, so repeated
     * focus events never register the watcher twice or remove it when it is absent.
     */
    private boolean watcherAttached;

    /**
     * Backing list shared with searchAdapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<AssociationBean> associations = new ArrayList<>();
    private SearchAssociationAdapter searchAdapter;
    private AssociationPresenter searchPresenter = new AssociationPresenter();
    private CrmCustomerPresenter changeNamePresenter = new CrmCustomerPresenter();
    /**
     * Starts empty and is replaced from the intent in initViews; getStringExtra returns null when
     * the extra is absent.
     */
    private String contractNo = "";
    /**
     * The contact picked in the dialog. All three fields are reset to empty whenever a CRM lookup
     * succeeds, and they are sent as they stand on confirm.
     */
    private String contactId = "";
    private String contactName = "";
    private String contactPhone = "";

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_change_name;
    }

    @Override
    public void initViews() {
        setTransparentStatusBar();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recycler_jiafang_name.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        // contractNo is read here, before any confirm click can submit it.
        intent = getIntent();
        if (intent!=null){
            contractNo = intent.getStringExtra("conNo");
        }

        // Confirm checks in order that the name is present, a CRM record with crmInfo is loaded,
        // its contact list is not empty, and the contact field is filled; each failure shows a
        // toast and sends nothing.
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String jiafangName = edit_change_jiafang_name.getText().toString().trim();
                String contactText = edit_contract_phone.getText().toString().trim();
                if (StringUtils.isEmpty(jiafangName)){
                    ToastUtils.show(SmartChangeJiaFangNameActivity.this, "请输入甲方名称");
                }else if (contactInfo!=null&&contactInfo.crmInfo!=null){
                    // Only a non-null list with zero entries is rejected here; a null list goes on
                    // to the contact-field check.
                    if (contactInfo.listContact!=null&&contactInfo.listContact.size()==0){
                        ToastUtils.show(SmartChangeJiaFangNameActivity.this, "联系人信息不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(contactText)){
                        ToastUtils.show(SmartChangeJiaFangNameActivity.this, "联系人信息不能为空");
                        return;
                    }
                    // The loading indicator is hidden by both the success and the error branch of
                    // the customer callback set in initData.
                    showLoading();
                    // Customer name, id, type, address, email and fax come from the looked-up CRM
                    // record rather than from the typed text; the contact id, name and phone come
                    // from the dialog choice.
                    changeNamePresenter.updateContCustInfo(SmartChangeJiaFangNameActivity.this, contractNo,contactInfo.crmInfo.custName
                            ,contactInfo.crmInfo.custId,contactId,contactName,contactPhone,contactInfo.crmInfo.custTypeName
                            ,contactInfo.crmInfo.custAddr,contactInfo.crmInfo.custEmail
                            ,contactInfo.crmInfo.custFax);
                }else {
                    ToastUtils.show(SmartChangeJiaFangNameActivity.this, "联系人信息不能为空");
                }

            }
        });


        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text starts no search, so the suggestion list keeps whatever it last
                // showed.
                if (StringUtils.isEmpty(charSequence.toString())){
                }else {
                    keyword = charSequence.toString();
                    searchPresenter.loadAssociations(charSequence.toString(),"2",getApplicationContext());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs after every edit, including one that empties the field, and sends the
                // trimmed text; each successful response replaces contactInfo.
                String changeName = edit_change_jiafang_name.getText().toString().trim();
                changeNamePresenter.loadCrmInfoList(SmartChangeJiaFangNameActivity.this,changeName,"");

            }
        };
        // Attached once here; after that the focus listeners set in initData add and remove it.
        addNameWatcher();

        // Makes the field focusable again after a suggestion pick turned that off, so the focus it
        // gains here re-attaches the watcher through the focus listener.
        edit_change_jiafang_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_change_jiafang_name.setFocusable(true);
                edit_change_jiafang_name.setFocusableInTouchMode(true);
                edit_change_jiafang_name.requestFocus();
                edit_change_jiafang_name.findFocus();

            }
        });

    }
    public void addNameWatcher() {
        // Does nothing before initViews has built the watcher or while it is already attached.
        if (edit_change_jiafang_name != null && nameWatcher != null && !watcherAttached) {
            edit_change_jiafang_name.addTextChangedListener(nameWatcher);
            watcherAttached = true;
        }
    }

    /**
     * 移除监听
     */
    private void removeNameWatcher() {
        // Does nothing when the watcher is not attached, so a second call in a row has no effect.
        if (edit_change_jiafang_name != null && nameWatcher != null && watcherAttached) {
            edit_change_jiafang_name.removeTextChangedListener(nameWatcher);
            watcherAttached = false;
        }
    }

    @Override
    public void initData() {
        // The adapter reads the shared associations list, so later refills only need a notify.
        searchAdapter = new SearchAssociationAdapter(getApplicationContext(),associations);
        searchAdapter.setOnItemClickListener(new SearchAssociationAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int position) {
                String content = associations.get(position).businessName;
                // Detached before setText so the text set from the suggestion starts neither a
                // search nor a lookup through the watcher.
                removeNameWatcher();
                edit_change_jiafang_name.setText(associations.get(position).businessName);

                String changeName = edit_change_jiafang_name.getText().toString().trim();
                // With the watcher off, this explicit call is the only CRM lookup for the picked
                // name.
                changeNamePresenter.loadCrmInfoList(SmartChangeJiaFangNameActivity.this,changeName,"");

                recycler_jiafang_name.setVisibility(View.GONE);
                edit_change_jiafang_name.clearFocus();
                edit_change_jiafang_name.setFocusable(false);
                // Keeps the watcher detached so that the text set from the suggestion does not start
                // another search. It comes back only when the field regains focus, which needs the
                // click at 162 because focusability was turned off at 205.
                removeNameWatcher();
            }
        });

        recycler_jiafang_name.setAdapter(searchAdapter);

        // A non-null result replaces the suggestions and shows the list together with the overlay;
        // tapping the overlay hides both. A null list leaves the suggestions unchanged.
        searchPresenter.setCallBack(new IListCallBack<AssociationBean>() {
            @Override
            public void onSuccess(List<AssociationBean> list) {
                if (list!=null){
                    recycler_jiafang_name.setVisibility(View.VISIBLE);
                    associations.clear();
                    associations.addAll(list);
                    searchAdapter.notifyDataSetChanged();
                    if (recycler_jiafang_name.getVisibility()== View.VISIBLE){
                        linear_white.setVisibility(View.VISIBLE);
                        linear_white.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                recycler_jiafang_name.setVisibility(View.GONE);
                                linear_white.setVisibility(View.GONE);
                            }
                        });

                    }
                }
                // Installs the same add-and-remove focus behaviour again on each result;
                // setOnFocusChangeListener replaces the listener set below.
                edit_change_jiafang_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b){
                            addNameWatcher();
                        }else {
                            removeNameWatcher();
                        }
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                if (!StringUtils.isEmpty(s)){
                    ToastUtils.show(SmartChangeJiaFangNameActivity.this, s);
                }
            }
        });

        // Ties the watcher to focus: gaining focus attaches it and losing focus detaches it.
        edit_change_jiafang_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    addNameWatcher();
                }else {
                    removeNameWatcher();
                }
            }
        });

        changeNamePresenter.setCrmCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data!=null){
                    ToastUtils.show(SmartChangeJiaFangNameActivity.this, "获取联系人信息成功");
                    // Each lookup overwrites contactInfo and clears a contact picked from an
                    // earlier result.
                    contactInfo = (SmartCrmInfoBean) data;
                    contactId = "";
                    contactName = "";
                    contactPhone = "";
                    // Clearing the field matches the reset contact fields, so confirm fails its
                    // contact check until the field is filled again.
                    edit_contract_phone.setText("");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!StringUtils.isEmpty(msg)){
                    ToastUtils.show(SmartChangeJiaFangNameActivity.this, msg);
                }
            }
        });

        // The picker opens only when a name has been typed and the last lookup returned a
        // non-empty contact list; otherwise a toast explains what is missing.
        edit_contract_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String jiafangName = edit_change_jiafang_name.getText().toString().trim();
                if (StringUtils.isEmpty(jiafangName)){
                    ToastUtils.show(SmartChangeJiaFangNameActivity.this, "请先输入甲方名称");
                    return;
                }
                if (contactInfo==null){
                    ToastUtils.show(SmartChangeJiaFangNameActivity.this, "暂无联系人数据");
                    return;
                }
                if (contactInfo.listContact==null){
                    ToastUtils.show(SmartChangeJiaFangNameActivity.this, "暂无联系人数据");
                    return;
                }else {
                    if (contactInfo.listContact!=null&&contactInfo.listContact.size()==0){
                        ToastUtils.show(SmartChangeJiaFangNameActivity.this, "暂无联系人数据");
                        return;
                    }
                }
                showContactDialog(contactInfo.listContact);

            }
        });

        // Only a non-null response returns a result and closes the screen; a null response just
        // hides the loading indicator and leaves the screen open.
        changeNamePresenter.setCustCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                if (data!=null){
                    // The name is read from the field when the response arrives, so it reflects
                    // any edits made while the request was pending.
                    String jiaFangName = edit_change_jiafang_name.getText().toString().trim();
                    AccountListBeans beans = (AccountListBeans) data;
                ToastUtils.show(SmartChangeJiaFangNameActivity.this,"修改成功");
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putString("jiafangName",jiaFangName);
                bundle.putSerializable("accountlistinfo", beans);
                intent.putExtras(bundle);
                // Returns result code 666 with the name under "jiafangName" and the account bean
                // under "accountlistinfo" before finishing.
                setResult(666, intent);
                finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (!StringUtils.isEmpty(msg)){
                    ToastUtils.show(SmartChangeJiaFangNameActivity.this, msg);
                }
            }
        });

    }

    /**
     * Builds a full-width dialog at the bottom of the screen that shows each contact as
     * "name/phone"; tapping one copies it into the contact fields and closes the dialog.
     * tagFlowLayout and tagAdapter are replaced on every call.
     */
    private void showContactDialog(List<SmartCrmInfoBean.ListContactBean> listContact) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.choose_sku_dialog3, null);
        dialog.setContentView(view);
        tagFlowLayout = view.findViewById(R.id.id_flowlayout_sku);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        //此处设置位置窗体大小
        window.setLayout( ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The dialog is shown before the adapter is set; its tags appear once setAdapter runs
        // below.
        dialog.show();
        LayoutInflater mInflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<SmartCrmInfoBean.ListContactBean>(listContact
        ) {
            @Override
            public View getView(FlowLayout parent, int position, SmartCrmInfoBean.ListContactBean bean) {
                // Inflated against the flow layout for its layout params but not attached; the
                // flow layout adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tv2,
                        tagFlowLayout, false);
                tv.setText(listContact.get(position).name+"/"+listContact.get(position).phone);
                return tv;
            }
        };
        // Limits selection to one tag at a time.
        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {


            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                // The field shows the phone formatted by StringUtils, while contactPhone keeps the
                // unformatted value that confirm sends.
                edit_contract_phone.setText(StringUtils.formatPhone(listContact.get(i).phone));
                contactId = listContact.get(i).id;
                contactName = listContact.get(i).name;
                contactPhone = listContact.get(i).phone;
                dialog.dismiss();
                // Returning true marks the tag click as handled.
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases both presenters when the screen is destroyed: the search presenter through
        // disposeAll and the update presenter through onDestroy.
        super.onDestroy();
        if (searchPresenter!=null){
            searchPresenter.disposeAll();
        }
        if (changeNamePresenter!=null){
            changeNamePresenter.onDestroy();
        }
    }
}
