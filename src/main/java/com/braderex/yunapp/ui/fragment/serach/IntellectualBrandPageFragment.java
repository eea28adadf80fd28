/*
 * Lists trademark search results for the current keyword. refreshData and loadMore ask
 * BrandPresenter for ten rows of the current page. The callback set in initData replaces or
 * appends the brands list, depending on isLoadingMore. After each successful response it shows the
 * total count on a fresh load, refreshes the adapter and advances page, so the next pull-up
 * fetches the following page. Rows highlight the keyword in the brand name, show the class number
 * with its category, and open LogoInfoActivity when tapped and checkAccess allows.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.braderex.yunapp.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.model.IntellBrandEntity;
import com.braderex.yunapp.net.callback.ResponseCallback;
import com.braderex.yunapp.presenter.BrandPresenter;
import com.braderex.yunapp.ui.activity.LogoInfoActivity;
import com.braderex.yunapp.ui.adapter.recycler.ItemAdapter;
import com.braderex.yunapp.ui.adapter.recycler.base.ItemViewHolder;
import com.braderex.yunapp.ui.adapter.recycler.wrapper.EmptyWrapper;
import com.braderex.yunapp.util.HighlightUtil;
import com.braderex.yunapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 知识产权-商标信息
 */
public class IntellectualBrandPageFragment extends BaseSerachFragment {

	@BindView(R.id.top_data_nub_ly) public LinearLayout topDataNub_ly;
	@BindView(R.id.top_data_nub_lr) public LinearLayout topData_nub_lr;
	private BrandPresenter presenter;
	private List<IntellBrandEntity.Brand> brands = new ArrayList<>();
	/**
	 * 45 category names for classes 1 to 45, stored at indexes 0 to 44; getClassText shifts the
	 * class number down by one.
	 */
	private String[] categoryNames = {"化工原料试剂", "颜料涂料", "日化用品", "工业油脂燃料", "医药制品",
			"金属材料器具", "机械设备", "手动机械", "软件产品、科学仪器", "医疗器械", "家用电器",
			"交通工具", "军火烟花", "珠宝钟表", "乐器", "书刊、办公用品", "绝缘材料",
			"皮革、雨伞", "非金属建材", "家具、非金属工艺品", "厨房器皿洁具", "袋篷绳网", "纺织用纱、线",
			"布料床上用品", "服装鞋帽", "服饰用品", "地毯挂毯", "玩具、体育用品", "肉、蛋、奶、食用油",
			"糖、茶、糕点、调味品", "新鲜蔬果", "饮料啤酒", "酒", "烟草烟具",
			"广告、销售、商业服务", "保险、金融、不动产服务", "安装修理、建筑装潢服务",
			"电讯、通信服务", "旅游、物流服务", "材料加工", "教育、娱乐服务", "科研服务",
			"餐饮、住宿服务", "医疗、园艺服务", "社交、法律服务"};

	protected static IntellectualBrandPageFragment newInstance (Bundle args) {
		IntellectualBrandPageFragment fragment = new IntellectualBrandPageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Reads the starting keyword from the arguments newInstance sets; the presenter is created
		// here so it exists before initData attaches its callback.
		this.keyword = getArguments().getString("keyword");
		presenter     = new BrandPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_list_view;
	}

	@Override
	protected void refreshData () {
		isLoadingMore = false;
		// Example: a refresh requests page "1" of size "10"; on success page becomes 2, so the
		// following loadMore requests "2".
		page = 1;
		presenter.load(this.keyword, page.toString(), "10", getActivity());
	}

	@Override
	protected void loadMore() {
		isLoadingMore = true;
		presenter.load(this.keyword, page.toString(), "10", getActivity());
	}

