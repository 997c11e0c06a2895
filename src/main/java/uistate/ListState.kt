/*
 * List screen state: loading, or data carrying the AdapterItems to show.
 */
package uistate

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

sealed class ListState {
    object Loading : ListState()
    data class DataState(val items: List<AdapterItem>) : ListState()
}
