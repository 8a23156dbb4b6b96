/*
 * Binds SplashFragment's four image fields, splashText, splashImg, splashLogo and splashBg, and
 * nulls them on unbind.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  /**
   * Searches from the target's window decor view, so all four ids must be present in that window's
   * hierarchy.
   */
  public SplashFragment_ViewBinding(SplashFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // Every field is an ImageView, splashText included; a view of another class at any of these
    // ids makes the lookup throw.
    target.splashText = Utils.findRequiredViewAsType(source, R.id.splashText, "field 'splashText'", ImageView.class);
    target.splashImg = Utils.findRequiredViewAsType(source, R.id.splashImg, "field 'splashImg'", ImageView.class);
    target.splashLogo = Utils.findRequiredViewAsType(source, R.id.splashLogo, "field 'splashLogo'", ImageView.class);
    target.splashBg = Utils.findRequiredViewAsType(source, R.id.splashBg, "field 'splashBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashText = null;
    target.splashImg = null;
    target.splashLogo = null;
    target.splashBg = null;
  }
}
