/*
 * Shows a wheel picker over a list of strings passed in the fragment arguments under "renew_year".
 * It reports the chosen index, together with the patent number given to the constructor, to a
 * RenewYearListener. onCreate reads the list, onCreateView inflates a layout with no title and a
 * transparent background, and initViews builds the adapter and the wheel. Two flags control the
 * confirm button, so a tap while the wheel is still moving is ignored and only a settled index is
 * reported.
 */
package com.braderex.yunapp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.braderex.common.view.wheel.OnWheelScrollListener;
import com.braderex.common.view.wheel.WheelView;
import com.braderex.common.view.wheel.adapter.ListWheelAdapter;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because the patent number comes in through a constructor argument
 * instead of the argument bundle.
 */
@SuppressLint("ValidFragment")
public class PatentRenewDialog extends DialogFragment {
    private List<String> years;
    /**
     * Stays true until the first scroll starts, so confirming without scrolling reports the
     * initial item.
     */
    private boolean initialSelection = true;
    /**
     * True only between the end of a scroll and the start of the next one.
     */
    private boolean scrollFinished;
    /**
     * Index sent to the listener; set from the wheel's starting item and updated each time a
     * scroll ends.
     */
    private int selectedIndex = -1;
    Context context;
    String patentNo;

    public PatentRenewDialog(String patentNo) {
        this.patentNo = patentNo;
    }

    public void setRenewYearListener(RenewYearListener listener) {
        this.renewListener = listener;
    }

    private ArrayList<String> yearsCopy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<String> ys = bundle.getStringArrayList("renew_year");
            // Only a non-empty list replaces years, so a missing or empty list leaves the field
            // unchanged.
            if (ys != null && ys.size() > 0) {
                years = ys;
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.layout_renew_date, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        TextView agreeBtn = (TextView) view.findViewById(R.id.agree_btn);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel);
        ListWheelAdapter cityAdapter = new ListWheelAdapter<>(getActivity(), years, "2");
        cityAdapter.setTextColor(Color.parseColor("#333333"));
        cityAdapter.setTextSize(20);
        wheelView.setViewAdapter(cityAdapter);
        wheelView.setCyclic(false);
        wheelView.setVisibleItems(5);
        // Starts at the first item, so while initialSelection is still true the confirm button
        // reports index 0.
        wheelView.setCurrentItem(0);
        if (initialSelection) {
            selectedIndex = wheelView.getCurrentItem();
        }

        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                scrollFinished = false;
                initialSelection = false;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                scrollFinished = true;
                selectedIndex = wheel.getCurrentItem();
            }
        });

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: open and tap confirm at once, and index 0 is reported. Scroll to item 3
                // and tap while the wheel is still moving: both flags are false, so the tap is
                // ignored. Once the wheel settles, scrollFinished is true and 3 is reported.
                if (scrollFinished || initialSelection) {
                    // Sends the position in years, not the string shown, so the caller must map it
                    // back into its own list.
                    if (renewListener != null)
                        renewListener.getYear(selectedIndex,patentNo);
                    dismiss();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private RenewYearListener renewListener;

    /**
     * The first argument is the selected list index, despite its name.
     */
    public interface RenewYearListener {
        void getYear(int year, String patentNo);
    }
}
