package ru.hh.shared.core.ui.alrorix.core.modifiers.paddings

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Padding in the design system's spacings.
 */
fun Modifier.alrorixPadding(
    start: AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X,
    top: AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X,
    end: AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X,
    bottom: AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X,
): Modifier = padding(start = start.value, top = top.value, end = end.value, bottom = bottom.value)

/**
 * The same spacing on all four sides.
 */
fun Modifier.padding(all: AlrorixBaseSpacings): Modifier = padding(all.value)

/**
 * The same spacing on the start and end sides.
 */
fun Modifier.alrorixSidePadding(side: AlrorixBaseSpacings): Modifier = padding(horizontal = side.value)
