/*
 * Binds Money2's button, price text and image, and sends taps on the button to
 * Money2.onViewClicked.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Money2_ViewBinding implements Unbinder {
  private Money2 target;

  /**
   * Kept so unbind can remove the click listener from the same view after the target's fields are
   * cleared.
   */
  private View money2ButtonView;

  public Money2_ViewBinding(Money2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Money2_ViewBinding(final Money2 target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.money2Button, "field 'money2Button' and method 'onViewClicked'");
    target.money2Button = Utils.castView(view, R.id.money2Button, "field 'money2Button'", Button.class);
    money2ButtonView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that come in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.m2Price = Utils.findRequiredViewAsType(source, R.id.m2Price, "field 'm2Price'", TextView.class);
    target.m2Butt = Utils.findRequiredViewAsType(source, R.id.m2Butt, "field 'm2Butt'", ImageView.class);
  }

  @Override
  public void unbind() {
    Money2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money2Button = null;
    target.m2Price = null;
    target.m2Butt = null;

    // Removes the listener so the view stops holding the anonymous class, which refers to the
    // target.
    money2ButtonView.setOnClickListener(null);
    money2ButtonView = null;
  }
}
