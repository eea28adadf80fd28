/*
 * Plays one video from the URL and title passed as intent extras. initViews reads the extras, sets
 * the window to translucent and full screen, wires the player's back and full-screen buttons, and
 * starts playback at once. onConfigurationChanged sets the full-screen flag from the orientation,
 * and lifecycle calls are forwarded to the player. In landscape, back returns to portrait before
 * it can close the screen.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.videoplay.BDVideoView;
import com.braderex.yunapp.videoplay.util.VideoScreenHelper;
import com.braderex.yunapp.videoplay.listener.VideoControlListener;

public class TecVideoPlayActivity extends BaseActivity {
    private String videoUrl;
    private String videoImg;
    private String videoTitle;
    private Intent intent;
    @BindView(R.id.videoView)
    public BDVideoView videoView;


    @Override
    public void initViews() {
        intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra("videoUrl");
            videoImg = intent.getStringExtra("videoImg");
            videoTitle = intent.getStringExtra("videoTitle");
        }
        // The full-screen flag is OR-ed into the existing attributes, so the other window flags
        // are kept.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
        videoView.setOnVideoControlListener(new VideoControlListener() {
            @Override
            public void onRetry(int p) {

            }

            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onFullScreen() {
                VideoScreenHelper.toggleScreenOrientation(TecVideoPlayActivity.this);
            }
        });
        videoView.play(videoUrl, videoTitle);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait leaves full screen and landscape enters it. Any other orientation value leaves
        // the flags as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) videoView.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (videoView != null) videoView.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) videoView.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In landscape the player gets the first chance to handle back. If it does not, the screen
        // rotates to portrait instead of closing, and a back press in portrait then finishes the
        // activity.
        if (!VideoScreenHelper.isPortrait((Context) this)) {
            if (!videoView.handleBackPressed()) {
                VideoScreenHelper.toggleScreenOrientation(this);
            }
        } else {
            super.onBackPressed();
        }
    }

}
