/*
 * Shows a list of upload categories with a progress bar, and opens a photo-source dialog when a
 * category's upload control is tapped. The category names array goes to SafeBoxFilelistAdapter,
 * which reports taps back by position through FileUploadClickListener. Positions 0 to 5 open the
 * dialog and show a toast with the matching name; any other position is ignored. The progress bar
 * is set to 30 on start, with animation where the platform supports it.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import android.app.Dialog;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.knowsafebox.SafeBoxFilelistAdapter;

/**
 * 知产宝箱
 * 材料清单列表视图
 */

public class KSafeBoxFileListActivity extends BaseActivity {
	@BindView(R.id.recycler_safebox_filelist)
	public RecyclerView recyclerSafeBoxFilelist;
	private SafeBoxFilelistAdapter adapter;
	@BindView(R.id.progressbar_safebox2)
	public ProgressBar progressbar_safebox2;
	/**
	 * The index order must match the adapter's positions. The switch below covers exactly this
	 * array's six indices, 0 to 5.
	 */
	private String[] uploadCategories = {"商标申报资料","专利申报资料","软件版权申报材料","著作版权申报材料","著作版权申报材料","著作版权申报材料"};

	@Override
	public void initViews() {
		MobclickAgent.onEvent(KSafeBoxFileListActivity.this,"zhichanbaoxianxiangliebiaoactivity");
		adapter = new SafeBoxFilelistAdapter(uploadCategories, this);
		recyclerSafeBoxFilelist.setLayoutManager(new LinearLayoutManager(this));
		recyclerSafeBoxFilelist.setAdapter(adapter);

		adapter.setFileUploadClickListener(new SafeBoxFilelistAdapter.FileUploadClickListener() {
			@Override
			public void onFileUploadClick(int posofCategory) {
				// Only cases 0 to 5 index the array, so a position outside that range falls to
				// default and never reads past the six entries. For example, position 2 opens the
				// dialog and shows a toast with uploadCategories[2].
				switch (posofCategory){
					case 0:
						showChoosePicDialog();
						ToastUtils.show(KSafeBoxFileListActivity.this,uploadCategories[posofCategory]);
						break;
					case 1:
						showChoosePicDialog();
						ToastUtils.show(KSafeBoxFileListActivity.this,uploadCategories[posofCategory]);
						break;
					case 2:
						showChoosePicDialog();
						ToastUtils.show(KSafeBoxFileListActivity.this,uploadCategories[posofCategory]);
						break;
					case 3:
						showChoosePicDialog();
						ToastUtils.show(KSafeBoxFileListActivity.this,uploadCategories[posofCategory]);
						break;
					case 4:
						showChoosePicDialog();
						ToastUtils.show(KSafeBoxFileListActivity.this,uploadCategories[posofCategory]);
						break;
					case 5:
						showChoosePicDialog();
						ToastUtils.show(KSafeBoxFileListActivity.this,uploadCategories[posofCategory]);
						break;
					default:
						break;
				}
			}
		});
		// setProgress with an animate flag exists only from API 24 (N). Older devices get the
		// plain setter, which jumps straight to the value.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
			progressbar_safebox2.setProgress(30,true);
		}else{
			progressbar_safebox2.setProgress(30);
		}
	}
	/**
	 * The same bottom menu as the brand application screen, but here every option only dismisses
	 * the dialog, with no toast.
	 */
	private void showChoosePicDialog() {
		final Dialog dialog=new Dialog(this,R.style.DialogTheme);
		View dialogView = View.inflate(this, R.layout.choose_pic_dialog, null);
		dialog.setContentView(dialogView);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.main_menu_animStyle);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		View tvTakePhoto = dialog.findViewById(R.id.tv_take_photo);
		View tvTakePic = dialog.findViewById(R.id.tv_take_pic);
		View tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
		tvTakePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		tvTakePic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_filelist;
	}
}
