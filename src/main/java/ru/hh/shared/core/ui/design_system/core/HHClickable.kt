package ru.hh.shared.core.ui.design_system.core

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Calls [onClick] on a tap while [enabled].
 */
fun Modifier.hhClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)
