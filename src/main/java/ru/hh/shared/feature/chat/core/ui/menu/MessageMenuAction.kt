package ru.hh.shared.feature.chat.core.ui.menu

/**
 * Items of the context menu of one message; each is the id of an ActionItem.
 */
enum class MessageMenuAction {
    Resend,
    Edit,
    Copy,
    Delete,
}
