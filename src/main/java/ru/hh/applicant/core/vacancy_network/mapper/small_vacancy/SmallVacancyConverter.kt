/*
 * Turns one network vacancy record into the domain SmallVacancy, handing each nested part to an
 * injected converter. Optional parts go through maybeConvert, so a ConvertException in one part is
 * logged and leaves that field null or at its default. Required fields throw instead and abort the
 * whole conversion. Contacts, counters, type, partTimeJob and isAdv are computed once at the
 * start. They then feed both the tags source and the returned object, so both always see the same
 * values.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import logging.ErrorLogger
import mapper.AreaConverter
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.network_model.mapper.ChatInfoListConverter
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.SmallVacancyNetwork
import ru.hh.shared.core.dictionaries.data.api.converter.BrandingConverter
import ru.hh.shared.core.dictionaries.data.api.converter.ScheduleMapper
import ru.hh.shared.core.dictionaries.data.api.converter.VacancyBillingTypeConverter
import ru.hh.shared.core.dictionaries.data.api.converter.VacancyTypeConverter
import ru.hh.shared.core.dictionaries.domain.model.EmploymentForm
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Counters
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.model.vacancy.VacancySnippet
import ru.hh.shared.core.model.vacancy.VacancyTagsSource
import ru.hh.shared.core.network.model.address.AddressConverter
import ru.hh.shared.core.network.model.employer.mappers.InsiderInterviewConverter
import ru.hh.shared.core.network.model.vacancy.mappers.ContactsConverter
import ru.hh.shared.core.network.model.vacancy.mappers.CountersConverter
import ru.hh.shared.core.network.model.vacancy.mappers.SmallEmployerConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyFlyInFlyOutDurationConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancySnippetConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyTagsConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkFormatConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkScheduleByDaysConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkingHoursConverter
import ru.hh.shared.core.network.model.vacancy.mappers.salary.VacancySalaryConverter
import ru.hh.shared.core.utils.android.parseFullDate
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.booleanOrDefault
import ru.hh.shared.core.utils.kotlin.converter.stringOrEmpty

import toothpick.InjectConstructor

/**
 * Toothpick builds instances through the annotated constructor; the class keeps no mutable state
 * of its own, only the converters it delegates to, so one instance can convert any number of items
 * in any order.
 */
