/*
 * Component entry point that injects a SuperLikesModalFragment2; the modal base calls it once from
 * inject().
 */
package com.aa.swipe.superlikes.modal.view;

public interface SuperLikesModalInjector {
   void injectSuperLikesModal(SuperLikesModalFragment2 fragment);
}
