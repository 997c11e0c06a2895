/*
 * Draws a card as a Box whose shadow, background and border are animated from the card's pressed
 * and enabled state, and lends its content an enabled flag and a nested-card flag through
 * composition locals. AlrorixCard2 does the work: it turns the style arguments into colors and
 * shadow values through CardDefaults, drives one transition from the interaction source, and
 * builds the modifier chain. AlrorixCardWithDefaults, AlrorixCardBySpec and AlrorixCardBySpecV1
 * each forward to the next one up, ending in AlrorixCard2. The private cardShadow extension picks
 * the shadow behaviour from the CardShadowSpec variant.
 */
package ru.hh.shared.core.ui.alrorix.component.card

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kotlin.ReplaceWith
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.toCardSpec
import ru.hh.shared.core.ui.alrorix.component.card.internal.LocalInnerCard
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.core.extensions.interactionStateOf
import ru.hh.shared.core.ui.alrorix.core.extensions.rememberInteractionSource
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.backgroundAnimation
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.borderAnimation
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.background.internal.getBackgroundAnimationSpec
import ru.hh.shared.core.ui.alrorix.core.styles.border.internal.getBorderAnimationSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.shadow.ShadowSpec
import ru.hh.shared.core.ui.alrorix.theme.shadow.animatePressedShadow
import ru.hh.shared.core.ui.alrorix.theme.shadow.applyShadow
import animations.animationSpec
import app.ui.shadow2.AlrorixShadowStyle
import ui.shape2.toRoundedCornerShape

/**
 * The caller's interactionSource is the only source of press events. The clickable modifier emits
 * into it, and the transition and isPressed both read from it, so passing a hoisted source lets
 * the caller observe presses or drive the pressed look from outside.
 */
@Composable
fun AlrorixCard2(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundStyle: ComponentBackgroundStyle = ComponentBackgroundStyle.Primary,
    backgroundPressedStyle: ComponentBackgroundStyle = backgroundStyle,
    shadowSpec: CardShadowSpec = CardShadowSpec.No,
    borderSpec: CardBorderSpec? = CardDefaults.defaultBorderSpec,
    contentPaddingValues: SpacingPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
    borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static0),
    interactionSource: MutableInteractionSource = rememberInteractionSource(),
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // An enclosing card that provides LocalEnabled = false disables this one even when enabled is
    // true, and the result is passed on to this card's own content below.
    val componentEnabled = enabled && LocalEnabled.current
    val isInnerCard = LocalInnerCard.current
    val colors = CardDefaults.getColorsFromSpec(
        enabled = componentEnabled,
        backgroundStyle = backgroundStyle,
        backgroundPressedStyle = backgroundPressedStyle,
        borderSpec = borderSpec,
    )
    // Hovered and focusable are passed as false, so only the interaction source's press events and
    // the enabled flag change the state this transition follows.
    val transition = updateTransition(
        targetState = interactionSource.interactionStateOf(
            enabled = componentEnabled,
            hovered = false,
            focusable = false,
        ),
        label = "CardTransition"
    )
    // isPressed is read apart from the transition because the animation lambdas and the shadow
    // need it as a plain Boolean.
    val isPressed by interactionSource.collectIsPressedAsState()

    val cardShadowSpec = CardDefaults.getShadowSpec(
        shadowSpec = shadowSpec,
        borderRadius = borderRadius,
    )

    val pressedShadowStyle = CardDefaults.getPressedShadowStyle(
        shadowSpec = shadowSpec,
    )

    // Modifier order matters. The shadow comes first so it draws outside the background. The
    // background and border take borderRadius through their own specs, while clip only cuts the
    // content drawn after it. Padding comes last, so it insets the content but not the background
    // or border.
    Box(
        modifier = modifier
            .cardShadow(
                cardShadowSpec = shadowSpec,
                shadowSpec = cardShadowSpec,
                isPressed = isPressed,
                pressedShadowStyle = pressedShadowStyle,
                interactionSource = interactionSource,
            )
            .backgroundAnimation(
                animationSpec = colors.background.getBackgroundAnimationSpec(borderRadius),
                transition = transition,
            ) {
                // The spec is picked again on every pressed change, so pressing and releasing can
                // animate with different specs.
                animationSpec(CardDefaults.getColor(isPressed))
            }
            .then(
                colors.border?.let { borderColors ->
                    borderSpec?.width?.let { borderWidth ->
                        Modifier.borderAnimation(
                            animationSpec = borderColors.getBorderAnimationSpec(borderWidth.value.value, borderRadius),
                            transition = transition,
                        ) {
                            animationSpec(CardDefaults.getColor(isPressed))
                        }
                    }
                } ?: Modifier
            )
            .then(onClick?.let { onClick ->
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = componentEnabled,
                    onClick = onClick,
                )
            } ?: Modifier)
            .clip(borderRadius.toRoundedCornerShape())
            .padding(contentPaddingValues)
        ,
        propagateMinConstraints = false,
        contentAlignment = Alignment.TopStart,
    ) {
        // Cards placed inside this one see that they are nested
        CompositionLocalProvider(
            LocalEnabled provides componentEnabled,
            LocalInnerCard provides true,
        ) {
            content()
        }
    }
}

