package ru.hh.shared.feature.chat.screen_bot.presentation

import app.chat.attachments.ChatAttachmentEffect

/**
 * One-off events of the bot chat screen: the chat's shared UI effects, handed on as they are.
 */
sealed class ChatBotEvent {
    data class AttachmentEffect(val effect: ChatAttachmentEffect) : ChatBotEvent()
}
