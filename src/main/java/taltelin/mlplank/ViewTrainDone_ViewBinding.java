/*
 * Looks up six views of ViewTrainDone by id and stores them in the activity's fields: five
 * TextViews and one RecyclerView. unbind clears every one of them. Binding must run after the
 * layout is set, since each lookup is required and fails on a missing id or a wrong view class.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewTrainDone_ViewBinding implements Unbinder {
  private ViewTrainDone target;

  @UiThread
  public ViewTrainDone_ViewBinding(ViewTrainDone target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's layout
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewTrainDone_ViewBinding(ViewTrainDone target, View source) {
    this.target = target;

    target.avtdDate = Utils.findRequiredViewAsType(source, R.id.avtdDate, "field 'avtdDate'", TextView.class);
    target.avtdName = Utils.findRequiredViewAsType(source, R.id.avtdName, "field 'avtdName'", TextView.class);
    target.avtdExercises = Utils.findRequiredViewAsType(source, R.id.avtdExercises, "field 'avtdExercises'", TextView.class);
    target.avtdTime = Utils.findRequiredViewAsType(source, R.id.avtdTime, "field 'avtdTime'", TextView.class);
    target.avtdCalories = Utils.findRequiredViewAsType(source, R.id.avtdCalories, "field 'avtdCalories'", TextView.class);
    target.avtdActivitys = Utils.findRequiredViewAsType(source, R.id.avtdActivitys, "field 'avtdActivitys'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewTrainDone target = this.target;
    // Guards against a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avtdDate = null;
    target.avtdName = null;
    target.avtdExercises = null;
    target.avtdTime = null;
    target.avtdCalories = null;
    target.avtdActivitys = null;
  }
}
