/*
 * Supplies Toothpick with ProfileStatisticUiConverter, built around the
 * ResumeStatisticsViewUiModelConverter that the requesting scope resolves; all five flags are
 * false, so Toothpick keeps no single shared instance of it.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.ResumeStatisticsViewUiModelConverter
import toothpick.Factory
import toothpick.Scope

class ProfileStatisticUiConverter__Factory : Factory<ProfileStatisticUiConverter> {
    /**
     * Returning the scope as given keeps creation in the scope the converter was asked from.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ProfileStatisticUiConverter {
        val targetScope = getTargetScope(scope)
        return ProfileStatisticUiConverter(
            targetScope.getInstance(ResumeStatisticsViewUiModelConverter::class.java),
        )
    }
}
