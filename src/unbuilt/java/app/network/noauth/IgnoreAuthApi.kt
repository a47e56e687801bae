package app.network.noauth

import Oj.w_2
import Qj.f_2
import Qj.k_2
import Qj.y_2

/**
 * Requests a URL with the X-Ignore-Auth header set.
 */
interface IgnoreAuthApi {
    /**
     * Every call sends X-Ignore-Auth: true, and callers cannot turn that header off.
     */
    @f_2
    @k_2("X-Ignore-Auth: true")
    suspend fun fetch(
        @y_2 url: String,
    ): w_2<Void>
}
