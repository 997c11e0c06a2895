/*
 * Converts an ApplicantProfile into the ProfileNetwork payload by reading each field's fieldValue
 * and mapping it to its network type. Area, gender and relocation go through static mappers,
 * languages go through the injected converter, and the other lists and the metro station are built
 * inline. Every list is sorted by id, so the output order does not depend on the order in which
 * the profile holds its items.
 */
package ru.hh.applicant.feature.profile.network.repository

import area.AreaNetworkMapper
import gender.GenderNetworkMapper
import relocation.mapper.RelocationMapper
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.resume_network.network.model.CitizenshipNetwork
import ru.hh.applicant.core.resume_network.network.model.DriverLicenseTypeNetwork
import ru.hh.applicant.core.resume_network.network.model.MetroLineNetwork
import ru.hh.applicant.core.resume_network.network.model.MetroNetwork
import ru.hh.applicant.core.resume_network.network.model.WorkTicketNetwork
import ru.hh.applicant.feature.profile.network.model.ProfileNetwork
import ru.hh.shared.core.network.model.vacancy.mappers.LanguageItemNetworkConverter
import toothpick.InjectConstructor

/**
 * Toothpick builds this class through its constructor and supplies the language converter.
 */
@InjectConstructor
internal class ProfileToNetworkModelConverter(private val languageItemNetworkConverter: LanguageItemNetworkConverter) {

    /**
     * Runs in the profile's scope so the field names resolve on it. The relocation list inside the
     * mapped relocation is also re-sorted by id, so inputs with ids [3, 1] and [1, 3] produce the
     * same payload.
     */
    fun toNetwork(profile: ApplicantProfile): ProfileNetwork = profile.run {
        ProfileNetwork(
            firstName = firstNameField.fieldValue,
            lastName = lastNameField.fieldValue,
            // an empty middle name is sent as null
            middleName = middleNameField.fieldValue.takeIf { !it.isNullOrEmpty() },
            area = AreaNetworkMapper.toNetwork(areaField.fieldValue),
            birthdayDate = birthDateField.fieldValue,
            citizenship = citizenshipField.fieldValue
                .map { CitizenshipNetwork(it.id, it.name) }
                .sortedBy { it.id },
            driverLicenseType = driverLicenseTypeField.fieldValue
                .map { DriverLicenseTypeNetwork(it) }
                .sortedBy { it.id },
            gender = GenderNetworkMapper.toNetwork(genderField.fieldValue),
            hasVehicle = hasVehicleField.fieldValue,
            language = languageField.fieldValue
                .map(languageItemNetworkConverter::convert)
                .sortedBy { it.id },
            metro = metroField.fieldValue?.run {
                // Built only when a metro station is set, otherwise metro stays null. The fifth
                // argument is always null, and the line's colour, id and name are copied into a
                // new MetroLineNetwork.
                MetroNetwork(
                    id,
                    name,
                    latitude,
                    longitude,
                    null,
                    MetroLineNetwork(
                        hexColor = line.hexColor,
                        id = line.id,
                        name = line.name
                    )
                )
            },
            relocation = RelocationMapper.toNetwork(relocationField.fieldValue)
                .let { relocationNetwork -> relocationNetwork.copy(relocation = relocationNetwork.relocation.sortedBy { it.id }) },
            workTicket = workTicketField.fieldValue
                .map { WorkTicketNetwork(id = it.id, name = it.name) }
                .sortedBy { it.id },
        )
    }
}
