package com.aa.swipe.communities.ui.space;

/**
 * Entry point used by HiltFragmentBase.injectFragment() to fill a BaseBottomSheetDialogFragment.
 */
public interface FragmentComponent {
    void injectFragment(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment);
}
