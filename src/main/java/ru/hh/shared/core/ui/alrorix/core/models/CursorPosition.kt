package ru.hh.shared.core.ui.alrorix.core.models

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextRange

/**
 * Where the cursor goes when a field takes focus: before the text, after it, or over all of it.
 */
@Immutable
sealed interface CursorPosition {
    fun toTextRange(text: String): TextRange

    data object Start : CursorPosition {
        override fun toTextRange(text: String): TextRange = TextRange(0)
    }

    data object End : CursorPosition {
        override fun toTextRange(text: String): TextRange = TextRange(text.length)
    }

    data object SelectAll : CursorPosition {
        override fun toTextRange(text: String): TextRange = TextRange(0, text.length)
    }
}
