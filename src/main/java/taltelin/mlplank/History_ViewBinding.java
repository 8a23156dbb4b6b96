/*
 * Binds the History screen's tab strip and pager from its view tree, and nulls them again on
 * unbind. Each binder serves one target and can be unbound only once.
 */
package taltelin.mlplank;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class History_ViewBinding implements Unbinder {
  private History target;

  /**
   * Starts the search at the window's decor view, so the ids may sit anywhere in the window.
   */
  public History_ViewBinding(History target) {
    this(target, target.getWindow().getDecorView());
  }

  public History_ViewBinding(History target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mainPokTabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mainPokVP, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    History target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
