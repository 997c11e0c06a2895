package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import branding.BrandingResolver
import java.util.Locale
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.common.model.vacancy.ext.hasNewEmploymentTerms
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.remote_config.BaseRemoteConfig
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.kotlin.converter.orDefault
import ru.hh.shared.core.vacancy.analytics.NorleTecHhtmContext
import ru.hh.shared.core.vacancy.converter.BaseWithClickableSuffixConverter
import ru.hh.shared.core.vacancy.converter.EmploymentFormTextConverter
import ru.hh.shared.core.vacancy.converter.ExperienceTextConverter
import ru.hh.shared.core.vacancy.converter.WorkFormatTextConverter
import ru.hh.shared.core.vacancy.converter.WorkScheduleByDaysTextConverter
import ru.hh.shared.core.vacancy.converter.WorkingHoursTextConverter
import ru.hh.shared.core.vacancy.view.mapper.SalaryContentConverter
import ru.hh.shared.core.vacancy.view.mapper.VacancyPartTimeJobHeaderMapper
import res.HeaderStringIds
import styles.ItemColors
import toothpick.InjectConstructor
import app.working.conditions.EmploymentFields
import app.working.conditions.MoreFieldInfo
import app.working.conditions.TextWrapper
import app.working.conditions.VacancyHeader

