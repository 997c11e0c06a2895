/*
 * Draws the content in a box and, when highlighted, pins an 8 dp round dot to the box's top end
 * corner. When not highlighted, nothing is added and the content has no extra padding.
 */
package ru.hh.shared.core.ui.alrorix_integration.card_highlight_indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * [content] with a dot at its top end when it [isHighlighted] (a card the applicant marked).
 */
@Composable
fun BoxWithCardHighlightIndicator(
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        // The 12 dp end padding appears only while highlighted, so the content stops short of the
        // 8 dp dot and leaves 4 dp between them.
        Box(modifier = Modifier.padding(end = if (isHighlighted) 12.dp else 0.dp)) { content() }
        if (isHighlighted) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFFF6633))
            )
        }
    }
}
