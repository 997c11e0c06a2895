/*
 * Holds the test tags put on the chat screen's parts, so UI tests can find each one by its tag.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.ui

/**
 * Test tags of the chat screen's parts.
 */
internal object ChatTags {
    const val TITLE = "chat_title"
    const val MENU = "chat_menu"
    const val LOADING = "chat_loading"
    /**
     * Put on bubbles that are not outgoing, which includes bot messages.
     */
    const val MESSAGE = "chat_message"
    /**
     * Put only on outgoing bubbles.
     */
    const val MY_MESSAGE = "chat_my_message"
    const val QUICK_REPLY = "chat_quick_reply"
    const val INPUT = "chat_input"
    const val SEND = "chat_send"
    const val ERROR = "chat_error"
    const val NOT_SENT = "chat_not_sent"
    const val NOTICE = "chat_notice"
    /**
     * Put on every button of the action sheet.
     */
    const val SHEET_BUTTON = "chat_sheet_button"
    /**
     * Put on every item of the action menu.
     */
    const val MENU_ITEM = "chat_menu_item"
    const val LINK = "chat_message_link"
    const val MESSAGE_BUTTON = "chat_message_button"
    const val ATTACH = "chat_attach"
    const val ATTACHMENT = "chat_attachment"
}
