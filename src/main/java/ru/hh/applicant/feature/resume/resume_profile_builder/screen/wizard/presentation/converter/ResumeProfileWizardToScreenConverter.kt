/*
 * Maps each resume profile wizard step to the Modo Screen that displays it. createScreen splits on
 * whether the step is Dynamic or Static. Static steps then switch on their StaticStepType, and
 * dynamic ones switch on their content kind. Only the professional-role step reads the feature's
 * current state: it checks the forbidden positions derived from the resume's conditions to choose
 * between two position screens. Several step types share TemporaryScreen.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.converter

import com.github.terrakok.modo.Screen
import mapping.toForbiddenPositions
import ru.hh.applicant.core.model.resume.resume_profile.DynamicStepContent
import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.core.model.resume.resume_profile.StaticStepType
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.root.EducationStepScreen
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.EducationLevelScreen
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.BraleNixScreen
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.BraleNixBeginnerResumeScreen
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.response_without_resume.BraleNixResponseWithoutResumeScreen
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.temporary.TemporaryScreen
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import strings.StepStrings
import toothpick.InjectConstructor

@InjectConstructor
public class ResumeProfileWizardToScreenConverter(
  private val feature: ResumeProfileWizardFeature,
  resourceSource: ResourceSource
) {
  /**
   * Resolved once when the converter is built, so every isPositionAllowed call compares against
   * this cached string.
   */
  private val defaultPositionTitle: String = resourceSource.getString(StepStrings.defaultPositionTitle)

  // The regular position step is used only when the default title is not a forbidden position.
  private fun isPositionAllowed(): Boolean {
    // Read at call time, so the choice reflects the feature state at the moment createScreen runs,
    // not when the converter was created.
    val profile = feature.state.resumeWithConditions
    // none is true for an empty list, so a resume with no forbidden positions gets the regular
    // screen. The match is exact string equality: if any forbidden entry's position equals
    // defaultPositionTitle, this returns false and the beginner screen is used.
    return profile.conditions.toForbiddenPositions().none {
      defaultPositionTitle == it.position
    }
  }

  /**
   * The when has no else branch, so adding a new ResumeCompletionStep subtype stops compilation
   * until it is handled here.
   */
  public fun createScreen(step: ResumeCompletionStep): Screen {
    return when (step) {
      is ResumeCompletionStep.Dynamic -> createDynamicScreen(step)
      is ResumeCompletionStep.Static -> createStaticScreen(step)
    }
  }

  private fun createStaticScreen(step: ResumeCompletionStep.Static): Screen {
    // Static steps pass along their own field options, unlike dynamic steps.
    val screenParams = CommonStepScreenParams(step.id, step.fieldOptions)
    // Exhaustive over the enum with no else, so each new StaticStepType needs its own branch here.
    return when (step.type) {
      StaticStepType.TITLE,
      StaticStepType.EDIT_TITLE -> BraleNixResponseWithoutResumeScreen(screenParams)

      // The only branch whose result depends on state rather than on the step alone.
      StaticStepType.PROFESSIONAL_ROLE -> when {
        isPositionAllowed() -> BraleNixScreen(screenParams)
        else -> BraleNixBeginnerResumeScreen(screenParams)
      }

      StaticStepType.COMMON -> TemporaryScreen(screenParams)
      StaticStepType.COMMON_SHORT -> TemporaryScreen(screenParams)
      StaticStepType.EXPERIENCE -> TemporaryScreen(screenParams)
      StaticStepType.EDUCATION_LEVEL -> EducationLevelScreen(screenParams)
      StaticStepType.EDUCATION -> EducationStepScreen(screenParams)
      StaticStepType.KEY_SKILLS -> TemporaryScreen(screenParams)

      StaticStepType.ATTESTATION_EDUCATION -> TemporaryScreen(screenParams)
      StaticStepType.ELEMENTARY_EDUCATION -> TemporaryScreen(screenParams)
      StaticStepType.ADDITIONAL_EDUCATION -> TemporaryScreen(screenParams)

      StaticStepType.CORRECTION_SKILLS -> TemporaryScreen(screenParams)
      StaticStepType.RECOMMENDATION -> TemporaryScreen(screenParams)
    }
  }

  private fun createDynamicScreen(step: ResumeCompletionStep.Dynamic): Screen {
    // Dynamic steps always receive FieldOptions.empty() instead of per-step options.
    val screenParams = CommonStepScreenParams(step.id, FieldOptions.empty())
    return when (step.stepContent) {
      is DynamicStepContent.Creds -> TemporaryScreen(screenParams)
      is DynamicStepContent.SkillLevels -> TemporaryScreen(screenParams)
    }
  }
}
