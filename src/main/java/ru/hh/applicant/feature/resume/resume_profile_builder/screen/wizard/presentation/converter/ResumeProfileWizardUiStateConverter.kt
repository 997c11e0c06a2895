/*
 * Turns the wizard feature's state into the WizardProgressState shown as progress. The result
 * holds the total step count, the current step's 1-based position, its title and the save
 * callback, which is passed through unchanged. Titles come only from step kind and type, with no
 * other state involved.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.converter

import progress.WizardProgressState
import textres.TextResFactory
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.core.model.resume.resume_profile.StaticStepType
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import strings.StepStrings
import toothpick.InjectConstructor

@InjectConstructor
public class ResumeProfileWizardUiStateConverter {
  public fun convert(state: ResumeProfileWizardFeature.State): WizardProgressState {
    // first throws NoSuchElementException when no step has currentStepId, which includes an empty
    // steps list, so callers must keep the current id inside steps.
    val currentStep = state.steps.first { it.id == state.currentStepId }
    // indexOf relies on equals and returns the first equal element, so the value is 0-based plus
    // one. Example: with five steps and the current one third, this is 3 and the total is 5.
    val stepNumber = state.steps.indexOf(currentStep) + 1
    return WizardProgressState(
      state.steps.size,
      stepNumber,
      currentStep.stepTitle(),
      state.saveStepCallback
    )
  }

  /**
   * Dynamic steps get no step-specific title, while static steps look theirs up by type.
   */
  private fun ResumeCompletionStep.stepTitle(): TextRes.NonCustomizableTextRes = when (this) {
    is ResumeCompletionStep.Dynamic -> TextResFactory.fromString("")
    is ResumeCompletionStep.Static -> staticStepTitle(type)
  }

  /**
   * Exhaustive over the enum with no else. PROFESSIONAL_ROLE, TITLE and EDIT_TITLE share
   * braleNixTitle, and ELEMENTARY_EDUCATION reuses educationStepTitle.
   */
  private fun staticStepTitle(currentStep: StaticStepType): TextRes.NonCustomizableTextRes = when(currentStep) {
    StaticStepType.PROFESSIONAL_ROLE -> TextRes.fromRes(StepStrings.braleNixTitle)
    StaticStepType.TITLE -> TextRes.fromRes(StepStrings.braleNixTitle)
    StaticStepType.EDUCATION -> TextRes.fromRes(StepStrings.educationStepTitle)
    StaticStepType.KEY_SKILLS -> TextRes.fromRes(StepStrings.keySkillsStepTitle)
    StaticStepType.RECOMMENDATION -> TextRes.fromRes(StepStrings.recommendationStepTitle)
    StaticStepType.EDIT_TITLE -> TextRes.fromRes(StepStrings.braleNixTitle)
    StaticStepType.COMMON -> TextRes.fromRes(StepStrings.commonStepTitle)
    StaticStepType.COMMON_SHORT -> TextRes.fromRes(StepStrings.commonShortStepTitle)
    StaticStepType.EXPERIENCE -> TextRes.fromRes(StepStrings.experienceStepTitle)
    StaticStepType.EDUCATION_LEVEL -> TextRes.fromRes(StepStrings.educationLevelStepTitle)
    StaticStepType.ADDITIONAL_EDUCATION -> TextRes.fromRes(StepStrings.additionalEducationStepTitle)
    StaticStepType.ATTESTATION_EDUCATION -> TextRes.fromRes(StepStrings.attestationEducationStepTitle)
    StaticStepType.ELEMENTARY_EDUCATION -> TextRes.fromRes(StepStrings.educationStepTitle)
    StaticStepType.CORRECTION_SKILLS -> TextRes.fromRes(StepStrings.correctionSkillsStepTitle)
  }
}
