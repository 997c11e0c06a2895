/*
 * Builds the VacancyHeader model from a FullVacancy. The model holds the display name, a styled
 * salary text, pay frequency, experience, branding image URIs, the kids and handicapped flags and
 * an employment block. convert is the only public method. It combines a remote-config flag, read
 * lazily once per instance, with item.hasNewEmploymentTerms() to pick between two employment
 * blocks. EmploymentFields.New has clickable suffixes that report to the caller's onMoreClicked;
 * EmploymentFields.Old is plain text. All text comes from ResourceSource, and the salary is built
 * as spans from its text appearances.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import vacancydata.BrandingResolver
import java.util.Locale
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.common.model.vacancy.ext.hasNewEmploymentTerms
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.kotlin.converter.orDefault
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.vacancy.converter.BaseWithClickableSuffixConverter
import ru.hh.shared.core.vacancy.converter.EmploymentFormTextConverter
import ru.hh.shared.core.vacancy.converter.ExperienceTextConverter
import ru.hh.shared.core.vacancy.converter.WorkFormatTextConverter
import ru.hh.shared.core.vacancy.converter.WorkScheduleByDaysTextConverter
import ru.hh.shared.core.vacancy.converter.WorkingHoursTextConverter
import ru.hh.shared.core.vacancy.view.mapper.SalaryContentConverter
import ru.hh.shared.core.vacancy.view.mapper.VacancyPartTimeJobHeaderMapper
import common.CommonStringIds
import res.HeaderStringIds
import theme.ItemColors
import toothpick.InjectConstructor
import app.working.conditions.EmploymentFields
import app.working.conditions.MoreFieldInfo
import app.working.conditions.TextWrapper
import app.working.conditions.VacancyHeader

/**
 * Created by Toothpick through its constructor; the generated factory below supplies every
 * dependency from the requesting scope.
 */
