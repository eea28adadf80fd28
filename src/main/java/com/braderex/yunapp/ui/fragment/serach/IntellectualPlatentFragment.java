/*
 * Lists patent search results for the current keyword, paged ten rows at a time through
 * PatentPresenter. The callback installed in initData clears and refills patents on a refresh or
 * appends on a load-more. It then refreshes the adapter and increments page. Each row highlights
 * the keyword in the patent name and hides the item_tg_btn and item_xf_btn buttons and the divider
 * view. A tap opens PatentInfoActivity with the patent's number, open number and type when
 * checkAccess allows.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.model.IntellBrandEntityPatent;
import com.braderex.yunapp.net.callback.ResponseCallback;
import com.braderex.yunapp.presenter.PatentPresenter;
import com.braderex.yunapp.ui.activity.PatentInfoActivity;
import com.braderex.yunapp.ui.adapter.recycler.ItemAdapter;
import com.braderex.yunapp.ui.adapter.recycler.base.ItemViewHolder;
import com.braderex.yunapp.ui.adapter.recycler.wrapper.EmptyWrapper;
import com.braderex.yunapp.util.HighlightUtil;
import com.braderex.yunapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 知识产权
 */
public class IntellectualPlatentFragment extends BaseSerachFragment {

	@BindView(R.id.top_data_nub_ly) LinearLayout topDataNubLy;
	@BindView(R.id.top_data_nub_lr) LinearLayout topDataNubLr;
	/**
	 * Bound to the same data_nub_txt id as the base class's data_nub_txt, so both fields refer to
	 * one view.
	 */
	@BindView(R.id.data_nub_txt) TextView tv_num;
	private PatentPresenter presenter;
	private List<IntellBrandEntityPatent.Brand> patents=new ArrayList<>();

	protected static IntellectualPlatentFragment newInstance (Bundle args) {
		IntellectualPlatentFragment fragment = new IntellectualPlatentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The keyword comes from the arguments newInstance sets, and the presenter must exist
		// before initData installs its callback.
		this.keyword = getArguments().getString("keyword");
		presenter = new PatentPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_list_view;
	}

	@Override
	protected void refreshData() {
		isLoadingMore = false;
		page = 1;
		// Example: refresh asks for page "1" with size "10"; success moves page to 2, and a
		// pull-up then asks for "2".
		presenter.load(this.keyword, page.toString(), "10", getActivity());
	}

	@Override
	protected void loadMore() {
		isLoadingMore = true;
		presenter.load(this.keyword, page.toString(), "10", getActivity());
	}

	public ItemAdapter createAdapter () {
		 return new ItemAdapter<IntellBrandEntityPatent.Brand>(getContext(), R.layout.item_patent, patents) {
			@Override protected void bindItem (ItemViewHolder cHolder, final IntellBrandEntityPatent.Brand patent, int index) {
				cHolder.setText(R.id.item_patent_name, HighlightUtil.highlight(patent.getPatentName(), keyword));
				cHolder.setText(R.id.item_patent_type, patent.getPatentType());
				cHolder.setText(R.id.item_patent_nub, patent.getPatentNoNew());
				cHolder.setText(R.id.item_patent_apply_time, patent.getPatentDate());
				cHolder.setText(R.id.item_patent_state, patent.getPatentLegalStatus());
				((TextView) cHolder.getView(R.id.item_tg_btn)).setVisibility(View.GONE);
				((TextView) cHolder.getView(R.id.item_xf_btn)).setVisibility(View.GONE);
				cHolder.getView(R.id.view).setVisibility(View.GONE);

				// The three values are captured at bind time; the click goes ahead only if
				// checkAccess passes and the patent number is non-null.
				final String patentNo = patent.getPatentNoNew();
				final String patentOpen = patent.getPatentOpen(); // 公开（公告）号
				final String patentType = patent.getPatentType();
				cHolder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (checkAccess(false) && patent.getPatentNoNew() != null) {
							Intent it = new Intent(IntellectualPlatentFragment.this.getActivity(), PatentInfoActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("patent_id", patentNo);
							bundle.putString("patent_number", patentOpen); // 公开( 公告）号
							bundle.putString("patent_type", patentType); // 专利类型
							// "type" is always "2" from this list, the same value the trademark
							// list sends to its detail screen.
							bundle.putString("type", "2");
							it.putExtras(bundle);
							IntellectualPlatentFragment.this.startActivity(it);
						}
					}
				});
			}
		};
	}

	@Override protected void loadData () {
		// Uses the current page and leaves isLoadingMore as it was, so the response replaces or
		// appends by the last mode.
		presenter.load(this.keyword, page.toString(), "10", getActivity());
	}
	@Override
	public void initView() {
		super.initView();
		topDataNubLy.setVisibility(View.GONE);
		topDataNubLr.setVisibility(View.GONE);
		btn_filter.setVisibility(View.INVISIBLE);
	}

	@Override
	public void initData() {
		presenter.setCallback(new ResponseCallback() {
			public void onLoaded(IntellBrandEntityPatent data) {
				// Stopping the indicators comes first so a null response still ends them; it then
				// returns without advancing page.
				finishLoading();
				if(data==null)
					return;
				if (isLoadingMore) {
					patents.addAll(data.list);
				} else {
					patents.clear();
					patents.addAll(data.list);
					// 如果第一次加载获得数量要显示在上方
					if (data.count > 0) {
						tv_num.setText(data.count + "");
						topDataNubLy.setVisibility(View.VISIBLE);
					}
				}
				needsLoad = false;
				adapter.refresh();
				// Advanced only on success, so after an error the next pull-up retries the same
				// page.
				page++;
			}

			@Override
			public void onSuccess(Object msg) {
				onLoaded((IntellBrandEntityPatent) msg);
			}

			@Override
			public void onError(int code,String error){
				finishLoading();
				ToastUtil.show(getContext(),error);
			}
		});
		// The item adapter reads from patents and is given empty_layout through the wrapper for
		// when that list has no rows.
		adapter = new EmptyWrapper<>(createAdapter());
		adapter.setEmptyView(R.layout.empty_layout);
		mRcyclerView.setAdapter(adapter);
	}


	@Override public void onDestroy() {
		// Releases presenter work through disposeAll before the base class unregisters from the
		// event bus.
		presenter.disposeAll();
		super.onDestroy();
	}
}
