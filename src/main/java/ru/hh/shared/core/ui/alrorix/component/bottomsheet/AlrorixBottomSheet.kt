/*
 * Draws a bottom sheet over an optional dimming overlay. The sheet's position lives in
 * state.sheetState.anchoredDraggable. Measuring the sheet sets its anchors: Hidden at the full
 * height, Expanded at the full height minus the sheet's height, and sometimes PartiallyExpanded at
 * half. An effect then animates the sheet open once show() has made it visible and it has a
 * height. A close comes one of two ways. The close lambda (back press, overlay tap) marks
 * hiddenByCall, animates to Hidden and then reports. A snapshotFlow watcher reports swipes that
 * settle on Hidden. Both paths clear isVisible and call preDismissAction before onDismissRequest.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.material.SheetValue
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetFullScreen
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalUsedInBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ui.shape2.toRoundedCornerShape
import kotlin.math.roundToInt

/**
 * A sheet that rises from the bottom over an overlay while state.isVisible. The user closes it by
 * swiping it down, tapping the overlay or pressing back, unless its spec is not cancelable; every
 * close reaches state.onDismissRequest with its reason. The content sees the state as
 * LocalBottomSheetState.
 */
@Composable
fun AlrorixBottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Nothing is composed only while the state is both not visible and hidden. Once show() sets
    // isVisible, composition goes on even though the sheet still rests at Hidden, so the opening
    // effect below can run.
    if (!state.isVisible && state.isHidden) return
    // The scope belongs to this composition, so a close that is still animating is cancelled if
    // the sheet leaves composition.
    val scope = rememberCoroutineScope()
    val draggable = state.sheetState.anchoredDraggable
    val colors = AlrorixTheme.colors
    // The one flag gates the back handler, the overlay click and dragging alike.
    val cancelable = state.spec.cancelable
    val close: (BottomSheetEvent) -> Unit = { event ->
        scope.launch {
            // Marked first, so the swipe watcher below does not report this close too.
            state.sheetState.hiddenByCall = true
            // animateTo suspends until the sheet reaches Hidden. isVisible stays true during the
            // slide, so the early return above cannot cut the animation off.
            draggable.animateTo(SheetValue.Hidden)
            state.isVisible = false
            // This is the same order as the swipe path: preDismissAction first, then
            // onDismissRequest.
            state.preDismissAction(event)
            state.onDismissRequest(event)
        }
    }
    // While the sheet is hidden or not cancelable, the handler is disabled, and back presses go to
    // whatever else handles them.
    BackHandler(enabled = state.isVisible && cancelable) { close(BottomSheetEvent.BackButtonPressed) }
    // A swipe that ends hidden closes the sheet; programmatic hides report their own reason.
    LaunchedEffect(state) {
        // snapshotFlow emits the current value first. drop(1) skips it, so the Hidden start of a
        // fresh sheet is never reported. For example, a back press sets hiddenByCall, so the
        // Hidden it settles on is filtered out; a user swipe happens with hiddenByCall false
        // (reset on opening) and gets through.
        snapshotFlow { draggable.settledValue }
            .drop(1)
            .filter { it == SheetValue.Hidden && state.isVisible && !state.sheetState.hiddenByCall }
            .collect {
                state.isVisible = false
                state.preDismissAction(BottomSheetEvent.Swiped)
                state.onDismissRequest(BottomSheetEvent.Swiped)
            }
    }
    // constraints.maxHeight is in pixels. fullHeight is where the sheet's top sits when hidden,
    // just below the visible area.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val fullHeight = constraints.maxHeight.toFloat()
        // Stays 0 until the sheet is first measured. The opening effect waits for a non-zero
        // value, because anchors exist only after measuring.
        var sheetHeight by remember { mutableIntStateOf(0) }
        // The overlay is composed before the sheet, so the sheet draws on top of it. Taps on the
        // overlay close the sheet only when it is cancelable.
        if (state.showOverlay) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.background.token5)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = cancelable,
                    ) { close(BottomSheetEvent.TappedOutside) }
            )
        }
        // The pixel height is turned into dp for heightIn, so the sheet is never taller than the
        // space it is shown in.
        val maxSheetHeight = with(LocalDensity.current) { fullHeight.toDp() }
        // clip comes before background, so the sheet's colour is rounded at the top only. Example
        // of the anchors: with fullHeight 2000 and a sheet 1200 tall, Expanded sits at 800.
        // PartiallyExpanded sits at 1000, because 1200 > 1000 and half-expansion is not skipped. A
        // 600-tall sheet gets Expanded at 1400 and no half anchor.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxSheetHeight)
                .then(if (state.spec.isFullScreen || state.spec.fullHeight) Modifier.fillMaxHeight() else Modifier)
                .offset {
                    val offset = draggable.offset
                    // The offset is NaN before any anchors are set. In that case the sheet is
                    // placed at fullHeight, out of sight, instead of jumping to the top.
                    IntOffset(0, if (offset.isNaN()) fullHeight.roundToInt() else offset.roundToInt())
                }
                .onSizeChanged { size ->
                    sheetHeight = size.height
                    // The measured height is also handed to the state for readers outside this
                    // layout.
                    state.containerHeight = size.height
                    // coerceAtLeast keeps the Expanded anchor at or below the top edge.
                    val expanded = (fullHeight - size.height).coerceAtLeast(0f)
                    val anchors = DraggableAnchors {
                        SheetValue.Hidden at fullHeight
                        SheetValue.Expanded at expanded
                        if (!state.skipHalfExpanded && size.height > fullHeight / 2) {
                            SheetValue.PartiallyExpanded at fullHeight / 2
                        }
                    }
                    // Content that grows keeps the sheet where it is going (not the anchor nearest its offset, which may be Hidden).
                    draggable.updateAnchors(anchors, draggable.targetValue.takeIf(anchors::hasPositionFor) ?: SheetValue.Expanded)
                }
                .anchoredDraggable(draggable, Orientation.Vertical, enabled = cancelable)
                .clip(AlrorixBorderRadius(top = AlrorixCornerSize.SemanticModal, bottom = AlrorixCornerSize.Static0).toRoundedCornerShape())
                .background(colors.background.token0)
        ) {
            // Everything inside the sheet can read its state, whether it is full screen, and that
            // it is inside a sheet.
            CompositionLocalProvider(
                LocalBottomSheetState provides state,
                LocalBottomSheetFullScreen provides state.spec.isFullScreen,
                LocalUsedInBottomSheet provides true,
            ) {
                content()
            }
        }
        // Opens the sheet once it is measured and show() has been called.
        LaunchedEffect(state.isVisible, sheetHeight) {
            // The effect is keyed on isVisible and sheetHeight, so it runs both after show() and
            // once a height is known. The Hidden check keeps an open sheet from being re-animated
            // when its content resizes.
            if (state.isVisible && sheetHeight > 0 && draggable.currentValue == SheetValue.Hidden) {
                // Cleared so that a later swipe down is reported as Swiped again.
                state.sheetState.hiddenByCall = false
                // With half-expansion allowed, the sheet opens to PartiallyExpanded only if that
                // anchor exists. A 600-tall sheet in 2000 has no half anchor, so it opens
                // Expanded.
                draggable.animateTo(if (state.skipHalfExpanded) SheetValue.Expanded else SheetValue.PartiallyExpanded.takeIf { draggable.anchors.hasPositionFor(it) } ?: SheetValue.Expanded)
            }
        }
    }
}
