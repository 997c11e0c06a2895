package ru.hh.shared.core.utils.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Tells [onVisibilityChanged] each time the element comes into the window or leaves it (scrolled
 * away), once a layout shows the change.
 */
fun Modifier.visibilityObserver(onVisibilityChanged: (Boolean) -> Unit): Modifier = composed {
    val callback by rememberUpdatedState(onVisibilityChanged)
    var visible by remember { mutableStateOf<Boolean?>(null) }
    onGloballyPositioned { coordinates ->
        val isVisible = coordinates.isAttached && coordinates.boundsInWindow().height > 0f
        if (visible != isVisible) {
            visible = isVisible
            callback(isVisible)
        }
    }
}
