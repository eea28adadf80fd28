/*
 * Collects up to eight material pictures for a patent order and submits them to the server through
 * MaterialUploadPresenter, together with a required remark. Pictures can come from the gallery,
 * the camera or a safe-box picker. Several parallel lists hold the state: selectedPics is what the
 * grid shows, newPicPaths holds local additions, uploadPaths is newPicPaths without "#" entries,
 * uploadedUrls holds server URLs already on the order, and fileIds holds safe-box ids that arrive
 * through LocalReceiver. On submit, local files are uploaded first; the returned URLs, the earlier
 * URLs and the box ids are then merged in grid order and posted as one comma-joined string. A
 * successful post sets result code 2 and finishes the screen.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lcw.library.imagepicker.ImagePicker;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.BroadcastHelper;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseSelectPhotoActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentUploadPics;
import com.braderex.yunapp.presenter.MaterialUploadPresenter;
import com.braderex.yunapp.ui.activity.newsafebox.MySafeBoxActivity;
import com.braderex.yunapp.ui.adapter.MaterialPicSelectAdapter;
import com.braderex.yunapp.ui.view.GlideLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传专利资料类
 */
public class SubmitMaterialPatantActivity extends BaseSelectPhotoActivity implements View.OnClickListener {

    @BindView(R.id.recycler_picselect)
    public RecyclerView recycler_picselect;
    @BindView(R.id.tv_material_submit)
    public TextView tv_material_submit;
    @BindView(R.id.et_remarks)
    public EditText et_remarks;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    /**
     * Safe-box entries have the form "[saveFile]#fileId"; other entries are local paths or server
     * URLs. The adapter shares this list, so each change here is followed by a notify or setData
     * call.
     */
    private List<String> selectedPics = new ArrayList<>();//选择的图片
    /**
     * Safe-box items are stored here as "saveFile#fileId", so every reader filters them out by the
     * "#" marker.
     */
    private List<String> newPicPaths = new ArrayList<>();
    private List<String> uploadedUrls = new ArrayList<>();//已经上传的图片的地址
    /**
     * Holds safe-box ids in the same relative order as the "#" entries of selectedPics: the k-th
     * "#" entry maps to fileIds.get(k).
     */
    private List<String> fileIds = new ArrayList<>();
    private List<String> submitPaths = new ArrayList<>();//提交服务器的图片地址
    /**
     * Rebuilt from newPicPaths after each change by dropping the "#" entries, so only real local
     * files become multipart parts.
     */
    private List<String> uploadPaths = new ArrayList<>();//将要上传的图片路径
    private MaterialPicSelectAdapter picAdapter;
    private MaterialUploadPresenter materialPresenter;
    /**
     * Set to 1 before the dialog opens; in the dialog, 1 chooses the eight-picture gallery pick
     * with thirdRequestCode.
     */
    private int addPicType = -1;
    private String orderNum;
    private String orderDetail;
    /**
     * Number of pictures the order already has on the server; initData fetches them only when this
     * is positive.
     */
    private int uploadedCount;
    private String fileId = "";
    private String fileName = "";
    private String submitMatType = "";
    private LocalReceiver receiver;  //接收器
    private String isFromBoxType;
    private String fileType;
    private String saveFile;
    public static final String EXTRA_ORDER_NUM = "order_num";
    public static final String EXTRA_ORDER_DETAIL = "order_detail";
    public static final String EXTRA_UPLOADED = "uploaded";

