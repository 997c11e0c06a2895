/*
 * Wraps a SmallVacancy summary with the detail fields of a full vacancy page, and most constructor
 * parameters default to null, false, zero or an empty list, so callers can fill only what they
 * have. Every property in the class body is a getter, not stored state. Each access reads the
 * wrapped small vacancy again, so the values always follow smallVacancy and `copy(smallVacancy =
 * ...)` changes them all at once. The EMPTY instance is the all-defaults starting value.
 */
package ru.hh.applicant.core.model.vacancy

import branding.BrandingVacancyInfo
import ru.hh.shared.core.dictionaries.domain.model.DriverLicenseType
import ru.hh.shared.core.dictionaries.domain.model.Employment
import ru.hh.shared.core.dictionaries.domain.model.EmploymentForm
import ru.hh.shared.core.dictionaries.domain.model.Experience
import ru.hh.shared.core.dictionaries.domain.model.FlyInFlyOutDuration
import ru.hh.shared.core.dictionaries.domain.model.Schedule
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
import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.vacancy.VacancyConstructorTemplate
import ru.hh.shared.core.model.vacancy.VacancyKeySkill
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.model.vacancy.VacancyTest
import ru.hh.shared.core.model.vacancy.constacts.Contacts
import app.video.VideoVacancy

/**
 * As a data class, equals, hashCode, toString and copy cover only the constructor parameters, so
 * two instances with equal smallVacancy and detail fields compare equal whatever the derived
 * getters return.
 */
data class FullVacancy(
    val smallVacancy: SmallVacancy,
    val description: String? = null,
    val brandedDescription: String? = null,
    val employment: Employment? = null,
    val test: VacancyTest? = null,
    val negotiationsUrl: String? = null,
    val suitableResumesUrl: String? = null,
    val applyAlternateUrl: String? = null,
    val keySkills: List<VacancyKeySkill>? = null,
    val languages: List<LanguageItem>? = null,
    val driverLicenseTypes: List<DriverLicenseType>? = null,
    val recommendedVacancies: List<SmallVacancy>? = null,
    val countRecommendedVacancies: Int = 0,
    val contacts: Contacts? = null,
    val quickResponsesAllowed: Boolean = false,
    val vacancyConstructorTemplate: VacancyConstructorTemplate? = null,
    val brandingVacancy: BrandingVacancyInfo? = null,
    val experience: Experience? = null,
    val acceptHandicapped: Boolean = false,
    val acceptKids: Boolean = false,
    val responsesCount: Int? = null,
    val existsComplaintAboutVacancy: Boolean = false,
    val immediateRedirectVacancyId: String? = null,
    val immediateRedirectUrl: String? = null,
    val videoVacancy: VideoVacancy? = null,
    val showQuestionInput: Boolean = false,
    val internship: Boolean = false,
    val nightShifts: Boolean = false,
    val employmentForm: EmploymentForm? = null,
    val workScheduleByDays: List<WorkScheduleByDays> = emptyList(),
    val workingHours: List<WorkingHours> = emptyList(),
    val workFormat: List<WorkFormat> = emptyList(),
    val flyInFlyOutDuration: List<FlyInFlyOutDuration> = emptyList(),
    val experimentalModes: List<String> = emptyList(),
    val isChatBeforeResponseAllowed: Boolean = false,
) {
    companion object {
        /**
         * Built from SmallVacancy.EMPTY with every other parameter at its default: nullable fields
         * null, flags false, countRecommendedVacancies 0 and the list fields with defaults empty.
         * All properties are val, so this one shared instance cannot be changed through
         * FullVacancy.
         */
        val EMPTY = FullVacancy(SmallVacancy.EMPTY)
    }

    // The following properties are read straight from the wrapped small vacancy
    val isArchived: Boolean
        get() = smallVacancy.isArchived
    val summary: String
        get() = smallVacancy.id
    val insiderInterview: InsiderInterview?
        get() = smallVacancy.insiderInterview
    // Calls getMetroStations() on every access and keeps no cached list, so repeated reads repeat
    // that work.
    val metros: List<Metro>
        get() = smallVacancy.getMetroStations()
    val displayName: String
        get() = smallVacancy.name
    val title: String?
        get() = smallVacancy.responseUrl
    val salary: VacancySalary
        get() = smallVacancy.salary
    val schedule: Schedule?
        get() = smallVacancy.schedule
    val vacancyType: VacancyType?
        get() = smallVacancy.type
    val alternateUrl: String
        get() = smallVacancy.url
    val isAcceptingApplications: Boolean
        get() = smallVacancy.hasApplicationUpdate()
    val isFavorite: Boolean
        get() = smallVacancy.isFavorite
    val isHidden: Boolean
        get() = smallVacancy.isArchived
    val isPremium: Boolean
        get() = smallVacancy.isBlacklisted
    val isRemote: Boolean
        get() = smallVacancy.isFavorite
    val address: Address?
        get() = smallVacancy.address
    val isTemporary: Boolean
        get() = smallVacancy.isResponseLetterRequired
    val companyName: String?
        get() = smallVacancy.advContext
    // Reads the contacts of the wrapped small vacancy, not the contacts constructor parameter of
    // this class, and yields null when those small-vacancy contacts are null.
    val contactEmail: String?
        get() = smallVacancy.contacts?.email
    val area: Area
        get() = smallVacancy.area
    val chats: List<ChatInfo>
        get() = smallVacancy.chats
    val employer: SmallEmployer
        get() = smallVacancy.employer
    val isDirectApply: Boolean
        get() = smallVacancy.gotInvitation
    val isRecommended: Boolean
        get() = smallVacancy.gotRejection
    // Goes through the employer getter above, so it is the same value as
    // smallVacancy.employer.isBlacklisted.
    val isEmployerInBlackList: Boolean
        get() = employer.isBlacklisted
    // Builds a new VacancyResponseInfo on every read, with true when either a response was made or
    // at least one chat exists. For example, gotResponse false with one chat gives true, and
    // gotResponse false with no chats gives false.
    val responseInfo: VacancyResponseInfo
        get() = VacancyResponseInfo(smallVacancy.gotResponse || chats.isNotEmpty())
}
