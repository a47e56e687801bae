/*
 * Describes a member's own profile and the partner they seek: attributes and essays (including
 * pending and trending ones), age, height and distance ranges with their weights and units,
 * location and hometown codes, and communities and colleges. The nullable seekProfile nests the
 * same shape for the sought side.
 */
package app.profile.model

import com.aa.swipe.network.domains.profile.model.ProfileAttribute
import com.aa.swipe.network.domains.profile.model.ProfileEssay

// The presentation profile's own and sought-partner fields, as network.domains.profile.model.profile.Profile implements them.
interface SeekProfile {
    val userId: String?
    val id: String?
    val selfAttributes: List<ProfileAttribute>
    val selfEssays: List<ProfileEssay>
    val selfPendingEssays: List<ProfileEssay>
    val selfTrendingEssays: List<ProfileEssay>
    val selfPendingTrendingEssays: List<ProfileEssay>
    val seekAttributes: List<ProfileAttribute>
    /**
     * profileQueueStatus, profileApprovalStatus and approvalStatus are plain integers; nothing
     * here fixes their meaning or ties them together.
     */
    val profileQueueStatus: Int
    val hasUpgradedEnhancedInterests: Boolean?
    val profileApprovalStatus: Int
    val upperAge: Int
    val lowerAge: Int
    val ageWeight: Int
    /**
     * Height bounds are held twice, once in the Cm fields; nothing in this interface keeps the two
     * pairs consistent.
     */
    val upperHeight: Float
    val lowerHeight: Float
    val upperHeightCm: Float
    val lowerHeightCm: Float
    val searchOn: Boolean?
    val photosOnly: Boolean?
    val certifiedOnly: Boolean?
    val keyword: String?
    val cityCode: String?
    val stateCode: Int
    val countryCode: Int
    val postalCode: String?
    val withinRadius: Int
    val distanceWeight: Int
    val heightWeight: Int
    val geoTypeId: Int
    val distanceUnit: Int
    val heightUnit: Int
    val communityIds: List<Int>
    val firstName: String?
    val genderIdentity: Int?
    val age: Int
    val height: Float
    val collegeIds: List<Int>
    val hometownCityCode: Int?
    val hometownStateCode: Int?
    val hometownCountryCode: Int?
    val approvalStatus: Int
    val stateShortName: String?
    val seekProfile: SeekProfile?
}
