package ru.hh.shared.core.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * This size in pixels at the current density.
 */
@Composable
fun Dp.dpToPx(): Float = with(LocalDensity.current) { toPx() }
