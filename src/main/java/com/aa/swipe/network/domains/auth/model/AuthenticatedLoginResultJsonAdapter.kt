/*
 * Converts JSON objects to and from AuthenticatedLoginResult with Moshi, mapping nine JSON keys
 * onto constructor arguments. fromJson walks the object once and stores each recognised key in a
 * local. It rejects an explicit null for the five non-null properties and records in a bit mask
 * which of the four nullable string keys appeared. After the object ends it checks that the
 * required properties arrived. It then builds the result through the plain constructor when all
 * four nullable keys were present, and otherwise through a reflectively found default-arguments
 * constructor that receives the mask. toJson writes the same nine keys back in a fixed order.
 */
package com.aa.swipe.network.domains.auth.model

import auth.AccountStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthenticatedLoginResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticatedLoginResult>() {
    @Volatile
    private var constructorRef: Constructor<AuthenticatedLoginResult>? = null

    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches in fromJson; inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "loginDisabled",
            "encryptedUserId",
            "previousLoginDate",
            "token",
            "message",
            "key",
            "details",
            "trackingToken",
            "isVisibleToUser",
        )

    private val authAccountStatusAdapter: JsonAdapter<AccountStatus> =
        moshi.adapter(
            AccountStatus::class.java,
            emptySet(),
            "loginDisabled",
        )

    /**
     * Shared by all three non-null string keys (encryptedUserId, previousLoginDate and token), not
     * just the one named in the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "encryptedUserId")

    /**
     * Shared by the four nullable keys; a JSON null yields null here instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isVisibleToUser")

    override fun fromJson(reader: JsonReader): AuthenticatedLoginResult {
        var loginDisabled: AccountStatus? = null
        var encryptedUserId: String? = null
        var previousLoginDate: String? = null
        var token: String? = null

        var message: String? = null
        var key: String? = null
        var details: String? = null
        var trackingToken: String? = null

        var isVisibleToUser: Boolean? = null

        // Starts with every bit set; reading a nullable key clears its bit (message 0x10, key
        // 0x20, details 0x40, trackingToken 0x80), so a bit that is still set means that key was
        // absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A present key holding JSON null fails at once with unexpectedNull for the non-null
            // properties, while an absent key is only caught after the loop by missingProperty.
            when (reader.selectName(options)) {
                0 ->
                    loginDisabled =
                        authAccountStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "loginDisabled",
                                "loginDisabled",
                                reader,
                            )

                1 ->
                    encryptedUserId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "encryptedUserId",
                                "encryptedUserId",
                                reader,
                            )

                2 ->
                    previousLoginDate =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "previousLoginDate",
                                "previousLoginDate",
                                reader,
                            )

                3 ->
                    token =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "token",
                            "token",
                            reader,
                        )

                // The bit is cleared even when the value is JSON null, so an explicit null reaches
                // the constructor as null rather than as the parameter's default.
                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // mark field 'message' as defined
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    // mark field 'key' as defined
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    details = nullableStringAdapter.fromJson(reader)
                    // mark field 'details' as defined
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    trackingToken = nullableStringAdapter.fromJson(reader)
                    // mark field 'trackingToken' as defined
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 ->
                    isVisibleToUser =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isVisibleToUser",
                                "isVisibleToUser",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the property checks below run only on a
        // complete object.
        reader.endObject()

        // -241 is -1 with bits 0x10 through 0x80 cleared (0xFFFFFF0F), which only happens when all
        // four nullable keys were seen.
        return if (mask0 == -241) {
            // All optional fields were read; call the constructor directly
            if (loginDisabled == null) {
                throw Util.missingProperty("loginDisabled", "loginDisabled", reader)
            }
            if (encryptedUserId == null) {
                throw Util.missingProperty("encryptedUserId", "encryptedUserId", reader)
            }
            if (previousLoginDate == null) {
                throw Util.missingProperty("previousLoginDate", "previousLoginDate", reader)
            }
            if (token == null) {
                throw Util.missingProperty("token", "token", reader)
            }
            if (isVisibleToUser == null) {
                throw Util.missingProperty("isVisibleToUser", "isVisibleToUser", reader)
            }
            AuthenticatedLoginResult(
                loginDisabled = loginDisabled,
                encryptedUserId = encryptedUserId,
                previousLoginDate = previousLoginDate,
                token = token,
                message = message,
                key = key,
                details = details,
                trackingToken = trackingToken,
                isVisibleToUser = isVisibleToUser,
            )
        } else {
            // Reflection instantiation
            val localConstructor: Constructor<AuthenticatedLoginResult> =
                constructorRef ?: AuthenticatedLoginResult::class.java.getDeclaredConstructor(
                    AccountStatus::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java, // message
                    String::class.java, // key
                    String::class.java, //details
                    String::class.java, // tracking token
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Calls Kotlin's synthetic default-arguments constructor: mask0 follows the nine
            // values and the trailing null fills the marker parameter. Each bit still set tells it
            // to use that parameter's default. Example: if only message was sent, mask0 is -1 with
            // 0x10 cleared, which is -17, so key, details and trackingToken take their defaults.
            localConstructor.newInstance(
                loginDisabled
                    ?: throw Util.missingProperty("loginDisabled", "loginDisabled", reader),
                encryptedUserId
                    ?: throw Util.missingProperty("encryptedUserId", "encryptedUserId", reader),
                previousLoginDate ?: throw Util.missingProperty(
                    "previousLoginDate",
                    "previousLoginDate",
                    reader,
                ),
                token ?: throw Util.missingProperty("token", "token", reader),
                message,
                key,
                details,
                trackingToken,
                isVisibleToUser
                    ?: throw Util.missingProperty("isVisibleToUser", "isVisibleToUser", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AuthenticatedLoginResult?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine keys in the options order; for the nullable strings, whether a null
        // value keeps its key depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("loginDisabled")
        authAccountStatusAdapter.toJson(writer, value_.loginDisabled)
        writer.name("encryptedUserId")
        stringAdapter.toJson(writer, value_.encryptedUserId)
        writer.name("previousLoginDate")
        stringAdapter.toJson(writer, value_.previousLoginDate)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("trackingToken")
        nullableStringAdapter.toJson(writer, value_.trackingToken)
        writer.name("isVisibleToUser")
        booleanAdapter.toJson(writer, value_.isVisibleToUser)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AuthenticatedLoginResult"})"
}
