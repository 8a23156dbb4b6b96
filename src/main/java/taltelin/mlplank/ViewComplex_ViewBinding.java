/*
 * Binds the ViewComplex screen's views into its fields and wires the vcNew click to onViewClicked,
 * using ButterKnife's lookup helpers. The one-argument constructor searches the activity's whole
 * decor view. unbind then nulls the fields and removes the listener, and may be called only once
 * per binding.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewComplex_ViewBinding implements Unbinder {
  private ViewComplex target;

  /**
   * Kept so unbind can detach the click listener, because target has no field for this view.
   */
  private View vcNewView;

  @UiThread
  public ViewComplex_ViewBinding(ViewComplex target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewComplex_ViewBinding(final ViewComplex target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in the error message.
    target.vcCount = Utils.findRequiredViewAsType(source, R.id.vcCount, "field 'vcCount'", TextView.class);
    target.vcCTrainDone = Utils.findRequiredViewAsType(source, R.id.vcCTrainDone, "field 'vcCTrainDone'", TextView.class);
    target.vcViewActivitys = Utils.findRequiredViewAsType(source, R.id.vcViewActivitys, "field 'vcViewActivitys'", RecyclerView.class);
    target.vcList = Utils.findRequiredViewAsType(source, R.id.vcList, "field 'vcList'", ListView.class);
    target.vcNoTrain = Utils.findRequiredViewAsType(source, R.id.vcNoTrain, "field 'vcNoTrain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vcNew, "method 'onViewClicked'");
    vcNewView = view;
    // Debounced so that a quick double tap leads to one onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewComplex target = this.target;
    // A second unbind fails here instead of running again, since the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcCount = null;
    target.vcCTrainDone = null;
    target.vcViewActivitys = null;
    target.vcList = null;
    target.vcNoTrain = null;

    vcNewView.setOnClickListener(null);
    vcNewView = null;
  }
}
