/*
 * Runs iFlytek speech-to-text and hands the recognised text back through IRecognizerCallBack. The
 * expected call order is setCallBack, start, startRecognition, then stop. start creates the
 * recognizer and the dialog and loads settings from SharedPreferences, which applyParameters turns
 * into recognizer parameters. startRecognition clears the last session's pieces and listens
 * through the dialog or in the background, as a stored preference decides. Both listeners add each
 * partial result to resultMap under its sn value. On the last result deliverResult joins the
 * pieces in arrival order and reports either the text or an error. startRecognition depends on
 * start, because prefs, the recognizer and the dialog are all created there.
 */
package com.braderex.yunapp.speech;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.speech.util.ResultParser;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 讯飞语音识别管理类
 * 用于将获取的识别结果回调返回；
 */
public class FlyTekVoiceManager {
    private static final String TAG = "FlyTekVoiceManager";
    /**
     * 返回回调
     */
    public interface IRecognizerCallBack{
        public void onResult(String s);
        public void onError();

        public void onTransResult(RecognizerResult recognizerResult);
    }
    private Context context;
    /**
     * May stay null; deliverResult then drops the result without telling anyone.
     */
    private IRecognizerCallBack callBack;

    // 语音识别对象
    private SpeechRecognizer recognizer;
    // 语音识别UI
    private RecognizerDialog recognizerDialog;
    // 听写引擎类型
    private String engineType = "cloud";
    /**
     * Assigned in start; applyParameters and startRecognition both read it.
     */
    private SharedPreferences prefs;
    // 是否开启翻译
    private boolean translateEnabled = false;
    // 用HashMap存储听写结果
    private HashMap<String, String> resultMap = new LinkedHashMap<String, String>();
    //初始化监听
    private com.iflytek.cloud.InitListener initListener = new com.iflytek.cloud.InitListener() {
        @Override
        public void onInit(int code) {
            // A code of 0 counts as success and shows nothing; any other code is shown in a toast.
            if (code != 0) {
                ToastUtils.show(context,"初始化失败，错误码：" + code);
            }
        }
    };
    //识别监听
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            ToastUtils.show(context,"开始说话");
        }

        @Override
        public void onError(SpeechError speechError) {
            // The hint asking the user to check that translation is enabled is added only for this
            // code, and only while translation is on.
            if (translateEnabled && speechError.getErrorCode() == 14002) {
                ToastUtils.show(context,speechError.getPlainDescription(true)
                        + "\n请确认是否已开通翻译功能");
            } else {
                ToastUtils.show(context,speechError.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            ToastUtils.show(context,"结束说话");
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            // Every partial result is stored; the last flag b decides when to report.
            collectResult(recognizerResult);
            if (b) {
                deliverResult();
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            Log.e("TAG", "当前正在说话，音量大小:" + i);
        }
    };
    //弹框识别控制监听
    private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            // While translation is on, dialog results are not collected, so deliverResult is never
            // called from the dialog.
            if (!translateEnabled) {
                collectResult(recognizerResult);
                if (b) {
                    deliverResult();
                }
            }
            ((TextView) recognizerDialog.getWindow().getDecorView()
                    .findViewWithTag("errtxt")).setText("您好像没有说话哦...");
        }

        @Override
        public void onError(SpeechError speechError) {
            if (translateEnabled && speechError.getErrorCode() == 14002) {

            } else {

            }
            ((TextView) recognizerDialog.getWindow().getDecorView()
                    .findViewWithTag("errtxt")).setText("您好像没有说话哦...");
        }
    };

    public FlyTekVoiceManager(Context context) {
        this.context = context;
    }


    public void setCallBack(IRecognizerCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 开启识别管理，进行配置初始化
     */
    public void start() {
        // Both objects share initListener, so a failure in either one shows the same error toast.
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
        recognizerDialog = new RecognizerDialog(context, initListener);
        // prefs must be set before applyParameters, which reads it.
        prefs = context.getSharedPreferences("com.iflytek.setting",
                Context.MODE_PRIVATE);
        recognizerDialog.setListener(dialogListener);
        applyParameters();

    }

    /**
     * 结束识别管理
     */
    public void stop(){
        if (null != recognizer) {
            // 退出时释放连接
            recognizer.cancel();
            recognizer.destroy();
        }
        if (null != recognizerDialog) {
            recognizerDialog.dismiss();
        }
    }

    //参数设置
    private void applyParameters() {
        // 清空参数
        recognizer.setParameter("params", null);
        // 设置听写引擎
        recognizer.setParameter("engine_type", engineType);
        // 设置返回结果格式
        recognizer.setParameter("result_type", "json");
        this.translateEnabled = prefs.getBoolean(
                context.getString(R.string.pref_key_translate), false);
        if (translateEnabled) {
            Log.i(TAG, "translate enable");
            recognizer.setParameter("asr_sch", "1");
            recognizer.setParameter("addcap", "translate");
            recognizer.setParameter("trssrc", "its");

        }

        // Any value other than "en_us" is treated as Mandarin and used as the accent; with the
        // default, accent is "mandarin".
        String lag = prefs.getString("iat_language_preference",
                "mandarin");
        if (lag.equals("en_us")) {
            // 设置语言
            recognizer.setParameter("language", "en_us");
            // English turns off the accent setting, since accent applies only to Chinese here.
            recognizer.setParameter("accent", null);
            if (translateEnabled) {
                recognizer.setParameter("orilang", "en");
                recognizer.setParameter("translang", "cn");
            }
        } else {
            // 设置语言
            recognizer.setParameter("language", "zh_cn");
            // 设置语言区域
            recognizer.setParameter("accent", lag);
            if (translateEnabled) {
                recognizer.setParameter("orilang", "cn");
                recognizer.setParameter("translang", "en");
            }

        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        recognizer.setParameter("vad_bos", prefs.getString("iat_vadbos_preference", "7000"));
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        recognizer.setParameter("vad_eos", prefs.getString("iat_vadeos_preference", "2000"));
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        recognizer.setParameter("asr_ptt", prefs.getString("iat_punc_preference", "0"));
    }


    /**
     * 开始语音识别
     */
    public void startRecognition(){
        // Cleared so that pieces from an earlier session are not joined to this one.
        resultMap.clear();
        FlowerCollector.onEvent(context, "voice");
        // Defaults to true, so the dialog is used unless the preference turns it off.
        boolean isShowDialog = prefs.getBoolean(
                context.getString(R.string.pref_key_iat_show), true);
        if (isShowDialog) {
            // 显示听写对话框
            recognizerDialog.show();
            ((TextView) recognizerDialog.getWindow().getDecorView()
                    .findViewWithTag("textlink")).setText("");
            ToastUtils.show(context,"请开始说话…");
        } else {
            // 不显示听写对话框
            int ret = recognizer.startListening(recognizerListener);
            // Only a return of 0 brings a toast; any other value shows nothing and leaves the
            // manager idle.
            if (ret == 0) {
                ToastUtils.show(context,context.getString(R.string.text_begin));

            }
        }
    }

    /**
     * 返回结果
     */
    private void deliverResult(){
        // 返回听写结果
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the pieces in insertion order; for example sn 1 "hello" then sn 2 " world" gives
        // "hello world".
        for (String key : resultMap.keySet()) {
            stringBuffer.append(resultMap.get(key));
        }
        String text = stringBuffer.toString();
        // text is never null here, so only the empty string leads to onError.
        if(text != null && text.length()>0){
            if(callBack!=null){
                    callBack.onResult(text);
            }
        }else{
            if(callBack!=null){
                callBack.onError();
            }
        }
    }

    /**
     * 收集识别结果
     * @param recognizerResult 识别结果
     */
    private void collectResult(RecognizerResult recognizerResult){
        if(recognizerResult!=null){
            // Text and sn both come from the same raw JSON string, which is parsed once for each.
            String text = ResultParser.parse(recognizerResult.getResultString());
            String sn = null;
            // 读取json结果中的sn字段
            try {
                JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
                // optString gives "" when sn is absent. If parsing fails, sn stays null and the
                // piece goes under the null key, where a later failure would overwrite it.
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
			resultMap.put(sn, text);
        }
    }



}
