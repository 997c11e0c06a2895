package ru.hh.shared.core.modo

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackState

// True when the stack holds at most one screen, following a single nested stack down.
fun StackNavContainer.isEffectivelyEmpty(): Boolean {
    val stack = (navigationState as StackState).stack
    if (stack.isEmpty()) return true
    if (stack.size > 1) return false
    // A lone nested container is judged by its own stack, so a stack holding one nested stack of
    // two screens is not empty.
    return when (val lastScreen = stack.last()) {
        is StackNavContainer -> lastScreen.isEffectivelyEmpty()
        else -> true
    }
}
