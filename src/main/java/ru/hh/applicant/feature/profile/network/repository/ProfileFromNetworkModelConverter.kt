/*
 * Maps one ProfileResponseNetwork to ApplicantProfile in a single pass. A local lookup turns the
 * server's condition map, keyed by each FieldType's literal, into FieldConditions, and every
 * profile field is built from its network value plus that lookup. Missing strings become empty,
 * missing metro coordinates and order become zero, and an absent or unknown status becomes ACTIVE.
 * Photo and status come from the response, the other fields from its profile.
 */
package ru.hh.applicant.feature.profile.network.repository

import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.profile.ApplicantProfileField
import ru.hh.applicant.core.model.profile.ApplicantProfileField.FieldType
import ru.hh.applicant.core.model.profile.Citizenship
import ru.hh.applicant.core.model.profile.MetroStation
import ru.hh.applicant.core.model.profile.ProfileStatus
import ru.hh.applicant.core.model.profile.WorkTicket
import ru.hh.applicant.feature.profile.network.model.ProfileResponseNetwork
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityLine
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.model.relocation.Relocation
import ru.hh.shared.core.model.relocation.RelocationType
import ru.hh.shared.core.network.model.area.AreaNetwork
import toothpick.InjectConstructor

/**
 * Builds the applicant's profile from the server's answer: each field gets its value and the
 * conditions the server gives for its type (not required when it gives none).
 */
@InjectConstructor
internal class ProfileFromNetworkModelConverter {

    /**
     * run lets the ProfileNetwork fields be read by bare name. response itself is still used for
     * conditions, photo and status.
     */
    fun toDomain(response: ProfileResponseNetwork): ApplicantProfile = response.profile.run {
        // This lambda is called once per field type. If the map holds required true and max_length
        // 50 under FIRST_NAME's literal, FIRST_NAME gets FieldConditions(true, null, 50, null,
        // null). A type with no entry gets required = false only.
        val conditions = { type: FieldType ->
            response.conditions[type.fieldTypeLiteral]?.let {
                FieldConditions(it.required, it.minLength, it.maxLength, it.minCount, it.maxCount)
            } ?: FieldConditions(required = false)
        }
        // Gender and metro stay null whenever their network id is null, even if a name came. List
        // fields keep the server's order, and an empty list stays empty. The metro line gets an
        // empty cityId and no stations. Status is matched against ProfileStatus entry names
        // ignoring case, so "active" and "ACTIVE" both match, and null or no match falls back to
        // ACTIVE.
        ApplicantProfile(
            firstNameField = ApplicantProfileField.FirstNameField(firstName, conditions(FieldType.FIRST_NAME)),
            lastNameField = ApplicantProfileField.LastNameField(lastName, conditions(FieldType.LAST_NAME)),
            middleNameField = ApplicantProfileField.MiddleNameField(middleName, conditions(FieldType.MIDDLE_NAME)),
            birthDateField = ApplicantProfileField.BirthDateField(birthdayDate, conditions(FieldType.BIRTH_DATE)),
            areaField = ApplicantProfileField.AreaField(area?.toDomain(), conditions(FieldType.AREA)),
            genderField = ApplicantProfileField.GenderField(
                gender?.id?.let { Gender(it, gender.name.orEmpty()) },
                conditions(FieldType.GENDER)
            ),
            citizenshipField = ApplicantProfileField.CitizenshipField(
                citizenship.map { Citizenship(it.id, it.name.orEmpty()) },
                conditions(FieldType.CITIZENSHIP)
            ),
            workTicketField = ApplicantProfileField.WorkTicketField(
                workTicket.map { WorkTicket(it.id, it.name.orEmpty()) },
                conditions(FieldType.WORK_TICKET)
            ),
            metroField = ApplicantProfileField.MetroField(
                metro?.id?.let { id ->
                    MetroStation(
                        id = id,
                        name = metro.name.orEmpty(),
                        latitude = metro.lat ?: 0.0,
                        longitude = metro.lng ?: 0.0,
                        order = metro.order ?: 0,
                        line = MetroCityLine(
                            id = metro.line?.id.orEmpty(),
                            name = metro.line?.name.orEmpty(),
                            hexColor = metro.line?.hexColor.orEmpty(),
                            cityId = "",
                            stations = emptyList(),
                        )
                    )
                },
                conditions(FieldType.METRO)
            ),
            languageField = ApplicantProfileField.LanguageField(
                language.map {
                    // A missing level does not make the language's level null: it becomes a
                    // LanguageLevel with an empty id and name.
                    LanguageItem(
                        id = it.id,
                        name = it.name.orEmpty(),
                        level = LanguageLevel(it.level?.id.orEmpty(), it.level?.name.orEmpty())
                    )
                },
                conditions(FieldType.LANGUAGE)
            ),
            relocationField = ApplicantProfileField.RelocationField(
                Relocation(
                    type = RelocationType(relocation.type.id, relocation.type.name.orEmpty()),
                    areaList = relocation.relocation.map { it.toDomain() }
                ),
                conditions(FieldType.RELOCATION)
            ),
            hasVehicleField = ApplicantProfileField.HasVehicleField(hasVehicle, conditions(FieldType.HAS_VEHICLE)),
            driverLicenseTypeField = ApplicantProfileField.DriverLicenseTypesField(
                driverLicenseType.map { it.id },
                conditions(FieldType.DRIVER_LICENSE_TYPES)
            ),
            profilePhoto = response.photo.orEmpty(),
            status = ProfileStatus.entries.firstOrNull { it.name.equals(response.status, ignoreCase = true) }
                ?: ProfileStatus.ACTIVE,
        )
    }

    /**
     * An area without a name gets an empty one, while its id is passed as is.
     */
    private fun AreaNetwork.toDomain(): Area = Area(id = id, name = name.orEmpty())
}
