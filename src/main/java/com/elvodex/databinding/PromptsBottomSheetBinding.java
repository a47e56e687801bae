/*
 * Binds a sheet with a cancel and a confirm button to a DeleteViewModel and turns taps into
 * actions dispatched on it. The constructor maps the views under the root into an array and passes
 * four of them to the superclass. It then creates two ClickCallback listeners that route back to
 * onClick with ids 1 and 2, and calls invalidateAll, whose rebind attaches those listeners in
 * executeBindings. Every read or change of mDirtyFlags after construction happens inside
 * synchronized(this).
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.prompts.voice.record_prompt_answer.model.PromptsBottomSheetAction;

import com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.DeleteViewModel;

/**
 * Binding for the delete prompt sheet. Dirty bits: 0x1 means a view model was set, and 0x2 means
 * invalidateAll() requested a full rebind.
 */
public class PromptsBottomSheetBinding extends DeleteDrawerBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each entry pairs a view id with the index at which mapBindings stores that view; indices 3
    // and 4 are the slots the constructor later casts to View and TextView.
    sViewsWithIds.put(2131362367, 3);
    sViewsWithIds.put(2131361799, 4);
  }
    @NonNull
    private final CoordinatorLayout rootLayout;

    @Nullable
    private final View.OnClickListener deleteCallback;

    @Nullable
    private final View.OnClickListener neverMindCallback;

  public PromptsBottomSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PromptsBottomSheetBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[4]
        , (TextView) _bindings[2]
        , (Button) _bindings[1]
        , (View) _bindings[3]
        );
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.rootLayout = (CoordinatorLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // listeners
        deleteCallback = new ClickCallback(this, 1);
        neverMindCallback = new ClickCallback(this, 2);
    // Must run after both callbacks exist, because the executeBindings pass it schedules reads the
    // callback fields to attach them.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Listeners are attached once per full rebind. Because onClick reads mViewModel at tap time, a
    // model set later still receives the taps without reattaching anything.
    if ((dirtyFlags & 0x2L) != 0) {

      this.cancelButton.setOnClickListener(this.neverMindCallback);
      this.confirmButton.setOnClickListener(this.deleteCallback);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR drops any pending 0x1 bit, which executeBindings does not act on
      // anyway.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable DeleteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // This marks the binding dirty, though executeBindings() renders nothing for this bit alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }
  /**
   * sourceId is the id each ClickCallback was built with: 2 is the cancel button's listener and
   * sends NeverMind, 1 is the confirm button's and sends DeleteVoicePrompt. While no view model is
   * set, a tap does nothing.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DeleteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.dispatch(PromptsBottomSheetAction.NeverMind.INSTANCE);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DeleteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.dispatch(PromptsBottomSheetAction.DeleteVoicePrompt.INSTANCE);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
