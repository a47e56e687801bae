/*
 * Converts JSON to and from AuthenticatedRefreshResult with Moshi. fromJson reads loginDisabled
 * and token in any order and skips other keys. It then requires loginDisabled and builds the
 * result with the plain constructor. toJson writes both keys back.
 */
package com.aa.swipe.network.domains.auth.model

import auth.AccountStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticatedRefreshResultJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticatedRefreshResult>() {
    /**
     * Index order matters: 0 maps to loginDisabled and 1 to token in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "loginDisabled",
        "token",
    )

    private val authAccountStatusAdapter: JsonAdapter<AccountStatus> =
        moshi.adapter(AccountStatus::class.java, emptySet(), "loginDisabled")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "newToken")

    override fun fromJson(reader: JsonReader): AuthenticatedRefreshResult {
        var loginDisabled: AccountStatus? = null
        var newToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> loginDisabled = authAccountStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("loginDisabled", "loginDisabled", reader)

                // token may be absent or JSON null; both leave newToken null, and because no
                // default-argument constructor is used the result cannot tell the two cases apart.
                1 -> {
                    newToken = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent loginDisabled key is reported here; an explicit null was already rejected
        // inside the loop.
        if (loginDisabled == null) {
            throw Util.missingProperty("loginDisabled", "loginDisabled", reader)
        }

        return AuthenticatedRefreshResult(
            loginDisabled = loginDisabled,
            newToken = newToken,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticatedRefreshResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginDisabled")
        authAccountStatusAdapter.toJson(writer, value_.loginDisabled)
        // The property newToken is written under the key token, so the output reads back through
        // the same options list.
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.newToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AuthenticatedRefreshResult"})"
    }
}
