/*
 * Binds and releases HuiJuYunShangBiaoctivity's img_1 and ll_song_da on top of the parent binding,
 * which covers the base class fields.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class HuiJuYunShangBiaoctivity_ViewBinding extends BaseHuiYuanHeTongActivity_ViewBinding {
  private HuiJuYunShangBiaoctivity target;

  @UiThread
  public HuiJuYunShangBiaoctivity_ViewBinding(HuiJuYunShangBiaoctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiJuYunShangBiaoctivity_ViewBinding(HuiJuYunShangBiaoctivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the message
    // names the field.
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.ll_song_da = Utils.findRequiredViewAsType(source, R.id.ll_song_da, "field 'll_song_da'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HuiJuYunShangBiaoctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.img_1 = null;
    target.ll_song_da = null;

    super.unbind();
  }
}
