package ru.hh.shared.core.ui.alrorix.core.modifiers.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * Where a component stands in the focus order: the requester that moves focus to it (FocusRequester.Default: none
 * of its own).
 */
@Immutable
class FocusOrderSpec(val focusRequester: FocusRequester, val next: FocusRequester? = null)

@Composable
fun rememberFocusOrderSpec(focusRequester: FocusRequester = remember { FocusRequester() }): FocusOrderSpec =
    remember(focusRequester) { FocusOrderSpec(focusRequester) }
