/*
 * Dialog fragment base that injects itself from a Hilt fragment component when it is attached. A
 * lazily created, lock-guarded FragmentComponentManager supplies the component, which inject()
 * casts to the super likes modal injector. Attaching builds one component-aware context wrapper.
 * getContext and the layout inflater return that wrapper, and the default ViewModel factory is
 * routed through Hilt. Both onAttach overloads call inject(), and a flag makes only the first call
 * count. Attaching the same instance to a second activity fails a state check.
 */
package com.aa.swipe.superlikes.modal.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SuperLikesModalFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;

   private final Object componentManagerLock = new Object();

   /**
    * Volatile so the first, unlocked read in componentManager only sees a fully published manager.
    */
   private volatile FragmentComponentManager componentManager;

   private boolean disableGetContextFix;

   private boolean injected = false;

   public SuperLikesModalFragment() {
   }

   /**
    * Passes the layout id straight to DialogFragment; injection still waits for onAttach.
    */
   public SuperLikesModalFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // Lazily creates the component manager with double-checked locking.
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Overridable hook; the double-checked block in componentManager calls it at most once per
    * instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set first, so a second onAttach overload or a nested call skips injection.
         this.injected = true;
         ((SuperLikesModalInjector)this.generatedComponent()).injectSuperLikesModal((SuperLikesModalFragment2)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Before the first wrapper exists, the flag is false, so a detached dialog returns null
      // here.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory is given the superclass factory and returned in its place.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated for the dialog receive a context wrapper tied to this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A retained fragment would be re-attached to a different activity.
      boolean sameActivity;
      // Example: after an attach to activity A, attaching to activity B finds A behind
      // componentContext, so sameActivity is false.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // On false this throws before initComponentContext or inject() run again.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }
}
