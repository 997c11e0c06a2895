/*
 * Toothpick factory for ChatOperationsConverter, which takes no dependencies. All annotation flags
 * are false, so the converter is bound to no scope and is not kept as a singleton.
 */
package ru.hh.shared.feature.chat.core.ui.converter

import toothpick.Factory
import toothpick.Scope

class ChatOperationsConverter__Factory : Factory<ChatOperationsConverter> {
    /**
     * The constructor has no parameters, so the scope is not consulted.
     */
    override fun createInstance(scope: Scope): ChatOperationsConverter =
        ChatOperationsConverter()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
