package com.iflytek.cloud;

/** Stand-in for iFlytek speech's recognition result (com.iflytek.cloud): the result text as given. */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
