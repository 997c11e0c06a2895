package ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble

import chatlink.ChatLink
import chat.message.ChatMessage
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.snippet.ChatBubbleSnippetSpec
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class ChatBubbleSnippetConverter {
    fun toLinkPreviewSpec(message: ChatMessage): ChatBubbleSnippetSpec? {
        // Only links with a preview produce a snippet. A missing title or description becomes an
        // empty string, and the label is always null.
        return when (val link = message.data.link) {
            is ChatLink.None, is ChatLink.ChatLinkPlain -> null
            is ChatLink.ChatLinkPreview -> ChatBubbleSnippetSpec.LinkPreview(
                link = link.preview.url,
                title = link.preview.title.orEmpty().let(TextResFactory::fromString),
                label = null,
                text = link.preview.description.orEmpty().let(TextResFactory::fromString),
                imageUrl = link.preview.imageUrl,
            )
        }
    }
}
