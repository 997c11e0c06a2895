package ru.hh.shared.feature.chat.list.analytics

/**
 * The analytics of the chat list's filter, given by the host app.
 */
interface ChatFilterAnalytics
