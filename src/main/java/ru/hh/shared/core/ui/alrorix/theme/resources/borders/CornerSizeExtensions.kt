package ru.hh.shared.core.ui.alrorix.theme.resources.borders

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Stable

/**
 * Transform [AlrorixCornerSize] to [CornerSize].
 */
@Stable
public fun AlrorixCornerSize.toCornerSize(): CornerSize = when (val unwrappedValue = value) {
  is AlrorixCornerSizeValue.Static -> CornerSize(unwrappedValue.size.value)
  is AlrorixCornerSizeValue.Circle -> CornerSize(50)
}
