/*
 * Lets Toothpick build the converter with its one dependency, a ResourceSource fetched from the
 * target scope, which is the requesting scope itself. All annotation flags are false, so every
 * call creates a new converter and nothing is cached.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ApplicantChatExternalActionResultConverter__Factory : Factory<ApplicantChatExternalActionResultConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): ApplicantChatExternalActionResultConverter =
        ApplicantChatExternalActionResultConverter(getTargetScope(scope).getInstance(ResourceSource::class.java))
}
