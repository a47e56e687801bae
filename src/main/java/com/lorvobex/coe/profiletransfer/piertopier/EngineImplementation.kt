package com.lorvobex.coe.profiletransfer.piertopier

import android.app.Application
import android.content.Context
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignControllerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog.TransferModalDialogFragment
import com.lorvobex.coe.profiletransfer.piertopier.data.device.AccessTokenRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.PublicKeyFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.RequestEncryptorFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.ResponseDecryptorFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.SecureBytesFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.TransferDecisionWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.TransferDecisionWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebGeneralPreferences
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebLocation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebPhoto
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebSensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebSensitivePreferences
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.AndroidContextContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.DecisionAvailabilityDeterminedCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.DecisionAvailabilityDeterminedCallbackContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainLocation
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.DomainTransferType
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIoImplementation
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.PublicKeyAdapter
import com.squareup.moshi.JsonReader
import java.nio.file.Files
import java.nio.file.Path
import java.security.interfaces.RSAPublicKey
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer

/**
 * The engine over the transfer service: enabling it saves the host's brand configuration and callbacks and makes
 * the decision (the service's public key, the host's factors, then the decision itself); an eligible decision's web
 * app is fetched and unpacked, and the modal for it is offered until it has been shown or the user changes.
 */
internal class EngineImplementation : Engine {
    private val brandConfigurationContainer: BrandConfigurationContainer = BrandConfigurationContainerImplementation()
    private val accessTokenCallbackContainer = AccessTokenCallbackContainerImplementation()
    private val decisionAvailabilityDeterminedCallbackContainer = DecisionAvailabilityDeterminedCallbackContainerImplementation()
    private val androidContextContainer = AndroidContextContainerImplementation()
    private val directoryIo: AndroidDirectoryIo = AndroidDirectoryIoImplementation(androidContextContainer)
    private val accessTokenRepository = AccessTokenRepositoryImplementation(accessTokenCallbackContainer)
    private val transferDecisionWebService: TransferDecisionWebService = TransferDecisionWebServiceImplementation()
    private val remoteWebAppWebService: RemoteWebAppWebService = RemoteWebAppWebServiceImplementation()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile private var publicKey: RSAPublicKey? = null
    private val bodyEncryptionModeFactory = BodyEncryptionModeFactoryImplementation(
        RequestEncryptorFactory(SecureBytesFactory()),
        ResponseDecryptorFactory(),
        object : PublicKeyFactory {
            override fun current(): RSAPublicKey? = publicKey
        },
    )

    private var config: Config? = null
    private var sensitiveFactorsEnabled = false
    private var decisionJob: Job? = null

    /**
     * The token the decision was made with: the modal's token, start and confirm calls use it (the host hands out at
     * most one token a minute); asked for again only when there is none.
     */
    @Volatile private var decisionToken: DomainAccessToken? = null
    private val modalTokenRepository = object : AccessTokenRepository {
        override suspend fun fetchToken(): AccessTokenRepository.Response =
            decisionToken?.let { AccessTokenRepository.Response.Token(it) } ?: accessTokenRepository.fetchToken()
    }

    /** The decided transfer, until its modal has been shown. */
    @Volatile private var modal: TransferModalState? = null
    @Volatile private var general: GeneralFactors? = null

    override val isEnabled: Boolean get() = config != null

    override fun enable(config: Config, application: Application) {
        this.config = config
        brandConfigurationContainer.saveConfig(config.baseUrl, config.brand, config.locale)
        accessTokenCallbackContainer.saveCallback { config.onProvideAccessToken() }
        decisionAvailabilityDeterminedCallbackContainer.saveCallback { config.onModalAvailabilityDetermined() }
        androidContextContainer.saveAndroidContext(application)
        determineDecision()
    }

    override fun disable() {
        decisionJob?.cancel()
        config = null
        modal = null
        decisionToken = null
        brandConfigurationContainer.clearConfig()
        accessTokenCallbackContainer.clearCallback()
        decisionAvailabilityDeterminedCallbackContainer.clearCallback()
        androidContextContainer.clear()
    }

