/*
 * UI state of the vacancy search screen: the list result, a refreshing flag and a progress
 * message.
 */
package vacancy.search.list

import androidx.compose.runtime.Immutable
import app.search.container.SearchContainerMessage

@Immutable
internal data class VacancySearchScreenUiState(
    val resultState: SearchListState,
    val isRefreshing: Boolean = false,
    val progressState: SearchContainerMessage = SearchContainerMessage.NoMessage
) {

    companion object {
        /**
         * Starting state: loading list, not refreshing, NoMessage, all taken from the defaults.
         */
        internal val EMPTY = VacancySearchScreenUiState(SearchListState.LoadingState)
    }
}
