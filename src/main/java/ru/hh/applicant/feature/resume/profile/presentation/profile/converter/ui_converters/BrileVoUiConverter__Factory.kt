/*
 * Builds BrileVoUiConverter for Toothpick with the BrileVoTypeUiConverter that the given scope
 * provides.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.BrileVoTypeUiConverter
import toothpick.Factory
import toothpick.Scope

internal class BrileVoUiConverter__Factory : Factory<BrileVoUiConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): BrileVoUiConverter {
        val targetScope = getTargetScope(scope)
        // The factory reports no scope or singleton annotation, so this converter is unscoped.
        // Whether the BrileVoTypeUiConverter it receives is shared depends on that type's own
        // binding.
        return BrileVoUiConverter(
            targetScope.getInstance(BrileVoTypeUiConverter::class.java),
        )
    }
}
