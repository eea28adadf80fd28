/*
 * Shows a downloaded file's name and size and, on a tap, opens it with another app on the device.
 * init creates a single full-size label once, and displayFile calls it, so it works even without a
 * prior init. openExternally builds a view intent with a MIME type guessed from the extension and
 * starts it only if some activity can handle it. onStopDisplay clears the shown file, and release
 * also drops the label.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

/**
 * Shows a downloaded document. Without an in-app document engine it names the file and offers to
 * open it in an app of the device on a tap.
 */
public class SuperFileView extends FrameLayout {
    private TextView label;
    /**
     * The file last passed to displayFile, read when the label is tapped; null after
     * onStopDisplay.
     */
    private File file;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        // The null check makes repeat calls harmless and lets displayFile recreate the label after
        // release.
        if (label == null) {
            label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xFF333333);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    openExternally();
                }
            });
        }
    }

    public void displayFile(File file) {
        init();
        this.file = file;
        if (file == null || !file.exists()) {
            label.setText("文件不存在");
            return;
        }
        // Size is whole kilobytes by integer division, so 1500 bytes shows as 1KB and files under
        // 1024 bytes as 0KB.
        label.setText(file.getName() + "\n(" + file.length() / 1024 + "KB)\n点击用其他应用打开");
    }

    private void openExternally() {
        if (file == null || !file.exists()) {
            return;
        }
        String name = file.getName();
        // Extension after the last dot, lower-cased, so "Report.PDF" gives "pdf"; no dot gives an
        // empty extension and a null MIME type.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Uri uri;
        try {
            // The authority is the package name plus ".fileprovider"; when that provider does not
            // cover the file, getUriForFile throws IllegalArgumentException and a plain file Uri
            // is used.
            uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting only when an activity resolves avoids ActivityNotFoundException on devices with
        // no matching app.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }

    public void onStopDisplay() {
        file = null;
        if (label != null) {
            label.setText("");
        }
    }

    public void release() {
        onStopDisplay();
        removeAllViews();
        label = null;
    }
}
