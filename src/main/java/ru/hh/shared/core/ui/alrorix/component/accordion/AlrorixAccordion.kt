/*
 * Renders an expandable card: a clickable header row with a rotating chevron, above a body that
 * animates in and out. The expanded flag is not stored here. The caller passes `expanded` and gets
 * the requested new value through `onExpandedChange`, so nothing changes until the caller
 * recomposes with the new flag. `AlrorixAccordion` only unpacks an `AccordionSpec` into
 * `renderAccordionCard`, which builds the card and places the header and the body in a column. One
 * interaction source is created per card and shared by the card, the header's clickable and the
 * chevron, so a press on the header reaches all three.
 */
package ru.hh.shared.core.ui.alrorix.component.accordion

import resources.AccordionStrings
import motion.AccordionMotion
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import ru.hh.shared.core.ui.alrorix.component.card.CardDefaults
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCard2
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.core.extensions.collectInteractionState
import ru.hh.shared.core.ui.alrorix.core.extensions.rememberInteractionSource
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.core.styles.icon.toColors
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import iconcolors.colorFor

/**
 * Lays out the header content and the chevron in one row and exposes the expanded state and the
 * toggle action to accessibility services.
 */
@Composable
private fun renderAccordionHeader(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    enabled: Boolean,
    contentPadding: Dp,
    iconStyle: ComponentIconStyle,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    headerContent: @Composable () -> Unit
) {
    // Both strings are resolved here because the `semantics` block is not composable, so
    // `stringResource` cannot be called inside it.
    val expandedDescription = stringResource(id = AccordionStrings.accordion_expanded_state)
    val collapsedDescription = stringResource(id = AccordionStrings.accordion_collapsed_state)
    // Click label describes the action that a click performs in the current state
    val actionDescription = if (expanded) {
        stringResource(id = AccordionStrings.accordion_collapse_action)
    } else {
        stringResource(id = AccordionStrings.accordion_expand_action)
    }
    // `indication = null` turns off the default ripple, leaving press feedback to whatever reads
    // the shared interaction source. `padding` comes after `clickable`, so the padded area is
    // clickable too.
    androidx.compose.foundation.layout.Row(
        modifier = modifier
            .semantics { stateDescription = if (expanded) expandedDescription else collapsedDescription }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClickLabel = actionDescription
            ) {
                // Requests the opposite state, e.g. false becomes true. The row itself keeps
                // nothing, so the chevron and the body only react once the caller passes the new
                // `expanded` back in.
                onExpandedChange(!expanded)
            }
            .padding(contentPadding),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
            contentPadding
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the header content all the width the chevron does not need, which
        // keeps the chevron at the end of the row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) { headerContent() }
        renderAnimatedIcon(
            enabled = enabled,
            expanded = expanded,
            style = iconStyle,
            source = interactionSource
        )
    }
}

/**
 * Draws the chevron with two independent animations: a tint driven by the interaction state and a
 * rotation driven by `expanded`.
 */
@Composable
private fun renderAnimatedIcon(
    enabled: Boolean,
    expanded: Boolean,
    style: ComponentIconStyle,
    source: MutableInteractionSource,
    modifier: Modifier = Modifier
) {
    // With `invalid` and `hovered` fixed to false, the state can only change with `enabled` and
    // the interactions emitted by the shared source.
    val interactionState = source.collectInteractionState(
        enabled = enabled,
        invalid = false,
        hovered = false
    )
    val animation = updateTransition(
        targetState = interactionState,
        label = "Interaction transition under chevron"
    )
    val colors = style.toColors()
    // When `toColors()` returns null, no color animation is created and the icon receives a null
    // tint.
    val color = colors?.let {
        animation.animateColor(
            label = "Chevron color",
            targetValueByState = { state -> colors.colorFor(state) }
        )
    }
    // The rotation target depends only on `expanded`, so the chevron turns whether the change came
    // from a click or from the caller.
    val rotation = androidx.compose.animation.core.animateFloatAsState(
        targetValue = AccordionMotion.rotation(expanded),
        animationSpec = AccordionMotion.rotationSpec(),
        label = "Chevron rotation"
    )
    AlrorixIcon(
        src = AlrorixTheme.icons.chevronDown,
        modifier = modifier.graphicsLayer {
            // Setting rotation in `graphicsLayer` applies it at draw time around the icon's
            // center, without triggering a new layout.
            rotationZ = rotation.value
        },
        tint = color?.value
    )
}

