/*
 * Declares one entry point per resume section editor. Each method receives the full resume
 * together with its ResumeConditions, so an implementation gets the data and its conditions
 * without fetching them. The editors return nothing to the caller.
 */
package resume.screen2

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.education.EducationItem
import ru.hh.applicant.core.model.resume.experience.ExperienceItem

/**
 * Interface for resume editing navigation
 */
interface ResumeNavigator {
    fun openAboutEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openSpecializationEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openPhotoEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openPersonalInfo(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openPositionEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openWorkSchedule(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    /**
     * Unlike the plain editors, this method and openExperienceWizard also take an isWizardScreen
     * flag chosen by the caller.
     */
    fun openWorkFormatWizard(resumeInfo: FullResumeInfo, conditions: ResumeConditions, isWizardScreen: Boolean)

    fun openSalaryEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    /**
     * Takes the single ExperienceItem to edit on top of the whole resume. openEducationEditor has
     * the same shape with an EducationItem.
     */
    fun openExperienceEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions, experience: ExperienceItem)

    fun openExperienceWizard(resumeInfo: FullResumeInfo, conditions: ResumeConditions, isWizardScreen: Boolean)

    fun openEducationEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions, education: EducationItem)

    fun openContactsEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openSkillsDeclaration(resume: FullResumeInfo, conditions: ResumeConditions)

    fun openCitizenshipEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openConditionsEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openDriverLicenseEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openLanguagesEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openKeySkills(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openEvriVo(resumeInfo: FullResumeInfo, conditions: ResumeConditions)
}
