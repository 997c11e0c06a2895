/*
 * Pairs a label button spec with a FULL or COMPACT type, making an immutable, parcelable item of a
 * button set.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble.internal.buttons_set

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.chat.alrorix.chat_button.ChatButtonSpec

@Immutable
@Parcelize
data class ButtonsSetItemSpec(
    val chatButtonSpec: ChatButtonSpec.Label,
    val type: Type
) : Parcelable {
    enum class Type { FULL, COMPACT }
}
