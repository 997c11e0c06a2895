package proxy

/**
 * The proxy that network requests go through, when one is set.
 */
interface ProxyUrlProvider {
    fun getProxyUrl(): String?
}
