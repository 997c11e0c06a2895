/*
 * Turns a quick-reply network result into chat messages, keeping their order. Each item is checked
 * for the fields that every kind shares, then becomes Insert or Send according to its type. An
 * item that fails a check or has an unknown type yields null and is dropped, so one bad item never
 * fails the whole list.
 */
package ru.hh.shared.core.chat.data.converter.network

import chat.message2.ChatMessage
import ru.hh.shared.core.chat.network.model.quick_reply.ChatQuickReplyNetwork
import ru.hh.shared.core.chat.network.model.quick_reply.ChatQuickReplyResultNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class ChatQuickReplyConverter {

    fun convertQuickReplies(quickReplyResult: ChatQuickReplyResultNetwork): List<ChatMessage> {
        // A null quickReplies list gives an empty list, the same result as a list where every item
        // was rejected.
        return quickReplyResult.quickReplies
            ?.mapNotNull { convertQuickReply(it) }
            .orEmpty()
    }

    // Invalid items are skipped: any conversion failure yields null
    private fun convertQuickReply(networkItem: ChatQuickReplyNetwork): ChatMessage? {
        return try {
            // id, text and metadata are checked before the type, so every kind needs them. Blank
            // strings such as "  " count as missing.
            val quickReplyId = networkItem.id?.takeIf { it.isNotBlank() }
                ?: throw ConvertException("'quick_reply_id' must not be null or blank")
            val quickReplyText = networkItem.text?.takeIf { it.isNotBlank() }
                ?: throw ConvertException("'quick_reply_text' must not be null or blank")
            val quickReplyMetadata = networkItem.metadata ?: throw ConvertException("'quick_reply_metadata' must not be null")

            when (networkItem.type) {
                "insert" -> {
                    // Only the insert kind needs a label.
                    val quickReplyLabel = networkItem.label?.takeIf { it.isNotBlank() }
                        ?: throw ConvertException("'quick_reply_label' must not be null or blank")

                    ChatMessage.Insert(
                        id = quickReplyId,
                        text = quickReplyText,
                        metadata = quickReplyMetadata,
                        label = quickReplyLabel
                    )
                }
                // A missing type is treated as send.
                null, "send" -> {
                    ChatMessage.Send(
                        id = quickReplyId,
                        text = quickReplyText,
                        metadata = quickReplyMetadata
                    )
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}
