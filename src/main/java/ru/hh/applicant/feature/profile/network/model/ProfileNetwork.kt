package ru.hh.applicant.feature.profile.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.resume_network.network.model.CitizenshipNetwork
import ru.hh.applicant.core.resume_network.network.model.DriverLicenseTypeNetwork
import ru.hh.applicant.core.resume_network.network.model.MetroNetwork
import ru.hh.applicant.core.resume_network.network.model.WorkTicketNetwork
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.network.model.resume.GenderNetwork
import ru.hh.shared.core.network.model.resume.language.LanguageWithLevelNetwork
import ru.hh.shared.core.model.relocation.RelocationType
import ru.hh.shared.core.network.model.resume.relocation.RelocationNetwork
import ru.hh.shared.core.network.model.resume.relocation.RelocationTypeNetwork

/**
 * The applicant's profile as the API takes it; the keys are the profile's field type literals.
 */
@Serializable
data class ProfileNetwork(
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("middle_name") val middleName: String? = null,
    val area: AreaNetwork? = null,
    @SerialName("birth_date") val birthdayDate: String? = null,
    val citizenship: List<CitizenshipNetwork> = emptyList(),
    @SerialName("driver_license_types") val driverLicenseType: List<DriverLicenseTypeNetwork> = emptyList(),
    val gender: GenderNetwork? = null,
    @SerialName("has_vehicle") val hasVehicle: Boolean = false,
    val language: List<LanguageWithLevelNetwork> = emptyList(),
    val metro: MetroNetwork? = null,
    val relocation: RelocationNetwork = RelocationNetwork(RelocationTypeNetwork(RelocationType.NO_RELOCATION.id)),
    @SerialName("work_ticket") val workTicket: List<WorkTicketNetwork> = emptyList(),
)
