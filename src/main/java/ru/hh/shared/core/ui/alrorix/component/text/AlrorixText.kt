package ru.hh.shared.core.ui.alrorix.component.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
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

/**
 * Shows a text in a ready text style and in the colour that the lambda gives (read at draw time, so an animated
 * colour doesn't recompose the text); a disabled text is marked so for accessibility.
 */
@Composable
fun AlrorixText(
    text: TextRes,
    immediateTypography: TextStyle,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    color: ColorProducer,
) {
    BasicText(
        text = text.asString(),
        modifier = if (isEnabled) modifier else modifier.semantics { disabled() },
        style = immediateTypography,
        maxLines = maxLines,
        overflow = overflow,
        color = color,
    )
}

internal fun TextColorTokens.colorOf(style: MTextSpec.Style): Color = when (style) {
    MTextSpec.Style.Primary -> primary
    MTextSpec.Style.Secondary -> secondary
    MTextSpec.Style.Tertiary -> tertiary
    MTextSpec.Style.Positive -> positive
    MTextSpec.Style.Negative -> negative
    MTextSpec.Style.Warning -> warning
    MTextSpec.Style.Accent -> accent
}

/**
 * Shows a plain text in a ready text style, in the theme's primary text colour.
 */
@Composable
fun AlrorixText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = style.copy(color = AlrorixTheme.colors.text.primary, textAlign = textAlign ?: TextAlign.Unspecified),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Shows a text, its links included, in [typography] and in [style]'s colour; a tap on a link hands the link's
 * address ("url" annotation, empty when the text's own click handles it) to [onClickUrl].
 */
@Composable
fun AlrorixText(
    textRes: TextRes,
    typography: AlrorixTextTypography,
    modifier: Modifier = Modifier,
    style: MTextSpec.Style = MTextSpec.Style.Primary,
    textAlign: TextAlign? = null,
    onClickUrl: ((String) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) {
    val text = textRes.toAnnotatedString(enabled = true)
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    val currentOnClickUrl by rememberUpdatedState(onClickUrl)
    val clickModifier = if (onClickUrl == null) modifier else modifier.pointerInput(text) {
        detectTapGestures { position ->
            val offset = layout?.getOffsetForPosition(position) ?: return@detectTapGestures
            text.getStringAnnotations("url", offset, offset).firstOrNull()?.let { currentOnClickUrl?.invoke(it.item) }
        }
    }
    BasicText(
        text = text,
        modifier = clickModifier,
        style = typography.toTextStyle().copy(
            color = AlrorixTheme.colors.text.colorOf(style),
            textAlign = textAlign ?: TextAlign.Unspecified,
            textDecoration = textDecoration,
        ),
        onTextLayout = { layout = it },
        overflow = overflow,
        maxLines = maxLines,
    )
}
