/*
 * Turns the activity_money2 layout into a holder of 25 typed child views plus their root. inflate
 * builds the view tree and passes its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind fetches every child by id in a fixed sequence. It then either hands all
 * of them to the private constructor or throws on the first one that is absent. Nothing changes
 * after construction and instances share no state, so each call yields an independent holder.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.activity_money2, the premium screen of Money2. Fields are set only after every
 * lookup succeeds, so none is null.
 */
public final class ActivityMoney2Binding implements ViewBinding {
  /**
   * The exact view passed to bind, kept in its layout root type. It is not one of the looked-up
   * children, and getRoot is its only accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * am3L1, am3L2 and am3L3 each pair a LinearLayout with P, PM and Title text views. All twelve
   * are separate ids, so each one must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout am3L1;

  @NonNull
  public final TextView am3L1P;

  @NonNull
  public final TextView am3L1PM;

  @NonNull
  public final TextView am3L1Title;

  @NonNull
  public final LinearLayout am3L2;

  @NonNull
  public final TextView am3L2P;

  @NonNull
  public final TextView am3L2PM;

  @NonNull
  public final TextView am3L2Title;

  @NonNull
  public final LinearLayout am3L3;

  @NonNull
  public final TextView am3L3P;

  @NonNull
  public final TextView am3L3PM;

  @NonNull
  public final TextView am3L3Title;

  @NonNull
  public final LinearLayout am3LoadingL;

  @NonNull
  public final TextView am3PayComment;

  @NonNull
  public final TextView am3Policy;

  @NonNull
  public final TextView am3Restore;

  @NonNull
  public final TextView am3Rules;

  @NonNull
  public final TextView am3RulesIcon;

  @NonNull
  public final LinearLayout am3RulesL;

  @NonNull
  public final TextView am3Terms;

  /**
   * Each field's declared class must match the view at that id in the layout. A mismatch fails
   * with a cast error inside bind, not with a null.
   */
  @NonNull
  public final ImageView m2Bg;

  @NonNull
  public final Button m2Open;

  @NonNull
  public final LinearLayout m2PrL;

  @NonNull
  public final LinearLayout m2SubL;

  @NonNull
  public final Toolbar m2Toolbar;

