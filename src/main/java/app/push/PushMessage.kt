/*
 * Carries a push message's metadata, its string data map, optional raw bytes and an optional
 * notification.
 */
package app.push

class PushMessage(
    val messageId: String?,
    val priority: Int,
    val ttl: Int,
    val from: String,
    val collapseKey: String?,
    val data: Map<String, String>,
    val rawData: ByteArray?,
    val notification: Notification?,
)
