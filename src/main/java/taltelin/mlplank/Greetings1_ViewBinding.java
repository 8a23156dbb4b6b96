/*
 * Binds the first greeting screen. greetings1T1 is stored without a listener, fs1U1 and fs1U2 are
 * stored and clickable, and fs1U11 and fs1U21 are clickable without fields. All four clickable
 * views share target.onViewClicked(View), which must branch on the clicked view. unbind() nulls
 * the three fields, detaches the four listeners and throws if repeated.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Greetings1_ViewBinding implements Unbinder {
  private Greetings1 target;

  /**
   * Holders are needed because unbind() must reach fs1U11 and fs1U21 even though the target keeps
   * no field for them.
   */
  private View fs1U1View;
  private View fs1U2View;
  private View fs1U11View;
  private View fs1U21View;

  @UiThread
  public Greetings1_ViewBinding(Greetings1 target) {
    // Roots the lookup at the window decor view; call after setContentView or findRequiredView
    // throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Greetings1_ViewBinding(final Greetings1 target, View source) {
    this.target = target;

    View view;
    target.greetings1T1 = Utils.findRequiredViewAsType(source, R.id.greetings1T1, "field 'greetings1T1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fs1U1, "field 'fs1U1' and method 'onViewClicked'");
    target.fs1U1 = Utils.castView(view, R.id.fs1U1, "field 'fs1U1'", TextView.class);
    fs1U1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs1U2, "field 'fs1U2' and method 'onViewClicked'");
    target.fs1U2 = Utils.castView(view, R.id.fs1U2, "field 'fs1U2'", TextView.class);
    fs1U2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description names only the method, so a missing fs1U11 is reported as required by
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.fs1U11, "method 'onViewClicked'");
    fs1U11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs1U21, "method 'onViewClicked'");
    fs1U21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Greetings1 target = this.target;
    // The target is read into a local before this.target is cleared, so its fields can still be
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.greetings1T1 = null;
    target.fs1U1 = null;
    target.fs1U2 = null;

    fs1U1View.setOnClickListener(null);
    fs1U1View = null;
    fs1U2View.setOnClickListener(null);
    fs1U2View = null;
    fs1U11View.setOnClickListener(null);
    fs1U11View = null;
    fs1U21View.setOnClickListener(null);
    fs1U21View = null;
  }
}
