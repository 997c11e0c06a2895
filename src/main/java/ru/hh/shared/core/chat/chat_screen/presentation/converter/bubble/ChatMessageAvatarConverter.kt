/*
 * Builds the avatar spec for a message owner. It uses a remote image from the avatar url, or an
 * empty url when that is null, with fallback initials on a background style derived from the name.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble

import chat.message.MessageOwner
import ru.hh.shared.core.chat.alrorix.chat_bubble.ChatBubbleAvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.ImageSource
import toothpick.InjectConstructor

@InjectConstructor
class ChatMessageAvatarConverter {
    fun toAvatarSpec(owner: MessageOwner): ChatBubbleAvatarSpec {
        val name = owner.name
        val initials = getInitials(name)
        val background = getLettersBackground(name)
        return ChatBubbleAvatarSpec(
            mode = AvatarMode.Square.Image(
                source = ImageSource.Remote(owner.avatarUrl.orEmpty()),
                fallbackLetters = AvatarMode.Square.Letters(
                    text = initials,
                    backgroundStyle = background,
                ),
            ),
        )
    }

    /**
     * Takes the first character of at most two space-separated words, e.g. "Alpha Beta Gamma"
     * gives "AB"; blank pieces from double spaces are skipped.
     */
    private fun getInitials(name: String): String {
        return name.split(" ")
            .mapNotNull { it.firstOrNull() }
            .take(2)
            .joinToString("")
    }

    // Picks a background style by the name's hash
    private fun getLettersBackground(name: String): AvatarStyle.LettersBackgroundStyle {
        val styles = AvatarStyle.LettersBackgroundStyle.entries
        // mod keeps the index non-negative: with 5 styles, a hash of -7 gives 3, where % would
        // give -2.
        val index = name.hashCode().mod(styles.size)
        return styles[index]
    }
}
