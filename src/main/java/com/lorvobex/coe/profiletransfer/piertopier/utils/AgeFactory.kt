package com.lorvobex.coe.profiletransfer.piertopier.utils

import java.time.Instant
import java.time.Period
import java.time.ZoneOffset

/** A user's age in whole years today, from the birth date. */
class AgeFactory(private val nowFactory: NowFactory) {
    fun ageFor(birthDate: Instant): Int =
        Period.between(birthDate.atZone(ZoneOffset.UTC).toLocalDate(), nowFactory.now().atZone(ZoneOffset.UTC).toLocalDate()).years
}
