/*
 * Wires the AddMeasure screen's views to the activity. Five input views are looked up,
 * type-checked and stored in the target's fields. All seven views, including the cancel and save
 * controls, send clicks to the single target.onViewClicked(View) handler, which must tell them
 * apart by the clicked view. The binding holds the target and the clickable views until unbind()
 * clears both. A missing id or wrong view type throws during construction.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMeasure_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null means the bindings are already cleared.
   */
  private AddMeasure target;

  /**
   * Each holder keeps a view whose listener was set so unbind() can remove it; the cancel and save
   * views live only here because the target has no fields for them.
   */
  private View amWeightView;
  private View amDateView;
  private View amChestView;
  private View amWaistView;
  private View amHipsView;
  private View amCancelView;
  private View amSaveView;

  @UiThread
  public AddMeasure_ViewBinding(AddMeasure target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMeasure_ViewBinding(final AddMeasure target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not an EditText, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.amWeight, "field 'amWeight' and method 'onViewClicked'");
    target.amWeight = Utils.castView(view, R.id.amWeight, "field 'amWeight'", EditText.class);
    amWeightView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables, so a quick
    // double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amDate, "field 'amDate' and method 'onViewClicked'");
    target.amDate = Utils.castView(view, R.id.amDate, "field 'amDate'", TextView.class);
    amDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amChest, "field 'amChest' and method 'onViewClicked'");
    target.amChest = Utils.castView(view, R.id.amChest, "field 'amChest'", EditText.class);
    amChestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amWaist, "field 'amWaist' and method 'onViewClicked'");
    target.amWaist = Utils.castView(view, R.id.amWaist, "field 'amWaist'", EditText.class);
    amWaistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amHips, "field 'amHips' and method 'onViewClicked'");
    target.amHips = Utils.castView(view, R.id.amHips, "field 'amHips'", EditText.class);
    amHipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amCancel, "method 'onViewClicked'");
    amCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amSave, "method 'onViewClicked'");
    amSaveView = view;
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
    AddMeasure target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amWeight = null;
    target.amDate = null;
    target.amChest = null;
    target.amWaist = null;
    target.amHips = null;

    // Each anonymous listener references the target, so removing it keeps the views from holding
    // the activity after unbinding.
    amWeightView.setOnClickListener(null);
    amWeightView = null;
    amDateView.setOnClickListener(null);
    amDateView = null;
    amChestView.setOnClickListener(null);
    amChestView = null;
    amWaistView.setOnClickListener(null);
    amWaistView = null;
    amHipsView.setOnClickListener(null);
    amHipsView = null;
    amCancelView.setOnClickListener(null);
    amCancelView = null;
    amSaveView.setOnClickListener(null);
    amSaveView = null;
  }
}
