/*
 * Checks in one test which content each transfer state exposes and which presentation source it
 * reports. A shared builder makes either a modal decision or a companion decision. The test feeds
 * these into a modal state, a companion ad state and a bare state in turn.
 */
package com.lorvobex.coe.profiletransfer.piertopier

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainCompanionAd
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainLocation
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferCompanion
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.DomainTransferType
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import java.nio.file.Paths
import java.time.Instant
import java.util.UUID
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** What a transfer state shows: the modal's page from its unpacked web app (or the override URL), a companion ad, or nothing. */
class TransferStateTest {
    /**
     * hasModal comes from the argument: with no companion ad it is true, so decision() is a modal
     * decision and decision(DomainCompanionAd("ad")) a companion one. Every id is a fresh random
     * UUID, and the first transfer type is used whatever it is.
     */
    private fun decision(companionAd: DomainCompanionAd? = null) = DomainTransferDecision(
        decisionId = UUID.randomUUID(), transferType = DomainTransferType.values().first(), campaignId = UUID.randomUUID(),
        campaignDescription = "c", variantId = UUID.randomUUID(), brand = Brand.BLK.apiId, brandDescription = Brand.BLK.description,
        assetsUrl = "http://localhost/pier_to_pier/webapp.zip".toHttpUrl(), targetRoute = "index.html", genderReductive = null,
        location = DomainLocation(1.0, 2.0), birthDate = Instant.EPOCH, assetCacheId = UUID.randomUUID(), hasModal = companionAd == null,
        companionAd = companionAd,
    )

    @Test
    fun theModalStateShowsItsWebApp_aCompanionIsItsOwnSource_aBareStateShowsNothing() {
        val modal = TransferModalState().apply { transferModal = DomainTransferModal(decision(), Paths.get("/tmp/webapp")) }
        assertEquals("file:///tmp/webapp/index.html", modal.displayableComponent!!.webAppUrl)
        assertEquals(PresentationSource.Interstitial, modal.determinePresentationSource())
        val overridden = DomainTransferModal(decision(), Paths.get("/tmp/webapp"), overrideUrl = "http://localhost/app".toHttpUrl())
        assertEquals("http://localhost/app#index.html", overridden.webAppUrl)

        val companion = TransferCompanionAdState().apply {
            // The same ad is passed both inside the decision and as the companion's own argument.
            companionAd = DomainTransferCompanion(decision(DomainCompanionAd("ad")), Paths.get("/tmp/ad"), DomainCompanionAd("ad"))
        }
        assertEquals(PresentationSource.Companion, companion.determinePresentationSource())
        // This decision has hasModal false, yet hasDisplayableContent is still expected to be
        // true.
        assertTrue(companion.displayableComponent!!.decision.hasDisplayableContent())
        // A TransferState with nothing assigned has no displayable component.
        assertNull(TransferState().displayableComponent)
    }
}
