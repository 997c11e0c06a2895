/*
 * Describes each state a vacancy search result list can be in as a closed set of variants:
 * loading, a filled list with paging flags, a plain empty result, an empty result offering other
 * vacancies, and an error. The @Immutable marks let Compose skip recomposing when an equal state
 * arrives.
 */
package vacancy.search.list

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.corrector.SearchCorrectorBlock
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.CountAndOrderItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers.FoundEmployersBlock
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyItem
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder
import vacancy.search.list2.VacancySearchListItem

/**
 * Being sealed, a when over this type is exhaustive, so adding a variant forces every such branch
 * to handle it.
 */
@Immutable
sealed class SearchListState {

    @Immutable
    data object LoadingState : SearchListState()

    @Immutable
    data class DataState(
        val foundEmployersButtonModel: FoundEmployersBlock?,
        val countAndOrderItem: CountAndOrderItem,
        val searchCorrectorItem: SearchCorrectorBlock?,
        val vacanciesItems: List<VacancySearchListItem>,
        val lastLoadingError: PaginationPlaceholder?,
        val showNextPageLoadingSkeleton: Boolean,
        val isLoadNextPageEnabled: Boolean,
        val isReloading: Boolean,
    ) : SearchListState()

    @Immutable
    data class EmptyState(
        val title: String,
        val message: String,
        val actionButtonTitle: String,
    ) : SearchListState()

    /**
     * The progress flag and the vacancy list are separate fields, so loaded vacancies can stay on
     * screen while another load runs.
     */
    @Immutable
    data class EmptyWithRecsState(
        val title: TextRes,
        val message: TextRes,
        val primaryButtonSpec: PlaceholderSpec.Button?,
        val secondaryButtonSpec: PlaceholderSpec.Button?,
        val loadCompetitorVacanciesInProgress: Boolean,
        val competitorVacancies: List<VacancySearchVacancyItem>,
        val showMoreVacanciesButton: Boolean,
    ) : SearchListState()

    /**
     * Both fields are nullable, so this state can carry neither a description nor a cause.
     */
    @Immutable
    data class ErrorState(
        val vacancySearchErrorDescription: VacancySearchErrorDescription?,
        val error: Throwable?,
    ) : SearchListState()
}
