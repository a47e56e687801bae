/*
 * Binds a voice prompt editor card. It shows either an empty-state area or the recorded prompt
 * (title, waveform, play button), depending on whether the VoicePrompt has a display order id.
 * Taps on four views are forwarded to the edit-profile view model as the actions supplied through
 * the setters. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings recomputes visibility and background only for the prompt bit 16 or the
 * full-rebind bit 64, and it attaches the click callbacks only on a full rebind.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileDrariRexAction;
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt;
import com.masoudss.lib.WaveformSeekBar;
import androidx.appcompat.content.res.AppCompatResources;
import app.drarirex.EditProfileDrariRexViewModel;

public class VoicePromptEditorBinding extends EditProfileDrariRexBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Card holding the recorded prompt; it is visible only when a prompt exists, and a tap on it
     * dispatches the replace-or-delete action.
     */
    @NonNull
    private final CardView mboundView9;

    /**
     * Image shown only in the empty state.
     */
    @NonNull
    private final ImageView mboundView8;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The four callbacks map to source ids as follows: 196 is id 1 (play button), 197 is id 2
     * (pause button), 198 is id 3 (empty-state container) and 199 is id 4 (prompt card). onClick
     * branches on these ids.
     */
    private final View.OnClickListener mCallback198;

    private final View.OnClickListener mCallback196;

    private final View.OnClickListener mCallback199;

    private final View.OnClickListener mCallback197;

    /**
     * Dirty bits: 1 pause action, 2 prompt-tapped action, 4 replace-or-delete action, 8 view
     * model, 16 voice prompt, 32 play action, 64 full rebind.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slot 10, a TextView that the bindings never update, is found by id; slots 0 to 9
        // are the views whose tags the constructor clears.
        sparseIntArray.put(2131363411, 10);
    }

    public VoicePromptEditorBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 slots: the ten tagged views plus slot 10 from the id table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 64, which both masks in executeBindings include, so a full rebind also
            // recomputes the prompt-driven views.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change is reported.
        return false;
    }

    @Override
    public void setEditProfileViewModel(@Nullable EditProfileDrariRexViewModel editProfileDrariRexViewModel) {
        this.mEditProfileDrariRexViewModel = editProfileDrariRexViewModel;
        synchronized (this) {
            // No mask in executeBindings tests bit 8; the view model is read in onClick at tap
            // time.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setOnReplaceOrDeletePromptTapped(@Nullable EditProfileDrariRexAction action) {
        // Bits 1, 2, 4 and 32 schedule a rebind, but only onClick reads these action fields, at
        // tap time, so a new action applies without reattaching listeners.
        this.mOnReplaceOrDeletePromptTapped = action;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setOnVoicePromptPauseTapped(@Nullable EditProfileDrariRexAction action) {
        this.mOnVoicePromptPauseTapped = action;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setOnVoicePromptPlayTapped(@Nullable EditProfileDrariRexAction action) {
        this.mOnVoicePromptPlayTapped = action;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setOnVoicePromptTapped(@Nullable EditProfileDrariRexAction action) {
        this.mOnVoicePromptTapped = action;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setVoicePrompt(@Nullable VoicePrompt voicePrompt) {
        this.mVoicePrompt = voicePrompt;
        synchronized (this) {
            // Bit 16 is the only setter bit that executeBindings acts on.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    private VoicePromptEditorBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1 to 7 and slot 10 become the inherited views, in the parent's parameter order;
        // slots 0, 8 and 9 are kept in this class.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[7], (ImageView) bindings[6], (ImageView) bindings[5], (TextView) bindings[10], (ConstraintLayout) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[1], (WaveformSeekBar) bindings[4]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        ImageView imageView = (ImageView) bindings[8];
        this.mboundView8 = imageView;
        imageView.setTag((Object) null);
        CardView cardView = (CardView) bindings[9];
        this.mboundView9 = cardView;
        cardView.setTag((Object) null);
        this.noVoicePromptContainer.setTag((Object) null);
        this.pauseBtn.setTag((Object) null);
        this.playBtn.setTag((Object) null);
        this.voicePromptActiveContainer.setTag((Object) null);
        this.voicePromptCapturedTitle.setTag((Object) null);
        this.voicePromptContainer.setTag((Object) null);
        this.waveFormSeekBar.setTag((Object) null);
        setRootTag(view);
        this.mCallback198 = new ClickCallback(this, 3);
        this.mCallback196 = new ClickCallback(this, 1);
        this.mCallback199 = new ClickCallback(this, 4);
        this.mCallback197 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MviViewModel editProfileDrariRexViewModel;
        // Each source id dispatches its stored action field to the view model as is; nothing
        // happens when no view model is set.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4 && (editProfileDrariRexViewModel = this.mEditProfileDrariRexViewModel) != null) {
                        editProfileDrariRexViewModel.dispatch(this.mOnReplaceOrDeletePromptTapped);
                    }
                } else if (this.mEditProfileDrariRexViewModel != null) {
                    this.mEditProfileDrariRexViewModel.dispatch(this.mOnVoicePromptTapped);
                }
            } else if (this.mEditProfileDrariRexViewModel != null) {
                this.mEditProfileDrariRexViewModel.dispatch(this.mOnVoicePromptPauseTapped);
            }
        } else if (this.mEditProfileDrariRexViewModel != null) {
            this.mEditProfileDrariRexViewModel.dispatch(this.mOnVoicePromptPlayTapped);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VoicePrompt voicePrompt = this.mVoicePrompt;
        // 0x10 is the voice prompt variable, 0x40 a full rebind
        long promptDirty = dirtyFlags & 0x50L;
        String promptTitle = null;
        Object displayOrderId = null;
        int emptyVisibility = 0;
        int promptVisibility;
        Drawable containerBackground;
        if (promptDirty != 0L) {
            if (voicePrompt != null) {
                promptTitle = voicePrompt.getPromptTitle();
                displayOrderId = voicePrompt.getPromptDisplayOrderId();
            }
            // A prompt counts as present only when its display order id is non-null, whatever its
            // title; a null VoicePrompt counts as absent. For example, a prompt with a title but a
            // null id still shows the empty state.
            boolean hasPrompt = displayOrderId != null;
            if (promptDirty != 0L) {
                dirtyFlags |= hasPrompt ? 5376L : 2688L;
            }
            if (hasPrompt) {
                promptVisibility = View.VISIBLE;
            } else {
                promptVisibility = View.GONE;
            }
            // emptyVisibility starts at 0 (VISIBLE) and becomes GONE when a prompt exists, so the
            // empty-state views and the prompt views get opposite visibilities whenever they are
            // applied.
            if (hasPrompt) {
                emptyVisibility = View.GONE;
            }
            // Picks one of two drawables by presence and loads it with the container's own
            // context.
            containerBackground = AppCompatResources.getDrawable(this.voicePromptContainer.getContext(), hasPrompt ? 2131231617 : 2131231614);
        } else {
            containerBackground = null;
            promptVisibility = 0;
        }
        if ((0x50L & dirtyFlags) != 0L) {
            this.mboundView8.setVisibility(emptyVisibility);
            this.mboundView9.setVisibility(promptVisibility);
            this.noVoicePromptContainer.setVisibility(emptyVisibility);
            this.playBtn.setVisibility(promptVisibility);
            this.voicePromptActiveContainer.setVisibility(promptVisibility);
            // The title is written even when null, so text from an earlier prompt does not stay.
            TextViewBindingAdapter.setText(this.voicePromptCapturedTitle, promptTitle);
            ViewBindingAdapter.setBackground(this.voicePromptContainer, containerBackground);
            this.waveFormSeekBar.setVisibility(promptVisibility);
        }
        // Listeners are attached only on a full rebind; they stay valid across later setter calls
        // because onClick reads the current fields.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.mboundView9.setOnClickListener(this.mCallback199);
            this.noVoicePromptContainer.setOnClickListener(this.mCallback198);
            this.pauseBtn.setOnClickListener(this.mCallback197);
            this.playBtn.setOnClickListener(this.mCallback196);
        }
    }
}
