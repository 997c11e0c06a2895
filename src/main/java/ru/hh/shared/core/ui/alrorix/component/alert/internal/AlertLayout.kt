/*
 * Turns an AlertSpec into a centred column, which Alert and AlertV1 both place on their scrim.
 * Every part except the title is optional and is left out when its field is null. Each button maps
 * to one Material button kind with its own click callback. Colours for the icon styles and for the
 * primary button's style come from two private exhaustive lookups at the end.
 */
package ru.hh.shared.core.ui.alrorix.component.alert.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

/**
 * Lays an alert out: the icon, the title and message centred, then the buttons full width. An
 * alert with one button gives that button the secondary click when no primary click is set.
 */
@Composable
fun AlertLayout(
    alertSpec: AlertSpec,
    modifier: Modifier = Modifier,
    secondaryButtonClick: () -> Unit = {},
    primaryButtonClick: () -> Unit = secondaryButtonClick,
    tertiaryButtonClick: () -> Unit = {},
) {
    // spacedBy puts 12dp only between children actually emitted, so missing parts leave no gaps.
    // For example, a title plus one button gives a single 12dp gap.
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Decorative: no content description, 48dp, tinted by its style.
        alertSpec.icon?.let { icon ->
            Icon(
                painter = painterResource(icon.iconId),
                contentDescription = null,
                tint = icon.style.color(),
                modifier = Modifier.size(48.dp),
            )
        }
        // Bold, 20sp and centred; the TextRes becomes a string through asString().
        Text(
            text = alertSpec.title.asString(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        alertSpec.message?.let { Text(text = it.asString(), textAlign = TextAlign.Center) }
        // primaryButtonClick defaults to secondaryButtonClick because a Kotlin default may read an
        // earlier parameter. Alert and AlertV1 pass all three clicks, so that default never
        // applies for them. This filled button takes its background from the style and white
        // content, and enabled mirrors state.enabled.
        alertSpec.primaryButton?.let { button ->
            Button(
                onClick = primaryButtonClick,
                enabled = button.state.enabled,
                colors = ButtonDefaults.buttonColors(backgroundColor = button.style.color(), contentColor = Color.White),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // A null label gives an empty string, so the button is still drawn, only without
                // text.
                Text(button.state.label?.asString().orEmpty())
            }
        }
        // Outlined, and its style is not read.
        alertSpec.secondaryButton?.let { button ->
            OutlinedButton(
                onClick = secondaryButtonClick,
                enabled = button.state.enabled,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(button.state.label?.asString().orEmpty())
            }
        }
        // A text button; like the secondary one, it ignores style.
        alertSpec.tertiaryButton?.let { button ->
            TextButton(
                onClick = tertiaryButtonClick,
                enabled = button.state.enabled,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(button.state.label?.asString().orEmpty())
            }
        }
    }
}

/**
 * An exhaustive when, so a new AlertIconStyle fails to compile until it gets a colour here.
 */
private fun AlertSpec.AlertIcon.AlertIconStyle.color(): Color = when (this) {
    AlertSpec.AlertIcon.AlertIconStyle.NEUTRAL -> Color(0xFF5C6670)
    AlertSpec.AlertIcon.AlertIconStyle.WARNING -> Color(0xFFF29100)
    AlertSpec.AlertIcon.AlertIconStyle.NEGATIVE -> Color(0xFFE5322D)
    AlertSpec.AlertIcon.AlertIconStyle.POSITIVE -> Color(0xFF0DA641)
}

/**
 * Fills the primary button only. Neutral, Positive and Negative have the same values as the icon
 * styles of the same names.
 */
private fun ButtonSpec.Style.color(): Color = when (this) {
    ButtonSpec.Style.Neutral -> Color(0xFF5C6670)
    ButtonSpec.Style.Accent -> Color(0xFF0070FF)
    ButtonSpec.Style.Positive -> Color(0xFF0DA641)
    ButtonSpec.Style.Negative -> Color(0xFFE5322D)
    ButtonSpec.Style.Contrast -> Color(0xFF000000)
}
