/*
 * Holds the current presentation source in memory; set replaces it and get returns the latest
 * value.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.PresentationSourceRepository

/** The modal until a companion ad is shown. */
class PresentationSourceRepositoryImplementation : PresentationSourceRepository {
    /**
     * Interstitial until the first set call; volatile, so a set on one thread is visible to get on
     * another.
     */
    @Volatile private var source = PresentationSource.Interstitial

    override fun get(): PresentationSource = source

    override fun set(presentationSource: PresentationSource) {
        source = presentationSource
    }
}
