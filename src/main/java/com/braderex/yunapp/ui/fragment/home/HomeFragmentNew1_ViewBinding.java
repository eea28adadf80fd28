/*
 * Binds the view fields of a HomeFragmentNew1 to views looked up in an inflated layout, and clears
 * them again, following the ButterKnife Unbinder contract. The constructor does every lookup in
 * one pass against a single source view and writes each result straight into the fragment's
 * fields. The target field is the only shared state: it is set while bindings are live and set to
 * null by unbind(). The expected order is construct once, then call unbind() once.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.UpMarqueeLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragmentNew1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; a null value is how unbind() detects that
   * bindings were already cleared.
   */
  private HomeFragmentNew1 target;

  /**
   * All lookups search beneath source, so the layout holding every listed id must already be
   * inflated when this runs; there is no lazy or partial binding.
   */
  @UiThread
  public HomeFragmentNew1_ViewBinding(HomeFragmentNew1 target, View source) {
    this.target = target;

    // Each findRequiredView* call throws IllegalStateException if the id is not found, quoting the
    // field description string in the message. The whole bind therefore fails on the first missing
    // view rather than leaving a field null.
    target.tvQiye2 = Utils.findRequiredViewAsType(source, R.id.tv_qiye2, "field 'tvQiye2'", TextView.class);
    // The line* views are fetched with findRequiredView and no type argument, so any View subclass
    // is accepted for these ids.
    target.lineQiye2 = Utils.findRequiredView(source, R.id.line_qiye2, "field 'lineQiye2'");
    target.rlQiye2 = Utils.findRequiredViewAsType(source, R.id.rl_qiye2, "field 'rlQiye2'", RelativeLayout.class);
    target.tvBrand2 = Utils.findRequiredViewAsType(source, R.id.tv_brand2, "field 'tvBrand2'", TextView.class);
    target.lineBrand2 = Utils.findRequiredView(source, R.id.line_brand2, "field 'lineBrand2'");
    target.rlBrand2 = Utils.findRequiredViewAsType(source, R.id.rl_brand2, "field 'rlBrand2'", RelativeLayout.class);
    target.tvPatent2 = Utils.findRequiredViewAsType(source, R.id.tv_patent2, "field 'tvPatent2'", TextView.class);
    target.linePatent2 = Utils.findRequiredView(source, R.id.line_patent2, "field 'linePatent2'");
    target.rlPatent2 = Utils.findRequiredViewAsType(source, R.id.rl_patent2, "field 'rlPatent2'", RelativeLayout.class);
    target.tvProject2 = Utils.findRequiredViewAsType(source, R.id.tv_project2, "field 'tvProject2'", TextView.class);
    target.lineProject2 = Utils.findRequiredView(source, R.id.line_project2, "field 'lineProject2'");
    target.rlProject2 = Utils.findRequiredViewAsType(source, R.id.rl_project2, "field 'rlProject2'", RelativeLayout.class);
    target.tvBanqu2 = Utils.findRequiredViewAsType(source, R.id.tv_banqu2, "field 'tvBanqu2'", TextView.class);
    target.lineBanqu2 = Utils.findRequiredView(source, R.id.line_banqu2, "field 'lineBanqu2'");
    target.rlBanqu2 = Utils.findRequiredViewAsType(source, R.id.rl_banqu2, "field 'rlBanqu2'", RelativeLayout.class);
    // The AsType variant also casts the found view to the given class and throws
    // IllegalStateException if the view is of another type.
    target.imKuaixun = Utils.findRequiredViewAsType(source, R.id.im_kuaixun, "field 'imKuaixun'", ImageView.class);
    // The cast target here is LinearLayout, so the element with this id in the layout must be a
    // LinearLayout or a subclass of it.
    target.tvZhichan = Utils.findRequiredViewAsType(source, R.id.tv_zhichan, "field 'tvZhichan'", LinearLayout.class);
    target.tvSQiye = Utils.findRequiredViewAsType(source, R.id.tv_s_qiye, "field 'tvSQiye'", TextView.class);
    target.tvSChazhuanli = Utils.findRequiredViewAsType(source, R.id.tv_s_chazhuanli, "field 'tvSChazhuanli'", TextView.class);
    target.tvSChabanquan = Utils.findRequiredViewAsType(source, R.id.tv_s_chabanquan, "field 'tvSChabanquan'", TextView.class);
    target.tvSChashangbiao = Utils.findRequiredViewAsType(source, R.id.tv_s_chashangbiao, "field 'tvSChashangbiao'", TextView.class);
    target.tvSChazhengce = Utils.findRequiredViewAsType(source, R.id.tv_s_chazhengce, "field 'tvSChazhengce'", TextView.class);
    target.tvSX = Utils.findRequiredViewAsType(source, R.id.tv_s_x, "field 'tvSX'", TextView.class);
    target.tvZhuce = Utils.findRequiredViewAsType(source, R.id.tv_zhuce, "field 'tvZhuce'", LinearLayout.class);
    target.tvSZhuce = Utils.findRequiredViewAsType(source, R.id.tv_s_zhuce, "field 'tvSZhuce'", TextView.class);
    target.tvSDengji = Utils.findRequiredViewAsType(source, R.id.tv_s_dengji, "field 'tvSDengji'", TextView.class);
    target.tvSZhuanli = Utils.findRequiredViewAsType(source, R.id.tv_s_zhuanli, "field 'tvSZhuanli'", TextView.class);
    target.tvSPinpai = Utils.findRequiredViewAsType(source, R.id.tv_s_pinpai, "field 'tvSPinpai'", TextView.class);
    target.tvGuanliYujing = Utils.findRequiredViewAsType(source, R.id.tv_guanli_yujing, "field 'tvGuanliYujing'", LinearLayout.class);
    target.tvSLeida = Utils.findRequiredViewAsType(source, R.id.tv_s_leida, "field 'tvSLeida'", TextView.class);
    target.tvSTuguan = Utils.findRequiredViewAsType(source, R.id.tv_s_tuguan, "field 'tvSTuguan'", TextView.class);
    target.tvSXunfei = Utils.findRequiredViewAsType(source, R.id.tv_s_xunfei, "field 'tvSXunfei'", TextView.class);
    target.tvSTijian = Utils.findRequiredViewAsType(source, R.id.tv_s_tijian, "field 'tvSTijian'", TextView.class);
    target.tvZhichanJiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_zhichan_jiaoyi, "field 'tvZhichanJiaoyi'", TextView.class);
    target.tvSJiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_s_jiaoyi, "field 'tvSJiaoyi'", TextView.class);
    target.tvZlJiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_zl_jiaoyi, "field 'tvZlJiaoyi'", TextView.class);
    target.tvSerach = Utils.findRequiredViewAsType(source, R.id.tv_serach, "field 'tvSerach'", TextView.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", ImageView.class);
    // MZBannerView comes from an external library and UpMarqueeLayout from the app's own view
    // package. Changing either element's type in the layout requires changing the class argument
    // here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.marqueeLayoutId = Utils.findRequiredViewAsType(source, R.id.marquee_layout_id, "field 'marqueeLayoutId'", UpMarqueeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the field can be nulled before the fragment's fields are
    // cleared through the local.
    HomeFragmentNew1 target = this.target;
    // A second call finds target null and throws instead of silently doing nothing. Example:
    // construct, unbind() clears the fields, and a further unbind() throws "Bindings already
    // cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment keeps no references to
    // views from the hierarchy it was bound to. A field added to the constructor also needs a
    // matching reset in this list.
    target.tvQiye2 = null;
    target.lineQiye2 = null;
    target.rlQiye2 = null;
    target.tvBrand2 = null;
    target.lineBrand2 = null;
    target.rlBrand2 = null;
    target.tvPatent2 = null;
    target.linePatent2 = null;
    target.rlPatent2 = null;
    target.tvProject2 = null;
    target.lineProject2 = null;
    target.rlProject2 = null;
    target.tvBanqu2 = null;
    target.lineBanqu2 = null;
    target.rlBanqu2 = null;
    target.imKuaixun = null;
    target.tvZhichan = null;
    target.tvSQiye = null;
    target.tvSChazhuanli = null;
    target.tvSChabanquan = null;
    target.tvSChashangbiao = null;
    target.tvSChazhengce = null;
    target.tvSX = null;
    target.tvZhuce = null;
    target.tvSZhuce = null;
    target.tvSDengji = null;
    target.tvSZhuanli = null;
    target.tvSPinpai = null;
    target.tvGuanliYujing = null;
    target.tvSLeida = null;
    target.tvSTuguan = null;
    target.tvSXunfei = null;
    target.tvSTijian = null;
    target.tvZhichanJiaoyi = null;
    target.tvSJiaoyi = null;
    target.tvZlJiaoyi = null;
    target.tvSerach = null;
    target.voice = null;
    target.scan = null;
    target.banner = null;
    // The last reset mirrors the last lookup, keeping the two lists the same length and order.
    target.marqueeLayoutId = null;
  }
}
