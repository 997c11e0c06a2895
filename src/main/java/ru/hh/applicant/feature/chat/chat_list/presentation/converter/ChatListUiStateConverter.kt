/*
 * Turns the chat list aggregator state into the screen's ContentState. The kind of pagination
 * state picks an empty, content, loading or error screen. Loaded chats become cells through
 * ChatCellConverter. The notification banner type becomes an optional banner whose analytics carry
 * the screen context. The converter keeps no state of its own, so convert can run for each new
 * state in any order.
 */
package ru.hh.applicant.feature.chat.chat_list.presentation.converter

import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState

import notificationres.NotificationStrings

import chatlistres.ChatListStrings

import app.uistate.ContentState

import notificationbanner.NotificationBannerUiState

import ru.hh.applicant.feature.chat.chat_list.analytics.ApplicantChatListAnalyticsNew
import ru.hh.shared.core.chat.chat_list.domain.feature.aggregator.ChatListAggregator
import ru.hh.shared.core.chat.chat_list.presentation.converter.ChatCellConverter
import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.chat.alrorix.chat_cell.ChatCellSpec
import ru.hh.shared.core.push.notification_ui.facade.NotificationBannerType
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.banner.BannerAnalyticsParams
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationData
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationOptions
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder

import toothpick.InjectConstructor

@InjectConstructor
class ChatListUiStateConverter(
    private val chatCellConverter: ChatCellConverter,
    private val applicantChatListAnalytics: ApplicantChatListAnalyticsNew,
) {
    /**
     * The result depends first on the kind of pagination state; the authorization flag and the
     * banner type are read only when the loaded list is being shown.
     */
    fun convert(state: ChatListAggregator.ChatListState): ContentState {
        return when (val pagedState = state.chatsState()) {
            is PaginationState.LoadableValue -> {
                // A loaded but empty list never shows content: an anonymous user gets
                // EmptyAnonymous, an authorized one gets Empty, and no banner is built.
                if (pagedState.items().isEmpty()) {
                    if (state.isAuthorized().not()) {
                        ContentState.EmptyAnonymous
                    } else {
                        ContentState.Empty
                    }
                } else {
                    ContentState.Content(
                        paginationData = PaginationData(
                            data = pagedState.items().toCells(),
                            options = PaginationOptions(
                                contentState = pagedState.contentState(),
                                contentLoadingState = pagedState.contentLoadingState(),
                                listLayout = pagedState.listLayout(),
                                placeholder = PaginationPlaceholder().takeIf {
                                    // The placeholder is attached only while another page can be
                                    // requested and there is no load error; with an error, or with
                                    // no next page params, it is null.
                                    pagedState.loadError() == null && pagedState.nextPageParams() != null
                                }
                            )
                        ),
                        notificationBannerUiState = state.notificationBannerType().buildNotificationBanner()
                    )
                }
            }

            is PaginationState.ErrorPagination,
            is PaginationState.EndPagination -> {
                ContentState.Loading
            }

            is PaginationState.EmptyPagination -> {
                ContentState.Error
            }
        }
    }

    /**
     * ALLOWED yields null, so no banner is shown; the two disabled cases differ only in their
     * strings and their analytics banner name. The when has no else branch, so a new enum entry
     * needs a branch here before this compiles.
     */
    private fun NotificationBannerType.buildNotificationBanner(): NotificationBannerUiState? {
        return when (this) {
            NotificationBannerType.DISABLE_IN_DEVICE ->
                NotificationBannerUiState(
                    title = TextRes.fromRes(NotificationStrings.systemBannerTitle),
                    description = TextRes.fromRes(NotificationStrings.systemBannerText),
                    bannerType = this,
                    analyticsParams = createBannerParams("chat_list_notification_banner_system")
                )

            NotificationBannerType.ALLOWED ->
                null

            NotificationBannerType.DISABLE_IN_CHAT_APPLICATION ->
                NotificationBannerUiState(
                    title = TextRes.fromRes(ChatListStrings.notificationBannerTitle),
                    description = TextRes.fromRes(ChatListStrings.notificationBannerText),
                    bannerType = this,
                    analyticsParams = createBannerParams("chat_list_notification_banner")
                )
        }
    }

    /**
     * Asks the analytics object for the screen hhtm context on every call, so each banner gets it
     * at conversion time.
     */
    private fun createBannerParams(bannerName: String): BannerAnalyticsParams {
        return BannerAnalyticsParams.Default(
            hhtmContext = applicantChatListAnalytics.screenHhtmContext(),
            bannerName = bannerName
        )
    }

    /**
     * Passes true for every chat except the last; for example, three chats give true, true, false.
     * An empty list never reaches here because convert returns Empty or EmptyAnonymous first.
     */
    private fun List<Chat>.toCells(): List<ChatCellSpec> = mapIndexed { index, chat ->
        chatCellConverter.convert(chat, index != lastIndex)
    }
}
