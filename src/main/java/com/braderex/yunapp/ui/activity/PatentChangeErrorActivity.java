/*
 * Collects a text correction of at most 500 characters plus an optional picked image and submits
 * them through PatentErrorPresenter. initViews reads fromType, limits and counts the text, strips
 * emoji as the user types and wires the picker and submit buttons. onActivityResult decodes the
 * chosen image at a reduced sample size, shows it and saves it with ImageUtils.saveBitmap. Submit
 * attaches uploadImage.jpg from the image directory only when a bitmap was decoded, and passes
 * fromType "1", "2" or "3" as the numeric type. The presenter callback created in initData hides
 * the loading dialog, which is created lazily and reused.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.ImageUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.PatentErrorPresenter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PatentChangeErrorActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.edit_patent_errorinfo)
    public EditText editPatentErrorinfo;
    @BindView(R.id.tv_patenterror_descnum)
    public TextView tvPatentErrorDescNum;
    @BindView(R.id.img_patenterror)
    public ImageView imgPatentError;
    @BindView(R.id.tv_patent_errorsubmit)
    public TextView tvPatentErrorSubmit;
    /**
     * Request code for the picker; onActivityResult does not compare against it.
     */
    private int pickImageRequestCode = 1;
    /**
     * Largest wanted image side in pixels, used as the threshold for choosing the sample size.
     */
    private int maxImageSize = 769;
    /**
     * Non-null only after an image was decoded here, and that is what decides whether a file part
     * is sent.
     */
    private Bitmap bitmap;
    private PatentErrorPresenter presenter;
    private Dialog loadingDialog;
    /**
     * Replaced by the "fromType" extra in initViews; only "1", "2" and "3" are mapped to an upload
     * type.
     */
    private String fromType="";
    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        fromType=getIntent().getStringExtra("fromType");
        // Caps the description at 500 characters from the start, matching the "/500" counter.
        editPatentErrorinfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Hides the action bar's own title, leaving the toolbar layout to show the screen
            // title.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvPatentErrorSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String description = editPatentErrorinfo.getText().toString().trim();
                // The upload part points at uploadImage.jpg in the image dir and is built before the
                // description is checked; it is sent only when an image was picked on this screen.
                File outFile = ImageUtils.getImageDir();
                File uploadFile = new File(outFile.getPath(), "uploadImage.jpg");
                RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
                MultipartBody.Part filePart = bitmap == null ? null : MultipartBody.Part.createFormData("uploadfile", uploadFile.getName(), file);
                if (description.equals("")){
                    ToastUtils.showToast(getApplicationContext(),"请输入纠错内容");
                }else {
                    if (fromType.equals("1")){
                        presenter.uploadPatentError(1, description, filePart,PatentChangeErrorActivity.this);
                    }else if (fromType.equals("2")){
                        presenter.uploadPatentError(2, description, filePart,PatentChangeErrorActivity.this);
                    }else if(fromType.equals("3")){
                        presenter.uploadPatentError(3, description, filePart,PatentChangeErrorActivity.this);
                    }
                    // Loading is shown after the request is started; both presenter callbacks hide
                    // it.
                    showLoading();
                }
            }
        });

        editPatentErrorinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The 500-char filter is set in initViews and set again once the length reaches
                // 500; the counter text shows the length out of 500.
                InputFilter[] filters = {new InputFilter.LengthFilter(500)};
                int size = editPatentErrorinfo.length();
                tvPatentErrorDescNum.setText(size + "/500");
                if (size >= 500) {
                    editPatentErrorinfo.setFilters(filters);
                }

                String content = editPatentErrorinfo.getText().toString();
                // removeEmoji does not trim, so spaces stay as typed. The
                // setText call fires this watcher again, but the second pass finds no change and
                // stops.
                String contentString = removeEmoji(content.toString());
                if (!content.equals(contentString)) {
                    editPatentErrorinfo.setText(contentString);
                    editPatentErrorinfo.setSelection(contentString.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgPatentError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
    }

    private void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Browser Image..."), pickImageRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with returned data is handled; a cancelled picker leaves the
        // previous bitmap in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            //获得图片的uri
            Uri originalUri = data.getData();

            // 缩放图片
            //压缩到最小的尺寸(到最清时的最小尺寸)
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size into options, without allocating pixels.
            options.inJustDecodeBounds = true;
            try {
                InputStream input = getContentResolver().openInputStream(originalUri);
                BitmapFactory.decodeStream(input, null, options);
                input.close();
                int originalHeight = options.outHeight;
                int originalWidth = options.outWidth;
                // The sample factor doubles until half of each side divided by it is at most
                // maxImageSize. For example, 3000x2000 gives halves 1500 and 1000; factor 1 fails
                // (1500 > 769), factor 2 gives 750 and 500, so it decodes at about 1500x1000. A
                // 1000x800 image exceeds 769, but its halves (500 and 400) already fit, so it
                // stays at factor 1.
                int maxSize = (originalHeight > originalWidth) ? originalHeight : originalWidth;
                int factor = 1;//1:原图
                if (maxSize > maxImageSize) {
                    int wfactor = originalWidth / 2;
                    int hfactor = originalHeight / 2;
                    while (wfactor / factor > maxImageSize || hfactor / factor > maxImageSize) {
                        factor *= 2;
                    }
                }
                // The same options object is reused for the real decode, so the bounds-only flag
                // must be switched off.
                options.inSampleSize = factor;
                options.inJustDecodeBounds = false;
                // The first stream was consumed by the size pass, so a fresh stream is opened for
                // the real decode.
                input = getContentResolver().openInputStream(originalUri);
                bitmap = BitmapFactory.decodeStream(input, null, options);
                input.close();
                imgPatentError.setImageBitmap(bitmap);
                ImageUtils.saveBitmap(getApplicationContext(), bitmap);
            } catch (IOException e) {
                // On an I/O error the exception message is only logged; no image is shown or
                // saved.
                Log.i("TAG", e.getMessage());
            }
        }
    }

    /**
     * 过滤emoji 或者 其他非文字类型的字符
     */
    public static String removeEmoji(String source) throws PatternSyntaxException {
        // Removes characters in the two surrogate-pair ranges and the U+2600–U+27FF block.
        Pattern emoji = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");
        // replaceAll drops every match and keeps all other characters, including whitespace.
        Matcher emojiMatcher = emoji.matcher(source);
        return emojiMatcher.replaceAll("");
    }

    @Override
    public void initData() {

        // The result is cast to String, and only "success" closes the screen.
        presenter = new PatentErrorPresenter(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                String success = (String) o;
                hideLoading();
                // Any result other than exactly "success" is reported as a failed submission, as
                // onError is.
                if ("success".equals(success)){
                    ToastUtils.showToast(getApplicationContext(),"提交成功");
                    finish();
                }else {
                    ToastUtils.showToast(getApplicationContext(),"提交失败");
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                hideLoading();
                ToastUtils.showToast(getApplicationContext(),"提交失败");
            }
        });
        // Records an analytics event each time the screen's data setup runs.
        MobclickAgent.onEvent(this.getApplicationContext(), "zhuanlijiucuo");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // Releases the presenter's pending work when the screen goes away.
            presenter.disposeAll();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so calling this without a prior
        // showLoading does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_patent_re_error;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}
