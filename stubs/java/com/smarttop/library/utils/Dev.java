package com.smarttop.library.utils;

import android.content.Context;

/** Stand-in for the smarttop address selector's size helper (com.smarttop.library). */
public class Dev {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
