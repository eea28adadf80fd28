/*
 * Lists a company's public accounts page by page and lets the user save an account's QR-code image
 * to the device gallery. Paging follows the other list screens: initData registers one callback,
 * loadFirstPage and loadNextPage reuse the presenter, and onSuccess appends to accountList or
 * replaces it according to loadMore. Tapping a row's QR code opens QrCodeDialog. Confirming starts
 * a worker thread that downloads the image, writes it as a JPEG, adds it to the media store and
 * posts a result message. handler turns those messages into toasts.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.OfficialAccountBean;
import com.braderex.yunapp.presenter.WechatPublicInfoPresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.cominfo.OfficialAccountAdapter;
import com.braderex.yunapp.ui.dialog.QrCodeDialog;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class OfficialAccountActivity extends RefreshActivity {

	/**
	 * Message codes that saveImage posts and handler handles; MSG_RESERVED is handled as a no-op.
	 */
	private static final int MSG_SAVE_SUCCESS = 0;
	private static final int MSG_SAVE_FAILURE = 1;
	private static final int MSG_RESERVED = 2;

	@BindView(R.id.tool_bar)
	public Toolbar toolbar;
	@BindView(R.id.linear_errorimageview)
	public RelativeLayout linear_errorimageview;
	private OfficialAccountAdapter adapter;
	private WechatPublicInfoPresenter presenter;
	private boolean loadMore;
	/**
	 * Next page to request, with page size "10". It starts at 1, becomes 2 after the first
	 * success, and goes back to 1 on refresh.
	 */
	private Integer pageNo = 1;
	/**
	 * Last non-null response; paging requests are sent only once it is set.
	 */
	private OfficialAccountBean accountBean;
	private String companyId = "";//从上一页传递过来的companyId
	/**
	 * The same list instance given to OfficialAccountAdapter; QrCodeClick reads rows from it by
	 * adapter position.
	 */
	private List<OfficialAccountBean.AccountListBean> accountList = new ArrayList<>();
	@BindView(R.id.emptyview)
	public LinearLayout emptyview;
	/**
	 * Kept in a field so the dialog's close listener can dismiss it.
	 */
	private QrCodeDialog qrCodeDialog;
	
	
	@Override
	public void initViews() {
		super.initViews();
		MobclickAgent.onEvent(this, "gongzhonghao_activity");
		setStatusBarTransparent(toolbar);
		showLoading();
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
		}
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra yields null, which replaces the empty-string default and skips the
			// retry setup.
			companyId = intent.getStringExtra("id");
			if (companyId != null) {
				ErrorViewHelper.setMargins(0, 0, DensityUtil.dip2px(this, 8),
						DensityUtil.dip2px(this, 118));
				ErrorViewHelper.setRetryListener(this, linear_errorimageview, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(OfficialAccountActivity.this, PatentChangeErrorActivity.class);
						intent.putExtra("fromType", "3");
						startActivity(intent);
					}
				});

			}
		}
	}
	
	
	@Override
	protected void loadFirstPage() {
		if (presenter != null) {
			loadMore = false;
			// Stops the refresh indicator at once; the new page is applied in onSuccess.
			mRecyclerView.refreshComplete(0);
			if (accountBean != null) {
				pageNo = 1;
				presenter.loadWechatPublicInfo(companyId, this, pageNo.toString(), "10");
			}
			
		}
	}
	
	@Override
	protected void loadNextPage() {
		if (presenter != null && accountBean != null){
			presenter.loadWechatPublicInfo(companyId, this, pageNo.toString(), "10");
			// onSuccess reads this flag to append the page instead of replacing the list.
			loadMore = true;
		}
	}
	
	//弹出二维码弹窗
	public void showQrCodeDialog(final String qrCode, String account, String wechat) {
		// This listener acts only when confirm is true; any other close does nothing here.
		qrCodeDialog = new QrCodeDialog(this, R.style.dialog, qrCode, account, wechat, new QrCodeDialog.OnCloseListener() {
			@Override
			public void onClick(Dialog dialog, boolean confirm) {
				if (confirm) {
					//开启线程写入
					new Thread(new Runnable() {
						@Override
						public void run() {
							saveImage(qrCode);
						}
					}).start();
					// The dialog is dismissed right away, without waiting for the save. The result
					// arrives later as a toast through handler.
					qrCodeDialog.dismiss();
				}
			}
		});
		qrCodeDialog.show();
	}
	
	//保存二维码到本地相册
	private void saveImage(String path) {
		// Runs on the worker thread, because downloadBitmap opens a network connection.
		Bitmap sendImageBitmap = downloadBitmap(path);
		if (sendImageBitmap == null) {
			handler.obtainMessage(MSG_SAVE_FAILURE).sendToTarget();
			return;
		}
		// Images go into a fixed folder under the external storage root; mkdir creates only this
		// one level.
		File appDir = new File(Environment.getExternalStorageDirectory(), "huijuyun");
		if (!appDir.exists()){
			appDir.mkdir();
		}
		// A millisecond-timestamp name keeps successive saves from overwriting each other.
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		
		// A failure while writing the file is logged and reported as a failure before the
		// media-store insert.
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(file);
			// 100 is the highest JPEG quality. A false return from compress is turned into an
			// IOException so it takes the same failure path.
			if (!sendImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
				throw new IOException("compress failed");
			}
			outputStream.flush();
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			handler.obtainMessage(MSG_SAVE_FAILURE).sendToTarget();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			handler.obtainMessage(MSG_SAVE_FAILURE).sendToTarget();
			return;
		} finally {
			// Closing again here also covers the exception paths; on the success path the stream
			// was already closed, and a second close has no effect.
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		//通知相册更新
		try {
			// insertImage adds the saved file to the system media store; a FileNotFoundException
			// reports failure and skips the broadcast.
			MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			handler.obtainMessage(MSG_SAVE_FAILURE).sendToTarget();
			return;
		}
		// The scan broadcast asks the media scanner to index the file at its own path.
		Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
		sendBroadcast(intent);
		handler.obtainMessage(MSG_SAVE_SUCCESS).sendToTarget();
	}
	
	
	/**
	 * Fetches url over HttpURLConnection on the calling thread and decodes the body. It returns
	 * null on a malformed URL, an I/O error or content that BitmapFactory cannot decode. The
	 * stream and the connection are released in finally on every path.
	 */
	public static final Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		HttpURLConnection conn = null;
		InputStream inputStream = null;
		try {
			URL uri = new URL(url);
			conn = (HttpURLConnection) uri.openConnection();
			conn.setDoInput(true);
			conn.connect();
			inputStream = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return bitmap;
	}
	
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity, so
	 * results posted from the save thread are shown as toasts on that thread.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_SAVE_SUCCESS:
					ToastUtils.showToast(OfficialAccountActivity.this, "图片保存成功");
					break;
				case MSG_SAVE_FAILURE:
					ToastUtils.showToast(OfficialAccountActivity.this, "图片保存失败");
					break;
				case MSG_RESERVED:
					break;
			}
		}
	};
	
	
	@Override
	public void initData() {
		presenter = new WechatPublicInfoPresenter();
		presenter.loadWechatPublicInfo(companyId, this, pageNo.toString(), "10");
		presenter.setCallback(new IDataCallBack() {
			@Override
			public void onSuccess(Object data) {
				finishRefresh();
				hideLoading();
				OfficialAccountBean bean = (OfficialAccountBean) data;
				if (bean == null) {
					emptyview.setVisibility(View.VISIBLE);
					return;
				}
				accountBean = bean;
				if (accountBean.list == null) {
					emptyview.setVisibility(View.VISIBLE);
					return;
				}
				// For a next-page response the page is appended; for a first load or refresh the
				// list is replaced and the adapters are rebuilt.
				if (loadMore) {
					if (accountBean.list.size() == 0) {
						// An empty page ends paging, but pageNo still increments below.
						mRecyclerView.setNoMore(true);
					} else {
						accountList.addAll(accountBean.list);
						// The append path notifies the inner adapter, not the LRecyclerViewAdapter
						// wrapper.
						adapter.notifyDataSetChanged();
					}
				} else {
					accountList.clear();
					accountList.addAll(accountBean.list);
					adapter = new OfficialAccountAdapter(OfficialAccountActivity.this, accountList);
					mRecyclerView.setLayoutManager(new LinearLayoutManager(OfficialAccountActivity.this));
					recyclerAdapter = new LRecyclerViewAdapter(adapter);
					mRecyclerView.setAdapter(recyclerAdapter);
				}
				pageNo++;
				// The listener is set again after every success so that it reaches the current
				// adapter, which the replace path recreates.
				adapter.setQrCodeClickListener(new OfficialAccountAdapter.QrCodeClickListener() {
					@Override
					public void QrCodeClick(int position) {
						// A null or empty qrCode shows a toast instead of the dialog; name and
						// wechatId fill the dialog's account and wechat arguments.
						if (accountList.get(position).qrCode != null && !accountList.get(position).qrCode.equals("")){
							showQrCodeDialog(accountList.get(position).qrCode,accountList.get(position).name,accountList.get(position).wechatId);
						} else {
							ToastUtils.showToast(OfficialAccountActivity.this, "暂无");
						}
					}
				});
			}
			
			@Override
			public void onError(int code, String msg) {
				finishRefresh();
				// Errors show the empty view and leave pageNo and accountBean as they were.
				emptyview.setVisibility(View.VISIBLE);
				hideLoading();
			}
		});
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_official_accounts;
	}

	@Override
	protected boolean useImmersionBar() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// presenter is null if initData has not run, hence the check.
		if (presenter != null){
			presenter.disposeAll();
		}
	}
}
