/*
 * Binds an email notification settings layout to EmailNotificationSettingsViewModel, which feeds
 * the email text, its enabled state, error text and visibility, a list's visibility and a progress
 * bar, and to NotificationToggleViewModel, which only feeds the progress bar. Each LiveData read
 * in executeBindings is registered under a local field id, so a later change returns through
 * onFieldChange, sets a bit in mDirtyFlags and schedules a rebind. executeBindings takes and
 * clears those bits under the lock and updates only the views whose mask they hit. Typed text
 * flows back into the email LiveData, and the included toolbar follows each invalidation and pass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.settings.notifications.NotificationToggleViewModel;
import com.aa.swipe.settings.notifications.email.EmailNotificationSettingsViewModel;
import com.aa.swipe.ui.EditTextWithEllipsize;
import com.aa.swipe.user.Reaction;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;
import settingsstate.EmailState;
import notificationsettings.NotificationState;

public class NotificationEmailBinding extends EmailNotificationBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ProgressBar mboundView6;
    /**
     * Inverse half of the two-way email binding: whenever the text in emailEdit changes, the
     * current text is written into the view model's email LiveData. With no view model or a null
     * LiveData the edit is dropped. It is installed as a TextWatcher only during a pass that
     * carries the 0x100 bit.
     */
    private InverseBindingListener emailEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // localize variables for thread safety
            // viewModel.email
            MutableLiveData<String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EmailNotificationSettingsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.getEmail();

                // setValue needs the main thread, where text change callbacks run. Because that
                // LiveData is registered as local field 2, the new value comes back as bit 0x4 and
                // is written into emailEdit again.
                if (viewModelEmail != null) {
                    // read viewModel.email.setValue(callbackArg_0)
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Click listener for mboundView5; the id 1 given to ClickCallback is handed back as sourceId
     * in onClick.
     */
    private final View.OnClickListener mCallback366;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Eleven binding slots in all. Slot 1 holds the included toolbar layout, whose own binding
        // is placed in slot 7 and later cast to ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{7}, new int[]{com.aa.swipe.R.layout.toolbar});

        // Each key is a view id looked up under the root and each value is the slot it fills, so
        // slots 8, 9 and 10 reach the constructor, which casts them to a CardView and two
        // TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362176, 8);
        sViewsWithIds.put(2131362396, 9);
        sViewsWithIds.put(2131362399, 10);
    }

    public NotificationEmailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 11-slot array, which is then handed to the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NotificationEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match the ids 0 to 5 handled in onFieldChange. Each slot cast must
        // agree with the inflated layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 6
        , (CardView) bindings[8], (TextView) bindings[9], (EditTextWithEllipsize) bindings[2], (TextView) bindings[3], (TextView) bindings[10], (LinearLayout) bindings[1], (RecyclerView) bindings[4]
        , (ToolbarBinding) bindings[7]);

        // Fails early when no binding component supplies Reaction, because executeBindings calls
        // mBindingComponent.getReaction() to attach the IME done action.
        ensureBindingComponentIsNotNull(Reaction.class);
        this.emailEdit.setTag(null);
        this.emailError.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.rootContainer.setTag(null);
        this.rv.setTag(null);
        // The toolbar becomes a contained binding, and its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(toolbar);

        setRootTag(root);
        // listeners
        mCallback366 = new ClickCallback(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar, so LiveData it observes follows this screen's
        // lifecycle too.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any of this binding's own bits is set or if the included toolbar has pending
        // work. The lock only covers the read of mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 instead of OR-ing is enough, because every mask tested in
            // executeBindings contains 0x100. The next pass therefore redoes every view and
            // reinstalls the listeners.
            mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered observable to a dirty bit: 0 toolbar to 0x1, 1 email state to 0x2,
        // 2 email LiveData to 0x4, 3 isEmailUpdateEligible to 0x8, 4 notification state to 0x10,
        // and 5 the getError() LiveData to 0x20. Returning true asks the base class to rebind; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeEmailState((LiveData<EmailState>) object, fieldId);
            case 2:
                return onChangeEmailInput((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeNotificationState((LiveData<NotificationState>) object, fieldId);
            case 5:
                return onChangeEmailValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only whole-object notifications (BR._all) mark the toolbar dirty. Bit 0x1 is in no mask
        // of executeBindings, which runs the toolbar's bindings on every pass anyway.
        if (fieldId == com.aa.swipe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmailState(LiveData<EmailState> EmailState, int fieldId) {
        // Bit 0x2 feeds the loading, error visibility and list visibility blocks.
        if (fieldId == com.aa.swipe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmailInput(MutableLiveData<String> EmailInput, int fieldId) {
        if (fieldId == com.aa.swipe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(MutableLiveData<Boolean> Enabled, int fieldId) {
        // Bit 0x8 recomputes only whether emailEdit is enabled.
        if (fieldId == com.aa.swipe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNotificationState(LiveData<NotificationState> NotificationState, int fieldId) {
        // Bit 0x10 lies inside 0x1d2, so a notification state change recomputes the progress bar.
        if (fieldId == com.aa.swipe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmailValue(MutableLiveData<String> EmailValue, int fieldId) {
        // Local field 5 is the LiveData from viewModel.getError(); bit 0x20 refreshes only
        // emailError's text.
        if (fieldId == com.aa.swipe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EmailNotificationSettingsViewModel ViewModel) {
        // Bit 0x40 is in every view-model mask. A new view model therefore has all its LiveData
        // re-read and re-registered, and observers of the viewModel property are told before a
        // rebind is scheduled.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.aa.swipe.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setNotificationViewModel(NotificationToggleViewModel NotificationViewModel) {
        // Bit 0x80 appears only in 0x1d2, so swapping this view model recomputes just the progress
        // bar.
        this.mNotificationViewModel = NotificationViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.aa.swipe.BR.notificationViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. Bits set by changes that
        // arrive during this pass survive and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        EmailNotificationSettingsViewModel viewModel = mViewModel;
        // NotificationViewModel
        NotificationToggleViewModel notificationViewModel = mNotificationViewModel;
        // viewModel.emailState.value.loading
        boolean viewModelEmailStateLoading = false;
        // viewModel.emailState.value.errorVisible ? View.VISIBLE : View.INVISIBLE
        int emailErrorVisibility = 0;
        // viewModel.emailState.value.listVisible ? View.VISIBLE : View.GONE
        int rvVisibility = 0;
        // viewModel.email.getValue()
        String viewModelEmailGetValue = null;
        // viewModel.onImeDoneClicked
        Function0 viewModelOnImeDoneClicked = null;
        // viewModel.isEmailUpdateEligible.getValue()
        boolean viewModelIsEmailUpdateEligibleGetValue = false;
        // viewModel.error.getValue()
        String viewModelErrorGetValue = null;

        // 0x1fe is every bit except the toolbar's 0x1, so a change to the toolbar alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x1feL) != 0) {

            // 0x1d2 gathers the email state, the notification state, both view models and full
            // invalidation, which are every input of the progress bar.
            if ((dirtyFlags & 0x1d2L) != 0) {

                    // read viewModel.emailState
                    LiveData<EmailState> viewModelEmailState = (viewModel != null ? viewModel.getState() : null);
                    // Registering the emailState LiveData as local field 1 lets its later changes
                    // come back as bit 0x2. The same value also supplies the error and list flags
                    // below.
                    updateLiveDataRegistration(1, viewModelEmailState);

                    // read viewModel.emailState.value
                    EmailState viewModelEmailStateValue = (viewModelEmailState != null ? viewModelEmailState.getValue() : null);

                    // A null state, or no view model, leaves loading false.
                    if (viewModelEmailStateValue != null) {
                        viewModelEmailStateLoading = viewModelEmailStateValue.isLoading();
                    }

                    if ((dirtyFlags & 0x1d2L) != 0) {
                        // Records the branch taken. 0x2000 (not loading) is what lets the
                        // notification state be read further down, which gives the short-circuit
                        // of the loading || expression.
                        if(viewModelEmailStateLoading) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // 0x142 stands for the email state, the view model or full invalidation.
                    if ((dirtyFlags & 0x142L) != 0) {
                        boolean viewModelEmailStateErrorVisible = false;
                        boolean viewModelEmailStateListVisible = false;
                        if (viewModelEmailStateValue != null) {
                            viewModelEmailStateErrorVisible = viewModelEmailStateValue.isErrorVisible();
                            viewModelEmailStateListVisible = viewModelEmailStateValue.isListVisible();
                        }
                        if ((dirtyFlags & 0x142L) != 0) {
                            if(viewModelEmailStateErrorVisible) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        if ((dirtyFlags & 0x142L) != 0) {
                            if(viewModelEmailStateListVisible) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }

                        // Example: errorVisible false and listVisible false give INVISIBLE for
                        // emailError, which keeps its space, and GONE for rv, which gives its
                        // space up. A null state gives the same result.
                        emailErrorVisibility = viewModelEmailStateErrorVisible ? View.VISIBLE : View.INVISIBLE;
                        rvVisibility = viewModelEmailStateListVisible ? View.VISIBLE : View.GONE;
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    // read viewModel.email
                    MutableLiveData<String> viewModelEmail = (viewModel != null ? viewModel.getEmail() : null);
                    // Registering local field 2 lets text changes, including those made by the
                    // inverse listener, return as bit 0x4.
                    updateLiveDataRegistration(2, viewModelEmail);

                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // The IME callback is not LiveData, so it is never registered. It only changes with a
            // new view model or a full invalidation (0x140).
            if ((dirtyFlags & 0x140L) != 0 && viewModel != null) {

                    // read viewModel.onImeDoneClicked
                    viewModelOnImeDoneClicked = viewModel.getOnImeDoneClicked();
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    // read viewModel.isEmailUpdateEligible
                    LiveData<Boolean> viewModelIsEmailUpdateEligible = (viewModel != null ? viewModel.isEmailUpdateEligible() : null);
                    updateLiveDataRegistration(3, viewModelIsEmailUpdateEligible);

                    // safeUnbox turns a missing value into false, so emailEdit stays disabled
                    // until isEmailUpdateEligible holds true.
                    viewModelIsEmailUpdateEligibleGetValue = ViewDataBinding.safeUnbox(viewModelIsEmailUpdateEligible != null ? viewModelIsEmailUpdateEligible.getValue() : null);
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    // read viewModel.error
                    LiveData<String> viewModelError = (viewModel != null ? viewModel.getError() : null);
                    // Error text, registered as local field 5.
                    updateLiveDataRegistration(5, viewModelError);

                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }
            }
        }

        // NotificationViewModel.notificationState.value.loading
        boolean notificationStateLoading = false;
        // Reached only when the email state was read and was not loading. When the email state is
        // loading, this block is skipped and the notification LiveData registration is left as it
        // was.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read NotificationViewModel.notificationState
                LiveData<NotificationState> notificationViewModelState = (notificationViewModel != null ? notificationViewModel.getState() : null);
                updateLiveDataRegistration(4, notificationViewModelState);

                // read NotificationViewModel.notificationState.value
                NotificationState notificationViewModelStateValue = (notificationViewModelState != null ? notificationViewModelState.getValue() : null);

                if (notificationViewModelStateValue != null) {
                    // Loading is compared by identity with the singleton, so every other
                    // NotificationState value counts as not loading.
                    notificationStateLoading = notificationViewModelStateValue == NotificationState.Loading.INSTANCE;
                }
        }
        // viewModel.emailState.value.loading || NotificationViewModel.notificationState.value.loading ? View.VISIBLE : View.GONE
        int mboundView6Visibility = 0;
        if ((dirtyFlags & 0x1d2L) != 0) {
                // Completes email loading || notification loading, with email loading forcing
                // true. Example: email false and notification Loading.INSTANCE gives VISIBLE; both
                // false or null gives GONE for mboundView6.
                if (viewModelEmailStateLoading) {
                    notificationStateLoading = true;
                }
                if ((dirtyFlags & 0x1d2L) != 0) {
                    if(notificationStateLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                mboundView6Visibility = notificationStateLoading ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x148L) != 0) {
            // Views are written only for the blocks whose mask is in the snapshot, so defaults
            // left in the locals by skipped blocks never reach a view.
            this.emailEdit.setEnabled(viewModelIsEmailUpdateEligibleGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Hands the IME done callback to the Reaction adapter from the component checked in
            // the constructor. With no view model, null is passed.
            this.mBindingComponent.getReaction().setOnDoneAction(this.emailEdit, viewModelOnImeDoneClicked);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only the full-invalidation bit installs the text watcher and the debounced click
            // listener. They are set once from the constructor's invalidateAll and again after any
            // later invalidateAll, not on each data change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailEditandroidTextAttrChanged);
            ViewExtensionsKt.setDebouncedClickListener(this.mboundView5, mCallback366);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailError, viewModelErrorGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.emailError.setVisibility(emailErrorVisibility);
            this.rv.setVisibility(rvVisibility);
        }
        if ((dirtyFlags & 0x1d2L) != 0) {
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        // The included toolbar is executed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * sourceId is not checked, because mCallback366 is the only ClickCallback created here.
     * mViewModel is read once into a local, so the null check and the call see the same object;
     * with no view model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        EmailNotificationSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.postAlternateCommand();
        }
    }
}
