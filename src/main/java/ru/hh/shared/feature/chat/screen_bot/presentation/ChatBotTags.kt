package ru.hh.shared.feature.chat.screen_bot.presentation

/** Test tags of the bot chat screen's parts. */
internal object ChatBotTags {
    const val TITLE = "chat_bot_title"
    const val INPUT = "chat_bot_input"
    const val SEND = "chat_bot_send"
}
