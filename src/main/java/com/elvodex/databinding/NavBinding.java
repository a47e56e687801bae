/*
 * Abstract binding for a navigation item layout that exposes an image view and a text view. It
 * carries two variables, a NavViewModel and a StateFlow of an Integer counter. The static inflate
 * methods inflate a fixed layout through ViewDataBinding.inflateInternal and cast the result, so
 * that layout's binding class must extend this one. Subclasses implement the setters, and the
 * getters only return the protected fields those setters fill.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import kotlinx.coroutines.flow.StateFlow;

public abstract class NavBinding extends ViewDataBinding {
	
	@NonNull
	public final AppCompatImageView navSwipe;
	
	@NonNull
	public final AppCompatTextView newActive;
	
	/**
	 * This field is null until a subclass setter stores a flow, and getInAppNotificationCounter
	 * returns it as is.
	 */
	protected StateFlow<Integer> mInAppNotificationCounter;
	
	protected com.aa.swipe.nav.NavViewModel mNavViewModel;
	
	public NavBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView navSwipe,
						 AppCompatTextView newActive) {
		super(bindingComponent, root, localFieldCount);
		this.navSwipe = navSwipe;
		this.newActive = newActive;
	}
	
	@NonNull
	public static NavBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Passes whatever default component DataBindingUtil currently holds to the four-argument
		// overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	@Deprecated
	public static NavBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
									 Object bindingComponent) {
		// The cast fails at runtime if the layout is bound by a class outside this hierarchy.
		return (NavBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_item_communities_in_app_notifications, root, attachToRoot, bindingComponent);
	}
	
	public abstract void setNavViewModel(com.aa.swipe.nav.NavViewModel navViewModel);

	public com.aa.swipe.nav.NavViewModel getNavViewModel() {
		return mNavViewModel;
	}
	
	public abstract void setInAppNotificationCounter(StateFlow<Integer> inAppNotificationCounter);

	public StateFlow<Integer> getInAppNotificationCounter() {
		return mInAppNotificationCounter;
	}
}
