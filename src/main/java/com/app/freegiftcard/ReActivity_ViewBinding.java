/*
 * Binds ReActivity's six annotated view fields. The constructor looks up each id under the source
 * view, which defaults to the window's decor view, and fails if a view is missing or has the wrong
 * type. unbind nulls those fields and may be called only once.
 */
package com.app.freegiftcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReActivity_ViewBinding implements Unbinder {
  private ReActivity target;

  @UiThread
  public ReActivity_ViewBinding(ReActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReActivity_ViewBinding(ReActivity target, View source) {
    this.target = target;

    target.txtCoins = Utils.findRequiredViewAsType(source, R.id.txtCoins, "field 'txtCoins'", TextView.class);
    target.txtHoursNumber = Utils.findRequiredViewAsType(source, R.id.txtHoursNumber, "field 'txtHoursNumber'", TextView.class);
    target.txtHours = Utils.findRequiredViewAsType(source, R.id.txtHours, "field 'txtHours'", TextView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txtProgress, "field 'txtProgress'", TextView.class);
    target.cardForm = Utils.findRequiredViewAsType(source, R.id.cardForm, "field 'cardForm'", CardView.class);
    target.cardSending = Utils.findRequiredViewAsType(source, R.id.cardSending, "field 'cardSending'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCoins = null;
    target.txtHoursNumber = null;
    target.txtHours = null;
    target.txtProgress = null;
    target.cardForm = null;
    target.cardSending = null;
  }
}
