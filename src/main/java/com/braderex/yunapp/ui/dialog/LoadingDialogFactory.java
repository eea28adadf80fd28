/*
 * Builds a non-cancelable loading dialog whose content is the animated GIF from the update-loading
 * layout. With a null context it returns null, so callers must check the result before showing it.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braderex.yunapp.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LoadingDialogFactory {

    public static Dialog create(Context context)
    {
        Dialog dialog = null;
        if(context != null)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_loading, null);
            LinearLayout layout =(LinearLayout) view.findViewById(R.id.dialog_view);

            GifImageView iv = (GifImageView) view.findViewById(R.id.pb_load);
            // The cast expects the layout to give this view a GifDrawable. The animation starts
            // here, before the dialog itself is created.
            GifDrawable drawable = (GifDrawable) iv.getDrawable();
            drawable.start();

            dialog = new Dialog(context, R.style.loading_dialog);
            // Back cannot close the dialog, so the caller must dismiss it.
            dialog.setCancelable(false);
            dialog.setContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        return dialog;
    }
}
