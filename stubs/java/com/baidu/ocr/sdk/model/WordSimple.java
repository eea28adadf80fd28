package com.baidu.ocr.sdk.model;

/** Stand-in for Baidu OCR's recognised line (com.baidu.ocr). */
public class WordSimple {
    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
