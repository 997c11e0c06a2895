package ru.hh.applicant.core.model.profile

import java.io.Serializable

/**
 * The applicant's profile: personal info, location, languages and relocation, one field each with
 * its value and edit conditions.
 */
data class ApplicantProfile(
    val firstNameField: ApplicantProfileField.FirstNameField,
    val lastNameField: ApplicantProfileField.LastNameField,
    val middleNameField: ApplicantProfileField.MiddleNameField,
    val birthDateField: ApplicantProfileField.BirthDateField,
    val areaField: ApplicantProfileField.AreaField,
    val genderField: ApplicantProfileField.GenderField,
    val citizenshipField: ApplicantProfileField.CitizenshipField,
    val workTicketField: ApplicantProfileField.WorkTicketField,
    val metroField: ApplicantProfileField.MetroField,
    val languageField: ApplicantProfileField.LanguageField,
    val relocationField: ApplicantProfileField.RelocationField,
    val hasVehicleField: ApplicantProfileField.HasVehicleField,
    val driverLicenseTypeField: ApplicantProfileField.DriverLicenseTypesField,
    val profilePhoto: String = "",
    val status: ProfileStatus = ProfileStatus.UNKNOWN,
) : Serializable
