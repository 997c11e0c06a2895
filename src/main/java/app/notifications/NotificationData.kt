/*
 * Compose-immutable notification model with text, a shown flag, and separate URLs for marking it
 * read, deleting it and following its link.
 */
package app.notifications

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix_integration.text.LinkMode

@Immutable
data class NotificationData(
    val id: String,
    val message: String,
    val title: String?,
    val isShowed: Boolean,
    val markAsReadUrl: String,
    val deleteUrl: String,
    val linkUrl: String,
    val linkMode: LinkMode,
)
