/*
 * FrameLayout base for a super likes tooltip view that injects itself from a Hilt view component
 * during construction. Every constructor calls inject() immediately after the superclass
 * constructor. inject() obtains the component from a lazily created ViewComponentManager and casts
 * it to the tooltip injector, and a flag limits injection to one run.
 */
package com.aa.swipe.superlikes.tooltip.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SuperLikesTooltipBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Set by the first componentManager call, which normally comes from the constructor's inject().
    */
   private ViewComponentManager componentManager;

   private boolean injected;

   public SuperLikesTooltipBase(Context context) {
      super(context);
      // Runs before any subclass constructor body, so injected fields are already set there.
      this.inject();
   }

   public SuperLikesTooltipBase(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.inject();
   }

   public SuperLikesTooltipBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.inject();
   }

   @TargetApi(21)
   public SuperLikesTooltipBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.inject();
   }

   /**
    * This is a plain lazy null check with no lock, unlike the fragment bases.
    */
   public final ViewComponentManager componentManager() {
      if (this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   public ViewComponentManager createComponentManager() {
      // The false argument builds the view component without fragment bindings.
      return new ViewComponentManager(this, false);
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set before the component call, so a later call from a subclass does
         // nothing.
         this.injected = true;
         ((SuperLikesTooltipInjector)this.generatedComponent()).injectSuperLikesTooltip((SuperLikesTooltip)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
