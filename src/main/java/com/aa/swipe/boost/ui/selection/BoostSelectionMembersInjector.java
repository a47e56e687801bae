/*
 * Injects a BoostSelectionBottomSheet's one dependency, a SetupTriggerBoostUseCase. It reads the
 * provider when injectMembers runs and assigns the value to the sheet's triggerBoostUseCase field.
 */
package com.aa.swipe.boost.ui.selection;

import com.aa.swipe.boost.domain.SetupTriggerBoostUseCase;

public final class BoostSelectionMembersInjector implements dagger.MembersInjector<BoostSelectionBottomSheet> {

    private final javax.inject.Provider<SetupTriggerBoostUseCase> triggerBoostUseCaseProvider;

    public BoostSelectionMembersInjector(javax.inject.Provider<SetupTriggerBoostUseCase>
            triggerBoostUseCaseProvider) {
        this.triggerBoostUseCaseProvider = triggerBoostUseCaseProvider;
    }

    @Override
    public void injectMembers(BoostSelectionBottomSheet instance) {
        // A fresh get per call, so each injected sheet receives whatever the provider returns at
        // that moment.
        injectTriggerBoostUseCase(instance, triggerBoostUseCaseProvider.get());
    }

    /**
     * Static, so a caller can set the field directly with any value, null included.
     */
    public static void injectTriggerBoostUseCase(BoostSelectionBottomSheet instance,
            SetupTriggerBoostUseCase triggerBoostUseCase) {
        instance.triggerBoostUseCase = triggerBoostUseCase;
    }
}
