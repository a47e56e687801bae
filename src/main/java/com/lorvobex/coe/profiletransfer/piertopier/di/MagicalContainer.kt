package com.lorvobex.coe.profiletransfer.piertopier.di

import com.lorvobex.coe.profiletransfer.piertopier.EngineImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignWebViewControllerBinder

/** The engine's container (DaggerMagicalContainer): it fills the engine and binds the modals' web views. */
internal interface MagicalContainer {
    fun createTransferModalCampaignWebViewControllerBinder(): TransferModalCampaignWebViewControllerBinder

    fun injectPierToPierEngine(pierToPierEngine: EngineImplementation)
}
