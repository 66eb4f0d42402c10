/*
 * Links each view field of MineSuggestActivity to its view by id and clears the links on unbind.
 * The one-argument constructor searches the activity's decor view, while the two-argument one
 * searches the view given and casts each view to its field type. unbind nulls the target and then
 * every field, and fails if called twice.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class MineSuggestActivity_ViewBinding implements Unbinder {
  private MineSuggestActivity target;

  @UiThread
  public MineSuggestActivity_ViewBinding(MineSuggestActivity target) {
    // The decor view is the window's root, so the layout's ids are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSuggestActivity_ViewBinding(MineSuggestActivity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    // A required lookup throws if etSuggest is absent or is not an EditText.
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.etSuggest, "field 'etSuggest'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSuggestActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.etSuggest = null;
    target.tvCommit = null;
  }
}
