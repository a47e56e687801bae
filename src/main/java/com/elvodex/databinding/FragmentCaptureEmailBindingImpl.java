/*
 * Binds an email-capture screen with two-way text binding. The email field is written from the
 * view model's email MutableStateFlow and, through an inverse listener, writes typed text back
 * into it. The view model's state flow drives the subtext's gravity, colour and text, the input
 * wrapper's hint colour and the progress bar. The email value alone decides whether the continue
 * button is enabled. Each flow has its own registration slot and dirty bit, so a keystroke re-runs
 * only the email section. The text watcher, the debounced continue click callback and the prompt
 * styling are applied only on full invalidation.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.BR;
import com.aa.swipe.R;

public class FragmentCaptureEmailBindingImpl extends CaptureEmailBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 is a view with an id but no expressions.
        sViewsWithIds.put(R.id.email_linear, 7);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher installed in executeBindings sees an edit. It copies the
        // field's text into viewModel.email, and a null view model or a null flow drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String textViewModelEmailText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            com.aa.swipe.captureemail.viewmodel.CaptureEmailViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Setting the value makes the flow registered in slot 1 emit, which sets bit
                    // 0x2 and schedules a rebind of the email section.
                    viewModelEmail.setValue((textViewModelEmailText));
                }
            }
        }
    };

    public FragmentCaptureEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCaptureEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the state flow and slot 1 for the email flow.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // executeBindings uses the ViewStyler on the prompt, so a component lacking one fails at
        // construction.
        ensureBindingComponentIsNotNull(app.ui.ViewStyler.class);
        this.captureEmailSubtext.setTag(null);
        this.email.setTag(null);
        this.emailContinueBtn.setTag(null);
        this.emailWrapper.setTag(null);
        this.progressIndicator.setTag(null);
        this.prompt.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        continueClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // The click callback assigned just above must exist before this first bind installs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and it lies in both the 0xd and 0xe masks, so a full
                // invalidation rebuilds every view.
                mDirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable com.aa.swipe.captureemail.viewmodel.CaptureEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also lies in both 0xd and 0xe, so a new model re-registers both flows and
            // rewrites every bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelState((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.captureemail.model.CaptureEmailState>) object, fieldId);
            case 1 :
                return onViewModelEmailText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelState(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.captureemail.model.CaptureEmailState> ViewModelState, int fieldId) {
        // For a flow emission the whole-object id BR._all is reported; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelEmailText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelEmailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmail = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.captureemail.viewmodel.CaptureEmailViewModel viewModel = mViewModel;
        int viewModelStateGetProgressIndicatorVisibility = 0;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.captureemail.model.CaptureEmailState> viewModelState = null;
        com.aa.swipe.captureemail.model.CaptureEmailState viewModelStateGetValue = null;
        java.lang.String viewModelStateCaptureEmailSubtext = null;
        int viewModelStateCaptureEmailSubtextAlignment = 0;
        java.lang.Integer viewModelStateGetCaptureEmailErrorTextRes = null;
        int viewModelStateGetCaptureEmailHintColorRes = 0;
        int viewModelStateCaptureEmailSubtextColorRes = 0;
        java.lang.String viewModelEmailText1 = null;
        // true when the email value is not empty
        boolean viewModelEmailNotEmpty = false;


        // 0xf spans every stored bit, so this outer test only skips a bind with nothing dirty.
        if ((dirtyFlags & 0xfL) != 0) {



            // 0xd is 0x1, 0x4 or 0x8: a state emission, a new view model or a full invalidation. A
            // keystroke sets only 0x2, so it skips this block and leaves the subtext and progress
            // bar as they were.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Null empties slot 0, so a flow from an earlier view model no longer triggers
                    // rebinds.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }


                    // When the state is null, the subtext, alignment, colours and visibility keep
                    // their zero or null defaults and are still written below.
                    if (viewModelStateGetValue != null) {
                        // read viewModel.state.getValue().captureEmailSubtextAlignment
                        viewModelStateCaptureEmailSubtextAlignment = viewModelStateGetValue.getCaptureEmailSubtextAlignment();
                        // read viewModel.state.getValue().captureEmailSubtext
                        viewModelStateCaptureEmailSubtext = viewModelStateGetValue.getCaptureEmailSubtext();
                        // read viewModel.state.getValue().captureEmailErrorTextRes
                        viewModelStateGetCaptureEmailErrorTextRes = viewModelStateGetValue.getCaptureEmailErrorTextRes();
                        // read viewModel.state.getValue().captureEmailSubtextColorRes
                        viewModelStateCaptureEmailSubtextColorRes = viewModelStateGetValue.getCaptureEmailSubtextColorRes();
                        // read viewModel.state.getValue().progressIndicatorVisibility
                        viewModelStateGetProgressIndicatorVisibility = viewModelStateGetValue.getProgressIndicatorVisibility();
                        // read viewModel.state.getValue().captureEmailHintColorRes
                        viewModelStateGetCaptureEmailHintColorRes = viewModelStateGetValue.getCaptureEmailHintColorRes();
                    }
            }
            // 0xe is 0x2, 0x4 or 0x8: an email emission, a new view model or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelEmail);


                    // A null flow or null value counts as length 0, so null or "" leaves continue
                    // disabled while "a" enables it.
                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailText1 = viewModelEmail.getValue();
                    }


                    // read viewModel.email.getValue() length > 0
                    viewModelEmailNotEmpty = ((viewModelEmailText1) != (null) ? viewModelEmailText1.length() : 0) > 0;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            com.aa.swipe.analytics.util.ViewExtensionsKt.setGravityWithParams(this.captureEmailSubtext, viewModelStateCaptureEmailSubtextAlignment);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextColorRes(this.captureEmailSubtext, viewModelStateCaptureEmailSubtextColorRes);
            // The error resource is a boxed Integer, so it arrives here as null whenever the state
            // is null.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextResOrLiteral(this.captureEmailSubtext, viewModelStateGetCaptureEmailErrorTextRes, viewModelStateCaptureEmailSubtext);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setHintColorRes(this.emailWrapper, viewModelStateGetCaptureEmailHintColorRes);
            this.progressIndicator.setVisibility(viewModelStateGetProgressIndicatorVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the inverse listener has just stored this same text, setText finds the field
            // unchanged and does not write it back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailText1);
            this.emailContinueBtn.setEnabled(viewModelEmailNotEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Only the after-change hook is used, carrying the inverse listener; the other
                // three hooks are passed as null.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEtandroidTextAttrChanged);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.emailContinueBtn, continueClickListener);

                mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.prompt, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int id, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aa.swipe.captureemail.viewmodel.CaptureEmailViewModel viewModel = mViewModel;



        // Only one click callback exists, so the id is not checked; a null view model drops the
        // tap.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dispatch(com.aa.swipe.captureemail.model.CaptureEmailAction.ContinueCtaClicked.INSTANCE);
        }
    }
    // Listeners
    private final android.view.View.OnClickListener continueClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
