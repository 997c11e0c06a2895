/*
 * Carries the optional display fields of a push notification, along with its click action and
 * click action type.
 */
package app.push

import android.net.Uri
import com.vk.push.common.messaging.ClickActionType

data class Notification(
    val title: String?,
    val body: String?,
    val channelId: String?,
    val imageUrl: Uri?,
    val color: String?,
    val icon: String?,
    val clickAction: String?,
    val clickActionType: ClickActionType?
)
