/*
 * Holds the testTag strings of the chat list's composables, so the screens and the UI tests share
 * one value for each part.
 */
package ru.hh.shared.core.chat.chat_list.presentation.components

/** Test tags of the chat list's parts. */
object ChatListTags {
    const val TITLE = "chat_list__title"
    /**
     * Used by both the error state's support label and the navigation bar's support label.
     */
    const val SUPPORT_BUTTON = "chat_list__support_button"
    const val LOADING = "chat_list__loading"
    const val ERROR = "chat_list__error"
    const val RETRY_BUTTON = "chat_list__retry_button"
    const val EMPTY = "chat_list__empty"
    const val SEARCH_BUTTON = "chat_list__search_button"
    const val AUTH_BUTTON = "chat_list__auth_button"
    const val CHAT_CELL = "chat_list__chat_cell"
    const val NEXT_PAGE = "chat_list__next_page"
    const val BANNER = "chat_list__notification_banner"
}
