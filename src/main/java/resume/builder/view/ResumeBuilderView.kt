package resume.builder.view

import resumelist.ProfileDataFormatter
import profile.ProfileSkillsProvider
import ru.hh.applicant.feature.resume.core.logic.di.SkillsVerificationsDeps
import section.ResumeSectionView

/**
 * Combines every capability the resume builder needs from its screen; it declares no members of
 * its own.
 */
interface ResumeBuilderView :
  ResumeNavigationView,
  ProfessionalRolesProvider,
  CurrentAreaProvider,
  LanguageLevelProvider,
  SalaryFormatter,
  ResumeSectionView,
  CompanyCitizenshipView,
  PortfolioView,
  ProfileSkillsProvider,
  ProfileDataFormatter,
  SearchResultsView,
  SkillsVerificationsDeps,
  ResumeDataListener,
  DalleNorView,
  ResumeSaver,
  Refreshable
 {
  /**
   * Returns the number of the applicant's resumes.
   */
  fun getResumesCount(): Int

  /**
   * Tells the app that a resume changed.
   */
  fun onResumeChanged()
}
