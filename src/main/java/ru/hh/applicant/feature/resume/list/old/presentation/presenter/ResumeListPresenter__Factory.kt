/*
 * Toothpick factory for the old list's presenter. The fragment asks for it through
 * ResumeListOldFacade's scope when Moxy needs a presenter. createInstance resolves twenty-seven
 * dependencies in the requesting scope and passes them to the constructor by position.
 * ResumeListInteractor, ResumeListRouter and ResumeListUiConverter come from their own factories
 * in this feature unless the scope binds them otherwise, so one presenter request also builds a
 * new interactor, router and converter. Nothing is cached here; Moxy holds the presenter it
 * receives, so this runs again only when Moxy needs a new one.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.presenter

import country.CountryDataInteractor
import resumedeps.CompanyReviewsSource
import resumelist.AuthSource
import resumelist.ProfileDataFormatter
import resumelist.ProfilePublishProvider
import resumelist.ResumeRouterSource
import resumelist.ResumeSource
import resumelist.UserNameSource
import resumeservicesapi.SkillsVerificationsDeps
import resumeservicesapi.TordeZoDeps
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.feature.resume.core.analytics.AldaLixVerificationAnalytics
import ru.hh.applicant.feature.resume.core.analytics.MergeResumesAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeStatisticsAnalytics
import ru.hh.applicant.feature.resume.core.logic.navigation.ResumeAuditNavigationResolver
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseUiSettings
import ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit.ResumeAuditDialogAnalytics
import ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit.ResumeAuditDialogUiConverter
import ru.hh.applicant.feature.resume.list.old.domain.interactor.ResumeListInteractor
import ru.hh.applicant.feature.resume.list.old.presentation.model.mapping.ResumeListUiConverter
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.converters.SnackErrorMessageConverter
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick locates a factory by the target class's name plus "__Factory", so renaming either
 * class breaks the lookup.
 */
internal class ResumeListPresenter__Factory : Factory<ResumeListPresenter> {
    /**
     * The presenter and all its dependencies resolve in the scope that asked, which for this
     * screen is the one the fragment takes from ResumeListOldFacade.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeListPresenter {
        val targetScope = getTargetScope(scope)
        // The list must follow the constructor's parameter order, and a parameter added to the
        // constructor needs a line here. TordeZoDeps is imported from resumeservicesapi in this
        // file, while the interactor's factory imports a TordeZoDeps from resumelist.
        return ResumeListPresenter(
            targetScope.getInstance(ResumeListAnalytics::class.java),
            targetScope.getInstance(ResumeStatisticsAnalytics::class.java),
            targetScope.getInstance(AldaLixVerificationAnalytics::class.java),
            targetScope.getInstance(AuthSource::class.java),
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(ResumeListInteractor::class.java),
            targetScope.getInstance(ResumeListRouter::class.java),
            targetScope.getInstance(ResumeRouterSource::class.java),
            targetScope.getInstance(ResumeSource::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ResumeListUiConverter::class.java),
            targetScope.getInstance(CountryDataInteractor::class.java),
            targetScope.getInstance(CountryCodeRepository::class.java),
            targetScope.getInstance(UserNameSource::class.java),
            targetScope.getInstance(EvaluationListStore::class.java),
            targetScope.getInstance(CompanyReviewsSource::class.java),
            targetScope.getInstance(AppThemeRepository::class.java),
            targetScope.getInstance(ResumeAuditNavigationResolver::class.java),
            targetScope.getInstance(SkillsVerificationsDeps::class.java),
            targetScope.getInstance(ResumeBaseUiSettings::class.java),
            targetScope.getInstance(ResumeAuditDialogUiConverter::class.java),
            targetScope.getInstance(ResumeAuditDialogAnalytics::class.java),
            targetScope.getInstance(MergeResumesAnalytics::class.java),
            targetScope.getInstance(SnackErrorMessageConverter::class.java),
            targetScope.getInstance(ProfileDataFormatter::class.java),
            targetScope.getInstance(TordeZoDeps::class.java),
            targetScope.getInstance(ProfilePublishProvider::class.java),
        )
    }
}
