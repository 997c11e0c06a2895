package stubconverter

import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.EmptyState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.ErrorState
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * The search results list's stubs: the error row and its text, and the error and empty states.
 */
interface VacancyStubConverter {

    fun errorItem(error: Throwable, action: () -> Unit): AdapterItem

    fun errorText(error: Throwable?): String

    fun errorState(error: Throwable?): ErrorState

    fun emptyState(searchState: SearchState): EmptyState
}
