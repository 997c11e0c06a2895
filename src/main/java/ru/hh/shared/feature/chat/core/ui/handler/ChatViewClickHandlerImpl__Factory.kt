/*
 * Creates ChatViewClickHandlerImpl for Toothpick by resolving each of its thirteen constructor
 * dependencies from the scope it is asked to inject from. getTargetScope returns that scope
 * unchanged, and createInstance resolves every dependency through it. Every listed type, including
 * ChatLinkClickHandler and ChatOpenUrlHandler, must therefore be bound in that scope or one of its
 * parents.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import chat.screen.api.TelriVo
import chat.screen.api.ChatNavigator
import chat.screen.api.ChatStatus
import ru.hh.shared.core.chat.chat_screen.analytics.ChatQuickReplyAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatUnsafeLinkAnalytics
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.data_source.system_info.clipboard.ClipboardService
import ru.hh.shared.core.platform_services.common.app_link.AppLinkSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import toothpick.Factory
import toothpick.Scope

internal class ChatViewClickHandlerImpl__Factory : Factory<ChatViewClickHandlerImpl> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Arguments are passed by position, so their order must match the ChatViewClickHandlerImpl
     * constructor's parameter order exactly.
     */
    override fun createInstance(scope: Scope): ChatViewClickHandlerImpl {
        val targetScope = getTargetScope(scope)
        return ChatViewClickHandlerImpl(
            targetScope.getInstance(ChatAggregator::class.java),
            targetScope.getInstance(ChatParams::class.java),
            targetScope.getInstance(ChatNavigator::class.java),
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(AppLinkSource::class.java),
            targetScope.getInstance(TelriVo::class.java),
            targetScope.getInstance(ChatStatus::class.java),
            targetScope.getInstance(ChatCommonUiEventProcessor::class.java),
            targetScope.getInstance(ChatOpenUrlHandler::class.java),
            targetScope.getInstance(ChatUnsafeLinkAnalytics::class.java),
            targetScope.getInstance(ChatQuickReplyAnalytics::class.java),
            targetScope.getInstance(ClipboardService::class.java),
            targetScope.getInstance(ChatLinkClickHandler::class.java)
        )
    }

    /**
     * All five annotation flags return false, so Toothpick treats the class as unscoped and not
     * singleton. It builds a new ChatViewClickHandlerImpl for each request instead of caching one.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
