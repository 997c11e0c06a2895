/*
 * Defines what the chat screen accepts: a request to enable notifications, or a wrapper carrying a
 * chat action, quick-reply wish or download-file wish.
 */
package app.chat.state

import app.chat.event.ChatAction
import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature

/**
 * Because the interface is sealed, a when over ChatWish can cover every case without an else
 * branch.
 */
sealed interface ChatWish {
    data object EnableNotifications : ChatWish

    class FeatureWishHolder(
        val featureWish: ChatAction,
    ) : ChatWish

    class QuickReplyWish(
        val featureWish: ChatQuickReplyFeature.Wish,
    ) : ChatWish

    class DownloadFileWish(
        val featureWish: ChatDownloadFileFeature.Wish,
    ) : ChatWish
}
