/*
 * Lists the user's delivery addresses and either returns a chosen one to the caller or opens
 * AddOrEditAddressActivity to add or edit one. The "type" extra sets the mode: "1" returns the
 * tapped address with result 666, and "0" opens it for editing. initData builds the presenter and
 * adapter and starts the first load. onActivityResult reloads the list after any return from the
 * editor screen. Empty results switch to a separate empty-state layout that has its own add
 * button.
 */
package com.braderex.yunapp.ui.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyAddressBean;
import com.braderex.yunapp.presenter.MyAddressPresenter;
import com.braderex.yunapp.ui.adapter.MyAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.cl_content)
    ConstraintLayout cl_content;
    @BindView(R.id.cl_emplty)
    ConstraintLayout cl_emplty;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_empty_add)
    TextView tv_empty_add;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    private List<MyAddressBean.Bean> addressList=new ArrayList<>();
    private MyAddressAdapter adapter;
    private MyAddressPresenter presenter;
    /**
     * Tap mode read from the "type" extra. It is null when the extra is missing, and then item
     * taps do nothing.
     */
    private String addressType="0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    @Override
    public void initViews() {
        MobclickAgent.onEvent(this,"wodeshouhuodizhiactivity");
        setStatusBarTransparent(tool_bar);
        Intent intent = getIntent();
        addressType=intent.getStringExtra("type");


        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The loading indicator shown here is hidden in the list callback's success and error
        // paths.
        showLoading();
        recylerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(AddressManageActivity.this,AddOrEditAddressActivity.class);
                // Both add buttons open the editor in add mode, with from-type 1 and no id.
                intent.putExtra(AddOrEditAddressActivity.EXTRA_FROM_TYPE,1);
                startActivityForResult(intent,110);
            }
        });

        tv_empty_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(AddressManageActivity.this,AddOrEditAddressActivity.class);
                intent.putExtra(AddOrEditAddressActivity.EXTRA_FROM_TYPE,1);
                startActivityForResult(intent,110);
            }
        });

    }

    /**
     * 获取地址列表
     */
    @Override
    public void initData() {
        presenter = new MyAddressPresenter();
        presenter.setMyAddressCallBack(new IDataCallBack<MyAddressBean>() {
            @Override
            public void onSuccess(MyAddressBean myAddressBean) {
                showAddressList(myAddressBean);
            }

            private void showAddressList(MyAddressBean bean){
                hideLoading();
                // An empty list shows the empty-state layout and hides the list container.
                // INVISIBLE keeps the container's space in the layout.
                if (bean!=null&&bean.list!=null){
                    if (bean.list.size()==0){
                        //暂无收货地址
                        cl_emplty.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.INVISIBLE);
                        addressList.clear();
                        adapter.notifyDataSetChanged();
                    }else{
                        cl_emplty.setVisibility(View.INVISIBLE);
                        linearLayout2.setVisibility(View.VISIBLE);
                        // The list is cleared and refilled in place before the adapter is
                        // notified.
                        addressList.clear();
                        addressList.addAll(bean.list);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    addressList.clear();
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });
        // The adapter must exist before loadMyAddress below, because the success callback notifies
        // it.
        adapter = new MyAddressAdapter(getApplicationContext(),addressList);
        adapter.setOnItemClickListener(new MyAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyAddressBean.Bean bean, int position) {
                if ("1".equals(addressType)){
                    //选中地址后返回给调用方
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putSerializable("bean",bean);
                    intent.putExtras(bundle);
                    // The default flag travels as a separate extra as well as inside the
                    // serialized bean.
                    if ("1".equals(bean.flag)) {
                        intent.putExtra("flag", "1");
                    }
                    setResult(666,intent);
                    finish();
                }else if ("0".equals(addressType)){
                    Intent intent =new Intent(AddressManageActivity.this,AddOrEditAddressActivity.class);
                    intent.putExtra(AddOrEditAddressActivity.EXTRA_ID,bean.id);
                    if ("1".equals(bean.flag)) {
                        intent.putExtra("flag", "1");
                    }
                    startActivityForResult(intent,110);
                }
            }

            // The edit control always opens the editor, whatever addressType is. It passes the id
            // and the default flag the same way the "0" tap does.
            @Override
            public void onEditClick(MyAddressBean.Bean bean, int position) {
                Intent intent =new Intent(AddressManageActivity.this,AddOrEditAddressActivity.class);
                intent.putExtra(AddOrEditAddressActivity.EXTRA_ID,bean.id);
                if ("1".equals(bean.flag)) {
                    intent.putExtra("flag", "1");
                }
                startActivityForResult(intent,110);
            }
        });

        recylerview.setAdapter(adapter);

        // The reload in onActivityResult uses these same arguments.
        presenter.loadMyAddress(getApplicationContext(),"1","10");


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads whatever the request or result code, including when the editor was
        // closed without saving.
        super.onActivityResult(requestCode, resultCode, data);
        showLoading();
        presenter.loadMyAddress(getApplicationContext(),"1","10");
    }

    @Override
    protected void onDestroy() {
        presenter.disposeAll();
        super.onDestroy();
    }
}
