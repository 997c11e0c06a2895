/*
 * Produces the text shown in a card's body: salary with its currency sign and optional mode, and a
 * plain-text snippet built from HTML.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import android.text.Html
import android.text.SpannableStringBuilder
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.model.vacancy.VacancySnippet
import ru.hh.shared.core.vacancy.view.mapper.SalaryContentConverter
import toothpick.InjectConstructor

@InjectConstructor
class VacancyCardMainContentConverter(
    private val currencyRepository: CurrencyRepository,
    private val salaryContentConverter: SalaryContentConverter
) {
    fun formatSalary(salary: VacancySalary): String? {
        val type = salary.mode
        // The salary text and currency sign are both looked up before the emptiness check, so an
        // empty salary still triggers both lookups.
        val salaryText = salaryContentConverter.formatSalary(salary)
        val currency = currencyRepository.getCurrencySign(salary.currencyCode)
        return when {
            salary.isEmpty -> null
            type != null -> "$salaryText\u00A0" + currency + " " +
                type.name.lowercase().replace(" ", "\u00A0")
            else -> "$salaryText $currency"
        }
    }

    fun buildSnippetText(snippet: VacancySnippet): String? {
        val builder = SpannableStringBuilder()
        val responsibility = Html.fromHtml(snippet.responsibility, Html.FROM_HTML_MODE_LEGACY)
        builder.append(responsibility)

        // Only with full information is there a line break between the two parts; otherwise
        // responsibility and requirement run together.
        if (snippet.hasFullInformation) {
            builder.append("\n")
        }

        val requirement = Html.fromHtml(snippet.requirement, Html.FROM_HTML_MODE_LEGACY)

        builder.append(requirement)
        val bodyContent = builder.toString()
        // If both HTML fragments render to whitespace or nothing, the result is null rather than
        // an empty string.
        return if (bodyContent.isBlank()) null else bodyContent
    }
}
