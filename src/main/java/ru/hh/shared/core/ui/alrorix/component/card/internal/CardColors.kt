/*
 * Pairs the card's background colours with its border colours; a null border means there are none.
 */
package ru.hh.shared.core.ui.alrorix.component.card.internal

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.core.styles.background.internal.BackgroundColors
import ru.hh.shared.core.ui.alrorix.core.styles.border.internal.BorderColors

@Immutable
internal data class CardColors(
    val background: BackgroundColors,
    val border: BorderColors?,
)
