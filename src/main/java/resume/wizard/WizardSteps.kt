/*
 * Works out which resume wizard steps still need work and whether a new resume is effectively
 * empty. Steps keep the fixed order of the step list, and a step is kept when it needs either
 * correction or completion.
 */
package resume.wizard

import resumeinfo.hasGender
import resumeinfo.hasPhoto
import resumestrings.R
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.logic.model.WizardStep
import ru.hh.applicant.feature.resume.core.logic.model.WizardStepCheckDeps
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

private val requiredSteps
  get() = listOf(
    WizardStep.PersonalInfo,
    WizardStep.Position,
    WizardStep.Experience,
    WizardStep.ExperienceItem,
    WizardStep.Education,
    WizardStep.EducationItem,
    WizardStep.KeySkills,
    WizardStep.Languages,
    WizardStep.AboutMe,
  )

fun FullResumeInfo.stepsToComplete(
  deps: WizardStepCheckDeps
) =
  requiredSteps.filter {
    it.requiredForCorrection(this) || it.requiredForCompletion(this, deps)
  }

fun FullResumeInfo.mandatoryItemIds(): List<String> {
  return progress.mandatory.map { it.id }
}

fun FullResumeInfo.isNewResumeEmpty(res: ResourceSource): Boolean {
  // A null photo result counts as having a photo.
  val hasPhotoAndGender = hasPhoto() != false && hasGender()
  val emptyStrings = listOf(res.getString(R.string.about_me_done), res.getString(R.string.hint_about_me))
  val emptyEducation = education.primary.isEmpty() && education.elementary.isEmpty()
  // The resume is empty only when the photo or gender is missing, about-me equals one of two
  // resource texts, and both education lists are empty.
  return !hasPhotoAndGender && aboutMe in emptyStrings && emptyEducation
}
