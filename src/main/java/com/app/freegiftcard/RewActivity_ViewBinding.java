package com.app.freegiftcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds RewActivity.txtCoins from the source view, which defaults to the decor view, and fails if
 * the view is missing. unbind clears the field and throws if called a second time.
 */
public class RewActivity_ViewBinding implements Unbinder {
  private RewActivity target;

  @UiThread
  public RewActivity_ViewBinding(RewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewActivity_ViewBinding(RewActivity target, View source) {
    this.target = target;

    target.txtCoins = Utils.findRequiredViewAsType(source, R.id.txtCoins, "field 'txtCoins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewActivity target = this.target;
    // The target is nulled right after this check, so calling unbind again throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCoins = null;
  }
}
