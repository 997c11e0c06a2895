/*
 * Toothpick factory that builds the empty-chat converter in the scope it is handed. It reports no
 * scope, singleton or releasable annotations.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantChatEmptyChatConverter__Factory : Factory<ApplicantChatEmptyChatConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    /**
     * Nothing is read from the scope because the converter's constructor takes no parameters.
     */
    override fun createInstance(scope: Scope): ApplicantChatEmptyChatConverter =
        ApplicantChatEmptyChatConverter()
}
