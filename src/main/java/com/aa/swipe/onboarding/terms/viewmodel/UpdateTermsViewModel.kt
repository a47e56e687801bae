/*
 * Shows a terms update screen and either records the user's consent or skips ahead when the server
 * already holds a new enough consent. Actions reach handleAction, which hands them to
 * submitConsent or fetchTermsUpdates. Both set a Loading state first, then run their network call
 * in viewModelScope. Results reach the UI as a Loaded state carrying the terms text, or as
 * one-shot commands to advance onboarding or show a retry dialog.
 */
package com.aa.swipe.onboarding.terms.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsGetResponse
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsHelper
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.onboarding.terms.model.UpdateTermsAction
import com.aa.swipe.onboarding.terms.model.UpdateTermsCommand
import com.aa.swipe.onboarding.terms.model.UpdateTermsState
import consent.ConsentDocumentType
import kotlinx.coroutines.launch

class UpdateTermsViewModel(
    private val affinityProfileRepo: ProfileRepository,
    private val configManager: ConfigManager,
    private val resources: Resources,
) : MviViewModel<UpdateTermsState>(UpdateTermsState.Loading("")) {
    /**
     * Read once at construction and reused each time the Loaded state is shown.
     */
    private val termsBody: String = resources.getString(R.string.update_terms_body)

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is UpdateTermsAction.AgreeToTermsAction -> {
                // The consent document type is read from config when the action arrives, not
                // cached.
                submitConsent(configManager.config.getAppConfiguration().getAppBehavior().getAppConsentDocumentType())
            }
            is UpdateTermsAction.RetryFetchingTermsUpdates -> {
                fetchTermsUpdates()
            }
        }
    }

    fun submitConsent(documentType: ConsentDocumentType?) {
        setState(UpdateTermsState.Loading(""))
        viewModelScope.launch {
            val body =
                LegalConsentsPostRequest(
                    documentType = documentType,
                    version = AppBehaviorProvider.getAppBehavior().getAppLegalVersion(),
                )
            val response = affinityProfileRepo.submitLegalConsents(body)
            if (response.isSuccessful) {
                sendCommand(UpdateTermsCommand.AdvanceOnboarding())
            } else {
                sendCommand(UpdateTermsCommand.ShowRetryDialog())
            }
            // Runs after both the success and the failure branch.
            affinityProfileRepo.clearCachedSelfUser()
        }
    }

    fun fetchTermsUpdates() {
        setState(UpdateTermsState.Loading(""))
        viewModelScope.launch {
            val documentType = configManager.config.getAppConfiguration().getAppBehavior().getAppConsentDocumentType()
            val response = affinityProfileRepo.fetchLegalConsents(type = documentType)
            // A null body is handled like an unsuccessful response and leads to the retry dialog.
            val responseBody = response.data as LegalConsentsGetResponse?
            if (response.isSuccessful && responseBody != null) {
                val document = LegalConsentsHelper.findDocument(responseBody.documents, documentType)
                // Advances only if the server's document version is at least the app's legal
                // version. With app version 3, a document at version 3 or 4 advances onboarding,
                // while version 2 or no matching document shows the terms.
                if (document != null && AppBehaviorProvider.getAppBehavior().getAppLegalVersion() <= document.version) {
                    sendCommand(UpdateTermsCommand.AdvanceOnboarding())
                } else {
                    setState(UpdateTermsState.Loaded(termsBody))
                }
            } else {
                sendCommand(UpdateTermsCommand.ShowRetryDialog())
            }
        }
    }

    fun retryFetchingTermsUpdates() {
        // Does the same work as the RetryFetchingTermsUpdates action.
        fetchTermsUpdates()
    }
}
