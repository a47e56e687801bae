package com.aa.swipe.superlikes.modal.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import pi.g_2;

import si.d_2;
import si.e_2;

/**
 * Fragment base that owns its component manager, injects SuperLikesModalFragment2 once, and wraps
 * both context and inflater.
 */
public abstract class SuperLikesModalFragment extends n_2 implements si.c_2 {
   private ContextWrapper componentContext;

   private final Object componentManagerLock = new Object();

   /**
    * volatile lets the unlocked null check in getComponentManager see a fully built manager.
    */
   private volatile g_2 componentManager;

   private boolean disableGetContextFix;

   private boolean injected = false;

   public SuperLikesModalFragment() {
   }

   /**
    * The layout id goes straight to the superclass constructor.
    */
   public SuperLikesModalFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = g_2.b(super.getContext(), this);
         this.disableGetContextFix = li.a_2.a(super.getContext());
      }

   }

   // Lazily creates the component manager with double-checked locking.
   public final g_2 getComponentManager() {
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
    * Overridable factory; getComponentManager calls it at most once per instance.
    */
   public g_2 createComponentManager() {
      return new g_2(this);
   }

   /**
    * Both onAttach overloads call this; the flag limits injection to the first call.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((SuperLikesModalInjector)this.generatedComponent()).injectSuperLikesModal((SuperLikesModalFragment2)e_2.a(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Detached with the flag false: report null rather than the cached wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return oi.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
      return inflater.cloneInContext(g_2.c(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A retained fragment would be re-attached to a different activity.
      boolean sameActivity;
      // Only compared once a wrapper exists, so the first attach always passes.
      if (componentContext != null && g_2.d(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      d_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }
}
