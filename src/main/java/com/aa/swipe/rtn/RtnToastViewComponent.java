package com.aa.swipe.rtn;

/**
 * HiltRtnToastView casts generatedComponent() to this type to inject.
 */
public interface RtnToastViewComponent {

    void inject(RtnToastView view);
}
