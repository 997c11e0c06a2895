package ru.hh.shared.core.utils.compose

import androidx.compose.ui.Modifier

/**
 * Adds the modifiers that block builds only when condition holds.
 */
fun Modifier.composedIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this
