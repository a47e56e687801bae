/*
 * Base DialogFragment that wires Hilt injection into ReportDialogFragment. On the first attach it
 * wraps the host context in a Hilt context wrapper and asks the lazily built
 * FragmentComponentManager for the component, which it casts to FragmentInjector to inject this
 * fragment. getContext and the layout inflater then hand out wrapped contexts so views and lookups
 * see the fragment's component.
 */
package com.aa.swipe.user.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
	/**
	 * Guards the one-time creation of componentManager, which is volatile so the unlocked first
	 * check in getComponentManager sees a fully built instance.
	 */
	private final Object componentManagerLock = new Object();
	private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
	private boolean disableGetContextFix;

	private ContextWrapper componentContext;
	private boolean injected = false;

	public InjectableFragment() {}

	public InjectableFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	/**
	 * Built once; later attaches reuse the first wrapper, so a re-attach must keep the same
	 * Activity.
	 */
	private void initComponentContext() {
		if (componentContext == null) {
			componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
	}

	/**
	 * Precondition: the runtime instance must be a ReportDialogFragment and the component must
	 * implement FragmentInjector, otherwise a ClassCastException is thrown.
	 */
	public void injectIfNeeded() {
		if (injected) {
			return;
		}
		// Members are injected only once, on the first attach.
		injected = true;
		FragmentInjector injector = (FragmentInjector) generatedComponent();
		injector.inject((ReportDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
	}

	@Override
	public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
		return getComponentManager();
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	/**
	 * Returns null while detached, except when the fix flag is disabled, where the wrapper from
	 * the first attach keeps being returned.
	 */
	@Override
	public Context getContext() {
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
				.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Both onAttach overloads can run for one attach; the null check in initComponentContext and
	 * the injected flag keep them from wrapping or injecting twice.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initComponentContext();
		injectIfNeeded();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// A retained fragment must not be attached to a different Activity than its existing context.
		HiltPreconditionsCheck:
		{
			dagger.hilt.internal.Preconditions.checkState(
					componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
					"onAttach called multiple times with different Context! Hilt Fragments"
							+ " should not be retained.");
		}

		initComponentContext();
		injectIfNeeded();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(
				dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
