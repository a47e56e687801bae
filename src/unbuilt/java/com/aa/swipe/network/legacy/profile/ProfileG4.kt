/*
 * Mutable, Java-serializable holder for a profile JSON payload, filled field by field through the
 * @Json keys. Every property has an initializer, so an instance can be built with no arguments,
 * and a missing key leaves null, 0, false or an empty array. FullProfile, reached through
 * fullProfile, groups a SeekProfile, a SelfProfile, SeekAttribute and SelfEssay lists, and untyped
 * self attributes. The nested classes are not inner, so each can be created and serialized without
 * an outer ProfileG4.
 */
package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.domains.profile.model.SuperLikePurchaseStatus
import java.io.Serializable
import com.squareup.moshi.Json

class ProfileG4 : Serializable {

    @Json(name = "subscriptionStatus")
    var subscriptionStatus: SubscriptionStatus? = null

    @Json(name = "colleges")
    var colleges: ArrayList<College>? = null

    @Json(name = "connectionsHistoryStatus")
    var connectionsHistoryStatus: ConnectionsHistoryStatus? = null
    @Json(name = "contactBlocked")
    var contactBlocked: Boolean = false
    @Json(name = "fullProfile")
    var fullProfile: FullProfile? = null
    @Json(name = "hometownLocation")
    var hometownLocation: String? = null
    @Json(name = "instagramUserSummary")
    var instagramUserSummary: InstagramUserSummary? = null
    /**
     * Plain string type, so each of interactions, verifications and videos accepts only a JSON
     * string or null; any other JSON type makes Moshi's decoding fail.
     */
    @Json(name = "interactions")
    var interactions: String? = null
    /**
     * smsVerificationStatus inside this MatchPhone comes from the badgeVerificationStatus key.
     */
    @Json(name = "matchPhone")
    var matchPhone: MatchPhone? = null
    @Json(name = "matchTalkStatus")
    var matchTalkStatus: Int = 0
    @Json(name = "phoneVerificationsStatus")
    var phoneVerificationsStatus: PhoneVerificationsStatus? = null
    @Json(name = "privateModeStatus")
    var privateModeStatus: Int = 0
    @Json(name = "photos")
    var photos: ArrayList<ProfilePhoto>? = null
    @Json(name = "schools")
    var schools: ArrayList<School>? = null
    @Json(name = "searchBlocked")
    var searchBlocked: Boolean = false
    @Json(name = "seekLocation")
    var seekLocation: String? = null
    @Json(name = "selfLocation")
    var selfLocation: String? = null
    @Json(name = "similarities")
    var similarities: SimilaritiesG4? = null
    @Json(name = "superLikePurchaseStatus")
    var superLikePurchaseStatus: SuperLikePurchaseStatus? = null
    @Json(name = "userSummary")
    var userSummary: UserSummary? = null
    @Json(name = "verifications")
    var verifications: String? = null
    @Json(name = "videos")
    var videos: String? = null

    /**
     * Search preferences as integer weights, units and location codes; the nullable Booleans keep
     * an absent key (null) apart from an explicit false.
     */
    class SeekProfile : Serializable {
        @Json(name = "ageWeight")
        var ageWeight: Int = 0
        @Json(name = "certifiedOnly")
        var certifiedOnly: Boolean? = null
        @Json(name = "cityCode")
        var cityCode: String? = null
        @Json(name = "countryCode")
        var countryCode: Int = 0
        @Json(name = "distanceUnit")
        var distanceUnit: Int = 0
        @Json(name = "distanceWeight")
        var distanceWeight: Int = 0
        @Json(name = "gender")
        var gender: String? = null
        @Json(name = "geoTypeId")
        var geoTypeId: Int = 0
        @Json(name = "heightUnit")
        var heightUnit: Int = 0
        @Json(name = "heightWeight")
        var heightWeight: Int = 0
        @Json(name = "id")
        var id: String? = null
        @Json(name = "keyword")
        var keyword: String? = null
        /**
         * The age and height bounds are private with no accessor here, so Kotlin callers can't
         * read or change them; only reflection, as in Java serialization, reaches them.
         */
        @Json(name = "lAge")
        private var lAge: Int = 0
        /**
         * 0.toFloat() is 0.0f, so an absent bound reads as zero, not null.
         */
        @Json(name = "lHeight")
        private var lHeight: Float = 0.toFloat()
        @Json(name = "lowerHeightCm")
        private var lowerHeightCm: Float = 0.toFloat()
        @Json(name = "photosOnly")
        var photosOnly: Boolean? = null
        @Json(name = "postalCode")
        var postalCode: String? = null
        @Json(name = "searchOn")
        var searchOn: Boolean? = null
        @Json(name = "stateCode")
        var stateCode: Int = 0
        @Json(name = "uAge")
        private var uAge: Int = 0
        @Json(name = "uHeight")
        private var uHeight: Float = 0.toFloat()
        @Json(name = "upperHeightCm")
        private var upperHeightCm: Float = 0.toFloat()
        @Json(name = "userId")
        var userId: String? = null
        @Json(name = "withinRadius")
        var withinRadius: Int = 0
    }

