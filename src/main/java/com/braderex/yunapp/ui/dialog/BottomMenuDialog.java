/*
 * Builds a bottom sheet menu inflated from dialog_bottom_menu: an optional title, a stack of text
 * items separated by thin lines, and a cancel button. The Builder setters only record values in a
 * BottomMenuParams object, and nothing is created until build. Build makes the dialog, styles its
 * window, adds one TextView per item in insertion order and wires the cancel button. The context
 * given to the Builder constructor is used by build and by the resource-id setters, which resolve
 * their strings immediately.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuDialog extends Dialog {

    public static class Builder
    {
        /**
         * Build applies this to both touch-outside and back-key cancellation; it defaults to true.
         */
        private boolean cancelable = true;
        /**
         * Build uses this to choose between the shadowed and the no-shadow dialog theme.
         */
        private boolean shadow = true;
        /**
         * Holds everything build reads. Items keep the order in which addItem was called, and a
         * second build reuses the same list, so items added in between are appended to the earlier
         * ones.
         */
        private final BottomMenuParams params = new BottomMenuParams();

        public Builder(Context context)
        {
            params.context = context;
        }

        public Builder setCancelable(boolean flag)
        {
            this.cancelable = flag;
            return this;
        }

        public Builder setShadow(boolean shadow)
        {
            this.shadow = shadow;
            return this;
        }

        public Builder setTitle(String title)
        {
            params.title = title;
            return this;
        }

        public Builder addItem(String item, View.OnClickListener listener)
        {
            MenuItem menuItem = new MenuItem(item, listener);
            params.items.add(menuItem);
            return this;
        }

        public Builder addItemRes(int resId, View.OnClickListener listener)
        {
            // Resolves the string resource at once through the Builder's context, then adds the
            // item exactly as addItem does.
            return addItem(this.params.context.getString(resId), listener);
        }

        /**
         * A listener set here replaces the default dismiss action of the cancel button, so it has
         * to dismiss the dialog itself if that is wanted.
         */
        public Builder setCancelListener(View.OnClickListener listener)
        {
            params.cancelListener = listener;
            return this;
        }

        public Builder setCancelTextRes(int resId)
        {
            params.cancelText = params.context.getString(resId);
            return this;
        }

        public Builder setCancelText(String text)
        {
            params.cancelText = text;
            return this;
        }

        /**
         * Each call creates a new dialog from the current params. The window gets full width,
         * wrap-content height, bottom gravity, a rising animation and no decor padding, so the
         * menu reaches the screen edges.
         */
        public BottomMenuDialog build()
        {
            final BottomMenuDialog dialog = new BottomMenuDialog(params.context, shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            Window win = dialog.getWindow();
            win.setWindowAnimations(R.style.Animation_Bottom_Rising);
            win.getDecorView().setPadding(0, 0, 0, 0);
            android.view.WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM);
            View view = LayoutInflater.from(params.context).inflate(R.layout.dialog_bottom_menu, null);
            TextView cancelView = (TextView)view.findViewById(R.id.btn_cancel);
            ViewGroup layout = (ViewGroup)view.findViewById(R.id.lay_container);
            // -2 is WRAP_CONTENT, so each title and item row is full width and as tall as its text
            // plus padding; separator lines are a fixed 1 pixel high.
            android.view.ViewGroup.LayoutParams mLpContent = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, -2);
            android.view.ViewGroup.LayoutParams mlpLineParams = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1);
            float density = params.context.getResources().getDisplayMetrics().density;
            // The density is rounded to whole pixels before it is multiplied by 18. For example,
            // density 2.75 gives (int)3.25 = 3, so vSpace is 54 px, and density 1.5 gives 2, so
            // vSpace is 36 px.
            int vSpace = (int)(1F * density + 0.5F) * 18;
            boolean hasTitle = false;
            // A null or empty title adds neither a title row nor the line below it.
            if(!TextUtils.isEmpty(params.title))
                hasTitle = true;
            if(hasTitle)
            {
                TextView title = new TextView(params.context);
                title.setLayoutParams(mLpContent);
                title.setGravity(Gravity.CENTER);
                title.setTextColor(params.context.getResources().getColor(R.color.tec_pro_title_files_item));
                title.setText(params.title);
                title.setTextSize(15F);
                title.setPadding(0, vSpace, 0, vSpace);
                title.setBackgroundResource(R.color.white);
                layout.addView(title);
                View line0 = new View(params.context);
                line0.setLayoutParams(mlpLineParams);
                line0.setBackgroundColor(0xffced2d6);
                layout.addView(line0);
            }
            for(int i=0; i<params.items.size(); i++)
            {
                MenuItem menuItem = params.items.get(i);
                TextView text = new TextView(params.context);
                text.setLayoutParams(mLpContent);
                int bgResId = R.drawable.common_dialog_selection_selector_center;
                // The background depends on position. With several items, the first gets the top
                // shape unless a title sits above it, the last gets the bottom shape and the rest
                // get the center shape; a single item gets the menu shape. For example, three
                // items with no title get top, center and bottom.
                if(params.items.size() > 1)
                {
                    if(i == 0)
                    {
                        if(hasTitle)
                            bgResId = R.drawable.common_dialog_selection_selector_center;
                        else
                            bgResId = R.drawable.common_dialog_selection_selector_top;
                    } else
                    if(i == params.items.size() - 1)
                        bgResId = R.drawable.common_dialog_selection_selector_bottom;
                } else
                if(params.items.size() == 1)
                    bgResId = R.drawable.common_dialog_selection_selector_menu;
                text.setBackgroundResource(bgResId);
                text.setPadding(0, vSpace, 0, vSpace);
                text.setGravity(Gravity.CENTER);
                text.setText(menuItem.text);
                text.setTextColor(params.context.getResources().getColor(R.color.tec_pro_title_files_item));
                text.setTextSize(15F);
                // Item listeners do not dismiss the dialog; only the default cancel handler does,
                // so an item's listener must close the dialog if that is needed.
                text.setOnClickListener(menuItem.listener);
                layout.addView(text);
                // Separators go only between items, so n items add n-1 lines.
                if(i != params.items.size() - 1)
                {
                    View line1 = new View(params.context);
                    line1.setLayoutParams(mlpLineParams);
                    line1.setBackgroundColor(0xffced2d6);
                    layout.addView(line1);
                }
            }
            // Without a cancel text, the button keeps the text from the layout.
            if(!TextUtils.isEmpty(params.cancelText))
                cancelView.setText(params.cancelText);
            if(params.cancelListener != null)
            {
                cancelView.setOnClickListener(params.cancelListener);
            } else
            {
                cancelView.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view)
                    {
                        dialog.dismiss();
                    }
                });
            }
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(cancelable); //如果为true的话，点击外部会取消弹窗,反之点击外部无法取消弹窗
            dialog.setCancelable(cancelable); //如果为true的话 ，Back键 会取消弹窗
            return dialog;
        }
    }

    /**
     * Pairs a row's label with the click listener that build attaches to it.
     */
    private static class MenuItem
    {
        public String text;
        public View.OnClickListener listener;

        public MenuItem(String text, View.OnClickListener listener)
        {
            this.text = text;
            this.listener = listener;
        }
    }

    /**
     * A plain holder that Builder fills and build reads; the items list is created once here and
     * never replaced.
     */
    public static class BottomMenuParams
    {
        private Context context;
        private String cancelText;
        private final List<MenuItem> items;
        private View.OnClickListener cancelListener;
        private String title;

        public BottomMenuParams()
        {
            items = new ArrayList<MenuItem>();
        }
    }


    /**
     * Builder.build calls this with the theme chosen from the shadow flag.
     */
    public BottomMenuDialog(Context context, int theme)
    {
        super(context, theme);
    }
}
