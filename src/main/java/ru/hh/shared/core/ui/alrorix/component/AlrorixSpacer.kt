package ru.hh.shared.core.ui.alrorix.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * An empty square of [size]: the gap between two items of a column or a row.
 */
@Composable
fun AlrorixSpacer(size: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.size(size))
}

/**
 * A gap of [size] between two items of a row.
 */
@Composable
fun AlrorixHorizontalSpacer(size: AlrorixBaseSpacings, modifier: Modifier = Modifier) {
    Spacer(modifier.width(size.value))
}

/**
 * A gap of [size] between two items of a column.
 */
@Composable
fun AlrorixVerticalSpacer(size: AlrorixBaseSpacings, modifier: Modifier = Modifier) {
    Spacer(modifier.height(size.value))
}

/**
 * A gap of [size] between two items of a row, for a size outside the spacing scale.
 */
@Composable
fun AlrorixHorizontalSpacer(size: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.width(size))
}

/**
 * A gap of [size] between two items of a column, for a size outside the spacing scale.
 */
@Composable
fun AlrorixVerticalSpacer(size: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.height(size))
}
