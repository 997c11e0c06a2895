/*
 * Exposes one ResumeScreenView object to Toothpick under each narrower interface that the resume
 * profile code injects, such as navigation, routing, link building, event sources and the profile
 * section providers. Every binding except EvaluationEmployersListInteractor uses toInstance with
 * that same object, so each injection of these types resolves to the screen object itself. The
 * module must be installed in a scope before classes needing these interfaces are injected from
 * it.
 */
package resume.profile.di

import deps.ApplicantServicesDeps
import resumelist.CareerDeps
import resumedeps.CompanyReviewsSource
import resume.profile.deps.ProfileCredsProvider
import resumelist.ProfileDataFormatter
import resume.profile.deps.ProfileEmployersProvider
import resume.profile.deps.ProfileExperienceProvider
import resume.profile.deps.ProfileHeaderProvider
import resumelist.ProfilePublishProvider
import profile.ProfileSkillsProvider
import resumeservicesapi.SkillsVerificationsDeps
import resume.screen2.LinkBuilder
import resume.screen2.PermissionDeniedView
import resume.screen2.ResumeEventSource
import resume.screen2.ResumeNavigator
import resume.screen2.ResumeRouter
import resume.screen2.ResumeScreenView
import ru.hh.applicant.feature.resume.core.profile.base_ui.EvaluationEmployersListInteractor
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseUiSettings
import toothpick.config.Module

/**
 * Passing deps to toInstance for every interface below compiles only because ResumeScreenView is a
 * subtype of each of them, so the type checker keeps these bindings consistent.
 */
class ResumeProfileDepsModule(deps: ResumeScreenView) : Module() {

    init {
        bind(LinkBuilder::class.java).toInstance(deps)
        bind(ResumeNavigator::class.java).toInstance(deps)
        bind(ResumeRouter::class.java).toInstance(deps)
        bind(PermissionDeniedView::class.java).toInstance(deps)
        bind(ResumeEventSource::class.java).toInstance(deps)

        bind(ProfileHeaderProvider::class.java).toInstance(deps)
        bind(ProfileExperienceProvider::class.java).toInstance(deps)
        bind(ProfileEmployersProvider::class.java)
            .toInstance(deps)
        // EvaluationEmployersListInteractor, bound just after this, is the only type in this
        // module that Toothpick constructs itself; with no singleton() call, each injection gets a
        // fresh instance unless the class carries a scope annotation.
        bind(CompanyReviewsSource::class.java)
            .toInstance(deps)
        // Bound to its own class, without an instance
        bind(EvaluationEmployersListInteractor::class.java)

        bind(SkillsVerificationsDeps::class.java)
            .toInstance(deps)
        bind(ResumeBaseUiSettings::class.java)
            .toInstance(deps)

        bind(ProfileCredsProvider::class.java)
            .toInstance(deps)

        bind(ProfileSkillsProvider::class.java)
            .toInstance(deps)

        bind(ProfileDataFormatter::class.java)
            .toInstance(deps)
        bind(ApplicantServicesDeps::class.java)
            .toInstance(deps)
        bind(CareerDeps::class.java)
            .toInstance(deps)
        bind(ProfilePublishProvider::class.java)
            .toInstance(deps)
    }
}
