/*
 * A contact picker shown as its own activity. It lists the link-man entries passed in the "list"
 * extra in a vertical RecyclerView. Tapping an entry returns its name and phone number with result
 * code 666 and closes the picker. The close icon finishes without setting a result.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyInfoBean;
import com.braderex.yunapp.ui.adapter.PersonAdapter;

import java.util.List;

public class PersonDiaogActivity extends FragmentActivity implements View.OnClickListener {
    private PersonAdapter personAdapter;
    private List<CompanyInfoBean.LinkMans> linkMans;

    /**
     * Filled from the tapped entry just before the result intent is built.
     */
    String selectedName="";
    String selectedPhone="";
    @BindView(R.id.iv_colse)
    ImageView ivColse;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // Must run right after setContentView, so that ivColse and recycler are assigned before
        // they are used below.
        ButterKnife.bind(this);
        ivColse.setOnClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        if (getIntent()!=null){
            // If the extra is absent, the list stays null and is passed to the adapter as is.
            linkMans = ( List<CompanyInfoBean.LinkMans>) getIntent().getSerializableExtra("list");

        }
        personAdapter = new PersonAdapter(this, linkMans);
        recycler.setAdapter(personAdapter);

        personAdapter.setItemClickListener(new PersonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CompanyInfoBean.LinkMans linkMans, PersonAdapter.PersonViewHolder viewHolder, int position) {
                selectedName=linkMans.getName();
                selectedPhone=linkMans.getPhone();
                Intent intent=new Intent();
                intent.putExtra("name",selectedName);
                intent.putExtra("phone",selectedPhone);
                // The caller must check for 666 to read the "name" and "phone" extras.
                setResult(666,intent);
                finish();
            }
        });
        personAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // In the shown code, only ivColse is registered with this listener.
        switch (v.getId()) {

            case R.id.im_back:
                finish();
                break;
            case R.id.iv_colse:
                finish();
                break;
        }

    }
}
