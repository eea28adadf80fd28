/*
 * Butter Knife view binding for HomeFragmentNew2: the constructor looks up the fragment's views by
 * resource id under a given root view and stores each one in a field of the fragment, and unbind()
 * later sets those same fields back to null. The binder keeps the fragment in one shared field,
 * which links the two calls. The constructor must run before unbind(), and unbind() may run only
 * once per binder. Between the two calls the fragment's code can use its view fields directly,
 * without calling findViewById itself.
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
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Implements Butter Knife's Unbinder, so the fragment can keep this object and release its views
 * by calling unbind(). Each field assigned in the constructor is set to null again in unbind(), in
 * the same order, so a new view field has to be added in both places.
 */
public class HomeFragmentNew2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is non-null from construction until the first
   * unbind(), and that call sets it to null. The null value is what lets unbind() detect a second
   * call.
   */
  private HomeFragmentNew2 target;

  /**
   * Must be called on the UI thread, with source as the root of the fragment's inflated layout.
   * Every lookup below is a required one: if an id is not found under source, or the view found
   * has the wrong class, Butter Knife throws IllegalStateException. Its message names the field
   * from the quoted description, for example "field 'rlScan'".
   */
  @UiThread
  public HomeFragmentNew2_ViewBinding(HomeFragmentNew2 target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the fields already
    // assigned stay set on the fragment, and the remaining fields keep their old values.
    this.target = target;

    // findRequiredViewAsType combines a required find with a checked cast. A view that exists but
    // is not a RelativeLayout fails here, before any code can use it with the wrong type.
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.llTopTab = Utils.findRequiredViewAsType(source, R.id.ll_top_tab, "field 'llTopTab'", LinearLayout.class);
    target.tvQiye2 = Utils.findRequiredViewAsType(source, R.id.tv_qiye2, "field 'tvQiye2'", TextView.class);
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
    target.tvSerach = Utils.findRequiredViewAsType(source, R.id.tv_serach, "field 'tvSerach'", TextView.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.marqueeLayoutId = Utils.findRequiredViewAsType(source, R.id.marquee_layout_id, "field 'marqueeLayoutId'", UpMarqueeLayout.class);
    target.imKuaixun = Utils.findRequiredViewAsType(source, R.id.im_kuaixun, "field 'imKuaixun'", ImageView.class);
    target.linearNewData = Utils.findRequiredViewAsType(source, R.id.linear_new_data, "field 'linearNewData'", LinearLayout.class);
    // The scroll container is checked against the app's own NestedScrollViewForPull2Refresh. A
    // plain NestedScrollView in the layout would fail this lookup.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollViewForPull2Refresh.class);
    target.lyLayout = Utils.findRequiredViewAsType(source, R.id.ly_layout, "field 'lyLayout'", LinearLayout.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", ImageView.class);
    // scan_contract and scan_contract2 keep underscore names. The field names in the fragment must
    // match exactly, because the assignment is plain Java field access.
    target.scan_contract = Utils.findRequiredViewAsType(source, R.id.scan_contract, "field 'scan_contract'", ImageView.class);
    target.scan_contract2 = Utils.findRequiredViewAsType(source, R.id.scan_contract2, "field 'scan_contract2'", ImageView.class);
    target.imageShangbiaoD = Utils.findRequiredViewAsType(source, R.id.image_shangbiao_d, "field 'imageShangbiaoD'", ImageView.class);
    target.lineSbJiaji = Utils.findRequiredViewAsType(source, R.id.line_sb_jiaji, "field 'lineSbJiaji'", LinearLayout.class);
    target.lineSbZhuche = Utils.findRequiredViewAsType(source, R.id.line_sb_zhuche, "field 'lineSbZhuche'", LinearLayout.class);
    target.lineSbYiyi = Utils.findRequiredViewAsType(source, R.id.line_sb_yiyi, "field 'lineSbYiyi'", LinearLayout.class);
    target.lineSbBaohuiFushen = Utils.findRequiredViewAsType(source, R.id.line_sb_baohui_fushen, "field 'lineSbBaohuiFushen'", LinearLayout.class);
    target.imageZhuliD = Utils.findRequiredViewAsType(source, R.id.image_zhuli_d, "field 'imageZhuliD'", ImageView.class);
    target.imageZlFaming = Utils.findRequiredViewAsType(source, R.id.image_zl_faming, "field 'imageZlFaming'", ImageView.class);
    target.imageZlWaiguan = Utils.findRequiredViewAsType(source, R.id.image_zl_waiguan, "field 'imageZlWaiguan'", ImageView.class);
    target.imageZlShiyong = Utils.findRequiredViewAsType(source, R.id.image_zl_shiyong, "field 'imageZlShiyong'", ImageView.class);
    target.imageZlWuxiao = Utils.findRequiredViewAsType(source, R.id.image_zl_wuxiao, "field 'imageZlWuxiao'", ImageView.class);
    target.imageBanquanD = Utils.findRequiredViewAsType(source, R.id.image_banquan_d, "field 'imageBanquanD'", ImageView.class);
    target.lineBqRuanzhudengji = Utils.findRequiredViewAsType(source, R.id.line_bq_ruanzhudengji, "field 'lineBqRuanzhudengji'", LinearLayout.class);
    target.lineBqYinyuedengji = Utils.findRequiredViewAsType(source, R.id.line_bq_yinyuedengji, "field 'lineBqYinyuedengji'", LinearLayout.class);
    target.lineBqMeishudengji = Utils.findRequiredViewAsType(source, R.id.line_bq_meishudengji, "field 'lineBqMeishudengji'", LinearLayout.class);
    target.lineBqZhuanran = Utils.findRequiredViewAsType(source, R.id.line_bq_zhuanran, "field 'lineBqZhuanran'", LinearLayout.class);
    target.imagePinpaiD = Utils.findRequiredViewAsType(source, R.id.image_pinpai_d, "field 'imagePinpaiD'", ImageView.class);
    target.linePinpaiWuqizhuangbei = Utils.findRequiredViewAsType(source, R.id.line_pinpai_wuqizhuangbei, "field 'linePinpaiWuqizhuangbei'", LinearLayout.class);
    target.linePinpaiLianghuaronghe = Utils.findRequiredViewAsType(source, R.id.line_pinpai_lianghuaronghe, "field 'linePinpaiLianghuaronghe'", LinearLayout.class);
    target.linePinpaiZhiliangrenzheng = Utils.findRequiredViewAsType(source, R.id.line_pinpai_zhiliangrenzheng, "field 'linePinpaiZhiliangrenzheng'", LinearLayout.class);
    target.linePinpaiXixinfuwu = Utils.findRequiredViewAsType(source, R.id.line_pinpai_xixinfuwu, "field 'linePinpaiXixinfuwu'", LinearLayout.class);
    target.imageKjD = Utils.findRequiredViewAsType(source, R.id.image_kj_d, "field 'imageKjD'", ImageView.class);
    target.lineKjShenji = Utils.findRequiredViewAsType(source, R.id.line_kj_shenji, "field 'lineKjShenji'", LinearLayout.class);
    target.lineKjRending = Utils.findRequiredViewAsType(source, R.id.line_kj_rending, "field 'lineKjRending'", LinearLayout.class);
    target.lineKjPingjia = Utils.findRequiredViewAsType(source, R.id.line_kj_pingjia, "field 'lineKjPingjia'", LinearLayout.class);
    target.lineKjKejibao = Utils.findRequiredViewAsType(source, R.id.line_kj_kejibao, "field 'lineKjKejibao'", LinearLayout.class);
    target.imageZcD = Utils.findRequiredViewAsType(source, R.id.image_zc_d, "field 'imageZcD'", ImageView.class);
    target.lineZcShangbiao = Utils.findRequiredViewAsType(source, R.id.line_zc_shangbiao, "field 'lineZcShangbiao'", LinearLayout.class);
    target.lineZcZhuanli = Utils.findRequiredViewAsType(source, R.id.line_zc_zhuanli, "field 'lineZcZhuanli'", LinearLayout.class);
    target.lineZcChuanyeshengji = Utils.findRequiredViewAsType(source, R.id.line_zc_chuanyeshengji, "field 'lineZcChuanyeshengji'", LinearLayout.class);
    // Every RecyclerView is bound with the support-library class imported above. An androidx
    // RecyclerView in the layout would fail the cast check.
    target.horizontalRecycler = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler, "field 'horizontalRecycler'", RecyclerView.class);
    target.view_indicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'view_indicator'");
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvSerach2 = Utils.findRequiredViewAsType(source, R.id.tv_serach2, "field 'tvSerach2'", TextView.class);
    target.voice2 = Utils.findRequiredViewAsType(source, R.id.voice2, "field 'voice2'", ImageView.class);
    target.scan2 = Utils.findRequiredViewAsType(source, R.id.scan2, "field 'scan2'", ImageView.class);
    // relTop2 is cast to LinearLayout, so the view with id rel_top2 in the layout must be a
    // LinearLayout or a subclass of it.
    target.relTop2 = Utils.findRequiredViewAsType(source, R.id.rel_top2, "field 'relTop2'", LinearLayout.class);
    target.llSearch2 = Utils.findRequiredViewAsType(source, R.id.ll_search2, "field 'llSearch2'", LinearLayout.class);
    target.lineDingwei = Utils.findRequiredViewAsType(source, R.id.line_dingwei, "field 'lineDingwei'", LinearLayout.class);
    target.tvChengshi = Utils.findRequiredViewAsType(source, R.id.tv_chengshi, "field 'tvChengshi'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", MZBannerView.class);
    // The field name recylerview and the id R.id.recylerview are spelled the same way, and both
    // must exist as written for this file to compile.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.lineSbZhuanrang = Utils.findRequiredViewAsType(source, R.id.line_sb_zhuanrang, "field 'lineSbZhuanrang'", LinearLayout.class);
    target.lineSbXuzhang = Utils.findRequiredViewAsType(source, R.id.line_sb_xuzhang, "field 'lineSbXuzhang'", LinearLayout.class);
    target.lineBqWenziZuoping = Utils.findRequiredViewAsType(source, R.id.line_bq_wenzi_zuoping, "field 'lineBqWenziZuoping'", LinearLayout.class);
    target.lineBqTuxing = Utils.findRequiredViewAsType(source, R.id.line_bq_tuxing, "field 'lineBqTuxing'", LinearLayout.class);
    target.lineKjXinbaogao = Utils.findRequiredViewAsType(source, R.id.line_kj_xinbaogao, "field 'lineKjXinbaogao'", LinearLayout.class);
    target.lineKjJihuashu = Utils.findRequiredViewAsType(source, R.id.line_kj_jihuashu, "field 'lineKjJihuashu'", LinearLayout.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.imageA = Utils.findRequiredViewAsType(source, R.id.image_a, "field 'imageA'", ImageView.class);
    target.recyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recyclerCoupon'", RecyclerView.class);
    target.iv_more_coupon = Utils.findRequiredViewAsType(source, R.id.iv_more_coupon, "field 'iv_more_coupon'", ImageView.class);
    // This is the last binding. After it returns, all view fields used by the fragment are set and
    // non-null, because every lookup above either returns a view or throws.
    target.linear_coupon_home_wrap = Utils.findRequiredViewAsType(source, R.id.linear_coupon_home_wrap, "field 'linear_coupon_home_wrap'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind() must call super.unbind(), or the fields below would stay set
   * after the fragment's view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local first, so the binder can clear its own reference before it
    // clears the fragment's fields.
    HomeFragmentNew2 target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's reference first makes the call one-shot and stops the binder from
    // holding on to the fragment.
    this.target = null;

    // Setting each field to null drops the fragment's references to views from a layout that is
    // being torn down. After this, any use of these fields throws NullPointerException until a new
    // binder is created for a new view.
    target.rlScan = null;
    target.llTopTab = null;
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
    target.tvSerach = null;
    target.voice = null;
    target.llSearch = null;
    target.banner = null;
    target.icon = null;
    target.marqueeLayoutId = null;
    target.imKuaixun = null;
    target.linearNewData = null;
    target.scrollView = null;
    target.lyLayout = null;
    target.scan = null;
    target.scan_contract = null;
    target.scan_contract2 = null;
    target.imageShangbiaoD = null;
    target.lineSbJiaji = null;
    target.lineSbZhuche = null;
    target.lineSbYiyi = null;
    target.lineSbBaohuiFushen = null;
    target.imageZhuliD = null;
    target.imageZlFaming = null;
    target.imageZlWaiguan = null;
    target.imageZlShiyong = null;
    target.imageZlWuxiao = null;
    target.imageBanquanD = null;
    target.lineBqRuanzhudengji = null;
    target.lineBqYinyuedengji = null;
    target.lineBqMeishudengji = null;
    target.lineBqZhuanran = null;
    target.imagePinpaiD = null;
    target.linePinpaiWuqizhuangbei = null;
    target.linePinpaiLianghuaronghe = null;
    target.linePinpaiZhiliangrenzheng = null;
    target.linePinpaiXixinfuwu = null;
    target.imageKjD = null;
    target.lineKjShenji = null;
    target.lineKjRending = null;
    target.lineKjPingjia = null;
    target.lineKjKejibao = null;
    target.imageZcD = null;
    target.lineZcShangbiao = null;
    target.lineZcZhuanli = null;
    target.lineZcChuanyeshengji = null;
    target.horizontalRecycler = null;
    target.view_indicator = null;
    target.ll_indicator = null;
    target.recycler = null;
    target.tvSerach2 = null;
    target.voice2 = null;
    target.scan2 = null;
    target.relTop2 = null;
    target.llSearch2 = null;
    target.lineDingwei = null;
    target.tvChengshi = null;
    target.text1 = null;
    target.rlEmpty = null;
    target.banner2 = null;
    target.recylerview = null;
    target.lineSbZhuanrang = null;
    target.lineSbXuzhang = null;
    target.lineBqWenziZuoping = null;
    target.lineBqTuxing = null;
    target.lineKjXinbaogao = null;
    target.lineKjJihuashu = null;
    target.text2 = null;
    target.imageA = null;
    target.recyclerCoupon = null;
    target.iv_more_coupon = null;
    target.linear_coupon_home_wrap = null;
  }
}