    /**
     * One essay entry; FullProfile uses this same type for four lists that differ only in JSON
     * key.
     */
    class SelfEssay : Serializable {

        @Json(name = "approvalStatus")
        var approvalStatus: Int = 0
        @Json(name = "attributeType")
        var attributeType: Int = 0
        @Json(name = "id")
        var id: String? = null
        @Json(name = "selfEssayConfigsId")
        var selfEssayConfigsId: Int = 0
        @Json(name = "text")
        var text: String? = null
        @Json(name = "userId")
        var userId: String? = null

        /**
         * Skips selfEssayConfigsId and userId; attributeType 4, approvalStatus 1, text hi and no
         * id give attrType=4, aStatus=1, txt=hi, id=null.
         */
        override fun toString(): String {
            return "attrType=$attributeType, aStatus=$approvalStatus, txt=$text, id=$id"
        }

        /**
         * Integer values 1 to 3 for approvalStatus; nothing in this class checks the field against
         * them, and its default 0 matches none.
         */
        companion object {

            const val SELF_ESSAY_STATUS_APPROVED = 1
            const val SELF_ESSAY_STATUS_PENDING = 2
            const val SELF_ESSAY_STATUS_REJECTED = 3
        }
    }

    /**
     * The user's own profile fields; location appears as codes and as strings, and genderIdentity
     * is nullable while gender defaults to 0.
     */
    class SelfProfile : Serializable {
        @Json(name = "age")
        var age: Int = 0
        @Json(name = "approvalStatus")
        var approvalStatus: Int = 0
        @Json(name = "cityCode")
        var cityCode: String? = null
        @Json(name = "countryCode")
        var countryCode: Int = 0
        @Json(name = "firstName")
        var firstName: String? = null

        @Json(name = "gender")
        var gender: Int = 0
        @Json(name = "genderIdentity")
        var genderIdentity: Int? = null
        @Json(name = "geoTypeId")
        var geoTypeId: Int = 0
        @Json(name = "height")
        var height: Float = 0.toFloat()
        @Json(name = "heightUnit")
        var heightUnit: Int = 0
        @Json(name = "hometownCityCode")
        var hometownCityCode: Int = 0
        @Json(name = "hometownCountryCode")
        var hometownCountryCode: Int = 0
        @Json(name = "hometownStateCode")
        var hometownStateCode: Int = 0

        @Json(name = "id")
        var id: String? = null
        @Json(name = "postalCode")
        var postalCode: String? = null
        @Json(name = "stateCode")
        var stateCode: Int = 0
        @Json(name = "stateShortName")
        var stateShortName: String? = null
        @Json(name = "userId")
        var userId: String? = null
        /**
         * Empty arrays rather than null, so code iterating them needs no null check when the key
         * is absent.
         */
        @Json(name = "communityIds")
        var communityIds = IntArray(0)
        @Json(name = "collegeIds")
        var collegeIds = IntArray(0)

    }

    /**
     * Abstract, so only a subclass such as SeekAttribute can be built from JSON; it holds the keys
     * shared by attribute entries.
     */
    abstract class BaseAttribute : Serializable {
        @Json(name = "answerIds")
        var answerIds: ArrayList<Int>? = null

        @Json(name = "attributeType")
        var attributeType: Int = 0

        @Json(name = "id")
        var id: String? = null

        @Json(name = "userId")
        var userId: String? = null
    }

    /**
     * Adds weight to the four inherited keys; FullProfile.seekAttributes decodes into this type.
     */
    class SeekAttribute : BaseAttribute() {
        @Json(name = "weight")
        var weight: Int = 0
    }

    /**
     * Groups the seek and self sections; approval and queue statuses are raw integers left at 0
     * when absent.
     */
    class FullProfile : Serializable {

        @Json(name = "hasUpgradedEnhancedInterests")
        var hasUpgradedEnhancedInterests: Boolean? = null

        @Json(name = "profileApprovalStatus")
        var profileApprovalStatus: Int = 0

        @Json(name = "profileQueueStatus")
        var profileQueueStatus: Int = 0

        @Json(name = "seekAttributes")
        var seekAttributes: List<SeekAttribute>? = null

        @Json(name = "seekProfile")
        var seekProfile: SeekProfile? = null

        /**
         * Element type Any: Moshi yields each entry in generic form, such as a Map for an object,
         * a List, a Double, a String or a Boolean, so readers must cast.
         */
        @Json(name = "selfAttributes")
        var selfAttributes: List<Any>? = null

        /**
         * selfEssays and the pending and trending lists share SelfEssay; only the JSON key tells
         * them apart, and each is null when its key is missing.
         */
        @Json(name = "selfEssays")
        var selfEssays: List<SelfEssay>? = null

        @Json(name = "selfPendingEssays")
        var selfPendingEssays: List<SelfEssay>? = null

        @Json(name = "selfPendingTrendingEssays")
        var selfPendingTrendingEssays: List<SelfEssay>? = null

        @Json(name = "selfProfile")
        var selfProfile: SelfProfile? = null

        @Json(name = "selfTrendingEssays")
        var selfTrendingEssays: List<SelfEssay>? = null

        @Json(name = "userId")
        var userId: String? = null
    }
}
