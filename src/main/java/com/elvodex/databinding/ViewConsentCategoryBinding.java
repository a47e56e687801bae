/*
 * Declares the public views and variable fields of a consent category row and leaves each setter
 * abstract, so a subclass decides how a new value marks the binding dirty and gets applied. The
 * constructor passes the component, root and local field count up to ViewDataBinding and stores
 * the four views it is given. Each getter returns its protected field directly, with no copy and
 * no check.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;

import java.util.List;

import consentcategory.ConsentCategory;

/**
 * Holds a consent category row's views and five variables. A subclass implements the setters.
 */
public abstract class ViewConsentCategoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView allowCategory;
    @NonNull
    public final SwitchCompat categorySwitch;
    @NonNull
    public final ImageView categoryTextChevron;
    @NonNull
    public final TextView personalizeText;
    /**
     * None of these fields is assigned in this class, so each stays null until its setter stores a
     * value.
     */
    protected Context mContext;
    protected List<ConsentCategory> mCategoryList;
    protected ConsentSettingsViewModel mViewModel;
    protected ConsentMainViewModel mConsentViewModel;
    protected ConsentCategory mCategory;

    public ViewConsentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView allowCategory, SwitchCompat categorySwitch, ImageView categoryTextChevron,
        TextView personalizeText) {
        // The views arrive already found from the subclass's slot array, and this constructor does
        // no lookup of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.allowCategory = allowCategory;
        this.categorySwitch = categorySwitch;
        this.categoryTextChevron = categoryTextChevron;
        this.personalizeText = personalizeText;
    }

    /**
     * In ViewConsentCategoryBindingImpl each setter stores into the matching protected field and
     * then sets a dirty bit. The getters here read only that field.
     */
    public abstract void setContext(Context context);

    public Context getContext() {
        return mContext;
    }

    public abstract void setCategoryList(List<ConsentCategory> categoryList);

    public List<ConsentCategory> getCategoryList() {
        return mCategoryList;
    }

    /**
     * The settings view model is separate from the consent main view model below, and each is set
     * through its own setter.
     */
    public abstract void setViewModel(ConsentSettingsViewModel viewModel);

    public ConsentSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setConsentViewModel(ConsentMainViewModel consentViewModel);

    public ConsentMainViewModel getConsentViewModel() {
        return mConsentViewModel;
    }

    public abstract void setCategory(ConsentCategory category);

    /**
     * Returns mCategory as last stored, or null if setCategory has not stored one.
     */
    public ConsentCategory getCategory() {
        return mCategory;
    }
}
