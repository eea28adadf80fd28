package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc): renders each page of a PDF file
 * with android.graphics.pdf.PdfRenderer into a vertical list that scrolls, and tells the listener
 * which page is at the top. Where the platform has no working PdfRenderer (a LinkageError, as under
 * Robolectric), it shows one blank page for each page object of the file.
 */
public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";

    private final LinearLayout pages;
    private OnPageChangeListener onPageChangeListener;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pages.getChildCount();
    }

    public int getCurrentPage() {
        // Gives 0 both before anything is shown and on page one, since currentPage starts at -1
        // and recycle resets it to -1.
        return Math.max(currentPage, 0);
    }

    public void jumpTo(int page) {
        if (page >= 0 && page < pages.getChildCount()) {
            scrollTo(0, pages.getChildAt(page).getTop());
            pageAtTop();
        }
    }

    public void recycle() {
        pages.removeAllViews();
        currentPage = -1;
    }

    private void show(File file) {
        recycle();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot show " + file, e);
        } catch (LinkageError e) {
            Log.w(TAG, "no PdfRenderer here, showing blank pages of " + file, e);
            blankPages(file, width);
        }
        pageAtTop();
    }

    private void blankPages(File file, int width) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            Matcher m = Pattern.compile("/Type\\s*/Page(?!s)").matcher(text);
            while (m.find()) {
                View page = new View(getContext());
                page.setBackgroundColor(Color.WHITE);
                // With no page size read, blank pages get an A4 height-to-width ratio; for
                // example, 1080 px wide gives 1080 * 297 / 210 = 1527 px.
                pages.addView(page, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width * 297 / 210));
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + file, e);
        }
    }

    private void pageAtTop() {
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            if (child.getTop() <= getScrollY()) {
                page = i;
            }
        }
        if (page != currentPage && pages.getChildCount() > 0) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page, pages.getChildCount());
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pageAtTop();
    }

    /** Collects the settings of one load, as the library's Configurator does. */
    public class Configurator {

        private final File file;
        private OnPageChangeListener pageChangeListener;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * This renders every page on the calling thread before returning, whereas the library
         * loads the document in a background task; defaultPage is applied afterwards through
         * jumpTo, so a page out of range leaves the view at the top.
         */
        public void load() {
            onPageChangeListener = pageChangeListener;
            show(file);
            jumpTo(defaultPage);
        }
    }
}
