/*
 * Contract that launches the Tos job and returns its Job handle.
 */
package com.elvodex.communities.domain

import kotlinx.coroutines.Job

interface TosSyncJobProvider {
    fun launchTosJob(): Job
}
