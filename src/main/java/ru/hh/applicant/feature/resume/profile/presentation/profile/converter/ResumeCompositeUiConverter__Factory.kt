/*
 * Builds ResumeCompositeUiConverter for Toothpick from nineteen dependencies, all resolved from
 * the same scope: eighteen section converters and ResourceSource. Dependencies that have factories
 * of their own, such as AdditionalInfoConverter, BrileVoUiConverter and EmptySectionsUiConverter,
 * are built in turn when requested. Creating this converter therefore builds its whole tree of
 * section converters. StateConverter's factory requests this type, so one is built for each
 * StateConverter.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter

import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.AdditionalInfoConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.EmptySectionsUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.EvaluationEmployersListUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.BrileVoUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.PositionUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ProfileHeaderUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ProfileStatisticUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeCredsUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeEducationUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeHintUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeUpdateDateUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeViewedUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeVisibilityStatusUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.SkillsSectionUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.StatisticPersonalInfoConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.UserStatusUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.VerifyPhoneBannerConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.WorkExperienceUiConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

/**
 * Every has-annotation method returns false, so Toothpick neither caches this converter nor ties
 * it to a scope. Each request gets a new instance built from the scope's current bindings.
 */
internal class ResumeCompositeUiConverter__Factory : Factory<ResumeCompositeUiConverter> {
    /**
     * Returns the scope it is given, so dependencies are looked up where the request was made,
     * with that scope's parents behind it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeCompositeUiConverter {
        val targetScope = getTargetScope(scope)
        // The arguments are passed by position, so their order must follow the constructor's
        // parameters. ResourceSource comes eighteenth, between VerifyPhoneBannerConverter and
        // ProfileStatisticUiConverter. If the scope cannot supply any one of them, getInstance
        // throws and nothing is built.
        return ResumeCompositeUiConverter(
            targetScope.getInstance(ResumeVisibilityStatusUiConverter::class.java),
            targetScope.getInstance(UserStatusUiConverter::class.java),
            targetScope.getInstance(SkillsSectionUiConverter::class.java),
            targetScope.getInstance(AdditionalInfoConverter::class.java),
            targetScope.getInstance(PositionUiConverter::class.java),
            targetScope.getInstance(ResumeHintUiConverter::class.java),
            targetScope.getInstance(ResumeUpdateDateUiConverter::class.java),
            targetScope.getInstance(WorkExperienceUiConverter::class.java),
            targetScope.getInstance(ResumeEducationUiConverter::class.java),
            targetScope.getInstance(StatisticPersonalInfoConverter::class.java),
            targetScope.getInstance(ResumeViewedUiConverter::class.java),
            targetScope.getInstance(ResumeCredsUiConverter::class.java),
            targetScope.getInstance(EvaluationEmployersListUiConverter::class.java),
            targetScope.getInstance(BrileVoUiConverter::class.java),
            targetScope.getInstance(ProfileHeaderUiConverter::class.java),
            targetScope.getInstance(EmptySectionsUiConverter::class.java),
            targetScope.getInstance(VerifyPhoneBannerConverter::class.java),
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(ProfileStatisticUiConverter::class.java),
        )
    }
}
