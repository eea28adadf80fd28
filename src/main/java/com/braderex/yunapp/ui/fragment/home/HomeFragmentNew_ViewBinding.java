/*
 * Connects the views of a home-screen layout to fields of a HomeFragmentNew instance and later
 * disconnects them. The constructor looks up each view by resource id under a source view, checks
 * its type and assigns it to the matching field on the target. unbind sets every one of those
 * fields back to null and drops the stored target. The target reference is the only state this
 * object keeps, so the constructor must run before unbind, and unbind succeeds only once per
 * instance.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.NestedScrollViewForPull2Refresh;
import com.braderex.yunapp.ui.view.UpMarqueeLayout;
import com.braderex.yunapp.ui.view.UpView;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Implements the butterknife Unbinder contract, so the fragment can hold this object and call
 * unbind when its views should be released.
 */
public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until the first unbind,
   * and unbind uses a null value to detect a repeated call.
   */
  private HomeFragmentNew target;

  /**
   * Marked for the main thread because it reads from a live view hierarchy and writes view
   * references into the fragment.
   */
  @UiThread
  public HomeFragmentNew_ViewBinding(HomeFragmentNew target, View source) {
    // Stored before any lookup. If a later lookup throws, the fields assigned up to that point
    // stay set on the fragment.
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // If the id is absent or the view has another type, it throws, and the quoted field string
    // appears in the message. Every id below must therefore exist in the inflated layout.
    target.tvQiye2 = Utils.findRequiredViewAsType(source, R.id.tv_qiye2, "field 'tvQiye2'", TextView.class);
    // findRequiredView returns a plain View without a cast, so whatever element carries line_qiye2
    // is accepted as long as it is present.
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
    // A custom view class: the layout element with this id must be an UpView or a subclass of it,
    // or the cast check fails.
    target.upview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'upview1'", UpView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imKuaixun = Utils.findRequiredViewAsType(source, R.id.im_kuaixun, "field 'imKuaixun'", ImageView.class);
    // Uses the same lookup as the other RecyclerView fields; setting an adapter or layout manager
    // is left to the fragment.
    target.recylerviewjiankong = Utils.findRequiredViewAsType(source, R.id.recylerviewjiankong, "field 'recylerviewjiankong'", RecyclerView.class);
    target.lySousu = Utils.findRequiredViewAsType(source, R.id.ly_sousu, "field 'lySousu'", LinearLayout.class);
    target.tvZhichan = Utils.findRequiredViewAsType(source, R.id.tv_zhichan, "field 'tvZhichan'", TextView.class);
    target.tvSQiye = Utils.findRequiredViewAsType(source, R.id.tv_s_qiye, "field 'tvSQiye'", TextView.class);
    target.tvSChazhuanli = Utils.findRequiredViewAsType(source, R.id.tv_s_chazhuanli, "field 'tvSChazhuanli'", TextView.class);
    target.tvSChabanquan = Utils.findRequiredViewAsType(source, R.id.tv_s_chabanquan, "field 'tvSChabanquan'", TextView.class);
    target.tvSChashangbiao = Utils.findRequiredViewAsType(source, R.id.tv_s_chashangbiao, "field 'tvSChashangbiao'", TextView.class);
    target.tvSChazhengce = Utils.findRequiredViewAsType(source, R.id.tv_s_chazhengce, "field 'tvSChazhengce'", TextView.class);
    // Despite the tv prefix in the field name, this id is checked as an ImageView, so the layout
    // element must be an image view for binding to succeed.
    target.tvSX = Utils.findRequiredViewAsType(source, R.id.tv_s_x, "field 'tvSX'", ImageView.class);
    target.tvZhuce = Utils.findRequiredViewAsType(source, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
    target.tvSZhuce = Utils.findRequiredViewAsType(source, R.id.tv_s_zhuce, "field 'tvSZhuce'", TextView.class);
    target.tvSDengji = Utils.findRequiredViewAsType(source, R.id.tv_s_dengji, "field 'tvSDengji'", TextView.class);
    target.tvSZhuanli = Utils.findRequiredViewAsType(source, R.id.tv_s_zhuanli, "field 'tvSZhuanli'", TextView.class);
    target.tvSPinpai = Utils.findRequiredViewAsType(source, R.id.tv_s_pinpai, "field 'tvSPinpai'", TextView.class);
    target.tvGuanliYujing = Utils.findRequiredViewAsType(source, R.id.tv_guanli_yujing, "field 'tvGuanliYujing'", TextView.class);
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
    // Banner widget from the mzbanner library, bound the same way as the platform views.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // Custom marquee container; the element type in the layout must match UpMarqueeLayout.
    target.marqueeLayoutId = Utils.findRequiredViewAsType(source, R.id.marquee_layout_id, "field 'marqueeLayoutId'", UpMarqueeLayout.class);
    target.linearNewdata = Utils.findRequiredViewAsType(source, R.id.linear_newdata, "field 'linearNewdata'", LinearLayout.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    // The scroll container is checked as the custom NestedScrollViewForPull2Refresh type, not a
    // platform scroll view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollViewForPull2Refresh.class);
    target.tvSerach2 = Utils.findRequiredViewAsType(source, R.id.tv_serach2, "field 'tvSerach2'", TextView.class);
    target.voice2 = Utils.findRequiredViewAsType(source, R.id.voice2, "field 'voice2'", ImageView.class);
    target.scan2 = Utils.findRequiredViewAsType(source, R.id.scan2, "field 'scan2'", ImageView.class);
    // relTop2 is bound as a LinearLayout even though the rel prefix appears in its name; the type
    // check follows the class argument, not the name.
    target.relTop2 = Utils.findRequiredViewAsType(source, R.id.rel_top2, "field 'relTop2'", LinearLayout.class);
    target.lyLayout = Utils.findRequiredViewAsType(source, R.id.ly_layout, "field 'lyLayout'", LinearLayout.class);
    target.girdView = Utils.findRequiredViewAsType(source, R.id.gird_view, "field 'girdView'", RecyclerView.class);
    // ivJiankong and ivFuwu carry an iv prefix but are checked as TextView.
    target.ivJiankong = Utils.findRequiredViewAsType(source, R.id.iv_jiankong, "field 'ivJiankong'", TextView.class);
    target.tvDuo1 = Utils.findRequiredViewAsType(source, R.id.tv_duo1, "field 'tvDuo1'", TextView.class);
    target.ivFuwu = Utils.findRequiredViewAsType(source, R.id.iv_fuwu, "field 'ivFuwu'", TextView.class);
    target.tvDuo2 = Utils.findRequiredViewAsType(source, R.id.tv_duo2, "field 'tvDuo2'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    // The layout must include the empty-state container even when the list has data, because the
    // lookup is required.
    target.linearHomeserviceEmpty = Utils.findRequiredViewAsType(source, R.id.linear_homeservice_empty, "field 'linearHomeserviceEmpty'", LinearLayout.class);
    target.tvXiangmu = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu, "field 'tvXiangmu'", TextView.class);
    target.tvDuo3 = Utils.findRequiredViewAsType(source, R.id.tv_duo3, "field 'tvDuo3'", TextView.class);
    target.recylerview1 = Utils.findRequiredViewAsType(source, R.id.recylerview1, "field 'recylerview1'", RecyclerView.class);
    target.linearHomeserviceEmpty1 = Utils.findRequiredViewAsType(source, R.id.linear_homeservice_empty1, "field 'linearHomeserviceEmpty1'", LinearLayout.class);
    // The tv, line and rl pattern from the start of the constructor repeats here without the 2
    // suffix. Both sets of ids must be present, since each lookup fails on its own if its id is
    // missing.
    target.tvQiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
    target.lineQiye = Utils.findRequiredView(source, R.id.line_qiye, "field 'lineQiye'");
    target.rlQiye = Utils.findRequiredViewAsType(source, R.id.rl_qiye, "field 'rlQiye'", RelativeLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.lineBrand = Utils.findRequiredView(source, R.id.line_brand, "field 'lineBrand'");
    target.rlBrand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
    target.tvPatent = Utils.findRequiredViewAsType(source, R.id.tv_patent, "field 'tvPatent'", TextView.class);
    target.linePatent = Utils.findRequiredView(source, R.id.line_patent, "field 'linePatent'");
    target.rlPatent = Utils.findRequiredViewAsType(source, R.id.rl_patent, "field 'rlPatent'", RelativeLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.lineProject = Utils.findRequiredView(source, R.id.line_project, "field 'lineProject'");
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.tvBanqu = Utils.findRequiredViewAsType(source, R.id.tv_banqu, "field 'tvBanqu'", TextView.class);
    target.lineBanqu = Utils.findRequiredView(source, R.id.line_banqu, "field 'lineBanqu'");
    target.rlBanqu = Utils.findRequiredViewAsType(source, R.id.rl_banqu, "field 'rlBanqu'", RelativeLayout.class);
  }

  /**
   * Releases every view reference set by the constructor. A second call on the same instance
   * throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are reset through the
    // local.
    HomeFragmentNew target = this.target;
    // After the first call this.target is null, so any later call ends here with an
    // IllegalStateException and leaves the fragment untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer keeps the fragment reachable,
    // whatever happens below.
    this.target = null;

    // Only field references are cleared here; no method is called on any view. Fragment code that
    // reads these fields after unbind will see null.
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
    target.upview1 = null;
    target.image = null;
    target.imKuaixun = null;
    target.recylerviewjiankong = null;
    target.lySousu = null;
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
    // The banner field is cleared like the others; this method calls nothing on the banner itself.
    target.banner = null;
    target.icon = null;
    target.marqueeLayoutId = null;
    target.linearNewdata = null;
    target.linearContent = null;
    // Setting the scroll view field to null drops the fragment's hold on the scroll container and,
    // through it, its children.
    target.scrollView = null;
    target.tvSerach2 = null;
    target.voice2 = null;
    target.scan2 = null;
    target.relTop2 = null;
    target.lyLayout = null;
    target.girdView = null;
    target.ivJiankong = null;
    target.tvDuo1 = null;
    target.ivFuwu = null;
    target.tvDuo2 = null;
    target.recylerview = null;
    target.text1 = null;
    target.linearHomeserviceEmpty = null;
    target.tvXiangmu = null;
    target.tvDuo3 = null;
    target.recylerview1 = null;
    target.linearHomeserviceEmpty1 = null;
    // Each field assigned in the constructor has a matching null assignment in this method. A new
    // binding needs an entry in both places, or the fragment keeps a reference to that view after
    // unbind.
    target.tvQiye = null;
    target.lineQiye = null;
    target.rlQiye = null;
    target.tvBrand = null;
    target.lineBrand = null;
    target.rlBrand = null;
    target.tvPatent = null;
    target.linePatent = null;
    target.rlPatent = null;
    target.tvProject = null;
    target.lineProject = null;
    target.rlProject = null;
    target.tvBanqu = null;
    target.lineBanqu = null;
    // Last reset; once it runs the fragment holds none of the views found by the constructor, and
    // this binding holds no fragment.
    target.rlBanqu = null;
  }
}
