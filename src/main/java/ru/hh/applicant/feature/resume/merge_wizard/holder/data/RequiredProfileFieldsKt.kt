/*
 * Works out which profile field type literals a merge-wizard step currently requires. It branches
 * on the step, casts the receiver to that step's state type and adds a field's literal only when
 * that field's state is visible. A hidden field's takeIf gives null, and setOfNotNull drops it. So
 * the result holds just the fields the user can see on that step, and it is empty for the
 * delete-resume step.
 */
package ru.hh.applicant.feature.resume.merge_wizard.holder.data

import ru.hh.applicant.core.model.profile.ApplicantProfileField
import ru.hh.applicant.feature.resume.merge_wizard.steps.base_info.mvi.BaseInfoStepState
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.driver_info.mvi.DriverInfoStepState
import ru.hh.applicant.feature.resume.merge_wizard.steps.foreign_languages.mvi.ForeignLanguagesStepState
import ru.hh.applicant.feature.resume.merge_wizard.steps.language.mvi.LanguageStepState
import ru.hh.applicant.feature.resume.merge_wizard.steps.relocation.mvi.RelocationStepState
import wizardstep.StepFieldsState

/**
 * The when is the returned expression, so it must cover every MergeResumesWizardStep value. A new
 * step value will not compile until a branch is added here.
 */
public fun StepFieldsState.requiredFieldLiterals(): Set<String> {
  return when (step) {
    MergeResumesWizardStep.BASE_INFO_STEP -> {
      // The receiver must be a BaseInfoStepState whenever step is BASE_INFO_STEP, or this cast
      // throws ClassCastException. The other branches rely on the same rule for their own state
      // types.
      val baseInfoState = this as BaseInfoStepState
      val nameFieldState = baseInfoState.nameFieldState
      val birthDateFieldState = baseInfoState.birthDateFieldState
      val genderFieldState = baseInfoState.genderFieldState
      val areaFieldState = baseInfoState.areaFieldState
      val citizenshipFieldState = baseInfoState.citizenshipFieldState
      val workTicketFieldState = baseInfoState.workTicketFieldState
      // One visible name field adds three literals (FIRST_NAME, LAST_NAME, MIDDLE_NAME), and one
      // visible area field adds two (AREA, METRO). For example, if only the name and gender states
      // are visible, the set holds those three name literals plus GENDER.
      setOfNotNull(
          nameFieldState.takeIf { it.isVisible }?.let {
              ApplicantProfileField.FieldType.FIRST_NAME.fieldTypeLiteral },
          nameFieldState.takeIf { it.isVisible }?.let {
              ApplicantProfileField.FieldType.LAST_NAME.fieldTypeLiteral },
          nameFieldState.takeIf { it.isVisible }?.let {
              ApplicantProfileField.FieldType.MIDDLE_NAME.fieldTypeLiteral },
          birthDateFieldState.takeIf { it.isVisible }?.let {
              ApplicantProfileField.FieldType.BIRTH_DATE.fieldTypeLiteral },
          genderFieldState.takeIf { it.isVisible }?.let {
              ApplicantProfileField.FieldType.GENDER.fieldTypeLiteral },
          areaFieldState.takeIf { it.isVisible }?.let {
              ApplicantProfileField.FieldType.AREA.fieldTypeLiteral },
          areaFieldState.takeIf { it.isVisible }?.let {
              ApplicantProfileField.FieldType.METRO.fieldTypeLiteral },
          citizenshipFieldState.takeIf { it.isVisible }?.let {
              ApplicantProfileField.FieldType.CITIZENSHIP.fieldTypeLiteral },
          workTicketFieldState.takeIf { it.isVisible }?.let {
              ApplicantProfileField.FieldType.WORK_TICKET.fieldTypeLiteral }
      )
    }

    MergeResumesWizardStep.RELOCATION_STEP -> {
      val relocationFieldState = (this as RelocationStepState).relocationFieldState
      val literal = ApplicantProfileField.FieldType.RELOCATION.fieldTypeLiteral
      // This gives a one-element set when the relocation field is visible and an empty set
      // otherwise.
      setOfNotNull(relocationFieldState.takeIf { it.isVisible }?.let { literal })
    }

    MergeResumesWizardStep.LANGUAGE_STEP -> {
      val languageFieldState = (this as LanguageStepState).languageFieldState
      val literal = ApplicantProfileField.FieldType.LANGUAGE.fieldTypeLiteral
      setOfNotNull(languageFieldState.takeIf { it.isVisible }?.let { literal })
    }

    MergeResumesWizardStep.FOREIGN_LANGUAGES_STEP -> {
      val literal = ApplicantProfileField.FieldType.LANGUAGE.fieldTypeLiteral
      val foreignLanguagesStepState = this as ForeignLanguagesStepState
      // The same LANGUAGE literal as the language step is used here. It is added once if either
      // the languages field or the language list field is visible, and once if both are; it is
      // left out only when both are hidden.
      setOfNotNull(
          literal.takeIf {
            foreignLanguagesStepState.languagesFieldState.isVisible ||
                foreignLanguagesStepState.languageListFieldState.isVisible
          }
      )
    }

    MergeResumesWizardStep.DRIVER_INFO_STEP -> {
      val hasVehicleLiteral = ApplicantProfileField.FieldType.HAS_VEHICLE.fieldTypeLiteral
      val driverLicenseFieldState = (this as DriverInfoStepState).driverLicenseFieldState
      val driverLicenseLiteral = driverLicenseFieldState.takeIf { it.isVisible }
          ?.let { ApplicantProfileField.FieldType.DRIVER_LICENSE_TYPES.fieldTypeLiteral }
      // No visibility check guards hasVehicleLiteral, unlike the driver license literal, so it is
      // passed in every time this branch runs.
      setOfNotNull(hasVehicleLiteral, driverLicenseLiteral)
    }

    MergeResumesWizardStep.DELETE_RESUME_STEP -> {
      // The delete-resume step requires no profile fields.
      emptySet()
    }
  }
}
