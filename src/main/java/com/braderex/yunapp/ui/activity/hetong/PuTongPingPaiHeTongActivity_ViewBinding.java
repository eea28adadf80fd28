/*
 * Binds two ImageView fields and seven TextView fields of PuTongPingPaiHeTongActivity to the views
 * with matching ids, and clears them on unbind. It uses the same order as the other contract
 * binding: superclass fields first when binding, and its own fields first when unbinding, then the
 * superclass. The target reference is the only state it keeps, and clearing that reference means
 * unbind works only once.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PuTongPingPaiHeTongActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {
    private PuTongPingPaiHeTongActivity target;

    @UiThread
    public PuTongPingPaiHeTongActivity_ViewBinding(PuTongPingPaiHeTongActivity target) {
        // Without an explicit root, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PuTongPingPaiHeTongActivity_ViewBinding(PuTongPingPaiHeTongActivity target, View source) {
        // BaseHeTongActivity_ViewBinding handles whatever fields the base class binds, and this
        // constructor then adds the nine below.
        super(target, source);
        this.target = target;

        // ImageView ids get the same required check as the text fields, so a layout without img_1
        // or img_2 makes construction throw.
        target.img_1  = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
        target.img_2  = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
        target.tv_huijunyun_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_huijunyun_fuwu, "field 'tv_huijunyun_fuwu'", TextView.class);
        target.tv_pingpailei_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_pingpailei_fuwu, "field 'tv_pingpailei_fuwu'", TextView.class);
        // Ids are resolved only inside source, so the same id used in another contract layout does
        // not interfere.
        target.tv_zengzhi_fuwufei = Utils.findRequiredViewAsType(source, R.id.tv_zengzhi_fuwufei, "field 'tv_zengzhi_fuwufei'", TextView.class);
        target.tv_feiyong_buhan = Utils.findRequiredViewAsType(source, R.id.tv_feiyong_buhan, "field 'tv_feiyong_buhan'", TextView.class);
        target.tv_fuwu_neirong = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_neirong, "field 'tv_fuwu_neirong'", TextView.class);
        target.tv_fuwu_shiyong_xuzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_shiyong_xuzhi, "field 'tv_fuwu_shiyong_xuzhi'", TextView.class);
        target.tv_bu_chong_yue_ding = Utils.findRequiredViewAsType(source, R.id.tv_bu_chong_yue_ding, "field 'tv_bu_chong_yue_ding'", TextView.class);

    }

    @Override
    public void unbind() {
        PuTongPingPaiHeTongActivity target = this.target;
        // A null target means unbind already ran, so this throws rather than repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so they can be released
        // together with the view tree.
        target.img_1 = null;
        target.img_2  = null;
        target.tv_huijunyun_fuwu = null;
        target.tv_pingpailei_fuwu = null;
        target.tv_zengzhi_fuwufei = null;
        target.tv_feiyong_buhan = null;
        target.tv_fuwu_neirong = null;
        target.tv_fuwu_shiyong_xuzhi = null;
        target.tv_bu_chong_yue_ding = null;

        // Superclass cleanup runs last, the reverse of the constructor's order.
        super.unbind();
    }
}
