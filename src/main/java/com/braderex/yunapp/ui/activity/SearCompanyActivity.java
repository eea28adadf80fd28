/*
 * Hosts one company search results page in a ViewPager and feeds it keywords that come from typed
 * input or from iFlytek voice recognition. initViews reads the intent extras to pick the first
 * keyword and how the search box is filled, then wires the input filter, the key and click
 * listeners, and the speech objects. initData hands the current searchKey to the single fragment.
 * Every later search, typed or spoken, is saved to search history as type 1 and posted as a
 * LabelHolder event on the default EventBus; the fragment itself is not rebuilt. Voice segments
 * build up in resultMap, which onClick clears before each session.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.TabPagerAdapter;
import com.braderex.common.db.IQueryCallback;
import com.braderex.common.db.SearchHistoryDb;
import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.model.LabelHolder;
import com.braderex.yunapp.speech.util.ResultParser;
import com.braderex.yunapp.ui.fragment.SearCompanyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the fragment's IAddRadarResult callback so a successful outcome in the fragment
 * becomes this activity's result code.
 */
public class SearCompanyActivity extends BaseActivity implements View.OnClickListener, SearCompanyFragment.IAddRadarResult {



    @BindView(R.id.yun_search_view)
    EditText mSearchView;

    @BindView(R.id.img_searchtext_delete)
    ImageView imgSearchtextDelete;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.right_filter_text)
    TextView rightFilterText;

    @BindView(R.id.voice)
    ImageView voice;
    private List<Fragment> fragments;
    private String[] titles;
    /**
     * Placeholder keyword; when fromType is 0 and the key equals it, the search box is left empty
     * instead of showing it.
     */
    private String searchKey = "示例商城";
    private SpeechRecognizer speechRecognizer;
    private RecognizerDialog recognizerDialog;
    private SharedPreferences preferences;
    /**
     * Insertion-ordered map of recognition segments keyed by their "sn" value, so joining the
     * values gives the text in arrival order.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<String, String>();
    /**
     * Refreshed from preferences by configSpeechParams before each voice session; it picks the
     * translation handling in the dialog listener and the extra hint in onError.
     */
    private boolean translateEnabled = false;
    int listenResult = 0;
    /**
     * Replaced by the "type" extra in initViews.
     */
    private String searchType = "2";
    /**
     * Chooses how the search box is prefilled; see the branches in initViews.
     */
    private int fromType = 0;
    /**
     * Passed to the recognizer as "engine_type" on every configSpeechParams call.
     */
    private String engineType = "cloud";

    @Override
    public void initViews() {
        //取intent
        Intent intent = this.getIntent();
        // A "key" extra overrides "searchKey" and is written to history at once, because it counts
        // as a search made on arrival.
        String key = getIntent().getStringExtra("key");
        searchType = getIntent().getStringExtra("type");

        if (intent != null) {
            searchKey = intent.getStringExtra("searchKey");
            if (key != null) {
                searchKey = key;
                saveSearchHistory(searchKey, 1);
            }
            fromType = intent.getIntExtra("fromType", 0);
            // Case 0 shows the key unless it is the placeholder. Cases 1, 2 and 3 start empty, and
            // case 2 also opens the soft keyboard. Any other value leaves the field untouched.
            if (fromType == 0) {
                if (searchKey.equals("示例商城")) {
                    mSearchView.setText("");
                } else {
                    mSearchView.setText(searchKey);
                }
            } else if (fromType == 1) {
                mSearchView.setText("");
            } else if (fromType == 2) {
                mSearchView.setText("");
                NumberUtils.showSoftKeyboard(this, mSearchView);
            } else if (fromType == 3) {
                mSearchView.setText("");
            }
            // Moves the cursor to the end of whatever text was set.
            mSearchView.setSelection(mSearchView.getText().length());
        }
        // Drops an inserted chunk only when it is exactly one space or one newline; returning ""
        // discards it and returning null keeps the source. For example, typing "a b" key by key
        // gives "ab", while pasting "a b" keeps the space.
        InputFilter filter = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }

        };
        // setFilters replaces any filters the layout already set on this field.
        mSearchView.setFilters(new InputFilter[]{filter});


        mSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP makes one Enter press run one search instead of two
                // (down and up).
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                            String str = mSearchView.getText().toString();
                            mSearchView.setSelection(str.length());
                            // Empty text shows a prompt and returns true, which consumes the key
                            // so nothing further happens.
                            if (StringUtils.isEmpty(str)) {
                                ToastUtils.show(SearCompanyActivity.this.getApplicationContext(), "请输入搜索关键字");
                                return true;
                            }
                            searchKey = str;
                            NumberUtils.hideSoftKeyboard(SearCompanyActivity.this, mSearchView);
                            //保存
                            saveSearchHistory(str, 1);
                            // Observers of LabelHolder on the default bus receive the new keyword;
                            // the pager and fragment are reused.
                            EventBus.getDefault().post(new LabelHolder(str));

                        }
                        break;
                }
                // Returning false lets the EditText still run its normal handling of the key.
                return false;
            }
        });
        rightFilterText.setOnClickListener(this);
        //科大讯飞
        // 初始化识别对象
        speechRecognizer = SpeechRecognizer.createRecognizer(SearCompanyActivity.this, initListener);
        // 初始化听写Dialog,如果只使用有UI听写功能,无需创建SpeechRecognizer
        recognizerDialog = new RecognizerDialog(SearCompanyActivity.this, initListener);
        // Private preference file holding the voice settings that onClick and configSpeechParams
        // read.
        preferences = getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);
        voice.setOnClickListener(this);

    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "jiejuefangansousuo");
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", searchKey);
        titles = new String[]{""};
        SearCompanyFragment searCompanyFragment = SearCompanyFragment.newInstance(bundle);
        fragments.add(searCompanyFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(fragments, Arrays.asList(titles), getSupportFragmentManager());
        viewpager.setAdapter(adapter);
    }


    //科大讯飞回调
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Only a non-success init code is reported, with the code appended to the toast.
            if (code != ErrorCode.SUCCESS) {
                showToast("初始化失败，错误码：" + code);
            }
        }
    };
    /**
     * 听写监听器。
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            ToastUtils.show(getApplicationContext(), "开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            // With translation on, error code 14002 gets an extra line asking the user to check
            // that translation is enabled.
            if (translateEnabled && error.getErrorCode() == 14002) {
                ToastUtils.show(getApplicationContext(), error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else {
                ToastUtils.show(getApplicationContext(), error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            ToastUtils.show(getApplicationContext(), "结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every result callback, partial or last, goes through the same merge, so the search
            // text grows as segments arrive.
            handleVoiceResult(results);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.e("TAG", "当前正在说话，音量大小:" + volume);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };
    private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {

        // Dialog path: with translation on, results only go to showTranslateResult and no search
        // is started.
        public void onResult(RecognizerResult results, boolean isLast) {
            if (translateEnabled) {
                showTranslateResult(results);
            } else {
                handleVoiceResult(results);
            }
            // Replaces the text of the dialog view tagged "errtxt" after every result, using a
            // lookup by tag in the dialog's decor view.
            TextView errtxt = (TextView) recognizerDialog.getWindow().getDecorView().findViewWithTag("errtxt");
            errtxt.setText("您好像没有说话哦...");


        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            if (translateEnabled && error.getErrorCode() == 14002) {
            }

            TextView errtxt = (TextView) recognizerDialog.getWindow().getDecorView().findViewWithTag("errtxt");
            errtxt.setText("您好像没有说话哦...");
        }

    };

    private void showToast(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }


    private void showTranslateResult(RecognizerResult results) {
        // Both the "dst" and "src" fields must be non-empty; otherwise a failure toast is shown
        // and nothing else happens.
        String trans = ResultParser.extractField(results.getResultString(), "dst");
        String ori = ResultParser.extractField(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(ori)) {
            showToast("解析结果失败，请确认是否已开通翻译功能。");
        }
    }

    /**
     * Parses the segment text and its "sn" key, stores the text in resultMap, and joins all stored
     * values in order. For example, segment sn 1 "north" and then sn 2 "wind" give "northwind". If
     * the JSON fails to parse, sn stays null and the text is stored under the null key.
     */
    private void handleVoiceResult(RecognizerResult results) {
        String text = ResultParser.parseText(results.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A repeated sn replaces the earlier text for that segment instead of appending to it.
        resultMap.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
        String str = resultBuffer.toString();
        // Any non-empty joined text becomes searchKey, is saved as history type 1 with the current
        // epoch millis, hides the keyboard and is posted. This runs on every segment, so one
        // utterance can post several growing keywords.
        if (null != str && str.length() > 0) {
            searchKey = str;
            SearchHistory history = new SearchHistory();
            history.setName(str);
            history.setSearch_time(new Date().getTime());
            history.setType(1);
            SearchHistoryDb.saveHistory(this.getApplicationContext(), history, new IQueryCallback() {
                @Override
                public void onSuccess(Object obj) {
                    Integer i = (Integer) obj;
                }

                @Override
                public void onError(String e) {

                }
            });
            NumberUtils.hideSoftKeyboard(this, mSearchView);
            EventBus.getDefault().post(new LabelHolder(str));
        }

    }


    @Override
    protected void onDestroy() {
        // Cancels any session in progress and then releases the recognizer before the base
        // teardown runs.
        if (null != speechRecognizer) {
            // 退出时释放连接
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_searcompany;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_filter_text:
                finish();
                break;
            case R.id.voice:
                FlowerCollector.onEvent(SearCompanyActivity.this, "voice");
                // Clears the segments of the last session so a new utterance does not append to
                // the old text.
                resultMap.clear();
                // 设置参数
                configSpeechParams();
                // The dialog UI is the default; the bare recognizer is used only when this
                // preference is stored as false.
                boolean isShowDialog = preferences.getBoolean(SearCompanyActivity.this.getString(R.string.pref_key_iat_show), true);
                if (isShowDialog) {
                    // 显示听写对话框
                    recognizerDialog.setListener(dialogListener);
                    recognizerDialog.show();
                    // Blanks the dialog's view tagged "textlink" and gives it a click listener
                    // that does nothing.
                    TextView txt = (TextView) recognizerDialog.getWindow().getDecorView().findViewWithTag("textlink");
                    txt.setText("");
                    txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    showToast("请开始说话…");
                } else {
                    // 不显示听写对话框
                    listenResult = speechRecognizer.startListening(recognizerListener);
                    if (listenResult == ErrorCode.SUCCESS) {
                        showToast(getString(R.string.text_begin));
                    }
                }
                break;

        }

    }

    public void configSpeechParams() {
        // Passing null for "params" resets parameters left from earlier sessions before this
        // session's values are set.
        speechRecognizer.setParameter("params", null);
        speechRecognizer.setParameter("engine_type", engineType);

        // 设置听写结果格式为json
        speechRecognizer.setParameter("result_type", "json");

        translateEnabled = preferences.getBoolean(getString(R.string.pref_key_translate), false);

        if (translateEnabled) {
            speechRecognizer.setParameter("asr_sch", "1");
            speechRecognizer.setParameter("addcap", "translate");
            speechRecognizer.setParameter("trssrc", "its");
        }

        // "en_us" selects English with no accent. Any other stored value, with "mandarin" as the
        // default, is sent as the accent under zh_cn. The translation direction follows the
        // language: en to cn, or cn to en.
        String lag = preferences.getString("iat_language_preference",
                "mandarin");

        if (lag.equals("en_us")) {
            // 设置语言
            speechRecognizer.setParameter("language", "en_us");
            speechRecognizer.setParameter("accent", null);

            if (translateEnabled) {
                speechRecognizer.setParameter("orilang", "en");
                speechRecognizer.setParameter("translang", "cn");
            }
        } else {
            // 设置语言
            speechRecognizer.setParameter("language", "zh_cn");
            // 设置语言区域
            speechRecognizer.setParameter("accent", lag);

            if (translateEnabled) {
                speechRecognizer.setParameter("orilang", "cn");
                speechRecognizer.setParameter("translang", "en");
            }
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        speechRecognizer.setParameter("vad_bos", preferences.getString("iat_vadbos_preference", "7000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        speechRecognizer.setParameter("vad_eos", preferences.getString("iat_vadeos_preference", "2000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter("asr_ptt", preferences.getString("iat_punc_preference", "0"));

    }

    @Override
    public void onResult(Boolean resultOK) {
        if (resultOK) {
            setResult(3);
        }

    }

    /**
     * Builds a history record from the text, the current epoch millis and the given type, then
     * saves it; both callbacks ignore the outcome.
     */
    private void saveSearchHistory(String str, int type) {
        SearchHistory history = new SearchHistory();
        history.setName(str);
        history.setSearch_time(new Date().getTime());
        history.setType(type);


        SearchHistoryDb.saveHistory(this.getApplicationContext(), history, new IQueryCallback() {
            @Override
            public void onSuccess(Object obj) {
                Integer i = (Integer) obj;
            }

            @Override
            public void onError(String e) {

            }
        });
    }

}
