package ru.hh.applicant.feature.resume.core.logic.model

import ru.hh.applicant.core.model.resume.FullResumeInfo

/**
 * A step of the resume wizard, by the section of the resume it fills. A step is due for correction when the moderator
 * blocked the resume with a note on its section ([noteId]), and for completion while its section is empty.
 */
sealed class WizardStep(private val noteId: String) {

    fun requiredForCorrection(resume: FullResumeInfo): Boolean =
        resume.blocked && resume.moderationNote.any { it.id == noteId }

    abstract fun requiredForCompletion(resume: FullResumeInfo, deps: WizardStepCheckDeps): Boolean

    object PersonalInfo : WizardStep("personal_info") {
        override fun requiredForCompletion(resume: FullResumeInfo, deps: WizardStepCheckDeps) =
            resume.personalInfo.firstName.isBlank() || resume.personalInfo.lastName.isBlank()
    }

    object Position : WizardStep("title") {
        override fun requiredForCompletion(resume: FullResumeInfo, deps: WizardStepCheckDeps) = resume.positionInfo.title.isBlank()
    }

    /** Whether the applicant has worked at all is not told yet. */
    object Experience : WizardStep("experience") {
        override fun requiredForCompletion(resume: FullResumeInfo, deps: WizardStepCheckDeps) =
            resume.experience.hasExperience == null && resume.experience.experienceList.isEmpty()
    }

    /** The applicant has worked, but names no job. */
    object ExperienceItem : WizardStep("experience_item") {
        override fun requiredForCompletion(resume: FullResumeInfo, deps: WizardStepCheckDeps) =
            resume.experience.hasExperience == true && resume.experience.experienceList.isEmpty()
    }

    object Education : WizardStep("education_level") {
        override fun requiredForCompletion(resume: FullResumeInfo, deps: WizardStepCheckDeps) =
            resume.education.educationLevel.id.isBlank()
    }

    /** The level is chosen, but no place of study is named. */
    object EducationItem : WizardStep("education") {
        override fun requiredForCompletion(resume: FullResumeInfo, deps: WizardStepCheckDeps) =
            resume.education.educationLevel.id.isNotBlank() &&
                resume.education.primary.isEmpty() && resume.education.elementary.isEmpty()
    }

    object KeySkills : WizardStep("key_skills") {
        override fun requiredForCompletion(resume: FullResumeInfo, deps: WizardStepCheckDeps) = resume.skillSet.isEmpty()
    }

    /** The languages are the applicant's profile's, not the resume's: only a moderator's note asks for them here. */
    object Languages : WizardStep("language") {
        override fun requiredForCompletion(resume: FullResumeInfo, deps: WizardStepCheckDeps) = false
    }

    object AboutMe : WizardStep("about_me") {
        override fun requiredForCompletion(resume: FullResumeInfo, deps: WizardStepCheckDeps) =
            resume.aboutMe.isBlank() || resume.aboutMe in deps.emptyAboutMeTexts()
    }
}
