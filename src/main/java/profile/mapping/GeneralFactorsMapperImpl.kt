/*
 * Builds GeneralFactors from a GeneralDto by passing constructor arguments by position. Private
 * extension functions convert the nested preference, photo and location DTOs. The caller supplies
 * the subscription and consent flags. Several slots get fixed null or 0 values, and firstName
 * fills two slots.
 */
package profile.mapping

import com.aa.swipe.piertopier.network.dtos.GeneralDto
import com.aa.swipe.piertopier.network.dtos.GeneralPreferencesDto
import com.aa.swipe.piertopier.network.dtos.LocationDto
import com.aa.swipe.piertopier.network.dtos.PhotoDto
import com.lorvobex.coe.profiletransfer.piertopier.FloatRange
import com.lorvobex.coe.profiletransfer.piertopier.GeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.GeneralPreferences
import com.lorvobex.coe.profiletransfer.piertopier.ImpreciseLocation
import com.lorvobex.coe.profiletransfer.piertopier.IntRange
import com.lorvobex.coe.profiletransfer.piertopier.Photo

class GeneralFactorsMapperImpl : GeneralFactorsMapper {
    override fun toGeneralFactors(generalFactors: GeneralDto, isConsented: Boolean, isSubActive: Boolean): GeneralFactors {
        // Arguments are positional, so their order must match the GeneralFactors constructor
        // exactly. A null photos list becomes an empty list. genders supplies both its first entry
        // and the whole list.
        return GeneralFactors(
            generalFactors.birthdate,
            generalFactors.interests,
            generalFactors.preferences.toGeneralPreferences(),
            generalFactors.photos.toPhotos() ?: emptyList(),
            0,
            generalFactors.languages,
            generalFactors.firstName,
            generalFactors.displayName,
            null,
            null,
            generalFactors.aboutMe,
            generalFactors.genders?.firstOrNull(),
            generalFactors.lastActive,
            generalFactors.height,
            isSubActive,
            generalFactors.location.toImpreciseLocation(),
            null,
            generalFactors.relationshipGoal,
            generalFactors.drinking,
            null,
            null,
            generalFactors.pronouns,
            generalFactors.ethnicities,
            generalFactors.firstName,
            generalFactors.genders,
            null,
            generalFactors.smoking,
            null,
            null,
            generalFactors.education,
            generalFactors.occupation,
            generalFactors.religion,
            generalFactors.zodiacSign,
            isConsented,
        )
    }

    /**
     * Extension function to convert [LocationDto] to [ImpreciseLocation].
     */
    private fun LocationDto.toImpreciseLocation(): ImpreciseLocation {
        return ImpreciseLocation.create(lat, long)
    }

    private fun List<PhotoDto>?.toPhotos(): List<Photo>? {
        // A null list stays null, and the caller turns it into an empty list. A photo with no URL
        // gets an empty string, and the third Photo argument is always null.
        return this?.map { Photo(it.url ?: "", it.id, null) }
    }

    private fun GeneralPreferencesDto?.toGeneralPreferences(): GeneralPreferences {
        return GeneralPreferences(
            this?.drinking,
            this?.smoking,
            this?.religions,
            this?.bodyTypes,
            this?.ethnicities,
            this?.genders,
            this?.relationshipGoals,
            this?.ageRange?.let {
                // An ageRange such as [18, 35] gives IntRange(18, 35). Entries past the second are
                // ignored, and a list with fewer than two entries gives null.
                if (it.size < 2) null else IntRange(it[0], it[1])
            },
            this?.heightRange?.let {
                // heightRange follows the same rule, building a FloatRange from its first two
                // entries.
                if (it.size < 2) null else FloatRange(it[0], it[1])
            },
            null,
            this?.languages,
        )
    }
}
