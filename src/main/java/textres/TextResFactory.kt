package textres

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * Makes the texts that specs hold.
 */
object TextResFactory {

    fun fromString(text: String): TextRes.NonCustomizableTextRes = StringTextRes(text)

    /**
     * A text given as a ready string.
     */
    @Parcelize
    data class StringTextRes(val text: String) : TextRes.NonCustomizableTextRes {

        @Composable
        override fun asString(): String = text
    }
}
