package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;

/**
 * Stand-in for LRecyclerView's default load-more footer (com.github.jdsjlzx): a line of text that
 * says whether more is loading or all is shown.
 */
public class LoadingFooter extends TextView implements ILoadMoreFooter {

    public LoadingFooter(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        onReset();
    }

    @Override
    public void onReset() {
        setVisibility(GONE);
    }

    @Override
    public void onLoading() {
        setText("正在加载...");
        setVisibility(VISIBLE);
    }

    @Override
    public void onComplete() {
        setVisibility(GONE);
    }

    @Override
    public void onNoMore() {
        setText("已经全部加载完毕");
        setVisibility(VISIBLE);
    }

    @Override
    public View getFootView() {
        return this;
    }
}
