/*
 * Abstract binding for the consent settings layout that stores three container views passed in by
 * a subclass constructor, plus two view-model fields that subclasses fill through the abstract
 * setters and the getters read back. The static inflate methods inflate the layout through the
 * data binding library and cast the result to this type.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;

/**
 * Holds the consent settings containers and two separate view models, each set through its own
 * abstract setter.
 */
public abstract class FragmentConsentSettingsBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout doNotSellContainer;
	@NonNull
	public final LinearLayout permissionCategoryContainer;
	@NonNull
	public final FrameLayout strictlyNecessaryContainer;
    /**
     * mViewModel backs getSettingsViewModel, and mConsentViewModel backs getConsentViewModel;
     * subclasses assign them in the matching setters.
     */
    protected ConsentSettingsViewModel mViewModel;
    protected ConsentMainViewModel mConsentViewModel;

	/**
	 * _localFieldCount goes to ViewDataBinding as the number of observed fields. The containers
	 * are stored as given, so callers must pass them in parameter order.
	 */
	public FragmentConsentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
			, FrameLayout doNotSellContainer
			, LinearLayout permissionCategoryContainer
			, FrameLayout strictlyNecessaryContainer
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.doNotSellContainer = doNotSellContainer;
		this.permissionCategoryContainer = permissionCategoryContainer;
		this.strictlyNecessaryContainer = strictlyNecessaryContainer;
	}

	/**
	 * FragmentConsentSettingsBindingImpl stores the model, sets its dirty bit and requests a
	 * rebind here; the getters only return the field.
	 */
	public abstract void setSettingsViewModel(ConsentSettingsViewModel viewModel);

	public ConsentSettingsViewModel getSettingsViewModel() {
		return mViewModel;
	}
	public abstract void setConsentViewModel(ConsentMainViewModel consentViewModel);

	public ConsentMainViewModel getConsentViewModel() {
		return mConsentViewModel;
	}

	@NonNull
	public static FragmentConsentSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
		  boolean attachToRoot) {
		// Uses the default component registered with DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentConsentSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
		  boolean attachToRoot, Object bindingComponent) {
		// The cast holds only while this layout inflates to this binding type. attachToRoot has
		// the same meaning as in LayoutInflater.inflate.
		return (FragmentConsentSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consent_settings, root, attachToRoot, bindingComponent);
	}
}
