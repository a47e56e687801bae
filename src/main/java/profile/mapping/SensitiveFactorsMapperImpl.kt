/*
 * Builds SensitiveFactors from a SensitiveDto and nests a SensitivePreferences built from the
 * DTO's preferences. The precise coordinates come from the LocationDto passed in alongside it.
 * Both constructors take positional arguments and have fixed null slots.
 */
package profile.mapping

import com.aa.swipe.piertopier.network.dtos.LocationDto
import com.aa.swipe.piertopier.network.dtos.SensitiveDto
import com.lorvobex.coe.profiletransfer.piertopier.PreciseLocation
import com.lorvobex.coe.profiletransfer.piertopier.SensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.SensitivePreferences

class SensitiveFactorsMapperImpl : SensitiveFactorsMapper {
    override fun toSensitiveFactors(
        sensitiveFactors: SensitiveDto,
        location: LocationDto,
    ): SensitiveFactors {
        // preferences may be null. In that case every SensitivePreferences field is null, but the
        // object is still created.
        val preferencesDto = sensitiveFactors.preferences
        return SensitiveFactors(
            sensitiveFactors.genderIdentities,
            sensitiveFactors.orientations,
            null,
            sensitiveFactors.ethnicity,
            PreciseLocation(location.lat, location.long),
            null,
            sensitiveFactors.relationshipType,
            sensitiveFactors.politics,
            sensitiveFactors.religion,
            SensitivePreferences(
                preferencesDto?.ethnicities,
                preferencesDto?.genders,
                null,
                preferencesDto?.politics,
                preferencesDto?.orientations,
                null,
                preferencesDto?.religions,
            ),
        )
    }
}
