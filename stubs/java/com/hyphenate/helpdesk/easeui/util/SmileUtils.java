package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/** Stand-in for Easemob helpdesk's emoji text (com.hyphenate): the text as given, no emoji images. */
public class SmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
