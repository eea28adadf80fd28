/*
 * Shows a screen that lists brand application materials and lets the user open a photo-source menu
 * from an upload icon in the title. initViews logs an analytics event, attaches a
 * BrandApplyInfoAdapter to the list with a vertical linear layout, and wires the icon to
 * showChoosePicDialog. Each tap builds a new dialog at the bottom of the screen. Each of its three
 * options shows a toast with its label and then dismisses the dialog.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.knowsafebox.BrandApplyInfoAdapter;

/**
 * 知产宝箱
 * 品牌申报材料信息上传界面
 */

public class KBrandApplyInfoActivity extends BaseActivity {
	/**
	 * Filled in by the ButterKnife binding class and null until binding runs, so initViews must
	 * not be called before that.
	 */
	@BindView(R.id.recycler_applyinfo_list)
	public RecyclerView recyclerApplyinfoList;
	private BrandApplyInfoAdapter adapter;
	@BindView(R.id.safebox_title_upload)
	public ImageView safeBoxTitleUpload;

	@Override
	public void initViews() {
		MobclickAgent.onEvent(KBrandApplyInfoActivity.this, "shangbiaoshenqingziliaoactivity");
		// The adapter gets only the activity as context, so this screen passes it no row data.
		adapter = new BrandApplyInfoAdapter(this);
		recyclerApplyinfoList.setLayoutManager(new LinearLayoutManager(this));
		recyclerApplyinfoList.setAdapter(adapter);

		//显示图片选择选项
		safeBoxTitleUpload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChoosePicDialog();
			}
		});
	}

	private void showChoosePicDialog() {
		// A new Dialog is built on every tap. The final local lets the click listeners below
		// dismiss this exact instance.
		final Dialog dialog=new Dialog(this,R.style.DialogTheme);
		View dialogView = View.inflate(this, R.layout.choose_pic_dialog, null);
		dialog.setContentView(dialogView);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.main_menu_animStyle);
		// Full width, content height and bottom gravity make the menu span the screen from edge to
		// edge along its bottom.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		View tvTakePhoto = dialog.findViewById(R.id.tv_take_photo);
		View tvTakePic = dialog.findViewById(R.id.tv_take_pic);
		View tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
		tvTakePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.show(KBrandApplyInfoActivity.this,"拍照");
				dialog.dismiss();
			}
		});

		tvTakePic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.show(KBrandApplyInfoActivity.this,"从手机相册选择");
				dialog.dismiss();
			}
		});

		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.show(KBrandApplyInfoActivity.this,"取消");
				dialog.dismiss();
			}
		});
	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_brandapply_info;
	}

}
