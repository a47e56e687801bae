package datasource

import app.selravio.PierToSelraVio

interface ConfigSource {

    /**
     * Suspends until the config is ready. Null when no consent data could be had.
     */
    suspend fun getConfig(): PierToSelraVio?

}
