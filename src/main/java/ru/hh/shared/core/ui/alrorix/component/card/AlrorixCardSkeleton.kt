/*
 * Draws a card that cannot be interacted with by passing everything to AlrorixCard2 with enabled
 * set to false. The spec-based overload copies five styling fields from a CardSpec into the same
 * call.
 */
package ru.hh.shared.core.ui.alrorix.component.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Disabled card that uses the same style for the normal and pressed states.
 */
@Composable
public fun alrorixCardSkeleton(
    modifier: Modifier = Modifier,
    backgroundStyle: ComponentBackgroundStyle = ComponentBackgroundStyle.Primary,
    shadowSpec: CardShadowSpec = CardShadowSpec.No,
    borderSpec: CardBorderSpec? = CardDefaults.defaultBorderSpec,
    contentPaddingValues: SpacingPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
    borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static0),
    content: @Composable () -> Unit
) {
    AlrorixCard2(
        modifier = modifier,
        enabled = false,
        backgroundStyle = backgroundStyle,
        backgroundPressedStyle = backgroundStyle,
        shadowSpec = shadowSpec,
        borderSpec = borderSpec,
        contentPaddingValues = contentPaddingValues,
        borderRadius = borderRadius,
        content = content,
    )
}

/**
 * Only backgroundStyle, shadowSpec, borderSpec, contentPaddingValues and borderRadius are read
 * from the spec. Its enabled and backgroundPressedStyle values are ignored, so the result is
 * disabled even when spec.enabled is true.
 */
@Composable
public fun alrorixCardSkeletonFromSpec(
    spec: CardSpec,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The call returns Unit, so this return only forwards the emitted card and yields nothing.
    return alrorixCardSkeleton(
        modifier = modifier,
        backgroundStyle = spec.backgroundStyle,
        shadowSpec = spec.shadowSpec,
        borderSpec = spec.borderSpec,
        contentPaddingValues = spec.contentPaddingValues,
        borderRadius = spec.borderRadius,
        content = content,
    )
}
