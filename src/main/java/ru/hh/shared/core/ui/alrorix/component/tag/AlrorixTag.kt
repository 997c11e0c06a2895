/*
 * Builds one rounded row from a TagSpec: an optional icon and the text, both in the colour its
 * style picks from the theme's text colours, over that same colour at 12% opacity. The colour is
 * resolved once by tagColor and shared by the fill, the icon tint and the text style, so they
 * always match. Small tags get 2 dp of vertical padding and Medium tags 4 dp; horizontal padding
 * is 8 dp for both.
 */
package ru.hh.shared.core.ui.alrorix.component.tag

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * Shows a tag: its icon and text in the style's colour over a light fill of the same colour.
 */
@Composable
fun AlrorixTag(
    spec: TagSpec,
    modifier: Modifier = Modifier,
) {
    val color = tagColor(spec.style)
    val vertical = if (spec.size == TagSpec.Size.Small) 2.dp else 4.dp
    Row(
        modifier = modifier
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = vertical),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon the row holds only the text, and the 4 dp gap between items is not added.
        spec.icon?.let {
            Image(
                painter = painterResource(it.id),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(color),
            )
        }
        BasicText(
            text = spec.text.asString(),
            style = AlrorixTextTypography.LabelRegular3.toTextStyle().copy(color = color),
        )
    }
}

/**
 * Composable because it reads the current theme's text colours. Neutral takes the primary text
 * colour; each other style takes the text colour of the same name.
 */
@Composable
private fun tagColor(style: TagSpec.Style): Color = with(AlrorixTheme.colors.text) {
    when (style) {
        TagSpec.Style.Neutral -> primary
        TagSpec.Style.Positive -> positive
        TagSpec.Style.Negative -> negative
        TagSpec.Style.Warning -> warning
    }
}
