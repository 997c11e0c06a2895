/*
 * Describes the name shown on a chat message. It is either an incoming sender's name with a style,
 * or a bot's name with no style.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_name

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed interface MessageNameSpec : Parcelable {

    @Immutable
    @Parcelize
    data class Incoming(
        val name: TextRes.NonCustomizableTextRes,
        val style: Style,
    ) : MessageNameSpec {
        /**
         * These are the style choices for an incoming name only, since the Bot variant has no
         * style field.
         */
        enum class Style {
            Accent, Positive, Negative, WarningSecondary,
        }
    }

    @Immutable
    @Parcelize
    data class Bot(
        val name: TextRes.NonCustomizableTextRes,
    ) : MessageNameSpec
}
