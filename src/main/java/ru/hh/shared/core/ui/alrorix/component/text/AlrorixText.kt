package ru.hh.shared.core.ui.alrorix.component.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ui.theme2.TextColorTokens

/**
 * Shows a text in its typography and in its style's colour of the current theme.
 */
@Composable
fun AlrorixText(
    spec: MTextSpec,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    val color = AlrorixTheme.colors.text.colorOf(spec.style)
    BasicText(
        text = spec.text.asString(),
        modifier = modifier,
        style = spec.typography.toTextStyle().copy(color = color, textAlign = textAlign ?: TextAlign.Unspecified),
        maxLines = if (spec.singleLine) 1 else maxLines,
        overflow = overflow,
    )
}

private fun TextColorTokens.colorOf(style: MTextSpec.Style): Color = when (style) {
    MTextSpec.Style.Primary -> primary
    MTextSpec.Style.Secondary -> secondary
    MTextSpec.Style.Tertiary -> tertiary
    MTextSpec.Style.Positive -> positive
    MTextSpec.Style.Negative -> negative
    MTextSpec.Style.Warning -> warning
    MTextSpec.Style.Accent -> accent
}