    @Override
    public void initView() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBarSupport = getSupportActionBar();
        if (actionBarSupport != null) {
            actionBarSupport.setDisplayShowTitleEnabled(false);
        }
        // Missing extras leave orderNum and orderDetail null and uploadedCount at 0, so no
        // existing pictures are loaded.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNum = extras.getString(EXTRA_ORDER_NUM, "");
            orderDetail = extras.getString(EXTRA_ORDER_DETAIL, "");
            uploadedCount = extras.getInt(EXTRA_UPLOADED,0);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_material_submit.setOnClickListener(this);// 提交服务器
        // Four columns per row; the adapter draws its own add tile.
        recycler_picselect.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new MaterialPicSelectAdapter(this, selectedPics);
        recycler_picselect.setAdapter(picAdapter);
        picAdapter.setOnPicDelClickListener(new MaterialPicSelectAdapter.OnPicDelClickListener() {
            @Override
            public void OnPicDelClick(int position) {
                // The fileIds index of a safe-box entry is the number of "#" entries before it.
                // For example, with [url, [a]#1, local, [b]#2], deleting position 3 counts one
                // earlier "#" entry and removes fileIds[1].
                if (selectedPics.get(position).contains("#")) {
                    int idIndex = 0;
                    for (int i = 0; i < position; i++) {
                        if (selectedPics.get(i).contains("#")) {
                            idIndex++;
                        }
                    }
                    fileIds.remove(idIndex);
                }
                selectedPics.remove(position);
                picAdapter.notifyDataSetChanged();
                // Positions below uploadedUrls.size() are treated as server URLs, and the rest map
                // into newPicPaths shifted by that size. For example, with 2 uploaded URLs,
                // deleting position 3 removes newPicPaths[1].
                if (position >= uploadedUrls.size()) {
                    newPicPaths.remove(position - uploadedUrls.size());
                } else {
                    uploadedUrls.remove(position);
                }
                // The i-- after each removal keeps the loop on the element that shifted into the
                // freed index, so consecutive "#" entries are all dropped.
                uploadPaths.clear();
                uploadPaths.addAll(newPicPaths);
                for (int i = 0; i < uploadPaths.size(); i++) {
                    if (uploadPaths.get(i).contains("#")) {
                        uploadPaths.remove(i);
                        i--;
                    }
                }
            }

            @Override
            public void OnPicClick(int position) {
                Intent intent = new Intent(SubmitMaterialPatantActivity.this, GalleryActivity.class);
                // The cast holds because selectedPics is created as an ArrayList; the gallery
                // reads the position under the key "postion" as spelled.
                intent.putStringArrayListExtra("images", (ArrayList<String>) selectedPics);
                intent.putExtra("postion", position);
                startActivity(intent);
            }
        });
        picAdapter.setOnPicAddClickListener(new MaterialPicSelectAdapter.OnPicAddClickListener() {
            @Override
            public void onAddPicClick(int position) {
                addPicType = 1;
                showPicSourceDialog(addPicType);
            }
        });
        requestCameraPermission();

