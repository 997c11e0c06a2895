package resume.screen2

import profile.ApplicantServicesDeps
import profile.CareerDeps
import profile.CompanyReviewsSource
import profile.ProfileCredsProvider
import profile.ProfileDataFormatter
import profile.ProfileEmployersProvider
import profile.ProfileExperienceProvider
import profile.ProfileHeaderProvider
import profile.ProfilePublishProvider
import profile.ProfileSkillsProvider
import profile.SkillsVerificationsDeps
import section.ResumeSectionView
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseUiSettings

/**
 * An implementation must provide every member of all listed interfaces; members declared
 * identically in several of them need one shared override.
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
    CareerDeps
