/*
 * A TextView that shows an original text together with a revision of it. setInitString stores the
 * original followed by a newline. setModifyString appends a revision after the original, strikes
 * through the original and colours it orange, and shows the revision in blue on grey. It also
 * tracks whether a revision is currently shown. initLength marks where the original ends: while a
 * revision is shown, the getters return the text after that point, and otherwise the whole text.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;

public class TextViewHeTong extends AppCompatTextView {
    /**
     * Counts the original only, without the appended newline, and stays 0 until setInitString
     * receives non-empty text.
     */
    private int initLength = 0;// 初始字符串长度
    private boolean modifyMode = false;

    public TextViewHeTong(Context context) {
        super(context);
    }

    public TextViewHeTong(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewHeTong(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * @param str 初始化输入原始数据
     */
    public void setInitString(String str) {
        // Null or empty input is ignored, leaving the current text and initLength unchanged.
        if (!TextUtils.isEmpty(str)) {
            setText(str + "\n");
            initLength = str.length();
        }
    }

    public String getContentStr() {
        String str = this.getText().toString();
        if (modifyMode) {
            // With original "abc" and revision "x", the text is "abc\nx", so this returns "\nx".
            return str.substring(initLength, str.length());
        } else {
            return str;
        }
    }


    /**
     * @param str 修改内容 该函数逻辑判断在正常输入模式与修改模式间切换 不需在外部再次判断
     */
    public void setModifyString(String str) {
        if (str != null) {
            String oldString = this.getText().toString();
            // Empty or lone-newline input leaves modify mode and sets the current text again as a
            // plain string, which drops the spans; in modify mode the revision is dropped too and
            // the original text with its newline is kept.
            if (TextUtils.isEmpty(str) || "\n".equals(str) || "".equals(str)) {
                if (modifyMode) {
                    oldString = oldString.substring(0, initLength) + (initLength > 0 ? "\n" : "");
                }
                modifyMode = false;
                this.setText("");
                this.setText(oldString);
            } else {
                if (modifyMode) {
                    // substring(0, initLength) stops before the newline. With original "abc", a
                    // first revision "x" gives "abc\nx", while a second revision "y" gives "abcy".
                    oldString = oldString.substring(0, initLength) + str;
                } else {
                    oldString = oldString + str;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(oldString);
                // INCLUSIVE_INCLUSIVE lets text inserted at either edge of the original take the
                // strikethrough; the colour spans are exclusive at both ends.
                builder.setSpan(new StrikethroughSpan(), 0, initLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//划线设置
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9400")), 0, initLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景字体颜色设置
                // Spans the revision from the end of the original to the end of the text,
                // including the newline on a first revision.
                int modifyLenght = oldString.length();
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4F89F5")), initLength, modifyLenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色设置
                builder.setSpan(new BackgroundColorSpan(Color.parseColor("#f2f2f2")), initLength, modifyLenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//背景设置
                this.setText("");
                this.setText(builder);
                modifyMode = true;
            }
        }
    }

    public boolean isModifying() {
        return modifyMode;
    }

    /**
     * 获得修改的内容
     *
     * @return
     */
    public String getModifyStr() {
        String str = this.getText().toString();
        if (modifyMode) {
            return str.substring(initLength, str.length());
        } else {
            return str;
        }
    }
}
