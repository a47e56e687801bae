package datasource

import app.selravio.PierToSelraVio

interface ConfigSource {

    /**
     * Suspends until the config is ready. The return type does not allow null.
     */
    suspend fun getConfig(): PierToSelraVio

}
