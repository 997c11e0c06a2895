/*
 * Draws the negotiation list screen from a NegotiationsListUiStateHolder. A guest sees only the
 * anonymous placeholder; everyone else sees a scrollable row of status tabs above the selected
 * tab's body. The holder's content picks that body: NegotiationsListContent goes to
 * NegotiationsListDataContent, Empty and Error go to placeholders, and any other state, Loading
 * included, becomes a column of card skeletons. User actions are only passed up through the
 * callbacks. The one piece of state kept here is the navigation bar scroll behaviour, which the
 * data list and the empty content share.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationsListUiState
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.rememberNavigationBarScrollBehavior
import ru.hh.shared.core.ui.alrorix.component.placeholder.AlrorixPlaceholder
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec

/**
 * The negotiation list: the tabs of an applicant's negotiations over what the selected tab shows (its cards,
 * the first page loading, an empty or failed list), or the sign-in offer for a guest.
 */
@Composable
fun NegotiationsListContent(
    uiState: NegotiationsListUiState.NegotiationsListUiStateHolder,
    gridState: LazyGridState,
    onCandidateButtonClicked: () -> Unit,
    onRetryButtonClicked: () -> Unit,
    onNegotiationsTabSelected: (NegotiationStatusPage) -> Unit,
    loadMore: () -> Unit,
    onSwipeRefresh: () -> Unit,
    onAppliedCountButtonClicked: () -> Unit,
    onAppliedCountBannerShown: () -> Unit,
) {
    // Remembered across recompositions and passed to both the data list and the empty content, so
    // both scroll against the same navigation bar behaviour.
    val scrollBehavior = rememberNavigationBarScrollBehavior()
    // Bound once so the nested when can smart-cast it to NegotiationsListContent.
    when (val content = uiState.content) {
        // No tabs are drawn for a guest. The auth button reuses onRetryButtonClicked, and the
        // search button uses onCandidateButtonClicked.
        NegotiationsListUiState.Anonymous -> AnonymousEmptyContent(
            onOpenSearchClick = onCandidateButtonClicked,
            modifier = Modifier.fillMaxSize().testTag("negotiation_list_anonymous"),
            onAuthClick = onRetryButtonClicked,
        )
        else -> Column(modifier = Modifier.fillMaxSize()) {
            // The selected tab is the page whose name equals status. If no page matches,
            // indexOfFirst gives -1 and coerceAtLeast makes it 0, so the first tab shows as
            // selected. For example, tabs [ALL, RESPONSE] with status "RESPONSE" give 1, and with
            // status "X" give 0.
            val selected = uiState.tabs.indexOfFirst { it.name == uiState.status }.coerceAtLeast(0)
            // A tab click only reports its page upward; the highlighted tab moves only when a new
            // state arrives with a different status.
            ScrollableTabRow(selectedTabIndex = selected, modifier = Modifier.testTag("negotiation_list_tabs")) {
                uiState.tabs.forEachIndexed { index, page ->
                    Tab(
                        selected = index == selected,
                        onClick = { onNegotiationsTabSelected(page) },
                        text = { Text(stringResource(page.titleRes())) },
                        modifier = Modifier.testTag("negotiation_list_tab_${page.name.lowercase()}"),
                    )
                }
            }
            // Anonymous is handled above, so only the other states reach here. The data list gets
            // no hidden toggle and a blank resume title, so neither header item is drawn, and its
            // page spinner follows content.isPageLoading.
            when (content) {
                is NegotiationsListUiState.NegotiationsListContent -> NegotiationsListDataContent(
                    state = content,
                    onChangeHiddenStateClicked = null,
                    listState = gridState,
                    isPageLoadingIndicatorVisible = content.isPageLoading,
                    topAppBarScrollBehavior = scrollBehavior,
                    resumeTitle = "",
                    loadNextPage = loadMore,
                    onRefresh = onSwipeRefresh,
                    onBannerShown = onAppliedCountBannerShown,
                )
                // The empty content receives the whole holder, not just its content, together with
                // the shared scroll behaviour.
                NegotiationsListUiState.Empty -> NegotiationListEmptyContent(uiState, onCandidateButtonClicked, scrollBehavior)
                // The error placeholder's retry button calls onRetryButtonClicked, the same
                // callback the guest's auth button uses.
                NegotiationsListUiState.Error -> AlrorixPlaceholder(
                    spec = PlaceholderSpec(
                        title = PlaceholderSpec.Title(title = TitleSpec.TitleText(TextRes.fromRes(NegotiationListRes.Strings.error))),
                        primaryButton = PlaceholderSpec.Button(
                            state = ButtonSpec.State(TextRes.fromRes(NegotiationListRes.Strings.retry)),
                            style = ButtonSpec.Style.Accent,
                            size = ButtonSpec.Size.Medium,
                        ),
                    ),
                    modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("negotiation_list_error"),
                    onPrimaryButtonClick = onRetryButtonClicked,
                )
                else -> Column(modifier = Modifier.fillMaxSize().testTag("negotiation_list_loading")) {
                    // Loading and any unmatched state fall to this branch: LOADING_SKELETONS card
                    // skeletons stacked in a plain, non-scrolling column.
                    repeat(LOADING_SKELETONS) { NegotiationCardSkeleton(modifier = Modifier.padding(16.dp)) }
                }
            }
        }
    }
}

/**
 * Maps each tab page to its title string. The when has no else branch, so adding a
 * NegotiationStatusPage value stops compilation until a title is mapped.
 */
private fun NegotiationStatusPage.titleRes(): Int = when (this) {
    NegotiationStatusPage.ALL -> NegotiationListRes.Strings.tabAll
    NegotiationStatusPage.RESPONSE -> NegotiationListRes.Strings.tabResponse
    NegotiationStatusPage.INVITATION -> NegotiationListRes.Strings.tabInvitation
    NegotiationStatusPage.DISCARD -> NegotiationListRes.Strings.tabDiscard
}

/**
 * The loading state shows this many skeleton cards.
 */
private const val LOADING_SKELETONS = 3
