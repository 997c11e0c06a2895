/*
 * Toothpick factory for the loading converter. It pulls both constructor dependencies, the chat
 * parameters and the navigation bar converter, from the scope it receives, and it reports no
 * scope, singleton or releasable annotations.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatLoadingNavigationBarConverter
import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.Factory
import toothpick.Scope

class ApplicantChatLoadingConverter__Factory : Factory<ApplicantChatLoadingConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    /**
     * Both lookups run against the scope passed in, because getTargetScope returns it unchanged.
     * Each type must therefore be resolvable there or in a parent scope.
     */
    override fun createInstance(scope: Scope): ApplicantChatLoadingConverter =
        getTargetScope(scope).run {
            ApplicantChatLoadingConverter(
                chatParams = getInstance(ChatParams::class.java),
                chatLoadingNavigationBarConverter = getInstance(ChatLoadingNavigationBarConverter::class.java)
            )
        }
}
