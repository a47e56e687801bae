package com.lorvobex.coe.profiletransfer.piertopier.utils

import android.os.Build

/** The device model and OS version that the decision factors carry. */
class DeviceInfoFactory {
    data class DeviceInfo(val device: String, val osVersion: String)

    fun current(): DeviceInfo = DeviceInfo(Build.MODEL.orEmpty(), Build.VERSION.RELEASE.orEmpty())
}
