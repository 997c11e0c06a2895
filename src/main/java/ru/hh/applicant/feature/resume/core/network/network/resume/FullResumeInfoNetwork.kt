/*
 * Describes the full resume as a JSON payload decoded with kotlinx.serialization, so the network
 * layer can turn the response into one immutable value. Snake_case keys map onto Kotlin properties
 * through @SerialName, and nested objects and lists are delegated to their own serializable
 * network models. Every property is nullable and defaults to null, so a response that omits a key
 * still decodes and the field simply stays null. Most timestamps (created_at, updated_at,
 * birth_date) stay raw strings. Only next_publish_at becomes a Date, which needs a contextual
 * serializer registered on the Json instance before decoding or encoding.
 */
package ru.hh.applicant.feature.resume.core.network.network.resume

import java.util.Date

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.hh.applicant.core.resume_network.network.download.ResumeDownloadNetwork
import ru.hh.applicant.core.resume_network.network.model.CitizenshipNetwork
import ru.hh.applicant.core.resume_network.network.model.DriverLicenseTypeNetwork
import ru.hh.applicant.core.resume_network.network.model.HiddenFieldNetwork
import ru.hh.applicant.core.resume_network.network.model.MetroNetwork
import ru.hh.applicant.core.resume_network.network.model.ResumePhotoNetwork
import ru.hh.applicant.core.resume_network.network.model.StatusNetwork
import ru.hh.applicant.core.resume_network.network.model.WorkTicketNetwork
import ru.hh.applicant.core.resume_network.network.pay_service.BrileVoNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.education.EducationInfoNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.hide_resume.AutoHideResumeNetwork
import ru.hh.shared.core.network.model.resume.language.LanguageWithLevelNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.portfolio.PortfolioItemNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.progress.ResumeProgressNetwork
import ru.hh.shared.core.network.model.resume.relocation.RelocationNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.site.SiteNetwork
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.dictionaries.data.api.model.EmploymentNetwork
import ru.hh.shared.core.dictionaries.data.api.model.ScheduleNetwork
import ru.hh.shared.core.network.model.resume.GenderNetwork
import ru.hh.shared.core.network.model.resume.SalaryNetwork
import ru.hh.shared.core.network.model.resume.access.AccessNetwork
import ru.hh.shared.core.network.model.resume.contact.ContactNetwork
import ru.hh.shared.core.network.model.resume.creds.CredsNetwork

@Serializable
data class FullResumeInfoNetwork(
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("middle_name") val middleName: String? = null,
    val title: String? = null,
    @SerialName("created_at") val createdDate: String? = null,
    @SerialName("updated_at") val updateDate: String? = null,
    val area: AreaNetwork? = null,
    val age: Int? = null,
    val gender: GenderNetwork? = null,
    val salary: SalaryNetwork? = null,
    val photo: ResumePhotoNetwork? = null,
    @SerialName("total_experience") val totalExperience: TotalExperienceNetwork? = null,
    val certificate: List<CertificateNetwork>? = null,
    @SerialName("hidden_fields") val hiddenFields: List<HiddenFieldNetwork>? = null,
    @SerialName("resume_locale") val resumeLocale: ResumeLocaleNetwork? = null,
    val skills: String? = null,
    val citizenship: List<CitizenshipNetwork>? = null,
    @SerialName("work_ticket") val workTicket: List<WorkTicketNetwork>? = null,
    val access: AccessNetwork? = null,
    @SerialName("birth_date") val birthDate: String? = null,
    @SerialName("contact") val contacts: List<ContactNetwork>? = null,
    val education: EducationInfoNetwork? = null,
    val employments: List<EmploymentNetwork>? = null,
    val experience: List<ExperienceNetwork>? = null,
    val language: List<LanguageWithLevelNetwork>? = null,
    val metro: MetroNetwork? = null,
    @SerialName("moderation_note") val moderationNote: List<ModerationNoteNetwork>? = null,
    val recommendation: List<RecommendationNetwork>? = null,
    val relocation: RelocationNetwork? = null,
    val schedule: ScheduleNetwork? = null,
    val schedules: List<ScheduleNetwork>? = null,
    val site: List<SiteNetwork>? = null,
    @SerialName("professional_roles") val professionalRoles: List<ResumeProfessionalRoleNetwork>? = null,
    @SerialName("travel_time") val travelTime: TravelTimeNetwork? = null,
    @SerialName("business_trip_readiness") val businessTripReadiness: BusinessTripReadinessNetwork? = null,
    @SerialName("next_publish_at") @Contextual val nextPublishDate: Date? = null,
    @SerialName("can_publish_or_update") val canPublishOrUpdate: Boolean? = null,
    @SerialName("publish_url") val publishUrl: String? = null,
    @SerialName("paid_services") val veldeRa: List<BrileVoNetwork>? = null,
    val finished: Boolean? = null,
    val blocked: Boolean? = null,
    val status: StatusNetwork? = null,
    val portfolio: List<PortfolioItemNetwork>? = null,
    @SerialName("skill_set") val skillSet: List<String>? = null,
    @SerialName("has_vehicle") val hasVehicle: Boolean? = null,
    @SerialName("driver_license_types") val driverLicenseTypes: List<DriverLicenseTypeNetwork>? = null,
    val id: String? = null,
    val download: ResumeDownloadNetwork? = null,
    @SerialName("alternate_url") val alternateUrl: String? = null,
    val progress: ResumeProgressNetwork? = null,
    @SerialName("total_views") val totalViews: Int? = null,
    @SerialName("new_views") val newViews: Int? = null,
    @SerialName("views_url") val viewsUrl: String? = null,
    @SerialName("auto_hide_time") val autohideResume: AutoHideResumeNetwork? = null,
    val creds: CredsNetwork? = null,
)
