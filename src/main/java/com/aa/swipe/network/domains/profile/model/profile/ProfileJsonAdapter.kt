/*
 * Converts JSON objects to and from Profile values for Moshi, reading 68 known keys and writing
 * them back under the same names. fromJson reads each key into its own local and clears one bit
 * per key across three int masks. It then builds the Profile one of two ways: with named arguments
 * when every key was present, or by reflection through Profile's default-argument constructor,
 * which fills each parameter whose bit is still set from its default. The key table, the when
 * branches, the mask bits, the reflective parameter list and the argument list must all keep the
 * same order.
 */
package com.aa.swipe.network.domains.profile.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.aa.swipe.network.domains.profile.model.ConnectionsHistoryStatus

import com.aa.swipe.network.legacy.profile.College
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.legacy.profile.InstagramUserSummary
import com.aa.swipe.network.legacy.profile.MatchPhone
import com.aa.swipe.network.legacy.profile.PhoneVerificationsStatus
import com.aa.swipe.network.domains.profile.model.ProfileAttribute
import com.aa.swipe.network.domains.profile.model.ProfileEssay
import com.aa.swipe.network.legacy.profile.ProfilePhoto
import com.aa.swipe.network.legacy.profile.School
import com.aa.swipe.network.legacy.profile.SimilaritiesG4
import com.aa.swipe.network.legacy.profile.SubscriptionStatus
import com.aa.swipe.network.domains.profile.model.SuperLikePurchaseStatus
import com.aa.swipe.network.legacy.profile.UserSummary

import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per distinct value type, all fetched from the given Moshi when this
 * adapter is built. Every fromJson and toJson call reuses them instead of looking types up again.
 * The only state that changes after construction is the cached reflective constructor.
 */
