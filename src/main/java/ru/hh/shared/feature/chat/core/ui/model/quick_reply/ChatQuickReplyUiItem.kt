package ru.hh.shared.feature.chat.core.ui.model.quick_reply

/**
 * A quick reply shown under the chat: a reply that is sent as it is, or one that is only put into
 * the input. The type's label is what the analytics report.
 */
data class ChatQuickReplyUiItem(
    val id: String,
    val text: String,
    val type: Type,
) {
    enum class Type(val analyticsLabel: String) {
        SEND("send"),
        INSERT("insert"),
    }
}
