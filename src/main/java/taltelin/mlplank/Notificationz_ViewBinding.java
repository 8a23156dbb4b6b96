/*
 * Binds Notificationz's list, its anND layout and its floating add button from the activity
 * window, and nulls them on unbind.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Notificationz_ViewBinding implements Unbinder {
  private Notificationz target;

  /**
   * Starts the search at the decor view, so the ids may sit anywhere in the window.
   */
  public Notificationz_ViewBinding(Notificationz target) {
    this(target, target.getWindow().getDecorView());
  }

  public Notificationz_ViewBinding(Notificationz target, View source) {
    this.target = target;

    target.anList = Utils.findRequiredViewAsType(source, R.id.anList, "field 'anList'", ListView.class);
    target.anND = Utils.findRequiredViewAsType(source, R.id.anND, "field 'anND'", LinearLayout.class);
    target.anAdd = Utils.findRequiredViewAsType(source, R.id.anAdd, "field 'anAdd'", FloatingActionButton.class);
  }

  /**
   * Works once per binder; a second call finds the target null and throws.
   */
  @Override
  public void unbind() {
    Notificationz target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anList = null;
    target.anND = null;
    target.anAdd = null;
  }
}
