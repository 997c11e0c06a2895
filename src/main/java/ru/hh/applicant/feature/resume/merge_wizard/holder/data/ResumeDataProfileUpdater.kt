/*
 * Merges the options a user picked in the resume merge wizard into a copy of the applicant
 * profile, one field at a time. The entry point passes the same selection, profile and step to one
 * resolver per field. Each resolver builds a candidate from the selection, falling back to the
 * profile's own value, and marks it with FieldConditions(false). It keeps that candidate only when
 * the current step owns the field, so fields of other steps come back as the same objects already
 * in the profile.
 */
package ru.hh.applicant.feature.resume.merge_wizard.holder.data

import ru.hh.applicant.feature.resume.merge_wizard.domain.model.MergeResumesSelectedData
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.profile.ApplicantProfileField
import ru.hh.applicant.core.model.profile.Citizenship
import ru.hh.applicant.core.model.profile.MetroStation
import ru.hh.applicant.core.model.profile.WorkTicket
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityLine
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.relocation.Relocation
import ru.hh.shared.core.model.relocation.RelocationType
import ru.hh.shared.core.utils.android.formatIsoDate
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeDataProfileUpdater {

    /**
     * Returns a copy in which up to thirteen fields change, while every other property is carried
     * over by copy. The resolvers read only the original profile, never each other's results, so
     * their order does not matter.
     */
    fun updateProfile(
        profile: ApplicantProfile,
        selectData: MergeResumesSelectedData,
        currentStep: MergeResumesWizardStep
    ): ApplicantProfile = profile.copy(
        areaField = resolveAreaField(selectData, profile, currentStep),
        birthDateField = resolveBirthDateField(selectData, profile, currentStep),
        citizenshipField = resolveCitizenshipField(selectData, profile, currentStep),
        driverLicenseTypeField = resolveDriverLicenseTypesField(selectData, profile, currentStep),
        genderField = resolveGenderField(selectData, profile, currentStep),
        hasVehicleField = resolveHasVehicleField(selectData, profile, currentStep),
        languageField = resolveLanguageField(selectData, profile, currentStep),
        metroField = resolveMetroField(selectData, profile, currentStep),
        relocationField = resolveRelocationField(selectData, profile, currentStep),
        workTicketField = resolveWorkTicketField(selectData, profile, currentStep),
        firstNameField = resolveFirstNameField(selectData, profile, currentStep),
        lastNameField = resolveLastNameField(selectData, profile, currentStep),
        middleNameField = resolveMiddleNameField(selectData, profile, currentStep),
    )

    /**
     * On the base info step a picked area replaces the profile's. With none picked, the profile's
     * area is rewrapped, so its conditions still become FieldConditions(false).
     */
    private fun resolveAreaField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ) = (selectData.areaData?.area ?: currentProfile.areaField.fieldValue)
        .let { ApplicantProfileField.AreaField(it, FieldConditions(false)) }
        .takeIf { currentStep == MergeResumesWizardStep.BASE_INFO_STEP }
        ?: currentProfile.areaField

    /**
     * On the base info step this field is built from the selection, through formatIsoDate. With no
     * date picked, the profile's current value is reused.
     */
    private fun resolveBirthDateField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ) = ApplicantProfileField.BirthDateField(
        selectData.birthDate?.date?.formatIsoDate() ?: currentProfile.birthDateField.fieldValue,
        FieldConditions(false)
    )
        .takeIf { currentStep == MergeResumesWizardStep.BASE_INFO_STEP }
        ?: currentProfile.birthDateField

    /**
     * Unlike area, a null citizenship selection skips the rebuild even on the base info step, so
     * the existing field keeps its conditions. An empty selected list is not null, so it clears
     * citizenship on that step.
     */
    private fun resolveCitizenshipField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ): ApplicantProfileField.CitizenshipField =
        selectData.citizenships
            ?.map { Citizenship(it.id, it.name) }
            ?.let { ApplicantProfileField.CitizenshipField(it, FieldConditions(false)) }
            ?.takeIf { currentStep == MergeResumesWizardStep.BASE_INFO_STEP }
            ?: currentProfile.citizenshipField

    /**
     * Both branches give a list equal to the selected license types, so on the driver info step
     * the field carries the selection, and an empty selection clears it.
     */
    private fun resolveDriverLicenseTypesField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ) = (
        if (currentProfile.driverLicenseTypeField.fieldValue != selectData.driverInfo.driverLicenseTypes)
            selectData.driverInfo.driverLicenseTypes
        else
            currentProfile.driverLicenseTypeField.fieldValue
        )
        .let { ApplicantProfileField.DriverLicenseTypesField(it, FieldConditions(false)) }
        .takeIf { currentStep == MergeResumesWizardStep.DRIVER_INFO_STEP }
        ?: currentProfile.driverLicenseTypeField

    /**
     * First, last and middle names fall back separately, so a selection with only a first name
     * leaves the other two at the profile's values.
     */
    private fun resolveFirstNameField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ): ApplicantProfileField.FirstNameField =
        (selectData.nameData?.firstName ?: currentProfile.firstNameField.fieldValue)
            .let { ApplicantProfileField.FirstNameField(it, FieldConditions(false)) }
            .takeIf { currentStep == MergeResumesWizardStep.BASE_INFO_STEP }
            ?: currentProfile.firstNameField

    /**
     * Like citizenship, gender changes only when something was picked. With nothing picked, the
     * old field and its conditions are kept rather than rewrapped.
     */
    private fun resolveGenderField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ): ApplicantProfileField.GenderField =
        (selectData.gender ?: currentProfile.genderField.fieldValue)
            .let { ApplicantProfileField.GenderField(it, FieldConditions(false)) }
            .takeIf { currentStep == MergeResumesWizardStep.BASE_INFO_STEP && selectData.gender != null }
            ?: currentProfile.genderField

    /**
     * As with license types, the comparison yields the selected hasVehicle value in either case,
     * and the field changes only on the driver info step.
     */
    private fun resolveHasVehicleField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ) = selectData.driverInfo.hasVehicle
        .let {
            if (it != currentProfile.hasVehicleField.fieldValue) it
            else currentProfile.hasVehicleField.fieldValue
        }
        .let { ApplicantProfileField.HasVehicleField(it, FieldConditions(false)) }
        .takeIf { currentStep == MergeResumesWizardStep.DRIVER_INFO_STEP }
        ?: currentProfile.hasVehicleField

    /**
     * The built list is used on either the language step or the foreign languages step. On any
     * other step the current field is returned.
     */
    private fun resolveLanguageField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ): ApplicantProfileField.LanguageField =
        when {
            // Both chosen: the single language goes first, then the chosen list, and nothing from
            // the profile remains.
            selectData.language != null && selectData.languages != null ->
                listOf(selectData.language) + selectData.languages

            // Only the single language chosen: it replaces every profile entry at level id l1, and
            // the rest follow. For example, profile [X at l1, Y at another level] with A chosen
            // gives [A, Y].
            selectData.language != null && selectData.languages == null ->
                listOf(selectData.language) + currentProfile.filterOutL1Languages()

            // Only the list chosen: the first profile entry at level l1 is kept ahead of it. When
            // there is none, listOfNotNull drops the null.
            selectData.language == null && selectData.languages != null ->
                listOfNotNull(currentProfile.findL1Language()) + selectData.languages

            else ->
                currentProfile.languageField.fieldValue
        }
            .let { ApplicantProfileField.LanguageField(it, FieldConditions(false)) }
            .takeIf { currentStep == MergeResumesWizardStep.LANGUAGE_STEP || currentStep == MergeResumesWizardStep.FOREIGN_LANGUAGES_STEP }
            ?: currentProfile.languageField

    private fun resolveLastNameField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ): ApplicantProfileField.LastNameField {
        return (selectData.nameData?.lastName ?: currentProfile.lastNameField.fieldValue)
            .let { ApplicantProfileField.LastNameField(it, FieldConditions(false)) }
            .takeIf { currentStep == MergeResumesWizardStep.BASE_INFO_STEP }
            ?: currentProfile.lastNameField
    }

    /**
     * A picked station is rebuilt with order 0 and a line carrying only id, name and colour, with
     * an empty cityId and no stations. With nothing picked, the profile's station is rewrapped on
     * the base info step.
     */
    private fun resolveMetroField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ) = (
        selectData.areaData?.metro
            ?.let {
                MetroStation(
                    id = it.id,
                    name = it.name,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    order = 0,
                    line = MetroCityLine(
                        id = it.line.id,
                        name = it.line.name,
                        hexColor = it.line.hexColor,
                        cityId = "",
                        stations = listOf(),
                    )
                )
            }
            ?: currentProfile.metroField.fieldValue
        )
        .let { ApplicantProfileField.MetroField(it, FieldConditions(false)) }
        .takeIf { currentStep == MergeResumesWizardStep.BASE_INFO_STEP }
        ?: currentProfile.metroField

    private fun resolveMiddleNameField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ): ApplicantProfileField.MiddleNameField =
        (selectData.nameData?.middleName ?: currentProfile.middleNameField.fieldValue)
            .let { ApplicantProfileField.MiddleNameField(it, FieldConditions(false)) }
            .takeIf { currentStep == MergeResumesWizardStep.BASE_INFO_STEP }
            ?: currentProfile.middleNameField

    /**
     * A picked relocation gets its type rebuilt from id and name and its area list passed through.
     * The field changes only on the relocation step.
     */
    private fun resolveRelocationField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ) = (
        selectData.relocation
            ?.let {
                Relocation(
                    type = RelocationType(it.relocationType.id, it.relocationType.name),
                    areaList = it.area
                )
            }
            ?: currentProfile.relocationField.fieldValue
        )
        .let { ApplicantProfileField.RelocationField(it, FieldConditions(false)) }
        .takeIf { currentStep == MergeResumesWizardStep.RELOCATION_STEP }
        ?: currentProfile.relocationField

    /**
     * A null selection keeps the profile's tickets, but an empty list clears them on the base info
     * step.
     */
    private fun resolveWorkTicketField(
        selectData: MergeResumesSelectedData,
        currentProfile: ApplicantProfile,
        currentStep: MergeResumesWizardStep,
    ) = (selectData.workTickets?.map { WorkTicket(it.id, it.name) } ?: currentProfile.workTicketField.fieldValue)
        .let { ApplicantProfileField.WorkTicketField(it, FieldConditions(false)) }
        .takeIf { currentStep == MergeResumesWizardStep.BASE_INFO_STEP }
        ?: currentProfile.workTicketField

    /**
     * Matches on the level id string alone and keeps all other entries in their order.
     */
    private fun ApplicantProfile.filterOutL1Languages(): List<LanguageItem> =
        languageField.fieldValue.filterNot { it.level.id == "l1" }

    /**
     * Returns the first l1 entry, or null when there is none, which the list-only language case
     * depends on.
     */
    private fun ApplicantProfile.findL1Language(): LanguageItem? =
        languageField.fieldValue.find { it.level.id == "l1" }
}
