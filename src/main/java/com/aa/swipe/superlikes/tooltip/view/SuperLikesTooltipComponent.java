package com.aa.swipe.superlikes.tooltip.view;

/**
 * The generated component is cast to this to inject SuperLikesTooltip2 (the view component implements it
 * next to SuperLikesTooltipInjector).
 */
public interface SuperLikesTooltipComponent {
   void injectSuperLikesTooltip2(SuperLikesTooltip2 tooltip);
}
