package ru.hh.shared.core.ui.alrorix.core.modifiers.scroll

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/**
 * Hands the scrolls of this list on to the views around it (a view-based sheet), so that they
 * scroll together.
 */
@Composable
fun Modifier.withScrollBehavior(): Modifier = nestedScroll(rememberNestedScrollInteropConnection())
