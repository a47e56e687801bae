package com.aa.swipe.boost.ui.selection;

import com.aa.swipe.boost.domain.SetupTriggerBoostUseCase;

public final class BoostSelectionMembersInjector implements hi.a_2<BoostSelectionBottomSheet> {

    private final Pi.a_2<SetupTriggerBoostUseCase> triggerBoostUseCaseProvider;

    public BoostSelectionMembersInjector(Pi.a_2<SetupTriggerBoostUseCase>
            triggerBoostUseCaseProvider) {
        this.triggerBoostUseCaseProvider = triggerBoostUseCaseProvider;
    }

    /**
     * Assigns the given value directly without reading the stored provider; null is stored as is.
     */
    public static void injectTriggerBoostUseCase(BoostSelectionBottomSheet instance,
            SetupTriggerBoostUseCase triggerBoostUseCase) {
        instance.triggerBoostUseCase = triggerBoostUseCase;
    }
}
