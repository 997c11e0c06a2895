package ru.hh.applicant.feature.resume.core.logic.model

/**
 * What the wizard's step checks need beyond the resume: the texts that an about-me left as the wizard filled it in
 * stands for, which count as no text.
 */
interface WizardStepCheckDeps {

    fun emptyAboutMeTexts(): List<String>
}
