/*
 * Builds StateConverter for Toothpick from the ErrorUiConverter and ResumeCompositeUiConverter the
 * given scope provides. Unless the scope binds those types otherwise, each build also creates new
 * copies of both converters and of the section converters beneath them.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter

import toothpick.Factory
import toothpick.Scope

internal class StateConverter__Factory : Factory<StateConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): StateConverter {
        val targetScope = getTargetScope(scope)
        return StateConverter(
            targetScope.getInstance(ErrorUiConverter::class.java),
            targetScope.getInstance(ResumeCompositeUiConverter::class.java),
        )
    }
}
