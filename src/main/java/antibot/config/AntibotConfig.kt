/*
 * Immutable settings: target and global-id URLs, customer id, and retry, per-cert package and
 * keep-alive limits.
 */
package antibot.config

data class AntibotConfig(
    val targetURL: String,
    val globalIdURL: String,
    val customerId: String,
    val urlRetriesCount: Int,
    val maxPackagesPerCertCount: Int,
    val keepAliveTimeoutInSeconds: Int,
)