  /**
   * Private and reached only from bind, once every argument has passed its null check, which is
   * what lets the NonNull annotations on the fields hold.
   */
  private ActivityMoney2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout am3L1,
      @NonNull TextView am3L1P, @NonNull TextView am3L1PM, @NonNull TextView am3L1Title,
      @NonNull LinearLayout am3L2, @NonNull TextView am3L2P, @NonNull TextView am3L2PM,
      @NonNull TextView am3L2Title, @NonNull LinearLayout am3L3, @NonNull TextView am3L3P,
      @NonNull TextView am3L3PM, @NonNull TextView am3L3Title, @NonNull LinearLayout am3LoadingL,
      @NonNull TextView am3PayComment, @NonNull TextView am3Policy, @NonNull TextView am3Restore,
      @NonNull TextView am3Rules, @NonNull TextView am3RulesIcon, @NonNull LinearLayout am3RulesL,
      @NonNull TextView am3Terms, @NonNull ImageView m2Bg, @NonNull Button m2Open,
      @NonNull LinearLayout m2PrL, @NonNull LinearLayout m2SubL, @NonNull Toolbar m2Toolbar) {
    this.rootView = rootView;
    this.am3L1 = am3L1;
    this.am3L1P = am3L1P;
    this.am3L1PM = am3L1PM;
    this.am3L1Title = am3L1Title;
    this.am3L2 = am3L2;
    this.am3L2P = am3L2P;
    this.am3L2PM = am3L2PM;
    this.am3L2Title = am3L2Title;
    this.am3L3 = am3L3;
    this.am3L3P = am3L3P;
    this.am3L3PM = am3L3PM;
    this.am3L3Title = am3L3Title;
    this.am3LoadingL = am3LoadingL;
    this.am3PayComment = am3PayComment;
    this.am3Policy = am3Policy;
    this.am3Restore = am3Restore;
    this.am3Rules = am3Rules;
    this.am3RulesIcon = am3RulesIcon;
    this.am3RulesL = am3RulesL;
    this.am3Terms = am3Terms;
    this.m2Bg = m2Bg;
    this.m2Open = m2Open;
    this.m2PrL = m2PrL;
    this.m2SubL = m2SubL;
    this.m2Toolbar = m2Toolbar;
  }

  /**
   * Hands back the FrameLayout form of the view given to bind, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the layout_ attributes on the layout's root
   * element, and the returned tree is attached to nothing.
   */
  @NonNull
  public static ActivityMoney2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMoney2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root. With true it would
    // return parent, and bind would then search for children under the wrong view.
    View root = inflater.inflate(R.layout.activity_money2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown while the new tree
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMoney2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // findChildViewById searches the children of rootView, never rootView itself, and returns
      // null when rootView is not a ViewGroup. In that case this first lookup fails and the error
      // names am3L1.
      id = R.id.am3L1;
      LinearLayout am3L1 = ViewBindings.findChildViewById(rootView, id);
      if (am3L1 == null) {
        break missingId;
      }

      id = R.id.am3L1P;
      TextView am3L1P = ViewBindings.findChildViewById(rootView, id);
      if (am3L1P == null) {
        break missingId;
      }

      id = R.id.am3L1PM;
      TextView am3L1PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L1PM == null) {
        break missingId;
      }

      id = R.id.am3L1Title;
      TextView am3L1Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L1Title == null) {
        break missingId;
      }

      id = R.id.am3L2;
      LinearLayout am3L2 = ViewBindings.findChildViewById(rootView, id);
      if (am3L2 == null) {
        break missingId;
      }

      id = R.id.am3L2P;
      TextView am3L2P = ViewBindings.findChildViewById(rootView, id);
      if (am3L2P == null) {
        break missingId;
      }

      id = R.id.am3L2PM;
      TextView am3L2PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L2PM == null) {
        break missingId;
      }

      id = R.id.am3L2Title;
      TextView am3L2Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L2Title == null) {
        break missingId;
      }

      id = R.id.am3L3;
      LinearLayout am3L3 = ViewBindings.findChildViewById(rootView, id);
      if (am3L3 == null) {
        break missingId;
      }

      id = R.id.am3L3P;
      TextView am3L3P = ViewBindings.findChildViewById(rootView, id);
      if (am3L3P == null) {
        break missingId;
      }

      id = R.id.am3L3PM;
      TextView am3L3PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L3PM == null) {
        break missingId;
      }

      id = R.id.am3L3Title;
      TextView am3L3Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L3Title == null) {
        break missingId;
      }

      id = R.id.am3LoadingL;
      LinearLayout am3LoadingL = ViewBindings.findChildViewById(rootView, id);
      if (am3LoadingL == null) {
        break missingId;
      }

      id = R.id.am3PayComment;
      TextView am3PayComment = ViewBindings.findChildViewById(rootView, id);
      if (am3PayComment == null) {
        break missingId;
      }

      id = R.id.am3Policy;
      TextView am3Policy = ViewBindings.findChildViewById(rootView, id);
      if (am3Policy == null) {
        break missingId;
      }

      id = R.id.am3Restore;
      TextView am3Restore = ViewBindings.findChildViewById(rootView, id);
      if (am3Restore == null) {
        break missingId;
      }

      id = R.id.am3Rules;
      TextView am3Rules = ViewBindings.findChildViewById(rootView, id);
      if (am3Rules == null) {
        break missingId;
      }

      id = R.id.am3RulesIcon;
      TextView am3RulesIcon = ViewBindings.findChildViewById(rootView, id);
      if (am3RulesIcon == null) {
        break missingId;
      }

      id = R.id.am3RulesL;
      LinearLayout am3RulesL = ViewBindings.findChildViewById(rootView, id);
      if (am3RulesL == null) {
        break missingId;
      }

      id = R.id.am3Terms;
      TextView am3Terms = ViewBindings.findChildViewById(rootView, id);
      if (am3Terms == null) {
        break missingId;
      }

      id = R.id.m2Bg;
      ImageView m2Bg = ViewBindings.findChildViewById(rootView, id);
      if (m2Bg == null) {
        break missingId;
      }

      // The generic lookup is cast to Button when it is assigned. If a view of another class holds
      // this id, a ClassCastException escapes instead of the missing-view path.
      id = R.id.m2Open;
      Button m2Open = ViewBindings.findChildViewById(rootView, id);
      if (m2Open == null) {
        break missingId;
      }

      id = R.id.m2PrL;
      LinearLayout m2PrL = ViewBindings.findChildViewById(rootView, id);
      if (m2PrL == null) {
        break missingId;
      }

      id = R.id.m2SubL;
      LinearLayout m2SubL = ViewBindings.findChildViewById(rootView, id);
      if (m2SubL == null) {
        break missingId;
      }

      // This is the androidx appcompat Toolbar. A platform android.widget.Toolbar at this id would
      // fail the cast rather than count as missing.
      id = R.id.m2Toolbar;
      Toolbar m2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (m2Toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityMoney2Binding((FrameLayout) rootView, am3L1, am3L1P, am3L1PM, am3L1Title,
          am3L2, am3L2P, am3L2PM, am3L2Title, am3L3, am3L3P, am3L3PM, am3L3Title, am3LoadingL,
          am3PayComment, am3Policy, am3Restore, am3Rules, am3RulesIcon, am3RulesL, am3Terms, m2Bg,
          m2Open, m2PrL, m2SubL, m2Toolbar);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only m2Toolbar is absent, every earlier check passes, id ends as R.id.m2Toolbar,
    // and the message ends in :id/m2Toolbar, because getResourceName gives the package:type/entry
    // form. bind never returns null; it returns a full binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
