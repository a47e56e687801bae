/*
 * Base for a screen fragment that attaches itself to a Hilt fragment component. Either onAttach
 * overload builds a component-aware context wrapper once and then runs inject() once. getContext
 * and the layout inflater hand out that wrapper, so code inside the fragment resolves dependencies
 * from the same component. The Activity overload also rejects a re-attach to another activity.
 */
package com.aa.swipe.sticker.interstitial.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import dagger.hilt.internal.UnsafeCasts;

public abstract class StickerInterstitialFragment extends BaseScreen {
   /** The stickers interstitial InterstitialHelper shows. */
   public static StickerInterstitialFragment newInstance() {
      return new StickerInterstitialFragmentImpl();
   }

   /**
    * Created by the first attach or getContext call while null, then reused for the life of the
    * instance.
    */
   private ContextWrapper componentContext;

   /**
    * Read only when componentContext is created; until then it stays false.
    */
   private boolean disableGetContextFix;

   /**
    * Lets the two onAttach overloads both call inject() while injection happens once.
    */
   private boolean injected = false;

   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((StickerInterstitialFragmentComponent)((dagger.hilt.internal.GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStickerInterstitial((StickerInterstitialFragmentImpl)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // While the flag is false, a detached fragment gets null here and never reaches
      // initComponentContext.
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
      // Views inflated for this fragment get a context that can reach the fragment component.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A retained fragment would be re-attached to a different activity.
      boolean sameActivity;
      // Example: a first attach to activity A sets componentContext; a later attach to B finds A
      // behind the wrapper, so sameActivity is false.
      if (componentContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Runs before initComponentContext, so a mismatched re-attach fails before the old wrapper
      // is reused.
      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }
}
