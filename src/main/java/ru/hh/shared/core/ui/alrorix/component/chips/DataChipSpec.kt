package ru.hh.shared.core.ui.alrorix.component.chips

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A chip that stands for [data]: a tap hands on its [id] and [data].
 */
@Immutable
class DataChipSpec<out T>(
    val id: String,
    val label: TextRes,
    val data: T,
) : ChipSpec