class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * A key's position in this table is the index selectName returns. That index picks the when
     * branch in fromJson, and each branch clears the matching mask bit: indices 0 to 31 map to
     * bits of mask0, 32 to 63 to mask1, and 64 to 67 to mask2. Inserting a key in the middle
     * shifts every later index. A new key therefore needs matching edits to the branches, the
     * bits, the mask check, both constructor lists and toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userSummary",
        "matchPhone",
        "matchTalkStatus",
        "privateModeStatus",
        "colleges",
        "schools",
        "similarities",
        "verifications",
        "photos",
        "videos",
        "interactions",
        "selfLocation",
        "seekLocation",
        "hometownLocation",
        "connectionsHistoryStatus",
        "searchBlocked",
        "contactBlocked",
        "superLikePurchaseStatus",
        "subscriptionStatus",
        "phoneVerificationsStatus",
        "instagramUserSummary",
        "fullProfile",
        "selfProfile",
        "seekProfile",
        "userId",
        "id",
        "gender",
        "selfAttributes",
        "selfEssays",
        "selfPendingEssays",
        "selfTrendingEssays",
        "selfPendingTrendingEssays",
        "seekAttributes",
        "profileQueueStatus",
        "hasUpgradedEnhancedInterests",
        "profileApprovalStatus",
        "uAge",
        "lAge",
        "ageWeight",
        "uHeight",
        "lHeight",
        "upperHeightCm",
        "lowerHeightCm",
        "searchOn",
        "photosOnly",
        "certifiedOnly",
        "keyword",
        "cityCode",
        "stateCode",
        "countryCode",
        "postalCode",
        "withinRadius",
        "distanceWeight",
        "heightWeight",
        "geoTypeId",
        "distanceUnit",
        "heightUnit",
        "communityIds",
        "firstName",
        "genderIdentity",
        "age",
        "height",
        "collegeIds",
        "hometownCityCode",
        "hometownStateCode",
        "hometownCountryCode",
        "approvalStatus",
        "stateShortName",
    )

    /**
     * Nullable object adapters like this one return null for a JSON null, and fromJson stores that
     * null as read. Only a key that is absent altogether falls back to Profile's default for
     * userSummary.
     */
    private val nullableUserSummaryAdapter: JsonAdapter<UserSummary?> =
        moshi.adapter(UserSummary::class.java, emptySet(), "userSummary")

    /**
     * A JSON null for matchPhone is kept as null and still counts as present in the mask, so
     * Profile's default is not used in that case.
     */
    private val nullableMatchPhoneAdapter: JsonAdapter<MatchPhone?> =
        moshi.adapter(MatchPhone::class.java, emptySet(), "matchPhone")

    /**
     * Boxed Int adapter that yields null for JSON null. It serves matchTalkStatus,
     * privateModeStatus, genderIdentity and the three hometown codes, even though its label names
     * only the first; the trailing string is a label and does not limit which properties use the
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "matchTalkStatus")

    /**
     * List adapters like this one are paired with an explicit null check in fromJson. A JSON null
     * for colleges is rejected rather than stored, while an absent key leaves Profile's default in
     * place.
     */
    private val listOfCollegeAdapter: JsonAdapter<List<College>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, College::class.java),
        emptySet(),
        "colleges",
    )

    private val listOfSchoolAdapter: JsonAdapter<List<School>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, School::class.java),
        emptySet(),
        "schools",
    )

    /**
     * similarities accepts a JSON null, unlike the list properties read around it.
     */
    private val nullableSimilaritiesG4Adapter: JsonAdapter<SimilaritiesG4?> =
        moshi.adapter(SimilaritiesG4::class.java, emptySet(), "similarities")

    /**
     * Shared by verifications, videos and interactions, the three lists of strings. Each of those
     * keys rejects a JSON null for the whole list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "verifications",
    )

    private val listOfProfilePhotoAdapter: JsonAdapter<List<ProfilePhoto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProfilePhoto::class.java),
        emptySet(),
        "photos",
    )

    /**
     * Shared by every nullable string property: the three locations, userId, id, keyword,
     * cityCode, postalCode, firstName and stateShortName. Its label names only selfLocation.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "selfLocation")

    /**
     * The four status adapters that follow and this one resolve nested types from the same Moshi,
     * so their JSON shape is set wherever those types are mapped, not here.
     */
    private val nullableConnectionsHistoryStatusAdapter: JsonAdapter<ConnectionsHistoryStatus?> =
        moshi.adapter(ConnectionsHistoryStatus::class.java, emptySet(), "connectionsHistoryStatus")

    /**
     * Shared by searchBlocked, contactBlocked, hasUpgradedEnhancedInterests, searchOn, photosOnly
     * and certifiedOnly. Each of these keeps a JSON null as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "searchBlocked",
    )

    private val nullableSuperLikePurchaseStatusAdapter: JsonAdapter<SuperLikePurchaseStatus?> =
        moshi.adapter(
            SuperLikePurchaseStatus::class.java,
            emptySet(),
            "superLikePurchaseStatus",
        )

    private val nullableSubscriptionStatusAdapter: JsonAdapter<SubscriptionStatus?> = moshi.adapter(
        SubscriptionStatus::class.java,
        emptySet(),
        "subscriptionStatus",
    )

    private val nullablePhoneVerificationsStatusAdapter: JsonAdapter<PhoneVerificationsStatus?> =
        moshi.adapter(
            PhoneVerificationsStatus::class.java,
            emptySet(),
            "phoneVerificationsStatus",
        )

    private val nullableInstagramUserSummaryAdapter: JsonAdapter<InstagramUserSummary?> =
        moshi.adapter(
            InstagramUserSummary::class.java,
            emptySet(),
            "instagramUserSummary",
        )

    /**
     * Decodes the nested objects under fullProfile, selfProfile and seekProfile with the Profile
     * adapter this Moshi supplies, so each nesting level runs another fromJson pass. A JSON null
     * at any of those keys is kept as null.
     */
    private val nullableProfileAdapter: JsonAdapter<Profile?> =
        moshi.adapter(Profile::class.java, emptySet(), "full")

    /**
     * gender is non-null in Profile, so fromJson rejects a JSON null for it instead of storing
     * one.
     */
    private val genderAdapter: JsonAdapter<Gender> =
        moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val listOfProfileAttributeAdapter: JsonAdapter<List<ProfileAttribute>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProfileAttribute::class.java),
        emptySet(),
        "selfAttributes",
    )

    private val listOfProfileEssayAdapter: JsonAdapter<List<ProfileEssay>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProfileEssay::class.java),
        emptySet(),
        "selfEssays",
    )

    /**
     * Primitive int adapter for the non-null Int properties. Each branch that uses it rejects a
     * null, so a present key yields either a number or an error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "profileQueueStatus")

    /**
     * Primitive float adapter for uHeight, lHeight, upperHeightCm, lowerHeightCm and height. Its
     * label is the Kotlin property name, not the JSON key.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(java.lang.Float.TYPE, emptySet(), "upperHeight")

    /**
     * Shared by communityIds and collegeIds. The elements are boxed Integers, and a JSON null for
     * the whole list is rejected.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "communityIds",
    )

    /**
     * Profile's default-argument constructor, looked up by reflection the first time an object
     * lacks some key and reused after that. Volatile makes a reference stored by one thread
     * visible to other threads. Two threads that both see null each look it up and store their own
     * result.
     */
    @Volatile
    private var constructorRef: Constructor<Profile>? = null
    /**
     * Reads one JSON object into a Profile. Keys may come in any order, unknown keys are skipped,
     * and a repeated key overwrites its earlier value. If a delegate or a null check throws, no
     * Profile is built and the reader is left partway through the object.
     */
    override fun fromJson(reader: JsonReader): Profile {
        // Object locals start at null as placeholders. If a key is absent, its placeholder is
        // still passed to the reflective constructor, but the set mask bit makes Profile use its
        // default for that parameter instead.
        var userSummary: UserSummary? = null
        var matchPhone: MatchPhone? = null
        var matchTalkStatus: Int? = null
        var privateModeStatus: Int? = null
        var colleges: List<College>? = null
        var schools: List<School>? = null
        var similarities: SimilaritiesG4? = null
        // verifications, videos and interactions all use listOfStringAdapter, so their element
        // handling is identical.
        var verifications: List<String>? = null
        var photos: List<ProfilePhoto>? = null
        var videos: List<String>? = null
        var interactions: List<String>? = null
        var selfLocation: String? = null
        var seekLocation: String? = null
        var hometownLocation: String? = null
        var connectionsHistoryStatus: ConnectionsHistoryStatus? = null
        var searchBlocked: Boolean? = null
        var contactBlocked: Boolean? = null
        var superLikePurchaseStatus: SuperLikePurchaseStatus? = null
        var subscriptionStatus: SubscriptionStatus? = null
        var phoneVerificationsStatus: PhoneVerificationsStatus? = null
        var instagramUserSummary: InstagramUserSummary? = null
        // full, self and seek are themselves Profiles, read through the recursive adapter.
        var full: Profile? = null
        var self: Profile? = null
        var seek: Profile? = null
        var userId: String? = null
        var id: String? = null
        var gender: Gender? = null
        var selfAttributes: List<ProfileAttribute>? = null
        var selfEssays: List<ProfileEssay>? = null
        var selfPendingEssays: List<ProfileEssay>? = null
        var selfTrendingEssays: List<ProfileEssay>? = null
        var selfPendingTrendingEssays: List<ProfileEssay>? = null
        var seekAttributes: List<ProfileAttribute>? = null
        // Primitive properties start at 0 or 0f rather than null because the reflective
        // constructor takes them as int and float slots. Combined with a still-set mask bit, that
        // 0 means the key was not read; with a cleared bit it is a real 0 from the JSON.
        var profileQueueStatus = 0
        var hasUpgradedEnhancedInterests: Boolean? = null
        var profileApprovalStatus = 0
        var upperAge = 0
        var lowerAge = 0
        var ageWeight = 0
        var upperHeight = 0f
        var lowerHeight = 0f
        var upperHeightCm = 0f
        var lowerHeightCm = 0f
        var searchOn: Boolean? = null
        var photosOnly: Boolean? = null
        var certifiedOnly: Boolean? = null
        var keyword: String? = null
        var cityCode: String? = null
        var stateCode = 0
        var countryCode = 0
        var postalCode: String? = null
        var withinRadius = 0
        var distanceWeight = 0
        var heightWeight = 0
        var geoTypeId = 0
        var distanceUnit = 0
        var heightUnit = 0
        var communityIds: List<Int>? = null
        var firstName: String? = null
        // genderIdentity is a nullable Int, unlike gender above, so it accepts a JSON null.
        var genderIdentity: Int? = null
        var age = 0
        var height = 0f
        var collegeIds: List<Int>? = null
        var hometownCityCode: Int? = null
        var hometownStateCode: Int? = null
        var hometownCountryCode: Int? = null
        var approvalStatus = 0
        var stateShortName: String? = null

        // One bit per key, all set at the start, and each branch clears its own bit once its key
        // is read. Bit n of mask0 stands for key n, bit n of mask1 for key 32 + n, and bit n of
        // mask2 for key 64 + n. A cleared bit means use the value read; a set bit means use
        // Profile's default.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1

        // beginObject fails when the next token is not the start of an object, so a top-level
        // array or primitive is rejected here before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // the name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, whatever its shape, so
                    // extra keys do not disturb parsing of the known ones.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch follows the same steps: decode with the adapter for the property's
                // type, store the result in its local, then clear the key's bit. For key 0 the bit
                // is 1, so mask0 goes from -1 to -2.
                0 -> {
                    userSummary = nullableUserSummaryAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    matchPhone = nullableMatchPhoneAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }

                // matchTalkStatus and privateModeStatus share nullableIntAdapter. A JSON null here
                // is stored as null and still clears the bit, so Profile receives null rather than
                // its default.
                2 -> {
                    matchTalkStatus = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    privateModeStatus = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 8.inv()
                }

                // The null check runs before the mask update, so a JSON null for colleges throws
                // and leaves bit 16 set. The exception is built from the property name, the JSON
                // key and the reader's position.
                4 -> {
                    colleges = listOfCollegeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colleges", "colleges", reader)

                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    schools = listOfSchoolAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("schools", "schools", reader)

                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    similarities = nullableSimilaritiesG4Adapter.fromJson(reader)

                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    verifications = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "verifications",
                            "verifications",
                            reader,
                        )

                    mask0 = mask0 and 128.inv()
                }

                // photos rejects a JSON null the same way colleges does; an empty array is
                // accepted and stored as an empty list.
                8 -> {
                    photos = listOfProfilePhotoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photos", "photos", reader)

                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    videos = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videos", "videos", reader)

                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    interactions = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("interactions", "interactions", reader)

                    mask0 = mask0 and 1024.inv()
                }

                // A JSON null for selfLocation is stored as null. An empty string is stored as
                // read, with no check.
                11 -> {
                    selfLocation = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    seekLocation = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    hometownLocation = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    connectionsHistoryStatus = nullableConnectionsHistoryStatusAdapter.fromJson(
                        reader,
                    )

                    mask0 = mask0 and 16384.inv()
                }

                // A JSON null is kept as null here, so searchBlocked may be true, false or null
                // after reading.
                15 -> {
                    searchBlocked = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    contactBlocked = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    superLikePurchaseStatus = nullableSuperLikePurchaseStatusAdapter.fromJson(
                        reader,
                    )

                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    subscriptionStatus = nullableSubscriptionStatusAdapter.fromJson(reader)

                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    phoneVerificationsStatus = nullablePhoneVerificationsStatusAdapter.fromJson(
                        reader,
                    )

                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    instagramUserSummary = nullableInstagramUserSummaryAdapter.fromJson(reader)

                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    // The nested profile is read to its closing brace by the delegate before this
                    // loop continues, so each level of nesting adds one fromJson call to the
                    // stack.
                    full = nullableProfileAdapter.fromJson(reader)

                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    self = nullableProfileAdapter.fromJson(reader)

                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    seek = nullableProfileAdapter.fromJson(reader)

                    mask0 = mask0 and 8388608.inv()
                }

                // userId and id are separate keys with separate locals. Nothing here relates one
                // to the other, and both may be null.
                24 -> {
                    userId = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 16777216.inv()
                }

                25 -> {
                    id = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    // Unlike the nullable object keys, an explicit null for gender throws. A
                    // missing key still leaves Profile's default.
                    gender = genderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gender", "gender", reader)

                    mask0 = mask0 and 67108864.inv()
                }

                // The four essay lists and the two attribute lists all reject a JSON null for the
                // whole list.
                27 -> {
                    selfAttributes = listOfProfileAttributeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selfAttributes", "selfAttributes", reader)

                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    selfEssays = listOfProfileEssayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selfEssays", "selfEssays", reader)

                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    selfPendingEssays = listOfProfileEssayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selfPendingEssays",
                            "selfPendingEssays",
                            reader,
                        )

                    mask0 = mask0 and 536870912.inv()
                }

                30 -> {
                    selfTrendingEssays = listOfProfileEssayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selfTrendingEssays",
                            "selfTrendingEssays",
                            reader,
                        )

                    mask0 = mask0 and 1073741824.inv()
                }

                31 -> {
                    selfPendingTrendingEssays = listOfProfileEssayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selfPendingTrendingEssays",
                            "selfPendingTrendingEssays",
                            reader,
                        )

                    // 2147483647 equals (1 shl 31).inv(), so this clears the sign bit for key 31.
                    // Once keys 0 to 31 have all been read, mask0 is 0.
                    mask0 = mask0 and 2147483647
                }

                // Key 32 starts the second mask, counting from bit 0 of mask1 again.
                32 -> {
                    seekAttributes = listOfProfileAttributeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("seekAttributes", "seekAttributes", reader)

                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    // profileQueueStatus is a primitive Int and a null is rejected. The local
                    // therefore stays 0 only when the key is absent, and in that case the mask bit
                    // still marks it for Profile's default.
                    profileQueueStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "profileQueueStatus",
                            "profileQueueStatus",
                            reader,
                        )

                    mask1 = mask1 and 2.inv()
                }

                // hasUpgradedEnhancedInterests is a nullable Boolean, so a JSON null is kept. The
                // int keys on either side of it reject null.
                34 -> {
                    hasUpgradedEnhancedInterests = nullableBooleanAdapter.fromJson(reader)

                    mask1 = mask1 and 4.inv()
                }

                35 -> {
                    profileApprovalStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "profileApprovalStatus",
                            "profileApprovalStatus",
                            reader,
                        )

                    mask1 = mask1 and 8.inv()
                }

                36 -> {
                    // The JSON key uAge fills upperAge. The error message carries both names so a
                    // failure can be traced from either side. lAge, uHeight and lHeight are
                    // renamed the same way.
                    upperAge = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("upperAge", "uAge", reader)

                    mask1 = mask1 and 16.inv()
                }

                37 -> {
                    lowerAge = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lowerAge", "lAge", reader)

                    mask1 = mask1 and 32.inv()
                }

                38 -> {
                    ageWeight = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ageWeight", "ageWeight", reader)

                    mask1 = mask1 and 64.inv()
                }

                39 -> {
                    // Heights are floats, so a JSON integer such as 170 is read as 170.0f.
                    upperHeight = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("upperHeight", "uHeight", reader)

                    mask1 = mask1 and 128.inv()
                }

                40 -> {
                    lowerHeight = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lowerHeight", "lHeight", reader)

                    mask1 = mask1 and 256.inv()
                }

                41 -> {
                    upperHeightCm = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("upperHeightCm", "upperHeightCm", reader)

                    mask1 = mask1 and 512.inv()
                }

                42 -> {
                    lowerHeightCm = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lowerHeightCm", "lowerHeightCm", reader)

                    mask1 = mask1 and 1024.inv()
                }

                // searchOn, photosOnly and certifiedOnly each keep a JSON null as null, so three
                // states reach Profile.
                43 -> {
                    searchOn = nullableBooleanAdapter.fromJson(reader)

                    mask1 = mask1 and 2048.inv()
                }

                44 -> {
                    photosOnly = nullableBooleanAdapter.fromJson(reader)

                    mask1 = mask1 and 4096.inv()
                }

                45 -> {
                    certifiedOnly = nullableBooleanAdapter.fromJson(reader)

                    mask1 = mask1 and 8192.inv()
                }

                46 -> {
                    keyword = nullableStringAdapter.fromJson(reader)

                    mask1 = mask1 and 16384.inv()
                }

                47 -> {
                    cityCode = nullableStringAdapter.fromJson(reader)

                    mask1 = mask1 and 32768.inv()
                }

                // stateCode is a non-null Int, while cityCode above is a nullable String. Each key
                // uses the adapter matching its own type.
                48 -> {
                    stateCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stateCode", "stateCode", reader)

                    mask1 = mask1 and 65536.inv()
                }

                49 -> {
                    countryCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)

                    mask1 = mask1 and 131072.inv()
                }

                50 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)

                    mask1 = mask1 and 262144.inv()
                }

                51 -> {
                    withinRadius = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("withinRadius", "withinRadius", reader)

                    mask1 = mask1 and 524288.inv()
                }

                52 -> {
                    distanceWeight = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distanceWeight", "distanceWeight", reader)

                    mask1 = mask1 and 1048576.inv()
                }

                53 -> {
                    heightWeight = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("heightWeight", "heightWeight", reader)

                    mask1 = mask1 and 2097152.inv()
                }

                54 -> {
                    geoTypeId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("geoTypeId", "geoTypeId", reader)

                    mask1 = mask1 and 4194304.inv()
                }

                55 -> {
                    distanceUnit = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distanceUnit", "distanceUnit", reader)

                    mask1 = mask1 and 8388608.inv()
                }

                56 -> {
                    heightUnit = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("heightUnit", "heightUnit", reader)

                    mask1 = mask1 and 16777216.inv()
                }

                57 -> {
                    communityIds = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("communityIds", "communityIds", reader)

                    mask1 = mask1 and 33554432.inv()
                }

                // firstName accepts a JSON null, and the null still counts as present in mask1.
                58 -> {
                    firstName = nullableStringAdapter.fromJson(reader)

                    mask1 = mask1 and 67108864.inv()
                }

                59 -> {
                    genderIdentity = nullableIntAdapter.fromJson(reader)

                    mask1 = mask1 and 134217728.inv()
                }

                60 -> {
                    age = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("age", "age", reader)

                    mask1 = mask1 and 268435456.inv()
                }

                // height is a float like the height bounds, and it rejects a JSON null.
                61 -> {
                    height = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("height", "height", reader)

                    mask1 = mask1 and 536870912.inv()
                }

                62 -> {
                    collegeIds = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("collegeIds", "collegeIds", reader)

                    mask1 = mask1 and 1073741824.inv()
                }

                63 -> {
                    hometownCityCode = nullableIntAdapter.fromJson(reader)

                    // Key 63 takes the sign bit of mask1, the same way key 31 does for mask0.
                    mask1 = mask1 and 2147483647
                }

                64 -> {
                    hometownStateCode = nullableIntAdapter.fromJson(reader)

                    // Keys 64 to 67 use the low four bits of mask2. Its other 28 bits are never
                    // cleared.
                    mask2 = mask2 and 1.inv()
                }

                65 -> {
                    hometownCountryCode = nullableIntAdapter.fromJson(reader)

                    mask2 = mask2 and 2.inv()
                }

                66 -> {
                    approvalStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("approvalStatus", "approvalStatus", reader)

                    mask2 = mask2 and 4.inv()
                }

                67 -> {
                    stateShortName = nullableStringAdapter.fromJson(reader)

                    mask2 = mask2 and 8.inv()
                }
            }
        }
        // endObject consumes the closing brace. After it the reader sits on whatever follows this
        // object, which lets an enclosing Profile continue its own loop.
        reader.endObject()
        // This fast path is taken only when all 68 keys were present. mask0 and mask1 are then 0,
        // and mask2 is -1 with bits 0 to 3 cleared, which is -16 in two's complement (binary
        // ...11110000). If even one key is missing, some bit stays set and the reflective path
        // below runs.
        if (mask0 == 0 && mask1 == 0 && mask2 == -16) {
            // The non-null casts below do not meet null here: each list and gender was
            // null-checked when read, and reaching this branch means each was read. Named
            // arguments make the order of this call irrelevant, unlike the reflective call below.
            return Profile(
                userSummary = userSummary,
                matchPhone = matchPhone,
                matchTalkStatus = matchTalkStatus,
                privateModeStatus = privateModeStatus,
                colleges = colleges as List<College>,
                schools = schools as List<School>,
                similarities = similarities,
                verifications = verifications as List<String>,
                photos = photos as List<ProfilePhoto>,
                videos = videos as List<String>,
                interactions = interactions as List<String>,
                selfLocation = selfLocation,
                seekLocation = seekLocation,
                hometownLocation = hometownLocation,
                connectionsHistoryStatus = connectionsHistoryStatus,
                searchBlocked = searchBlocked,
                contactBlocked = contactBlocked,
                superLikePurchaseStatus = superLikePurchaseStatus,
                subscriptionStatus = subscriptionStatus,
                phoneVerificationsStatus = phoneVerificationsStatus,
                instagramUserSummary = instagramUserSummary,
                full = full,
                self = self,
                seek = seek,
                userId = userId,
                id = id,
                gender = gender as Gender,
                selfAttributes = selfAttributes as List<ProfileAttribute>,
                selfEssays = selfEssays as List<ProfileEssay>,
                selfPendingEssays = selfPendingEssays as List<ProfileEssay>,
                selfTrendingEssays = selfTrendingEssays as List<ProfileEssay>,
                selfPendingTrendingEssays = selfPendingTrendingEssays as List<ProfileEssay>,
                seekAttributes = seekAttributes as List<ProfileAttribute>,
                profileQueueStatus = profileQueueStatus,
                hasUpgradedEnhancedInterests = hasUpgradedEnhancedInterests,
                profileApprovalStatus = profileApprovalStatus,
                upperAge = upperAge,
                lowerAge = lowerAge,
                ageWeight = ageWeight,
                upperHeight = upperHeight,
                lowerHeight = lowerHeight,
                upperHeightCm = upperHeightCm,
                lowerHeightCm = lowerHeightCm,
                searchOn = searchOn,
                photosOnly = photosOnly,
                certifiedOnly = certifiedOnly,
                keyword = keyword,
                cityCode = cityCode,
                stateCode = stateCode,
                countryCode = countryCode,
                postalCode = postalCode,
                withinRadius = withinRadius,
                distanceWeight = distanceWeight,
                heightWeight = heightWeight,
                geoTypeId = geoTypeId,
                distanceUnit = distanceUnit,
                heightUnit = heightUnit,
                communityIds = communityIds as List<Int>,
                firstName = firstName,
                genderIdentity = genderIdentity,
                age = age,
                height = height,
                collegeIds = collegeIds as List<Int>,
                hometownCityCode = hometownCityCode,
                hometownStateCode = hometownStateCode,
                hometownCountryCode = hometownCountryCode,
                approvalStatus = approvalStatus,
                stateShortName = stateShortName,
            )
        }
        // Reflective path for objects missing one or more keys. The constructor is looked up once
        // and then reused from constructorRef.
        var constructor = constructorRef
        if (constructor == null) {
            // These parameter types must match Profile's default-argument constructor exactly and
            // in declaration order. That means 68 property slots, using Integer.TYPE or Float.TYPE
            // where the property is a non-null Int or Float and boxed classes where it is
            // nullable, followed by three int masks and the DefaultConstructorMarker class. A
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            constructor = Profile::class.java.getDeclaredConstructor(
                UserSummary::class.java,
                MatchPhone::class.java,
                Integer::class.java,
                Integer::class.java,
                List::class.java,
                List::class.java,
                SimilaritiesG4::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ConnectionsHistoryStatus::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                SuperLikePurchaseStatus::class.java,
                SubscriptionStatus::class.java,
                PhoneVerificationsStatus::class.java,
                InstagramUserSummary::class.java,
                Profile::class.java,
                Profile::class.java,
                Profile::class.java,
                String::class.java,
                String::class.java,
                Gender::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Integer.TYPE,
                java.lang.Boolean::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                java.lang.Float.TYPE,
                java.lang.Float.TYPE,
                java.lang.Float.TYPE,
                java.lang.Float.TYPE,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                List::class.java,
                String::class.java,
                Integer::class.javaObjectType,
                Integer.TYPE,
                java.lang.Float.TYPE,
                List::class.java,
                Integer::class.javaObjectType,
                Integer::class.javaObjectType,
                Integer::class.javaObjectType,
                Integer.TYPE,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            // The constructor is stored only after a successful lookup. If the lookup throws, the
            // next call tries again.
            constructorRef = constructor
        }

        // Arguments follow the same order as the types above, and primitives are boxed for
        // newInstance. Example: an object holding only userSummary and age gives mask0 = -2, mask1
        // = -268435457 (bit 28 cleared) and mask2 = -1, so only those two values are kept and
        // every other property takes its default. The final null fills the marker slot. An
        // exception thrown inside Profile's initializer arrives wrapped in
        // InvocationTargetException.
        return constructor.newInstance(
            userSummary,
            matchPhone,
            matchTalkStatus,
            privateModeStatus,
            colleges,
            schools,
            similarities,
            verifications,
            photos,
            videos,
            interactions,
            selfLocation,
            seekLocation,
            hometownLocation,
            connectionsHistoryStatus,
            searchBlocked,
            contactBlocked,
            superLikePurchaseStatus,
            subscriptionStatus,
            phoneVerificationsStatus,
            instagramUserSummary,
            full,
            self,
            seek,
            userId,
            id,
            gender,
            selfAttributes,
            selfEssays,
            selfPendingEssays,
            selfTrendingEssays,
            selfPendingTrendingEssays,
            seekAttributes,
            profileQueueStatus,
            hasUpgradedEnhancedInterests,
            profileApprovalStatus,
            upperAge,
            lowerAge,
            ageWeight,
            upperHeight,
            lowerHeight,
            upperHeightCm,
            lowerHeightCm,
            searchOn,
            photosOnly,
            certifiedOnly,
            keyword,
            cityCode,
            stateCode,
            countryCode,
            postalCode,
            withinRadius,
            distanceWeight,
            heightWeight,
            geoTypeId,
            distanceUnit,
            heightUnit,
            communityIds,
            firstName,
            genderIdentity,
            age,
            height,
            collegeIds,
            hometownCityCode,
            hometownStateCode,
            hometownCountryCode,
            approvalStatus,
            stateShortName,
            mask0,
            mask1,
            mask2,
            null,
        )
    }

    /**
     * Writes value_ as one JSON object containing every property, under the same keys fromJson
     * reads and in table order. Each nullable property goes to its nullable adapter, so whether a
     * null appears as null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Profile?) {
        // A null Profile is rejected rather than written as JSON null. Callers that need null
        // output wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order follows this sequence, not the order of any input. fromJson matches by
        // name, so the order has no effect when reading back.
        writer.beginObject()
        writer.name("userSummary")
        nullableUserSummaryAdapter.toJson(writer, value_.userSummary)
        writer.name("matchPhone")
        nullableMatchPhoneAdapter.toJson(writer, value_.matchPhone)
        writer.name("matchTalkStatus")
        nullableIntAdapter.toJson(writer, value_.matchTalkStatus)
        writer.name("privateModeStatus")
        nullableIntAdapter.toJson(writer, value_.privateModeStatus)
        writer.name("colleges")
        listOfCollegeAdapter.toJson(writer, value_.colleges)
        writer.name("schools")
        listOfSchoolAdapter.toJson(writer, value_.schools)
        writer.name("similarities")
        nullableSimilaritiesG4Adapter.toJson(writer, value_.similarities)
        writer.name("verifications")
        listOfStringAdapter.toJson(writer, value_.verifications)
        writer.name("photos")
        listOfProfilePhotoAdapter.toJson(writer, value_.photos)
        writer.name("videos")
        listOfStringAdapter.toJson(writer, value_.videos)
        writer.name("interactions")
        listOfStringAdapter.toJson(writer, value_.interactions)
        writer.name("selfLocation")
        nullableStringAdapter.toJson(writer, value_.selfLocation)
        writer.name("seekLocation")
        nullableStringAdapter.toJson(writer, value_.seekLocation)
        writer.name("hometownLocation")
        nullableStringAdapter.toJson(writer, value_.hometownLocation)
        writer.name("connectionsHistoryStatus")
        nullableConnectionsHistoryStatusAdapter.toJson(writer, value_.connectionsHistoryStatus)
        writer.name("searchBlocked")
        nullableBooleanAdapter.toJson(writer, value_.searchBlocked)
        writer.name("contactBlocked")
        nullableBooleanAdapter.toJson(writer, value_.contactBlocked)
        writer.name("superLikePurchaseStatus")
        nullableSuperLikePurchaseStatusAdapter.toJson(writer, value_.superLikePurchaseStatus)
        writer.name("subscriptionStatus")
        nullableSubscriptionStatusAdapter.toJson(writer, value_.subscriptionStatus)
        writer.name("phoneVerificationsStatus")
        nullablePhoneVerificationsStatusAdapter.toJson(writer, value_.phoneVerificationsStatus)
        writer.name("instagramUserSummary")
        nullableInstagramUserSummaryAdapter.toJson(writer, value_.instagramUserSummary)
        // The property full is written under fullProfile, the key fromJson reads, so a written
        // Profile reads back into the same fields. self and seek are renamed the same way, and
        // each non-null nested Profile is written by another pass of this method.
        writer.name("fullProfile")
        nullableProfileAdapter.toJson(writer, value_.full)
        writer.name("selfProfile")
        nullableProfileAdapter.toJson(writer, value_.self)
        writer.name("seekProfile")
        nullableProfileAdapter.toJson(writer, value_.seek)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("gender")
        // gender is written through the non-null adapter; the property type keeps null from
        // reaching it.
        genderAdapter.toJson(writer, value_.gender)
        writer.name("selfAttributes")
        listOfProfileAttributeAdapter.toJson(writer, value_.selfAttributes)
        writer.name("selfEssays")
        listOfProfileEssayAdapter.toJson(writer, value_.selfEssays)
        writer.name("selfPendingEssays")
        listOfProfileEssayAdapter.toJson(writer, value_.selfPendingEssays)
        writer.name("selfTrendingEssays")
        listOfProfileEssayAdapter.toJson(writer, value_.selfTrendingEssays)
        writer.name("selfPendingTrendingEssays")
        listOfProfileEssayAdapter.toJson(writer, value_.selfPendingTrendingEssays)
        writer.name("seekAttributes")
        listOfProfileAttributeAdapter.toJson(writer, value_.seekAttributes)
        writer.name("profileQueueStatus")
        intAdapter.toJson(writer, value_.profileQueueStatus)
        writer.name("hasUpgradedEnhancedInterests")
        nullableBooleanAdapter.toJson(writer, value_.hasUpgradedEnhancedInterests)
        writer.name("profileApprovalStatus")
        intAdapter.toJson(writer, value_.profileApprovalStatus)
        // upperAge and lowerAge are written as uAge and lAge, matching option indices 36 and 37,
        // so reading and writing stay symmetric.
        writer.name("uAge")
        intAdapter.toJson(writer, value_.upperAge)
        writer.name("lAge")
        intAdapter.toJson(writer, value_.lowerAge)
        writer.name("ageWeight")
        intAdapter.toJson(writer, value_.ageWeight)
        // upperHeight and lowerHeight are written as uHeight and lHeight, while the Cm variants
        // keep their property names.
        writer.name("uHeight")
        floatAdapter.toJson(writer, value_.upperHeight)
        writer.name("lHeight")
        floatAdapter.toJson(writer, value_.lowerHeight)
        writer.name("upperHeightCm")
        floatAdapter.toJson(writer, value_.upperHeightCm)
        writer.name("lowerHeightCm")
        floatAdapter.toJson(writer, value_.lowerHeightCm)
        writer.name("searchOn")
        nullableBooleanAdapter.toJson(writer, value_.searchOn)
        writer.name("photosOnly")
        nullableBooleanAdapter.toJson(writer, value_.photosOnly)
        writer.name("certifiedOnly")
        nullableBooleanAdapter.toJson(writer, value_.certifiedOnly)
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value_.keyword)
        writer.name("cityCode")
        nullableStringAdapter.toJson(writer, value_.cityCode)
        writer.name("stateCode")
        intAdapter.toJson(writer, value_.stateCode)
        writer.name("countryCode")
        intAdapter.toJson(writer, value_.countryCode)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("withinRadius")
        intAdapter.toJson(writer, value_.withinRadius)
        writer.name("distanceWeight")
        intAdapter.toJson(writer, value_.distanceWeight)
        writer.name("heightWeight")
        intAdapter.toJson(writer, value_.heightWeight)
        writer.name("geoTypeId")
        intAdapter.toJson(writer, value_.geoTypeId)
        writer.name("distanceUnit")
        intAdapter.toJson(writer, value_.distanceUnit)
        writer.name("heightUnit")
        intAdapter.toJson(writer, value_.heightUnit)
        writer.name("communityIds")
        // communityIds and collegeIds share listOfIntAdapter, as they do when reading.
        listOfIntAdapter.toJson(writer, value_.communityIds)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("genderIdentity")
        nullableIntAdapter.toJson(writer, value_.genderIdentity)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("height")
        floatAdapter.toJson(writer, value_.height)
        writer.name("collegeIds")
        listOfIntAdapter.toJson(writer, value_.collegeIds)
        writer.name("hometownCityCode")
        nullableIntAdapter.toJson(writer, value_.hometownCityCode)
        writer.name("hometownStateCode")
        nullableIntAdapter.toJson(writer, value_.hometownStateCode)
        writer.name("hometownCountryCode")
        nullableIntAdapter.toJson(writer, value_.hometownCountryCode)
        writer.name("approvalStatus")
        intAdapter.toJson(writer, value_.approvalStatus)
        writer.name("stateShortName")
        nullableStringAdapter.toJson(writer, value_.stateShortName)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming this adapter and Profile. The 29 only presizes the builder, and
     * it equals the length of the resulting text.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Profile").append(')')
    }
}
