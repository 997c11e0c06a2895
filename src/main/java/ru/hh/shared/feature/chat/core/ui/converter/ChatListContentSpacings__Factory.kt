/*
 * Toothpick factory for ChatListContentSpacings, which takes no dependencies. It reports no scope,
 * singleton or releasable annotation and resolves in the scope it is handed.
 */
package ru.hh.shared.feature.chat.core.ui.converter

import toothpick.Factory
import toothpick.Scope

class ChatListContentSpacings__Factory : Factory<ChatListContentSpacings> {
    /**
     * The instance only holds fixed dimension resource ids, so a new one per request is equivalent
     * to any other.
     */
    override fun createInstance(scope: Scope): ChatListContentSpacings =
        ChatListContentSpacings()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
