/*
 * Shows a document image in a large-image view and offers an action menu from a choose icon.
 * initViews logs an analytics event, wires the icon to showApplyInfoDialog and loads a bundled
 * mipmap into the LargeImageView. Each tap builds a new dialog at the bottom of the screen with
 * four options. Each option shows a toast with its label and dismisses the dialog.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import com.shizhefei.view.largeimage.LargeImageView;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**
 * 知产宝箱
 * 证件查看界面
 */

public class KDocumentViewActivity extends BaseActivity {
	@BindView(R.id.iv_docview_choose)
	public ImageView ivDocViewChoose;
	@BindView(R.id.largeview_docview)
	public LargeImageView largeViewDocView;

	@Override
	public void initViews() {
		MobclickAgent.onEvent(KDocumentViewActivity.this, "shenqiziliaoxiangqingactivity");
		ivDocViewChoose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showApplyInfoDialog();
			}
		});
		// The same mipmap resource is also shown by the introduction screen's ImageView.
		largeViewDocView.setImage(R.mipmap.safebox_introduce);
	}

	/**
	 * Uses the same bottom-menu setup as the photo chooser: dialog theme, bottom gravity, the menu
	 * animation style, full width and content height.
	 */
	private void showApplyInfoDialog() {
		final Dialog dialog=new Dialog(this,R.style.DialogTheme);
		View dialogView = View.inflate(this, R.layout.choose_applyinfo_dialog, null);
		dialog.setContentView(dialogView);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.main_menu_animStyle);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		// The option views are looked up on the dialog after setContentView. If an id were missing
		// from choose_applyinfo_dialog, the lookup would return null and setting its listener
		// would fail.
		View tvApplyAboutInfo = dialog.findViewById(R.id.tv_apply_aboutinfo);
		View tvApplyDownload = dialog.findViewById(R.id.tv_apply_download);
		View tvApplySendToMail = dialog.findViewById(R.id.tv_apply_sendto_email);
		View tvDialogCancel = dialog.findViewById(R.id.safebox_dialog_cancel);
		tvApplyAboutInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.show(KDocumentViewActivity.this,"查看关联知产");
				dialog.dismiss();
			}
		});
		tvApplyDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.show(KDocumentViewActivity.this,"下载");
				dialog.dismiss();
			}
		});
		tvApplySendToMail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.show(KDocumentViewActivity.this,"发送至邮箱");
				dialog.dismiss();
			}
		});
		// Cancel behaves like the other options here: it shows a toast, then dismisses the dialog.
		tvDialogCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.show(KDocumentViewActivity.this,"取消");
				dialog.dismiss();
			}
		});
	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_docview;
	}
}
