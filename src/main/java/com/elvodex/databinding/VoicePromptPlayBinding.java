/*
 * Binds a voice prompt to its title text and play button in a details layout. The prompt comes
 * from the parent class's field. executeBindings shows the title only when a prompt exists, and
 * shows the play button only when that prompt has a display order id. Dirty bits held under the
 * instance lock decide whether a pass does any work.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt;
import com.masoudss.lib.WaveformSeekBar;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VoicePromptPlayBinding extends DetailsPromptVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id take slots 3 to 6, and the constructor passes slot 3 as a plain View,
        // slot 5 as the waveform bar, and slots 4 and 6 as image views.
        sViewsWithIds.put(R.id.mic_1, 3);
        sViewsWithIds.put(R.id.mic_2, 4);
        sViewsWithIds.put(R.id.wave, 5);
        sViewsWithIds.put(R.id.mic_3, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public VoicePromptPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Seven slots, 0 to 6, where slot 0 is the root ConstraintLayout kept as mboundView0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VoicePromptPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (WaveformSeekBar) bindings[5]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playBtn.setTag(null);
        this.promptsTitle.setTag(null);
        this.setRootTag(root);
        // invalidate all
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which falls in mask 3, so the next pass recomputes the title and the
            // button visibility.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // There are no observed local fields, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once into a local so the whole pass works on one prompt even if the field is
        // reassigned in the meantime.
        VoicePrompt editUserVoicePrompt = mEditUserVoicePrompt;

        boolean editUserVoicePromptPromptDisplayOrderIdTonyDanzaNullEditUserVoicePromptTonyDanza = false;
        String editUserVoicePromptPromptTitle = null;
        int editUserVoicePromptPromptDisplayOrderIdTonyDanza2VISIBLEGONE = 0;

        // Mask 3 covers bit 1 and the full-bind bit 2 set by invalidateAll(). Bits 4 to 32 are only set on the
        // local copy to pick branches below.
        if ((dirtyFlags & 3L) != 0) {
            Integer voicePromptDisplayOrderId = editUserVoicePrompt != null
                    ? editUserVoicePrompt.getPromptDisplayOrderId() : null;

            // True whenever a prompt is present, and it decides whether the title is shown.
            editUserVoicePromptPromptDisplayOrderIdTonyDanzaNullEditUserVoicePromptTonyDanza = editUserVoicePrompt != null;
            if ((dirtyFlags & 3L) != 0) {

                if (editUserVoicePromptPromptDisplayOrderIdTonyDanzaNullEditUserVoicePromptTonyDanza) {
                    // 32 means a prompt exists and 16 means it does not, and only 32 gates the
                    // title read below.
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // A prompt with a display order id, whatever its value, makes the button VISIBLE,
            // while a missing prompt or a missing id makes it GONE.
            boolean editUserVoicePromptPromptDisplayOrderIdTonyDanza2 = voicePromptDisplayOrderId != null;
            if ((dirtyFlags & 3L) != 0) {

                if (editUserVoicePromptPromptDisplayOrderIdTonyDanza2) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            editUserVoicePromptPromptDisplayOrderIdTonyDanza2VISIBLEGONE = editUserVoicePromptPromptDisplayOrderIdTonyDanza2 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 32L) != 0) {

            editUserVoicePromptPromptTitle = (editUserVoicePrompt != null) ? editUserVoicePrompt.getPromptTitle() : null;
        }

        if ((dirtyFlags & 3L) != 0) {
            // Example: a prompt with a title and a null display order id gives bits 32 and 4, so
            // the title shows while the button is GONE; no prompt gives bits 16 and 4, a null
            // title and a GONE button.
            TextViewBindingAdapter.setText(this.promptsTitle, editUserVoicePromptPromptDisplayOrderIdTonyDanzaNullEditUserVoicePromptTonyDanza ? editUserVoicePromptPromptTitle : null);
            this.playBtn.setVisibility(editUserVoicePromptPromptDisplayOrderIdTonyDanza2VISIBLEGONE);
        }
    }
}
