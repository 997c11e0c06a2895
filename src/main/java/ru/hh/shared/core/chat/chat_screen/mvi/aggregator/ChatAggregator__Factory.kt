/*
 * Toothpick factory that builds a ChatAggregator from six dependencies: the core chat feature, the
 * download-file, link-preview, quick-reply and notification features, and a link parser. Each one
 * is looked up by class in the scope returned from getTargetScope, which is the very scope passed
 * in. The results are then handed to the constructor.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.aggregator

import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.ChatFeature
import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature
import ru.hh.shared.core.chat.chat_screen.mvi.link_preview.ChatLinkPreviewFeature
import ru.hh.shared.core.chat.chat_screen.mvi.notifications.ChatNotificationsFeature
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature
import ru.hh.shared.core.chat.chat_screen.utils.ChatLinkParser
import toothpick.Factory
import toothpick.Scope

class ChatAggregator__Factory : Factory<ChatAggregator> {
    override fun createInstance(scope: Scope): ChatAggregator {
        val targetScope = getTargetScope(scope)
        val feature = targetScope.getInstance(ChatFeature::class.java)
        val downloadFileFeature = targetScope.getInstance(ChatDownloadFileFeature::class.java)
        val linkPreviewFeature = targetScope.getInstance(ChatLinkPreviewFeature::class.java)
        val quickReplyFeature = targetScope.getInstance(ChatQuickReplyFeature::class.java)
        val notificationsFeature = targetScope.getInstance(ChatNotificationsFeature::class.java)
        val linkParser = targetScope.getInstance(ChatLinkParser::class.java)

        // Arguments are positional, so this list must follow the constructor's parameter order.
        return ChatAggregator(
            feature,
            downloadFileFeature,
            linkPreviewFeature,
            quickReplyFeature,
            notificationsFeature,
            linkParser
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All annotation flags report false, so this factory tells Toothpick the binding is neither
     * scoped, singleton nor releasable.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
