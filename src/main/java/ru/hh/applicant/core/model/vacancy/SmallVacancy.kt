/*
 * Holds an immutable, serializable snapshot of one vacancy: its employer, area, salary, dates,
 * schedule and billing details, plus the current user's flags on it such as favorite, read, hidden
 * and the response, invitation and rejection state. Serialization goes through
 * kotlinx.serialization, with dates and the request data model handled by contextual serializers.
 * A shared EMPTY instance fills only the required fields. Three small methods derive answers from
 * the fields: whether the application has an update, whether the vacancy is anonymous, and which
 * metro stations apply.
 */
package ru.hh.applicant.core.model.vacancy

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.model.skills_match.SkillsMatchInfo
import ru.hh.shared.core.dictionaries.domain.model.Branding
import ru.hh.shared.core.dictionaries.domain.model.EmploymentForm
import ru.hh.shared.core.dictionaries.domain.model.FlyInFlyOutDuration
import ru.hh.shared.core.dictionaries.domain.model.Schedule
import ru.hh.shared.core.dictionaries.domain.model.VacancyBillingType
import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import ru.hh.shared.core.dictionaries.domain.model.WorkFormat
import ru.hh.shared.core.dictionaries.domain.model.WorkScheduleByDays
import ru.hh.shared.core.dictionaries.domain.model.WorkingHours
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.address.Metro
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.employer.InsiderInterview
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Counters
import ru.hh.shared.core.model.vacancy.VacancyPartTimeJob
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.model.vacancy.VacancySnippet
import ru.hh.shared.core.model.vacancy.VacancyTag
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCover
import ru.hh.shared.core.model.vacancy.constacts.Contacts

@Serializable
data class SmallVacancy(
    val id: String,
    val name: String,
    val area: Area,
    val employer: SmallEmployer,
    @Contextual val createdAt: Date,
    val url: String,
    val responseUrl: String? = null,
    val advContext: String? = null,
    val alternativeUrl: String? = null,
    val isBlacklisted: Boolean,
    val isResponseLetterRequired: Boolean,
    val isArchived: Boolean,
    val isPremium: Boolean,
    val showLogoInSearch: Boolean,
    val gotResponse: Boolean,
    val isFavorite: Boolean,
    val gotInvitation: Boolean,
    val gotRejection: Boolean,
    val gotQuestion: Boolean,
    val type: VacancyType? = null,
    val salary: VacancySalary,
    val insiderInterview: InsiderInterview? = null,
    val chats: List<ChatInfo>,
    val address: Address? = null,
    val schedule: Schedule? = null,
    val sortPointDistance: Float? = null,
    val billingType: VacancyBillingType? = null,
    val counters: Counters,
    val snippet: VacancySnippet,
    val contacts: Contacts? = null,
    @Contextual val publishedAt: Date,
    val hasRead: Boolean,
    val isHidden: Boolean,
    val isAdv: Boolean,
    val tags: List<VacancyTag>,
    val department: Department? = null,
    val partTimeJob: VacancyPartTimeJob = VacancyPartTimeJob.EMPTY,
    val viewingCount: Int? = null,
    val managerActivity: ManagerActivity? = null,
    val acceptIncompleteResumes: Boolean = false,
    val experienceId: String? = null,
    val immediateRedirectVacancyId: String? = null,
    val immediateRedirectUrl: String? = null,
    val skillsMatchInfo: SkillsMatchInfo? = null,
    val branding: Branding? = null,
    val brandCover: BrandCover? = null,
    val personalDateResale: Boolean = false,
    @Contextual val requestDataModel: RequestDataModel,
    val canUpgradeBillingType: Boolean,
    val internship: Boolean = false,
    val nightShifts: Boolean = false,
    val employmentForm: EmploymentForm? = null,
    val workScheduleByDays: List<WorkScheduleByDays> = emptyList(),
    val workingHours: List<WorkingHours> = emptyList(),
    val workFormat: List<WorkFormat> = emptyList(),
    val flyInFlyOutDuration: List<FlyInFlyOutDuration> = emptyList()
) {

    companion object {
        /**
         * Built once when the companion is initialized, so createdAt and publishedAt both hold
         * that moment's time, not epoch zero. Because this is a data class, equality with EMPTY
         * compares those dates too. Unlike the constructor default of null, schedule is set to
         * Schedule.EMPTY here.
         */
        val EMPTY: SmallVacancy = SmallVacancy(
            id = "",
            name = "",
            area = Area.EMPTY,
            employer = SmallEmployer.EMPTY,
            createdAt = Date(),
            url = "",
            isBlacklisted = false,
            isResponseLetterRequired = false,
            isArchived = false,
            isPremium = false,
            showLogoInSearch = false,
            gotResponse = false,
            isFavorite = false,
            gotInvitation = false,
            gotRejection = false,
            gotQuestion = false,
            salary = VacancySalary.EMPTY,
            chats = emptyList(),
            schedule = Schedule.EMPTY,
            counters = Counters.EMPTY,
            snippet = VacancySnippet.EMPTY,
            publishedAt = Date(),
            hasRead = false,
            isHidden = false,
            isAdv = false,
            tags = emptyList(),
            requestDataModel = RequestDataModel.empty(),
            canUpgradeBillingType = false
        )
    }

    // Only the response, rejection and invitation flags count; gotQuestion is ignored, so a
    // vacancy with only gotQuestion = true returns false.
    fun hasApplicationUpdate(): Boolean {
        return gotResponse || gotRejection || gotInvitation
    }

    // The null-or-blank check short-circuits before the !!, so the assertion cannot throw. A null
    // type or a blank id gives false. Otherwise the id must equal "anonymous" exactly,
    // case-sensitively.
    fun isAnonymous(): Boolean {
        return !type?.id.isNullOrBlank() && type!!.id == "anonymous"
    }

    // A null address gives an empty list, so callers never have to handle null here.
    fun getMetroStations(): List<Metro> {
        return address?.metroStationsList ?: emptyList()
    }
}
