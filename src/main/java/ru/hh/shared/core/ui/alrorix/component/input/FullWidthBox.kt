/*
 * Places an empty Box that fills the available width and draws nothing.
 */
package ru.hh.shared.core.ui.alrorix.component.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun FullWidthBox() {
    Box(Modifier.fillMaxWidth())
}
