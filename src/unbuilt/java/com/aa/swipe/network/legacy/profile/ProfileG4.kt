package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.domains.profile.model.SuperLikePurchaseStatus
import java.io.Serializable
import wx.g_2

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping fields stops earlier serialized instances from being read.
 */
class ProfileG4 : Serializable {

    @g_2(name = "subscriptionStatus")
    var subscriptionStatus: SubscriptionStatus? = null

    @g_2(name = "colleges")
    var colleges: ArrayList<College>? = null

    @g_2(name = "connectionsHistoryStatus")
    var connectionsHistoryStatus: ConnectionsHistoryStatus? = null
    /**
     * Non-null Boolean starts false and cannot tell unset from false, unlike the Boolean? fields
     * below.
     */
    @g_2(name = "contactBlocked")
    var contactBlocked: Boolean = false
    @g_2(name = "fullProfile")
    var fullProfile: FullProfile? = null
    @g_2(name = "hometownLocation")
    var hometownLocation: String? = null
    @g_2(name = "instagramUserSummary")
    var instagramUserSummary: InstagramUserSummary? = null
    @g_2(name = "interactions")
    var interactions: String? = null
    @g_2(name = "matchPhone")
    var matchPhone: MatchPhone? = null
    /**
     * Integer statuses start at 0 rather than null.
     */
    @g_2(name = "matchTalkStatus")
    var matchTalkStatus: Int = 0
    @g_2(name = "phoneVerificationsStatus")
    var phoneVerificationsStatus: PhoneVerificationsStatus? = null
    @g_2(name = "privateModeStatus")
    var privateModeStatus: Int = 0
    /**
     * Lists start null. Null and an empty list are different states.
     */
    @g_2(name = "photos")
    var photos: ArrayList<ProfilePhoto>? = null
    @g_2(name = "schools")
    var schools: ArrayList<School>? = null
    @g_2(name = "searchBlocked")
    var searchBlocked: Boolean = false
    @g_2(name = "seekLocation")
    var seekLocation: String? = null
    @g_2(name = "selfLocation")
    var selfLocation: String? = null
    @g_2(name = "similarities")
    var similarities: SimilaritiesG4? = null
    @g_2(name = "superLikePurchaseStatus")
    var superLikePurchaseStatus: SuperLikePurchaseStatus? = null
    @g_2(name = "userSummary")
    var userSummary: UserSummary? = null
    @g_2(name = "verifications")
    var verifications: String? = null
    @g_2(name = "videos")
    var videos: String? = null

    /**
     * Nested classes here are static, so each serializes without an enclosing ProfileG4.
     */
    class SeekProfile : Serializable {
        @g_2(name = "ageWeight")
        var ageWeight: Int = 0
        /**
         * Nullable so that null, meaning unset, stays distinct from false.
         */
        @g_2(name = "certifiedOnly")
        var certifiedOnly: Boolean? = null
        @g_2(name = "cityCode")
        var cityCode: String? = null
        @g_2(name = "countryCode")
        var countryCode: Int = 0
        @g_2(name = "distanceUnit")
        var distanceUnit: Int = 0
        @g_2(name = "distanceWeight")
        var distanceWeight: Int = 0
        @g_2(name = "gender")
        var gender: String? = null
        @g_2(name = "geoTypeId")
        var geoTypeId: Int = 0
        @g_2(name = "heightUnit")
        var heightUnit: Int = 0
        @g_2(name = "heightWeight")
        var heightWeight: Int = 0
        @g_2(name = "id")
        var id: String? = null
        @g_2(name = "keyword")
        var keyword: String? = null
        @g_2(name = "lAge")
        private var lAge: Int = 0
        @g_2(name = "lHeight")
        private var lHeight: Float = 0.toFloat()
        @g_2(name = "lowerHeightCm")
        private var lowerHeightCm: Float = 0.toFloat()
        @g_2(name = "photosOnly")
        var photosOnly: Boolean? = null
        @g_2(name = "postalCode")
        var postalCode: String? = null
        @g_2(name = "searchOn")
        var searchOn: Boolean? = null
        @g_2(name = "stateCode")
        var stateCode: Int = 0
        @g_2(name = "uAge")
        private var uAge: Int = 0
        @g_2(name = "uHeight")
        private var uHeight: Float = 0.toFloat()
        @g_2(name = "upperHeightCm")
        private var upperHeightCm: Float = 0.toFloat()
        @g_2(name = "userId")
        var userId: String? = null
        @g_2(name = "withinRadius")
        var withinRadius: Int = 0
    }

    class SelfEssay : Serializable {

