package ru.hh.shared.core.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * [px] pixels in dp at the current density.
 */
@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }
