/*
 * Renders a tab's loaded negotiations as a one-column lazy grid inside a pull-to-refresh box. The
 * grid holds optional header items, then state.items drawn by type (negotiation cards, standard
 * banners, custom banner cards, skeletons), then an optional page spinner. Paging is driven by the
 * grid's layout: a derived flag turns true when the last visible item is within
 * LOAD_MORE_THRESHOLD of the end, and an effect keyed on that flag calls loadNextPage. Card taps
 * go through the NegotiationCardCallbacks in the state, and the private card composable decides
 * which action buttons to show from the item's fields.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.ListItem
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationCardCallbacks
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationsListUiState
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.ui.alrorix.component.banner.Banner
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.NavigationBarScrollBehavior

/**
 * The tab's negotiations as cards, with the banners among them; the next page is asked for when the list is
 * scrolled near its end, and a pull from the top refreshes it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NegotiationsListDataContent(
    state: NegotiationsListUiState.NegotiationsListContent,
    onChangeHiddenStateClicked: (() -> Unit)?,
    listState: LazyGridState,
    isPageLoadingIndicatorVisible: Boolean,
    topAppBarScrollBehavior: NavigationBarScrollBehavior,
    resumeTitle: String,
    loadNextPage: () -> Unit,
    onRefresh: () -> Unit,
    onBannerShown: () -> Unit = {},
) {
    // Keyed on listState, so a new grid state gets a new derived state. derivedStateOf reads
    // layoutInfo on every layout, but nearEnd only changes when the boolean flips, not on every
    // scroll frame.
    val nearEnd by remember(listState) {
        derivedStateOf {
            val info = listState.layoutInfo
            // With no item visible the index is -1.
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            // totalItemsCount also counts header and spinner items. Example: with 20 items and a
            // threshold of 3, the flag turns true once index 17 or later is visible. With 2 items
            // the bound is -1, so any state counts, even one with no visible item. An empty grid
            // never does.
            info.totalItemsCount > 0 && last >= info.totalItemsCount - LOAD_MORE_THRESHOLD
        }
    }
    // Keyed on the flag, so loadNextPage runs each time the flag becomes true, including on first
    // composition. If the list is still near its end after a page arrives, nothing is called again
    // until the flag drops and rises again.
    LaunchedEffect(nearEnd) {
        if (nearEnd) loadNextPage()
    }
    // The indicator follows state.isRefreshing, so it spins until the state reports the refresh
    // done; onRefresh only asks for a refresh.
    val refreshState = rememberPullRefreshState(refreshing = state.isRefreshing, onRefresh = onRefresh)
    Box(modifier = Modifier.fillMaxSize().pullRefresh(refreshState)) {
        // Fixed(1) makes the grid a single column, so maxLineSpan in the header items is that one
        // column. The nested scroll connection passes the grid's scrolling to the navigation bar's
        // scroll behaviour.
        LazyVerticalGrid(
            columns = GridCells.Fixed(1),
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
                .testTag("negotiation_list"),
        ) {
            // The title item is left out when resumeTitle is blank, which is what
            // NegotiationsListContent always passes.
            if (resumeTitle.isNotBlank()) {
                item(key = "resume_title", span = { GridItemSpan(maxLineSpan) }) {
                    Text(resumeTitle, style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp))
                }
            }
            // The hidden toggle is added only when a callback is given, and its label reuses the
            // hidden state string.
            onChangeHiddenStateClicked?.let { onClick ->
                item(key = "hidden_toggle") {
                    TextButton(onClick = onClick) { Text(stringResource(NegotiationListRes.Strings.stateHidden)) }
                }
            }
            // Items are keyed by ListItem.key. Keys must be unique in the list and must differ
            // from the fixed keys "resume_title", "hidden_toggle" and "page_loading", because the
            // lazy grid throws on a duplicate key.
            items(state.items, key = { it.key }) { item ->
                when (item) {
                    is ListItem.Negotiation -> NegotiationListCard(item, state.negotiationCardCallbacks)
                    is ListItem.Banner -> Banner(
                        descriptionTextSpec = item.bannerSpec.descriptionTextSpec,
                        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(item.key),
                        headerTextSpec = item.bannerSpec.headerTextSpec,
                        cardSpec = item.bannerSpec.cardSpec,
                        actionSpec = item.bannerSpec.actionSpec,
                        firstButtonSpec = item.bannerSpec.firstButtonSpec,
                        secondButtonSpec = item.bannerSpec.secondButtonSpec,
                        onActionClick = item.onActionButtonClick,
                        onFirstButtonClick = item.onPrimaryButtonClick,
                        onSecondButtonClick = item.onSecondaryButtonClick,
                    )
                    is ListItem.CustomBannerCard -> {
                        // Keyed on the item key, so onBannerShown fires when this card enters
                        // composition, and again if it leaves composition and comes back, for
                        // example after being scrolled away and back.
                        LaunchedEffect(item.key) { onBannerShown() }
                        Column(
                            modifier = Modifier.fillMaxWidth()
                                .clickable(onClick = item.onClick)
                                .padding(16.dp)
                                .testTag(item.key),
                        ) {
                            Text(item.title.text.asString(), style = MaterialTheme.typography.subtitle1)
                            Text(item.subtitle.text.asString())
                        }
                    }
                    is ListItem.NegotiationSkeleton -> NegotiationCardSkeleton(modifier = Modifier.padding(16.dp).testTag(item.key))
                }
            }
            // The spinner item comes after the cards, so it sits below the last one and also
            // counts toward totalItemsCount in nearEnd.
            if (isPageLoadingIndicatorVisible) {
                item(key = "page_loading") {
                    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(modifier = Modifier.testTag("negotiation_list_page_loading"))
                    }
                }
            }
        }
        // Placed after the grid in the Box, so it is drawn on top of the list at its top centre.
        PullRefreshIndicator(state.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * One negotiation: the vacancy (a tap opens it), the employer (a tap opens its vacancies), the area, the state
 * and the date it was sent, and its actions: the chat, declining an active one, deleting a discarded one, reviewing
 * an invitation's interview.
 */
@Composable
private fun NegotiationListCard(item: ListItem.Negotiation, callbacks: NegotiationCardCallbacks) {
    // The outer column pairs the padded card body with a full-width divider below it, outside the
    // padding.
    Column(modifier = Modifier.fillMaxWidth()) {
    // The body's test tag is the item key, and each button's tag adds a suffix to that key.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).testTag(item.key)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The state text takes the row's spare width, which pushes the date, when present, to
            // the row's end.
            Text(item.statusSpec.text.asString(), style = MaterialTheme.typography.caption, modifier = Modifier.weight(1f))
            // NegotiationItemUiConverter leaves formattedDate null when the negotiation has no
            // creation time, and the date is then not drawn.
            item.formattedDate?.let { Text(it, style = MaterialTheme.typography.caption) }
        }
        Text(
            item.vacancyName,
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.clickable { callbacks.onVacancyNameClicked(item) },
        )
        Text(item.employerName, modifier = Modifier.clickable { callbacks.onCompanyNameClicked(item) })
        // The area line is shown only when its name is not empty.
        if (item.areaName.isNotEmpty()) Text(item.areaName, style = MaterialTheme.typography.body2)
        Row {
            // The chat button is shown only when the negotiation has a chat id.
            if (item.chatId != null) {
                TextButton(onClick = { callbacks.onChatIconClicked(item) }, modifier = Modifier.testTag("${item.key}_chat")) {
                    Text(stringResource(NegotiationListRes.Strings.chat))
                }
            }
            // NegotiationItemUiConverter sets declineIsAllowed to "not discarded", so active
            // negotiations show decline and discarded ones show delete instead.
            if (item.declineIsAllowed) {
                TextButton(onClick = { callbacks.onDeclineClicked(item) }, modifier = Modifier.testTag("${item.key}_decline")) {
                    Text(stringResource(NegotiationListRes.Strings.decline))
                }
            }
            // withObnoVexButton is true only for invitations, as NegotiationItemUiConverter sets
            // it.
            if (item.withObnoVexButton) {
                TextButton(onClick = { callbacks.onObnoVexClicked(item) }, modifier = Modifier.testTag("${item.key}_obnovex")) {
                    Text(stringResource(NegotiationListRes.Strings.obnoVex))
                }
            }
            // Delete checks the status itself rather than a flag, so it is the exact opposite of
            // the decline button only while declineIsAllowed is derived from the same state.
            if (item.status == NegotiationsState.DISCARD) {
                TextButton(onClick = { callbacks.onDeleteClicked(item) }, modifier = Modifier.testTag("${item.key}_delete")) {
                    Text(stringResource(NegotiationListRes.Strings.delete))
                }
            }
        }
    }
    // Each card ends with a divider, so consecutive cards are separated without any spacing from
    // the grid.
    Divider()
    }
}

/**
 * How close to the end, in grid items, the last visible item must be before the next page is
 * requested.
 */
private const val LOAD_MORE_THRESHOLD = 3
