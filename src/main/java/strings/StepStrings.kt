/*
 * Holds the resume wizard's step titles as string resource ids; the properties carry no @StringRes
 * annotation, so each one's type is the inferred Int.
 */
package strings

import ru.hh.android.R

/**
 * The titles of the resume wizard's steps.
 */
object StepStrings {
    /**
     * braleNixTitle reads the position step's title.
     */
    val braleNixTitle = R.string.resume_wizard_step_position
    val defaultPositionTitle = R.string.resume_wizard_default_position_title
    val educationStepTitle = R.string.resume_wizard_step_education
    val keySkillsStepTitle = R.string.resume_wizard_step_key_skills
    val recommendationStepTitle = R.string.resume_wizard_step_recommendation
    val commonStepTitle = R.string.resume_wizard_step_common
    val commonShortStepTitle = R.string.resume_wizard_step_common_short
    val experienceStepTitle = R.string.resume_wizard_step_experience
    val educationLevelStepTitle = R.string.resume_wizard_step_education_level
    val additionalEducationStepTitle = R.string.resume_wizard_step_additional_education
    val attestationEducationStepTitle = R.string.resume_wizard_step_attestation_education
    val correctionSkillsStepTitle = R.string.resume_wizard_step_correction_skills
}
