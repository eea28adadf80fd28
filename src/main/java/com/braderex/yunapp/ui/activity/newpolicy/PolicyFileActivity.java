/*
 * Shows one policy file, given by URL or local path, under a title taken from the launch intent.
 * setupViews reads the extras, picks the heading and hands the path to displayFile. displayFile
 * sends addresses containing "http" to loadFile and opens anything else as a local File in
 * superFileView. loadFile shows image extensions in policy_image and downloads other files into
 * the PDF directory before displaying them, switching which of the two views is visible. The url
 * field is the state these methods share, and superFileView is released in onDestroy.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.SuperFileView;
import com.braderex.yunapp.util.FileNameUtils;

import java.io.File;

public class PolicyFileActivity extends BaseActivity {

    /**
     * Bound by PolicyFileActivity_ViewBinding; superFileView below is not bound there and is
     * looked up in setupViews instead.
     */
    @BindView(R.id.textView_fileweb)                public TextView     textView_fileweb;
    @BindView(R.id.policy_image)                    public ImageView    policy_image;
    public  SuperFileView                                               superFileView;
    private String                                                      url;         //文件路径
    private Intent                                                      intent;      //意图
    private String                                                      title;       //标题
    /**
     * Extra keys shared by start and setupViews: URL is stored as a Serializable and TITLE as a
     * String.
     */
    public  static final String URL="url";
    public  static final String TITLE="title";


    @Override
    public int getLayoutId() {
        return R.layout.activity_policy_file;
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void initData() {
    }

    /**
     * Runs from initViews. With an empty url nothing is displayed, but superFileView.init() is
     * still called, after any display request.
     */
    public void setupViews() {
        superFileView = (SuperFileView) findViewById(R.id.mSuperFileView);
        intent = getIntent();
        // Read with getSerializableExtra to match putSerializable in start; start sets no TITLE,
        // so screens opened through it show the default heading.
        url = (String) intent.getSerializableExtra(URL);
        title = intent.getStringExtra(TITLE);
        if (!StringUtils.isEmpty(title)) {
            textView_fileweb.setText(title);
        } else {
            textView_fileweb.setText("相关文件");
        }
        if (!StringUtils.isEmpty(url)) {
            setUrl(url);
            displayFile(superFileView);
        }
        superFileView.init();
    }

    /**
     * 根据url获取文件名并显示
     *
     */
    private void displayFile(SuperFileView superFileView) {
        if (getUrl().contains("http")) {
            loadFile(getUrl(), superFileView);
        } else {
            File file = new File(getUrl());
            superFileView.displayFile(file);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release is skipped if setupViews never assigned superFileView.
        if (superFileView != null) {
            superFileView.release();
        }
    }

    public static void start(Context context,String fileUrl){
        Intent intent=new Intent(context,PolicyFileActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable(URL,fileUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String getUrl() {
        return url;
    }
    /**
     * 加载文件
     *
     * @param path
     * @param superFileView
     */
    private void loadFile(String path, SuperFileView superFileView) {

        // The branch tests the url field rather than the path parameter; path is used only for the
        // cache file check at the end.
        if (!TextUtils.isEmpty(url)) {
            // The extension is the text after the last dot, e.g. "a/b/c.png" gives "png"; a match
            // shows the remote image directly and hides superFileView.
            if (getFileExtension(url).contains("jpg") || getFileExtension(url).contains("jpeg") || getFileExtension(url).contains("png") || getFileExtension(url).contains("gif")) {
                policy_image.setVisibility(View.VISIBLE);
                superFileView.setVisibility(View.GONE);
                ImageLoader.loadImage(PolicyFileActivity.this, url, policy_image);
            }else{
                policy_image.setVisibility(View.GONE);
                superFileView.setVisibility(View.VISIBLE);
                // Each download gets a name from the current time in milliseconds plus the
                // extension, e.g. time 12345 and "a/b/c.docx" give "<pdf dir>/12345.docx", so
                // repeated loads write separate files.
                final String fileCache = HttpUtils.getPdfDirectory().getPath() + File.separator + System.currentTimeMillis() + "." + getFileExtension(url);
                HttpUtils.downloadFile(url, fileCache, new HttpUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final String path) {
                        // The file view is touched only through runOnUiThread, whatever thread the
                        // listener is called on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                superFileView.displayFile(new File(path));
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed(String erroInfo) {
                        // On failure only a toast is shown, on the UI thread, and superFileView
                        // stays visible with nothing loaded.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(PolicyFileActivity.this, "文件下载失败，请稍后再试");
                            }
                        });
                    }
                });
            }
        }

        //cache目录中文件
        File file = getCacheFile(path);
        //文件存在但为空时删除
        if (file.exists() && file.length() <= 0) file.delete();
    }

    //cache目录
    private File getCacheDir(String path) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath()+  "/007/");
    }

    //cache目录中文件
    private File getCacheFile(String path) {
        // The cache path is the external storage root, then "/007/", then the name built by
        // getCacheFileName; the result is logged at debug level.
        File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+  "/007/" + getCacheFileName(path));
        Log.d("TAG", "缓存文件 = " + cacheFile.toString());
        return cacheFile;
    }

    //缓存文件名称
    private String getCacheFileName(String path) {
        // The name is FileNameUtils.toFileName(path) plus "." and the extension, so a path without
        // a dot yields a name ending in ".".
        String str = FileNameUtils.toFileName(path);
        return str + "." + getFileExtension(path);
    }

    //文件后缀
    private String getFileExtension(String path) {
        // An empty result comes both from an empty path and from a path with no dot; the two cases
        // differ only in the debug log.
        String str = "";
        if (TextUtils.isEmpty(path))
            Log.d("TAG", "paramString---->null");
        else {
            Log.d("TAG", "paramString:" + path);
            int i = path.lastIndexOf('.');
            if (i <= -1)
                Log.d("TAG", "i <= -1");
            else {
                // Everything after the last dot is returned, so "x.tar.gz" gives "gz" and "file."
                // gives "".
                str = path.substring(i + 1);
                Log.d("TAG", "paramString.substring(i + 1)------>" + str);
            }
        }
        return str;

    }



}
