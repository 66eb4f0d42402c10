/*
 * Links each view field of MineIntegrayActivity to its view by id and clears the links again on
 * unbind. The one-argument constructor searches the activity's decor view, while the two-argument
 * one searches the view it is given and assigns every field, casting each view to the field's
 * type. unbind nulls the stored target and then every bound field, and a second call fails.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class MineIntegrayActivity_ViewBinding implements Unbinder {
  private MineIntegrayActivity target;

  @UiThread
  public MineIntegrayActivity_ViewBinding(MineIntegrayActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIntegrayActivity_ViewBinding(MineIntegrayActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is absent or the view has another type;
    // the quoted field name goes into that error message.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.linearShowIntegray = Utils.findRequiredViewAsType(source, R.id.linearShowIntegray, "field 'linearShowIntegray'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvDengJi = Utils.findRequiredViewAsType(source, R.id.tvDengJi, "field 'tvDengJi'", TextView.class);
    target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tvguize, "field 'tv_guize'", TextView.class);
    target.linearimage = Utils.findRequiredViewAsType(source, R.id.linearImg, "field 'linearimage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIntegrayActivity target = this.target;
    // Once cleared, the target is null, so calling unbind a second time throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so later unbind calls see the cleared
    // state.
    this.target = null;

    // Nulling the fields lets the views be released while the activity object is still held.
    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvRight = null;
    target.linearShowIntegray = null;
    target.listview = null;
    target.tvPoint = null;
    target.tvDengJi = null;
    target.tv_guize = null;
    target.linearimage = null;
  }
}
