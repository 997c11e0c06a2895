/*
 * Maps the chat settings from their network form to ChatConfig, field by field.
 */
package ru.hh.shared.core.remote_config.model.chat.converter

import chatconfig.ChatConfig
import ru.hh.shared.core.remote_config.model.chat.network.ChatConfigNetwork

/**
 * A setting the server leaves out keeps its default.
 */
class ChatConfigConverter {
    /**
     * Example: a payload with only message_max_length 500 gives a length of 500 and the default
     * header visibility.
     */
    fun convert(item: ChatConfigNetwork) = ChatConfig(
        messageMaxLength = item.messageMaxLength ?: ChatConfig.default.messageMaxLength,
        isInputHeaderVisible = item.isInputHeaderVisible ?: ChatConfig.default.isInputHeaderVisible,
    )
}
