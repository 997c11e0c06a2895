package ru.hh.shared.core.ui.alrorix_integration.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A setting's description text, shown as the server gave it.
 */
@Immutable
@Parcelize
data class DescriptionTextRes(val description: String) : TextRes {

    /** The [Description]'s text with each token's key replaced by the token's text. */
    constructor(description: Description) : this(
        description.tokens.fold(description.text) { text, token -> text.replace(token.key, token.text) }
    )

    @Composable
    override fun asString(): String = description
}
