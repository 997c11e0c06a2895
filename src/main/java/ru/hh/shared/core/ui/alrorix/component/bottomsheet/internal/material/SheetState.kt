package ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.material

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Density

/**
 * Where a sheet rests and how it moves between its positions: the anchored drag of the sheet.
 * skipPartiallyExpanded and skipHiddenState leave those positions out of the sheet's anchors.
 */
@Stable
class SheetState(
    val skipPartiallyExpanded: Boolean,
    val density: Density,
    initialValue: SheetValue = SheetValue.Hidden,
    confirmValueChange: (SheetValue) -> Boolean = { true },
    val skipHiddenState: Boolean = false,
    private val animationSpec: AnimationSpec<Float>,
) {

    val anchoredDraggable: AnchoredDraggableState<SheetValue> = AnchoredDraggableState(
        initialValue = initialValue,
        confirmValueChange = confirmValueChange,
    )

    /**
     * The sheet's top offset in pixels; NaN until the sheet has been laid out.
     */
    val offset: Float
        get() = anchoredDraggable.offset

    val isVisible: Boolean
        get() = anchoredDraggable.currentValue != SheetValue.Hidden

    /**
     * True from a hide() call until the sheet is shown again, so the sheet can tell a close asked
     * for by code from a swipe.
     */
    var hiddenByCall: Boolean = false

    /**
     * Animates the sheet out of sight.
     */
    suspend fun hide() {
        check(!skipHiddenState) { "This sheet has no hidden state." }
        hiddenByCall = true
        anchoredDraggable.animateTo(SheetValue.Hidden, animationSpec)
    }
}