@InjectConstructor
internal class VacancyHeaderConverter(
    private val res: ResourceSource,
    private val currencyRepository: CurrencyRepository,
    private val salaryContentConverter: SalaryContentConverter,
    private val partTimeJobMapper: VacancyPartTimeJobHeaderMapper,
    private val employmentFormTextConverter: EmploymentFormTextConverter,
    private val workScheduleByDaysTextConverter: WorkScheduleByDaysTextConverter,
    private val workingHoursTextConverter: WorkingHoursTextConverter,
    private val workFormatTextConverter: WorkFormatTextConverter,
    private val experienceTextConverter: ExperienceTextConverter,
    private val baseWithClickableSuffixConverter: BaseWithClickableSuffixConverter,
    private val remoteConfig: BaseRemoteConfig
) {
    /**
     * Remote config is read once, on the first convert call, and cached for the life of this
     * instance. A flag change after that only reaches a newly created converter.
     */
    private val newEmploymentFieldsEnabled: Lazy<Boolean> = lazy { remoteConfig.isEnabled }
    fun convert(
        item: FullVacancy,
        isNewBrandingVacancy: Boolean,
        onMoreClicked: (MoreFieldInfo) -> Unit
    ): VacancyHeader {
        // Falls back to a resource string when experience or its name is null. It is lowercased
        // with the device locale to read inside the experience format, and is used only on the
        // old-scheme path.
        val experienceValue = item.experience?.name.orDefault(res.getString(HeaderStringIds.experienceFallback)).lowercase(Locale.getDefault())
        val accentColor = getStringIfTrue(
            HeaderStringIds.acceptKids,
            item.isAcceptKids
        )
        val optionColor = getStringIfTrue(
            HeaderStringIds.acceptHandicapped,
            item.isAcceptHandicapped
        )
        // Empty when the frequency is null. lowercase() without arguments uses the root locale.
        val payFrequency = item.salary.frequency?.let {
            res.getFormattedString(HeaderStringIds.payFrequencyFormat, it.title.lowercase())
        }.orEmpty()

        return VacancyHeader(
            vacancyName = item.displayName,
            salary = TextWrapper(item.salary.convertSalary()),
            payFrequency = payFrequency,
            experienceValue = if (isNewEmploymentFieldsEnabled() && item.hasNewEmploymentTerms()) {
                experienceTextConverter.convertText(
                    experience = item.experience
                )
            } else {
                res.getFormattedString(
                    HeaderStringIds.experienceFormat,
                    experienceValue
                )
            },
            vacancyPictureUri = BrandingResolver.resolvePictureUri(
                item = item,
                isNewBranding = isNewBrandingVacancy
            ),
            vacancyWorkAreaPictureUri = BrandingResolver.resolveWorkAreaPictureUri(item = item, isNewBranding = isNewBrandingVacancy),
            addressLabel = "",
            accentColor = accentColor,
            optionColor = optionColor,
            employmentFields = if (isNewEmploymentFieldsEnabled() && item.hasNewEmploymentTerms()) {
                convertEmploymentTerms(item, onMoreClicked)
            } else {
                convertEmploymentAndSchedule(item)
            }
        )
    }

    private fun convertEmploymentTerms(
        vacancy: FullVacancy,
        onMoreClicked: (MoreFieldInfo) -> Unit
    ): EmploymentFields.NewEmploymentFields {
        return EmploymentFields.NewEmploymentFields(
            employmentForm = convertEmploymentForm(vacancy, onMoreClicked),
            workingDaysText = convertWorkScheduleByDays(vacancy, onMoreClicked) ?: "",
            workingHoursText = convertWorkingHours(vacancy, onMoreClicked) ?: "",
            spreadWorkingDays = getStringIfTrue(
                HeaderStringIds.spreadWorkingDays,
                vacancy.workingConditions.partTime.isAvailable
            ),
            evensShiftsText = getStringIfTrue(HeaderStringIds.nightShifts, vacancy.isNightShifts),
            workFormatText = workFormatTextConverter.convertText(vacancy.workFormat) ?: ""
        )
    }

    private fun convertWorkScheduleByDays(
        vacancy: FullVacancy,
        onMoreClicked: (MoreFieldInfo) -> Unit
    ): CharSequence? {
        return baseWithClickableSuffixConverter.convert(
            text = workScheduleByDaysTextConverter.convertText(vacancy.workScheduleByDays),
            suffix = workScheduleByDaysTextConverter.convertSuffix(vacancy.workScheduleByDays) ?: "",
            onClick = {
                onMoreClicked.invoke(
                    MoreFieldInfo(
                        title = res.getString(HeaderStringIds.workScheduleTitle),
                        content = workScheduleByDaysTextConverter.convertDescription(
                            vacancy.workScheduleByDays
                        ),
                        hhtmFrom = NorleTecHhtmContext.VACANCY_VIEW_WORK_SCHEDULE
                    )
                )
            }
        )
    }

    private fun convertEmploymentForm(
        vacancy: FullVacancy,
        onMoreClicked: (MoreFieldInfo) -> Unit
    ): CharSequence {
        val firstPrefixValue =
            employmentFormTextConverter.convertText(
                employmentForm = vacancy.employmentForm,
                flyInFlyOutDuration = vacancy.flyInFlyOutDuration,
                isInternship = vacancy.isInternship
            )
        val firstPrefixSuffixValue =
            employmentFormTextConverter.convertSuffix(
                employmentForm = vacancy.employmentForm,
                flyInFlyOutDuration = vacancy.flyInFlyOutDuration
            ).orEmpty()
        // This is built on every convert call. The other two MoreFieldInfo values are created only
        // when their suffix is clicked.
        val moreFieldInfo = MoreFieldInfo(
            title = res.getString(HeaderStringIds.flyInFlyOutTitle),
            content = employmentFormTextConverter.convertDescription(vacancy.flyInFlyOutDuration),
            hhtmFrom = NorleTecHhtmContext.VACANCY_VIEW_FLY_IN_FLY_OUT
        )
        return baseWithClickableSuffixConverter.convert(
            text = firstPrefixValue,
            suffix = firstPrefixSuffixValue,
            onClick = { onMoreClicked(moreFieldInfo) }
        ) ?: ""
    }

    private fun convertWorkingHours(
        vacancy: FullVacancy,
        onMoreClicked: (MoreFieldInfo) -> Unit
    ): CharSequence? {
        return baseWithClickableSuffixConverter.convert(
            text = workingHoursTextConverter.convertText(vacancy.workingHours),
            suffix = workingHoursTextConverter.convertSuffix(vacancy.workingHours) ?: "",
            onClick = {
                onMoreClicked.invoke(
                    MoreFieldInfo(
                        title = res.getString(HeaderStringIds.workingHoursTitle),
                        content = workingHoursTextConverter.convertDescription(
                            vacancy.workingHours
                        ),
                        hhtmFrom = NorleTecHhtmContext.VACANCY_VIEW_WORK_HOURS
                    )
                )
            }
        )
    }

    private fun isNewEmploymentFieldsEnabled(): Boolean = newEmploymentFieldsEnabled.value

    private fun convertEmploymentAndSchedule(item: FullVacancy): EmploymentFields.OldEmploymentFields {
        val employment = item.employment?.name.orEmpty()
        // The schedule gets a ", " prefix only when present. For example, employment "Full" with
        // schedule "Shift" gives "Full, shift".
        val schedule = item.schedule?.name?.lowercase(Locale.getDefault())
            .orEmpty()
            .let { if (it.isNotEmpty()) ", $it" else "" }
        val hasPartTimeJob = getStringIfTrue(HeaderStringIds.partTimeJob, item.workingConditions.partTime.isAvailable)
        val partTimeJob = partTimeJobMapper.describePartTimeJob(item.workingConditions.partTime).orEmpty()

        return EmploymentFields.OldEmploymentFields(
            employmentAndSchedule = if (employment.isNotEmpty()) "$employment$schedule" else "",
            hasPartTimeJob = hasPartTimeJob,
            partTimeJob = partTimeJob
        )
    }

    private fun VacancySalary.convertSalary(): CharSequence {
        val notSelectedString = salaryContentConverter.convert(
            this,
            "\u2013",
            HeaderStringIds.salaryNotSpecified
        )
        val notSelectedStringValue = res.getString(HeaderStringIds.salaryNotSpecified)
        val badge = this.mode
        val value = SpannableStringBuilder()
        // The converter was given this same not-specified resource as its third argument. When its
        // output equals that text, no salary is shown, and only the placeholder is written in the
        // secondary style.
        if (notSelectedString != notSelectedStringValue) {
            if (badge != null) {
                value.append(notSelectedString, res.getStyleSpan(ItemColors.salaryTextStyle), SPAN_EXCLUSIVE_EXCLUSIVE)
                // A non-breaking space keeps the amount and its currency sign on one line.
                value.append("\u00a0")
                value.append(currencySign(), res.getStyleSpan(ItemColors.salaryTextStyle), SPAN_EXCLUSIVE_EXCLUSIVE)
                value.append(" ")
                value.append(
                    badge.title.lowercase(Locale.ROOT).replace(" ", "\u00a0"),
                    res.getStyleSpan(ItemColors.salaryTextStyle),
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The gross or net label goes on its own line, in caption style.
                value.append('\n')
                value.append(grossLabel(), res.getStyleSpan(ItemColors.captionTextStyle), SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                value.append(notSelectedString, res.getStyleSpan(ItemColors.salaryTextStyle), SPAN_EXCLUSIVE_EXCLUSIVE)
                value.appendStyledText(currencySign(), ItemColors.salaryTextStyle)
                value.appendStyledText(grossLabel(), ItemColors.secondaryTextStyle)
            }
        } else {
            value.append(notSelectedStringValue, res.getStyleSpan(ItemColors.secondaryTextStyle), SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Returns a non-editable copy of the builder's text and spans.
        return SpannableString(value)
    }

    private fun VacancySalary.currencySign(): String = currencyRepository.getCurrencySign(currency)

    private fun VacancySalary.grossLabel(): String = when (gross) {
        // With no gross flag there is no label, and appendStyledText then adds nothing.
        null -> ""
        true -> res.getString(HeaderStringIds.salaryGross)
        false -> res.getString(HeaderStringIds.salaryNet)
    }

    /**
     * The leading space and the styled text are added only when the text is non-empty, so an empty
     * label leaves no stray space. With gross null the result is amount, space, sign.
     */
    private fun SpannableStringBuilder.appendStyledText(text: String, @StyleRes style: Int): SpannableStringBuilder {
        text.takeIf { it.isNotEmpty() }?.let {
            append(" ")
            append(it, res.getStyleSpan(style), SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    @Suppress("KDocUnresolvedReference")
    /**
     * @return [string], если [predicate] равно true. Иначе пустую строку.
     */
    private fun getStringIfTrue(@StringRes resId: Int, predicate: Boolean) =
        if (predicate) res.getString(resId) else ""
}
