package com.aa.swipe.swipe.modal.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A fragment that is injected with Hilt.
 */
public abstract class HiltModalFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Offers super.getContext(), but in a GeneratedComponent hierarchy.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile is required by the double-checked read in getComponentManager. Without it, another
     * thread could see a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public HiltModalFragment() {
        super();
    }

    /**
     * Both values come from the first attach and are kept for the fragment's lifetime, even across
     * later attaches.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the component manager, creating it on first use. **/
    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is still null. Later calls read the volatile
        // field without locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. Subclasses can override for custom components. **/
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Calls to inject must check whether it has been invoked by an inheriting class before calling.
    public void injectIfNecessary() {
        // The flag is set before injecting, so the second onAttach callback does not inject again.
        // The component must be a BaseSummaryFragment_GeneratedInjector and this fragment an
        // ExistingUserEducationalModalFragment, or the casts throw ClassCastException.
        if (!injected) {
            injected = true;
            ((BaseSummaryFragment_GeneratedInjector) generatedComponent())
                    .injectExistingUserEducationalModalFragment((ExistingUserEducationalModalFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Stays null while detached unless the context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads run the same two steps. The injected flag limits injection to
        // one time.
        super.onAttach(context);
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext makes views inflated for this fragment use the context from FragmentComponentManager.createContextWrapper, not
        // the host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public HiltModalFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The condition holds on first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this same
        // activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        ensureComponentContext();
        injectIfNecessary();
    }
}
