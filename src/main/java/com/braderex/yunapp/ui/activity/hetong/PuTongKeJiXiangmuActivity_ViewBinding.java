/*
 * Connects PuTongKeJiXiangmuActivity's six @BindView TextView fields to views in its layout and
 * disconnects them again. The constructor lets the superclass bind its fields first and then
 * assigns these fields by id. unbind clears these fields before delegating upward, which is the
 * reverse order. A binding can be unbound once, and a second call throws.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * 普通科技项目 合同 layout绑定
 */
public class PuTongKeJiXiangmuActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {
    private PuTongKeJiXiangmuActivity target;

    @UiThread
    public PuTongKeJiXiangmuActivity_ViewBinding(PuTongKeJiXiangmuActivity target) {
        // Uses the activity window's decor view as the root, so lookups search the whole content
        // hierarchy; the layout must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PuTongKeJiXiangmuActivity_ViewBinding(PuTongKeJiXiangmuActivity target, View source) {
        // Binds the base class's fields first, so a missing base view fails before any of these
        // lookups run.
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not a TextView; the
        // quoted field name appears in that error message.
        target.tv_huijuyun_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_huijuyun_fuwu, "field 'tv_huijuyun_fuwu'", TextView.class);
        target.tv_kejifuwu_xiangmu = Utils.findRequiredViewAsType(source, R.id.tv_kejifuwu_xiangmu, "field 'tv_kejifuwu_xiangmu'", TextView.class);
        target.tv_zengzhi_fuwufei = Utils.findRequiredViewAsType(source, R.id.tv_zengzhi_fuwufei, "field 'tv_zengzhi_fuwufei'", TextView.class);
        target.tv_feiyong_buhan = Utils.findRequiredViewAsType(source, R.id.tv_feiyong_buhan, "field 'tv_feiyong_buhan'", TextView.class);
        target.tv_yunfuwu_neirong = Utils.findRequiredViewAsType(source, R.id.tv_yunfuwu_neirong, "field 'tv_yunfuwu_neirong'", TextView.class);
        target.tv_fuwu_shiyong_xuzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_shiyong_xuzhi, "field 'tv_fuwu_shiyong_xuzhi'", TextView.class);

    }

    @Override
    public void unbind() {
        PuTongKeJiXiangmuActivity target = this.target;
        // Clearing target first makes the binding single-use: a second unbind finds null and
        // throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_huijuyun_fuwu = null;
        target.tv_kejifuwu_xiangmu = null;
        target.tv_zengzhi_fuwufei = null;
        target.tv_feiyong_buhan = null;
        target.tv_yunfuwu_neirong = null;
        target.tv_fuwu_shiyong_xuzhi = null;

        super.unbind();
    }
}
