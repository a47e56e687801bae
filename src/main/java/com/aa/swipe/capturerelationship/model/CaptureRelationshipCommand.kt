/*
 * The relationship step's single command: display the relationship status options once they are
 * loaded.
 */
package com.aa.swipe.capturerelationship.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureRelationshipCommand : MviCommand() {
    /** The relationship status options to offer, once loaded. */
    class DisplayRelationshipOptions(relationshipOptions: List<ProfileSettingOption>) : CaptureRelationshipCommand() {
        /**
         * The constructor argument is exposed under the shorter name options.
         */
        val options: List<ProfileSettingOption> = relationshipOptions
    }
}
