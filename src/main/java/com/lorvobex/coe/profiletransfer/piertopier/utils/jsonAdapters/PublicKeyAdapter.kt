/*
 * Converts RSA public keys to and from JSON strings that hold the Base64 form of their X.509
 * encoding, as a Moshi adapter. When reading, each decoding or key failure becomes null instead of
 * an exception.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

class PublicKeyAdapter : JsonAdapter<RSAPublicKey>() {
    @FromJson
    override fun fromJson(reader: JsonReader): RSAPublicKey? {
        return try {
            // A JSON null comes back as Kotlin null, whose toString gives the text "null" that is
            // checked next; any other value is read in its string form.
            val keyAsBase64 = reader.readJsonValue().toString()

            if (keyAsBase64 == "null")
                null
            else {
                // Malformed Base64 throws IllegalArgumentException and bad key bytes throw a
                // GeneralSecurityException subtype, so both end in the catches below and return
                // null.
                val keyBytes = Base64.getDecoder().decode(keyAsBase64)
                val spec = X509EncodedKeySpec(keyBytes)
                return KeyFactory.getInstance("RSA").generatePublic(spec) as RSAPublicKey
            }
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: GeneralSecurityException) {
            null
        } catch (e: ClassCastException) {
            null
        }
    }


    @ToJson
    override fun toJson(writer: JsonWriter, value: RSAPublicKey?) {

        if (value == null) {
            writer.nullValue()
            return
        }

        value.let {
            val spec = X509EncodedKeySpec(it.encoded)
            val key = KeyFactory.getInstance("RSA").generatePublic(spec)

            val keyAsBase64 = Base64.getEncoder().encodeToString(key.encoded)
            writer.value(keyAsBase64)
        }

    }
}
