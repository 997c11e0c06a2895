/*
 * Lays the actions out as fixed-width coloured columns behind the content, and slides the content
 * sideways over them by one Animatable offset. The offset is 0 when the actions are closed and
 * minus their total width when fully open. Dragging, a tap on an action and the optional
 * demonstration all move that same offset, so the last animation started wins. The offset is
 * remembered per spec id, so a spec with a new id starts closed.
 */
package ru.hh.shared.core.ui.alrorix.component.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Content that slides to the start to reveal its actions at the end. A swipe past half the actions'
 * width leaves them open; a tap on one calls [onActionInvoked] and closes them.
 */
@Composable
fun <T : Enum<T>> AlrorixSwipe(
    swipeSpec: SwipeSpec<T>,
    onActionInvoked: (T) -> Unit,
    modifier: Modifier = Modifier,
    onSwipeStarted: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Each action takes 80 dp. Two actions give an open offset of -160 dp in pixels; no actions
    // give 0, so the content cannot move.
    val actionWidth = 80.dp
    val actionsWidthPx = with(LocalDensity.current) { (actionWidth * swipeSpec.actions.size).toPx() }
    // Keyed by swipeSpec.id: a new id creates a fresh Animatable at 0, which closes an open swipe.
    val offset = remember(swipeSpec.id) { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(swipeSpec.shape.value)
    // The actions are all at the end, so a scenario that shows them there opens them once.
    val demonstration = swipeSpec.demonstration
    // Restarts when the id or the demonstration changes, cancelling a run in progress. In that
    // case onDemonstrationFinished is not reached.
    LaunchedEffect(swipeSpec.id, demonstration) {
        if (demonstration == null) return@LaunchedEffect
        if (demonstration.scenario != SwipeDemonstrationSpec.Scenario.ShowStartActions) {
            val animation = tween<Float>(demonstration.swipeAnimationSpec.durationMillis)
            offset.animateTo(-actionsWidthPx, animation)
            delay(demonstration.pauseBetweenSteps)
            offset.animateTo(0f, animation)
        }
        // Reached after the open, pause and close steps, or at once for the ShowStartActions
        // scenario, which moves nothing.
        swipeSpec.onDemonstrationFinished()
    }

    Box(modifier.clip(shape)) {
        // Fills the Box behind the content and packs the actions against the end, where a slide to
        // the start uncovers them.
        Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.End,
        ) {
            swipeSpec.actions.forEach { action ->
                Column(
                    modifier = Modifier
                        .width(actionWidth)
                        .fillMaxHeight()
                        .background(action.style.color())
                        .testTag(action.actionType.name)
                        .clickable {
                            // The close is launched without waiting, so onActionInvoked runs while
                            // the content is still sliding back.
                            scope.launch { offset.animateTo(0f) }
                            onActionInvoked(action.actionType)
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(painterResource(action.icon.id), contentDescription = null, tint = Color.White)
                    action.label?.let { Text(it.asString(), color = Color.White) }
                }
            }
        }
        // Drawn after the Row, so it covers the actions. Each drag delta snaps the offset, clamped
        // to between -actionsWidthPx and 0. On release it settles open if past half the width and
        // closed otherwise: with 160 dp of actions, stopping at -100 dp opens and stopping at -60
        // dp closes.
        Box(
            modifier = Modifier
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .draggable(
                    orientation = Orientation.Horizontal,
                    state = rememberDraggableState { delta ->
                        scope.launch { offset.snapTo((offset.value + delta).coerceIn(-actionsWidthPx, 0f)) }
                    },
                    onDragStarted = { onSwipeStarted() },
                    onDragStopped = {
                        offset.animateTo(if (offset.value < -actionsWidthPx / 2) -actionsWidthPx else 0f)
                    },
                ),
        ) {
            content()
        }
    }
}

/**
 * Each style has a fixed colour that does not come from the theme; icons and labels drawn on it
 * are always white.
 */
private fun SwipeActionSpec.Style.color(): Color = when (this) {
    SwipeActionSpec.Style.Neutral -> Color(0xFF5C6670)
    SwipeActionSpec.Style.Accent -> Color(0xFF0070FF)
    SwipeActionSpec.Style.Positive -> Color(0xFF0DA641)
    SwipeActionSpec.Style.Negative -> Color(0xFFE5322D)
    SwipeActionSpec.Style.Warning -> Color(0xFFF29100)
    SwipeActionSpec.Style.Special -> Color(0xFF7A3DF0)
}