@InjectConstructor
class SmallVacancyConverter internal constructor(
    private val addressConverter: AddressConverter,
    private val billingTypeConverter: VacancyBillingTypeConverter,
    private val chatInfoConverter: ChatInfoListConverter,
    private val contactsConverter: ContactsConverter,
    private val countersConverter: CountersConverter,
    private val departmentConverter: DepartmentConverter,
    private val insiderInterviewConverter: InsiderInterviewConverter,
    private val salaryConverter: VacancySalaryConverter,
    private val smallEmployerConverter: SmallEmployerConverter,
    private val vacancySnippetConverter: VacancySnippetConverter,
    private val vacancyTagsConverter: VacancyTagsConverter,
    private val vacancyTypeConverter: VacancyTypeConverter,
    private val managerActivityConverter: ManagerActivityConverter,
    private val vacancyPartTimeJobConverter: VacancyPartTimeJobConverter,
    private val skillsMatchConverter: SkillsMatchConverter,
    private val brandingConverter: BrandingConverter,
    private val brandCoverConverter: BrandCoverConverter,
    private val scheduleMapper: ScheduleMapper,
    private val workingHoursConverter: VacancyWorkingHoursConverter,
    private val workScheduleByDaysConverter: VacancyWorkScheduleByDaysConverter,
    private val workFormatConverter: VacancyWorkFormatConverter,
    private val flyInFlyOutDurationConverter: VacancyFlyInFlyOutDurationConverter,
) {
    /**
     * Fills the result field by field from item. requestDataModel is copied through untouched, and
     * isNewSalaryEnabled only reaches the two salary converter calls. managerActivity,
     * skillsMatchInfo, branding and brandCover use plain let rather than maybeConvert. Any
     * ConvertException from those converters therefore reaches the caller instead of being logged.
     * Missing counters become Counters() and a missing or failed snippet becomes
     * VacancySnippet.empty(), so neither field is null.
     */
    fun toSmallVacancy(item: SmallVacancyNetwork, requestDataModel: RequestDataModel, isNewSalaryEnabled: Boolean): SmallVacancy {
        // Contacts and counters are converted before the result so one conversion serves both the
        // tags source and the returned fields; a failed conversion gives null in both places.
        val contacts = item.contacts.maybeConvert { contactsConverter.convert(it) }
        val counters = item.counters.maybeConvert { countersConverter.convert(it) }
        // A missing or failing chat list gives an empty list, never null. distinctBy keeps the
        // first chat for each id, so chats with ids 1, 2, 1 become 1, 2.
        val chatInfos = item.chatInfo.maybeConvert { chatInfoConverter.convert(it) }?.distinctBy { it.id } ?: emptyList()
        // A null flag counts as not advertising; the same value is stored on the vacancy and
        // passed to the tags converter, which gets it separately from tagsSource.
        val isAdv = item.isAdv ?: false
        // The whole item is handed over here, not a single field, and the call is not wrapped in
        // maybeConvert. Any ConvertException it throws therefore stops the conversion.
        val partTimeJob = vacancyPartTimeJobConverter.toDomain(item)
        // Converted once because the full type goes into the result while only its id goes into
        // the tags source; a missing or failed type gives null for both.
        val type = item.type.maybeConvert { vacancyTypeConverter.convert(it) }
        // The tags source receives the raw nullable premium and acceptIncompleteResumes values.
        // The vacancy itself gets the premium flag defaulted to false and acceptIncompleteResumes
        // through booleanOrDefault. The tags converter thus sees null where the result shows a
        // default.
        val tagsSource = VacancyTagsSource(
            contacts = contacts,
            counters = counters,
            acceptIncompleteResumes = item.acceptIncompleteResumes,
            vacancyType = type?.id,
            partTimeJob = partTimeJob,
            immediateRedirectUrl = item.immediateRedirectUrl,
            isPremium = item.premium,
        )
        // Salary is converted from salary together with salaryRange. If salary is absent or its
        // conversion fails, salaryRange is converted on its own, and VacancySalary.empty() is the
        // last fallback. The field is therefore never null. Required fields (id, name, area,
        // employer, created_at, published_at) throw ConvertException directly, and so do the two
        // dates when parseFullDate returns null. None of these pass through maybeConvert, so they
        // propagate to the caller. Each relations flag tests for one string, and a null relations
        // list makes all of them false. hasRead and isHidden are always false here.
        return SmallVacancy(
            id = (item.id ?: throw ConvertException("'${SmallVacancyNetwork::id.name}' must not be null")),
            name = (item.name ?: throw ConvertException("'${SmallVacancyNetwork::name.name}' must not be null")),
            area = AreaConverter.convert(item.area ?: throw ConvertException("'${SmallVacancyNetwork::area.name}' must not be null")),
            employer = smallEmployerConverter.convert((item.employer ?: throw ConvertException("'${SmallVacancyNetwork::employer.name}' must not be null"))),
            createdAt = parseFullDate((item.createdAt ?: throw ConvertException("'${"created_at"}' must not be null")))
                ?: throw ConvertException("'parseFullDate(created_at)' must not be null"),
            url = item.url.stringOrEmpty(),
            responseUrl = item.responseUrl,
            advContext = item.advContext,
            alternativeUrl = item.alternateUrl,
            isBlacklisted = item.relations?.contains("blacklisted") ?: false,
            isResponseLetterRequired = item.responseLetterRequired ?: false,
            isArchived = item.archived ?: false,
            isPremium = item.premium ?: false,
            showLogoInSearch = item.showLogoInSearch ?: false,
            gotResponse = item.relations?.contains("got_response") ?: false,
            isFavorite = item.relations?.contains("favorited") ?: false,
            gotInvitation = item.relations?.contains("got_invitation") ?: false,
            gotRejection = item.relations?.contains("got_rejection") ?: false,
            gotQuestion = item.relations?.contains("got_question") ?: false,
            type = type,
            salary = item.salary.maybeConvert { salaryConverter.convertSalary(it, item.salaryRange, isNewSalaryEnabled) }
                ?: item.salaryRange.maybeConvert { salaryConverter.convertRangeSalary(it, isNewSalaryEnabled) }
                ?: VacancySalary.empty(),
            insiderInterview = item.insideInterview.maybeConvert { insiderInterviewConverter.convert(it) },
            chats = chatInfos,
            address = item.address.maybeConvert { addressConverter.convert(it) },
            schedule = item.schedule.maybeConvert { scheduleMapper.map(it) },
            sortPointDistance = item.sortPointDistance,
            billingType = item.billingType.maybeConvert { billingTypeConverter.convert(it) },
            counters = counters ?: Counters(),
            snippet = item.snippet.maybeConvert { vacancySnippetConverter.convert(it) } ?: VacancySnippet.empty(),
            contacts = contacts,
            publishedAt = parseFullDate((item.publishedAt ?: throw ConvertException("'${SmallVacancyNetwork::publishedAt.name}' must not be null")))
                ?: throw ConvertException("'parseFullDate(publishedAt)' must not be null"),
            hasRead = false,
            isHidden = false,
            isAdv = isAdv,
            tags = vacancyTagsConverter.convert(tagsSource, isAdv),
            department = item.department.maybeConvert { departmentConverter.convert(it) },
            partTimeJob = partTimeJob,
            viewingCount = item.onlineUsersCount,
            managerActivity = item.managerActivity?.let { managerActivityConverter.convert(it) },
            acceptIncompleteResumes = item.acceptIncompleteResumes.booleanOrDefault(),
            experienceId = item.experience?.id,
            immediateRedirectVacancyId = item.immediateRedirectVacancyId,
            immediateRedirectUrl = item.immediateRedirectUrl,
            skillsMatchInfo = item.skillsMatchInfo?.let { skillsMatchConverter.convert(it) },
            branding = item.brandingInfo?.let { brandingConverter.convert(it) },
            brandCover = item.brandSnippet?.let { brandCoverConverter.convert(it) },
            personalDateResale = item.personalDataResale ?: false,
            requestDataModel = requestDataModel,
            canUpgradeBillingType = item.canUpgradeBillingType ?: false,
            internship = item.internship ?: false,
            nightShifts = item.nightShifts ?: false,
            employmentForm = item.employmentForm
                ?.let { employmentFormDto ->
                    EmploymentForm(
                        employmentFormDto.id,
                        employmentFormDto.name,
                    )
                },
            workScheduleByDays = workScheduleByDaysConverter.convert(item.workScheduleByDays),
            workingHours = workingHoursConverter.convertWorkingHours(item.workingHours),
            workFormat = workFormatConverter.convert(item.workFormat),
            flyInFlyOutDuration = flyInFlyOutDurationConverter.convert(item.flyInFlyOutDuration),
        )
    }

    // Converts a nullable value; a conversion error is logged and yields null.
    private inline fun <T : Any, R> T?.maybeConvert(convert: (T) -> R): R? {
        // A null receiver returns at once without calling convert, so an absent field yields null
        // without any log entry; only a failed conversion is logged.
        if (this == null) return null
        return try {
            // The lambda is inlined, so each caller's converter call runs right here.
            convert(this)
        } catch (e: ConvertException) {
            // Every failure is logged under the same two tags whichever field failed, so the log
            // entry tells which field failed only through the exception itself.
            ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
            null
        }
    }

    /**
     * The companion object is declared with no members.
     */
    companion object
}
