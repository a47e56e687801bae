package com.lorvobex.coe.profiletransfer.piertopier.data.web

import backend.Accounts
import backend.Backend
import backend.PierToPierEndpoints
import com.lorvobex.coe.profiletransfer.piertopier.Brand
import com.lorvobex.coe.profiletransfer.piertopier.ProvideTokenResponse
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.CommonStateTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.FetchTokenWorkTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.CampaignToDomainGapCaptureTranslator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.CampaignToDomainGapCaptureTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ConfirmTransferWorkTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.StartTransferWorkTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.AccessTokenRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.DomainToWebConfirmTransferRequestTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.PublicKeyFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.RequestEncryptorFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.ResponseDecryptorFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.SecureBytesFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.StartTransferRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.StartTransferWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebPhoto
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebProfile
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.TransferDecisionWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.TransferDecisionWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebGeneralPreferences
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebLocation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebSensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebSensitivePreferences
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchAccessTokenUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCommonPresentationStateUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.StartTransferUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkManager
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkState
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.PublicKeyAdapter
import com.squareup.moshi.JsonReader
import java.security.interfaces.RSAPublicKey
import java.util.Locale
import java.util.UUID
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job I1 against the stand-in transfer service, through the app's classes: a decision (web service),
 * a started transfer and its confirmation (use cases run as the modal's async work, their state as
 * the JSON the modal reads; a wrong transfer id or an unanswered gap is refused, a second
 * confirmation is AlreadyTransferred), and the transfer modal's web app archive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PierToPierTransferTest {
    private lateinit var backend: Backend
    private lateinit var me: Accounts.Account
    private lateinit var token: String

    @Before
    fun setUp() {
        backend = Backend().start()
        me = backend.accounts.create(null).apply { registered = true; data["email"] = "me@mail.test" }
        token = backend.accounts.issue(me.userId)
        brands.saveConfig(backend.url + "/", Brand.YUZU, Locale.US)
        tokens.saveCallback { ProvideTokenResponse.Success(token) }
    }

    @After
    fun tearDown() = backend.stop()

    private val transfers get() = backend.areas.filterIsInstance<PierToPierEndpoints>().single().transfers

    private val brands = BrandConfigurationContainerImplementation()
    private val tokens = AccessTokenCallbackContainerImplementation()
    private val modes = object : BodyEncryptionModeFactory {
        var mode: BodyEncryptionMode = BodyEncryptionMode.None
        override fun current() = mode
    }
    private val accessTokens = AccessTokenRepositoryImplementation(tokens)
    private val startTransfer = StartTransferUseCaseImplementation(StartTransferRepositoryImplementation(brands, StartTransferWebServiceImplementation(), modes), accessTokens)
    private val confirmTransfer = ConfirmTransferUseCaseImplementation(
        ConfirmTransferRepositoryImplementation(brands, ConfirmTransferWebServiceImplementation(), DomainToWebConfirmTransferRequestTranslatorImplementation(), modes), accessTokens)
    private val work = WorkManager(CoroutineScope(Dispatchers.IO))

    /** The decision through the app's web service (v3), for a user with a birth date. */
    private fun decide(): UUID = runBlocking {
        val factors = WebGeneralFactors(
            birthday = "1990-01-01", locale = "en-US", platform = "android", device = "robolectric", hasActiveSubscription = false,
            popularityScore = null, deviceOSVersion = "14", thirdPartyConsent = true, sensitiveFactorsEnabled = false,
            preferences = WebGeneralPreferences(null, null, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null, null, null, emptyList()),
            photos = emptyList(), location = WebLocation(52.5, 13.4),
        )
        val sensitive = WebSensitiveFactors(emptyList(), emptyList(), emptyList(), null, null, null, null,
            WebSensitivePreferences(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()))
        val response = TransferDecisionWebServiceImplementation().makeTransferDecision(
            (backend.url + "/").toHttpUrl(), Brand.YUZU.apiId, DomainAccessToken(token), BodyEncryptionMode.None, null,
            WebTransferDecisionRequest(factors, sensitive))
        val decision = (response as TransferDecisionWebService.Response.Decided).decision
        assertEquals("eligible", decision.decision)
        assertTrue(decision.isEligible)
        decision.decisionId
    }

    /** Waits for the modal's async call, as the web app polls tryComplete...Async. */
    private fun await(id: UUID): WorkState {
        repeat(500) { work.find(id)!!.takeIf { it.status == WorkState.Status.Completed }?.let { return it }; Thread.sleep(20) }
        throw AssertionError("work $id never completed")
    }

    private fun startJson(decisionId: UUID, photos: List<WebPhoto> = emptyList()) =
        StartTransferWorkTranslatorImplementation().translateToJson(await(work.begin {
            startTransfer(decisionId, WebProfile(dob = "1990-01-01", photos = photos, firstName = "Me"), PresentationSource.Interstitial)
        }))

    /** The modal hands its gap answers as JSON; the controller's state of the confirmation is JSON again. */
    private fun confirmJson(gapJson: String): Map<*, *> {
        val gap = CampaignToDomainGapCaptureTranslatorImplementation().translate(gapJson) as CampaignToDomainGapCaptureTranslator.Response.Success
        return backend.parse(ConfirmTransferWorkTranslatorImplementation().translateToJson(await(work.begin { confirmTransfer(gap.capture) }))) as Map<*, *>
    }

    private fun gaps(transferId: Any?, vararg answered: String) =
        """{"transferId":"$transferId","profileGaps":[${answered.joinToString(",") { """{"name":"$it","values":["http://localhost/p.jpg"]}""" }}],"preferenceGaps":[]}"""

    @Test
    fun decideStartAndConfirmATransfer_aWrongIdIsRefused() {
        val started = backend.parse(startJson(decide())) as Map<*, *>
        assertEquals("Completed", started["status"])
        assertEquals("Success", started["payloadType"])
        val payload = started["payload"] as Map<*, *>
        assertEquals(listOf("photos"), payload["gap_profile"])
        assertEquals("m*@mail.test", payload["email_redacted"])
        val transferId = payload["transfer_id"].toString()
        assertEquals("started", transfers[transferId]!!["state"])

        // A wrong transfer id, and an answer that leaves the photos gap empty, are refused; the transfer stays started.
        assertEquals("Fail", confirmJson(gaps(UUID.randomUUID()))["payloadType"])
        assertEquals("Fail", confirmJson(gaps(transferId))["payloadType"])
        assertEquals("started", transfers[transferId]!!["state"])

        val done = confirmJson(gaps(transferId, "photos"))
        assertEquals("Transferred", done["payloadType"])
        assertEquals(transferId, (done["payload"] as Map<*, *>)["transferId"])
        assertEquals("completed", transfers[transferId]!!["state"])
        assertEquals("AlreadyTransferred", confirmJson(gaps(transferId, "photos"))["payloadType"])
        assertEquals(null, work.find(UUID.randomUUID()))
    }

    @Test
    fun withoutATokenOrABrandNothingIsStarted() {
        val decisionId = decide()
        val fetchToken = FetchAccessTokenUseCaseImplementation(accessTokens)
        val tokenState = backend.parse(FetchTokenWorkTranslatorImplementation().translateToJson(await(work.begin { fetchToken() }))) as Map<*, *>
        assertEquals(token, (tokenState["payload"] as Map<*, *>)["jwt"])
        tokens.clearCallback()
        assertEquals("Fail", (backend.parse(FetchTokenWorkTranslatorImplementation().translateToJson(await(work.begin { fetchToken() }))) as Map<*, *>)["payloadType"])
        assertTrue(backend.parse(startJson(decisionId)).toString().contains("NoToken"))
        tokens.saveCallback { ProvideTokenResponse.Success(token) }
        val commonState = FetchCommonPresentationStateUseCaseImplementation(brands)
        assertEquals("yuzu", (backend.parse(CommonStateTranslatorImplementation().toJson(commonState())) as Map<*, *>)["brandName"])
        brands.clearConfig()
        assertTrue(CommonStateTranslatorImplementation().toJson(commonState()).contains("not configured"))
        assertEquals("Fail", (backend.parse(startJson(decisionId)) as Map<*, *>)["payloadType"])
        assertTrue(transfers.isEmpty())
    }

    /** The service's public key, as the app reads it (PublicKeyAdapter). */
    private fun publicKey(): RSAPublicKey {
        val json = OkHttpClient().newCall(Request.Builder().url(backend.url + "/v1/pier_to_pier/public_key").build()).execute().body!!.string()
        return PublicKeyAdapter().fromJson(JsonReader.of(Buffer().writeUtf8(backend.parse(json).let { (it as Map<*, *>)["public_key"] }.let { "\"$it\"" })))!!
    }

    @Test
    fun anEncryptedConfirmationReachesTheService_withoutAKeyTheModeIsUnknown() {
        val noKey = BodyEncryptionModeFactoryImplementation(RequestEncryptorFactory(SecureBytesFactory()), ResponseDecryptorFactory(), object : PublicKeyFactory {
            override fun current(): RSAPublicKey? = null
        })
        assertTrue(noKey.current() is BodyEncryptionMode.Unknown)

        val key = publicKey()
        val encrypted = BodyEncryptionModeFactoryImplementation(RequestEncryptorFactory(SecureBytesFactory()), ResponseDecryptorFactory(), object : PublicKeyFactory {
            override fun current(): RSAPublicKey = key
        })
        modes.mode = encrypted.current() as BodyEncryptionMode.Encrypted
        val started = backend.parse(startJson(decide(), listOf(WebPhoto(null, "http://localhost/p.jpg", null)))) as Map<*, *>
        val transferId = (started["payload"] as Map<*, *>)["transfer_id"].toString()
        assertEquals("Transferred", confirmJson(gaps(transferId))["payloadType"])
        assertEquals("completed", transfers[transferId]!!["state"])
        assertEquals("AlreadyTransferred", confirmJson(gaps(transferId))["payloadType"])
        // Without the service's key no request goes out at all.
        modes.mode = noKey.current()
        assertEquals("Fail", (backend.parse(startJson(decide())) as Map<*, *>)["payloadType"])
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
