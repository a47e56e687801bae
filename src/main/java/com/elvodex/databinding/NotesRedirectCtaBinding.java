/*
 * Holds the views of a notes rate card screen and its view model, and offers static factories that
 * inflate the fragment_note_rate_card layout into a binding of this type. The two inflate
 * overloads form a chain: the short one fills in the default binding component, and the longer one
 * asks ViewDataBinding to inflate and bind the layout.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.spotlight.notesratecard.view.NotesRedirectCtaView;
import com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel;

public abstract class NotesRedirectCtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView packages;

  @NonNull
  public final NotesRedirectCtaView thirdTierView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass sets this through setViewModel, and getViewModel reads it back unchanged.
   */
  protected NotesRateCardViewModel mViewModel;

  public NotesRedirectCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, View guideline, ImageView ivHeader, RecyclerView packages,
      NotesRedirectCtaView thirdTierView, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.guideline = guideline;
    this.ivHeader = ivHeader;
    this.packages = packages;
    this.thirdTierView = thirdTierView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable NotesRateCardViewModel viewModel);

  public NotesRateCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotesRedirectCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotesRedirectCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; the cast succeeds only when the
    // layout's binding is this class or a subclass of it.
    return (NotesRedirectCtaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_note_rate_card, root, attachToRoot, bindingComponent);
  }
}
