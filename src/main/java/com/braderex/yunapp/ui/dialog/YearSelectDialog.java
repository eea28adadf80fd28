/*
 * DialogFragment that lists renewal-year labels taken from the "renew_year" argument. When a row
 * is picked, it reports the row's position and this dialog's type string, then dismisses itself.
 * If no listener was set explicitly, one is taken from a parent fragment or the host activity that
 * implements YearSelectListener. The type is written to the saved state and read back, so it is
 * restored after the fragment is recreated.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;

/**
 * 续缴年限选择: lists the "renew_year" labels from the arguments; a pick reports its position and
 * this dialog's type ("1" renewal years, "2" later years) and closes the dialog.
 */
public class YearSelectDialog extends DialogFragment {

    public interface YearSelectListener {
        void onRenewYearPicked(int position, String type);
    }

    private String type;
    private YearSelectListener yearSelectListener;

    /**
     * The no-argument constructor is the one the framework uses on recreation. It leaves type null
     * until onCreateDialog restores it.
     */
    public YearSelectDialog() {
    }

    public YearSelectDialog(String type) {
        this.type = type;
    }

    public void setYearSelectListener(YearSelectListener listener) {
        this.yearSelectListener = listener;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The type is saved here because recreation goes through the no-argument constructor,
        // which loses the value given to the other constructor.
        outState.putString("type", type);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A type set through the constructor takes priority. The saved value is used only when
        // type is still null.
        if (type == null && savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
        if (yearSelectListener == null) {
            // The parent fragment is checked before the activity, so a fragment host wins when
            // both implement the interface.
            if (getParentFragment() instanceof YearSelectListener) {
                yearSelectListener = (YearSelectListener) getParentFragment();
            } else if (getActivity() instanceof YearSelectListener) {
                yearSelectListener = (YearSelectListener) getActivity();
            }
        }
        ArrayList<String> labels = getArguments() == null ? null : getArguments().getStringArrayList("renew_year");
        // If the argument is missing, the list is empty and the dialog shows only its title.
        if (labels == null) {
            labels = new ArrayList<>();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择续缴年限")
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (yearSelectListener != null) {
                            // which is the index into labels, so picking the second label reports
                            // position 1.
                            yearSelectListener.onRenewYearPicked(which, type);
                        }
                        dismiss();
                    }
                })
                .create();
    }
}
