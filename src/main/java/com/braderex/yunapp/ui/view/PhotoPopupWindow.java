/*
 * Bottom popup menu with album, camera and cancel rows built in code. Album and camera rows, told
 * apart by their ids, go to the caller's listener, while cancel only dismisses. Showing via
 * showAtLocation dims the host window to 60% alpha, and the dismiss listener sets it back to full.
 */
package com.braderex.yunapp.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braderex.yunapp.R;

/**
 * The bottom menu to pick a picture: 从相册选择 (popup_upload_album), 拍照 (popup_upload_photo) and
 * 取消 (popup_upload_cancel). The first two go to the given listener; the screen behind is dimmed
 * while the menu is open.
 */
public class PhotoPopupWindow extends PopupWindow {
    /**
     * The host activity's window, whose alpha is lowered while the menu shows; null skips dimming.
     */
    private final Window window;

    public PhotoPopupWindow(Activity activity, Window window, int animationStyle, View.OnClickListener listener) {
        super(activity);
        this.window = window;
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        // Both rows share the caller's listener, so it must check the view id to tell album from
        // camera.
        menu.addView(item(activity, R.id.popup_upload_album, "从相册选择", listener, density));
        menu.addView(item(activity, R.id.popup_upload_photo, "拍照", listener, density));
        View gap = new View(activity);
        gap.setBackgroundColor(0xFFF0F0F0);
        // An 8 dp grey strip separates the cancel row from the two actions.
        menu.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (8 * density)));
        menu.addView(item(activity, R.id.popup_upload_cancel, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, density));
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a non-null background, so a back press or a touch
        // outside dismisses the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(animationStyle);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal by any route, whether cancel, an outside touch or the back key,
                // restores full window alpha.
                dim(1f);
            }
        });
    }

    private static TextView item(Activity activity, int id, String text, View.OnClickListener listener, float density) {
        TextView view = new TextView(activity);
        view.setId(id);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(listener);
        // Each row is 50 dp tall and spans the full width.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        return view;
    }

    private void dim(float alpha) {
        if (window != null) {
            // Changing the window attributes' alpha fades the whole window behind the popup.
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing, so the fade and the popup appear together.
        dim(0.6f);
        super.showAtLocation(parent, gravity, x, y);
    }
}
