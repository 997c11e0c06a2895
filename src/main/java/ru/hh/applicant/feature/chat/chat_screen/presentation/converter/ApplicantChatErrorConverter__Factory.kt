/*
 * Toothpick factory for the error converter. It resolves the converter's single dependency from
 * the scope it receives and declares no scope, singleton or releasable annotations.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import applicantdeps.ApplicantChatDeps
import toothpick.Factory
import toothpick.Scope

class ApplicantChatErrorConverter__Factory : Factory<ApplicantChatErrorConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    /**
     * getTargetScope returns the given scope unchanged, so ApplicantChatDeps must be bound there
     * or in a parent scope for getInstance to find it.
     */
    override fun createInstance(scope: Scope): ApplicantChatErrorConverter =
        getTargetScope(scope).run {
            ApplicantChatErrorConverter(
                applicantChatDeps = getInstance(ApplicantChatDeps::class.java)
            )
        }
}
