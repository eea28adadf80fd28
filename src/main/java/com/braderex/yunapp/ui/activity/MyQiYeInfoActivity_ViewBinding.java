/*
 * Connects MyQiYeInfoActivity's annotated fields to the views of its inflated layout and later
 * releases them. A constructor looks up each id under a root view, checks its type and stores it
 * in the matching package-visible field. unbind later sets every one of those fields to null and
 * drops the target. The calls must come in order: construct after the layout is set, then unbind
 * at most once, since a second call throws.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Implementing Unbinder lets the caller keep this object only as a handle for the later unbind
 * call.
 */
public class MyQiYeInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null marks the
     * binding as already released.
     */
    private MyQiYeInfoActivity target;

    @UiThread
    public MyQiYeInfoActivity_ViewBinding(MyQiYeInfoActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set, or the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQiYeInfoActivity_ViewBinding(MyQiYeInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
        // field description appears in the IllegalStateException thrown when the id is missing or
        // the view has the wrong type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tvXingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tvXingming'", TextView.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        // Plain View fields need no cast, so findRequiredView is used for them.
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.tvShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzhenghao, "field 'tvShenfenzhenghao'", TextView.class);
        target.linearShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.linear_shenfenzhenghao, "field 'linearShenfenzhenghao'", LinearLayout.class);
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.tvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tvMyPhone'", TextView.class);
        target.linearMyphone = Utils.findRequiredViewAsType(source, R.id.linear_myphone, "field 'linearMyphone'", LinearLayout.class);
        target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
        target.lineLeixing = Utils.findRequiredViewAsType(source, R.id.line_leixing, "field 'lineLeixing'", LinearLayout.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        // The layout must declare a view compatible with TextView under this id. For example, an
        // ImageView there would make the cast fail at bind time.
        target.yunSearchView = Utils.findRequiredViewAsType(source, R.id.yun_search_view, "field 'yunSearchView'", TextView.class);
        target.lineQiye = Utils.findRequiredViewAsType(source, R.id.line_qiye, "field 'lineQiye'", LinearLayout.class);
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        target.tvXinyongCode = Utils.findRequiredViewAsType(source, R.id.tv_xinyong_code, "field 'tvXinyongCode'", TextView.class);
        target.lineXingyong = Utils.findRequiredViewAsType(source, R.id.line_xingyong, "field 'lineXingyong'", LinearLayout.class);
        target.tvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'tvLianxiren'", TextView.class);
        target.linearLianxiName = Utils.findRequiredViewAsType(source, R.id.linear_lianxi_name, "field 'linearLianxiName'", LinearLayout.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tvLianxirenPhone = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren_phone, "field 'tvLianxirenPhone'", TextView.class);
        target.linearLianxiPhone = Utils.findRequiredViewAsType(source, R.id.linear_lianxi_phone, "field 'linearLianxiPhone'", LinearLayout.class);
        target.tvCailiao = Utils.findRequiredViewAsType(source, R.id.tv_cailiao, "field 'tvCailiao'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.ivShenFenZhengPicA = Utils.findRequiredViewAsType(source, R.id.iv_shen_fen_zheng_pic_a, "field 'ivShenFenZhengPicA'", ImageView.class);
        target.ivShenFenZhengPicB = Utils.findRequiredViewAsType(source, R.id.iv_shen_fen_zheng_pic_b, "field 'ivShenFenZhengPicB'", ImageView.class);
        target.tvGonghao = Utils.findRequiredViewAsType(source, R.id.tv_gonghao, "field 'tvGonghao'", TextView.class);
        target.tvLianxirenYouxiang = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren_youxiang, "field 'tvLianxirenYouxiang'", TextView.class);
        target.linearLianxiYouxiang = Utils.findRequiredViewAsType(source, R.id.linear_lianxi_youxiang, "field 'linearLianxiYouxiang'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvQyhint = Utils.findRequiredViewAsType(source, R.id.tv_qyhint, "field 'tvQyhint'", TextView.class);
        target.lineCailiao = Utils.findRequiredViewAsType(source, R.id.line_cailiao, "field 'lineCailiao'", LinearLayout.class);
        target.tvYouxiang = Utils.findRequiredViewAsType(source, R.id.tv_youxiang, "field 'tvYouxiang'", TextView.class);
        // Each of the 34 @BindView fields has one line here and one in unbind. Adding or renaming
        // a field needs both places changed.
        target.viewYou = Utils.findRequiredView(source, R.id.view_you, "field 'viewYou'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQiYeInfoActivity target = this.target;
        // A second call finds target already null and throws, so unbind can run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view. Activity code that reads one of
        // these fields afterwards gets null.
        target.toolBar = null;
        target.tvXingming = null;
        target.linearName = null;
        target.view3 = null;
        target.tvShenfenzhenghao = null;
        target.linearShenfenzhenghao = null;
        target.view4 = null;
        target.tvMyPhone = null;
        target.linearMyphone = null;
        target.tvLeixing = null;
        target.lineLeixing = null;
        target.view1 = null;
        target.yunSearchView = null;
        target.lineQiye = null;
        target.view5 = null;
        target.tvXinyongCode = null;
        target.lineXingyong = null;
        target.tvLianxiren = null;
        target.linearLianxiName = null;
        target.view2 = null;
        target.tvLianxirenPhone = null;
        target.linearLianxiPhone = null;
        target.tvCailiao = null;
        target.tvHint = null;
        target.ivShenFenZhengPicA = null;
        target.ivShenFenZhengPicB = null;
        target.tvGonghao = null;
        target.tvLianxirenYouxiang = null;
        target.linearLianxiYouxiang = null;
        target.tvTitle = null;
        target.tvQyhint = null;
        target.lineCailiao = null;
        target.tvYouxiang = null;
        target.viewYou = null;
    }
}
