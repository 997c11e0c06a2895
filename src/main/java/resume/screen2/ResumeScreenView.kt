/*
 * Combines the resume screen's link, event, navigation, routing, UI setting and profile-provider
 * contracts into one type. A single implementation therefore supplies everything the screen and
 * its sections depend on.
 */
package resume.screen2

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
import section.ResumeSectionView
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseUiSettings

/**
 * Declares no members of its own. An inherited member with the same signature in several parents
 * needs one compatible implementation in the implementing class.
 */
interface ResumeScreenView :
    LinkBuilder,
    ResumeEventSource,
    ResumeNavigator,
    ResumeRouter,
    ResumeBaseUiSettings,
    PermissionDeniedView,
    ResumeSectionView,
    ProfileHeaderProvider,
    ProfileExperienceProvider,
    ProfileEmployersProvider,
    CompanyReviewsSource,
    ProfileCredsProvider,
    SkillsVerificationsDeps,
    ProfileSkillsProvider,
    ProfileDataFormatter,
    ApplicantServicesDeps,
    ProfilePublishProvider,
    CareerDeps,
    resumedeps.ResumeProfileDependency
