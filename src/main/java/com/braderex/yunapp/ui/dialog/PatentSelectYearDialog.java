/*
 * Shows a wheel picker over the "renew_year" argument list. It starts at a caller-chosen index and
 * reports the settled choice to a RenewYearListener, together with four integers given to the
 * constructor. onCreate reads the list, onCreateView inflates a layout with no title and a
 * transparent background, and initViews builds the wheel and wires the buttons. The
 * initialSelection and scrollFinished flags let confirm act only before any scroll or after a
 * scroll has ended. The four constructor integers are only stored and handed back, so one listener
 * can tell which picker answered.
 */
package com.braderex.yunapp.ui.dialog;

import android.annotation.SuppressLint;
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

@SuppressLint("ValidFragment")
public class PatentSelectYearDialog extends DialogFragment {
    /**
     * Set only from a non-empty "renew_year" argument list.
     */
    private List<String> years;
    private boolean initialSelection = true;
    private boolean scrollFinished;
    private int selectedIndex = -1;
    /**
     * Item the wheel starts on; it is also echoed back as idx so the caller can compare it with
     * the new selection.
     */
    private int defaultIndex = 0;
    private int patentType, renewType, stage;

    /**
     * patentType, renewType and stage are not read here; they are only returned through getYear.
     */
    public PatentSelectYearDialog(int patentType, int renewType, int stage, int defaultIndex) {
        this.patentType = patentType;
        this.renewType = renewType;
        this.stage = stage;
        this.defaultIndex = defaultIndex;
    }

    public void setRenewYearListener(RenewYearListener listener) {
        this.renewListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<String> ys = bundle.getStringArrayList("renew_year");
            // A missing or empty list leaves years as it was.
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
        // Example: with defaultIndex 2 and no scrolling, initialSelection is still true, so
        // selectedIndex is 2 and confirm reports 2.
        wheelView.setCurrentItem(defaultIndex);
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
                // Reads the settled position once the wheel stops, so the reported index matches
                // the visible item.
                selectedIndex = wheel.getCurrentItem();
            }
        });

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the wheel is still moving does nothing, and the dialog stays open.
                if (scrollFinished || initialSelection) {
                    if (renewListener != null) {
                        // Example: started at defaultIndex 2 and scrolled to 4, this reports
                        // year=4 and idx=2 along with the stored type values.
                        renewListener.getYear(selectedIndex, patentType, renewType, stage, defaultIndex);
                    }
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

    public interface RenewYearListener {
        /**
         * year is a position in the list, not a calendar year; idx is the starting index.
         */
        void getYear(int year, int patentType, int renewType, int stage, int idx);
    }
}
