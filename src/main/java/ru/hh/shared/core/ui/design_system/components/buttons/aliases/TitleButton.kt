/*
 * Draws a full-width, clickable box whose container, border and text colours are theme attributes
 * from the ButtonStyle, resolved through the Context. One interaction source is shared between
 * clickable and collectIsPressedAsState. While a finger is down the pressed state's colours are
 * used, and the default ones return on release. The ripple is turned off, so this colour swap is
 * the only press feedback.
 */
package ru.hh.shared.core.ui.design_system.components.buttons.aliases

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.utils.android.resolveAttr

/**
 * A full-width button with a title, in the colours its [style] takes from the theme (the pressed
 * ones while it is held).
 */
@Composable
fun TitleButton(
    text: String,
    style: ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // remember keeps the same source across recompositions. A new source each time would lose the
    // press state it tracks.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val colors = if (pressed) style.pressed else style.default
    // Background and border share this shape so that their corners match.
    val shape = RoundedCornerShape(12.dp)
    // clickable comes after background and border but before padding, so the whole box, at least
    // 48 dp tall, takes taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .background(Color(context.resolveAttr(colors.container)), shape)
            .border(1.dp, Color(context.resolveAttr(colors.border)), shape)
            .clickable(interactionSource = interactionSource, indication = null, role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour comes from the state's content attribute. The size and weight are fixed
        // here and do not come from the style.
        BasicText(
            text = text,
            style = TextStyle(color = Color(context.resolveAttr(colors.content)), fontSize = 16.sp, fontWeight = FontWeight.Medium),
        )
    }
}
