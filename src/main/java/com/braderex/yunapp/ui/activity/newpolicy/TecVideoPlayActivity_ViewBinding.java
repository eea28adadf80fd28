/*
 * Looks up the required BDVideoView by id for the activity's videoView field, searching the
 * window's decor view when no source is given. unbind sets that field to null, and a second unbind
 * throws because the stored target is cleared on the first call.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.videoplay.BDVideoView;

public class TecVideoPlayActivity_ViewBinding implements Unbinder {
  private TecVideoPlayActivity target;

  @UiThread
  public TecVideoPlayActivity_ViewBinding(TecVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TecVideoPlayActivity_ViewBinding(TecVideoPlayActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", BDVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TecVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
