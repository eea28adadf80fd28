package com.braderex.yunapp.videoplay;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.braderex.yunapp.videoplay.listener.VideoControlListener;

/**
 * The video player of the video screens: the platform VideoView with a bar on top holding back,
 * the title and full screen. A video that fails to play shows a retry text; tapping it hands the
 * position reached to the listener and plays again. The screen passes on its start, stop and
 * destroy.
 */
public class BDVideoView extends FrameLayout {

    private final VideoView videoView;
    private final TextView titleView;
    private final TextView retryView;
    private VideoControlListener listener;
    private String url;
    private int position;
    /** Keeps the position reached while the video plays, once a second: a failed player reads 0. */
    private final Runnable keepPosition = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                position = videoView.getCurrentPosition();
            }
            postDelayed(this, 1000);
        }
    };

    public BDVideoView(Context context) {
        this(context, null);
    }

    public BDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0x99000000);
        TextView back = control(context, "返回");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        titleView = control(context, "");
        TextView full = control(context, "全屏");
        full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFullScreen();
                }
            }
        });
        bar.addView(back);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(full);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        retryView = control(context, "视频播放失败，点击重试");
        retryView.setVisibility(GONE);
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                retryView.setVisibility(GONE);
                if (listener != null) {
                    listener.onRetry(position);
                }
                play(url, titleView.getText().toString());
            }
        });
        addView(retryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        videoView.setOnErrorListener((mp, what, extra) -> {
            retryView.setVisibility(VISIBLE);
            return true;
        });
    }

    private static TextView control(Context context, String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setPadding(24, 24, 24, 24);
        return t;
    }

    public void setOnVideoControlListener(VideoControlListener listener) {
        this.listener = listener;
    }

    /** Shows the title and starts the video at the address (a missing address shows the retry text). */
    public void play(String url, String title) {
        this.url = url;
        titleView.setText(title == null ? "" : title);
        if (url == null || url.isEmpty()) {
            retryView.setVisibility(VISIBLE);
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        if (position > 0) {
            videoView.seekTo(position);
        }
        videoView.start();
    }

    public void onStart() {
        if (url != null && !url.isEmpty() && !videoView.isPlaying()) {
            videoView.seekTo(position);
            videoView.start();
        }
        post(keepPosition);
    }

    public void onStop() {
        removeCallbacks(keepPosition);
        if (videoView.isPlaying()) {
            position = videoView.getCurrentPosition();
        }
        videoView.pause();
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }

    /** The player has nothing of its own to close on back, so the screen decides. */
    public boolean handleBackPressed() {
        return false;
    }
}
