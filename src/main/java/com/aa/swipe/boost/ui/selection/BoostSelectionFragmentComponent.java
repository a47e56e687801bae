/*
 * Declares the single call that injects a BoostSelectionBottomSheet's members.
 */
package com.aa.swipe.boost.ui.selection;

public interface BoostSelectionFragmentComponent {

    public abstract void injectBoostSelection(BoostSelectionBottomSheet boostSelectionBottomSheet);
}
