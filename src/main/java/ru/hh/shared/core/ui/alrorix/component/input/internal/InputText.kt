package ru.hh.shared.core.ui.alrorix.component.input.internal

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * One line of an input's own text (placeholder, label, value at rest, hint). A style without a
 * colour takes the secondary text colour, or the tertiary one while the input is disabled.
 */
@Composable
internal fun InputText(
    text: TextRes,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = InputDefaults.getTextStyles().getLabelStart(),
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    val colors = AlrorixTheme.colors.text
    BasicText(
        text = text.asString(),
        modifier = modifier,
        style = if (textStyle.color.isSpecified) textStyle else textStyle.copy(color = if (enabled) colors.secondary else colors.tertiary),
        overflow = overflow,
        maxLines = 1,
    )
}
