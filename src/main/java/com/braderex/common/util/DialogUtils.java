/*
 * Builds prompt dialogs from a layout. The Builder collects text, buttons and the layout id.
 * create() inflates the layout, then fills or hides the title, message and two buttons, which it
 * finds by id. A view that is missing or is not a TextView is skipped, so any layout with some of
 * these ids can be used.
 */
package com.braderex.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;

/**
 * A prompt dialog on a layout holding title_dialog, message (or edit_my_email_txt, as in
 * dialog_custom_normal), dialog_confirm_btn and dialog_cancel_btn. A button without text or
 * listener is hidden.
 */
public class DialogUtils extends Dialog {

    public DialogUtils(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Starts true, so by default the back key or a tap outside closes the dialog.
         */
        private boolean cancelable = true;
        private int layoutId = R.layout.dialog_custom_normal;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The int overloads look the text up as a resource, so the context must be able to resolve
         * the id.
         */
        public Builder setTitle(int title) {
            return setTitle(context.getText(title));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(context.getText(message));
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(text), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(text), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setContentView(int layoutId) {
            return setLayout(layoutId);
        }

        /**
         * Uses the layout from setLayout or setContentView, and otherwise dialog_custom_normal.
         * create(int) ignores that stored id.
         */
        public DialogUtils create() {
            return create(layoutId);
        }

        public DialogUtils create(int layoutId) {
            final DialogUtils dialog = new DialogUtils(context);
            View layout = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            setText(layout, R.id.title_dialog, title);
            // Prefers edit_my_email_txt when the layout has it; otherwise the message goes to the
            // view with id message.
            int messageId = layout.findViewById(R.id.edit_my_email_txt) != null ? R.id.edit_my_email_txt : R.id.message;
            // A message view is added only when there is a message to show. A null message leaves
            // the layout as it is, and setText then hides any existing message view.
            if (message != null && layout.findViewById(messageId) == null) {
                addMessageView(layout);
            }
            setText(layout, messageId, message);
            // Each button is hidden when it has neither text nor listener.
            bindButton(dialog, layout, R.id.dialog_confirm_btn, positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, layout, R.id.dialog_cancel_btn, negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * Same as create() followed by show(), so the context must be able to show a window.
         */
        public DialogUtils show() {
            DialogUtils dialog = create();
            dialog.show();
            return dialog;
        }

        /** A layout without a message view gets one under its title (or at its top). */
        private void addMessageView(View layout) {
            TextView view = new TextView(context);
            view.setId(R.id.message);
            // 16dp of padding worked out by hand: at density 3 it is 48px on each side.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            View titleView = layout.findViewById(R.id.title_dialog);
            if (titleView != null && titleView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) titleView.getParent();
                parent.addView(view, parent.indexOfChild(titleView) + 1);
            } else if (layout instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) layout;
                // A ScrollView holds only one child, so the message goes into that child instead
                // of beside it.
                if (group instanceof android.widget.ScrollView && group.getChildCount() > 0
                        && group.getChildAt(0) instanceof ViewGroup) {
                    group = (ViewGroup) group.getChildAt(0);
                }
                group.addView(view, 0);
            }
        }

        /**
         * A null text hides the view with GONE, and the space it took is removed.
         */
        private static void setText(View layout, int id, CharSequence text) {
            View view = layout.findViewById(id);
            if (view instanceof TextView) {
                if (text == null) {
                    view.setVisibility(View.GONE);
                } else {
                    ((TextView) view).setText(text);
                }
            }
        }

        /**
         * The hidden and visible state comes from text and listener together. Text without a
         * listener shows a button that only dismisses.
         */
        private static void bindButton(final DialogUtils dialog, View layout, int id, CharSequence text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            View view = layout.findViewById(id);
            if (!(view instanceof TextView)) {
                return;
            }
            if (text == null && listener == null) {
                view.setVisibility(View.GONE);
                return;
            }
            // Empty text keeps whatever label the layout already has.
            if (text != null && text.length() > 0) {
                ((TextView) view).setText(text);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the dialog is not dismissed here; the listener must call
                    // dismiss itself to close it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
