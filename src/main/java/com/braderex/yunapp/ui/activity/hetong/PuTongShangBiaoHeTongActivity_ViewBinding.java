/*
 * Binds five TextViews of the ordinary trademark contract screen on top of the base contract
 * activity's bindings, then releases them again. The constructor lets the parent binding bind its
 * own fields first and then looks up these five views by id. unbind works in reverse: it clears
 * these five fields and then hands off to the parent so the base fields are cleared last.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PuTongShangBiaoHeTongActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {
    private PuTongShangBiaoHeTongActivity target;

    @UiThread
    public PuTongShangBiaoHeTongActivity_ViewBinding(PuTongShangBiaoHeTongActivity target) {
        // The window's decor view is the search root, so each id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PuTongShangBiaoHeTongActivity_ViewBinding(PuTongShangBiaoHeTongActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not a TextView; the quoted field name is used
        // in that error message.
        target.tv_huijuyn_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_huijuyn_fuwu, "field 'tv_huijuyn_fuwu'", TextView.class);
        target.tv_shangbiaolei_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_shangbiaolei_fuwu, "field 'tv_shangbiaolei_fuwu'", TextView.class);
        target.tv_feiyong_buhan = Utils.findRequiredViewAsType(source, R.id.tv_feiyong_buhan, "field 'tv_feiyong_buhan'", TextView.class);
        target.tv_fuwu_neirong = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_neirong, "field 'tv_fuwu_neirong'", TextView.class);
        target.tv_fuwu_shiyong_xuzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_shiyong_xuzhi, "field 'tv_fuwu_shiyong_xuzhi'", TextView.class);

    }

    @Override
    public void unbind() {
        PuTongShangBiaoHeTongActivity target = this.target;
        // A second unbind fails fast here, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_huijuyn_fuwu = null;
        target.tv_shangbiaolei_fuwu = null;
        target.tv_feiyong_buhan = null;
        target.tv_fuwu_neirong = null;
        target.tv_fuwu_shiyong_xuzhi = null;

        // Called after the local fields are cleared, so the parent tears down its own bindings
        // last.
        super.unbind();
    }
}
