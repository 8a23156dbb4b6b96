/*
 * Binds the exercise pager activity's ViewPager, its page indicator and its previous and next
 * buttons. Both buttons forward clicks to onViewClicked(View) through debouncing listeners. Unbind
 * clears all of this once.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

public class SwipeViewOfExercises_ViewBinding implements Unbinder {
  private SwipeViewOfExercises target;

  private View viewSvPrev;

  private View viewSvNext;

  public SwipeViewOfExercises_ViewBinding(SwipeViewOfExercises target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwipeViewOfExercises_ViewBinding(final SwipeViewOfExercises target, View source) {
    this.target = target;

    View view;
    // The field names differ from the layout ids: pager comes from svPager and pageIndicatorView
    // from svInficator. The error messages use the field names.
    target.pager = Utils.findRequiredViewAsType(source, R.id.svPager, "field 'pager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.svInficator, "field 'pageIndicatorView'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.svPrev, "field 'svPrev' and method 'onViewClicked'");
    target.svPrev = Utils.castView(view, R.id.svPrev, "field 'svPrev'", ImageView.class);
    viewSvPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.svNext, "field 'svNext' and method 'onViewClicked'");
    target.svNext = Utils.castView(view, R.id.svNext, "field 'svNext'", ImageView.class);
    viewSvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SwipeViewOfExercises target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.pageIndicatorView = null;
    target.svPrev = null;
    target.svNext = null;

    // Removes the listeners, which capture target, before dropping the view references. A second
    // unbind has already thrown before reaching this point.
    viewSvPrev.setOnClickListener(null);
    viewSvPrev = null;
    viewSvNext.setOnClickListener(null);
    viewSvNext = null;
  }
}
