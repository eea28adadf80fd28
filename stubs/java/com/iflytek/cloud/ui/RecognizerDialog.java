package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

/**
 * Stand-in for iFlytek speech's listening dialog (com.iflytek.cloud). It shows a hint line (tag
 * "textlink") and an error line (tag "errtxt"); with no speech engine, each showing reports that
 * no speech was heard.
 */
public class RecognizerDialog extends Dialog {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, final InitListener initListener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        TextView link = new TextView(context);
        link.setTag("textlink");
        TextView err = new TextView(context);
        err.setTag("errtxt");
        err.setText("请开始说话…");
        content.addView(link);
        content.addView(err);
        setContentView(content);
        if (initListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike iFlytek's dialog, which loads a speech engine, this stub always
                    // reports success with nothing loaded.
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Unlike iFlytek's dialog, this stub never listens to the microphone and reports this
        // error right after showing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && isShowing()) {
                    listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
                }
            }
        });
    }
}
