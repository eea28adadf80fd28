/*
 * Connects KeJiBaoActivity's annotated view fields to views in its layout and clears them again.
 * The superclass constructor runs first, so the base activity's fields are bound before the seven
 * here. unbind reverses that order: it nulls these fields and then calls super.unbind. Each lookup
 * uses Utils.findRequiredViewAsType, which throws with the quoted field name if the id is missing
 * or the view has another type.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class KeJiBaoActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {
  private KeJiBaoActivity target;

  @UiThread
  public KeJiBaoActivity_ViewBinding(KeJiBaoActivity target) {
    // With no source view given, lookups search the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeJiBaoActivity_ViewBinding(KeJiBaoActivity target, View source) {
    super(target, source);

    // Kept only so unbind can reach the fields; it is null once unbind has run.
    this.target = target;

    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.tv_kejibao_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_kejibao_fuwu, "field 'tv_kejibao_fuwu'", TextView.class);
    target.tv_feiyong_buhan = Utils.findRequiredViewAsType(source, R.id.tv_feiyong_buhan, "field 'tv_feiyong_buhan'", TextView.class);
    target.tv_xieyi_buchong_neirong = Utils.findRequiredViewAsType(source, R.id.tv_xieyi_buchong_neirong, "field 'tv_xieyi_buchong_neirong'", TextView.class);
    target.tv_buchongyuding1 = Utils.findRequiredViewAsType(source, R.id.tv_buchongyuding1, "field 'tv_buchongyuding1'", TextView.class);
    target.tv_buchongyueding2 = Utils.findRequiredViewAsType(source, R.id.tv_buchongyueding2, "field 'tv_buchongyueding2'", TextView.class);
    target.tv_qita_neirong = Utils.findRequiredViewAsType(source, R.id.tv_qita_neirong, "field 'tv_qita_neirong'", TextView.class);
  }

  @Override
  public void unbind() {
    KeJiBaoActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_1 = null;
    target.tv_kejibao_fuwu = null;
    target.tv_feiyong_buhan = null;
    target.tv_xieyi_buchong_neirong = null;
    target.tv_buchongyuding1 = null;
    target.tv_buchongyueding2 = null;
    target.tv_qita_neirong = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
