/*
 * Bundles the vacancy list's handlers for cell and card clicks, the licence banner, search
 * suggests, next-page loading and sort changes into one object; competitorVacanciesListener is
 * optional and defaults to null.
 */
package vacancylist

import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies.CompetitorVacanciesListener
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener

class VacancyListCallbacks(
    val foundEmployersCellClickListener: (EmployersHasMoreData) -> Unit,
    val vacancyCardClickListener: VacancyCardClickListener,
    val belarusHintBannerLicenceInfoClicked: (String) -> Unit,
    val searchSuggestClickListener: (SearchSuggest?) -> Unit,
    val loadNextPageAction: () -> Unit,
    val onSortOrderChange: (String?) -> Unit,
    val competitorVacanciesListener: CompetitorVacanciesListener? = null
)
