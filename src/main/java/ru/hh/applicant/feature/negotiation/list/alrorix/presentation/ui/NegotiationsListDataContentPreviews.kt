/*
 * Previews for the list screen: the bare card skeleton, list content with no items and no-op
 * handlers, and the same list wrapped in HHPreviewTheme.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable

import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationCardCallbacks
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationsListUiState
import ru.hh.shared.core.ui.design_system_theme.compose.HHPreviewTheme
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.rememberNavigationBarScrollBehavior

@Composable
fun NegotiationCardSkeletonPreview() {
    NegotiationCardSkeleton()
}

@Composable
fun NegotiationsListDataContentPreview() {
    // The items list is empty, so no cards are rendered. Grid and navigation-bar scroll state are
    // remembered so they survive recomposition. The hidden-state handler is null, the page loading
    // indicator is off, and paging and refresh do nothing.
    NegotiationsListDataContent(
        state = NegotiationsListUiState.NegotiationsListContent(
            items = emptyList(),
            actionFilters = true,
            negotiationCardCallbacks = NegotiationCardCallbacks(
                onCompanyNameClicked = {},
                onVacancyNameClicked = {},
                onChatIconClicked = {},
                onAcceptOfferClicked = {},
                onAddContactsClicked = {},
            ),
        ),
        onChangeHiddenStateClicked = null,
        listState = rememberLazyGridState(),
        isPageLoadingIndicatorVisible = false,
        topAppBarScrollBehavior = rememberNavigationBarScrollBehavior(),
        resumeTitle = "",
        loadNextPage = {},
        onRefresh = {}
    )
}

@Composable
fun NegotiationsListDataContentPreviewWithTheme() {
    // Adds HHPreviewTheme so the unthemed preview above renders with theme values.
    HHPreviewTheme {
        NegotiationsListDataContentPreview()
    }
}
