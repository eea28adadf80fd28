/*
 * Runs a scan loop that handles one frame at a time between the main thread and a worker thread.
 * The constructor starts the worker and asks the camera for a frame, which reaches decodeHandler
 * as MSG_FRAME. decode runs on the worker and posts MSG_DECODED or MSG_FAILED back here. A failure
 * asks for the next frame, and a success stops the loop. quit ends the loop from outside.
 */
package com.braderex.yunapp.ui.activity.zbar.decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dtr.zbar.build.ZBarDecoder;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.yunapp.ui.activity.zbar.camera.CameraManager;

/**
 * Runs on the main thread. Asks the camera for one frame at a time, decodes it on a worker
 * thread inside the scan window, and hands the first code found to the activity.
 */
public class PreviewHandler extends Handler {

    private static final int MSG_FRAME = 1;
    private static final int MSG_DECODED = 2;
    private static final int MSG_FAILED = 3;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Checked in handleMessage; once false, every later result is dropped.
     */
    private boolean running = true;

    public PreviewHandler(CaptureActivity activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("zbar-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_FRAME) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        cameraManager.requestPreviewFrame(decodeHandler, MSG_FRAME);
    }

    /**
     * The frame comes in landscape; it is turned to portrait so the scan window computed by the
     * activity applies to it.
     */
    private void decode(byte[] data, int width, int height) {
        String result = null;
        // Only the first width*height bytes are read, one per pixel, so shorter data or a zero
        // size counts as a failed frame.
        if (data != null && width > 0 && height > 0 && data.length >= width * height) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Turns the frame a quarter turn clockwise: landscape pixel (x, y) goes to row
                    // x, column height-1-y of an image height wide. With width 4 and height 3,
                    // pixel (0, 0) lands at index 2, the top-right corner.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            Rect rect = activity.calculateFramingRect();
            ZBarDecoder decoder = new ZBarDecoder();
            // The window is used only when it is non-empty and fits in the portrait frame. For a
            // 1280x720 preview that means right at most 720 and bottom at most 1280; otherwise the
            // whole frame is decoded.
            if (rect.width() > 0 && rect.height() > 0 && rect.right <= height && rect.bottom <= width) {
                result = decoder.decodeCrop(rotated, height, width, rect.left, rect.top, rect.width(), rect.height());
            } else {
                result = decoder.decodeRaw(rotated, height, width);
            }
        }
        // An empty result is treated as a failed frame, which triggers a request for another one.
        if (result != null && !result.isEmpty()) {
            obtainMessage(MSG_DECODED, result).sendToTarget();
        } else {
            sendEmptyMessage(MSG_FAILED);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running) {
            return;
        }
        if (msg.what == MSG_DECODED) {
            // Cleared before handing off so a result that arrives late cannot be delivered a
            // second time.
            running = false;
            activity.handleDecodeResult((String) msg.obj);
        } else if (msg.what == MSG_FAILED) {
            cameraManager.requestPreviewFrame(decodeHandler, MSG_FRAME);
        }
    }

    public void quit() {
        running = false;
        // Only messages already queued here are removed; a result the worker posts later is
        // dropped by the running check.
        removeMessages(MSG_DECODED);
        removeMessages(MSG_FAILED);
        // Stops the worker's looper, so a frame still queued for it is never decoded.
        decodeThread.quit();
    }
}
