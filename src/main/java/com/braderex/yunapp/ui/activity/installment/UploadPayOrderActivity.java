/*
 * Collects payment details and voucher images for one order and sends them to the server as a new
 * payment record or as an edit of an existing one. initViews reads the order extras, builds the
 * form list and, for most order types, loads any existing record through checkPayOrder. Picked or
 * photographed images go through onActivityResult to uploadPics, whose callback appends the server
 * paths to voucherPaths and redraws the list. The submit button reads the form rows, joins
 * voucherPaths with ":::" and calls changePayOrder or uploadPayOrder. initData dereferences
 * payOrderPresenter, which initViews creates, so initViews must run first.
 */
package com.braderex.yunapp.ui.activity.installment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcw.library.imagepicker.ImagePicker;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseSelectPhotoActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CheckPayOrderBean;
import com.braderex.yunapp.presenter.MaterialUploadPresenter;
import com.braderex.yunapp.presenter.PayOrderPresenter;
import com.braderex.yunapp.ui.activity.GalleryActivity;
import com.braderex.yunapp.ui.adapter.UploadPayOrderAdapter;
import com.braderex.yunapp.ui.view.DatePickerPopWin;
import com.braderex.yunapp.ui.view.GlideLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadPayOrderActivity extends BaseSelectPhotoActivity{

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.recycler_payorder)
    public RecyclerView recycler_payorder;
    @BindView(R.id.linear_continueadd_payorder)
    public LinearLayout linear_continueadd_payorder;
    @BindView(R.id.tv_payorder_submit)
    public TextView tv_payorder_submit;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.rel_content_layout)
    public RelativeLayout rel_content_layout;

    private UploadPayOrderAdapter adapter;
    /**
     * Placeholder entries for the adapter; createDefaultPicList starts it as ["0"] and addPicItem
     * inserts the index as text.
     */
    private List<String> picList = new ArrayList<>();
    private String payOrderJson = "";
    private String payOrderInfo = "";
    private PayOrderPresenter payOrderPresenter;
    /**
     * Local file paths from the latest pick or photo; cleared before each upload, so only new
     * images are sent.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Server paths returned by the most recent multi-image upload.
     */
    private List<String> uploadedPaths = new ArrayList<>();
    /**
     * Server image paths in the order the adapter shows them; deletes remove by the adapter's
     * index, and submit joins them with ":::".
     */
    private List<String> voucherPaths = new ArrayList<>();
    /**
     * Set from the loaded record and the single-image upload callback; submit builds voucherImg
     * from voucherPaths instead.
     */
    private String voucherImg = "";
    private MaterialUploadPresenter materialPresenter;
    private String orderNum = "";
    private String allMoney = "";
    private Intent intent;
    /**
     * These four are overwritten from the form rows each time submitPayOrder runs.
     */
    private String payAmount = "";
    private String payTime = "";
    private String serialNumber = "";
    private String bankAccount = "";
    private String orderType = "";
    /**
     * Id of the first loaded record; stays "" if no record was loaded, and is only sent on the
     * order type "3" edit path.
     */
    private String payOrderId = "";
    /**
     * Records returned by checkPayOrder; only the first element's id, checkStatus and voucherImg
     * are used here.
     */
    private List<CheckPayOrderBean> payOrderList;
    /**
     * Echoed back as the "pos" extra with result code 3; -1 when the caller passed no position.
     */
    private int position = -1;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        // Reports an analytics event each time the screen is set up.
        MobclickAgent.onEvent(this, "shangchuanpingzhengactivity");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intent = getIntent();
        // Missing string extras come back as null; a null orderNum later blocks submission with a
        // toast.
        if (intent != null) {
            orderNum = intent.getStringExtra("orderNum");
            allMoney = intent.getStringExtra("allmoney");
            orderType = intent.getStringExtra("orderType");
            position = intent.getIntExtra("position",-1);
        }
        payOrderPresenter = new PayOrderPresenter();
        // Any non-empty order type except "5" loads the existing record; empty or "5" leaves the
        // form blank and skips the loading indicator.
        if(!StringUtils.isEmpty(orderType) && !"5".equals(orderType)){
                showLoading();
                loadPayOrder(orderType);
        }
        recycler_payorder.setLayoutManager(new LinearLayoutManager(this));
        recycler_payorder.setNestedScrollingEnabled(false);
        // The adapter starts with the single placeholder entry "0".
        picList = createDefaultPicList();
        adapter = new UploadPayOrderAdapter(this, picList);
        recycler_payorder.setAdapter(adapter);
        adapter.setPicDeleteListener(new UploadPayOrderAdapter.PicDeleteClickListener() {
            @Override
            public void picDeleteClick(int pos, List<String> list) {
                // Removing by the same index keeps voucherPaths aligned with the adapter's list,
                // which is then redrawn.
                voucherPaths.remove(pos);
                adapter.setPics(list);
            }
        });
        adapter.setAddPicListener(new UploadPayOrderAdapter.AddPicClickListener() {
            @Override
            public void addPicClick(int position) {
                // Both add-picture entry points open the same chooser with position 0.
                showPicDialog(0);
            }
        });
        adapter.setPicCheckListener(new UploadPayOrderAdapter.PicCheckClickListener() {
            @Override
            public void OnCheckPic(int pos, List<String> list) {
                Intent intent = new Intent(UploadPayOrderActivity.this, GalleryActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) list);
                intent.putExtra("postion", pos);
                startActivity(intent);
            }
        });
        adapter.setTimeClickListener(new UploadPayOrderAdapter.ChooseTimeClickListener() {
            @Override
            public void chooseTimeClick() {
                // The picked date's text is written into the adapter's time field, which
                // submitPayOrder reads back from the row.
                DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(UploadPayOrderActivity.this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        adapter.setTimeText(dateDesc);
                    }
                }).setConfirmText("确定").setCancelText("取消").setTextSize(14).setLoopTextSize(17).setCancelTextColor(Color.parseColor("#333333"))
                        .setConfirmTextColor(Color.parseColor("#ff9400"))
                        .setStartYear(1990).setEndYear(3550).setCurrentDate("2019-05-18")
                        .build();
                pickerPopWin.showFromBottom(UploadPayOrderActivity.this);
            }
        });
        adapter.setPayOrderPicListener(new UploadPayOrderAdapter.AddPayOrderPicListener() {
            @Override
            public void addPayOrderPic(int pos) {
                    showPicDialog(0);
            }
        });
        tv_payorder_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    submitPayOrder(orderType);//提交支付凭证
            }
        });
    }

    /**
     * Shows a full-width chooser at the bottom of the screen with camera, gallery and cancel;
     * every choice dismisses it.
     */
    private void showPicDialog(final int postion){
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.choose_pic_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        View tv_take_photo = dialog.findViewById(R.id.tv_take_photo);
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult treats request code 3 as a camera result and reads fileUri.
                takePhoto(postion);
                dialog.dismiss();
            }
        });
        View tv_take_pic = dialog.findViewById(R.id.tv_take_pic);
        tv_take_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery picker for up to 3 images with no preselection; the result
                // returns under fourthRequestCode.
                ImagePicker.getInstance().setTitle("选择照片")
                        .showCamera(false)
                        .showImage(true)
                        .showVideo(false)
                        .setImagePaths((ArrayList<String>) null)
                        .setMaxCount(3)
                        .setImageLoader(new GlideLoader())
                        .start(UploadPayOrderActivity.this, fourthRequestCode);
                dialog.dismiss();
            }
        });

        View tv_dialog_cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(UploadPayOrderActivity.this,"取消");
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads the form from the rows currently attached to the RecyclerView, then validates and
     * sends one JSON payload; the order type picks the endpoint.
     */
    private void submitPayOrder(String orderType){
        // Each row overwrites the same fields, so with several rows the last attached row's values
        // are sent; every row must be a LinearLayout holding the four EditText ids.
        for (int i = 0; i < recycler_payorder.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) recycler_payorder.getChildAt(i);
            EditText bankuser = (EditText) linearLayout.findViewById(R.id.edit_bankaccount);
            bankAccount = bankuser.getText().toString();
            EditText banknum = (EditText) linearLayout.findViewById(R.id.edit_bankaccount_num);
            serialNumber = banknum.getText().toString();
            EditText date = (EditText) linearLayout.findViewById(R.id.edit_choose_time);
            payTime = date.getText().toString();
            EditText paymondy = (EditText) linearLayout.findViewById(R.id.edit_paymoney);
            payAmount = paymondy.getText().toString();
            if (payOrderList != null && payOrderList.size() != 0){
                payOrderId = payOrderList.get(0).id;
            }
        }
        // Type "3" edits the loaded record, sending its id as a single object; any other type
        // creates a record wrapped in a JSON array.
        if (!StringUtils.isEmpty(orderType) && orderType.equals("3")){
            if (StringUtils.isEmpty(orderNum)){
                ToastUtils.showToast(this,"订单有误，请稍后再试");
            }else if (voucherPaths == null){
                ToastUtils.showToast(this,"请先上传支付凭证");
            }else if (voucherPaths != null && voucherPaths.size() == 0){
                ToastUtils.showToast(this,"请先上传支付凭证");
            }else{
                JSONObject p = new JSONObject();
                try {
                    // 图片路径以 ":::" 拼接
                    StringBuilder builder = new StringBuilder();
                    // Each path gets a trailing ":::" and the last three characters are then cut,
                    // e.g. ["a.jpg","b.jpg"] becomes "a.jpg:::b.jpg:::" and then "a.jpg:::b.jpg".
                    for (String str:voucherPaths){
                        builder.append(str);
                        builder.append(":::");
                    }
                    String pic_path = "";
                    if (voucherPaths != null && voucherPaths.size() > 0) {
                        pic_path = builder.substring(0, builder.length() - 3);
                    }
                    p.put("id",payOrderId);
                    p.put("amount",payAmount);
                    p.put("bankAccount", bankAccount);
                    p.put("orderNum", orderNum);
                    p.put("payTime", payTime);
                    p.put("serialNumber", serialNumber);
                    p.put("voucherImg", pic_path);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String payOrderJson = p.toString();
                showLoading();
                payOrderPresenter.changePayOrder(this, payOrderJson);
                // The callback is registered again on every submit, replacing the previous one.
                payOrderPresenter.setChangePayOrderCallback(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        // The screen closes only on a non-null, non-empty message; otherwise
                        // loading is hidden and the user stays on the form.
                        if (data != null){
                            String message = (String) data;
                            if (!StringUtils.isEmpty(message)){
                                ToastUtils.showToast(UploadPayOrderActivity.this,message);
                                Intent intent = new Intent();
                                intent.putExtra("pos",position);
                                // Result code 3 with the "pos" extra tells the caller which row
                                // changed.
                                setResult(3,intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        hideLoading();
                        if (!StringUtils.isEmpty(msg)){
                            ToastUtils.showToast(UploadPayOrderActivity.this,msg);
                        }
                    }
                });
            }
        }else{
            if (StringUtils.isEmpty(orderNum)){
                ToastUtils.showToast(this,"订单有误，请稍后再试");
            }else if (voucherPaths == null){
                ToastUtils.showToast(this,"请先上传支付凭证");
            }else if (voucherPaths != null && voucherPaths.size() == 0){
                ToastUtils.showToast(this,"请先上传支付凭证");
            }else{
                JSONArray j = new JSONArray();
                JSONObject p = new JSONObject();
                try {
                    StringBuilder builder = new StringBuilder();
                    for (String str:voucherPaths){
                        builder.append(str);
                        builder.append(":::");
                    }
                    String pic_paths = "";
                    if (voucherPaths != null && voucherPaths.size() > 0) {
                        pic_paths = builder.substring(0, builder.length() - 3);
                    }
                    p.put("amount",payAmount);
                    p.put("bankAccount", bankAccount);
                    p.put("orderNum", orderNum);
                    p.put("payTime", payTime);
                    p.put("serialNumber", serialNumber);
                    p.put("voucherImg", pic_paths);
                    j.put(p);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unlike the "3" path, the payload is kept in the payOrderJson field.
                payOrderJson = j.toString();
                showLoading();
                // The answer arrives in the upload callback registered in initData.
                payOrderPresenter.uploadPayOrder(this, payOrderJson);
            }
        }
    }
    /**
     * Fetches the existing record for orderNum and fills the form from it. A checkStatus other
     * than "3" shows the record read-only (submit hidden, picture mode "0"); "3" or an empty
     * status makes it editable (submit shown, mode "1"). A null list shows the empty view; an
     * empty list shows the content with nothing filled.
     */
    private void loadPayOrder(String orderType){
        payOrderPresenter.checkPayOrder(this,orderNum);
        payOrderPresenter.setCheckPayOrderCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // Re-registers the same delete behaviour that initViews set.
                adapter.setPicDeleteListener(new UploadPayOrderAdapter.PicDeleteClickListener() {
                    @Override
                    public void picDeleteClick(int pos, List<String> list) {
                        voucherPaths.remove(pos);
                        adapter.setPics(list);
                    }
                });
                empty_view.setVisibility(View.GONE);
                rel_content_layout.setVisibility(View.VISIBLE);
                payOrderList = (List<CheckPayOrderBean>) data;
                if (payOrderList != null){
                    if (payOrderList.size() > 0){
                        String status = payOrderList.get(0).checkStatus;
                        if (!StringUtils.isEmpty(status) && !status.equals("3")){
                            tv_payorder_submit.setVisibility(View.INVISIBLE);
                            adapter.setPayOrders(payOrderList);
                            voucherImg = payOrderList.get(0).voucherImg;
                            // Stored paths are split on ":::", e.g. "a.jpg:::b.jpg" gives [a.jpg,
                            // b.jpg]; a value without the separator is added whole. They are
                            // appended, not replacing what voucherPaths already holds.
                            if (payOrderList.get(0).voucherImg.contains(":::")){
                                List<String> list = Arrays.asList(payOrderList.get(0).voucherImg.split(":::"));
                                ArrayList<String> res = new ArrayList<String>(list);
                                voucherPaths.addAll(res);
                            }else {
                                voucherPaths.add(payOrderList.get(0).voucherImg);
                            }
                            adapter.setPics(voucherPaths);
                            adapter.setPicMode("0");
                        }else {
                            voucherImg = payOrderList.get(0).voucherImg;
                            if (payOrderList.get(0).voucherImg.contains(":::")){
                                List<String> list = Arrays.asList(payOrderList.get(0).voucherImg.split(":::"));
                                ArrayList<String> res = new ArrayList<String>(list);
                                voucherPaths.addAll(res);
                            }else {
                                voucherPaths.add(payOrderList.get(0).voucherImg);
                            }
                            adapter.setPics(voucherPaths);
                            adapter.setPicMode("1");
                            tv_payorder_submit.setVisibility(View.VISIBLE);
                            adapter.setPayOrders(payOrderList);
                        }
                    }
                }else{
                    empty_view.setVisibility(View.VISIBLE);
                    rel_content_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(int errCode, String msg) {
                // Any load error hides the form and shows the empty view.
                hideLoading();
                empty_view.setVisibility(View.VISIBLE);
                rel_content_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Inserts the index as text at pos, e.g. pos 1 inserts "1", and pushes the whole list to the
     * adapter.
     */
    private void addPicItem(int pos){
        picList.add(pos, "" + pos);
        adapter.setPicUrls(picList);
    }

    @Override
    public void initData() {
        // uploadPics and uploadPic dereference materialPresenter, so they need initData to have
        // run.
        materialPresenter =new MaterialUploadPresenter();
        // Handles creation of a new record; like the edit path it finishes with result code 3 only
        // when the server sends a non-empty message.
        payOrderPresenter.setUploadPayOrderCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                if (data != null){
                    String message = (String) data;
                    if (!StringUtils.isEmpty(message)){
                        ToastUtils.showToast(UploadPayOrderActivity.this,message);
                        Intent intent = new Intent();
                        intent.putExtra("pos",position);
                        setResult(3,intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                hideLoading();
                if (!StringUtils.isEmpty(msg)){
                    ToastUtils.showToast(UploadPayOrderActivity.this,msg);
                }
            }
        });
        // Single-image upload: the first returned path goes into voucherImg; success and error
        // both set check state "1", and an error clears voucherImg.
        materialPresenter.setUploadPicCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleUploadResult((List<String>) data);
            }

            /**
             * 处理上传图片的回调结果
             */
            public void handleUploadResult(List<String> data) {
                if (data != null && data.size() > 0) {
                    voucherImg = data.get(0).toString();
                    adapter.setCheckState("1");
                    Log.e("TAG", "");
                }
            }
            @Override
            public void onError(int errCode, String msg) {
                adapter.setCheckState("1");
                voucherImg = "";
                LogUtil2.d(errCode+"");
            }
        });
        //上传图片的回调
        materialPresenter.setUploadPicsSkipSuccessCallback(new IListCallBack<String>() {
            @Override
            public void onSuccess(List<String> data) {
                hideLoading();
                if (data != null) {
                    uploadedPaths = data;
                    voucherPaths.addAll(uploadedPaths);
                    adapter.setPics(voucherPaths);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                hideLoading();
            }
        });
    }
    /**
     * Builds one multipart part per path, all under the field name "uploadfile" with the file's
     * own name, into an array sized to the list, then starts the upload behind a loading
     * indicator.
     */
    public void uploadPics(List<String> picList) {
        MultipartBody.Part[] parts =new MultipartBody.Part[picList.size()];
        int index=0;
        for (String pic_path : picList) {
            File file = new File(pic_path);
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("uploadfile", file.getName(), imageBody);
            parts[index]=body;
            index++;
        }
        showLoading();
        materialPresenter.uploadPicsSkipSuccess(parts, getApplicationContext());
    }

    /**
     * Sends a single file under the same "uploadfile" field name through uploadPic.
     */
    private void uploadPic(String picUrl){
        File file = new File(picUrl);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadfile", file.getName(), imageBody);
        materialPresenter.uploadPic(body,getApplicationContext());
    }

    /**
     * The loop runs once, so the list is always ["0"].
     */
    protected ArrayList<String> createDefaultPicList() {
        ArrayList<String> picList = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            picList.add(i+"");
        }
        return picList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_payorder;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the "selectItems" paths replace selectedPaths and are uploaded together.
        if (requestCode == fourthRequestCode  && resultCode == RESULT_OK) {
            List<String> picPaths = data.getStringArrayListExtra("selectItems");
            selectedPaths.clear();
            selectedPaths.addAll(picPaths);
            uploadPics(selectedPaths);
        }else if (requestCode == 3 && resultCode == RESULT_OK){
            selectedPaths.clear();
            selectedPaths.add(fileUri.getPath());
            uploadPics(selectedPaths);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is disposed only if it was created; materialPresenter stays null when
        // initData never ran.
        if(payOrderPresenter!=null){
            payOrderPresenter.disposeAll();
        }
        if(materialPresenter!=null){
            materialPresenter.disposeAll();
        }
    }
}
