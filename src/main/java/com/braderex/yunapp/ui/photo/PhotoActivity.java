/*
 * Lets the user pick up to maxNumber local images and returns their absolute paths. initData seeds
 * the selection from the intent and starts loadImages. loadImages' worker thread reads image rows
 * from MediaStore into displayPaths and imageDirs, then messages PhotoHandler, which builds the
 * grid adapter and folder popup on the handler's thread. Choosing a folder calls selected to swap
 * the grid's list. Every adapter shares selectedPaths, so choices survive folder switches, and the
 * confirm button returns them.
 */
package com.braderex.yunapp.ui.photo;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.ScreenUtils;
import com.braderex.yunapp.ui.view.ViewUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class PhotoActivity extends BaseActivity implements  View.OnClickListener, AllPictureDirPopupWindow.OnImageDirSelected {
    @BindView(R.id.tool_bar)
    protected Toolbar toolBar;
    /**
     * Snapshot of the selection handed back in the result intent; filled only when the confirm
     * button is pressed.
     */
    private ArrayList<String> resultPaths = new ArrayList<>();
    private Dialog loadingDialog;
    private GridView gridView;
    private TextView sureTv,previewTv, allPhotoTv;
    /**
     * Current selection as absolute paths; the same list object is given to each PictureAdapter,
     * which adds and removes entries on click.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private int maxNumber;

    /**
     * Static, so it is shared by every instance of this activity; loadImages clears it before each
     * scan.
     */
    private static HashSet<String> seenDirs = new HashSet();
    private AllPictureDirPopupWindow dirPopupWindow;
    /**
     * First entry is the all-images entry, then one per distinct parent folder whose file listing
     * succeeded.
     */
    private List<ImageDir> imageDirs = new ArrayList<>();
    private ListView dirListView;
    private List<String> displayPaths = new ArrayList<String>();
    private PictureAdapter adapter;
    private int totalCount = 0;
    /**
     * Stays true until the scan meets its first path with a parent folder; the worker also uses it
     * to pick the message code.
     */
    private boolean isFirstDir = true;
    private List<String> allPaths = new ArrayList<>();
    private ImageDir currentDir;

    @Override
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.show();
    }

    @Override
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar:
                finish();
                break;
            case R.id.photo_previewTv:
                if(selectedPaths.size()!=0) {
                    String[] url = new String[selectedPaths.size()];
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        url[i] = "file://" + selectedPaths.get(i);
                    }
                    ViewUtils.previewImages(getApplicationContext(), 0, url);
                }else {
                    ToastUtils.show(getApplicationContext(),"您还没有选择任何图片");
                }
                break;
            case R.id.photo_allPhotoTv:
                // The popup exists only after a successful scan, so until then this button does
                // nothing.
                if (dirPopupWindow != null && !dirPopupWindow.isShowing()) {
                    dirPopupWindow.showAsDropDown(v);
                }else if (dirPopupWindow != null && dirPopupWindow.isShowing()) {
                    dirPopupWindow.dismiss();
                    dirListView.setSelection(0);
                }
                break;
            case R.id.photo_sureTv:
                // Copies selectedPaths before clearing it, because the list put in the intent must
                // not be the one emptied here.
                displayPaths=allPaths;
                resultPaths.clear();
                for (int i=0;i<selectedPaths.size();i++){
                    resultPaths.add(selectedPaths.get(i));
                }
                selectedPaths.clear();
                Intent intent = new Intent();
                intent.putExtra("pathList",resultPaths);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Runs on the handler's thread once the scan ends: code 1 means at least one image was found
     * and builds the grid and popup, and any other code only hides the loading dialog.
     */
    public static class PhotoHandler extends Handler {
        private PhotoActivity activity;

        PhotoHandler(PhotoActivity activity) {
            WeakReference<PhotoActivity> weakReference = new WeakReference(activity);
            this.activity = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                activity.hideLoading();
                activity.totalCount=activity.displayPaths.size();
                // From here allPaths and displayPaths are the same list object, which selected
                // later restores.
                activity.allPaths=activity.displayPaths;
                activity.currentDir.setImageCount(activity.totalCount);
                activity.adapter = new PictureAdapter(activity, activity.displayPaths, R.layout.allpicture_item_addnew,"",activity.selectedPaths,activity.maxNumber);
                activity.gridView.setAdapter(activity.adapter);
                // Must run after imageDirs is complete and after initViews has set screenHeight.
                activity.initDirPopup();
            }else {
                activity.hideLoading();
            }
        }
    }

    /**
     * Created during field initialization, so it is bound to the looper of the thread constructing
     * the activity, and the worker's message is handled there.
     */
    private PhotoHandler handler = new PhotoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate has already run initViews and initData (views first, then the
        // background load, whose results reach gridView through the handler after this returns).
        super.onCreate(savedInstanceState);
        // Must stay after super.onCreate because it uses the text views that initViews looks up.
        setListeners();
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setOnClickListener(this);
        screenHeight= ScreenUtils.getScreenHeight(getApplicationContext());
        gridView = (GridView) findViewById(R.id.photo_gridView);
        allPhotoTv = (TextView) findViewById(R.id.photo_allPhotoTv);
        previewTv = (TextView) findViewById(R.id.photo_previewTv);
        sureTv = (TextView) findViewById(R.id.photo_sureTv);
        final RelativeLayout headRl = (RelativeLayout) findViewById(R.id.photo_headRl);
        final RelativeLayout bottomRl = (RelativeLayout) findViewById(R.id.photo_bottomRl);
        // Header and footer heights are only known after layout, so the grid's margins, built from
        // a small margin plus those heights, are applied from this listener.
        ViewUtils.addOnGlobalLayoutListener(bottomRl, new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int margin= ScreenUtils.dpToPx(getApplicationContext(),3);
                ScreenUtils.setFullSizeMargins(getApplicationContext(),margin,headRl.getHeight()+margin,margin,bottomRl.getHeight()+margin,gridView);
            }
        });
        
    }

    protected void setListeners() {
        allPhotoTv.setOnClickListener(this);
        previewTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The caller must supply the "pathList" extra, since its size is read without a null
        // check; its entries are copied into selectedPaths and the extra's list is then cleared.
        ArrayList<String> pathList = (ArrayList<String>) getIntent().getSerializableExtra("pathList");
        maxNumber=getIntent().getIntExtra("intent_max_number", 1);

        // Cleared first so a repeated call does not duplicate entries.
        if(selectedPaths.size()>0){selectedPaths.clear();}
        if (pathList.size()>0){
            for (int i=0;i<pathList.size();i++){
                selectedPaths.add(pathList.get(i));
            }
        }
        pathList.clear();
        loadImages();
    }

   private int screenHeight=0;
    @Override
    public int getLayoutId() {
        return  R.layout.allpicture_activity_photo;
    }


    private void loadImages() {
        showLoading();
        seenDirs.clear();
        new Thread(new Runnable() {
            public void run() {
                Cursor cursor = null;
                try {
                    Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver contentResolver = getContentResolver();
                    // Only rows with these three MIME types are read, in ascending date_modified
                    // order, so the first image met in a folder is its earliest by that column and
                    // becomes the cover.
                    cursor = contentResolver.query(mImageUri, null, "mime_type=? or mime_type=? or mime_type=?", new String[]{"image/jpg", "image/jpeg", "image/png"}, "date_modified");
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex("_data"));
                        // A path already collected is skipped, so repeated rows add nothing.
                        if (!displayPaths.contains(path)) {
                            displayPaths.add(path);
                            File pic = new File(path);
                            File parentFile = pic.getParentFile();
                            if (parentFile != null) {
                                String dirPath = parentFile.getAbsolutePath();
                                // The all-images entry is created once, using the first image as
                                // its cover, and is the only entry this scan marks selected;
                                // selected uses that flag to recognise it.
                                if(isFirstDir) {
                                    currentDir = new ImageDir();
                                    currentDir.setDirPath("/所有图片");
                                    currentDir.setFirstImagePath(path);
                                    currentDir.setSelected(isFirstDir);
                                    imageDirs.add(currentDir);
                                    isFirstDir=false;
                                }
                                // Each folder is added once; its count comes from listing the
                                // folder on disk with a case-sensitive extension filter, so it can
                                // differ from the MediaStore rows.
                                if (seenDirs.contains(dirPath)) {
                                    continue;
                                } else {
                                    seenDirs.add(dirPath);
                                    ImageDir imageDir = new ImageDir();
                                    imageDir.setDirPath(dirPath);
                                    imageDir.setFirstImagePath(path);
                                    String[] pics = parentFile.list(new FilenameFilter() {
                                        public boolean accept(File dir, String filename) {
                                            return filename.endsWith(".jpg") ||
                                                    filename.endsWith(".png") ||
                                                    filename.endsWith(".jpeg");
                                        }
                                    });
                                    // If the listing fails, the folder is left out of imageDirs
                                    // but stays in seenDirs, so it is not retried in this scan.
                                    if (pics != null) {
                                        int picSize = pics.length;
                                        totalCount += picSize;
                                        imageDir.setImageCount(picSize);
                                        imageDirs.add(imageDir);
                                    }
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Message msg = new Message();
                // Code 1 only if an all-images entry exists, that is, at least one image with a
                // parent folder was seen.
                if (isFirstDir) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * Builds the folder popup; tapping the bottom area dismisses it and rewinds the list.
     */
    private void initDirPopup() {
        View contentView=ViewUtils.inflate(this,R.layout.allpicture_layout_listdir);
        dirListView =(ListView)contentView.findViewById(R.id.id_list_dir);
        RelativeLayout bottomLoy=(RelativeLayout)contentView.findViewById(R.id.bottom);
        bottomLoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dirPopupWindow.dismiss();
                dirListView.setSelection(0);
            }
        });
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dirListView.getLayoutParams();
        // The list takes two thirds of the screen height, dividing first: 1920 / 3 * 2 = 1280, and
        // 1921 gives the same.
        lp.height= screenHeight/3*2;
        dirListView.setLayoutParams(lp);
        dirPopupWindow = new AllPictureDirPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,screenHeight, imageDirs, contentView);
        dirPopupWindow.setAnimationStyle(R.style.BottomDialog_Animation);
        dirPopupWindow.setOnImageDirSelectedListener(this);
        dirPopupWindow.setFocusable(false);
    }

    @Override
    public void selected(ImageDir floder) {
        dirPopupWindow.dismiss();
        dirListView.setSelection(0);
        if(floder.isSelected()){
            displayPaths=allPaths;
            adapter = new PictureAdapter(getApplicationContext(), displayPaths, R.layout.allpicture_item_addnew, "" ,selectedPaths,maxNumber);
            gridView.setAdapter(adapter);
        }else {
            File imageDir = new File(floder.getFirstImagePath()).getParentFile();
            // File.list gives names in no guaranteed order, so this grid's order can differ from
            // the MediaStore order.
            displayPaths = Arrays.asList(imageDir.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.endsWith(".jpg") ||
                            filename.endsWith(".jpeg") ||
                            filename.endsWith(".png");
                }
            }));
            adapter = new PictureAdapter(getApplicationContext(), displayPaths, R.layout.allpicture_item_addnew, floder.getDirPath() ,selectedPaths,maxNumber);
            gridView.setAdapter(adapter);
        }
    }
}
