/*
 * Runs a portrait QR scanning screen: it checks camera access, opens the camera once both
 * permission and the preview surface are present, and lets a PreviewHandler report decoded text
 * through handleDecodeResult. The scanMode field, switched by the bottom tabs, decides whether a
 * camera result goes back to the caller together with the crop size or, if it contains
 * "scanQRLoginKey", opens SaoMaLogActivity. A gallery path decodes a picked image on a worker
 * thread and posts the outcome to messageHandler on the main thread. onPause releases the handler,
 * beep and camera and nulls them, and onResume builds new ones.
 */
package com.braderex.yunapp.ui.activity.zbar;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dtr.zbar.build.ZBarDecoder;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.ui.activity.saolog.SaoMaLogActivity;
import com.braderex.yunapp.ui.activity.zbar.camera.CameraManager;
import com.braderex.yunapp.ui.activity.zbar.decode.PreviewHandler;
import com.braderex.yunapp.ui.activity.zbar.utils.BeepManager;
import com.braderex.yunapp.ui.activity.zbar.utils.BitmapUtils;
import com.braderex.yunapp.ui.activity.zbar.utils.MyApplication2;
import com.braderex.yunapp.ui.activity.zbar.utils.YuvConverter;
import com.braderex.yunapp.ui.view.ImageUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 自定义Zbar二维码扫描 Activity
 */

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    private static final String TAG = "CaptureActivity";
    /**
     * Used as the request code for the runtime camera request and also passed as the op number to
     * checkAppOp on devices below M.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 26;//摄像机权限请求代码
    /**
     * Key for the decoded text in the result Bundle, used by both finishWithResult and
     * returnResult.
     */
    public final static String EXTRA_STRING_KEY = "extra_string";
    public static final int REQUEST_CODE_SCAN = 0x0101;
    public static final int REQUEST_CODE_GALLERY = 0x0102;

    /**
     * These fields are filled by CaptureActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate; several refer to the same views as the findViewById fields below.
     */
    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;
    @BindView(R.id.capture_mask_top)
    ImageView captureMaskTop;
    @BindView(R.id.capture_scan_line)
    ImageView captureScanLine;
    @BindView(R.id.capture_crop_view)
    RelativeLayout captureCropView;
    @BindView(R.id.capture_mask_bottom)
    ImageView captureMaskBottom;
    @BindView(R.id.capture_mask_left)
    ImageView captureMaskLeft;
    @BindView(R.id.capture_mask_right)
    ImageView captureMaskRight;
    @BindView(R.id.capture_container)
    RelativeLayout captureContainer;
    @BindView(R.id.capture_imageview_back)
    ImageView captureImageviewBack;

    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.tv_saolog)
    TextView tvSaolog;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.image_he)
    ImageView imageHe;
    @BindView(R.id.tv_hetong)
    TextView tvHetong;
    @BindView(R.id.rl_home2)
    RelativeLayout rlHome2;
    @BindView(R.id.image_tuku)
    ImageView imageTuku;
    @BindView(R.id.rl_home3)
    RelativeLayout rlHome3;
    @BindView(R.id.tv_deng)
    Button tvDeng;
    @BindView(R.id.tv_hint)
    TextView tvHint;


    private SurfaceView surfaceView;//相机容器
    private RelativeLayout containerLayout;//扫描布局容器
    private RelativeLayout cropLayout;//扫描截图布局
    private ImageView scanLineView; //扫描线

    /**
     * Set by calculateFramingRect in camera preview pixels; finishWithResult reads its width and
     * height in mode "2".
     */
    private Rect cropRect = null;
    /**
     * True from surfaceCreated until surfaceDestroyed; onResume uses it to choose between opening
     * the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface = false;//是否持有相机容器 Surface
    private BeepManager beepManager;//提示音
    private CameraManager cameraManager;//相机管理的类
    private PreviewHandler previewHandler; //预览处理类
    /**
     * Gates camera opening in onResume and surfaceCreated; set by checkCameraPermission or
     * onRequestPermissionsResult.
     */
    private boolean hasCameraPermission = false; //是否开启相机权限
    private Bundle extras;
    private SurfaceHolder surfaceHolder;

    protected MyApplication2 app;
    /**
     * "1" is the default mode, chosen by rl_home; "2" is chosen by rl_home2, whose hint text is
     * about contract codes.
     */
    private String scanMode = "1";
    /**
     * Passed to the photo picker; onActivityResult decodes a picked image only while this equals
     * 11.
     */
    private int pickMode = 11;
    private ArrayList<String> pathList = new ArrayList<>();
    private String imagePath="";

    /**
     * what codes for messageHandler: 0 shows a blocking decoding dialog, 1 returns the decoded
     * string, 2 shows a failure toast, 3 asks for storage read permission; the worker thread sends
     * 3 as a literal.
     */
    private final int TYPE_NONE = 0;// 显示解码中对话框
    private final int TYPE_ONE = 1;// 解码成功
    private final int TYPE_TWO = 2;//解码失败
    private final int TYPE_THREE = 3;//读取图片失败

    private AlertDialog progressDialog = null;
    /**
     * Created during construction, so it handles messages on the thread that built the activity.
     * Each message first cancels any open progress dialog, so a result or error also dismisses the
     * decoding dialog.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            switch (msg.what) {
                case TYPE_NONE:
                    AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this);
                    builder.setTitle("解码");
                    builder.setMessage("解码中...");
                    builder.setCancelable(false);
                    progressDialog = builder.create();
                    progressDialog.show();
                    break;
                case TYPE_ONE:
                    final String result = (String) msg.obj;
                    returnResult(true,result);
                    break;
                case TYPE_TWO:
                    ToastUtils.show(CaptureActivity.this,"解码失败，请核查该图片是否带有清晰的二维码");
                    break;
                case TYPE_THREE:
                    // A bitmap that cannot be loaded is handled as missing storage access:
                    // READ_EXTERNAL_STORAGE is requested with code 3 through the application's
                    // listener.
                    MyApplication2.getInstance().requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,3,app.getPermissionListener());
                    break;

            }
            super.handleMessage(msg);
        }
    };


    public CaptureActivity() {
    }

    /**
     * Null before the camera is opened and after releaseCamera, so callers must check before
     * posting.
     */
    public Handler getPreviewHandler() {
        return previewHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        checkCameraPermission();
        setTransparentStatusBar();

        surfaceView = (SurfaceView) findViewById(R.id.capture_preview);
        containerLayout = (RelativeLayout) findViewById(R.id.capture_container);
        cropLayout = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLineView = (ImageView) findViewById(R.id.capture_scan_line);
        findViewById(R.id.capture_imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        hasSurface = false;
        beepManager = new BeepManager(CaptureActivity.this);

        // Moves the scan line from the top of its parent down to 90% of the parent's height over
        // 3000 ms; repeat count -1 repeats forever, restarting from the top each time.
        TranslateAnimation mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
                0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(3000);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        scanLineView.startAnimation(mAnimation);
        rlHome.setOnClickListener(this);
        rlHome2.setOnClickListener(this);
        rlHome3.setOnClickListener(this);
        app = MyApplication2.getInstance();
        tvDeng.setOnClickListener(this);
        // rlHome2 is shown only when the account list holds "智能下单"; with an empty list the
        // visibility set in the layout is kept.
        if (LoginActivity.accountList.size() > 0) {
            Boolean flag = false;
            for (String name : LoginActivity.accountList) {
                if (name.equals("智能下单")) {
                    flag = true;
                    rlHome2.setVisibility(View.VISIBLE);
                }

            }
            if (!flag) {
                rlHome2.setVisibility(View.GONE);
            }
        }


        //保持屏幕常亮
        Window mWindow = CaptureActivity.this.getWindow();
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Mirrors the tab styling in onClick so the screen opens in whichever mode scanMode holds.
        if (scanMode.equals("2")){
            tvHint.setText("扫描合同二维码快速交单");
            tvSaolog.setTextColor(Color.parseColor("#ffffff"));
            tvHetong.setTextColor(Color.parseColor("#FF9400"));
            imgHome.setImageResource(R.mipmap.saomalog);
            imageHe.setImageResource(R.mipmap.saohetongxz);
        }else{
            tvSaolog.setTextColor(Color.parseColor("#FF9400"));
            tvHetong.setTextColor(Color.parseColor("#ffffff"));
            imgHome.setImageResource(R.mipmap.saomalogxz);
            imageHe.setImageResource(R.mipmap.saohetong);
            tvHint.setText("将二维码放入取景框中即可自动扫描");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasCameraPermission) {
            surfaceHolder = surfaceView.getHolder();
            // A new CameraManager and BeepManager are made on each resume because onPause releases
            // and nulls the previous ones.
            cameraManager = new CameraManager(getApplication());
            beepManager = new BeepManager(CaptureActivity.this);

            // If the surface still exists the camera opens now; otherwise this activity registers
            // as the holder's callback and surfaceCreated opens it.
            if (hasSurface)
                initCamera(surfaceHolder);
            else {
                surfaceHolder.addCallback(CaptureActivity.this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }

        }
    }

    @Override
    public void onPause() {
        // The camera and its helpers are released before super.onPause; the scan line animation is
        // stopped and the line hidden.
        releaseCamera();
        super.onPause();
        if (scanLineView != null) {
        scanLineView.clearAnimation();
        scanLineView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The callback added in onResume is removed only when no surface is held.
        if (!hasSurface)
            surfaceView.getHolder().removeCallback(this);

    }

    /***
     * 初始化相机
     * @param surfaceHolder
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // Clearing previewHandler first means the null check below always builds a new handler
        // after a successful open. An IOException is only logged, while a RuntimeException shows
        // the permission dialog, which finishes the activity when dismissed.
        previewHandler = null;
        try {
            cameraManager.openCamera(surfaceHolder);
            if (previewHandler == null) {
                previewHandler = new PreviewHandler(this, cameraManager);
            }
        } catch (IOException ioe) {
            Log.e(TAG, "相机被占用", ioe);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(TAG, "Unexpected error initializing camera");
            showPermissionDialog();
        }
    }

    /**
     * Quits the handler, then releases the beep and closes the camera, nulling each so a second
     * call does nothing and onResume has to create them again.
     */
    private void releaseCamera() {

        if (previewHandler != null) {
            previewHandler.quit();
            previewHandler = null;
        }
        if (beepManager != null) {
            Log.e(TAG, "releaseCamera: beepManager release");
            beepManager.release();
            beepManager = null;
        }
        if (cameraManager != null) {
            cameraManager.closeCamera();
            cameraManager = null;
        }

    }


    private void checkCameraPermission() {
        // On M and above the result of a request arrives in onRequestPermissionsResult. Below M
        // the app-op check decides; MODE_IGNORED shows the dialog, and any other value that is not
        // MODE_ALLOWED leaves the flag false without a dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                hasCameraPermission = true;
            }
        } else {
            int cameraPerm = checkAppOp(CAMERA_PERMISSION_REQUEST_CODE);
            if (cameraPerm == AppOpsManager.MODE_ALLOWED) {
                hasCameraPermission = true;
            } else if (cameraPerm == AppOpsManager.MODE_IGNORED) {
                hasCameraPermission = false;
                showPermissionDialog();
            }
        }
    }

    /**
     * On KITKAT and above it calls AppOpsManager.noteOp(int, int, String) by reflection with the
     * calling uid and this package name, returning its Integer result. Below KITKAT, when
     * reflection throws, or when the result is not an Integer, it reports MODE_ALLOWED.
     */
    private int checkAppOp(int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsMgr = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class[] paramTypes = new Class[3];
                paramTypes[0] = int.class;
                paramTypes[1] = int.class;
                paramTypes[2] = String.class;

                Method checkOp = appOpsMgr.getClass().getDeclaredMethod("noteOp", paramTypes);
                checkOp.setAccessible(true);

                Object[] args = new Object[3];
                args[0] = op;
                args[1] = Binder.getCallingUid();
                args[2] = getPackageName();
                Object retObj = checkOp.invoke(appOpsMgr, args);
                if (retObj instanceof Integer) {
                    return (Integer) retObj;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as when the request is cancelled, counts as a
                // denial and finishes the activity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasCameraPermission = true;
                } else {
                    finish();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void showPermissionDialog() {
        // The permission template is formatted with the camera name as both arguments; the button
        // and a cancel both finish the activity.
        String permM = String.format(getString(R.string.permission), getString(R.string.camera), getString(R.string.camera));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.qr_name));
        builder.setMessage(permM);
        builder.setPositiveButton(getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        builder.show();

    }


    /**
     * Receives text from the camera decoding path. The posted Runnable trims the text and hands it
     * to finishWithResult after beepManager.getDelay() milliseconds, so the beep plays before the
     * screen closes.
     */
    public void handleDecodeResult(String result) {
        if (beepManager != null)
            beepManager.playBeep();
        //提示音结束后再处理结果
        final String finalResult = result;
        previewHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishWithResult(finalResult.trim());
            }
        }, beepManager.getDelay());
    }

    /**
     * 扫描结果通过  Intent 返回
     * @param result
     */
    private void finishWithResult(String result) {
        // In mode "2", when not already finishing, the text and the crop width and height are
        // returned with RESULT_OK. In every other case only text containing "scanQRLoginKey" opens
        // SaoMaLogActivity; other text shows a toast and the activity stays open.
        if (!isFinishing() && scanMode.equals("2")){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("width", cropRect.width());
            bundle.putInt("height", cropRect.height());
            bundle.putString(EXTRA_STRING_KEY, result);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (result.contains("scanQRLoginKey")){
                Intent intent = new Intent(this, SaoMaLogActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("scanQRLoginKey", result);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }else{
                ToastUtils.show(getApplication(), "请确认扫描二维码");
            }

        }
    }

    /**
     * Maps the crop view's position into camera preview pixels. The camera resolution is taken as
     * landscape, so horizontal screen values scale by camera height and vertical ones by camera
     * width. Example: camera 1280x720, container 1080x1920, crop at left 270, top 480, size
     * 540x540 gives x=270*720/1080=180, y=480*1280/1920=320, width 360, height 360, so the rect is
     * (180,320,540,680). Integer division truncates, and a null cameraManager yields an all-zero
     * rect.
     */
    public Rect calculateFramingRect() {
        int cameraWidth = 0;
        int cameraHeight = 0;
        if (cameraManager != null) {
            cameraHeight = cameraManager.getCameraResolution().y;
            cameraWidth = cameraManager.getCameraResolution().x;
        }

        int[] location = new int[2];
        cropLayout.getLocationInWindow(location);
        int cropLeft = location[0];
        // The window-relative top minus the status bar height gives a top measured from below the
        // status bar.
        int cropTop = location[1] - getStatusBarHeight();

        int cropWidth = cropLayout.getWidth();
        int cropHeight = cropLayout.getHeight();

        int containerWidth = containerLayout.getWidth();
        int containerHeight = containerLayout.getHeight();

        int x = cropLeft * cameraHeight / containerWidth;
        int y = cropTop * cameraWidth / containerHeight;

        int width = cropWidth * cameraHeight / containerWidth;
        int height = cropHeight * cameraWidth / containerHeight;

        // Stored as well as returned, so finishWithResult can report the crop size later.
        cropRect = new Rect(x, y, width + x, height + y);
        Rect rect = new Rect(x, y, width + x, height + y);

        return rect;
    }

    /**
     * Reads the platform's internal status_bar_height dimension by reflection; any failure returns
     * 0, leaving the crop top unadjusted.
     */
    private int getStatusBarHeight() {
        int x = 0, statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            Log.e(TAG, "*** 没有添加SurfaceHolder的Callback");
        }
        // Opens the camera only on the first creation while permission is held; hasSurface stops a
        // repeated callback from opening it again.
        if (hasCameraPermission && !hasSurface) {
            hasSurface = true;
            initCamera(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e(TAG, "surfaceChanged: ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared here so the next onResume registers the callback and waits for a new surface.
        hasSurface = false;
    }



    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                scanMode="1";
                tvSaolog.setTextColor(Color.parseColor("#FF9400"));
                tvHetong.setTextColor(Color.parseColor("#ffffff"));
                imgHome.setImageResource(R.mipmap.saomalogxz);
                imageHe.setImageResource(R.mipmap.saohetong);
                tvHint.setText("将二维码放入取景框中即可自动扫描");
                break;
            case R.id.rl_home2:
                scanMode="2";
                tvSaolog.setTextColor(Color.parseColor("#ffffff"));
                tvHetong.setTextColor(Color.parseColor("#FF9400"));
                imgHome.setImageResource(R.mipmap.saomalog);
                imageHe.setImageResource(R.mipmap.saohetongxz);
                tvHint.setText("扫描合同二维码快速交单");
                break;
            case R.id.rl_home3:
                ImageUtils.openPhotoPicker(CaptureActivity.this, null, pickMode, 0);
                break;
            case R.id.tv_deng:
                cameraManager.toggleFlashlight();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK is handled, and only the first picked path is
        // decoded.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            pathList = data.getStringArrayListExtra("pathList");
            if (pathList == null || pathList.size() < 1) {
                ToastUtils.show(this, "选择图片失败！");
                return;
            }
            if (pickMode == 11) {
                imagePath = pathList.get(0);
                // The worker thread loads the image, scales it to 400x400, converts it to YUV
                // bytes and runs ZBar on them; a non-empty symbol is posted as TYPE_ONE, an empty
                // or null one as TYPE_TWO, and a null bitmap as code 3.
                Thread t = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        ZBarDecoder dec = new ZBarDecoder();
                        Bitmap bit = BitmapUtils.loadBitmap(imagePath);
                        if (bit == null) {
                            messageHandler.sendEmptyMessage(3);
                            return;
                        }
                        Bitmap bmp = BitmapUtils.scaleBitmap(bit, 400, 400, true);
                        int width = bmp.getWidth();
                        int height = bmp.getHeight();
                        byte[] data = YuvConverter.getYuvBytes(width, height, bmp);
                        String symbol = dec.decodeRaw(data, width, height);
                        if (symbol != null && !symbol.isEmpty()) {
                            Message msg = Message.obtain(messageHandler);
                            msg.what = TYPE_ONE;
                            msg.obj = symbol;
                            messageHandler.sendMessage(msg);
                        } else {
                            messageHandler.sendEmptyMessage(TYPE_TWO);
                        }
                        // The scaled bitmap is recycled after decoding, whichever message was
                        // sent.
                        bmp.recycle();
                    }


                });
                t.start();

            }
        }
    }


    /**
     * Used for gallery decodes whatever scanMode holds: the text goes back under EXTRA_STRING_KEY
     * with RESULT_OK and the activity finishes.
     */
    private void returnResult(boolean isSuccess, String result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_STRING_KEY, result);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
