package ru.hh.shared.core.ui.alrorix.theme.resources.spacings

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacings of the design system: SpaceNX is N steps of 4 dp.
 */
enum class AlrorixBaseSpacings(val value: Dp) {
    Space0X(0.dp),
    Space1X(4.dp),
    Space2X(8.dp),
    Space3X(12.dp),
    Space4X(16.dp),
    Space5X(20.dp),
    Space6X(24.dp),
    Space8X(32.dp),
    Space16X(64.dp),
    Space20X(80.dp),
}
