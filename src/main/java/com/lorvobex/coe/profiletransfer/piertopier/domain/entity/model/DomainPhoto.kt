package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

import android.util.Size

/** A profile photo; its size is known only when the host gives it. */
data class DomainPhoto(val caption: String?, val url: String, val size: Size? = null)