    override fun enableSensitiveFactors() {
        sensitiveFactorsEnabled = true
    }

    override fun signalUserChange() {
        modal = null
        decisionToken = null
        if (isEnabled) determineDecision()
    }

    override fun transferModalAvailable(): TransferModalAvailability =
        modal?.let { TransferModalAvailability.Available(it) } ?: TransferModalAvailability.Unavailable

    override fun transferDialogFragmentFor(context: Context, modal: TransferState, onDismiss: () -> Unit): Engine.TransferModalResponse {
        val state = modal as? TransferModalState ?: return Engine.TransferModalResponse.Fail
        val profile = general ?: return Engine.TransferModalResponse.Fail
        if (!Files.exists(state.transferModal.assets)) return Engine.TransferModalResponse.Fail
        val dialog = TransferModalDialogFragment()
        dialog.webAppUrl = state.transferModal.webAppUrl
        dialog.onDismiss = onDismiss
        dialog.controller = TransferModalCampaignControllerImplementation(
            state, profile, brandConfigurationContainer, modalTokenRepository, bodyEncryptionModeFactory, scope,
            onEvent = { event -> config?.onEvent(event) },
            onDisplayed = { if (this.modal === state) this.modal = null },
            onClose = { dialog.dismissAllowingStateLoss() },
        )
        return Engine.TransferModalResponse.Success(dialog)
    }

    private fun determineDecision() {
        decisionJob?.cancel()
        decisionJob = scope.launch {
            modal = decide()
            (decisionAvailabilityDeterminedCallbackContainer.getCallback() as? DecisionAvailabilityDeterminedCallbackContainer.Response.Callback)
                ?.callback?.invoke()
        }
    }

    /** The modal of an eligible decision with its web app unpacked, or null. */
    private suspend fun decide(): TransferModalState? {
        val config = config ?: return null
        val brand = (brandConfigurationContainer.getConfig() as? BrandConfigurationContainer.GetResponse.Configured)?.config ?: return null
        val token = (accessTokenRepository.fetchToken() as? AccessTokenRepository.Response.Token)?.token ?: return null
        val general = (config.onProvideGeneralDecisionFactors() as? ProvideGeneralFactorsResponse.Success)?.data ?: return null
        val sensitive = if (sensitiveFactorsEnabled) {
            (config.onProvideSensitiveDecisionFactors() as? ProvideSensitiveFactorsResponse.Success)?.data
        } else {
            null
        }
        publicKey = fetchPublicKey(brand.baseUrl.resolve("v1/pier_to_pier/public_key").toString())
        val mode = bodyEncryptionModeFactory.current() as? BodyEncryptionMode.KnownMode ?: return null
        val response = transferDecisionWebService.makeTransferDecision(
            brand.baseUrl, brand.brand.apiId, token, mode, null,
            WebTransferDecisionRequest(general.toWeb(brand.locale.toLanguageTag(), sensitive != null), sensitive.toWeb()),
        ) as? TransferDecisionWebService.Response.Decided ?: return null
        val web = response.decision
        if (!web.isEligible) return null
        val assetsUrl = web.assetsUrl ?: return null
        val assetCacheId = web.assetCacheId ?: web.decisionId
        val assets = unpack(assetsUrl, assetCacheId.toString()) ?: return null
        this.general = general
        decisionToken = token
        val decision = DomainTransferDecision(
            decisionId = web.decisionId,
            transferType = DomainTransferType.entries.firstOrNull { it.name.equals(web.transferType, true) } ?: DomainTransferType.Email,
            campaignId = web.campaignId ?: web.decisionId,
            campaignDescription = web.campaignDescription.orEmpty(),
            variantId = web.variantId ?: web.decisionId,
            brand = web.targetBrand ?: brand.brand.apiId,
            brandDescription = web.targetBrandDescription.orEmpty(),
            assetsUrl = assetsUrl,
            targetRoute = web.targetRoute ?: "index.html",
            genderReductive = general.genderPresentation,
            location = DomainLocation(general.location.lat, general.location.long),
            birthDate = LocalDate.parse(general.birthDate.take(10)).atStartOfDay().toInstant(ZoneOffset.UTC),
            assetCacheId = assetCacheId,
            hasModal = true,
            companionAd = null,
        )
        return TransferModalState().apply {
            transferModal = DomainTransferModal(decision, assets)
            decisionId = decision.decisionId
            variantId = decision.variantId.toString()
            targetBrandDescription = decision.brandDescription
            campaignDescription = decision.campaignDescription
        }
    }

