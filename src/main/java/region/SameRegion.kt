package region

import java.net.URI

/**
 * Whether [url] lies on the region's host [regionHost] or one of its subdomains; a missing or
 * malformed url lies in no region.
 */
fun isSameRegion(regionHost: String, url: String?): Boolean {
    val host = url?.let { runCatching { URI.create(it).host }.getOrNull() } ?: return false
    return host.equals(regionHost, ignoreCase = true) || host.endsWith(".$regionHost", ignoreCase = true)
}
