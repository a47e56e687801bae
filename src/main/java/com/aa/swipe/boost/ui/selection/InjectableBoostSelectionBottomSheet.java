/*
 * Gives a bottom-sheet dialog fragment its own component manager, wrapped context and injection.
 * componentManager lazily builds one FragmentComponentManager per instance, and generatedComponent
 * returns that manager's component. inject casts this component to BoostSelectionFragmentComponent
 * to fill a BoostSelectionBottomSheet. Both onAttach overloads create the context wrapper before
 * injecting, and the injected flag makes the second call a no-op. getContext, the layout inflater
 * and the default ViewModel factory are all routed through FragmentComponentManager or
 * DefaultViewModelFactories.
 */
package com.aa.swipe.boost.ui.selection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Unlike the SMS bases, this class implements GeneratedComponentManagerHolder itself. inject() gets the component from its
 * own generatedComponent().
 */
public abstract class InjectableBoostSelectionBottomSheet extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * A separate lock object, so creating the manager never synchronizes on the fragment itself.
     */
    private final Object componentManagerLock =
        new Object();
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first read in componentManager sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    public InjectableBoostSelectionBottomSheet() {
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() {
        // Fast path without the lock; the second null check inside the lock stops two threads from
        // each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory; componentManager calls it only while its field is still null, under the
     * lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once with the wrapper; until then it is false, so getContext returns null
            // before attachment.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before generatedComponent is called; if nothing requested the
            // manager earlier, it is first built here during onAttach.
            injected = true;
            ((BoostSelectionFragmentComponent) generatedComponent())
                .injectBoostSelection((BoostSelectionBottomSheet) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, so calling this before attachment still creates
        // the manager.
        return componentManager().generatedComponent();
    }

    // Before attachment there is no context unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Wraps the default ViewModel factory through DefaultViewModelFactories.getFragmentFactory,
     * handing it the superclass factory as a base.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the fragment's component context rather than the plain host context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    /**
     * Passes a layout resource id to the superclass constructor; the no-argument constructor is
     * the other way to create the sheet.
     */
    public InjectableBoostSelectionBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureComponentContext; a non-null wrapper from an earlier attach must
        // belong to this same activity or checkState throws.
        ContextWrapper componentContext = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(
            componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
        ensureComponentContext();
        inject();
    }
}
