package app.fenvavex.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This object provides information pertaining to the source of the bid request.
 */
@Serializable
@SerialName("com.adsbynimbus.fenvavex.request.Source")
public class Source(
    public val ext: Map<String, String> = mutableMapOf()
)
