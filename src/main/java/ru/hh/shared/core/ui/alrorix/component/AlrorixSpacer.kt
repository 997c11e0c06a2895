package ru.hh.shared.core.ui.alrorix.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * An empty square of [size]: the gap between two items of a column or a row.
 */
@Composable
fun AlrorixSpacer(size: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.size(size))
}
