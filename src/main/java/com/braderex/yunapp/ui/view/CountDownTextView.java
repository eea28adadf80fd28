package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows the time left until an end time (天 时 分 秒), a second at a time, and tells the listener
 * when it is over.
 */
public class CountDownTextView extends AppCompatTextView {
    public interface IOnCompleted {
        void onCompleted();
    }

    private IOnCompleted listener;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(IOnCompleted listener) {
        this.listener = listener;
    }

    /** Counts down the given milliseconds. */
    public void start(long millis) {
        cancel();
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                long s = left / 1000;
                setText(String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                setText("已结束");
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }
}
