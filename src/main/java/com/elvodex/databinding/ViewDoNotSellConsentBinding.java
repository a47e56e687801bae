/*
 * Abstract data-binding base for a layout with one TextView and one SwitchCompat plus five bound
 * variables. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding and keeps the two views. Each variable has an abstract setter that a subclass
 * implements and a concrete getter that returns the matching protected field. Nothing here assigns
 * those fields, so a getter returns null until a subclass setter stores a value.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import java.util.List;

/**
 * Binding base for one consent category row. It holds the label and toggle views plus the values
 * last passed to the abstract setters below.
 */
public abstract class ViewDoNotSellConsentBinding extends androidx.databinding.ViewDataBinding {

	@NonNull
	public final TextView allowCategory;
	@NonNull
	public final SwitchCompat consentCategoryToggle;
	/**
	 * Two view-model types are held. This one is read back through getViewModel, and the
	 * ConsentMainViewModel below is read back through getConsentViewModel.
	 */
	protected com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel mViewModel;
	/**
	 * Both a whole category list and a single category are kept, and nothing here ties mCategory
	 * to an element of mCategoryList.
	 */
	protected List<consentcategory.ConsentCategory> mCategoryList;
	protected com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel mConsentViewModel;
	protected consentcategory.ConsentCategory mCategory;
	protected Context mContext;

	/**
	 * View references are kept exactly as passed; the base constructor only receives the count of
	 * observed fields.
	 */
	public ViewDoNotSellConsentBinding(Object bindingComponent, View root, int localFieldCount,
								   TextView allowCategory,
								   SwitchCompat consentCategoryToggle) {
		super(bindingComponent, root, localFieldCount);
		this.allowCategory = allowCategory;
		this.consentCategoryToggle = consentCategoryToggle;
	}

	/**
	 * getViewModel reads mViewModel directly, so it reflects this setter only if the subclass
	 * assigns that field.
	 */
	public abstract void setViewModel(com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel viewModel);

	public com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setCategoryList(List<consentcategory.ConsentCategory> categoryList);

	public List<consentcategory.ConsentCategory> getCategoryList() {
		return mCategoryList;
	}

	public abstract void setConsentViewModel(com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel consentViewModel);

	public com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel getConsentViewModel() {
		return mConsentViewModel;
	}

	public abstract void setCategory(consentcategory.ConsentCategory category);

	public consentcategory.ConsentCategory getCategory() {
		return mCategory;
	}

	public abstract void setContext(Context context);

	public Context getContext() {
		return mContext;
	}
}
