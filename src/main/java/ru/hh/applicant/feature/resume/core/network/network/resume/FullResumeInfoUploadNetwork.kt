/*
 * Describes the JSON body for sending a full resume through kotlinx.serialization as one immutable
 * data class. Each property is optional and defaults to null, so a caller sets only the sections
 * it wants to send and leaves the rest unset. Nested sections use other network models, whose own
 * serializers shape their part of the output. The companion keeps a private instance with no data
 * set.
 */
package ru.hh.applicant.feature.resume.core.network.network.resume

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.resume_network.network.model.CitizenshipNetwork
import ru.hh.applicant.core.resume_network.network.model.DriverLicenseTypeNetwork
import ru.hh.applicant.core.resume_network.network.model.HiddenFieldNetwork
import ru.hh.applicant.core.resume_network.network.model.MetroNetwork
import ru.hh.applicant.core.resume_network.network.model.ResumePhotoNetwork
import ru.hh.applicant.core.resume_network.network.model.WorkTicketNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.education.EducationInfoNetwork
import ru.hh.shared.core.network.model.resume.language.LanguageWithLevelNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.portfolio.PortfolioItemNetwork
import ru.hh.shared.core.network.model.resume.relocation.RelocationNetwork
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.dictionaries.data.api.model.EmploymentNetwork
import ru.hh.shared.core.dictionaries.data.api.model.ScheduleNetwork
import ru.hh.shared.core.network.model.resume.GenderNetwork
import ru.hh.shared.core.network.model.resume.SalaryNetwork
import ru.hh.shared.core.network.model.resume.access.AccessNetwork
import ru.hh.shared.core.network.model.resume.contact.ContactNetwork

@Serializable
data class FullResumeInfoUploadNetwork(
  @Contextual @SerialName("last_name") val lastName: String? = null,
  @Contextual @SerialName("first_name") val firstName: String? = null,
  @Contextual @SerialName("middle_name") val middleName: String? = null,
  @Contextual val title: String? = null,
  val area: AreaNetwork? = null,
  val metro: MetroNetwork? = null,
  val gender: GenderNetwork? = null,
  val salary: SalaryNetwork? = null,
  val photo: ResumePhotoNetwork? = null,
  @SerialName("hidden_fields") val hiddenFields: List<HiddenFieldNetwork>? = null,
  @SerialName("resume_locale") val resumeLocale: ResumeLocaleNetwork? = null,
  @Contextual val skills: String? = null,
  val citizenship: List<CitizenshipNetwork>? = null,
  @SerialName("work_ticket") val workTicket: List<WorkTicketNetwork>? = null,
  val access: AccessNetwork? = null,
  @Contextual @SerialName("birth_date") val birthDate: String? = null,
  @SerialName("contact") val contacts: List<ContactNetwork>? = null,
  val education: EducationInfoNetwork? = null,
  val employments: List<EmploymentNetwork>? = null,
  val experience: List<ExperienceNetwork>? = null,
  val language: List<LanguageWithLevelNetwork>? = null,
  val recommendation: List<RecommendationNetwork>? = null,
  val relocation: RelocationNetwork? = null,
  val schedules: List<ScheduleNetwork>? = null,
  @SerialName("professional_roles") val professionalRoles: List<ResumeProfessionalRoleNetwork>? = null,
  @SerialName("travel_time") val travelTime: TravelTimeNetwork? = null,
  @SerialName("business_trip_readiness") val businessTripReadiness: BusinessTripReadinessNetwork? = null,
  val portfolio: List<PortfolioItemNetwork>? = null,
  @Contextual @SerialName("skill_set") val skillSet: List<String>? = null,
  @SerialName("has_vehicle") val hasVehicle: Boolean? = null,
  @SerialName("driver_license_types") val driverLicenseTypes: List<DriverLicenseTypeNetwork>? = null,
) {
  companion object {
    /**
     * Equal to any instance whose fields are all null, since data class equality compares every
     * constructor property.
     */
    private val EMPTY = FullResumeInfoUploadNetwork()
  }
}
