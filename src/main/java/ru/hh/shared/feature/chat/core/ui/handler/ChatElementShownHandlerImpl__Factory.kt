/*
 * Builds ChatElementShownHandlerImpl for the Toothpick container. createInstance resolves the
 * three constructor dependencies from the supplied scope and passes them to the constructor in its
 * parameter order. Every annotation query returns false, so Toothpick neither binds the instance
 * to a particular scope nor caches it as a singleton.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import ru.hh.shared.core.chat.chat_screen.analytics.ChatLinkPreviewAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatQuickReplyAnalytics
import ru.hh.shared.core.chat.chat_screen.di.outer.AnalyticsSource
import toothpick.Factory
import toothpick.Scope

internal class ChatElementShownHandlerImpl__Factory : Factory<ChatElementShownHandlerImpl> {
    override fun createInstance(scope: Scope): ChatElementShownHandlerImpl {
        /* ktlint-disable max-line-length */
        val scope = getTargetScope(scope)
        // The lookups and the argument list must follow the constructor's parameter order. Adding,
        // removing or reordering a constructor parameter needs the same change here.
        val analyticsSource: AnalyticsSource = scope.getInstance(AnalyticsSource::class.java) as AnalyticsSource
        val chatLinkPreviewAnalytics: ChatLinkPreviewAnalytics = scope.getInstance(ChatLinkPreviewAnalytics::class.java) as ChatLinkPreviewAnalytics
        val chatQuickReplyAnalytics: ChatQuickReplyAnalytics = scope.getInstance(ChatQuickReplyAnalytics::class.java) as ChatQuickReplyAnalytics
        return ChatElementShownHandlerImpl(analyticsSource, chatLinkPreviewAnalytics, chatQuickReplyAnalytics)
        /* ktlint-enable max-line-length */
    }

    /**
     * The caller's scope is returned unchanged, so dependencies are looked up wherever the handler
     * is requested.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): kotlin.Boolean = false

    /**
     * With no singleton flag, Toothpick builds a new handler for each injection instead of sharing
     * one.
     */
    override fun hasSingletonAnnotation(): kotlin.Boolean = false

    override fun hasProvidesSingletonAnnotation(): kotlin.Boolean = false

    override fun hasReleasableAnnotation(): kotlin.Boolean = false

    override fun hasProvidesReleasableAnnotation(): kotlin.Boolean = false
}
