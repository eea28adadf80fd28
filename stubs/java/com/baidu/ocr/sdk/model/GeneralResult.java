package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Baidu OCR's general recognition result (com.baidu.ocr): the recognised lines. */
public class GeneralResult {
    private final List<WordSimple> wordList = new ArrayList<>();

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
