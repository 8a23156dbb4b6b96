/*
 * Binds the exercise editor's save button and ExerciseEditorListView, sending debounced save
 * clicks to the no-argument target.onViewClicked(); unbind() clears both fields and the listener
 * and throws if called twice.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taltelin.mlplank.classes.exercises.sort.ExerciseEditorListView;

public class ExericesEditor_ViewBinding implements Unbinder {
  private ExericesEditor target;

  private View aeeSaveView;

  @UiThread
  public ExericesEditor_ViewBinding(ExericesEditor target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExericesEditor_ViewBinding(final ExericesEditor target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.aeeSave, "field 'aeeSave' and method 'onViewClicked'");
    target.aeeSave = Utils.castView(view, R.id.aeeSave, "field 'aeeSave'", Button.class);
    aeeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no view argument because this is the only clickable view bound.
        target.onViewClicked();
      }
    });
    target.aeeList = Utils.findRequiredViewAsType(source, R.id.aeeList, "field 'aeeList'", ExerciseEditorListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExericesEditor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aeeSave = null;
    target.aeeList = null;

    aeeSaveView.setOnClickListener(null);
    aeeSaveView = null;
  }
}
