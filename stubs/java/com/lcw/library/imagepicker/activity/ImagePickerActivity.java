package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ImagePicker's picking screen (com.lcw.library.imagepicker): a grid of the images
 * (and videos, if asked) on the device, newest first; tapping ticks or unticks one, up to the
 * maximum, and the confirm button returns the ticked paths as "selectItems".
 */
public class ImagePickerActivity extends Activity {

    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private ImagePicker picker;
    private Button confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        selected.addAll(picker.getSelectedPaths());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(picker.getTitle());
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirm = new Button(this);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
                finish();
            }
        });
        bar.addView(confirm);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        adapter = new PathAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(paths.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        load();
        updateConfirm();
    }

    private void load() {
        if (picker.isShowImage()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED);
        }
        if (picker.isShowVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED);
        }
        adapter.notifyDataSetChanged();
    }

    private void query(android.net.Uri uri, String dataColumn, String dateColumn) {
        // Nothing here asks for storage permission, unlike ImagePicker's screen. A runtime error
        // from the query only shows a short message, and the grid keeps whatever rows were read
        // before it.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{dataColumn}, null, null, dateColumn + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < picker.getMaxCount()) {
            selected.add(path);
        } else {
            Toast.makeText(this, "最多只能选" + picker.getMaxCount() + "张", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + picker.getMaxCount() + ")");
        confirm.setEnabled(!selected.isEmpty());
    }

    private class PathAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImagePickerActivity.this);
                int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : 200;
                cell.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(ImagePickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(ImagePickerActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0xFF2E7D32);
                mark.setText("✓");
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            String path = paths.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().loadImage(image, path);
            }
            cell.getChildAt(1).setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}
