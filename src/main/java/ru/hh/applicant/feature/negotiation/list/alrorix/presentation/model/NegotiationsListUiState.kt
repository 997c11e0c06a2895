package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage

/**
 * What the negotiation list shows: [NegotiationsListUiStateHolder] holds the tabs and one of the other states.
 */
@Immutable
sealed class NegotiationsListUiState {

    /**
     * The list's tabs, the selected one ([status] is its name) and what the tab shows.
     */
    @Immutable
    data class NegotiationsListUiStateHolder(
        val status: String,
        val tabs: List<NegotiationStatusPage>,
        val content: NegotiationsListUiState,
    ) : NegotiationsListUiState() {
        companion object {
            val initial = NegotiationsListUiStateHolder(
                status = NegotiationStatusPage.ALL.name,
                tabs = NegotiationStatusPage.values().toList(),
                content = Loading,
            )
        }
    }

    /** The first page is loading. */
    object Loading : NegotiationsListUiState()

    /** Nobody is signed in: the list asks to sign in. */
    object Anonymous : NegotiationsListUiState()

    /** The tab holds no negotiations. */
    object Empty : NegotiationsListUiState()

    /** The first page failed to load. */
    object Error : NegotiationsListUiState()

    /**
     * The tab's negotiations ([items]); [actionFilters] shows the tabs above them.
     */
    @Immutable
    data class NegotiationsListContent(
        val items: List<ListItem>,
        val actionFilters: Boolean,
        val negotiationCardCallbacks: NegotiationCardCallbacks,
        val isPageLoading: Boolean = false,
        val isRefreshing: Boolean = false,
    ) : NegotiationsListUiState()
}