        @g_2(name = "approvalStatus")
        var approvalStatus: Int = 0
        @g_2(name = "attributeType")
        var attributeType: Int = 0
        @g_2(name = "id")
        var id: String? = null
        @g_2(name = "selfEssayConfigsId")
        var selfEssayConfigsId: Int = 0
        @g_2(name = "text")
        var text: String? = null
        @g_2(name = "userId")
        var userId: String? = null

        /**
         * Leaves out userId and selfEssayConfigsId.
         */
        override fun toString(): String {
            return "attrType=$attributeType, aStatus=$approvalStatus, txt=$text, id=$id"
        }

        /**
         * These are values of approvalStatus. Its default 0 matches none, so a new SelfEssay
         * counts as neither approved, pending nor rejected.
         */
        companion object {

            const val SELF_ESSAY_STATUS_APPROVED = 1
            const val SELF_ESSAY_STATUS_PENDING = 2
            const val SELF_ESSAY_STATUS_REJECTED = 3
        }
    }

    class SelfProfile : Serializable {
        @g_2(name = "age")
        var age: Int = 0
        @g_2(name = "approvalStatus")
        var approvalStatus: Int = 0
        @g_2(name = "cityCode")
        var cityCode: String? = null
        @g_2(name = "countryCode")
        var countryCode: Int = 0
        @g_2(name = "firstName")
        var firstName: String? = null

        /**
         * gender is a non-null Int starting at 0, while genderIdentity below may be null.
         */
        @g_2(name = "gender")
        var gender: Int = 0
        @g_2(name = "genderIdentity")
        var genderIdentity: Int? = null
        @g_2(name = "geoTypeId")
        var geoTypeId: Int = 0
        @g_2(name = "height")
        var height: Float = 0.toFloat()
        @g_2(name = "heightUnit")
        var heightUnit: Int = 0
        @g_2(name = "hometownCityCode")
        var hometownCityCode: Int = 0
        @g_2(name = "hometownCountryCode")
        var hometownCountryCode: Int = 0
        @g_2(name = "hometownStateCode")
        var hometownStateCode: Int = 0

        @g_2(name = "id")
        var id: String? = null
        @g_2(name = "postalCode")
        var postalCode: String? = null
        @g_2(name = "stateCode")
        var stateCode: Int = 0
        @g_2(name = "stateShortName")
        var stateShortName: String? = null
        @g_2(name = "userId")
        var userId: String? = null
        /**
         * Start as empty arrays, not null, so a freshly built SelfProfile can be iterated without
         * a null check.
         */
        @g_2(name = "communityIds")
        var communityIds = IntArray(0)
        @g_2(name = "collegeIds")
        var collegeIds = IntArray(0)

    }

    /**
     * Abstract, so only subclasses such as SeekAttribute are created. They inherit Serializable
     * and these four fields.
     */
    abstract class BaseAttribute : Serializable {
        /**
         * Null and an empty list are different states.
         */
        @g_2(name = "answerIds")
        var answerIds: ArrayList<Int>? = null

        @g_2(name = "attributeType")
        var attributeType: Int = 0

        @g_2(name = "id")
        var id: String? = null

        @g_2(name = "userId")
        var userId: String? = null
    }

    class SeekAttribute : BaseAttribute() {
        @g_2(name = "weight")
        var weight: Int = 0
    }

    class FullProfile : Serializable {

        @g_2(name = "hasUpgradedEnhancedInterests")
        var hasUpgradedEnhancedInterests: Boolean? = null

        @g_2(name = "profileApprovalStatus")
        var profileApprovalStatus: Int = 0

        @g_2(name = "profileQueueStatus")
        var profileQueueStatus: Int = 0

        /**
         * Typed as the concrete SeekAttribute because BaseAttribute cannot be instantiated.
         */
        @g_2(name = "seekAttributes")
        var seekAttributes: List<SeekAttribute>? = null

        @g_2(name = "seekProfile")
        var seekProfile: SeekProfile? = null

        /**
         * Element type is Any, so each element's type must be checked before use.
         */
        @g_2(name = "selfAttributes")
        var selfAttributes: List<Any>? = null

        /**
         * Approved, pending and trending essays are kept in four separate lists, each of which
         * starts null.
         */
        @g_2(name = "selfEssays")
        var selfEssays: List<SelfEssay>? = null

        @g_2(name = "selfPendingEssays")
        var selfPendingEssays: List<SelfEssay>? = null

        @g_2(name = "selfPendingTrendingEssays")
        var selfPendingTrendingEssays: List<SelfEssay>? = null

        @g_2(name = "selfProfile")
        var selfProfile: SelfProfile? = null

        @g_2(name = "selfTrendingEssays")
        var selfTrendingEssays: List<SelfEssay>? = null

        @g_2(name = "userId")
        var userId: String? = null
    }
}
