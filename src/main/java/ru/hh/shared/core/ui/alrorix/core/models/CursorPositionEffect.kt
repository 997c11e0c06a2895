package ru.hh.shared.core.ui.alrorix.core.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Puts the cursor at cursorPosition each time the field takes focus, unless skip is set (the focus
 * came back by itself), then tells onSetupChanged that it ran.
 */
@Composable
fun CursorPositionEffect(
    cursorPosition: CursorPosition,
    focused: Boolean,
    onCursorChange: (CursorPosition) -> Unit,
    skip: Boolean,
    onSetupChanged: () -> Unit,
) {
    LaunchedEffect(focused) {
        if (focused && !skip) onCursorChange(cursorPosition)
        if (focused) onSetupChanged()
    }
}
