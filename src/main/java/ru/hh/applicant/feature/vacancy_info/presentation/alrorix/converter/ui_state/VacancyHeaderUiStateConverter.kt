/*
 * Builds the vacancy header description state: salary, pay frequency, experience, accessibility
 * flags and work conditions. It does this by combining resource strings, currency signs and
 * several shared text converters. A remote-config flag, read lazily once per instance, together
 * with whether the vacancy has the new employment terms, decides between two paths. One uses the
 * new experience text and WorkConditions.New, the other uses the legacy experience text and
 * WorkConditions.Old. Most optional fields come out as null TextRes values when their source data
 * or predicate is absent.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import textres.TextResFactory
import androidx.annotation.StringRes
import common.CommonStringIds
import res.HeaderStringIds
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.common.model.vacancy.ext.hasNewEmploymentTerms
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.utils.kotlin.converter.valueOrDefault
import ru.hh.shared.core.vacancy.converter.EmploymentFormTextConverter
import ru.hh.shared.core.vacancy.converter.ExperienceTextConverter
import ru.hh.shared.core.vacancy.converter.WorkFormatTextConverter
import ru.hh.shared.core.vacancy.converter.WorkScheduleByDaysTextConverter
import ru.hh.shared.core.vacancy.converter.WorkingHoursTextConverter
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.VacancyHeaderDescriptionUiState
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.VacancyHeaderSalaryTextRes
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.VacancyHeaderTextRes
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.WorkConditions
import ru.hh.shared.core.vacancy.model.MoreFieldType
import ru.hh.shared.core.vacancy.view.mapper.SalaryContentConverter
import ru.hh.shared.core.vacancy.view.mapper.VacancyPartTimeJobHeaderMapper
import toothpick.InjectConstructor
import java.util.Locale

@InjectConstructor
class VacancyHeaderUiStateConverter(
    private val resourceSource: ResourceSource,
    private val currencyRepository: CurrencyRepository,
    private val salaryContentConverter: SalaryContentConverter,
    private val partTimeJobMapper: VacancyPartTimeJobHeaderMapper,
    private val employmentFormTextConverter: EmploymentFormTextConverter,
    private val workScheduleByDaysTextConverter: WorkScheduleByDaysTextConverter,
    private val workingHoursTextConverter: WorkingHoursTextConverter,
    private val workFormatTextConverter: WorkFormatTextConverter,
    private val experienceTextConverter: ExperienceTextConverter,
    private val remoteConfig: AppSettingsSource
) {

    /**
     * The remote-config value is read on first access and then cached for the life of this
     * converter. Both checks in convert therefore see the same value, even if the remote config
     * changes in between.
     */
    private val isNewEmploymentFieldsEnabledLazy = lazy {
        remoteConfig.isNewEmploymentFieldsEnabled
    }

    /**
     * Unlike the schedule and hours builders, this never returns null. It always produces a
     * TextRes tagged FLY_IN_FLY_OUT, with the form title as the base and the duration description
     * as the suffix.
     */
    private fun createFlyInFlyOutText(vacancy: FullVacancy): TextRes {
        val employmentFormText = employmentFormTextConverter.convertTitle(
            employmentForm = vacancy.employmentForm,
            flyInFlyOutDuration = vacancy.flyInFlyOutDuration,
            isInternship = vacancy.internship
        )

        val flyInFlyOutDuration = employmentFormTextConverter.convertDescription(
            employmentForm = vacancy.employmentForm,
            flyInFlyOutDuration = vacancy.flyInFlyOutDuration
        )

        return VacancyHeaderTextRes.create(
            base = employmentFormText,
            suffix = flyInFlyOutDuration,
            type = MoreFieldType.FLY_IN_FLY_OUT
        )
    }

    /**
     * Yields null when the title converter has no title for the schedule. The description suffix
     * is built only when a title exists.
     */
    private fun createWorkScheduleByDaysText(vacancy: FullVacancy) = workScheduleByDaysTextConverter.convertTitle(vacancy.workScheduleByDays)?.let {
        VacancyHeaderTextRes.create(
            base = it,
            suffix = workScheduleByDaysTextConverter.convertDescription(vacancy.workScheduleByDays),
            type = MoreFieldType.WORK_SCHEDULE_BY_DAYS
        )
    }

    /**
     * Same pattern as the schedule builder: no working-hours title means no TextRes at all.
     * Otherwise the result is tagged WORKING_HOURS.
     */
    private fun createWorkingHoursText(vacancy: FullVacancy) = workingHoursTextConverter.convertTitle(vacancy.workingHours)?.let {
        VacancyHeaderTextRes.create(
            base = it,
            suffix = workingHoursTextConverter.convertDescription(vacancy.workingHours),
            type = MoreFieldType.WORKING_HOURS
        )
    }

    private fun getCurrencySign(salary: VacancySalary) =
        currencyRepository.getCurrencySign(salary.currencyCode)

    /**
     * When the experience is null, the localized "not specified" string is used instead. The
     * chosen text is lowercased with the device locale and then placed into the experience format
     * string.
     */
    private fun createExperienceText(vacancy: FullVacancy) = TextResFactory.fromString(
        resourceSource.getString(
            HeaderStringIds.experienceFormat,
            valueOrDefault(
                vacancy.experience?.name,
                resourceSource.getString(CommonStringIds.notSpecified)
            ).lowercase(Locale.getDefault())
        )
    )

    /**
     * Returns null when the salary has no frequency, or when the format string resolves to null.
     * The frequency's enum name is lowercased with the locale-independent lowercase() before
     * formatting.
     */
    private fun createSalaryFrequencyText(vacancy: FullVacancy): TextRes? {
        return vacancy.salary.frequency?.let {
            val text = resourceSource.getString(
                HeaderStringIds.salaryFrequencyFormat,
                it.name.lowercase()
            )
            text?.let {
                TextResFactory.fromString(it)
            }
        }
    }

    /**
     * The gross flag has three states: true selects the gross label, false the net label, and null
     * gives an empty string so no sub-text is shown.
     */
    private fun getGrossText(salary: VacancySalary): String {
        val resourceId = when (salary.gross) {
            true -> HeaderStringIds.salaryGross
            false -> HeaderStringIds.salaryNet
            null -> null
        }

        return resourceId?.let { resourceSource.getString(it) }.orEmpty()
    }

    /**
     * Every new-format field except employmentForm is nullable. acceptTemporary and nightShifts
     * appear only when their vacancy flags are true, and workFormat only when its converter
     * returns text.
     */
    private fun createNewEmploymentTerms(vacancy: FullVacancy): WorkConditions.New = WorkConditions.New(
        employmentForm = createFlyInFlyOutText(vacancy),
        workScheduleByDays = createWorkScheduleByDaysText(vacancy),
        workingHours = createWorkingHoursText(vacancy),
        acceptTemporary = createTextResIf(
            HeaderStringIds.trainingAndMentoring,
            vacancy.smallVacancy.partTimeJob.acceptTemporary
        ),
        nightShifts = createTextResIf(
            HeaderStringIds.nightShifts,
            vacancy.nightShifts
        ),
        workFormat = workFormatTextConverter.convert(vacancy.workFormat)?.let { TextResFactory.fromString(it) }
    )

    /**
     * Legacy layout: the schedule combines the employment and schedule names. partTime is set only
     * when the part-time mapper returns a description.
     */
    private fun createLegacyEmploymentTerms(vacancy: FullVacancy) =
        WorkConditions.Old(
            schedule = createEmploymentScheduleText(vacancy),
            temporaryJob = createTextResIf(
                HeaderStringIds.trainingAndMentoringLegacy,
                vacancy.smallVacancy.partTimeJob.acceptTemporary
            ),
            partTime = partTimeJobMapper.describePartTimeJob(vacancy.smallVacancy.partTimeJob)?.let { TextResFactory.fromString(it) }
        )

    private fun createSalaryText(salary: VacancySalary): TextRes {
        val salaryText = salaryContentConverter.formatSalary(salary, " – ", HeaderStringIds.salaryNotSpecified)
        val withoutSalaryText = resourceSource.getString(HeaderStringIds.salaryNotSpecified)

        return when {
            salaryText != withoutSalaryText -> VacancyHeaderSalaryTextRes(
                boldText = buildString {
                    append(salaryText)
                    // The non-breaking space keeps the amount and the currency sign together when
                    // the line wraps.
                    append("\u00A0")
                    append(getCurrencySign(salary))
                    append(" ")
                    salary.mode?.name?.lowercase()?.let {
                        append(it)
                    }
                },
                subText = getGrossText(salary)
            )

            else -> VacancyHeaderSalaryTextRes(
                boldText = "",
                subText = withoutSalaryText
            )
        }
    }

    /**
     * A null or empty employment name gives null even when a schedule exists. For example, "Full
     * employment" with schedule "Shift" becomes "Full employment, shift", and "Full employment"
     * with no schedule stays as it is.
     */
    private fun createEmploymentScheduleText(vacancy: FullVacancy): TextRes? {
        val employmentScheduleText = vacancy.employment?.name
        val scheduleText = vacancy.schedule?.name?.lowercase(Locale.getDefault())

        val formattedText = if (employmentScheduleText.isNullOrEmpty()) {
            null
        } else {
            when {
                scheduleText.isNullOrEmpty() -> employmentScheduleText
                else -> "$employmentScheduleText, $scheduleText"
            }
        }
        return formattedText?.let { TextResFactory.fromString(it) }
    }

    /**
     * Turns a boolean flag into an optional string-resource text: the resource when the predicate
     * is true, otherwise null. A null result lets the cell leave out that row.
     */
    private fun createTextResIf(
        @StringRes
        stringId: Int,
        predicate: Boolean
    ): TextRes? {
        return if (predicate) {
            TextRes.fromRes(stringId)
        } else {
            null
        }
    }

    private fun isNewEmploymentFieldsEnabled() = isNewEmploymentFieldsEnabledLazy.value

    /**
     * The condition "flag enabled and vacancy has new employment terms" is evaluated twice, once
     * for experience and once for employment fields. Because the flag is cached, both always take
     * the same branch for one vacancy, so the new experience text never appears with
     * WorkConditions.Old.
     */
    internal fun convert(vacancy: FullVacancy): VacancyHeaderDescriptionUiState {
        return VacancyHeaderDescriptionUiState(
            salary = createSalaryText(vacancy.salary),
            frequency = createSalaryFrequencyText(vacancy),
            experience = if (isNewEmploymentFieldsEnabled() && vacancy.hasNewEmploymentTerms()) {
                // On the new path, the experience converter receives the possibly null experience
                // directly, with no "not specified" fallback or format string applied here.
                TextResFactory.fromString(experienceTextConverter.convert(vacancy.experience))
            } else {
                createExperienceText(vacancy)
            },
            acceptKids = createTextResIf(
                HeaderStringIds.acceptKids,
                vacancy.acceptKids
            ),
            acceptHandicapped = createTextResIf(
                HeaderStringIds.acceptHandicapped,
                vacancy.acceptHandicapped
            ),
            employmentFields = if (isNewEmploymentFieldsEnabled() && vacancy.hasNewEmploymentTerms()) {
                createNewEmploymentTerms(vacancy)
            } else {
                createLegacyEmploymentTerms(vacancy)
            }
        )
    }
}
