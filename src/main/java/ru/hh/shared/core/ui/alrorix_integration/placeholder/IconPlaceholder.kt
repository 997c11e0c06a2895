/*
 * Builds a centered placeholder column from an icon and its tint, a headline, a subtitle and a map
 * of action labels to callbacks. The texts are resolved with asString during composition and
 * centered. Each map entry becomes one clickable text, drawn in the map's iteration order.
 */
package ru.hh.shared.core.ui.alrorix_integration.placeholder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * A placeholder in place of a screen's content: an icon, a headline, a subtitle and, under them,
 * an action for each text in [actions].
 */
@Composable
fun IconPlaceholder(
    iconSpec: IconSpec,
    iconColor: Color,
    headline: TextRes,
    subtitle: TextRes,
    actions: Map<TextRes, () -> Unit>,
    modifier: Modifier = Modifier,
) {
    // The 24 dp padding is applied after the caller's modifier, so it lies inside any size or
    // background the caller set. Children are 8 dp apart.
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AlrorixIcon(iconSpec.iconRes, tint = iconColor)
        AlrorixText(headline.asString(), AlrorixTheme.typography.subtitle.medium, textAlign = TextAlign.Center)
        AlrorixText(subtitle.asString(), AlrorixTheme.typography.label.regular, textAlign = TextAlign.Center)
        // An empty map draws no actions. Because the labels are map keys, two actions with equal
        // TextRes labels cannot both exist. Every action gets the same test tag, so tests must
        // tell them apart by text or position.
        actions.forEach { (text, action) ->
            AlrorixText(
                text.asString(),
                AlrorixTheme.typography.button.regular,
                Modifier.clickable(onClick = action).testTag("icon_placeholder__action"),
            )
        }
    }
}