@InjectConstructor
class VacancyHeaderConverter(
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
    private val remoteConfig: AppSettingsSource
) {
    /**
     * Lazy, so the remote config is read at most once per converter instance, on first use; later
     * config changes are not seen by this instance.
     */
    private val newEmploymentFieldsEnabled: Lazy<Boolean> = lazy { remoteConfig.isNewEmploymentFieldsEnabled }
    /**
     * onMoreClicked is never called here; it is only captured in onClick lambdas handed to
     * baseWithClickableSuffixConverter for the new employment fields.
     */
    fun convert(
        item: FullVacancy,
        isNewBrandingVacancy: Boolean,
        onMoreClicked: (MoreFieldInfo) -> Unit
    ): VacancyHeader {
        // Uses the not-specified string when experience or its name is null, then lowercases with
        // the device locale, so a name "From 1 to 3 years" becomes "from 1 to 3 years" before it
        // is placed into experienceFormat.
        val experienceValue = item.experience?.name.orDefault(res.getString(CommonStringIds.notSpecified)).lowercase(Locale.getDefault())
        // Gives an empty string, not null, when children are not accepted, so the header always
        // receives text.
        val accentColor = getStringIfTrue(
            HeaderStringIds.acceptKids,
            item.acceptKids
        )
        val optionColor = getStringIfTrue(
            HeaderStringIds.acceptHandicapped,
            item.acceptHandicapped
        )
        // Empty when the salary has no frequency; lowercase() without an argument is
        // locale-invariant, unlike the device-locale lowercasing used for experience.
        val payFrequency = item.salary.frequency?.let {
            res.getFormattedString(HeaderStringIds.salaryFrequencyFormat, it.name.lowercase())
        }.orEmpty()

        return VacancyHeader(
            name = item.displayName,
            salary = TextWrapper(item.salary.convertSalary()),
            frequency = payFrequency,
            experience = if (isNewEmploymentFieldsEnabled() && item.hasNewEmploymentTerms()) {
                experienceTextConverter.convert(
                    experience = item.experience
                )
            } else {
                res.getFormattedString(
                    HeaderStringIds.experienceFormat,
                    experienceValue
                )
            },
            topImageUri = BrandingResolver.resolvePictureUri(
                item = item,
                isNewBranding = isNewBrandingVacancy
            ),
            topBlurredImageUrl = BrandingResolver.resolveWorkAreaPictureUri(item = item, isNewBranding = isNewBrandingVacancy),
            bottomImageUrl = "",
            acceptKids = accentColor,
            acceptHandicapped = optionColor,
            employmentFields = if (isNewEmploymentFieldsEnabled() && item.hasNewEmploymentTerms()) {
                convertEmploymentTerms(item, onMoreClicked)
            } else {
                convertEmploymentAndSchedule(item)
            }
        )
    }

    /**
     * Null results for schedule, hours and work format become "" so that EmploymentFields.New
     * holds only non-null text.
     */
    private fun convertEmploymentTerms(
        vacancy: FullVacancy,
        onMoreClicked: (MoreFieldInfo) -> Unit
    ): EmploymentFields.New {
        return EmploymentFields.New(
            employmentForm = convertEmploymentForm(vacancy, onMoreClicked),
            workScheduleByDays = convertWorkScheduleByDays(vacancy, onMoreClicked) ?: "",
            workingHours = convertWorkingHours(vacancy, onMoreClicked) ?: "",
            acceptTemporary = getStringIfTrue(
                HeaderStringIds.trainingAndMentoring,
                vacancy.smallVacancy.partTimeJob.acceptTemporary
            ),
            nightShifts = getStringIfTrue(HeaderStringIds.nightShifts, vacancy.nightShifts),
            workFormat = workFormatTextConverter.convert(vacancy.workFormat) ?: ""
        )
    }

    /**
     * The title is the visible text and the description becomes the clickable suffix;
     * MoreFieldInfo is built inside the lambda, so the title and full text are resolved only when
     * the user taps.
     */
    private fun convertWorkScheduleByDays(
        vacancy: FullVacancy,
        onMoreClicked: (MoreFieldInfo) -> Unit
    ): CharSequence? {
        return baseWithClickableSuffixConverter.convert(
            text = workScheduleByDaysTextConverter.convertTitle(vacancy.workScheduleByDays),
            suffix = workScheduleByDaysTextConverter.convertDescription(vacancy.workScheduleByDays) ?: "",
            onClick = {
                onMoreClicked.invoke(
                    MoreFieldInfo(
                        title = res.getString(HeaderStringIds.workScheduleTitle),
                        text = workScheduleByDaysTextConverter.convertFullText(
                            vacancy.workScheduleByDays
                        ),
                        hhtmContext = HhtmContext.VACANCY_VIEW_WORK_SCHEDULE
                    )
                )
            }
        )
    }

    private fun convertEmploymentForm(
        vacancy: FullVacancy,
        onMoreClicked: (MoreFieldInfo) -> Unit
    ): CharSequence {
        // Internship and fly-in-fly-out duration both feed into the title, so the same
        // employmentForm can give different titles.
        val firstPrefixValue =
            employmentFormTextConverter.convertTitle(
                employmentForm = vacancy.employmentForm,
                flyInFlyOutDuration = vacancy.flyInFlyOutDuration,
                isInternship = vacancy.internship
            )
        val firstPrefixSuffixValue =
            employmentFormTextConverter.convertDescription(
                employmentForm = vacancy.employmentForm,
                flyInFlyOutDuration = vacancy.flyInFlyOutDuration
            ).orEmpty()
        // Built eagerly, before any click, unlike the schedule and hours handlers; its text comes
        // from the one-argument convertDescription, which takes only flyInFlyOutDuration and not
        // employmentForm.
        val moreFieldInfo = MoreFieldInfo(
            title = res.getString(HeaderStringIds.flyInFlyOutTitle),
            text = employmentFormTextConverter.convertDescription(vacancy.flyInFlyOutDuration),
            hhtmContext = HhtmContext.VACANCY_VIEW_FLY_IN_FLY_OUT
        )
        // A null from the suffix converter becomes "" to satisfy the non-null CharSequence return
        // type.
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
            text = workingHoursTextConverter.convertTitle(vacancy.workingHours),
            suffix = workingHoursTextConverter.convertDescription(vacancy.workingHours) ?: "",
            onClick = {
                onMoreClicked.invoke(
                    MoreFieldInfo(
                        title = res.getString(HeaderStringIds.workingHoursTitle),
                        text = workingHoursTextConverter.convertFullText(
                            vacancy.workingHours
                        ),
                        hhtmContext = HhtmContext.VACANCY_VIEW_WORK_HOURS
                    )
                )
            }
        )
    }

    /**
     * The first call triggers the remote-config read held by newEmploymentFieldsEnabled.
     */
    private fun isNewEmploymentFieldsEnabled(): Boolean = newEmploymentFieldsEnabled.value

    /**
     * Example: employment "Full time" with schedule "Remote" gives "Full time, remote"; when
     * employment is empty the whole schedule text is "", even if a schedule exists.
     */
    private fun convertEmploymentAndSchedule(item: FullVacancy): EmploymentFields.Old {
        val employment = item.employment?.name.orEmpty()
        val schedule = item.schedule?.name?.lowercase(Locale.getDefault())
            .orEmpty()
            .let { if (it.isNotEmpty()) ", $it" else "" }
        val hasPartTimeJob = getStringIfTrue(HeaderStringIds.trainingAndMentoringLegacy, item.smallVacancy.partTimeJob.acceptTemporary)
        // A null description from the mapper becomes "".
        val partTimeJob = partTimeJobMapper.describePartTimeJob(item.smallVacancy.partTimeJob).orEmpty()

        return EmploymentFields.Old(
            schedule = if (employment.isNotEmpty()) "$employment$schedule" else "",
            temporaryJob = hasPartTimeJob,
            partTime = partTimeJob
        )
    }

    /**
     * formatSalary output equal to the plain not-specified string means there is no salary, and
     * only that text is shown in secondary style. With a mode, the layout is amount, non-breaking
     * space, currency, mode name, and the gross/net label on a new line in caption style. Without
     * a mode, the amount is followed by currency and gross/net on the same line, each after a
     * space and skipped when empty. The builder is copied into a SpannableString on return.
     */
    private fun VacancySalary.convertSalary(): CharSequence {
        val notSelectedString = salaryContentConverter.formatSalary(
            this,
            "\u2013",
            HeaderStringIds.salaryNotSpecified
        )
        // This resolved string is the reference for detecting the not-specified case below.
        val notSelectedStringValue = res.getString(HeaderStringIds.salaryNotSpecified)
        val badge = this.mode
        val value = SpannableStringBuilder()
        // Relies on formatSalary returning exactly the not-specified resource text when there is
        // no amount to show.
        if (notSelectedString != notSelectedStringValue) {
            if (badge != null) {
                // Each append asks for a new span, because attaching one span object again moves
                // it rather than duplicating it.
                value.append(notSelectedString, res.textAppearanceSpan(ItemColors.salaryTextStyle), SPAN_EXCLUSIVE_EXCLUSIVE)
                value.append("\u00a0")
                value.append(currencySign(), res.textAppearanceSpan(ItemColors.salaryTextStyle), SPAN_EXCLUSIVE_EXCLUSIVE)
                value.append(" ")
                // Spaces in the mode name become non-breaking, so "per month" stays on one line
                // with the amount it follows.
                value.append(
                    badge.name.lowercase(Locale.ROOT).replace(" ", "\u00a0"),
                    res.textAppearanceSpan(ItemColors.salaryTextStyle),
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The line break is added only when a gross or net label exists, so a null gross
                // leaves no trailing newline.
                grossLabel().takeIf { it.isNotEmpty() }?.let {
                    value.append('\n')
                    value.append(it, res.textAppearanceSpan(ItemColors.captionTextStyle), SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                value.append(notSelectedString, res.textAppearanceSpan(ItemColors.salaryTextStyle), SPAN_EXCLUSIVE_EXCLUSIVE)
                // appendStyledText adds the separating space itself, so an empty currency sign or
                // label adds nothing.
                value.appendStyledText(currencySign(), ItemColors.salaryTextStyle)
                value.appendStyledText(grossLabel(), ItemColors.secondaryTextStyle)
            }
        } else {
            value.append(notSelectedStringValue, res.textAppearanceSpan(ItemColors.secondaryTextStyle), SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return SpannableString(value)
    }

    /**
     * Looks up the sign by the salary's currencyCode.
     */
    private fun VacancySalary.currencySign(): String = currencyRepository.getCurrencySign(currencyCode)

    /**
     * A null gross maps to "", which the callers treat as no label.
     */
    private fun VacancySalary.grossLabel(): String = when (gross) {
        null -> ""
        true -> res.getString(HeaderStringIds.salaryGross)
        false -> res.getString(HeaderStringIds.salaryNet)
    }

    /**
     * Appends nothing, not even the separator space, for empty text; returns the builder to allow
     * chaining.
     */
    private fun SpannableStringBuilder.appendStyledText(text: String, @StyleRes style: Int): SpannableStringBuilder {
        text.takeIf { it.isNotEmpty() }?.let {
            append(" ")
            append(it, res.textAppearanceSpan(style), SPAN_EXCLUSIVE_EXCLUSIVE)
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
