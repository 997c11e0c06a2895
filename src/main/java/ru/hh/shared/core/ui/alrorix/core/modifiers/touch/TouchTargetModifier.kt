package ru.hh.shared.core.ui.alrorix.core.modifiers.touch

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * How far a small control's touch area reaches beyond what it draws, on each side.
 */
@Immutable
class TouchTargetModifier(val extension: Dp)
