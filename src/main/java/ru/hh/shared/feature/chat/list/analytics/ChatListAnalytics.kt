package ru.hh.shared.feature.chat.list.analytics

/**
 * The analytics of the chat list screen, given by the host app.
 */
interface ChatListAnalytics
