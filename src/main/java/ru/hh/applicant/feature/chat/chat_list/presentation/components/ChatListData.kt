/*
 * Renders the paged chat list inside a pull-to-refresh box: an optional notification banner, one
 * animated, clickable cell per chat, and a footer chosen from the pagination options. The footer
 * either offers a retry after a failed page load or, while a placeholder is set, asks for the next
 * page from a LaunchedEffect as soon as it is composed. Taps hand the chat id, or the banner's
 * type, to the callbacks, and the caller owns all loading, refreshing and paging state.
 */
package ru.hh.applicant.feature.chat.chat_list.presentation.components

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.uistate.ContentState
import notificationbanner.NotificationBannerUiState
import ru.hh.android.R
import ru.hh.shared.core.chat.alrorix.chat_cell.ChatCellSpec
import ru.hh.shared.core.chat.alrorix.chat_cell.internal.ChatCellStyle
import ru.hh.shared.core.chat.chat_list.presentation.components.ChatListTags
import ru.hh.shared.core.push.notification_ui.facade.NotificationBannerType
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.NavigationBarScrollBehavior
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.extensions.interactionStateOf
import ru.hh.shared.core.ui.alrorix.core.extensions.rememberInteractionSource
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.backgroundAnimation
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixPaginationError
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationContentState
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationLoadingState
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder

/**
 * The chats: the notifications banner above them, if any; pull down to load them again; the next page loads when
 * the list's end shows, and a failed one can be asked for again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChatListData(
    content: ContentState.Content,
    scrollBehavior: NavigationBarScrollBehavior,
    onChatClick: (String) -> Unit,
    onRefresh: () -> Unit,
    onLoadNextPage: () -> Unit,
    onEnableNotificationsClick: (NotificationBannerType) -> Unit,
    onCloseNotificationBannerClick: (NotificationBannerType) -> Unit,
) {
    // One snapshot of the options drives both the refresh indicator and the footer choice below.
    val options = content.paginationData.options
    // The indicator follows contentState alone: it shows only while that is Refreshing, whatever
    // the pull did.
    PullToRefreshBox(
        isRefreshing = options.contentState == PaginationContentState.Refreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        // Passes the list's scrolling to the navigation bar's scroll behavior, so the bar can
        // react to it.
        LazyColumn(modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
            // The fixed keys banner, next_page and next_page_error share the key space with chat
            // ids. LazyColumn rejects duplicate keys, so no chat id may equal one of them.
            content.notificationBannerUiState?.let { banner ->
                item(key = "banner") {
                    NotificationBanner(banner, onEnableNotificationsClick, onCloseNotificationBannerClick)
                }
            }
            // Chat ids must be unique too; the keys keep each cell's state with its chat when
            // pages add or refresh items.
            items(content.paginationData.data, key = { it.id }) { cell ->
                ChatCell(cell, onChatClick)
            }
            when {
                // Checked first, so a failed page shows the retry footer even when a placeholder
                // is present. With no placeholder, a default one is used, and retry calls
                // onLoadNextPage.
                options.contentLoadingState == PaginationLoadingState.Error -> item(key = "next_page_error") {
                    AlrorixPaginationError(options.placeholder ?: PaginationPlaceholder(), onLoadNextPage)
                }

                // With no error and no placeholder, no footer shows and nothing more is asked for.
                options.placeholder != null -> item(key = "next_page") {
                    // Shown at the list's end only while another page can be asked for: showing it asks.
                    LaunchedEffect(content.paginationData.data.size) {
                        // The effect runs when the footer enters composition and again whenever
                        // the chat count changes. With 20 chats it asks once; a page of 20 more
                        // makes the size 40, and it asks again if the footer is still in view. The
                        // Idle check stops a second request while one is loading. A page that adds
                        // no chats leaves the size unchanged, so the effect does not run again.
                        if (options.contentLoadingState == PaginationLoadingState.Idle) onLoadNextPage()
                    }
                    AlrorixText(
                        MTextSpec(TextRes.fromRes(R.string.chat_list_loading_more), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary),
                        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(ChatListTags.NEXT_PAGE),
                    )
                }
            }
        }
    }
}

/**
 * One chat row: title, company and preview on the left; read icon, date and unread badge on the
 * right; and an optional divider below.
 */
@Composable
private fun ChatCell(cell: ChatCellSpec, onChatClick: (String) -> Unit) {
    // Each cell owns its interaction source, so a press animates only that cell's background.
    val interactionSource = rememberInteractionSource()
    val transition = updateTransition(
        targetState = interactionSource.interactionStateOf(enabled = true, hovered = true, focusable = false),
        label = "ChatCellTransition",
    )
    // The background animation stands in for press feedback, as clickable is given no indication.
    // Each state change animates over the pressed motion token's duration.
    Column(
        modifier = Modifier.fillMaxWidth().testTag(ChatListTags.CHAT_CELL)
            .backgroundAnimation(ChatCellStyle.getBackgroundAnimationSpec(ChatCellStyle.colors), transition) {
                tween(durationMillis = AlrorixTheme.motionTokens.pressed.durationMillis)
            }
            .clickable(interactionSource = interactionSource, indication = null) { onChatClick(cell.id) },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(ChatCellStyle.spacing),
        ) {
            // weight(1f) gives the text column whatever width the right column leaves, and each
            // text is held to one line.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                AlrorixText(MTextSpec(cell.label, AlrorixTextTypography.LabelRegular2, singleLine = true))
                AlrorixText(MTextSpec(cell.company, AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary, singleLine = true))
                AlrorixText(
                    MTextSpec(cell.textPreview.text, AlrorixTextTypography.ParagraphRegular3, ChatCellStyle.getTextPreviewStyle(cell.textPreview), singleLine = true)
                )
            }
            Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The read icon shows only when readIcon is set, its drawable picked by
                    // ChatCellStyle from that value. It is decorative, so it has no content
                    // description.
                    cell.readIcon?.let { Image(painterResource(ChatCellStyle.getReadIconColor(it)), contentDescription = null, modifier = Modifier.size(16.dp)) }
                    AlrorixText(MTextSpec(ChatCellStyle.getDateText(cell.date), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary))
                }
                // The unread count shows only when badge is non-null, as its number in the accent
                // style.
                cell.badge?.let { unread ->
                    AlrorixText(MTextSpec(unread.toString(), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Accent))
                }
            }
        }
        // The divider is inset 16dp from the start and drawn only where the cell asks for it.
        if (cell.showDivider) {
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
    }
}

/**
 * The banner's title and description sit above two text actions. Both hand the banner's type back,
 * so the caller can tell which banner was acted on.
 */
@Composable
private fun NotificationBanner(
    banner: NotificationBannerUiState,
    onEnableNotificationsClick: (NotificationBannerType) -> Unit,
    onCloseNotificationBannerClick: (NotificationBannerType) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(ChatListTags.BANNER),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        AlrorixText(MTextSpec(banner.title, AlrorixTextTypography.LabelRegular2))
        AlrorixText(MTextSpec(banner.description, AlrorixTextTypography.ParagraphRegular3, MTextSpec.Style.Secondary))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            AlrorixText(
                MTextSpec(TextRes.fromRes(R.string.chat_list_enable_notifications), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Accent),
                modifier = Modifier.clickable { onEnableNotificationsClick(banner.bannerType) },
            )
            AlrorixText(
                MTextSpec(TextRes.fromRes(R.string.chat_list_close_banner), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary),
                modifier = Modifier.clickable { onCloseNotificationBannerClick(banner.bannerType) },
            )
        }
    }
}
