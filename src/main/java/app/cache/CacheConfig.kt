/*
 * Holds cache size and write-expiry limits, using -1 to mean each limit is unset.
 */
package app.cache

public class CacheConfig(
    public val maxSize: Long = -1L,
    public val expireAfterWriteInMills: Long = -1L,
) {
    public val isExpirationSet: Boolean = expireAfterWriteInMills != -1L
    public val isMaxSizeSet: Boolean = maxSize != -1L

    public companion object {
    }
}
