/*
 * Runs a decision on a fixed ticker while the app is in the foreground and pauses it in the
 * background. Foreground changes go through flatMapLatest, so each change cancels the current
 * ticker and then starts either a new one or nothing. start and stop own the one job.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.device

import com.lorvobex.coe.profiletransfer.piertopier.di.AndroidContextContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService
import com.lorvobex.coe.profiletransfer.piertopier.utils.TickerFlowFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** While the app is in the foreground the decision is checked again every half hour (say, for a user who changed). */
class TimeSpanController(
    private val androidContextContainer: AndroidContextContainer,
    private val backgroundScope: BackgroundCoroutineScope,
    private val applicationFactory: ApplicationFactory,
    private val determineDecisionService: DetermineDecisionService,
    private val tickerFlowFactory: TickerFlowFactory,
) {
    private var job: Job? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    fun start() {
        // Without an Android context, start returns without touching the current job.
        val context = (androidContextContainer.getAndroidContext() as? AndroidContextContainer.Response.ContextAvailable)?.context ?: return
        // Cancelling before relaunching keeps a second start from running two tickers side by
        // side.
        job?.cancel()
        job = backgroundScope.launch {
            // onStart emits true because collection begins without any foreground event, so the
            // ticker runs from the start. A later false swaps the ticker for emptyFlow, and a
            // later true starts a fresh ticker.
            applicationFactory.foregroundChanges(context).onStart { emit(true) }
                .flatMapLatest { foreground -> if (foreground) tickerFlowFactory.create(PERIOD_IN_MILLISECONDS) else emptyFlow() }
                .collect { determineDecisionService.determineDecision() }
        }
    }

    fun stop() {
        job?.cancel()
    }

    private companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, which is half an hour; the L suffix makes the constant a
         * Long.
         */
        const val PERIOD_IN_MILLISECONDS = 30 * 60 * 1000L
    }
}
