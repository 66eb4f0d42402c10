/*
 * Connects seven view fields of a JinFenDengJIActiivty to the views with matching resource ids
 * inside a source view, and sets them back to null in unbind. The one-argument constructor uses
 * the activity window's decor view as the source, so it only finds views after the layout has been
 * set. Each lookup is required, so a missing id or a view of another class stops binding with an
 * exception.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class JinFenDengJIActiivty_ViewBinding implements Unbinder {
  private JinFenDengJIActiivty target;

  @UiThread
  public JinFenDengJIActiivty_ViewBinding(JinFenDengJIActiivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JinFenDengJIActiivty_ViewBinding(JinFenDengJIActiivty target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'imgTitle'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linearImg, "field 'linearImg'", LinearLayout.class);
    // The field rel_top is filled from the id R.id.top, so renaming one side does not rename the
    // other.
    target.rel_top = Utils.findRequiredViewAsType(source, R.id.top, "field 'rel_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinFenDengJIActiivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails the null check above and
    // throws.
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgTitle = null;
    target.webView = null;
    target.linearImg = null;
    target.rel_top = null;
  }
}
