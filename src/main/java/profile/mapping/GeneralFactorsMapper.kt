/*
 * Contract for turning a GeneralDto plus consent and subscription flags into GeneralFactors.
 */
package profile.mapping

import com.aa.swipe.piertopier.network.dtos.GeneralDto
import com.lorvobex.coe.profiletransfer.piertopier.GeneralFactors

interface GeneralFactorsMapper {
    fun toGeneralFactors(generalFactors: GeneralDto, isConsented: Boolean, isSubActive: Boolean): GeneralFactors
}
