/*
 * Converts a User to and from one JSON object, with one Moshi adapter for each kind of property
 * value, all built once when this adapter is created. fromJson matches each of 39 JSON names to a
 * User constructor parameter and rejects nulls for non-null properties. It clears one bit in two
 * Int masks for each parameter it reads. Afterwards it calls the User constructor directly when
 * every readable parameter was present. Otherwise it uses a reflective constructor that takes the
 * masks and fills in defaults for the rest. toJson writes every property back under the same JSON
 * names, in the same order. Besides the adapters, the only field that changes is the cached
 * reflective constructor.
 */
package com.aa.swipe.model

import com.aa.swipe.model.game.ActiveGame
import com.aa.swipe.network.domains.interactions.model.ConnectionsHistoryStatus
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.tiktok.model.video.TikTokVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import profilestatus.ProfileApprovalStatus
import profilestatus.SelfieVerificationStatus

/**
 * Moshi JSON adapter for [User].
 */
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * selectName returns a name's position in this list, so the order here must stay in step with
     * the numbered branches in fromJson. Several JSON names differ from the User property they
     * fill: "firstName" fills name, "essay" fills aboutMe, "rootsArray" fills roots,
     * "isSelfProfile" fills isSelf, "visible" fills isVisible, "isFollowing" fills
     * isLiveStreamerFollowed and "connectionsHistoryStatus" fills interactionHistory.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId", "trackingId", "firstName", "maskedEmail", "occupation", "age", "education",
        "faithStatement", "essay", "email", "emailEligibleForUpdate", "photos", "gender", "distance",
        "rootsArray", "authProvider", "isConnection", "superLiked", "inSearchDistance", "isSelfProfile",
        "visible", "isPopular", "likedUserWasBoosted", "activeGames", "searchCriteria", "userConsents",
        "userProfileAttributes", "userProfileStickers", "userProfilePrompts", "isLiveStreamer", "isFollowing",
        "streamingPlatformId", "isTikTokConnected", "selfieVerificationStatus", "interactions",
        "profileApprovalStatus", "connectionsHistoryStatus", "tikTokVideos", "tikTokVideosLoading"
    )

    /**
     * Serves only userId, whose value must not be null. The last argument of each lookup is only a
     * label for Moshi's error message. Some labels are Kotlin property names such as "id" or
     * "roots" rather than JSON names.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * One adapter is shared by all nullable String properties, so its nullability can't be changed
     * for a single property without adding another adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "trackingId")
    /**
     * javaObjectType asks for the boxed Integer, so a JSON null can come back as null for age and
     * distance.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "age")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "emailEligibleForUpdate")
    /**
     * Requested the same way as the nullable list adapters below. Whether null is allowed is
     * decided only by the Kotlin type and the null checks in fromJson, not by the lookup.
     */
    private val listOfImageAdapter: JsonAdapter<List<Image>> = moshi.adapter<List<Image>>(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "photos")
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter<Gender>(Gender::class.java, emptySet(), "gender")
    private val nullableListOfRootAdapter: JsonAdapter<List<Root>?> = moshi.adapter<List<Root>?>(Types.newParameterizedType(List::class.java, Root::class.java), emptySet(), "roots")
    /**
     * Boolean::class.java is the primitive boolean type. This adapter serves the nine Boolean
     * properties that may not be null, while nullableBooleanAdapter serves the three that may.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isConnection")
    private val nullableListOfActiveGameAdapter: JsonAdapter<List<ActiveGame>?> = moshi.adapter<List<ActiveGame>?>(Types.newParameterizedType(List::class.java, ActiveGame::class.java), emptySet(), "activeGames")
    private val nullableSearchCriteriaAdapter: JsonAdapter<SearchCriteria?> = moshi.adapter<SearchCriteria?>(SearchCriteria::class.java, emptySet(), "searchCriteria")
    private val userConsentsAdapter: JsonAdapter<UserConsents> = moshi.adapter<UserConsents>(UserConsents::class.java, emptySet(), "userConsents")
    private val listOfProfileAttributeViewAdapter: JsonAdapter<List<ProfileAttributeView>> = moshi.adapter<List<ProfileAttributeView>>(Types.newParameterizedType(List::class.java, ProfileAttributeView::class.java), emptySet(), "userProfileAttributes")
    /**
     * The labels on this and the next adapters follow the Kotlin names (userStickers, userPrompts,
     * interactionHistory), not the JSON keys read through them.
     */
    private val nullableListOfStickerAdapter: JsonAdapter<List<Sticker>?> = moshi.adapter<List<Sticker>?>(Types.newParameterizedType(List::class.java, Sticker::class.java), emptySet(), "userStickers")
    private val nullableEditUserPromptResponseAdapter: JsonAdapter<EditUserPromptResponse?> = moshi.adapter<EditUserPromptResponse?>(EditUserPromptResponse::class.java, emptySet(), "userPrompts")
    private val nullableSelfieVerificationStatusAdapter: JsonAdapter<SelfieVerificationStatus?> = moshi.adapter<SelfieVerificationStatus?>(SelfieVerificationStatus::class.java, emptySet(), "selfieVerificationStatus")
    private val nullableListOfInteractionAdapter: JsonAdapter<List<Interaction>?> = moshi.adapter<List<Interaction>?>(Types.newParameterizedType(List::class.java, Interaction::class.java), emptySet(), "interactions")
    private val nullableProfileApprovalStatusAdapter: JsonAdapter<ProfileApprovalStatus?> = moshi.adapter<ProfileApprovalStatus?>(ProfileApprovalStatus::class.java, emptySet(), "profileApprovalStatus")
    private val nullableConnectionsHistoryStatusAdapter: JsonAdapter<ConnectionsHistoryStatus?> = moshi.adapter<ConnectionsHistoryStatus?>(ConnectionsHistoryStatus::class.java, emptySet(), "interactionHistory")
    private val nullableListOfTikTokVideoAdapter: JsonAdapter<List<TikTokVideo>?> = moshi.adapter<List<TikTokVideo>?>(Types.newParameterizedType(List::class.java, TikTokVideo::class.java), emptySet(), "tikTokVideos")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * The initial capacity of 26 is exactly the length of the text built here: 20 characters of
     * prefix, plus "(", "User" and ")".
     */
    override fun toString(): String {
        return StringBuilder(26)
            .append("GeneratedJsonAdapter(")
            .append("User")
            .append(')')
            .toString()
    }

    /**
     * Reads one JSON object into a User in two phases. The first phase fills one local per
     * constructor parameter and records in the masks which ones were read. The second phase checks
     * userId and picks either the direct constructor call or the reflective one, depending on the
     * masks.
     */
    override fun fromJson(reader: JsonReader): User {
        var id: String? = null
        var trackingId: String? = null
        var name: String? = null
        var maskedEmail: String? = null
        var occupation: String? = null
        var age: Int? = null
        var education: String? = null
        var faithStatement: String? = null
        var aboutMe: String? = null
        var email: String? = null
        var emailEligibleForUpdate: Boolean? = null
        var photos: List<Image>? = null
        var gender: Gender? = null
        var distance: Int? = null
        var roots: List<Root>? = null
        var authProvider: String? = null
        // Non-null Boolean locals start as false rather than null. When their key is absent, the
        // value still goes to the reflective constructor as a primitive boolean argument, which
        // can't be null. The still-set mask bit makes User use its declared default instead of
        // this false.
        var isConnection: Boolean? = false
        var superLiked: Boolean? = null
        var inSearchDistance: Boolean? = null
        var isSelf: Boolean? = false
        var isVisible: Boolean? = false
        var isPopular: Boolean? = false
        var likedUserWasBoosted: Boolean? = false
        var activeGames: List<ActiveGame>? = null
        var searchCriteria: SearchCriteria? = null
        var userConsents: UserConsents? = null
        var userProfileAttributes: List<ProfileAttributeView>? = null
        var userStickers: List<Sticker>? = null
        var userPrompts: EditUserPromptResponse? = null
        var isLiveStreamer: Boolean? = false
        var isLiveStreamerFollowed: Boolean? = false
        var streamingPlatformId: String? = null
        var isTikTokConnected: Boolean? = false
        var selfieVerificationStatus: SelfieVerificationStatus? = null
        var interactions: List<Interaction>? = null
        var profileApprovalStatus: ProfileApprovalStatus? = null
        var interactionHistory: ConnectionsHistoryStatus? = null
        var tikTokVideos: List<TikTokVideo>? = null
        var tikTokVideosLoading: Boolean? = false

        // A cleared bit marks a constructor parameter that was read from the JSON
        var mask1 = -1
        // Parameter i of User maps to bit i of mask1 for i from 0 to 31, and to bit i−32 of mask2
        // for i from 32 to 39. Starting at -1 sets every bit, which means "not read".
        var mask2 = -1

        // beginObject makes a JSON array, string or null at the top level fail here, before any
        // field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 if the
            // name isn't in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values are skipped, so extra fields from the
                    // server don't make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // No mask bit is cleared for id. Its presence is checked separately after the
                // loop, and a JSON null here fails at once.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "userId", reader)
                    }
                }
                1 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                    // 2.inv() has every bit set except bit 1, so this clears only trackingId's
                    // bit. A fresh mask1 of -1 becomes -3.
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                3 -> {
                    maskedEmail = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                4 -> {
                    occupation = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
                5 -> {
                    age = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }
                6 -> {
                    education = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }
                7 -> {
                    faithStatement = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
                8 -> {
                    aboutMe = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }
                9 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }
                10 -> {
                    emailEligibleForUpdate = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }
                // A null from a non-null adapter is rejected with an error naming both the
                // property and the JSON key. The bit is cleared only after the check passes, and
                // the same holds for every non-null property below.
                11 -> {
                    photos = listOfImageAdapter.fromJson(reader)
                    if (photos == null) {
                        throw Util.unexpectedNull("photos", "photos", reader)
                    }
                    mask1 = mask1 and 2048.inv()
                }
                12 -> {
                    gender = genderAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                    mask1 = mask1 and 4096.inv()
                }
                13 -> {
                    distance = nullableIntAdapter.fromJson(reader)
                    // distance is parameter 14, so it clears bit 14 (16384). Bit 13 (8192) belongs
                    // to parameter 13, which has no JSON key, so nothing ever clears it.
                    mask1 = mask1 and 16384.inv()
                }
                14 -> {
                    roots = nullableListOfRootAdapter.fromJson(reader)
                    mask1 = mask1 and 32768.inv()
                }
                15 -> {
                    authProvider = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 65536.inv()
                }
                16 -> {
                    isConnection = booleanAdapter.fromJson(reader)
                    if (isConnection == null) {
                        throw Util.unexpectedNull("isConnection", "isConnection", reader)
                    }
                    mask1 = mask1 and 131072.inv()
                }
                17 -> {
                    superLiked = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 262144.inv()
                }
                18 -> {
                    inSearchDistance = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 524288.inv()
                }
                19 -> {
                    isSelf = booleanAdapter.fromJson(reader)
                    if (isSelf == null) {
                        throw Util.unexpectedNull("isSelf", "isSelfProfile", reader)
                    }
                    mask1 = mask1 and 1048576.inv()
                }
                20 -> {
                    isVisible = booleanAdapter.fromJson(reader)
                    if (isVisible == null) {
                        throw Util.unexpectedNull("isVisible", "visible", reader)
                    }
                    mask1 = mask1 and 2097152.inv()
                }
                21 -> {
                    isPopular = booleanAdapter.fromJson(reader)
                    if (isPopular == null) {
                        throw Util.unexpectedNull("isPopular", "isPopular", reader)
                    }
                    mask1 = mask1 and 4194304.inv()
                }
                22 -> {
                    likedUserWasBoosted = booleanAdapter.fromJson(reader)
                    if (likedUserWasBoosted == null) {
                        throw Util.unexpectedNull("likedUserWasBoosted", "likedUserWasBoosted", reader)
                    }
                    mask1 = mask1 and 8388608.inv()
                }
                23 -> {
                    activeGames = nullableListOfActiveGameAdapter.fromJson(reader)
                    mask1 = mask1 and 16777216.inv()
                }
                24 -> {
                    searchCriteria = nullableSearchCriteriaAdapter.fromJson(reader)
                    mask1 = mask1 and 33554432.inv()
                }
                25 -> {
                    userConsents = userConsentsAdapter.fromJson(reader)
                    if (userConsents == null) {
                        throw Util.unexpectedNull("userConsents", "userConsents", reader)
                    }
                    mask1 = mask1 and 67108864.inv()
                }
                26 -> {
                    userProfileAttributes = listOfProfileAttributeViewAdapter.fromJson(reader)
                    if (userProfileAttributes == null) {
                        throw Util.unexpectedNull("userProfileAttributes", "userProfileAttributes", reader)
                    }
                    mask1 = mask1 and 134217728.inv()
                }
                27 -> {
                    userStickers = nullableListOfStickerAdapter.fromJson(reader)
                    mask1 = mask1 and 268435456.inv()
                }
                28 -> {
                    userPrompts = nullableEditUserPromptResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 536870912.inv()
                }
                29 -> {
                    isLiveStreamer = booleanAdapter.fromJson(reader)
                    if (isLiveStreamer == null) {
                        throw Util.unexpectedNull("isLiveStreamer", "isLiveStreamer", reader)
                    }
                    mask1 = mask1 and 1073741824.inv()
                }
                30 -> {
                    isLiveStreamerFollowed = booleanAdapter.fromJson(reader)
                    if (isLiveStreamerFollowed == null) {
                        throw Util.unexpectedNull("isLiveStreamerFollowed", "isFollowing", reader)
                    }
                    // Parameter 31 owns the sign bit. Int.MAX_VALUE has every bit set except bit
                    // 31, so it does the same job as (1 shl 31).inv().
                    mask1 = mask1 and Int.MAX_VALUE
                }
                31 -> {
                    streamingPlatformId = nullableStringAdapter.fromJson(reader)
                    // From parameter 32 on, the bits live in mask2, starting again at bit 0.
                    mask2 = mask2 and 1.inv()
                }
                32 -> {
                    isTikTokConnected = booleanAdapter.fromJson(reader)
                    if (isTikTokConnected == null) {
                        throw Util.unexpectedNull("isTikTokConnected", "isTikTokConnected", reader)
                    }
                    mask2 = mask2 and 2.inv()
                }
                33 -> {
                    selfieVerificationStatus = nullableSelfieVerificationStatusAdapter.fromJson(reader)
                    mask2 = mask2 and 4.inv()
                }
                34 -> {
                    interactions = nullableListOfInteractionAdapter.fromJson(reader)
                    mask2 = mask2 and 8.inv()
                }
                35 -> {
                    profileApprovalStatus = nullableProfileApprovalStatusAdapter.fromJson(reader)
                    mask2 = mask2 and 16.inv()
                }
                36 -> {
                    interactionHistory = nullableConnectionsHistoryStatusAdapter.fromJson(reader)
                    mask2 = mask2 and 32.inv()
                }
                37 -> {
                    tikTokVideos = nullableListOfTikTokVideoAdapter.fromJson(reader)
                    mask2 = mask2 and 64.inv()
                }
                38 -> {
                    tikTokVideosLoading = booleanAdapter.fromJson(reader)
                    if (tikTokVideosLoading == null) {
                        throw Util.unexpectedNull("tikTokVideosLoading", "tikTokVideosLoading", reader)
                    }
                    mask2 = mask2 and 128.inv()
                }
            }
        }
        // endObject requires the whole object to have been consumed. It runs before any
        // constructor call, so a truncated object fails without building a User.
        reader.endObject()

        // Every parameter except bit 0 (id) and bit 13 (never in the JSON) was read:
        // call the constructor directly and let parameter 13 take its default
        if (mask1 == 8193 && mask2 == -256) {
            // mask1 == 8193 means only bits 0 and 13 (1 + 8192) are still set. mask2 == -256 means
            // its low eight bits, for parameters 32–39, are all cleared. Each bit was cleared only
            // after its null check, so the casts and !! below never meet a null. id has no bit, so
            // it is still checked here.
            return User(
                id = id ?: throw Util.missingProperty("id", "userId", reader),
                trackingId = trackingId,
                name = name,
                maskedEmail = maskedEmail,
                occupation = occupation,
                age = age,
                education = education,
                faithStatement = faithStatement,
                aboutMe = aboutMe,
                email = email,
                emailEligibleForUpdate = emailEligibleForUpdate,
                photos = photos as List<Image>,
                gender = gender as Gender,
                distance = distance,
                roots = roots,
                authProvider = authProvider,
                isConnection = isConnection!!,
                superLiked = superLiked,
                inSearchDistance = inSearchDistance,
                isSelf = isSelf!!,
                isVisible = isVisible!!,
                isPopular = isPopular!!,
                likedUserWasBoosted = likedUserWasBoosted!!,
                activeGames = activeGames,
                searchCriteria = searchCriteria,
                userConsents = userConsents as UserConsents,
                userProfileAttributes = userProfileAttributes as List<ProfileAttributeView>,
                userStickers = userStickers,
                userPrompts = userPrompts,
                isLiveStreamer = isLiveStreamer!!,
                isLiveStreamerFollowed = isLiveStreamerFollowed!!,
                streamingPlatformId = streamingPlatformId,
                isTikTokConnected = isTikTokConnected!!,
                selfieVerificationStatus = selfieVerificationStatus,
                interactions = interactions,
                profileApprovalStatus = profileApprovalStatus,
                interactionHistory = interactionHistory,
                tikTokVideos = tikTokVideos,
                tikTokVideosLoading = tikTokVideosLoading!!
            )
        }

        // Some parameters are missing: use the synthetic constructor that fills in defaults by mask
        var constructor = constructorRef
        // The reflective constructor takes the 40 User parameters, the two masks and a marker. It
        // is looked up on the first call that needs it, and later calls reuse it from
        // constructorRef.
        if (constructor == null) {
            // 43 slots: 40 User parameters, then mask1, mask2 and the marker type.
            val args = arrayOfNulls<Class<*>>(43)
            args[0] = String::class.java // id
            args[1] = String::class.java // trackingId
            args[2] = String::class.java // name
            args[3] = String::class.java // maskedEmail
            args[4] = String::class.java // occupation
            args[5] = Int::class.javaObjectType // age
            args[6] = String::class.java // education
            args[7] = String::class.java // faithStatement
            args[8] = String::class.java // aboutMe
            args[9] = String::class.java // email
            args[10] = Boolean::class.javaObjectType // emailEligibleForUpdate
            args[11] = List::class.java // photos
            args[12] = Gender::class.java // gender
            // Parameter 13 has no JSON key. fromJson passes null for it and leaves bit 13 set in
            // mask1.
            args[13] = ProfileAttributeView::class.java // not read from JSON, always defaulted
            args[14] = Int::class.javaObjectType // distance
            args[15] = List::class.java // roots
            args[16] = String::class.java // authProvider
            // Each type here must match the declared parameter exactly, or getDeclaredConstructor
            // throws NoSuchMethodException. Non-null Booleans are primitive and nullable ones are
            // boxed, mirroring the adapters above.
            args[17] = Boolean::class.javaPrimitiveType // isConnection
            args[18] = Boolean::class.javaObjectType // superLiked
            args[19] = Boolean::class.javaObjectType // inSearchDistance
            args[20] = Boolean::class.javaPrimitiveType // isSelf
            args[21] = Boolean::class.javaPrimitiveType // isVisible
            args[22] = Boolean::class.javaPrimitiveType // isPopular
            args[23] = Boolean::class.javaPrimitiveType // likedUserWasBoosted
            args[24] = List::class.java // activeGames
            args[25] = SearchCriteria::class.java // searchCriteria
            args[26] = UserConsents::class.java // userConsents
            args[27] = List::class.java // userProfileAttributes
            args[28] = List::class.java // userStickers
            args[29] = EditUserPromptResponse::class.java // userPrompts
            args[30] = Boolean::class.javaPrimitiveType // isLiveStreamer
            args[31] = Boolean::class.javaPrimitiveType // isLiveStreamerFollowed
            args[32] = String::class.java // streamingPlatformId
            args[33] = Boolean::class.javaPrimitiveType // isTikTokConnected
            args[34] = SelfieVerificationStatus::class.java // selfieVerificationStatus
            args[35] = List::class.java // interactions
            args[36] = ProfileApprovalStatus::class.java // profileApprovalStatus
            args[37] = ConnectionsHistoryStatus::class.java // interactionHistory
            args[38] = List::class.java // tikTokVideos
            args[39] = Boolean::class.javaPrimitiveType // tikTokVideosLoading
            // Both masks are passed as primitive ints after the last User parameter.
            args[40] = Int::class.javaPrimitiveType // mask1
            args[41] = Int::class.javaPrimitiveType // mask2
            // The marker is only a parameter type that makes the signature distinct. Its argument
            // in newInstance is null.
            args[42] = Util.DEFAULT_CONSTRUCTOR_MARKER

            // apply stores the constructor as soon as it is found, so later calls skip the lookup.
            constructor = User::class.java.getDeclaredConstructor(*args).apply { constructorRef = this }
        }

        // A missing userId leaves id null, and no mask bit records it, so this check is what
        // rejects it on the reflective path. It must run before newInstance.
        if (id == null) {
            throw Util.missingProperty("id", "userId", reader)
        }

        // Arguments must follow the args order exactly: null for parameter 13, then mask1, mask2
        // and the null marker. Locals for absent keys still hold their initial null or false, and
        // User replaces them with its defaults wherever the matching bit is set. For example, JSON
        // with only userId, photos, gender, userConsents and userProfileAttributes clears bits 11,
        // 12, 26 and 27 and leaves the rest set for defaults.
        return constructor.newInstance(
            id,
            trackingId,
            name,
            maskedEmail,
            occupation,
            age,
            education,
            faithStatement,
            aboutMe,
            email,
            emailEligibleForUpdate,
            photos,
            gender,
            null,
            distance,
            roots,
            authProvider,
            isConnection,
            superLiked,
            inSearchDistance,
            isSelf,
            isVisible,
            isPopular,
            likedUserWasBoosted,
            activeGames,
            searchCriteria,
            userConsents,
            userProfileAttributes,
            userStickers,
            userPrompts,
            isLiveStreamer,
            isLiveStreamerFollowed,
            streamingPlatformId,
            isTikTokConnected,
            selfieVerificationStatus,
            interactions,
            profileApprovalStatus,
            interactionHistory,
            tikTokVideos,
            tikTokVideosLoading,
            mask1,
            mask2,
            null
        )
    }

    /**
     * Writes every User property, in options order, with the same adapter that reads it, so the
     * output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        // A null User is refused rather than written as JSON null. Callers that need nulls must
        // use nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties are always passed to their adapter. Whether a null then appears in
        // the output or its name is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("trackingId")
        nullableStringAdapter.toJson(writer, value_.trackingId)
        writer.name("firstName")
        // The Kotlin name property goes out under "firstName", mirroring options, so a round trip
        // lands it in the same parameter.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("maskedEmail")
        nullableStringAdapter.toJson(writer, value_.maskedEmail)
        writer.name("occupation")
        nullableStringAdapter.toJson(writer, value_.occupation)
        writer.name("age")
        nullableIntAdapter.toJson(writer, value_.age)
        writer.name("education")
        nullableStringAdapter.toJson(writer, value_.education)
        writer.name("faithStatement")
        nullableStringAdapter.toJson(writer, value_.faithStatement)
        writer.name("essay")
        nullableStringAdapter.toJson(writer, value_.aboutMe)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("emailEligibleForUpdate")
        nullableBooleanAdapter.toJson(writer, value_.emailEligibleForUpdate)
        writer.name("photos")
        listOfImageAdapter.toJson(writer, value_.photos)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        // Parameter 13 has no key and is never written, so after a round trip it takes its default
        // again.
        writer.name("distance")
        nullableIntAdapter.toJson(writer, value_.distance)
        writer.name("rootsArray")
        nullableListOfRootAdapter.toJson(writer, value_.roots)
        writer.name("authProvider")
        nullableStringAdapter.toJson(writer, value_.authProvider)
        writer.name("isConnection")
        booleanAdapter.toJson(writer, value_.isConnection)
        writer.name("superLiked")
        nullableBooleanAdapter.toJson(writer, value_.superLiked)
        writer.name("inSearchDistance")
        nullableBooleanAdapter.toJson(writer, value_.inSearchDistance)
        writer.name("isSelfProfile")
        booleanAdapter.toJson(writer, value_.isSelf)
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.isVisible)
        writer.name("isPopular")
        booleanAdapter.toJson(writer, value_.isPopular)
        writer.name("likedUserWasBoosted")
        booleanAdapter.toJson(writer, value_.likedUserWasBoosted)
        writer.name("activeGames")
        nullableListOfActiveGameAdapter.toJson(writer, value_.activeGames)
        writer.name("searchCriteria")
        nullableSearchCriteriaAdapter.toJson(writer, value_.searchCriteria)
        writer.name("userConsents")
        userConsentsAdapter.toJson(writer, value_.userConsents)
        writer.name("userProfileAttributes")
        listOfProfileAttributeViewAdapter.toJson(writer, value_.userProfileAttributes)
        writer.name("userProfileStickers")
        nullableListOfStickerAdapter.toJson(writer, value_.userStickers)
        writer.name("userProfilePrompts")
        nullableEditUserPromptResponseAdapter.toJson(writer, value_.userPrompts)
        writer.name("isLiveStreamer")
        booleanAdapter.toJson(writer, value_.isLiveStreamer)
        writer.name("isFollowing")
        booleanAdapter.toJson(writer, value_.isLiveStreamerFollowed)
        writer.name("streamingPlatformId")
        nullableStringAdapter.toJson(writer, value_.streamingPlatformId)
        writer.name("isTikTokConnected")
        booleanAdapter.toJson(writer, value_.isTikTokConnected)
        writer.name("selfieVerificationStatus")
        nullableSelfieVerificationStatusAdapter.toJson(writer, value_.selfieVerificationStatus)
        writer.name("interactions")
        nullableListOfInteractionAdapter.toJson(writer, value_.interactions)
        writer.name("profileApprovalStatus")
        nullableProfileApprovalStatusAdapter.toJson(writer, value_.profileApprovalStatus)
        writer.name("connectionsHistoryStatus")
        nullableConnectionsHistoryStatusAdapter.toJson(writer, value_.interactionHistory)
        writer.name("tikTokVideos")
        nullableListOfTikTokVideoAdapter.toJson(writer, value_.tikTokVideos)
        writer.name("tikTokVideosLoading")
        booleanAdapter.toJson(writer, value_.tikTokVideosLoading)
        // Closes the object opened by beginObject. An adapter that throws partway leaves the
        // writer with an unfinished object.
        writer.endObject()
    }
}
