/*
 * Builds an EmployerBadgeBottomSheetConverter for Toothpick, taking the ResourceSource it needs
 * from the scope it is asked in. Every has...Annotation check answers false, so this factory
 * declares no singleton, scope or releasable binding.
 */
package ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.model

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class EmployerBadgeBottomSheetConverter__Factory : Factory<EmployerBadgeBottomSheetConverter> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    /**
     * Each call makes a new converter.
     */
    override fun createInstance(scope: Scope): EmployerBadgeBottomSheetConverter =
        EmployerBadgeBottomSheetConverter(getTargetScope(scope).getInstance(ResourceSource::class.java))
}
