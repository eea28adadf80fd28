/*
 * Base popup tied to an anchor view. The constructor stores the anchor and its context, passes any
 * extra params to setParams, and installs a touch interceptor that dismisses the popup on outside
 * touches. It then calls initViews, initData and initListeners in that order. Because these hooks
 * run from this constructor, a subclass's own field initializers and constructor body have not run
 * yet when they execute.
 */
package com.braderex.yunapp.ui.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class BasePopupWindow<T> extends PopupWindow {

	protected Context context;
	protected View anchorView;
	protected List<T> items;

	public BasePopupWindow(View anchor, int width, int height, boolean focusable) {
		this(anchor, width, height, focusable, null);
	}

	public BasePopupWindow(View anchor, int width, int height, boolean focusable, List<T> items) {
		// Passes an empty array, so setParams is skipped on this path.
		this(anchor, width, height, focusable, items, new Object[0]);
	}

	public BasePopupWindow(View anchor, int width, int height, boolean focusable, List<T> items, Object... params) {
		super(anchor, width, height, focusable);
		this.anchorView = anchor;
		this.context = anchor.getContext();
		if (items != null) {
			this.items = items;
		}
		if (params != null && params.length > 0) {
			setParams(params);
		}
		setBackgroundDrawable(new BitmapDrawable());
		// dismiss when touched outside the window
		setTouchInterceptor(new View.OnTouchListener() {

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					BasePopupWindow.this.dismiss();
					return true;
				}
				return false;
			}
		});
		initViews();
		initData();
		initListeners();
	}

	public View findView(int id) {
		return anchorView.findViewById(id);
	}

	protected abstract void setParams(Object... params);

	public abstract void initViews();

	public abstract void initData();

	public abstract void initListeners();

	/**
	 * Rounds to nearest by adding 0.5 before truncating: 10 dp at density 2.625 gives 26.25 + 0.5
	 * = 26.75, so 26.
	 */
	protected static int dpToPx(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

}
