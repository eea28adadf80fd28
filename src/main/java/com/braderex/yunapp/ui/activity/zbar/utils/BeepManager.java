package com.braderex.yunapp.ui.activity.zbar.utils;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Short beep when a code is read; the result is handled once the beep is over (getDelay).
 */
public class BeepManager {

    private static final int BEEP_MS = 150;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public synchronized void playBeep() {
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
        } catch (RuntimeException e) {
            // No audio output available: the scan goes on without a sound.
            toneGenerator = null;
        }
    }

    /**
     * Milliseconds to wait before acting on the result, so the beep is heard first.
     */
    public long getDelay() {
        return BEEP_MS + 50;
    }

    public synchronized void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
