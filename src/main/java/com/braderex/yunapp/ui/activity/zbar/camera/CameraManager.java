package com.braderex.yunapp.ui.activity.zbar.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera in portrait, previews into the capture surface and hands single preview
 * frames to a handler for decoding.
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Point cameraResolution = new Point();
    private boolean torchOn = false;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * @throws IOException when the preview surface cannot be attached
     * @throws RuntimeException when the camera is missing or held by another app
     */
    public synchronized void openCamera(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("No camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        if (size != null) {
            cameraResolution = new Point(size.width, size.height);
        }
        camera.startPreview();
    }

    public synchronized void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        torchOn = false;
    }

    /**
     * Preview size in the camera's landscape orientation: x is the width, y the height.
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    /**
     * Sends the next preview frame to handler as message what, with the frame bytes as obj and
     * the frame width and height as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                handler.obtainMessage(what, cameraResolution.x, cameraResolution.y, data).sendToTarget();
            }
        });
    }

    public synchronized void toggleFlashlight() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return;
        }
        torchOn = !torchOn;
        parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
