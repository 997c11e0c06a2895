package ru.hh.shared.core.chat.domain.participant

/**
 * Opens the participants screen of the chat [chatId].
 */
data class ParticipantsParams(val chatId: String)
