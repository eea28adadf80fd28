/*
 * Shows a full-screen, dimmed popup with two wheel pickers. The left wheel lists the given levels.
 * The right wheel lists the sub-levels a CategoryPresenter loads for the level chosen on the left.
 * When the left wheel stops scrolling, its level becomes selectedLevel and a load starts for its
 * code; the presenter callback then refills or clears the right wheel. The confirm button passes
 * selectedLevel and selectedSubLevel to the onCloseListener and dismisses, while the cancel button
 * and the outer area only dismiss. The selection fields are shared by the wheel listeners, the
 * load callback and the confirm handler.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.wheel.OnWheelScrollListener;
import com.braderex.common.view.wheel.WheelView;
import com.braderex.common.view.wheel.adapter.ArrayWheelAdapter;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CateGrayLevelBean;
import com.braderex.yunapp.presenter.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class PopupView {
    /**
     * Public and null until show runs; each call to show builds a new window and assigns it here.
     */
    public PopupWindow popupWindow;
    private CategoryPresenter presenter;
    private List<CateGrayLevelBean> levels;
    private List<CateGrayLevelBean> subLevels = new ArrayList<>();

    private TextView yesButton;
    private TextView noButton;

    private WheelView leftWheel;
    private WheelView rightWheel;

    private onCloseListener closeListener;
    /**
     * Empty until the left wheel first stops scrolling; while it is empty, show requests the
     * sub-levels for the first level itself.
     */
    private String selectedCode = "";
    private String selectedSubCode = "";

    private CateGrayLevelBean selectedLevel;
    private CateGrayLevelBean selectedSubLevel;

    public interface onCloseListener{
        public void onClick(CateGrayLevelBean info, CateGrayLevelBean subInfo);
    }

    /**
     * levelDatas must be non-empty: levels.get(0) throws on an empty list, and a null list fails
     * before any window is built.
     */
    public void show(final Context context, List<CateGrayLevelBean> levelDatas, onCloseListener listener){
        levels = levelDatas;
        selectedLevel = levels.get(0);
        final View view = LayoutInflater.from(context).inflate(R.layout.popup_layout, null);
        closeListener = listener;
        popupWindow = new PopupWindow(context);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        // ARGB colour with alpha 0x9A (about 60% opaque), which dims everything behind the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x9A0D0D0D));
        popupWindow.setOutsideTouchable(false);
        // A focusable popup receives key events such as Back. Outside touches are off, so
        // tap-to-close depends on the popup_out_view click handler.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        //点击空白关闭
        view.findViewById(R.id.popup_out_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        yesButton = (TextView) view.findViewById(R.id.popup_select_yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(closeListener !=null){
                    // selectedSubLevel is null unless a non-empty sub-level list has arrived for
                    // the current level, so subInfo can be null here.
                    closeListener.onClick(selectedLevel, selectedSubLevel);
                }
                popupWindow.dismiss();
            }
        });
        noButton = (TextView) view.findViewById(R.id.popup_select_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        leftWheel = (WheelView) view.findViewById(R.id.left_wheel_view);
        ArrayWheelAdapter<CateGrayLevelBean> adapter = new ArrayWheelAdapter<CateGrayLevelBean>(context,levels,"1");
        adapter.setTextColor(Color.parseColor("#333333"));
        adapter.setTextSize(15);
        leftWheel.setViewAdapter(adapter);
        leftWheel.setCyclic(false);
        leftWheel.setVisibleItems(6);
        leftWheel.setCurrentItem(0);
        presenter = new CategoryPresenter();
        if(selectedLevel !=null && StringUtils.isEmpty(selectedCode)){
            // Fetches sub-levels for the first level so the right wheel can fill without a scroll.
            // The result reaches the wheels only through the callback set further down.
            presenter.loadGrayLevels(context,levels.get(0).code);
        }
        leftWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The previous sub-selection stays in place until this load's result arrives and
                // replaces or clears it.
                int index = wheel.getCurrentItem();
                selectedLevel = levels.get(index);
                selectedCode = selectedLevel.code;
                presenter.loadGrayLevels(context,selectedCode);
            }
        });

        leftWheel = (WheelView) view.findViewById(R.id.left_wheel_view);
        presenter.setGrayLevelCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast: a list of another element type fails only when an element is
                // later read as CateGrayLevelBean.
                loadSubLevels((List<CateGrayLevelBean>)o);
            }

            @Override
            public void onError(int code, String msg) {
                // A failed load is handled the same way as an empty result.
                loadSubLevels(null);
            }
            public void loadSubLevels(List<CateGrayLevelBean> subLevelDatas){
                // Null or empty results clear the right wheel and the sub-selection, then return
                // early.
                if(subLevelDatas == null || subLevelDatas.size()==0){
                    selectedSubLevel = null;
                    selectedSubCode = "";
                    if(rightWheel != null){
                        rightWheel.setViewAdapter(null);
                    }
                    return;
                }
                subLevels = subLevelDatas;
                // Defaults to the first sub-level, so confirming without touching the right wheel
                // still returns one.
                selectedSubLevel = subLevels.get(0);
                // The right wheel is looked up only on the first non-empty result, so rightWheel
                // is null before then; the null check in the empty branch allows for this.
                rightWheel = (WheelView) view.findViewById(R.id.right_wheel_view);
                ArrayWheelAdapter<CateGrayLevelBean> subAdapter = new ArrayWheelAdapter<CateGrayLevelBean>(context,subLevels,"2");
                subAdapter.setTextColor(Color.parseColor("#333333"));
                subAdapter.setTextSize(15);
                rightWheel.setViewAdapter(subAdapter);
                rightWheel.setCyclic(false);
                rightWheel.setVisibleItems(5);
                rightWheel.setCurrentItem(0);
                // The listener reads the subLevels field when scrolling ends, so it indexes the
                // list from the latest load.
                rightWheel.addScrollingListener(new OnWheelScrollListener() {
                    @Override
                    public void onScrollingStarted(WheelView wheel) {

                    }

                    @Override
                    public void onScrollingFinished(WheelView wheel) {
                        int index = wheel.getCurrentItem();
                        selectedSubLevel = subLevels.get(index);
                        selectedSubCode = selectedSubLevel.code;
                    }
                });
            }
        });
    }
}
