/*
 * Binds six views of ShoppingCartActiivty, its WebView among them: each id is found in the given
 * view, or in the window's decor view by default, and cast to its field type. unbind sets the
 * fields to null and throws IllegalStateException if called again.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class ShoppingCartActiivty_ViewBinding implements Unbinder {
  private ShoppingCartActiivty target;

  @UiThread
  public ShoppingCartActiivty_ViewBinding(ShoppingCartActiivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActiivty_ViewBinding(ShoppingCartActiivty target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or isn't of the listed class.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'imgTitle'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linearImg, "field 'linearImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActiivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields is what makes a second unbind fail the check above.
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgTitle = null;
    target.webView = null;
    target.linearImg = null;
  }
}
