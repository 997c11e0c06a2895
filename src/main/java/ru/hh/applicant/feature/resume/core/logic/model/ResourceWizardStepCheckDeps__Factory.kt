/*
 * Toothpick factory: each createInstance builds a new ResourceWizardStepCheckDeps, the
 * resource-backed WizardStepCheckDeps, from the ResourceSource in the target scope. The factory is
 * internal, so it is visible only within its module, and every annotation flag is false.
 */
package ru.hh.applicant.feature.resume.core.logic.model

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class ResourceWizardStepCheckDeps__Factory : Factory<ResourceWizardStepCheckDeps> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResourceWizardStepCheckDeps {
        val targetScope = getTargetScope(scope)
        return ResourceWizardStepCheckDeps(
            targetScope.getInstance(ResourceSource::class.java),
        )
    }
}
