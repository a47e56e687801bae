/*
 * Binds one EmojiTextView to a LiveData response style from a generic view model, copying its
 * text, text color and background drawable onto the view. Three dirty bits share the instance
 * lock: 0x1 when the observed LiveData emits, 0x2 when a view model is set, and 0x4 for a full
 * invalidation. setViewModel and LiveData changes set a bit and request a rebind. executeBindings
 * then reads the LiveData again, registers it as local field 0 so later emissions arrive through
 * onFieldChange, and pushes the values to the view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.community.ResponseStyle;
import viewmodel.GenericViewModel;

public class EmojiTextBinding extends ViewModelHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final EmojiTextView mboundView0;

    private long mDirtyFlags = -1L;
    public EmojiTextBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EmojiTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 gives one observable slot, index 0, which holds the response style
        // LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (EmojiTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other id is ignored and reports no
                // change.
                return onResponseStyleChanged((LiveData<ResponseStyle>) object, fieldId);
        }
        return false;
    }
    public final boolean onResponseStyleChanged(LiveData<ResponseStyle> ViewModelResponseStyle, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(GenericViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responseStyleResponse = null;
        int responseStyleTextColor = 0;
        ResponseStyle responseStyleValue = null;
        android.graphics.drawable.Drawable responseStyleBackgroundDrawable = null;
        GenericViewModel viewModel = mViewModel;
        LiveData<ResponseStyle> viewModelResponseStyle = null;


        // Any of the three bits triggers a full recompute, because the single view depends on all
        // of them.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.getResponseStyle()
                    viewModelResponseStyle = viewModel.getResponseStyle();
                }
            // Runs even when the LiveData is null, which drops the previous registration so a
            // replaced view model's style no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelResponseStyle);


            if (viewModelResponseStyle != null) {
                // read ViewModel.responseStyle.getValue()
                responseStyleValue = viewModelResponseStyle.getValue();
            }


            // If there is no view model, no LiveData or no current value, the defaults stay in
            // place: text color 0, a null background and null text. The view is then cleared
            // instead of keeping its old content.
            if (responseStyleValue != null) {
                // read ViewModel.responseStyle.getValue().textColor
                responseStyleTextColor = responseStyleValue.getTextColor();
                // read ViewModel.responseStyle.getValue().response
                responseStyleResponse = responseStyleValue.getResponse();
                // read ViewModel.responseStyle.getValue().backgroundDrawable
                responseStyleBackgroundDrawable = responseStyleValue.getBackgroundDrawable();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setTextColor(responseStyleTextColor);
            ViewBindingAdapter.setBackground(this.mboundView0, responseStyleBackgroundDrawable);
            TextViewBindingAdapter.setText(this.mboundView0, responseStyleResponse);
        }
    }
}
