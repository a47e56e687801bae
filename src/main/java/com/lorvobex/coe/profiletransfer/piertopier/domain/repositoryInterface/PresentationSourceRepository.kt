package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource

/** Where the transfer shown last was offered (the modal or a companion ad). */
interface PresentationSourceRepository {
    fun get(): PresentationSource

    fun set(presentationSource: PresentationSource)
}
