package com.github.barteksc.pdfviewer.listener;

/** Stand-in for AndroidPdfViewer's page change listener (com.github.barteksc); page is zero-based. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
