/*
 * Binds an intro layout with view binding rather than data binding. bind looks up a text view and
 * an image view by id under the given root and wraps them with that root, or throws if either is
 * missing. There are no variables, dirty flags or rebinds.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroEliteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView introducingEliteTitleIv;

  /**
   * Private, so only bind creates instances, and only after both views were found.
   */
  private IntroEliteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView intro,
      @NonNull ImageView introducingEliteTitleIv) {
    this.rootView = rootView;
    this.intro = intro;
    this.introducingEliteTitleIv = introducingEliteTitleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroEliteBinding bind(@NonNull View rootView) {
    // id of the view looked up last, reported when it is missing
    int id = 2131362683;
    // id is updated before each lookup, so when a lookup fails the exception names the first view
    // that was not found.
    TextView intro = (TextView) ViewBindings.findChildViewById(rootView, 2131362683);
    if (intro != null) {
      id = 2131362687;
      ImageView introducingEliteTitleIv = (ImageView) ViewBindings.findChildViewById(rootView, 2131362687);
      if (introducingEliteTitleIv != null) {
        // The cast requires the root passed in to be a ConstraintLayout; any other view type
        // throws ClassCastException.
        return new IntroEliteBinding((ConstraintLayout) rootView, intro, introducingEliteTitleIv);
      }
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
