/*
 * Component entry point that injects a SuperLikesTooltip; its view base calls it once from
 * inject().
 */
package com.aa.swipe.superlikes.tooltip.view;

public interface SuperLikesTooltipInjector {
   void injectSuperLikesTooltip(SuperLikesTooltip tooltip);
}
