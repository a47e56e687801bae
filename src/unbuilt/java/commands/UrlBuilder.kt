/*
 * Gives both parameter-carrying request types the same URL building: encoded params and
 * multiParams are merged into one map and appended to baseUrl as a query.
 */
package commands

import util.UrlUtils

internal fun MultiParamRequest.buildUrl(): String {
    val queryParams = HashMap<String, String>()

    // An entry whose key or value encodes to null is skipped silently instead of failing the
    // build.
    params?.forEach { item ->
        val key = UrlUtils.encode(item.key) ?: return@forEach
        val value = UrlUtils.encode(item.value) ?: return@forEach
        queryParams[key] = value
    }

    // Runs after params, so a multiParams key that encodes to the same text as a params key
    // overwrites that value.
    multiParams?.forEach { item ->
        val key = UrlUtils.encode(item.key) ?: return@forEach
        val value = UrlUtils.encodeCollection(item.value) ?: return@forEach
        queryParams[key] = value
    }

    // When nothing is left after encoding, baseUrl comes back unchanged, with no trailing question
    // mark.
    return if (queryParams.isNotEmpty()) {
        "$baseUrl?${UrlUtils.buildQuery(queryParams)}"
    } else {
        baseUrl
    }
}

/**
 * Mirrors the MultiParamRequest version step for step, for requests without a session body.
 */
internal fun ParamsRequest.buildUrl(): String {
    val queryParams = HashMap<String, String>()

    params?.forEach { item ->
        val key = UrlUtils.encode(item.key) ?: return@forEach
        val value = UrlUtils.encode(item.value) ?: return@forEach
        queryParams[key] = value
    }

    multiParams?.forEach { item ->
        val key = UrlUtils.encode(item.key) ?: return@forEach
        val value = UrlUtils.encodeCollection(item.value) ?: return@forEach
        queryParams[key] = value
    }

    return if (queryParams.isNotEmpty()) {
        "$baseUrl?${UrlUtils.buildQuery(queryParams)}"
    } else {
        baseUrl
    }
}
