package ru.hh.shared.core.ui.alrorix.core.modifiers.scroll

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.launch

/**
 * An item of a scrolling list that, when tapped while part of it is out of the list's view, scrolls
 * so that it shows whole. [position] tells where the item stands in the list's viewport; the tap
 * itself is left to the item.
 */
fun Modifier.scrollableOnTap(position: (LayoutCoordinates) -> Offset): Modifier = composed {
    val requester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    val coordinates = remember { arrayOfNulls<LayoutCoordinates>(1) }
    this
        .bringIntoViewRequester(requester)
        .onGloballyPositioned { coordinates[0] = it }
        .pointerInput(Unit) {
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                waitForUpOrCancellation(PointerEventPass.Initial) ?: return@awaitEachGesture
                val item = coordinates[0]?.takeIf { it.isAttached } ?: return@awaitEachGesture
                val top = position(item).y
                val viewportHeight = item.parentLayoutCoordinates?.size?.height ?: return@awaitEachGesture
                if (top < 0f || top + item.size.height > viewportHeight) {
                    coroutineScope.launch { requester.bringIntoView() }
                }
            }
        }
}
