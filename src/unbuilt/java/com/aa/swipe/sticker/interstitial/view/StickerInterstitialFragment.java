package com.aa.swipe.sticker.interstitial.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import si.e_2;

/**
 * Screen base that injects StickerInterstitialFragmentImpl once and hands out a cached context
 * wrapper instead of the plain fragment context.
 */
public abstract class StickerInterstitialFragment extends BaseScreen {
   private ContextWrapper componentContext;

   private boolean disableGetContextFix;

   private boolean injected = false;

   /**
    * Runs its body only once; later calls keep the first wrapper and flag, even after detach.
    */
   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = pi.g_2.b(super.getContext(), this);
         this.disableGetContextFix = li.a_2.a(super.getContext());
      }

   }

   @Override
   public void inject() {
      // Both onAttach overloads call this, so the flag limits injection to one.
      if (!this.injected) {
         this.injected = true;
         ((StickerInterstitialFragmentComponent)((si.c_2)e_2.a(this)).generatedComponent()).injectStickerInterstitial((StickerInterstitialFragmentImpl)e_2.a(this));
      }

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
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(pi.g_2.c(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A retained fragment would be re-attached to a different activity.
      boolean sameActivity;
      if (componentContext != null && pi.g_2.d(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      si.d_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }
}
