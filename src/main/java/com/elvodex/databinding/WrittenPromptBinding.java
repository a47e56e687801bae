/*
 * Renders one written prompt row from an EditUserPrompt and forwards taps on the row and on its
 * replace-or-delete card to an EditProfileJalsaVexViewModel. Each setter stores its value, sets
 * its dirty bit under the lock and requests a rebind. executeBindings then takes and clears the
 * bits and restyles the row when bit 0x8 or 0x10 is set. The styling depends on whether the prompt
 * has an answer: without one the row shows the edit icon and hides the card, and with one it does
 * the reverse and swaps the background and response colour. onClick reads the view model and
 * action fields at tap time, so those values need no rebind.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexAction;
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt;

import app.jalsavex.EditProfileJalsaVexViewModel;

/**
 * Binding for one written prompt row. Dirty bits: 0x1 view model, 0x2 written prompt action, 0x4
 * replace or delete action, 0x8 edit user prompt, 0x10 full rebind from invalidateAll().
 */
public class WrittenPromptBinding extends EditProfileJalsaVexBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextView responseView;

    @NonNull
    private final ImageView editIcon;

    @NonNull
    private final CardView replaceOrDeleteCard;

    @Nullable
    private final View.OnClickListener replaceOrDeleteCallback;

    @Nullable
    private final View.OnClickListener writtenPromptCallback;

  public WrittenPromptBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 sizes the array that mapBindings fills, matching indices 0 through 5 read in the
    // private constructor.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WrittenPromptBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[2]
        , (ConstraintLayout) _bindings[1]
        );
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.responseView = (TextView) _bindings[3];
    this.responseView.setTag(null);
    this.editIcon = (ImageView) _bindings[4];
    this.editIcon.setTag(null);
    this.replaceOrDeleteCard = (CardView) _bindings[5];
    this.replaceOrDeleteCard.setTag(null);
    this.selectAPrompt.setTag(null);
    this.writtenPromptContainer.setTag(null);
    setRootTag(_root);
    // listeners
        replaceOrDeleteCallback = new ClickCallback(this, 2);
        writtenPromptCallback = new ClickCallback(this, 1);
    // Called last because the full-rebind pass it schedules attaches the two callbacks created
    // just above.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The prompt is read from the field once, so every value computed in this pass comes from the
    // same object even if setEditUserPrompt runs meanwhile.
    EditUserPrompt editUserPrompt = mEditUserPrompt;
    Object editUserPromptAnswerValue = null;
    String editUserPromptAnswerResponse = null;
    String editUserPromptGetWrittenPromptResponse = null;
    boolean editUserPromptAnswerValueNull = false;
    Drawable writtenPromptBackground = null;
    int responseTextColor = 0;
    int editIconVisibility = 0;
    int replaceOrDeleteCardVisibility = 0;

    // Mask 0x18 combines bit 0x8 (a new prompt) and bit 0x10 (a full rebind), so either one
    // restyles the row.
    if ((dirtyFlags & 0x18L) != 0) {
      // With a null prompt all three values stay null, the answer counts as missing, and the row
      // takes the unanswered style with null texts.
      if(editUserPrompt != null) {
        // read editUserPrompt.answer
        editUserPromptAnswerValue = editUserPrompt.getAnswer();
        // read editUserPrompt.getWrittenPromptResponse()
        editUserPromptGetWrittenPromptResponse = editUserPrompt.getWrittenPromptResponse();
        // read editUserPrompt.getPrompt()
        editUserPromptAnswerResponse = editUserPrompt.getPrompt();
      }


      // The style is chosen from getAnswer alone, not from the response string that responseView
      // shows.
      editUserPromptAnswerValueNull = (editUserPromptAnswerValue) == (null);
      if((dirtyFlags & 0x18L) != 0) {
        if(editUserPromptAnswerValueNull) {
            dirtyFlags |= 0xaa0L;
        }
        else {
            dirtyFlags |= 0x1540L;
        }
      }

        // background, response color and visibilities depend on whether an answer exists
        writtenPromptBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.writtenPromptContainer.getContext(),
            editUserPromptAnswerValueNull ? 2131231614 : 2131231617);
        // getColorFromResource resolves the colour through the response view's own context, so the
        // result follows that view's theme and configuration.
        responseTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.responseView,
            editUserPromptAnswerValueNull ? 2131101302 : 2131101307);
        editIconVisibility = ((editUserPromptAnswerValueNull) ? (View.VISIBLE) : (View.GONE));
        // Both visibilities come from the same flag with swapped values, so after any restyle
        // exactly one of the edit icon and the card is visible.
        replaceOrDeleteCardVisibility = ((editUserPromptAnswerValueNull) ? (View.GONE) : (View.VISIBLE));

    }
    // The views are written under the same mask as the computation; outside it the locals keep
    // their null and zero defaults and would blank the row.
    if ((dirtyFlags & 0x18L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.responseView, editUserPromptGetWrittenPromptResponse);
      this.responseView.setTextColor(responseTextColor);
      this.editIcon.setVisibility(editIconVisibility);
      this.replaceOrDeleteCard.setVisibility(replaceOrDeleteCardVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAPrompt, editUserPromptAnswerResponse);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.writtenPromptContainer, writtenPromptBackground);
    }
    // Only a full rebind attaches the listeners; the constructor's invalidateAll sets bit 0x10, so
    // they are in place after the first pass.
    if ((dirtyFlags & 0x10L) != 0) {

      this.replaceOrDeleteCard.setOnClickListener(this.replaceOrDeleteCallback);
      this.writtenPromptContainer.setOnClickListener(this.writtenPromptCallback);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with the full-rebind bit, which falls under both masks in executeBindings().
      mDirtyFlags = 0x10L;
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
  public void setEditProfileJalsaVexViewModel(@Nullable EditProfileJalsaVexViewModel EditProfileJalsaVexViewModel) {
    this.mEditProfileJalsaVexViewModel = EditProfileJalsaVexViewModel;
    synchronized(this) {
      // Bit 0x1 lies outside both masks, so a new view model changes no view on rebind; taps still
      // reach it because onClick reads the field.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public void setEditUserPrompt(@Nullable EditUserPrompt EditUserPrompt) {
    this.mEditUserPrompt = EditUserPrompt;
    synchronized(this) {
      // Bit 0x8 is under the 0x18 mask, so the next executeBindings() restyles from the new prompt.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setOnReplaceOrDeletePromptTapped(@Nullable EditProfileJalsaVexAction OnReplaceOrDeletePromptTapped) {
    // Setting either action only marks the binding dirty. executeBindings() renders nothing for bits 0x2 and
    // 0x4, and the new action takes effect at the next tap.
    this.mOnReplaceOrDeletePromptTapped = OnReplaceOrDeletePromptTapped;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }
  @Override
  public void setOnWrittenPromptTapped(@Nullable EditProfileJalsaVexAction OnWrittenPromptTapped) {
    this.mOnWrittenPromptTapped = OnWrittenPromptTapped;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Case 2 is the replace-or-delete card and case 1 is the row container. Each case copies the
    // fields to locals, then dispatches the stored action only when a view model is set; the
    // action itself is passed to dispatch without a null check.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // editProfileJalsaVexViewModel
        EditProfileJalsaVexViewModel editProfileJalsaVexViewModel = mEditProfileJalsaVexViewModel;
        // onReplaceOrDeletePromptTapped
        EditProfileJalsaVexAction onReplaceOrDeletePromptTapped = mOnReplaceOrDeletePromptTapped;
        // editProfileJalsaVexViewModel != null
        boolean editProfileJalsaVexViewModelJavaLangObjectNull = false;



        editProfileJalsaVexViewModelJavaLangObjectNull = (editProfileJalsaVexViewModel) != (null);
        if (editProfileJalsaVexViewModelJavaLangObjectNull) {




          editProfileJalsaVexViewModel.dispatch(onReplaceOrDeletePromptTapped);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // onWrittenPromptTapped
        EditProfileJalsaVexAction onWrittenPromptTapped = mOnWrittenPromptTapped;
        // editProfileJalsaVexViewModel
        EditProfileJalsaVexViewModel editProfileJalsaVexViewModel = mEditProfileJalsaVexViewModel;
        // editProfileJalsaVexViewModel != null
        boolean editProfileJalsaVexViewModelJavaLangObjectNull = false;



        editProfileJalsaVexViewModelJavaLangObjectNull = (editProfileJalsaVexViewModel) != (null);
        if (editProfileJalsaVexViewModelJavaLangObjectNull) {




          editProfileJalsaVexViewModel.dispatch(onWrittenPromptTapped);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
