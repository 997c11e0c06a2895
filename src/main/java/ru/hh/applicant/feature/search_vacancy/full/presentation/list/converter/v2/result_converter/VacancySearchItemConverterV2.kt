/*
 * Maps the raw search result list to UI list markers in one pass, sending each ResultItem subtype
 * to its own converter. Items that come back as null are dropped. Vacancy cards get a running
 * position counter, while the other blocks get the search, the autosearch text or the listeners
 * they need. The output keeps the input order, and a null input list gives an empty list.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import searchresult.AdItem
import searchresult.CareerBannerItem
import searchresult.CareerCellItem
import searchresult.CompetitorVacanciesItem
import searchresult.EmployersItem
import searchresult.HintItem
import searchresult.ResultItem
import searchresult.SearchFixesItem
import searchresult.SearchSuggestItem
import searchresult.VacancyItem
import ru.hh.applicant.core.model.search.SearchCorrector
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyItem
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor
import vacancy.search.list.VacancySearchMarker
import vacancylist.VacancyListCallbacks

@InjectConstructor
class VacancySearchItemConverterV2(
  private val vacancySearchVacancyConverter: VacancySearchVacancyConverter,
  private val vacancySearchAdsConverter: VacancySearchAdsConverter,
  private val vacancySearchFoundEmployersConverter: VacancySearchFoundEmployersConverter,
  private val vacancySearchCorrectorConverter: VacancySearchCorrectorConverter,
  private val vacancySearchCareerConverter: VacancySearchCareerConverter,
  private val vacancySearchHintConverter: VacancySearchHintConverter,
  private val vacancySearchCompetitorVacanciesConverter: VacancySearchCompetitorVacanciesConverter
) {

  /**
   * hasAuthData and hhtmContext go untouched to both vacancy cards and the competitor block;
   * isSnippetEnabled reaches only regular cards, and autosearchInfo reaches only hint items.
   */
  fun convertItems(
    search: Search,
    dataList: List<ResultItem>?,
    listeners: VacancyListCallbacks,
    hasAuthData: Boolean,
    isSnippetEnabled: Boolean,
    autosearchInfo: String?,
    hhtmContext: BaseHhtmContext,
    onVacancyCardShown: (String, String, String) -> Unit
  ): List<VacancySearchMarker> {
    // Card positions count vacancy items only
    var index = 0
    // mapNotNull removes every null: hidden vacancies, hints that build no marker, career cells
    // and any other converter result that is null.
    return dataList
      ?.mapNotNull { item ->
        when (item) {
          is VacancyItem -> {
            // The counter rises before the card is built, so positions start at 1 and a hidden
            // vacancy still uses up a number. With three vacancies where the second is hidden, the
            // visible cards get positions 1 and 3.
            index++
            vacancySearchVacancyConverter.convertVacancyCard(
              item,
              listeners.vacancyCardClickListener,
              index,
              hasAuthData,
              isSnippetEnabled,
              hhtmContext,
              onVacancyCardShown
            )?.let(::VacancySearchVacancyItem)
          }
          is AdItem -> vacancySearchAdsConverter.convert(item)
          is EmployersItem -> vacancySearchFoundEmployersConverter.toFoundEmployers(item.count, search)
          is SearchFixesItem -> vacancySearchCorrectorConverter.convert(SearchCorrector(item.fixes, null))
          is SearchSuggestItem -> vacancySearchCorrectorConverter.convert(SearchCorrector(null, item.suggest))
          is CareerBannerItem -> vacancySearchCareerConverter.convert(item.banner)
          is HintItem -> vacancySearchHintConverter.toHint(item.hint, autosearchInfo)
          is CareerCellItem -> {
            // Career cells are always left out of the list.
            null
          }
          is CompetitorVacanciesItem -> {
            // The competitor block gets the same auth flag, card listener, hhtm context and shown
            // callback as regular cards, plus its own listener.
            // The block is still loading while it holds no vacancies.
            vacancySearchCompetitorVacanciesConverter.convert(
              item.viewedVacancies,
              item.hasMore,
              item.viewedVacancies.isEmpty(),
              hasAuthData,
              listeners.vacancyCardClickListener,
              listeners.competitorVacanciesListener,
              hhtmContext,
              onVacancyCardShown
            )
          }
        }
      }.orEmpty()
  }
}
