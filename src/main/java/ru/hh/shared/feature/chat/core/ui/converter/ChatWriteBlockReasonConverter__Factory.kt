/*
 * Toothpick factory for ChatWriteBlockReasonConverter. It takes the converter's only dependency,
 * ResourceSource, from the scope passed in. All five annotation flags are false, so a new
 * converter is built per request.
 */
package ru.hh.shared.feature.chat.core.ui.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ChatWriteBlockReasonConverter__Factory : Factory<ChatWriteBlockReasonConverter> {
    /**
     * Fails unless the scope chain has a ResourceSource binding; the converter turns block reasons
     * into text through it.
     */
    override fun createInstance(scope: Scope): ChatWriteBlockReasonConverter =
        ChatWriteBlockReasonConverter(getTargetScope(scope).getInstance(ResourceSource::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
