/*
 * Injection entry point that fills the members of a GroupSpaceFragment.
 */
package com.aa.swipe.communities.ui.space;

public interface BottomSheetFragmentComponent {
    void injectBottomSheetFragment(GroupSpaceFragment groupSpaceFragment);
}
