/*
 * Draws a badge from a BadgeSpecBase, taking its colours, size, padding, text style and shape from
 * BadgeStyles. One active flag picks both the background and the text colour.
 */
package ru.hh.shared.core.ui.alrorix.component.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled

/**
 * A short text (a count) in a pill of the spec's style and size; an inactive badge is greyed.
 */
@Composable
fun AlrorixBadge(
    spec: BadgeSpecBase,
    modifier: Modifier = Modifier,
) {
    val colors = BadgeStyles.getColors(spec.style)
    // Both must be true, so an enabled badge inside a subtree where LocalEnabled is false is still
    // drawn inactive.
    val active = spec.enabled && LocalEnabled.current
    val size = BadgeStyles.getSize(spec)
    // Both minimums equal the size, so short text gives at least a size-by-size box that widens
    // for longer text. Clipping comes before the background so the fill takes the shape, and
    // padding comes after so it sits inside the fill.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = size, minHeight = size)
            .clip(BadgeStyles.shape)
            .background(if (active) colors.background else colors.backgroundInactive)
            .padding(BadgeStyles.getPadding(spec)),
        contentAlignment = Alignment.Center,
    ) {
        // Kept to one line; the style comes from the spec, with its colour replaced by the active
        // or inactive one.
        BasicText(
            text = spec.text.asString(),
            style = BadgeStyles.getTextStyle(spec).copy(color = if (active) colors.content else colors.contentInactive),
            maxLines = 1,
        )
    }
}