    private fun fetchPublicKey(url: String): RSAPublicKey? = runCatching {
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() } ?: return null
        val reader = JsonReader.of(Buffer().writeUtf8(body))
        var key: RSAPublicKey? = null
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "public_key") key = PublicKeyAdapter().fromJson(reader) else reader.skipValue()
        }
        key
    }.getOrNull()

    /** Fetches the modal's web app (a zip) and unpacks it into the engine's directory for [assetCacheId]. */
    private suspend fun unpack(url: okhttp3.HttpUrl, assetCacheId: String): Path? {
        val zip = remoteWebAppWebService.getRemoteWebApp(url) as? RemoteWebAppWebService.Response.Success ?: return null
        val dir = (directoryIo.getOrCreateDirectoryFor("local_web_apps/$assetCacheId") as? AndroidDirectoryIo.CreateDirectoryResponse.Success)?.path
            ?: return null
        ZipInputStream(zip.body.byteStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val target = dir.resolve(entry.name).normalize()
                if (!target.startsWith(dir)) continue
                if (entry.isDirectory) Files.createDirectories(target) else {
                    Files.createDirectories(target.parent)
                    Files.newOutputStream(target).use { input.copyTo(it) }
                }
            }
        }
        return dir
    }

    private fun GeneralFactors.toWeb(locale: String, sensitiveFactorsEnabled: Boolean) = WebGeneralFactors(
        birthday = birthDate, locale = locale, platform = "android", device = android.os.Build.MODEL.orEmpty(),
        hasActiveSubscription = hasActiveSubscription, popularityScore = popularityScore,
        deviceOSVersion = android.os.Build.VERSION.RELEASE.orEmpty(), thirdPartyConsent = thirdPartyConsent,
        sensitiveFactorsEnabled = sensitiveFactorsEnabled,
        preferences = WebGeneralPreferences(
            null, null, emptyList(), preferences.bodyTypes.orEmpty(), emptyList(), emptyList(), preferences.relationshipGoals.orEmpty(),
            preferences.ageRange?.let { com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebIntRange(it.min, it.max) },
            preferences.heightRange?.let { com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebFloatRange(it.min, it.max) },
            preferences.distance, preferences.genders.orEmpty(),
        ),
        photos = photos.map { WebPhoto(it.caption, it.url, null) },
        location = WebLocation(location.lat, location.long),
        firstName = firstName, lastName = lastName, bio = bio, aboutMe = aboutMe, heightInCm = heightInCm,
        genderPresentation = genderPresentation.orEmpty(), interests = interests.orEmpty(), languagesSpoken = languagesSpoken.orEmpty(),
        pets = pets.orEmpty(), education = education, work = work, hasKids = hasKids, wantsKids = wantsKids, bodyType = bodyType,
        exercise = exercise, astrologicalSign = astrologicalSign,
    )

    private fun SensitiveFactors?.toWeb() = WebSensitiveFactors(
        religion = this?.religion.orEmpty(), ethnicity = this?.ethnicity.orEmpty(), sexualRole = this?.sexualRole.orEmpty(),
        politics = this?.politics, smoking = null, marijuana = null, drinking = null,
        preferences = WebSensitivePreferences(
            this?.preferences?.religions.orEmpty(), this?.preferences?.sexualRoles.orEmpty(), this?.preferences?.politics.orEmpty(),
            emptyList(), emptyList(), this?.preferences?.ethnicities.orEmpty(), emptyList(),
        ),
    )
}
