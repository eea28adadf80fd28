/*
 * Static helpers for screen metrics and dp/px conversion, status bar padding, tinting and
 * fullscreen flags, replacing a view's layout params, screenshots of the decor view, and text and
 * action bar measurement. Metrics come from the Context's resources, except in getScreenSize,
 * which asks the Activity's default display. Each layout setter builds a new LayoutParams, so
 * earlier margins, weights or rules on the view are dropped, and the params type must match the
 * view's parent.
 */
package com.braderex.yunapp.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 屏幕工具类.
 */
public class ScreenUtils {

    /**
     * 获取屏幕宽度,单位:px
     */
    public static int getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度,单位:px
     */
    public static int getScreenHeight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕密度
     */
    public static float getScreenDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * dip转像素px
     */
    public static int dpToPx(Context context, float dp){
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating; 10 dp
        // at density 2.75 is 27.5, which gives 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 像素px转dip
     */
    public static int pxToDp(Context context, float px){
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18, which gives 10.
        return (int) (px / scale + 0.5f);
    }

    /**
     * 获取屏幕宽度和高度,单位:px
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the default display through the window manager instead of the resources.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * dip转像素px
     */
    public static int dpToPxInt(Context context  , int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Truncates instead of rounding, so the result can be one pixel less than dpToPx: 10 dp at
        // 2.75 gives 27 here and 28 there.
        return (int) (dp * density);
    }

    /**
     * 主要用于 透明状态栏 后对界面进行适配
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimen by name; if the platform has none, the id is 0 and the
        // method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 透明 状态栏 后对界面的最上层的View进行适配
     * @param viewForPadding  如果是Activity中的最上层View，需要用到该View设置PaddingTop
     * @param colorTint  状态栏着色、设置背景色
     */
    public static void applyStatusBarPadding(Activity activity, View viewForPadding,String colorTint) {
        // Pads the top view by the status bar height so its content starts below a translucent
        // bar, then paints the bar area.
        viewForPadding.setPadding(0, getStatusBarHeight(activity.getBaseContext()), 0, 0);
        addStatusBarTint(activity, colorTint);
    }

    /**
     * 状态栏着色
     */
    public static void addStatusBarTint(Activity activity,String colorTint) {
        int statusBarHeight = getStatusBarHeight(activity);

        // The tint is a plain view as tall as the status bar, added to the content frame; each
        // call adds one more such view.
        View statusBarTintView = new View(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else.
        statusBarTintView.setBackgroundColor(Color.parseColor(colorTint));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(statusBarTintView,params);
    }

    /**
     * 全屏显示(隐藏状态栏)，并允许窗口超出屏幕边界
     */
    public static void setTranslucentStatusBar(Window window, boolean on) {
        // Sets or clears FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS together, so a call with false
        // undoes a call with true.
        if(on) {
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            winParams.flags |= bits;
            window.setAttributes(winParams);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            winParams.flags &= ~bits;
            window.setAttributes(winParams);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Sizes are pixel values, or MATCH_PARENT or WRAP_CONTENT.
     */
    public static void setRelativeLayoutSize(Context context, int winWidth, int winHeigth, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(winWidth, winHeigth));
    }

    public static void setRelativeLayoutRule(Context context, int winWidth, int winHeigth, View view, int verb, int id) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(winWidth, winHeigth);
        // addRule places the view relative to the sibling with that id, as with
        // RelativeLayout.BELOW.
        param.addRule(verb, id);
        view.setLayoutParams(param);
    }
    /**
     * Behaves the same as setRelativeLayoutRule.
     */
    public static void setRelativeLayoutRuleCopy(Context context, int winWidth, int winHeigth, View view, int verb, int id) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(winWidth, winHeigth);
        param.addRule(verb, id);
        view.setLayoutParams(param);
    }

    public static void setRelativeMargins(Context context, View view, int l, int t, int r, int b) {
        // Width is fixed at MATCH_PARENT and height at WRAP_CONTENT; only the margins come from
        // the caller.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(l, t, r, b);
        view.setLayoutParams(lp);
    }

    public static void setFrameMargins(Context context, View view, int l, int t, int r, int b) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(l, t, r, b);
        view.setLayoutParams(lp);
    }

    public static void setFrameLayoutSize(Context context, int winWidth, int winHeigth, View view) {
        view.setLayoutParams(new FrameLayout.LayoutParams(winWidth, winHeigth));
    }

    public static void setLinearLayoutSize(Context context, int winWidth, int winHeigth, View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(winWidth, winHeigth));
    }

    public static void setLinearLayoutSizeCopy(Context context, int winWidth, int winHeigth, View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(winWidth, winHeigth));
    }
    public static Bitmap captureScreen(Activity activity) {

        View view = activity.getWindow().getDecorView();

        // With the cache enabled and built, getDrawingCache returns a bitmap of the whole decor
        // view.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // Crops from the top-left corner to the resource screen size, which must fit inside the
        // cached bitmap or createBitmap throws IllegalArgumentException.
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, getScreenWidth(activity), getScreenHeight(activity));
        view.destroyDrawingCache();

        return croppedBitmap;
    }


    public static Bitmap captureBelowStatusBar(Activity activity) {

        View view = activity.getWindow().getDecorView();

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame equals the status bar height while the bar is
        // shown, and rows above it are cut off; a 1920 px screen with a 63 px bar gives a bitmap
        // 1857 rows tall.
        int statusBarHeight = frame.top;

        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, getScreenWidth(activity), getScreenHeight(activity)-statusBarHeight);
        view.destroyDrawingCache();
        return croppedBitmap;
    }

    public static int measureTextWidth(TextView st,String text) {
        Paint paint = st.getPaint();
        // Uses the TextView's own paint, so its text size and typeface apply; the fractional width
        // is truncated.
        float textWidth = paint.measureText(text);
        return (int) (textWidth);
    }

    /**
     * Like setRelativeMargins, but both dimensions are MATCH_PARENT.
     */
    public static void setFullSizeMargins(Context context, int l, int t, int r, int b, View view) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        lp.setMargins(l, t, r, b);
        view.setLayoutParams(lp);
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize and converts it to pixels for the current metrics; a
        // theme without it gives 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }
}
