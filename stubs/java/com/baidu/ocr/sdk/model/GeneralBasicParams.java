package com.baidu.ocr.sdk.model;

import java.io.File;

/** Stand-in for Baidu OCR's general recognition request (com.baidu.ocr): the image and its options. */
public class GeneralBasicParams {
    private File imageFile;
    private boolean detectDirection;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }
}
