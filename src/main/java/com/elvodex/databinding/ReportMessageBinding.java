/*
 * Binds a message-report sheet to a message-moderation view model. It shows the state's
 * description, enables the submit button only once a category is selected, and sends close and
 * submit taps as actions. The view model's StateFlow is observed as local field 0. An emission
 * marks bit 0x1 in onReportMessageStateChanged and leads to a rebind. executeBindings re-reads the
 * flow's current value under mask 0x19 and applies one-time styling under 0x10. The
 * moderated-message identifier is read only inside the submit click, so setting it changes no
 * view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationAction;
import com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationState;
import com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationViewModel;
import com.aa.swipe.communities.ui.space.messagemoderation.ModeratedMessageIdentifier;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;

public class ReportMessageBinding extends MessageReportBinding implements ClickCallback.ClickListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers the guideline id at slot 6 of the seven-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.guideline, 6);
    }
    
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    private final View.OnClickListener mCallback265;
    private final View.OnClickListener mCallback266;
    public ReportMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which holds the view model's state flow.
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[2]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatButton) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        this.button3.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.reportMessageDesc.setTag(null);
        this.submitMessageReportBtn.setTag(null);
        this.textView24.setTag(null);
        setRootTag(root);
        // listeners
        mCallback265 = new ClickCallback(this, 1);
        mCallback266 = new ClickCallback(this, 2);
        invalidateAll();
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
                // 16 is 0x10, the one-time static setup bit. Assigning it rather than OR-ing
                // resets the other bits.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, and any other id returns false so no rebind is
                // requested.
                return onReportMessageStateChanged((StateFlow<MessageModerationState>) object, fieldId);
        }
        return false;
    }
    public final boolean onReportMessageStateChanged(StateFlow<MessageModerationState> reportMessageState, int fieldId) {
        switch (fieldId) {
            // Any property change of the flow marks the state bit and returns true, which tells
            // the framework to schedule a rebind.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModeratedMessageIdentifier(ModeratedMessageIdentifier moderatedMessageIdentifier) {
        this.mModeratedMessageIdentifier = moderatedMessageIdentifier;
        synchronized(this) {
            // Bit 0x4 is in neither mask executeBindings checks, so this setter only changes what
            // a later submit tap sends.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setReportMessageViewModel(MessageModerationViewModel reportMessageViewModel) {
        this.mReportMessageViewModel = reportMessageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass works with one view-model reference even if the
        // setter runs concurrently.
        MessageModerationViewModel reportMessageViewModel = mReportMessageViewModel;
        String reportMessageViewModelStateDescription = null;
        boolean reportMessageViewModelStateSelectedCategoryNotNull = false;
        MessageModerationState reportMessageViewModelState = null;
        StateFlow<MessageModerationState> reportMessageViewModelState1 = null;
        Object reportMessageViewModelStateSelectedCategory = null;



        // 0x19 combines 0x1 (state emitted), 0x8 (view model replaced) and 0x10 (full
        // invalidation), and any one of them recomputes the derived values.
        if ((dirtyFlags & 0x19L) != 0) {

                if (reportMessageViewModel != null) {
                    // read reportMessageViewModel.getState()
                    reportMessageViewModelState1 = reportMessageViewModel.getState();
                }
                // Re-points observed field 0 at the current flow, or at null when there is no view
                // model, so later emissions from the right flow reach onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, reportMessageViewModelState1);


                if (reportMessageViewModelState1 != null) {
                    // read reportMessageViewModel.getState().getValue()
                    reportMessageViewModelState = reportMessageViewModelState1.getValue();
                }


                // With no state value, the description stays null and the category stays null, so
                // the text clears and submit is disabled.
                if (reportMessageViewModelState != null) {
                    // read reportMessageViewModel.getState().getValue().getDescription()
                    reportMessageViewModelStateDescription = reportMessageViewModelState.getDescription();
                    // read reportMessageViewModel.getState().getValue().getSelectedCategory()
                    reportMessageViewModelStateSelectedCategory = reportMessageViewModelState.getSelectedCategory();
                }


                // read reportMessageViewModel.getState().getValue().getSelectedCategory() != null
                reportMessageViewModelStateSelectedCategoryNotNull = (reportMessageViewModelStateSelectedCategory) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Static setup runs only after invalidateAll, which includes the first bind from the
            // constructor.
            this.button3.setOnClickListener(mCallback265);
            // The first two radius arguments share one dimension and the last two share another.
            ViewExtensionsKt.setCornerRadii(this.mboundView1, this.mboundView1.getResources().getDimension(2131166369), this.mboundView1.getResources().getDimension(2131166369), this.mboundView1.getResources().getDimension(2131166346), this.mboundView1.getResources().getDimension(2131166346));
            ViewExtensionsKt.setTextAppearanceIfValid(this.reportMessageDesc, 2130969323);
            this.submitMessageReportBtn.setOnClickListener(mCallback266);
            ViewExtensionsKt.setTextAppearanceIfValid(this.submitMessageReportBtn, 2130969321);
            ViewExtensionsKt.setBackgroundRes(this.submitMessageReportBtn, 2130969320);
            ViewExtensionsKt.setTextAppearanceIfValid(this.textView24, 2130969329);
        }
        // Uses the same mask as the computation above, so the view updates only when the derived
        // values were recomputed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.reportMessageDesc, reportMessageViewModelStateDescription);
            this.submitMessageReportBtn.setEnabled(reportMessageViewModelStateSelectedCategoryNotNull);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Close tap. With no view model set, nothing is dispatched.
            case 1: {
                // reportMessageViewModel
                MessageModerationViewModel reportMessageViewModel = mReportMessageViewModel;



                if (reportMessageViewModel != null) {
                    reportMessageViewModel.dispatch((MessageModerationAction.ClosePressed.INSTANCE));
                }
                break;
            }
            // Submit tap. It reads the identifier at click time, so a null identifier goes into
            // the submit action as it is.
            case 2: {
                // moderatedMessageIdentifier
                com.aa.swipe.communities.ui.space.messagemoderation.ModeratedMessageIdentifier moderatedMessageIdentifier = mModeratedMessageIdentifier;
                // reportMessageViewModel
                MessageModerationViewModel reportMessageViewModel = mReportMessageViewModel;



                if (reportMessageViewModel != null) {
                    reportMessageViewModel.dispatch((MessageModerationAction.createSubmitReport(moderatedMessageIdentifier)));
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): reportMessageViewModel.state
        flag 2 (0x4L): moderatedMessageIdentifier
        flag 3 (0x8L): reportMessageViewModel
        flag 4 (0x10L): null
    flag mapping end
    */
}
