/*
 * Exposes the connections screen's views as final, non-null fields so callers can reach them
 * directly, and holds the ConnectionsViewModel for a subclass to bind. The constructor passes the
 * binding component, root and observed-field count to ViewDataBinding and stores each view.
 * setViewModel is abstract, and getViewModel returns whatever the subclass stored.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;

public abstract class ConnectionsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout adviewContainer;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final FragmentContainerView carousel;

  @NonNull
  public final FrameLayout carouselRoot;

  @NonNull
  public final RecyclerView conversationsList;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final FrameLayout messagesContainer;

  @NonNull
  public final TextView messagesCount;

  @NonNull
  public final TextView messagesLabel;

  @NonNull
  public final FrameLayout newMatchesContainer;

  @NonNull
  public final TextView newMatchesCount;

  @NonNull
  public final TextView newMatchesLabel;

  @NonNull
  public final RecyclerView newMatchesList;

  @NonNull
  public final TextView noNewMatches;

  /**
   * This included layout is exposed as its own binding object rather than a plain view, so its
   * variables are set through that object.
   */
  @NonNull
  public final NotesPreviewBinding notesConnectionsButton;

  @NonNull
  public final FrameLayout notesContainer;

  @NonNull
  public final SwlyConnectionsButton swlyConnectionsButton;

  @NonNull
  public final FrameLayout swlyContainer;

  /**
   * Not assigned anywhere in this class; it stays null until a subclass's setViewModel stores a
   * model.
   */
  protected ConnectionsViewModel mViewModel;

  public ConnectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adviewContainer, ConstraintLayout background, FragmentContainerView carousel,
      FrameLayout carouselRoot, RecyclerView conversationsList, View divider, LinearLayout loading,
      FrameLayout messagesContainer, TextView messagesCount, TextView messagesLabel,
      FrameLayout newMatchesContainer, TextView newMatchesCount, TextView newMatchesLabel,
      RecyclerView newMatchesList, TextView noNewMatches, NotesPreviewBinding notesConnectionsButton,
      FrameLayout notesContainer, SwlyConnectionsButton swlyConnectionsButton,
      FrameLayout swlyContainer) {
    // _localFieldCount sets how many observable slots ViewDataBinding tracks; any slot id a
    // subclass registers must stay below it.
    super(_bindingComponent, _root, _localFieldCount);
    this.adviewContainer = adviewContainer;
    this.background = background;
    this.carousel = carousel;
    this.carouselRoot = carouselRoot;
    this.conversationsList = conversationsList;
    this.divider = divider;
    this.loading = loading;
    this.messagesContainer = messagesContainer;
    this.messagesCount = messagesCount;
    this.messagesLabel = messagesLabel;
    this.newMatchesContainer = newMatchesContainer;
    this.newMatchesCount = newMatchesCount;
    this.newMatchesLabel = newMatchesLabel;
    this.newMatchesList = newMatchesList;
    this.noNewMatches = noNewMatches;
    this.notesConnectionsButton = notesConnectionsButton;
    this.notesContainer = notesContainer;
    this.swlyConnectionsButton = swlyConnectionsButton;
    this.swlyContainer = swlyContainer;
  }

  /**
   * Because this is abstract, storing the model in mViewModel and scheduling any rebind are left
   * to the concrete subclass.
   */
  public abstract void setViewModel(ConnectionsViewModel viewModel);

  public ConnectionsViewModel getViewModel() {
    return mViewModel;
  }
}
