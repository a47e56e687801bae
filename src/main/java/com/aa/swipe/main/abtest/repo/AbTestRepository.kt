package com.aa.swipe.main.abtest.repo

import abtest.di.AbTestServiceModule
import com.aa.swipe.network.domains.dalromex.model.ABTestResponseItem
import network.NetworkClient

/** Fetches the user's A/B test variants; null when the backend could not be asked. */
class AbTestRepository(private val networkClient: NetworkClient) {
    suspend fun fetchDalroMex(): List<ABTestResponseItem>? =
        AbTestServiceModule.getAbTestService(networkClient).fetchDalroMex().takeIf { it.isSuccessful }?.data
}
