/*
 * Receives the tapped dialog view so the caller can branch on its id.
 */
package com.braderex.yunapp.ui.dialog.patentrenew;

import android.view.View;

public interface CustomDialogListener {
    //注意这里是要带参数的
    void OnClick(View view);
}
