/*
 * Builds a titled message popup with optional confirm and cancel buttons from the
 * dialog_custom_normal layout. A chained Builder collects the texts and listeners, and create()
 * inflates the layout, fills it, wires the buttons and returns the dialog without showing it. The
 * caller then calls show(). Button clicks never dismiss by themselves, so each listener has to
 * close the dialog itself.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;

public class NormalDialog extends Dialog {

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog(Context context, int theme) {
        super(context, theme);
    }



    /**
     * Every field starts null; a button whose text stays null is hidden by create().
     */
    public static class Builder {
        private Context context;
        private String message;
        private String title;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private View customView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resource-id overloads resolve the text through the builder's context at call time, so
         * the id must exist in that context's resources.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCustomView(View v) {
            customView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The title is set unconditionally, so a null title gives an empty title view rather than
         * the layout's text.
         */
        public NormalDialog create(int theme) {
            final NormalDialog dialog;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new NormalDialog(context, R.style.Theme_AppCompat_Light_Dialog);
            View layout = inflater.inflate(R.layout.dialog_custom_normal, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.title_dialog)).setText(title);
            // A button that has text but no listener stays visible, and tapping it does nothing.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.dialog_confirm_btn)).setText(positiveText);
                if (positiveListener != null) {
                    ((TextView) layout.findViewById(R.id.dialog_confirm_btn))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Passes the dialog and BUTTON_POSITIVE, following the
                                    // DialogInterface contract, so one listener can serve both
                                    // buttons by checking the second argument.
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // GONE rather than INVISIBLE, so the hidden button takes up no space in the
                // layout.
                layout.findViewById(R.id.dialog_confirm_btn).setVisibility(
                        View.GONE);
            }
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.dialog_cancel_btn)).setText(negativeText);
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.dialog_cancel_btn))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.dialog_cancel_btn).setVisibility(
                        View.GONE);
            }

            // The message goes into the view with id edit_my_email_txt; with a null message that
            // view keeps its layout text.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.edit_my_email_txt)).setText(message);
            } else if (customView != null) {
            }
            dialog.setContentView(layout);
            // The back key cannot close this dialog, so only the button listeners can dismiss it.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
