/*
 * Binds StarMeetActivity's nine annotated view fields by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * Each lookup fails with the quoted field name when a view is absent or of another type. unbind
 * works once, and then every field is null.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class StarMeetActivity_ViewBinding implements Unbinder {
  private StarMeetActivity target;

  @UiThread
  public StarMeetActivity_ViewBinding(StarMeetActivity target) {
    // Uses the window content as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarMeetActivity_ViewBinding(StarMeetActivity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
    target.tvExclusive = Utils.findRequiredViewAsType(source, R.id.tvExclusive, "field 'tvExclusive'", TextView.class);
    target.tvViedeo = Utils.findRequiredViewAsType(source, R.id.tvViedeo, "field 'tvViedeo'", TextView.class);
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tvWelfare, "field 'tvWelfare'", TextView.class);
    target.tvOnSite = Utils.findRequiredViewAsType(source, R.id.tvOnSite, "field 'tvOnSite'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarMeetActivity target = this.target;
    // Throws if unbind already ran, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be touched.
    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.tvInformation = null;
    target.tvExclusive = null;
    target.tvViedeo = null;
    target.tvWelfare = null;
    target.tvOnSite = null;
    target.gridview = null;
  }
}
