/*
 * Toothpick factory for ResumeListUiConverter, whose inputs include this package's two other
 * converters. Asking for it makes the scope build GartaTraConverter and
 * ResumeListDalleNorConverter first, through their own factories unless the scope binds them
 * otherwise. None of the three factories caches, so each request gets a fresh converter.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.model.mapping

import app.device.DeviceInfo
import resumedeps.CompanyReviewsSource
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.BrileVoTypeUiConverter
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.ResumeStatisticsViewUiModelConverter
import ru.hh.applicant.feature.resume.list.old.custom_view.resume_header.model.mapping.ResumeHeaderViewDataConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ResumeListUiConverter__Factory : Factory<ResumeListUiConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeListUiConverter {
        val targetScope = getTargetScope(scope)
        // Nine dependencies are passed by position in the constructor's order. ResourceSource is
        // also requested by ResumeListDalleNorConverter's factory, so both converters get whatever
        // the scope holds for it.
        return ResumeListUiConverter(
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(DeviceInfo::class.java),
            targetScope.getInstance(BrileVoTypeUiConverter::class.java),
            targetScope.getInstance(ResumeHeaderViewDataConverter::class.java),
            targetScope.getInstance(ResumeStatisticsViewUiModelConverter::class.java),
            targetScope.getInstance(GartaTraConverter::class.java),
            targetScope.getInstance(CompanyReviewsSource::class.java),
            targetScope.getInstance(ResumeListDalleNorConverter::class.java),
            targetScope.getInstance(ResumeListAnalytics::class.java),
        )
    }
}
