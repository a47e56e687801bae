/*
 * View-binding holder for a header whose root is a ConstraintLayout, exposing two logo images and
 * a subtitle text view. The constructor is private, so bind is the only way to build one.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;

public final class SpotlightHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView byMatchGroupLogo;

  @NonNull
  public final TextView subTitle;

  private SpotlightHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView byMatchGroupLogo, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.byMatchGroupLogo = byMatchGroupLogo;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was absent.
    int id;
    // Labeled block: each lookup breaks out on null and skips the return. Lookups run in the order
    // app_logo, by_match_group_logo, sub_title, so only the first absent view is reported.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.by_match_group_logo;
      ImageView byMatchGroupLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (byMatchGroupLogo == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Casts the root itself, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new SpotlightHeaderBinding((ConstraintLayout) rootView, appLogo, byMatchGroupLogo,
          subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks one of the views as a NullPointerException carrying the full
    // resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
