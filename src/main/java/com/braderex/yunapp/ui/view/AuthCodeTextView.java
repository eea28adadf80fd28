/*
 * A button-like label that counts down once per second after startCountdown, showing the remaining
 * seconds and then a retry label. A Timer thread posts a message each second to a Handler. The
 * Handler updates the text on the thread that constructed the view. The running flag keeps a
 * second timer from starting while one is active.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.braderex.yunapp.R;

import java.util.Timer;
import java.util.TimerTask;

public class AuthCodeTextView extends TextView {
    private Timer timer;
    private TimerTask timerTask;
    private int totalSeconds = 60;
    /**
     * Counts down from totalSeconds and is reset to it when the count reaches zero.
     */
    private int remainingSeconds = totalSeconds;
    private boolean running = false;

    public AuthCodeTextView(Context context) {
        super(context);
        initView(context);
    }

    public AuthCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AuthCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /** 初始化TextView **/
    private void initView(Context context) {
        setBackgroundResource(R.drawable.shape_solid_app_theme_app_green_corners5);
        setTextColor(context.getResources().getColor(R.color.white));
        setText("发送验证码");
        setLines(1);
        setGravity(Gravity.CENTER);
        // 设置宽度
        float density = context.getResources().getDisplayMetrics().density;
        // Fits the width to the initial label plus 10dp of padding on each side, rounded to
        // pixels; later labels keep this width.
        setWidth((int) getPaint().measureText(getText().toString()) + (int) (10 * density + 0.5f) * 2);
    }


    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Calls made while a countdown is active are ignored, so only one timer runs.
        if (!running) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            // The first tick fires at once, so the full count shows immediately; later ticks
            // follow every second.
            timer.schedule(timerTask, 0, 1000);
            running = true;

            setBackgroundResource(R.drawable.shape_solid_app_theme_app_green_corners5);
        }

    }


    /**
     * True while a countdown timer is active.
     */
    public boolean getIsHandler(){
        return running;
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks show 60 down to 1, and the next tick finds zero: the timer stops, the count
            // resets and running is cleared, so startCountdown works again.
            if (remainingSeconds == 0) {
                timer.cancel();
                remainingSeconds = totalSeconds;
                setText("再次获取");
                running = false;
                setBackgroundResource(R.drawable.shape_solid_app_theme_app_green_corners5);
            } else {
                // The post-decrement shows the current value, then lowers it.
                setText(remainingSeconds-- + "秒");
            }

        }
    };

}
