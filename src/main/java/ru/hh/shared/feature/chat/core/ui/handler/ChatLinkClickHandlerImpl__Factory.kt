/*
 * Builds ChatLinkClickHandlerImpl for the Toothpick container. createInstance resolves the
 * aggregator, analytics source, link analytics and router from the supplied scope and passes them
 * to the constructor in its parameter order. All annotation queries return false, so the handler
 * is neither tied to a specific scope nor kept as a singleton.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import ru.hh.shared.core.chat.chat_screen.analytics.ChatLinkAnalytics
import ru.hh.shared.core.chat.chat_screen.di.outer.AnalyticsSource
import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import toothpick.Factory
import toothpick.Scope

internal class ChatLinkClickHandlerImpl__Factory : Factory<ChatLinkClickHandlerImpl> {
    override fun createInstance(scope: Scope): ChatLinkClickHandlerImpl {
        /* ktlint-disable max-line-length */
        val scope = getTargetScope(scope)
        // These four lookups must match the constructor's parameter list. A dependency added to
        // the handler without a lookup here breaks construction.
        val chatAggregator: ChatAggregator = scope.getInstance(ChatAggregator::class.java) as ChatAggregator
        val analyticsSource: AnalyticsSource = scope.getInstance(AnalyticsSource::class.java) as AnalyticsSource
        val chatLinkAnalytics: ChatLinkAnalytics = scope.getInstance(ChatLinkAnalytics::class.java) as ChatLinkAnalytics
        val routerSource: RouterSource = scope.getInstance(RouterSource::class.java) as RouterSource
        return ChatLinkClickHandlerImpl(chatAggregator, analyticsSource, chatLinkAnalytics, routerSource)
        /* ktlint-enable max-line-length */
    }

    /**
     * The supplied scope is used as is, so each dependency comes from the scope that requested the
     * handler.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): kotlin.Boolean = false

    /**
     * Because this is false, every injection gets a fresh handler, and each one has its own lazily
     * resolved analytics object.
     */
    override fun hasSingletonAnnotation(): kotlin.Boolean = false

    override fun hasProvidesSingletonAnnotation(): kotlin.Boolean = false

    override fun hasReleasableAnnotation(): kotlin.Boolean = false

    override fun hasProvidesReleasableAnnotation(): kotlin.Boolean = false
}
