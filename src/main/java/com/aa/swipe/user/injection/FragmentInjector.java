/*
 * Component entry point that injects members into a ReportDialogFragment.
 */
package com.aa.swipe.user.injection;

public interface FragmentInjector {
	void inject(ReportDialogFragment fragment);
}