/**
 * Same as AlrorixCard2, but with a newly remembered interaction source that no caller can reach,
 * so presses can't be watched or driven from outside.
 */
@Composable
fun AlrorixCardWithDefaults(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundStyle: ComponentBackgroundStyle = ComponentBackgroundStyle.Primary,
    backgroundPressedStyle: ComponentBackgroundStyle = backgroundStyle,
    shadowSpec: CardShadowSpec = CardShadowSpec.No,
    borderSpec: CardBorderSpec? = CardDefaults.defaultBorderSpec,
    contentPaddingValues: SpacingPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
    borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static0),
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    AlrorixCard2(
        modifier = modifier,
        enabled = enabled,
        backgroundStyle = backgroundStyle,
        backgroundPressedStyle = backgroundPressedStyle,
        shadowSpec = shadowSpec,
        borderSpec = borderSpec,
        contentPaddingValues = contentPaddingValues,
        borderRadius = borderRadius,
        interactionSource = rememberInteractionSource(),
        onClick = onClick,
        content = content,
    )
}

/**
 * Unpacks every field of CardSpec into the matching argument. Only modifier, onClick and content
 * come from outside the spec.
 */
@Composable
fun AlrorixCardBySpec(
    spec: CardSpec,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // No interaction source is passed, so the one remembered by AlrorixCardWithDefaults is used.
    AlrorixCardWithDefaults(
        modifier = modifier,
        enabled = spec.enabled,
        backgroundStyle = spec.backgroundStyle,
        backgroundPressedStyle = spec.backgroundPressedStyle,
        shadowSpec = spec.shadowSpec,
        borderSpec = spec.borderSpec,
        contentPaddingValues = spec.contentPaddingValues,
        borderRadius = spec.borderRadius,
        onClick = onClick,
        content = content,
    )
}

@Composable
@Deprecated(
    message = "Не используйте эту функцию. " +
            "Скоро будет удалена. " +
            "CardSpecV1 не поддерживает все свойства AlrorixCard.",
    replaceWith = ReplaceWith(
        "fun AlrorixCard(" +
                "spec: CardSpec, " +
                "modifier: Modifier," +
                "interactionSource: MutableInteractionSource, " +
                "onClick: (() -> Unit)?, " +
                "content: @Composable () -> Unit" +
                ")"
    )
)
/**
 * Converts the older spec with toCardSpec and renders it through AlrorixCardBySpec. Whatever the
 * conversion fills in is what the card shows.
 */
fun AlrorixCardBySpecV1(
    spec: CardSpecV1,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    AlrorixCardBySpec(
        spec = spec.toCardSpec(),
        modifier = modifier,
        onClick = onClick,
        content = content,
    )
}

/**
 * The CardShadowSpec variant chooses the behaviour: No returns the modifier unchanged, Permanent
 * draws shadowSpec at all times, and IncreasesWhenPressed animates between shadowSpec and
 * pressedShadowStyle as the interaction source is pressed. isPressed only chooses the animation
 * used in that last case.
 */
@Stable
private fun Modifier.cardShadow(
    isPressed: Boolean,
    cardShadowSpec: CardShadowSpec,
    shadowSpec: ShadowSpec,
    pressedShadowStyle: AlrorixShadowStyle,
    interactionSource: MutableInteractionSource
) = when (cardShadowSpec) {
    is CardShadowSpec.No -> this
    is CardShadowSpec.Permanent -> this.applyShadow(shadowSpec)
    is CardShadowSpec.IncreasesWhenPressed -> animatePressedShadow(
        shadowSpec = shadowSpec,
        pressedShadowStyle = pressedShadowStyle,
        interactionSource = interactionSource,
        animation = CardDefaults.getColor(isPressed),
    )
}
