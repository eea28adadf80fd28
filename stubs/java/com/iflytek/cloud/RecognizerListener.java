package com.iflytek.cloud;

import android.os.Bundle;

/** Stand-in for iFlytek speech's recognizer listener (com.iflytek.cloud). */
public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
