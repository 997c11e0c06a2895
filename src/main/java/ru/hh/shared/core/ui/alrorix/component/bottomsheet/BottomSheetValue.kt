/*
 * Maps the public sheet positions one to one onto the internal SheetValue used by the anchored
 * drag, with HalfExpanded matching PartiallyExpanded.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet

import androidx.compose.foundation.gestures.AnchoredDraggableState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.material.SheetValue

/**
 * The positions of a bottom sheet as its users see them.
 */
enum class BottomSheetValue {
    Hidden,
    Expanded,
    HalfExpanded,
}

/**
 * The when has no else branch, so a value added to either enum fails to compile until it is mapped
 * here and below.
 */
internal fun BottomSheetValue.toSheetValue(): SheetValue = when (this) {
    BottomSheetValue.Hidden -> SheetValue.Hidden
    BottomSheetValue.Expanded -> SheetValue.Expanded
    BottomSheetValue.HalfExpanded -> SheetValue.PartiallyExpanded
}

internal fun SheetValue.toBottomSheetValue(): BottomSheetValue = when (this) {
    SheetValue.Hidden -> BottomSheetValue.Hidden
    SheetValue.Expanded -> BottomSheetValue.Expanded
    SheetValue.PartiallyExpanded -> BottomSheetValue.HalfExpanded
}

/**
 * This reads currentValue, so a sheet at PartiallyExpanded or Hidden counts as not expanded.
 */
internal val AnchoredDraggableState<SheetValue>.isExpanded: Boolean
    get() = currentValue == SheetValue.Expanded
