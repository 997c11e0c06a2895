package ru.hh.shared.core.ui.alrorix.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sizes of the design system's loader.
 */
enum class LoaderSpec(val size: Dp) {
    Size16(16.dp),
    Size24(24.dp),
    Size48(48.dp),
    Size64(64.dp),
    Size96(96.dp),
}
