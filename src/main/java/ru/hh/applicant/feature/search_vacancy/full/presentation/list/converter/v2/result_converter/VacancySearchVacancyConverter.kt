/*
 * Builds one vacancy card model from a search result item and returns null for vacancies that must
 * not be shown. Otherwise it hands the work to VacancyCardV2Converter with the caller's listener,
 * position and flags.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import searchresult.VacancyItem
import ru.hh.applicant.core.ui.vacancy_card.converter.v2.VacancyCardV2Converter
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonModel
import toothpick.InjectConstructor

@InjectConstructor
class VacancySearchVacancyConverter(
  private val vacancyCardV2Converter: VacancyCardV2Converter
) {

  fun convertVacancyCard(
    searchResult: VacancyItem,
    clickListener: VacancyCardClickListener,
    vacancyPosition: Int,
    hasAuthData: Boolean,
    isSnippetEnabled: Boolean,
    hhtmContext: BaseHhtmContext,
    onVacancyCardShown: (String, String, String) -> Unit
  ): VacancyCardCommonModel? {
    // Hidden vacancies and vacancies of hidden employers get no card
    return if (
      !searchResult
        .vacancy
        .isHidden &&
      !searchResult
        .vacancy
        .employer
        .isHidden
    ) {
      // The card's hhtm source is the context's hhLabel. The shown callback is wrapped so that
      // nullable label and source values reach the caller as empty strings, matching its non-null
      // (String, String, String) signature.
      vacancyCardV2Converter.convert(
        item = searchResult.vacancy,
        clickListener = clickListener,
        hasAuthData = hasAuthData,
        vacancyPosition = vacancyPosition,
        isSnippetEnabled = isSnippetEnabled,
        hhtmSource = hhtmContext.hhLabel,
        onVacancyCardShown = { vacancyId, hhtmLabel, hhtmSource ->
          onVacancyCardShown(vacancyId, hhtmLabel.orEmpty(), hhtmSource.orEmpty())
        }
      )
    } else {
      // A null lets the caller's mapNotNull drop the vacancy from the list entirely.
      null
    }
  }
}
