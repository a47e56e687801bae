/*
 * Binds a voice-prompt card in which only the prompt title text is driven by data. Twelve views
 * are pulled from the inflated layout: eleven go to ItemUserVoicePromptBinding and the root is
 * kept here. setVoicePrompt stores the item, sets bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the lock. If either bit is set, it
 * reads the title from the stored item and writes it to promptTitle, and a null item puts null
 * text in the title.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.items.VoicePromptItem;
import com.aa.swipe.R;
import com.masoudss.lib.WaveformSeekBar;

public class ItemUserVoicePromptBindingImpl extends ItemUserVoicePromptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the bindings index where mapBindings puts that view. Indexes 0 and 1, the
        // root and promptTitle, are found through their layout tags instead, and the constructor
        // clears those tags.
        sViewsWithIds.put(R.id.promptsItem, 2);
        sViewsWithIds.put(R.id.right_arrow, 3);
        sViewsWithIds.put(R.id.play_pause_in, 4);
        sViewsWithIds.put(R.id.prompt_transparent_overlay_view, 5);
        sViewsWithIds.put(R.id.play_pause_out, 6);
        sViewsWithIds.put(R.id.recording_end_icon, 7);
        sViewsWithIds.put(R.id.recording_end_play_icon, 8);
        sViewsWithIds.put(R.id.recording_end_play_button, 9);
        sViewsWithIds.put(R.id.recording_end_page_horizontal_lineview, 10);
        sViewsWithIds.put(R.id.rewind_15_sec_text, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so a binding is pending from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public ItemUserVoicePromptBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // 12 is the bindings array length, covering indexes 0 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemUserVoicePromptBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                        , (Button) bindings[4]
                        , (TextView) bindings[6]
                        , (ConstraintLayout) bindings[3]
                        , (ImageView) bindings[11]
                        , (ImageView) bindings[10]
                        , (FrameLayout) bindings[9]
                        , (TextView) bindings[1]
                        , (ImageView) bindings[5]
                        , (CardView) bindings[2]
                        , (ImageView) bindings[7]
                        , (WaveformSeekBar) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag only let mapBindings find this view, so it is cleared once the view is mapped.
        this.rootLayout.setTag(null);
        this.promptTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets just bit 0x2, the full-refresh bit, which the 0x3 mask in executeBindings still
            // catches.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVoicePrompt(@Nullable VoicePromptItem voicePrompt) {
        this.mVoicePrompt = voicePrompt;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property observers are notified first, and then a rebind is scheduled so the new title
        // reaches the view.
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter called during this pass sets fresh
            // bits for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VoicePromptItem voicePrompt = this.mVoicePrompt;
        // prompt title text
        java.lang.String promptTitleText = null;

        // 0x3 covers both the item bit and the full-refresh bit, so either setVoicePrompt or
        // invalidateAll alone rewrites the title.
        if ((dirtyFlags & 0x3L) != 0) {

                promptTitleText = (voicePrompt) != (null) ? voicePrompt.getTitle() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.promptTitle, promptTitleText);
        }
    }
}
