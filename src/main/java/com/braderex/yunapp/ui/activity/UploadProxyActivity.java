/*
 * Lets the user attach a single proxy document image to an order and submit it. initViews reads
 * the order details from the launch intent and wires the buttons. The image can come from three
 * places: the gallery picker, the camera, or a safe-box screen. A gallery or camera image is
 * previewed and then sent through uploadFile to the presenter, whose callback stores the returned
 * server path in downloadPath. A safe-box choice arrives as a "send_boxmessage" broadcast and sets
 * fileId instead. Submitting builds JSON from whichever of the two is set. The presenter that
 * uploads and submits is only created in initData.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcw.library.imagepicker.ImagePicker;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.BroadcastHelper;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.ActivityManagerApplication;
import com.braderex.yunapp.BaseSelectPhotoActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.MaterialUploadPresenter;
import com.braderex.yunapp.ui.activity.newsafebox.MySafeBoxActivity;
import com.braderex.yunapp.ui.view.GlideLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传委托书
 */
public class UploadProxyActivity extends BaseSelectPhotoActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rel_preview_download)
    public RelativeLayout rel_preview_download;
    @BindView(R.id.rel_brand_sample_upload)
    public RelativeLayout rel_brand_sample_upload;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.material_iv_add)
    public ImageView material_iv_add;
    @BindView(R.id.tv_material_submitdone)
    public TextView tv_material_submitdone;
    @BindView(R.id.tv_later_upload)
    public TextView tv_later_upload;
    @BindView(R.id.iv_delpic)
    public ImageView iv_delpic;
    /**
     * Server path returned by the upload callback. An empty value means no uploaded image.
     * Submitting needs either this or fileId.
     */
    private String downloadPath = "";

    /**
     * Local path of the image picked or taken. This path is what gets uploaded.
     */
    private String imagePath;
    /**
     * Only the upload row sets this, and it sets it to 0. onActivityResult ignores every result
     * unless it is 0.
     */
    private int pickType = -1;
    /**
     * Request code for the multi-pick gallery (up to 8 images). That picker is only used when the
     * dialog is shown with type 1.
     */
    private final int multiPickRequestCode = 5;
    private MaterialUploadPresenter uploadPresenter;
    private List<String> selectedPaths = new ArrayList<>();
    private Intent launchIntent;
    private String applicantName = "";   //申请人名称
    private String nationality = "";     //国籍
    private String brandName = "";       //品牌名称
    private String linkAddress = "";     //地址
    private String orderNum = "";        //提交材料主订单号
    private String materialType = "";    //类型
    private String weituoUrl = "";       //委托书链接
    private LocalReceiver localReceiver;
    /**
     * Id of a file chosen in the safe box, set by LocalReceiver. It is sent on submit when
     * downloadPath is empty.
     */
    private String fileId = "";
    private String fileName = "";
    private String submitMatType = "";
    private String isFromBoxType;
    private String uploadFileType;
    private String saveFile;
    /**
     * Path previewed for a safe-box file. The delete icon clears it.
     */
    private String displayPath = "";


    /**
     * getStringExtra returns null for an absent extra, so these fields can change from their ""
     * defaults to null. That is why the materialType checks test isEmpty before calling equals.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        requestCameraPermission();
        launchIntent = getIntent();
        if (launchIntent != null) {
            applicantName = launchIntent.getStringExtra("applicatName");
            nationality = launchIntent.getStringExtra("nationality");
            brandName = launchIntent.getStringExtra("brandName");
            linkAddress = launchIntent.getStringExtra("linkAddress");
            orderNum = launchIntent.getStringExtra("orderNum");
            materialType = launchIntent.getStringExtra("material_type");
            weituoUrl = launchIntent.getStringExtra("weituoUrl");
        }

        rel_brand_sample_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickType = 0;
                showPickDialog(pickType);
            }
        });
        //预览图样下载
        rel_preview_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent checkproxy_intent = new Intent(UploadProxyActivity.this, CheckProxyActivity.class);
                checkproxy_intent.putExtra("applicatName", applicantName);
                checkproxy_intent.putExtra("nationality", nationality);
                checkproxy_intent.putExtra("brandName", brandName);
                checkproxy_intent.putExtra("linkAddress", linkAddress);
                checkproxy_intent.putExtra("weituoUrl", weituoUrl);
                startActivity(checkproxy_intent);
            }
        });
        //确定提交
        tv_material_submitdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either a finished upload (downloadPath) or a safe-box file (fileId) must exist.
                // After the delete icon clears both, the toast is shown instead of submitting.
                if (StringUtils.isEmpty(downloadPath) && StringUtils.isEmpty(fileId)) {
                    ToastUtils.show(UploadProxyActivity.this, "请先上传委托书");
                } else {
                    createImageFile();
                }
            }
        });
        //稍后提交
        tv_later_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent submitmaterialdone_intent = new Intent(UploadProxyActivity.this, SubmitMaterialDoneActivity.class);
                // "Later" passes protype "1" plus the material type and order number. A successful
                // submit passes only protype "0".
                submitmaterialdone_intent.putExtra("protype", "1");
                submitmaterialdone_intent.putExtra("material_type", materialType);
                submitmaterialdone_intent.putExtra("order_num", orderNum);
                startActivity(submitmaterialdone_intent);
            }
        });

        // 左上角返回按钮的点击事件
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For material type "1", the screen registered as "SubmitInfoActivity" is closed
                // along with this one.
                if (!StringUtils.isEmpty(materialType) && materialType.equals("1")) {
                    ActivityManagerApplication.finishActivity("SubmitInfoActivity");
                }
                finish();
            }
        });
        ActivityManagerApplication.addActivity(this, "UploadProxyActivity");

        // A registration failure is only logged. If it fails, safe-box selections never reach
        // LocalReceiver.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("send_boxmessage");
            localReceiver = new UploadProxyActivity.LocalReceiver();
            BroadcastHelper.getInstance().registerReceiver(this, localReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Builds the submit payload. With no upload it looks like
     * {"fileList":[{"downLoadPath":"","fileId":"<id>","fileName":"代理委托书","fileType":"tm_1"}],"orderNo":"<order>"}.
     * When downloadPath is set it is sent instead and fileId is omitted. The loading indicator
     * shown here is hidden by either submit callback.
     */
    private void createImageFile() {
        JSONArray jsonArray = new JSONArray();
        JSONObject typeJson = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            if (StringUtils.isEmpty(downloadPath)) {
                typeJson.put("downLoadPath", "");
                typeJson.put("fileId", fileId);
            } else {
                typeJson.put("downLoadPath", downloadPath);
            }
            typeJson.put("fileName", "代理委托书");
            typeJson.put("fileType", "tm_1");
            jsonArray.put(typeJson);
            jsonObject.put("fileList", jsonArray);
            jsonObject.put("orderNo", orderNum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != jsonObject) {
            showLoading();
            uploadPresenter.submitMaterialSecond(jsonObject.toString(), getApplicationContext());
        }
    }

    /**
     * Bottom dialog with four choices; each choice dismisses it. The camera choice defers to
     * takePhoto with the same type. The safe-box choice answers later by broadcast, tagged with
     * the "company_weituoshu" value passed here. The gallery choice picks one image for type 0 and
     * up to eight for type 1; for any other type the tap does nothing and the dialog stays open.
     */
    private void showPickDialog(final int type) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.choose_pic_dialog2, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto(type);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_safebox_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mysafebox_intent = new Intent(UploadProxyActivity.this, MySafeBoxActivity.class);
                mysafebox_intent.putExtra("sub_mat_company", "proxy");
                mysafebox_intent.putExtra("sub_mat_company_brand_patent", "company_weituoshu");
                startActivity(mysafebox_intent);
                dialog.dismiss();
            }
        });


        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    ImagePicker.getInstance().setTitle("选择照片").showCamera(false).showImage(true).showVideo(false)
                            .setMaxCount(1).setImageLoader(new GlideLoader())
                            .start(UploadProxyActivity.this, fourthRequestCode);
                    dialog.dismiss();
                } else if (type == 1) {
                    ImagePicker.getInstance().setTitle("选择照片").showCamera(false).showImage(true).showVideo(false)
                            .setMaxCount(8).setImageLoader(new GlideLoader())
                            .start(UploadProxyActivity.this, multiPickRequestCode);
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(UploadProxyActivity.this, "取消");
                dialog.dismiss();
            }
        });
    }

    /**
     * Creates the presenter and its two callbacks. Uploads and submits depend on this having run.
     */
    @Override
    public void initData() {
        uploadPresenter = new MaterialUploadPresenter();
        uploadPresenter.setUploadPicCallback(new IDataCallBack() {
            /**
             * 图片上传回调: 返回上传后的资源路径
             */
            @Override
            public void onSuccess(Object response) {
                handleImageList((List) response);
            }

            // Only the first element of the response list is used, as a string. A null or empty
            // list clears downloadPath, and the delete icon is then not offered.
            public void handleImageList(List response) {
                progress_bar.setVisibility(View.INVISIBLE);
                if (response != null && response.size() > 0) {
                    downloadPath = response.get(0).toString();
                } else {
                    downloadPath = "";
                }
                if (!StringUtils.isEmpty(downloadPath)) {
                    iv_delpic.setVisibility(View.VISIBLE);
                    // Deleting resets every image source: local path, server path, preview and
                    // safe-box id. It blanks the preview through both loaders and then hides the
                    // icon.
                    iv_delpic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imagePath = "";
                            downloadPath = "";
                            displayPath = "";
                            fileId = "";
                            ImageLoader.loadImage(getApplicationContext(), "", material_iv_add);
                            ImageLoader.loadDrawable(getApplicationContext(), (Drawable) null, material_iv_add);
                            if (StringUtils.isEmpty(downloadPath) == true) {
                                iv_delpic.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                }
                LogUtil2.d(downloadPath);
            }

            @Override
            public void onError(int status, String msg) {
                // On failure downloadPath keeps its previous value, so an earlier successful
                // upload can still be submitted.
                progress_bar.setVisibility(View.INVISIBLE);
                LogUtil2.d(status + "");
                ToastUtils.show(UploadProxyActivity.this, "图片上传失败");
            }
        });
        //提交图片接口回调
        uploadPresenter.setSubmitMaterialSecondCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                handleSubmitResult((String) response);
            }

            // Opens the done screen with protype "0". This screen is not finished.
            public void handleSubmitResult(String response) {
                hideLoading();
                Intent submitmaterialdone_intent = new Intent(UploadProxyActivity.this, SubmitMaterialDoneActivity.class);
                submitmaterialdone_intent.putExtra("protype", "0");
                startActivity(submitmaterialdone_intent);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                // With a null message only the loading indicator is hidden.
                if (null != errorMsg) {
                    ToastUtils.show(UploadProxyActivity.this, errorMsg);

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only while pickType is 0.
        if (pickType == 0) {
            // The gallery picker returns a "selectItems" list. The first path is previewed
            // immediately and then uploaded.
            if (requestCode == fourthRequestCode && resultCode == Activity.RESULT_OK) {
                //检测图片
                List<String> imagePathList = data.getStringArrayListExtra("selectItems");
                if (imagePathList != null && imagePathList.size() > 0) {
                    imagePath = imagePathList.get(0);
                    if (!TextUtils.isEmpty(imagePath)) {
                        ImageLoader.loadImage(getApplicationContext(), imagePathList.get(0), material_iv_add);
                        progress_bar.setVisibility(View.VISIBLE);
                        uploadFile(imagePath);
                    }
                }
            } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
                // Camera result: the preview is decoded from photoUri, but the upload uses the
                // path of fileUri.
                try {
                    // The stream is closed right after decoding. A FileNotFoundException skips the
                    // preview, and imagePath keeps its earlier value.
                    InputStream photoStream = getContentResolver().openInputStream(photoUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(photoStream);
                    if (photoStream != null) {
                        try {
                            photoStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    BitmapDrawable bd = new BitmapDrawable(null, bitmap);
                    ImageLoader.loadDrawable(getApplicationContext(), bd, material_iv_add);
                    imagePath = fileUri.getPath();
                    LogUtil2.d("mImagePath: " + imagePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // imagePath is uploaded if non-empty, whether it was set by this camera result or
                // kept from before.
                if (!TextUtils.isEmpty(imagePath)) {
                    uploadFile(imagePath);
                }
            }
        }
    }

    private void uploadFile(String path) {
        // Sends the file as a multipart part named "uploadfile" with the file's own name. The
        // progress bar stays visible until one of the upload callbacks hides it.
        File file = new File(path);
        // ************* 添加一个图片的文件 ************
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 利用FormData构造器  --> 建立 FormData 对象(fromData 一般用于多个文件+普通参数)
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadfile", file.getName(), requestBody);
        progress_bar.setVisibility(View.VISIBLE);
        uploadPresenter.uploadPic(part, getApplicationContext());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uploadproxy;
    }

    /**
     * For material type "1", a back press closes SubmitInfoActivity and consumes the event, so
     * this activity stays open. Other keys, and other types, get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isCon;
        // 类型为 "1" 时返回键只关闭提交信息页面
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && !StringUtils.isEmpty(materialType) && materialType.equals("1")) {
            ActivityManagerApplication.finishActivity("SubmitInfoActivity");
            isCon = true;
        } else {
            isCon = super.onKeyDown(keyCode, event);
        }
        return isCon;
    }

    /**
     * Releases the presenter's work through disposeAll and unregisters the receiver registered in
     * initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != uploadPresenter) {
            uploadPresenter.disposeAll();
        }

        if (localReceiver != null) {
            BroadcastHelper.getInstance().unregisterReceiver(this, localReceiver);

        }

    }


    /**
     * 用于接收广播
     */
    public class LocalReceiver extends BroadcastReceiver {
        /**
         * Receives "send_boxmessage" from the safe-box screen. It reacts only when submit_mat_type
         * matches the "company_weituoshu" value given to MySafeBoxActivity.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // This runs before the type check, so every broadcast overwrites fileId, even one that
            // is otherwise ignored.
            fileId = intent.getStringExtra("fileId"); //云文件id
            fileName = intent.getStringExtra("fileName");  //云文件名称
            submitMatType = intent.getStringExtra("submit_mat_type");  //提交材料类型
            isFromBoxType = intent.getStringExtra("isfrom_box_type");
            uploadFileType = intent.getStringExtra("file_type");
            saveFile = intent.getStringExtra("save_file");
            if (!StringUtils.isEmpty(submitMatType) && submitMatType.equals("company_weituoshu")) {
                // The safe-box file is previewed from save_file. downloadPath is cleared so that
                // submitting sends fileId.
                displayPath = saveFile;
                downloadPath = "";
                fileId = fileId;
                uploadFileType = uploadFileType;
                ImageLoader.loadImage(getApplicationContext(), displayPath, material_iv_add);
                iv_delpic.setVisibility(View.VISIBLE);
                // Clears the same fields as the delete handler in the upload callback and blanks
                // the preview.
                iv_delpic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imagePath = "";
                        downloadPath = "";
                        displayPath = "";
                        fileId = "";
                        ImageLoader.loadImage(getApplicationContext(), "", material_iv_add);
                        ImageLoader.loadDrawable(getApplicationContext(), (Drawable) null, material_iv_add);
                        if (StringUtils.isEmpty(fileId) == true) {
                            iv_delpic.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }
    }

}
