/*
 * Binds ten view fields of HuiJuYunXActivity, three images and seven text views, to views under a
 * root view and sets them to null again on unbind. Unlike the membership screens, it extends the
 * BaseHeTongActivity binding. It binds tv_te_bie_shuo_ming and tv_zhi_fu_shi_jian on this activity
 * itself, while the membership screens use these two notice views as inherited fields.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class HuiJuYunXActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {
  private HuiJuYunXActivity target;

  @UiThread
  public HuiJuYunXActivity_ViewBinding(HuiJuYunXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiJuYunXActivity_ViewBinding(HuiJuYunXActivity target, View source) {
    // The parent binding resolves the base class's views first, and the lookups below add the
    // subclass's own.
    super(target, source);

    this.target = target;

    // Every lookup is required, so the layout used by HuiJuYunXActivity must contain all ten ids
    // with matching view types, or construction throws.
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
    target.tv_fujian1_title = Utils.findRequiredViewAsType(source, R.id.tv_fujian1_title, "field 'tv_fujian1_title'", TextView.class);
    target.tv_hetong_bianhao1 = Utils.findRequiredViewAsType(source, R.id.tv_hetong_bianhao1, "field 'tv_hetong_bianhao1'", TextView.class);
    target.tv_yue_ding_2 = Utils.findRequiredViewAsType(source, R.id.tv_yue_ding_2, "field 'tv_yue_ding_2'", TextView.class);
    target.tv_feiyong_buhan = Utils.findRequiredViewAsType(source, R.id.tv_feiyong_buhan, "field 'tv_feiyong_buhan'", TextView.class);
    target.tv_quanyi_zhuanrang_tiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_quanyi_zhuanrang_tiaokuan, "field 'tv_quanyi_zhuanrang_tiaokuan'", TextView.class);
    target.tv_te_bie_shuo_ming = Utils.findRequiredViewAsType(source, R.id.tv_te_bie_shuo_ming, "field 'tv_te_bie_shuo_ming'", TextView.class);
    target.tv_zhi_fu_shi_jian = Utils.findRequiredViewAsType(source, R.id.tv_zhi_fu_shi_jian, "field 'tv_zhi_fu_shi_jian'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiJuYunXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.tv_fujian1_title = null;
    target.tv_hetong_bianhao1 = null;
    target.tv_yue_ding_2 = null;
    target.tv_feiyong_buhan = null;
    target.tv_quanyi_zhuanrang_tiaokuan = null;
    target.tv_te_bie_shuo_ming = null;
    target.tv_zhi_fu_shi_jian = null;

    // Releases the parent's fields after this class's own, the reverse of the order used when
    // binding.
    super.unbind();
  }
}