/**
 * `AnimatedVisibility` plays the enter and exit motions and removes the body from composition once
 * the exit finishes.
 */
@Composable
private fun renderExpandedContent(
    expanded: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    AnimatedVisibility(
        visible = expanded,
        enter = AccordionMotion.enter(),
        exit = AccordionMotion.exit()
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) { content() }
    }
}

/**
 * Every spec field is forwarded unchanged to `renderAccordionCard`.
 */
@Composable
fun AlrorixAccordion(
    spec: AccordionSpec,
    headerContent: @Composable () -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    renderAccordionCard(
        modifier = modifier,
        enabled = spec.enabled,
        expanded = spec.expanded,
        showBorder = spec.showBorder,
        shadowSpec = spec.shadowSpec,
        contentPadding = spec.contentPadding,
        cornerSize = spec.cornerSize,
        iconStyle = spec.iconStyle,
        headerContent = headerContent,
        content = content,
        onExpandedChange = onExpandedChange
    )
}

@Composable
fun renderAccordionCard(
    expanded: Boolean,
    headerContent: @Composable () -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showBorder: Boolean = true,
    shadowSpec: CardShadowSpec = CardShadowSpec.No,
    contentPadding: AlrorixBaseSpacings = AlrorixBaseSpacings.Space4X,
    cornerSize: AlrorixCornerSize = AlrorixCornerSize.SemanticForm,
    iconStyle: ComponentIconStyle = ComponentIconStyle.Primary,
    content: @Composable () -> Unit
) {
    // The header click and the chevron use this combined flag, so an ancestor that provides a
    // false `LocalEnabled` also blocks toggling.
    val areEnabled = enabled && LocalEnabled.current
    // This `Dp` value pads the header on all sides, spaces the header content from the chevron,
    // and pads the body on start, end and bottom. The body gets no top padding because the
    // header's bottom padding already separates the two.
    val spacing = contentPadding.value
    val interactionSource = rememberInteractionSource()
    // With `showBorder` false, a null border spec is passed to the card.
    val borderSpec = if (showBorder) CardDefaults.defaultBorderSpec else null
    // The card itself gets zero padding, because the header and the body apply `spacing`
    // themselves. The pressed and normal backgrounds are the same style, so a press does not
    // change the background color.
    AlrorixCard2(
        modifier = modifier,
        enabled = enabled,
        backgroundStyle = ComponentBackgroundStyle.Primary,
        backgroundPressedStyle = ComponentBackgroundStyle.Primary,
        borderSpec = borderSpec,
        shadowSpec = shadowSpec,
        contentPaddingValues = SpacingPaddingValues(
            spacing = AlrorixBaseSpacings.Space0X,
        ),
        borderRadius = AlrorixBorderRadius(cornerSize),
        interactionSource = interactionSource
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderAccordionHeader(
                expanded = expanded,
                onExpandedChange = onExpandedChange,
                enabled = areEnabled,
                contentPadding = spacing,
                iconStyle = iconStyle,
                interactionSource = interactionSource,
                headerContent = headerContent
            )
            // Wrapping `content` adapts the plain composable to the `BoxScope` receiver that
            // `renderExpandedContent` expects.
            renderExpandedContent(
                expanded = expanded,
                modifier = Modifier.padding(
                    start = spacing,
                    end = spacing,
                    bottom = spacing
                ),
                content = { content() }
            )
        }
    }
}
