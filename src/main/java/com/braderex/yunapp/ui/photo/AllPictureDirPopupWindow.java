package com.braderex.yunapp.ui.photo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * The picture folders of the photo picker in a popup list; a tap reports the folder to the
 * OnImageDirSelected listener.
 */
public class AllPictureDirPopupWindow extends BasePopupWindow<ImageDir> {

	private ListView dirListView;
	private OnImageDirSelected imageDirSelected;

	public interface OnImageDirSelected {
		void selected(ImageDir floder);
	}

	public AllPictureDirPopupWindow(int width, int height, List<ImageDir> imageDirs, View convertView) {
		super(convertView, width, height, true, imageDirs);
	}

	public void setOnImageDirSelectedListener(OnImageDirSelected listener) {
		this.imageDirSelected = listener;
	}

	@Override
	protected void setParams(Object... params) {
	}

	@Override
	public void initViews() {
		dirListView = (ListView) findView(com.braderex.yunapp.R.id.id_list_dir);
		dirListView.setAdapter(new BaseListAdapter<ImageDir>(context, items, android.R.layout.simple_list_item_1) {
			@Override
			public void convert(ViewHolder helper, ImageDir item, int position) {
				helper.setText(android.R.id.text1, item.getDirName() + " (" + item.getImageCount() + ")");
			}
		});
	}

	@Override
	public void initData() {
	}

	@Override
	public void initListeners() {
		dirListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (imageDirSelected != null) {
					imageDirSelected.selected(items.get(position));
				}
			}
		});
	}
}
