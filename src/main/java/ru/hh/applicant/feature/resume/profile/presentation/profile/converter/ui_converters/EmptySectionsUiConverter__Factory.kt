/*
 * Builds EmptySectionsUiConverter for Toothpick from the ResourceSource and WizardStepCheckDeps
 * found in the scope it is given.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import ru.hh.applicant.feature.resume.core.logic.model.WizardStepCheckDeps
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class EmptySectionsUiConverter__Factory : Factory<EmptySectionsUiConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): EmptySectionsUiConverter {
        val targetScope = getTargetScope(scope)
        // Both dependencies come from that scope and are passed in the constructor's order,
        // ResourceSource first. WizardStepCheckDeps must be resolvable from that scope or a
        // parent, or getInstance throws and no converter is made.
        return EmptySectionsUiConverter(
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(WizardStepCheckDeps::class.java),
        )
    }
}
