/*
 * Binds one survey answer row: a radio icon with a label, a free-text response field with error
 * and hint texts, and a container whose visibility is toggled. The setters store model,
 * responseVisible, selected and error, and each sets its own dirty bit. executeBindings takes a
 * snapshot of these fields and updates only the views whose masks match the dirty bits. The
 * response field is two-way: text the user types is written into the model's otherText state flow,
 * and emissions from that flow set bit 1 through onFieldChange, so the field is refreshed.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemBrandSurveyOptionBindingImpl extends BrandSurveyResponseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final ConstraintLayout mboundView3;

    @NonNull
    private final TextView mboundView5;

    /**
     * Inverse half of the two-way text binding, fired by the text watcher installed on a full
     * invalidation; with a null model or a null otherText flow the typed text is dropped.
     */
    private InverseBindingListener brandSurveyResponseandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(brandSurveyResponse);
            SurveyAnswer model = mModel;
            
            if (model != null) {
                
                kotlinx.coroutines.flow.MutableStateFlow<String> response = model.getOtherText();
                
                if (response != null) {
                    response.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bit 1 is an otherText emission, 2 model, 4 responseVisible, 8 selected, 16 error and 32 a
     * full invalidation; each mask below ORs 32 with the bits its views depend on.
     */
    private long mDirtyFlags = -1;

    public ItemBrandSurveyOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemBrandSurveyOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 1 tells the base class there is one observed local field, the otherText flow
        // registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
                , (ImageView) bindings[7]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (EditText) bindings[4]
                , (TextView) bindings[6]
        );

        this.brandSurveyErrorIcon.setTag(null);
        this.brandSurveyRadioAnswer.setTag(null);
        this.brandSurveyRadioButton.setTag(null);
        this.brandSurveyResponse.setTag(null);
        this.brandSurveyResponseError.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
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
            // Bit 32 alone triggers every branch of executeBindings, since each mask includes it.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onResponseChanged((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onResponseChanged(kotlinx.coroutines.flow.MutableStateFlow<String> response, int fieldId) {
        switch (fieldId) {
            // Any change to the flow reports fieldId BR._all and sets bit 1; other field ids are
            // not handled.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setError(@Nullable Boolean error) {

        this.mError = error;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable SurveyAnswer model) {

        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setResponseVisible(@Nullable Boolean responseVisible) {

        this.mResponseVisible = responseVisible;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.responseVisible);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {

        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SurveyAnswer model = mModel;
        Boolean responseVisible = mResponseVisible;
        Boolean selected = mSelected;
        Boolean err = mError;

        String answer = null;
        String response = null;
        // Mask 35 covers a full invalidation, a model change or a flow emission. For example, a
        // flow emission alone gives dirty 1: the text is re-read here, but the label stays null
        // and its view is not touched because 1 & 34 is 0.
        if ((dirtyFlags & 35L) != 0) {

            answer = ((dirtyFlags & 34L) != 0) && (model != null)
                    ? model.getLabel() : null;

            kotlinx.coroutines.flow.MutableStateFlow<String> response1 = model != null ? model.getOtherText() : null;
            // Points the observation of local field 0 at the current model's flow, so after a
            // model change, updates come from the new model's flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, response1);
            response = response1 != null ? response1.getValue() : null;
        }

        // safeUnbox turns a null Boolean into false, so a null responseVisible hides the container
        // and a null selected shows the unchecked icon.
        boolean boolean2 = (dirtyFlags & 36L) != 0 ? ViewDataBinding.safeUnbox(responseVisible) : false;
        boolean javaLangBooleanTrue = (dirtyFlags & 40L) != 0 ? ViewDataBinding.safeUnbox(selected) : false;

        boolean errErrorFALSEErrError = false;
        boolean errErrorTRUEErrError = false;

        // When error is true, the error icon and error text are shown and the hint text is hidden;
        // false or null does the reverse.
        if ((dirtyFlags & 48L) != 0) {

            errErrorTRUEErrError = ViewDataBinding.safeUnbox(err);
            errErrorFALSEErrError = ViewDataBinding.safeUnbox(!errErrorTRUEErrError);
        }
        if ((dirtyFlags & 48L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.brandSurveyErrorIcon, errErrorTRUEErrError);
            ViewExtensionsKt.setVisibleOrGone(this.brandSurveyResponseError, errErrorTRUEErrError);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView5, errErrorFALSEErrError);
        }

        if ((dirtyFlags & 34L) != 0) {
            TextViewBindingAdapter.setText(this.brandSurveyRadioAnswer, answer);
        }

        // For example, setSelected(true) alone gives dirty 8; 8 & 40 is nonzero, so the icon
        // updates, while 8 & 35, 8 & 36 and 8 & 48 are all 0, so no other view is touched.
        if ((dirtyFlags & 40L) != 0) {
            ViewExtensionsKt.setCheckedIcon(this.brandSurveyRadioButton, javaLangBooleanTrue);
        }

        if ((dirtyFlags & 35L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches what the view
            // holds, so writing back the value the user just typed does not reapply it.
            TextViewBindingAdapter.setText(this.brandSurveyResponse, response);
        }

        if (((dirtyFlags & 32L) != 0)) {
            // The watcher and the fixed colors and strings of the error and hint texts are applied
            // only on a full invalidation.
            TextViewBindingAdapter.setTextWatcher(this.brandSurveyResponse, null, null, null, brandSurveyResponseandroidTextAttrChanged);
            this.brandSurveyResponseError.setTextColor(ViewDataBinding.getColorFromResource(this.brandSurveyResponseError, R.color.ui_rose_01));
            TextViewBindingAdapter.setText(this.brandSurveyResponseError, this.brandSurveyResponseError.getResources().getString(R.string.registration_error_invalid_response));
            this.mboundView5.setTextColor(ViewDataBinding.getColorFromResource(this.mboundView5, R.color.ui_grey_03));
            TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(R.string.hint_spelling_punctuation));
        }
        if ((dirtyFlags & 36L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.mboundView3, boolean2);
        }
    }
}
