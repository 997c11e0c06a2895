package ru.hh.shared.core.ui.design_system.components.card.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cardstyle.CardStyle
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardWithDefaults
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * A bare card of [style]: its background, shadow and border around [content], which sets its own paddings; a tap
 * runs [onClick], when given.
 */
@Composable
fun HHCardCarcass(
    style: CardStyle,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    AlrorixCardWithDefaults(
        modifier = modifier,
        backgroundStyle = style.backgroundStyle,
        shadowSpec = style.shadowSpec,
        borderSpec = style.borderSpec,
        contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space0X),
        onClick = onClick,
        content = content,
    )
}
