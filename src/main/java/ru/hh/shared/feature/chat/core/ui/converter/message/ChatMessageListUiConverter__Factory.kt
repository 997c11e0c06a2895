/*
 * Toothpick factory for ChatMessageListUiConverter, which has no dependencies. It resolves in the
 * given scope and reports no scope, singleton or releasable annotation.
 */
package ru.hh.shared.feature.chat.core.ui.converter.message

import toothpick.Factory
import toothpick.Scope

class ChatMessageListUiConverter__Factory : Factory<ChatMessageListUiConverter> {
    /**
     * Built with the no-argument constructor; the scope is never read.
     */
    override fun createInstance(scope: Scope): ChatMessageListUiConverter =
        ChatMessageListUiConverter()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
