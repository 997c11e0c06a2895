/*
 * Renders a full-width card holding an activity value, reports its first composition through
 * onShown, and forwards taps to an optional handler. One flag switches the card's shadow; the
 * value and the icon and description flags pass straight to the inner content.
 */
package ru.hh.applicant.feature.user_activity.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize

/**
 * Card showing an activity value. It stays enabled with or without the shadow, so a tap reaches
 * [onClick] either way.
 */
@Composable
fun UserActivityComposeCard(
    activityValue: Int,
    showDescription: Boolean,
    showIcon: Boolean,
    showShadow: Boolean,
    modifier: Modifier = Modifier,
    borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400),
    onClick: (() -> Unit)? = null,
    onShown: () -> Unit = {},
) {
    // Keyed on Unit, so onShown runs once when the card enters composition, not on recompositions;
    // a different onShown passed later is not called.
    LaunchedEffect(Unit) {
        onShown()
    }

    // The wrapper lambda is passed even when onClick is null, so the card gets a do-nothing
    // handler rather than none.
    AlrorixCardBySpecV1(
        spec = CardSpecV1(
            appearance = CardSpecV1.Appearance.Blank(
                shadow = if (showShadow) CardSpecV1.Shadow.PermanentShadowWithHover else CardSpecV1.Shadow.NoShadow
            ),
            enabled = true,
            borderRadius = borderRadius
        ),
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize()
            .testTag("user_activity__compose_cell")
        ,
        onClick = { onClick?.invoke() }
    ) {
        UserActivityAlrorixCompose(
            showIcon = showIcon,
            activityValue = activityValue,
            showDescription = showDescription
        )
    }
}
