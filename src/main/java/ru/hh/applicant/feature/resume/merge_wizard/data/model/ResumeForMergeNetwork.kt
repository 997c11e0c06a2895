/*
 * Holds one resume's fields as a kotlinx.serialization model, turning JSON keys into typed Kotlin
 * properties. Nested objects and lists are decoded by the shared network model types, which must
 * themselves be serializable for this class to compile.
 */
package ru.hh.applicant.feature.resume.merge_wizard.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.resume_network.network.model.CitizenshipNetwork
import ru.hh.applicant.core.resume_network.network.model.DriverLicenseTypeNetwork
import ru.hh.applicant.core.resume_network.network.model.MetroNetwork
import ru.hh.applicant.core.resume_network.network.model.ResumePhotoNetwork
import ru.hh.applicant.core.resume_network.network.model.StatusNetwork
import ru.hh.applicant.core.resume_network.network.model.WorkTicketNetwork
import ru.hh.shared.core.network.model.resume.GenderNetwork
import ru.hh.shared.core.network.model.resume.language.LanguageWithLevelNetwork
import ru.hh.shared.core.network.model.resume.relocation.RelocationNetwork
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.network.model.resume.contact.ContactNetwork

@Serializable
data class ResumeForMergeNetwork(
  @SerialName("id") val id: String? = null,
  @SerialName("title") val title: String? = null,
  @SerialName("photo") val photo: ResumePhotoNetwork? = null,
  @SerialName("updated_at") val updatedAt: String? = null,
  @SerialName("blocked") val isBlocked: Boolean? = null,
  @SerialName("finished") val isFinished: Boolean? = null,
  @SerialName("status") val status: StatusNetwork? = null,
  @SerialName("first_name") val firstName: String? = null,
  @SerialName("middle_name") val middleName: String? = null,
  @SerialName("last_name") val lastName: String? = null,
  @SerialName("birth_date") val birthDate: String? = null,
  @SerialName("gender") val gender: GenderNetwork? = null,
  @SerialName("area") val area: AreaNetwork? = null,
  @SerialName("citizenship") val citizenship: List<CitizenshipNetwork>? = null,
  @SerialName("work_ticket") val workTicket: List<WorkTicketNetwork>? = null,
  @SerialName("metro") val metro: MetroNetwork? = null,
  @SerialName("language") val language: List<LanguageWithLevelNetwork>? = null,
  @SerialName("driver_license_types") val driverLicenseTypes: List<DriverLicenseTypeNetwork>? = null,
  @SerialName("has_vehicle") val hasVehicle: Boolean? = null,
  @SerialName("contact") val contacts: List<ContactNetwork>? = null,
  @SerialName("relocation") val relocation: RelocationNetwork? = null
)
