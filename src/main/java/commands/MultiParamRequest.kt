/*
 * Request with a session body plus optional single- and multi-valued query parameters, both null
 * by default.
 */
package commands

import okhttp3.RequestBody

interface MultiParamRequest : Request {
    val session: RequestBody
    val params: Map<String, String>?
        get() = null
    val multiParams: Map<String, Collection<String>>?
        get() = null
}
