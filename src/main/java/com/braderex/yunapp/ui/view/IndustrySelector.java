/*
 * Presents a two-step picker: a list of accounts passed to the constructor, then the bills of
 * whichever account is tapped, with two tabs and an animated indicator for switching between the
 * lists. Tapping an account asks SmartPresenter for its bills behind a loading dialog; the result
 * is posted to a Handler, which installs the adapter, moves to the bill level and refreshes tabs,
 * progress bar and indicator. Tapping a bill writes it into the caller's selectedIds list,
 * refusing a resId already there, and reports account, bill and list to the
 * IndustrySelectedListener. The caller hosts getRootView and handles closing through
 * OnDialogCloseListener.
 */
package com.braderex.yunapp.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smarttop.library.utils.Lists;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IndustryIsSelectId;
import com.braderex.yunapp.bean.SmartBillListBean;
import com.braderex.yunapp.bean.SmartRecognizeBean;
import com.braderex.yunapp.listener.IndustrySelectedListener;
import com.braderex.yunapp.presenter.SmartPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IndustrySelector
		implements ListView.OnItemClickListener {
	private static final int TAB_PROVINCE = 0;
	private static final int TAB_CITY = 1;
	private static final int TAB_COUNTY = 2;
	private static final int TAB_STREET = 3;

	/**
	 * currentLevel only ever takes LEVEL_PROVINCE, the account list, or LEVEL_CITY, the bill list;
	 * the county and street levels only affect tab enabling and colours.
	 */
	private static final int LEVEL_PROVINCE = 0;
	private static final int LEVEL_CITY = 1;
	private static final int LEVEL_COUNTY = 2;
	private static final int LEVEL_STREET = 3;

	/**
	 * Marks "nothing chosen" in the selection positions and "already selected" in duplicateState.
	 */
	private static final int NONE = -1;
	private final LayoutInflater inflater;
	private Context context;
	private View rootView;
	private LinearLayout tabLayout;
	private ListView listView;
	private TextView provinceTab;
	private TextView cityTab;
	private TextView countyTab;
	private TextView streetTab;
	private ImageView closeButton;
	private View indicator;
	private AccountAdapter accountAdapter;
	private BillAdapter billAdapter;
	private IndustrySelectedListener selectedListener;
	private int currentLevel = LEVEL_PROVINCE;
	private List<SmartRecognizeBean.AccountList> accounts;
	private List<SmartBillListBean> bills;
	private SmartRecognizeBean.AccountList selectedAccount;
	private SmartBillListBean selectedBill;
	private IndustryIsSelectId selectedId;


	private ProgressBar progressBar;
	private SmartPresenter presenter;
	private Dialog loadingDialog;
	/**
	 * Positions of the chosen account and bill in their lists, used for the check mark in the
	 * adapters and to scroll back when a tab is tapped; picking an account resets the bill
	 * position to NONE.
	 */
	private int provinceSelection = NONE;
	private int citySelection = NONE;
	private int countySelection = NONE;
	public int selectedAccountIndex;//选中的账户
	public int selectedBillIndex;//选中的账单
	public int countyIndex;
	private int BundleIndex = 0;
	/**
	 * The constructor replaces this list with the caller's, so bills added or rewritten in
	 * onItemClick are seen by the caller and passed back on each selection.
	 */
	private List<IndustryIsSelectId> selectedIds = new ArrayList<IndustryIsSelectId>();
	/**
	 * 0 when the chosen bill may be written, NONE when its resId was already in selectedIds;
	 * recomputed on each bill tap once selectedIds is non-empty.
	 */
	private int duplicateState = 0;

	/**
	 * Colour resource ids, resolved with getColor; tab colours are applied only once both are set
	 * to non-zero values.
	 */
	private int normalTextColor;
	private int selectedTextColor;


	//回调监听
	private OnDialogCloseListener dialogCloseListener;

	public interface OnDialogCloseListener {
		void dialogclose();
	}

	private onSelectorAreaPositionListener AreaPositionListener;

	public interface onSelectorAreaPositionListener {
		void selectorAreaPosition(int provinceIndex, int cityIndex, int countyIndex, int streetIndex);
	}

	/**
	 * Views and adapters must exist before showAccounts, which only queues a message; the account
	 * adapter is attached when the Handler processes it, not during construction.
	 */
	public IndustrySelector(Context context, List<SmartRecognizeBean.AccountList> accounts, int bundleIndex, List<IndustryIsSelectId> selectedIds) {
		this.context = context;
		this.accounts = accounts;
		this.BundleIndex = bundleIndex;
		this.selectedIds = selectedIds;
		inflater = LayoutInflater.from(context);
		initViews();
		initAdapters();
		showAccounts(accounts, bundleIndex);
	}

	private void initViews() {

		rootView = inflater.inflate(R.layout.bill_choose_layout, null);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		closeButton = (ImageView) rootView.findViewById(R.id.iv_colse);
		listView = (ListView) rootView.findViewById(R.id.listView);
		indicator = rootView.findViewById(R.id.indicator);
		tabLayout = (LinearLayout) rootView.findViewById(R.id.layout_tab);
		provinceTab = (TextView) rootView.findViewById(R.id.textViewProvince);
		cityTab = (TextView) rootView.findViewById(R.id.textViewCity);
		countyTab = (TextView) rootView.findViewById(R.id.textViewCounty);
		streetTab = (TextView) rootView.findViewById(R.id.textViewStreet);

		//第一层选择
		provinceTab.setOnClickListener(new ProvinceClickListener());
		//第二层选择
		cityTab.setOnClickListener(new CityClickListener());
		listView.setOnItemClickListener(this);
		closeButton.setOnClickListener(new CloseClickListener());
		presenter = new SmartPresenter();

		// The animation reads the tabs' positions and widths, so it is posted to run later rather
		// than during construction.
		updateIndicator();
	}

	//字体颜色
	public void setNormalTextColor(int normalTextColor) {
		this.normalTextColor = normalTextColor;
	}

	public void setSelectedTextColor(int selectedTextColor) {
		this.selectedTextColor = selectedTextColor;
	}

	//设置字体大小
	public void setTabTextSize(float sp) {
		provinceTab.setTextSize(sp);
		cityTab.setTextSize(sp);
		countyTab.setTextSize(sp);
		streetTab.setTextSize(sp);
	}

	//设置背景颜色
	public void setTabBackground(int resId) {
		// Takes a colour resource id, not an ARGB value; the String overload of setIndicatorColor
		// parses a colour string instead.
		tabLayout.setBackgroundColor(context.getResources().getColor(resId));
	}


	/**
	 * 设置指示器颜色
	 */
	public void setIndicatorColor(int resId) {
		indicator.setBackgroundColor(context.getResources().getColor(resId));
	}

	/**
	 * 设置指示器颜色
	 */
	public void setIndicatorColor(String colorString) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
		indicator.setBackgroundColor(Color.parseColor(colorString));
	}


	private void initAdapters() {
		accountAdapter = new AccountAdapter();
		billAdapter = new BillAdapter();
	}

	//选择位置
	private void updateIndicator() {
		rootView.post(new Runnable() {
			@Override
			public void run() {
				switch (currentLevel) {
					case LEVEL_PROVINCE:
						animateIndicatorTo(provinceTab).start();
						break;
					case LEVEL_CITY:
						animateIndicatorTo(cityTab).start();
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * Slides the indicator's X from its current value to the tab's X while the width animator
	 * rewrites its layout width, from the current value to the tab's measured width, on every
	 * frame; both run together under one interpolator and the caller starts the set.
	 */
	private AnimatorSet animateIndicatorTo(TextView tab) {

		ObjectAnimator moveX = ObjectAnimator.ofFloat(indicator, "X",
				indicator.getX(), tab.getX());
		final ViewGroup.LayoutParams params = indicator.getLayoutParams();
		ValueAnimator widthAnim = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());

		widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				params.width = (Integer) animation.getAnimatedValue();
				indicator.setLayoutParams(params);
			}
		});
		AnimatorSet set = new AnimatorSet();
		set.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
		set.playTogether(moveX, widthAnim);
		return set;
	}

	//更新Tab数据跟状态
	private void updateTabs() {

		// A tab is shown only when its list has items, and the tab of the current level is
		// disabled so tapping it does nothing, while the other stays enabled for switching back.
		provinceTab.setVisibility(Lists.notEmpty(accounts) ? View.VISIBLE : View.GONE);
		cityTab.setVisibility(Lists.notEmpty(bills) ? View.VISIBLE : View.GONE);

		// enable or disable tab when it is or is not read to be select
		provinceTab.setEnabled(currentLevel != LEVEL_PROVINCE);
		cityTab.setEnabled(currentLevel != LEVEL_CITY);
		countyTab.setEnabled(currentLevel != LEVEL_COUNTY);

		if (normalTextColor != 0 && selectedTextColor != 0) {
			updateTabColors();
		}
	}

	//更新Tab颜色
	private void updateTabColors() {

		// The account and bill tabs get selectedTextColor while they are not the current level,
		// which is when they are enabled; the county and street tabs get it only when they are
		// current.
		if (currentLevel != LEVEL_PROVINCE) {
			provinceTab.setTextColor(context.getResources().getColor(selectedTextColor));
		} else {
			provinceTab.setTextColor(context.getResources().getColor(normalTextColor));
		}
		if (currentLevel != LEVEL_CITY) {
			cityTab.setTextColor(context.getResources().getColor(selectedTextColor));
		} else {
			cityTab.setTextColor(context.getResources().getColor(normalTextColor));
		}
		if (currentLevel != LEVEL_COUNTY) {
			countyTab.setTextColor(context.getResources().getColor(normalTextColor));
		} else {
			countyTab.setTextColor(context.getResources().getColor(selectedTextColor));
		}
		if (currentLevel != LEVEL_STREET) {
			streetTab.setTextColor(context.getResources().getColor(normalTextColor));
		} else {
			streetTab.setTextColor(context.getResources().getColor(selectedTextColor));
		}
	}

	//item点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (currentLevel) {
			case LEVEL_PROVINCE:
				// Tapping an account requests its bills, clears the old bills and bill choice, and
				// marks this account; the list keeps showing accounts until the bills message
				// switches currentLevel.
				selectedAccount = accountAdapter.getAccount(position);
				selectedAccountIndex = position;
				provinceTab.setText(StringUtils.nullToEmpty(selectedAccount.bookTypeDesc));
				cityTab.setText("请选择账单");
				loadBills(selectedAccount.custId, selectedAccount.bookType);
				bills = null;
				billAdapter.notifyDataSetChanged();
				provinceSelection = position;
				citySelection = NONE;
				countySelection = NONE;
				accountAdapter.notifyDataSetChanged();
				break;
			case LEVEL_CITY:
				//  点击选中账单，改变city的tab框;并修改tab框的选中状态
				selectedBill = billAdapter.getBill(position);
				selectedBillIndex = position;
				//bundle传来的id列表
				if (selectedIds == null || selectedIds.size() <= 0) {
					// With no earlier entries a new one is appended, its bookName built from the
					// account's bookTypeDesc, a hyphen and the bill's balance, and its amount left
					// empty.
					selectedId = new IndustryIsSelectId();
					selectedId.amount = "";
					selectedId.bookId = selectedAccount.bookId;
					selectedId.bookName = selectedAccount.bookTypeDesc + "-" + selectedBill.balance;
					selectedId.bookType = selectedAccount.bookType;
					selectedId.resId = selectedBill.resId;
					selectedId.balance = selectedBill.balance;
					selectedIds.add(selectedId);
					cityTab.setText(StringUtils.nullToEmpty(selectedBill.balance) + "元");
					citySelection = position;
					countySelection = NONE;
					billAdapter.notifyDataSetChanged();

					if (selectedListener != null) {
						selectedListener.onServiceItemSelected(selectedAccount, selectedBill, selectedIds);
					}

				} else {
					//selectedIds 与selectedBill.resId判断
					for (int i = 0; i < selectedIds.size(); i++) {
						// A bill is refused if any entry already has its resId; the loop stops at
						// the first match, leaving duplicateState at NONE.
						if (selectedBill.resId.equals(selectedIds.get(i).resId)) {
							ToastUtils.show(context, "此账单已存在，请选择其他账单");
							duplicateState = NONE;
							break;
						} else {
							duplicateState = 0;
						}
					}
					//当duplicateState=0可以添加字段

					if (duplicateState != NONE && duplicateState == 0) {
						// With no match the last entry's fields are overwritten rather than a new
						// entry appended. With entries for resIds A and B, tapping B only shows
						// the toast, while tapping C rewrites the B entry to C.
						selectedIds.get(selectedIds.size() - 1).bookId = selectedAccount.bookId;
						selectedIds.get(selectedIds.size() - 1).bookName = selectedAccount.bookTypeDesc + "-" + selectedBill.balance;
						selectedIds.get(selectedIds.size() - 1).bookType = selectedAccount.bookType;
						selectedIds.get(selectedIds.size() - 1).resId = selectedBill.resId;
						selectedIds.get(selectedIds.size() - 1).balance = selectedBill.balance;
						cityTab.setText(StringUtils.nullToEmpty(selectedBill.balance) + "元");
						citySelection = position;
						countySelection = NONE;
						billAdapter.notifyDataSetChanged();
						if (selectedListener != null) {
							selectedListener.onServiceItemSelected(selectedAccount, selectedBill, selectedIds);
						}

					}
				}
				break;
		}
	}


	/**
	 * 显示账户
	 */
	private void showAccounts(List<SmartRecognizeBean.AccountList> locations, int position) {
		// The progress bar stays visible until updateEmptyState sees items in the installed
		// adapter; what 0 is MSG_ACCOUNT_LOAD_SUCCESS.
		progressBar.setVisibility(View.VISIBLE);
		handler.sendMessage(Message.obtain(handler, 0, locations));
	}

	private void showLoading() {
		// The dialog is created on first use and reused afterwards.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context);
		}
		loadingDialog.show();
	}

	private void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	//请求账单
	private void loadBills(String custId, String bookType) {
		// Each call installs a fresh callback on the shared presenter after starting the request.
		// A non-empty result is stored and posted as MSG_BILLS_LOAD_SUCCESS; a null or empty one
		// only hides the dialog, so the list stays on the accounts; an error shows a toast.
		showLoading();
		presenter.loadAccountInfo(context, custId, bookType);
		presenter.setAccountInfoCallback(new IDataCallBack() {
			@Override
			public void onSuccess(Object data) {
				// The result is cast unchecked; a List of SmartBillListBean is expected.
				onBillsLoaded((List<SmartBillListBean>) data);
			}

			public void onBillsLoaded(List<SmartBillListBean> data) {
				hideLoading();
				if (data != null && data.size() > 0) {
					bills = data;
					handler.sendMessage(Message.obtain(handler, MSG_BILLS_LOAD_SUCCESS, bills));

				}
			}

			@Override
			public void onError(int errCode, String msg) {
				hideLoading();
				ToastUtils.show(context, "查询出错,请稍后再试");
			}
		});
	}


	private static final int MSG_BILLS_LOAD_SUCCESS = 1;
	private static final int MSG_ACCOUNT_LOAD_SUCCESS = 0;

	/**
	 * The Handler is bound to the Looper of the thread that builds the selector, so list, adapter
	 * and tab updates run there whatever thread the presenter reports on.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message message) {

			switch (message.what) {
				case MSG_ACCOUNT_LOAD_SUCCESS:

					accounts = (List<SmartRecognizeBean.AccountList>) message.obj;
					accountAdapter.notifyDataSetChanged();
					listView.setAdapter(accountAdapter);

					break;

				case MSG_BILLS_LOAD_SUCCESS:
					bills = (List<SmartBillListBean>) message.obj;
					billAdapter.notifyDataSetChanged();
					// The bill level is entered only when bills arrived; an empty list leaves the
					// account list and level in place.
					if (Lists.notEmpty(bills)) {
						listView.setAdapter(billAdapter);
						currentLevel = LEVEL_CITY;
					}
					break;
			}
			// Every message ends by refreshing tab state, the progress bar and the indicator
			// position for the new level.
			updateTabs();
			updateEmptyState();
			updateIndicator();
			return true;
		}
	});

	private void reserved(String reserved) {
	}


	/**
	 * Resolves the stored positions back to beans; either is null when its position is NONE or its
	 * list is null.
	 */
	private void notifySelection(List<SmartBillListBean> list) {
		if (selectedListener != null) {
			SmartRecognizeBean.AccountList selectedAccount = (accounts != null && provinceSelection != NONE) ? accounts.get(provinceSelection) : null;
			SmartBillListBean selectedBill = (list != null && citySelection != NONE) ? list.get(citySelection) : null;
			selectedListener.onServiceItemSelected(selectedAccount, selectedBill, selectedIds);
		}
	}


	private void updateEmptyState() {
		// Relies on an adapter already being installed, which the Handler does before calling
		// this; an empty list leaves the progress bar showing.
		int count = listView.getAdapter().getCount();
		progressBar.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
	}

	//返回view
	public View getRootView() {
		return rootView;
	}

	public IndustrySelectedListener getSelectedListener() {
		return selectedListener;
	}

	public void setSelectedListener(IndustrySelectedListener listener) {
		this.selectedListener = listener;
	}

	//关闭Dialog
	public void setDialogCloseListener(OnDialogCloseListener listener) {
		this.dialogCloseListener = listener;
	}

	//选区回调
	public void setAreaPositionListener(onSelectorAreaPositionListener listener) {
		this.AreaPositionListener = listener;
	}


	class ProvinceClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Returns to the account list and scrolls to the chosen account; the bills and their
			// selection are kept, so the bill tab still leads back to them.
			currentLevel = LEVEL_PROVINCE;
			listView.setAdapter(accountAdapter);
			if (provinceSelection != NONE) {
				listView.setSelection(provinceSelection);
			}
			updateTabs();
			updateIndicator();
		}
	}

	class CityClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			currentLevel = LEVEL_CITY;
			listView.setAdapter(billAdapter);
			if (citySelection != NONE) {
				listView.setSelection(citySelection);
			}
			updateTabs();
			updateIndicator();
		}
	}


	class CloseClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Only notifies; dismissing whatever hosts the view is left to the listener.
			if (dialogCloseListener != null) {
				dialogCloseListener.dialogclose();
			}
		}
	}

	//账户适配器
	class AccountAdapter extends BaseAdapter {

		@Override
		public Object getItem(int position) {
			return getAccount(position);
		}

		@Override
		public int getCount() {
			// Both adapters read the selector's accounts and bills fields directly, so a new list
			// only shows after notifyDataSetChanged or setAdapter.
			return accounts == null ? 0 : accounts.size();
		}

		public SmartRecognizeBean.AccountList getAccount(int position) {
			return accounts.get(position);
		}

		@Override
		public long getItemId(int position) {
			// bookId must be a numeric string; Long.parseLong throws NumberFormatException
			// otherwise.
			return Long.parseLong(getAccount(position).bookId);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			AccountViewHolder viewHolder;
			if (convertView == null) {
				// Rows are inflated once and their views cached in a holder stored as the tag, so
				// recycled rows skip findViewById.
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_selector_new, parent, false);
				viewHolder = new AccountViewHolder();
				viewHolder.textView = (TextView) convertView.findViewById(R.id.textView);
				viewHolder.checkMark = (ImageView) convertView.findViewById(R.id.imageViewCheckMark);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (AccountViewHolder) convertView.getTag();
			}

			final SmartRecognizeBean.AccountList model = getAccount(position);

			viewHolder.textView.setText(StringUtils.nullToEmpty(model.bookTypeDesc));

			boolean selected = (provinceSelection != NONE
					&& accounts.get(provinceSelection).bookId == model.bookId);

			viewHolder.textView.setEnabled(!selected);
			viewHolder.checkMark.setVisibility(selected ? View.VISIBLE : View.GONE);
			return convertView;
		}

		class AccountViewHolder {
			TextView textView;
			ImageView checkMark;
		}
	}

	//账单适配器
	class BillAdapter extends BaseAdapter {

		@Override
		public Object getItem(int position) {
			return getBill(position);
		}

		@Override
		public int getCount() {
			return bills == null ? 0 : bills.size();
		}

		public SmartBillListBean getBill(int position) {
			return bills.get(position);
		}

		@Override
		public long getItemId(int position) {
			// resId must be numeric for the same reason as bookId.
			return Long.parseLong(getBill(position).resId);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			BillViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_selector_new, parent, false);
				viewHolder = new BillViewHolder();
				viewHolder.textView = (TextView) convertView.findViewById(R.id.textView);
				viewHolder.checkMark = (ImageView) convertView.findViewById(R.id.imageViewCheckMark);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (BillViewHolder) convertView.getTag();
			}

			final SmartBillListBean model = getBill(position);
			//格式为2位小数  .00格式
			if (!StringUtils.isEmpty(model.balance)) {
				// Balances are shown with two decimals, rounded half up: "5" shows as 5.00元 and
				// "12.345" as 12.35元; a non-numeric balance throws NumberFormatException.
				BigDecimal Deci = BigDecimal.valueOf(Double.valueOf(model.balance));
				viewHolder.textView.setText((Deci.setScale(2, BigDecimal.ROUND_HALF_UP)) + "元");
			} else {
				viewHolder.textView.setText("");
			}

			boolean selected = (citySelection != NONE
					&& bills.get(citySelection).resId == model.resId);

			viewHolder.textView.setEnabled(!selected);
			viewHolder.checkMark.setVisibility(selected ? View.VISIBLE : View.GONE);
			return convertView;
		}

		class BillViewHolder {
			TextView textView;
			ImageView checkMark;
		}
	}

}
