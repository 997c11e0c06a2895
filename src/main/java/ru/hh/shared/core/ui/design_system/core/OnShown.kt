/*
 * Reports once that an element is attached with a non-zero size. The layout callback flips a
 * remembered flag, and an effect keyed on that flag calls onShown.
 */
package ru.hh.shared.core.ui.design_system.core

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Calls [onShown] once the element is first laid out on screen with a size.
 */
fun Modifier.onShown(onShown: () -> Unit): Modifier = composed {
    var isShown by remember { mutableStateOf(false) }
    // Keyed on isShown, the effect runs again only when the flag turns true. Leaving composition
    // drops the flag, so a later return calls onShown again.
    LaunchedEffect(isShown) {
        if (isShown) onShown()
    }
    onGloballyPositioned { coordinates ->
        if (!isShown && coordinates.isAttached && coordinates.size.width > 0 && coordinates.size.height > 0) {
            isShown = true
        }
    }
}