        // A safe-box file picked in MySafeBoxActivity comes back as a "send_boxmessage" broadcast.
        // Registration errors are only printed so that setup continues, and onDestroy unregisters
        // the receiver only when it was created.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("send_boxmessage");
            receiver = new LocalReceiver();
            BroadcastHelper.getInstance().registerReceiver(SubmitMaterialPatantActivity.this, receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Records an analytics event each time the screen loads its data.
        MobclickAgent.onEvent(getApplicationContext(), "tijiaocailiaozhuanli");
        materialPresenter = new MaterialUploadPresenter();
        // This is the final step of a submit. On success it hides loading, sets result code 2 and
        // finishes. On error it shows the server message when there is one.
        materialPresenter.setUploadPicsPatentCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                showSubmitResult((String) result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                if(errorMessage != null){
                    ToastUtils.showToast(getApplicationContext(), errorMessage);
                }
            }

            private void showSubmitResult(String result) {
                LogUtil2.d(result);
                hideLoading();
                SubmitMaterialPatantActivity.this.setResult(2);
                SubmitMaterialPatantActivity.this.finish();
            }
        });
        // Runs after the local files are uploaded; result holds the URLs the server returned for
        // them.
        materialPresenter.setUploadPicsSkipSuccessCallback(new IListCallBack<String>() {
            @Override
            public void onSuccess(List<String> result) {
                String remarks = et_remarks.getText().toString();
                if (result != null) {
                    // The earlier server URLs are appended after the new ones, so the walk below
                    // takes non-"#" entries from this combined list in that order.
                    result.addAll(uploadedUrls);
                    //提交前,将盒子图片与上传图片一起,顺序一致,图片张数一致
                    submitPaths.clear();
                    // The loop walks selectedPics in display order: each "#" entry takes the next
                    // fileId and every other entry takes the next URL. The bounds checks skip a
                    // slot instead of throwing. For example, [local, [a]#7] with result [u1] gives
                    // [u1, 7].
                    int uploadpoor = 0, fileidpoor = 0;
                    for (int i = 0; i < selectedPics.size(); i++) {
                        if (selectedPics.get(i).contains("#")) {
                            if (fileidpoor < fileIds.size())
                            submitPaths.add(fileIds.get(fileidpoor));
                            fileidpoor++;
                        } else {
                            if (uploadpoor < result.size())
                            submitPaths.add(result.get(uploadpoor));
                            uploadpoor++;
                        }
                    }
                    submitPatent(orderNum, orderDetail, remarks, submitPaths);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
            }
        });
        // Loads the pictures the order already has, so they show in the grid and can be
        // resubmitted.
        materialPresenter.setPatentPicsCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                showUploadResult((PatentUploadPics) result);
            }
            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
            }

            private void showUploadResult(PatentUploadPics patentUploadPics) {
                hideLoading();
                if (patentUploadPics != null && !TextUtils.isEmpty(patentUploadPics.imgPath)) {
                    // imgPath is comma-separated; for example, "u1,u2" yields two URLs.
                    String[] paths = patentUploadPics.imgPath.split(",");
                    uploadedUrls.addAll(Arrays.asList(paths));
                    // All of uploadedUrls is appended to the grid list, not just the URLs parsed
                    // in this call.
                    selectedPics.addAll(uploadedUrls);
                    picAdapter.notifyDataSetChanged();
                }
            }
        });
        // The loading indicator stays until one of the callbacks above hides it.
        if (uploadedCount > 0) {
            showLoading();
            materialPresenter.loadUploadPic(orderDetail,"1",getApplicationContext());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_material_patent;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery batch is rejected as a whole if it would push the total past eight. For
        // example, 6 shown plus 3 picked gives 9, so a toast is shown and nothing is added.
        if (requestCode == thirdRequestCode && resultCode == RESULT_OK) { // 相册回调
            List<String> picsResult = data.getStringArrayListExtra("selectItems");
            if (picsResult != null && picsResult.size() > 0) {
                if (selectedPics.size() + picsResult.size() > 8) {
                    ToastUtils.showToast(getApplicationContext(),"所选图片少于8张");
                } else {
                    selectedPics.addAll(picsResult);
                    newPicPaths.addAll(picsResult);
                    picAdapter.notifyDataSetChanged();
                }
            }
            // uploadPaths is rebuilt even when nothing was added, and the return keeps the camera
            // branch from running.
            uploadPaths.clear();
            uploadPaths.addAll(newPicPaths);
            for (int i = 0; i < uploadPaths.size(); i++) {
                if (uploadPaths.get(i).contains("#")) {
                    uploadPaths.remove(i);
                    i--;
                }
            }
            return;
        }
        // Request code 1 is a camera capture saved at fileUri. It is accepted only while at most
        // seven pictures are shown, so the grid can reach exactly eight.
        if (requestCode == 1 && resultCode == RESULT_OK) { // 照片
            if (selectedPics.size() > 7) {
                ToastUtils.showToast(getApplicationContext(),"所选图片少于8张");
            } else {
                selectedPics.add(fileUri.getPath());
                newPicPaths.add(fileUri.getPath());
                picAdapter.notifyDataSetChanged();
            }
            uploadPaths.clear();
            uploadPaths.addAll(newPicPaths);
            for (int i = 0; i < uploadPaths.size(); i++) {
                if (uploadPaths.get(i).contains("#")) {
                    uploadPaths.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The submit button runs the remark check and then the upload or submit flow in
            // createImageFile.
            case R.id.tv_material_submit:
                createImageFile();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the broadcast receiver is unregistered.
        materialPresenter.disposeAll();
        if (receiver != null) {
            BroadcastHelper.getInstance().unregisterReceiver(SubmitMaterialPatantActivity.this, receiver); //取消注册
        }
        super.onDestroy();
    }

    /**
     * Shows a full-width bottom sheet with camera, safe-box, gallery and cancel options; picSource
     * picks the gallery mode.
     */
    private void showPicSourceDialog(final int picSource) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.choose_pic_dialog2, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        window.setLayout(-1, -2);
        dialog.show();
        view.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto(picSource);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_safebox_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is returned here. The chosen file arrives later as a broadcast whose
                // submit_mat_type is "patmaterial_view", which is the value LocalReceiver accepts.
                Intent intent = new Intent(SubmitMaterialPatantActivity.this, MySafeBoxActivity.class);
                intent.putExtra("sub_mat_company", "patent_material");
                intent.putExtra("sub_mat_company_brand_patent", "patmaterial_view");
                SubmitMaterialPatantActivity.this.startActivity(intent);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Value 0 opens a single-image pick with fourthRequestCode. This screen passes
                // only 1, which allows up to eight images returned under thirdRequestCode.
                if (picSource == 0) {
                    ImagePicker.getInstance()
                            .setTitle("选择照片")
                            .showCamera(false)
                            .showImage(true)
                            .showVideo(false)
                            .setMaxCount(1)
                            .setImageLoader(new GlideLoader())
                            .start(SubmitMaterialPatantActivity.this, fourthRequestCode);
                    dialog.dismiss();
                } else if (picSource == 1) {
                    ImagePicker.getInstance()
                            .setTitle("选择照片")
                            .showCamera(false)
                            .showImage(true)
                            .showVideo(false)
                            .setMaxCount(8)
                            .setImageLoader(new GlideLoader())
                            .start(SubmitMaterialPatantActivity.this, thirdRequestCode);
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast(SubmitMaterialPatantActivity.this, "取消");
                dialog.dismiss();
            }
        });
    }

    /* 校验提交的参数，合理之后首先往服务器上传图片，成功后提交订单*/
    private void createImageFile() {
        String remarks = et_remarks.getText().toString();
        // Only an exactly empty remark is rejected; a remark made of spaces passes.
        if ("".equals(remarks)) {
            ToastUtils.showToast(SubmitMaterialPatantActivity.this, "请输入备注");
            return;
        }
        if (uploadPaths != null || selectedPics != null) {
            // With nothing selected and nothing to upload, a toast asks for material pictures.
            if (uploadPaths.size() != 0 || selectedPics.size() != 0) {
                // Each local file becomes a multipart part named "uploadfile". Submission then
                // continues in the upload-success callback, which merges the results and posts
                // them.
                if (uploadPaths.size() > 0) {
                    MultipartBody.Part[] multipartBody = new MultipartBody.Part[uploadPaths.size()];
                    int index = 0;
                    for (String path : uploadPaths) {
                        File file = new File(path);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        multipartBody[index] = MultipartBody.Part.createFormData("uploadfile", file.getName(), requestBody);
                        index++;
                    }
                    showLoading();
                    materialPresenter.uploadPicsSkipSuccess(multipartBody, getApplicationContext());
                } else {
                    //提交前,将盒子图片与上传图片一起
                    submitPaths.clear();
                    // With no local files to upload, the box ids and earlier server URLs are
                    // merged in display order with the same walk the upload callback uses.
                    int uploadpoor = 0, fileidpoor = 0;
                    for (int i = 0; i < selectedPics.size(); i++) {
                        if (selectedPics.get(i).contains("#")) {
                            if (fileidpoor < fileIds.size())
                                submitPaths.add(fileIds.get(fileidpoor));
                            fileidpoor++;
                        } else {
                            if (uploadpoor < uploadedUrls.size())
                                submitPaths.add(uploadedUrls.get(uploadpoor));
                            uploadpoor++;
                        }
                    }
                    // Loading is hidden by the submit callback, on success or on error.
                    showLoading();
                    submitPatent(orderNum, orderDetail, remarks, submitPaths);
                }
            } else {
                ToastUtils.showToast(this, "请选择材料图片");
            }
        } else {
            ToastUtils.showToast(this, "请选择材料图片");
        }
    }

    /*将图片地址以逗号拼接后与订单信息、备注一起提交*/
    private void submitPatent(String extraOrderNum, String extraOrderDetail,
                              String remarks, List<String> pathsList) {

        // Each path is followed by a comma, and the last comma is then cut off. For example, [u1,
        // 7] becomes "u1,7". An empty list makes no request.
        StringBuilder stringBuilder = new StringBuilder();
        for (String pathStr : pathsList) {
            stringBuilder.append(pathStr);
            stringBuilder.append(",");
        }
        if (pathsList != null && pathsList.size() > 0) {
            String paths = stringBuilder.substring(0, stringBuilder.length() - 1);
            materialPresenter.uploadPicsPatent(extraOrderNum, extraOrderDetail, remarks, paths, getApplicationContext());
        }
    }

    /**
     * Adds a safe-box file to the grid when a broadcast carries submit_mat_type
     * "patmaterial_view"; broadcasts with any other type only overwrite the cached fields.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            fileId = intent.getStringExtra("fileId");
            fileName = intent.getStringExtra("fileName");
            submitMatType = intent.getStringExtra("submit_mat_type");
            isFromBoxType = intent.getStringExtra("isfrom_box_type");
            fileType = intent.getStringExtra("file_type");
            saveFile = intent.getStringExtra("save_file");
            if (!StringUtils.isEmpty(submitMatType)) {
                if (submitMatType.equals("patmaterial_view")) {
                    String saveFileCatch = saveFile;
                    String fileIdCatch = fileId;
                    int picCacheSize = selectedPics.size();
                    int newPicCacheSize = newPicPaths.size();
                    // The id is added together with the "#" entry, so fileIds keeps one id for
                    // each marked entry in selectedPics.
                    fileIds.add(fileId);
                    // Both branches insert at an index equal to the list size, so the new entry
                    // always goes last. For example, with 3 shown it lands at index 3.
                    if (picCacheSize == 0)
                        selectedPics.add(0, "[" + saveFileCatch + "]" + "#" + fileIdCatch);
                    else
                        selectedPics.add(picCacheSize, "[" + saveFileCatch + "]" + "#" + fileIdCatch);
                    if (newPicCacheSize == 0)
                        newPicPaths.add(0, saveFileCatch + "#" + fileIdCatch);
                    else
                        newPicPaths.add(newPicCacheSize, saveFileCatch + "#" + fileIdCatch);
                    // The adapter receives the file type and the new entry's index (the size
                    // before insertion) along with the list.
                    picAdapter.setData(selectedPics, "", fileType, picCacheSize);
                }
            }
        }
    }
}
