/*
 * Click modifiers that pass a click on only when at least the throttled duration has gone by since
 * the last click they handled. The full form wraps Compose's clickable with the given indication,
 * role, label and interaction source; the short form fills in the theme's LocalIndication, no
 * role, no label and a remembered interaction source. Time comes from SystemClock.uptimeMillis.
 */
package ru.hh.shared.core.ui.alrorix.core.modifiers.clickable

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import ru.hh.shared.core.ui.alrorix.core.models.ThrottledDuration

/**
 * A click that counts once per throttled duration: clicks that follow sooner are dropped.
 */
fun Modifier.clickable(
    indication: Indication?,
    role: Role?,
    interactionSource: MutableInteractionSource,
    isEnabled: Boolean,
    onClickLabel: String?,
    throttledClickDuration: ThrottledDuration,
    onClick: () -> Unit,
): Modifier = composed {
    // One slot kept across recompositions holds the time of the last handled click; 0 means none
    // yet, and writing it causes no recomposition.
    val lastClick = remember { longArrayOf(0L) }
    clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = isEnabled,
        onClickLabel = onClickLabel,
        role = role,
    ) {
        val now = SystemClock.uptimeMillis()
        // With Long (1000 ms), clicks at 5000 and 6000 pass but one at 5600 is dropped; a dropped
        // click leaves the stored time alone.
        if (lastClick[0] == 0L || now - lastClick[0] >= throttledClickDuration.millis) {
            lastClick[0] = now
            onClick()
        }
    }
}

/**
 * A throttled click with the theme's indication and no role.
 */
fun Modifier.clickable(
    isEnabled: Boolean = true,
    throttledClickDuration: ThrottledDuration = ThrottledDuration.Long,
    onClick: () -> Unit,
): Modifier = composed {
    // The interaction source is remembered inside composed, so each element gets its own.
    clickable(LocalIndication.current, null, remember { MutableInteractionSource() }, isEnabled, null, throttledClickDuration, onClick)
}
