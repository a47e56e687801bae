/*
 * Contract for combining a SensitiveDto with a separately supplied LocationDto into
 * SensitiveFactors.
 */
package profile.mapping

import com.aa.swipe.piertopier.network.dtos.LocationDto
import com.aa.swipe.piertopier.network.dtos.SensitiveDto
import com.lorvobex.coe.profiletransfer.piertopier.SensitiveFactors

interface SensitiveFactorsMapper {
    fun toSensitiveFactors(sensitiveFactors: SensitiveDto, location: LocationDto): SensitiveFactors
}
