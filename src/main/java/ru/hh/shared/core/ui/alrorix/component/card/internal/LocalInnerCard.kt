package ru.hh.shared.core.ui.alrorix.component.card.internal

import androidx.compose.runtime.compositionLocalOf

/**
 * True inside a card, so a card can tell that it is nested in another.
 */
val LocalInnerCard = compositionLocalOf { false }
