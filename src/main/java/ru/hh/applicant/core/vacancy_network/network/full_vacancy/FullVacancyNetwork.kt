/*
 * Maps a full vacancy JSON object onto a single kotlinx.serialization data class, with no logic of
 * its own. Each property is nullable and defaults to null, so a response that leaves out any key
 * still decodes, and that property stays null. Nested objects and lists are decoded by the
 * imported network types. Each of those types needs its own serializer for this class to compile.
 * Callers must null-check every field before use.
 */
package ru.hh.applicant.core.vacancy_network.network.full_vacancy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.network_model.network.ChatInfoListNetwork
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.ManagerActivityNetwork
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.SkillsMatchInfoNetwork
import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.dictionaries.data.api.model.EmploymentFormNetwork
import ru.hh.shared.core.dictionaries.data.api.model.EmploymentNetwork
import ru.hh.shared.core.dictionaries.data.api.model.ExperienceNetwork
import ru.hh.shared.core.dictionaries.data.api.model.ScheduleNetwork
import ru.hh.shared.core.dictionaries.data.api.model.VacancyBillingTypeNetwork
import ru.hh.shared.core.dictionaries.data.api.model.VacancyDriverLicenseTypeNetwork
import ru.hh.shared.core.dictionaries.data.api.model.VacancyTypeNetwork
import ru.hh.shared.core.network.model.address.AddressNetwork
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.network.model.employer.ComplaintAboutEmployerNetwork
import ru.hh.shared.core.network.model.employer.InsiderInterviewNetwork
import ru.hh.shared.core.network.model.resume.language.LanguageWithLevelNetwork
import ru.hh.shared.core.network.model.vacancy.ContactsNetwork
import ru.hh.shared.core.network.model.vacancy.CountersNetwork
import ru.hh.shared.core.network.model.vacancy.DepartmentNetwork
import ru.hh.shared.core.network.model.vacancy.SmallEmployerNetwork
import ru.hh.shared.core.network.model.vacancy.VacancyConstructorTemplateNetwork
import ru.hh.shared.core.network.model.vacancy.VacancyKeySkillNetwork
import ru.hh.shared.core.network.model.vacancy.VacancySnippetNetwork
import ru.hh.shared.core.network.model.vacancy.VacancyTestNetwork
import ru.hh.shared.core.network.model.vacancy.branding_vacancy.BrandingVacancyNetwork
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryNetwork
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryRangeNetwork

@Serializable
public data class FullVacancyNetwork(
    val description: String? = null,
    @SerialName("branded_description")
    val brandedDescription: String? = null,
    @SerialName("negotiations_url")
    val negotiationsUrl: String? = null,
    @SerialName("test")
    val testRequired: VacancyTestNetwork? = null,
    val employment: EmploymentNetwork? = null,
    @SerialName("suitable_resumes_url")
    val suitableResumesUrl: String? = null,
    @SerialName("key_skills")
    val keySkills: List<VacancyKeySkillNetwork>? = null,
    val languages: List<LanguageWithLevelNetwork>? = null,
    @SerialName("driver_license_types")
    val driverLicenseTypes: List<VacancyDriverLicenseTypeNetwork>? = null,
    @SerialName("apply_alternate_url")
    val applyAlternateUrl: String? = null,
    @SerialName("quick_responses_allowed")
    val quickResponsesAllowed: Boolean? = null,
    @SerialName("vacancy_constructor_template")
    val vacancyConstructorTemplate: VacancyConstructorTemplateNetwork? = null,
    val branding: BrandingVacancyNetwork? = null,
    @SerialName("accept_handicapped")
    val acceptHandicapped: Boolean? = null,
    @SerialName("accept_kids")
    val acceptKids: Boolean? = null,
    @SerialName("responses_count")
    val responsesCount: Int? = null,
    @SerialName("complaint_about_employer")
    val complaintAboutEmployer: ComplaintAboutEmployerNetwork? = null,
    @SerialName("video_vacancy")
    val videoVacancy: VideoVacancyNetwork? = null,
    val area: AreaNetwork? = null,
    val address: AddressNetwork? = null,
    val salary: VacancySalaryNetwork? = null,
    @SerialName("salary_range")
    val salaryRange: VacancySalaryRangeNetwork? = null,
    val type: VacancyTypeNetwork? = null,
    val url: String? = null,
    @SerialName("response_url")
    val responseUrl: String? = null,
    @SerialName("adv_context")
    val advContext: String? = null,
    val archived: Boolean? = null,
    val premium: Boolean? = null,
    val name: String? = null,
    val employer: SmallEmployerNetwork? = null,
    @SerialName("manager_activity")
    val managerActivity: ManagerActivityNetwork? = null,
    @SerialName("id")
    val id: String? = null,
    val department: DepartmentNetwork? = null,
    @SerialName("published_at")
    val publishedAt: String? = null,
    @SerialName("response_letter_required")
    val responseLetterRequired: Boolean? = null,
    @SerialName("alternate_url")
    val alternateUrl: String? = null,
    val relations: List<String>? = null,
    @SerialName("sort_point_distance")
    val sortPointDistance: Float? = null,
    @SerialName("can_upgrade_billing_type")
    val canUpgradeBillingType: Boolean? = null,
    @SerialName("billing_type")
    val billingType: VacancyBillingTypeNetwork? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    val counters: CountersNetwork? = null,
    val snippet: VacancySnippetNetwork? = null,
    @SerialName("personal_data_resale")
    val personalDataResale: Boolean? = null,
    val contacts: ContactsNetwork? = null,
    @SerialName("insider_interview")
    val insideInterview: InsiderInterviewNetwork? = null,
    @SerialName("is_adv_vacancy")
    val isAdv: Boolean? = null,
    val schedule: ScheduleNetwork? = null,
    @SerialName("chats_info")
    val chatInfo: ChatInfoListNetwork? = null,
    @SerialName("working_days")
    val workingDays: List<DictionaryIdNameNetwork>? = null,
    @SerialName("working_time_intervals")
    val workingTimeIntervals: List<DictionaryIdNameNetwork>? = null,
    @SerialName("working_time_modes")
    val workingTimeModes: List<DictionaryIdNameNetwork>? = null,
    @SerialName("accept_temporary")
    val acceptTemporary: Boolean? = null,
    @SerialName("online_users_count")
    val onlineUsersCount: Int? = null,
    @SerialName("accept_incomplete_resumes")
    val acceptIncompleteResumes: Boolean? = null,
    val experience: ExperienceNetwork? = null,
    @SerialName("immediate_redirect_vacancy_id")
    val immediateRedirectVacancyId: String? = null,
    @SerialName("immediate_redirect_url")
    val immediateRedirectUrl: String? = null,
    @SerialName("skills_match")
    val skillsMatchInfo: SkillsMatchInfoNetwork? = null,
    @SerialName("show_question_input")
    val showQuestionInput: Boolean? = null,
    val internship: Boolean? = null,
    @SerialName("night_shifts")
    val nightShifts: Boolean? = null,
    @SerialName("employment_form")
    val employmentForm: EmploymentFormNetwork? = null,
    @SerialName("work_schedule_by_days")
    val workScheduleByDays: List<DictionaryIdNameNetwork>? = null,
    @SerialName("working_hours")
    val workingHours: List<DictionaryIdNameNetwork>? = null,
    @SerialName("work_format")
    val workFormat: List<DictionaryIdNameNetwork>? = null,
    @SerialName("fly_in_fly_out_duration")
    val flyInFlyOutDuration: List<DictionaryIdNameNetwork>? = null,
    @SerialName("experimental_modes")
    val experimentalModes: List<String>? = null,
)
