/*
 * Keeps final references to two text views, free and elite, set once by the constructor after
 * ViewDataBinding receives the root, the component and the local field count.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class SubscriptionTierBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView elite;

    @NonNull
    public final TextView free;

  public SubscriptionTierBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView elite, TextView free) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elite = elite;
    this.free = free;
  }

}
