/*
 * Turns a chat message's attachment into the bubble attach spec the chat UI draws, choosing a file
 * or picture spec by the attachment's type. Pictures are loaded from the network with request
 * headers taken from the injected ChatGlideUtils.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble

import chat.attachment.AttachContent
import chat.message.ChatMessage
import ru.hh.shared.core.chat.chat_screen.utils.ChatGlideUtils
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.attach.ChatBubbleAttachFileMode
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.attach.ChatBubbleAttachPictureSource
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.attach.ChatBubbleAttachSpec
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class ChatBubbleAttachConverter(
    private val chatGlideUtils: ChatGlideUtils,
) {
    fun toAttachSpec(message: ChatMessage): ChatBubbleAttachSpec? {
        return when (val content = message.data.attachContent) {
            // A message without an attachment gives no attach spec.
            null -> null
            is AttachContent.File -> {
                // Files are always shown as already loaded. The upload id, url, name and size
                // come from the message.
                ChatBubbleAttachSpec.File(
                    uploadId = content.uploadId,
                    url = content.url,
                    name = content.name.let(TextResFactory::fromString),
                    fileSize = content.size.let(TextResFactory::fromString),
                    mode = ChatBubbleAttachFileMode.Loaded,
                )
            }
            is AttachContent.Picture -> {
                // Headers are fetched on each conversion, so a picture spec carries whatever
                // ChatGlideUtils returns at that moment; width and height pass through unchanged.
                ChatBubbleAttachSpec.Picture(
                    uploadId = content.uploadId,
                    source = ChatBubbleAttachPictureSource.Network(
                        url = content.url,
                        headers = chatGlideUtils.getRequestHeaders(),
                    ),
                    width = content.width,
                    height = content.height,
                )
            }
        }
    }
}
