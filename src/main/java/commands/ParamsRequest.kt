/*
 * Request with optional single- and multi-valued query parameters, both null by default.
 */
package commands

interface ParamsRequest : Request {
    val params: Map<String, String>?
        get() = null
    val multiParams: Map<String, Collection<String>>?
        get() = null
}
