/*
 * Grid adapter for the image picker: each cell shows a thumbnail with a tick icon, and a tap
 * toggles the image in a selection list shared with the caller. An empty dirPath means items are
 * absolute paths; otherwise items are file names inside dirPath and the stored path is dirPath +
 * "/" + name. The selection is capped at maxCount, and a translucent black filter marks selected
 * cells.
 */
package com.braderex.yunapp.ui.photo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends BaseListAdapter<String> {
	private int itemHeight ;
	private String dirPath;
	private int maxCount;
	private ArrayList<String>selectedPaths;

	public PictureAdapter(Context context, List<String> items, int layId, String dirPath, ArrayList<String> selectedPaths, int maxCount) {
		super(context, items, layId);
		this.dirPath=dirPath;
		this.selectedPaths=selectedPaths;
		this.maxCount=maxCount;
		int width=ScreenUtils.getScreenWidth(context);
		// Three columns: e.g. a 1080 px screen with dpToPx returning 60 gives (1080 - 60) / 3 =
		// 340 px per cell height.
		this.itemHeight=(width-ScreenUtils.dpToPx(context,20))/3;
	}

	@Override
	public void convert(final ViewHolder helper, final String path, int position) {
		// Recycled cells keep their old image, icon and filter, so all three are reset here before
		// the selection state is reapplied at the end.
		helper.setImageRes(R.id.givPic,R.mipmap.allpictures_no);
		helper.setImageRes(R.id.isSelect, R.drawable.allpicture_unselected);
		final ImageView imageView = helper.getView(R.id.givPic);
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
		final ImageView selectIcon = helper.getView(R.id.isSelect);
		if (TextUtils.equals(dirPath,"")) {
			ImageLoader.loadImage( context,"file://" +path,imageView) ;
		} else {
			ImageLoader.loadImage( context,"file://" + dirPath + "/" + path,imageView) ;
		}
		imageView.setColorFilter(null);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.equals(dirPath,"")) {
					if (selectedPaths.contains(path)) {
						selectedPaths.remove(path);
						imageView.setColorFilter(null);
						selectIcon.setImageResource(R.drawable.allpicture_unselected);
					} else {
						// At the cap, e.g. maxCount 1 with one path stored, a new tap only shows a
						// toast and nothing is added.
						if (selectedPaths.size()>=maxCount){
							ToastUtils.show(context,"最多只能上传"+maxCount+"张图片哦");
						}else {
							selectedPaths.add(path);
							imageView.setColorFilter(Color.parseColor("#77000000"));
							selectIcon.setImageResource(R.drawable.allpicture_selected);
						}
					}
				}else {
					if (selectedPaths.contains(dirPath + "/" + path)) {
						selectedPaths.remove(dirPath + "/" + path);
						imageView.setColorFilter(null);
						selectIcon.setImageResource(R.drawable.allpicture_unselected);
					} else {
						if (selectedPaths.size()>=maxCount){
							ToastUtils.show(context,"最多只能上传"+maxCount+"张图片哦");
						}else {
							selectedPaths.add(dirPath + "/" + path);
							imageView.setColorFilter(Color.parseColor("#77000000"));
							selectIcon.setImageResource(R.drawable.allpicture_selected);
						}
					}
				}
			}
		});
		// Checks both forms of the path, so a cell is marked whether it was selected from the
		// all-images grid or inside its folder.
		if(selectedPaths.contains(path)||selectedPaths.contains(dirPath + "/" + path)) {
			imageView.setColorFilter(Color.parseColor("#77000000"));
			selectIcon.setImageResource(R.drawable.allpicture_selected);
		}
	}
}
