/*
 * Turns a Salary into styled text: a positive amount is formatted by SalaryFormatter and spanned,
 * otherwise a non-blank placeholder gets its own span, else empty.
 */
package app.salary.text

import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.annotation.StyleRes

import theme.ItemColors

import resumeutils.SalaryFormatter

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository as CurrencySource

import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

@Suppress("LongParameterList")
fun Salary.formatSalary(
    @StyleRes textAppearance: Int = ItemColors.TextAppearance_Body2_FixedMedium,
    resourceSource: ResourceSource,
    currencySource: CurrencySource,
    emptyText: String = "",
    @StyleRes emptyTextAppearance: Int = ItemColors.TextAppearance_Body2_Link
): CharSequence =
    when {
        // Zero or negative amounts skip the formatter and fall through.
        amount > 0 -> {
            val salary = SalaryFormatter.format(this, currencySource)
            SpannableStringBuilder().apply {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting this style.
                append(salary, resourceSource.textAppearanceSpan(textAppearance), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Whitespace-only placeholders count as blank, so they yield an empty string.
        emptyText.isNotBlank() -> {
            SpannableStringBuilder().apply {
                append(emptyText, resourceSource.textAppearanceSpan(emptyTextAppearance), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        else -> ""
    }
