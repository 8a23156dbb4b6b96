/*
 * Binds the training-setup activity's views and click handlers so that activity code can use plain
 * fields instead of looking views up itself. The constructor finds each view by id under a root
 * view, writes it into a field of the target, and attaches a debouncing listener where a click is
 * wanted. Every click goes to one target method, onViewClicked(View). Unbind reverses this once:
 * it clears the target fields and detaches every listener, and a second call throws. The binding
 * must be built after the layout exists and unbound before the activity is dropped.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartTraining_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Unbind sets it to null, and a null here is how a
   * repeated unbind is detected.
   */
  private StartTraining target;

  /**
   * Each view* field keeps a view that was given a click listener, so unbind can detach it later.
   * astBack and astEdit exist only as these fields, because the target has no field for them.
   */
  private View viewAstPrepareMinus;

  private View viewAstPreparePlus;

  private View viewAstRestMinus;

  private View viewAstRestPlus;

  private View viewAstCirclesMinus;

  private View viewAstCirclesPlus;

  private View viewAstStart;

  private View viewAstBack;

  private View viewAstEdit;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set or the required lookups fail.
   */
  public StartTraining_ViewBinding(StartTraining target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not found under source or if the view is not of the
   * requested class. The quoted text only names the field or method in that error message.
   */
  public StartTraining_ViewBinding(final StartTraining target, View source) {
    this.target = target;

    View view;
    target.astIcon = Utils.findRequiredViewAsType(source, R.id.astIcon, "field 'astIcon'", ImageView.class);
    target.astDay = Utils.findRequiredViewAsType(source, R.id.astDay, "field 'astDay'", TextView.class);
    target.astHard = Utils.findRequiredViewAsType(source, R.id.astHard, "field 'astHard'", ImageView.class);
    target.astExercises = Utils.findRequiredViewAsType(source, R.id.astExercises, "field 'astExercises'", TextView.class);
    target.astTime = Utils.findRequiredViewAsType(source, R.id.astTime, "field 'astTime'", TextView.class);
    target.astCalories = Utils.findRequiredViewAsType(source, R.id.astCalories, "field 'astCalories'", TextView.class);
    target.astActivitys = Utils.findRequiredViewAsType(source, R.id.astActivitys, "field 'astActivitys'", RecyclerView.class);
    // For a view that is both a field and a click target, it is looked up once, cast for the
    // field, kept for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.astPrepareMinus, "field 'astPrepareMinus' and method 'onViewClicked'");
    target.astPrepareMinus = Utils.castView(view, R.id.astPrepareMinus, "field 'astPrepareMinus'", ImageView.class);
    viewAstPrepareMinus = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding. All nine
    // listeners call the same onViewClicked, so that method must tell the buttons apart by the
    // view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.astPrepare = Utils.findRequiredViewAsType(source, R.id.astPrepare, "field 'astPrepare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.astPreparePlus, "field 'astPreparePlus' and method 'onViewClicked'");
    target.astPreparePlus = Utils.castView(view, R.id.astPreparePlus, "field 'astPreparePlus'", ImageView.class);
    viewAstPreparePlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.astRestMinus, "field 'astRestMinus' and method 'onViewClicked'");
    target.astRestMinus = Utils.castView(view, R.id.astRestMinus, "field 'astRestMinus'", ImageView.class);
    viewAstRestMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.astRest = Utils.findRequiredViewAsType(source, R.id.astRest, "field 'astRest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.astRestPlus, "field 'astRestPlus' and method 'onViewClicked'");
    target.astRestPlus = Utils.castView(view, R.id.astRestPlus, "field 'astRestPlus'", ImageView.class);
    viewAstRestPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.astCirclesMinus, "field 'astCirclesMinus' and method 'onViewClicked'");
    target.astCirclesMinus = Utils.castView(view, R.id.astCirclesMinus, "field 'astCirclesMinus'", ImageView.class);
    viewAstCirclesMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.astCircles = Utils.findRequiredViewAsType(source, R.id.astCircles, "field 'astCircles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.astCirclesPlus, "field 'astCirclesPlus' and method 'onViewClicked'");
    target.astCirclesPlus = Utils.castView(view, R.id.astCirclesPlus, "field 'astCirclesPlus'", ImageView.class);
    viewAstCirclesPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.astStart, "field 'astStart' and method 'onViewClicked'");
    target.astStart = Utils.castView(view, R.id.astStart, "field 'astStart'", Button.class);
    viewAstStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.astName = Utils.findRequiredViewAsType(source, R.id.astName, "field 'astName'", TextView.class);
    target.astBG = Utils.findRequiredViewAsType(source, R.id.astBG, "field 'astBG'", RelativeLayout.class);
    target.astStrength = Utils.findRequiredViewAsType(source, R.id.astStrength, "field 'astStrength'", TextView.class);
    // astBack is looked up only for its click, so the error text names just the method and nothing
    // is written into the target.
    view = Utils.findRequiredView(source, R.id.astBack, "method 'onViewClicked'");
    viewAstBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.astEdit, "method 'onViewClicked'");
    viewAstEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StartTraining target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.astIcon = null;
    target.astDay = null;
    target.astHard = null;
    target.astExercises = null;
    target.astTime = null;
    target.astCalories = null;
    target.astActivitys = null;
    target.astPrepareMinus = null;
    target.astPrepare = null;
    target.astPreparePlus = null;
    target.astRestMinus = null;
    target.astRest = null;
    target.astRestPlus = null;
    target.astCirclesMinus = null;
    target.astCircles = null;
    target.astCirclesPlus = null;
    target.astStart = null;
    target.astName = null;
    target.astBG = null;
    target.astStrength = null;

    // Each anonymous listener captures target, so any view that outlives this binding would keep
    // the activity reachable unless its listener is removed here.
    viewAstPrepareMinus.setOnClickListener(null);
    viewAstPrepareMinus = null;
    viewAstPreparePlus.setOnClickListener(null);
    viewAstPreparePlus = null;
    viewAstRestMinus.setOnClickListener(null);
    viewAstRestMinus = null;
    viewAstRestPlus.setOnClickListener(null);
    viewAstRestPlus = null;
    viewAstCirclesMinus.setOnClickListener(null);
    viewAstCirclesMinus = null;
    viewAstCirclesPlus.setOnClickListener(null);
    viewAstCirclesPlus = null;
    viewAstStart.setOnClickListener(null);
    viewAstStart = null;
    viewAstBack.setOnClickListener(null);
    viewAstBack = null;
    viewAstEdit.setOnClickListener(null);
    viewAstEdit = null;
  }
}
