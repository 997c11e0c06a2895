package ru.hh.shared.core.ui.design_system.components.navbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * The title of a screen under its nav bar, cut with an ellipsis after [maxLines] lines.
 */
@Composable
fun NavBarTitles(title: String, modifier: Modifier = Modifier, maxLines: Int = 1) {
    Text(
        text = title,
        modifier = modifier,
        style = MaterialTheme.typography.headlineSmall,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
