/*
 * Builds AuthButtonsToUiModelConverter for Toothpick, using the ResourceSource that the asked
 * scope supplies.
 */
package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class AuthButtonsToUiModelConverter__Factory : Factory<AuthButtonsToUiModelConverter> {
    /**
     * No annotation flag is set, so each lookup that no binding serves makes a new converter.
     */
    override fun createInstance(scope: Scope): AuthButtonsToUiModelConverter {
        val targetScope = getTargetScope(scope)
        return AuthButtonsToUiModelConverter(
            targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
