package ru.hh.shared.core.chat.chat_screen.utils

import toothpick.InjectConstructor

/**
 * Finds the web links in a chat text.
 */
@InjectConstructor
class ChatLinkParser {

    /** The first http(s) link in [text], without the punctuation that ends a sentence; null when none. */
    fun firstLink(text: String): String? =
        LINK.find(text)?.value?.trimEnd('.', ',', ';', ':', '!', '?', ')')

    private companion object {
        val LINK = Regex("""https?://[^\s]+""", RegexOption.IGNORE_CASE)
    }
}
