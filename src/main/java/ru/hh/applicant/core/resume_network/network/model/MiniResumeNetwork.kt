/*
 * Describes a summary of a resume as decoded from JSON with kotlinx.serialization, holding
 * identity, URLs, status flags, view and invitation counters, nested objects, paid services,
 * hidden fields, contacts, roles and skills. The class has no logic of its own: the generated
 * serializer fills it directly from a response, and other code reads its nullable properties.
 */
package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.resume_network.network.download.ResumeDownloadNetwork
import ru.hh.applicant.core.resume_network.network.pay_service.BrileVoNetwork
import ru.hh.shared.core.dictionaries.data.api.model.ProfessionalRoleNetwork
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.network.model.resume.GenderNetwork
import ru.hh.shared.core.network.model.resume.ResumeTagNetwork
import ru.hh.shared.core.network.model.resume.SalaryNetwork
import ru.hh.shared.core.network.model.resume.access.AccessNetwork
import ru.hh.shared.core.network.model.resume.contact.ContactNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.education.EducationInfoNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.hide_resume.AutoHideResumeNetwork

@Serializable
data class MiniResumeNetwork(
  val title: String? = null,
  val url: String? = null,
  @SerialName("alternate_url")
  val alternateUrl: String? = null,
  val id: String? = null,
  @SerialName("blocked")
  val isBlocked: Boolean? = null,
  @SerialName("visible")
  val isVisible: Boolean? = null,
  @SerialName("finished")
  val isFinished: Boolean? = null,
  @SerialName("created_at")
  val createdAt: String? = null,
  @SerialName("updated_at")
  val updatedAt: String? = null,
  @SerialName("total_views")
  val totalViews: Int? = null,
  @SerialName("new_views")
  val newViews: Int? = null,
  @SerialName("search_shows")
  val searchShows: Int? = null,
  @SerialName("total_invitations")
  val totalInvitations: Int? = null,
  @SerialName("new_invitations")
  val newInvitations: Int? = null,
  @SerialName("period_days")
  val periodDays: Int? = null,
  val recommendation: String? = null,
  val salary: SalaryNetwork? = null,
  @SerialName("similar_vacancies")
  val similarVacancies: SimilarVacanciesNetwork? = null,
  val area: AreaNetwork? = null,
  val gender: GenderNetwork? = null,
  val status: StatusNetwork? = null,
  val photo: ResumePhotoNetwork? = null,
  val access: AccessNetwork? = null,
  val download: ResumeDownloadNetwork? = null,
  @SerialName("paid_services")
  val veldeRa: List<BrileVoNetwork>? = null,
  @SerialName("hidden_fields")
  val hiddenFields: List<HiddenFieldNetwork>? = null,
  @SerialName("has_errors")
  val hasErrors: Boolean? = null,
  @SerialName("can_publish_or_update")
  val canPublishOrUpdate: Boolean? = null,
  @SerialName("next_publish_at")
  val nextPublishAt: String? = null,
  @SerialName("contact")
  val contacts: List<ContactNetwork>? = null,
  val tags: List<ResumeTagNetwork>? = null,
  @SerialName("professional_roles")
  val professionalRoles: List<ProfessionalRoleNetwork>? = null,
  val education: EducationInfoNetwork? = null,
  @SerialName("auto_hide_time")
  val autoHideTime: AutoHideResumeNetwork? = null,
  @SerialName("skill_set")
  val skillSet: List<String>? = null,
)
