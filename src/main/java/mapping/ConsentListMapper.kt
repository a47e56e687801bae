/*
 * Copies a privacy consent result's accepted flag and version into the DTO that saves the consent
 * list.
 */
package mapping

import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentResult

object ConsentListMapper {
    fun map(result: PrivacyConsentResult): SaveConsentListDto =
        SaveConsentListDto(accepted = result.accepted, version = result.version)
}
