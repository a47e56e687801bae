/*
 * Binds the membership details screen to a MembershipViewModel and a MembershipInteractor: a
 * title, two text sections with their visibility, a divider, three buttons and an included
 * toolbar. setViewModel registers the model as observed slot 10. executeBindings then reads each
 * LiveData getter, registers it as slots 0 to 9 and writes the values into the views, with one
 * dirty bit per source so that only views whose source changed are touched. A LiveData change
 * arrives through onFieldChange, sets its bit and schedules another pass. Button taps go through
 * ClickCallback into onClick, which forwards them to the interactor.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.aa.swipe.R;
import com.aa.swipe.membership.MembershipInteractor;
import com.aa.swipe.membership.MembershipViewModel;

public class MembershipBinding extends ActivityMembershipDetailsBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The included toolbar layout sits inside the root and its binding is placed in slot 12 of
        // the 13-slot array, after the twelve plain views in slots 0 to 11.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {12}, new int[] {R.layout.toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    /**
     * Binding of the included toolbar, taken from slot 12 of the mapped array.
     */
    @Nullable
    private final com.elvodex.databinding.ToolbarBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback60;

    public MembershipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MembershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots this binding tracks: ten LiveData slots 0 to 9
        // and the view model in slot 10, matching the cases in onFieldChange.
        super(bindingComponent, root, 11
            );
        this.mboundView0 = (com.elvodex.databinding.ToolbarBinding) bindings[12];
        // Marks the toolbar binding as contained in this one, so rebind requests from the toolbar
        // are routed through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback62 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        this.mCallback60 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        this.mCallback61 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is part of every read and apply mask in executeBindings. Setting it
                // alone therefore recomputes every value, re-registers every LiveData and attaches
                // the three click listeners.
                this.mDirtyFlags = 0x1000L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        this.mboundView0.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar counts as pending here too, because executeBindings
        // flushes the toolbar at its end.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration.
        // Each handler ORs in the dirty bit 1 shifted left by that slot; for example, slot 5 sets
        // 0x20 and slot 10 sets 0x400.
        switch (localFieldId) {
        case 0 :
            return onLiveDataChanged0((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onLiveDataChanged1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onLiveDataChanged2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onLiveDataChanged3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 4 :
            return onLiveDataChanged4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onLiveDataChanged5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 6 :
            return onLiveDataChanged6((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 7 :
            return onLiveDataChanged7((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 8 :
            return onLiveDataChanged8((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 9 :
            return onLiveDataChanged9((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 10 :
            return onChangeViewModel((com.aa.swipe.membership.MembershipViewModel) object, fieldId);
        }
        // An unknown slot reports no change, so nothing is rebound.
        return false;
    }
    /**
     * Slot 0 is the second section visibility LiveData. Only fieldId 0, a change of the whole
     * value, marks it dirty, and returning true lets the base class request a rebind.
     */
    public final boolean onLiveDataChanged0(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is tertiary button visibility, with bit 0x2.
     */
    public final boolean onLiveDataChanged1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is the second section title, with bit 0x4.
     */
    public final boolean onLiveDataChanged2(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 is the primary button text, with bit 0x8.
     */
    public final boolean onLiveDataChanged3(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 is first section visibility, with bit 0x10, which drives both the first section and
     * its divider.
     */
    public final boolean onLiveDataChanged4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 is the first section text, with bit 0x20.
     */
    public final boolean onLiveDataChanged5(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 is primary button visibility, with bit 0x40.
     */
    public final boolean onLiveDataChanged6(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 is the second section text, with bit 0x80.
     */
    public final boolean onLiveDataChanged7(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 is the title, with bit 0x100.
     */
    public final boolean onLiveDataChanged8(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 is secondary button visibility, with bit 0x200.
     */
    public final boolean onLiveDataChanged9(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 is the view model object itself. Bit 0x400 is in every read mask, so any change the
     * model reports re-reads all its getters, including the unobserved colour and background.
     */
    public final boolean onChangeViewModel(com.aa.swipe.membership.MembershipViewModel mViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInteractor(@Nullable com.aa.swipe.membership.MembershipInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            // Bit 0x800 is in none of the masks tested by executeBindings, so the rebind changes
            // no view. onClick reads mInteractor when a button is tapped instead.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.aa.swipe.membership.MembershipViewModel ViewModel) {
        // Moves observed slot 10 from any previous model to this one before the field is stored,
        // so notifications from the old model no longer reach onChangeViewModel.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock. Bits flagged while the views are being
        // updated are then kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MembershipViewModel mViewModel = this.mViewModel;
        // Every value starts at 0 or null and is computed only when its read block runs. Each is
        // written only by the apply block with the same mask.
        int secondSectionVisibility = 0;
        int tertiaryButtonVisibility = 0;
        int firstSectionVisibility = 0;
        int firstSectionDividerVisibility = 0;
        int primaryButtonVisibility = 0;
        int secondaryButtonVisibility = 0;
        int primaryButtonTextColor = 0;
        Drawable primaryButtonBackground = null;
        String title = null;
        String firstSectionText = null;
        String secondSectionTitle = null;
        String secondSectionText = null;
        String primaryButtonText = null;

        // 0x17ff covers bits 0 to 10 and 0x1000 but not 0x800. A pass triggered only by
        // setInteractor therefore skips every read.
        if ((dirtyFlags & 0x17ffL) != 0) {


                // read viewModel.getSecondSectionVisible()
                LiveData<Boolean> viewModelSecondSectionVisible = null;
                // Each read block tests its own slot bit together with 0x400 and 0x1000. Example:
                // if only the title LiveData changes, dirtyFlags is 0x100, so only the 0x1500
                // blocks run and only the title view is written.
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (mViewModel != null) {
                        viewModelSecondSectionVisible = mViewModel.getSecondSectionVisible();
                    }
                    // Re-registering on every pass keeps slot 0 pointed at the current model's
                    // LiveData, so a replaced model's old LiveData stops driving this binding.
                    updateLiveDataRegistration(0, viewModelSecondSectionVisible);


                    // safeUnbox turns a missing model, a missing LiveData or a null value into
                    // false. That makes the second section INVISIBLE rather than GONE, so it still
                    // holds its space in layout.
                    boolean secondSectionVisible = ViewDataBinding.safeUnbox(viewModelSecondSectionVisible != null ? viewModelSecondSectionVisible.getValue() : null);
                    if ((dirtyFlags & 0x1401L) != 0) {
                        if(secondSectionVisible) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                        // read VISIBLE : INVISIBLE
                        secondSectionVisibility = secondSectionVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
                // Colour and background come from plain getters with no observed slot. They are
                // re-read only when the model is set or reports a change, or on a full refresh.
                // With no model the button gets colour 0 and a null background.
                if ((dirtyFlags & 0x1400L) != 0) {


                        if (mViewModel != null) {
                            // read viewModel.getPrimaryButtonTextColor()
                            primaryButtonTextColor = mViewModel.getPrimaryButtonTextColor();
                            // read viewModel.getPrimaryButtonBackground()
                            primaryButtonBackground = mViewModel.getPrimaryButtonBackground();
                        }
                }


                // read viewModel.getTertiaryButtonVisible()
                LiveData<Boolean> viewModelTertiaryButtonVisible = null;
                // Recomputed on the tertiary LiveData bit, a model change or a full refresh.
                if ((dirtyFlags & 0x1402L) != 0) {
                    if (mViewModel != null) {
                        viewModelTertiaryButtonVisible = mViewModel.getTertiaryButtonVisible();
                    }
                    updateLiveDataRegistration(1, viewModelTertiaryButtonVisible);


                    // A null or false value hides the tertiary button with GONE, which removes it
                    // from layout.
                    boolean tertiaryButtonVisible = ViewDataBinding.safeUnbox(viewModelTertiaryButtonVisible != null ? viewModelTertiaryButtonVisible.getValue() : null);
                    if ((dirtyFlags & 0x1402L) != 0) {
                        if(tertiaryButtonVisible) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        // read VISIBLE : GONE
                        tertiaryButtonVisibility = tertiaryButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1404L) != 0) {
                        // read viewModel.getSecondSectionTitle()
                        LiveData<String> viewModelSecondSectionTitle = null;
                        if (mViewModel != null) {
                            viewModelSecondSectionTitle = mViewModel.getSecondSectionTitle();
                        }
                        // Unlike the Boolean slots, a null text LiveData or value leaves the
                        // string null, and that null is passed to the text view.
                        updateLiveDataRegistration(2, viewModelSecondSectionTitle);


                        if (viewModelSecondSectionTitle != null) {
                            secondSectionTitle = viewModelSecondSectionTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x1408L) != 0) {
                        // read viewModel.getPrimaryButtonText()
                        LiveData<String> viewModelPrimaryButtonText = null;
                        if (mViewModel != null) {
                            viewModelPrimaryButtonText = mViewModel.getPrimaryButtonText();
                        }
                        // Slot 3 follows the primary button text LiveData of whichever model is
                        // current.
                        updateLiveDataRegistration(3, viewModelPrimaryButtonText);


                        if (viewModelPrimaryButtonText != null) {
                            primaryButtonText = viewModelPrimaryButtonText.getValue();
                        }
                }


                // read viewModel.getFirstSectionVisible()
                LiveData<Boolean> viewModelFirstSectionVisible = null;
                if ((dirtyFlags & 0x1410L) != 0) {
                    if (mViewModel != null) {
                        viewModelFirstSectionVisible = mViewModel.getFirstSectionVisible();
                    }
                    updateLiveDataRegistration(4, viewModelFirstSectionVisible);


                    // One Boolean feeds two views. False gives GONE for the first section but only
                    // INVISIBLE for its divider, so the divider keeps its space.
                    boolean firstSectionVisible = ViewDataBinding.safeUnbox(viewModelFirstSectionVisible != null ? viewModelFirstSectionVisible.getValue() : null);
                    if ((dirtyFlags & 0x1410L) != 0) {
                        if(firstSectionVisible) {
                                dirtyFlags |= 0x44000L;
                        }
                        else {
                                dirtyFlags |= 0x22000L;
                        }
                    }
                        // read VISIBLE : GONE
                        firstSectionVisibility = firstSectionVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read VISIBLE : INVISIBLE
                        firstSectionDividerVisibility = firstSectionVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
                if ((dirtyFlags & 0x1420L) != 0) {
                        // read viewModel.getFirstSectionText()
                        LiveData<String> viewModelFirstSectionText = null;
                        if (mViewModel != null) {
                            viewModelFirstSectionText = mViewModel.getFirstSectionText();
                        }
                        // Slot 5 follows the first section text LiveData of the current model.
                        updateLiveDataRegistration(5, viewModelFirstSectionText);


                        if (viewModelFirstSectionText != null) {
                            firstSectionText = viewModelFirstSectionText.getValue();
                        }
                }


                // read viewModel.getPrimaryButtonVisible()
                LiveData<Boolean> viewModelPrimaryButtonVisible = null;
                if ((dirtyFlags & 0x1440L) != 0) {
                    if (mViewModel != null) {
                        viewModelPrimaryButtonVisible = mViewModel.getPrimaryButtonVisible();
                    }
                    updateLiveDataRegistration(6, viewModelPrimaryButtonVisible);


                    // A null or false value removes the primary button with GONE.
                    boolean primaryButtonVisible = ViewDataBinding.safeUnbox(viewModelPrimaryButtonVisible != null ? viewModelPrimaryButtonVisible.getValue() : null);
                    if ((dirtyFlags & 0x1440L) != 0) {
                        if(primaryButtonVisible) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                        // read VISIBLE : GONE
                        primaryButtonVisibility = primaryButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1480L) != 0) {
                        // read viewModel.getSecondSectionText()
                        LiveData<String> viewModelSecondSectionText = null;
                        if (mViewModel != null) {
                            viewModelSecondSectionText = mViewModel.getSecondSectionText();
                        }
                        // Slot 7 follows the second section text LiveData of the current model.
                        updateLiveDataRegistration(7, viewModelSecondSectionText);


                        if (viewModelSecondSectionText != null) {
                            secondSectionText = viewModelSecondSectionText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1500L) != 0) {
                        // read viewModel.getTitle()
                        LiveData<String> viewModelTitle = null;
                        if (mViewModel != null) {
                            viewModelTitle = mViewModel.getTitle();
                        }
                        // Slot 8 follows the title LiveData of the current model.
                        updateLiveDataRegistration(8, viewModelTitle);


                        if (viewModelTitle != null) {
                            title = viewModelTitle.getValue();
                        }
                }


                // read viewModel.getSecondaryButtonVisible()
                LiveData<Boolean> viewModelSecondaryButtonVisible = null;
                if ((dirtyFlags & 0x1600L) != 0) {
                    if (mViewModel != null) {
                        viewModelSecondaryButtonVisible = mViewModel.getSecondaryButtonVisible();
                    }
                    updateLiveDataRegistration(9, viewModelSecondaryButtonVisible);


                    // The same null-to-false rule applies: the secondary button is GONE unless the
                    // value is true.
                    boolean secondaryButtonVisible = ViewDataBinding.safeUnbox(viewModelSecondaryButtonVisible != null ? viewModelSecondaryButtonVisible.getValue() : null);
                    if ((dirtyFlags & 0x1600L) != 0) {
                        if(secondaryButtonVisible) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                        // read VISIBLE : GONE
                        secondaryButtonVisibility = secondaryButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }

        // Each apply block reuses the mask of the read block that computed its value, so a value
        // is written only in a pass where it was also computed.
        if ((dirtyFlags & 0x1500L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Listeners are attached only on a full refresh. They never need changing afterwards,
        // because each callback reads the interactor when clicked.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView10.setOnClickListener(mCallback61);
            this.mboundView11.setOnClickListener(mCallback62);
            this.mboundView9.setOnClickListener(mCallback60);
        }
        // Button 10 is the secondary button, and it reaches onClick as source 2.
        if ((dirtyFlags & 0x1600L) != 0) {
            this.mboundView10.setVisibility(secondaryButtonVisibility);
        }
        // Button 11 is the tertiary button, and it reaches onClick as source 3.
        if ((dirtyFlags & 0x1402L) != 0) {
            this.mboundView11.setVisibility(tertiaryButtonVisibility);
        }
        // Both views follow the first section Boolean, each with the hidden state computed above.
        if ((dirtyFlags & 0x1410L) != 0) {
            this.mboundView2.setVisibility(firstSectionVisibility);
            this.mboundView4.setVisibility(firstSectionDividerVisibility);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, firstSectionText);
        }
        // Views 5 and 8 share the second section visibility value.
        if ((dirtyFlags & 0x1401L) != 0) {
            this.mboundView5.setVisibility(secondSectionVisibility);
            this.mboundView8.setVisibility(secondSectionVisibility);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, secondSectionTitle);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, secondSectionText);
        }
        // Background and text colour are set together because they are read together in the 0x1400
        // block.
        if ((dirtyFlags & 0x1400L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView9, primaryButtonBackground);
            this.mboundView9.setTextColor(primaryButtonTextColor);
        }
        // Button 9 takes its text, style and visibility from three separate masks, so each part
        // updates on its own.
        if ((dirtyFlags & 0x1408L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, primaryButtonText);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            this.mboundView9.setVisibility(primaryButtonVisibility);
        }
        // Flushes any pending bindings of the included toolbar after this layout's own views are
        // set.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each ClickCallback was built with in the constructor.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                MembershipInteractor mInteractor = this.mInteractor;
                // Reached from button 9, the primary button. The interactor is copied to a local
                // first so the null check and the call use the same reference. With no interactor
                // the tap is ignored.
                if (mInteractor != null) {
                    mInteractor.onPrimaryButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MembershipInteractor mInteractor = this.mInteractor;
                // Reached from button 10, the secondary button, with the same null rule.
                if (mInteractor != null) {
                    mInteractor.onSecondaryButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MembershipInteractor mInteractor = this.mInteractor;
                // Reached from button 11, the tertiary button, with the same null rule.
                if (mInteractor != null) {
                    mInteractor.onTertiaryButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
