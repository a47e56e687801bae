package app.logging2

import logging.LoggerConfig

/**
 * Interface for providing logger configuration
 */
interface LoggerConfigProvider {
    /**
     * Get the current logger configuration
     * @return Logger configuration
     */
    fun getConfig(): LoggerConfig
}
