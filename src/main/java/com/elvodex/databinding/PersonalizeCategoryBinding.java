/*
 * Binds one consent category row: a formatted title, a description, a clickable text and an
 * inherited switch. setCategory raises dirty bit 0x1, setViewModel raises 0x2, and invalidateAll
 * sets 0x4. executeBindings refreshes the texts on 0x1 or 0x4, and sets the top margin and click
 * listener only on 0x4. The single click listener dispatches a PersonalizeCategory action carrying
 * the current category to the view model.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

public class PersonalizeCategoryBinding extends ConsentSettingsBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the toggle switch is found by id, at slot 5; slots 0 to 4 come from tags, so the
        // array has 6 entries.
        sViewsWithIds.put(com.aa.swipe.R.id.personalize_category_toggle_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public PersonalizeCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PersonalizeCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x5 text mask, so a full invalidation also refreshes the
                // title and description.
                mDirtyFlags = 0x4L;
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
    public void setCategory(consentcategory.ConsentCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No step in executeBindings tests 0x2; the view model is used only when a click is
            // handled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
        // category
        consentcategory.ConsentCategory category = mCategory;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Without a view model the click does nothing; with one, even a null category is
        // dispatched.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatch(new com.aa.swipe.consent.settings.model.ConsentSettingsAction.PersonalizeCategory(category));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // category
        consentcategory.ConsentCategory category = mCategory;
        // category.name
        java.lang.String categoryName = null;
        // category.description
        java.lang.String categoryDescription = null;
        java.lang.String javaLangStringFormatMboundView2Resourcesgetstringid2131952130JavaLangStringCategoryName = null;

        // 0x5 covers a category change (0x1) or a full invalidation (0x4). For example, a mask of
        // 0x2 from setViewModel alone skips all text work.
        if ((dirtyFlags & 0x5L) != 0) {
            // When category is null, the name and description stay null but are still passed to
            // format and setText below.
            if (category != null) {
                // read category.name
                categoryName = category.getName();
                // read category.description
                categoryDescription = category.getDescription();
            }
            // Formats a string resource, looked up through mboundView2's Resources, with the
            // category name as its argument.
            javaLangStringFormatMboundView2Resourcesgetstringid2131952130JavaLangStringCategoryName = java.lang.String.format(mboundView2.getResources().getString(2131952130), categoryName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The top margin comes from a dimension resource and depends on no variable, so it is
            // applied only on a full invalidation.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTopMargin(mboundView1, mboundView1.getResources().getDimension(2131166369));
            mboundView4.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The title gets the formatted string and the description view gets the raw
            // description, both computed in the earlier 0x5 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringFormatMboundView2Resourcesgetstringid2131952130JavaLangStringCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, categoryDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
