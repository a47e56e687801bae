package com.lorvobex.coe.profiletransfer.piertopier.data.web

import backend.Accounts
import backend.Backend
import backend.PierToPierEndpoints
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto.WebConfirmTransferRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto.WebGapResponse
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.PublicKeyFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.RequestEncryptorFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.ResponseDecryptorFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.SecureBytesFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.PublicKeyAdapter
import com.squareup.moshi.JsonReader
import java.security.interfaces.RSAPublicKey
import okio.Buffer
import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import java.util.UUID
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job I1 against the stand-in transfer service: a decision, a started transfer, its confirmation
 * through the app's web service (answered once; again is a conflict; a wrong transfer id fails),
 * and the transfer modal's web app archive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PierToPierTransferTest {
    private lateinit var backend: Backend
    private lateinit var me: Accounts.Account
    private lateinit var token: String
    private val brand = UUID.randomUUID()

    @Before
    fun setUp() {
        backend = Backend().start()
        me = backend.accounts.create(null).apply { registered = true; data["email"] = "me@mail.test" }
        token = backend.accounts.issue(me.userId)
    }

    @After
    fun tearDown() = backend.stop()

    private val transfers get() = backend.areas.filterIsInstance<PierToPierEndpoints>().single().transfers

    /** A raw call of the transfer service (the decision and start requests). */
    private fun post(path: String, json: String): Map<*, *> {
        val request = Request.Builder().url(backend.url + path).post(json.toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer $token").header("P2P-Semantic-Version", "3.1.1")
            .header("P2P-Platform", "android").header("P2P-Brand", brand.toString()).build()
        OkHttpClient().newCall(request).execute().use {
            assertEquals(200, it.code)
            return backend.parse(it.body!!.string()) as Map<*, *>
        }
    }

    private fun confirm(transferId: UUID, mode: BodyEncryptionMode.KnownMode = BodyEncryptionMode.None) = runBlocking {
        ConfirmTransferWebServiceImplementation().confirmTransfer(
            (backend.url + "/").toHttpUrl(), brand, DomainAccessToken(token), mode,
            WebConfirmTransferRequest(transferId, listOf(WebGapResponse("photos", listOf("http://localhost/p.jpg"))), emptyList()),
        )
    }

    @Test
    fun decideStartAndConfirmATransfer_aWrongIdIsRefused() {
        val decision = post("/v3/pier_to_pier/transfer_decision", """{"general_factors":{"birth_date_iso8601":"1990-01-01"}}""")
        assertEquals("eligible", decision["decision"])
        val started = post("/v1/pier_to_pier/start_transfer", """{"decision_id":"${decision["decision_id"]}","profile":{"first_name":"Me","dob":"1990-01-01","photos":[]}}""")
        assertEquals(listOf("photos"), started["gap_profile"])
        assertEquals("m*@mail.test", started["email_redacted"])
        val transferId = UUID.fromString(started["transfer_id"].toString())
        assertEquals("started", transfers[transferId.toString()]!!["state"])

        assertTrue(confirm(UUID.randomUUID()) is ConfirmTransferWebService.Response.Error)
        assertEquals("started", transfers[transferId.toString()]!!["state"])

        val done = confirm(transferId)
        assertTrue(done.toString(), done is ConfirmTransferWebService.Response.Transferred)
        assertEquals(transferId, (done as ConfirmTransferWebService.Response.Transferred).confirmation.transferId)
        assertEquals("completed", transfers[transferId.toString()]!!["state"])
        assertTrue(confirm(transferId) is ConfirmTransferWebService.Response.AlreadyExists)
    }

    /** The service's public key, as the app reads it (PublicKeyAdapter). */
    private fun publicKey(): RSAPublicKey {
        val json = OkHttpClient().newCall(Request.Builder().url(backend.url + "/v1/pier_to_pier/public_key").build()).execute().body!!.string()
        return PublicKeyAdapter().fromJson(JsonReader.of(Buffer().writeUtf8(backend.parse(json).let { (it as Map<*, *>)["public_key"] }.let { "\"$it\"" })))!!
    }

    @Test
    fun anEncryptedConfirmationReachesTheService_withoutAKeyTheModeIsUnknown() {
        val decision = post("/v1/pier_to_pier/transfer_decision", """{"general_factors":{"birth_date_iso8601":"1990-01-01"}}""")
        val started = post("/v1/pier_to_pier/start_transfer", """{"decision_id":"${decision["decision_id"]}","profile":{"first_name":"Me","dob":"1990-01-01","photos":["p"]}}""")
        val transferId = UUID.fromString(started["transfer_id"].toString())

        val noKey = BodyEncryptionModeFactoryImplementation(RequestEncryptorFactory(SecureBytesFactory()), ResponseDecryptorFactory(), object : PublicKeyFactory {
            override fun current(): RSAPublicKey? = null
        })
        assertTrue(noKey.current() is BodyEncryptionMode.Unknown)

        val key = publicKey()
        val modes = BodyEncryptionModeFactoryImplementation(RequestEncryptorFactory(SecureBytesFactory()), ResponseDecryptorFactory(), object : PublicKeyFactory {
            override fun current(): RSAPublicKey = key
        })
        val mode = modes.current() as BodyEncryptionMode.Encrypted
        val done = confirm(transferId, mode)
        assertTrue(done.toString(), done is ConfirmTransferWebService.Response.Transferred)
        assertEquals("completed", transfers[transferId.toString()]!!["state"])
        assertTrue(confirm(transferId, mode) is ConfirmTransferWebService.Response.AlreadyExists)
    }

    @Test
    fun theTransferModalWebAppIsFetchedAsAnArchive() = runBlocking {
        val response = RemoteWebAppWebServiceImplementation().getRemoteWebApp((backend.url + "/pier_to_pier/webapp.zip").toHttpUrl())
        assertTrue(response is RemoteWebAppWebService.Response.Success)
        val zip = ZipInputStream((response as RemoteWebAppWebService.Response.Success).body.byteStream())
        assertEquals("index.html", zip.nextEntry!!.name)
        assertTrue(RemoteWebAppWebServiceImplementation().getRemoteWebApp((backend.url + "/nothing.zip").toHttpUrl())
            is RemoteWebAppWebService.Response.Error)
    }
}