	public ItemAdapter createAdapter () {
		 return new ItemAdapter<IntellBrandEntity.Brand>(getContext(), R.layout.item_intellectual_brand, brands) {
			@Override protected void bindItem (ItemViewHolder cHolder, final IntellBrandEntity.Brand brand, int index) {
				cHolder.setText(R.id.item_logo_name, HighlightUtil.highlight(brand.brandName, keyword));
				cHolder.setText(R.id.item_logo_regiest_no, brand.regNo);
				cHolder.setText(R.id.item_logo_apply_date, brand.applyDate );
				cHolder.setText(R.id.item_logo_state_txt, brand.brandStatus );
				cHolder.setText(R.id.item_logo_class_name, getClassText(brand.typeNum));
				ImageView imageView = (ImageView) cHolder.getView(R.id.item_logo_icon);
				cHolder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (checkAccess(false)) {
							// Integer.valueOf normalises the class number, so regNo "123" with
							// typeNum "09" gives id "123_9".
							String id = brand.regNo + "_" + Integer.valueOf(brand.typeNum);
							Intent it = new Intent(IntellectualBrandPageFragment.this.getActivity(), LogoInfoActivity.class);
							it.putExtra("id", id);
							it.putExtra("type", "2");
							IntellectualBrandPageFragment.this.startActivity(it);
						}
					}
				});
				ImageLoader.with(IntellectualBrandPageFragment.this.getContext()).load(brand.imageUrl)
						.override(80, 60)
						.centerCrop()
						.placeholder(R.mipmap.brandplaceholder)
						.error(R.mipmap.brandplaceholder).into(imageView);
			}
		};
	}

	/**
	 * Requests the current page without touching isLoadingMore, so the callback appends or
	 * replaces according to the last mode used.
	 */
	@Override protected void loadData() {
		presenter.load(keyword,page.toString(),"10",getActivity());
	}

	public String getCategoryName(int index) {
		return categoryNames[index];
	}

	/**
	 * Example: "9" gives "9 类 " plus the name at index 8; "0", "46" or non-numeric text all give
	 * "--".
	 */
	private String getClassText(String typeNum) {
		try {
			int n = Integer.parseInt(typeNum);
			if (n >= 1 && n <= categoryNames.length) {
				return typeNum + " 类 " + getCategoryName(n - 1);
			}
		} catch (NumberFormatException e) {
			// falls through to the placeholder
		}
		return "--";
	}
	@Override
	public void initView() {
		super.initView();
		topDataNub_ly.setVisibility(View.GONE);
		topData_nub_lr.setVisibility(View.GONE);
		btn_filter.setVisibility(View.INVISIBLE);
	}
	@Override
	public void initData() {
		//初始化presenter
		presenter.setCallback(new ResponseCallback() {
			public void onLoaded(IntellBrandEntity data) {
				// Indicators stop before the null check, so they end even when no data comes back;
				// a null response leaves page and needsLoad unchanged.
				finishLoading();
				if(data==null)
					return;
				if (isLoadingMore) {
					brands.addAll(data.list);
				} else {
					brands.clear();
					brands.addAll(data.list);
					// 如果第一次加载获得数量要显示在上方
					if (data.count > 0) {
						data_nub_txt.setText(data.count + "");
						topDataNub_ly.setVisibility(View.VISIBLE);
					}
				}
				needsLoad = false;
				// The wrapped adapter was built on brands, so it is refreshed after the list
				// changes.
				adapter.refresh();
				page++;
			}

			@Override
			public void onSuccess(Object msg) {
				onLoaded((IntellBrandEntity) msg);
			}

			@Override
			public void onError(int code,String error){
				// page is not advanced on error, so a retry asks for the same page.
				finishLoading();
				ToastUtil.show(getContext(),error);
			}
		});
		// The empty_layout view is given to the wrapper for the case where brands has no rows.
		adapter = new EmptyWrapper<>(createAdapter());
		adapter.setEmptyView(R.layout.empty_layout);
		mRcyclerView.setAdapter(adapter);
	}

	@Override public void onDestroy() {
		// The presenter's disposeAll runs before the base class unregisters from the event bus.
		presenter.disposeAll();
		super.onDestroy();
	}
}
