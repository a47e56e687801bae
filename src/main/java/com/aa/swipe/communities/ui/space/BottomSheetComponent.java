/*
 * Injection entry point that fills the members of a BaseGroupSpaceFragment.
 */
package com.aa.swipe.communities.ui.space;

public interface BottomSheetComponent {
    void injectBottomSheet(BaseGroupSpaceFragment baseGroupSpaceFragment);
}
