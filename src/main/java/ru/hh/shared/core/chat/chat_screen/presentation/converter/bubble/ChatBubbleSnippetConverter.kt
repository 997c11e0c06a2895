package ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble

import link.ChatLink
import chat.message.ChatMessage
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.snippet.ChatBubbleSnippetSpec
import text.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class ChatBubbleSnippetConverter {
    fun toLinkPreviewSpec(message: ChatMessage): ChatBubbleSnippetSpec? {
        // Only links with a preview produce a snippet. A missing label or text becomes an empty
        // string, and the description is always null.
        return when (val link = message.data.link) {
            is ChatLink.None, is ChatLink.Plain -> null
            is ChatLink.Preview -> ChatBubbleSnippetSpec.LinkPreview(
                url = link.preview.link,
                title = link.preview.label.orEmpty().let(TextResFactory::fromString),
                description = null,
                subtitle = link.preview.text.orEmpty().let(TextResFactory::fromString),
                image = link.preview.imageUrl,
            )
        }
    }
}
